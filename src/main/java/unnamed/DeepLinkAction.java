package unnamed;

/**
 * Sections a deep link can open from the main screen. MainActivity compares the link's type with
 * name(); links sent from a notification carry NotificationAction values instead.
 */
public enum DeepLinkAction {
    ACTIVITY_REPORT,
    BADGES,
    CLOSEST_CP,
    COMMUNITY,
    CONTACT_US,
    CUSTOMERS_APP,
    FAQS,
    MY_VEHICLES,
    NOTIFICATIONS,
    RESERVE_CHARGE_POINT,
    RFID_CARD
}
