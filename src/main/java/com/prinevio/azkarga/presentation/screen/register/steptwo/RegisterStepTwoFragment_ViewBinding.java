package com.prinevio.azkarga.presentation.screen.register.steptwo;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * Assigns each bound view to the matching field of the fragment. A view missing from the layout
 * makes construction fail.
 */
public class RegisterStepTwoFragment_ViewBinding implements Unbinder {
  @UiThread
  public RegisterStepTwoFragment_ViewBinding(RegisterStepTwoFragment target, View source) {
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tvRegisterStepTwo, "field 'tvStepTwo'", TextView.class);
    target.tvMunicipality = Utils.findRequiredViewAsType(source, R.id.tvRegisterMunicipality, "field 'tvMunicipality'", TextView.class);
    target.spinnerMunicipality = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterMunicipality, "field 'spinnerMunicipality'", Spinner.class);
    target.tvPopulation = Utils.findRequiredViewAsType(source, R.id.tvRegisterPopulation, "field 'tvPopulation'", TextView.class);
    target.spinnerPopulation = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterPopulation, "field 'spinnerPopulation'", Spinner.class);
  }

  /**
   * unbind leaves the fields pointing at the old views.
   */
  @Override
  public void unbind() {
    // Bound views are not cleared
  }
}
