package unnamed

/**
 * Destinations a notification button or push payload can name. valor is the action string that
 * payloads carry; NotificationRouter and MainActivity also accept the bare constant name.
 */
enum class NotificationAction(val valor: String) {
    HISTORY("HISTORY"),
    CHARGE_POINT("CHARGE_POINT"),
    PLANS("PLANS"),
    MY_PRINEVIO("MY_PRINEVIO"),
    ROUTE_PLANNER("ROUTE_PLANNER"),
    MAP("MAP"),
    CUSTOMERS_APP("CUSTOMERS_APP"),
    WEB("WEB"),
    WEBVIEW("WEBVIEW"),
    RFID_CARD("RFID_CARD"),
    RESERVE_CHARGE_POINT("RESERVE_CHARGE_POINT"),
    CP_REVIEW("CP_REVIEW"),
    HELP("HELP"),
    FAQS("FAQS"),
    CONTACT_US("CONTACT_US"),
    PROFILE("PROFILE"),
    NOTIFICATIONS("NOTIFICATIONS"),
    COMMUNITY("COMMUNITY"),
    ACTIVITY_REPORT("ACTIVITY_REPORT"),
    MY_VEHICLES("MY_VEHICLES"),
    CLOSEST_CP("CLOSEST_CP"),
    BADGES("BADGES"),
    CP_FILTER("CP_FILTER"),
    PAYMENT_METHODS("PAYMENT_METHODS"),
    SPLASH("SPLASH"),
    TIPS("TIPS"),
    PRINEVIO_CARD("PRINEVIO_CARD"),
    NEAR_BY_SERVICES("NEAR_BY_SERVICES"),
    TUTORIAL("TUTORIAL"),
    MARKET("MARKET"),
    MARKET_SERVICES("MARKET_SERVICES"),
    MARKET_DISCOUNTS("MARKET_DISCOUNTS")
}
