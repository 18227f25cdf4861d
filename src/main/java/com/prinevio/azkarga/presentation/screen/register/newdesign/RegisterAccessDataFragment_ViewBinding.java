/*
 * Binds the access-data fragment's views for ButterKnife. The constructor looks up each view id in
 * the inflated layout and assigns it to the matching public field, and unbind releases those
 * fields. ButterKnife.bind in the fragment creates this binding, so the fields listed here must
 * match the @BindView fields there.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomPswdEditText;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class RegisterAccessDataFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value afterwards marks the binding as released.
     */
    private RegisterAccessDataFragment fragment;

    @UiThread
    public RegisterAccessDataFragment_ViewBinding(RegisterAccessDataFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and the quoted text names the field in that error.
        fragment.edtEmail = Utils.findRequiredViewAsType(view, R.id.edtRegisterAccessDataEmail, "field 'edtEmail'", CustomEditText.class);
        fragment.edtPswd = Utils.findRequiredViewAsType(view, R.id.edtRegisterAccessDataPswd, "field 'edtPswd'", CustomPswdEditText.class);
        fragment.edtRepeatPswd = Utils.findRequiredViewAsType(view, R.id.edtRegisterAccessDataRepeatPswd, "field 'edtRepeatPswd'", CustomPswdEditText.class);

        fragment.imgMinLenght = Utils.findRequiredViewAsType(view, R.id.imgValidationPswdMinLenght, "field 'imgMinLenght'", ImageView.class);
        fragment.tvMinLenght = Utils.findRequiredViewAsType(view, R.id.tvValidationPswdMinLenght, "field 'tvMinLenght'", TextView.class);

        fragment.imgNumber = Utils.findRequiredViewAsType(view, R.id.imgValidationPswdNumber, "field 'imgNumber'", ImageView.class);
        fragment.tvNumber = Utils.findRequiredViewAsType(view, R.id.tvValidationPswdNumber, "field 'tvNumber'", TextView.class);

        fragment.imgBlankSpace = Utils.findRequiredViewAsType(view, R.id.imgValidationPswdBlankSpace, "field 'imgBlankSpace'", ImageView.class);
        fragment.tvBlankSpace = Utils.findRequiredViewAsType(view, R.id.tvValidationPswdBlankSpace, "field 'tvBlankSpace'", TextView.class);

        fragment.imgCase = Utils.findRequiredViewAsType(view, R.id.imgValidationPswdCase, "field 'imgCase'", ImageView.class);
        fragment.tvCase = Utils.findRequiredViewAsType(view, R.id.tvValidationPswdCase, "field 'tvCase'", TextView.class);
    }

    /**
     * Clears the bound fields on the fragment.
     */
    @Override
    public void unbind() {
        RegisterAccessDataFragment fragment = this.fragment;
        // A second call returns here because the reference was already cleared, so unbinding twice
        // does nothing.
        if (fragment == null) return;
        this.fragment = null;

        // Clearing every field keeps the fragment from holding on to the old view hierarchy after
        // unbinding.
        fragment.edtEmail = null;
        fragment.edtPswd = null;
        fragment.edtRepeatPswd = null;
        fragment.imgMinLenght = null;
        fragment.tvMinLenght = null;
        fragment.imgNumber = null;
        fragment.tvNumber = null;
        fragment.imgBlankSpace = null;
        fragment.tvBlankSpace = null;
        fragment.imgCase = null;
        fragment.tvCase = null;
    }
}
