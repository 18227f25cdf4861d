/*
 * Adapts RetrofitServiceFactory.createService to Function1 through one shared stateless instance;
 * the argument must be a Class.
 */
package unnamed;

public class ClassResolver implements Function1 {
    public static final ClassResolver INSTANCE = new ClassResolver();

    @Override
    public Object invoke(Object cls) {
        return RetrofitServiceFactory.createService((Class) cls);
    }
}
