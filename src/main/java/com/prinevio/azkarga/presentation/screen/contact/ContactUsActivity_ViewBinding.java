/*
 * Binds the views of the contact form layout to fields of a ContactUsActivity and wires three
 * click handlers to its methods. Every lookup runs once in the constructor against the given
 * source view, typed by the class passed with each id. The three clickable views are first found
 * as plain views, then cast for their field, and then given a listener that calls back into the
 * target.
 */
package com.prinevio.azkarga.presentation.screen.contact;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class ContactUsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    target.editName = ViewFinder.findRequiredViewAsType(source, R.id.nameCustomEditText, "field 'editName'", CustomEditText.class);
    target.editEmail = ViewFinder.findRequiredViewAsType(source, R.id.emailCustomEditText, "field 'editEmail'", CustomEditText.class);
    target.editPhone = ViewFinder.findRequiredViewAsType(source, R.id.phoneCustomEditText, "field 'editPhone'", CustomEditText.class);
    target.spinnerType = ViewFinder.findRequiredViewAsType(source, R.id.spinnerContactUsType, "field 'spinnerType'", Spinner.class);
    target.editMessage = ViewFinder.findRequiredViewAsType(source, R.id.messageCustomEditText, "field 'editMessage'", CustomEditText.class);
    // The view is kept as a plain View in a reused local so the same object can be cast into the
    // field and also given the click listener below.
    View view = ViewFinder.findRequiredView(source, R.id.imgContactUsUploadImage, "field 'imgUploadImage' and method 'attachImage'");
    target.imgUploadImage = ViewFinder.castView(view, R.id.imgContactUsUploadImage, "field 'imgUploadImage'", ImageView.class);
    // Clicks on the upload image call attachImage on the target, which the anonymous class
    // captures and holds for as long as the listener is attached.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.attachImage();
      }
    });
    target.recyclerImages = ViewFinder.findRequiredViewAsType(source, R.id.recyclerContactUsImages, "field 'recyclerImages'", RecyclerView.class);
    target.tvMoreInfoResponsible = ViewFinder.findRequiredViewAsType(source, R.id.gdprInfoBasicResponsiveMoreInfoTv, "field 'tvMoreInfoResponsible'", TextView.class);
    target.tvMoreInfoFinality = ViewFinder.findRequiredViewAsType(source, R.id.gdprInfoBasicFinalityMoreInfoTv, "field 'tvMoreInfoFinality'", TextView.class);
    target.tvMoreInfoDuty = ViewFinder.findRequiredViewAsType(source, R.id.gdprInfoBasicDutyMoreInfoTv, "field 'tvMoreInfoDuty'", TextView.class);
    // The local is reassigned here, so the listener set below belongs to the send button and not
    // to the upload image.
    view = ViewFinder.findRequiredView(source, R.id.btnContactUsSend, "field 'btnSend' and method 'send'");
    target.btnSend = ViewFinder.castView(view, R.id.btnContactUsSend, "field 'btnSend'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    // The call text uses the same find, cast and listen steps, and its click runs call on the
    // target.
    view = ViewFinder.findRequiredView(source, R.id.tvContactUsCall, "field 'tvCall' and method 'call'");
    target.tvCall = ViewFinder.castView(view, R.id.tvContactUsCall, "field 'tvCall'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    // No type class is given, so the field gets the view as a plain View.
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
    target.layoutTerms = ViewFinder.findRequiredViewAsType(source, R.id.layoutTerms, "field 'layoutTerms'", LinearLayout.class);
    target.checkTerms = ViewFinder.findRequiredViewAsType(source, R.id.checkTerms, "field 'checkTerms'", CheckBox.class);
    target.tvterms = ViewFinder.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvterms'", TextView.class);
    target.tvRequiredField = ViewFinder.findRequiredViewAsType(source, R.id.requiredField, "field 'tvRequiredField'", TextView.class);
    target.gdprInfoLayout = ViewFinder.findRequiredViewAsType(source, R.id.gdpr_info_basic_layout, "field 'gdprInfoLayout'", LinearLayout.class);
    // This id comes from com.privorio.sdk.R rather than the app's own R, so the toolbar must be
    // present in the inflated layout under that library's id.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, com.privorio.sdk.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btBack = ViewFinder.findRequiredViewAsType(source, R.id.btnBack, "field 'btBack'", Button.class);
  }

  /**
   * Does nothing, so the fields and click listeners set in the constructor stay on the target and
   * its views.
   */
  @Override
  public void unbind() {
  }
}
