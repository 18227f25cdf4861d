/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: a reference to one
 * inbox message by its owner and message id, looked up in the local inbox store.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

public class InboxMessageReference {
    private final String ownerId;
    private final String messageId;

    public InboxMessageReference(String ownerId, String messageId) {
        this.ownerId = ownerId;
        this.messageId = messageId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Whether the reference names a message. */
    public boolean hasReference() {
        return messageId != null && !messageId.isEmpty();
    }

    /** The message from the local inbox store, or null when it is not there yet. */
    public RichContent getMessageFromDb(Context context) {
        RichContentDatabaseHelper.MessageCursor cursor =
                RichContentDatabaseHelper.getRichContentDatabaseHelper(context).getMessagesByMessageId(messageId);
        try {
            return cursor.moveToFirst() ? cursor.getRichContent() : null;
        } finally {
            cursor.close();
        }
    }
}
