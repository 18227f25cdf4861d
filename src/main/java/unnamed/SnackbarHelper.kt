/*
 * Shows or removes a StackedSnackbarView kept as the first child of a container view. Every show
 * overload ends in showSnackbar(snackBarMessage, view), either directly or through
 * showSnackbarWithActivity and showSnackbarInLayout. That method reuses child 0 when it already is
 * a StackedSnackbarView and otherwise builds one from the container. removeSnackbar clears that
 * child's queues and then detaches it.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

object SnackbarHelper {

    @JvmStatic
    fun removeSnackbar(view: View) {
        // Casting view to ViewGroup throws for a non-ViewGroup; if the first child is of another
        // type, the container is left unchanged.
        val stackedSnackbarView = (view as ViewGroup).getChildAt(0) as? StackedSnackbarView
        stackedSnackbarView?.let {
            stackedSnackbarView.resetQueues()
            view.removeViewAt(0)
        }
    }

    /***
     * Show a Snackbar on the given view
     */
    @JvmStatic
    fun showSnackbar(snackBarMessage: SnackBarMessage?, view: View) {
        // view must be a ViewGroup, or this cast throws ClassCastException.
        var stackedSnackbarView = (view as ViewGroup).getChildAt(0)

        if (stackedSnackbarView !is StackedSnackbarView) stackedSnackbarView =
            StackedSnackbarView(view)

        // A null message or a null listener skips the setter, and a null message is still passed
        // on to showSnackbar.
        if (snackBarMessage?.listener != null) {
            stackedSnackbarView.setSnackbarDismissListener(snackBarMessage.listener)
        }
        stackedSnackbarView.showSnackbar(model = snackBarMessage)
    }

    @JvmStatic
    fun showSnackbarWithActivity(
        activity: Activity?,
        snackBarMessage: SnackBarMessage?,
        view: View
    ) {
        showSnackbarInLayout(
            activity = activity,
            snackBarMessage = snackBarMessage,
            view = view
        )
    }

    @JvmStatic
    fun showSnackbarInLayout(
        activity: Activity?,
        snackBarMessage: SnackBarMessage?,
        view: View,
        layout: CoordinatorLayout? = null
    ) {
        showSnackbar(snackBarMessage = snackBarMessage, view = view)
    }

    @JvmStatic
    fun show(activity: Activity?, snackBarMessage: SnackBarMessage?, view: View) {
        showSnackbarWithActivity(activity, snackBarMessage, view)
    }

    @JvmStatic
    fun showSnackMessage(activity: Activity?, snackBarMessage: SnackBarMessage?, view: View) {
        showSnackbarWithActivity(activity, snackBarMessage, view)
    }

    /** Shown in the given view; with no view there is nowhere to show it. */
    @JvmStatic
    fun show(snackBarMessage: SnackBarMessage?, view: View?) {
        // A null view shows nothing.
        view?.let { showSnackbar(snackBarMessage, it) }
    }

    /** The snackbar is shown in view; the main screen passes the same view as anchor. */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(activity: Activity?, snackBarMessage: SnackBarMessage?, view: View, anchor: View? = null) {
        showSnackbarWithActivity(activity, snackBarMessage, view)
    }
}
