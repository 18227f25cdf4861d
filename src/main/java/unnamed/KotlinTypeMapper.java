/*
 * Stateless singleton function that casts its argument to KotlinType and returns
 * LazyInitOwner.mapType for it; any other argument type throws ClassCastException.
 */
package unnamed;

public class KotlinTypeMapper implements Function1 {
    public static final KotlinTypeMapper INSTANCE = new KotlinTypeMapper();

    @Override
    public Object invoke(Object unitOrExceptionHandler) {
        return LazyInitOwner.mapType((KotlinType) unitOrExceptionHandler);
    }
}
