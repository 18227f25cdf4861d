/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: the messages that the
 * next inbox sync is asked to load.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageProcessor {
    private static final List<InboxMessageReference> messagesToLoad = new ArrayList<>();

    private InboxMessageProcessor() {
    }

    public static synchronized void addMessageToLoad(InboxMessageReference reference) {
        messagesToLoad.add(reference);
    }

    /** Hands over the queued references and empties the queue. */
    public static synchronized List<InboxMessageReference> takeMessagesToLoad() {
        List<InboxMessageReference> taken = new ArrayList<>(messagesToLoad);
        messagesToLoad.clear();
        return taken;
    }
}
