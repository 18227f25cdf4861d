/*
 * An EventCallback whose event and state handlers both ignore their arguments and do nothing.
 */
package unnamed;

public final class EmptyCallback extends EventCallback {
    @Override
    public void onEvent(int i, EventCallback.Source source, EventCallback.Data data,
                  EventCallback.Info info) {
    }

    @Override
    public void onState(int i, EventCallback.State state) {
    }
}
