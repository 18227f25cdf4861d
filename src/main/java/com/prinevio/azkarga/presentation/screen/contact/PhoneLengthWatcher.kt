/*
 * Limits and reports the length of ContactUsActivity's message field by working directly on the
 * activity's public binding. After each edit it updates the counter text and the label style and
 * re-checks the submit button.
 */
package com.prinevio.azkarga.presentation.screen.contact

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.prinevio.azkarga.R
import unnamed.StringUtils

class PhoneLengthWatcher(private val maxLen: Int, private val contactUsActivity: ContactUsActivity) : TextWatcher {

    /**
     * When the text already has maxLen or more characters and the edit would add some (p3 is the
     * number of new characters), the old text is set back with the cursor at its end. The watcher
     * is detached around setText so it does not re-enter itself.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val editText = contactUsActivity.binding.inputField

        val charSeq = p0.toString()

        if (charSeq.length >= maxLen && p3 > 0){
            editText.removeTextChangedListener(this)
            editText.setText(p0.toString())
            editText.setSelection(charSeq.length)
            editText.addTextChangedListener(this)
        }

    }

    override fun onTextChanged(itemSelected: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(editable: Editable?) {

        // show current length over the maximum after the input field is changed
        if(editable.toString().length >= maxLen){
            contactUsActivity.binding.firstValueText.text = StringUtils.concat(maxLen.toString(), "/", maxLen.toString())
        }else {
            contactUsActivity.binding.firstValueText.text = StringUtils.concat(editable.toString().length.toString(), "/", maxLen.toString())
        }

        // change style when text (not hint) entered
        if(editable.toString().isNotEmpty()){
            contactUsActivity.binding.fieldLabelText.setTextAppearance(R.style.TextViewLabelNotEmpty)
        } else {
            contactUsActivity.binding.fieldLabelText.setTextAppearance(R.style.TextViewLabelEmpty)
        }

        // label text color
        contactUsActivity.binding.fieldLabelText.setTextColor(ContextCompat.getColor(this.contactUsActivity, R.color.labelTextColor))
        contactUsActivity.updateSubmitEnabled()
    }
}
