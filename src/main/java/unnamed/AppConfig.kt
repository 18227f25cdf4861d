package unnamed

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.manager.GeneralDataShared

/** App settings the home-charger screens read. */
object AppConfig {

    /** The backend environment chosen on the debug screen (stored in the app's preferences). */
    @JvmStatic
    fun environment(): String? = GeneralDataShared.getInstance(AzkargaApplication.getContext()).environment
}
