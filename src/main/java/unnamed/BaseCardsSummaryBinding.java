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

import com.prinevio.compose.components.cardminicompose.CardMiniBridgeComposeView;
import com.prinevio.compose.components.cardsnumbers.CardsNumbersBridgeComposeView;

/**
 * View binding of base_cards_summary: the charging summary screen, with its header, the charging spot and info cards, the benefits block and banner, the invoice and charging curve links.
 */
public final class BaseCardsSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout summaryContainer;
    @NonNull
    public final TextView societyText;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final LinearLayout statusTag;
    @NonNull
    public final TextView statusTagText;
    @NonNull
    public final LinearLayout summaryContent;
    @NonNull
    public final CardsNumbersBridgeComposeView chargingSpotCard;
    @NonNull
    public final CardMiniBridgeComposeView durationCard;
    @NonNull
    public final CardMiniBridgeComposeView anchorTimeCard;
    @NonNull
    public final CardMiniBridgeComposeView co2Card;
    @NonNull
    public final TextView downloadInvoiceText;
    @NonNull
    public final LinearLayout chargingCurveContainer;
    @NonNull
    public final TextView chargingCurveButton;
    @NonNull
    public final LinearLayout benefitsSection;
    @NonNull
    public final LinearLayout benefitsBlock;
    @NonNull
    public final ImageView benefitsBackground;
    @NonNull
    public final TextView benefitsTitle;
    @NonNull
    public final TextView benefitsHeadline;
    @NonNull
    public final TextView benefitsDescription;
    @NonNull
    public final TextView benefitsDetail;
    @NonNull
    public final TextView benefitsBalance;
    @NonNull
    public final TextView youthBonusLink;
    @NonNull
    public final TextView benefitsButton;
    @NonNull
    public final TextView readMoreText;
    @NonNull
    public final SummaryBenefitsBannerBinding benefitsBanner;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final LinearLayout viewSnack;

    private BaseCardsSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout summaryContainer, @NonNull TextView societyText, @NonNull TextView headerTitle, @NonNull TextView headerSubtitle, @NonNull LinearLayout statusTag, @NonNull TextView statusTagText, @NonNull LinearLayout summaryContent, @NonNull CardsNumbersBridgeComposeView chargingSpotCard, @NonNull CardMiniBridgeComposeView durationCard, @NonNull CardMiniBridgeComposeView anchorTimeCard, @NonNull CardMiniBridgeComposeView co2Card, @NonNull TextView downloadInvoiceText, @NonNull LinearLayout chargingCurveContainer, @NonNull TextView chargingCurveButton, @NonNull LinearLayout benefitsSection, @NonNull LinearLayout benefitsBlock, @NonNull ImageView benefitsBackground, @NonNull TextView benefitsTitle, @NonNull TextView benefitsHeadline, @NonNull TextView benefitsDescription, @NonNull TextView benefitsDetail, @NonNull TextView benefitsBalance, @NonNull TextView youthBonusLink, @NonNull TextView benefitsButton, @NonNull TextView readMoreText, @NonNull SummaryBenefitsBannerBinding benefitsBanner, @NonNull TextView finishText, @NonNull LinearLayout viewSnack) {
        this.rootView = rootView;
        this.summaryContainer = summaryContainer;
        this.societyText = societyText;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.statusTag = statusTag;
        this.statusTagText = statusTagText;
        this.summaryContent = summaryContent;
        this.chargingSpotCard = chargingSpotCard;
        this.durationCard = durationCard;
        this.anchorTimeCard = anchorTimeCard;
        this.co2Card = co2Card;
        this.downloadInvoiceText = downloadInvoiceText;
        this.chargingCurveContainer = chargingCurveContainer;
        this.chargingCurveButton = chargingCurveButton;
        this.benefitsSection = benefitsSection;
        this.benefitsBlock = benefitsBlock;
        this.benefitsBackground = benefitsBackground;
        this.benefitsTitle = benefitsTitle;
        this.benefitsHeadline = benefitsHeadline;
        this.benefitsDescription = benefitsDescription;
        this.benefitsDetail = benefitsDetail;
        this.benefitsBalance = benefitsBalance;
        this.youthBonusLink = youthBonusLink;
        this.benefitsButton = benefitsButton;
        this.readMoreText = readMoreText;
        this.benefitsBanner = benefitsBanner;
        this.finishText = finishText;
        this.viewSnack = viewSnack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCardsSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_cards_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCardsSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.summary_container;
            LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }
            id = R.id.society_text;
            TextView societyText = ViewBindings.findChildViewById(rootView, id);
            if (societyText == null) {
                break missingId;
            }
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.header_subtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }
            id = R.id.status_tag;
            LinearLayout statusTag = ViewBindings.findChildViewById(rootView, id);
            if (statusTag == null) {
                break missingId;
            }
            id = R.id.status_tag_text;
            TextView statusTagText = ViewBindings.findChildViewById(rootView, id);
            if (statusTagText == null) {
                break missingId;
            }
            id = R.id.summary_content;
            LinearLayout summaryContent = ViewBindings.findChildViewById(rootView, id);
            if (summaryContent == null) {
                break missingId;
            }
            id = R.id.charging_spot_card;
            CardsNumbersBridgeComposeView chargingSpotCard = ViewBindings.findChildViewById(rootView, id);
            if (chargingSpotCard == null) {
                break missingId;
            }
            id = R.id.duration_card;
            CardMiniBridgeComposeView durationCard = ViewBindings.findChildViewById(rootView, id);
            if (durationCard == null) {
                break missingId;
            }
            id = R.id.anchor_time_card;
            CardMiniBridgeComposeView anchorTimeCard = ViewBindings.findChildViewById(rootView, id);
            if (anchorTimeCard == null) {
                break missingId;
            }
            id = R.id.co2_card;
            CardMiniBridgeComposeView co2Card = ViewBindings.findChildViewById(rootView, id);
            if (co2Card == null) {
                break missingId;
            }
            id = R.id.download_invoice_text;
            TextView downloadInvoiceText = ViewBindings.findChildViewById(rootView, id);
            if (downloadInvoiceText == null) {
                break missingId;
            }
            id = R.id.charging_curve_container;
            LinearLayout chargingCurveContainer = ViewBindings.findChildViewById(rootView, id);
            if (chargingCurveContainer == null) {
                break missingId;
            }
            id = R.id.charging_curve_button;
            TextView chargingCurveButton = ViewBindings.findChildViewById(rootView, id);
            if (chargingCurveButton == null) {
                break missingId;
            }
            id = R.id.benefits_section;
            LinearLayout benefitsSection = ViewBindings.findChildViewById(rootView, id);
            if (benefitsSection == null) {
                break missingId;
            }
            id = R.id.benefits_block;
            LinearLayout benefitsBlock = ViewBindings.findChildViewById(rootView, id);
            if (benefitsBlock == null) {
                break missingId;
            }
            id = R.id.benefits_background;
            ImageView benefitsBackground = ViewBindings.findChildViewById(rootView, id);
            if (benefitsBackground == null) {
                break missingId;
            }
            id = R.id.benefits_title;
            TextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (benefitsTitle == null) {
                break missingId;
            }
            id = R.id.benefits_headline;
            TextView benefitsHeadline = ViewBindings.findChildViewById(rootView, id);
            if (benefitsHeadline == null) {
                break missingId;
            }
            id = R.id.benefits_description;
            TextView benefitsDescription = ViewBindings.findChildViewById(rootView, id);
            if (benefitsDescription == null) {
                break missingId;
            }
            id = R.id.benefits_detail;
            TextView benefitsDetail = ViewBindings.findChildViewById(rootView, id);
            if (benefitsDetail == null) {
                break missingId;
            }
            id = R.id.benefits_balance;
            TextView benefitsBalance = ViewBindings.findChildViewById(rootView, id);
            if (benefitsBalance == null) {
                break missingId;
            }
            id = R.id.youth_bonus_link;
            TextView youthBonusLink = ViewBindings.findChildViewById(rootView, id);
            if (youthBonusLink == null) {
                break missingId;
            }
            id = R.id.benefits_button;
            TextView benefitsButton = ViewBindings.findChildViewById(rootView, id);
            if (benefitsButton == null) {
                break missingId;
            }
            id = R.id.read_more_text;
            TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
            if (readMoreText == null) {
                break missingId;
            }
            id = R.id.benefits_banner;
            View benefitsBannerView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsBannerView == null) {
                break missingId;
            }
            SummaryBenefitsBannerBinding benefitsBanner = SummaryBenefitsBannerBinding.bind(benefitsBannerView);
            id = R.id.finish_text;
            TextView finishText = ViewBindings.findChildViewById(rootView, id);
            if (finishText == null) {
                break missingId;
            }
            id = R.id.view_snack;
            LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
            if (viewSnack == null) {
                break missingId;
            }
            return new BaseCardsSummaryBinding((LinearLayout) rootView, summaryContainer, societyText, headerTitle, headerSubtitle, statusTag, statusTagText, summaryContent, chargingSpotCard, durationCard, anchorTimeCard, co2Card, downloadInvoiceText, chargingCurveContainer, chargingCurveButton, benefitsSection, benefitsBlock, benefitsBackground, benefitsTitle, benefitsHeadline, benefitsDescription, benefitsDetail, benefitsBalance, youthBonusLink, benefitsButton, readMoreText, benefitsBanner, finishText, viewSnack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
