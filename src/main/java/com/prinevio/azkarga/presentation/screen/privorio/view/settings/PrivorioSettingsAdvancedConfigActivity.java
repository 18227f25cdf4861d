/*
 * Shows and edits a charger's power-boost setting, which is an on/off switch plus a numeric limit,
 * and offers a factory reset. On create it injects dependencies, builds three view models and
 * subscribes to their LiveData. It then either fetches the charger by the serial number from the
 * intent or, in offline mode, goes straight to a disabled fallback layout. A loaded charger
 * triggers settings and status loads in the config view model, and the observed settings, update,
 * reset and restore-availability results enable or disable the controls. A network listener
 * registered in onResume and removed in onStop switches between the live and fallback layouts.
 * Saving validates the input and queues an update on PendingUpdateQueue; a successful result sets
 * the saved flag, which decides how back navigation finishes.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity;
import com.privorio.sdk.model.PrivorioPowerBoost;

import java.util.List;
import java.util.Objects;

import unnamed.AdvancedConfigBinding;
import unnamed.AnalyticsUtils;
import unnamed.AppLogger;
import unnamed.CardListViewModel;
import unnamed.Charger;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerViewModel;
import unnamed.ConfirmationDialogHelper;
import androidx.core.content.ContextCompat;
import unnamed.CustomDialogListener;
import unnamed.InfoDialogFragment;
import java.util.Locale;
import unnamed.NetworkMonitor;
import unnamed.NetworkStateListener;
import unnamed.OperationResult;
import unnamed.PendingUpdateQueue;
import unnamed.SettingsResult;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.AppConfig;
import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioConfigViewModel;

public class PrivorioSettingsAdvancedConfigActivity extends AppCompatActivity {

    public static final String TAG = PrivorioSettingsAdvancedConfigActivity.class.getSimpleName();

    public CardListViewModel listViewModel;
    public ChargerViewModel chargerViewModel;
    public PrivorioConfigViewModel configViewModel;

    public PendingUpdateQueue pendingQueue;

    /**
     * factory, accountManager and listPresenter stay null until the injection call in onCreate
     * fills them.
     */
    public ScreenViewModelFactory factory;
    public AccountManager accountManager;
    public ChargerListPresenter listPresenter;

    /**
     * Set by validateAndSave when the input fails a check. onSaveClick clears it at the end of
     * each click, so it only blocks the one save attempt.
     */
    public boolean hasValidationError = false;
    /**
     * Becomes true after a successful settings update. onBackPressed then returns result code 2
     * and finishes instead of using the default back handling.
     */
    public boolean saved = false;

    public AdvancedConfigBinding binding;

    /*CAPTURA DE DATOS DEL INTENT*/
    private String getSerialNumber() {
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle. The serial falls back to an empty string when its key is absent.
        return getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
    }

    private boolean isOfflineMode() {
        return getIntent().getBooleanExtra("privorioModoOffline", false);
    }

    public final void initViewModels() {
        // Only this view model uses the injected factory, so injection must already have run. The
        // card list it emits is handed to the presenter through handleListLoaded.
        listViewModel = new ViewModelProvider(this, factory).get(CardListViewModel.class);
        listViewModel.getCards().observe(this, this::handleListLoaded);

        chargerViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);

        configViewModel = new ViewModelProvider(this).get(PrivorioConfigViewModel.class);
        // The queue is built after configViewModel because it receives that view model.
        pendingQueue = new PendingUpdateQueue(this, configViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdvancedConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initViewModels, which reads factory, and before onResume, which uses
        // listPresenter.
        AzkargaApplication.getInstance().getAppComponent().injectAdvancedConfig(this);

        // The view models must exist before they are observed, and the observers are attached
        // before loadCharger starts the fetch.
        initViewModels();
        observeViewModels();
        loadCharger();
        setClickListeners();
        trackScreenView();
    }

    public final void loadCharger() {
        // The loader shown here is hidden by onSettingsResult, handleRestoreAvailability or
        // showFallbackState, depending on which path the load takes.
        MainActivity.showLoading(this, true);
        if (isOfflineMode()) {
            showFallbackState();
        } else {
            chargerViewModel.fetchCharger(this, getSerialNumber());
        }
    }

    public final void observeViewModels() {
        observeCharger();
        observeSettingsResult();
        observeUpdateResult();
        observeResetResult();
        observePermissionState();

        chargerViewModel.getSnackBarMessage().observe(this, this::showSnackbar);
    }

    public final void observeCharger() {
        chargerViewModel.getCharger().observe(this, this::onChargerChanged);
    }

    public final void observeSettingsResult() {
        configViewModel.getChargerSettings().observe(this, this::onSettingsResult);
    }

    public final void observeUpdateResult() {
        configViewModel.getSettingsUpdateResult().observe(this, this::handleUpdateResult);
    }

    public final void observeResetResult() {
        configViewModel.getFactoryResetResult().observe(this, this::handleResetResult);
    }

    public final void observePermissionState() {
        configViewModel.getRestoreAvailability().observe(this, this::handleRestoreAvailability);
    }

    /**
     * A non-null charger is bound first and then used for the settings and status loads. A null
     * value, meaning the fetch produced no charger, posts a general error through the charger view
     * model.
     */
    public final void onChargerChanged(Charger charger) {
        if (charger != null) {
            applyCharger(charger);
            configViewModel.loadChargerSettings(this, charger);
            configViewModel.loadChargerStatus(this, charger);
        } else {
            chargerViewModel.showError(getString(R.string.privorio_ajustes_general_error_title));
        }
    }

    /**
     * Only a non-null result with status CORRECTO fills the controls. Anything else, null
     * included, switches to the load-error layout, and the loader is hidden in both cases.
     */
    public final void onSettingsResult(SettingsResult result) {
        if (result != null && result.getStatus().equals(SettingsResult.Status.CORRECTO)) {
            bindChargerConfig(result.getConfig());
        } else {
            showLoadError();
        }
        MainActivity.showLoading(this, false);
    }


    private void setClickListeners() {
        binding.backButton.setOnClickListener(this::onCancelClick);
        // The close button does not close in place: it goes through onRetryClick to the management
        // screen.
        binding.closeButton.setOnClickListener(this::onRetryClick);
        binding.powerBoostSwitch.setOnCheckedChangeListener(this::onPowerBoostToggled);
    }

    public final void showSnackbar(SnackBarMessage message) {
        SnackbarHelper.show(message, binding.snackbarContainer);
    }

    /**
     * The restore-factory row gets its click handler only here, on a CORRECTO result. Any other
     * result greys the section out through disableSettings.
     */
    public final void handleRestoreAvailability(OperationResult result) {
        if (result != null && OperationResult.Status.CORRECTO.equals(result.getStatus())) {
            binding.restoreFactoryText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.restoreFactoryIcon.setColorFilter(ContextCompat.getColor(this, R.color.azkarga_orange));
            binding.restoreFactoryRow.setOnClickListener(this::onRestoreFactoryClick);
        } else {
            disableSettings();
        }
        MainActivity.showLoading(this, false);
    }

    /**
     * A successful factory reset leaves for the management screen. A failure is reported through
     * the pending queue's error display.
     */
    public final void handleResetResult(OperationResult result) {
        MainActivity.showLoading(this, false);
        if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
            navigateToManagement();
        } else {
            pendingQueue.showError(getString(R.string.privorio_delete_error));
        }
    }

    /**
     * A CORRECTO result marks the screen as saved, so back navigation returns result code 2. Any
     * other result shows the limit error message.
     */
    public final void handleUpdateResult(OperationResult result) {
        if (pendingQueue != null) {
            if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
                saved = true;
                pendingQueue.showSuccess();
            } else {
                pendingQueue.showError(getString(R.string.limit_error));
            }
        }
    }

    public final void handleListLoaded(List list) {
        listPresenter.handleCards(list, this, listViewModel, accountManager);
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/ajustments/advanced_settings");
        AnalyticsUtils.logEvent(this, "screen_view", bundle);
    }

    /**
     * showSettingsInfoDialog, showLoadErrorDialog and showLimitInfoDialog each open a plain
     * InfoDialogFragment under the tag "tag". The state that installs one of them on infoButton is
     * what distinguishes them.
     */
    public final void showSettingsInfoDialog(View ignored) {
        final InfoDialogFragment info = new InfoDialogFragment();
        info.show(getSupportFragmentManager(), "tag");
    }

    public final void showLoadErrorDialog(View ignored) {
        final InfoDialogFragment info = new InfoDialogFragment();
        info.show(getSupportFragmentManager(), "tag");
    }

    public final void showLimitInfoDialog(View ignored) {
        final InfoDialogFragment info = new InfoDialogFragment();
        info.show(getSupportFragmentManager(), "tag");
    }

    public final void onNeutralClickA(View ignored) {
        showNeutralMessage();
    }

    public final void onNeutralClickB(View ignored) {
        showNeutralMessage();
    }

    /**
     * Used when settings fail to load: the power-boost controls are disabled and their row only
     * shows the neutral message when tapped.
     */
    public final void showLoadError() {
        binding.infoButton.setOnClickListener(this::showSettingsInfoDialog);
        binding.powerBoostTitle.setTextColor(ContextCompat.getColor(this, R.color.metrics_red));
        binding.limitInput.setEnabled(false);
        binding.powerBoostSwitch.setEnabled(false);
        binding.powerBoostRow.setOnClickListener(this::onNeutralClickA);
    }

    /**
     * Removes the restore row's handler and routes taps on its container to the neutral message.
     * Only handleRestoreAvailability puts the real handler back.
     */
    public final void disableSettings() {
        binding.restoreFactoryText.setTextColor(ContextCompat.getColor(this, R.color.metrics_red));
        binding.restoreFactoryIcon.setColorFilter(ContextCompat.getColor(this, R.color.metrics_red));
        binding.restoreFactoryRow.setOnClickListener(null);
        binding.restoreFactoryContainer.setOnClickListener(this::onNeutralClickB);
    }

    /**
     * Full offline layout: hides save and disables both the power-boost and restore sections.
     */
    public final void resetToFallback() {
        binding.saveButton.setVisibility(View.GONE);
        showLoadError();
        disableSettings();
    }

    /**
     * Re-enables only the save button and the two inputs. The title colour and the restore row
     * stay as earlier calls left them.
     */
    public final void enableSettings() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.powerBoostSwitch.setEnabled(true);
        binding.limitInput.setEnabled(true);
    }

    public final void onRetryClick(View ignored) {
        navigateToManagement();
    }

    /**
     * On reconnect with a charger already loaded, it rebinds that charger, reloads its status and
     * re-enables editing. Without a loaded charger, and on any loss of network, it falls back to
     * the offline layout.
     */
    private NetworkStateListener createNetworkCallback() {
        return new NetworkStateListener() {
            @Override
            public void onNetworkAvailable() {
                if (chargerViewModel.getCharger().getValue() != null) {
                    applyCharger(chargerViewModel.getCharger().getValue());
                    configViewModel.loadChargerStatus(PrivorioSettingsAdvancedConfigActivity.this,
                            chargerViewModel.getCharger().getValue());
                    enableSettings();
                } else {
                    showFallbackState();
                }
            }

            @Override
            public void onNetworkLost() {
                showFallbackState();
            }
        };
    }

    public final void showFallbackState() {
        binding.infoButton.setOnClickListener(this::showLoadErrorDialog);
        resetToFallback();
        MainActivity.showLoading(this, false);
    }

    public final void applyCharger(Charger charger) {
        // Editing requires the charger held by the view model to be online and the screen not to
        // be in offline mode. The check reads the view model's value, not the parameter.
        boolean canEdit = ChargerManager.getInstance().isOnline(chargerViewModel.getCharger().getValue()) && !isOfflineMode();

        if (canEdit) {
            binding.restoreFactoryText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.restoreFactoryIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            // The row is made clickable here, but its click handler comes only from
            // handleRestoreAvailability.
            binding.restoreFactoryRow.setClickable(true);
            binding.restoreFactoryRow.setFocusable(true);
        } else {
            disableSettings();
        }

        // The save button's listener captures this charger instance, so a later charger emission
        // must call applyCharger again to update it.
        bindSaveButton(charger);
    }

    public final void sendSettingsUpdate(Charger charger, int limit, PrivorioConfigViewModel vm) {
        // The payload pairs the switch state read at send time with the limit already validated in
        // validateAndSave.
        configViewModel.updateSettings(this, charger,
                new PrivorioPowerBoost(binding.powerBoostSwitch.isChecked(), limit));
    }

    /**
     * Turning the switch off clears the limit text and hides the error. On the next save the empty
     * text then resolves to 6 without triggering the required-field error, because that check
     * needs the switch on.
     */
    public final void onPowerBoostToggled(CompoundButton buttonView, boolean isChecked) {
        binding.limitInput.setEnabled(isChecked);
        trackPowerBoostClick();

        if (!isChecked) {
            binding.limitInput.setText("");
            binding.limitError.setVisibility(View.GONE);
        }
    }

    public final void bindSaveButton(Charger charger) {
        binding.saveButton.setOnClickListener(v -> onSaveClick(charger, v));
    }

    /**
     * A null config leaves every control in its current state.
     */
    public final void bindChargerConfig(PrivorioPowerBoost config) {
        if (config != null) {
            AppLogger.debug(TAG,
                    getApplicationContext().getString(R.string.privorio_ajustes_limit) + config.getPowerBoostValue());
            binding.infoButton.setOnClickListener(this::showLimitInfoDialog);
            binding.powerBoostSwitch.setEnabled(true);
            binding.powerBoostSwitch.setChecked(config.isEnabled());
            binding.limitInput.setEnabled(true);
            // Formats the stored limit with the device's default locale.
            binding.limitInput.setText(String.format(Locale.getDefault(), "%s", config.getPowerBoostValue()));
            binding.saveButton.setVisibility(View.VISIBLE);
        }
    }


    public final void onSaveClick(Charger charger, View ignored) {
        // With no network, nothing is validated or queued; only an error message is posted.
        if (!AppConfig.isNetworkAvailable()) {
            chargerViewModel.showError(getString(R.string.privorio_no_connection));
        } else {
            SettingsResult current = configViewModel.getChargerSettings().getValue();
            // Requires a settings result to have arrived, because validateAndSave compares the
            // input against it.
            Objects.requireNonNull(current);
            validateAndSave(pendingQueue, charger, current);

            if (!hasValidationError) {
                MainActivity.showLoading(this, true);
                pendingQueue.execute();
                // If the queue's pendingUpdates is empty after execute, as when validation queued
                // nothing, the loader is hidden right away.
                if (pendingQueue.pendingUpdates.isEmpty()) {
                    MainActivity.showLoading(this, false);
                }
            }
            // Reset so the next click validates from scratch.
            hasValidationError = false;
        }
    }

    public final void validateAndSave(PendingUpdateQueue queue, Charger charger, SettingsResult current) {

        boolean toggled = binding.powerBoostSwitch.isChecked();
        binding.limitError.setVisibility(View.GONE);

        PrivorioPowerBoost original = current.getConfig();

        Editable editable = binding.limitInput.getText();
        Objects.requireNonNull(editable);
        String input = editable.toString();

        // Empty or default text falls back to the minimum limit
        int value = (input.isEmpty() || input.equals(getString(R.string.ajustes_defecto)))
                ? 6 : Integer.parseInt(input);

        // Worked examples with the switch on: "" gives the required error, "5" or "1000" gives the
        // range error, and "20" queues an update only if the stored limit or enabled flag differs.
        // With the switch off, any number skips both checks.
        if (toggled && input.isEmpty()) {
            binding.limitError.setText(getString(R.string.limit_error_required));
            binding.limitError.setVisibility(View.VISIBLE);
            hasValidationError = true;

        } else if (toggled && (value < 6 || value > 999)) {
            binding.limitError.setText(getString(R.string.limit_error_range));
            binding.limitError.setVisibility(View.VISIBLE);
            hasValidationError = true;

        } else {
            // With no stored config, both flags are true, so an update is always queued. Example:
            // the switch turned off with empty text against a stored enabled config queues
            // enabled=false with limit 6.
            boolean valueChanged = original == null || value != original.getPowerBoostValue();
            boolean toggleChanged = original == null || binding.powerBoostSwitch.isChecked() != original.isEnabled();

            if (valueChanged || toggleChanged) {
                // The update is deferred: it runs only when onSaveClick calls execute on the
                // queue.
                queue.enqueue(vm -> sendSettingsUpdate(charger, value, vm));
            }
        }
    }

    public final void onCancelClick(View ignored) {
        // Cancel returns result code 2 whether or not anything was saved, and detaches the
        // presenter before finishing.
        setResult(2, new Intent());
        listPresenter.detach();
        finish();
    }

    public final void onRestoreFactoryClick(View view) {
        trackRestoreClick();

        // The factory reset is offered only while the charger is online; otherwise the section is
        // disabled instead of showing a dialog.
        if (ChargerManager.getInstance().isOnline(chargerViewModel.getCharger().getValue())) {
            ConfirmationDialogHelper.show(
                    this,
                    false,
                    null,
                    getString(R.string.privorio_ajustes_restore_factory_dialog_title),
                    getString(R.string.privorio_ajustes_restore_factory_dialog_body),
                    getString(R.string.privorio_ajustes_cancel),
                    getString(R.string.privorio_ajustes_reset_factory),
                    new CustomDialogListener() {
                        @Override
                        public void onDialogCustomPositiveClick(Dialog dialog) {
                            dialog.dismiss();
                            MainActivity.showLoading(PrivorioSettingsAdvancedConfigActivity.this, true);
                            // The outcome arrives in handleResetResult, which hides the loader
                            // shown just above.
                            configViewModel.restoreFactorySettings(
                                    PrivorioSettingsAdvancedConfigActivity.this,
                                    chargerViewModel.getCharger().getValue()
                            );
                        }

                        @Override
                        public void onDialogCustomNegativeClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    },
                    false);
        } else {
            disableSettings();
        }
    }

    public final void navigateToManagement() {
        // With no charger loaded (offline mode) no name is passed; the management screen shows
        // the name of the charger it loads.
        Charger charger = chargerViewModel.getCharger().getValue();

        Intent intent = new Intent(this, PrivorioManagementActivity.class);
        // CLEAR_TOP brings an existing management screen in the back stack to the front and clears
        // the activities above it; finish then also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_NOMBRE_CARGADOR", charger != null ? charger.getName() : null);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());

        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is re-attached on every resume because the back and cancel paths detach
        // it.
        listPresenter.attachViewModel(listViewModel);
        listPresenter.attachActivity(this);
        // A new callback is registered on each resume and unregistered in onStop, so network
        // changes are only handled while the screen is in the foreground.
        NetworkMonitor.getInstance().register(getApplicationContext(), createNetworkCallback());
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkMonitor.getInstance().unregister();
    }

    public final void showNeutralMessage() {
        chargerViewModel.showNeutro(getString(R.string.privorio_ajustes_gestion_no_message));
    }

    @Override
    public void onBackPressed() {
        listPresenter.detach();
        // After a saved update, the screen finishes with result code 2; otherwise the default back
        // behaviour runs. The presenter is detached in both cases.
        if (saved) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    // --- Analytics ---

    public final void trackRestoreClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/ajustments/advanced_settings");
        bundle.putString("row_copy", "restore_factory_settings");
        AnalyticsUtils.logEvent(this, "clic_row", bundle);
    }

    public final void trackPowerBoostClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/ajustments/advanced_settings");
        bundle.putString("icono", "power_boost");
        AnalyticsUtils.logEvent(this, "clic_switch", bundle);
    }
}
