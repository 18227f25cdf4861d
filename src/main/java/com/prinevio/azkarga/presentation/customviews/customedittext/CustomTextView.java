package com.prinevio.azkarga.presentation.customviews.customedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevio.azkarga.R;

import unnamed.AttrIdArrays;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class CustomTextView extends LinearLayout {

    //region ATTRIBUTES
    public LinearLayout container;
    public TextView labelView;
    public TextView editText;
    public TextView errorView;
    public String labelText;
    public String editValue;
    public String errorText;
    //endregion

    //region CONSTRUCTOR
    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        // Views must be inflated and bound before attributes are read, because every setter used
        // there writes to editText or labelView.
        super(context, attrs);
        initViews();
        // A style of -1 means no default style attribute is applied.
        readAttributes(context, attrs, -1);
    }

    public void readAttributes(Context context, AttributeSet attrs, int style) {
        if (attrs != null) {

            TypedArray typedArray;
            // Only a non-negative style is passed as the default style attribute; theme defaults
            // (defStyleRes) stay 0.
            if (style >= 0) {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.customTextView, style, 0);
            } else {
                typedArray = context.obtainStyledAttributes(attrs, AttrIdArrays.customTextView);
            }

            // Indexes 0 to 4 follow the order of AttrIdArrays.customTextView; reordering that
            // array changes which value each index reads.
            int editColor = typedArray.getColor(3,
                    ContextCompat.getColor(getContext(), R.color.custom_edit_text_color));
            String editText = typedArray.getString(2);
            String labelText = typedArray.getString(4);
            String inputType = typedArray.getString(0);
            // With no maxLines attribute the field shows at most 3 lines.
            int maxLines = typedArray.getInt(1, 3);

            setEditTextColor(editColor);

            if (editText != null) {
                setEditText(editText);
            }

            if (labelText != null) {
                setLabelText(labelText);
            }

            // Unknown values fall back to plain text; with no inputType attribute the type from
            // the layout is kept.
            if (inputType != null) {
                switch (inputType) {
                    case "textPersonName":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        break;
                    case "textPassword":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                    case "textEmailAddress":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case "phone":
                        setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case "textMultiLine":
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        break;
                    default:
                        setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
            // Runs whenever attrs exist, so the scroll setup and the default of 3 lines always
            // apply.
            setMaxLinesText(maxLines);

            // The TypedArray must not be read after recycling, so this stays after every get call.
            typedArray.recycle();
        }
    }
    //endregion

    //region PRIVATE METHODS

    /**
     * Set input type to edittext
     */
    private void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * Set maximun text line (activate vertical scroll)
     */
    private void setMaxLinesText(int maxLinesText) {
        editText.setMaxLines(maxLinesText);
        editText.setVerticalScrollBarEnabled(true);
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        editText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        editText.setOnTouchListener(this::onEditTouch);
    }

    /**
     * Find the child views of the inflated layout
     */
    public final void bindViews(View view) {
        container = view.findViewById(R.id.cl_main);
        labelView = view.findViewById(R.id.tv_label);
        editText = view.findViewById(R.id.tv_edit_text);
        errorView = view.findViewById(R.id.tv_error);
    }

    /**
     * Clear the error whenever the text changes
     */
    public final void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clear when an error is set, so ordinary typing does not reset the error
                // view on every keystroke.
                if (hasErrorText(CustomTextView.this)) {
                    clearError();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set components and add textwatcher to the edittext
     */
    public final void initViews() {
        // Inflating with this as root attaches the layout to this view and returns it, so
        // bindViews searches this view's children.
        bindViews(View.inflate(getContext(), getLayoutId(), this));
        addTextWatcher();
    }

    /**
     * Whether an error text is currently set
     */
    public final boolean hasError() {
        // A null errorText is the only no-error state; clearError restores it.
        return errorText != null;
    }

    /**
     * While focused, keep the parent from intercepting touches so the text can scroll
     */
    public final boolean onEditTouch(View v, MotionEvent event) {
        if (editText.hasFocus()) {
            // Returning false still lets the text field handle the touch itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        }
        return false;
    }

    //endregion

    //region GETTER & SETTERS
    public int getLayoutId() {
        // Public so a subclass can supply another layout; it is called from the constructor.
        return R.layout.custom_text_view;
    }

    public String getTextLabel() {
        // Returns the displayed, trimmed label, not the labelText field.
        return labelView.getText().toString();
    }
    //endregion

    //region UI METHODS
    /**
     * Set the text in the edit field
     */
    public void setEditText(String editText) {
        // editValue holds only the last value set here; user typing does not update it.
        this.editValue = editText;
        this.editText.setText(editText);
    }

    /**
     * Set the text in the edit field from a string resource
     */
    public void setEditText(int editText) {
        setEditText(getContext().getString(editText));
    }

    public void setEditTextColor(int color) {
        this.editText.setTextColor(color);
    }

    /**
     * Set the text in the error label
     */
    public void setErrorText(String errorText) {
        // errorText must not be null, since trim would throw; the stored value stays untrimmed.
        this.errorText = errorText;
        this.errorView.setText(errorText.trim());
        this.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Set the text in the label
     */
    public void setLabelText(String labelText) {
        // labelText must not be null; the field keeps the untrimmed value.
        this.labelText = labelText;
        labelView.setText(labelText.trim());
    }

    /**
     * Set error text to empty sting and change the visibiliity  fon the error tag to "gone
     */
    public void clearError() {
        errorText = null;
        errorView.setText("");
        errorView.setVisibility(View.GONE);
    }

    /**
     * check if error attribute from the text view be null or not
     */
    public static boolean hasErrorText(CustomTextView customTextView) {
        return customTextView.hasError();
    }
    //endregion
}
