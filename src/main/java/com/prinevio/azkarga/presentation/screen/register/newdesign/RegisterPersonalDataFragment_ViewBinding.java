/*
 * Connects RegisterPersonalDataFragment to its layout for ButterKnife.bind. The constructor finds
 * each required view by id, casts it and stores it in the fragment's public fields. It also routes
 * item selection on the document spinner to spinnerDocumentSelected, passing the chosen position.
 * unbind undoes all of this, so the fragment no longer holds those views.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class RegisterPersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, a further unbind returns at
   * once.
   */
  private RegisterPersonalDataFragment target;

  /**
   * Kept only so that unbind can remove the listener after the fragment's own field has been
   * cleared.
   */
  private View viewSpinner;

  @UiThread
  public RegisterPersonalDataFragment_ViewBinding(RegisterPersonalDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtRegisterPersonalDataName, "field 'edtName'", CustomEditTextRegister.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edtRegisterPersonalDataSurname, "field 'edtSurname'", CustomEditTextRegister.class);
    View view;
    // The document spinner is looked up once and serves as both a field and the listener host, so
    // its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.spinnerRegisterPersonalDataDocumentsPicker, "field 'spinnerDocumentsPicker' and method 'spinnerDocumentSelected'");
    target.spinnerDocumentsPicker = Utils.castView(view, R.id.spinnerRegisterPersonalDataDocumentsPicker, "field 'spinnerDocumentsPicker'", Spinner.class);
    viewSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // castParam turns the parent into a Spinner for the method's first parameter, and the
        // position becomes the value that spinnerDocumentSelected switches on. Clearing the
        // selection is ignored.
        target.spinnerDocumentSelected(Utils.castParam(parent, "onItemSelected", 0, "spinnerDocumentSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.edtDocument = Utils.findRequiredViewAsType(source, R.id.edtRegisterPersonalDataDocument, "field 'edtDocument'", CustomEditTextRegister.class);
    target.tvExpeditionCountry = Utils.findRequiredViewAsType(source, R.id.tvRegisterPersonalDataExpeditionCountry, "field 'tvExpeditionCountry'", TextView.class);
    target.spinnerCountriesPicker = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterPersonalDataExpeditionCountriesPicker, "field 'spinnerCountriesPicker'", Spinner.class);
    target.tvMandatoryExpeditionCountriesPicker = Utils.findRequiredViewAsType(source, R.id.tvRegisterPersonalDataMandatoryExpeditionCountriesPicker, "field 'tvMandatoryExpeditionCountriesPicker'", TextView.class);
    target.tvMoreInfoResponsible = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicResponsiveMoreInfoTv, "field 'tvMoreInfoResponsible'", TextView.class);
    target.tvMoreInfoFinality = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicFinalityMoreInfoTv, "field 'tvMoreInfoFinality'", TextView.class);
    target.tvMoreInfoDuty = Utils.findRequiredViewAsType(source, R.id.gdprInfoBasicDutyMoreInfoTv, "field 'tvMoreInfoDuty'", TextView.class);
    target.tvGeneralConditions = Utils.findRequiredViewAsType(source, R.id.tvRegisterPersonalDataGeneralConditions, "field 'tvGeneralConditions'", TextView.class);
    target.checkGeneralConditions = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataGeneralConditions, "field 'checkGeneralConditions'", CheckBox.class);
    target.checkOver18 = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataOver18, "field 'checkOver18'", CheckBox.class);
    target.tvMandatoryGeneralConditions = Utils.findRequiredViewAsType(source, R.id.tvRegisterPersonalDataMandatoryGeneralConditions, "field 'tvMandatoryGeneralConditions'", TextView.class);
    target.tvMandatoryOver18 = Utils.findRequiredViewAsType(source, R.id.tvRegisterPersonalDataMandatoryOver18, "field 'tvMandatoryOver18'", TextView.class);
    target.checkAllowPrinevioSend = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataAllowPrinevioSend, "field 'checkAllowPrinevioSend'", CheckBox.class);
    target.checkAllowPrinevioInformation = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataAllowPrinevioInformation, "field 'checkAllowPrinevioInformation'", CheckBox.class);
    target.checkAllowPersonalComunications = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataAllowPersonalComunications, "field 'checkAllowPersonalComunications'", CheckBox.class);
    target.checkAllowComercialProfile = Utils.findRequiredViewAsType(source, R.id.checkRegisterPersonalDataAllowComercialProfile, "field 'checkAllowComercialProfile'", CheckBox.class);
    // scroll and containerAllowPrinevioSend are used by updateMandatoryVisibility to scroll to the
    // consent area.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scrollRegisterPersonalData, "field 'scroll'", ScrollView.class);
    target.containerAllowPrinevioSend = Utils.findRequiredViewAsType(source, R.id.containerRegisterPersonalDataAllowPrinevioSend, "field 'containerAllowPrinevioSend'", LinearLayout.class);
  }

  /**
   * unbind clears the bound fields on the fragment and removes the spinner's selection listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then cleared before any field is touched, so a repeated call finds null
    // and does nothing.
    RegisterPersonalDataFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // After this, fragment code that reads these fields sees null, so view work must not run after
    // unbind.
    target.edtName = null;
    target.edtSurname = null;
    target.spinnerDocumentsPicker = null;
    target.edtDocument = null;
    target.tvExpeditionCountry = null;
    target.spinnerCountriesPicker = null;
    target.tvMandatoryExpeditionCountriesPicker = null;
    target.tvMoreInfoResponsible = null;
    target.tvMoreInfoFinality = null;
    target.tvMoreInfoDuty = null;
    target.tvGeneralConditions = null;
    target.checkGeneralConditions = null;
    target.checkOver18 = null;
    target.tvMandatoryGeneralConditions = null;
    target.tvMandatoryOver18 = null;
    target.checkAllowPrinevioSend = null;
    target.checkAllowPrinevioInformation = null;
    target.checkAllowPersonalComunications = null;
    target.checkAllowComercialProfile = null;
    target.scroll = null;
    target.containerAllowPrinevioSend = null;

    ((AdapterView<?>) viewSpinner).setOnItemSelectedListener(null);
    // The listener was removed just above; dropping the reference leaves this binding holding no
    // view.
    viewSpinner = null;
  }
}
