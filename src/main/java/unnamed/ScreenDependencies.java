/*
 * Carries three IntegerKeyframeAnimator references, each marked @ri6, and a ScreenOptions value,
 * all fixed at construction because every field is final and set once.
 */
package unnamed;

public class ScreenDependencies {

    @ri6
    public final IntegerKeyframeAnimator bindingA;

    @ri6
    public final IntegerKeyframeAnimator bindingB;

    @ri6
    public final IntegerKeyframeAnimator bindingC;

    public final ScreenOptions options;

    public ScreenDependencies(
            @ri6 IntegerKeyframeAnimator bindingA,
            @ri6 IntegerKeyframeAnimator bindingB,
            @ri6 IntegerKeyframeAnimator bindingC,
            ScreenOptions options
    ){
        this.bindingA = bindingA;
        this.bindingB = bindingB;
        this.bindingC = bindingC;
        this.options = options;
    }
}
