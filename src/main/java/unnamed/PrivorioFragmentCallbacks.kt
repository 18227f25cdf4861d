package unnamed

/** A home-charger tab that is told the screen's state when the Bluetooth link changes. */
interface PrivorioFragmentCallbacks {
    fun updateState(state: ClaseDose)
}
