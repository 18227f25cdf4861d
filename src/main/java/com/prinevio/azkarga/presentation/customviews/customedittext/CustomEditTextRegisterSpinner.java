/*
 * A labelled Spinner with an inline error line. The constructor inflates
 * custom_edit_text_register_spinner, binds its views, and then applies only the label attribute
 * from XML. Callers attach selection handling through setOnItemSelectedListener or getSpinner, and
 * show or hide the error with setErrorText and clearError. Unlike the text fields, it has no
 * watcher, so errors stay until cleared.
 */
package com.prinevio.azkarga.presentation.customviews.customedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinevio.azkarga.R;

import unnamed.AttrIdArrays;
import androidx.annotation.Nullable;

public class CustomEditTextRegisterSpinner extends LinearLayout {
    public LinearLayout layout;
    public TextView label;
    public Spinner spinner;
    public TextView errorView; // Para almacenar el mensaje de error
    public String labelText;
    public String errorText;


    public CustomEditTextRegisterSpinner(Context context, @Nullable final AttributeSet attrs) {
        super(context,attrs);
        initViews();
        applyAttributes(context, attrs, -1);
    }

    public final void bindViews(View rootView) {
        layout = rootView.findViewById(R.id.linearlayout_container);
        label = rootView.findViewById(R.id.textview_label);
        // The spinner uses the edittext_text id in this layout, and the explicit cast requires
        // that view to be a Spinner.
        spinner = (Spinner) rootView.findViewById(R.id.edittext_text);
        errorView = rootView.findViewById(R.id.error2_text);
    }

    public final void initViews() {
        final View rootView = inflate(getContext(), getLayoutId(), this);
        bindViews(rootView);
    }



    /**
     * Only index 4, the label, is read from AttrIdArrays.CustomEditText. Recycling before using
     * labelText is fine because the String was already extracted.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {

        if(attrs!=null){

            TypedArray typedArray;
            if (defStyle >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText, defStyle, 0);
            } else {
                typedArray =  context.obtainStyledAttributes(attrs, AttrIdArrays.CustomEditText);
            }

            String labelText = typedArray.getString(4);
            typedArray.recycle();


            if (labelText!=null){
                setLabelText(labelText);
            }
        }


    }

    /**
     * This only hides the view; errorText and the displayed text are left as they are.
     */
    public void clearError(){
        errorView.setVisibility(GONE);
    }

    public int getLayoutId() {
        return R.layout.custom_edit_text_register_spinner;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * The trimmed message is displayed, and a null argument throws at trim().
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
     * The listener goes to whichever Spinner the field holds at call time, which may be one
     * assigned by setSpinner.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener){
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * This reassigns only the field; the Spinner inflated into the layout stays on screen.
     */
    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

}
