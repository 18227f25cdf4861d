/*
 * Shows the user's vehicles in a list, taken from a JSON intent extra or, when the extra yields no
 * list, loaded through the LoadingHelper view model. Tapping the add button or a row opens
 * AddVehicleActivity. onCreate injects dependencies, then registers observers before reading the
 * intent and building views, because setupRecyclerView calls showVehicles, which may call
 * listViewModel.loadVehicles. A result code of 4 from the add screen closes this list, and any
 * other code sets needsRefresh, which the next onResume turns into one reload. The shared
 * FeatureFlags singleton records the add tap and whether the add screen is open, and onDestroy
 * clears the open flag.
 */
package com.prinevio.azkarga.presentation.screen.vehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.VehicleListWrapper;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppBaseActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.FeatureFlags;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import unnamed.LoadingHelper;
import androidx.annotation.Nullable;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.VehicleListAdapter;
import unnamed.VehiclesListBinding;
import unnamed.ScreenViewModelFactory;

public class VehiclesListActivity extends AppBaseActivity implements VehicleListAdapter.VehicleSelectionListener {
    public static final String CLASS_TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    public ScreenViewModelFactory viewModelFactory;

    public VehiclesListBinding binding;
    public InspirationalPhraseViewModel vehicleViewModel;
    public LoadingHelper listViewModel;
    public InspirationalPhraseNavigator vehicleListPresenter;
    public AccountManager accountManager;

    public VehicleListAdapter adapter;
    public boolean needsRefresh;
    public List<VehicleWrapper> vehicles;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Both the add button and row taps launch through it, and
     * every result lands in onAddVehicleResult.
     */
    public ActivityResultLauncher<Intent> addVehicleLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddVehicleResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VehiclesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before observeViewModels, which hands viewModelFactory to ViewModelProvider.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        logScreenView();
        // Observers come first so that listViewModel exists when initViews reaches showVehicles
        // with a null list.
        observeViewModels();
        loadVehiclesFromIntent();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, before the refresh check below.
        vehicleListPresenter.checkAccountFlags(vehicleViewModel, vehicleViewModel.getUserIdOrDefault());
        vehicleListPresenter.finishIfNoPhrases(this);
        // needsRefresh is set only by onAddVehicleResult, so returning from the add screen with
        // any code but 4 reloads once, then the flag is cleared.
        if (needsRefresh) {
            listViewModel.loadVehicles();
            needsRefresh = false;
        }
        // Null selects the default azkarga_blue_flash_v2 color.
        setToolbarColor(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FeatureFlags.getInstance().setAddVehicleScreenOpen(false);
    }

