/*
 * Shows the user's charging and payment history as a paged list, along with a kWh usage card, a
 * campaign banner, a debt notice and removable filter chips. onViewCreated registers the result
 * launcher, builds the view models, sets up the views, requests page one and starts the plan or
 * corporate profile fetch. LiveData observers then update the list, the usage card and two groups
 * of flags. Those flags make checkAndShowMessages wait until both the history side and the usage
 * side have answered before any error snackbar appears. Tapping a row routes by event type to a
 * charging summary screen, a support dialog or a document download, which opens in the PDF viewer;
 * onResume then reloads the list.
 */
package com.prinevio.azkarga.presentation.screen.history;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import es.prinevio.recargaverde.R;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.domain.model.EventType;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.azkarga.domain.model.HistoryItem;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CampaignBanner;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import unnamed.FeatureFlags;
import unnamed.PushMessage;
import unnamed.AnalyticsTracker;
import unnamed.PlanesRepositoryImpl;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.NotificationRouter;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.EndlessScrollListener;
import unnamed.FragmentHistoryBinding;
import unnamed.CurrentFragmentHolder;
import unnamed.StringUtils;
import unnamed.DialogLifecycleListener;
import unnamed.HistoryAdapter;
import androidx.core.view.MenuProvider;
import unnamed.PlaceholderAdapter;
import unnamed.NotificationHost;
import androidx.annotation.Nullable;
import unnamed.MapViewModel;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;
import unnamed.HistoryViewModel;
import unnamed.AssetReader;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows the user's charging history as a scrollable list.
 */
public class HistoryFragment extends BaseFragment implements CurrentFragmentHolder {
    /**
     * Binding for the history layout, inflated in onCreateView; every view update in this class
     * goes through it.
     */
    public FragmentHistoryBinding binding;
    public HistoryAdapter historyAdapter;
    public PlaceholderAdapter placeholderAdapter;
    /**
     * Row last opened through openItemDetail. openPdf reads its ticket, movement and contract
     * values, so a document response is expected only after a row has been selected.
     */
    public HistoryItem selectedItem = null;
    /**
     * True when the last filters delivered by the view model were non-null. It picks the filtered
     * or unfiltered empty-state text.
     */
    public boolean hasFilters = false;
    /**
     * Set by openPdf so that onResume reloads page one on return from the PDF viewer;
     * updateHistoryList clears it whenever a list arrives.
     */
    public boolean shouldRefresh = false;
    /**
     * Set when a cashback row is opened. openPdf forwards it to the viewer and then clears it.
     */
    public boolean cashbackPending = false;

    /**
     * These four flags gate checkAndShowMessages. dataLoaded turns true once a plan, profile or
     * usage-error callback fires, and messageReady once the history list or its snackbar arrives.
     * Neither is set back to false in this class, so after both have first arrived, every later
     * callback re-checks the messages.
     */
    public boolean dataLoaded = false;
    /**
     * True when the latest usage callback was one of the two error observers rather than a
     * successful plan or profile load.
     */
    public boolean corporateSource = false;
    public boolean messageReady = false;
    /**
     * True when the latest history callback was an error snackbar; a successful list load clears
     * it.
     */
    public boolean errorFlag = false;
    /**
     * Text of the last history snackbar and of the last plan or corporate error snackbar;
     * showErrorMessage combines the two.
     */
    public String errorMessage = "";
    public String corporateErrorMessage = "";
    public Context context;
    /**
     * Simple name of this class, resolved through the method-handle lookup when the class loads;
     * used as the snackbar tag.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * When set through setChargingSummaryHandler, openItemDetail hands it both a Bundle and an
     * Intent instead of launching the summary screen itself.
     */
    public NotificationHost chargingSummaryHandler = null;
    /**
     * Held in the application-wide ViewModelStore rather than this fragment's, so it lives until
     * onDestroyView clears that store.
     */
    public HistoryViewModel historyViewModel;
    public PlanesRepositoryImpl planViewModel;
    public MapViewModel corporateViewModel;
    /**
     * Fed by the view model's has-invoices LiveData through onLoadingChanged. The
     * download-invoices menu item opens the download screen only while it is true.
     */
    public boolean loading = false;
    /**
     * Registered in onViewCreated. It launches the debt and charging summary screens so that their
     * result codes reach onActivityResult.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Filled, together with accountManager, by the injection in onCreateView. Both must be in
     * place before onViewCreated builds the view models and the debt bubble.
     */
    public ScreenViewModelFactory viewModelFactory;
    public AccountManager accountManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection runs first because setupViewModels and setupViews, called later from
        // onViewCreated, read the injected factory and account manager.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        ((MainActivity) requireActivity()).hideLoadingIndicator();

