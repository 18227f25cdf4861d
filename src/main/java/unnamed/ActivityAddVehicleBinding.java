/*
 * Data binding for the add-vehicle layout. It holds a final reference to each view the inflated
 * layout exposes: a checkbox, an input field, text views, icons, dividers, and the included header
 * and toolbar bindings. The constructor receives these views already resolved and stores most of
 * them twice, under a generic positional name and under a form-oriented name, so both names refer
 * to the same object. The static inflate methods create an instance from the layout resource
 * through the data binding runtime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddVehicleBinding extends ViewDataBinding {
    public final CheckBox acceptCheckBox;
    public final LinearLayout bottomLayout;
    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView eighthText;
    public final TextView fifthText;
    public final View firstDivider;
    public final ImageView firstIcon;
    public final TextView firstText;
    public final TextView fourthText;
    /**
     * This is the binding of an included layout, not a plain view, and the views inside it are
     * reached through it.
     */
    public final DashboardItemBinding includedHeader;
    public final EditText inputField;
    public final TextView inputLabel;
    public final TextView ninthText;
    public final ConstraintLayout rootLayout;
    public final View secondDivider;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final TextView seventhText;
    public final TextView sixthText;
    public final TextView tenthText;
    public final View thirdDivider;
    public final ImageView thirdIcon;
    public final TextView thirdText;
    public final TextView titleView;
    /**
     * This same ModalBinding object is also stored as buttons.
     */
    public final ModalBinding toolbarContent;
    // The same views under the names AddVehicleActivity reads them by.
    public final EditText aliasInput;
    public final TextView aliasError;
    /**
     * These pairs do not match consecutive text positions: brand uses the fifth and sixth texts,
     * edition the seventh and eighth, and model the ninth and tenth.
     */
    public final TextView brandDropdown, brandError, modelDropdown, modelError, editionDropdown, editionError;
    /**
     * Brand maps to the first icon, edition to the second and model to the third.
     */
    public final ImageView brandLayout, modelLayout, editionLayout;
    public final CheckBox defaultCheckBox;
    public final ConstraintLayout formContainer;
    /**
     * This is the only field not taken from a constructor parameter.
     */
    public final LinearLayout snackbarContainer;
    public final ModalBinding buttons;

    /**
     * Parameters come in the order the subclass passes them, not the field order: for example,
     * textView is the title and textView2 the input label.
     */
    public ActivityAddVehicleBinding(Object obj, View view, int localFieldCount, TextView textView, ModalBinding modalBinding, LinearLayout linearLayout, CheckBox checkBox, ConstraintLayout constraintLayout, EditText editText, TextView textView2, DashboardItemBinding dashboardItemBinding, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView, TextView textView8, TextView textView9, ImageView imageView2, TextView textView10, TextView textView11, ImageView imageView3, TextView textView12, View view2, View view3, View view4, LinearLayout linearLayout2, CoordinatorLayout coordinatorLayout) {
        super(obj, view, localFieldCount);
        this.titleView = textView;
        this.toolbarContent = modalBinding;
        this.contentLayout = linearLayout;
        this.acceptCheckBox = checkBox;
        this.rootLayout = constraintLayout;
        this.inputField = editText;
        this.inputLabel = textView2;
        this.includedHeader = dashboardItemBinding;
        this.firstText = textView3;
        this.secondText = textView4;
        this.thirdText = textView5;
        this.fourthText = textView6;
        this.fifthText = textView7;
        this.firstIcon = imageView;
        this.sixthText = textView8;
        this.seventhText = textView9;
        this.secondIcon = imageView2;
        this.eighthText = textView10;
        this.ninthText = textView11;
        this.thirdIcon = imageView3;
        this.tenthText = textView12;
        this.firstDivider = view2;
        this.secondDivider = view3;
        this.thirdDivider = view4;
        this.bottomLayout = linearLayout2;
        this.coordinatorLayout = coordinatorLayout;
        // From here the same objects receive their second names, so moving a parameter changes
        // both its generic name and its form name.
        this.aliasInput = editText;
        this.aliasError = textView2;
        this.brandDropdown = textView7;
        this.brandLayout = imageView;
        this.brandError = textView8;
        this.modelDropdown = textView11;
        this.modelLayout = imageView3;
        this.modelError = textView12;
        this.editionDropdown = textView9;
        this.editionLayout = imageView2;
        this.editionError = textView10;
        this.defaultCheckBox = checkBox;
        this.formContainer = constraintLayout;
        // The container is looked up by id inside the root view instead of being passed in, so it
        // is null if the layout has no view with that id.
        this.snackbarContainer = view.findViewById(es.prinevio.recargaverde.R.id.vehicle_snackbar_messages);
        this.buttons = modalBinding;
    }

    @Deprecated
    public static ActivityAddVehicleBinding inflate(LayoutInflater layoutInflater, @Nullable Object obj) {
        // inflateInternal inflates the layout resource with this id without a parent and without
        // attaching it (null, false), then casts the result; obj is the DataBindingComponent
        // handed to the binding.
        return (ActivityAddVehicleBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558432, null, false, obj);
    }

    public static ActivityAddVehicleBinding inflate(LayoutInflater layoutInflater) {
        // Uses the default component set through DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
