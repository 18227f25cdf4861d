/*
 * Bottom sheet with a sign-up message, two tappable phone numbers and a register button that opens
 * a URL in the in-app HTML viewer. onCreateDialog inflates the binding and then calls setupViews,
 * which fills the message from cached account data or defaults and wires the button to the ptUrl
 * stored during that fill. Both the phone spans and openHtmlViewer call closeSheet after starting
 * their activity.
 */
package com.prinevio.azkarga.presentation.screen.register.signup

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity
import unnamed.RegisterPtBottomSheetBinding

class RegisterPtBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set from outside; when it is null, populateContent falls back to the default URL and phone.
     */
    var accountManager: AccountManager? = null
    /**
     * Only assigned in onCreateDialog, so views must not be touched before that runs.
     */
    lateinit var binding: RegisterPtBottomSheetBinding

    private var ptUrl: String = ""

    private fun bindClickListeners() {
        binding.registerButton.setOnClickListener { openHtmlViewer(ptUrl) }
    }

    private fun setupViews() {
        populateContent()
        bindClickListeners()
    }

    // Uses the cached register URL and support phone when present, otherwise the defaults.
    private fun populateContent() {
        var ptUrlRegister = "https://www.energy-provider.example/casa/mobilidade-eletrica/carregar-fora-casa"
        var ptSupportPhone = "+351 800 000 000"
        val cacheData = accountManager?.getNewCacheData()?.value
        cacheData?.let {
            it.ptUrlRegister?.let { url -> ptUrlRegister = url }
            ptSupportPhone = it.ptSupportPhone ?: ptSupportPhone
        }
        this.ptUrl = ptUrlRegister
        val ptForeignPhone = "+351 200 000 000"

        // The format's three arguments are the URL, the support phone and the foreign phone;
        // parsing as HTML renders any markup in the resource.
        val signupFormat = getString(R.string.pt_signup_message)
        val msgWithUrlPlaceholder =
            String.format(signupFormat, ptUrlRegister, ptSupportPhone, ptForeignPhone)
        val spannable = Html.fromHtml(
            msgWithUrlPlaceholder, Html.FROM_HTML_MODE_LEGACY
        )
        val clickable = buildClickableMessage(spannable, ptSupportPhone, ptForeignPhone)
        binding.messageText.text = clickable
        // LinkMovementMethod is what makes the spans respond to taps; the transparent highlight
        // hides the tap background.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.highlightColor = Color.TRANSPARENT
    }

    fun closeSheet() {
        dialog?.dismiss()
    }

    /**
     * Wraps the parsed message and links only the first occurrence of each number, found by
     * indexOf in the plain text, so both numbers must appear in the rendered text exactly as
     * passed.
     */
    fun buildClickableMessage(
        message: Spanned, phone: String, phoneForeign: String
    ): SpannableString {
        val ss = SpannableString(message)
        val stSuccessPhoneNo = DialPhoneSpan(phone, this)
        val stSuccessPhoneNoForeign = ForeignPhoneSpan(phoneForeign, this)

        ss.setSpan(
            stSuccessPhoneNo,
            message.toString().indexOf(phone),
            message.toString().indexOf(phone) + phone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ss.setSpan(
            stSuccessPhoneNoForeign,
            message.toString().indexOf(phoneForeign),
            message.toString().indexOf(phoneForeign) + phoneForeign.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    fun openHtmlViewer(url: String) {
        val intent = Intent(context, HtmlViewerActivity::class.java)
        val extras = Bundle()
        extras.putString("htmlViewerUrl", url)
        intent.putExtras(extras)
        startActivity(intent)
        closeSheet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = RegisterPtBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        // After setContentView the inflated root's parent is the sheet container; clearing its
        // background lets the layout's own background show, and STATE_EXPANDED opens it at full
        // height rather than peeked.
        val parent = binding.root.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
        return bottomSheetDialog
    }

    /**
     * Adds the fragment with a plain transaction; commit is asynchronous, so the dialog is created
     * once the transaction executes.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    companion object
}
