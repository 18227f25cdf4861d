/*
 * A labelled password field with an inline error line, wrapping a CustomPasswordEditText. The
 * constructor inflates custom_pswd_edit_text, binds the views, installs a watcher that clears the
 * error on any edit, and then applies the XML colour, text, label and input type. Unlike the
 * sibling fields, it applies no maximum line count or scrolling touch handling. Text can be set
 * from a String or from a string resource id.
 */
package com.prinevio.azkarga.presentation.customviews.customedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.customviews.CustomPassEditText.CustomPasswordEditText;

import unnamed.AttrIdArrays;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class CustomPswdEditText extends LinearLayout {
    public LinearLayout layout;
    public TextView label;
    public CustomPasswordEditText passwordEditText;
    public TextView errorView;
    public String labelText;
    public String editTextValue;
    /**
     * Non-null only between setErrorText and clearError; hasErrorText reads only this.
     */
    public String errorText;

    /**
     * initViews has to run first so that the views used by applyAttributes are bound.
     */
    public CustomPswdEditText(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs, -1);
    }

    /**
     * This is private, so the input type comes only from the XML attribute at construction.
     */
    private void setInputType(int type) {
        passwordEditText.setInputType(type);
    }

    public final void bindViews(View rootView) {
        layout = rootView.findViewById(R.id.linearlayout_container);
        label = rootView.findViewById(R.id.textview_label);
        passwordEditText = rootView.findViewById(R.id.edittext_text);
        errorView = rootView.findViewById(R.id.error2_text);
    }

    /**
     * The error is cleared on any change, including setEditText during applyAttributes, but
     * errorText is still null then, so nothing is cleared.
     */
    public final void setupTextWatcher() {
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (hasErrorText()) {
                    clearError();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }

    public final void initViews() {
        final View rootView = inflate(getContext(), getLayoutId(), this);
        bindViews(rootView);
        setupTextWatcher();
    }

    public final boolean hasErrorText() {
        return errorText != null;
    }

    public void clearError() {
        errorText = null;
        errorView.setText("");
        errorView.setVisibility(GONE);
    }

    /**
     * With non-null attrs, this reads indices 3, 2, 4 and 0 of AttrIdArrays.CustomEditText. The
     * colour falls back to custom_password_text_color rather than the edit-text colour used by the
     * other fields.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray;
            if (defStyle >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText, defStyle, 0);
            } else {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText);
            }

            int editTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.custom_password_text_color));
            String editTextValue = typedArray.getString(2);
            String labelText = typedArray.getString(4);
            String inputType = typedArray.getString(0);

            setEditTextColor(editTextColor);

            if (editTextValue != null) {
                setEditText(editTextValue);
            }

            if (labelText != null) {
                setLabelText(labelText);
            }

            // The if-chain matches names exactly. "textPassword" combines the text class with the
            // password variation, and any unlisted name falls back to plain text.
            if (inputType != null) {
                if ("textEmailAddress".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if ("phone".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_PHONE);
                } else if ("textMultiLine".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }else if ("textPersonName".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                }else if ("text".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_TEXT);
                }else if ("textPassword".equals(inputType)) {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // Establece el tipo de entrada para contraseña
                }else {
                    setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            // This is recycled only after every attribute value has been read and applied.
            typedArray.recycle();
        }
    }

    /**
     * This is called during construction, so a subclass override cannot rely on its own fields.
     */
    public int getLayoutId() {
        return R.layout.custom_pswd_edit_text;
    }

    public String getTextLabel() {
        return label.getText().toString();
    }

    public String getTextEt() {
        return passwordEditText.getText().toString();
    }

    public void addTextWatcher(TextWatcher watcher) {
        passwordEditText.addTextChangedListener(watcher);
    }

    public void setEditText(String textEditText) {
        this.editTextValue = textEditText;
        passwordEditText.setText(textEditText);
    }

    public void setEditTextColor(int editTextColor) {
        passwordEditText.setTextColor(editTextColor);
    }

    /**
     * The displayed message is trimmed and the stored one is not. Passing null throws at trim()
     * after errorText is assigned.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        errorView.setText(errorText.trim());
        errorView.setVisibility(VISIBLE);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        label.setText(labelText.trim());
    }

    /**
     * The resource id is resolved through the view's context and passed to the String overload, so
     * editTextValue holds the resolved text.
     */
    public void setEditText(int textEditTextResId) {
        setEditText(getContext().getString(textEditTextResId));
    }
}
