/*
 * Singleton function that casts its argument to Class and returns ClassNames.nameOf for it, so any
 * other argument throws ClassCastException.
 */
package unnamed;

public class ClassNameProvider implements ValueFunction {
    public static final ClassNameProvider INSTANCE = new ClassNameProvider();

    @Override
    public Object invoke(Object it) {
        return ClassNames.nameOf((Class) it);
    }
}
