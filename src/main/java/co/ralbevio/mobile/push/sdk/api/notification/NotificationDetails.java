package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * A push notification as the SDK read it from the "alert" payload.
 */
public interface NotificationDetails {

    String getSubject();

    String getMessage();

    Action getAction();

    Expandable getExpandable();

    MceNotificationPayload getMceNotificationPayload();

    String getType();

    String getIconUrl();

    int getNumber();

    boolean isHighPriority();

    boolean isSensitive();

    Integer getSoundResourceId();

    boolean isVibrateEnabled();

    long[] getVibratePattern();

    boolean isLightsEnabled();

    int[] getLights();
}
