/*
 * Singleton ValueMapper that casts its argument to Class and returns ReflectionUtils2.forClass of
 * it.
 */
package unnamed;

public class ClassTypeMapper implements ValueMapper
{
    public static final ClassTypeMapper INSTANCE = new ClassTypeMapper();

    @Override
    public Object invoke(Object clazz)
    {
        return ReflectionUtils2.forClass((Class) clazz);
    }
}
