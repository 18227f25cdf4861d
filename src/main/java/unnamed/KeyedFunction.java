/*
 * Binds a fixed key to CancelOverlayFile.handleResponse; the single argument must be a
 * KeyHolder.Events.ResponseEvent.
 */
package unnamed;

public class KeyedFunction implements UnaryFunction {
    public final String key;

    @Override
    public Object invoke(Object p1) {
        return CancelOverlayFile.handleResponse(key, (KeyHolder.Events.ResponseEvent) p1);
    }

    public KeyedFunction(String key) {
        this.key = key;
    }
}
