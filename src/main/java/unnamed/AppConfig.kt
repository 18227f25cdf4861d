package unnamed

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.manager.GeneralDataShared

/** App settings the home-charger screens read. */
object AppConfig {

    /** The backend environment chosen on the debug screen (stored in the app's preferences). */
    @JvmStatic
    fun environment(): String? = GeneralDataShared.getInstance(AzkargaApplication.getContext()).environment

    /** The environment the home-charger SDK works against: the one chosen on the debug screen. */
    @JvmStatic
    fun getDefault(): String? = environment()

    @JvmStatic
    fun isOnline(): Boolean = NetworkChecker.isConnected(AzkargaApplication.getAppContext())

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isOnline()

    /** The home-charger screens do not reconnect on their own when the Bluetooth link drops. */
    @JvmStatic
    fun isReconnectEnabled(): Boolean = false
}
