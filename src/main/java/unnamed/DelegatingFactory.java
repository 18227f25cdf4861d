/*
 * Defers a parse: invoke hands the stored ItemSource2 and ResponseParser to the static
 * ResponseParser.parse, so the work runs only when the function is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegatingFactory implements Function0 {
    public final ItemSource2 source;
    public final ResponseParser transform;

    public DelegatingFactory(ItemSource2 itemSource2, ResponseParser retrofitRequestFactory) {
        this.source = itemSource2;
        this.transform = retrofitRequestFactory;
    }

    @Override
    public Object invoke() {
        return ResponseParser.parse(this.source, this.transform);
    }
}
