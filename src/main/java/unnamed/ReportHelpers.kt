package unnamed

import android.view.View
import com.prinevio.azkarga.AzkargaApplication
import es.prinevio.recargaverde.R
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

/** Fades of the reports' views. */
object AnimationUtils2 {

    /** Shows [view] and takes its alpha from [from] to [to]. */
    @JvmStatic
    fun animateAlpha(view: View, from: Float, to: Float, duration: Long, delay: Long) {
        view.alpha = from
        view.visibility = View.VISIBLE
        view.animate().alpha(to).setDuration(duration).setStartDelay(delay)
    }

    @JvmStatic
    fun fadeIn(view: View, from: Float, to: Float, duration: Long, delay: Long) = animateAlpha(view, from, to, duration, delay)
}

/** The message of a failed report request for the user. */
object ErrorMessageHelper {

    @JvmStatic
    fun getErrorMessage(result: GroupedSessionsResult?): String =
        result?.message ?: AzkargaApplication.getAppContext().getString(R.string.reportsError)
}

/** The reports' dates: the locale they are written in, and reading one back. */
object LocaleProvider {

    @JvmStatic
    fun getLocale(): Locale = Locale("es", "ES")

    /** The date [text] in [formatter]'s pattern, or [fallback] when it is not one. */
    @JvmStatic
    fun parseInstant(text: String?, formatter: DateTimeFormatter, fallback: DateTime): DateTime =
        try {
            formatter.parseDateTime(text)
        } catch (e: IllegalArgumentException) {
            fallback
        }
}
