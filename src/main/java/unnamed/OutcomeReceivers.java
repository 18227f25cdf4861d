/*
 * Reports a failure by passing the throwable to the receiver's onError.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceivers {
    public static void completeWithError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }
}
