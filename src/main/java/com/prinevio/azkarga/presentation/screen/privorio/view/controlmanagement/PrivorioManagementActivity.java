/*
 * Shows and controls one charger. On creation it injects dependencies, inflates the layout with
 * shimmer placeholders, subscribes to four view models and starts a connection using the serial
 * number from the launching intent. Charger loads, state updates, command results and update
 * checks arrive through LiveData observers, and each state is mapped to a render method that sets
 * the status text, shadow colour, power slider and the charge, lock and schedule buttons. User
 * actions go to the view models or to other screens, whose results come back through
 * onActivityResult. onResume and onPause pair the Bluetooth monitor, the broadcast receiver and
 * state polling, and analytics events are logged for clicks and for the first state shown.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blure.complexview.Shadow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.privorio.sdk.model.PrivorioConnection;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.comun.bluetoothbroadcastreceivers.PrivorioBroadcastReceiver;
import com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioListadoProgramacionesActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioActualizacionActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsActivity;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import unnamed.NetworkStateListener;
import kotlin.Unit;
import unnamed.BluetoothStateMonitor;
import unnamed.PrivorioConfigViewModel;
import unnamed.SoftwareUpdateResult;
import java.util.Locale;
import unnamed.ChargerViewModel;
import unnamed.BluetoothReceiverRegistrar;
import unnamed.Charger;
import unnamed.ScreenViewModelFactory;
import unnamed.AppLogger;
import unnamed.PrivorioState;
import unnamed.SnackbarHelper;
import unnamed.ChargerListPresenter;
import unnamed.AnalyticsUtils;
import unnamed.CardPreferences;
import unnamed.ChargerManager;
import unnamed.SnackBarMessage;
import unnamed.CardListViewModel;
import unnamed.FirmwareUpdateResult;
import unnamed.OperationResult;
import unnamed.PrivorioViewModel;
import unnamed.AppConfig;
import unnamed.PrivorioManagementBinding;

public class PrivorioManagementActivity extends AppCompatActivity {

    public static final String TAG = "PrivorioManagementActivity";
    public static final String className = PrivorioManagementActivity.class.getSimpleName();
    /**
     * Static, so shared across every instance of this screen: set true in onCreate and false in
     * onDestroy.
     */
    public static boolean isActive = false;
    /**
     * Static flag cleared in onCreate and set only when back navigation takes the default path
     * rather than returning to MainActivity.
     */
    public static boolean exitRequested = false;
    @Inject
    public ScreenViewModelFactory privorioCoordinator;
    @Inject
    public AccountManager accountManager;
    public PrivorioManagementBinding binding;
    /**
     * Guards trackScreenState so the state screen_view event is logged once per activity instance;
     * nothing in this class sets it back to false.
     */
    public boolean stateScreenViewSent = false;
    public CardListViewModel privorioListViewModel;
    public ChargerViewModel privorioViewModel;
    /**
     * Created and registered in onResume and unregistered in onPause, so a fresh receiver is made
     * on every resume.
     */
    public BluetoothReceiverRegistrar bluetoothReceiver;
    /**
     * Assigned from the INTENT_NOMBRE_CARGADOR extra only when that extra is present; otherwise it
     * stays null.
     */
    public String chargerName;
    @Inject
    public ChargerListPresenter privorioFlowHelper;
    public PrivorioViewModel chargingViewModel;

    /**
     * REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a new
     * one, and this screen then finishes so it leaves the back stack.
     */
    private void navigateToMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Returns a new drawable on each call, because a Drawable's bounds and callback belong to a
     * single view; setupShimmerBackgrounds therefore calls it once per placeholder.
     */
    public final ShimmerDrawable createShimmerPlaceholder() {
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(0.9f)
                .build();
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        return shimmerDrawable;
    }

    /**
     * Must run after setupViews, since the factory is injected there and several observers write
     * into binding. Observers are tied to this activity's lifecycle, so they fire only while it is
     * at least started and are removed when it is destroyed. Loading flags and snackbar messages
     * from the config and charging view models are funnelled into privorioViewModel.
     */
    private void observeViewModels() {
        privorioListViewModel = new ViewModelProvider(this,
                privorioCoordinator).get(CardListViewModel.class);
        privorioListViewModel.getCards()
                .observe(this, this::showPrivorioList);

        privorioViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
        PrivorioConfigViewModel privorioConfigViewModel = new ViewModelProvider(this).get(PrivorioConfigViewModel.class);
        chargingViewModel = new ViewModelProvider(this).get(PrivorioViewModel.class);

        privorioConfigViewModel.getFirmwareUpdate().observe(this, this::onFirmwareUpdateState);
        privorioConfigViewModel.getSoftwareUpdate().observe(this, this::onSoftwareUpdateState);
        privorioConfigViewModel.isLoading().observe(this, this::setLoading);
        privorioConfigViewModel.getSnackBarMessage().observe(this, this::showSnackBar);

        chargingViewModel.getPrivorioState().observe(this, this::onChargerStateReceived);
        chargingViewModel.getCommandResult().observe(this, this::onCommandFinished);
        chargingViewModel.getCommunicationLoading().observe(this, this::onLoadingChanged);

        // The lambda captures the config view model, which is only a local here, so
        // onChargerLoaded can start the firmware and software update checks once a charger
        // connects.
        privorioViewModel.getCharger().observe(this, charger -> onChargerLoaded(privorioConfigViewModel, charger));
        privorioViewModel.getSnackBarMessage().observe(this, this::showErrorMessage);
    }

    /**
     * Delegates drawing of the card list to the injected helper, passing the list view model and
     * account manager it needs.
     */
    private void showPrivorioList(List list) {
        privorioFlowHelper.showCards(list, this, privorioListViewModel, accountManager);
    }

    /**
     * Receives every message posted to privorioViewModel's snackbar LiveData, including those
     * forwarded by showSnackBar, so any message also ends the loading indicator.
     */
    private void showErrorMessage(SnackBarMessage snackBarMessage) {
        privorioViewModel.hideLoading();
        SnackbarHelper.show(snackBarMessage, binding.rootLayout);
    }

    /**
     * Forwards the config view model's loading flag into privorioViewModel's loading LiveData;
     * onLoadingChanged does the same for communication loading, so the last value written wins.
     */
    private void setLoading(Boolean show) {
        privorioViewModel.isLoading().setValue(show);
    }

    private void showSnackBar(SnackBarMessage snackBarMessage) {
        privorioViewModel.getSnackBarMessage().setValue(snackBarMessage);
    }

    /**
     * Starts loading the charger by service id and counts attempts: a first try sets the count to
     * 1 and each retry adds one, so after the initial load and two retries the count is 3.
     * showOrangeInfo shows its hint only when the count exceeds 1, meaning from the first retry
     * on. A null or empty id shows the generic error, does not show the loading layout and leaves
     * the count unchanged.
     */
    public void connectCharger(String charServiceId, boolean retry) {
        if (charServiceId != null && !charServiceId.isEmpty()) {
            // Cargando
            setBottomContentVisibility(true);
            privorioViewModel.loadCharger(this, charServiceId,
                    AppConfig.getDefault());
            if (retry) {
                privorioViewModel.setConnectionAttempts(privorioViewModel.getConnectionAttempts() + 1);
            } else {
                privorioViewModel.setConnectionAttempts(1);
            }
        } else {
            privorioViewModel.showError(getString(R.string.privorio_generic_error));
        }
    }

    /**
     * Later methods such as observeViewModels rely on the fields injected here. The charger
     * picture is loaded twice, into the real content and into the shimmer copy, both caching the
     * decoded resource on disk. The shimmer container starts visible and the schedule button
     * starts enabled, before any charger data arrives.
     */
    public final void setupViews() {
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        binding = PrivorioManagementBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        AzkargaApplication.getInstance().getAppComponent().inject(this);
        if (getIntent().getExtras().getString("INTENT_NOMBRE_CARGADOR") != null) {
            chargerName = getIntent().getExtras().getString("INTENT_NOMBRE_CARGADOR");
        }

        setupShimmerBackgrounds();

        setupBottomSheetCallback();

        RequestBuilder<Drawable> chargerImageRequest = Glide.with(this).asDrawable().load(R.drawable.privorio_charger);
        DiskCacheStrategy cacheOption = DiskCacheStrategy.RESOURCE;
        chargerImageRequest.diskCacheStrategy(cacheOption).into(binding.content.chargerImage);

        Glide.with(this).asDrawable().load(R.drawable.privorio_charger).diskCacheStrategy(cacheOption)
                .into(binding.content.shimmer.chargerImage);

        binding.content.shimmer.shimmerContainer.setVisibility(View.VISIBLE);
        binding.content.scheduleButton.configure(R.drawable.privorio_action_schedules, R.string.privorio_schedules, true);

        binding.content.toolbar.backButton.setOnClickListener(this::onBackClicked);
        setupBottomSheet(isOfflineMode());
    }

    /**
     * Puts the power area into its idle look: placeholder text, a slider that ignores touch, the
     * disabled gradient and zero progress. Used by the disconnected, error and unknown renders,
     * which have no intensity to show.
     */
    public final void resetProgress() {
        binding.content.powerValue.setText("--");
        binding.content.powerSlider.setInteractive(false);
        binding.content.powerSlider.setProgressGradientColor(R.array.privorio_power_gradient_disabled);
        binding.content.powerSlider.setProgress(0);
    }

    /**
     * Gives each placeholder its own shimmer drawable and shows the update placeholder, then sets
     * the neutral shadow and the connecting text, so the loading layout reads as connecting until
     * the first state arrives.
     */
    public final void setupShimmerBackgrounds() {
        binding.content.shimmer.titlePlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.statusPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.powerPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.sliderPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.lockPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.chargePlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.updatePlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.updatePlaceholder.setVisibility(View.VISIBLE);
        binding.content.shimmer.settingsPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.schedulePlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.reportsPlaceholder.setBackground(createShimmerPlaceholder());
        binding.content.shimmer.statusShadow.setShadow(buildShadow(R.color.privorio_shadow_neutral));
        setStatusText(binding.content.shimmer.statusText, getString(R.string.privorio_state_connecting), R.color.privorio_shadow_neutral);
    }

    /**
     * Wires the controls that depend on a loaded charger. The update, settings and schedule
     * listeners capture this charger, so they are rebuilt every time bindCharger runs, and every
     * slider progress change is routed to onProgressChanged.
     */
    public final void setupChargerActions(Charger charger) {
        binding.content.updateButton.setOnClickListener(createUpdateClickListener(charger));
        binding.content.powerSlider.setProgressChangedCallback(this::onProgressChanged);
        setupSettingsClick(charger);
        setupInfoClick(charger);
    }

    /**
     * Keeps the sheet's arrow in step with its state: down when expanded, up when collapsed.
     * Dragging, settling and other intermediate states leave the arrow as it was, and slide
     * offsets are ignored.
     */
    public final void setupBottomSheetCallback() {
        BottomSheetBehavior.from(binding.reportsSheet.sheet)
                .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            getBinding(PrivorioManagementActivity.this)
                                    .reportsSheet.arrow.setImageDrawable(ContextCompat.getDrawable(
                                            PrivorioManagementActivity.this, R.drawable.privorio_sheet_arrow_down));
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            getBinding(PrivorioManagementActivity.this)
                                    .reportsSheet.arrow.setImageDrawable(ContextCompat.getDrawable(
                                            PrivorioManagementActivity.this, R.drawable.privorio_sheet_arrow_up));
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
    }

    /**
     * The offline flag is read from the intent once and captured by the header's click listener,
     * so later changes to the offline LiveData do not affect the sheet.
     */
    public final void setupBottomSheet(boolean isOfflineMode) {
        BottomSheetBehavior behav = BottomSheetBehavior.from(binding.reportsSheet.sheet);

        binding.reportsSheet.header.setOnClickListener(v -> onBottomSheetToggle(isOfflineMode, behav, v));
    }

    /**
     * This flag and the two below default to false when their extra is absent.
     */
    public final boolean isOfflineMode() {
        return getIntent().getBooleanExtra("privorioModoOffline", false);
    }

    private boolean isFromMap() {
        return getIntent().getBooleanExtra("PRIVORIO_INTENT_FROM_MAP", false);
    }

    public final boolean isFromDelete() {
        return getIntent().getBooleanExtra("PRIVORIO_INTENT_FROM_DELETE", false);
    }

    /**
     * Returns an empty string when the extra is missing, which connectCharger treats as an error
     * and onActivityResult uses to skip reloading.
     */
    public final String getSerialNumber() {
        return getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
    }

    /**
     * Wires the schedule button, not a separate info view, to open the schedule list for this
     * charger.
     */
    public final void setupInfoClick(Charger charger) {
        binding.content.scheduleButton.setOnClickListener(v -> openScheduleList(charger, v));
    }

    public final void setupSettingsClick(Charger charger) {
        binding.content.settingsButton.setOnClickListener(v -> openSettings(charger, v));
    }

    /**
     * The button's tag holds the lock state written by updateLockButton. A click sends the
     * opposite command and flips the tag at once, so a second tap before the next render sends the
     * reverse command; the next rendered state rewrites the tag. A view without a tag only logs
     * the analytics event.
     */
    public final void onLockToggleClicked(View v) {
        trackBlockClick();
        if (v.getTag() != null) {
            boolean isLocked = (boolean) v.getTag();
            if (!isLocked) {
                chargingViewModel.lock(this);
                v.setTag(true);
            } else {
                chargingViewModel.unlock(this);
                v.setTag(false);
            }
        }
    }

    /**
     * Set on the schedule button while disconnected, so tapping it shows the offline-unavailable
     * neutral message instead of opening schedules.
     */
    public final void onReconnectClicked(View v) {
        privorioViewModel.showNeutro(getString(R.string.privorio_offline_unavailable));
    }

    /**
     * Reads the charge button's tag, which updateActionButton sets to true in the charging render
     * and to false in the paused and waiting-next-schedule renders. False starts charging and true
     * stops it. The tag is flipped right away and overwritten by the next render, and a null tag
     * only logs the click.
     */
    public final void onPauseToggleClicked(View v) {
        trackLoadClick();
        if (v.getTag() != null) {
            boolean isCharging = (boolean) v.getTag();
            if (!isCharging) {
                chargingViewModel.startCharging(this);
                v.setTag(true);
            } else {
                chargingViewModel.stopCharging(this);
                v.setTag(false);
            }
        }
    }

    /**
     * Retries with the intent's serial number and counts this as an extra attempt.
     */
    public final void onRetryClicked(View v) {
        connectCharger(getSerialNumber(), true);
    }

    /**
     * The tag read here is the update type set by onFirmwareUpdateState or onSoftwareUpdateState;
     * within this class only those methods make the button visible, and they set the tag at the
     * same time. Request code 3 is matched in onActivityResult, where result 200 hides the button.
     */
    public final void openUpdateScreen(Charger charger, View v) {
        Intent intentUpdate = new Intent(getApplicationContext(),
                PrivorioActualizacionActivity.class);
        intentUpdate.putExtra("INTENT_SERIAL_NUMBER_CARGADOR",
                String.valueOf(charger.getId()));
        intentUpdate.putExtra("INTENT_TIPO_ACTUALIZACION",
                binding.content.updateButton.getTag().toString());
        startActivityForResult(intentUpdate, 3);
    }

    public final void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Turns a slider move into an intensity command. Adding 0.5 before the int cast rounds to the
     * nearest level: progress 0.5 gives 6 + 13 + 0.5 = 19.5, so level 19, and progress 1 gives
     * 32.5, so level 32.
     */
    public final Unit onProgressChanged(Float progress) {
        // Slider position 0..1 maps to a level between 6 and 32
        int level = (int) (6 + (progress * 26) + 0.5);

        PrivorioState privorioState = chargingViewModel.getPrivorioState().getValue();
        // Nothing is sent before a state has been received, or when the level equals the current
        // intensity. Otherwise the slider snaps to the exact level: 0.51 becomes level 19 and is
        // redrawn at (19 - 6) / 26 = 0.5. The pending count goes up so that onCommandFinished
        // waits for every outstanding reply.
        if (privorioState != null && privorioState.getIntensity() != level) {
            binding.content.powerSlider.setProgress((level - 6f) / 26f);
            privorioViewModel.setPendingCommands(privorioViewModel.getPendingCommands() + 1);
            // Polling is stopped while the command is outstanding; onCommandFinished issues the
            // next state request once the pending count falls to zero.
            chargingViewModel.stopStatePolling(this);
            chargingViewModel.setIntensity(this, level);
            chargingViewModel.getCommunicationLoading().setValue(false);
            binding.content.powerValue.setText(String.valueOf(level));
        }
        return null;
    }

    /**
     * Offline mode blocks the sheet and shows a neutral message instead. Otherwise a tap toggles
     * between expanded and collapsed, logging the reports screen view only when opening. Taps
     * while dragging, settling or hidden do nothing.
     */
    public final void onBottomSheetToggle(boolean isOfflineMode,
                                          BottomSheetBehavior behav, View v) {
        if (isOfflineMode) {
            privorioViewModel.showNeutro(getString(R.string.privorio_offline_unavailable));
        } else if (behav.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behav.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (behav.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behav.setState(BottomSheetBehavior.STATE_EXPANDED);
            trackReportsScreen();
        }
    }

    /**
     * The serial number forwarded here comes from the launching intent and the name from the
     * loaded charger. The current offline LiveData value is forwarded so the schedule list opens
     * in the same mode.
     */
    public final void openScheduleList(Charger charger, View v) {
        trackScheduleClick();
        Intent intent = new Intent(this, PrivorioListadoProgramacionesActivity.class);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR",
                getSerialNumber());
        intent.putExtra("INTENT_NOMBRE_CARGADOR", charger.getName());
        intent.putExtra("privorioModoOffline", (Serializable) privorioViewModel.getOfflineMode().getValue());
        startActivity(intent);
    }

    /**
     * When the update button is visible, the settings screen is told that an update exists and of
     * which type, taken from the button's tag. The serial number extra is always written with the
     * charger id, whether or not there is an update. Request code 1 is handled in
     * onActivityResult, where result 2 reloads the charger and result 3 closes this screen too.
     */
    public final void openSettings(Charger charger, View v) {
        trackSettingsClick();
        Intent intent = new Intent(getApplicationContext(),
                PrivorioSettingsActivity.class);
        if (binding.content.updateButton.getVisibility() == View.VISIBLE) {
            intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", String.valueOf(charger.getId()));
            intent.putExtra("INTENT_HAS_UPDATE", true);
            intent.putExtra("INTENT_TIPO_ACTUALIZACION", binding.content.updateButton.getTag().toString());
        }
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR",
                String.valueOf(charger.getId()));
        intent.putExtra("privorioModoOffline", (Serializable) privorioViewModel.getOfflineMode().getValue());
        intent.putExtra("PRIVORIO_INTENT_FROM_MAP", isFromMap());
        startActivityForResult(intent, 1);
    }

    /**
     * ERROR shows the general error, and POSITIVO reveals the update button tagged as a firmware
     * update; any other status, or a null value, changes nothing. If a software update is also
     * reported, whichever result arrives last decides the tag.
     */
    public final void onFirmwareUpdateState(FirmwareUpdateResult estadoActualizacionFirmw) {
        if (estadoActualizacionFirmw != null) {
            if (estadoActualizacionFirmw.getStatus().equals(FirmwareUpdateResult.Status.ERROR)) {
                privorioViewModel.showErrorGeneral();
            } else if (estadoActualizacionFirmw.getStatus().equals(FirmwareUpdateResult.Status.POSITIVO)) {
                binding.content.updateButton.setVisibility(View.VISIBLE);
                binding.content.updateButton.setTag("ACTUALIZACION_FIRMWARE");
            }
        }
    }

    /**
     * Reveals the update button only for a CORRECTO status whose info reports an update, tagging
     * it as a software update; every other case leaves the button as it is.
     */
    public final void onSoftwareUpdateState(SoftwareUpdateResult estadoActualizacionSoft) {
        if (estadoActualizacionSoft != null &&
                estadoActualizacionSoft.getStatus().equals(SoftwareUpdateResult.Status.CORRECTO) &&
                (estadoActualizacionSoft.getInfo().hasUpdate())) {
            binding.content.updateButton.setVisibility(View.VISIBLE);
            binding.content.updateButton.setTag("ACTUALIZACION_SOFTWARE");
        }
    }

    /**
     * States equal to the last one are dropped, so repeated polling results do not redraw the
     * screen; only a changed state renders and clears the communication loading flag.
     */
    public final void onChargerStateReceived(PrivorioState privorioState) {
        if (privorioState != null) {
            AppLogger.debug(TAG, "ESTADO RECIBIDO -----> " + privorioState.getState().getName());
            if (updateStateIfChanged(privorioState)) {
                renderState(privorioState);
                chargingViewModel.getCommunicationLoading().setValue(false);
            }
        }
    }

    /**
     * A null charger means loading failed, so the error state is shown and loading is hidden. A
     * connected charger is selected, the last state is cleared so the first reply always renders,
     * the state is requested, the link type is shown and both update checks start. An unconnected
     * charger gets the disconnected look, plus the hint after a retry. For any non-null charger
     * the offline flag keeps its current LiveData value, falls back to the intent extra when
     * unset, and is written back last.
     */
    public final void onChargerLoaded(PrivorioConfigViewModel privorioConfigViewModel, Charger charger) {
        if (charger != null) {
            String privorioFromNotification =
                    getIntent().getExtras().getString("INTENT_NOMBRE_CARGADOR");
            if (privorioFromNotification == null) {
                binding.content.toolbar.title.setText(charger.getName());
            }
            bindCharger(charger);
            Boolean offlineModeRetrieved = privorioViewModel.getOfflineMode().getValue();
            if (offlineModeRetrieved == null) {
                offlineModeRetrieved = isOfflineMode();
            }
            if (ChargerManager.getInstance().isConnected(charger)) {
                AppLogger.debug(TAG, "Se ha realizado la conexi\u00f3n y sincronizaci\u00f3n correctamente.");
                chargingViewModel.getSelectedCharger().setValue(charger);
                chargingViewModel.setLastState(null);
                chargingViewModel.requestState(this, true);
                updateConnectionIcon(charger);
                privorioConfigViewModel.checkFirmwareUpdate(this, charger);
                privorioConfigViewModel.checkSoftwareUpdate(this, charger);
            } else {
                renderDisconnected();
                showOrangeInfo();
                setBottomContentVisibility(false);
            }
            privorioViewModel.getOfflineMode().setValue(offlineModeRetrieved);
        } else {
            renderError();
            privorioViewModel.hideLoading();
        }
    }

    /**
     * Bluetooth and cloud links each get their own icon. Any other connection value hides the icon
     * but keeps its space, since INVISIBLE still takes up layout room.
     */
    public final void updateConnectionIcon(Charger charger) {
        PrivorioConnection type = ChargerManager.getInstance().getConnection(charger);
        if (type == PrivorioConnection.BLUETOOTH) {
            binding.content.toolbar.connectionIcon.setVisibility(View.VISIBLE);
            binding.content.toolbar.connectionIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_bluetooth));
        } else if (type == PrivorioConnection.CLOUD) {
            binding.content.toolbar.connectionIcon.setVisibility(View.VISIBLE);
            binding.content.toolbar.connectionIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_cloud));
        } else {
            binding.content.toolbar.connectionIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each finished command lowers the pending count, and the state is requested only when the
     * count reaches zero. Example: two quick slider moves raise the count to 2; the first result
     * leaves 1 and sends nothing, and the second reaches 0 and triggers one state request.
     */
    public final void onCommandFinished(OperationResult result) {
        int connections = privorioViewModel.getPendingCommands() - 1;
        privorioViewModel.setPendingCommands(connections);
        if (privorioViewModel.getPendingCommands() == 0) {
            chargingViewModel.requestState(this, true);
        }
    }

    public final void onLoadingChanged(Boolean isCommunicationLoading) {
        privorioViewModel.isLoading().setValue(isCommunicationLoading);
    }

    /**
     * Shown only after at least one retry, because the first connection sets the attempt count to
     * 1.
     */
    public final void showOrangeInfo() {
        if (privorioViewModel.getConnectionAttempts() > 1) {
            privorioViewModel.showInfoNaranja(
                    getApplicationContext().getString(R.string.privorio_connect_hint));
        }
    }

    /**
     * Static accessors that the anonymous callback classes use to reach this activity's binding
     * and view model.
     */
    public static PrivorioManagementBinding getBinding(PrivorioManagementActivity privorioManagementActivity) {
        return privorioManagementActivity.binding;
    }

    public static ChargerViewModel getPrivorioViewModel(PrivorioManagementActivity privorioManagementActivity) {
        return privorioManagementActivity.privorioViewModel;
    }

    public final View.OnClickListener createUpdateClickListener(Charger charger) {
        return v -> openUpdateScreen(charger, v);
    }

    /**
     * All click events share this screen name and the icono event name, and differ only in the
     * icon value.
     */
    public final void trackSettingsClick() {
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details");
        extras.putString("icono", "adjustments");
        AnalyticsUtils.logEvent(this, "icono", extras);
    }

    public final void trackLoadClick() {
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details");
        extras.putString("icono", "load");
        AnalyticsUtils.logEvent(this, "icono", extras);
    }

    public final void trackBlockClick() {
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details");
        extras.putString("icono", "block");
        AnalyticsUtils.logEvent(this, "icono", extras);
    }

    /**
     * The render methods call these factories on every render, so each render installs a fresh
     * listener that forwards to the matching handler.
     */
    public final View.OnClickListener createLockClickListener() {
        return v -> onLockToggleClicked(v);
    }

    public final View.OnClickListener createPauseClickListener() {
        return v -> onPauseToggleClicked(v);
    }

    public final View.OnClickListener createRetryClickListener() {
        return v -> onRetryClicked(v);
    }

    public final View.OnClickListener createInfoClickListener() {
        return v -> onReconnectClicked(v);
    }

    public final void trackScheduleClick() {
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details");
        extras.putString("icono", "program");
        AnalyticsUtils.logEvent(this, "icono", extras);
    }

    /**
     * Logged each time the reports sheet is opened from collapsed, unlike the state screen_view,
     * which fires only once.
     */
    public final void trackReportsScreen() {
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details/reports");
        AnalyticsUtils.logEvent(this, "screen_view", extras);
    }

    /**
     * Compares against the last stored state with equals. A null stored state, as right after
     * onChargerLoaded, always counts as changed. A changed state is stored before returning, so
     * the next equal state is dropped.
     */
    public final boolean updateStateIfChanged(PrivorioState newState) {
        PrivorioState currentState = chargingViewModel.getLastState();
        boolean stateChanged = currentState == null || !currentState.equals(newState);
        if (stateChanged) {
            chargingViewModel.setLastState(newState);
        }
        return stateChanged;
    }

    /**
     * Checks the state predicates in a fixed order and renders the first match, so if a state
     * satisfied more than one, the earlier branch wins. An unrecognised state renders the unknown
     * look and is logged. After every branch the loading layout is hidden and the detail layout is
     * shown.
     */
    public final void renderState(PrivorioState privorioState) {
        if (privorioState.getState().isReady()) {
            renderReadyToCharge(privorioState);
        } else if (privorioState.getState().isWaitingCarToCharge()) {
            renderWaitingCarToCharge(privorioState);
        } else if (privorioState.getState().isWaiting()) {
            renderWaiting(privorioState);
        } else if (privorioState.getState().isWaitingNextSchedule()) {
            renderWaitingNextSchedule(privorioState);
        } else if (privorioState.getState().isCharging()) {
            renderCharging(privorioState);
        } else if (privorioState.getState().isPaused()) {
            renderPaused(privorioState);
        } else if (privorioState.getState().isDisconnected()) {
            renderDisconnected();
            showOrangeInfo();
        } else if (privorioState.getState().isError()) {
            renderError();
        } else {
            renderUnknownState();
            AppLogger.debug(TAG, "Se ha recibido un estado no soportado: " + privorioState.getState().getName());
        }

        setBottomContentVisibility(false);
    }

    /**
     * Besides setting the status and buttons, this shows the retry button and takes over the
     * schedule button: its icon is tinted as disabled and its listener shows the offline message.
     */
    public void renderDisconnected() {
        trackScreenState("disconnected");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_disconnected), R.color.privorio_status_disconnected_text);
        setStatusIcon(R.drawable.privorio_status_disconnected, R.color.privorio_shadow_neutral);

        binding.content.retryButton.setVisibility(View.VISIBLE);
        binding.content.retryButton.setOnClickListener(createRetryClickListener());

        resetProgress();

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, false, false, null);

        updateLockButton(false, false, null);

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
        binding.content.scheduleButton.getImageView().setColorFilter(ContextCompat.getColor(this, R.color.privorio_schedules_disabled));
        binding.content.scheduleButton.setOnClickListener(createInfoClickListener());
    }

    /**
     * In the ready state the slider shows the intensity, the charge button is displayed but
     * disabled with no listener, and the lock button is live.
     */
    public final void renderReadyToCharge(PrivorioState privorioState) {
        trackScreenState("ready_to_charge");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_ready), R.color.privorio_status_text);
        setStatusIcon(R.drawable.privorio_status_ready, R.color.privorio_shadow_ok);

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, false, false, null);

        updateLockButton(true, privorioState.isLocked(), createLockClickListener());

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Waiting for the next schedule allows a manual start: the charge button is enabled with the
     * pause-toggle listener and its tag set to false, so a tap starts charging.
     */
    public final void renderWaitingNextSchedule(PrivorioState privorioState) {
        trackScreenState("waiting_next_shedule");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_waiting_schedule), R.color.privorio_status_text);
        setStatusIcon(R.drawable.privorio_status_waiting, R.color.privorio_shadow_neutral);

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, true, false, createPauseClickListener());

        updateLockButton(true, privorioState.isLocked(), createLockClickListener());

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * A locked charger gets the locked icon and shadow. The charge button is enabled but has no
     * listener, and its tag keeps whatever value the previous render left.
     */
    public final void renderWaitingCarToCharge(PrivorioState privorioState) {
        trackScreenState("waiting_car_to_charge");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_waiting_car), R.color.privorio_status_text);
        if (privorioState.isLocked()) {
            setStatusIcon(R.drawable.privorio_status_locked, R.color.privorio_shadow_locked);
        } else {
            setStatusIcon(R.drawable.privorio_status_waiting, R.color.privorio_shadow_neutral);
        }

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, true, (Boolean) binding.content.chargeButton.getTag(), null);

        updateLockButton(true, privorioState.isLocked(), createLockClickListener());

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * The charge button becomes a pause button with tag true, so the pause toggle sends stop
     * charging.
     */
    public final void renderCharging(PrivorioState privorioState) {
        trackScreenState("charging");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_charging), R.color.privorio_status_text);
        if (privorioState.isLocked()) {
            setStatusIcon(R.drawable.privorio_status_locked, R.color.privorio_shadow_locked);
        } else {
            setStatusIcon(R.drawable.privorio_status_charging, R.color.privorio_shadow_ok);
        }

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_pause, R.string.privorio_pause, true, true, createPauseClickListener());

        updateLockButton(true, privorioState.isLocked(), createLockClickListener());

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Paused shows the charge button with tag false, so the toggle resumes by sending start
     * charging.
     */
    public final void renderPaused(PrivorioState privorioState) {
        trackScreenState("paused");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_paused), R.color.privorio_status_text);
        if (privorioState.isLocked()) {
            setStatusIcon(R.drawable.privorio_status_locked, R.color.privorio_shadow_locked);
        } else {
            setStatusIcon(R.drawable.privorio_status_paused, R.color.privorio_shadow_neutral);
        }

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, true, false, createPauseClickListener());

        updateLockButton(true, privorioState.isLocked(), createLockClickListener());

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Waiting disables both the charge and lock buttons and removes their listeners, while the
     * lock label still follows the reported lock state.
     */
    public final void renderWaiting(PrivorioState privorioState) {
        trackScreenState("waiting");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_waiting), R.color.privorio_status_text);
        setStatusIcon(R.drawable.privorio_status_waiting, R.color.privorio_shadow_neutral);

        binding.content.retryButton.setVisibility(View.GONE);

        updateProgressDisplay(privorioState);

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, false, (Boolean) binding.content.chargeButton.getTag(), null);

        updateLockButton(false, privorioState.isLocked(), null);

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Error resets the power area and disables the charge and lock buttons; the charge button's
     * previous tag is kept.
     */
    public final void renderError() {
        trackScreenState("error");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_error), R.color.privorio_shadow_error);
        setStatusIcon(R.drawable.privorio_status_error, R.color.privorio_shadow_error);

        binding.content.retryButton.setVisibility(View.GONE);

        resetProgress();

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, false, (Boolean) binding.content.chargeButton.getTag(), null);

        updateLockButton(false, false, null);

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Uses the error icon and shadow with its own unknown text and colour, and resets the power
     * area the same way the error render does.
     */
    public final void renderUnknownState() {
        trackScreenState("waiting");

        setStatusText(binding.content.statusText, getString(R.string.privorio_state_unknown), R.color.privorio_status_unknown_text);
        setStatusIcon(R.drawable.privorio_status_error, R.color.privorio_shadow_error);

        binding.content.retryButton.setVisibility(View.GONE);

        resetProgress();

        updateActionButton(R.drawable.privorio_action_charge, R.string.privorio_charge, false, (Boolean) binding.content.chargeButton.getTag(), null);

        updateLockButton(false, false, null);

        updateInfoButton(R.drawable.privorio_action_schedules, R.string.privorio_schedules);
    }

    /**
     * Masks off the alpha byte and formats the remaining 24 bits as six upper-case hex digits,
     * because Shadow takes the colour as a string. Example: 0xFF3366CC becomes "#3366CC".
     */
    public final Shadow buildShadow(int colorResId) {
        int argbColor = ContextCompat.getColor(this, colorResId);
        String hexColor = String.format("#%06X", (0xFFFFFF & argbColor));

        return new Shadow(
                8,
                120,
                hexColor,
                1,
                new float[]{100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f},
                Shadow.Position.CENTER);
    }

    public final void setStatusText(TextView textView, String text, int colorResId) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * Sets the large status image and rebuilds its shadow in the given colour.
     */
    public final void setStatusIcon(int drawableResId, int shadowColorResId) {
        binding.content.statusImage.setImageDrawable(ContextCompat.getDrawable(this, drawableResId));
        binding.content.statusShadow.setShadow(buildShadow(shadowColorResId));
    }

    /**
     * enabled drives both the styled look and clickability. The tag holds the charging flag that
     * onPauseToggleClicked reads, and it may be null when a render passes on a missing tag. A
     * non-null click listener makes a View clickable again, and every render that disables the
     * button passes null here.
     */
    public final void updateActionButton(
            int iconResId, int textResId, boolean enabled, Boolean isPauseLoading,
            View.OnClickListener listener) {
        binding.content.chargeButton.configure(iconResId, textResId, enabled);
        binding.content.chargeButton.setClickable(enabled);
        binding.content.chargeButton.setTag(isPauseLoading);
        binding.content.chargeButton.setOnClickListener(listener);
    }

    /**
     * A locked charger shows the unlock icon and text, and an unlocked one shows the lock icon and
     * text. The tag stores the lock state for onLockToggleClicked, and renders that disable the
     * button pass a null listener.
     */
    public final void updateLockButton(
            boolean enabled, boolean isLocked, View.OnClickListener listener) {
        if (isLocked) {
            binding.content.lockButton.configure(R.drawable.privorio_action_unlock, R.string.privorio_unlock, enabled);
        } else {
            binding.content.lockButton.configure(R.drawable.privorio_action_lock, R.string.privorio_lock, enabled);
        }
        binding.content.lockButton.setClickable(enabled);
        binding.content.lockButton.setTag(isLocked);
        binding.content.lockButton.setOnClickListener(listener);
    }

    /**
     * Always leaves the schedule button enabled and clickable, and keeps its current listener.
     */
    public final void updateInfoButton(int iconResId, int textResId) {
        binding.content.scheduleButton.configure(iconResId, textResId, true);
        binding.content.scheduleButton.setClickable(true);
    }

    /**
     * Inverse of the slider mapping in onProgressChanged: intensity 19 gives (19 - 6) / 26 = 0.5
     * and intensity 32 gives 1. A null state leaves the slider untouched.
     */
    public final void updateProgressDisplay(PrivorioState state) {
        if (state != null) {
            binding.content.powerSlider.setInteractive(true);
            binding.content.powerSlider.setProgressGradientColor(R.array.privorio_power_gradient);
            binding.content.powerSlider.setProgress((state.getIntensity() - 6f) / 26f);
            binding.content.powerValue.setText(String.format(Locale.getDefault(), "%s", state.getIntensity()));
        }
    }

    /**
     * True shows the loading layout and hides the details. False or null does the reverse, since
     * only Boolean.TRUE counts.
     */
    public final void setBottomContentVisibility(Boolean isVisible) {
        if (Boolean.TRUE.equals(isVisible)) {
            binding.content.loadingLayout.setVisibility(View.VISIBLE);
            binding.content.detailLayout.setVisibility(View.GONE);
        } else {
            binding.content.loadingLayout.setVisibility(View.GONE);
            binding.content.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the state screen_view only for the first state shown in this activity instance; later
     * renders return at once.
     */
    public final void trackScreenState(String state) {
        if (stateScreenViewSent) {
            return;
        }
        stateScreenViewSent = true;
        Bundle extras = new Bundle();
        extras.putString("screen_name", "home_charge/charger_details");
        extras.putString("estado_cargador", AnalyticsUtils.formatValue(state));
        AnalyticsUtils.logEvent(this, "screen_view", extras);
    }

    /**
     * Request code 1 is the settings screen and 3 is the update screen, as started by openSettings
     * and openUpdateScreen. The snackbar message is cleared before any settings result is handled,
     * including result codes that match no case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            privorioViewModel.resetSnackBarMessage();
            switch (resultCode) {
                // Result 2 reloads the charger from the intent's serial number and shows the
                // loading layout; without a serial number nothing is reloaded.
                case 2 -> {
                    if (!getSerialNumber().isEmpty()) {
                        privorioViewModel.loadCharger(this, getSerialNumber(),
                                AppConfig.getDefault());
                        setBottomContentVisibility(true);
                    }
                }
                // Result 3 is passed on to this screen's caller, and this screen closes.
                case 3 -> {
                    setResult(3);
                    finish();
                }
            }
        } else if (requestCode == 3) {
            // Result 200 from the update screen hides the update button.
            if (resultCode == 200) {
                binding.content.updateButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases the list helper first. Launches from the map or from a delete go to MainActivity,
     * brought to the front; other launches set exitRequested and take the default back action.
     * finish is called in every case.
     */
    @Override
    public void onBackPressed() {
        privorioFlowHelper.release();
        if (isFromMap() || isFromDelete()) {
            navigateToMain();
        } else {
            exitRequested = true;
            super.onBackPressed();
        }
        finish();
    }

    /**
     * Order matters: setupViews injects and binds, observeViewModels needs the injected factory
     * and the binding, and connectCharger needs the privorioViewModel that observeViewModels
     * creates. The first connection is not a retry, so the attempt count starts at 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        exitRequested = false;
        setupViews();
        observeViewModels();
        connectCharger(getSerialNumber(), false);
    }

    /**
     * Clears the static active flag and the stored open flag, then releases the charging view
     * model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CardPreferences.getInstance().setPrivorioOpen(false);
        isActive = false;
        chargingViewModel.release();
    }

    /**
     * Undoes what onResume started: stops the Bluetooth monitor, unregisters the receiver created
     * on resume and stops state polling.
     */
    @Override
    public void onPause() {
        super.onPause();
        BluetoothStateMonitor.getInstance().stop();
        bluetoothReceiver.unregisterBroadcastReceiver(this);
        chargingViewModel.stopStatePolling(this);
    }

    /**
     * The helper is attached to the list view model that observeViewModels created in onCreate. A
     * new receiver is registered on each resume, matching the unregister in onPause. If a charger
     * is already loaded, a live connection only refreshes the state, and a lost one triggers a
     * fresh, non-retry connection that resets the attempt count to 1. When no charger has been
     * loaded yet, nothing more happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        privorioFlowHelper.attach(privorioListViewModel);
        privorioFlowHelper.register(this);
        BluetoothStateMonitor.getInstance().start(getApplicationContext(), createBluetoothCallback());
        bluetoothReceiver = new PrivorioBroadcastReceiver();
        bluetoothReceiver.registerBroadcastReceiver(this, chargingViewModel);
        Charger charger = privorioViewModel.getCharger().getValue();
        if (charger != null) {
            if (ChargerManager.getInstance().isConnected(charger)) {
                chargingViewModel.requestState(this, true);
            } else {
                connectCharger(getSerialNumber(), false);
            }
        }
    }

    /**
     * Bluetooth connect and disconnect events set offline mode to false and true, which later
     * intents forward as privorioModoOffline.
     */
    public final NetworkStateListener createBluetoothCallback() {
        return new NetworkStateListener() {
            @Override
            public void onConnected() {
                getPrivorioViewModel(PrivorioManagementActivity.this).getOfflineMode().setValue(false);
            }

            @Override
            public void onDisconnected() {
                getPrivorioViewModel(PrivorioManagementActivity.this).getOfflineMode().setValue(true);
            }
        };
    }

    /**
     * Called for every loaded charger, so the title and the listeners always refer to the latest
     * one; the actions layout is made visible here.
     */
    public final void bindCharger(Charger charger) {
        binding.content.toolbar.title.setText(charger.getName());
        binding.content.actionsLayout.setVisibility(View.VISIBLE);
        setupChargerActions(charger);
    }
}
