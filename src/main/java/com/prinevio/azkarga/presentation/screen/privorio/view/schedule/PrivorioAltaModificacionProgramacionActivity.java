/*
 * Drives a form for creating, editing or deleting a charger's charging schedule. The launching
 * intent supplies a mode (ALTA or MODIFICACION), the schedule as JSON and a charger serial number.
 * onCreate builds the screen with setupScreen, wires LiveData observers in setupViewModels, then
 * asks the charger view model to load the charger; the form stays disabled until that charger
 * arrives and passes ChargerManager's enabled check. Selected days live in an array held by the
 * schedule view model, while the start and end times are only the text of two TextViews filled
 * from time pickers. Save and delete go to the schedule view model, whose dialog, result, loading
 * and snackbar LiveData drive the screen and close it with RESULT_OK or RESULT_CANCELED.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.lang.invoke.MethodHandles;
import java.util.List;

import unnamed.ActivityPrivorioAltaModificacionProgramacionBinding;
import unnamed.Charger;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerViewModel;
import unnamed.ConfirmationDialogHelper;
import unnamed.NetworkMonitor;
import androidx.core.content.ContextCompat;
import unnamed.CustomDialogListener;
import unnamed.CardListViewModel;
import unnamed.AnalyticsUtils;
import unnamed.NetworkStateListener;
import unnamed.ProgramacionJson;
import unnamed.ProgramacionViewModel;
import unnamed.Programacion;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;

import unnamed.TextValidator;
import unnamed.TimePickerFragment;
import unnamed.ScreenViewModelFactory;
import unnamed.DiasFormatter;

/**
 * Actividad que permite dar de alta, modificar o eliminar una programación.
 */
public class PrivorioAltaModificacionProgramacionActivity extends AppCompatActivity {

    /**
     * Resolved through MethodHandles.lookup(), so it always holds the simple name of this class.
     */
    public static final String logTag = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * Travels in the "INTENT_ALTA_MODIFICACION" extra as a Serializable enum and is read back with
     * a cast in getScheduleMode.
     */
    public enum ScheduleMode {
        ALTA, MODIFICACION
    }

    /**
     * Neither this factory nor accountManager nor privorioHelper is assigned anywhere in this
     * class, so they must be filled by the inject(this) calls in setupScreen before
     * setupViewModels or onResume use them.
     */
    public ScreenViewModelFactory viewModelFactory;
    public ActivityPrivorioAltaModificacionProgramacionBinding binding;
    public AccountManager accountManager;
    public ChargerListPresenter privorioHelper;
    public CardListViewModel chargerViewModel;
    /**
     * Owns the selected-days array that toggleDay flips in place and that isFormValid and the save
     * calls read.
     */
    public ProgramacionViewModel scheduleViewModel;
    /**
     * Holds the loaded charger and the screen's loading and snackbar LiveData. setupScreen also
     * creates it on its error path, because setupViewModels does not run then.
     */
    public ChargerViewModel baseViewModel;

    /**
     * In ALTA mode btnEliminar acts as the only save button, so its click goes through
     * saveOrDelete, whose ALTA branch creates the schedule.
     */
    private void onAltaSaveClick(View v) {
        saveOrDelete();
    }

    private void onAltaBackClick(View v) {
        onBackPressed();
    }

    private void onAltaCancelClick(View v) {
        onBackPressed();
    }

