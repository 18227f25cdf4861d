/*
 * Each invoke runs AnimationHelper.startAnimation on the captured helper and returns its result,
 * so the call happens when invoked, not when this object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ViewModelGetter implements Function0 {
    public final AnimationHelper animationHelper;

    public ViewModelGetter(AnimationHelper animationHelper) {
        this.animationHelper = animationHelper;
    }

    @Override
    public Object invoke() {
        return AnimationHelper.startAnimation(animationHelper);
    }
}
