/*
 * Shows the map filter screen: it loads the saved filter set into switches and three recycler
 * lists, lets the user change them, and writes them back on apply. onViewCreated wires the view
 * models, adapters and listeners, then binds the cached filters through bindFilters, which later
 * LiveData emissions and resetFilters also use. applyFilters rebuilds a FiltersMap from the
 * widgets and the shared socketTypes list and hands it to the view model and the filters manager.
 * The view model's apply result then notifies the host activity and leaves the screen. A block of
 * advanced switches is shown, bound and read only outside production when the cached toggle equals
 * "1".
 */
package com.prinevio.azkarga.presentation.screen.filters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.OperatorLoaderTypes;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.azkarga.domain.model.SocketTypeFilter;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import unnamed.FeatureFlags;
import unnamed.CacheDataStore;
import unnamed.AnalyticsTracker;
import unnamed.PlanesRepositoryImpl;
import unnamed.AccountHost;
import androidx.annotation.Nullable;
import unnamed.SettingsFragmentBinding;
import unnamed.FiltersViewModel;
import unnamed.ScreenViewModelFactory;
import unnamed.FiltersManager;
import unnamed.SitesTypeAdapter;
import unnamed.SocketTypeAdapter;
import unnamed.SpeedTypeAdapter;

public class FiltersMapFragment extends BaseFragment {

    /**
     * Not assigned in this class; onCreateView's inject call fills it before onPlanesLoaded calls
     * refreshAccount on it.
     */
    public AccountManager accountManager;
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Cached setting read in setupViews; only the exact string "1" enables the advanced switches,
     * and the same check is repeated in bindFilters and applyFilters.
     */
    public String featureToggle;
    public SettingsFragmentBinding binding;
    /**
     * The host activity, set in onAttach and cleared in onDetach; onApplyResult uses it to report
     * that filters were applied.
     */
    public AccountHost listener;
    public FiltersViewModel filtersViewModel;
    public PlanesRepositoryImpl planesViewModel;

    public SocketTypeAdapter socketTypeAdapter;
    public SpeedTypeAdapter speedTypeAdapter;
    public SitesTypeAdapter sitesTypeAdapter;
    public FiltersManager filtersManager;
    /**
     * Full list of connector types from the last bound FiltersMap, while socketTypeAdapter may
     * show only its first four entries. applyFilters saves this full list, so selections on hidden
     * entries are kept.
     */
    public List<SocketTypeFilter> socketTypes = new ArrayList<>();

