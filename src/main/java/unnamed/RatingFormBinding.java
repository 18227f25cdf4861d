/*
 * Binds a bottom-sheet form layout by inflating it and looking up each required child view by id,
 * storing the views in final fields so callers need no lookups of their own. bind checks the ids
 * one after another inside a labeled block. The first missing view breaks out, and the id recorded
 * just before that lookup is turned into a resource name for a NullPointerException. The header
 * child is bound through RatingHeaderBinding, and the root must itself be a ConstraintLayout
 * because it is cast on return. Layout and ids resolve through the imported R class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.libraries.navigation.R;
import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.azkarga.presentation.customviews.customratingbar.CustomRatingBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class RatingFormBinding implements ViewBinding {
    /**
     * The inflated root itself, as opposed to the child views found beneath it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public final View divider;

    public final AppCompatEditText firstInput;

    public final AppCompatEditText secondInput;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final LinearLayout iconRow;

    /**
     * A nested binding for the header view, built from that view during bind.
     */
    public final RatingHeaderBinding headerBinding;

    public final CustomRatingBarView ratingBar;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView firstValue;

    public final TextView secondValue;

    /**
     * Only stores the views and performs no null checks; bind is the path that ensures every view
     * was found. The parameter order differs from the field order: footerLayout comes after
     * fourthLabel, matching the call in bind.
     */
    public RatingFormBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout, View divider,
            AppCompatEditText firstInput, AppCompatEditText secondInput,
            ImageView firstIcon, ImageView secondIcon, LinearLayout iconRow,
            RatingHeaderBinding headerBinding, CustomRatingBarView ratingBar,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel,
            TextView fourthLabel, androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            TextView firstValue, TextView secondValue) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.iconRow = iconRow;
        this.headerBinding = headerBinding;
        this.ratingBar = ratingBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.footerLayout = footerLayout;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the inflated root, typed as ConstraintLayout because bind casts it to that type.
        return rootView;
    }

    public static RatingFormBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    public static RatingFormBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so a given parent only supplies layout params;
        // any attaching is done in the next step.
        View root = inflater.inflate(R.layout.bottom_sheet_add_comment, parent, false);
        // If the flag is true and the parent is null, this fails with a NullPointerException
        // before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RatingFormBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a failed lookup breaks out with id naming the
        // missing view; for example, if the divider is absent, id holds R.id.divider and the
        // message names it.
        missingId: {
            id = R.id.add_comment_result;
            // findChildViewById searches the root's descendants. The cast assumes the view with
            // this id has the expected class; a mismatch raises ClassCastException instead of the
            // missing-view error.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout =
                    (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_comment_result);
            // Each lookup is followed by the same null check, so the order of the checks decides
            // which id is reported when several are absent: the first one in this sequence wins.
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.form_first_input;
            AppCompatEditText firstInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.form_first_input);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.add_comment_title_input;
            AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.add_comment_title_input);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.news_icon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_icon);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.add_comment_result_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_comment_result_icon);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.add_comment_form;
            LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.add_comment_form);
            if (iconRow == null) {
                break missingId;
            }

            id = R.id.add_comment_header;
            // Looked up as a plain View because only its presence is checked here; the typed
            // lookups are left to RatingHeaderBinding.
            View headerView = ViewBindings.findChildViewById(rootView, R.id.add_comment_header);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound only after its view is confirmed present; any failure inside
            // RatingHeaderBinding.bind propagates from here rather than through the missingId
            // path.
            RatingHeaderBinding headerBinding = RatingHeaderBinding.bind(headerView);

            id = R.id.add_comment_rating_bar;
            CustomRatingBarView ratingBar = (CustomRatingBarView) ViewBindings.findChildViewById(rootView, R.id.add_comment_rating_bar);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.add_comment_comment_layout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.add_comment_comment_layout);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.add_comment_title_layout;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.add_comment_title_layout);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.add_comment_spot_title;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_comment_spot_title);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.add_comment_rating_label;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_comment_rating_label);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.navigation_selection_subtitle_text;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigation_selection_subtitle_text);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.navigation_selection_detail_text;
            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigation_selection_detail_text);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.news_inner_layout;
            androidx.constraintlayout.widget.ConstraintLayout footerLayout =
                    (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.news_inner_layout);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.add_comment_result_text;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_comment_result_text);
            if (firstValue == null) {
                break missingId;
            }

            id = R.id.add_comment_result_title;
            TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_comment_result_title);
            if (secondValue == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded; the root cast fails if the layout's
            // top element is not a ConstraintLayout.
            return new RatingFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentLayout,
                    divider, firstInput, secondInput, firstIcon, secondIcon, iconRow, headerBinding, ratingBar,
                    firstInputLayout, secondInputLayout, firstLabel, secondLabel, thirdLabel, fourthLabel,
                    footerLayout, firstValue, secondValue);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
