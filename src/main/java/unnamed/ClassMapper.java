package unnamed;

public class ClassMapper implements Function1 {
    public static final ClassMapper INSTANCE = new ClassMapper();

    /**
     * The argument must be a Class; otherwise the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object paramObject) {
        return ClassDescriptors.INSTANCE.forClass((Class) paramObject);
    }
}