    public static FiltersMapFragment newInstance() {
        return new FiltersMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AccountHost; any other context fails here at attach time instead
        // of later in onApplyResult.
        if (context instanceof AccountHost) {
            listener = (AccountHost) context;
        } else {
            throw new IllegalStateException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the binding is inflated, so the injected fields are ready when
        // onViewCreated uses them.
        AzkargaApplication.getInstance().getComponent().inject(this);
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: observeViewModels creates planesViewModel before loadPlanes uses it, and
        // setupViews sets featureToggle and the adapters before applyCachedFilters binds data into
        // them.
        logScreenView();
        observeViewModels();
        setupViews();
        setupListeners();
        loadFilters();
        loadPlanes();
        hideBanner();
        setupHeader();
        applyCachedFilters();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void observeViewModels() {
        // Both view models are scoped to this fragment and observed with the view lifecycle owner,
        // so observers end when the view is destroyed.
        filtersViewModel = new ViewModelProvider(this, viewModelFactory).get(FiltersViewModel.class);
        filtersViewModel.getFilters().observe(getViewLifecycleOwner(), this::onFiltersLoaded);
        filtersViewModel.getApplyResult().observe(getViewLifecycleOwner(), this::onApplyResult);
        planesViewModel = new ViewModelProvider(this, viewModelFactory).get(PlanesRepositoryImpl.class);
        planesViewModel.getPlanes().observe(getViewLifecycleOwner(), this::onPlanesLoaded);
    }

    /**
     * Refreshes the account, then stores whether a plan is active: an empty list always stores
     * false, otherwise the answer comes from hasActivePlanes.
     */
    private void onPlanesLoaded(List<Planes> planes) {
        accountManager.refreshAccount();
        if (!planes.isEmpty()) {
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setHasActivePlan(hasActivePlanes());
        } else {
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setHasActivePlan(false);
        }
    }

    private void setupViews() {

        featureToggle = CacheDataStore.getInstance(requireContext()).getEnabledAdvancedFilters();

        setupRecyclerViews();
        updateTitleText();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        binding.innerBinding.root.setElevation(0);
        binding.innerBinding.leftArrow.setVisibility(View.GONE);
        binding.innerBinding.rightArrow.setVisibility(View.GONE);
        binding.innerBinding.thirdIcon.setVisibility(View.GONE);
        binding.innerBinding.title.setText(requireContext().getString(R.string.nav_titulo_filtros_search));
        // ORing in the underline flag keeps the paint flags already set on textView1.
        binding.textView1.setPaintFlags(binding.textView1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if(!Environments.isProduction()){

            // Unless both conditions hold, these seven advanced sections keep the visibility set
            // by the layout.
            if(featureToggle.equals("1")){

                binding.constraintLayout7.setVisibility(View.VISIBLE);
                binding.constraintLayout8.setVisibility(View.VISIBLE);
                binding.constraintLayout2.setVisibility(View.VISIBLE);
                binding.constraintLayout3.setVisibility(View.VISIBLE);
                binding.constraintLayout4.setVisibility(View.VISIBLE);
                binding.constraintLayout5.setVisibility(View.VISIBLE);
                binding.constraintLayout6.setVisibility(View.VISIBLE);

            }
        }

    }

    private void setupRecyclerViews() {
        socketTypeAdapter = new SocketTypeAdapter();
        binding.recyclerView1.setAdapter(socketTypeAdapter);
        // Connector and speed types use four-column grids; site types use the wrapping flexbox
        // layout from createFlexLayoutManager.
        binding.recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 4));

        speedTypeAdapter = new SpeedTypeAdapter();
        binding.recyclerView3.setAdapter(speedTypeAdapter);
        binding.recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 4));

