package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the new_products_header layout: title, back, close and cancel of the plan screens, and their loading view.
 */
public final class NewProductsHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backButton;

    public final TextView titleText;

    public final ImageView closeButton;

    public final TextView cancelButton;

    public final ProgressBar headerLoadingView;

    public NewProductsHeaderBinding(LinearLayout rootView, ImageView backButton, TextView titleText, ImageView closeButton, TextView cancelButton, ProgressBar headerLoadingView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.headerLoadingView = headerLoadingView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewProductsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewProductsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.new_products_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static NewProductsHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.headerLoadingView;
            ProgressBar headerLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (headerLoadingView == null) {
                break missingId;
            }
            return new NewProductsHeaderBinding((LinearLayout) rootView, backButton, titleText, closeButton, cancelButton, headerLoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
