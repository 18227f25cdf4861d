package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts events to the push backend: POST {base}/3.0/apps/{appKey}/users/{userId}/channels/{channelId}/events
 * with {"events": [...]}; 202 means accepted. Accepted events are broadcast as SEND_EVENTS.
 */
public class EventsManager {

    private static final String TAG = "EventsManager";

    static final EventsUrl URL = new EventsUrl();

    public static class EventsUrl extends MceServerUrl {
        public String getEventsUrl(Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(), "channels", details.getChannelId(), "events");
        }
    }

    public static OperationResult sendEvents(Context context, List<Event> events) {
        try {
            JSONArray eventsJson = EventJson.toJSONArray(events);
            JSONObject body = new JSONObject();
            body.put("events", eventsJson);
            HttpHelper.Response response = HttpHelper.postJson(URL.getEventsUrl(context), body.toString());
            boolean success = response.getHttpResponseCode() == 202 || response.getHttpResponseCode() == 200;
            if (success) {
                Bundle extras = new Bundle();
                extras.putString("co.ralbevio.mobile.push.sdk.EVENTS", eventsJson.toString());
                MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, extras, null);
            }
            Logger.d(TAG, "Sent " + events.size() + " events: " + response.getHttpResponseCode(), "Evt");
            return new OperationResult(success, response, null);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to send events", e, "Evt");
            return new OperationResult(false, null, e);
        }
    }
}
