/*
 * A labelled input field with an inline error line, wrapping an AutoCompleteTextView that suggests
 * items from a drop-down list. The constructor inflates the layout and binds its child views, then
 * applies the XML attributes to them. Callers fill the drop-down with setDropDownItems or
 * setListAutoComplete and show or hide it, and set or clear the error through errorText and
 * errorView. Any edit to the text clears a shown error, because the watcher added during init
 * calls clearError. Most other methods pass their arguments straight to the inner field.
 */
package com.prinevio.azkarga.presentation.customviews.customedittext;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrIdArrays;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class CustomAutoCompleteTextView  extends LinearLayout {
    public LinearLayout layout;
    public TextView label;
    public AutoCompleteTextView autoCompleteText;
    public TextView errorView; // Para almacenar el mensaje de error
    public String labelText;
    public String editTextValue;
    /**
     * Non-null only while an error is shown; hasErrorText checks only for null, so an empty
     * message still counts as an error.
     */
    public String errorText;


    /**
     * initViews must run before applyAttributes, because applying attributes writes to the child
     * views that bindViews looks up.
     */
    public CustomAutoCompleteTextView(Context context, @Nullable final AttributeSet attrs) {
        super(context,attrs);
        initViews();
        applyAttributes(context, attrs, -1);
    }

    /**
     * This is called only from applyAttributes when attrs is non-null, so the scrolling touch
     * handling exists only for instances inflated from XML.
     */
    private void setMaxLinesText(int numMaxText) {

        autoCompleteText.setMaxLines(numMaxText);
        autoCompleteText.setVerticalScrollBarEnabled(true);
        autoCompleteText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        autoCompleteText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The field keeps a single touch listener, so this replaces any touch listener set on it
        // earlier.
        autoCompleteText.setOnTouchListener(this::onEditTextTouch);
    }

    /**
     * This sets the same single item-click listener as setOnItemClickListener, so whichever of the
     * two is called last wins.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        autoCompleteText.setOnItemClickListener(listener);
    }

    public void addTextWatcher(TextWatcher watcher) {
        autoCompleteText.addTextChangedListener(watcher);
    }

    public final void bindViews(View rootView) {
        layout = rootView.findViewById(R.id.linearlayout_container);
        label = rootView.findViewById(R.id.textview_label);
        autoCompleteText = rootView.findViewById(R.id.custom_autocomplete_text);
        errorView = rootView.findViewById(R.id.error2_text);
    }

    public void dismissDropDown(){
        autoCompleteText.dismissDropDown();
    }

    /**
     * The watcher clears the error on any text change, including programmatic setText calls, so a
     * caller who sets an error and then sets the text loses the error.
     */
    public final void setupTextWatcher() {
        autoCompleteText.addTextChangedListener(new TextWatcher(){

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

    /**
     * This runs inside the constructor through initViews, so an override must not depend on fields
     * of a subclass, which are not yet assigned.
     */
    public int getLayoutId() {
        return R.layout.custom_autocomplete_text_view;
    }

    public String getTextEditText() {
        return autoCompleteText.getText().toString();
    }

    public String getTextLabel() {
        return label.getText().toString();
    }

    /**
     * A click sets the hint to an empty string when the field is empty and to null otherwise, and
     * losing focus sets it to null. Either way, a hint set through setHintAutoCompleteEditText is
     * removed after the first click or blur.
     */
    public final void setupFocusHints() {
        autoCompleteText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoCompleteText.getText().length() == 0){
                    autoCompleteText.setHint("");
                } else {
                    autoCompleteText.setHint(null);
                }
            }
        });
        autoCompleteText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hastFocus) {
                if (!hastFocus){

                        autoCompleteText.setHint(null);
                    }
                }
        });
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout as children of this LinearLayout, so
        // the lookups in bindViews search this view's own subtree.
        final View rootView = inflate(getContext(), getLayoutId(), this);
        bindViews(rootView);
        setupTextWatcher();
        setupFocusHints();
    }

    public final boolean hasErrorText() {
        return errorText != null;
    }

    /**
     * While the field has focus, this asks the parent not to intercept touches, so a scrolling
     * parent does not take vertical drags meant for the field's own lines. It returns false so the
     * field still handles the event normally.
     */
    public final boolean onEditTextTouch(View v, MotionEvent event) {
        if (autoCompleteText.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // An ACTION_SCROLL event gives interception back to the parent and is consumed here.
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
     * The adapter uses the custom_dropdown_item row layout and is built on the application context
     * rather than on the view's context.
     */
    public void setDropDownItems(Activity activity, List<String> items){
        // Copying the list means later changes to the caller's list do not change what the adapter
        // shows or filters.
        List<String> dropDownItems = new ArrayList<>(items);
        ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(AzkargaApplication.getAppContext(),
                R.layout.custom_dropdown_item, dropDownItems);
        autoCompleteText.setAdapter(dropDownAdapter);
    }

    public void showDropDown(){
        autoCompleteText.showDropDown();
    }

    // The address forms' names for the drop-down.
    public void setSuggestions(Activity activity, List<String> items) {
        setDropDownItems(activity, items);
    }

    public void showSuggestions() {
        showDropDown();
    }

    public void hideSuggestions() {
        dismissDropDown();
    }

    /**
     * If attrs is null, nothing is applied and the field keeps its layout defaults. The typed
     * array is recycled only inside this branch, where it was obtained.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {

        if(attrs!=null){

            TypedArray typedArray;
            // The constructor passes -1, so XML inflation always takes the branch without a
            // default style.
            if (defStyle >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText, defStyle, 0);
            } else {
                typedArray =  context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText);
            }


            // These indices refer to AttrIdArrays.CustomEditText. Index 3 is the text colour,
            // falling back to a colour resource; 2 is the initial text; 4 is the label; 0 is the
            // input type name; 1 is the maximum line count.
            int editTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.custom_edit_text_color));
            String editTextValue = typedArray.getString(2);
            String labelText = typedArray.getString(4);
            String inptuType = typedArray.getString(0);
            // If the attribute is absent, the field shows at most 3 lines and scrolls inside
            // itself beyond that.
            int maxLinesText= typedArray.getInt(1,3);

            setEditTextColor(editTextColor);
            if (editTextValue!=null){
                setTextEditText(editTextValue);
            }
            if (labelText!=null){
                setLabelText(labelText);
            }
            if (inptuType!=null){
                // The input type name is matched exactly and case-sensitively; for example,
                // "Phone" falls to the default and gives plain text.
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
            // All reads happen before recycling, because the typed array must not be used after
            // recycle.
            typedArray.recycle();
        }


    }

    public void setEditTextColor (int editTextColor){
        autoCompleteText.setTextColor(editTextColor);
    }

    public void setEditTextEnabled(boolean value) {
        autoCompleteText.setEnabled(value);
    }

    public void setEditTextError(String error) {
        autoCompleteText.setError(error);
    }

    /**
     * The stored message is kept as given and only the displayed copy is trimmed. A null argument
     * throws at trim() after errorText has already been assigned.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        errorView.setText(errorText.trim());
        errorView.setVisibility(VISIBLE);
    }

    public void setHintAutoCompleteEditText(String hint) {
        autoCompleteText.setHint(hint);
    }

    public void setInputType(int type) {
        autoCompleteText.setInputType(type);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        label.setText(labelText.trim());
    }

    /**
     * Unlike setDropDownItems, this passes the caller's list without copying and uses the
     * platform's simple_list_item_1 row layout.
     */
    public void setListAutoComplete(List<String> list){
        ArrayAdapter<String> array_sp = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, list);
        autoCompleteText.setAdapter(array_sp);
    }

    /**
     * This redirects to the inner field, and because a view has a single click listener, it
     * replaces the hint listener installed by setupFocusHints.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        autoCompleteText.setOnClickListener(onClickListener);
    }

    public void setOnDissmissListener(AutoCompleteTextView.OnDismissListener listener) {
        autoCompleteText.setOnDismissListener(listener);
    }


    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        autoCompleteText.setOnEditorActionListener(listener);
    }

    /**
     * This likewise replaces the focus listener from setupFocusHints, which then stops clearing
     * the hint on blur.
     */
    public void setOnFocusChange(OnFocusChangeListener onFocusChangeListener) {
        autoCompleteText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        autoCompleteText.setOnItemClickListener(listener);
    }


    /**
     * Setting the text fires the error-clearing watcher, and editTextValue keeps the value as set
     * here, not later edits; read getTextEditText for the current text.
     */
    public void setTextEditText(String textEditText) {
        this.editTextValue = textEditText;
        autoCompleteText.setText(textEditText);
    }
}
