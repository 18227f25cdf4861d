package com.prinevio.azkarga.presentation.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Enforce navigation bar contrast on Android 15+, otherwise request a light navigation bar once the dialog shows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { //Android 15
            // This sets the host activity's window, not the dialog's, so the flag stays on until
            // onDismiss clears it.
            activity?.window?.isNavigationBarContrastEnforced = true
        } else {
            // Runs every time the dialog is shown. Assigning systemUiVisibility replaces any other
            // system UI flags on the dialog's decor view.
            dialog.setOnShowListener { applyWindowFlags(it) }
        }
        return dialog
    }
    private companion object {
        /**
         * Requests a light navigation bar for the dialog's window (used below Android 15)
         * @param di: The dialog interface
         */
        fun applyWindowFlags(di: DialogInterface) {
            (di as Dialog).window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    /**
     * Turns navigation bar contrast enforcement off again on Android 15+
     * @param dialog: The DialogInterface for the dialog
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Same API check as onCreateDialog, so the host window flag is only cleared where it was
        // set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.window?.isNavigationBarContrastEnforced = false
        }
    }
}