    /**
     * Sets the shared returnToHome flag before leaving. CLEAR_TOP with SINGLE_TOP brings an
     * existing MainActivity in the task to the front, closes the activities above it (including
     * this one) and delivers the intent to it instead of creating a new instance.
     */
    private void onAltaHomeClick(View v) {
        ScheduleFlags.returnToHome = true;
        Intent intent = new Intent(PrivorioAltaModificacionProgramacionActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * In MODIFICACION mode btnGuardar saves through saveSchedule, which validates and then
     * updates; btnEliminar deletes through saveOrDelete.
     */
    private void onModifySaveClick(View v) {
        saveSchedule();
    }

    private void onDeleteClick(View v) {
        saveOrDelete();
    }

    private void onModifyBackClick(View v) {
        onBackPressed();
    }

    private void onModifyCancelClick(View v) {
        onBackPressed();
    }

    private void onModifyHomeClick(View v) {
        ScheduleFlags.returnToHome = true;
        Intent intent = new Intent(PrivorioAltaModificacionProgramacionActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Built anew on each onResume and handed to NetworkMonitor, which is unregistered again in
     * onPause. Both callbacks have empty bodies, so connectivity changes cause no change on this
     * screen.
     */
    private NetworkStateListener createConnectionListener() {
        return new NetworkStateListener() {

            @Override
            public void onNetworkAvailable() {
            }

            @Override
            public void onNetworkLost() {
            }
        };
    }

    private String getSerialNumber() {
        // Falls back to "" when the key is missing, but dereferences getExtras() directly.
        // onCreate only calls it after setupScreen succeeded, and that needs a mode read from
        // non-null extras.
        return getIntent().getExtras().getString("INTENT_SERIAL_NUMBER", "");
    }

    public final ScheduleMode getScheduleMode() {
        // Stays null when there are no extras or no mode key; setupScreen treats null as the error
        // case.
        ScheduleMode mode = null;
        if (getIntent().getExtras() != null
                && getIntent().hasExtra("INTENT_ALTA_MODIFICACION")) {
            mode = (ScheduleMode) getIntent().getExtras().get("INTENT_ALTA_MODIFICACION");
        }
        return mode;
    }

    public final Programacion getSchedule() {
        // Parses the JSON extra into a ProgramacionJson. Each call produces a new object, so
        // onCreate, saveSchedule and saveOrDelete each work on their own parsed copy.
        Programacion schedule = null;
        if (getIntent().getExtras() != null
                && getIntent().hasExtra("INTENT_SCHEDULE")) {
            schedule = new Gson().
                    fromJson(getIntent().getStringExtra("INTENT_SCHEDULE"), ProgramacionJson.class);
        }
        return schedule;
    }

    /**
     * Active days get the plain selector background with black text, inactive ones the second
     * selector with turquoise text. Each restyle also rebinds the click listener for the same
     * index.
     */
    public final void styleDayButton(Button button, int ndx, boolean activated) {
        if (activated) {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.boton_selector_seg_izq));
            button.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.boton_selector_seg_izq_two));
            button.setTextColor(ContextCompat.getColor(this, R.color.azkarga_turquoise_green));
        }
        bindDayButtonClick(button, ndx);
    }

    /**
     * Indices map 0 to btnLunes through 6 to btnDomingo, so the array needs at least seven
     * entries. A null array leaves all seven buttons unstyled and without click listeners.
     */
    public final void styleDayButtons(boolean[] days) {
        if(days != null) {
            styleDayButton(binding.btnLunes, 0, days[0]);
            styleDayButton(binding.btnMartes, 1, days[1]);
            styleDayButton(binding.btnMiercoles, 2, days[2]);
            styleDayButton(binding.btnJueves, 3, days[3]);
            styleDayButton(binding.btnViernes, 4, days[4]);
            styleDayButton(binding.btnSabado, 5, days[5]);
            styleDayButton(binding.btnDomingo, 6, days[6]);
        }
    }

