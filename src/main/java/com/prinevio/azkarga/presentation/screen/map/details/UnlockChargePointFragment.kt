package com.prinevio.azkarga.presentation.screen.map.details

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Dialog the recharge tab opens on refresh to unlock the charge point; dismissed with OK.
 */
class UnlockChargePointFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()

    companion object {
        @JvmStatic
        fun create(): UnlockChargePointFragment = UnlockChargePointFragment()
    }
}
