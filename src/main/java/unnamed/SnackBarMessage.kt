package unnamed

import android.view.View
import kotlin.Unit

/**
 * A message shown by StackedSnackbarView: its text, its type (which slot and colour it takes), an
 * optional action with its text, and an optional listener told when the snackbar is dismissed.
 */
class SnackBarMessage @JvmOverloads constructor(
    val message: String?,
    val tipo: SnackbarType,
    val actionText: String? = null,
    var positiveClick: ((View) -> Unit)? = null,
    val listener: View.OnClickListener? = null
) {
    constructor(message: String?, tipo: SnackbarType, listener: View.OnClickListener?) :
        this(message, tipo, null, null, listener)

    val actionListener: View.OnClickListener?
        get() = positiveClick?.let { click -> View.OnClickListener { click(it) } }

    /** The snackbar's action runs the given listener. */
    fun setActionListener(listener: View.OnClickListener) {
        positiveClick = { listener.onClick(it) }
    }

    enum class SnackbarType {
        NEUTRO, INFO, INFO_NARANJA, INFO_CTA, AVISO, ERROR, ERROR_CONEXION, POSITIVE, NEGATIVE
    }
}
