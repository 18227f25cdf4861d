/*
 * View binding for a result dialog layout with a login-style form, status texts, an animation, a
 * progress bar and a snackbar holder. inflate inflates the layout detached, adds it to the parent
 * only when asked, then calls bind. bind looks up twenty child views by id in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import es.prinevio.recargaverde.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public final class ResultDialogBinding implements ViewBinding {
    /**
     * The layout's root view, cast from the view passed to bind.
     */
    public final ConstraintLayout root;

    public final Button firstButton;
    public final Button secondButton;
    public final TextView titleText;
    public final LinearLayout buttonBar;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    /**
     * Bound to the view with id loginLayout.
     */
    public final ConstraintLayout formLayout;
    public final ImageView logoImage;
    public final ImageView closeImage;
    public final LottieAnimationView animationView;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView errorText;
    /**
     * Bound to the view with id bottomContainer.
     */
    public final LinearLayout contentLayout;
    /**
     * Holds snackbarContainer. Both are looked up from the root like every other view, not from
     * inside each other.
     */
    public final CoordinatorLayout coordinatorLayout;
    /**
     * The empty container in coordinatorLayout that messages attach to.
     */
    public final LinearLayout snackbarContainer;

    /**
     * Takes 21 positional arguments, the root first and then the twenty looked-up views in bind's
     * lookup order. Reordering either list would silently put views into the wrong fields when the
     * types match, for example the three TextView parameters.
     */
    public ResultDialogBinding(ConstraintLayout root, Button itemButton1, Button itemButton2, TextView itemTextView1, LinearLayout itemLinearLayout1, AppCompatEditText itemEditText1, AppCompatEditText itemEditText2, ConstraintLayout itemContentFormLayout, ImageView itemImage1, ImageView itemImage2, LottieAnimationView itemLottieAnimationView1, TextInputLayout itemTextInputLayout1, TextInputLayout itemTextInputLayout2, ProgressBar itemProgressBar1, ImageView itemImage3, TextView itemTextView2, TextView itemTextView3, TextView itemTextView4, LinearLayout itemRateLinearLayout1, CoordinatorLayout snackbarHolderCoordinator, LinearLayout itemSnackbarContainer) {
        this.root = root;

        this.firstButton = itemButton1;
        this.secondButton = itemButton2;
        this.titleText = itemTextView1;
        this.buttonBar = itemLinearLayout1;
        this.emailInput = itemEditText1;
        this.passwordInput = itemEditText2;
        this.formLayout = itemContentFormLayout;
        this.logoImage = itemImage1;
        this.closeImage = itemImage2;
        this.animationView = itemLottieAnimationView1;
        this.emailLayout = itemTextInputLayout1;
        this.passwordLayout = itemTextInputLayout2;
        this.progressBar = itemProgressBar1;
        this.iconImage = itemImage3;
        this.messageText = itemTextView2;
        this.subtitleText = itemTextView3;
        this.errorText = itemTextView4;
        this.contentLayout = itemRateLinearLayout1;
        this.coordinatorLayout = snackbarHolderCoordinator;
        this.snackbarContainer = itemSnackbarContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ResultDialogBinding inflate(LayoutInflater inflater) {
        // Produces a detached root. The caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ResultDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. A non-null parent only provides layout parameters.
        View root = inflater.inflate(R.layout.result_dialog, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Otherwise this call throws.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. If several views are missing, only the first in this
     * lookup order is reported, so fixing one may reveal the next on the following run.
     */
    public static ResultDialogBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Each failed lookup breaks out of this block, which skips the return and leaves id
        // holding the missing view's id.
        missingId:
        {
            id = R.id.firstButton;
            Button itemButton1 = ViewBindings.findChildViewById(rootView, id);
            if (itemButton1 == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button itemButton2 = ViewBindings.findChildViewById(rootView, id);
            if (itemButton2 == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView itemTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView1 == null) {
                break missingId;
            }

            id = R.id.buttonBar;
            LinearLayout itemLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLinearLayout1 == null) {
                break missingId;
            }

            // The edit text and the text input layout for email are looked up separately and
            // stored in separate fields.
            id = R.id.emailInput;
            AppCompatEditText itemEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (itemEditText1 == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            AppCompatEditText itemEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (itemEditText2 == null) {
                break missingId;
            }

            // The view with id loginLayout becomes formLayout.
            id = R.id.loginLayout;
            ConstraintLayout itemContentFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContentFormLayout == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
            if (itemImage1 == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
            if (itemImage2 == null) {
                break missingId;
            }

            id = R.id.animationView;
            // A third-party animation view, found the same way as the platform widgets.
            LottieAnimationView itemLottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
            if (itemLottieAnimationView1 == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            TextInputLayout itemTextInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextInputLayout1 == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout itemTextInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextInputLayout2 == null) {
                break missingId;
            }

            // Every view here is required, including the progress bar. A layout variant without
            // one fails binding.
            id = R.id.progressBar;
            ProgressBar itemProgressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressBar1 == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView itemImage3 = ViewBindings.findChildViewById(rootView, id);
            if (itemImage3 == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView itemTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView2 == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView itemTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView3 == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView itemTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView4 == null) {
                break missingId;
            }

            // The view with id bottomContainer is passed as itemRateLinearLayout1 and ends up in
            // contentLayout.
            id = R.id.bottomContainer;
            LinearLayout itemRateLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (itemRateLinearLayout1 == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout snackbarHolderCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (snackbarHolderCoordinator == null) {
                break missingId;
            }

            // The last lookup. Its success is the only path to the return below.
            id = R.id.snackbarContainer;
            LinearLayout itemSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemSnackbarContainer == null) {
                break missingId;
            }

            // All twenty lookups succeeded. Argument order must match the constructor's parameter
            // list.
            return new ResultDialogBinding((ConstraintLayout) rootView, itemButton1, itemButton2, itemTextView1, itemLinearLayout1, itemEditText1, itemEditText2, itemContentFormLayout, itemImage1, itemImage2, itemLottieAnimationView1, itemTextInputLayout1, itemTextInputLayout2, itemProgressBar1, itemImage3, itemTextView2, itemTextView3, itemTextView4, itemRateLinearLayout1, snackbarHolderCoordinator, itemSnackbarContainer);
        }
        // Reports the id of the failed lookup by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
