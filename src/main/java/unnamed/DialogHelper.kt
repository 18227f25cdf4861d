package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/** A yes/no question over the screen; each button's view carries the dialog as its tag, for the listener to close it. */
object DialogHelper {

    @JvmStatic
    fun showConfirmation(context: Context, title: String?, message: String?, confirmButtonText: String?,
                         confirmListener: (View) -> Unit, cancelButtonText: String?, cancelListener: (View) -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmButtonText, null)
            .setNegativeButton(cancelButtonText, null)
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply { tag = dialog; setOnClickListener(confirmListener) }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply { tag = dialog; setOnClickListener(cancelListener) }
        return dialog
    }
}
