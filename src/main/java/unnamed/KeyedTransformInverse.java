/*
 * Same shape as KeyedTransform but calls TagTraversal.keyedTransformInverse with the stored key
 * and the argument cast to ResponseEvent.
 */
package unnamed;

public class KeyedTransformInverse implements UnaryFunction {
    public final String $key;

    public KeyedTransformInverse(String str) {
        this.$key = str;
    }

    @Override
    public Object invoke(Object event) {
        return TagTraversal.keyedTransformInverse(this.$key, (KeyHolder.Response.ResponseEvent) event);
    }
}
