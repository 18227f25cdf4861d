package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide map from type name to notification type. Nothing here is persisted.
 */
public class MceNotificationTypeRegistry {

    private static final Map<String, MceNotificationType> NAME_TO_TYPE = new ConcurrentHashMap<String, MceNotificationType>();
    private static final String TAG = "MceNotificationTypeRegistry";

  /**
   * Returns an instance of the MceNotificationType previously registered with the given name using registerNotificationType().
   * @param typeName The name of the type to lookup.
   * @return MceNotificationType that was previously registered.
   */
  public static MceNotificationType getNotificationType(String typeName) {
    // Returns null for names never registered. A null name throws NullPointerException because
    // ConcurrentHashMap rejects null keys.
    return NAME_TO_TYPE.get(typeName);
  }
    
  /**
   * Registers a new notification type with the given name.
   * @param typeName The name associated with this notification type.
   * @param mceNotificationType The notification type that is being registered, or null to unregister the name.
   */
  public static void registerNotificationType(String typeName, MceNotificationType mceNotificationType) {
    Logger.d(TAG, "Registering notification type name " + typeName + " with type " + mceNotificationType);
    // ConcurrentHashMap cannot store null values, so a null type removes the name instead.
    if (mceNotificationType == null) {
      NAME_TO_TYPE.remove(typeName);
    } else {
      NAME_TO_TYPE.put(typeName, mceNotificationType);
    }
  }

}
