/*
 * A stateless singleton function that casts its argument to oe3 and converts it with
 * DescriptorValues.fromDescriptor.
 */
package unnamed;

public class ValueMapper3 implements md3 {

    public static final ValueMapper3 INSTANCE = new ValueMapper3();

    @Override
    public Object invoke (Object functionDescriptor) {
        return DescriptorValues.fromDescriptor((oe3) functionDescriptor);
    }
}
