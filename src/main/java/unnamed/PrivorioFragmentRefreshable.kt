package unnamed

/** A home-charger tab that reloads its charger and data when the Bluetooth link changes. */
interface PrivorioFragmentRefreshable {
    fun refreshData()
    fun reloadCharger()
}
