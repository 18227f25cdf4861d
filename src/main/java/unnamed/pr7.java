/*
 * Static facade whose methods each forward to one shared qr7 held in a. The static initializer
 * tries to create an rr7 reflectively and cast it to qr7, and falls back to a plain qr7 on any of
 * the four caught exceptions. b is a shared empty qj4 array.
 */
package unnamed;

public class pr7 {
    public static final qr7 a;
    public static final qj4[] b;

    static {
        qr7 result = null;

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Class.newInstance lets other exceptions from the constructor propagate, and those
            // would fail class initialization instead of reaching the fallback.
            result = (qr7) rr7.class.newInstance();
        } catch (ClassCastException |
                ClassNotFoundException |
                InstantiationException |
                IllegalAccessException e) {
            // falls back to the base implementation below
        }

        a = result != null
                ? result
                : new qr7();
        b = new qj4[0];
    }

    public static yk4 a(se3 descriptor) {
        return a.a(descriptor);
    }

    public static qj4 b(Class sourceClass) {
        return a.b(sourceClass);
    }

    public static rk4 c(Class sourceClass) {
        // Passes an empty string as the second argument to qr7.c.
        return a.c(sourceClass, "");
    }

    public static il4 d(t56 descriptor) {
        return a.d(descriptor);
    }

    public static ll4 e(v56 param) {
        return a.e(param);
    }

    public static dm4 f(gb7 source) {
        return a.f(source);
    }

    public static hm4 g(ib7 reference) {
        return a.g(reference);
    }

    public static lm4 h(kb7 param) {
        return a.h(param);
    }

    public static String i(ke3 sourceClass) {
        return a.i(sourceClass);
    }

    public static String j(rq4 sourceLambda) {
        return a.j(sourceLambda);
    }
}
