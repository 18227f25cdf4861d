/*
 * Link span for the foreign number in the sign-up message: tapping it opens the dialer with the
 * number prefilled and closes the sheet, and it is painted dark aquamarine without an underline.
 */
package com.prinevio.azkarga.presentation.screen.register.signup

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.prinevio.azkarga.R

internal class ForeignPhoneSpan(
    private val phone: String,
    private val fragment: RegisterPtBottomSheetFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(String.format("tel:%1\$s", phone))
        fragment.startActivity(intent)
        fragment.closeSheet()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // When the fragment has no context, for example once detached, the link color set by super
        // is kept.
        fragment.context?.let {
            ds.color = ContextCompat.getColor(
                it,
                R.color.aquamarine_dark
            )
        }
    }
}
