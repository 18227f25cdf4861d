/*
 * Binds the stepper_summary layout to typed fields for its root and seven child views. inflate
 * creates the view tree and optionally adds it to a parent, then defers to bind. bind looks up
 * each child in a fixed order and stops at the first one missing, throwing an exception that names
 * that view's resource. The root itself must be a ConstraintLayout and is stored twice, as
 * rootView and as container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prinevio.compose.components.cardsnumbers.CardsNumbersBridgeComposeView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardsNumbersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final Guideline guideline;
    public final ImageView icon;
    public final Button pillButton;
    public final ConstraintLayout reportInfo;
    public final TextView reportSuccessfulTitle;
    public final TextView secondary;
    public final CardsNumbersBridgeComposeView stepperSummaryMainTitle;

    /**
     * Takes views that are already resolved; when built by bind, rootView and constraintLayout are
     * the same object.
     */
    public CardsNumbersBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, Guideline guideline, ImageView icon, Button pillButton, ConstraintLayout reportInfo, TextView reportSuccessfulTitle, TextView secondary, CardsNumbersBridgeComposeView stepperSummaryMainTitle) {
        this.rootView = rootView;
        this.container = constraintLayout;
        this.guideline = guideline;
        this.icon = icon;
        this.pillButton = pillButton;
        this.reportInfo = reportInfo;
        this.reportSuccessfulTitle = reportSuccessfulTitle;
        this.secondary = secondary;
        this.stepperSummaryMainTitle = stepperSummaryMainTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the new view is left unattached.
     */
    public static CardsNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardsNumbersBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, then added by hand; with attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.stepper_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardsNumbersBinding bind(View rootView) {
        // The root view doubles as the container field; a root of any other type throws
        // ClassCastException here, before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is set before each lookup so that, when the chain stops, it names the first missing
        // view; for example, if guideline and icon exist but pillButton does not, id holds
        // R.id.pillButton.
        int id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (imageView != null) {
                id = R.id.pillButton;
                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.pillButton);
                if (button != null) {
                    id = R.id.reportInfo;
                    // Each lookup casts to the expected class, so a view with the right id but a
                    // different type throws ClassCastException rather than the missing-view
                    // exception.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(
                            rootView, R.id.reportInfo);
                    if (constraintLayout2 != null) {
                        id = R.id.reportSuccessfulTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.reportSuccessfulTitle);
                        if (textView != null) {
                            id = R.id.secondary;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary);
                            if (textView2 != null) {
                                id = R.id.stepper_summary_main_title;
                                // The last required view is a compose bridge view; it is looked up
                                // and null-checked the same way as the plain widgets.
                                CardsNumbersBridgeComposeView cardsNumbersBridgeComposeView = (
                                        CardsNumbersBridgeComposeView) ViewBindings.findChildViewById(
                                        rootView, R.id.stepper_summary_main_title);
                                if (cardsNumbersBridgeComposeView != null) {
                                    return new CardsNumbersBinding((ConstraintLayout) rootView, constraintLayout, guideline,
                                            imageView, button, constraintLayout2, textView, textView2, cardsNumbersBridgeComposeView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
