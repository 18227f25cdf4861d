/*
 * Decodes the SDK's own broadcast intents and routes each one to the matching callback on a
 * caller-supplied EventBroadcastHandler. handleBroadcast first checks the intent action. For the
 * notifier action it reads a feedback string and maps it to a BroadcastAction constant. It then
 * takes that event's data from a bundle extra, parsing JSON strings into attribute, event,
 * location or beacon objects before calling the handler. Intents with any other action go to
 * onNonMceBroadcast unchanged. Exceptions raised in handleBroadcast's body, including those thrown
 * by handler callbacks, are logged and not rethrown. AttributeOperationEvent carries a parsed
 * attribute update or delete to the handler.
 */
package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsJson;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.location.LocationUtil;
import co.ralbevio.mobile.push.sdk.location.MceLocationJson;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.AlertProcessor;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so no state is kept between broadcasts.
 */
public class EventBroadcastUtil implements SdkTags {

    private static final String TAG = "EventBroadcastUtil";

    /**
     * Value handed to onAttributesOperation. Which list is set depends on type: updateAttributes
     * fills attributes and leaves attributeKeys null, while deleteAttributes does the reverse.
     */
    public static class AttributeOperationEvent implements AttributesOperation {

        /**
         * Null for deleteAttributes events.
         */
        private List<Attribute> attributes;
        /**
         * Null for updateAttributes events.
         */
        private List<String> attributeKeys;
        private AttributesOperation.Type type;

        @Override
        public List<String> getAttributeKeys() {
            return this.attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return this.attributes;
        }

        @Override
        public AttributesOperation.Type getType() {
            return this.type;
        }

        /**
         * Events built here never report a channel operation.
         */
        @Override
        public boolean isChannel() {
            return false;
        }

        /**
         * Private, so only handleBroadcast creates instances; the lists are stored as the
         * references passed in.
         */
        private AttributeOperationEvent(AttributesOperation.Type type, List<Attribute> attributes, List<String> attributeKeys) {
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
        }
    }

