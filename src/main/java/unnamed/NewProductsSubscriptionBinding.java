package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/** Subscription plan offer for a user without a contract (NewProductsSubscriptionNoContracActivity): plan, kWh, fee, period notice, conditions link and subscribe button. */
public final class NewProductsSubscriptionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView planIcon;

    @NonNull
    public final TextView planName;

    @NonNull
    public final TextView planDescription;

    @NonNull
    public final TextView kwhText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final LinearLayout periodFinishContainer;

    @NonNull
    public final TextView periodFinishText;

    @NonNull
    public final TextView conditionsLink;

    @NonNull
    public final Button subscribeButton;

    @NonNull
    public final LinearLayout snackbarContainer;

    private NewProductsSubscriptionBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView backButton, @NonNull ImageView planIcon, @NonNull TextView planName, @NonNull TextView planDescription, @NonNull TextView kwhText, @NonNull TextView feeText, @NonNull LinearLayout periodFinishContainer, @NonNull TextView periodFinishText, @NonNull TextView conditionsLink, @NonNull Button subscribeButton, @NonNull LinearLayout snackbarContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.planIcon = planIcon;
        this.planName = planName;
        this.planDescription = planDescription;
        this.kwhText = kwhText;
        this.feeText = feeText;
        this.periodFinishContainer = periodFinishContainer;
        this.periodFinishText = periodFinishText;
        this.conditionsLink = conditionsLink;
        this.subscribeButton = subscribeButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewProductsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewProductsSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_products_subscription_no_contrac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewProductsSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.new_products_subscription_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_plan_icon;
            ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
            if (planIcon == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_plan_name;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_plan_description;
            TextView planDescription = ViewBindings.findChildViewById(rootView, id);
            if (planDescription == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_kwh_text;
            TextView kwhText = ViewBindings.findChildViewById(rootView, id);
            if (kwhText == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_fee_text;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_period_finish_container;
            LinearLayout periodFinishContainer = ViewBindings.findChildViewById(rootView, id);
            if (periodFinishContainer == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_period_finish_text;
            TextView periodFinishText = ViewBindings.findChildViewById(rootView, id);
            if (periodFinishText == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_conditions_link;
            TextView conditionsLink = ViewBindings.findChildViewById(rootView, id);
            if (conditionsLink == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_subscribe_button;
            Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.new_products_subscription_snackbar_container;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new NewProductsSubscriptionBinding((CoordinatorLayout) rootView, toolbar, backButton, planIcon, planName, planDescription, kwhText, feeText, periodFinishContainer, periodFinishText, conditionsLink, subscribeButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
