/*
 * Runs a firmware or software update on one charger and shows its progress. onCreate reads the
 * serial number extra and loads the charger through ChargerViewModel. The action button is enabled
 * once an available charger arrives in onPrivorioReady. A tap picks firmware or software from the
 * update type extra and starts that update in PrivorioConfigViewModel. Its progress LiveData moves
 * the screen through preparing, running, installing and finished states. The update view model's
 * loading flag and messages are forwarded into ChargerViewModel, whose observers drive one
 * indicator and one snackbar.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.lang.invoke.MethodHandles;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CardListViewModel;
import unnamed.Charger;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerViewModel;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.FirmwareUpdateResult;
import unnamed.SoftwareUpdateResult;
import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioActualizacionBinding;
import unnamed.PrivorioConfigViewModel;
import unnamed.NetworkMonitor;
import androidx.core.content.ContextCompat;

public class PrivorioActualizacionActivity extends AppCompatActivity {
    public PrivorioConfigViewModel updateViewModel;
    public ChargerViewModel privorioViewModel;

    public PrivorioActualizacionBinding binding;
    public CardListViewModel privorioListViewModel;

    public ScreenViewModelFactory viewModelFactory;

    public ChargerListPresenter navigationHelper;

    public AccountManager accountManager;

    public static final String className = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * A null or empty serial shows the generic error and skips loading. Otherwise the charger is
     * loaded with AppConfig.isOnline() as the third argument, and the result arrives at
     * onPrivorioReady.
     */
    private void loadPrivorioData(String serialNumber) {
        if (isNull(serialNumber) || serialNumber.isEmpty()) {
            privorioViewModel.showError(getString(R.string.privorio_generic_error));
        } else {
            privorioViewModel.showLoading();
            privorioViewModel.loadCharger(
                    this,
                    serialNumber,
                    AppConfig.isOnline());
        }
    }

    private void observeListViewModel() {
        privorioListViewModel = new ViewModelProvider(
                this,
                viewModelFactory
        ).get(CardListViewModel.class);
        // Each charger list from CardListViewModel goes to navigationHelper through onListLoaded.
        privorioListViewModel.getChargers().observe(this, this::onListLoaded);
    }

    private void initViews() {

        binding = PrivorioActualizacionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection happens before observeListViewModel, which reads viewModelFactory.
        AzkargaApplication.getInstance().getComponent().inject(this);
        // Stays disabled until onPrivorioReady sees an available charger.
        binding.actionButton.setEnabled(false);
        // The activity is passed as the LifecycleOwner that onUpdateClicked hands to the update
        // calls.
        binding.actionButton.setOnClickListener(createUpdateListener(this));
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.closeButton.setOnClickListener(this::onCloseClicked);
        binding.toolbar.homeButton.setOnClickListener(this::onHomeClicked);
        binding.toolbar.titleText.setText(R.string.privorio_update_title);
    }

    private void onListLoaded(List chargers) {
        navigationHelper.handleChargers(chargers, this, privorioListViewModel, accountManager);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity, closing the screens above it,
     * instead of creating a new one.
     */
    private void onHomeClicked(View view) {
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Shown on the software path. INVISIBLE keeps the button's space in the layout, while
     * progressBar and progressDetail appear.
     */
    public final void showUpdateState() {
        binding.statusText.setText(R.string.privorio_update_running);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_update_running));
        binding.progressDetail.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the update listener with the close listener, so after completion the button only
     * finishes the activity and cannot start another update.
     */
    public final void showUpdateFinishedState() {
        binding.statusText.setText(R.string.privorio_update_finished);
        binding.progressBar.setVisibility(View.GONE);
        binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_update_done));
        binding.progressDetail.setVisibility(View.GONE);
        binding.actionButton.setText(getResources().getString(R.string.privorio_accept));
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(createCloseListener());
    }

    /**
     * Reached when the firmware path reports the end of the kernel stage; the button stays hidden.
     */
    public final void showInstallingState() {
        binding.statusText.setText(R.string.privorio_update_installing);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_update_running));
        binding.progressDetail.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.INVISIBLE);
    }

    public final View.OnClickListener createUpdateListener(LifecycleOwner updateAction) {
        return view -> onUpdateClicked(updateAction, view);
    }

    public final View.OnClickListener createCloseListener() {
        return this::finishActivity;
    }

    /**
     * Reads the key with a default of "", so both a missing key and missing extras give "".
     */
    public final String getSerialNumber() {
        String serialNumber = "";
        // Without extras this returns "", and loadPrivorioData then shows an error instead of
        // loading.
        if (nonNull(getIntent()) && nonNull(getIntent().getExtras())) {
            serialNumber = getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
        }
        return serialNumber;
    }

    // Firmware update unless the intent asks for another update type.
    public final void onUpdateClicked(LifecycleOwner updateAction, View view) {
        if (nonNull(getIntent()) && nonNull(getIntent().getExtras())) {
            // A missing key means firmware. The match ignores case, and any other value, including
            // "", selects software. PrivorioSettingsActivity forwards "" when it has no type,
            // which therefore selects software.
            String updateType = getIntent().getExtras().getString("INTENT_TIPO_ACTUALIZACION", "ACTUALIZACION_FIRMWARE");
            if ("ACTUALIZACION_FIRMWARE".equalsIgnoreCase(updateType)) {
                showPreparingState();
                // The charger is read at tap time. The button is only enabled after
                // onPrivorioReady saw a non-null, available charger.
                updateViewModel.startFirmwareUpdate(updateAction, (Charger) privorioViewModel.getCharger().getValue());
            } else {
                showUpdateState();
                updateViewModel.startSoftwareUpdate(updateAction, (Charger) privorioViewModel.getCharger().getValue());
            }
        } else {
            showPreparingState();
            updateViewModel.startFirmwareUpdate(updateAction, (Charger) privorioViewModel.getCharger().getValue());
        }
    }

    public final void finishActivity(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigationHelper.detach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        observeListViewModel();
        // observeViewModels assigns privorioViewModel, which loadPrivorioData uses on the next
        // line, so this order is required.
        observeViewModels();
        loadPrivorioData(getSerialNumber());
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkMonitor.getInstance().unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on every resume but detached only in onBackPressed.
        navigationHelper.attach(privorioListViewModel);
        navigationHelper.setActivity(this);
    }

    public final void showSnackBar(SnackBarMessage message) {
        privorioViewModel.hideLoading();
        SnackbarHelper.show(message, binding.snackbarContainer);
    }

    /**
     * Every non-null result first updates the progress bar. Kernel end shows installing, firmware
     * end shows finished, and ERROR reports the generic error. Other statuses only move the bar.
     */
    public final void onUpdateStateChanged(FirmwareUpdateResult updateState) {
        if (nonNull(updateState)) {
            binding.progressBar.setProgress(updateState.getProgress());
            switch (updateState.getStatus()) {
                case FINAL_ACTUALIZACION_KERNEL:
                    showInstallingState();
                    break;
                case FINAL_ACTUALIZACION_FIRMWARE:
                    showUpdateFinishedState();
                    break;
                case ERROR:
                    privorioViewModel.showError(getString(R.string.privorio_generic_error));
                    break;
                default:
                    break;
            }
        }
    }

    public final void onUpdateProgressChanged(SoftwareUpdateResult updateProgress) {
        if (nonNull(updateProgress)) {
            binding.progressBar.setProgress(updateProgress.getProgress());
            // Only ERROR and FINAL_ACTUALIZACION_SOFTWARE change the screen; other statuses just
            // update progress.
            if (updateProgress.getStatus().equals(SoftwareUpdateResult.Status.ERROR)) {
                privorioViewModel.showError(getString(R.string.privorio_generic_error));
            } else if (updateProgress.getStatus().equals(SoftwareUpdateResult.Status.FINAL_ACTUALIZACION_SOFTWARE)) {
                showUpdateFinishedState();
            }
        }
    }

    public final void onUpdateLoadingChanged(Boolean isLoading) {
        privorioViewModel.isLoading().setValue(isLoading);
    }

    public final void onUpdateMessage(SnackBarMessage message) {
        privorioViewModel.getSnackBarMessage().setValue(message);
    }

    /**
     * The button is enabled only for a non-null, available charger and never disabled again here.
     * Loading is cleared in every case.
     */
    public final void onPrivorioReady(Charger charger) {
        if (nonNull(charger)) {
            if (ChargerManager.getInstance().isAvailable(charger)) {
                binding.actionButton.setEnabled(true);
            }
        }

        privorioViewModel.hideLoading();
    }

    public final void setMainLoading(Boolean loading) {
        MainActivity.setLoading(this, loading);
    }

    /**
     * The update view model's LiveData feed the progress and state handlers. Its loading and
     * message values are copied into privorioViewModel, whose own observers show them.
     */
    public final void observeViewModels() {
        updateViewModel = new ViewModelProvider(this).get(PrivorioConfigViewModel.class);
        privorioViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);

        updateViewModel.getFirmwareUpdate().observe(this, this::onUpdateStateChanged);
        updateViewModel.getSoftwareUpdate().observe(this, this::onUpdateProgressChanged);
        updateViewModel.isLoading().observe(this, this::onUpdateLoadingChanged);
        updateViewModel.getSnackBarMessage().observe(this, this::onUpdateMessage);

        privorioViewModel.getCharger().observe(this, this::onPrivorioReady);
        privorioViewModel.isLoading().observe(this, this::setMainLoading);
        privorioViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
    }

    /**
     * The first state on the firmware path, before the kernel or firmware results arrive.
     */
    public final void showPreparingState() {
        binding.statusText.setText(R.string.privorio_update_preparing);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.privorio_update_running));
        binding.progressDetail.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.INVISIBLE);
    }
}
