/*
 * Abstract data binding for a registration form. It keeps final references to the title, submit
 * button, six check boxes, seven text inputs, two error texts and an included
 * DashboardItemBinding, along with eleven labels, six linear layouts, a scroll view, a logo and a
 * divider. Both inflate overloads produce the layout without a parent. The constructor stores each
 * argument in the field of the same name, and any binding logic lives outside this class.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister;

public abstract class RegisterFormBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Button submitButton;
    /**
     * Six CheckBox fields in a row. Their constructor parameters are adjacent too, so swapped
     * arguments still compile.
     */
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxFive;
    public final CheckBox checkBoxSix;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    /**
     * The seven inputs mix two custom types. cityInput, zipInput and stateInput are
     * CustomAutoCompleteTextView, and the other four are CustomEditTextRegister, so only swaps
     * within the same type compile.
     */
    public final CustomEditTextRegister nameInput;
    public final CustomAutoCompleteTextView cityInput;
    public final CustomEditTextRegister phoneInput;
    public final CustomEditTextRegister emailInput;
    public final CustomAutoCompleteTextView zipInput;
    public final CustomEditTextRegister countryInput;
    public final CustomAutoCompleteTextView stateInput;
    public final TextView errorOne;
    public final TextView errorTwo;
    /**
     * The binding of an included layout, not a view; its views are reached through it.
     */
    public final DashboardItemBinding includedLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ScrollView scrollView;
    /**
     * In the constructor, logoImage falls between labelOne and labelTwo, and divider and
     * containerLayout fall between labelTwo and labelThree. A label's number is therefore not its
     * parameter position.
     */
    public final TextView labelOne;
    public final ImageView logoImage;
    public final TextView labelTwo;
    /**
     * Typed as View, so any view subclass can be passed here without a cast.
     */
    public final View divider;
    public final ConstraintLayout containerLayout;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final TextView labelEleven;
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;

    @Deprecated
    public static RegisterFormBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the returned root is detached and the
        // caller must add it to a container. The cast throws if the binding created for this
        // layout is of another type.
        return (RegisterFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_form, null, false, component);
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater) {
        // Same as the overload above, using DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters follow the field declaration order exactly, which is the order a subclass must
     * pass views in.
     */
    public RegisterFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, Button submitButton, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour, CheckBox checkBoxFive, CheckBox checkBoxSix, LinearLayout topLayout, LinearLayout bottomLayout, CustomEditTextRegister nameInput, CustomAutoCompleteTextView cityInput, CustomEditTextRegister phoneInput, CustomEditTextRegister emailInput, CustomAutoCompleteTextView zipInput, CustomEditTextRegister countryInput, CustomAutoCompleteTextView stateInput, TextView errorOne, TextView errorTwo, DashboardItemBinding includedLayout, LinearLayout leftLayout, LinearLayout rightLayout, ScrollView scrollView, TextView labelOne, ImageView logoImage, TextView labelTwo, View divider, ConstraintLayout containerLayout, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, LinearLayout startLayout, LinearLayout endLayout) {
        // localFieldCount is passed to ViewDataBinding unchanged. Every field is final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxSix = checkBoxSix;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.nameInput = nameInput;
        this.cityInput = cityInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.errorOne = errorOne;
        this.errorTwo = errorTwo;
        this.includedLayout = includedLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.logoImage = logoImage;
        this.labelTwo = labelTwo;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
    }
}
