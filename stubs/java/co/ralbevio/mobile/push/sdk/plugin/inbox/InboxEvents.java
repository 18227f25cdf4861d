/*
 * Stand-in for the push SDK's inbox plugin, which the tree does not carry: reports that an inbox
 * notification was opened, as the SDK reports its other notification actions, through the queued
 * events client.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class InboxEvents {

    private InboxEvents() {
    }

    public static void sendInboxNotificationOpenedEvent(Context context, Action action, String attribution, String mailingId) {
        List<Attribute> attributes = new ArrayList<>();
        if (action.getName() != null) {
            attributes.add(new StringAttribute("name", action.getName()));
        }
        if (action.getPayloadKeys() != null) {
            for (String key : action.getPayloadKeys()) {
                attributes.add(new StringAttribute(key, action.getPayloadValue(key)));
            }
        }
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("inboxNotification", action.getType(), new Date(),
                attributes, attribution, mailingId));
    }
}
