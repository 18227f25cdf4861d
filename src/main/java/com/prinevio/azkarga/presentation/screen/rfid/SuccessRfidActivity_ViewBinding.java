/*
 * Wires the RFID success screen. The icon image and the message text go to the activity's fields,
 * and clicks on the close view call onClickClose.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.work.R;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SuccessRfidActivity_ViewBinding implements Unbinder {

  @UiThread
  public SuccessRfidActivity_ViewBinding(SuccessRfidActivity target, View source) {
    // The three ids here come from three different R classes: androidx.work's, an imported library
    // package's and the app's. The inflated layout must therefore hold views under each of those
    // exact ids.
    target.imgIcon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'", ImageView.class);
    target.tvMessage = ViewFinder.findRequiredViewAsType(source, com.privorio.sdk.R.id.message, "field 'tvMessage'", TextView.class);

    View view;
    view = ViewFinder.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {}
}
