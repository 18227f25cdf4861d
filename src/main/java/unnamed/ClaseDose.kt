package unnamed

/** The home-charger tab screen's state: the last answer of the charger's Bluetooth connection. */
class ClaseDose(val connectResult: ConnectResult? = null)
