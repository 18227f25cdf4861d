/*
 * Queues and runs SDK registration tasks. addToQueue tags each task with its RegistrationType name
 * and enqueues it on a RegistrationQueue. When the queue fires, onQueueTrigger reads the type back
 * and calls the matching SDK, delivery-channel, timezone or Zebra operation, wrapping the outcome
 * in a QueueResult. Tasks other than the SDK registration are only queued when a channel id
 * exists, and most of them check registration state again before running. Alarms are one-shot, and
 * getBackoff supplies RegistrationBackoff's retry intervals to the base class.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.Backoff;
import unnamed.EventSender;
import unnamed.Logger2;
import unnamed.PushManager;
import unnamed.QueueManager;
import unnamed.RegistrationDetails;
import unnamed.RegistrationHelper;
import unnamed.RegistrationJob;
import unnamed.RegistrationQueue;
import unnamed.RegistrationResult;
import unnamed.UserStore;

public class RegistrationIntentService
  extends QueueAlarmListener
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * This is the extras key holding the task's RegistrationType name. addToQueue writes it and
   * onQueueTrigger reads it, both through the same literal.
   */
  public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";
  
  public RegistrationIntentService()
  {
    super(RegistrationIntentService.class.getName());
  }
  
  public static void addToQueue(Context context, RegistrationType type)
  {
    // Delegates with no extras, so the overload below creates a fresh map.
    addToQueue(context, type, null);
  }
  
  public static void addToQueue(Context context, RegistrationType type, Map<String, String> extras)
  {
    // Every task except the sdk registration needs a channel
    if (!RegistrationType.SDK_REGISTRATION.equals(type) && PushManager.getInstance().getRegistrationDetails(context).getChannelId() == null)
    {
      Logger2.debug("RegistrationIntentService", "No chanel detected, aborting registration task " + type);
      return;
    }
    Logger2.debug("RegistrationIntentService", "Registration task added with type: " + type);
    if (extras == null) {
      extras = new HashMap<>();
    }
    // A caller-supplied map is modified in place: the type name is added to it, replacing any
    // existing REGISTRATION_TYPE entry.
    extras.put("REGISTRATION_TYPE", type.name());
    // A new service instance is passed to the queue together with this task's extras.
    new RegistrationQueue(context).enqueue(new RegistrationIntentService(), extras);
  }
  
  public static boolean shouldUpdateZebraClientId(Context context)
  {
    return RegistrationHelper.shouldUpdateZebraClientId(context);
  }
  
  @Override
  public Backoff getBackoff(Context context)
  {
    return new RegistrationBackoff(context);
  }
  
  @Override
  public Class getJobClass(Context context)
  {
    return RegistrationJob.class;
  }
  
  @Override
  public QueueManager getQueueManger(Context context)
  {
    // Each call builds a new RegistrationQueue, the same queue type that addToQueue enqueues to.
    RegistrationQueue registrationQueue = new RegistrationQueue(context);
    return registrationQueue;
  }
  
  @Override
  public QueueAlarmListener.QueueResult onQueueTrigger(Context context, Map<String, String> extras)
  {
    Logger2.debug("RegistrationIntentService", "Registration onQueueTrigger was called");
    RegistrationDetails registrationDetails = PushManager.getInstance().getRegistrationDetails(context);
    // Registered means both the channel id and the user id are present. The delivery-channel and
    // timezone tasks require this.
    boolean registered = registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null;
    if (extras != null)
    {
      String type = extras.get("REGISTRATION_TYPE");
      Logger2.debug("RegistrationIntentService", "Registration queue trigger: type = " + type);
      // The initial delivery-channel registration and its update take identical paths. Both call
      // registerDeliveryChannel and wrap its boolean result.
      if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: registering with delivery channel...");
        if (registered) {
          return new QueueAlarmListener.QueueResult(EventSender.registerDeliveryChannel(context));
        }
        Logger2.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
        // When the SDK is not registered, this returns QueueResult(true) rather than the false
        // used when no branch matches.
        return new QueueAlarmListener.QueueResult(true);
      }
      if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: updating registration with delivery channel...");
        if (registered) {
          return new QueueAlarmListener.QueueResult(EventSender.registerDeliveryChannel(context));
        }
        Logger2.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
        return new QueueAlarmListener.QueueResult(true);
      }
      if (type.equals(RegistrationType.SDK_REGISTRATION.name()))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: registering the sdk...");
        // SDK registration runs without the registered check. Both its success flag and its retry
        // flag are passed on to the queue.
        RegistrationResult registrationResult = RegistrationHelper.registerSdk(getApplicationContext());
        return new QueueAlarmListener.QueueResult(registrationResult.isSuccess(), registrationResult.shouldRetry());
      }
      if (type.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name()))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: sdk registration update...");
        // This aborts only when both checks fail. For example, with the channel id missing but a
        // user id in UserStore, the update still runs.
        if (!registered && UserStore.getUserId(context) == null)
        {
          Logger2.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
          return new QueueAlarmListener.QueueResult(true);
        }
        // The app key comes from the task's extras and is null if the caller did not supply one.
        RegistrationResult registrationResult = RegistrationHelper.updateSdkRegistration(getApplicationContext(), extras.get("appKey"));
        return new QueueAlarmListener.QueueResult(registrationResult.isSuccess(), registrationResult.shouldRetry());
      }
      if (type.equals(RegistrationType.TIMEZONE_UPDATE.name()))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: timezone update...");
        if (registered)
        {
          RegistrationResult registrationResult = RegistrationHelper.updateTimezone(getApplicationContext());
          return new QueueAlarmListener.QueueResult(registrationResult.isSuccess(), registrationResult.shouldRetry());
        }
        Logger2.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
        return new QueueAlarmListener.QueueResult(true);
      }
      if (type.equals(RegistrationType.ZEBRA_REGISTRATION.name()))
      {
        Logger2.debug("RegistrationIntentService", "Registration queue trigger: zebra registration update...");
        // Zebra registration runs with no registration check and uses the context passed in, not
        // the application context.
        RegistrationResult registrationResult = RegistrationHelper.registerZebra(context);
        return new QueueAlarmListener.QueueResult(registrationResult.isSuccess(), registrationResult.shouldRetry());
      }
    }
    else
    {
      Logger2.debug("RegistrationIntentService", "Registration wakeful trigger: extra = null, the extra should define a type REGISTRATION_TYPE = " + RegistrationType.SDK_REGISTRATION.name());
    }
    // Reached for null extras or for a type that matches none of the branches above.
    return new QueueAlarmListener.QueueResult(false);
  }
  
  @Override
  public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean immediate)
  {
    long interval;
    if (immediate) {
      interval = 0L;
    } else {
      interval = getSchedulingInterval(context);
    }
    // This is a one-shot alarm on ELAPSED_REALTIME (type 2). It fires now when immediate,
    // otherwise after the base class's scheduling interval. It does not repeat, so each run must
    // be scheduled again.
    alarmManager.set(2, SystemClock.elapsedRealtime() + interval, pendingIntent);
    Logger2.debug("RegistrationIntentService", "Registration service was scheduled with interval " + interval);
  }
  
  public enum RegistrationType
  {
    /**
     * Tasks store these names as strings in their extras. A queued task whose name no longer
     * matches a constant reaches none of the branches in onQueueTrigger.
     */
    DELIVERY_CHANNEL_REGISTRATION,  DELIVERY_CHANNEL_REGISTRATION_UPDATE,  SDK_REGISTRATION,  SDK_REGISTRATION_UPDATE,  TIMEZONE_UPDATE,  ZEBRA_REGISTRATION
  }
  
  /**
   * This is a non-static inner class, so it needs an enclosing service instance, which getBackoff
   * provides.
   */
  public class RegistrationBackoff
    extends Backoff
  {
    public RegistrationBackoff(Context context)
    {
      super(context);
    }
    
    @Override
    public String getBackoffName()
    {
      // This name is the one RegistrationBackoff reports to the Backoff base class.
      return "RegBackOff";
    }
    
    @Override
    public long[] getRetryIntervals()
    {
      // Nine intervals rising from 1 to 90. Their unit, and what happens after the last one, are
      // decided by Backoff.
      return new long[] { 1L, 1L, 2L, 5L, 10L, 20L, 30L, 60L, 90L };
    }
  }
}
