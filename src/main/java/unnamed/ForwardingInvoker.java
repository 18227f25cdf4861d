/*
 * Function adapter that casts its argument to a ResponseEvent and passes it with the stored name
 * to applyNameToEvent.
 */
package unnamed;

public class ForwardingInvoker implements Function1 {
    public final String name;

    public ForwardingInvoker(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object arg) {
        // Any other argument type throws ClassCastException.
        return ResponseEventHandlers.applyNameToEvent(this.name, (KeyHolder.Events.ResponseEvent) arg);
    }
}
