/*
 * Binds a form layout with a ConstraintLayout root to typed fields for fourteen child views. bind
 * searches under the root for each child in a fixed order: bottom image and info, the two image
 * buttons, header views, headline parts, the incident spinner and title, the next-step button and
 * its title, and the subheadline. The first missing view ends the search with a
 * NullPointerException naming its resource. If every view is found, they are passed to the
 * constructor in the same order and the root is cast to ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root and fourteen child views, each resolved once by bind and final afterwards.
 */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView bottomImage;
    public final ConstraintLayout bottomInfo;
    public final ImageButton closeImageButton;
    public final ImageButton expandMoreImageButton;
    public final ConstraintLayout headerView;
    public final ConstraintLayout headerWrapperView;
    public final TextView headline;
    public final View headlineDivider;
    public final ImageView headlineImage;
    public final Spinner incidentSelector;
    public final TextView incidentTitle;
    public final ConstraintLayout nextStepButton;
    public final TextView nextStepButtonTitle;
    public final TextView subheadline;

    /**
     * Parameter order matches the lookup order in bind, which passes the views positionally.
     */
    public FormBinding(ConstraintLayout rootView, ImageView bottomImage, ConstraintLayout bottomInfo, ImageButton closeImageButton, ImageButton expandMoreImageButton, ConstraintLayout headerView, ConstraintLayout headerWrapperView, TextView headline, View headlineDivider, ImageView headlineImage, Spinner incidentSelector, TextView incidentTitle, ConstraintLayout nextStepButton, TextView nextStepButtonTitle, TextView subheadline) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.bottomInfo = bottomInfo;
        this.closeImageButton = closeImageButton;
        this.expandMoreImageButton = expandMoreImageButton;
        this.headerView = headerView;
        this.headerWrapperView = headerWrapperView;
        this.headline = headline;
        this.headlineDivider = headlineDivider;
        this.headlineImage = headlineImage;
        this.incidentSelector = incidentSelector;
        this.incidentTitle = incidentTitle;
        this.nextStepButton = nextStepButton;
        this.nextStepButtonTitle = nextStepButtonTitle;
        this.subheadline = subheadline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Needs every listed child under rootView; none is optional, so one missing id fails the whole
     * bind.
     */
    public static FormBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception at the end reports
        // the one that was not found.
        int id = R.id.bottomImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bottomImage);
        if (imageView != null) {
            id = R.id.bottomInfo;
            // A view whose id matches but whose class differs makes the cast throw
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                    rootView, R.id.bottomInfo);
            if (constraintLayout != null) {
                id = R.id.closeImageButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(
                        rootView, R.id.closeImageButton);
                if (imageButton != null) {
                    id = R.id.expandMoreImageButton;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(
                            rootView, R.id.expandMoreImageButton);
                    if (imageButton2 != null) {
                        id = R.id.headerView;
                        // headerView and headerWrapperView are separate lookups, and each must be
                        // present on its own.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(
                                rootView, R.id.headerView);
                        if (constraintLayout2 != null) {
                            id = R.id.headerWrapperView;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(
                                    rootView, R.id.headerWrapperView);
                            if (constraintLayout3 != null) {
                                id = R.id.headline;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.headline);
                                if (textView != null) {
                                    id = R.id.headlineDivider;
                                    // The divider is looked up as a plain View, so any widget type
                                    // with that id is accepted. The variable starts as rootView
                                    // only to be passed in and is then replaced by the lookup
                                    // result, which is what gets null-checked.
                                    View view = rootView;
                                    view = ViewBindings.findChildViewById(view, R.id.headlineDivider);
                                    if (view != null) {
                                        id = R.id.headlineImage;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(
                                                rootView, R.id.headlineImage);
                                        if (imageView2 != null) {
                                            id = R.id.incidentSelector;
                                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(
                                                    rootView, R.id.incidentSelector);
                                            // The spinner is only located here; its adapter and
                                            // selection are left untouched.
                                            if (spinner != null) {
                                                id = R.id.incidentTitle;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(
                                                        rootView, R.id.incidentTitle);
                                                if (textView2 != null) {
                                                    id = R.id.nextStepButton;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout)
                                                            ViewBindings.findChildViewById(rootView, R.id.nextStepButton);
                                                    if (constraintLayout4 != null) {
                                                        id = R.id.nextStepButtonTitle;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(
                                                                rootView, R.id.nextStepButtonTitle);
                                                        if (textView3 != null) {
                                                            id = R.id.subheadline;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(
                                                                    rootView, R.id.subheadline);
                                                            if (textView4 != null) {
                                                                // The root is cast only after all children are
                                                                // found, so a root that is not a ConstraintLayout
                                                                // passes every lookup and then throws
                                                                // ClassCastException here.
                                                                return new FormBinding((ConstraintLayout) rootView, imageView, constraintLayout,
                                                                        imageButton, imageButton2, constraintLayout2, constraintLayout3, textView, view,
                                                                        imageView2, spinner, textView2, constraintLayout4, textView3, textView4
                                                                );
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
            }
        }
        // Example: if every view through headline exists but headlineDivider does not, id is
        // R.id.headlineDivider, and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
