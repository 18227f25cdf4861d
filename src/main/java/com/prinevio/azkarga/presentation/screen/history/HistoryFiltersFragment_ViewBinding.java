package com.prinevio.azkarga.presentation.screen.history;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Finds each view of the filters screen, stores it in the fragment field, and sends its clicks to
 * the matching press method.
 */
public class HistoryFiltersFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup carries the field and method names it serves, used to describe which view could
     * not be found or cast.
     */
    @UiThread
    public HistoryFiltersFragment_ViewBinding(final HistoryFiltersFragment target, View source) {
        // The checkbox's own click toggling is followed by pressBalance, which sets the state
        // again from the filters, so the stored flags stay the source of truth.
        View viewCheckBoxBalance = ViewFinder.findView(source, R.id.checkHistoryFiltersBalance, "field 'checkBalance' and method 'pressBalance'");
        target.checkBalance = ViewFinder.castView(viewCheckBoxBalance, R.id.checkHistoryFiltersBalance, "field 'checkBalance'", CheckBox.class);
        viewCheckBoxBalance.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressBalance();
            }
        });
        View viewCheckBoxCardPayment = ViewFinder.findView(source, R.id.checkHistoryFiltersCardPayment, "field 'checkCardPayment' and method 'pressCardPayment'");
        target.checkCardPayment = ViewFinder.castView(viewCheckBoxCardPayment, R.id.checkHistoryFiltersCardPayment, "field 'checkCardPayment'", CheckBox.class);
        viewCheckBoxCardPayment.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressCardPayment();
            }
        });
        View viewCheckBoxAllPaymentsMethods = ViewFinder.findView(source, R.id.checkHistoryFiltersAllPaymentsMethods, "field 'checkAllPaymentsMethods' and method 'pressAllPaymentsMethods'");
        target.checkAllPaymentsMethods = ViewFinder.castView(viewCheckBoxAllPaymentsMethods, R.id.checkHistoryFiltersAllPaymentsMethods, "field 'checkAllPaymentsMethods'", CheckBox.class);
        viewCheckBoxAllPaymentsMethods.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAllPaymentsMethods();
            }
        });
        View viewCheckBoxVehicleCharge = ViewFinder.findView(source, R.id.checkHistoryFiltersVehicleCharge, "field 'checkVehicleCharge' and method 'pressVehicleCharge'");
        target.checkVehicleCharge = ViewFinder.castView(viewCheckBoxVehicleCharge, R.id.checkHistoryFiltersVehicleCharge, "field 'checkVehicleCharge'", CheckBox.class);
        viewCheckBoxVehicleCharge.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressVehicleCharge();
            }
        });
        View viewCheckBoxUnusedReservation = ViewFinder.findView(source, R.id.checkHistoryFiltersUnusedReservation, "field 'checkUnusedReservation' and method 'pressUnusedReservation'");
        target.checkUnusedReservation = ViewFinder.castView(viewCheckBoxUnusedReservation, R.id.checkHistoryFiltersUnusedReservation, "field 'checkUnusedReservation'", CheckBox.class);
        viewCheckBoxUnusedReservation.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressUnusedReservation();
            }
        });
        View viewCheckBoxFeePaid = ViewFinder.findView(source, R.id.checkHistoryFiltersPaid, "field 'checkFeePaid' and method 'pressFeePaid'");
        target.checkFeePaid = ViewFinder.castView(viewCheckBoxFeePaid, R.id.checkHistoryFiltersPaid, "field 'checkFeePaid'", CheckBox.class);
        viewCheckBoxFeePaid.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressFeePaid();
            }
        });
        View viewCheckBoxRefunds = ViewFinder.findView(source, R.id.checkHistoryFiltersRefunds, "field 'checkRefunds' and method 'pressRefunds'");
        target.checkRefunds = ViewFinder.castView(viewCheckBoxRefunds, R.id.checkHistoryFiltersRefunds, "field 'checkRefunds'", CheckBox.class);
        viewCheckBoxRefunds.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressRefunds();
            }
        });
        View viewCheckBoxAllMovements = ViewFinder.findView(source, R.id.checkHistoryFiltersAllMovements, "field 'checkAllMovements' and method 'pressAllMovements'");
        target.checkAllMovements = ViewFinder.castView(viewCheckBoxAllMovements, R.id.checkHistoryFiltersAllMovements, "field 'checkAllMovements'", CheckBox.class);
        viewCheckBoxAllMovements.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAllMovements();
            }
        });
        View viewButtonDateFrom = ViewFinder.findView(source, R.id.btnHistoryFiltersDateFrom, "field 'btnDateFrom' and method 'pressDateFrom'");
        target.btnDateFrom = ViewFinder.castView(viewButtonDateFrom, R.id.btnHistoryFiltersDateFrom, "field 'btnDateFrom'", Button.class);
        viewButtonDateFrom.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDateFrom();
            }
        });
        View viewButtonDateTo = ViewFinder.findView(source, R.id.btnHistoryFiltersDateTo, "field 'btnDateTo' and method 'pressDateTo'");
        target.btnDateTo = ViewFinder.castView(viewButtonDateTo, R.id.btnHistoryFiltersDateTo, "field 'btnDateTo'", Button.class);
        viewButtonDateTo.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDateTo();
            }
        });
        // The apply button is always clickable; whether a tap submits anything is decided inside
        // pressAppliedFilters, not by enabling it.
        View viewButtonApplied = ViewFinder.findView(source, R.id.btnHistoryFiltersApplied, "field 'btnApplied' and method 'pressAppliedFilters'");
        target.btnApplied = ViewFinder.castView(viewButtonApplied, R.id.btnHistoryFiltersApplied, "field 'btnApplied'", Button.class);
        viewButtonApplied.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAppliedFilters();
            }
        });
        // The disable text acts as a button and clears every saved filter.
        View viewTextViewDisable = ViewFinder.findView(source, R.id.tvHistoryFiltersDisable, "field 'tvDisable' and method 'pressDisableFilters'");
        target.tvDisable = ViewFinder.castView(viewTextViewDisable, R.id.tvHistoryFiltersDisable, "field 'tvDisable'", TextView.class);
        viewTextViewDisable.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDisableFilters();
            }
        });
    }

}
