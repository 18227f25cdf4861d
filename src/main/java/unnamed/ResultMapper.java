package unnamed;

/**
 * Singleton function that casts its argument to Density and returns
 * ChargingDataProvider.fromDensity for it.
 */
public class ResultMapper implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object paramObject) {
        return ChargingDataProvider.fromDensity((Density) paramObject);
    }
}
