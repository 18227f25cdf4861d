/*
 * Binds the registration step-zero fragment's views and forwards the document spinner's item
 * selection to the fragment's spinnerDocumentSelected. The constructor looks up each required view
 * by resource id inside the given source view and stores it in a field of the target fragment. The
 * binding keeps the target and the spinner view, so unbind can null every field and detach the
 * spinner listener. The constructor must run on the UI thread before the fragment reads its
 * fields, and unbind may be called once afterwards.
 */
package com.prinevio.azkarga.presentation.screen.register.stepzero;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class RegisterStepZeroFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it becomes null after the first unbind, which
   * is the marker the second call checks.
   */
  private RegisterStepZeroFragment target;

  /**
   * The spinner is also held here because unbind nulls target.spinnerDocument before it detaches
   * the listener, so it still needs its own reference.
   */
  private View viewSpinnerDocument;

  @UiThread
  public RegisterStepZeroFragment_ViewBinding(final RegisterStepZeroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the method so that the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.spinnerRegisterDocument, "field 'spinnerDocument' and method 'spinnerDocumentSelected'");
    // The same looked-up view is cast to Spinner for the field and reused below for the listener,
    // so the lookup happens only once.
    target.spinnerDocument = Utils.castView(view, R.id.spinnerRegisterDocument, "field 'spinnerDocument'", Spinner.class);
    viewSpinnerDocument = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes the adapter view, cast to Spinner, and the selected position p2. The row id p3 is
        // not passed, so the fragment sees only the position.
        target.spinnerDocumentSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerDocumentSelected", 0, Spinner.class), p2);
      }

      // Left empty, so the fragment is not told when the spinner ends up with no selection.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The remaining views have no listeners, so each one needs only a single combined
    // lookup-and-cast call.
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tvRegisterDocument, "field 'tvDocument'", TextView.class);
    target.editDocument = Utils.findRequiredViewAsType(source, R.id.editRegisterDocument, "field 'editDocument'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvRegisterExpeditionCountry, "field 'tvCountry'", TextView.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterExpeditionCountry, "field 'spinnerCountry'", Spinner.class);
    target.tvMoreInfoResponsible = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicResponsiveMoreInfoTv, "field 'tvMoreInfoResponsible'", TextView.class);
    target.tvMoreInfoFinality = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicFinalityMoreInfoTv, "field 'tvMoreInfoFinality'", TextView.class);
    target.tvMoreInfoDuty = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicDutyMoreInfoTv, "field 'tvMoreInfoDuty'", TextView.class);
    target.checkGeneralConditions = Utils.findRequiredViewAsType(source, R.id.checkRegisterGeneralConditions, "field 'checkGeneralConditions'", CheckBox.class);
    target.tvGeneralConditions = Utils.findRequiredViewAsType(source, R.id.tvRegisterGeneralConditions, "field 'tvGeneralConditions'", TextView.class);
    target.tvMandatoryGeneralConditions = Utils.findRequiredViewAsType(source, R.id.tvRegisterMandatoryGeneralConditions, "field 'tvMandatoryGeneralConditions'", TextView.class);
    target.checkOver18 = Utils.findRequiredViewAsType(source, R.id.checkRegisterOver18, "field 'checkOver18'", CheckBox.class);
    target.tvMandatoryOver18 = Utils.findRequiredViewAsType(source, R.id.tvRegisterMandatoryOver18, "field 'tvMandatoryOver18'", TextView.class);
    target.checkAllowPrinevioSend = Utils.findRequiredViewAsType(source, R.id.checkRegisterAllowPrinevioSend, "field 'checkAllowPrinevioSend'", CheckBox.class);
    target.tvAllowPrinevioSend = Utils.findRequiredViewAsType(source, R.id.tvRegisterAllowPrinevioSend, "field 'tvAllowPrinevioSend'", TextView.class);
    target.checkAllowPrinevioInformation = Utils.findRequiredViewAsType(source, R.id.checkRegisterAllowPrinevioInformation, "field 'checkAllowPrinevioInformation'", CheckBox.class);
    target.tvAllowPrinevioInformation = Utils.findRequiredViewAsType(source, R.id.tvRegisterAllowPrinevioInformation, "field 'tvAllowPrinevioInformation'", TextView.class);
    target.tvAllowPrinevioInformationPlus = Utils.findRequiredViewAsType(source, R.id.tvRegisterAllowPrinevioInformationPlus, "field 'tvAllowPrinevioInformationPlus'", TextView.class);
    target.checkAllowPersonalComunications = Utils.findRequiredViewAsType(source, R.id.checkRegisterAllowPersonalComunications, "field 'checkAllowPersonalComunications'", CheckBox.class);
    target.tvAllowPersonalComunications = Utils.findRequiredViewAsType(source, R.id.tvRegisterAllowPersonalComunications, "field 'tvAllowPersonalComunications'", TextView.class);
    target.checkAllowComercialProfile = Utils.findRequiredViewAsType(source, R.id.checkRegisterAllowComercialProfile, "field 'checkAllowComercialProfile'", CheckBox.class);
    target.tvAllowComercialProfile = Utils.findRequiredViewAsType(source, R.id.tvRegisterAllowComercialProfile, "field 'tvAllowComercialProfile'", TextView.class);
    target.scrollConditions = Utils.findRequiredViewAsType(source, R.id.scrollRegisterConditions, "field 'scrollConditions'", ScrollView.class);
  }

  /**
   * Clears the bound view references and the spinner listener; unbinding twice is an error.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    RegisterStepZeroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference first means any later unbind call fails the check above instead of
    // clearing the fields again.
    this.target = null;

    // Clearing each field stops the fragment from holding views of a layout it no longer shows.
    target.spinnerDocument = null;
    target.tvDocument = null;
    target.editDocument = null;
    target.tvCountry = null;
    target.spinnerCountry = null;
    target.tvMoreInfoResponsible = null;
    target.tvMoreInfoFinality = null;
    target.tvMoreInfoDuty = null;
    target.checkGeneralConditions = null;
    target.tvGeneralConditions = null;
    target.tvMandatoryGeneralConditions = null;
    target.checkOver18 = null;
    target.tvMandatoryOver18 = null;
    target.checkAllowPrinevioSend = null;
    target.tvAllowPrinevioSend = null;
    target.checkAllowPrinevioInformation = null;
    target.tvAllowPrinevioInformation = null;
    target.tvAllowPrinevioInformationPlus = null;
    target.checkAllowPersonalComunications = null;
    target.tvAllowPersonalComunications = null;
    target.checkAllowComercialProfile = null;
    target.tvAllowComercialProfile = null;
    target.scrollConditions = null;

    ((AdapterView<?>) viewSpinnerDocument).setOnItemSelectedListener(null);
    // The listener was removed through this reference on the line above; dropping the reference
    // now lets the spinner view be released.
    viewSpinnerDocument = null;
  }
}
