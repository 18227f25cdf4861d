/*
 * Shows a confirm-or-back popup during a recharge, logs analytics for its view and its clicks, and
 * reports the user's choice as a boolean fragment result. onCreateDialog makes the window
 * transparent and untitled and logs the view. onCreateView inflates the binding, derives
 * isConnectionLost from dialogType, wires the three clicks and, for CancelStopRecharge only, swaps
 * in the cancel-recharge texts. Each click dismisses the popup, logs a click unless
 * isConnectionLost, and then calls sendResult. binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import java.io.Serializable
import unnamed.AnalyticsTracker
import unnamed.ScreenContentLayoutBinding

/**
 * Confirm-or-back popup. The user's choice goes to the parent fragment manager under the request
 * key that dialogType carries. dialogType is kept in the arguments, so a popup the system
 * recreates still has it.
 */
class RechargeConfirmationFinishDialogFragment : DialogFragment() {
    /**
     * requireArguments throws when no arguments are set, so instances must come from newInstance.
     */
    val dialogType get() = requireArguments().getSerializable("dialogType") as DialogType
    private var binding: ScreenContentLayoutBinding? = null
    /**
     * Holds the same Dialog that onCreateDialog returns.
     */
    private var dialog: Dialog? = null

    private fun dismissDialog() {
        super.getDialog()?.dismiss()
    }

    private fun onCloseClick(isConnectionLost: Boolean, view: View) {
        dismissDialog()
        trackComeBack(isConnectionLost)
        sendResult(false)
    }

    /**
     * Same effect as onCloseClick: both count as "come_back" and send false.
     */
    private fun onBackClick(isConnectionLost: Boolean, view: View) {
        dismissDialog()
        trackComeBack(isConnectionLost)
        sendResult(false)
    }

    /**
     * The only click that sends true, meaning the user chose to cancel.
     */
    private fun onCancelClick(isConnectionLost: Boolean, view: View) {
        dismissDialog()
        trackAbandon(isConnectionLost)
        sendResult(true)
    }

    private fun trackPopupView() {
        AnalyticsTracker.trackEvent(
            AzkargaApplication.getAppContext(),
            "popup_view",
            Bundle().apply {
                putString("screen_name", "start_charge_connecting_vehicle")
                putString("popup_contenido", "charge_process")
            }
        )
    }

    private fun setupClickListeners(isConnectionLost: Boolean) {
        binding?.run {
            image.setOnClickListener { onCloseClick(isConnectionLost, it) }
            firstButton.setOnClickListener { onBackClick(isConnectionLost, it) }
            secondButton.setOnClickListener { onCancelClick(isConnectionLost, it) }
            // Or-ing keeps the flags already set and adds the underline.
            secondButton.paintFlags = secondButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Called only for CancelStopRecharge; for CancelStartRecharge the texts set in the layout
     * stay.
     */
    private fun bindTexts()  {
        binding?.run {
            subtitleText.text = getString(R.string.recharge_cancel_recharge_subtitle)
            titleText.text = getString(R.string.recharge_cancel_recharge_title)
            firstButton.text = getString(R.string.common_back)
            secondButton.text = getString(R.string.recharge_cancel_recharge_cancel)
        }
    }

    private fun trackAbandon(isConnectionLost: Boolean) {
        // Clicks are logged only when isConnectionLost is false, that is for CancelStartRecharge,
        // while popup_view is logged for both types.
        if (isConnectionLost.not()) trackPopupClick("abandon_process")
    }

    private fun trackComeBack(isConnectionLost: Boolean) {
        if (isConnectionLost.not()) trackPopupClick("come_back")
    }

    private fun trackPopupClick(optionLabel: String) {
        AnalyticsTracker.trackEvent(
            AzkargaApplication.getAppContext(),
            "popup_clic",
            Bundle().apply {
                putString("screen_name", "start_charge_connecting_vehicle")
                putString("popup_contenido", "charge_process")
                putString("popup_opcion", optionLabel)
            }
        )
    }

    /**
     * The same string is both the request key and the key inside the bundle, e.g.
     * CancelStartRecharge() sends {"resultFinishDialog": isCanceled} under "resultFinishDialog".
     * The when is exhaustive over the sealed interface, so a new subtype must add a branch here.
     */
    private fun sendResult(isCanceled: Boolean) {
        val requestKey = when (val dialogType = dialogType) {
            is DialogType.CancelStopRecharge -> dialogType.value
            is DialogType.CancelStartRecharge -> dialogType.value
        }
        parentFragmentManager.setFragmentResult(requestKey, Bundle().apply {
            putBoolean(requestKey, isCanceled)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestWindowFeature has to run before the dialog's content is set, which happens
            // after onCreateDialog returns.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        trackPopupView()
        return dialog as Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = ScreenContentLayoutBinding.inflate(layoutInflater)
        // Data class equality compares value, so this is true only for a CancelStopRecharge whose
        // value is the default "cancelStopRecharge".
        val isConnectionLost = dialogType == DialogType.CancelStopRecharge()
        setupClickListeners(isConnectionLost)
        if (isConnectionLost){
            bindTexts()
        }
        return binding?.root
    }

    companion object {
        fun newInstance(dialogType: DialogType): RechargeConfirmationFinishDialogFragment {
            // Both subtypes inherit Serializable through DialogType, so either fits in the bundle.
            val args = Bundle().apply { putSerializable("dialogType", dialogType) }
            return RechargeConfirmationFinishDialogFragment().apply { arguments = args }
        }

        val TAG: String = RechargeConfirmationFinishDialogFragment::class.java.simpleName

        sealed interface DialogType : Serializable {
            /**
             * value serves as both the request key and the result key in sendResult.
             */
            data class CancelStopRecharge(val value: String = "cancelStopRecharge") : DialogType
            data class CancelStartRecharge(val value: String = "resultFinishDialog") : DialogType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; the helpers use binding?.run, so after
        // this they do nothing.
        binding = null
    }

}