    /**
     * With no extras, vehicles stays null and showVehicles later asks the view model to load. A
     * missing or empty vehicleList string closes this screen and opens the add screen instead. A
     * string the parser returns null for leaves vehicles null.
     */
    private void loadVehiclesFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String extraVehicles = getIntent().getStringExtra("vehicleList");
            if (extraVehicles != null && !extraVehicles.isEmpty()) {
                VehicleListWrapper wrapper = JsonHelper.fromJson(extraVehicles, VehicleListWrapper.class);
                if (wrapper != null) {
                    vehicles = wrapper.getVehicleList();
                }
            } else {
                finish();
                startActivity(new Intent(this, AddVehicleActivity.class));
            }
        }
    }

    private void observeViewModels() {
        vehicleViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(InspirationalPhraseViewModel.class);
        // Each emission is handed to the presenter together with this activity, the view model and
        // accountManager.
        vehicleViewModel.getPhrases().observe(this, this::onVehiclesLoaded);

        listViewModel = new ViewModelProvider(this, viewModelFactory).get(LoadingHelper.class);
        // Every list the view model emits goes through showVehicles, so an empty reload also swaps
        // this screen for the add screen.
        listViewModel.getVehicles().observe(this, this::showVehicles);
        listViewModel.isLoading().observe(this, this::onLoadingChanged);
        listViewModel.getSnackBarMessage().observe(this, this::showSnackBarMessage);
    }

    private void initViews() {
        setupHeader();
        setupRecyclerView();
        setupAddButton();
    }

    private void setupHeader() {
        binding.header.backButton.setOnClickListener(this::onBackButtonClick);
        binding.header.titleText.setText(R.string.your_vehicles_title);
    }

    public final void setupRecyclerView() {
        // The adapter starts with no rows and is filled by showVehicles two lines below.
        adapter = new VehicleListAdapter(this, new ArrayList<>(), this);
        binding.vehiclesRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.vehiclesRecycler.setLayoutManager(layoutManager);
        showVehicles(vehicles);
    }

    public final void setupAddButton() {
        binding.addVehicleButton.setOnClickListener(this::onAddButtonClick);
    }

    private void onVehiclesLoaded(List list) {
        vehicleListPresenter.openPhrasesFor(list, this, vehicleViewModel, accountManager);
    }

    private void onLoadingChanged(Boolean loading) {
        MainActivity.showLoading(this, loading);
    }

    private void showSnackBarMessage(SnackBarMessage message) {
        SnackbarHelper.showSnackbarWithActivity(this, message, binding.snackbarContainer);
    }

    private void onAddVehicleResult(ActivityResult result) {
        // Result code 4 is passed back to the caller and closes this list
        if (result.getResultCode() == 4) {
            setResult(4);
            finish();
        } else {
            // Any other code, including a cancel, marks the list stale for onResume.
            needsRefresh = true;
        }
    }

    public final void onAddButtonClick(View view) {
        // The shared flag lets only the first tap launch the add screen. Later taps do nothing
        // until the add screen is destroyed and clears it.
        if (!FeatureFlags.getInstance().isAddVehicleClicked()) {
            FeatureFlags.getInstance().setAddVehicleClicked(true);
            logAddVehicleClick();
            launchAddVehicle();
        }
    }

    public final void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The blue background toolbar color is applied only when the launching intent carried
        // TOOL_BAR_REBRANDING_PROVISIONAL as true. The presenter flags are reset in every case.
        super.onBackPressed();
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("TOOL_BAR_REBRANDING_PROVISIONAL")) {
            setToolbarColor(R.color.background_azkarga_blue);
        }
        vehicleListPresenter.resetFlags();
    }

    public final void launchAddVehicle() {
        // Set before launching. This activity's onDestroy clears it.
        FeatureFlags.getInstance().setAddVehicleScreenOpen(true);
        Intent intent = new Intent(this, AddVehicleActivity.class);
        intent.putExtra("fromVehicleList", true);
        // The current row count goes along; for example, two shown vehicles send 2.
        intent.putExtra("vehiclesListItemCount", adapter.getItemCount());
        addVehicleLauncher.launch(intent);
    }

    /**
     * There are three cases. Null starts a load whose result returns here through the observer. An
     * empty list finishes this screen and opens the add screen. A non-empty list replaces the
     * adapter rows; for example, an extra holding two vehicles shows two rows with no load.
     */
    public final void showVehicles(List<VehicleWrapper> vehicles) {
        if (vehicles != null) {
            if (!vehicles.isEmpty()) {
                adapter.setVehicles(vehicles);
            } else {
                finish();
                startActivity(new Intent(this, AddVehicleActivity.class));
            }
        } else {
            listViewModel.loadVehicles();
        }
    }

    private void logAddVehicleClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "my_electric_vehicles");
        bundle.putString("boton_copy", "add_vehicle");
        AnalyticsUtils.logEvent(this, "clic_boton_primario", bundle);
    }

    private void logScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "my_electric_vehicles");
        AnalyticsUtils.logEvent(this, "screen_view", bundle);
    }

    @Override
    public void onVehicleSelected(VehicleWrapper vehicle) {
        Intent intent = new Intent(this, AddVehicleActivity.class);
        intent.putExtra("fromVehicleList", true);
        intent.putExtra("editVehicles", true);
        intent.putExtra("dataVehicles", JsonHelper.toJson(vehicle));
        intent.putExtra("vehiclesListItemCount", adapter.getItemCount());
        addVehicleLauncher.launch(intent);
    }

    private void setToolbarColor(@Nullable Integer colorRes) {
        // Null falls back to azkarga_blue_flash_v2. onBackPressed passes background_azkarga_blue
        // instead.
        int color = colorRes != null ? colorRes : R.color.azkarga_blue_flash_v2;
        setupStatusBar(color, binding.toolbarContainer, binding.header.getRoot());
    }

}
