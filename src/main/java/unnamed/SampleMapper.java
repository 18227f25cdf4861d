/*
 * Shared stateless md3 that casts its argument to TextSource and maps it.
 */
package unnamed;

public class SampleMapper implements md3 {
    public static final SampleMapper INSTANCE = new SampleMapper();

    @Override
    public Object invoke(Object value) {
        return TextSourceFunctions.mapTextSource((TextSource) value);
    }
}
