/*
 * Wires the RFID card cancellation screen. The constructor assigns the toolbar, the cancel-card
 * image, two text views and the snackbar anchor from source to the activity, then sends clicks on
 * the cancel view to onClickCancelNewCard. A missing id or a wrong view class throws during
 * construction.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelRfidCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public CancelRfidCardActivity_ViewBinding(CancelRfidCardActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_rfid_card, "field 'toolbar'", Toolbar.class);
    target.ivCancelCard = Utils.findRequiredViewAsType(source, R.id.iv_cancel_card, "field 'ivCancelCard'", ImageView.class);
    target.cardTextSolicitada = Utils.findRequiredViewAsType(source, R.id.card_text_solicitada, "field 'cardTextSolicitada'", TextView.class);
    target.cardTextSolicitadaDate = Utils.findRequiredViewAsType(source, R.id.card_text_solicitada_date, "field 'cardTextSolicitadaDate'", TextView.class);
    // viewSnack is bound as a plain View with no cast, so any view type under this id is accepted;
    // only its presence is required.
    target.viewSnack = Utils.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_new_card, "method 'onClickCancelNewCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelNewCard();
      }
    });
  }

  /**
   * Empty, so no field or listener is cleared on unbind.
   */
  @Override
  public void unbind() {}
}
