/*
 * Binds a key to md3: invoke casts its argument to ResponseEvent and passes it to applyKey.
 */
package unnamed;

public class KeyedMapper implements md3 {
    public final String key;

    public KeyedMapper(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        return FunctionsKt.applyKey(key, (Response.Events.ResponseEvent) value);
    }

}
