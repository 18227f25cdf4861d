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
 * View binding of fragment_payment_method_rebranding: the stored payment card, the links to add, change or replace it, help, and the collective banner.
 */
public final class PaymentMethodRebrandingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView needHelpButton;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final TextView cardDescriptionText;
    @NonNull
    public final TextView addCardText;
    @NonNull
    public final TextView changeCardText;
    @NonNull
    public final TextView replaceCardButton;
    @NonNull
    public final TextView primaryLinkText;
    @NonNull
    public final TextView secondaryLinkText;
    @NonNull
    public final TextView noCardHelpButton;
    @NonNull
    public final LinearLayout collectiveBanner;
    @NonNull
    public final TextView collectiveTitleText;
    @NonNull
    public final TextView collectiveDescriptionText;
    @NonNull
    public final LinearLayout collectiveDetails;

    private PaymentMethodRebrandingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView needHelpButton, @NonNull ImageView cardIcon, @NonNull TextView cardTitleText, @NonNull TextView cardDescriptionText, @NonNull TextView addCardText, @NonNull TextView changeCardText, @NonNull TextView replaceCardButton, @NonNull TextView primaryLinkText, @NonNull TextView secondaryLinkText, @NonNull TextView noCardHelpButton, @NonNull LinearLayout collectiveBanner, @NonNull TextView collectiveTitleText, @NonNull TextView collectiveDescriptionText, @NonNull LinearLayout collectiveDetails) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.needHelpButton = needHelpButton;
        this.cardIcon = cardIcon;
        this.cardTitleText = cardTitleText;
        this.cardDescriptionText = cardDescriptionText;
        this.addCardText = addCardText;
        this.changeCardText = changeCardText;
        this.replaceCardButton = replaceCardButton;
        this.primaryLinkText = primaryLinkText;
        this.secondaryLinkText = secondaryLinkText;
        this.noCardHelpButton = noCardHelpButton;
        this.collectiveBanner = collectiveBanner;
        this.collectiveTitleText = collectiveTitleText;
        this.collectiveDescriptionText = collectiveDescriptionText;
        this.collectiveDetails = collectiveDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodRebrandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodRebrandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_method_rebranding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentMethodRebrandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.need_help_button;
            ImageView needHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (needHelpButton == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_title_text;
            TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleText == null) {
                break missingId;
            }

            id = R.id.card_description_text;
            TextView cardDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (cardDescriptionText == null) {
                break missingId;
            }

            id = R.id.add_card_text;
            TextView addCardText = ViewBindings.findChildViewById(rootView, id);
            if (addCardText == null) {
                break missingId;
            }

            id = R.id.change_card_text;
            TextView changeCardText = ViewBindings.findChildViewById(rootView, id);
            if (changeCardText == null) {
                break missingId;
            }

            id = R.id.replace_card_button;
            TextView replaceCardButton = ViewBindings.findChildViewById(rootView, id);
            if (replaceCardButton == null) {
                break missingId;
            }

            id = R.id.primary_link_text;
            TextView primaryLinkText = ViewBindings.findChildViewById(rootView, id);
            if (primaryLinkText == null) {
                break missingId;
            }

            id = R.id.secondary_link_text;
            TextView secondaryLinkText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLinkText == null) {
                break missingId;
            }

            id = R.id.no_card_help_button;
            TextView noCardHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (noCardHelpButton == null) {
                break missingId;
            }

            id = R.id.collective_banner;
            LinearLayout collectiveBanner = ViewBindings.findChildViewById(rootView, id);
            if (collectiveBanner == null) {
                break missingId;
            }

            id = R.id.collective_title_text;
            TextView collectiveTitleText = ViewBindings.findChildViewById(rootView, id);
            if (collectiveTitleText == null) {
                break missingId;
            }

            id = R.id.collective_description_text;
            TextView collectiveDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (collectiveDescriptionText == null) {
                break missingId;
            }

            id = R.id.collective_details;
            LinearLayout collectiveDetails = ViewBindings.findChildViewById(rootView, id);
            if (collectiveDetails == null) {
                break missingId;
            }

            return new PaymentMethodRebrandingBinding((LinearLayout) rootView, backButton, needHelpButton, cardIcon, cardTitleText, cardDescriptionText, addCardText, changeCardText, replaceCardButton, primaryLinkText, secondaryLinkText, noCardHelpButton, collectiveBanner, collectiveTitleText, collectiveDescriptionText, collectiveDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
