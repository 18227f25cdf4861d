/*
 * Binds the step-two fragment's five views to its public fields, looking each one up by id in the
 * inflated layout, and clears them again on unbind. Utils.findRequiredViewAsType fails when a view
 * is missing or of the wrong type, naming the field in its message. unbind detaches the fragment
 * before clearing, so a repeated call returns at once.
 */
package com.prinevio.azkarga.presentation.screen.register.steptwo;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class RegisterStepTwoFragment_ViewBinding implements Unbinder {
  private RegisterStepTwoFragment target;

  @UiThread
  public RegisterStepTwoFragment_ViewBinding(RegisterStepTwoFragment target, View source) {
    // The fragment is kept so that unbind can later null the same fields.
    this.target = target;

    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tvRegisterStepTwo, "field 'tvStepTwo'", TextView.class);
    target.tvMunicipality = Utils.findRequiredViewAsType(source, R.id.tvRegisterMunicipality, "field 'tvMunicipality'", TextView.class);
    target.spinnerMunicipality = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterMunicipality, "field 'spinnerMunicipality'", Spinner.class);
    target.tvPopulation = Utils.findRequiredViewAsType(source, R.id.tvRegisterPopulation, "field 'tvPopulation'", TextView.class);
    target.spinnerPopulation = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterPopulation, "field 'spinnerPopulation'", Spinner.class);
  }

  /**
   * unbind clears the bound fields on the fragment.
   */
  @Override
  public void unbind() {
    RegisterStepTwoFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.tvStepTwo = null;
    target.tvMunicipality = null;
    target.spinnerMunicipality = null;
    target.tvPopulation = null;
    target.spinnerPopulation = null;
  }
}
