/*
 * Captures an owner and a factory; each time invoke is called, it passes both to
 * AnnotationDescriptorBase.computeValue and returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderInvoker2 implements Function0 {
    public final ItemSource2 owner;
    public final AnnotationDescriptorBase factory;

    public ProviderInvoker2(ItemSource2 owner, AnnotationDescriptorBase factory) {
        this.owner = owner;
        this.factory = factory;
    }


    @Override
    public Object invoke() {
        return AnnotationDescriptorBase.computeValue(this.owner, this.factory);
    }
}
