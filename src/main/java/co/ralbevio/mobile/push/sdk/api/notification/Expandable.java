package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * The expanded form of a notification and its buttons.
 */
public interface Expandable {

    ExpandableType getType();

    String getValue();

    Action[] getActions();

    /** For a custom layout: its text. */
    String getCustomBigText();

    /** For a custom layout: its picture. */
    String getCustomImageUrl();
}
