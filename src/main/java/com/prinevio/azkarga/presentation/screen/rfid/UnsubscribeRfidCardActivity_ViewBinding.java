/*
 * Wires the card unsubscribe screen. The toolbar and the card state and date texts are assigned to
 * the activity, and clicks on the unsubscribe button call onUnsubscribe.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UnsubscribeRfidCardActivity_ViewBinding implements Unbinder {
  @UiThread
  public UnsubscribeRfidCardActivity_ViewBinding(UnsubscribeRfidCardActivity target, View source) {
    // Unlike the other RFID screens in this package, which use toolbar_rfid_card, this toolbar is
    // looked up under toolbarUnsubscribe, so the layout must use that id.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbarUnsubscribe, "field 'toolbar'", Toolbar.class);
    target.tvCardState = ViewFinder.findRequiredViewAsType(source, R.id.tvUnsubscribeCardState, "field 'tvCardState'", TextView.class);
    target.tvCardDate = ViewFinder.findRequiredViewAsType(source, R.id.tvUnsubscribeCardDate, "field 'tvCardDate'", TextView.class);

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnUnsubscribe, "method 'onUnsubscribe'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnsubscribe();
      }
    });
  }

  /**
   * Empty body, so neither the fields nor the listener are cleared.
   */
  @Override
  public void unbind() {

  }
}