    /**
     * Needs a non-null handler and an intent with a non-null action. A null action fails on
     * equals, the outer catch logs it, and no callback runs.
     */
    public static void handleBroadcast(Context context, Intent broadcast, EventBroadcastHandler eventBroadcastHandler) {

        try {
            Logger.d(TAG, "broadcast received: notification = " + broadcast.getAction(), "BrdCst");
            // Check for and handle MCE notification event
            if (broadcast.getAction().equals("co.ralbevio.mobile.push.sdk.NOTIFIER")) {
                // Despite the variable name, this string is the name of a BroadcastAction constant
                // and is passed to valueOf below. If the extra is absent, the method returns
                // without calling any handler method, not even onNonMceBroadcast.
                String jsonStr = broadcast.getStringExtra("FEEDBACK_KEY");
                if (jsonStr == null) {
                    return;
                }

                // Only some cases read this bundle. If it is missing, those cases throw a
                // NullPointerException, which the outer Throwable catch logs.
                Bundle notification = broadcast.getBundleExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS");
                try {
                    // Matches the exact constant name, for example "SESSION_START" gives
                    // SESSION_START. Any other string throws IllegalArgumentException, which is
                    // logged by the catch below.
                    Constants.Feedback.BroadcastAction broadAction = Constants.Feedback.BroadcastAction.valueOf(jsonStr);
                    Logger.d(TAG, "broadcast action is: " + broadAction);
                    switch (broadAction) {
                        case SDK_REGISTERED:
                            Logger.d(TAG, "Broadcast receiver received an sdk registration event", "BrdCst", "SdLfck", "SdReg");
                            eventBroadcastHandler.onSdkRegistered(context);
                            break;
                        case DELIVERY_CHANNEL_REGISTERED:
                            Logger.d(TAG, "Broadcast receiver received messaging service registration event", "BrdCst", "MsgSvc", "SdMsgReg");
                            eventBroadcastHandler.onMessagingServiceRegistered(context);
                            break;
                        case SDK_REGISTRATION_CHANGED:
                            Logger.d(TAG, "Broadcast receiver received a sdk registration changed event", "BrdCst", "SdLfck", "SdReg");
                            eventBroadcastHandler.onSdkRegistrationChanged(context);
                            break;
                        case SDK_REGISTRATION_UPDATED:
                            Logger.d(TAG, "Broadcast receiver received a sdk registration updated event", "BrdCst", "SdLfck", "SdReg");
                            eventBroadcastHandler.onSdkRegistrationUpdated(context);
                            break;
                        case SDK_ERROR:
                            Logger.d(TAG, "Broadcast receiver received a registration error", "BrdCst");
                            // The error id comes from the intent itself rather than the bundle,
                            // and is null if the extra is absent.
                            eventBroadcastHandler.onC2dmError(context, broadcast.getStringExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA"));
                            break;
                        case MESSAGE_RECEIVED:
                            Logger.d(TAG, "Broadcast receiver received a notification", "BrdCst");
                            try {
                                // Details must be built before "alert" and "mce" are removed,
                                // since they are read from this bundle. The removal changes the
                                // bundle inside the intent, and the handler receives only the
                                // extras that remain.
                                NotificationDetails notificationDetails = AlertProcessor.getNotificationDetails(context, notification);
                                notification.remove("alert");
                                notification.remove("mce");
                                eventBroadcastHandler.onMessage(context, notificationDetails, notification);
                            } catch (JSONException e) {
                                Logger.e(TAG, "Failed to parse messaging service message", e, "BrdCst", "Notif");
                            }
                            break;
                        case SESSION_START:
                            Logger.d(TAG, "Broadcast receiver received a session start event", "BrdCst", "SdLfck", "SdAct");
                            // The event time is stored as epoch milliseconds. A missing key makes
                            // Bundle.getLong return 0, so the handler gets a Date at the epoch.
                            eventBroadcastHandler.onSessionStart(context, new Date(notification.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME")));
                            break;
                        case SESSION_END:
                            Logger.d(TAG, "Broadcast receiver received a session end event", "BrdCst", "SdLfck", "SdAct");
                            // The session length is passed through as the raw long; no unit
                            // conversion happens here.
                            eventBroadcastHandler.onSessionEnd(context, new Date(notification.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME")), notification.getLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH"));
                            break;
                        case NOTIFICATION_ACTION:
                            Logger.d(TAG, "Broadcast receiver received a notification event", "BrdCst", "Notif");
                            // Missing string keys reach the handler as null.
                            eventBroadcastHandler.onNotificationAction(context,
                                    new Date(notification.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME")),
                                    notification.getString("co.ralbevio.mobile.push.sdk.PUSH_TYPE"), notification.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"), notification.getString("co.ralbevio.mobile.push.sdk.ACTION_VALUE"));
                            break;
                        case ATTRIBUTES_OPERATION:
                            Logger.d(TAG, "Broadcast receiver received a attributes operation event", "BrdCst", "Attr");
                            // A string that matches no Type constant throws
                            // IllegalArgumentException and is logged as an unknown broadcast. A
                            // missing key fails inside valueOf and is caught by the outer catch.
                            AttributesOperation.Type opType = AttributesOperation.Type.valueOf(notification.getString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE"));
                            // Only these two operation types reach the handler; any other type
                            // ends the case with no callback.
                            switch (opType) {
                                case updateAttributes:
                                    // Malformed JSON throws JSONException, which the catch at the
                                    // bottom logs; no partial list is delivered.
                                    JSONArray attributesJson = new JSONArray(notification.getString("co.ralbevio.mobile.push.sdk.ATTRIBUTES"));
                                    List<Attribute> attributeList = AttributeJson.fromJSONArray(attributesJson);
                                    AttributeOperationEvent attributesJsonOperation = new AttributeOperationEvent(opType, attributeList, null);
                                    eventBroadcastHandler.onAttributesOperation(context, attributesJsonOperation);
                                    break;
                                case deleteAttributes:
                                    JSONArray attributeKeysJson = new JSONArray(notification.getString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS"));
                                    // Delete events carry only key names, so the attribute list
                                    // stays null.
                                    List<String> attributeKeys = MessagingManager.StringJson.fromJSONArray(attributeKeysJson);
                                    eventBroadcastHandler.onAttributesOperation(context, new AttributeOperationEvent(opType, null, attributeKeys));
                                    break;
                            }
                            break;
                        case SEND_EVENTS:
                            Logger.d(TAG, "Broadcast receiver received a send events event", "BrdCst", "Evt");
                            // If any entry fails to convert, the handler is not called. A
                            // JSONException or ParseException raised here is logged by the catches
                            // at the bottom.
                            JSONArray eventsJson = new JSONArray(notification.getString("co.ralbevio.mobile.push.sdk.EVENTS"));
                            eventBroadcastHandler.onEventsSend(context, EventJson.fromJSONArray(eventsJson));
                            break;
                        case ILLEGAL_MESSAGE_RECEIVED:
                            Logger.d(TAG, "Broadcast receiver received an illegal notification event", "BrdCst", "Notif");
                            // The target package and action are saved before their extras are
                            // stripped below.
                            String intentPackage = broadcast.getStringExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE");
                            String intentAction = broadcast.getStringExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION");

                            // Removing the wrapper extras leaves the intent holding only the
                            // payload that is merged back in from the bundle.
                            broadcast.removeExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE");
                            broadcast.removeExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION");
                            broadcast.removeExtra("FEEDBACK_KEY");
                            broadcast.removeExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS");
                            // The same intent object is retargeted and then passed on, so the
                            // handler receives the mutated broadcast, not a copy.
                            broadcast.setPackage(intentPackage);
                            broadcast.setAction(intentAction);

                            broadcast.putExtras(notification);
                            eventBroadcastHandler.onIllegalNotification(context, broadcast);
                            break;
                        case GEOFENCE_ENTRY:
                            Logger.d(TAG, "Broadcast receiver received a geofence entry event", "BrdCst", "Loc", "Geo");
                            try {
                                // The three geofence cases differ only in the LocationEventType
                                // passed; each reads the GEOFENCE string.
                                eventBroadcastHandler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.enter);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case GEOFENCE_EXIT:
                            Logger.d(TAG, "Broadcast receiver received a geofence exit event", "BrdCst", "Loc", "Geo");
                            try {
                                eventBroadcastHandler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.exit);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case GEOFENCE_DWELL:
                            Logger.d(TAG, "Broadcast receiver received a geofence dwell event", "BrdCst", "Loc", "Geo");
                            try {
                                eventBroadcastHandler.onLocationEvent(context, MceLocationJson.locationFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.GEOFENCE"))), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.dwell);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case IBEACON_ENTRY:
                            Logger.d(TAG, "Broadcast receiver received a beacon entry event", "BrdCst", "Loc", "Bcn");
                            try {
                                // The beacon cases follow the geofence pattern, reading the
                                // IBEACON string and passing the ibeacon location type.
                                eventBroadcastHandler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.enter);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case IBEACON_EXIT:
                            Logger.d(TAG, "Broadcast receiver received a beacon exit event", "BrdCst", "Loc", "Bcn");
                            try {
                                eventBroadcastHandler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.exit);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case IBEACON_DWELL:
                            Logger.d(TAG, "Broadcast receiver received a beacon dwell event", "BrdCst", "Loc", "Bcn");
                            try {
                                eventBroadcastHandler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.IBEACON"))), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.dwell);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }

                            break;
                        case LOCATION_UPDATE:
                            Logger.d(TAG, "Broadcast receiver received a location update event", "BrdCst", "Loc");
                            try {
                                // The LOCATION key is optional. When it is absent the handler is
                                // still called, with a null location.
                                eventBroadcastHandler.onLocationUpdate(context,
                                        notification.containsKey("co.ralbevio.mobile.push.sdk.LOCATION")
                                                ? LocationUtil.locationFromJSON(new JSONObject(notification.getString("co.ralbevio.mobile.push.sdk.LOCATION")))
                                                : null);
                            } catch (JSONException e) {
                                // malformed location payloads are ignored
                            }
                            break;
                        case ACTION_NOT_REGISTERED:
                            // This case and the next pass only the action type string and log
                            // nothing first.
                            eventBroadcastHandler.onActionNotRegistered(context, notification.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"));
                            break;
                        case ACTION_NOT_YET_REGISTERED:
                            eventBroadcastHandler.onActionNotYetRegistered(context, notification.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"));
                            break;
                        case INBOX_COUNT_UPDATE:
                            // Carries no payload; the handler is only told that the count changed.
                            eventBroadcastHandler.onInboxCountUpdate(context);
                            break;
                        // Reached only for a constant without a case here, because names outside
                        // the enum already fail in valueOf.
                        default:
                            Logger.e(TAG, "Unknown broadcast notification: " + jsonStr, "BrdCst");
                    }
                } catch (IllegalArgumentException e) {
                    // This catch also receives a bad operation type from the attributes case,
                    // logged with the same message.
                    Logger.e(TAG, "Unknown broadcast notification: " + jsonStr, e, "BrdCst");
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to parse json: " + jsonStr, e, "BrdCst");
                } catch (ParseException e) {
                    Logger.e(TAG, "Failed to parse json: " + jsonStr, e, "BrdCst");
                }
            } else {
                // Broadcasts with other actions are handed over untouched.
                eventBroadcastHandler.onNonMceBroadcast(context, broadcast);
            }

        } catch (Throwable t) {
            // Last resort for everything else in this method, such as null bundles or missing
            // actions, and for exceptions thrown by handler callbacks. The receiver never sees an
            // exception from here.
            Logger.e(TAG, "Failed recieve broadcast", t, "BrdCst");
        }
    }
}
