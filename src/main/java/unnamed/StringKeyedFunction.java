/*
 * Holds a fixed key; invoke casts its argument to a ResponseEvent and passes both to
 * ResponseEventHandlers.handle.
 */
package unnamed;

public class StringKeyedFunction implements md3 {
    public final String key;

    public StringKeyedFunction(String str) {
        this.key = str;
    }

    @Override
    public Object invoke(final Object value) {
        return ResponseEventHandlers.handle(this.key, (KeyHolder.Events.ResponseEvent) value);
    }
}
