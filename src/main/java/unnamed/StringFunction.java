/*
 * A one-argument function that casts its input to a ResponseEvent and maps it with the stored key.
 */
package unnamed;

public class StringFunction implements Function1 {
    public final String key;

    public StringFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object obj) {
        return FunctionsKt.mapKeyResponse(this.key, (KeyHolder.Event.ResponseEvent) obj);
    }
}
