/*
 * Connects RegisterStepThreeFragment's view fields to the views of its layout. The constructor
 * looks up each view by id, checks its type and assigns it to the matching fragment field, and
 * unbind clears those fields again. ButterKnife.bind in the fragment's setupViews creates this
 * binding, so the fields can be used only after that call.
 */
package com.prinevio.azkarga.presentation.screen.register.stepthree;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * Register step three Fragment view bindings.
 */

public class RegisterStepThreeFragment_ViewBinding implements Unbinder {

  // ///////////////////
  //
  //    LIFE CYCLE
  //
  // ///////////////////
  private RegisterStepThreeFragment target;

  /**
   * Annotated for the main thread, since it reads the view hierarchy.
   */
  @UiThread
  public RegisterStepThreeFragment_ViewBinding(RegisterStepThreeFragment target, View source) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes the call fail, and
    // the quoted field name identifies the field in that failure.
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tvRegisterStepThree, "field 'tvStepThree'",
            TextView.class);
    target.tvRoadType = Utils.findRequiredViewAsType(source, R.id.tvRegisterRoadType, "field 'tvRoadType'", TextView.class);
    target.spinnerRoadType =
            Utils.findRequiredViewAsType(source, R.id.spinnerRegisterRoadType, "field 'spinnerRoadType'", Spinner.class);
    target.tvRoadName =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterRoadName, "field 'tvRoadName'", TextView.class);
    target.autoCompleteStreetName = Utils.findRequiredViewAsType(source, R.id.autoCompleteRegisterStreetName,
            "field 'autoCompleteStreetName'", AutoCompleteTextView.class);
    target.tvBisType =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterBisType, "field 'tvBisType'", TextView.class);
    target.spinnerBisType =
            Utils.findRequiredViewAsType(source, R.id.spinnerRegisterBisType, "field 'spinnerBisType'", Spinner.class);
    target.tvNumber =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterNumber, "field 'tvNumber'", TextView.class);
    target.autoCompletePropertyNumber = Utils.findRequiredViewAsType(source, R.id.autoCompleteRegisterPropertyNumber,
            "field 'autoCompletePropertyNumber'", AutoCompleteTextView.class);
    target.tvPostalCode =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterPostalCode, "field 'tvPostalCode'", TextView.class);
    target.editPostalCode =
            Utils.findRequiredViewAsType(source, R.id.editRegisterPostalCode, "field 'editPostalCode'", EditText.class);
    target.tvBis =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterBis, "field 'tvBis'", TextView.class);
    target.editBis =
            Utils.findRequiredViewAsType(source, R.id.editRegisterBis, "field 'editBis'", EditText.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvRegisterFloor, "field 'tvFloor'", TextView.class);
    target.autoCompleteFloor =
            Utils.findRequiredViewAsType(source, R.id.autoCompleteRegisterFloor, "field 'autoCompleteFloor'", AutoCompleteTextView.class);
    target.tvDoor =
            Utils.findRequiredViewAsType(source, R.id.tvRegisterDoor, "field 'tvDoor'", TextView.class);
    target.autoCompleteDoor =
            Utils.findRequiredViewAsType(source, R.id.autoCompleteRegisterDoor, "field 'autoCompleteDoor'", AutoCompleteTextView.class);
  }

  // ////////////////
  //
  //    METHODS
  //
  // ////////////////

  @Override
  public void unbind() {
    RegisterStepThreeFragment target = this.target;
    // A second call finds target null and returns at once, so the fields are cleared only once.
    if (target == null) return;
    this.target = null;

    // Every bound field is set to null, so the fragment no longer holds the old views after
    // unbinding, and any later use fails on a null reference instead of reaching a stale view.
    target.tvStepThree = null;
    target.tvRoadType = null;
    target.spinnerRoadType = null;
    target.tvRoadName = null;
    target.autoCompleteStreetName = null;
    target.tvBisType = null;
    target.spinnerBisType = null;
    target.tvNumber = null;
    target.autoCompletePropertyNumber = null;
    target.tvPostalCode = null;
    target.editPostalCode = null;
    target.tvBis = null;
    target.editBis = null;
    target.tvFloor = null;
    target.autoCompleteFloor = null;
    target.tvDoor = null;
    target.autoCompleteDoor = null;
  }

}
