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

/**
 * Abstract base for the data-bound settings screen. The constructor takes forty-two views in a
 * fixed order, with long runs of the same type: twenty-one text TextViews, two label TextViews,
 * six divider Views, three ConstraintLayouts and three LinearLayouts. Because neighbouring
 * arguments share types, passing two in the wrong order still compiles and silently binds the
 * wrong view. Subclasses must follow this parameter order, which is not the field declaration
 * order.
 */
public abstract class SettingsScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final FrameLayout frameContainer;
    public final ImageView imageOne;
    public final TextView titleText;
    public final ImageView imageTwo;
    public final LinearLayout sectionLayout;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView labelOne;
    public final View dividerThree;
    public final View dividerFour;
    public final TextView labelTwo;
    public final View dividerFive;
    public final View dividerSix;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final ScrollView scrollView;
    public final CustomSeekBar seekBar;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final TextView textSeventeen;
    public final TextView textEighteen;
    public final TextView textNineteen;
    public final TextView textTwenty;
    public final Toolbar toolbar;
    public final TextView textTwentyOne;
    public final ConstraintLayout rootLayout;

    @Deprecated
    public static SettingsScreenBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return (SettingsScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131558724, null, false, component);
    }

    public static SettingsScreenBinding inflate(LayoutInflater inflater) {
        // Same as the overload above, using DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public SettingsScreenBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ConstraintLayout topContainer, ConstraintLayout bottomContainer, FrameLayout frameContainer, ImageView imageOne, TextView titleText, ImageView imageTwo, LinearLayout sectionLayout, View dividerOne, View dividerTwo, TextView labelOne, View dividerThree, View dividerFour, TextView labelTwo, View dividerFive, View dividerSix, LinearLayout layoutOne, LinearLayout layoutTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, ScrollView scrollView, CustomSeekBar seekBar, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen, TextView textNineteen, TextView textTwenty, Toolbar toolbar, TextView textTwentyOne, ConstraintLayout rootLayout) {
        // localFieldCount is passed to ViewDataBinding unchanged. Each field is final and assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.titleText = titleText;
        this.imageTwo = imageTwo;
        this.sectionLayout = sectionLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.labelOne = labelOne;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.labelTwo = labelTwo;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.toolbar = toolbar;
        this.textTwentyOne = textTwentyOne;
        this.rootLayout = rootLayout;
    }
}
