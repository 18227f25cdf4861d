/*
 * Stand-in for the push SDK's message sync, which the tree does not carry. There is no push
 * backend to fetch from: a sync takes the messages queued for loading and reports how many of them
 * the local inbox store already holds.
 */
package co.ralbevio.mobile.push.sdk.api.message;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageProcessor;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageReference;

import java.util.List;

public final class MessageSync {

    private MessageSync() {
    }

    /** What a sync did: how many messages were asked for and how many are in the inbox store. */
    public static class SyncReport {
        private final int requested;
        private final int available;

        public SyncReport(int requested, int available) {
            this.requested = requested;
            this.available = available;
        }

        public int getRequested() {
            return requested;
        }

        public int getAvailable() {
            return available;
        }
    }

    public static void syncMessages(Context context, OperationCallback<SyncReport> callback) {
        List<InboxMessageReference> references = InboxMessageProcessor.takeMessagesToLoad();
        int available = 0;
        for (InboxMessageReference reference : references) {
            if (reference.getMessageFromDb(context) != null) {
                available++;
            }
        }
        SyncReport report = new SyncReport(references.size(), available);
        OperationResult result = new OperationResult(true, null, null);
        callback.onSuccess(report, result);
    }
}
