/*
 * Thin static wrappers over the API 28 Handler methods, used to create an asynchronous handler and
 * to post a delayed runnable tagged with a token.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

  public static Handler createAsyncHandler(Looper looper) {
    return Api28Impl.createAsync(looper);
  }

  /** Add a message to the message queue. */
  public static boolean postDelayedWithToken(
      Handler handler,
      Runnable message,
      @Nullable Object token,
      long delayMillis) {
    return Api28Impl.postDelayedWithToken(handler, message, token, delayMillis);
  }

  public static class Api28Impl {
    public static Handler createAsync(Looper looper) {
      return Handler.createAsync(looper);
    }

    public static boolean postDelayedWithToken(
        Handler handler,
        Runnable message,
        Object token,
        long delayMillis) {
      // Returns false when the runnable could not be queued. The token lets the post be removed
      // later with removeCallbacksAndMessages.
      return handler.postDelayed(message, token, delayMillis);
    }
  }
}
