/*
 * Looks up each view the history detail fragment needs inside the given root view and assigns it
 * to the matching public field of the fragment. findRequiredViewAsType fails when an id is absent
 * or has the wrong type, and the quoted field name identifies which one. unbind reverses the
 * assignments by setting the same fields back to null.
 */
package com.prinevio.azkarga.presentation.screen.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jjoe64.graphview.GraphView;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * ViewBinding for the fragment hosting a view showing the details of a charging session.
 */
public class HistoryDetailFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks this binding as released.
     */
    private HistoryDetailFragment target;

    /**
     * Must run on the UI thread; it binds all fifteen view fields the fragment declares.
     */
    @UiThread
    public HistoryDetailFragment_ViewBinding(
            HistoryDetailFragment fragment, View view) {
        this.target = fragment;

        fragment.chart = Utils.findRequiredViewAsType(view,
                R.id.charging_curve_graph, "field 'chart'", GraphView.class);

        fragment.tvTitle = Utils.findRequiredViewAsType(view,
                R.id.charging_summary_title, "field 'tvTitle'", TextView.class);

        fragment.tvCity = Utils.findRequiredViewAsType(view,
                R.id.address_prov_mun, "field 'tvCity'", TextView.class);

        fragment.tvAddress = Utils.findRequiredViewAsType(view,
                R.id.address_nom_num, "field 'tvAddress'", TextView.class);

        fragment.tvStartDate = Utils.findRequiredViewAsType(view,
                R.id.startTimeResult, "field 'tvStartDate'", TextView.class);

        fragment.tvEndDate = Utils.findRequiredViewAsType(view,
                R.id.endTimeResult, "field 'tvEndDate'", TextView.class);

        fragment.tvDuration = Utils.findRequiredViewAsType(view,
                R.id.durationTextResult, "field 'tvDuration'", TextView.class);

        fragment.tvConsumption = Utils.findRequiredViewAsType(view,
                R.id.energyTextResult, "field 'tvConsumption'", TextView.class);

        fragment.tvRate = Utils.findRequiredViewAsType(view,
                R.id.rateTextResult, "field 'tvRate'", TextView.class);

        fragment.tvRatePromo = Utils.findRequiredViewAsType(view,
                R.id.rate_promo, "field 'tvRatePromo'", TextView.class);

        fragment.tvAmountTextResult = Utils.findRequiredViewAsType(view,
                R.id.amountTextResult, "field 'tvAmountTextResult'", TextView.class);

        fragment.tvAmountPromo = Utils.findRequiredViewAsType(view,
                R.id.amount_promo, "field 'tvAmountPromo'", TextView.class);

        fragment.tvSaldoDisponible = Utils.findRequiredViewAsType(view,
                R.id.saldoDisponible, "field 'tvSaldoDisponible'", TextView.class);

        fragment.tvSavedCO2 = Utils.findRequiredViewAsType(view,
                R.id.savedCO2Result, "field 'tvSavedCO2'", TextView.class);

        // viewSnack is a plain View, so no type check is needed and findRequiredView suffices.
        fragment.viewSnack = Utils.findRequiredView(view,
                R.id.viewSnack, "field 'viewSnack'");
    }

    /**
     * Clears the fragment fields on unbind, so they no longer reference the destroyed views.
     */
    @Override
    public void unbind() {
        HistoryDetailFragment target = this.target;
        // A second call returns here, so unbind can safely run more than once.
        if (target == null) return;
        this.target = null;

        // Only the view fields are cleared; the fragment's map, ids and view model stay as they
        // are.
        target.chart = null;
        target.tvTitle = null;
        target.tvCity = null;
        target.tvAddress = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvDuration = null;
        target.tvConsumption = null;
        target.tvRate = null;
        target.tvRatePromo = null;
        target.tvAmountTextResult = null;
        target.tvAmountPromo = null;
        target.tvSaldoDisponible = null;
        target.tvSavedCO2 = null;
        target.viewSnack = null;
    }

}
