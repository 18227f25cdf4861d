/*
 * Holds typed references to the views of a detail layout: two images, five text views, three inner
 * constraint layouts and a button. bind checks the eleven required children in a fixed order,
 * stops at the first one that is missing and throws with its resource name; it builds the binding
 * only when all of them are present. The root view is stored twice, as root and as layoutD, so
 * both fields refer to the same ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
    public final Button actionButton;

    public final ImageView imageB;

    public final ImageView imageView;

    public final ConstraintLayout layoutA;

    public final ConstraintLayout layoutB;

    public final ConstraintLayout layoutC;

    public final ConstraintLayout layoutD;

    /**
     * Same object as layoutD.
     */
    public final ConstraintLayout root;

    public final TextView textA;

    public final TextView textB;

    public final TextView textC;

    public final TextView textD;

    public final TextView textE;

    public DetailBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout layoutA, TextView textA, TextView textB, TextView textC, ConstraintLayout layoutB, ImageView imageB, ConstraintLayout layoutC, TextView textD, Button actionButton, TextView textE, ConstraintLayout layoutD) {
        this.root = root;
        this.imageView = imageView;
        this.layoutA = layoutA;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.layoutB = layoutB;
        this.imageB = imageB;
        this.layoutC = layoutC;
        this.textD = textD;
        this.actionButton = actionButton;
        this.textE = textE;
        this.layoutD = layoutD;
    }

    /**
     * Lookups run from the outermost check inward, and the first null leaves id pointing at that
     * view. Example: if imageView, layoutA, textA and textB are found but textC is not, id is
     * R.id.textC and the exception names textC's resource. Any view whose lookup comes after the
     * failing one is never searched.
     */
    public static DetailBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Breaking out of this block by not returning is the only way to reach the exception
        // below.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                id = R.id.layoutA;
                ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, R.id.layoutA);
                if (layoutA != null) {
                    id = R.id.textA;
                    TextView textA = ViewBindings.findChildViewById(rootView, R.id.textA);
                    if (textA != null) {
                        id = R.id.textB;
                        TextView textB = ViewBindings.findChildViewById(rootView, R.id.textB);
                        if (textB != null) {
                            id = R.id.textC;
                            TextView textC = ViewBindings.findChildViewById(rootView, R.id.textC);
                            if (textC != null) {
                                id = R.id.layoutB;
                                ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, R.id.layoutB);
                                if (layoutB != null) {
                                    id = R.id.imageB;
                                    ImageView imageB = ViewBindings.findChildViewById(rootView, R.id.imageB);
                                    if (imageB != null) {
                                        id = R.id.layoutC;
                                        ConstraintLayout layoutC = ViewBindings.findChildViewById(rootView, R.id.layoutC);
                                        if (layoutC != null) {
                                            id = R.id.textD;
                                            TextView textD = ViewBindings.findChildViewById(rootView, R.id.textD);
                                            if (textD != null) {
                                                id = R.id.actionButton;
                                                Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
                                                if (actionButton != null) {
                                                    id = R.id.textE;
                                                    TextView textE = ViewBindings.findChildViewById(rootView, R.id.textE);
                                                    if (textE != null) {
                                                        // The root view also serves as the last layout.
                                                        ConstraintLayout layoutD = (ConstraintLayout) rootView;
                                                        // Arguments follow the constructor's order; the cast
                                                        // root fills both the first and the last slot.
                                                        return new DetailBinding(layoutD, imageView, layoutA, textA, textB, textC, layoutB, imageB, layoutC, textD, actionButton, textE, layoutD);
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
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view as layoutD.
        return root;
    }
}
