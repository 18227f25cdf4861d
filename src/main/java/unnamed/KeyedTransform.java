/*
 * Binds a fixed key to TagTraversal.keyedTransform, casting each argument to ResponseEvent and
 * returning the call's result.
 */
package unnamed;

public class KeyedTransform implements UnaryFunction {
    public final String $key;

    public KeyedTransform(String str) {
        this.$key = str;
    }

    @Override
    public Object invoke(Object event) {
        return TagTraversal.keyedTransform(this.$key, (KeyHolder.Response.ResponseEvent) event);
    }
}
