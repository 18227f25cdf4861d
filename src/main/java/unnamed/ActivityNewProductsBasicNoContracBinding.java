package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/** Basic plan offer for a user without a contract (NewProductsBasicNoContracActivity): plan, cancelled notice, conditions and close links, primary and dismiss buttons. */
public final class ActivityNewProductsBasicNoContracBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View bannerAnchor;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final ImageView planImage;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final TextView planDescription;

    @NonNull
    public final LinearLayout cancelledContainer;

    @NonNull
    public final TextView cancelledLabel;

    @NonNull
    public final TextView conditionsLink;

    @NonNull
    public final TextView closeLink;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final CoordinatorLayout rootContainer;

    private ActivityNewProductsBasicNoContracBinding(@NonNull CoordinatorLayout rootView, @NonNull View bannerAnchor, @NonNull ImageView dismissButton, @NonNull ImageView planImage, @NonNull TextView planTitle, @NonNull TextView planDescription, @NonNull LinearLayout cancelledContainer, @NonNull TextView cancelledLabel, @NonNull TextView conditionsLink, @NonNull TextView closeLink, @NonNull Button primaryButton, @NonNull CoordinatorLayout rootContainer) {
        this.rootView = rootView;
        this.bannerAnchor = bannerAnchor;
        this.dismissButton = dismissButton;
        this.planImage = planImage;
        this.planTitle = planTitle;
        this.planDescription = planDescription;
        this.cancelledContainer = cancelledContainer;
        this.cancelledLabel = cancelledLabel;
        this.conditionsLink = conditionsLink;
        this.closeLink = closeLink;
        this.primaryButton = primaryButton;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewProductsBasicNoContracBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewProductsBasicNoContracBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_products_basic_no_contrac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewProductsBasicNoContracBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.new_products_basic_banner_anchor;
            View bannerAnchor = ViewBindings.findChildViewById(rootView, id);
            if (bannerAnchor == null) {
                break missingId;
            }

            id = R.id.new_products_basic_dismiss_button;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.new_products_basic_plan_image;
            ImageView planImage = ViewBindings.findChildViewById(rootView, id);
            if (planImage == null) {
                break missingId;
            }

            id = R.id.new_products_basic_plan_title;
            TextView planTitle = ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) {
                break missingId;
            }

            id = R.id.new_products_basic_plan_description;
            TextView planDescription = ViewBindings.findChildViewById(rootView, id);
            if (planDescription == null) {
                break missingId;
            }

            id = R.id.new_products_basic_cancelled_container;
            LinearLayout cancelledContainer = ViewBindings.findChildViewById(rootView, id);
            if (cancelledContainer == null) {
                break missingId;
            }

            id = R.id.new_products_basic_cancelled_label;
            TextView cancelledLabel = ViewBindings.findChildViewById(rootView, id);
            if (cancelledLabel == null) {
                break missingId;
            }

            id = R.id.new_products_basic_conditions_link;
            TextView conditionsLink = ViewBindings.findChildViewById(rootView, id);
            if (conditionsLink == null) {
                break missingId;
            }

            id = R.id.new_products_basic_close_link;
            TextView closeLink = ViewBindings.findChildViewById(rootView, id);
            if (closeLink == null) {
                break missingId;
            }

            id = R.id.new_products_basic_primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            return new ActivityNewProductsBasicNoContracBinding((CoordinatorLayout) rootView, bannerAnchor, dismissButton, planImage, planTitle, planDescription, cancelledContainer, cancelledLabel, conditionsLink, closeLink, primaryButton, (CoordinatorLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
