/*
 * Looks up the seven views of the socket-selection fragment in the given root view and assigns
 * them to the fragment's fields. Each lookup fails at once if its id is missing or the view has
 * the wrong type, so the layout and the field types must stay in step. unbind clears nothing, so
 * the fields keep their views afterwards.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class StartChargingSelectSocketFragment_ViewBinding implements Unbinder {
  @UiThread
  public StartChargingSelectSocketFragment_ViewBinding(StartChargingSelectSocketFragment target,
      View source) {
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectSocketSelection, "field 'tvSelection'", TextView.class);
    target.tvTypeCharging = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectSocketTypeCharging, "field 'tvTypeCharging'", TextView.class);
    // dotPrice is fetched as a plain View, so any view type at this id is accepted. The other
    // fields are cast-checked against TextView or RecyclerView.
    target.dotPrice = Utils.findRequiredView(source, R.id.dot_price, "field 'dotPrice'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectSocketPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceEur = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectSocketPriceEur, "field 'tvPriceEur'", TextView.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectSocketPriceText, "field 'tvPriceText'", TextView.class);
    target.recyclerSockets = Utils.findRequiredViewAsType(source, R.id.recyclerStartChargingSelectSocket, "field 'recyclerSockets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
