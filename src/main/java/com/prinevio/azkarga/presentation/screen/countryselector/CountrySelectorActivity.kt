package com.prinevio.azkarga.presentation.screen.countryselector

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import unnamed.ActivityCountrySelectorBinding
import unnamed.AppBaseActivity
import unnamed.CacheDataStore
import unnamed.PermissionUtils

/**
 * CountrySelectorActivity.kt
 *
 * @description This activity from which the app will be used in the country selected.
 */
class CountrySelectorActivity : AppBaseActivity() {
    lateinit var binding: ActivityCountrySelectorBinding
    /**
     * 1 is the left card and 2 the right. The value is stored as the society id on confirm, and
     * any value other than 1 shows the second country's texts.
     */
    private var selectedOption = 1
    companion object {}

    /**
     * The transition is overridden after super.finish() so closing shows no animation. API 34+
     * uses overrideActivityTransition and older versions use the deprecated call.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                0
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountrySelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showCountryDialog()
        // The selector is flagged as shown as soon as the dialog opens, before any country is
        // confirmed.
        markCountrySelectorShown()
    }
    /**
     * Marks the country selector dialog as shown both in PermissionUtils and GeneralDataShared.
     *
     * This function sets the UI flag indicating that the country selector dialog has been shown and also
     * updates the corresponding preference in GeneralDataShared.
     *
     */
    private fun markCountrySelectorShown() {
        PermissionUtils.setUiFlag(this, 4)
        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setCountrySelectorShown(true)
    }
    /**
     * Displays a dialog with options to select a country.
     *
     * This function creates an AlertDialog with two selectable options represented as buttons.
     * Clicking on either button sets the selectedOption and triggers the confirmation popup.
     *
     */
    private fun showCountryDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_country_selector, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        // Not cancelable, so the dialog can only be left by tapping one of the two cards.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // Sized after show() so the width set on the window's attributes applies to the displayed
        // dialog.
        sizeDialogWindow(alertDialog)

        val cardLeft = dialogView.findViewById<ConstraintLayout>(R.id.countryOptionCardLeft)
        val cardRight = dialogView.findViewById<ConstraintLayout>(R.id.countryOptionCardRight)

        cardLeft.setOnClickListener {
            selectedOption = 1
            // The choice is kept in selectedOption for both the popup texts and the confirm step.
            // The popup opens before this dialog is dismissed.
            showConfirmationPopup()
            alertDialog.dismiss()
        }

        cardRight.setOnClickListener {
            selectedOption = 2
            showConfirmationPopup()
            alertDialog.dismiss()
        }
    }
    /**
     * Displays a confirmation popup with options to confirm or cancel the country selection.
     *
     * This function creates a dialog with information based on the selected country option.
     * It provides a confirm button to set the selected country and a cancel button to dismiss
     * the popup and show the country selector dialog again.
     * The ModalDialogFragment is used to create and display this dialog.
     */
    private fun showConfirmationPopup() {
        val popupMessageTitle = if (selectedOption == 1) {
            getString(R.string.spain_pr)
        } else {
            getString(R.string.portugal_pr)
        }

        val popupMessageDescription = if (selectedOption == 1) {
            getString(R.string.warning_selector_spain)
        }else{
            getString(R.string.warning_selector_portugal)
        }


        val confirmButtonText = getString(R.string.entendido)
        val cancelButtonText = getString(R.string.cancel)

        ModalDialogFragment(
            ModalDialogModel(
                title = popupMessageTitle,
                description = popupMessageDescription,
                button1Text = confirmButtonText,
                button2Text = cancelButtonText,
               onButton1Click = { onConfirmCountry() },
                onButton2Click = { reopenSelectorDialog() },
                imageResId = null,
                onCloseClick = null,
                buttonLayoutType = ModalDialogFragment.ButtonLayoutType.LINK
            )
        ).show(supportFragmentManager, "selectorCountryStartOrChangePopUp")
    }
    /**
     * Confirms the user's country selection.
     *
     * This function saves the selected country ID using CacheDataStore, notifies MainActivity
     * and finishes the current activity.
     */
    private fun onConfirmCountry() {
        // Stores 1 or 2, the same value as the chosen card.
        CacheDataStore.getInstance(this).setSocietyId(selectedOption)
        MainActivity.setCountryChanged(true)
        finish()
    }
    /**
     * Reopens the country selector dialog after the user cancels the confirmation popup.
     *
     * This function simply calls the showCountryDialog() function to display the dialog again.
     */
    private fun reopenSelectorDialog() {
        // Builds a fresh dialog each time, because the dismissed one is not reused.
        showCountryDialog()
    }
    /**
     * Sets the size of the country selector dialog window.
     *
     * This function calculates the desired width based on screen width and margins, and sets the dialog's
     * background and window attributes accordingly.
     *
     * @param dialog The AlertDialog to be sized.
     */
    private fun sizeDialogWindow(dialog: AlertDialog) {
        dialog.window?.setBackgroundDrawableResource(R.drawable.background_modal_dialog)
        val layoutParams = dialog.window?.attributes
        val layoutMargin = resources.getDimensionPixelSize(R.dimen.layout_menu_margin)
        // For example, a 1080 px wide screen with a 48 px margin gives 1080 - 2 * 48 = 984 px.
        layoutParams?.width = (resources.displayMetrics.widthPixels - 2 * layoutMargin)
        dialog.window?.attributes = layoutParams
    }
}
