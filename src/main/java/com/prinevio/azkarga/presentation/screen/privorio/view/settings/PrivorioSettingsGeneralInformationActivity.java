/*
 * Shows a charger's name, model title and additional information and lets the user rename it.
 * Setup mirrors the advanced screen: injection, three view models, LiveData observers, then either
 * a network fetch by serial number or, when offline or without connectivity, a lookup in the
 * application's in-memory charger list with editing hidden. Saving validates the name and queues a
 * rename. A successful rename sets the saved flag and refetches the charger, and that refetch
 * reaches handleChargerUpdate, which then reports success instead of rebinding. A network listener
 * registered in onResume and removed in onStop swaps between the editable and read-only layouts.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity;

import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsUtils;
import unnamed.CardListViewModel;
import unnamed.Charger;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerViewModel;
import unnamed.GeneralInformationBinding;
import unnamed.AppConfig;
import unnamed.NetworkMonitor;
import unnamed.NetworkStateListener;
import unnamed.OperationResult;
import unnamed.PendingUpdateQueue;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.TextValidator;
import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioConfigViewModel;

public class PrivorioSettingsGeneralInformationActivity extends AppCompatActivity {

    public static final String TAG = PrivorioSettingsGeneralInformationActivity.class.getSimpleName();

    public CardListViewModel listViewModel;
    public ChargerViewModel chargerViewModel;
    public PrivorioConfigViewModel configViewModel;

    public PendingUpdateQueue pendingQueue;

    public ScreenViewModelFactory factory;
    public AccountManager accountManager;
    public ChargerListPresenter listPresenter;

    /**
     * Set by a successful rename. It changes how handleChargerUpdate treats the next charger
     * emission and how back navigation finishes.
     */
    public boolean saved = false;

    public GeneralInformationBinding binding;

    /*CAPTURA DE DATOS DEL INTENT*/

    private String getSerialNumber() {
        // getExtras() is dereferenced directly, so an extras bundle is required. The serial falls
        // back to an empty string when its key is absent.
        return getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
    }

    private boolean isOfflineMode() {
        return getIntent().getBooleanExtra("privorioModoOffline", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GeneralInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initViewModels, which reads the injected factory.
        AzkargaApplication.getInstance().getAppComponent().injectGeneralInformation(this);

        initViewModels();
        observeViewModels();
        startLoading();
        setClickListeners();
        trackScreenView();
    }

    private void initViewModels() {
        listViewModel = new ViewModelProvider(this, factory).get(CardListViewModel.class);
        listViewModel.getCards().observe(this, this::handleListLoaded);

        chargerViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);

        configViewModel = new ViewModelProvider(this).get(PrivorioConfigViewModel.class);
        pendingQueue = new PendingUpdateQueue(this, configViewModel);
    }

    private void observeViewModels() {
        chargerViewModel.getCharger().observe(this, this::handleChargerUpdate);
        configViewModel.getNameUpdateResult().observe(this, this::handleSaveResult);
        chargerViewModel.getSnackBarMessage().observe(this, this::showSnackbar);
    }

    private void startLoading() {
        MainActivity.showLoading(this, true);

        // Either condition alone is enough to skip the network fetch and read the locally held
        // charger list.
        if (isOfflineMode() || !AppConfig.isNetworkAvailable()) {
            loadChargerFromList();
        } else {
            chargerViewModel.fetchCharger(this, getSerialNumber());
        }
    }

    private void setClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onManagementClick);
    }

    private void showSnackbar(SnackBarMessage message) {
        SnackbarHelper.show(message, binding.snackbarContainer);
    }

    private void handleListLoaded(List items) {
        listPresenter.handleCards(items, this, listViewModel, accountManager);
    }

    private void openManagement() {
        Charger charger = chargerViewModel.getCharger().getValue();
        // Without a loaded charger, the text currently in the name field is passed as the name.
        String name = charger != null ? charger.getName() : String.valueOf(binding.nameInput.getText());

        Intent intent = new Intent(this, PrivorioManagementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_NOMBRE_CARGADOR", Objects.requireNonNull(name));
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());

        startActivity(intent);
        finish();
    }

    /**
     * Calls super.onBackPressed directly, so the overridden onBackPressed below does not run a
     * second time; the presenter is detached here instead.
     */
    private void onBackClick(View ignored) {
        listPresenter.detach();
        if (saved) {
            setResult(2, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void onManagementClick(View ignored) {
        openManagement();
    }

    public final void showUnavailableMessage(View v) {
        chargerViewModel.showNeutro(getString(R.string.privorio_offline_unavailable));
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/adjustments/general_information");
        AnalyticsUtils.logEvent(this, "screen_view", bundle);
    }


    /**
     * saved is checked first, so the charger refetched after a rename is not rebound: success is
     * shown and the loader is hidden. saved is not cleared here, so later emissions also take this
     * branch.
     */
    public final void handleChargerUpdate(Charger charger) {
        if (saved) {
            pendingQueue.showSuccess();
            MainActivity.showLoading(this, false);
        } else if (charger != null) {
            applyCharger(charger);
        } else {
            chargerViewModel.showError(getString(R.string.privorio_ajustes_general_error_title));
            MainActivity.showLoading(this, false);
        }
    }

    /**
     * On success the loader stays up until the refetched charger reaches handleChargerUpdate. On
     * failure it is hidden here and the error is shown through the queue.
     */
    public final void handleSaveResult(OperationResult result) {
        if (pendingQueue != null) {
            if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
                saved = true;
                chargerViewModel.fetchCharger(this, getSerialNumber());
            } else {
                MainActivity.showLoading(this, false);
                pendingQueue.showError(getString(R.string.ajustes_error));
            }
        }
    }
    public final void bindChargerDetails(Charger charger) {

        // The additional-info row is shown only for online chargers and is hidden otherwise.
        if (isChargerOnline(charger)) {
            binding.additionalInfoRow.setVisibility(View.VISIBLE);
            binding.additionalInfoText.setText(charger.getAdditionalInfo());
        } else {
            binding.additionalInfoRow.setVisibility(View.GONE);
        }
    }

    public final boolean isChargerOnline(Charger charger) {
        return ChargerManager.getInstance().isOnline(charger);
    }

    public final void showChargerTitle(Charger charger) {
        String chargerName;

        // Example: a model whose name() is "M1" with serial "123" shows "M1 - S/N: 123". An empty
        // serial shows just "M1".
        if (!getSerialNumber().isEmpty()) {
            String baseTitle = charger.getModel().name();
            chargerName = String.format("%s - S/N: %s", baseTitle, getSerialNumber());
        } else {
            chargerName = charger.getModel().name();
        }

        binding.modelText.setText(chargerName);
    }

    private void showEditControls() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.nameEditIcon.setVisibility(View.VISIBLE);
        // Clearing the listener removes the read-only message that hideEditControls attached to
        // the name row.
        binding.nameRow.setOnClickListener(null);
    }

    private void hideEditControls() {
        binding.saveButton.setVisibility(View.GONE);
        binding.nameEditIcon.setVisibility(View.GONE);
        binding.nameRow.setOnClickListener(this::showUnavailableMessage);
    }

    private void loadChargerFromList() {
        List<Charger> chargers = AzkargaApplication.getInstance().getChargers();

        // Matches the serial against each charger's id as text, ignoring case, and binds the first
        // match. If none matches, the fields keep their current text, but edit controls are still
        // hidden and the loader is cleared.
        for (Charger c : chargers) {
            if (getSerialNumber().equalsIgnoreCase(String.valueOf(c.getId()))) {
                binding.nameInput.setText(c.getName());
                showChargerTitle(c);
                bindChargerDetails(c);
                break;
            }
        }
        hideEditControls();
        MainActivity.showLoading(this, false);
    }

    private void applyCharger(Charger charger) {
        binding.nameInput.setText(charger.getName());
        showChargerTitle(charger);
        bindChargerDetails(charger);
        // The save button's listener captures this charger instance.
        bindSaveButton(charger);
        MainActivity.showLoading(this, false);
    }

    private NetworkStateListener createNetworkCallback() {
        return new NetworkStateListener() {
            @Override
            public void onNetworkAvailable() {
                // On reconnect with a loaded charger, it rebinds and restores editing. Without
                // one, and on any loss of network, it shows the read-only list data.
                if (chargerViewModel.getCharger().getValue() != null) {
                    applyCharger(Objects.requireNonNull(chargerViewModel.getCharger().getValue()));
                    showEditControls();
                } else {
                    loadChargerFromList();
                }
            }

            @Override
            public void onNetworkLost() {
                loadChargerFromList();
            }
        };
    }

    private void bindSaveButton(Charger charger) {
        binding.saveButton.setOnClickListener(v -> onSaveClick(charger, v));
    }

    public final void validateAndSaveName(PendingUpdateQueue queue, Charger charger) {
        Editable editable = binding.nameInput.getText();

        binding.nameError.setVisibility(View.GONE);

        // A missing charger or text only hides the error; nothing is queued.
        if (charger == null || editable == null) return;

        if (TextValidator.isBlank(editable.toString())) {
            binding.nameError.setVisibility(View.VISIBLE);
            return;
        }

        // An unchanged name queues nothing and never shows the loader.
        if (editable.toString().equals(charger.getName())) return;

        MainActivity.showLoading(this, true);
        // The lambda keeps the Editable itself, so the rename sends whatever text the field holds
        // when the queue runs it.
        queue.enqueue(vm -> saveChargerName(charger, editable, vm));
    }

    public final void saveChargerName(Charger charger, Editable editable, PrivorioConfigViewModel vm) {
        configViewModel.updateChargerName(this, charger, editable.toString());
    }

    public final void onSaveClick(Charger charger, View ignored) {
        if (!AppConfig.isNetworkAvailable()) {
            chargerViewModel.showError(getString(R.string.privorio_no_connection));
        } else {
            validateAndSaveName(pendingQueue, charger);
            // execute runs even when validation queued nothing.
            pendingQueue.execute();
        }
    }

    @Override
    public void onBackPressed() {
        listPresenter.detach();
        if (saved) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listPresenter.attachViewModel(listViewModel);
        listPresenter.attachActivity(this);

        NetworkMonitor.getInstance().register(getApplicationContext(), createNetworkCallback());
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkMonitor.getInstance().unregister();
    }
}
