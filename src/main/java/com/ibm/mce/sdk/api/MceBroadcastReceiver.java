/*
 * Forms the base broadcast receiver for SDK events: onReceive checks the intent and passes it,
 * with this receiver as the listener, to BroadcastDispatcher. Every other method is an abstract
 * MceEventListener callback. A concrete subclass therefore has to implement all fifteen callbacks,
 * even if it only cares about onMessage. Errors thrown while dispatching are logged and never
 * leave onReceive.
 */
package com.ibm.mce.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

import unnamed.AttributesOperation;
import unnamed.LocationItem;
import unnamed.MceEventListener;
import unnamed.BroadcastDispatcher;
import unnamed.Event;
import unnamed.Logger2;
import unnamed.MessageDetails;

/**
 * The base BroadcastReceiver class that you can extend in order to receive MCE events. In order to
 * use this receiver, override its {@code onMessage} or other callback methods.
 */
public abstract class MceBroadcastReceiver extends BroadcastReceiver implements MceEventListener {

    public static final String COPYRIGHT = "\n" +
            "\n" +
            "Licensed Materials - Property of IBM\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
            "\n";

    /**
     * Log tag used by onReceive when dispatching fails.
     */
    private static final String TAG = "MceBroadcastReceiver";

    @Override
    public abstract void onAttributesOperation(Context context, AttributesOperation operation);

    @Override
    public abstract void onC2dmError(Context context, String error);

    @Override
    public abstract void onDeliveryChannelRegistered(Context context);

    @Override
    public abstract void onEventsSend(Context context, List<Event> events);

    @Override
    public abstract void onIllegalNotification(Context context, Intent intent);

    @Override
    public abstract void onLocationEvent(Context context, LocationItem location,
                                         MceEventListener.LocationType locationType,
                                         MceEventListener.LocationEventType eventType);

    @Override
    public abstract void onLocationUpdate(Context context, Location location);

    /**
     * Abstract like every other callback here, so the class comment's "override onMessage or other
     * callback methods" means implementing all of them.
     */
    @Override
    public abstract void onMessage(Context context, MessageDetails message, Bundle extras);

    @Override
    public abstract void onNonMceBroadcast(Context context, Intent intent);

    @Override
    public abstract void onNotificationAction(Context context, Date actionTime, String pushType,
                                              String actionType, String actionValue);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with no action are dropped before dispatch, so the dispatcher never sees a null
        // intent or a null action.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        try {
            // Passing this lets the dispatcher call back whichever abstract callback matches the
            // intent.
            BroadcastDispatcher.dispatch(context, intent, this);
        } catch (Throwable t) {
            // Catching Throwable, not just Exception, keeps any failure inside a subclass callback
            // from propagating out of the platform's receiver call.
            Logger2.error(TAG, "Unexpected error", t);
        }
    }

    @Override
    public abstract void onSdkRegistered(Context context);

    @Override
    public abstract void onSdkRegistrationChanged(Context context);

    @Override
    public abstract void onSdkRegistrationUpdated(Context context);

    @Override
    public abstract void onSessionEnd(Context context, Date sessionEnd, long duration);

    @Override
    public abstract void onSessionStart(Context context, Date sessionStart);
}
