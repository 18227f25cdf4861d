/*
 * Holds public final references to the views of one layout, built on ViewDataBinding so that data
 * can be bound to them. A caller gets an instance through inflate, which supplies the default
 * binding component to inflateWithOwner. That method calls ViewDataBinding.inflateInternal with a
 * fixed layout id and passes the caller's root and attach choice straight through. The resulting
 * object's constructor receives every view and stores it in the field of the same name, so
 * changing the layout means changing the field list, the constructor parameters and the
 * assignments together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormScrollBindingBase extends ViewDataBinding {

    /**
     * Fields are public and final, so callers read them directly and each keeps the same view for
     * the life of the binding.
     */
    public final TextView titleText;

    public final ImageView iconLeading;

    public final ConstraintLayout rowOne;

    public final ImageView iconTrailing;

    public final TextView subtitleText;

    public final ConstraintLayout rowTwo;

    public final ConstraintLayout rowThree;

    public final TextView valueText;

    public final ConstraintLayout rowFour;

    public final TextView labelText;

    public final ConstraintLayout rowFive;

    public final TextView amountText;

    public final ConstraintLayout rowSix;

    public final TextView detailText;

    public final ConstraintLayout rowSeven;

    public final ConstraintLayout rowEight;

    public final TextView captionText;

    public final ImageView captionIcon;

    public final TextView hintText;

    public final TextView footnoteText;

    public final ConstraintLayout rowNine;

    public final ImageView iconTen;

    public final ConstraintLayout rowTen;

    public final TextView buttonText;

    public final ConstraintLayout rowEleven;

    public final ConstraintLayout rowTwelve;

    /**
     * The only LinearLayout field; every other container field is a ConstraintLayout.
     */
    public final LinearLayout footerLayout;

    public final TextView summaryText;

    public final ConstraintLayout rowThirteen;

    public final TextView badgeText;

    public final ImageView badgeIcon;

    public final ConstraintLayout rowFourteen;

    public final TextView statusText;

    public final ConstraintLayout rowFifteen;

    public final ConstraintLayout rowSixteen;

    public final ImageView iconSeventeen;

    public final TextView textEighteen;

    public final ConstraintLayout rowEighteen;

    public final ImageView iconNineteen;

    public final TextView textNineteen;

    public final ConstraintLayout rowNineteen;

    /**
     * The only field whose type comes from outside the platform and AndroidX, so API changes in
     * CustomCheckboxView reach this binding's users.
     */
    public final CustomCheckboxView checkbox;

    public final TextView textTwenty;

    public final TextView textTwentyOne;

    public final TextView textTwentyTwo;

    public final ConstraintLayout rowTwenty;

    public final ConstraintLayout rowTwentyOne;

    public final TextView textTwentyThree;

    public final ConstraintLayout rowTwentyTwo;

    public final ConstraintLayout rowTwentyThree;

    public final ConstraintLayout rowTwentyFour;

    public final ConstraintLayout rowTwentyFive;

    public final TextView textTwentySix;

    public final TextView textTwentySeven;

    /**
     * Every parameter after the first three is stored in the field of the same name. Many share a
     * type (TextView, ConstraintLayout, ImageView), so a caller that swaps two of them still
     * compiles but binds the wrong view.
     */
    public FormScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText, ImageView iconLeading, ConstraintLayout rowOne,
            ImageView iconTrailing, TextView subtitleText, ConstraintLayout rowTwo,
            ConstraintLayout rowThree, TextView valueText, ConstraintLayout rowFour,
            TextView labelText, ConstraintLayout rowFive, TextView amountText,
            ConstraintLayout rowSix, TextView detailText, ConstraintLayout rowSeven,
            ConstraintLayout rowEight, TextView captionText, ImageView captionIcon,
            TextView hintText, TextView footnoteText, ConstraintLayout rowNine, ImageView iconTen,
            ConstraintLayout rowTen, TextView buttonText, ConstraintLayout rowEleven,
            ConstraintLayout rowTwelve, LinearLayout footerLayout, TextView summaryText,
            ConstraintLayout rowThirteen, TextView badgeText, ImageView badgeIcon,
            ConstraintLayout rowFourteen, TextView statusText, ConstraintLayout rowFifteen,
            ConstraintLayout rowSixteen, ImageView iconSeventeen, TextView textEighteen,
            ConstraintLayout rowEighteen, ImageView iconNineteen, TextView textNineteen,
            ConstraintLayout rowNineteen, CustomCheckboxView checkbox, TextView textTwenty,
            TextView textTwentyOne, TextView textTwentyTwo, ConstraintLayout rowTwenty,
            ConstraintLayout rowTwentyOne, TextView textTwentyThree, ConstraintLayout rowTwentyTwo,
            ConstraintLayout rowTwentyThree, ConstraintLayout rowTwentyFour,
            ConstraintLayout rowTwentyFive, TextView textTwentySix, TextView textTwentySeven) {
        // ViewDataBinding must receive the binding component, root view and local field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order. Adding a view needs a new field, a new parameter in
        // the matching position and a new line here.
        this.titleText = titleText;
        this.iconLeading = iconLeading;
        this.rowOne = rowOne;
        this.iconTrailing = iconTrailing;
        this.subtitleText = subtitleText;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.valueText = valueText;
        this.rowFour = rowFour;
        this.labelText = labelText;
        this.rowFive = rowFive;
        this.amountText = amountText;
        this.rowSix = rowSix;
        this.detailText = detailText;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.captionText = captionText;
        this.captionIcon = captionIcon;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.rowNine = rowNine;
        this.iconTen = iconTen;
        this.rowTen = rowTen;
        this.buttonText = buttonText;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.rowThirteen = rowThirteen;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.rowFourteen = rowFourteen;
        this.statusText = statusText;
        this.rowFifteen = rowFifteen;
        this.rowSixteen = rowSixteen;
        this.iconSeventeen = iconSeventeen;
        this.textEighteen = textEighteen;
        this.rowEighteen = rowEighteen;
        this.iconNineteen = iconNineteen;
        this.textNineteen = textNineteen;
        this.rowNineteen = rowNineteen;
        this.checkbox = checkbox;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.rowTwenty = rowTwenty;
        this.rowTwentyOne = rowTwentyOne;
        this.textTwentyThree = textTwentyThree;
        this.rowTwentyTwo = rowTwentyTwo;
        this.rowTwentyThree = rowTwentyThree;
        this.rowTwentyFour = rowTwentyFour;
        this.rowTwentyFive = rowTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
    }

    /**
     * Deprecated but still the path inflate takes. A non-null bindingComponent replaces the
     * default component for this inflation only.
     */
    @Deprecated
    public static FormScrollBindingBase inflateWithOwner(final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // The layout id is an int literal. inflateInternal inflates whatever layout that id names,
        // and root and attachToRoot reach the inflater unchanged.
        return ViewDataBinding.<FormScrollBindingBase>inflateInternal(inflater, 2131558744, root, attachToRoot, bindingComponent);
    }

    /**
     * When attachToRoot is true, root must be non-null so the inflated view can be added to it.
     * When it is false, root only supplies layout parameters, and the returned view is detached.
     */
    public static FormScrollBindingBase inflate(final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component.
        return inflateWithOwner(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
