/*
 * Static pass-through that forwards the long and int arguments to the controller's
 * notifyRequestFailed.
 */
package unnamed;

public final class RequestFailureNotifier {
    public static void notifyRequestFailed(androidx.mediarouter.media.b controller, long j, int i) {
        controller.notifyRequestFailed(j, i);
    }
}
