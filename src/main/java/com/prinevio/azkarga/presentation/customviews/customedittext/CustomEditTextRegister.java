/*
 * A labelled input field with an inline error line, wrapping an EditText. It is built like the
 * other custom fields: the constructor inflates custom_edit_text_register, binds the label, field
 * and error views, adds a watcher that clears the error on any edit, then applies the XML
 * attributes. It also forwards addTextChangedListener and setOnFocusChangeListener to the inner
 * field. It adds setErrorVisible, which toggles the error line without changing the stored
 * message.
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

public class CustomEditTextRegister extends LinearLayout {
    public LinearLayout layout;
    public TextView label;
    public EditText editText;
    public TextView errorView; // Para almacenar el mensaje de error
    public String labelText;
    public String editTextValue;
    /**
     * Set by setErrorText and nulled by clearError; the watcher uses this null check to decide
     * whether to clear.
     */
    public String errorText;


    /**
     * The order is required: applyAttributes calls setters that dereference label and editText,
     * which are assigned in initViews.
     */
    public CustomEditTextRegister(Context context, @Nullable final AttributeSet attrs) {
        super(context,attrs);
        initViews();
        applyAttributes(context, attrs, -1);
    }



    /**
     * This applies only to XML-inflated instances, because its sole caller is the non-null-attrs
     * branch of applyAttributes.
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

    /**
     * This is an alias for addTextWatcher, so listeners attach to the inner EditText rather than
     * to this layout.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        addTextWatcher(watcher);
    }

    public final void bindViews(View rootView) {
        layout = rootView.findViewById(R.id.linearlayout_container);
        label = rootView.findViewById(R.id.textview_label);
        editText = rootView.findViewById(R.id.edittext_text);
        errorView = rootView.findViewById(R.id.error2_text);
    }

    public final void setupTextWatcher() {
        // Any text change while errorText is set hides the error line, including text set by code.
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
        final View rootView = inflate(getContext(), getLayoutId(), this);
        bindViews(rootView);
        setupTextWatcher();
    }

    public final boolean hasErrorText() {
        return errorText != null;
    }

    /**
     * Because initViews uses this during construction, an override sees a subclass whose fields
     * are still unset.
     */
    public int getLayoutId() {
        return R.layout.custom_edit_text_register;
    }

    public String getTextEditText() {
        return editText.getText().toString();
    }

    public String getTextLabel() {
        return label.getText().toString();
    }

    /**
     * When the field is focused, this stops parent interception so the field's own scrolling gets
     * drags; an ACTION_SCROLL event restores interception and is consumed. Returning false
     * otherwise lets the EditText handle the touch itself.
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
     * Attribute indices are read from AttrIdArrays.CustomEditText: 3 is the colour with a resource
     * fallback, 2 the text, 4 the label, 0 the input type name and 1 the max lines, defaulting to
     * 3. A null attrs skips all of this.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {

        if(attrs!=null){

            TypedArray typedArray;
            if (defStyle >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText, defStyle, 0);
            } else {
                typedArray =  context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText);
            }


            int editTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.custom_edit_text_color));
            String editTextValue = typedArray.getString(2);
            String labelText = typedArray.getString(4);
            String inptuType = typedArray.getString(0);
            int maxLinesText= typedArray.getInt(1,3);

            setEditTextColor(editTextColor);
            if (editTextValue!=null){
                setTextEditText(editTextValue);
            }
            if (labelText!=null){
                setLabelText(labelText);
            }
            if (inptuType!=null){
                // Exact string match; for example, "textPassword" gives TYPE_CLASS_TEXT |
                // TYPE_TEXT_VARIATION_PASSWORD, and any unlisted name gives plain text.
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
            typedArray.recycle();
        }


    }

    /**
     * This changes only visibility. errorText is left as it was, so hasErrorText and the clearing
     * watcher still behave as before. A null Boolean throws when it is unboxed.
     */
    public void setErrorVisible(Boolean visible) {
        if (visible) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);  // Esto ocultará la vista, eliminando su espacio en el layout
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

    /**
     * errorView shows the trimmed text, while errorText keeps the original; a null argument fails
     * at trim().
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        errorView.setText(errorText.trim());
        errorView.setVisibility(VISIBLE);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * A null argument throws at trim() after labelText has been assigned; applyAttributes checks
     * for null before calling this.
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        label.setText(labelText.trim());
    }


    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        editText.setOnEditorActionListener(listener);
    }

    /**
     * This overrides the View method so that focus callbacks come from the inner EditText rather
     * than from this container.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }


    /**
     * Setting text here fires the watcher, so any shown error is cleared.
     */
    public void setTextEditText(String textEditText) {
        this.editTextValue = textEditText;
        editText.setText(textEditText);
    }
}
