package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_payment_method_rebranding: the stored payment card, the links to register, change or delete it, help, and the collective banner.
 */
public final class ActivityPaymentMethodRebrandingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final ImageView paymentMethodImage;
    @NonNull
    public final TextView paymentMethodTitle;
    @NonNull
    public final TextView paymentMethodDescription;
    @NonNull
    public final TextView registerCardLink;
    @NonNull
    public final TextView changeCardButton;
    @NonNull
    public final TextView deleteCardLink;
    @NonNull
    public final TextView firstUnderlinedText;
    @NonNull
    public final TextView secondUnderlinedText;
    @NonNull
    public final TextView noCardHelpView;
    @NonNull
    public final View collectiveBannerDivider;
    @NonNull
    public final LinearLayout collectiveBanner;
    @NonNull
    public final TextView collectiveBannerTitle;
    @NonNull
    public final TextView collectiveBannerDescription;
    @NonNull
    public final LinearLayout viewSnack;

    private ActivityPaymentMethodRebrandingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView helpButton, @NonNull ImageView paymentMethodImage, @NonNull TextView paymentMethodTitle, @NonNull TextView paymentMethodDescription, @NonNull TextView registerCardLink, @NonNull TextView changeCardButton, @NonNull TextView deleteCardLink, @NonNull TextView firstUnderlinedText, @NonNull TextView secondUnderlinedText, @NonNull TextView noCardHelpView, @NonNull View collectiveBannerDivider, @NonNull LinearLayout collectiveBanner, @NonNull TextView collectiveBannerTitle, @NonNull TextView collectiveBannerDescription, @NonNull LinearLayout viewSnack) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.paymentMethodImage = paymentMethodImage;
        this.paymentMethodTitle = paymentMethodTitle;
        this.paymentMethodDescription = paymentMethodDescription;
        this.registerCardLink = registerCardLink;
        this.changeCardButton = changeCardButton;
        this.deleteCardLink = deleteCardLink;
        this.firstUnderlinedText = firstUnderlinedText;
        this.secondUnderlinedText = secondUnderlinedText;
        this.noCardHelpView = noCardHelpView;
        this.collectiveBannerDivider = collectiveBannerDivider;
        this.collectiveBanner = collectiveBanner;
        this.collectiveBannerTitle = collectiveBannerTitle;
        this.collectiveBannerDescription = collectiveBannerDescription;
        this.viewSnack = viewSnack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentMethodRebrandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentMethodRebrandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_method_rebranding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentMethodRebrandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.help_button;
            ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.payment_method_image;
            ImageView paymentMethodImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodImage == null) {
                break missingId;
            }

            id = R.id.payment_method_title;
            TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTitle == null) {
                break missingId;
            }

            id = R.id.payment_method_description;
            TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodDescription == null) {
                break missingId;
            }

            id = R.id.register_card_link;
            TextView registerCardLink = ViewBindings.findChildViewById(rootView, id);
            if (registerCardLink == null) {
                break missingId;
            }

            id = R.id.change_card_button;
            TextView changeCardButton = ViewBindings.findChildViewById(rootView, id);
            if (changeCardButton == null) {
                break missingId;
            }

            id = R.id.delete_card_link;
            TextView deleteCardLink = ViewBindings.findChildViewById(rootView, id);
            if (deleteCardLink == null) {
                break missingId;
            }

            id = R.id.first_underlined_text;
            TextView firstUnderlinedText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnderlinedText == null) {
                break missingId;
            }

            id = R.id.second_underlined_text;
            TextView secondUnderlinedText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnderlinedText == null) {
                break missingId;
            }

            id = R.id.no_card_help_view;
            TextView noCardHelpView = ViewBindings.findChildViewById(rootView, id);
            if (noCardHelpView == null) {
                break missingId;
            }

            id = R.id.collective_banner_divider;
            View collectiveBannerDivider = ViewBindings.findChildViewById(rootView, id);
            if (collectiveBannerDivider == null) {
                break missingId;
            }

            id = R.id.collective_banner;
            LinearLayout collectiveBanner = ViewBindings.findChildViewById(rootView, id);
            if (collectiveBanner == null) {
                break missingId;
            }

            id = R.id.collective_banner_title;
            TextView collectiveBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (collectiveBannerTitle == null) {
                break missingId;
            }

            id = R.id.collective_banner_description;
            TextView collectiveBannerDescription = ViewBindings.findChildViewById(rootView, id);
            if (collectiveBannerDescription == null) {
                break missingId;
            }

            id = R.id.view_snack;
            LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
            if (viewSnack == null) {
                break missingId;
            }

            return new ActivityPaymentMethodRebrandingBinding((LinearLayout) rootView, backButton, helpButton, paymentMethodImage, paymentMethodTitle, paymentMethodDescription, registerCardLink, changeCardButton, deleteCardLink, firstUnderlinedText, secondUnderlinedText, noCardHelpView, collectiveBannerDivider, collectiveBanner, collectiveBannerTitle, collectiveBannerDescription, viewSnack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
