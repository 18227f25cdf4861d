package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's own actions on alert pushes ("certify", "report"), apart from the app's actions.
 */
public class AlertActionRegistry {

    private static final Map<String, MceNotificationAction> ACTIONS = new ConcurrentHashMap<>();

    public static MceNotificationAction getAlertAction(String type) {
        return ACTIONS.get(type);
    }

    public static void registerAlertAction(String type, MceNotificationAction action) {
        ACTIONS.put(type, action);
    }
}
