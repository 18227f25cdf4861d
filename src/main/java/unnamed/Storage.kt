package unnamed

import android.content.Context
import com.prinevio.azkarga.AzkargaApplication

/** Small key-value store of the app (install UUID, last known coordinates) in its own preferences file. */
class Storage(context: Context) {
    private val prefs = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE)

    fun getValue(key: String): String? = prefs.getString(key, null)

    fun setValue(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object holder {
        fun storage(): Storage? = AzkargaApplication.getAppContext()?.let { Storage(it) }
    }
}
