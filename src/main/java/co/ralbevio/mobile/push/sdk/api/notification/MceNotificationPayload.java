package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The campaign data of a push: the attribution, the mailing it was sent in and its group.
 */
public interface MceNotificationPayload {

    String getAttribution();

    String getMailingId();

    String getGroup();
}