    /**
     * Runs after setupScreen, because it needs the injected viewModelFactory and the inflated
     * binding. Only the card list view model uses the factory; the other two use the default
     * provider.
     */
    public final void setupViewModels(Programacion schedule) {
        chargerViewModel = new ViewModelProvider(this, viewModelFactory).get(CardListViewModel.class);
        chargerViewModel.getChargers().observe(this, this::onListLoaded);

        baseViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
        scheduleViewModel = new ViewModelProvider(this).get(ProgramacionViewModel.class);

        // Each charger the base view model publishes reaches onScheduleLoaded, which is the only
        // place that enables the form.
        baseViewModel.getCharger().observe(this, this::onScheduleLoaded);
        if (schedule != null) {
            // Seeds the view model's day array from the parsed schedule. toggleDay later flips
            // entries of whatever array getSelectedDays returns.
            scheduleViewModel.setSelectedDays(schedule.getDays());
        }
        baseViewModel.isLoading().observe(this, this::onLoadingChanged);
        baseViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
        scheduleViewModel.getShowSuccessDialog().observe(this, this::onSuccessDialogRequested);
        scheduleViewModel.getShowErrorDialog().observe(this, this::onErrorDialogRequested);
        scheduleViewModel.getScheduleSaved().observe(this, this::onSaved);
        // Loading and snackbar events from the schedule view model are copied into the base view
        // model's LiveData, so onLoadingChanged and onSnackBarMessage handle both sources.
        scheduleViewModel.getLoading().observe(this, this::forwardLoading);
        scheduleViewModel.getSnackBar().observe(this, this::forwardSnackBar);
    }

    /**
     * Returns false only when the mode or the schedule extra is missing. onCreate then skips
     * setupViewModels and the charger load, leaving only the error snackbar.
     */
    public final boolean setupScreen(ScheduleMode mode, Programacion schedule) {
        boolean canCreate = true;

        binding = ActivityPrivorioAltaModificacionProgramacionBinding.inflate(getLayoutInflater());
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        setContentView(binding.getRoot());
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // Day buttons get their listeners here, but toggleDay reads scheduleViewModel, which
        // exists only after setupViewModels. Clicks are handled only after onCreate finishes, so
        // that order holds.
        if (mode != null && schedule != null) {
            if (mode.equals(ScheduleMode.ALTA)) {

                trackNewScreenView();
                binding.toolbar.tvTitle.setText(R.string.charge_schedule_add_title);
                bindTimeClickListeners();
                styleDayButtons(schedule.getDays());

                // ALTA hides btnGuardar and turns btnEliminar into a full-width save button,
                // starting disabled until onScheduleLoaded enables it.
                binding.btnGuardar.setVisibility(View.GONE);
                binding.btnEliminar.setText(getString(R.string.vehicle_edit_schedule_save));
                binding.btnEliminar.setEnabled(false);
                binding.btnEliminar.setOnClickListener(this::onAltaSaveClick);
                ViewGroup.LayoutParams btnEliminarAltaParams = binding.btnEliminar.getLayoutParams();
                btnEliminarAltaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.btnEliminar.setLayoutParams(btnEliminarAltaParams);
                binding.toolbar.btnBack.setOnClickListener(this::onAltaBackClick);
                binding.toolbar.btnCancel.setText(R.string.charge_schedule_add_cancel);
                binding.toolbar.btnCancel.setOnClickListener(this::onAltaCancelClick);
                binding.toolbar.btnHome.setOnClickListener(this::onAltaHomeClick);
            }
            if (mode.equals(ScheduleMode.MODIFICACION)) {
                trackEditScreenView();
                binding.toolbar.tvTitle.setText(R.string.schedule_modify_title);
                // Only MODIFICACION pre-fills the time fields, through DiasFormatter. In ALTA they
                // start with the layout's text and are checked by isFormValid for emptiness.
                setFormattedText(binding.tvHoraInicio, schedule.getStartTime());
                setFormattedText(binding.tvHoraFin, schedule.getEndTime());
                bindTimeClickListeners();
                styleDayButtons(schedule.getDays());

                binding.btnGuardar.setText(getString(R.string.vehicle_edit_schedule_save));
                // The save button starts disabled. onScheduleLoaded enables it once an enabled
                // charger is loaded, so saveSchedule normally finds a charger value.
                binding.btnGuardar.setEnabled(false);
                binding.btnGuardar.setOnClickListener(this::onModifySaveClick);
                binding.btnEliminar.setText(getString(R.string.vehicle_edit_schedule_delete));
                binding.btnEliminar.setClickable(true);
                binding.btnEliminar.setOnClickListener(this::onDeleteClick);
                binding.toolbar.btnBack.setOnClickListener(this::onModifyBackClick);
                binding.toolbar.btnCancel.setText(R.string.charge_schedule_add_cancel);
                binding.toolbar.btnCancel.setOnClickListener(this::onModifyCancelClick);
                binding.toolbar.btnHome.setOnClickListener(this::onModifyHomeClick);
            }

        } else {
            // setupViewModels will not run on this path, so the base view model and its snackbar
            // observer are set up here to show the generic error.
            baseViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
            baseViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
            baseViewModel.showError(getString(R.string.charge_genericError));
            canCreate = false;
        }
        // The form starts disabled. onScheduleLoaded turns it on only once a charger arrives
        // and ChargerStateChecker reports it enabled.
        setViewTreeEnabled(binding.scheduleForm, false);
        return canCreate;
    }

