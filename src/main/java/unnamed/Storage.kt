package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.prinevio.azkarga.AzkargaApplication

/**
 * The app's small key-value store (device UUID, last known position), kept in shared preferences.
 */
class Storage private constructor(private val prefs: SharedPreferences) {

    fun getValue(key: String): String? = prefs.getString(key, null)

    fun setValue(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    object holder {
        fun storage(): Storage? = AzkargaApplication.getAppContext()
            ?.let { Storage(it.getSharedPreferences("storage", Context.MODE_PRIVATE)) }
    }

    companion object {
        @JvmStatic
        fun clear() {
            holder.storage()?.prefs?.edit()?.clear()?.apply()
        }
    }
}
