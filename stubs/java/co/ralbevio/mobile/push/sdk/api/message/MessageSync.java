/*
 * Stand-in for the push SDK's message sync, which the tree does not carry: a sync takes the
 * messages queued for loading, fetches those the local inbox store lacks from the push backend
 * (GET {base}/3.0/apps/{appKey}/users/{u}/channels/{c}/inbox/messages/{id}) on its own thread,
 * stores them, and reports how many of them the store then holds.
 */
package co.ralbevio.mobile.push.sdk.api.message;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageProcessor;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageReference;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContentDatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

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

    public static void syncMessages(final Context context, final OperationCallback<SyncReport> callback) {
        final List<InboxMessageReference> references = InboxMessageProcessor.takeMessagesToLoad();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int available = 0;
                for (InboxMessageReference reference : references) {
                    if (reference.getMessageFromDb(context) != null || fetch(context, reference.getMessageId())) {
                        available++;
                    }
                }
                SyncReport report = new SyncReport(references.size(), available);
                if (available == references.size()) {
                    callback.onSuccess(report, new OperationResult(true, null, null));
                } else {
                    callback.onFailure(report, new OperationResult(false, null, null));
                }
            }
        }).start();
    }

    /** Fetches one message from the push backend into the inbox store; false when it is not had. */
    private static boolean fetch(Context context, String messageId) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (details.getChannelId() == null) {
            return false;
        }
        String url = URL.buildURL(URL.getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                "users", details.getUserId(), "channels", details.getChannelId(), "inbox", "messages", messageId);
        try {
            HttpHelper.Response response = HttpHelper.getJson(url);
            if (response.getHttpResponseCode() != 200) {
                return false;
            }
            JSONObject message = new JSONObject(response.getResponseMessage());
            RichContentDatabaseHelper.getRichContentDatabaseHelper(context).insertMessage(new RichContent(messageId,
                    message.optString("subject"), message.optString("preview"), message.optString("richContent", null),
                    message.optJSONObject("content"), message.optJSONObject("actions"), new Date(message.optLong("sendDate")),
                    message.has("expirationDate") ? new Date(message.getLong("expirationDate")) : null, false, false));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static final MceServerUrl URL = new MceServerUrl();
}