    /**
     * The label and the value of each time share one picker, so a tap on either opens the same
     * dialog for the same TextView.
     */
    public final void bindTimeClickListeners() {
        binding.labelHoraInicio.setOnClickListener(this::onStartTimeLabelClick);
        binding.tvHoraInicio.setOnClickListener(this::onStartTimeClick);
        binding.labelHoraFin.setOnClickListener(this::onEndTimeLabelClick);
        binding.tvHoraFin.setOnClickListener(this::onEndTimeClick);
    }

    public final void onStartTimeLabelClick(View view) {
        showStartTimePicker();
    }

    public final void onStartTimeClick(View view) {
        showStartTimePicker();
    }

    public final void onEndTimeLabelClick(View view) {
        showEndTimePicker();
    }

    public final void onEndTimeClick(View view) {
        showEndTimePicker();
    }

    public final void bindDayButtonClick(Button button, int ndx) {
        // The lambda captures both the index and the button, so a toggle restyles exactly the
        // button that was tapped.
        button.setOnClickListener(v -> toggleDay(ndx, button, v));
    }

    public final void toggleDay(int ndx, Button button, View v) {
        // Flips the entry inside the view model's own array without copying it. A second tap on
        // the same day restores the previous value.
        scheduleViewModel.getSelectedDays()[ndx] = !scheduleViewModel.getSelectedDays()[ndx];
        styleDayButton(button, ndx, scheduleViewModel.getSelectedDays()[ndx]);
    }

    public final void onScheduleLoaded(Charger charger) {
        // A null charger or one ChargerManager reports as not enabled leaves the form and both
        // buttons disabled. The loading indicator is hidden in every case.
        if (charger != null && ChargerManager.getInstance().isChargerEnabled(charger)) {
            setViewTreeEnabled(binding.scheduleForm, true);
            binding.btnGuardar.setEnabled(true);
            binding.btnEliminar.setEnabled(true);
        }
        baseViewModel.hideLoading();
    }

    /**
     * Recurses depth-first through every descendant, so enabling or disabling a container also
     * covers nested groups.
     */
    private void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public final void onLoadingChanged(Boolean show) {
        MainActivity.showLoading(this, show);
    }

    public final void setFormattedText(TextView textView, String str) {
        // Used for the start and end times in MODIFICACION mode. The text shown is whatever
        // DiasFormatter makes of the stored string.
        textView.setText(DiasFormatter.format(str));
    }

    public final void onSnackBarMessage(SnackBarMessage messageModel) {
        // A message also ends any loading state, so errors reported through the snackbar never
        // leave the spinner showing.
        baseViewModel.hideLoading();
        SnackbarHelper.show(messageModel, binding.snackbarContainer);
    }

    public final void onSuccessDialogRequested(Boolean show) {
        // Null or false values are ignored, so resetting the LiveData does not open a dialog.
        if (show != null && show) {
            ConfirmationDialogHelper.show(
                    PrivorioAltaModificacionProgramacionActivity.this,
                    false,
                    null,
                    null,
                    getString(R.string.charge_operation_complete_ok),
                    getString(R.string.cancel),
                    null,
                    new SuccessDialogListener(PrivorioAltaModificacionProgramacionActivity.this),
                    false
            );
        }
    }

