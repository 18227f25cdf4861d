/*
 * invoke casts its argument to up4 and returns TypeMapping.map of it, so any other argument type
 * throws ClassCastException; INSTANCE is one shared instance.
 */
package unnamed;

public class SingletonMapper implements md3 {
    public static final SingletonMapper INSTANCE = new SingletonMapper();

    @Override
    public Object invoke(Object obj) {
        up4 kotlinType = (up4) obj;
        return TypeMapping.map(kotlinType);
    }
}
