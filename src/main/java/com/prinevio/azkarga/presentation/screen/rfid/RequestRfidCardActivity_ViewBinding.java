/*
 * Wires the RFID card request screen. The constructor assigns the toolbar, the price text, the
 * shipping address input, two address rows and the snackbar anchor to the activity. It then hooks
 * three clicks: the two address images and the accept view. Lookups go through ViewFinder with the
 * same id, description and class arguments that the other bindings pass to ButterKnife's Utils,
 * and each handler is a ClickListener overriding doClick.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class RequestRfidCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public RequestRfidCardActivity_ViewBinding(RequestRfidCardActivity target, View source) {
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_rfid_card, "field 'toolbar'", Toolbar.class);
    target.tvPrice = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.editShippingAddress = ViewFinder.findRequiredViewAsType(source, R.id.dir_envio_et, "field 'editShippingAddress'", TextInputEditText.class);
    target.relativeAddress = ViewFinder.findRequiredViewAsType(source, R.id.relative_dir, "field 'relativeAddress'", RelativeLayout.class);
    target.relativeAddress2 = ViewFinder.findRequiredViewAsType(source, R.id.relative_dir2, "field 'relativeAddress2'", RelativeLayout.class);

    View view;
    // Each address image is both a field and a click target. The one view that is found is cast
    // into its field and then given the listener, so the field and the listener sit on the same
    // instance.
    view = ViewFinder.findRequiredView(source, R.id.iv_dir, "field 'imageAddress' and method 'onClickImageAddress'");
    target.imageAddress = ViewFinder.castView(view, R.id.iv_dir, "field 'imageAddress'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageAddress();
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.iv_dir2, "field 'imageAddress2' and method 'onClickImageAddress2'");
    target.imageAddress2 = ViewFinder.castView(view, R.id.iv_dir2, "field 'imageAddress2'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageAddress2();
      }
    });

    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");

    // The accept view is only a click target and gets no field, so the activity holds no reference
    // to it.
    view = ViewFinder.findRequiredView(source, R.id.accept, "method 'onClickAccept'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAccept();
      }
    });
  }

  @Override
  public void unbind() {}
}
