/*
 * Shows a bottom sheet whose content is chosen by an int index into RechargeInfoType: an
 * add-payment prompt, help text with a tappable phone number and email, or info text with a local
 * and a foreign phone number. onCreateDialog drives everything in order: inject, inflate and
 * attach the binding, expand the sheet, then loadType, setupViewModel and setupContent.
 * setupContent reads selectedType and the content builders read the view model, so these three
 * calls must stay in that order. selectedType lives in the companion object, so every instance
 * shares it. Closing the sheet calls handleRechargeCondition on the activity-scoped
 * RechargeViewModel, logs a click and dismisses.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.AnalyticsTracker
import unnamed.RechargeInfoBinding
import unnamed.RechargeInfoType
import unnamed.RechargeViewModel
import unnamed.ScreenViewModelFactory

class RechargeConfirmationInfoFragment : BaseBottomSheetDialogFragment() {

    /**
     * Filled by inject in onCreateDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ScreenViewModelFactory
    private var binding: RechargeInfoBinding? = null
    private var viewModel: RechargeViewModel? = null

    /**
     * Indexes entries in declaration order, e.g. newInstance(2) selects entries[2]. Null arguments
     * make !! throw, a missing "type" key reads as 0, and an index out of range throws
     * IndexOutOfBoundsException.
     */
    private fun loadType() {
        selectedType =
            RechargeInfoType.entries[arguments?.getInt("type")!!]
    }

    private fun setupViewModel() {
        // Scoped to the activity, so it returns the same RechargeViewModel the activity and its
        // other fragments get.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[RechargeViewModel::class.java]
        binding?.closeButton?.setOnClickListener { onDismissClick(it) }
    }

    /**
     * Logs the add_card click whichever content is shown.
     */
    private fun onDismissClick(view: View) {
        viewModel?.handleRechargeCondition()
        trackAddCardClick()
        this.dismiss()
    }

    private fun setupContent() {
        // A null selectedType falls back to the help content.
        when (selectedType) {
            RechargeInfoType.MORE_INFO -> showMoreInfo()
            RechargeInfoType.NEED_HELP,
            null -> {
                showNeedHelp()
            }

            RechargeInfoType.ADD_PAYMENT -> showAddPayment()
        }
    }

    private fun trackAddCardView() {
        AnalyticsTracker.trackEvent(
            AzkargaApplication.getAppContext(),
            "popup_view",
            Bundle().apply {
                putString("screen_name", "confirm_charge")
                putString("popup_contenido", "add_card")
            }
        )
    }

    private fun showAddPayment() {
        binding?.actionContainer?.visibility = View.VISIBLE
        binding?.titleText?.text = getString(R.string.recharge_add_card_drawer_title)

        val addCardText = getString(R.string.caption_add_card)
        val addCardSpannableString = SpannableString(addCardText)
        // The link appearance covers the whole caption, from 0 to its length.
        addCardSpannableString.setSpan(
            TextAppearanceSpan(requireContext(), R.style.Azkarga_TextAppearance_Link),
            0,
            addCardSpannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spanBuilder = SpannableStringBuilder()

        // Builds body text, a blank line, then the styled caption.
        spanBuilder.append(getString(R.string.recharge_add_card_drawer_text))
        spanBuilder.append("\n")
        spanBuilder.append("\n")
        spanBuilder.append(addCardSpannableString)

        binding?.messageText?.text = spanBuilder
        // The popup_view event is logged only for the add-payment content.
        trackAddCardView()
    }

    private fun showNeedHelp() {
        binding?.actionContainer?.visibility = View.GONE
        // A null collective falls back to 0. viewModel!! relies on setupViewModel having run
        // first.
        val number = viewModel?.getSupportPhone(context, viewModel!!.getAccountCollective() ?: 0)

        val spannablePhoneNumber = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialPhone(number!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is removed; the bold and highlight spans below mark the link
                // instead.
                ds.isUnderlineText = false
            }
        }

        val email = "helpdesk@service.example"
        val spannableEmail = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendEmail(email)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // The resource's placeholders are filled in order, number first and email second.
        val spannableText =
            SpannableString(String.format(getString(R.string.recharge_need_help_body), number, email))

        // indexOf finds the first occurrence; if the text lacks it, the result is -1 and the
        // setSpan calls below throw IndexOutOfBoundsException.
        val phoneNumberStartIndex = spannableText.indexOf(number!!)
        val emailStartIndex = spannableText.indexOf(email)
        // Each target range gets three spans: clickable, bold and highlight color. E.g. a number
        // of length 9 starting at 20 is covered over 20 to 29, end exclusive.
        spannableText.setSpan(
            spannablePhoneNumber,
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textHighlight)),
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            spannableEmail,
            emailStartIndex,
            emailStartIndex + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            emailStartIndex,
            emailStartIndex + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textHighlight)),
            emailStartIndex,
            emailStartIndex + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(binding) {
            this?.titleText?.text = getString(R.string.home_need_help)
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            this?.messageText?.movementMethod = LinkMovementMethod.getInstance()
            this?.messageText?.text = spannableText
        }
    }

    private fun showMoreInfo() {

        binding?.actionContainer?.visibility = View.GONE
        // Same fallback as in showNeedHelp: a null collective becomes 0, and viewModel must
        // already be set.
        val number = viewModel?.getSupportPhone(context, viewModel!!.getAccountCollective() ?: 0)

        val foreignNumber = viewModel?.getForeignSupportPhone(context, viewModel!!.getAccountCollective() ?: 0)

        val spannablePhoneNumber = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialPhone(number!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val spannableForeignPhoneNumber = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dialPhone(foreignNumber!!)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // check if charger is connected
        val spannableText: SpannableString = if (viewModel?.isChargerConnected() == false) {
            // Reached only when isChargerConnected returns false; a true result, or a null view
            // model, takes the scan-error caption.
            val caption = getString(R.string.connector_help_info_caption)
            SpannableString(String.format(caption, number, foreignNumber))
        } else {
            val caption = getString(R.string.connector_help_scan_error_caption)
            SpannableString(String.format(caption, number, foreignNumber))
        }

        // If both numbers are the same string, both indexOf calls return the same position, so the
        // two span sets overlap.
        val phoneNumberStartIndex = spannableText.indexOf(number!!)
        val foreignPhoneNumberStartIndex = spannableText.indexOf(foreignNumber!!)
        spannableText.setSpan(
            spannablePhoneNumber,
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textHighlight)),
            phoneNumberStartIndex,
            phoneNumberStartIndex + number.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            spannableForeignPhoneNumber,
            foreignPhoneNumberStartIndex,
            foreignPhoneNumberStartIndex + foreignNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            foreignPhoneNumberStartIndex,
            foreignPhoneNumberStartIndex + foreignNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableText.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.textHighlight)),
            foreignPhoneNumberStartIndex,
            foreignPhoneNumberStartIndex + foreignNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(binding) {
            this?.titleText?.text = getString(R.string.connector_help_info_title)
            this?.messageText?.movementMethod = LinkMovementMethod.getInstance()
            this?.messageText?.text = spannableText
        }
    }

    companion object {
        /**
         * Shared by all instances and kept after a sheet is destroyed; each onCreateDialog
         * overwrites it through loadType.
         */
        var selectedType: RechargeInfoType? = null
        fun newInstance(type: Int): RechargeConfirmationInfoFragment {
            val args = Bundle().apply {
                putInt("type", type)
            }
            val fragment = RechargeConfirmationInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Throws ClassCastException if the base class returns any other dialog type; the smart
        // cast then lets dialog be used as a BottomSheetDialog.
        dialog as BottomSheetDialog

        AzkargaApplication.getInstance().getAppComponent().inject(this)

        binding = RechargeInfoBinding.inflate(layoutInflater)
        dialog.setContentView(binding!!.root)
        // The parent is the sheet container that setContentView creates; making it transparent
        // leaves only the layout's own background visible.
        val parent = binding!!.root.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        // Opens fully expanded instead of at peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        loadType()
        setupViewModel()
        setupContent()

        return dialog
    }

    private fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // Fills %1$s after "tel:", e.g. "tel:900123456"; ACTION_DIAL opens the dialer with the
        // number and does not place the call.
        intent.data = Uri.parse(String.format("tel:%1\$s", phoneNumber))

        // Nothing starts when the fragment is detached and activity is null.
        activity?.startActivity(intent)
    }

    private fun sendEmail(email: String) {
        val mailto = "mailto"

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; EXTRA_EMAIL also fills
        // in the recipient.
        val uri = Uri.fromParts(mailto, email, null)
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

        activity?.startActivity(emailIntent)
    }

    private fun trackAddCardClick() {
        AnalyticsTracker.trackEvent(
            AzkargaApplication.getAppContext(),
            "popup_clic",
            Bundle().apply {
                putString("screen_name", "confirm_charge")
                putString("popup_contenido", "add_card")
                putString("popup_opcion", "add_card")
            }
        )
    }

    /**
     * commitAllowingStateLoss avoids the exception a plain commit throws after
     * onSaveInstanceState, but the added sheet may be lost if the state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
