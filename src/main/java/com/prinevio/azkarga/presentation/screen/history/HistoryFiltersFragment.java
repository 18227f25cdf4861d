/*
 * Lets the user choose which payment methods and movement types, and which date range, filter the
 * history, editing a working copy of the filters and passing it to the listener only when applied
 * or cleared. loadFilters must run before setupViews, because the checkbox population and the
 * apply-button styling both read filters and initialFilters. Each checkbox click flips one flag in
 * filters, mirrors it on the box and keeps the matching group box ("all movements" or "all payment
 * methods") in step with its children. The date buttons open a picker that writes dd/MM/yyyy
 * strings, and both apply and disable leave the screen through a back press.
 */
package com.prinevio.azkarga.presentation.screen.history;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinevio.azkarga.domain.model.HistoryFilters;

import es.prinevio.recargaverde.R;

import java.util.Calendar;

import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.DateUtils;
import unnamed.HistoryFiltersListener;
import unnamed.ObjectCopier;

public class HistoryFiltersFragment extends BaseFragment {

    /**
     * Holds the saved filters and receives apply and clear requests; it is given at construction,
     * or, for a fragment the system recreates, taken from the host activity when attached.
     */
    public HistoryFiltersListener listener;
    /**
     * Set in onCreateView from getContext and used by updateApplyButton to resolve drawables and
     * colours, so it must be set before that method runs.
     */
    public Context context;

    /**
     * The view fields below are null until setupViews binds them, so no method that touches a view
     * may run before onViewCreated.
     */
    @BindView(R.id.checkHistoryFiltersBalance)
    public CheckBox checkBalance;
    @BindView(R.id.checkHistoryFiltersCardPayment)
    public CheckBox checkCardPayment;
    @BindView(R.id.checkHistoryFiltersAllPaymentsMethods)
    public CheckBox checkAllPaymentsMethods;
    @BindView(R.id.checkHistoryFiltersVehicleCharge)
    public CheckBox checkVehicleCharge;
    @BindView(R.id.checkHistoryFiltersUnusedReservation)
    public CheckBox checkUnusedReservation;
    @BindView(R.id.checkHistoryFiltersPaid)
    public CheckBox checkFeePaid;
    @BindView(R.id.checkHistoryFiltersRefunds)
    public CheckBox checkRefunds;
    @BindView(R.id.checkHistoryFiltersAllMovements)
    public CheckBox checkAllMovements;
    @BindView(R.id.btnHistoryFiltersDateFrom)
    public Button btnDateFrom;
    @BindView(R.id.btnHistoryFiltersDateTo)
    public Button btnDateTo;
    @BindView(R.id.btnHistoryFiltersApplied)
    public Button btnApplied;
    @BindView(R.id.tvHistoryFiltersDisable)
    public TextView tvDisable;

    /**
     * Records whether the listener held saved filters at load time; when true, an unchanged or
     * empty working set is still worth applying, because applying an empty set clears the saved
     * ones.
     */
    public boolean hasSavedFilters;
    /**
     * Working set changed by every click and date pick; initialFilters is the baseline it is
     * compared against to decide whether anything changed.
     */
    public HistoryFilters filters;
    public HistoryFilters initialFilters;

    public HistoryFiltersFragment() {
    }

