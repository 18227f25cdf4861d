/*
 * Adapts a stored handler to md3: invoke casts its argument to HandlerEvent, so any other type
 * throws ClassCastException.
 */
package unnamed;

public class HandlerMapper implements md3 {
    public final BuilderHost.Handler handler;

    public HandlerMapper(BuilderHost.Handler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object value) {
        return ((BuilderHost.Handler) null).handle(handler, (HandlerEvent) value);
    }

}
