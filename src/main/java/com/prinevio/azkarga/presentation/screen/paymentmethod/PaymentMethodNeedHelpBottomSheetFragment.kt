/*
 * newInstance stores the region flag and both numbers as arguments, and onCreateDialog reads them
 * back to build a rounded BottomSheetDialog around ThreeTextItemBinding. It formats one of two
 * string templates with the two numbers. It then finds each number in the result and marks it with
 * a click span and a bold link style. A tap on either number opens the dialer through dialPhone.
 */
package com.prinevio.azkarga.presentation.screen.paymentmethod

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import unnamed.ThreeTextItemBinding

/**
 * Bottom sheet that lists two support numbers as tappable links. The region flag picks the text
 * template. The flag and both numbers are kept in the arguments, so a sheet the system recreates
 * still has them.
 */
class PaymentMethodNeedHelpBottomSheetFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: ThreeTextItemBinding

    private fun dialPhone(context: Context, phoneNumber: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        // Builds a tel: URI, so 123 gives tel:123. The spans that call this exist only when both
        // numbers are non-null.
        val uri = String.format("tel:%1\$s", phoneNumber)
        val uriIntent = Uri.parse(uri)
        intent.data = uriIntent
        context.startActivity(intent)
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // requireArguments throws unless arguments were set, as newInstance does; a missing flag
        // reads as false and picks the general template.
        val isPortugal = requireArguments().getBoolean("isPortugal")
        val supportPhone = requireArguments().getString("supportPhone")
        val foreignSupportPhone = requireArguments().getString("foreignSupportPhone")
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogRounded)
        binding = ThreeTextItemBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val text = if (isPortugal) {
            // Both templates take supportPhone as the first argument and foreignSupportPhone as
            // the second.
            String.format(getString(R.string.payment_help_support_phones_pt), supportPhone, foreignSupportPhone)
        }
        else {
            String.format(getString(R.string.payment_help_support_phones), supportPhone, foreignSupportPhone)
        }

        val spannable = SpannableString(text)
        val spanSupportClick = object : ClickableSpan() {
            override fun onClick(view: View) {
                // requireActivity runs at tap time and throws if the fragment is no longer
                // attached.
                dialPhone(requireActivity(), supportPhone)
            }
        }
        val spanForeignSupportClick = object : ClickableSpan() {
            override fun onClick(view: View) {
                dialPhone(requireActivity(), foreignSupportPhone)
            }
        }

        // If either number is null, no spans are made and the subtitle's text is not set.
        if (supportPhone != null && foreignSupportPhone != null) {
            // indexOf gives each number's first position: for the text "Call 123 or 456" and
            // supportPhone 123, the span covers 5 to 8. A number missing from the text gives -1,
            // which setSpan rejects.
            val startSupport = text.indexOf(supportPhone)
            val startForeignSupport = text.indexOf(foreignSupportPhone)

            // Separate style instances are needed, because setting one span object a second time
            // moves it instead of copying it.
            val style = TextAppearanceSpan(requireContext(), R.style.TextLinkBold)
            val styleForeign = TextAppearanceSpan(requireContext(), R.style.TextLinkBold)

            spannable.setSpan(spanSupportClick, startSupport, startSupport + supportPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(style, startSupport, startSupport + supportPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(spanForeignSupportClick, startForeignSupport, startForeignSupport + foreignSupportPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(styleForeign, startForeignSupport, startForeignSupport + foreignSupportPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            binding.subtitleItem.movementMethod = LinkMovementMethod.getInstance()
            binding.subtitleItem.text = spannable
        }

        return dialog
    }

    companion object {
        fun newInstance(isPortugal: Boolean, supportPhone: String?, foreignSupportPhone: String?): PaymentMethodNeedHelpBottomSheetFragment {
            val args = Bundle().apply {
                putBoolean("isPortugal", isPortugal)
                putString("supportPhone", supportPhone)
                putString("foreignSupportPhone", foreignSupportPhone)
            }
            return PaymentMethodNeedHelpBottomSheetFragment().apply { arguments = args }
        }
    }
}
