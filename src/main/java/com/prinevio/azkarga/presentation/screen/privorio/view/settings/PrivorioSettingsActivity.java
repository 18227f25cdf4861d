/*
 * Settings menu for one charger. Each of its four rows logs a row click and opens the general
 * information, basic configuration, advanced configuration or update screen through one result
 * launcher, passing the serial number and flags. A child result of 200 hides the update row. A
 * result of 2 makes leaving this screen return result 2 to its caller. The charger is loaded on
 * create and again on every resume with the current online state.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppConfig;
import unnamed.CardListViewModel;
import unnamed.ChargerListPresenter;
import unnamed.ChargerViewModel;
import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioSettingsBinding;

public class PrivorioSettingsActivity extends AppCompatActivity {
    public PrivorioSettingsBinding binding;

    public ChargerListPresenter navigationHelper;

    public AccountManager accountManager;

    public ScreenViewModelFactory viewModelFactory;

    public ChargerViewModel privorioViewModel;

    public CardListViewModel listViewModel;
    /**
     * Once set by a child result of 2 it is never cleared, so every later back action returns
     * result 2.
     */
    public boolean shouldRefresh = false;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    public final ActivityResultLauncher<Intent> screenLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onScreenResult
    );

    /**
     * False when the flag is missing. Only the basic configuration screen receives this flag.
     */
    private boolean isFromMap(){
        return getIntent().getBooleanExtra("PRIVORIO_INTENT_FROM_MAP", false);
    }

    private void setupListViewModel() {
        listViewModel = new ViewModelProvider(
                this,
                viewModelFactory
        ).get(CardListViewModel.class);
        listViewModel.getChargers().observe(this, this::onListLoaded);
    }

    private void setupViews() {
        setupBackButton();
        showUpdateBadge();
        setupClickListeners();
        trackScreenView();
    }

    private void onListLoaded(List chargers) {
        navigationHelper.handleChargers(chargers, this, listViewModel, accountManager);
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString(
                "screen_name",
                "home_charge/charger_details/ajustments");
        AnalyticsUtils.logEvent(this, "screen_view", bundle);
    }

    // 200 hides the update row; 2 makes the back action return result 2 to the caller.
    public final void onScreenResult(ActivityResult result) {
        // Any other result code leaves the screen and shouldRefresh unchanged.
        if (result.getResultCode() == 200) {
           binding.updateRow.setVisibility(View.GONE);
        } else if (result.getResultCode() == 2) {
            shouldRefresh = true;
        }
    }

    /**
     * Expects the intent to carry extras; a missing key gives "".
     */
    public final String getSerialNumber() {
        return getIntent().getExtras().getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
    }

    /**
     * A missing type gives "", which is forwarded as-is. The update screen treats "" as software,
     * because only "ACTUALIZACION_FIRMWARE" in any case selects firmware.
     */
    public final String getUpdateType() {
        return getIntent().getExtras().getString("INTENT_TIPO_ACTUALIZACION", "");
    }

    public final boolean isOfflineMode() {
        return getIntent().getBooleanExtra("privorioModoOffline", false);
    }

    /**
     * Mirrors onBackPressed but calls super.onBackPressed directly, so detach runs once, not
     * through the override a second time.
     */
    public final void onBackButtonClicked(View view) {
        navigationHelper.detach();
        if (shouldRefresh) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public final void onGeneralInfoClicked(View view) {
        trackRowClick(0);
        Intent intent = new Intent(this, PrivorioSettingsGeneralInformationActivity.class);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());
        intent.putExtra("privorioModoOffline", isOfflineMode());
        screenLauncher.launch(intent);
    }

    public final void onBasicConfigClicked(View view) {
        trackRowClick(1);
        Intent intent = new Intent(this, PrivorioSettingsBasicConfigurationActivity.class);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());
        // The child works offline if the app is offline or this screen was opened offline. General
        // information gets only the caller's flag.
        intent.putExtra("privorioModoOffline", !AppConfig.isOnline() || isOfflineMode());
        intent.putExtra("PRIVORIO_INTENT_FROM_MAP", isFromMap());
        screenLauncher.launch(intent);
    }

    public final void onAdvancedConfigClicked(View view) {
        trackRowClick(2);
        Intent intent = new Intent(this, PrivorioSettingsAdvancedConfigActivity.class);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());
        intent.putExtra("privorioModoOffline", !AppConfig.isOnline() || isOfflineMode());
        screenLauncher.launch(intent);
    }

    public final void onUpdateClicked(View view) {
        trackRowClick(3);
        Intent intent = new Intent(this, PrivorioActualizacionActivity.class);
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getSerialNumber());
        // The update type decides the firmware or software path in PrivorioActualizacionActivity.
        intent.putExtra("INTENT_TIPO_ACTUALIZACION", getUpdateType());
        screenLauncher.launch(intent);
    }

    /**
     * The index selects the label in AnalyticsUtils.rowCopies: 0 general information, 1 basic, 2
     * advanced, 3 update.
     */
    public final void trackRowClick(int index) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "screen_name",
                "home_charge/charger_details/ajustments");
        bundle.putString(
                "row_copy",
                AnalyticsUtils.rowCopies.get(index));
        AnalyticsUtils.logEvent(
                this,
                "clic_row",
                bundle);
    }

    public final void setupBackButton() {
        binding.backButton.setOnClickListener(this::onBackButtonClicked);
    }

    @Override
    public void onBackPressed() {
        navigationHelper.detach();
        if (shouldRefresh) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivorioSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection follows setContentView and precedes setupListViewModel, which needs
        // viewModelFactory.
        AzkargaApplication.getInstance().getComponent().inject(this);
        setupViews();
        setupListViewModel();

        privorioViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
        // onResume repeats this load, so a first start requests the charger twice, and returning
        // from a child screen reloads it.
        privorioViewModel.loadCharger(
                this,
                getSerialNumber(),
                AppConfig.isOnline());
    }

    @Override
    public void onResume() {
        super.onResume();
        navigationHelper.attach(listViewModel);
        navigationHelper.setActivity(this);
        privorioViewModel.loadCharger(
                this,
                getSerialNumber(),
                AppConfig.isOnline());
    }

    public final void setupClickListeners() {
        binding.generalInfoRow.setOnClickListener(this::onGeneralInfoClicked);
        binding.basicConfigRow.setOnClickListener(this::onBasicConfigClicked);
        binding.advancedConfigRow.setOnClickListener(this::onAdvancedConfigClicked);
        binding.updateRow.setOnClickListener(this::onUpdateClicked);
    }

    public final void showUpdateBadge() {
        // Only a true flag makes the row visible; otherwise it keeps the visibility from the
        // layout, and a child result of 200 can still hide it.
        boolean hasUpdate = getIntent().getExtras().getBoolean("INTENT_HAS_UPDATE", false);
        if (hasUpdate) {
            binding.updateRow.setVisibility(View.VISIBLE);
        }
    }
}
