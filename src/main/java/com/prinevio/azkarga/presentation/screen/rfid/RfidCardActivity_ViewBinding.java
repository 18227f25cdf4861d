/*
 * Wires the RFID card list screen. The constructor assigns the toolbar, noCardContainer, the card
 * recycler and the snackbar anchor to the activity, then forwards clicks on the new-card view to
 * onClickNewCard.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class RfidCardActivity_ViewBinding implements Unbinder {

  @UiThread
  public RfidCardActivity_ViewBinding(RfidCardActivity target, View source) {
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_rfid_card, "field 'toolbar'", Toolbar.class);
    // The class arguments fix the expected types: noCardContainer must be a ConstraintLayout and
    // recyclerCard a RecyclerView, or the lookup throws.
    target.noCardContainer = ViewFinder.findRequiredViewAsType(source, R.id.noCardContainer, "field 'noCardContainer'", ConstraintLayout.class);
    target.recyclerCard = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_card, "field 'recyclerCard'", RecyclerView.class);
    target.viewSnack = ViewFinder.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");

    View view;
    view = ViewFinder.findRequiredView(source, R.id.new_card, "method 'onClickNewCard'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNewCard();
      }
    });
  }

  /**
   * Empty, so the activity keeps its views and the new-card listener stays set after unbinding.
   */
  @Override
  public void unbind() {}
}
