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
 * View binding for the new_products_basic layout: the basic plan, its tag, name and description, and the links to pay, read the conditions or finish.
 */
public final class NewProductsBasicBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final NewProductsHeaderBinding header;

    public final ImageView closeButton;

    public final ProgressBar loadingView;

    public final LinearLayout contentLayout;

    public final ImageView tariffIcon;

    public final TextView tariffTag;

    public final TextView planName;

    public final TextView planDescription;

    public final TextView endDateText;

    public final TextView paymentLink;

    public final TextView conditionsLink;

    public final TextView doneLink;

    public NewProductsBasicBinding(LinearLayout rootView, NewProductsHeaderBinding header, ImageView closeButton, ProgressBar loadingView, LinearLayout contentLayout, ImageView tariffIcon, TextView tariffTag, TextView planName, TextView planDescription, TextView endDateText, TextView paymentLink, TextView conditionsLink, TextView doneLink) {
        this.rootView = rootView;
        this.header = header;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.tariffIcon = tariffIcon;
        this.tariffTag = tariffTag;
        this.planName = planName;
        this.planDescription = planDescription;
        this.endDateText = endDateText;
        this.paymentLink = paymentLink;
        this.conditionsLink = conditionsLink;
        this.doneLink = doneLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewProductsBasicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewProductsBasicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.new_products_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static NewProductsBasicBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            NewProductsHeaderBinding header = NewProductsHeaderBinding.bind(headerView);
            id = com.prinevio.azkarga.R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tariffIcon;
            ImageView tariffIcon = ViewBindings.findChildViewById(rootView, id);
            if (tariffIcon == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tariffTag;
            TextView tariffTag = ViewBindings.findChildViewById(rootView, id);
            if (tariffTag == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.planName;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.planDescription;
            TextView planDescription = ViewBindings.findChildViewById(rootView, id);
            if (planDescription == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.endDateText;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.paymentLink;
            TextView paymentLink = ViewBindings.findChildViewById(rootView, id);
            if (paymentLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.conditionsLink;
            TextView conditionsLink = ViewBindings.findChildViewById(rootView, id);
            if (conditionsLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.doneLink;
            TextView doneLink = ViewBindings.findChildViewById(rootView, id);
            if (doneLink == null) {
                break missingId;
            }
            return new NewProductsBasicBinding((LinearLayout) rootView, header, closeButton, loadingView, contentLayout, tariffIcon, tariffTag, planName, planDescription, endDateText, paymentLink, conditionsLink, doneLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
