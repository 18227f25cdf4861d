/*
 * Handles a tap on a notification action. onReceive unpacks the broadcast's extras into a type,
 * name, attribution, mailing id and a string payload map, then looks up the action object for that
 * type and runs it. Custom input actions take their own path: handleRemoteInput reads the text
 * typed into an inline reply, and handleCustomInput hands off to the action's own input UI. Both
 * first cancel the notification and close system dialogs. After the action runs, every action that
 * is not a SilentAction is recorded as an event carrying the name and payload.
 */
package com.ibm.mce.sdk.notification;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BuildChecks;
import unnamed.CustomInput;
import unnamed.CustomInputAction;
import unnamed.EventRecord;
import unnamed.EventTracker;
import unnamed.Logger2;
import unnamed.NotifAction;
import unnamed.NotifActionFactory;
import unnamed.Property;
import unnamed.SilentAction;
import unnamed.StringProperty;

public class NotifActionReceiver
  extends BroadcastReceiver
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  
  public final void handleCustomInput(Context context, Intent intent, NotifAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload)
  {
    CustomInputAction customInputAction = (CustomInputAction)action;
    // The id under "mce.notif.id" identifies the posted notification. It is cancelled here even
    // when the action has no custom input below.
    int notificationId = intent.getExtras().getInt("mce.notif.id");
    ((NotificationManager)context.getSystemService("notification")).cancel(notificationId);
    CustomInput customInput = customInputAction.getCustomInput();
    // Closing system dialogs collapses the notification shade before the custom input is created.
    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    if (customInput != null) {
      customInput.createCustomInput(context, type, name, attribution, mailingId, payload);
    }
  }
  
  public final void handleRemoteInput(Context context, Intent intent, NotifAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload)
  {
    CustomInputAction customInputAction = (CustomInputAction)action;
    int notificationId = intent.getExtras().getInt("mce.notif.id");
    // The reply text is taken from the RemoteInput results under "mce.input.value" before the
    // notification is cancelled.
    String inputValue = RemoteInput.getResultsFromIntent(intent).getCharSequence("mce.input.value").toString();
    NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
    notificationManager.cancel(notificationId);
    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    // The typed text goes in as an extra second argument, ahead of the same fields that
    // handleAction receives in onReceive.
    customInputAction.handleAction(context, inputValue, type, name, attribution, mailingId, payload, true);
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent == null) {
      return;
    }
    for (String key : intent.getExtras().keySet()) {
      Logger2.debug("NotifActionReceiver", "action extra: " + key + " -> " + intent.getExtras().get(key));
    }
    String type = intent.getStringExtra("MCE.notif.type");
    String name = intent.getStringExtra("MCE.notif.name");
    String attribution = intent.getStringExtra("MCE.attribution");
    String mailingId = intent.getStringExtra("MCE.mailingId");
    Logger2.info("NotifActionReceiver", "onReceive attribution: " + attribution + ", mailingId: " + mailingId);
    Bundle payloadBundle = intent.getBundleExtra("MCE.payload");
    Map<String, String> payload = new HashMap<>();
    // The three source entries are stored first, so a payload bundle key with the same name
    // overwrites them in the loop below.
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE", intent.getExtras().getString("alert"));
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_PAYLOAD", intent.getExtras().getString("mce"));
    payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_ID", intent.getExtras().getString("com.ibm.mce.sdk.NOTIF_SOURCE_ID"));
    // Each bundle value is flattened with toString, so an Integer 5 arrives in the map as "5".
    for (String key : payloadBundle.keySet()) {
      payload.put(key, payloadBundle.get(key).toString());
    }
    // The action is chosen only by the type string. All later branching depends on the class of
    // the object returned.
    NotifAction action = NotifActionFactory.getAction(type);
    Logger2.debug("NotifActionReceiver", "Handling notification action: type: " + type + ", name: " + name + " , attribution: " + attribution + ", payload: " + payload + " with action: " + action);
    if (action instanceof CustomInputAction)
    {
      // Inline reply when remote input is available, otherwise the custom input UI
      if (BuildChecks.supportsRemoteInput()) {
        handleRemoteInput(context, intent, action, type, name, attribution, mailingId, payload);
      } else {
        handleCustomInput(context, intent, action, type, name, attribution, mailingId, payload);
      }
    }
    else
    {
      action.handleAction(context, type, name, attribution, mailingId, payload, true);
    }
    // Every action except SilentAction is reported as a simpleNotification event
    if (!(action instanceof SilentAction))
    {
      // The name is added only when present, followed by one StringProperty per payload entry. The
      // event therefore carries the same map the action received, including the three source keys.
      List<Property> properties = new LinkedList<>();
      if (name != null) {
        properties.add(new StringProperty("name", name));
      }
      for (String key : payload.keySet()) {
        properties.add(new StringProperty(key, payload.get(key)));
      }
      // The record is stamped with the current time and carries the attribution and mailing id
      // read from the intent.
      EventTracker.addEvent(context, new EventRecord("simpleNotification", type, new Date(), properties, attribution, mailingId), false);
    }
  }
}
