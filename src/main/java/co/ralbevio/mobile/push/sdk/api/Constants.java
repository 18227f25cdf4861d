package co.ralbevio.mobile.push.sdk.api;

/**
 * Names the SDK uses in the broadcasts it sends to the app's MceBroadcastReceiver.
 */
public class Constants {

    public static class Feedback {

        /** The kind of a feedback broadcast, sent by name in its extras. */
        public enum BroadcastAction {
            SDK_REGISTERED, DELIVERY_CHANNEL_REGISTERED, SDK_REGISTRATION_CHANGED, SDK_REGISTRATION_UPDATED,
            SDK_ERROR, MESSAGE_RECEIVED, SESSION_START, SESSION_END, NOTIFICATION_ACTION, ATTRIBUTES_OPERATION,
            SEND_EVENTS, ILLEGAL_MESSAGE_RECEIVED, GEOFENCE_ENTRY, GEOFENCE_EXIT, GEOFENCE_DWELL, IBEACON_ENTRY,
            IBEACON_EXIT, IBEACON_DWELL, LOCATION_UPDATE, ACTION_NOT_REGISTERED, ACTION_NOT_YET_REGISTERED,
            INBOX_COUNT_UPDATE
        }
    }
}
