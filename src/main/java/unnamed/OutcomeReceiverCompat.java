/*
 * Delivers a result to an OutcomeReceiver by calling its onResult directly.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCompat {
    public static void sendResult(OutcomeReceiver outcomeReceiver, Object result) {
        outcomeReceiver.onResult(result);
    }
}
