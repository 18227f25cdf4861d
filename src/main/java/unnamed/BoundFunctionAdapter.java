/*
 * Exposes AnimationHelper.handleInput as a one-argument function bound to a fixed helper; the
 * argument must be an AnimationInput.
 */
package unnamed;

public class BoundFunctionAdapter implements UnaryFunction {
    public final AnimationHelper target;

    @Override
    public Object invoke(Object p1) {
        return AnimationHelper.handleInput(target, (AnimationInput) p1);
    }

    public BoundFunctionAdapter(AnimationHelper helper) {
        target = helper;
    }
}
