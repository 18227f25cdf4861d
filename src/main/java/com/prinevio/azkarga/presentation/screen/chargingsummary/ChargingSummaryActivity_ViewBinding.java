/*
 * Finds every view of the charging summary screen in source and assigns it to the matching field
 * of ChargingSummaryActivity. These run from the toolbar and curve graph to the address, time,
 * energy, rate, amount, balance, payment status and saved CO2 views. No click handlers are
 * attached. It must run once the layout is set, because each lookup throws, naming its field, if
 * the id is absent or the view has another type. The binding keeps no reference to target.
 */
package com.prinevio.azkarga.presentation.screen.chargingsummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.jjoe64.graphview.GraphView;
import com.privorio.sdk.R;

import butterknife.internal.Utils;

public class ChargingSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in order, so a failure leaves earlier fields assigned and the rest unassigned. It
   * must be called on the UI thread.
   */
  @UiThread
  public ChargingSummaryActivity_ViewBinding(ChargingSummaryActivity target, View source) {
    // The field is the AppCompat Toolbar, so the view with this id must be of that class for the
    // cast to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chart = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.charging_curve_graph, "field 'chart'", GraphView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.charging_summary_title, "field 'tvTitle'", TextView.class);
    // tvAddress takes address_prov_mun and tvCity takes address_nom_num, so renaming a layout id
    // means changing the matching line here.
    target.tvAddress = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.address_prov_mun, "field 'tvAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.address_nom_num, "field 'tvCity'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.startTimeResult, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.endTimeResult, "field 'tvEndDate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.durationTextResult, "field 'tvDuration'", TextView.class);
    target.tvConsumption = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.energyTextResult, "field 'tvConsumption'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.rateTextResult, "field 'tvRate'", TextView.class);
    // The promo rate and promo amount views are bound next to the regular rate and amount, so both
    // versions exist in the layout at once.
    target.tvRatePromo = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.rate_promo, "field 'tvRatePromo'", TextView.class);
    target.tvAmountTextResult = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.amountTextResult, "field 'tvAmountTextResult'", TextView.class);
    target.tvAmountPromo = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.amount_promo, "field 'tvAmountPromo'", TextView.class);
    target.tvSaldoDisponible = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.saldoDisponible, "field 'tvSaldoDisponible'", TextView.class);
    // The balance text and its enclosing LinearLayout are bound separately, so the activity can
    // change the container apart from the text.
    target.linearSaldoDisponible = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.linearSaldoDisponible, "field 'linearSaldoDisponible'", LinearLayout.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.tvSavedCO2 = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.savedCO2Result, "field 'tvSavedCO2'", TextView.class);
    // viewSnack is stored as a plain View, so no type check is made for it.
    target.viewSnack = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.viewSnack, "field 'viewSnack'");
  }

  @Override
  public void unbind() {
  }
}
