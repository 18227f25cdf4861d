/*
 * Wraps a UrlRequest.Callback and passes each of the six request events, from redirect and
 * response start through reads to success, failure or cancellation, straight to the wrapped
 * callback with the same arguments. Nothing is filtered, reordered or recorded, so behaviour is
 * entirely the delegate's, and exceptions thrown by its read, redirect and response-start handlers
 * reach the caller unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;

public final class DelegatingUrlCallback extends UrlRequest.Callback {
    public final UrlRequest.Callback delegate;

    public DelegatingUrlCallback(UrlRequest.Callback callback) {
        // A null callback is stored as is and fails only when the first event arrives.
        this.delegate = callback;
    }

    @Override
    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        delegate.onCanceled(request, info);
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
        delegate.onFailed(request, info, error);
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer)
            throws Exception {
        delegate.onReadCompleted(request, info, byteBuffer);
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl)
            throws Exception {
        delegate.onRedirectReceived(request, info, newLocationUrl);
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception {
        delegate.onResponseStarted(request, info);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        delegate.onSucceeded(request, info);
    }
}
