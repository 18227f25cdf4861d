package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * Receives the SDK's notifications to the app, as EventBroadcastUtil decodes them.
 */
public interface EventBroadcastHandler {

    enum LocationType {geofence, ibeacon}

    enum LocationEventType {enter, exit, dwell}

    void onSdkRegistered(Context context);

    void onMessagingServiceRegistered(Context context);

    void onSdkRegistrationChanged(Context context);

    void onSdkRegistrationUpdated(Context context);

    void onC2dmError(Context context, String errorId);

    void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    void onSessionStart(Context context, Date startTime);

    void onSessionEnd(Context context, Date endTime, long sessionLength);

    void onNotificationAction(Context context, Date actionTime, String pushType, String actionType, String actionValue);

    void onAttributesOperation(Context context, AttributesOperation operation);

    void onEventsSend(Context context, List<Event> events);

    void onIllegalNotification(Context context, Intent intent);

    void onNonMceBroadcast(Context context, Intent intent);

    void onLocationEvent(Context context, MceLocation location, LocationType locationType, LocationEventType locationEventType);

    void onLocationUpdate(Context context, Location location);

    void onActionNotRegistered(Context context, String actionType);

    void onActionNotYetRegistered(Context context, String actionType);

    void onInboxCountUpdate(Context context);
}
