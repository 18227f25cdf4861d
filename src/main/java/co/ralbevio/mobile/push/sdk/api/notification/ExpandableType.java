package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * How an expanded notification shows: long text, a picture, or an app layout ("custom").
 */
public enum ExpandableType {
    text, image, custom
}
