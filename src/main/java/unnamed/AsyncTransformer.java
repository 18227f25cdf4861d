package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms a value, possibly asynchronously.
 *
 */
@FunctionalInterface
public interface AsyncTransformer<I, O> {
    /**
     * Returns an output value transformed from an input value.
     */
    ListenableFuture<O> apply(@ri6 I input) throws Exception;
}
