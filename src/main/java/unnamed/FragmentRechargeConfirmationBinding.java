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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;

/**
 * View binding of fragment_recharge_confirmation: the summary of a recharge before it is confirmed (amount, payment, occupancy, balance).
 */
public final class FragmentRechargeConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final ImageView iconLeading;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final LinearLayout rowSeven;
    @NonNull
    public final LinearLayout rowTwelve;
    @NonNull
    public final LinearLayout rowThirteen;
    @NonNull
    public final LinearLayout rowFourteen;
    @NonNull
    public final TextView textEighteen;
    @NonNull
    public final LinearLayout rowNineteen;
    @NonNull
    public final ImageView iconNineteen;
    @NonNull
    public final TextView textNineteen;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout rowTwenty;
    @NonNull
    public final CustomCheckboxView checkbox;
    @NonNull
    public final TextView textTwenty;
    @NonNull
    public final TextView textTwentyOne;
    @NonNull
    public final TextView textTwentyThree;
    @NonNull
    public final TextView textTwentySix;
    @NonNull
    public final TextView textTwentySeven;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final Button detailsToggle;

    private FragmentRechargeConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView summaryText, @NonNull ImageView icon, @NonNull TextView amountText, @NonNull TextView valueText, @NonNull TextView detailText, @NonNull LinearLayout rowOne, @NonNull ImageView iconLeading, @NonNull TextView captionText, @NonNull TextView hintText, @NonNull LinearLayout rowThree, @NonNull ImageView badgeIcon, @NonNull TextView badgeText, @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowTwelve, @NonNull LinearLayout rowThirteen, @NonNull LinearLayout rowFourteen, @NonNull TextView textEighteen, @NonNull LinearLayout rowNineteen, @NonNull ImageView iconNineteen, @NonNull TextView textNineteen, @NonNull TextView statusText, @NonNull LinearLayout rowTwenty, @NonNull CustomCheckboxView checkbox, @NonNull TextView textTwenty, @NonNull TextView textTwentyOne, @NonNull TextView textTwentyThree, @NonNull TextView textTwentySix, @NonNull TextView textTwentySeven, @NonNull TextView buttonText, @NonNull Button detailsToggle) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.summaryText = summaryText;
        this.icon = icon;
        this.amountText = amountText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.rowOne = rowOne;
        this.iconLeading = iconLeading;
        this.captionText = captionText;
        this.hintText = hintText;
        this.rowThree = rowThree;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.rowSeven = rowSeven;
        this.rowTwelve = rowTwelve;
        this.rowThirteen = rowThirteen;
        this.rowFourteen = rowFourteen;
        this.textEighteen = textEighteen;
        this.rowNineteen = rowNineteen;
        this.iconNineteen = iconNineteen;
        this.textNineteen = textNineteen;
        this.statusText = statusText;
        this.rowTwenty = rowTwenty;
        this.checkbox = checkbox;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyThree = textTwentyThree;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.buttonText = buttonText;
        this.detailsToggle = detailsToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recharge_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRechargeConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.icon_leading;
            ImageView iconLeading = ViewBindings.findChildViewById(rootView, id);
            if (iconLeading == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.row_seven;
            LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = R.id.row_twelve;
            LinearLayout rowTwelve = ViewBindings.findChildViewById(rootView, id);
            if (rowTwelve == null) {
                break missingId;
            }

            id = R.id.row_thirteen;
            LinearLayout rowThirteen = ViewBindings.findChildViewById(rootView, id);
            if (rowThirteen == null) {
                break missingId;
            }

            id = R.id.row_fourteen;
            LinearLayout rowFourteen = ViewBindings.findChildViewById(rootView, id);
            if (rowFourteen == null) {
                break missingId;
            }

            id = R.id.text_eighteen;
            TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
            if (textEighteen == null) {
                break missingId;
            }

            id = R.id.row_nineteen;
            LinearLayout rowNineteen = ViewBindings.findChildViewById(rootView, id);
            if (rowNineteen == null) {
                break missingId;
            }

            id = R.id.icon_nineteen;
            ImageView iconNineteen = ViewBindings.findChildViewById(rootView, id);
            if (iconNineteen == null) {
                break missingId;
            }

            id = R.id.text_nineteen;
            TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
            if (textNineteen == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.row_twenty;
            LinearLayout rowTwenty = ViewBindings.findChildViewById(rootView, id);
            if (rowTwenty == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CustomCheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.text_twenty;
            TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
            if (textTwenty == null) {
                break missingId;
            }

            id = R.id.text_twenty_one;
            TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
            if (textTwentyOne == null) {
                break missingId;
            }

            id = R.id.text_twenty_three;
            TextView textTwentyThree = ViewBindings.findChildViewById(rootView, id);
            if (textTwentyThree == null) {
                break missingId;
            }

            id = R.id.text_twenty_six;
            TextView textTwentySix = ViewBindings.findChildViewById(rootView, id);
            if (textTwentySix == null) {
                break missingId;
            }

            id = R.id.text_twenty_seven;
            TextView textTwentySeven = ViewBindings.findChildViewById(rootView, id);
            if (textTwentySeven == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.details_toggle;
            Button detailsToggle = ViewBindings.findChildViewById(rootView, id);
            if (detailsToggle == null) {
                break missingId;
            }

            return new FragmentRechargeConfirmationBinding((LinearLayout) rootView, titleText, labelText, summaryText, icon, amountText, valueText, detailText, rowOne, iconLeading, captionText, hintText, rowThree, badgeIcon, badgeText, rowSeven, rowTwelve, rowThirteen, rowFourteen, textEighteen, rowNineteen, iconNineteen, textNineteen, statusText, rowTwenty, checkbox, textTwenty, textTwentyOne, textTwentyThree, textTwentySix, textTwentySeven, buttonText, detailsToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
