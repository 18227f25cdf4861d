/*
 * Captures a key and an argument string, and when invoked passes both, with the input cast to
 * ResponseEvent, to FunctionsKt.handleResponse.
 */
package unnamed;

public class PairedInvoker implements Function1 {
    public final String arg;
    public final String key;

    public PairedInvoker(String key, String arg) {
        this.key = key;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object obj) {
        return FunctionsKt.handleResponse(this.key, this.arg, (KeyHolder.Events.ResponseEvent) obj);
    }
}
