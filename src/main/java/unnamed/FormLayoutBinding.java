/*
 * Binds the views of the favorite_alias_form layout to typed fields and checks that each required
 * view is present. bind looks the children up one after another, stops at the first one that is
 * missing and throws a NullPointerException naming its resource; the inflate overloads inflate the
 * layout and then pass its root to bind. The root view must be a ConstraintLayout, and it fills
 * both rootView and contentLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class FormLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout buttonLayout;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout contentLayout;
    public final TextInputLayout inputLayout;
    public final AppCompatEditText inputField;
    public final Guideline guideline;
    public final ImageView iconView;
    public final ConstraintLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public FormLayoutBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton, ConstraintLayout buttonLayout, ConstraintLayout contentLayout, TextInputLayout inputLayout, AppCompatEditText inputField, Guideline guideline, ImageView iconView, ConstraintLayout footerLayout, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.guideline = guideline;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only when the one before it succeeded, so the order of these checks decides
     * which id is reported when several views are missing: with both buttons absent, only
     * favorite_alias_save_button is named.
     */
    public static FormLayoutBinding bind(View view) {
        String missingId;
        int primaryButtonId = R.id.favorite_alias_save_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.favorite_alias_save_button);
        if (button != null) {
            // Assigned before the lookup so that, when the cancel button is missing, control skips
            // every inner branch and reaches the message below with this id still set.
            int missingViewId = R.id.favorite_alias_cancel_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.favorite_alias_cancel_button);
            if (button2 != null) {
                int buttonLayoutId = R.id.favorite_alias_buttons;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.favorite_alias_buttons);
                if (constraintLayout != null) {
                    // The root itself is cast, not looked up, so a root of another type fails here
                    // with a ClassCastException rather than the missing-view exception.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    int inputLayoutId = R.id.favorite_alias_input_layout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.favorite_alias_input_layout);
                    if (textInputLayout != null) {
                        int inputFieldId = R.id.form_first_input;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.form_first_input);
                        if (appCompatEditText != null) {
                            int guidelineId = R.id.spot_detail_split_guideline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.spot_detail_split_guideline);
                            if (guideline != null) {
                                int iconViewId = R.id.favorite_alias_icon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.favorite_alias_icon);
                                if (imageView != null) {
                                    int footerLayoutId = R.id.spot_detail_eighteenth_section;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.spot_detail_eighteenth_section);
                                    if (constraintLayout3 != null) {
                                        int titleViewId = R.id.rfid_detail_block_description;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rfid_detail_block_description);
                                        if (textView != null) {
                                            int subtitleViewId = R.id.navigation_selection_detail_text;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.navigation_selection_detail_text);
                                            if (textView2 != null) {
                                                // All ten lookups succeeded; the cast root goes in
                                                // twice, as rootView and as contentLayout.
                                                return new FormLayoutBinding(constraintLayout2, button, button2, constraintLayout, constraintLayout2, textInputLayout, appCompatEditText, guideline, imageView, constraintLayout3, textView, textView2);
                                            }
                                            // Reached only when the last view is missing; each
                                            // else branch below records the id of the view whose
                                            // lookup failed.
                                            missingViewId = subtitleViewId;
                                        } else {
                                            missingViewId = titleViewId;
                                        }
                                    } else {
                                        missingViewId = footerLayoutId;
                                    }
                                } else {
                                    missingViewId = iconViewId;
                                }
                            } else {
                                missingViewId = guidelineId;
                            }
                        } else {
                            missingViewId = inputFieldId;
                        }
                    } else {
                        missingViewId = inputLayoutId;
                    }
                } else {
                    missingViewId = buttonLayoutId;
                }
            }
            // Turns the recorded id into its full resource name for the message, so the exception
            // names the view instead of a raw number.
            missingId = view.getResources().getResourceName(missingViewId);
        } else {
            missingId = view.getResources().getResourceName(primaryButtonId);
        }
        // Every path that fails a lookup ends here; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FormLayoutBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand when
        // attachToParent is set, so that bind receives the inflated root rather than the parent;
        // attachToParent true therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.favorite_alias_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
