/*
 * Function adapter that casts its argument to a ResponseEvent and passes it with the stored name
 * to applyNameToOtherEvent.
 */
package unnamed;

public class NameInvoker implements Function1 {
    public final String name;

    public NameInvoker(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object arg) {
        return ResponseEventHandlers.applyNameToOtherEvent(this.name, (KeyHolder.Events.ResponseEvent) arg);
    }
}
