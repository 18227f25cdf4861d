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
     * Checks each required child in a fixed order and stops at the first missing one. The error
     * names that view's resource name in a NullPointerException.
     */
    public static FormLayoutBinding bind(View view) {
        String missingId;
        int primaryButtonId = 2131362218;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362218);
        if (button != null) {
            // Starts as the secondary button's ID. When that button is missing, the code falls
            // through with this ID already set and reports it.
            int missingViewId = 2131362221;
            Button button2 = (Button) ViewBindings.findChildViewById(view, 2131362221);
            if (button2 != null) {
                int buttonLayoutId = 2131362593;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362593);
                if (constraintLayout != null) {
                    // The root itself is cast, not looked up. A root that is not a
                    // ConstraintLayout throws ClassCastException. The root is passed as both
                    // rootView and contentLayout.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    int inputLayoutId = 2131362780;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362780);
                    if (textInputLayout != null) {
                        int inputFieldId = 2131362990;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131362990);
                        if (appCompatEditText != null) {
                            int guidelineId = 2131363293;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131363293);
                            if (guideline != null) {
                                int iconViewId = 2131363511;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363511);
                                if (imageView != null) {
                                    int footerLayoutId = 2131365114;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131365114);
                                    if (constraintLayout3 != null) {
                                        int titleViewId = 2131365431;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365431);
                                        if (textView != null) {
                                            int subtitleViewId = 2131365538;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365538);
                                            if (textView2 != null) {
                                                return new FormLayoutBinding(constraintLayout2, button, button2, constraintLayout, constraintLayout2, textInputLayout, appCompatEditText, guideline, imageView, constraintLayout3, textView, textView2);
                                            }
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
            // If the ID has no resource name, getResourceName throws Resources.NotFoundException
            // before the NullPointerException below is reached.
            missingId = view.getResources().getResourceName(missingViewId);
        } else {
            missingId = view.getResources().getResourceName(primaryButtonId);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the layout parameters declared on the layout's root are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FormLayoutBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, because attaching returns the parent rather than the new
        // view that bind needs. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131558697, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
