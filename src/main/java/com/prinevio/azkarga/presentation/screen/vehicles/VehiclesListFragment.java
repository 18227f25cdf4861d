/*
 * Shows the vehicle list as a fragment inside a host that must implement ActivityResultHost,
 * because onAttach casts the context to it. Rows come from the vehicleList argument or, when that
 * gives null, from a LoadingHelper scoped to the host activity. The add button and row taps launch
 * AddVehicleActivity through one launcher. A result of 999 removes this fragment and calls the
 * navigator, and any other result reloads on the next onResume. When the host is MainActivity,
 * each resume hides its navigation, bottom bar and spot panels, and the host listener is told of
 * every resume and of detach.
 */
package com.prinevio.azkarga.presentation.screen.vehicles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.VehicleListWrapper;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultHost;
import unnamed.AnalyticsUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.JsonHelper;
import unnamed.LoadingHelper;
import androidx.annotation.Nullable;
import unnamed.SnackBarMessage;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.VehicleListAdapter;
import unnamed.VehiclesListBinding;
import unnamed.ScreenViewModelFactory;

public class VehiclesListFragment extends BaseFragment implements VehicleListAdapter.VehicleSelectionListener{
    /**
     * Must be set with setNavigator before a 999 result arrives, since onAddVehicleResult calls it
     * directly.
     */
    public FragmentHost navigator = null;
    public static final String CLASS_TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    public ScreenViewModelFactory viewModelFactory;
    /**
     * Compared with the returned result code in onAddVehicleResult, where 999 closes the list.
     */
    public int addVehicleRequestCode = 999;

    public VehiclesListBinding binding;
    public LoadingHelper listViewModel;
    public VehicleListAdapter adapter;
    public boolean needsRefresh;
    public List<VehicleWrapper> vehicles;
    public ActivityResultHost hostListener;

    public ActivityResultLauncher<Intent> addVehicleLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddVehicleResult);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ActivityResultHost makes this cast throw
        // ClassCastException.
        hostListener = (ActivityResultHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Called after super.onDetach, so the host hears of the detach once the fragment has left
        // it.
        hostListener.onFragmentDetached();
    }

    public static VehiclesListFragment newInstance() {
        return new VehiclesListFragment();
    }

    private void popFragment() {
        // commit schedules the removal, so it runs after this method returns.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because observers need getViewLifecycleOwner, and listViewModel must exist
        // before initViews reaches showVehicles.
        logScreenView();
        observeViewModels();
        loadVehiclesFromArguments();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection happens before onViewCreated, which uses viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        // The same call runs again in onDestroyView, in both places only under MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).applyDrawableIcons();
        }

        binding = VehiclesListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).applyDrawableIcons();
        }
        // Records in the shared flags that the list is no longer visible once its view is gone.
        FeatureFlags.getInstance().setVehiclesListVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Runs on every resume, so the host chrome is hidden again after the add screen returns.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.prepareFragmentTransition();
            mainActivity.setNavigationVisible(false);
            mainActivity.setBottomBarVisible(false);
            mainActivity.hideSpotPanels();
        }

        // Set only by a non-999 result, so one reload follows the add screen, then the flag
        // clears.
        if (needsRefresh) {
            listViewModel.loadVehicles();
            needsRefresh = false;
        }
        applyToolbarStyle();
        hostListener.onFragmentResumed();
    }

    /**
     * Unlike the activity, a missing or empty string does not open the add screen. vehicles stays
     * null, and showVehicles starts a load.
     */
    private void loadVehiclesFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String extraVehicles = bundle.getString("vehicleList");
            if (extraVehicles != null && !extraVehicles.isEmpty()) {
                VehicleListWrapper wrapper = JsonHelper.fromJson(extraVehicles, VehicleListWrapper.class);
                if (wrapper != null) {
                    vehicles = wrapper.getVehicleList();
                }
            }
        }
    }

    private void observeViewModels() {
        // The view model is scoped to the host activity, so it outlives this fragment's view. The
        // list, loading and snackbar observers follow the view lifecycle and stop at
        // onDestroyView.
        listViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoadingHelper.class);
        listViewModel.getVehicles().observe(getViewLifecycleOwner(), this::showVehicles);
        listViewModel.isLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        listViewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBarMessage);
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

    private void applyToolbarStyle() {
        // Called from onResume, so the toolbar color is reapplied each time the fragment comes
        // back.
        configureToolbar(R.color.azkarga_blue_flash_v2, binding.toolbarContainer, binding.getRoot());
    }

    private void setupRecyclerView() {
        // requireContext throws if the fragment is not attached, which holds during onViewCreated.
        adapter = new VehicleListAdapter(requireContext(), new ArrayList<>(), this);
        binding.vehiclesRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.vehiclesRecycler.setLayoutManager(layoutManager);
        showVehicles(vehicles);
    }

    private void setupAddButton() {
        binding.addVehicleButton.setOnClickListener(this::onAddButtonClick);
    }

    private void onBackButtonClick(View view) {
        // Hands the back press to the host activity's own handling.
        requireActivity().onBackPressed();
    }

    private void onLoadingChanged(Boolean loading) {
        MainActivity.showLoading(requireActivity(), loading);
    }

    private void showSnackBarMessage(SnackBarMessage message) {
        ((MainActivity) requireActivity()).showSnackBar(message, CLASS_TAG);
    }

    public final void onAddVehicleResult(ActivityResult result) {
        // Result code 999 removes this fragment and notifies the navigator
        if (result.getResultCode() == addVehicleRequestCode) {
            popFragment();
            navigator.onVehiclesListClosed();
        } else {
            // Any other code, including a cancel, marks the list for reload in onResume.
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

    private void launchAddVehicle() {
        // Marked open before launch; the row count goes as vehiclesListItemCount, for example 3
        // for three rows.
        FeatureFlags.getInstance().setAddVehicleScreenOpen(true);
        Intent intent = new Intent(requireContext(), AddVehicleActivity.class);
        intent.putExtra("fromVehicleList", true);
        intent.putExtra("vehiclesListItemCount", adapter.getItemCount());
        addVehicleLauncher.launch(intent);
    }

    /**
     * Unlike the activity, an empty list just shows no rows. Null starts a load whose result comes
     * back here through the observer.
     */
    private void showVehicles(List<VehicleWrapper> vehicles) {
        if (vehicles != null) {
            adapter.setVehicles(vehicles);
        } else {
            listViewModel.loadVehicles();
        }
    }

    private void logAddVehicleClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "my_electric_vehicles");
        // This button copy differs from the activity's add_vehicle, so the two screens log
        // separate values.
        bundle.putString("boton_copy", "add_new_vehicle");
        // Logs with the application context rather than the fragment's.
        AnalyticsUtils.logEvent(AzkargaApplication.getAppContext(), "clic_boton_primario", bundle);
    }

    private void logScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "my_electric_vehicles");
        AnalyticsUtils.logEvent(AzkargaApplication.getAppContext(), "screen_view", bundle);
    }

    @Override
    public void onVehicleSelected(VehicleWrapper vehicle) {
        Intent intent = new Intent(requireContext(), AddVehicleActivity.class);
        intent.putExtra("fromVehicleList", true);
        intent.putExtra("editVehicles", true);
        intent.putExtra("dataVehicles", JsonHelper.toJson(vehicle));
        intent.putExtra("vehiclesListItemCount", adapter.getItemCount());
        addVehicleLauncher.launch(intent);
    }

    public void setNavigator(FragmentHost navigator) {
        this.navigator = navigator;
    }

}
