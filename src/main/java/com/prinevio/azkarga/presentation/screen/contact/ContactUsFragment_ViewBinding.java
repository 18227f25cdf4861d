/*
 * Connects a ContactUsFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's matching field, and wires the upload-image, send and call
 * views to the fragment's attachImage, send and call methods. Those three clickable views are also
 * kept in this object, because unbind later removes their listeners and then nulls every field the
 * constructor set. Construct it on the UI thread once the layout exists, and call unbind once that
 * view is gone.
 */
package com.prinevio.azkarga.presentation.screen.contact;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and later unbind calls use
   * that to return early.
   */
  private ContactUsFragment target;

  /**
   * Kept only so unbind can take the click listener off the upload-image view.
   */
  private View viewUploadImage;

  /**
   * Kept so unbind can take the click listener off the send button.
   */
  private View viewSend;

  /**
   * Kept so unbind can take the click listener off the call text.
   */
  private View viewCall;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: the raw view is found once,
    // saved in its listener field, and then cast for the fragment's field.
    View view;
    target.editName = ViewFinder.findRequiredViewAsType(source, R.id.nameCustomEditText, "field 'editName'", CustomEditText.class);
    target.editEmail = ViewFinder.findRequiredViewAsType(source, R.id.emailCustomEditText, "field 'editEmail'", CustomEditText.class);
    target.editPhone = ViewFinder.findRequiredViewAsType(source, R.id.phoneCustomEditText, "field 'editPhone'", CustomEditText.class);
    target.spinnerType = ViewFinder.findRequiredViewAsType(source, R.id.spinnerContactUsType, "field 'spinnerType'", Spinner.class);
    target.editMessage = ViewFinder.findRequiredViewAsType(source, R.id.messageCustomEditText, "field 'editMessage'", CustomEditText.class);
    // The description names both the field and the method, because this one view serves as both.
    view = ViewFinder.findRequiredView(source, R.id.imgContactUsUploadImage, "field 'imgUploadImage' and method 'attachImage'");
    viewUploadImage = view;
    target.imgUploadImage = ViewFinder.castView(view, R.id.imgContactUsUploadImage, "field 'imgUploadImage'", ImageView.class);
    // target is a final parameter so this anonymous listener can capture it; each click calls the
    // fragment's attachImage.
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
    view = ViewFinder.findRequiredView(source, R.id.btnContactUsSend, "field 'btnSend' and method 'send'");
    viewSend = view;
    target.btnSend = ViewFinder.castView(view, R.id.btnContactUsSend, "field 'btnSend'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvContactUsCall, "field 'tvCall' and method 'call'");
    viewCall = view;
    target.tvCall = ViewFinder.castView(view, R.id.tvContactUsCall, "field 'tvCall'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    // No view type is passed here, unlike the typed lookups around it.
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
    target.layoutTerms = ViewFinder.findRequiredViewAsType(source, R.id.layoutTerms, "field 'layoutTerms'", LinearLayout.class);
    target.checkTerms = ViewFinder.findRequiredViewAsType(source, R.id.checkTerms, "field 'checkTerms'", CheckBox.class);
    target.tvterms = ViewFinder.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvterms'", TextView.class);
    target.tvRequiredField = ViewFinder.findRequiredViewAsType(source, R.id.requiredField, "field 'tvRequiredField'", TextView.class);
    target.gdprInfoLayout = ViewFinder.findRequiredViewAsType(source, R.id.gdpr_info_basic_layout, "field 'gdprInfoLayout'", LinearLayout.class);
  }

  /**
   * Clears the bound fields and detaches the click handlers so the destroyed view tree is not
   * retained.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind call returns
    // at once instead of calling setOnClickListener on view fields that are already null.
    ContactUsFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.editName = null;
    target.editEmail = null;
    target.editPhone = null;
    target.spinnerType = null;
    target.editMessage = null;
    target.imgUploadImage = null;
    target.recyclerImages = null;
    target.tvMoreInfoResponsible = null;
    target.tvMoreInfoFinality = null;
    target.tvMoreInfoDuty = null;
    target.btnSend = null;
    target.tvCall = null;
    target.viewSnack = null;
    target.layoutTerms = null;
    target.checkTerms = null;
    target.tvterms = null;
    target.tvRequiredField = null;
    target.gdprInfoLayout = null;

    // Removing the listeners releases the anonymous ClickListeners, each of which holds the
    // fragment; nulling the fields releases the views.
    viewUploadImage.setOnClickListener(null);
    viewUploadImage = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
