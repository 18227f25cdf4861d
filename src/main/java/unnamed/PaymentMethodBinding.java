package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/** The payment method screen (activity_payment_method, PaymentMethodActivity). */
public final class PaymentMethodBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final PaymentMethodToolbarBinding toolbar;

    @NonNull
    public final TextView paymentMethodTitle;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardAlias;

    @NonNull
    public final Button changeCardButton;

    @NonNull
    public final Button deleteCardButton;

    @NonNull
    public final Button addCardButton;

    @NonNull
    public final LinearLayout snackbarContainer;

    private PaymentMethodBinding(@NonNull CoordinatorLayout rootView, @NonNull PaymentMethodToolbarBinding toolbar, @NonNull TextView paymentMethodTitle, @NonNull ImageView cardIcon, @NonNull TextView cardAlias, @NonNull Button changeCardButton, @NonNull Button deleteCardButton, @NonNull Button addCardButton, @NonNull LinearLayout snackbarContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.paymentMethodTitle = paymentMethodTitle;
        this.cardIcon = cardIcon;
        this.cardAlias = cardAlias;
        this.changeCardButton = changeCardButton;
        this.deleteCardButton = deleteCardButton;
        this.addCardButton = addCardButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payment_method_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PaymentMethodToolbarBinding toolbarBinding = PaymentMethodToolbarBinding.bind(toolbar);

            id = R.id.payment_method_title;
            TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTitle == null) {
                break missingId;
            }

            id = R.id.payment_method_card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.payment_method_card_alias;
            TextView cardAlias = ViewBindings.findChildViewById(rootView, id);
            if (cardAlias == null) {
                break missingId;
            }

            id = R.id.payment_method_change_card;
            Button changeCardButton = ViewBindings.findChildViewById(rootView, id);
            if (changeCardButton == null) {
                break missingId;
            }

            id = R.id.payment_method_delete_card;
            Button deleteCardButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteCardButton == null) {
                break missingId;
            }

            id = R.id.payment_method_add_card;
            Button addCardButton = ViewBindings.findChildViewById(rootView, id);
            if (addCardButton == null) {
                break missingId;
            }

            id = R.id.payment_method_snackbar_container;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new PaymentMethodBinding((CoordinatorLayout) rootView, toolbarBinding, paymentMethodTitle, cardIcon, cardAlias, changeCardButton, deleteCardButton, addCardButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
