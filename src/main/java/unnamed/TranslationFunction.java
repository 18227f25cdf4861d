/*
 * A one-argument function that casts its input to a ResponseEvent and maps it with the stored
 * Source.
 */
package unnamed;

public class TranslationFunction implements Function1 {
    public final Source delegate;

    public TranslationFunction(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object obj) {
        return FunctionsKt.mapSourceResponse(this.delegate, (KeyHolder.Event.ResponseEvent) obj);
    }
}
