package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * An action whose notification button takes a typed reply.
 */
public interface MceInputNotificationAction extends MceNotificationAction {
}
