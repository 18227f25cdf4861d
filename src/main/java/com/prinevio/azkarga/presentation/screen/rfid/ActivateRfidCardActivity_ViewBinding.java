/*
 * Wires the RFID card activation screen. The constructor takes the toolbar, the card image and two
 * text views from source and assigns them to the activity's fields, then routes clicks on the
 * activate view to onClickActivateCard. Each lookup is required, so a missing id or a wrongly
 * typed view throws during construction instead of failing later.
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

public class ActivateRfidCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public ActivateRfidCardActivity_ViewBinding(ActivateRfidCardActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_rfid_card, "field 'toolbar'", Toolbar.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
    target.cardTextDate = Utils.findRequiredViewAsType(source, R.id.card_text_date, "field 'cardTextDate'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.activate_card, "method 'onClickActivateCard'");
    // ButterKnife's debouncing listener ignores further debounced clicks until its posted
    // re-enable task runs on the main thread, so a quick double tap reaches onClickActivateCard
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActivateCard();
      }
    });
  }

  /**
   * Does nothing, so the fields and the click listener stay in place after unbinding.
   */
  @Override
  public void unbind() {}
}
