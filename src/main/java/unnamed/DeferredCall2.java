/*
 * Captures an owner and a callback so that CallbackHost.Callback.invokeDeferred runs with them
 * later, when this object is invoked as a no-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredCall2 implements Function0 {

    public final CallbackHost owner;
    public final CallbackHost.Callback callback;

    public DeferredCall2 (CallbackHost owner, CallbackHost.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return CallbackHost.Callback.invokeDeferred(this.owner,this.callback);
    }
}