        sitesTypeAdapter = new SitesTypeAdapter(requireContext());
        binding.recyclerView2.setAdapter(sitesTypeAdapter);
        binding.recyclerView2.setLayoutManager(createFlexLayoutManager());
    }

    public final void loadFilters() {
        // Calls getFilters with true and ignores the result; what is shown comes from the LiveData
        // observer and applyCachedFilters.
        filtersManager.getFilters(true);
    }

    public final void loadPlanes() {
        planesViewModel.fetchPlanes();
    }

    private void setupHeader() {
        configureToolbar(R.color.status_bar_default, binding.constraintLayout1, binding.getRoot());
    }

    public final void setupListeners() {
        binding.innerBinding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.button1.setOnClickListener(this::onApplyClicked);
        binding.button2.setOnClickListener(this::onResetClicked);
        binding.constraintLayout14.setOnClickListener(this::onToggleSocketsClicked);
        // Each switch listener is a Kotlin function type, so the handlers below return
        // Unit.INSTANCE.
        binding.switchView1.setOnCheckedChangeListener(this::onAvailableCheckChanged);
        binding.switchView4.setOnCheckedChangeListener(this::onVentajosoCheckChanged);
        binding.switchView3.setOnCheckedChangeListener(this::onOperatorCheckChanged);
        binding.switchView9.setOnCheckedChangeListener(this::onLogicalSocketsCheckChanged);
        binding.switchView10.setOnCheckedChangeListener(this::onPhysicalSocketsCheckChanged);
        binding.switchView2.setOnCheckedChangeListener(this::onCostTimeCheckChanged);
        binding.switchView5.setOnCheckedChangeListener(this::onFreeCheckChanged);
        binding.switchView6.setOnCheckedChangeListener(this::onInteropCheckChanged);
        binding.switchView8.setOnCheckedChangeListener(this::onMercadonaCheckChanged);
        binding.switchView7.setOnCheckedChangeListener(this::onPrRestrictedCheckChanged);

    }

    public final void applyCachedFilters() {
        // Binds with reset false, so the connector list goes through the normal collapse or expand
        // rules in updateSocketSelection.
        bindFilters(filtersManager.getFilters(false), false);
    }

    public final void onFiltersLoaded(FiltersMap filters) {
        bindFilters(filters, false);
    }

    public final void onApplyResult(Boolean success) {
        // A null or false result is ignored and the screen stays open. On success the host is told
        // first, then the activity handles back if it is still attached.
        if (success != null && success) {
            listener.onFiltersApplied();
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Copies a FiltersMap into the widgets. With reset true the connector list keeps its current
     * visible length instead of collapsing or expanding.
     */
    public final void bindFilters(FiltersMap filters, boolean reset) {
        boolean isSpotWithSocketAvailable = filters.isSpotWithSocketAvailable();
        boolean isSpotWithSocketVentajoso = filters.isSpotWithSocketVentajoso();


        // Replaces the shared list before updateSocketSelection, which reads socketTypes to decide
        // what to show.
        socketTypes = filters.getSocketTypes();
        updateSocketSelection(false, reset);
        speedTypeAdapter.submitSpeedTypes(filters.getSpeedTypes());

        binding.switchView1.setCheckState(isSpotWithSocketAvailable);
        binding.switchView4.setCheckState(isSpotWithSocketVentajoso);

        List<OperatorLoaderFilter>  operatorLoaderTypes  = filters.getOperatorLoaderTypes();
        // Requires at least two operator entries. The operator switch is on if either of the first
        // two is selected, matching applyFilters, which writes both with one value.
        boolean isPrinevioFilterSelected = operatorLoaderTypes.get(0).isSelected() || operatorLoaderTypes.get(1).isSelected();
        binding.switchView3.setCheckState(isPrinevioFilterSelected);


        List<SitesTypeFilter> sitesTypes = filters.getSitesTypes();
        sitesTypeAdapter.submitSitesTypes(sitesTypes);

        if(!Environments.isProduction()){

            // Advanced values are bound only when their sections were made visible in setupViews.
            if(featureToggle.equals("1")) {

                boolean isSeveralLogicalSockets = filters.isSeveralLogicalSockets();
                boolean isSeveralPhysicalSockets = filters.isSeveralPhysicalSockets();
                boolean isCostTimeSeveral = filters.isCostTime();
                boolean isIsFree = filters.isIsFree();
                boolean isSpotWithSocketInterop = filters.isSpotWithSocketInterop();
                boolean isSpotWithSocketMercadona = filters.isSpotWithSocketMercadona();
                boolean isSpotWithSocketPrRestricted = filters.isSpotWithSocketPrRestricted();

                binding.switchView9.setCheckState(isSeveralLogicalSockets);
                binding.switchView10.setCheckState(isSeveralPhysicalSockets);
                binding.switchView2.setCheckState(isCostTimeSeveral);
                binding.switchView5.setCheckState(isIsFree);
                binding.switchView6.setCheckState(isSpotWithSocketInterop);
                binding.switchView8.setCheckState(isSpotWithSocketMercadona);
                binding.switchView7.setCheckState(isSpotWithSocketPrRestricted);

            }

        }

    }

    private boolean hasActivePlanes() {
        // A plan counts as active only when isActive is true and its kWh value is not equal to the
        // Integer 0.
        Planes planes = planesViewModel.getCurrentPlanes();
        return planes.isActive() && !planes.getkWh().equals(0);
    }

    public final void hideBanner() {
        // Hides the banner section only when the cached society id equals 2; other ids leave it as
        // laid out.
        if (CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId() == 2) {
            binding.constraintLayout9.setVisibility(View.GONE);
        }
    }



    // Shows either the first four connector types or all of them; a toggle always switches, otherwise a selection keeps the list expanded
    public final void updateSocketSelection(boolean toggle, boolean reset) {

        List<SocketTypeFilter> allItems = socketTypes;
        // A toggle forces hasSelection to false, so only the current item count decides. Example
        // with 10 types: showing 4 and toggled, the size is 4, so all 10 show with the hide label;
        // toggled again, the size is 10, so the list is cut to 4.
        boolean hasSelection = !toggle && allItems.stream().anyMatch(SocketTypeFilter::isSelected);

        if (reset) {
            // Reset keeps as many leading items as are on screen now, so a collapsed list of 4
            // stays at 4 and an expanded one stays full.
            int currentCount = socketTypeAdapter.getItemsOf().size();
            allItems = allItems.stream().limit(currentCount).collect(Collectors.toList());
        } else if (socketTypeAdapter.getItemsOf().size() == 4 || hasSelection) {
            binding.textView1.setText(requireContext().getText(R.string.view_hidden_connectors));
            binding.imageView.setImageResource(R.drawable.ic_show_more_chevron);
        } else {
            allItems = allItems.stream().limit(4).collect(Collectors.toList());
            binding.textView1.setText(requireContext().getText(R.string.view_all_connectors));
            binding.imageView.setImageResource(R.drawable.ic_view_more_chevron);
        }

        socketTypeAdapter.replaceItems(allItems);
    }

    public void resetFilters() {
        // Clears the stored filters, reads back the cleared set and binds it with reset true;
        // nothing is applied until the user presses apply.
        filtersManager.clearFilters(true);
        FiltersMap resetFilters = filtersManager.getFilters(true);
        bindFilters(resetFilters, true);
    }

    public void applyFilters() {
        FiltersMap currentFilters = filtersManager.getFilters(true);

        // Derives the "otros" flag from the full socketTypes list, so a selected GENERAL entry
        // counts even when the adapter has collapsed it.
        currentFilters.setOtrosSelected(socketTypes.stream()
                .anyMatch(s -> s.getType() == ChargingSocketType.GENERAL && s.isSelected()));

// Rastreo eventos de filtros de conectores
        for (SocketTypeFilter socket : socketTypeAdapter.getItemsOf()) {
            if (socket.isSelected()) {
                if (socket.getType() == ChargingSocketType.GENERAL) {
                    // Only ever sets true here. The full value was already taken from socketTypes
                    // above.
                    currentFilters.setOtrosSelected(socket.isSelected());
                }
                Bundle params = new Bundle();
                params.putString("conector", socket.getType().name());
                params.putString("entorno", AnalyticsTracker.getEnvironment());

                AnalyticsTracker.logEvent(
                        getContext(),
                        "filtrar-conectores",
                        params
                );
            }
        }


        // Both operator entries always get the same selected value, taken from switchView3.
        List<OperatorLoaderFilter> operatorLoaderFilters = new ArrayList<>();

        boolean isActive = binding.switchView3.isChecked();
        if (isActive) {
            operatorLoaderFilters.add(new OperatorLoaderFilter(OperatorLoaderTypes.PRINEVIO, true));
            operatorLoaderFilters.add(new OperatorLoaderFilter(OperatorLoaderTypes.PRINEVIO_BP_PULSE, true));
        } else {
            operatorLoaderFilters.add(new OperatorLoaderFilter(OperatorLoaderTypes.PRINEVIO, false));
            operatorLoaderFilters.add(new OperatorLoaderFilter(OperatorLoaderTypes.PRINEVIO_BP_PULSE, false));
        }


        currentFilters.setSocketTypes(socketTypes);
        currentFilters.setSpeedTypes(speedTypeAdapter.getDisplayList());
        currentFilters.setSpotWithSocketAvailable(binding.switchView1.isChecked());
        currentFilters.setSpotWithSocketVentajoso(binding.switchView4.isChecked());
        // This flag is always written false; operator choice is carried by the operator list set
        // on the next line.
        currentFilters.setSpotWithSocketPrinevio(false);
        currentFilters.setOperatorLoaderTypes(operatorLoaderFilters);
        currentFilters.setSitesTypes(sitesTypeAdapter.getSelectedSitesTypes());

        // Advanced values are read from the switches only when those switches were shown;
        // otherwise the values already in currentFilters are saved unchanged.
        if(!Environments.isProduction()){

            if(featureToggle.equals("1")) {

                currentFilters.setSeveralLogicalSockets(binding.switchView9.isChecked());
                currentFilters.setSeveralPhysicalSockets(binding.switchView10.isChecked());
                currentFilters.setCostTime(binding.switchView2.isChecked());
                currentFilters.setIsFree(binding.switchView5.isChecked());
                currentFilters.setSpotWithSocketInterop(binding.switchView6.isChecked());
                currentFilters.setSpotWithSocketMercadona(binding.switchView8.isChecked());
                currentFilters.setSpotWithSocketPrRestricted(binding.switchView7.isChecked());

            }

        }


        // The view model update drives onApplyResult; the manager save keeps the set for the next
        // getFilters call; the application-wide LiveData tells other observers that filters
        // changed.
        filtersViewModel.updateFilters(currentFilters, false);
        filtersManager.saveFilters(currentFilters, false);
        AzkargaApplication.getInstance().getFiltersChanged().postValue(true);
    }

    public final void closeScreen() {
        // Removes this fragment directly instead of popping the back stack, unlike the successful
        // apply path in onApplyResult.
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
    }

    public final FlexboxLayoutManager createFlexLayoutManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setFlexWrap(FlexWrap.WRAP);
        return manager;
    }

    public final void setDefaultTexts() {
        binding.textView15.setText(R.string.title_filters);
        binding.textView3.setText(R.string.view_filters_neutral);
    }

    public final void setSingleTitle() {
        binding.textView15.setText(R.string.title_filters);
    }

    public final void updateTitleText() {
        // Only a logged-in user with a single title gets the title alone; in every other case the
        // title and the neutral subtitle are set.
        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (!AzkargaApplication.hasSingleTitle()) {
                setDefaultTexts();
            } else {
                setSingleTitle();
            }
        } else {
            setDefaultTexts();
        }
    }

    public final void onCloseClicked(View view) {
        closeScreen();
    }

    public final void onApplyClicked(View view) {
        applyFilters();
    }

    public final void onResetClicked(View view) {
        resetFilters();
    }

    public final void onToggleSocketsClicked(View view) {
        // Toggle true, reset false: the list flips between four and all connectors whatever is
        // selected.
        updateSocketSelection(true, false);
    }

    private void logScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "map_filters");
        AnalyticsTracker.logEvent(
                AzkargaApplication.getAppContext(),
                "screen_view",
                bundle
        );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets flag R on the FeatureFlags singleton to false each time this view is destroyed.
        FeatureFlags.getInstance().setFlagR(false);

    }

    public final Unit onAvailableCheckChanged(Boolean checked) {
        // Writes the new state back into the custom switch so that isChecked in applyFilters
        // returns it; the handlers below do the same for their own switches.
        binding.switchView1.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onVentajosoCheckChanged(Boolean checked) {
        binding.switchView4.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onOperatorCheckChanged(Boolean checked) {
        binding.switchView3.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onLogicalSocketsCheckChanged(Boolean checked) {
        binding.switchView9.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onPhysicalSocketsCheckChanged(Boolean checked) {
        binding.switchView10.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onCostTimeCheckChanged(Boolean checked) {
        binding.switchView2.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onFreeCheckChanged(Boolean checked) {
        binding.switchView5.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onInteropCheckChanged(Boolean checked) {
        binding.switchView6.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onMercadonaCheckChanged(Boolean checked) {
        binding.switchView8.setCheckState(checked);
        return Unit.INSTANCE;
    }

    public final Unit onPrRestrictedCheckChanged(Boolean checked) {
        binding.switchView7.setCheckState(checked);
        return Unit.INSTANCE;
    }


}
