/*
 * Data-binding holder for the charging spot detail layout, with one final field for each view the
 * screen reaches. The constructor hands the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view argument in the field of the same name. The two static
 * inflate methods are the entry points: the one-argument form passes the default DataBindingUtil
 * component to the deprecated two-argument form. That form inflates
 * R.layout.fragment_charging_spot_detail with no parent and no attachment, so the caller must add
 * the returned root to a container itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class DetailFragmentBinding extends ViewDataBinding {
    /**
     * Every final field is assigned exactly once in the constructor, so a holder can cache the
     * binding and read these views without checking for changes.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout actionLayout;
    public final ImageView badgeImage;
    public final TextView savingsText;
    public final TextView centerText;
    public final TextView timerText;
    public final ConstraintLayout bannerLayout;
    public final TextView dateText;
    public final ConstraintLayout bottomLayout;
    public final ImageView iconImage;
    public final TextView descriptionText;
    public final TextView emptyText;
    public final ConstraintLayout buttonLayout;
    /**
     * The only CardView in the layout; elevation and corner settings go through this field.
     */
    public final CardView cardView;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout chipLayout;
    public final TextView endText;
    public final View dividerView;
    public final TextView errorText;
    public final TextView footerText;
    public final ConstraintLayout controlLayout;
    /**
     * The only Button reference, so click handling for the screen's main action is attached
     * through this field.
     */
    public final Button actionButton;
    public final ConstraintLayout detailsLayout;
    public final TextView maxText;
    public final View lineView;
    public final TextView messageText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout leftLayout;
    public final ImageView leftIcon;
    public final TextView minText;
    public final TextView nameText;
    public final ConstraintLayout listLayout;
    public final View separatorView;
    /**
     * The only LottieAnimationView, so starting, stopping or swapping the animation goes through
     * this field.
     */
    public final LottieAnimationView animationView;
    public final ConstraintLayout middleLayout;
    public final TextView priceText;
    public final ConstraintLayout photoLayout;
    public final TextView rightText;
    public final View spacerView;
    public final TextView startText;
    public final ConstraintLayout rightLayout;
    public final ConstraintLayout rowLayout;
    public final TextView statusText;
    public final ConstraintLayout sliderLayout;
    public final View borderView;
    public final ConstraintLayout summaryLayout;
    public final TextView summaryText;
    public final ConstraintLayout topLayout;
    public final ImageView arrowImage;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView timeText;
    public final TextView totalText;
    public final ConstraintLayout rechargeCostLayout;
    public final TextView unitText;
    public final TextView batteryLevelText;
    public final TextView headerText;
    /**
     * The only LinearLayout, unlike the many ConstraintLayout groups, so views added here are
     * stacked in a line instead of placed by constraints.
     */
    public final LinearLayout buttonsContainer;
    public final TextView labelText;
    public final View bottomDivider;
    public final TextView captionText;
    public final ConstraintLayout dateLayout;

    /**
     * The parameters come in the same order as the fields are declared, and a call that swaps two
     * arguments of the same type compiles but binds the wrong views. Any call with a changed
     * parameter list has to keep this order exactly.
     */
    public DetailFragmentBinding(Object binder, View rootApi, int localFieldCount,
                                 TextView titleText, TextView subtitleText, ConstraintLayout actionLayout,
                                 ImageView badgeImage, TextView savingsText, TextView centerText, TextView timerText,
                                 ConstraintLayout bannerLayout, TextView dateText, ConstraintLayout bottomLayout,
                                 ImageView iconImage, TextView descriptionText, TextView emptyText,
                                 ConstraintLayout buttonLayout, CardView cardView, ConstraintLayout cardLayout,
                                 ConstraintLayout chipLayout, TextView endText, View dividerView, TextView errorText,
                                 TextView footerText, ConstraintLayout controlLayout, Button actionButton,
                                 ConstraintLayout detailsLayout, TextView maxText, View lineView, TextView messageText,
                                 ConstraintLayout footerLayout, ConstraintLayout infoLayout, ConstraintLayout leftLayout,
                                 ImageView leftIcon, TextView minText, TextView nameText, ConstraintLayout listLayout,
                                 View separatorView, LottieAnimationView animationView, ConstraintLayout middleLayout,
                                 TextView priceText, ConstraintLayout photoLayout, TextView rightText, View spacerView,
                                 TextView startText, ConstraintLayout rightLayout, ConstraintLayout rowLayout,
                                 TextView statusText, ConstraintLayout sliderLayout, View borderView,
                                 ConstraintLayout summaryLayout, TextView summaryText, ConstraintLayout topLayout,
                                 ImageView arrowImage, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
                                 TextView timeText, TextView totalText, ConstraintLayout rechargeCostLayout, TextView unitText,
                                 TextView batteryLevelText, TextView headerText, LinearLayout buttonsContainer,
                                 TextView labelText, View bottomDivider, TextView captionText, ConstraintLayout dateLayout) {
        // Must run before the field assignments, as Java requires, and registers the root and the
        // number of observed fields with the binding runtime.
        super(binder, rootApi, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.badgeImage = badgeImage;
        this.savingsText = savingsText;
        this.centerText = centerText;
        this.timerText = timerText;
        this.bannerLayout = bannerLayout;
        this.dateText = dateText;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.emptyText = emptyText;
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.cardLayout = cardLayout;
        this.chipLayout = chipLayout;
        this.endText = endText;
        this.dividerView = dividerView;
        this.errorText = errorText;
        this.footerText = footerText;
        this.controlLayout = controlLayout;
        this.actionButton = actionButton;
        this.detailsLayout = detailsLayout;
        this.maxText = maxText;
        this.lineView = lineView;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.leftLayout = leftLayout;
        this.leftIcon = leftIcon;
        this.minText = minText;
        this.nameText = nameText;
        this.listLayout = listLayout;
        this.separatorView = separatorView;
        this.animationView = animationView;
        this.middleLayout = middleLayout;
        this.priceText = priceText;
        this.photoLayout = photoLayout;
        this.rightText = rightText;
        this.spacerView = spacerView;
        this.startText = startText;
        this.rightLayout = rightLayout;
        this.rowLayout = rowLayout;
        this.statusText = statusText;
        this.sliderLayout = sliderLayout;
        this.borderView = borderView;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.topLayout = topLayout;
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.totalText = totalText;
        this.rechargeCostLayout = rechargeCostLayout;
        this.unitText = unitText;
        this.batteryLevelText = batteryLevelText;
        this.headerText = headerText;
        this.buttonsContainer = buttonsContainer;
        this.labelText = labelText;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
        this.dateLayout = dateLayout;
    }

    @Deprecated
    public static DetailFragmentBinding inflate(LayoutInflater inflater, @Nullable Object ref) {
        return (DetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_spot_detail, null, false, ref);
    }

    /**
     * Convenience form for callers that have no binding component of their own.
     */
    public static DetailFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
