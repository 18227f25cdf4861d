/*
 * View binding for a ConstraintLayout form with two number pickers, a radio group with two
 * buttons, two images, a divider, a title, two inner constraint layouts and an included header
 * bound as RatingHeaderBinding. inflate creates the view tree unattached, adds it to the parent if
 * asked, and hands it to bind. bind resolves twelve children by id in a fixed order and builds the
 * binding only if every lookup succeeds. A missing view surfaces as a NullPointerException
 * carrying the resource name of the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.navigation.R;
import com.prinevio.azkarga.presentation.customviews.customnumberpicker.CustomNumberPickerView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerFormBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView iconImage;
    /**
     * A nested binding for the included header, not a view; its own views are reached through it.
     */
    public final RatingHeaderBinding includedBar;
    public final View divider;
    public final ImageView logoImage;
    public final CustomNumberPickerView numberPicker;
    /**
     * The view passed to bind, which getRoot also returns.
     */
    public final ConstraintLayout rootView;
    public final RadioGroup radioGroup;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final ConstraintLayout panelLayout;
    public final TextView titleText;
    public final CustomNumberPickerView secondNumberPicker;

    public PickerFormBinding(ConstraintLayout rootView, ImageView iconImage, RatingHeaderBinding includedBar, View divider, ImageView logoImage, CustomNumberPickerView numberPicker, ConstraintLayout container, RadioGroup radioGroup, RadioButton radioOne, RadioButton radioTwo, ConstraintLayout panelLayout, TextView titleText, CustomNumberPickerView secondNumberPicker) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.includedBar = includedBar;
        this.divider = divider;
        this.logoImage = logoImage;
        this.numberPicker = numberPicker;
        this.container = container;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.secondNumberPicker = secondNumberPicker;
    }

    public static PickerFormBinding bind(View rootView) {
        // i is reassigned before each lookup and read only after the chain fails, so it always
        // identifies the first lookup that returned null. Example: if picker_month is missing, the
        // four lookups before it succeed, i equals R.id.picker_month, and the exception message
        // ends with that id's resource name.
        int i = R.id.picker_icon_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.picker_header;
            View includedView = ViewBindings.findChildViewById(rootView, i);
            if (includedView != null) {
                // The header is bound as soon as it is found, so any failure in
                // RatingHeaderBinding.bind surfaces before the remaining lookups run.
                RatingHeaderBinding bind = RatingHeaderBinding.bind(includedView);
                i = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(rootView, i);
                if (dividerView != null) {
                    i = R.id.news_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = R.id.picker_month;
                        CustomNumberPickerView customNumberPickerView = (CustomNumberPickerView) ViewBindings.findChildViewById(rootView, i);
                        if (customNumberPickerView != null) {
                            i = R.id.picker_container;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (constraintLayout != null) {
                                i = R.id.picker_radio_group;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, i);
                                if (radioGroup != null) {
                                    i = R.id.radio_day_and_month;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                    if (radioButton != null) {
                                        i = R.id.radio_year;
                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                        if (radioButton2 != null) {
                                            i = R.id.news_inner_layout;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (constraintLayout2 != null) {
                                                i = R.id.picker_title_text;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView != null) {
                                                    i = R.id.picker_year;
                                                    CustomNumberPickerView customNumberPickerView2 = (CustomNumberPickerView) ViewBindings.findChildViewById(rootView, i);
                                                    if (customNumberPickerView2 != null) {
                                                        // rootView is cast to ConstraintLayout here, so a
                                                        // root of another type throws ClassCastException
                                                        // even when every child is found.
                                                        return new PickerFormBinding((ConstraintLayout) rootView, imageView, bind, dividerView, imageView2, customNumberPickerView, constraintLayout, radioGroup, radioButton, radioButton2, constraintLayout2, textView, customNumberPickerView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PickerFormBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params and the view
        // is added by hand below. When attachToParent is true, parent must not be null, or addView
        // throws.
        View inflate = inflater.inflate(R.layout.picker_form, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after addView, so a missing view throws only after the tree has been attached
        // to parent.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
