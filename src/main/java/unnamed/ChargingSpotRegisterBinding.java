/*
 * Holds typed references to the views of the charging_spot_register layout for data binding, so
 * callers reach each form field, check box, label and container through a final field instead of
 * looking views up by id. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding and then stores each view once. The static inflate methods build an
 * instance from the layout through ViewDataBinding.inflateInternal; the one-argument form falls
 * back to DataBindingUtil's default component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegisterSpinner;

/**
 * Abstract, so callers obtain instances through inflate below rather than by calling the
 * constructor; every field is final and assigned only in the constructor.
 */
public abstract class ChargingSpotRegisterBinding extends ViewDataBinding {
  /**
   * Widget fields are public and final: callers can read and configure the views directly but
   * cannot change which view a field refers to.
   */
  public final TextView titleText;

  public final CheckBox fastChargeCheck;

  public final CheckBox slowChargeCheck;

  public final CheckBox publicAccessCheck;

  public final CheckBox freeParkingCheck;

  public final CheckBox reservableCheck;

  public final CheckBox contactlessCheck;

  public final LinearLayout socketsContainer;

  public final LinearLayout filtersContainer;

  /**
   * The text inputs use the custom widgets: CustomEditTextRegister for free text,
   * CustomAutoCompleteTextView for address, city and province, and CustomEditTextRegisterSpinner
   * for operatorSpinner.
   */
  public final CustomEditTextRegister nameInput;

  public final CustomAutoCompleteTextView addressInput;

  public final CustomEditTextRegister postalCodeInput;

  public final CustomEditTextRegister phoneInput;

  public final CustomAutoCompleteTextView cityInput;

  public final CustomEditTextRegister emailInput;

  public final CustomAutoCompleteTextView provinceInput;

  public final TextView errorText;

  public final LinearLayout formContainer;

  public final ScrollView formScrollView;

  public final CustomEditTextRegisterSpinner operatorSpinner;

  public final TextView labelTitle;

  public final TextView labelSubtitle;

  public final TextView labelPrice;

  public final TextView labelStatus;

  public final TextView labelSchedule;

  public final TextView labelAddress;

  public final TextView labelPhone;

  public final TextView labelEmail;

  public final TextView labelNotes;

  public final LinearLayout footerContainer;

  /**
   * Arguments are stored as given, with no null checks, so the caller must pass the views in
   * exactly this parameter order.
   */
  public ChargingSpotRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CheckBox fastChargeCheck, CheckBox slowChargeCheck,
      CheckBox publicAccessCheck, CheckBox freeParkingCheck, CheckBox reservableCheck,
      CheckBox contactlessCheck, LinearLayout socketsContainer, LinearLayout filtersContainer,
      CustomEditTextRegister nameInput, CustomAutoCompleteTextView addressInput,
      CustomEditTextRegister postalCodeInput, CustomEditTextRegister phoneInput,
      CustomAutoCompleteTextView cityInput, CustomEditTextRegister emailInput,
      CustomAutoCompleteTextView provinceInput, TextView errorText, LinearLayout formContainer,
      ScrollView formScrollView, CustomEditTextRegisterSpinner operatorSpinner, TextView labelTitle,
      TextView labelSubtitle, TextView labelPrice, TextView labelStatus, TextView labelSchedule,
      TextView labelAddress, TextView labelPhone, TextView labelEmail, TextView labelNotes,
      LinearLayout footerContainer) {
    // ViewDataBinding records the root view, component and local field count before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.fastChargeCheck = fastChargeCheck;
    this.slowChargeCheck = slowChargeCheck;
    this.publicAccessCheck = publicAccessCheck;
    this.freeParkingCheck = freeParkingCheck;
    this.reservableCheck = reservableCheck;
    this.contactlessCheck = contactlessCheck;
    this.socketsContainer = socketsContainer;
    this.filtersContainer = filtersContainer;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.postalCodeInput = postalCodeInput;
    this.phoneInput = phoneInput;
    this.cityInput = cityInput;
    this.emailInput = emailInput;
    this.provinceInput = provinceInput;
    this.errorText = errorText;
    this.formContainer = formContainer;
    this.formScrollView = formScrollView;
    this.operatorSpinner = operatorSpinner;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelPrice = labelPrice;
    this.labelStatus = labelStatus;
    this.labelSchedule = labelSchedule;
    this.labelAddress = labelAddress;
    this.labelPhone = labelPhone;
    this.labelEmail = labelEmail;
    this.labelNotes = labelNotes;
    this.footerContainer = footerContainer;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that never set one still get a working
   * binding.
   */
  public static ChargingSpotRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the one-argument form; component may be null.
   */
  @Deprecated
  public static ChargingSpotRegisterBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the returned root is detached and the caller
    // must add getRoot() to a view hierarchy itself; with no parent, the root's layout parameters
    // are not resolved against one.
    return ViewDataBinding.<ChargingSpotRegisterBinding>inflateInternal(inflater, R.layout.charging_spot_register, null, false, component);
  }
}
