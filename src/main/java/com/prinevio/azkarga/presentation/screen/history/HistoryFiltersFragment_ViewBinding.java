/*
 * Connects HistoryFiltersFragment's view fields to its layout and forwards their clicks. For each
 * of the twelve views (eight checkboxes, three buttons and one text view), the constructor finds
 * the required view by id, casts it to the field's type, assigns the field, and installs a
 * DebouncingOnClickListener that calls the matching press method on the fragment.
 * ButterKnife.bind(this, view) in setupViews builds this binding from the fragment and its root
 * view. The quoted strings name the field and method and appear in ButterKnife's error messages
 * when a view is missing or has the wrong type.
 */
package com.prinevio.azkarga.presentation.screen.history;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryFiltersFragment_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread with the inflated fragment_history_filters root, since every
     * lookup below is required and fails as soon as any id is absent.
     */
    @UiThread
    public HistoryFiltersFragment_ViewBinding(final HistoryFiltersFragment target, View source) {
        // findRequiredView throws IllegalStateException carrying the description string if the id
        // is not in the layout.
        View viewCheckBoxBalance = Utils.findRequiredView(source, R.id.checkHistoryFiltersBalance, "field 'checkBalance' and method 'pressBalance'");
        // castView throws if the view found is not a CheckBox, so a changed widget type in the
        // layout fails here instead of at first use.
        target.checkBalance = Utils.castView(viewCheckBoxBalance, R.id.checkHistoryFiltersBalance, "field 'checkBalance'", CheckBox.class);
        // The debouncing listener ignores clicks that arrive before the first one has been
        // handled, so a double tap can't run pressBalance twice and flip the value back.
        viewCheckBoxBalance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressBalance();
            }
        });
        View viewCheckBoxCardPayment = Utils.findRequiredView(source, R.id.checkHistoryFiltersCardPayment, "field 'checkCardPayment' and method 'pressCardPayment'");
        target.checkCardPayment = Utils.castView(viewCheckBoxCardPayment, R.id.checkHistoryFiltersCardPayment, "field 'checkCardPayment'", CheckBox.class);
        viewCheckBoxCardPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressCardPayment();
            }
        });
        // The group box gets its own handler, which sets both payment children; the children's
        // handlers recompute this box in turn.
        View viewCheckBoxAllPaymentsMethods = Utils.findRequiredView(source, R.id.checkHistoryFiltersAllPaymentsMethods, "field 'checkAllPaymentsMethods' and method 'pressAllPaymentsMethods'");
        target.checkAllPaymentsMethods = Utils.castView(viewCheckBoxAllPaymentsMethods, R.id.checkHistoryFiltersAllPaymentsMethods, "field 'checkAllPaymentsMethods'", CheckBox.class);
        viewCheckBoxAllPaymentsMethods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAllPaymentsMethods();
            }
        });
        View viewCheckBoxVehicleCharge = Utils.findRequiredView(source, R.id.checkHistoryFiltersVehicleCharge, "field 'checkVehicleCharge' and method 'pressVehicleCharge'");
        target.checkVehicleCharge = Utils.castView(viewCheckBoxVehicleCharge, R.id.checkHistoryFiltersVehicleCharge, "field 'checkVehicleCharge'", CheckBox.class);
        viewCheckBoxVehicleCharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressVehicleCharge();
            }
        });
        View viewCheckBoxUnusedReservation = Utils.findRequiredView(source, R.id.checkHistoryFiltersUnusedReservation, "field 'checkUnusedReservation' and method 'pressUnusedReservation'");
        target.checkUnusedReservation = Utils.castView(viewCheckBoxUnusedReservation, R.id.checkHistoryFiltersUnusedReservation, "field 'checkUnusedReservation'", CheckBox.class);
        viewCheckBoxUnusedReservation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressUnusedReservation();
            }
        });
        View viewCheckBoxFeePaid = Utils.findRequiredView(source, R.id.checkHistoryFiltersPaid, "field 'checkFeePaid' and method 'pressFeePaid'");
        target.checkFeePaid = Utils.castView(viewCheckBoxFeePaid, R.id.checkHistoryFiltersPaid, "field 'checkFeePaid'", CheckBox.class);
        viewCheckBoxFeePaid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressFeePaid();
            }
        });
        View viewCheckBoxRefunds = Utils.findRequiredView(source, R.id.checkHistoryFiltersRefunds, "field 'checkRefunds' and method 'pressRefunds'");
        target.checkRefunds = Utils.castView(viewCheckBoxRefunds, R.id.checkHistoryFiltersRefunds, "field 'checkRefunds'", CheckBox.class);
        viewCheckBoxRefunds.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressRefunds();
            }
        });
        // Same pattern for the movements group box, whose handler drives the four movement
        // children.
        View viewCheckBoxAllMovements = Utils.findRequiredView(source, R.id.checkHistoryFiltersAllMovements, "field 'checkAllMovements' and method 'pressAllMovements'");
        target.checkAllMovements = Utils.castView(viewCheckBoxAllMovements, R.id.checkHistoryFiltersAllMovements, "field 'checkAllMovements'", CheckBox.class);
        viewCheckBoxAllMovements.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAllMovements();
            }
        });
        // The two date buttons open the picker, each telling it which end of the range to edit.
        View viewButtonDateFrom = Utils.findRequiredView(source, R.id.btnHistoryFiltersDateFrom, "field 'btnDateFrom' and method 'pressDateFrom'");
        target.btnDateFrom = Utils.castView(viewButtonDateFrom, R.id.btnHistoryFiltersDateFrom, "field 'btnDateFrom'", Button.class);
        viewButtonDateFrom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDateFrom();
            }
        });
        View viewButtonDateTo = Utils.findRequiredView(source, R.id.btnHistoryFiltersDateTo, "field 'btnDateTo' and method 'pressDateTo'");
        target.btnDateTo = Utils.castView(viewButtonDateTo, R.id.btnHistoryFiltersDateTo, "field 'btnDateTo'", Button.class);
        viewButtonDateTo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDateTo();
            }
        });
        // The apply button forwards to pressAppliedFilters, which decides between applying,
        // clearing or ignoring.
        View viewButtonApplied = Utils.findRequiredView(source, R.id.btnHistoryFiltersApplied, "field 'btnApplied' and method 'pressAppliedFilters'");
        target.btnApplied = Utils.castView(viewButtonApplied, R.id.btnHistoryFiltersApplied, "field 'btnApplied'", Button.class);
        viewButtonApplied.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressAppliedFilters();
            }
        });
        // The disable control is a TextView but is clickable through the listener set here,
        // calling pressDisableFilters.
        View viewTextViewDisable = Utils.findRequiredView(source, R.id.tvHistoryFiltersDisable, "field 'tvDisable' and method 'pressDisableFilters'");
        target.tvDisable = Utils.castView(viewTextViewDisable, R.id.tvHistoryFiltersDisable, "field 'tvDisable'", TextView.class);
        viewTextViewDisable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressDisableFilters();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
