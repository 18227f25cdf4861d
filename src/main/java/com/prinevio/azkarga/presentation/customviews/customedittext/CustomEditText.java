/*
 * An input field with an inline error line, wrapping a plain EditText without a label.
 * Construction inflates custom_edit_text and binds the children, then installs a watcher that
 * clears the error on any edit, then applies the XML attributes. Callers show an error with
 * setErrorText, hide it with clearError, and read the field with getTextEditText. The remaining
 * setters pass straight to the inner EditText.
 */
package com.prinevio.azkarga.presentation.customviews.customedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevio.azkarga.R;

import unnamed.AttrIdArrays;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class CustomEditText extends LinearLayout {
    public LinearLayout layout;
    public EditText editText;
    public TextView errorView; // Para almacenar el mensaje de error
    public String editTextValue;
    /**
     * Non-null only while an error is shown; hasErrorText tests only this field, not what
     * errorView displays.
     */
    public String errorText;


    /**
     * The views must be bound by initViews before applyAttributes writes the colour, text and
     * input type into them.
     */
    public CustomEditText(Context context, @Nullable final AttributeSet attrs) {
        super(context,attrs);
        initViews();
        applyAttributes(context, attrs, -1);
    }

    /**
     * This is reached only through applyAttributes with non-null attrs, so instances built without
     * XML attributes keep the EditText's own line limit and touch handling.
     */
    private void setMaxLinesText(int numMaxText) {

        editText.setMaxLines(numMaxText);
        editText.setVerticalScrollBarEnabled(true);
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        editText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        editText.setOnTouchListener(this::onEditTextTouch);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public final void bindViews(View rootView) {
        layout = rootView.findViewById(R.id.linearlayout_container);
        editText = rootView.findViewById(R.id.edittext_text);
        errorView = rootView.findViewById(R.id.error2_text);
    }

    /**
     * Because onTextChanged fires for programmatic changes too, setTextEditText called after
     * setErrorText removes the error.
     */
    public final void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(hasErrorText()){
                    clearError();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    public final void initViews() {
        // The inflated layout becomes this view's children, so the ids in bindViews are resolved
        // inside this view only.
        final View rootView = inflate(getContext(), getLayoutId(), this);
        bindViews(rootView);
        setupTextWatcher();
    }

    public final boolean hasErrorText() {
        return errorText != null;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * This is consulted from the constructor, so a subclass override runs before that subclass's
     * own fields are initialised.
     */
    public int getLayoutId() {
        return R.layout.custom_edit_text;
    }

    public String getTextEditText() {
        return editText.getText().toString();
    }

    /**
     * While focused, this keeps the parent from intercepting, so drags scroll the multi-line text
     * instead of an enclosing scroll view. ACTION_SCROLL hands control back and consumes the
     * event, and every other case returns false, so the EditText still processes the touch.
     */
    public final boolean onEditTextTouch(View v, MotionEvent event) {
        if (editText.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        }
        return false;
    }

    public void clearError() {
        errorText = null;
        errorView.setText("");
        errorView.setVisibility(GONE);
    }

    /**
     * With attrs null, this does nothing. Otherwise it reads attribute indices 3 (colour), 2
     * (text), 0 (input type) and 1 (max lines, default 3) from AttrIdArrays.CustomEditText.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {

        if(attrs!=null){

            TypedArray typedArray;
            // A negative defStyle, which is what the constructor passes, selects the two-argument
            // call without a default style.
            if (defStyle >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText, defStyle, 0);
            } else {
                typedArray =  context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText);
            }


            int editTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.custom_edit_text_color));
            String editTextValue = typedArray.getString(2);
            typedArray.getString(4);
            String inptuType = typedArray.getString(0);
            int maxLinesText= typedArray.getInt(1,3);

            setEditTextColor(editTextColor);
            if (editTextValue!=null){
                setTextEditText(editTextValue);
            }
            if (inptuType!=null){
                // Unknown names and "text" both end up as TYPE_CLASS_TEXT; the flags are combined
                // with bitwise OR.
                switch (inptuType){
                    case "textEmailAddress":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case "phone":
                        setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case "textMultiLine":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        break;
                    case "textPersonName":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        break;
                    case "text":
                        setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case "textPassword":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                    default:
                        setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                }
            }
            setMaxLinesText(maxLinesText);
            // Recycling after the last read returns the typed array to the system pool; reading it
            // afterwards is not allowed.
            typedArray.recycle();
        }


    }

    public void setEditTextColor (int editTextColor){
        editText.setTextColor(editTextColor);
    }

    public void setEditTextEnabled(boolean value) {
        editText.setEnabled(value);
    }

    public void setEditTextError(String error) {
        editText.setError(error);
    }

    public void setEditextHint(String value) {
        editText.setHint(value);
    }

    /**
     * The untrimmed string is stored and the trimmed one is displayed. Passing null throws from
     * trim() and leaves errorText null.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        errorView.setText(errorText.trim());
        errorView.setVisibility(VISIBLE);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }


    /**
     * editTextValue records only the value passed here; user edits are not copied back into it.
     */
    public void setTextEditText(String textEditText) {
        this.editTextValue = textEditText;
        editText.setText(textEditText);
    }
}
