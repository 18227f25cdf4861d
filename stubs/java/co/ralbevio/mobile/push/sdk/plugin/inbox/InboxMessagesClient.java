/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: marks inbox messages
 * read, unread or deleted in the local inbox store (RichContentDatabaseHelper).
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

public final class InboxMessagesClient {

    private InboxMessagesClient() {
    }

    public static boolean setMessageReadById(Context context, String messageId) {
        return RichContentDatabaseHelper.getRichContentDatabaseHelper(context).setMessageRead(messageId, true);
    }

    public static boolean setMessageUnreadById(Context context, String messageId) {
        return RichContentDatabaseHelper.getRichContentDatabaseHelper(context).setMessageRead(messageId, false);
    }

    public static boolean deleteMessageById(Context context, String messageId) {
        return RichContentDatabaseHelper.getRichContentDatabaseHelper(context).setMessageDeleted(messageId);
    }
}
