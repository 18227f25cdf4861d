/*
 * Adapts a ServiceOwner to a no-argument Kotlin function whose invoke returns ServiceOwner.resolve
 * applied to the captured owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ServiceInvoker implements Function0 {

    public final ServiceOwner owner;

    public ServiceInvoker(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }

    @Override
    public Object invoke() {
        return ServiceOwner.resolve(this.owner);
    }
}
