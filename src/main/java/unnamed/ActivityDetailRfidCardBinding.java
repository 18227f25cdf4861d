package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.prinevio.recargaverde.R;

/**
 * Data binding of the RFID card detail (activity_detail_rfid_activity); ScreenContentBinding
 * fills it. The layout has no variables, so no field change or variable is handled.
 */
public abstract class ActivityDetailRfidCardBinding extends ViewDataBinding {
    public final ConstraintLayout lostCardLayout;
    public final ConstraintLayout stolenCardLayout;
    public final ConstraintLayout cardContainer;
    public final ConstraintLayout cardDataLayout;
    public final ConstraintLayout cardStatusLayout;
    public final ConstraintLayout blockCardLayout;
    public final View statusDivider;
    public final DashboardItemBinding includedHeader;
    public final ImageView ivLostCardArrow;
    public final ImageView ivCard;
    public final ImageView ivStolenCardArrow;
    public final LinearLayout lostCardTexts;
    public final LinearLayout stolenCardTexts;
    public final ScrollView scrollView;
    public final View blockDivider;
    public final Switch switchBlockCard;
    public final TextView tvLostCardDescription;
    public final TextView tvLostCardTitle;
    public final TextView tvCardStatus;
    public final TextView tvCardStatusTitle;
    public final TextView tvStolenCardDescription;
    public final TextView tvStolenCardTitle;
    public final TextView tvBlockCardDescription;
    public final TextView tvCardTitle;
    public final ConstraintLayout cardDetailLayout;
    public final TextView tvCodeValue;
    public final TextView tvStateValue;
    public final TextView tvIdValue;
    public final TextView tvCodeLabel;
    public final TextView tvStateLabel;
    public final TextView tvIdLabel;
    public final TextView tvCardNumber;
    public final TextView tvBlockCardTitle;
    public final View actionsDivider;
    public final LinearLayout viewSnack;

    public ActivityDetailRfidCardBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout lostCardLayout, ConstraintLayout stolenCardLayout, ConstraintLayout cardContainer,
            ConstraintLayout cardDataLayout, ConstraintLayout cardStatusLayout, ConstraintLayout blockCardLayout,
            View statusDivider, DashboardItemBinding includedHeader, ImageView ivLostCardArrow, ImageView ivCard,
            ImageView ivStolenCardArrow, LinearLayout lostCardTexts, LinearLayout stolenCardTexts,
            ScrollView scrollView, View blockDivider, Switch switchBlockCard, TextView tvLostCardDescription,
            TextView tvLostCardTitle, TextView tvCardStatus, TextView tvCardStatusTitle,
            TextView tvStolenCardDescription, TextView tvStolenCardTitle, TextView tvBlockCardDescription,
            TextView tvCardTitle, ConstraintLayout cardDetailLayout, TextView tvCodeValue, TextView tvStateValue,
            TextView tvIdValue, TextView tvCodeLabel, TextView tvStateLabel, TextView tvIdLabel,
            TextView tvCardNumber, TextView tvBlockCardTitle, View actionsDivider, LinearLayout viewSnack) {
        super(bindingComponent, root, localFieldCount);
        this.lostCardLayout = lostCardLayout;
        this.stolenCardLayout = stolenCardLayout;
        this.cardContainer = cardContainer;
        this.cardDataLayout = cardDataLayout;
        this.cardStatusLayout = cardStatusLayout;
        this.blockCardLayout = blockCardLayout;
        this.statusDivider = statusDivider;
        this.includedHeader = includedHeader;
        this.ivLostCardArrow = ivLostCardArrow;
        this.ivCard = ivCard;
        this.ivStolenCardArrow = ivStolenCardArrow;
        this.lostCardTexts = lostCardTexts;
        this.stolenCardTexts = stolenCardTexts;
        this.scrollView = scrollView;
        this.blockDivider = blockDivider;
        this.switchBlockCard = switchBlockCard;
        this.tvLostCardDescription = tvLostCardDescription;
        this.tvLostCardTitle = tvLostCardTitle;
        this.tvCardStatus = tvCardStatus;
        this.tvCardStatusTitle = tvCardStatusTitle;
        this.tvStolenCardDescription = tvStolenCardDescription;
        this.tvStolenCardTitle = tvStolenCardTitle;
        this.tvBlockCardDescription = tvBlockCardDescription;
        this.tvCardTitle = tvCardTitle;
        this.cardDetailLayout = cardDetailLayout;
        this.tvCodeValue = tvCodeValue;
        this.tvStateValue = tvStateValue;
        this.tvIdValue = tvIdValue;
        this.tvCodeLabel = tvCodeLabel;
        this.tvStateLabel = tvStateLabel;
        this.tvIdLabel = tvIdLabel;
        this.tvCardNumber = tvCardNumber;
        this.tvBlockCardTitle = tvBlockCardTitle;
        this.actionsDivider = actionsDivider;
        this.viewSnack = viewSnack;
    }

    public static ActivityDetailRfidCardBinding inflate(LayoutInflater inflater) {
        return new ScreenContentBinding((DataBindingComponent) null,
                inflater.inflate(R.layout.activity_detail_rfid_activity, null, false));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
