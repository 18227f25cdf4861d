/*
 * Abstract data binding for the fragment_new_products_subcription layout. It keeps final
 * references to the plan title, image and description, kWh and consumption texts with a
 * CustomSeekBar, and fee and contract date texts. It also keeps the end-date info in its own
 * container, links, six dividers, a toolbar and a scroll view. Both inflate overloads produce the
 * layout unattached through ViewDataBinding.inflateInternal. The constructor copies each argument
 * into the field declared in the same position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.customseekbar.CustomSeekBar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBinding extends ViewDataBinding {
    public final Button cancelPlanButton;
    /**
     * contentContainer, bottomContainer and endDateInfoContainer are all ConstraintLayout. The
     * first two are adjacent parameters, so swapping them compiles.
     */
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout bottomContainer;
    public final FrameLayout overlayContainer;
    public final ImageView planImage;
    public final TextView planTitle;
    /**
     * backButton is an ImageView, while toolbarBackButton is a TextView: two separate views of
     * different types.
     */
    public final ImageView backButton;
    public final LinearLayout limitReachedWarning;
    /**
     * The six dividers are plain View, so any view passed here compiles, including a TextView
     * meant for a neighbouring parameter.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView subscribedBadge;
    public final View dividerThree;
    public final View dividerFour;
    public final TextView labelTwo;
    public final View dividerFive;
    public final View dividerSix;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final TextView planDescription;
    /**
     * consumptionProgress is the only CustomSeekBar, so it cannot be swapped with the neighbouring
     * kWh texts without a compile error, while those texts can be swapped with each other.
     */
    public final TextView consumedKwhText;
    public final TextView expectedConsumptionText;
    public final TextView planKwhText;
    public final ScrollView scrollView;
    public final CustomSeekBar consumptionProgress;
    public final TextView subscriptionFeeText;
    public final TextView contractDatesText;
    public final TextView endDateText;
    public final TextView endDateInfoIntro;
    public final TextView endDateInfoText;
    public final TextView paymentMethodLink;
    public final TextView conditionsLink;
    public final TextView closeLink;
    /**
     * textThirteen to textTwenty are eight adjacent TextView parameters in the constructor, so a
     * swap among them compiles silently.
     */
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final TextView textTwenty;
    public final Toolbar toolbar;
    public final TextView toolbarBackButton;
    public final ConstraintLayout endDateInfoContainer;

    @Deprecated
    public static SettingsScreenBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root is detached. The cast
        // throws ClassCastException if the binding created for the layout is not this type.
        return (SettingsScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_products_subcription, null, false, component);
    }

    public static SettingsScreenBinding inflate(LayoutInflater inflater) {
        // Same as the overload above, using DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters mirror the field order one to one, 43 views after localFieldCount. None are
     * null-checked, so a null argument simply leaves a null field.
     */
    public SettingsScreenBinding(Object bindingComponent, View root, int localFieldCount, Button cancelPlanButton, ConstraintLayout contentContainer, ConstraintLayout bottomContainer, FrameLayout overlayContainer, ImageView planImage, TextView planTitle, ImageView backButton, LinearLayout limitReachedWarning, View dividerOne, View dividerTwo, TextView subscribedBadge, View dividerThree, View dividerFour, TextView labelTwo, View dividerFive, View dividerSix, LinearLayout layoutOne, LinearLayout layoutTwo, TextView planDescription, TextView consumedKwhText, TextView expectedConsumptionText, TextView planKwhText, ScrollView scrollView, CustomSeekBar consumptionProgress, TextView subscriptionFeeText, TextView contractDatesText, TextView endDateText, TextView endDateInfoIntro, TextView endDateInfoText, TextView paymentMethodLink, TextView conditionsLink, TextView closeLink, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen, TextView textNineteen, TextView textTwenty, Toolbar toolbar, TextView toolbarBackButton, ConstraintLayout endDateInfoContainer) {
        // localFieldCount is passed to ViewDataBinding unchanged. Each field is final and assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.cancelPlanButton = cancelPlanButton;
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.overlayContainer = overlayContainer;
        this.planImage = planImage;
        this.planTitle = planTitle;
        this.backButton = backButton;
        this.limitReachedWarning = limitReachedWarning;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.subscribedBadge = subscribedBadge;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.labelTwo = labelTwo;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.planDescription = planDescription;
        this.consumedKwhText = consumedKwhText;
        this.expectedConsumptionText = expectedConsumptionText;
        this.planKwhText = planKwhText;
        this.scrollView = scrollView;
        this.consumptionProgress = consumptionProgress;
        this.subscriptionFeeText = subscriptionFeeText;
        this.contractDatesText = contractDatesText;
        this.endDateText = endDateText;
        this.endDateInfoIntro = endDateInfoIntro;
        this.endDateInfoText = endDateInfoText;
        this.paymentMethodLink = paymentMethodLink;
        this.conditionsLink = conditionsLink;
        this.closeLink = closeLink;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.toolbar = toolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.endDateInfoContainer = endDateInfoContainer;
    }
}
