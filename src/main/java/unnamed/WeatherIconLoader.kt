package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Picks the drawable of a weather icon code: the drawable named weather_icon_<code>, or the
 * general weather icon when the app has none for that code.
 */
class WeatherIconLoader {

    @SuppressLint("DiscouragedApi")
    fun getIconDrawable(icon: Int, context: Context): Drawable? {
        val res = context.resources.getIdentifier("weather_icon_$icon", "drawable", context.packageName)
        return ContextCompat.getDrawable(context, if (res != 0) res else R.drawable.weather_icon)
    }

    fun load(icon: Int, context: Context): Drawable? = getIconDrawable(icon, context)
}