    /**
     * A listener given here wins over the host activity, because onAttach only falls back to the
     * context when this field is still null.
     */
    public HistoryFiltersFragment(HistoryFiltersListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null) {
            // Requires the host activity to implement HistoryFiltersListener when none was given;
            // otherwise the cast throws ClassCastException.
            listener = (HistoryFiltersListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is never invoked, and the filter action would stay
        // visible on this screen.
        setHasOptionsMenu(true);

        context = getContext();

        return inflater.inflate(R.layout.fragment_history_filters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setupViews calls populateChecks and updateApplyButton, which both read
        // the filters that loadFilters creates.
        loadFilters();
        setupViews(view);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Hides the filter-history action so it can't be chosen again while this screen is open.
        menu.findItem(R.id.action_filter_history).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public final void loadFilters() {
        if (listener.getSavedFilters() != null) {
            hasSavedFilters = true;
            // Both fields are filled through ObjectCopier.copy from the same saved object: one
            // becomes the editable set and the other the change-detection baseline.
            filters = (HistoryFilters) ObjectCopier.copy(listener.getSavedFilters());
            initialFilters = (HistoryFilters) ObjectCopier.copy(listener.getSavedFilters());
        } else {
            hasSavedFilters = false;
            // With nothing saved, both start as fresh HistoryFilters instances, so the baseline is
            // the default state.
            filters = new HistoryFilters();
            initialFilters = new HistoryFilters();
        }
    }

    public final void setupViews(View view) {
        ButterKnife.bind(this, view);

        populateChecks(filters);
        updateApplyButton();
    }

    /**
     * Copies every flag onto its box; setChecked does not fire the click handlers, so populating
     * the boxes never toggles the model back.
     */
    public final void populateChecks(HistoryFilters filters) {
        boolean isBalanceChecked = filters.isBalance();
        boolean isCardPaymentChecked = filters.isCardPayment();
        boolean isAllPaymentsMethodsChecked = filters.isAllPaymentsMethods();
        boolean isVehicleChargeChecked = filters.isVehicleCharge();
        boolean isUnusedReservationChecked = filters.isUnusedReservation();
        boolean isFeePaidChecked = filters.isFeePaid();
        boolean isRefundsChecked = filters.isRefunds();
        boolean isAllMovementsChecked = filters.isAllMovements();
        String dateFrom = filters.getDateFrom();
        String dateTo = filters.getDateTo();

        setCheckBoxChecked(checkBalance, isBalanceChecked);
        setCheckBoxChecked(checkCardPayment, isCardPaymentChecked);
        setCheckBoxChecked(checkAllPaymentsMethods, isAllPaymentsMethodsChecked);
        setCheckBoxChecked(checkVehicleCharge, isVehicleChargeChecked);
        setCheckBoxChecked(checkUnusedReservation, isUnusedReservationChecked);
        setCheckBoxChecked(checkFeePaid, isFeePaidChecked);
        setCheckBoxChecked(checkRefunds, isRefundsChecked);
        setCheckBoxChecked(checkAllMovements, isAllMovementsChecked);

        // A null date leaves the button's existing label in place rather than clearing it.
        if (dateFrom != null) {
            btnDateFrom.setText(dateFrom);
        }
        if (dateTo != null) {
            btnDateTo.setText(dateTo);
        }
    }

    /**
     * Opens a date dialog for one end of the range; the dialog starts on that end's stored date,
     * or on today when none is stored.
     */
    public final void showDatePicker(Button button, Boolean isFrom) {
        int month, day, year;
        Calendar cal = Calendar.getInstance();

        if (Boolean.TRUE.equals(isFrom) && filters.getDateFrom() != null) {
            // Parses with dd/MM/yyyy, the same layout onDateSelected writes, so a stored date
            // round-trips into the picker.
            cal.setTime(DateUtils.parse(filters.getDateFrom(), "dd/MM/yyyy"));
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            year = cal.get(Calendar.YEAR);
        } else if (!isFrom && filters.getDateTo() != null) {
            cal.setTime(DateUtils.parse(filters.getDateTo(), "dd/MM/yyyy"));
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            year = cal.get(Calendar.YEAR);
        } else {
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            year = cal.get(Calendar.YEAR);
        }

        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (view, year1, monthOfYear, dayOfMonth) -> {
            onDateSelected(isFrom, button, view, year1, monthOfYear, dayOfMonth);
        }, year, month, day);

        // Caps both pickers at today; for the "from" picker this cap is replaced below when a "to"
        // date exists.
        datePicker.getDatePicker().setMaxDate(DateUtils.now().getTime());

        // Each end bounds the other: "to" can't go before "from", and "from" can't go after "to",
        // so the range can't be inverted through the dialog.
        if (!isFrom && filters.getDateFrom() != null) {
            datePicker.getDatePicker().setMinDate(DateUtils.parseDate(filters.getDateFrom()).getTime());
        } else if (Boolean.TRUE.equals(isFrom) && filters.getDateTo() != null) {
            datePicker.getDatePicker().setMaxDate(DateUtils.parseDate(filters.getDateTo()).getTime());
        }

        datePicker.show();
    }

    private void onDateSelected(Boolean isFrom, Button button, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1, and both parts are zero-padded; for
        // example dayOfMonth 5 and monthOfYear 0 give "05" and "01".
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        String month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
        String date = day + "/" + month + "/" + year;

        if (Boolean.TRUE.equals(isFrom)) {
            filters.setDateFrom(date);

        } else {
            filters.setDateTo(date);
        }

        button.setText(date);
        updateApplyButton();
    }

    /**
     * Uses the pale outlined style only when there are no saved filters and the working set is
     * unchanged or empty; with saved filters the filled style always shows, because applying can
     * still clear them.
     */
    public final void updateApplyButton() {

        if ((filters.equals(initialFilters) && !hasSavedFilters) || (filters.isEmpty() && !hasSavedFilters)) {
            btnApplied.setBackground(ContextCompat.getDrawable(context, R.drawable.button_spot_detail_newgreen_stroke));
            btnApplied.setTextColor(ContextCompat.getColor(context, R.color.light_green_100));
        } else {
            btnApplied.setBackground(ContextCompat.getDrawable(context, R.drawable.button_spot_detail_newgreen_ripple));
            btnApplied.setTextColor(ContextCompat.getColor(context, R.color.colorWhitePrinevio));
        }
    }

    public final void setCheckBoxChecked(CheckBox checkBox, boolean value) {
        checkBox.setChecked(value);
    }

    // Ticks the group box only when every child box is ticked
    public final void syncGroupCheck(CheckBox groupCheck, boolean isAllMovements, CheckBox... children) {
        boolean allChildrenChecked = true;
        for (CheckBox child : children) {
            if (!child.isChecked()) {
                allChildrenChecked = false;
            }
        }
        setCheckBoxChecked(groupCheck, allChildrenChecked);
        // The flag chooses which group value in the model gets the result; the group box itself is
        // passed separately as groupCheck.
        if (isAllMovements) {
            filters.setAllMovements(allChildrenChecked);
        } else {
            filters.setAllPaymentsMethods(allChildrenChecked);
        }
    }

    @OnClick(R.id.tvHistoryFiltersDisable)
    public void pressDisableFilters() {
        // Clears whatever was saved, no matter what is ticked, then closes the screen.
        listener.clearFilters();
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnHistoryFiltersApplied)
    public void pressAppliedFilters() {
        // Ignores the press when nothing was saved and nothing changed, which matches the pale
        // button state.
        if ((filters.equals(initialFilters) && !hasSavedFilters)) {
            return;
        }

        if (!filters.isEmpty()) {
            listener.applyFilters(filters);
            getActivity().onBackPressed();
        } else if (filters.isEmpty() && hasSavedFilters) {
            listener.clearFilters();
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btnHistoryFiltersDateFrom)
    public void pressDateFrom() {
        showDatePicker(btnDateFrom, true);
    }

    @OnClick(R.id.btnHistoryFiltersDateTo)
    public void pressDateTo() {
        showDatePicker(btnDateTo, false);
    }

    @OnClick(R.id.checkHistoryFiltersAllMovements)
    public void pressAllMovements() {
        // Takes the new state from the model, not from the box, then sets the box to it, so box
        // and model end equal after the click.
        boolean newValue = !filters.isAllMovements();
        setCheckBoxChecked(checkAllMovements, newValue);
        filters.setAllMovements(newValue);
        // Pushes the group value onto all four movement children in both the boxes and the model.
        setCheckBoxChecked(checkVehicleCharge, newValue);
        filters.setVehicleCharge(newValue);
        setCheckBoxChecked(checkUnusedReservation, newValue);
        filters.setUnusedReservation(newValue);
        setCheckBoxChecked(checkFeePaid, newValue);
        filters.setFeePaid(newValue);
        setCheckBoxChecked(checkRefunds, newValue);
        filters.setRefunds(newValue);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersAllPaymentsMethods)
    public void pressAllPaymentsMethods() {
        boolean newValue = !filters.isAllPaymentsMethods();
        // Pushes the group value onto the two payment children, balance and card payment.
        setCheckBoxChecked(checkAllPaymentsMethods, newValue);
        filters.setAllPaymentsMethods(newValue);
        setCheckBoxChecked(checkBalance, newValue);
        filters.setBalance(newValue);
        setCheckBoxChecked(checkCardPayment, newValue);
        filters.setCardPayment(newValue);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersBalance)
    public void pressBalance() {
        boolean newValue = !filters.isBalance();
        setCheckBoxChecked(checkBalance, newValue);
        filters.setBalance(newValue);
        // The child box is set first because syncGroupCheck reads the boxes' checked states, not
        // the model, to recompute the group.
        syncGroupCheck(checkAllPaymentsMethods, false, checkBalance, checkCardPayment);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersCardPayment)
    public void pressCardPayment() {
        boolean newValue = !filters.isCardPayment();
        setCheckBoxChecked(checkCardPayment, newValue);
        filters.setCardPayment(newValue);
        syncGroupCheck(checkAllPaymentsMethods, false, checkBalance, checkCardPayment);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersVehicleCharge)
    public void pressVehicleCharge() {
        boolean newValue = !filters.isVehicleCharge();
        setCheckBoxChecked(checkVehicleCharge, newValue);
        filters.setVehicleCharge(newValue);
        // The same four movement children are listed in each movement handler; a new movement box
        // must be added to every one of these calls and to pressAllMovements.
        syncGroupCheck(checkAllMovements, true, checkVehicleCharge, checkUnusedReservation, checkFeePaid, checkRefunds);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersUnusedReservation)
    public void pressUnusedReservation() {
        boolean newValue = !filters.isUnusedReservation();
        setCheckBoxChecked(checkUnusedReservation, newValue);
        filters.setUnusedReservation(newValue);
        syncGroupCheck(checkAllMovements, true, checkVehicleCharge, checkUnusedReservation, checkFeePaid, checkRefunds);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersPaid)
    public void pressFeePaid() {
        boolean newValue = !filters.isFeePaid();
        setCheckBoxChecked(checkFeePaid, newValue);
        filters.setFeePaid(newValue);
        syncGroupCheck(checkAllMovements, true, checkVehicleCharge, checkUnusedReservation, checkFeePaid, checkRefunds);
        updateApplyButton();
    }

    @OnClick(R.id.checkHistoryFiltersRefunds)
    public void pressRefunds() {
        boolean newValue = !filters.isRefunds();
        setCheckBoxChecked(checkRefunds, newValue);
        filters.setRefunds(newValue);
        // As in the other movement handlers, the group box is recomputed before updateApplyButton,
        // so the button style reflects the final group flag.
        syncGroupCheck(checkAllMovements, true, checkVehicleCharge, checkUnusedReservation, checkFeePaid, checkRefunds);
        updateApplyButton();
    }

}