        // The provider is bound to the view lifecycle and the RESUMED state, so the filter and
        // download items exist only while this view is resumed and are removed with it.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Filter icon: logs the click and opens the filters screen. The chosen filters
                // come back later through the view model's filters LiveData and onFiltersChanged.
                if (menuItem.getItemId() == R.id.action_filter_history) {
                    if (getActivity() != null) {
                        logFilterClick(HistoryFragment.this);
                        Intent intent = new Intent(getActivity(), HistoryFiltersActivity.class);
                        startActivity(intent);
                    }
                    return true;
                } else if (menuItem.getItemId() == R.id.action_download_invoices) {
                    if (getActivity() != null) {
                        if (isLoadingFlag(HistoryFragment.this)) {
                            Intent intent = new Intent(getActivity(), HistoryDownloadInvoiceActivity.class);
                            startActivity(intent);
                            return false;
                        } else {
                            showGenericError(HistoryFragment.this);
                            return false;
                        }
                    }
                }
                // Any other item, or a tap with no activity attached, falls through as not
                // handled.
                return false;
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_history, menu);
            }

        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        context = getContext();
        // Inflated without a parent; the fragment machinery attaches the returned root.
        binding = FragmentHistoryBinding.inflate(LayoutInflater.from(context));
        // The empty state stays hidden until a list result shows there is nothing to display.
        binding.emptyState.setVisibility(GONE);


        // Banner handling runs only when the application enables the campaign check; otherwise the
        // banner card and its backdrop are hidden.
        if (AzkargaApplication.getInstance().isCampaignCheckEnabled()) {
            checkCampaignBanner();
        } else {
            setBannerVisible(false);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the application store drops the shared history view model, so a new one is
        // created the next time a view is built. Flag N is reset to pair with onViewCreated
        // setting it.
        AzkargaApplication.getInstance().getViewModelStore().clear();
        FeatureFlags.getInstance().setFlagN(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FragmentActivity activity = getActivity();
        // Restores the action bar margin that onResume removed while this screen was showing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setActionBarMargin(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by openPdf: after the PDF viewer closes, the list is reloaded from page one with the
        // filters the view model currently holds.
        if (shouldRefresh) {
            shouldRefresh = false;
            binding.historyList.invalidate();
            loadHistory(1, historyViewModel.getFilters());
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setActionBarMargin(false);
        }
        // Applies the default status bar colour against the history list on every resume.
        showNotice();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The launcher is registered before any screen can be launched, the
        // view models exist before setupViews asks about debt, and page one is requested only
        // after the observers are attached.
        FeatureFlags.getInstance().setFlagN(true);
        registerResultLauncher();
        logScreenView();
        setupViewModels();
        setupViews();
        // Page one with no filters requests invoices; later filter changes switch the request to
        // movements.
        loadHistory(1, null);
        // Corporate users get usage from corporate profiles and others from their plans. Either
        // answer, success or error, sets dataLoaded.
        if (AzkargaApplication.isCorporateUser()) {
            fetchCorporateProfiles();
        } else {
            fetchProfiles();
        }
        binding.usageCard.loader.setVisibility(GONE);
    }


    private void registerResultLauncher() {
        // The launched screens' results are delivered to onActivityResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
    }

    public final void checkCampaignBanner() {
        // If the main activity shows the map filter, that state is reset and the history view is
        // tracked instead of showing a banner. Otherwise a stored banner is displayed if one is
        // active.
        if (((MainActivity) requireActivity()).isMapFilterShown()) {
            ((MainActivity) requireActivity()).setMapFilterShown(false);
            ((MainActivity) requireActivity()).trackEvent("AppRP_Historial");
            ((MainActivity) requireActivity()).trackRemoteEvent("AppRP_Historial");
        } else if (AzkargaApplication.getInstance().isCampaignBannerActive()) {
            CampaignBanner banner = AzkargaApplication.getInstance().getCampaignBanner();
            showCampaignBanner(banner);
        }
    }


    public void showCampaignBanner(CampaignBanner banner) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            // The active flag is checked again because onBannerClosed and onBannerClicked clear
            // it; when it is off, the card is hidden.
            if (AzkargaApplication.getInstance().isCampaignBannerActive()) {
                setBannerVisible(true);

                binding.campaignBanner.title.setText(banner.getCampaignTitle());
                binding.campaignBanner.description.setText(banner.getCampaignDescription());
                // The loader reports whether the image loaded, and updateBannerImageVisibility
                // hides the image view when it did not.
                ImageLoader.load(binding.campaignBanner.image, banner.getCampaignImage(),
                        new RequestOptions(), this::updateBannerImageVisibility);

                ((MainActivity) activity).trackAnalyticsEvent(StringUtils.concat("AppRP_View_", banner.getCampaignName()));
                // Closing and tapping both hide the banner and clear the active flag, so it stays
                // hidden until onCampaignReceived turns it on again.
                binding.campaignBanner.closeButton.setOnClickListener(view -> onBannerClosed(activity, banner, view));
                binding.campaignBanner.card.setOnClickListener(view -> onBannerClicked(activity, banner, view));
            } else {
                setBannerVisible(false);
            }
        }
    }

    private void setupViewModels() {
        // The history model comes from the application store; the plan and corporate models are
        // scoped to this fragment. All observers use the view lifecycle, so they stop with the
        // view.
        historyViewModel = new ViewModelProvider(AzkargaApplication.getInstance().getViewModelStore(), viewModelFactory).get(HistoryViewModel.class);
        planViewModel = new ViewModelProvider(this, viewModelFactory).get(PlanesRepositoryImpl.class);
        corporateViewModel = new ViewModelProvider(this, viewModelFactory).get(MapViewModel.class);
        // History results fill the list and filter changes trigger a reload. Invoice and document
        // responses open the PDF viewer, and error text opens a dialog.
        historyViewModel.getHistoryItemsLiveData().observe(getViewLifecycleOwner(), this::onHistoryLoaded);
        historyViewModel.getFiltersLiveData().observe(getViewLifecycleOwner(), this::onFiltersChanged);
        historyViewModel.getInvoiceLiveData().observe(getViewLifecycleOwner(), this::onInvoiceResponse);
        historyViewModel.getBlobLiveData().observe(getViewLifecycleOwner(), this::onDocumentResponse);
        historyViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showDialogMessage);
        // The loading state toggles the placeholder rows against the real list.
        historyViewModel.isLoading().observe(getViewLifecycleOwner(), this::setLoadingVisible);
        planViewModel.getPlansLiveData().observe(getViewLifecycleOwner(), this::onPlanListLoaded);
        corporateViewModel.getCorporateProfilesLiveData().observe(getViewLifecycleOwner(), this::onProfilesLoaded);
        // The history snackbar and the two usage snackbars feed the message flags that
        // checkAndShowMessages reads.
        historyViewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::onPlanSnackBar);
        historyViewModel.getHasInvoicesLiveData().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        planViewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::onPlanErrorMessage);
        corporateViewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::onCorporateErrorMessage);

        // On first creation the adapter is still null, because setupViews runs afterwards. Loading
        // is therefore switched on, and the placeholders show until the first result arrives.
        showLoadingIfEmpty();
    }

    /**
     * Returns Unit because the image loader takes a Kotlin function as its callback.
     */
    public final Unit updateBannerImageVisibility(Boolean hasImage) {
        binding.campaignBanner.image.setVisibility(hasImage ? VISIBLE : GONE);
        return Unit.INSTANCE;
    }

    public final void onBannerClosed(Activity activity, CampaignBanner banner, View view) {
        setBannerVisible(false);
        AzkargaApplication.getInstance().setCampaignBannerActive(false);
        ((MainActivity) activity).trackAnalyticsEvent(StringUtils.concat("AppRP_Closed_", banner.getCampaignName()));
    }

    public final void onBannerClicked(Activity activity, CampaignBanner banner, View view) {
        setBannerVisible(false);
        AzkargaApplication.getInstance().setCampaignBannerActive(false);
        ((MainActivity) activity).trackAnalyticsEvent(StringUtils.concat("AppRP_Click_", banner.getCampaignName()));
        String actionTarget = banner.getCampaignActionDetail();
        // Opens the destination named by the campaign action, with the action detail as its
        // target.
        NotificationRouter.Companion.openDestination(banner.getCampaignAction(), actionTarget, null, null, activity, null, false);
    }

    private void setupViews() {
        binding.header.title.setText(R.string.history_title);
        binding.header.leftButton.setVisibility(GONE);
        binding.header.rightButton.setVisibility(GONE);
        // The debt bubble appears only for a debtor; its action opens the debt screen through the
        // result launcher.
        if (historyViewModel.isCustomerDebtor(accountManager)) {
            binding.debtBubble.bind(
                    BubbleView.Variant.NEGATIVE,
                    null,
                    getString(R.string.history_debt_message),
                    null,
                    getString(R.string.history_debt_action),
                    this::openDebtScreen, null);
        } else {
            binding.debtBubble.setVisibility(GONE);
        }
        // The real list starts hidden behind four placeholder rows until loading ends.
        binding.historyList.setVisibility(GONE);
        binding.placeholderList.setVisibility(VISIBLE);
        setupRecyclerView(4);
        binding.placeholderList.setAdapter(placeholderAdapter);
        // Row taps reach openItemDetail through onItemClicked.
        historyAdapter = new HistoryAdapter(false, this::onItemClicked);

        binding.historyList.setAdapter(historyAdapter);
        // setupScrollListener also gives the history list its layout manager, which it needs
        // before it can lay out rows.
        setupListPadding();
        setupScrollListener();

        ((MainActivity) requireActivity()).hideSpotPanels();
        ((MainActivity) requireActivity()).applyDrawableIcons();
        ((MainActivity) requireActivity()).updateReservationStep(1);
        // Tapping a chip removes that filter; the filter button opens the filters screen.
        binding.filterChips.setOnClickFilterSelected(this::onFilterSelected);
        binding.filterChips.setOnClickFilterButton(this::onFilterButtonClicked);
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    private void logScreenView() {
        Bundle bundle = new Bundle();
        // Logs a screen_view analytics event naming the history screen.
        bundle.putString("screen_name", "history");
        AnalyticsTracker.logEvent(getContext(), "screen_view", bundle);
    }

    private void setupListPadding() {
        // Bottom padding comes from the main activity's getSelectedTab value. With clipping off,
        // the last rows can scroll into that space instead of being cut at it.
        binding.historyList.setPadding(0, 0, 0, ((MainActivity) requireActivity()).getSelectedTab());
        binding.historyList.setClipToPadding(false);
    }

    /**
     * These static accessors let the anonymous menu provider and scroll listener reach the
     * fragment's state and methods.
     */
    public static boolean isLoadingFlag(HistoryFragment fragment) {
        return fragment.loading;
    }

    public static HistoryViewModel getHistoryViewModel(HistoryFragment fragment) {
        return fragment.historyViewModel;
    }

    public static void loadHistoryPage(HistoryFragment fragment, int page, HistoryFilters filters) {
        fragment.loadHistory(page, filters);
    }

    public static void logFilterClick(HistoryFragment fragment) {
        fragment.logFilterIconClick();
    }

    public static void showGenericError(HistoryFragment fragment) {
        fragment.showNoDataDialog();
    }


    private void setupScrollListener() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.historyList.setLayoutManager(manager);
        // Old listeners are removed and a new listener with a new layout manager is installed, so
        // paging starts again with each call, for example after a filter change.
        binding.historyList.clearOnScrollListeners();
        EndlessScrollListener scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int pages) {
                // Each further page uses whatever filters the view model holds at that moment:
                // invoices when there are none, movements otherwise.
                loadHistoryPage(HistoryFragment.this, pages, getHistoryViewModel(HistoryFragment.this).getFilters());
            }
        };
        binding.historyList.addOnScrollListener(scrollListener);
    }

    private void setLoadingVisible(boolean loading) {
        if (loading) {
            // While loading, the empty state becomes INVISIBLE rather than GONE, and the
            // placeholder rows replace the real list.
            binding.emptyState.setVisibility(INVISIBLE);
            binding.historyList.setVisibility(GONE);
            binding.placeholderList.setVisibility(VISIBLE);
        } else {
            binding.placeholderList.setVisibility(GONE);
            binding.historyList.setVisibility(VISIBLE);
        }
    }

    public final void onActivityResult(ActivityResult result) {
        // Result code 1000 with data re-evaluates the debt bubble. It shows only if the customer
        // is still a debtor and the getUserDataError extra is not true.
        if (result.getResultCode() == 1000) {
            Intent data = result.getData();
            if (data != null) {
                boolean error = data.getBooleanExtra("getUserDataError", false);
                binding.debtBubble.setVisibility(historyViewModel.isCustomerDebtor(accountManager) && !error ? VISIBLE : GONE);
            }
        }
        // Result code 1 sends the main activity back to its map screen.
        if (result.getResultCode() == 1 && getActivity() != null) {
            ((MainActivity) requireActivity()).resetToMapScreen();
        }
    }

    public final void onInvoiceResponse(DownloadInvoiceResponse response) {
        // A response carrying a document opens it in the viewer. A null response or a missing
        // document makes the view model raise its generic error.
        if (response != null && response.getDocumento() != null) {
            openPdf(response.getDocumento());
        } else {
            historyViewModel.showErrorGeneral();
        }
    }

    public final void onDocumentResponse(DownloadInvoiceResponse response) {
        // Handled the same way as an invoice response.
        if (response != null && response.getDocumento() != null) {
            openPdf(response.getDocumento());
        } else {
            historyViewModel.showErrorGeneral();
        }
    }

    public final void onHistoryLoaded(List<HistoryItem> items) {
        // A successful list marks the history side ready and clears any earlier history error
        // before messages are checked.
        updateHistoryList(items);
        messageReady = true;
        errorFlag = false;
        checkAndShowMessages();
    }

    public final void onFiltersChanged(HistoryFilters filters) {
        // Only a null value counts as unfiltered, even if every filter inside it is off.
        hasFilters = filters != null;
        // A new scroll listener resets paging for the new result set.
        setupScrollListener();
        if (getActivity() != null) {
            // The options menu is rebuilt against the new filter state.
            requireActivity().invalidateOptionsMenu();
        }
        loadHistory(1, filters);
        // Chips show the active filters; their dates come from the filters the view model now
        // holds.
        List<String> filterLabels = buildFilterLabels(filters, historyViewModel.getFilters());
        binding.filterChips.setFilterList(filterLabels);
    }

    public final Unit openDebtScreen() {
        Intent intent = new Intent(requireContext(), DebtActivity.class);
        intent.putExtra("fromHistoryPayment", true);
        // Launched through the result launcher so that onActivityResult can update the debt
        // bubble.
        resultLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    public final Unit onItemClicked(HistoryItem it) {
        openItemDetail(it);
        return Unit.INSTANCE;
    }

    public final Unit onFilterSelected(String filter) {
        // The six localized labels go to the view model along with the tapped chip text. Date
        // chips carry the date after their label, so their text only starts with one of these.
        List<String> labels = new ArrayList<>();
        labels.add(getResources().getString(R.string.history_filter_refunds));
        labels.add(getResources().getString(R.string.history_filter_vehicle_charge));
        labels.add(getResources().getString(R.string.history_filter_unused_reservation));
        labels.add(getResources().getString(R.string.history_filter_fee_paid));
        labels.add(getResources().getString(R.string.history_filter_date_from));
        labels.add(getResources().getString(R.string.history_filter_date_to));
        historyViewModel.removeFilter(filter, labels);
        return Unit.INSTANCE;
    }

    public final Unit onFilterButtonClicked() {
        logFilterIconClick();
        startActivity(new Intent(getActivity(), HistoryFiltersActivity.class));
        return Unit.INSTANCE;
    }

    public final void onPlanListLoaded(List<Planes> plans) {
        // A plan list counts as a successful usage answer, so corporateSource is cleared.
        dataLoaded = true;
        corporateSource = false;
        checkAndShowMessages();
        // Only the first plan that passes findActivePlan drives the usage card; when none passes,
        // showPlanUsage hides it.
        Planes active = findActivePlan(plans);
        showPlanUsage(active);
    }

    public final void onProfilesLoaded(List<CorporateProfilesWrapper> profiles) {
        dataLoaded = true;
        corporateSource = false;
        checkAndShowMessages();
        CorporateProfilesWrapper inUse = findInUseProfile(profiles);
        if (inUse != null) {
            // A missing used value counts as 0 and a missing allowance as -1, which showKwhUsage
            // takes as no allowance. For example, 12.7 used with no allowance shows "12 kWh" with
            // no progress bar.
            double used = inUse.getUsedKwh() != null ? inUse.getUsedKwh().doubleValue() : 0.0;
            int available = inUse.getKwhAvailable() != null ? inUse.getKwhAvailable().intValue() : -1;
            showKwhUsage(used, available);
            // Made visible after showKwhUsage, which hides this container when there is no
            // allowance.
            binding.usageCard.usageContainer.setVisibility(VISIBLE);
        } else {
            binding.usageCard.usageContainer.setVisibility(GONE);
        }
    }

    public final void onPlanSnackBar(SnackBarMessage message) {
        // History error: marks the history side ready and in error, so the message appears once
        // usage has also answered.
        errorMessage = message.getMessage();
        messageReady = true;
        errorFlag = true;
        checkAndShowMessages();
    }

    public final void onLoadingChanged(Boolean loading) {
        // Stores the has-invoices value that the download menu item checks.
        this.loading = loading;
    }

    public final void onPlanErrorMessage(SnackBarMessage message) {
        // Plan error: hides the usage loader and marks the usage side answered with an error.
        binding.usageCard.loader.setVisibility(GONE);
        corporateErrorMessage = message.getMessage();
        dataLoaded = true;
        corporateSource = true;
        checkAndShowMessages();
    }

    public final void onCorporateErrorMessage(SnackBarMessage message) {
        // Corporate profile error: handled exactly like a plan error.
        binding.usageCard.loader.setVisibility(GONE);
        corporateErrorMessage = message.getMessage();
        dataLoaded = true;
        corporateSource = true;
        checkAndShowMessages();
    }

    /**
     * Clears the usage card before fetching again. History reloads page 1 with the model's stored
     * filters; resetFilters is the path that clears them.
     */
    @Override
    public void refresh() {
        loadHistory(1, historyViewModel.getFilters());
        binding.usageCard.loader.setVisibility(GONE);
        // The progress group and usage container stay hidden until the new usage answer arrives.
        binding.usageCard.progressGroup.setVisibility(GONE);
        binding.usageCard.usageContainer.setVisibility(GONE);
        // Same source choice as in onViewCreated: corporate profiles or plans.
        if (AzkargaApplication.isCorporateUser()) {
            fetchCorporateProfiles();
        } else {
            fetchProfiles();
        }
    }

    public final void fetchProfiles() {
        planViewModel.loadPlans();
    }

    public final void fetchCorporateProfiles() {
        corporateViewModel.loadCorporateProfiles();
    }

    public void onCampaignReceived(PushMessage message) {
        CampaignBanner banner = new CampaignBanner();
        try {
            // Fields are read from the push data one at a time. A JSONException skips the
            // remaining reads and also skips storing the banner in the application.
            banner.setCampaignTitle(message.getData().getString("title"));
            banner.setCampaignDescription(message.getData().getString("description"));
            banner.setCampaignImage(message.getData().getString("image"));
            banner.setCampaignAction(message.getData().getString("action"));
            banner.setCampaignActionDetail(message.getData().getString("action_detail"));
            banner.setCampaignName(message.getName());
            AzkargaApplication.getInstance().setCampaignBanner(banner);
        } catch (JSONException e) {
            // the banner keeps the fields read before the missing one
        }
        // The main activity decides whether this banner should show; if so, it is marked active
        // and displayed at once.
        if (((MainActivity) requireActivity()).shouldShowBanner(banner)) {
            AzkargaApplication.getInstance().setCampaignBannerActive(true);
            showCampaignBanner(banner);
        }
    }

    private void loadHistory(int page, HistoryFilters filters) {
        // Null filters load plain invoices, and any filters object loads movements with those
        // filters. This class always passes false and -1 as the other two arguments.
        if (filters == null) {
            historyViewModel.loadInvoices(page, false, -1);
        } else {
            historyViewModel.loadMovements(page, filters, false, -1);
        }
    }

    private void showNotice() {
        applyBarStyle(R.color.status_bar_default, binding.historyList, null);
    }

    public void openItemDetail(HistoryItem item) {
        boolean tienefactura = false;

        // Rows with neither a charging id nor a session id do nothing. Any other row is remembered
        // so that openPdf can use it later.
        if (item.getChargingId() != null || item.getSesionId() != null) {
            selectedItem = item;
            // Event types are compared by enum ordinal because the item stores its type as an
            // integer.
            if (item.getType() != null && item.getType() == EventType.CHARGING_FINISHED.ordinal()) {
                Long chargingSpotId = item.getChargingId();
                String chargingSessionId = item.getSesionId();
                String paymentMethod = item.getPaymentMethod();
                String payStatus = item.getPayStatus();

                Boolean company = item.getCompany() != null && !item.getCompany().isEmpty();

                // Since && binds tighter than ||, a charge counts as billed when either the
                // invoice id or the ticket id is non-empty.
                if (item.getInvoiceId() != null && !item.getInvoiceId().isEmpty() || item.getTicketId() != null && !item.getTicketId().isEmpty()) {
                    tienefactura = true;
                }
                if (tienefactura) {
                    // With a handler set, both a Bundle and a ready Intent go to it. Otherwise the
                    // summary screen is launched through the result launcher so that its result
                    // codes reach onActivityResult.
                    if (chargingSummaryHandler != null) {
                        Bundle args = new Bundle();
                        if (chargingSpotId != null) {
                            args.putLong("ChargingSpotId", chargingSpotId);
                        }
                        args.putString("ChargingSessionId", chargingSessionId);
                        args.putBoolean("fromHistory", true);
                        args.putString("PaymentMethod", paymentMethod);
                        args.putString("payError", payStatus);
                        // The Bundle needs a primitive, so a missing movement id becomes 0. The
                        // Intent carries the boxed value, null included.
                        if (item.getMovementId() != null)
                            args.putInt("movementId", item.getMovementId());
                        else
                            args.putInt("movementId", 0);
                        args.putString("ticketId", item.getTicketId());
                        args.putString("contract", item.getContract());
                        args.putString("invoiceId", item.getInvoiceId());
                        Intent intent = new Intent(getActivity(), ChargingSummaryActivity.class);
                        intent.putExtra("ChargingSpotId", chargingSpotId);
                        if (chargingSpotId != null)
                            intent.putExtra("ChargingSpotId", chargingSpotId);
                        intent.putExtra("ChargingSessionId", chargingSessionId);
                        intent.putExtra("fromHistory", true);
                        intent.putExtra("PaymentMethod", paymentMethod);
                        intent.putExtra("payError", payStatus);
                        intent.putExtra("movementId", item.getMovementId());
                        intent.putExtra("ticketId", item.getTicketId());
                        intent.putExtra("contract", item.getContract());
                        intent.putExtra("invoiceId", item.getInvoiceId());

                        chargingSummaryHandler.openChargingSummary(args, intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ChargingSummaryActivity.class);
                        intent.putExtra("ChargingSpotId", chargingSpotId);
                        intent.putExtra("ChargingSessionId", chargingSessionId);
                        intent.putExtra("fromHistory", true);
                        intent.putExtra("PaymentMethod", paymentMethod);
                        intent.putExtra("payError", payStatus);
                        intent.putExtra("movementId", item.getMovementId());
                        intent.putExtra("ticketId", item.getTicketId());
                        intent.putExtra("contract", item.getContract());
                        intent.putExtra("invoiceId", item.getInvoiceId());
                        resultLauncher.launch(intent);
                    }
                    AnalyticsTracker.logScreenAction("history", "charge_detail");
                } else {
                    // Unbilled charges pass the corporate flag and hasNoBill instead of invoice
                    // identifiers. The corporate flag is true when the company field is non-empty.
                    if (chargingSummaryHandler != null) {
                        Bundle args = new Bundle();
                        if (chargingSpotId != null) {
                            args.putLong("ChargingSpotId", chargingSpotId);

                        }
                        args.putString("ChargingSessionId", chargingSessionId);
                        args.putBoolean("fromHistory", true);
                        args.putString("PaymentMethod", paymentMethod);
                        args.putString("payError", payStatus);
                        args.putBoolean("Corporate", company);
                        args.putBoolean("hasNoBill", true);
                        Intent intent = new Intent(getActivity(), ChargingSummaryActivity.class);
                        if (chargingSpotId != null) {
                            intent.putExtra("ChargingSpotId", chargingSpotId);
                        }
                        intent.putExtra("ChargingSessionId", chargingSessionId);
                        intent.putExtra("fromHistory", true);
                        intent.putExtra("PaymentMethod", paymentMethod);
                        intent.putExtra("payError", payStatus);
                        intent.putExtra("Corporate", company);
                        intent.putExtra("hasNoBill", true);

                        chargingSummaryHandler.openChargingSummary(args, intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ChargingSummaryActivity.class);
                        intent.putExtra("ChargingSpotId", chargingSpotId);
                        intent.putExtra("ChargingSessionId", chargingSessionId);
                        intent.putExtra("fromHistory", true);
                        intent.putExtra("PaymentMethod", paymentMethod);
                        intent.putExtra("payError", payStatus);
                        intent.putExtra("Corporate", company);
                        intent.putExtra("hasNoBill", true);

                        resultLauncher.launch(intent);
                    }
                }
            } else if (item.getType() != null && (item.getType() == EventType.TOP_UP.ordinal() || item.getType() == EventType.CUOTA.ordinal() || item.getType() == EventType.RESERVATION_CANCELLED.ordinal())) {
                handleTicketAction(item);
            } else if (item.getType() != null && item.getType() == EventType.CASHBACK.ordinal()) {
                // Cashback rows set the flag that openPdf forwards to the viewer, then go through
                // openCashbackItem.
                cashbackPending = true;
                openCashbackItem(item);
            }

        }
    }


    public final void openPdf(String blob) {
        // The document body is kept in AssetReader under documentPdf; the Intent carries only a
        // true flag under the same key.
        AssetReader.getInstance().putString("documentPdf", blob);
        Intent intent = new Intent(getActivity(), VisorPdfActivity.class);
        // selectedItem was set when the row was opened, and it supplies the ticket, movement and
        // contract values.
        intent.putExtra("ticketId", selectedItem.getTicketId());
        intent.putExtra("movementId", selectedItem.getMovementId());
        intent.putExtra("toContractPlanName", selectedItem.getContract());
        intent.putExtra("urlCodificado", true);
        intent.putExtra("documentPdf", true);
        // The cashback flag travels under the extra key "false".
        intent.putExtra("false", cashbackPending);
        intent.putExtra("pdfTitle", getString(R.string.history_pdf_title));

        startActivity(intent);
        // The list reloads on the next onResume, and the cashback flag resets for the next
        // document.
        shouldRefresh = true;
        cashbackPending = false;
    }

    public final void logFilterIconClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "history");
        bundle.putString("icono", "filter");
        // Logs a clic_icono event for the filter icon on the history screen.
        AnalyticsTracker.logEvent(getContext(), "clic_icono", bundle);
    }

    public void resetFilters() {
        // Clears the model's filters and reloads page one as plain invoices.
        historyViewModel.clearFilters();
        loadHistory(1, null);
    }

    public final void openCashbackItem(HistoryItem item) {
        // A cashback row with both ids gets the support dialog. Any other cashback row goes to
        // handleTicketAction, which downloads a document only when exactly one id is present.
        if (item.getInvoiceId() != null && item.getTicketId() != null) {
            showCustomerSupportDialog(item);
        } else {
            handleTicketAction(item);
        }
    }

    public final void showCustomerSupportDialog(HistoryItem item) {
        FeatureFlags.getInstance().setFlagM(false);
        // The check on both ids is repeated here, so the dialog opens only for rows that carry
        // both.
        if (item.getInvoiceId() != null && item.getTicketId() != null) {
            // The message is formatted with the configured customer support phone number, and the
            // dialer uses the same number.
            AppDialogCustomView.showDialogWithCallback(
                    getActivity(),
                    true,
                    null,
                    getString(R.string.history_support_title),
                    String.format(getString(R.string.history_support_message), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")),
                    getString(R.string.history_support_call),
                    null,
                    new DialogLifecycleListener() {
                        @Override
                        public void onDialogShown(Dialog dialog) {
                            // ACTION_DIAL opens the dialer with the number filled in without
                            // placing the call; the dialog is then dismissed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);

                            intent.setData(Uri.parse(String.format("tel:%1$s",
                                    AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
                            startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onDialogDismissed(Dialog dialog) {
                        }
                    }, false);
        }
    }

    public final void handleTicketAction(HistoryItem item) {
        FeatureFlags.getInstance().setFlagM(false);
        // With both ids present, this shows the same support dialog as showCustomerSupportDialog.
        if (item.getInvoiceId() != null && item.getTicketId() != null) {
            AppDialogCustomView.showDialogWithCallback(
                    getActivity(),
                    true,
                    null,
                    getString(R.string.history_support_title),
                    String.format(getString(R.string.history_support_message), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")),
                    getString(R.string.history_support_call),
                    null,
                    new DialogLifecycleListener() {
                        @Override
                        public void onDialogShown(Dialog dialog) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(String.format("tel:%1$s",
                                    AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
                            startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onDialogDismissed(Dialog dialog) {

                        }
                    }, false);
        } else if (item.getInvoiceId() != null || item.getTicketId() != null) {
            // Exactly one id present: the row's movement is fetched, as a ticket when the ticket
            // id is set and as an invoice otherwise. The response opens the PDF through the
            // observed LiveData. With neither id, nothing happens.
            boolean isTicket = item.getTicketId() != null;
            List<Integer> ids = new ArrayList<>();
            ids.add(item.getMovementId());
            historyViewModel.fetchInvoices(ids, isTicket);
        }
    }

    public final void setBannerVisible(boolean visible) {
        // Card and backdrop always change visibility together.
        if (visible) {
            binding.campaignBanner.card.setVisibility(VISIBLE);
            binding.campaignBanner.background.setVisibility(VISIBLE);
        } else {
            binding.campaignBanner.card.setVisibility(GONE);
            binding.campaignBanner.background.setVisibility(GONE);
        }
    }

    public final CorporateProfilesWrapper findInUseProfile(List<CorporateProfilesWrapper> profiles) {
        // Returns the first profile marked in use, or null when none is, which includes an empty
        // list.
        for (CorporateProfilesWrapper p : profiles) {
            if (p.getInUse()) {
                return p;
            }
        }
        return null;
    }

    public final Planes findActivePlan(List<Planes> plans) {
        for (Planes p : plans) {
            // A plan qualifies only if its id is not one of the two excluded values, its name is
            // not one of the two excluded names, and its corporate user profile is active. The
            // first match wins, and null means none qualifies.
            if (p.getPlanId() != null && p.getPlanId().intValue() != 999998 && p.getPlanId().intValue() != 999999 &&
                    p.getName() != null && !p.getName().equals("UrbanitaB") && !p.getName().equals("Urbanita") &&
                    p.getCorporateContract() != null && p.getCorporateContract().getCorporateUserProfile() != null && p.getCorporateContract().getCorporateUserProfile().isActive()) {
                return p;
            }
        }
        return null;
    }

    public final List<String> buildFilterLabels(HistoryFilters newFilters, HistoryFilters allFilters) {
        List<String> labels = new ArrayList<>();
        // Labels follow a fixed order: refunds, vehicle charge, unused reservation, fee paid, date
        // from, date to. Date labels add the date from allFilters after a space. Null filters give
        // an empty list, which clears the chips.
        if (newFilters != null) {
            if (newFilters.isRefunds()) labels.add(getResources().getString(R.string.history_filter_refunds));
            if (newFilters.isVehicleCharge()) labels.add(getResources().getString(R.string.history_filter_vehicle_charge));
            if (newFilters.isUnusedReservation())
                labels.add(getResources().getString(R.string.history_filter_unused_reservation));
            if (newFilters.isFeePaid()) labels.add(getResources().getString(R.string.history_filter_fee_paid));
            if (newFilters.isDateFrom())
                labels.add(getResources().getString(R.string.history_filter_date_from) + " " + allFilters.getDateFrom());
            if (newFilters.isDateTo())
                labels.add(getResources().getString(R.string.history_filter_date_to) + " " + allFilters.getDateTo());
        }
        return labels;
    }

    private void updateHistoryList(List<HistoryItem> items) {
        // Any list result cancels a pending refresh. The adapter receives the list even when it is
        // empty, so old rows disappear.
        shouldRefresh = false;
        if (!items.isEmpty()) {
            hideEmptyState();
            historyAdapter.setItems(items);
        } else {
            historyAdapter.setItems(items);
            showEmptyState();
        }
    }

    public final void hideEmptyState() {
        binding.emptyState.setVisibility(GONE);
    }

    public final void showLoadingIfEmpty() {
        HistoryAdapter adapter = this.historyAdapter;
        // Only switches loading on; turning it off is left to the view model's loading LiveData.
        if (adapter == null || adapter.getItemCount() == 0) {
            historyViewModel.setLoading(true);
        }
    }

    public final void showEmptyState() {
        binding.emptyState.setVisibility(VISIBLE);
        // The text depends on whether the empty result came from a filtered request.
        if (hasFilters) {
            binding.emptyStateText.setText(context.getString(R.string.history_empty_filtered));
        } else {
            binding.emptyStateText.setText(context.getString(R.string.history_empty));
        }
    }

    public final void showKwhUsage(double used, int available) {
        // With no allowance (available -1), only the truncated used value is shown, and both usage
        // views are hidden. onProfilesLoaded shows the container again afterwards.
        if (used != -1) {
            binding.usageCard.progressGroup.setVisibility(GONE);
            binding.usageCard.usageContainer.setVisibility(GONE);
            String usedText = (int) used + " kWh";
            binding.usageCard.usageText.setText(usedText);
            // With an allowance, the progress group appears and the text shows used against
            // available.
            if (available != -1) {
                binding.usageCard.progressGroup.setVisibility(VISIBLE);
                binding.usageCard.usageContainer.setVisibility(VISIBLE);
                String usedAvailText = used + " kW / " + available + " kWh";
                binding.usageCard.usageText.setText(usedAvailText);
                // Usage above the allowance is capped for the bar and the percentage. For example,
                // 30 used of 120 gives 25%, and 150 used of 120 gives 100%.
                double v = used > available ? available : used;
                String percentText = Math.round((float) (v / available) * 100) + "%";
                binding.usageCard.percentText.setText(percentText);
                LinearLayout linear = binding.usageCard.progressContainer;
                View bar = binding.usageCard.progressFill;
                // Width is known only after layout, so a one-shot global layout listener sizes the
                // fill. At 25% of a 400 px track, the fill becomes 100 px wide. The listener
                // removes itself on its first call.
                linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        linear.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int linearWidth = linear.getWidth();
                        double percent = v / available;
                        double ancho = percent * linearWidth;

                        ViewGroup.LayoutParams params = bar.getLayoutParams();
                        params.width = (int) Math.round(ancho);
                        bar.setLayoutParams(params);
                    }
                });
                // Reaching or passing the allowance switches the fill to the full drawable.
                Drawable background = used >= available ? ResourcesCompat.getDrawable(getResources(), R.drawable.history_usage_progress_full, context.getTheme()) : ResourcesCompat.getDrawable(getResources(), R.drawable.history_usage_progress, context.getTheme());
                bar.setBackground(background);
            }
        }
        // The loader is hidden whichever branch ran.
        binding.usageCard.loader.setVisibility(GONE);
    }

    public final void showPlanUsage(Planes plan) {
        if (plan != null) {
            // The consumed amount is read through nested getters and falls back to 0 when any link
            // is null. A missing plan allowance becomes -1, so only the used value is shown.
            double consumed = plan.getCorporateContract() != null
                    && plan.getCorporateContract().getCorporateUserProfile() != null
                    && plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter() != null
                    && plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter().getkWhConsummatedNotFree() != null
                    ? plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter().getkWhConsummatedNotFree().doubleValue()
                    : 0.0;
            int available = plan.getkWh() != null ? plan.getkWh().intValue() : -1;
            showKwhUsage(consumed, available);
        } else {
            // No qualifying plan hides the usage text and progress.
            binding.usageCard.progressGroup.setVisibility(GONE);
            binding.usageCard.usageContainer.setVisibility(GONE);
        }
    }

    public final void showErrorMessage(String businessError, String serviceError) {
        // Two different non-empty messages are joined with two HTML line breaks, so "A" and "B"
        // become "A<br><br>B". Equal messages, or a business message alone, give the business
        // text. A service message alone gives the service text, and neither gives an empty string.
        String finalMessage =
                (businessError != null && !businessError.isEmpty())
                        && (serviceError != null && !serviceError.isEmpty())
                        && !businessError.equals(serviceError) ? businessError + "<br><br>" + serviceError
                        : (businessError == null || businessError.isEmpty())
                        ? (serviceError != null && !serviceError.isEmpty() ? serviceError : "")
                        : businessError;
        SnackBarMessage message = new SnackBarMessage(finalMessage, SnackBarMessage.SnackbarType.ERROR);
        // Any exception from showing the snackbar, such as having no attached activity, is dropped
        // without a message.
        try {
            ((MainActivity) requireActivity()).showSnackbar(message, TAG);
        } catch (Exception e) {
        }


    }

    public final void showDialogMessage(String message) {
        // Null or empty messages show nothing.
        if (message != null && !message.isEmpty()) {
            AppDialogCustomView.showDialogWithCallback(
                    getActivity(),
                    false,
                    null,
                    null,
                    message,
                    getString(R.string.accept),
                    null,
                    new DialogLifecycleListener() {
                        @Override
                        public void onDialogShown(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDialogDismissed(Dialog dialog) {
                        }
                    }, false);
        }
    }

    public final void showNoDataDialog() {
        // Shown from the download menu item when no invoices have been reported.
        AppDialogCustomView.showDialogWithCallback(getActivity(),
                true,
                null,
                null,
                getString(R.string.history_no_invoices),
                getString(R.string.accept),
                null,
                new DialogLifecycleListener() {
                    @Override
                    public void onDialogShown(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                        dialog.dismiss();

                    }
                }, false);
    }

    public final void checkAndShowMessages() {
        // waits until both the history and the usage data have answered
        if (dataLoaded && messageReady) {
            // Errors on both sides pass both texts, and an error on one side passes that side's
            // text. With no errors, nothing is shown.
            boolean hasCorporateError = corporateSource;
            if (hasCorporateError && errorFlag) {
                showErrorMessage(corporateErrorMessage, errorMessage);
            } else if (hasCorporateError) {
                showErrorMessage(corporateErrorMessage, null);
            } else if (errorFlag) {
                showErrorMessage(null, errorMessage);
            }
        }
    }

    public void setChargingSummaryHandler(NotificationHost handler) {
        // Setting null restores the default of launching the summary screen directly.
        chargingSummaryHandler = handler;
    }

    public final void setupRecyclerView(int itemCount) {
        // Placeholder rows get their own adapter and layout manager; the real list's manager is
        // set in setupScrollListener.
        placeholderAdapter = new PlaceholderAdapter(itemCount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.placeholderList.setLayoutManager(layoutManager);
    }
}
