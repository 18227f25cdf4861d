/*
 * Shows the charging schedules of one charger, with an add button while fewer than four exist.
 * onCreate reads the serial number extra and asks ChargerViewModel for the charger. The loaded
 * charger reaches onPrivorioChanged, which copies it into PrivorioViewModel as the selected
 * charger, connects, and loads schedules when the charger is available. The schedule result then
 * drives the list, empty, maximum or error state. PrivorioViewModel's loading flag and error
 * messages are forwarded into ChargerViewModel's LiveData, so one indicator and one snackbar show
 * both. onResume registers the network monitor and broadcast receiver and reconnects; onPause
 * undoes all three.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.schedule;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.comun.bluetoothbroadcastreceivers.PrivorioBroadcastReceiver;

import java.lang.invoke.MethodHandles;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.NetworkMonitor;
import unnamed.BluetoothReceiverRegistrar;
import unnamed.CardListViewModel;
import unnamed.Charger;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerViewModel;
import unnamed.NetworkStateListener;
import unnamed.Programacion;
import unnamed.ProgramacionJson;
import unnamed.ScheduleListState;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;

import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioSchedulesAdapter;
import unnamed.PrivorioSchedulesListBinding;
import unnamed.PrivorioState;
import unnamed.PrivorioViewModel;

public class PrivorioListadoProgramacionesActivity extends AppCompatActivity {
    public PrivorioSchedulesListBinding binding;
    public ChargerViewModel privorioViewModel;
    public PrivorioViewModel scheduleViewModel;
    public CardListViewModel listViewModel;
    public BluetoothReceiverRegistrar bluetoothReceiver;

    /**
     * Nothing in this class assigns viewModelFactory, listNavigator or accountManager, so they
     * must be set before observeViewModels and onResume use them; initViews, which calls the
     * component's inject, runs first in onCreate.
     */
    public ScreenViewModelFactory viewModelFactory;

    public ChargerListPresenter listNavigator;

    public AccountManager accountManager;

    /**
     * Holds the simple name of the class the lookup runs in, here
     * "PrivorioListadoProgramacionesActivity".
     */
    public static final String className = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * onResume builds a new listener on each call and registers it with NetworkMonitor; onPause
     * unregisters the monitor.
     */
    private NetworkStateListener createBluetoothListener() {
        return new NetworkStateListener() {
            @Override
            public void onNetworkAvailable() {
            }

            @Override
            public void onNetworkLost() {
            }
        };
    }

    private void observeViewModels() {
        // Only this view model is built through viewModelFactory; the two below use the default
        // provider. Its charger list goes to onSchedulesLoaded.
        listViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CardListViewModel.class);
        listViewModel.getChargers().observe(this, this::onSchedulesLoaded);

        privorioViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
        scheduleViewModel = new ViewModelProvider(this).get(PrivorioViewModel.class);

        // The loaded charger triggers onPrivorioChanged, which starts loadSchedules; that result
        // returns through getSchedules to onSchedulesResult.
        privorioViewModel.getLoadedCharger().observe(this, this::onPrivorioChanged);
        scheduleViewModel.getSchedules().observe(this, this::onSchedulesResult);
        scheduleViewModel.getScheduleUpdate().observe(this, this::onUpdateResult);

        scheduleViewModel.getLoadingState().observe(this, this::onLoadingChanged);
        // Error messages from the schedule view model are copied into privorioViewModel's snackbar
        // value, which showSnackBar observes on the next line.
        scheduleViewModel.getErrorMessage().observe(this, this::onErrorMessage);
        privorioViewModel.isLoading().observe(this, this::setMainLoading);
        privorioViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
    }

    private void initViews() {

        // Logged on every onCreate, so an activity recreation logs the screen view again.
        Bundle bundle = new Bundle();
        bundle.putString(
                "screen_name",
                "home_charge/charger_details/list_schedules");
        AnalyticsUtils.logEvent(this, "screen_view", bundle);

        // Injection must come before observeViewModels, which reads viewModelFactory.
        AzkargaApplication.getInstance().getComponent().inject(this);
        binding = PrivorioSchedulesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getIntentExtraString gives "" without extras, but null when the extras exist and lack
        // this key.
        binding.titleBack.setText(getIntentExtraString("INTENT_NOMBRE_CARGADOR"));
        binding.titleBack.setOnClickListener(this::onBackClicked);
        binding.addScheduleButton.setOnClickListener(this::onNewScheduleClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onNewScheduleClicked(View view) {
        openScheduleForm();
    }

    private void openScheduleForm() {
        Bundle bundle = new Bundle();
        bundle.putString(
                "screen_name",
                "home_charge/charger_details/list_schedules");
        bundle.putString("boton_copy", AnalyticsUtils.formatValue(binding.addScheduleButton.getText().toString()));
        AnalyticsUtils.logEvent(this, "clic_boton_primario", bundle);

        // The analytics event is already logged at this point. If no charger is selected or no
        // schedules are loaded (yet, or the last load failed), the tap does nothing more.
        Charger charger = (Charger) scheduleViewModel.getSelectedCharger().getValue();
        if (isNull(charger)) {
            return;
        }
        // The schedule list is read from the same LiveData that onSchedulesResult renders, so the
        // free id is computed against what is on screen.
        ScheduleListState scheduleListState = (ScheduleListState) scheduleViewModel.getSchedules().getValue();
        if (isNull(scheduleListState) || isNull(scheduleListState.data)) {
            return;
        }
        Gson gson = new Gson();

        Intent intent = new Intent(this, PrivorioAltaModificacionProgramacionActivity.class);
        intent.putExtra("INTENT_ALTA_MODIFICACION", PrivorioAltaModificacionProgramacionActivity.ScheduleMode.ALTA);
        // When the list has fewer than four entries, at least one id from 0 to 3 is unused, so
        // createDefaultSchedule returns a schedule rather than null.
        intent.putExtra("INTENT_SCHEDULE", gson.toJson(createDefaultSchedule((List) scheduleListState.data)));
        // The form receives the charger id as a decimal string, e.g. id 17 becomes "17".
        intent.putExtra("INTENT_SERIAL_NUMBER", Long.toString(charger.getId()));
        intent.putExtra("privorioModoOffline", isOfflineMode());
        // Request code 0 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 0);
    }

    /**
     * The selected charger is stored even when null, which makes openScheduleForm ignore taps.
     * connect runs before the availability check, so it is called for unavailable chargers too.
     */
    public final void onPrivorioChanged(Charger charger) {
        scheduleViewModel.getSelectedCharger().setValue(charger);
        scheduleViewModel.connect(this, true);
        if (nonNull(charger) && ChargerManager.getInstance().isAvailable(charger)) {
            scheduleViewModel.loadSchedules(this);
        } else {
            showErrorState();
        }
    }

    // Builds an empty schedule for the first free id among the four slots, or null if all are taken.
    public final Programacion createDefaultSchedule(List<Programacion> scheduleList) {
        Programacion defaultHorario = null;

        // Example: ids [0, 1, 3] give i=0 used, i=1 used, i=2 free, so the result has id 2. An
        // empty list gives id 0.
        for (int i = 0; i < 4; i++) {
            boolean isIdUsed = false;
            for (Programacion programacion : scheduleList) {
                // After a match the guard only stops reassignment; the inner loop still walks the
                // rest of the list.
                if (!isIdUsed && programacion.getId() == i) {
                    isIdUsed = true;
                }
            }
            if (!isIdUsed) {
                // The new schedule has both strings empty, all seven boolean fields false and both
                // numeric fields 0.
                defaultHorario = new ProgramacionJson(
                        i,
                        "",
                        "",
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        0,
                        0
                );
                break;
            }
        }
        return defaultHorario;
    }

    /**
     * Returns "" when the key, the intent or its extras are null; otherwise Bundle.getString's
     * value, which is null for a missing key.
     */
    public final String getIntentExtraString(String key) {
        String value = "";
        if (nonNull(key)) {
            Intent intent = getIntent();
            if (nonNull(intent)) {
                Bundle bundle = getIntent().getExtras();
                if (nonNull(bundle)) {
                    value = bundle.getString(key);
                }
            }
        }
        return value;
    }

    /**
     * Returns false when there is no intent or no extras, and also when the flag is absent.
     */
    public final boolean isOfflineMode() {
        if (nonNull(getIntent()) && nonNull(getIntent().getExtras())) {
            return getIntent().getBooleanExtra("privorioModoOffline", false);
        }
        return false;
    }

    /**
     * An empty or null serial shows the generic error instead of searching; otherwise the loading
     * indicator is shown before findCharger runs.
     */
    public void loadPrivorio(String serialNumber) {

        if (isNull(serialNumber) || serialNumber.isEmpty()) {
            privorioViewModel.showError(getString(R.string.privorio_generic_error));
        } else {
            privorioViewModel.showLoading();
            privorioViewModel.findCharger(this, serialNumber);
        }
    }


    /**
     * Receives the charger list from CardListViewModel, not schedules, and hands it to
     * listNavigator along with accountManager.
     */
    public final void onSchedulesLoaded(List chargers) {
        listNavigator.handleChargers(chargers, this, listViewModel, accountManager);
    }

    public final void onSchedulesResult(ScheduleListState scheduleListState) {
        // The list and empty view are hidden first, so a previous list or message does not stay
        // visible next to the new state.
        hideSchedules();
        // A state that is null, carries an error or has no data counts as a failure.
        if (isNull(scheduleListState) || nonNull(scheduleListState.error) || isNull(scheduleListState.data)) {
            showErrorState();
        } else {
            // The serial extra is used as carId and parsed with Long.parseLong in
            // setupRecyclerView, so it must be a decimal long.
            showSchedules(this, getIntentExtraString("INTENT_SERIAL_NUMBER_CARGADOR"), (List) scheduleListState.data);
        }
        // Runs on both branches so the shared indicator is always cleared after a result.
        privorioViewModel.hideLoading();
    }

    public final void onUpdateResult(PrivorioState privorioState) {
        // Any non-null update result reloads the whole schedule list rather than patching a single
        // entry.
        if (nonNull(privorioState)) {
            scheduleViewModel.loadSchedules(this);
        }
    }

    public final void onLoadingChanged(Boolean isLoading) {
        // Schedule loading is forwarded into the privorio loading value, so setMainLoading drives
        // one shared indicator.
        privorioViewModel.isLoading().setValue(isLoading);
    }

    public final void onErrorMessage(SnackBarMessage message) {
        privorioViewModel.getSnackBarMessage().setValue(message);
    }

    public final void setMainLoading(Boolean loading) {
        MainActivity.setLoading(this, loading);
    }

    /**
     * Each resume creates a new broadcast receiver bound to scheduleViewModel; onPause unregisters
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        listNavigator.attach(listViewModel);
        listNavigator.setActivity(this);
        NetworkMonitor.getInstance().register(getApplicationContext(), createBluetoothListener());
        bluetoothReceiver = new PrivorioBroadcastReceiver();
        bluetoothReceiver.registerBroadcastReceiver(this, scheduleViewModel);
        // Reconnection depends on getCharger, a different LiveData from getLoadedCharger, which
        // feeds onPrivorioChanged.
        Charger charger = (Charger) privorioViewModel.getCharger().getValue();
        if (nonNull(charger) && ChargerManager.getInstance().isAvailable(charger)) {
            scheduleViewModel.connect(this, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: it creates binding and performs injection, both of which the
        // observers and loadPrivorio rely on.
        initViews();
        observeViewModels();
        loadPrivorio(getIntentExtraString("INTENT_SERIAL_NUMBER_CARGADOR"));
        // findCharger is called here whatever loadPrivorio decided, so an empty serial also
        // reaches it.
        privorioViewModel.findCharger(this, getIntentExtraString("INTENT_SERIAL_NUMBER_CARGADOR"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume in the same three parts: network monitor, broadcast receiver, then the
        // connection.
        NetworkMonitor.getInstance().unregister();
        bluetoothReceiver.unregisterBroadcastReceiver(this);
        scheduleViewModel.disconnect(this);
    }

    public final void showSnackBar(SnackBarMessage message) {
        // Clears the loading indicator before showing the message, because errors end a pending
        // operation.
        privorioViewModel.hideLoading();
        SnackbarHelper.show(message, binding.snackbarContainer);
    }

    public final void showAddButton(boolean show) {
        if (show) {
            binding.addScheduleButton.setText(getString(R.string.privorio_schedule_add));
            binding.addScheduleButton.setVisibility(View.VISIBLE);
        } else {
            binding.addScheduleButton.setVisibility(View.GONE);
        }
    }

    /**
     * The error snackbar is posted through privorioViewModel, so showSnackBar displays it and
     * clears loading again.
     */
    public void showErrorState() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyText.setText(R.string.privorio_schedules_error);
        privorioViewModel.getSnackBarMessage().setValue(
                new SnackBarMessage(
                        getString(R.string.privorio_schedules_load_error),
                        SnackBarMessage.SnackbarType.ERROR));
        privorioViewModel.hideLoading();
    }

    public final void showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyText.setText(R.string.privorio_schedules_empty);
        privorioViewModel.hideLoading();
    }

    public final void showMaxSchedulesState() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyText.setText(R.string.privorio_schedules_max);
        privorioViewModel.hideLoading();
    }

    public final void showSchedules(Activity activity, String carId, List<Programacion> scheduleList) {
        setupRecyclerView(binding.schedulesList, activity, carId, scheduleList);
        // Example: 3 schedules show the button with no message; 4 hide it and show the maximum
        // message; 0 show it with the empty message. More than 4 hide it with no message.
        final boolean show = scheduleList.isEmpty() || scheduleList.size() < 4;
        showAddButton(show);
        if (scheduleList.isEmpty()) {
            showEmptyState();
        } else if (scheduleList.size() == 4) {
            showMaxSchedulesState();
        }
    }

    public void hideSchedules() {
        binding.schedulesList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void setupRecyclerView(
            RecyclerView recyclerView,
            Activity activity,
            String carId,
            List<Programacion> scheduleList) {

        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every successful result, carrying the offline flag from the
        // intent.
        recyclerView.setAdapter(
                new PrivorioSchedulesAdapter(
                        activity,
                        Long.parseLong(carId),
                        scheduleList,
                        isOfflineMode()));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled form or another request code leaves the current list untouched.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            privorioViewModel.showLoading();
            scheduleViewModel.loadSchedules(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The navigator is detached only on back, while onResume attaches it again each time.
        listNavigator.detach();
    }
}