    public final void onErrorDialogRequested(Boolean show) {
        if (show != null && show) {
            ConfirmationDialogHelper.show(
                    PrivorioAltaModificacionProgramacionActivity.this,
                    false,
                    null,
                    null,
                    getString(R.string.charge_genericError),
                    getString(R.string.cancel),
                    null,
                    new RetryDialogListener(PrivorioAltaModificacionProgramacionActivity.this),
                    false
            );
        }
    }

    /**
     * A true value locks the time and day inputs, then returns RESULT_OK to the caller and closes
     * the screen; null or false is ignored.
     */
    public final void onSaved(Boolean saved) {
        if (saved != null && saved) {
            disableAllClicks();
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void forwardLoading(Boolean show) {
        // Calls setValue, so the forwarding runs on the main thread, where LiveData observers are
        // called.
        baseViewModel.isLoading().setValue(show);
    }

    public final void forwardSnackBar(SnackBarMessage snackBar) {
        baseViewModel.getSnackBarMessage().setValue(snackBar);
    }

    public final void onListLoaded(List charger) {
        // The raw list is passed on unchanged; handling the charger list is left entirely to the
        // helper together with the card list view model and the account manager.
        privorioHelper.handleChargerList(charger, this, chargerViewModel, accountManager);
    }

    public final void onTimeSet(TextView textView, TimePicker timePicker, int hourOfDay, int minute) {
        // Formats as HH:mm with zero padding. For example, 9 and 5 become "09" and "05", so the
        // field reads "09:05".
        textView.setText(TextValidator.join(twoDigits(hourOfDay), ":", twoDigits(minute)));
    }

    public final void showTimePicker(TextView textView, String tag) {
        TimePickerFragment timePicker = new TimePickerFragment();
        // The listener captures the target TextView, so one helper serves both the start and the
        // end field.
        timePicker.setOnTimeSetListener((viewT, hourOfDay, minute) -> onTimeSet(textView, viewT, hourOfDay, minute));
        // The fragment tag keeps the start and end pickers apart in the fragment manager.
        timePicker.show(getSupportFragmentManager(), tag);
    }

    public final void showEndTimePicker() {
        showTimePicker(binding.tvHoraFin, "timePickerFin");
    }

    public final void showStartTimePicker() {
        showTimePicker(binding.tvHoraInicio, "timePickerInicio");
    }

    public final String twoDigits(int n) {
        // Pads only 0 through 9: 7 gives "07", 12 gives "12", and a negative value such as -3
        // stays "-3".
        return (n >= 0 && n <= 9) ? TextValidator.join("0", Integer.toString(n)) : Integer.toString(n);
    }

    /**
     * Save path for the MODIFICACION button. Nothing is sent when the form is invalid, or when the
     * mode or schedule extra is missing; ALTA is also handled here, creating instead of updating.
     */
    public void saveSchedule() {
        ScheduleMode mode = getScheduleMode();
        Programacion schedule = getSchedule();
        if (isFormValid()) {
            if (mode != null && schedule != null && mode.equals(ScheduleMode.ALTA)) {
                trackNewScheduleSave();
                // Sends the schedule id from the intent JSON, the current TextView texts as the
                // times and the view model's day array. The charger is whatever the base view
                // model currently holds.
                scheduleViewModel.createSchedule(this, baseViewModel.getCharger().getValue(),
                        schedule.getId(),
                        binding.tvHoraInicio.getText().toString(),
                        binding.tvHoraFin.getText().toString(),
                        scheduleViewModel.getSelectedDays());
            } else if (mode != null && schedule != null && mode.equals(ScheduleMode.MODIFICACION)) {
                trackEditScheduleSave();
                scheduleViewModel.updateSchedule(this, baseViewModel.getCharger().getValue(),
                        schedule.getId(),
                        binding.tvHoraInicio.getText().toString(),
                        binding.tvHoraFin.getText().toString(),
                        scheduleViewModel.getSelectedDays());
            }
        }
    }

    /**
     * In ALTA this is the save path for the single full-width button. In MODIFICACION it deletes
     * after confirmation and skips form validation entirely.
     */
    public void saveOrDelete() {
        ScheduleMode mode = getScheduleMode();
        Programacion schedule = getSchedule();
        if (mode != null && mode.equals(ScheduleMode.ALTA)) {
            // Create runs only when validation passes and the schedule extra was parsed; otherwise
            // the visible error labels are the only feedback.
            if (isFormValid() && schedule != null) {
                trackNewScheduleSave();
                scheduleViewModel.createSchedule(this, baseViewModel.getCharger().getValue(),
                        schedule.getId(),
                        binding.tvHoraInicio.getText().toString(),
                        binding.tvHoraFin.getText().toString(),
                        scheduleViewModel.getSelectedDays());
            }
        } else if (mode != null && schedule != null && mode.equals(ScheduleMode.MODIFICACION)) {
            trackDeleteClick();
            // Deletion waits for the positive button of a confirmation dialog; the negative button
            // just dismisses it.
            ConfirmationDialogHelper.show(
                    this,
                    false,
                    null,
                    null,
                    getString(R.string.charge_schedule_delete_alert),
                    getString(R.string.cancel),
                    getString(R.string.delete),
                    new CustomDialogListener() {
                        @Override
                        public void onDialogCustomNegativeClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDialogCustomPositiveClick(Dialog dialog) {
                            // Reaches the view models through the static accessors and passes the
                            // whole parsed schedule captured from saveOrDelete, not just its id.
                            getScheduleViewModel(PrivorioAltaModificacionProgramacionActivity.this).deleteSchedule(
                                    PrivorioAltaModificacionProgramacionActivity.this,
                                    getBaseViewModel(PrivorioAltaModificacionProgramacionActivity.this).getCharger().getValue(),
                                    schedule);
                            dialog.dismiss();
                        }
                    },
                    false
            );
        }
    }

    /**
     * Only the time fields and the seven day buttons are made unclickable; the save, delete and
     * toolbar buttons keep their state. Called just before the screen finishes.
     */
    public final void disableAllClicks() {
        binding.labelHoraInicio.setClickable(false);
        binding.labelHoraFin.setClickable(false);
        binding.tvHoraInicio.setClickable(false);
        binding.tvHoraFin.setClickable(false);
        binding.btnLunes.setClickable(false);
        binding.btnMartes.setClickable(false);
        binding.btnMiercoles.setClickable(false);
        binding.btnJueves.setClickable(false);
        binding.btnViernes.setClickable(false);
        binding.btnSabado.setClickable(false);
        binding.btnDomingo.setClickable(false);
    }

    /**
     * All three error labels are hidden first, so stale errors disappear. Every check then runs
     * without stopping early, so several errors can show at once.
     */
    public final boolean isFormValid() {
        boolean isFormValid = true;
        binding.errorHoraInicio.setVisibility(View.GONE);
        binding.errorHoraFin.setVisibility(View.GONE);
        binding.errorDias.setVisibility(View.GONE);
        if (TextValidator.isEmpty(binding.tvHoraInicio.getText())) {
            binding.errorHoraInicio.setVisibility(View.VISIBLE);
            isFormValid = false;
        }
        if (TextValidator.isEmpty(binding.tvHoraFin.getText())) {
            binding.errorHoraFin.setVisibility(View.VISIBLE);
            isFormValid = false;
        }
        if (noDaysSelected(scheduleViewModel.getSelectedDays())) {
            binding.errorDias.setVisibility(View.VISIBLE);
            isFormValid = false;
        }
        return isFormValid;
    }

    /**
     * Returns true for an empty array as well as for all false. It scans every entry rather than
     * stopping at the first selected day.
     */
    public final boolean noDaysSelected(boolean[] days) {
        boolean noneSelected = true;
        for (boolean activado : days) {
            if (activado) noneSelected = false;
        }
        return noneSelected;
    }

    /**
     * The create and edit save events share the "clic_boton_primario" name and differ only in
     * screen_name; delete is logged as a secondary button.
     */
    public final void trackNewScheduleSave() {
        Bundle data = new Bundle();
        data.putString("screen_name", "home_charge/charger_details/new_schedule");
        data.putString("boton_copy", "save");
        AnalyticsUtils.logEvent(this, "clic_boton_primario", data);
    }

    public final void trackEditScheduleSave() {
        Bundle data = new Bundle();
        data.putString("screen_name", "home_charge/charger_details/edit_schedule");
        data.putString("boton_copy", "save");
        AnalyticsUtils.logEvent(this, "clic_boton_primario", data);
    }

    public final void trackDeleteClick() {
        Bundle data = new Bundle();
        data.putString("screen_name", "home_charge/charger_details/edit_schedule");
        data.putString("boton_copy", "eliminate");
        AnalyticsUtils.logEvent(this, "clic_boton_secundario", data);
    }

    public final void trackNewScreenView() {
        Bundle data = new Bundle();
        data.putString("screen_name", "home_charge/charger_details/new_schedule");
        AnalyticsUtils.logEvent(this, "screen_view", data);
    }

    public final void trackEditScreenView() {
        Bundle data = new Bundle();
        data.putString("screen_name", "home_charge/charger_details/edit_schedule");
        AnalyticsUtils.logEvent(this, "screen_view", data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared created flag before any setup, so it is set even when setupScreen fails.
        ScheduleFlags.created = true;
        // The intent extras are parsed once for setupScreen and again for setupViewModels. The
        // charger load starts only after observers exist, so its result reaches onScheduleLoaded.
        if (setupScreen(getScheduleMode(), getSchedule())) {
            setupViewModels(getSchedule());
            baseViewModel.loadCharger(this, getSerialNumber());
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then notifies the list helper.
        super.onBackPressed();
        privorioHelper.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the monitor is registered only while the
        // screen is in the foreground.
        NetworkMonitor.getInstance().unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the helper to this activity and its card list view model each time the screen
        // returns to the foreground.
        privorioHelper.bindViewModel(chargerViewModel);
        privorioHelper.bindActivity(this);
        NetworkMonitor.getInstance().register(getApplicationContext(), createConnectionListener());
    }

    /**
     * Listener for the success dialog. The positive action locks the inputs, returns RESULT_OK and
     * closes the screen; the negative callback does nothing.
     */
    public static class SuccessDialogListener implements CustomDialogListener {

        private final PrivorioAltaModificacionProgramacionActivity activity;

        public SuccessDialogListener(PrivorioAltaModificacionProgramacionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDialogCustomNegativeClick(Dialog dialog) {
        }

        @Override
        public void onDialogCustomPositiveClick(Dialog dialog) {
            // Inputs are locked before finish, so taps made while the activity closes no longer
            // reach the time or day controls.
            exitAfterConfirm(activity);
            activity.setResult(RESULT_OK);
            activity.finish();
            dialog.dismiss();
        }
    }

    /**
     * Listener for the error dialog. Its positive action locks the form and closes the screen
     * like the success listener's, but ends with RESULT_CANCELED.
     */
    public static class RetryDialogListener implements CustomDialogListener {

        private final PrivorioAltaModificacionProgramacionActivity activity;

        public RetryDialogListener(PrivorioAltaModificacionProgramacionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDialogCustomNegativeClick(Dialog dialog) {
        }

        @Override
        public void onDialogCustomPositiveClick(Dialog dialog) {
            exitAfterConfirm(activity);
            activity.setResult(RESULT_CANCELED);
            activity.finish();
            dialog.dismiss();
        }
    }

    /**
     * Used by the anonymous delete-confirmation listener in saveOrDelete to reach the schedule
     * view model.
     */
    public static ProgramacionViewModel getScheduleViewModel(PrivorioAltaModificacionProgramacionActivity activity) {
        return activity.scheduleViewModel;
    }

    public static ChargerViewModel getBaseViewModel(PrivorioAltaModificacionProgramacionActivity activity) {
        return activity.baseViewModel;
    }

    /**
     * Shared by both dialog listeners as the step before setting the result and finishing.
     */
    public static void exitAfterConfirm(PrivorioAltaModificacionProgramacionActivity activity) {
        activity.disableAllClicks();
    }
}
