/*
 * Declares a single callback that takes a content payload and returns a payload.
 */
package unnamed;

public interface ContentReceiver {
    @ri6
    ContentPayload onReceiveContent(ContentPayload payload);
}
