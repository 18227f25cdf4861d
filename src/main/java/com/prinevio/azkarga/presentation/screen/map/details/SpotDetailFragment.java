/*
 * Shows one or more charging spots in a bottom sheet dialog that switches between a folded summary
 * and an expanded view holding a tab pager for recharge, information, comments and an optional
 * zone tab. The factory methods put a JSON-encoded SpotSelection into the arguments.
 * onCreateDialog, or refresh for a skeleton instance, decodes it into the static spots list, then
 * builds the view models and binds every view from spots.get(0) or from the whole list. The pager
 * tabs read the same static list through getSpots() and call back into this fragment when the user
 * picks a spot or socket; the recharge, reservation and navigation flows then take the chosen spot
 * and sockets from TabRechargeFragment's static getters. Static flags are shared with
 * MainActivity, the map fragment and the route planner, and the expanded pager's height is
 * recomputed from window metrics after each layout pass.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Occupancy;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.corporatedialog.CorporateDialogFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.navigation.NavigationSelectionActivity;
import com.prinevio.azkarga.presentation.screen.map.TabZoneFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeActivity;
import com.prinevio.azkarga.presentation.screen.reservation.ReservationActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsMapActivity;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Unit;
import unnamed.AccountCallbackRegistry;
import unnamed.ActionDialogView;
import unnamed.AliasListener;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTracker;
import unnamed.AuthEventManager;
import unnamed.BooleanIntConverter;
import unnamed.BottomSheetFragment;
import unnamed.CacheDataStore;
import unnamed.ChargingSpotViewModel;
import unnamed.CoordinatorViewBinding;
import unnamed.DialogData;
import unnamed.EnabledListener;
import unnamed.SessionErrorType;
import unnamed.FeatureFlags;
import unnamed.FilterItem;
import unnamed.LabelAdapter;
import unnamed.ItemListAdapter;
import unnamed.JsonHelper;
import unnamed.KeyboardUtils;
import unnamed.LocationPermissions;
import unnamed.LocationProvider;
import unnamed.OktaCredentialsResult;
import unnamed.OnClickBottomSheetListener;
import unnamed.PlanCodeValidator;
import unnamed.RatingItem;
import unnamed.RechargeCallback;
import unnamed.StartChargingFlowViewModel;
import unnamed.ScheduleFormatter;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.SocketIcon;
import unnamed.SocketTypeMapper;
import unnamed.SpotInfoUpdater;
import unnamed.ResetHandler;
import unnamed.SpotSelection;
import unnamed.StringDefaults;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class SpotDetailFragment extends BaseBottomSheetDialogFragment
        implements BottomSheetFragment,
        AliasListener,
        RechargeCallback,
        SpotInfoUpdater,
        EnabledListener,
        ResetHandler {

    /**
     * Static, so every instance and every tab fragment sees the list from the most recent
     * readArguments call. Almost every bind method reads spots.get(0), so the list must be
     * non-empty before initViewModels or setupViews runs.
     */
    public static List<ChargingSpot> spots;
    /**
     * Set to false on attach, in onCreateDialog and in refresh, and set to true in onDetach. Other
     * screens query it through isSheetDetached.
     */
    public static Boolean sheetDetached = false;
    public static Boolean defaultEnabled = true;
    /**
     * One-shot request from outside to open the next sheet already expanded. onCreateDialog
     * consumes it and resets it to false, and requestMapView also clears it.
     */
    public static Boolean showExpandedPending = false;
    /**
     * Like showExpandedPending, but it opens the expanded skeleton and sizes it through
     * observeSheetState(TRUE), which leads to PostListHeight rather than the map height.
     */
    public static Boolean showSkeletonPending = false;
    /**
     * Checked in setupViews only when the zone tab was enabled for this spot, and cleared in
     * onDestroy so that it cannot carry over to the next sheet.
     */
    public static boolean openZoneTabPending = false;

    /**
     * Updated each time the recharge tab reports a spot through updateSpotInfo, and null until
     * that first happens. continueCharging, startRechargeFlow, startActivityRecharge and
     * openReservation dereference it, so they depend on a prior update.
     */
    public ChargingSpot selectedSpot;
    /**
     * Passed as an extra to the reservation screen in openReservation.
     */
    public ChargingSocketGroup selectedSocketGroup;
    public ChargingSpotStatusCodeDataMapper statusMapper;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Both texts are filled by bindSpotInfo and later handed to the information tab when the pager
     * creates page 1. setupViews therefore has to call bindSpotInfo before it creates the pager
     * adapter.
     */
    public String accessText;
    public String costText;
    /**
     * Registered in onCreateDialog. Its result callback always opens turn-by-turn navigation with
     * routeWayPoints, whatever result code NavigationSelectionActivity returns.
     */
    public ActivityResultLauncher<Intent> navigationLauncher;
    public CoordinatorViewBinding binding;
    /**
     * Must be non-null by the time initViewModels builds both view models. The register(this) call
     * in onCreateDialog comes before that first use.
     */
    public ScreenViewModelFactory viewModelFactory;
    public ChargingSpotViewModel spotViewModel;
    public StartChargingFlowViewModel rechargeViewModel;
    public AccountManager accountManager;
    /**
     * The host activity, cast in onAttach. onDetach tells it that the sheet closed.
     */
    public OnClickBottomSheetListener bottomSheetListener;
    /**
     * Captured in onCreateDialog and again in refresh. String lookups, intents and the share
     * chooser go through it, and shareText casts it to Activity.
     */
    public Context context;
    /**
     * readArguments fills these ids; a stored value of 0 becomes null. handlePendingAction treats
     * prId and chargingSocketId together as "opened for a specific socket".
     */
    public Long prId;
    public Long chargingSocketId;
    public Long physicalSocketId;
    /**
     * Compared case-insensitively with "actionCharging" and "actionFavourite" in
     * handlePendingAction to schedule an action after the sheet opens.
     */
    public String fromScreen;
    /**
     * These three flags are copied from the account's current transaction in
     * continueWithTransaction. Any one of them being true makes startRechargeFlow refuse a
     * reservation.
     */
    public boolean rechargeInProgress = false;
    public boolean reservationInProgress = false;
    public boolean connectedHose = false;
    /**
     * When true and the app is not in corporate mode, a reservation request shows the support
     * popup instead of opening the reservation screen.
     */
    public boolean supportRequired = false;
    public boolean pendingRecharge = false;
    /**
     * Set by handlePendingAction when the sheet was opened to charge a given socket. It is
     * consumed once, in updateSpotInfo, as soon as a non-null spot arrives.
     */
    private boolean chargingPending = false;
    /**
     * -1 is a sentinel meaning no slide callback has been seen yet; the first onSlide call
     * replaces it with the current offset.
     */
    public float lastSlideOffset = -1.0f;
    public SpotDetailPagerAdapter pagerAdapter = null;
    /**
     * Keeps the slide-driven switch to the expanded layout from running again while the sheet
     * stays expanded. Every collapse path resets it.
     */
    public boolean expandedBySlide = false;
    /**
     * Records which layout is showing. onStateChanged uses it to choose how a collapse or hide is
     * handled.
     */
    public boolean expanded = false;
    /**
     * Blocks a second tap on the distance buttons while startNavigation runs. It is cleared when
     * startNavigation returns and again in onResume.
     */
    public boolean navigationInProgress = false;
    /**
     * Allows one share per resume: shareSpot sets it and only onResume clears it.
     */
    public boolean shareInProgress = false;
    /**
     * Set for "actionFavourite" opens. The first global layout of the folded layout consumes it,
     * so the favourite dialogs run only after that layout has a measured height.
     */
    public boolean favouritePending = false;
    /**
     * These three remember the visibility chosen at bind time, so that revealLayouts can restore
     * what hideSheetContent hid.
     */
    public boolean infoSectionVisible = false;
    public boolean notificationVisible = false;
    public boolean collectiveVisible = false;
    /**
     * True while hideSheetContent has hidden the info sections. updateSpotInfo then skips
     * rebinding the collective banner so that it does not reappear.
     */
    public boolean contentCollapsed = false;
    /**
     * Set on any tab selection and cleared by the next page-selected callback, which logs
     * analytics only while it is set.
     */
    public boolean tabSelectedByUser = false;
    /**
     * Chooses the pager size, 4 pages instead of 3, and allows selectTab and showZoneTab to use
     * index 3.
     */
    public boolean zoneTabEnabled = false;
    /**
     * Built by navigateToSpot and read back when the navigation-selection screen returns.
     */
    public ArrayList<LatLng> routeWayPoints = null;

    /**
     * Gives the tab fragments created by the pager adapter read access to the shared static spot
     * list.
     */
    public static List<ChargingSpot> getSpots() { return spots; }

    public static void setShowExpandedPending(Boolean pending) {
        showExpandedPending = pending;
    }

    public static void setShowSkeletonPending(Boolean pending) {
        showSkeletonPending = pending;
    }

    public static void setSheetDetached(Boolean detached) {
        sheetDetached = detached;
    }

    /**
     * Lets other screens tell whether the last sheet has been detached.
     */
    public static Boolean isSheetDetached() {
        return sheetDetached;
    }

    public static void setOpenZoneTabPending(boolean pending) {
        openZoneTabPending = pending;
    }

    public static boolean isOpenZoneTabPending() {
        return openZoneTabPending;
    }

    /** Flags the route planner sets before it asks for a stop's details. */
    public static boolean dialogDismissed = false;
    public static boolean interoperable = false;
    public static boolean fromRoutePlanner = false;

    public static void setDialogDismissed(boolean dismissed) {
        dialogDismissed = dismissed;
    }

    public static void setInteroperable(boolean isInteroperable) {
        interoperable = isInteroperable;
    }

    public static void setFromRoutePlanner(boolean fromPlanner) {
        fromRoutePlanner = fromPlanner;
    }

    // ==========================================
    // Creación de instancias
    // ==========================================
    public static SpotDetailFragment newSkeletonInstance() {
        // Creates a placeholder sheet that carries only the "skeleton" flag. onCreateDialog then
        // shows the skeleton views and does not read spots or build view models;
        // refresh(SpotSelection) fills it in later.
        Bundle args = new Bundle();
        args.putBoolean("skeleton", true);
        SpotDetailFragment fragment = new SpotDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The selection travels as a JSON string under "selectedPoint". onCreateDialog decodes it with
     * JsonHelper back into a SpotSelection, so both sides must use the same key and class.
     */
    public static SpotDetailFragment newInstanceForPoint(SpotSelection spotSelection) {
        String jsonSpotSelection = JsonHelper.toJson(spotSelection);
        Bundle args = new Bundle();
        args.putString("selectedPoint", jsonSpotSelection);
        SpotDetailFragment fragment = new SpotDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores "fromScreen", which handlePendingAction reads to decide whether a charging or
     * favourite action should follow the opening.
     */
    public static SpotDetailFragment newInstanceFromScreen(SpotSelection spotSelection, String fromScreen) {
        String jsonSpotSelection = JsonHelper.toJson(spotSelection);
        Bundle args = new Bundle();
        args.putString("selectedPoint", jsonSpotSelection);
        args.putString("fromScreen", fromScreen);
        SpotDetailFragment fragment = new SpotDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SpotDetailFragment newInstanceWithSocket(SpotSelection spotSelection,
                                                           Long idPR,
                                                           Long socketId,
                                                           String fromScreen,
                                                           int tabPosition,
                                                           long idSocketAlias) {
        // Stores every id for readArguments and the start tab for selectTab. For example,
        // tabPosition 2 makes the first page callback jump to the comments tab, and 3 jumps to the
        // zone tab only when that tab is enabled.
        String jsonSpotSelection = JsonHelper.toJson(spotSelection);
        Bundle args = new Bundle();
        args.putString("selectedPoint", jsonSpotSelection);
        args.putLong("idPR", idPR);
        args.putLong("ChargingSocketId", socketId);
        args.putLong("physicalSocketIdSelected", idSocketAlias);
        args.putInt("tab_position", tabPosition);
        args.putString("fromScreen", fromScreen);
        SpotDetailFragment fragment = new SpotDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ==========================================
    // Ciclo de vida / configuración de vistas
    // ==========================================
    @Override
    public void onAttach(Context context) {
        // Requires the host to implement OnClickBottomSheetListener and rethrows a failed cast
        // with a message naming the host. onDetach relies on this listener being set.
        super.onAttach(context);
        setSheetDetached(Boolean.FALSE);
        try {
            bottomSheetListener = (OnClickBottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnClickBottomSheetListener");
        }
    }

    /**
     * Builds the whole sheet: it inflates the binding into the dialog, wires the state and slide
     * callbacks, chooses skeleton or real content from the arguments, applies the pending static
     * requests and registers the navigation result launcher.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is inflated here rather than in onCreateView, so binding exists from this
        // point on and every later method assumes it does.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = CoordinatorViewBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // The behaviour belongs to the container that BottomSheetDialog wraps around the content
        // view, which is why it is looked up on the root's parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        ((View) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // When the sheet is not expanded, a collapse shows the folded layout and a hide clears
        // TabRechargeFragment's selected socket ids, removes the snackbar and dismisses. When it
        // is expanded, a collapse resets both expanded flags and restores the folded layout.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (!expanded) {
                    if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                        binding.foldedLayout.setVisibility(View.VISIBLE);
                        binding.expandedLayout.setVisibility(View.GONE);
                        expanded = false;
                    }
                    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                        TabRechargeFragment.setSelectedLogicalSocketId(-1L);
                        TabRechargeFragment.setSelectedPhysicalSocketId(-1L);
                        SnackbarHelper.removeSnackbar(binding.bottomBar);
                        dismiss();
                    }
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    binding.foldedLayout.setVisibility(View.VISIBLE);
                    binding.expandedLayout.setVisibility(View.GONE);
                    expandedBySlide = false;
                    expanded = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    SnackbarHelper.removeSnackbar(binding.bottomBar);
                }
                // This hide check sits outside the expanded test, so a hide dismisses the sheet
                // whichever layout was showing.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    TabRechargeFragment.setSelectedLogicalSocketId(-1L);
                    TabRechargeFragment.setSelectedPhysicalSocketId(-1L);
                    SnackbarHelper.removeSnackbar(binding.bottomBar);
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // On the first callback the previous offset is taken to equal the current one, so
                // two identical readings are needed before the expansion check below can match.
                if (lastSlideOffset == -1.0f) {
                    lastSlideOffset = slideOffset;
                }
                // Switches to the expanded layout only when the behaviour reports EXPANDED and the
                // offset was 0.0 on both this callback and the previous one. expandedBySlide then
                // keeps the switch from repeating until a collapse clears it.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && lastSlideOffset == 0.0f
                        && slideOffset == 0.0f && !expandedBySlide) {
                    expandedBySlide = true;
                    binding.expandedLayout.setVisibility(View.VISIBLE);
                    binding.foldedLayout.setVisibility(View.GONE);
                    expanded = true;
                    observeSheetState(Boolean.FALSE);
                }
                lastSlideOffset = slideOffset;
            }
        });
        // Tapping the folded skeleton expands the sheet and swaps in the expanded skeleton. The
        // height is posted once now and again after the next global layout, because
        // applyListHeight reads view heights that are 0 until the skeleton has been laid out.
        binding.foldedSkeleton.setOnClickListener(view -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            expanded = true;

            PostListHeight();

            binding.expandedSkeleton.setVisibility(View.VISIBLE);
            binding.foldedSkeleton.setVisibility(View.GONE);

            binding.expandedSkeleton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    PostListHeight();
                    // The listener removes itself so that the height pass runs only once per tap.
                    binding.expandedSkeleton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        });
        binding.foldedLayout.setOnClickListener(view -> onShowMapClick(view));
        binding.collapseButton.setOnClickListener(view -> onHideMapClick(view));
        // Clears the static detached flag here as well as in onAttach, so callers see the sheet as
        // attached once its dialog exists.
        sheetDetached = Boolean.FALSE;
        // Registers this fragment with the application component before initViewModels below uses
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().register(this);
        Bundle args = getArguments();
        context = getContext();
        if (args != null) {
            // On a new instance expanded is still false, so the folded skeleton is the one
            // normally shown; the expanded branch applies only when the flag was already set.
            boolean skeleton = args.getBoolean("skeleton");
            if (skeleton) {
                if (expanded) {
                    binding.expandedLayout.setVisibility(View.GONE);
                    binding.expandedSkeleton.setVisibility(View.VISIBLE);
                } else {
                    binding.foldedLayout.setVisibility(View.GONE);
                    binding.foldedSkeleton.setVisibility(View.VISIBLE);
                }
            } else {
                if (expanded) {
                    binding.expandedLayout.setVisibility(View.VISIBLE);
                    binding.expandedSkeleton.setVisibility(View.GONE);
                } else {
                    binding.foldedLayout.setVisibility(View.VISIBLE);
                    binding.foldedSkeleton.setVisibility(View.GONE);
                    // Only the folded path schedules the one-shot layout listener that runs a
                    // pending favourite action.
                    observeListLayout();
                }

                // Order matters: readArguments sets the static spots list, initViewModels reads
                // spots.get(0), and setupViews binds every view from that list.
                if (args.containsKey("selectedPoint")) {
                    String jsonSpot = args.getString("selectedPoint");
                    SpotSelection spotSelection = (SpotSelection) JsonHelper.fromJson(jsonSpot, SpotSelection.class);
                    readArguments(spotSelection);
                    initViewModels();
                    setupViews();
                }
            }
        }
        // Consumes the one-shot expanded request after the content is bound, and resets it so that
        // the next sheet opens folded.
        if (Boolean.TRUE.equals(showExpandedPending)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.expandedLayout.setVisibility(View.VISIBLE);
            binding.foldedLayout.setVisibility(View.GONE);
            expanded = true;
            observeSheetState(Boolean.FALSE);
            showExpandedPending = Boolean.FALSE;
        }
        // The skeleton variant sizes the skeleton pager through observeSheetState(TRUE) instead of
        // sizing the real pager.
        if (Boolean.TRUE.equals(showSkeletonPending)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.expandedSkeleton.setVisibility(View.VISIBLE);
            binding.foldedSkeleton.setVisibility(View.GONE);
            expanded = true;
            observeSheetState(Boolean.TRUE);
            showSkeletonPending = Boolean.FALSE;
        }
        // A locked sheet cannot be dragged, so onHideMapClick dismisses it instead of collapsing
        // it.
        if (FeatureFlags.getInstance().isSheetLocked()) {
            bottomSheetBehavior.setDraggable(false);
        }
        // The Activity Result API needs launchers registered before the fragment is started, and
        // onCreateDialog runs during view creation, which is before that.
        navigationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onNavigationResult);
        return dialog;
    }

    /**
     * The folded distance button goes to requestCharging and the expanded one to
     * requestReservation; both end in startNavigation and differ only in the tracking flag. The
     * share button keeps its space but is invisible.
     */
    private void bindClickListeners() {
        binding.distanceFoldedButton.setOnClickListener(this::onChargingClick);
        binding.distanceExpandedButton.setOnClickListener(this::onReservationClick);
        binding.favouriteFoldedButton.setOnClickListener(this::onFavouriteClick);
        binding.favouriteExpandedButton.setOnClickListener(this::onUnfavouriteClick);
        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.shareButton.setVisibility(View.INVISIBLE);
    }

    private void initViewModels() {
        // Both view models are scoped to this fragment, so a later refresh gets the same instances
        // back.
        spotViewModel = new ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel.class);
        rechargeViewModel = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class);
        // LiveData observed with the host activity as owner outlives this fragment. Removing those
        // observers before adding new ones keeps one observer per LiveData when refresh calls this
        // method again.
        removeActivityObservers();
        // Seeds the favourite flag from the first spot; triggerRechargeFlow reads it later to
        // choose between the alias and confirmation dialogs.
        spotViewModel.setFavoriteAdded(spots.get(0).isFavourite());

        // Favourite and detail updates are observed only when the host is one of these three
        // activities; any other host gets no observer for them.
        if (context instanceof MainActivity) {
            spotViewModel.getFavoriteStatus().observe((MainActivity) context, aBoolean -> onFavouriteStateChanged(aBoolean));
        } else if (context instanceof RoutePlannerDetailsActivity) {
            spotViewModel.getFavoriteStatus().observe((RoutePlannerDetailsActivity) context, v -> onFavouriteStateChanged(v));
        } else if (context instanceof RoutePlannerDetailsMapActivity) {
            spotViewModel.getFavoriteStatus().observe((RoutePlannerDetailsMapActivity) context, aBoolean -> onFavouriteStateChanged(aBoolean));
        }
        // Cargamos la imagen del mapa
        if (spots.size() == 1 && spots.get(0).getId() != null) {
            spotViewModel.loadChargerImages(spots.get(0).getId());
            spotViewModel.getPhoto().observe(this, bitmap -> setMapImage(bitmap));
        }
        if (context instanceof MainActivity) {
            spotViewModel.getSpotDetail().observe((MainActivity) context, v -> onSpotLoaded(v));
        } else if (context instanceof RoutePlannerDetailsActivity) {
            spotViewModel.getSpotDetail().observe((RoutePlannerDetailsActivity) context, v -> onSpotLoaded(v));
        } else if (context instanceof RoutePlannerDetailsMapActivity) {
            spotViewModel.getSpotDetail().observe((RoutePlannerDetailsMapActivity) context, v -> onSpotLoaded(v));
        }
        spotViewModel.getSnackBarMessage().observe(this, this::showMessage);
        // The recharge results are observed with the activity as owner, so they can still arrive
        // while this sheet's dialog is hidden, and removeActivityObservers must clear them.
        rechargeViewModel.getValidationLiveData().observe(requireActivity(), this::onRechargeAvailability);
        rechargeViewModel.getReferenceLiveData().observe(requireActivity(), this::showErrorScreen);
        rechargeViewModel.getConfigLiveData().observe(requireActivity(), this::onRechargeConfiguration);
    }

    /**
     * Does nothing when the fragment has no activity. It runs before observers are added and again
     * in onDestroy.
     */
    private void removeActivityObservers() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (spotViewModel != null) {
            spotViewModel.getFavoriteStatus().removeObservers(activity);
            spotViewModel.getSpotDetail().removeObservers(activity);
        }
        if (rechargeViewModel != null) {
            rechargeViewModel.getValidationLiveData().removeObservers(activity);
            rechargeViewModel.getReferenceLiveData().removeObservers(activity);
            rechargeViewModel.getConfigLiveData().removeObservers(activity);
        }
    }

    /**
     * A null bitmap leaves the banner unchanged; hideBanner in setupViews keeps it hidden until an
     * image arrives.
     */
    public final void setMapImage(Bitmap bmp) {
        if (bmp != null) {
            binding.mapImage.setVisibility(View.VISIBLE);
            binding.mapImage.setImageBitmap(bmp);
        }
    }

    /**
     * For a loaded spot that is not yet a favourite it calls addFavorite on the first spot with a
     * null alias; for one that is, it turns both star icons on. In either case it then calls
     * retryFavorite. A null spot is ignored.
     */
    public final void onSpotLoaded(ChargingSpot spot) {
        if (spot != null) {
            spotViewModel.setFavoriteAdded(spot.isFavourite());
            if (!spot.isFavourite()) {
                spotViewModel.addFavorite(spots.get(0), null);
            } else {
                binding.favouriteFoldedButton.setImageResource(R.drawable.icon_navbar_favorite_on);
                binding.favouriteExpandedButton.setImageResource(R.drawable.icon_navbar_favorite_on);
            }
            spotViewModel.retryFavorite();
        }
    }

    public final void hideBanner() {
        binding.mapImage.setVisibility(View.GONE);
    }

    /**
     * The call order carries dependencies: showChargingBadge runs before bindSpotInfo because
     * bindSpotInfo reads the badge's visibility to decide whether the info section shows, and
     * bindSpotInfo runs before the pager is built because the information tab takes accessText and
     * costText.
     */
    private void setupViews() {
        showCollectiveBadge();
        bindCollectiveBanner();
        bindStatus();
        bindTariffArea();
        setupRecyclerView();
        bindFoldedTitle();
        bindDisplayedTitle();
        hideBanner();
        showChargingBadge();
        bindSpotInfo();
        bindDistance();
        bindClickListeners();
        // Only sets pending flags; the layout listener and updateSpotInfo act on them later.
        handlePendingAction();
        bindRating();

        // A single spot's notice is bound once here. With several spots, updateSpotInfo binds the
        // notice of whichever spot the recharge tab selects.
        if (!spotViewModel.hasMultipleSpots(spots)) {
            bindNotification(spots != null && !spots.isEmpty() ? spots.get(0) : null);
        }

        // The zone tab needs navigation not disabled ("0") in the cache and the recharge flow
        // enabled, plus either an interoperable first spot with every spot associated, or a label
        // flag on the first spot. Because && binds tighter than ||, each side carries its own
        // recharge-flow check.
        boolean showIbdTab = false;
        boolean showIbdTabPr = spots != null && spots.get(0) != null
                && spots.get(0).isIndInteroperable() != null
                && spots.get(0).isIndInteroperable();
        boolean labelIbd = !spots.isEmpty() && spots.get(0).isLabelIbd();

        // La pestaña de zona solo se añade si la navegación está habilitada
        if (!CacheDataStore.getInstance(context).getAppEnabledNavigationAndroid().equals("0")) {
            if (showIbdTabPr && spotViewModel.allSpotsAssociated(spots) && AzkargaApplication.getInstance().isRechargeFlowEnabled()
                    || labelIbd && AzkargaApplication.getInstance().isRechargeFlowEnabled()) {
                showIbdTab = true;
            }
        }
        // The pager's item count, not this Tab object, decides which tabs appear: the mediator
        // builds one tab per page, and zoneTabEnabled makes getItemCount return 4.
        if (showIbdTab) {
            zoneTabEnabled = true;
            TabLayout.Tab ibdTab = binding.tabLayout.newTab();
            ibdTab.setText(R.string.spot_tab_zone);
            binding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        }
        // The child fragment manager and this fragment's lifecycle make the tab fragments belong
        // to the sheet, so they are destroyed with it.
        pagerAdapter = new SpotDetailPagerAdapter(getChildFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(pagerAdapter);
        // The label for each position must match the page that
        // SpotDetailPagerAdapter.createFragment builds at that position.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText(R.string.spot_tab_recharge);
                            break;
                        case 1:
                            tab.setText(R.string.spot_tab_information);
                            break;
                        case 2:
                            tab.setText(R.string.spot_tab_comments);
                            break;
                        case 3:
                            tab.setText(R.string.spot_tab_zone);
                            break;
                    }
                }
        ).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelectedByUser = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Every page change goes through selectTab, which can redirect the first change to the tab
        // stored in the arguments.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
                // The snackbar belongs to the recharge tab, so it is removed as soon as another
                // page is shown.
                if (position != 0) {
                    SnackbarHelper.removeSnackbar(binding.bottomBar);
                }
                // Only the recharge and information pages have analytics names; a user tap on the
                // comments or zone page still clears the flag without logging.
                if (tabSelectedByUser) {
                    String linkName = null;

                    if (position == 0) {
                        linkName = "recharge";
                    } else if (position == 1) {
                        linkName = "information";
                    }
                    if (linkName != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "pr_details");
                        bundle.putString("link_copy", linkName);
                        AnalyticsTracker.logEvent(requireContext(), "clic_link", bundle);
                    }
                    tabSelectedByUser = false;
                }
            }
        });

        // The adapter is told that its size changed to 4, and showZoneTab is posted so that the
        // jump to index 3 runs after the pager has taken in the new count.
        if (zoneTabEnabled && isOpenZoneTabPending()) {
            RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
            Objects.requireNonNull(adapter);
            adapter.notifyDataSetChanged();
            binding.viewPager.post(this::showZoneTab);
        }
    }

    /**
     * True unless the cached flag is exactly "0"; a null flag also counts as true.
     */
    private boolean hasCustomerCode() {
        CacheDataStore cacheDataStore = CacheDataStore.getInstance(AzkargaApplication.getAppContext());
        String cpNearby = cacheDataStore.getAppEnabledCpNearByServicesAndroid();
        // startNavigation opens external maps directly only when this returns false and the
        // location flow has not been completed.
        return !Objects.equals(cpNearby, "0");
    }

    /**
     * Returns null when there is no account manager, no account LiveData or no current value, so
     * callers must check before reading the account.
     */
    private NewAccount getCurrentAccount() {
        AccountManager manager = this.accountManager;
        if (manager != null && manager.getNewAccount() != null) {
            return this.accountManager.getNewAccount().getValue();
        }
        return null;
    }

    // ==========================================
    // Acciones de botones / navegación del sheet
    // ==========================================
    public final void onChargingClick(View view) {
        // Tracks the spot details with true and starts navigation; the reservation button does the
        // same with false.
        requestCharging();
    }

    public final void onReservationClick(View view) {
        requestReservation();
    }

    /**
     * The folded star passes TRUE and the expanded star FALSE; toggleFavourite uses this only to
     * choose the analytics screen name.
     */
    public final void onFavouriteClick(View view) {
        toggleFavourite(Boolean.TRUE);
    }

    public final void onUnfavouriteClick(View view) {
        toggleFavourite(Boolean.FALSE);
    }

    public final void onShareClick(View view) {
        shareSpot();
    }

    /**
     * Index 3 exists only while getItemCount returns 4. Passing false jumps without animating
     * through the pages in between.
     */
    public final void showZoneTab() {
        binding.viewPager.setCurrentItem(3, false);
    }

    /**
     * A stored tab_position of 2, or 3 while the zone tab is enabled, overrides the requested page
     * once and is then removed, after which pages follow the user. For example, with 2 stored the
     * first callback for page 0 jumps to 2; the next callback for page 2 finds no stored index and
     * simply stays there.
     */
    @Override
    public void selectTab(int position) {
        Bundle args = getArguments();
        int index = 0;
        if (args != null) {
            index = getArguments().getInt("tab_position", 0);
        }

        // A non-zero index is only possible when args is non-null, so the remove call cannot run
        // on null arguments.
        if (index == 2 || (index == 3 && zoneTabEnabled)) {
            args.remove("tab_position");
            binding.viewPager.setCurrentItem(index);
        } else {
            binding.viewPager.setCurrentItem(position);
        }
    }

    // ==========================================
    // Observables / callbacks de vistas
    // ==========================================
    private void onRechargeAvailability(Boolean result) {
        // Only an explicit TRUE continues to the autocharge check, for the spot and physical
        // socket currently chosen in TabRechargeFragment; FALSE or null stop the flow silently.
        if (Boolean.TRUE.equals(result)) {
            rechargeViewModel.loadSupportsAutocharge(
                    TabRechargeFragment.getSelectedSpotId(),
                    TabRechargeFragment.getSelectedPhysicalSocketRef(),
                    false);
        }
    }

    /**
     * A null message falls back to the generic error string, so the error screen always has text
     * to show.
     */
    public final void showErrorScreen(String errorMessage) {
        String message = errorMessage == null ? getString(R.string.error_generic) : errorMessage;
        Intent errorIntent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
        errorIntent.putExtra("errorMessage", message);
        startActivity(errorIntent);
    }

    /**
     * A configuration opens RechargeActivity with every current TabRechargeFragment selection as
     * extras; a null configuration opens the error screen with the generic message instead.
     */
    public final void onRechargeConfiguration(RechargeConfigurationResponse response) {
        if (response != null) {
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("rechargeConfigurationResponse", response);
            intent.putExtra("chargingSpotSelected", TabRechargeFragment.getSelectedSpot());
            intent.putExtra("physicalSocketIdSelected", TabRechargeFragment.getSelectedPhysicalSocketRef());
            intent.putExtra("logicalSocketIdSelected", TabRechargeFragment.getSelectedLogicalSocketRef());
            intent.putExtra("parkingRestrictionIdSelected", TabRechargeFragment.getParkingRestrictionId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
            intent.putExtra("errorMessage", getString(R.string.error_generic));
            startActivity(intent);
        }
    }

    /**
     * A null state is the handled event: it leaves both icons as they are and is not cleared again.
     */
    public final void onFavouriteStateChanged(Boolean aBoolean) {
        if (Boolean.TRUE.equals(aBoolean)) {
            binding.favouriteFoldedButton.setImageResource(R.drawable.icon_navbar_favorite_on);
            binding.favouriteExpandedButton.setImageResource(R.drawable.icon_navbar_favorite_on);
        } else if (Boolean.FALSE.equals(aBoolean)) {
            binding.favouriteFoldedButton.setImageResource(R.drawable.icon_navbar_favorite_off);
            binding.favouriteExpandedButton.setImageResource(R.drawable.icon_navbar_favorite_off);
        }
        if (aBoolean != null) spotViewModel.clearFavoriteStatus();
    }

    // ==========================================
    // Colectivo My Prinevio
    // ==========================================
    public final void showCollectiveBadge() {
        // The badge shows only for an advantageous spot with an account that has a collective.
        // Icon and percentage are bound only when a percentage exists, and -1 from the converter
        // means there is no icon to set.
        if (hasCollectiveAccount()) {
            NewAccount account = getCurrentAccount();
            if (account != null) {
                boolean hasCollective = account.getMyPrinevioCollective() != null;
                setVisible(binding.collectiveBadge, hasCollective);
                if (hasCollective && account.getMyPrinevioCollective().getPercentage() != null) {
                    int iconRes = BooleanIntConverter.toIconResource(account.getMyPrinevioCollective());
                    if (iconRes != -1) {
                        binding.collectiveIcon.setImageResource(iconRes);
                    }
                    binding.collectivePercentText.setText(formatPercentage(account.getMyPrinevioCollective().getPercentage()));
                }
            }
        } else {
            binding.collectiveBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Banner and card always share one visibility. bindCollective then fills the card and sets
     * collectiveVisible, which revealLayouts uses later.
     */
    public final void bindCollectiveBanner() {
        boolean hasAccess = hasCollectiveAccount();
        boolean hasCollective = false;
        if (hasAccess) {
            NewAccount account = getCurrentAccount();
            if (account != null) {
                if (account.getMyPrinevioCollective() != null) {
                    hasCollective = true;
                }
                setVisible(binding.collectiveBanner, hasCollective);
                setVisible(binding.collectiveCard.container, hasCollective);
                bindCollective(account);
            }
        } else {
            setVisible(binding.collectiveBanner, false);
            setVisible(binding.collectiveCard.container, false);
        }
    }

    /**
     * Nothing is bound without a percentage. The banner becomes clickable only when the view model
     * has a base URI to open.
     */
    public final void bindCollective(NewAccount account) {
        if (account.getMyPrinevioCollective() != null && account.getMyPrinevioCollective().getPercentage() != null) {
            collectiveVisible = true;
            setCollectiveBackground(account);
            binding.collectiveCard.percentText.setText(formatPercentage(account.getMyPrinevioCollective().getPercentage()));
            bindAdheredText(account.getMyPrinevioCollective().getAdhered());
            if (spotViewModel.getBaseUri() != null) {
                binding.collectiveBanner.setOnClickListener(
                        createLinkClickListener(account.getMyPrinevioCollective().getAdhered()));
            }
        }
    }

    /**
     * A resource id of -1 leaves the card's icon background as it was.
     */
    public final void setCollectiveBackground(NewAccount newAccount) {
        int bgResId = BooleanIntConverter.toIconResource(newAccount.getMyPrinevioCollective());
        if (bgResId != -1) {
            binding.collectiveCard.iconBackground.setBackground(ContextCompat.getDrawable(requireContext(), bgResId));
        }
    }

    /**
     * Adhered users get the group wording, others the plain adhered wording.
     */
    public final void bindAdheredText(boolean isGroup) {
        binding.collectiveCard.adheredText.setText(getString(isGroup ? R.string.collective_adhered_group : R.string.collective_adhered));
    }

    /**
     * Inserts the percentage's string form into the localized format, so 15 becomes "15" in the
     * format's placeholder. A null percentage would throw; every caller checks for null first.
     */
    public final String formatPercentage(Integer percentage) {
        return String.format(getString(R.string.collective_discount_percentage), percentage.toString());
    }

    /**
     * Delegates to the view model with the account manager and every spot; showCollectiveBadge and
     * bindCollectiveBanner both gate on it.
     */
    public final boolean hasCollectiveAccount() {
        return spotViewModel.isAdvantageousWithAccount(accountManager, spots);
    }

    /**
     * Opens the view model's base URI and logs a popup click; the last label is read-more when the
     * flag passed in is true and the join label otherwise.
     */
    public final void openRechargeLink(boolean isRecharge, View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, spotViewModel.getBaseUri()));
        if (isRecharge) {
            AnalyticsTracker.trackPopupClick("pr_details", "my_prinevio_recharge", "read_more");
        } else {
            AnalyticsTracker.trackPopupClick("pr_details", "my_prinevio_recharge", "join_my_prinevio");
        }
    }

    public final View.OnClickListener createLinkClickListener(boolean isRecharge) {
        return view -> openRechargeLink(isRecharge, view);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
     */
    public final void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ==========================================
    // Estado del punto
    // ==========================================
    public final void showChargingBadge() {
        // Only ever makes the badge visible; otherwise it keeps the visibility it was inflated
        // with.
        if (spotViewModel.isFirstAdvantageous(spots)) {
            binding.chargingBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the status line from one status code per socket group across all spots. The role "N"
     * gives the unknown label, an associated or pending situation gives the pending label, all
     * groups out of service gives that label, and otherwise it shows available over total: 1
     * available of 3 groups shows "1/3 " followed by the plural string.
     */
    public final void bindStatus() {

        boolean showIbdTabPr = spotViewModel.allSpotsAssociated(spots);
        statusMapper = new ChargingSpotStatusCodeDataMapper();

        // Group codes are mapped through ChargingSpotStatusCodeDataMapper, so only AVAILABLE and
        // OUT_OF_SERVICE affect the counts below.
        List<ChargingSpotStatusCode> socketStatusList = new ArrayList<>();
        for (ChargingSpot chargingSpot : spots) {
            for (ChargingSocketGroup socketGroup : chargingSpot.getChargingSocketGroupList()) {
                socketStatusList.add(statusMapper.map(socketGroup.getLogicStatus().getStatusCode()));
            }
        }

        trackSelectionScreen(showIbdTabPr);

        boolean ibdPR = spots.get(0).getRolPR().equals("N");
        boolean isPendingPR = (spots.get(0).getSituation() == ChargingSpotSituation.ASOCIADO)
                || (spots.get(0).getSituation() == ChargingSpotSituation.PENDIENTE);

        int outOfServiceCount = 0;
        int availableCount = 0;
        for (ChargingSpotStatusCode status : socketStatusList) {
            if (status == ChargingSpotStatusCode.AVAILABLE) {
                availableCount++;
            } else if (status == ChargingSpotStatusCode.OUT_OF_SERVICE) {
                outOfServiceCount++;
            }
        }

        String statusLabel;
        clearStatus();

        if (ibdPR) {
            statusLabel = context.getString(R.string.spot_status_unknown);
        } else if (isPendingPR) {
            statusLabel = context.getString(R.string.spot_status_pending);
        } else if (outOfServiceCount == socketStatusList.size()) {
            statusLabel = context.getString(R.string.spot_status_out_of_service);
        } else {
            // The singular string is used only when there is exactly one group.
            statusLabel = availableCount + "/" + socketStatusList.size() + " " +
                    (socketStatusList.size() == 1 ?
                            context.getString(R.string.charging_spot_status_available) :
                            context.getString(R.string.spot_sockets_available));
        }
        binding.statusText.setText(statusLabel);
    }

    public final void clearStatus() {
    }

    // ==========================================
    // Animaciones y foco
    // ==========================================

    public final void observeListLayout() {
        // One-shot listener on the folded layout. It runs a pending favourite action only after
        // layout, because showAliasFragment passes the folded layout's measured height, which is 0
        // before then.
        binding.foldedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (favouritePending) {
                    favouritePending = false;
                    triggerRechargeFlow();
                }
                binding.foldedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Recomputes the pager height once after the expanded layout next changes, then removes
     * itself.
     */
    public final void observeMapLayout() {
        binding.expandedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postMapHeight();
                binding.expandedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * FALSE sizes the real pager and also consumes MainActivity's pending-spot-open flag, routing
     * the host back to the main screen in map mode or resuming routing otherwise. TRUE sizes the
     * skeleton pager only.
     */
    public final void observeSheetState(Boolean isExpanded) {
        binding.expandedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isExpanded) {
                    postMapHeight();

                    if (MainActivity.isPendingSpotOpen()) {

                        MainActivity.setPendingSpotOpen(false);

                        FragmentActivity activity = getActivity();
                        // The listener can fire after the fragment has left its activity, so
                        // routing happens only while it is still added to a MainActivity.
                        if (activity instanceof MainActivity && isAdded()) {
                            if (MainActivity.isMapMode()) {
                                ((MainActivity) activity).routeToMainScreen();
                            } else {
                                ((MainActivity) activity).onResumeRouting();
                            }
                        }
                    }
                } else {
                    PostListHeight();
                }
                binding.expandedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // ==========================================
    // Pantalla compartir
    // ==========================================
    public void shareSpot() {
        // Logs the share with the first spot's sanitized name, then builds and shares the link;
        // further taps do nothing until onResume clears the flag.
        if (!shareInProgress) {
            shareInProgress = true;
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "pr_details");
            bundle.putString("punto_recarga", AnalyticsTracker.sanitizeName(spots.get(0).getName()));
            AnalyticsTracker.logEvent(context, "compartir_punto_de_recarga", bundle);
            shareSpotLink();
        }
    }

    public final void shareSpotLink() {
        if (spots != null && !spots.isEmpty() && spots.get(0) != null) {
            String baseUrl = Environments.getTotemUrl();
            // The link is the environment's base URL with the first spot's idPr as a query: an
            // idPr of 1234 gives base?idPR=1234.
            String queryUrl = baseUrl + "?idPR=" + spots.get(0).getIdPr();
            Uri shareUri = Uri.parse(queryUrl);
            shareText(spots.get(0).getName(), shareUri);
        }
    }

    /**
     * The text is the share prompt, then "ID.<idPr> - <name>" on its own line, then the link label
     * and URI. The chooser is started from context cast to Activity, so the host must be an
     * activity.
     */
    public final void shareText(String name, Uri uri) {
        String shareText = requireContext().getString(R.string.share_spot_text) + "\nID." + spots.get(0).getIdPr() + " - " + name
                + "\n" + requireContext().getString(R.string.share_spot_link) + " " + uri;
        ShareCompat.IntentBuilder.from((Activity) context)
                .setType("text/plain")
                .setChooserTitle(context.getApplicationContext().getString(R.string.share_spot_title))
                .setText(shareText)
                .startChooser();
    }

    // ==========================================
    // Títulos
    // ==========================================
    public final void bindFoldedTitle() {
        // A missing title or the literal string "null", in any case, shows as empty. Pending or
        // associated spots keep the title view's current visibility; all others force it visible.
        if (spots != null) {
            boolean isPendingPR = (spots.get(0) != null &&
                    (spots.get(0).getSituation() == ChargingSpotSituation.ASOCIADO))
                    || (spots.get(0).getSituation() == ChargingSpotSituation.PENDIENTE);
            binding.titleIcon.setVisibility(View.GONE);
            String foldedTitleIn;
            if (spots.get(0).getFoldedTitle() != null && !"null".equalsIgnoreCase(spots.get(0).getFoldedTitle())) {
                foldedTitleIn = spots.get(0).getFoldedTitle();
            } else {
                foldedTitleIn = "";
            }

            if (isPendingPR) {
                binding.foldedTitle.setText(foldedTitleIn);
            } else {
                binding.foldedTitle.setText("" + foldedTitleIn);
                binding.foldedTitle.setVisibility(View.VISIBLE);
            }

        }
    }

    public final void bindDisplayedTitle() {
        if (spots != null) {
            // With several spots the expanded title is hidden, because there is no single title to
            // show.
            if (spots.size() > 1) {
                binding.displayedTitle.setVisibility(View.GONE);
            } else {
                boolean isPendingPR = (spots.get(0).getSituation() == ChargingSpotSituation.ASOCIADO)
                        || (spots.get(0).getSituation() == ChargingSpotSituation.PENDIENTE);
                binding.titleIcon.setVisibility(View.GONE);
                String foldedTitleIn;
                if (spots.get(0).getDisplayedTitle() != null && !"null".equalsIgnoreCase(spots.get(0).getDisplayedTitle())) {
                    foldedTitleIn = spots.get(0).getDisplayedTitle();
                } else {
                    foldedTitleIn = "";
                }

                if (isPendingPR) {
                    binding.displayedTitle.setText(foldedTitleIn);
                } else {
                    binding.displayedTitle.setText("" + foldedTitleIn);
                    binding.displayedTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void bindDistance() {
        // A distance of exactly 0.0 is treated as unknown and shows the directions label; for
        // example, 2.5 is formatted through the kilometre string.
        if (spots.get(0).getDistance() != 0.0f) {
            binding.distanceFoldedButton.setText(context.getString(R.string.spot_distance_km, Float.valueOf(spots.get(0).getDistance())));
            binding.distanceExpandedButton.setText(context.getString(R.string.spot_distance_km, Float.valueOf(spots.get(0).getDistance())));
        } else {
            binding.distanceFoldedButton.setText(context.getString(R.string.hcharge_directions));
            binding.distanceExpandedButton.setText(context.getString(R.string.hcharge_directions));
        }
    }

    // ==========================================
    // Listado de conectores (cargadores)
    // ==========================================

    public final void setupRecyclerView() {
        // Horizontal list of socket summaries. Tapping an item calls requestMapView, which expands
        // the sheet.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.socketList.setLayoutManager(linearLayoutManager);
        ItemListAdapter adapter = new ItemListAdapter(context, buildSocketItems(), this::requestMapView);
        binding.socketList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Merges every socket of every spot into one item per icon-and-power pair, then orders them
     * with available types first.
     */
    public final List<RatingItem> buildSocketItems() {
        SocketTypeMapper mapper = new SocketTypeMapper();
        ArrayList<RatingItem> items = new ArrayList<>();

        for (ChargingSpot spot : spots) {
            List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();
            List<String> pcsDataArrayList = Arrays.asList(context.getResources().getStringArray(R.array.socket_type_names));
            for (ChargingSocketGroup group : groups) {
                collectSockets(group, pcsDataArrayList, mapper, items);
            }
        }

        // The merge happens while collecting and the sort only afterwards, so the availability
        // flags are final when the items are ordered.
        return sortSocketItems(items);
    }


    public final void collectSockets(ChargingSocketGroup group,
                                     List<String> pcsList,
                                     SocketTypeMapper mapper,
                                     List<RatingItem> accumulator) {
        List<ChargingSocket> sockets = group.getSockets();
        // A group without a socket list adds nothing.
        if (sockets == null) {
            return;
        }

        for (ChargingSocket socket : sockets) {
            RatingItem item = createSocketItem(socket, pcsList, mapper);
            // EV_CONNECTED counts as available alongside AVAILABLE for the purpose of the
            // availability flag.
            boolean available = Objects.equals(socket.getStatus(), ChargingSpotStatusCode.AVAILABLE)
                    || Objects.equals(socket.getStatus(), ChargingSpotStatusCode.EV_CONNECTED);
            mergeSocketItem(item, accumulator, available);
        }
    }

    public final RatingItem createSocketItem(ChargingSocket socket,
                                             List<String> pcsList,
                                             SocketTypeMapper mapper) {
        // The socket type's ordinal indexes socket_type_names and also selects the mapper's icon,
        // so the array needs an entry for every ordinal in use.
        int iconRes = pcsList.contains(pcsList.get(socket.getType().ordinal()))
                ? mapper.getIconRes(socket.getType().ordinal())
                : R.drawable.icon_plug_connector_unknown;

        RatingItem item = new RatingItem();
        item.setIcon(new SocketIcon(iconRes));
        // A missing maximum power becomes 0, so such sockets merge with each other by icon alone.
        double power = socket.getPotMaxima() != null
                ? socket.getPotMaxima().doubleValue()
                : 0d;
        item.setPower(power);
        return item;
    }


    public final void mergeSocketItem(RatingItem item,
                                      List<RatingItem> accumulator,
                                      boolean available) {
        // Items match on icon resource and power. The first match absorbs the socket through
        // increment(), plus markAvailable() when the socket is available; with no match the new
        // item gets the same calls and is appended, so each pair appears once.
        List<RatingItem> matches = accumulator.stream()
                .filter(existing -> isSameSocketType(item, existing))
                .collect(Collectors.toList());

        if (!matches.isEmpty()) {
            matches.get(0).increment();
            if (available) {
                matches.get(0).markAvailable();
            }
        } else {
            item.increment();
            if (available) {
                item.markAvailable();
            }
            accumulator.add(item);
        }
    }

    /**
     * Power is compared with equals on the boxed values, so 22.0 matches 22.0 but not a value that
     * differs in the last digit.
     */
    public static boolean isSameSocketType(RatingItem candidate, RatingItem existing) {
        return candidate.getIcon().getResId() == existing.getIcon().getResId()
                && candidate.getPower().equals(existing.getPower());
    }

    public static boolean hasPositiveCount(RatingItem item) {
        return item.getAvailableCount() > 0;
    }

    public static boolean hasZeroCount(RatingItem item) {
        return item.getAvailableCount() == 0;
    }

    /**
     * Items with a positive available count come first and items with zero after, each part
     * ordered by power from high to low. For example, available 22 and 50 kW plus unavailable 150
     * kW gives 50, 22, 150. Ties keep their collection order because stream sorting is stable
     * here.
     */
    public final List<RatingItem> sortSocketItems(List<RatingItem> items) {
        List<RatingItem> withCount = items.stream()
                .filter(SpotDetailFragment::hasPositiveCount)
                .sorted(Comparator.comparingDouble(RatingItem::getPower).reversed())
                .collect(Collectors.toList());

        List<RatingItem> zeros = items.stream()
                .filter(SpotDetailFragment::hasZeroCount)
                .sorted(Comparator.comparingDouble(RatingItem::getPower).reversed())
                .collect(Collectors.toList());

        List<RatingItem> sorted = new ArrayList<>();
        sorted.addAll(withCount);
        sorted.addAll(zeros);
        return sorted;
    }

    /**
     * Collects the distinct socket icons across all spots in first-seen order, for the information
     * tab's tag list.
     */
    public final List<SocketIcon> collectSocketTypes() {
        List<SocketIcon> icons = new ArrayList<>();
        SocketTypeMapper typeMapper = new SocketTypeMapper();
        List<Integer> iconIds = new ArrayList<>();
        for (ChargingSpot spot : spots) {
            List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();
            String[] namesArray = context.getResources().getStringArray(R.array.socket_type_names);
            List<String> nameList = Arrays.asList(namesArray);
            for (ChargingSocketGroup group : groups) {
                if (group.getSockets() == null) {
                    continue;
                }
                for (ChargingSocket socketObj : group.getSockets()) {
                    int iconId;
                    if (!nameList.contains(namesArray[socketObj.getType().ordinal()])) {
                        iconId = R.drawable.icon_plug_connector_unknown;
                    } else {
                        iconId = typeMapper.getIconRes(socketObj.getType().ordinal());
                    }
                    // Duplicates are checked on the icon id, so two types sharing the unknown icon
                    // produce one tag.
                    if (!iconIds.contains(iconId)) {
                        iconIds.add(iconId);
                    }
                }
            }
        }
        for (Integer id : iconIds) {
            icons.add(new SocketIcon(id));
        }
        return icons;
    }

    // ==========================================
    // Recarga y reserva
    // ==========================================
    public void requestCharging() {
        // The guard stops a double tap from starting navigation twice. Tracking receives true here
        // and false for reservations.
        if (!navigationInProgress) {
            navigationInProgress = true;
            spotViewModel.trackSpotDetails(getContext(), true);
            startNavigation();
        }
    }

    public void requestReservation() {
        if (!navigationInProgress) {
            navigationInProgress = true;
            spotViewModel.trackSpotDetails(getContext(), false);
            startNavigation();
        }
    }

    /**
     * Request code 5000 identifies the reservation screen's result. The physical socket comes from
     * TabRechargeFragment's current selection.
     */
    public final void openReservation() {
        Intent intent = new Intent(getActivity(), ReservationActivity.class);
        intent.putExtra("extraChargingSpotSelected", selectedSpot);
        intent.putExtra("extraSocketGroup", selectedSocketGroup);
        intent.putExtra("physicalSocketIdSelected", TabRechargeFragment.getSelectedPhysicalSocketRef());
        startActivityForResult(intent, 5000);
    }

    public final void showCorporateDialog(String message) {
        CorporateDialogFragment dialogFragment = CorporateDialogFragment.newInstance(message);
        dialogFragment.show(getChildFragmentManager(), CorporateDialogFragment.TAG);
    }

    /**
     * The view model builds the title and message from the recharge-in-progress and connected-hose
     * flags. The dialog has only an accept button.
     */
    public final void showReservationError() {
        Pair<String, String> messagePair = spotViewModel.buildLabelPair(rechargeInProgress, connectedHose);
        ActionDialogView actionDialog = new ActionDialogView(requireContext());
        actionDialog.bindWithActions(
                new DialogData(messagePair.first, messagePair.second, getString(R.string.accept), null, null),
                null,
                null);
        actionDialog.showIn(requireContext(), false);
    }

    /**
     * A missing cache or support phone puts an empty string into the support message.
     */
    public final void showSupportPopup() {
        CacheData cacheData = accountManager.getNewCacheData().getValue();
        String supportPhone = (String) StringDefaults.orDefault(cacheData != null ? cacheData.getSupportPhone() : null, "");
        String message = String.format(getString(R.string.about_me_support_message), supportPhone);
        ActionDialogView actionDialog = new ActionDialogView(requireContext());
        actionDialog.bindWithActions(
                new DialogData(getString(R.string.history_support_title), message, getString(R.string.history_support_call), null, null),
                null,
                null);
        actionDialog.showIn(requireContext(), false);
    }

    /**
     * External maps open directly only when the location flow has not been completed and the
     * customer-code flag is "0"; every other case goes through the location checks. The guard is
     * cleared as soon as this returns, even if a popup is still open.
     */
    public final void startNavigation() {
        if (!isLocationGranted() && !hasCustomerCode()) {
            openMaps();
        } else {
            requestLocationPermission();
        }
        navigationInProgress = false;
    }

    /**
     * Reads the stored location-flow-completed flag rather than asking the system for permission.
     */
    public final boolean isLocationGranted() {
        return GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isLocationFlowDone();
    }

    /**
     * A disabled location provider shows the settings popup. Missing permission shows the system
     * request (code 200) when a rationale is due, otherwise a popup leading to app settings. With
     * both in place it goes on to navigateToSpot.
     */
    public final void requestLocationPermission() {
        if (!LocationProvider.getInstance().isEnabled()) {
            showLocationPopup();
        } else if (!LocationPermissions.isGranted(requireContext())) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationPermissions.request(requireActivity(), 200);
            } else {
                showPermissionPopup();
            }
        } else {
            navigateToSpot();
        }
    }

    /**
     * The positive action opens location settings, and the cancel callback only returns Unit as
     * the Kotlin lambda type requires.
     */
    private void showLocationPopup() {
        ModalDialogModel model = new ModalDialogModel(
                null,
                context.getString(R.string.location_disabled_title),
                context.getString(R.string.location_disabled_message),
                context.getString(R.string.cancel),
                this::openLocationSettings,
                SpotDetailFragment::onCancelLocation,
                null,
                null,
                ModalDialogFragment.ButtonLayoutType.LINK);
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        new ModalDialogFragment(model).show(getActivity().getSupportFragmentManager(), "SpotDetailFragment");
    }

    public final Unit openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking resolveActivity first avoids ActivityNotFoundException on devices that have no
        // location settings screen.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public static Unit onCancelLocation() {
        return Unit.INSTANCE;
    }

    /**
     * Same dialog shape as the location popup, but the positive action opens this app's details
     * page in system settings.
     */
    private void showPermissionPopup() {
        ModalDialogModel model = new ModalDialogModel(
                null,
                context.getString(R.string.spot_location_permission_message),
                context.getString(R.string.location_disabled_message),
                context.getString(R.string.cancel),
                this::openAppSettings,
                SpotDetailFragment::onCancelPermission,
                null,
                null,
                ModalDialogFragment.ButtonLayoutType.LINK);
        new ModalDialogFragment(model).show(getActivity().getSupportFragmentManager(), "SpotDetailFragment");
    }

    public final Unit openAppSettings() {
        openAppSettingsIntent();
        return Unit.INSTANCE;
    }

    public static Unit onCancelPermission() {
        return Unit.INSTANCE;
    }

    public final void openAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the settings screen open this app's
        // own page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Chooses by the favourite flag: a spot that is not yet a favourite gets the alias dialog, and
     * a favourite gets the confirmation dialog.
     */
    public final void triggerRechargeFlow() {
        if (!spotViewModel.isFavoriteAdded()) {
            showAliasFragment();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Passes the folded layout's height to the alias dialog, which is why pending favourite
     * actions wait for the first layout.
     */
    public final void showAliasFragment() {
        AliasFragment dialogFragment = AliasFragment.newInstance(binding.foldedLayout.getHeight());
        dialogFragment.setListener(this);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "AliasFragment");
    }

    /**
     * Saves the first spot as a favourite under the alias the user typed.
     */
    @Override
    public void onAliasConfirmed(String alias) {
        spotViewModel.addFavorite(spots.get(0), alias);
    }

    /**
     * Tracks the action, refreshes the transaction flags from the account, then picks the in-app
     * recharge flow or the MainActivity routing depending on the application's recharge-flow
     * switch.
     */
    public final void continueWithTransaction(boolean isRecharge) {
        spotViewModel.trackSpotAction(getContext(), isRecharge);

        AccountManager manager = this.accountManager;
        if (manager != null
                && manager.getNewTransaction() != null
                && this.accountManager.getNewTransaction().getValue() != null) {

            Transaction transaction = this.accountManager.getNewTransaction().getValue();

            // The flags are copied only when both the recharge and reservation values are present;
            // otherwise the earlier values stay.
            if (transaction.getRechargeInProgress() != null
                    && transaction.getReservationInProgress() != null) {

                connectedHose = transaction.getConnectedHose();
                reservationInProgress = transaction.getReservationInProgress();
                rechargeInProgress = transaction.getRechargeInProgress();
            }
        }

        if (AzkargaApplication.getInstance().isRechargeFlowEnabled()) {
            startRechargeFlow(isRecharge);
        } else {
            startActivityRecharge(isRecharge);
        }
    }

    public final void navigateToSpot() {
        routeWayPoints = new ArrayList<>();
        LatLng destino;
        // The destination is the first spot's position, or null when there is none. One entry is
        // always added, so the list holds exactly one waypoint.
        if (spots != null && !spots.isEmpty() && spots.get(0) != null && spots.get(0).getPosition() != null) {
            destino = new LatLng(
                    Objects.requireNonNull(spots.get(0).getPosition()).latitude,
                    Objects.requireNonNull(spots.get(0).getPosition()).longitude);
        } else {
            destino = null;
        }
        routeWayPoints.add(destino);

        // With credentials, the navigation-selection screen opens and its result triggers
        // openNavigation; without them, the login flow starts instead.
        if (AzkargaApplication.getInstance().getCredentials() != null) {
            navigationLauncher.launch(new Intent(requireActivity(), NavigationSelectionActivity.class));
        } else {
            startLoginFlow();
        }
    }

    /**
     * Dismisses the sheet and sets MainActivity's navigating flag before starting
     * NavigationActivity with the waypoints as a parcelable list.
     */
    private void openNavigation(ArrayList<LatLng> aRoutenNavi) {
        dismiss();
        MainActivity.setNavigating(true);
        Intent intent = new Intent(requireActivity(), NavigationActivity.class);
        intent.putParcelableArrayListExtra("extraNavigationWayPoints", aRoutenNavi);
        startActivity(intent);
    }

    /**
     * The loading, guest and logging-in flags are set even without an activity; the overlay and
     * the login callback need one.
     */
    private void startLoginFlow() {
        MainActivity.setLoading(true);
        MainActivity.setGuestFlow(true);
        AzkargaApplication.getInstance().setLoggingIn(true);
        if (getActivity() != null) {
            MainActivity.setLoading(true);
            MainActivity.setOverlayVisible(getActivity(), true);
            AccountCallbackRegistry.INSTANCE
                    .registerCallback(getActivity(), this::onLoginResult);
        }
    }


    /**
     * Any result code, including a cancel, leads to navigation.
     */
    public final void onNavigationResult(ActivityResult aResult) {
        openNavigation(routeWayPoints);
    }

    /**
     * On failure the error is shown and tracked only when the user did not cancel. isError is read
     * only on failure, so a null error object on success is never dereferenced.
     */
    public final Unit onLoginResult(Boolean isSuccess, OktaCredentialsResult isError) {
        AzkargaApplication.getInstance().handleLoginResult(isSuccess, isError);
        MainActivity.setOverlayVisible(getActivity(), false);

        if (isSuccess) {
            AzkargaApplication.getInstance().setSessionActive(true);
        } else {
            if (!isError.isCancelled()) {
                spotViewModel.showError(AuthEventManager.Companion.getErrorMessage());
                AzkargaApplication.getInstance().trackLoginError(AnalyticsScreen.LOGIN.getValue(),
                        SessionErrorType.ERROR_OKTA.getValue(), isError.getErrorDescription());
            }
        }
        // The outcome is forwarded to MainActivity as request code 5007 with OK or CANCELED, so
        // the host can resume whatever started the login.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onActivityResult(5007, isSuccess ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);

        }
        return Unit.INSTANCE;
    }

    /**
     * A basic user on a spot that requires a full profile triggers a user lookup by identification
     * number; everyone else goes straight to the transaction step as a recharge. updateSpotInfo
     * calls this only after selectedSpot has been set to a non-null spot.
     */
    public void continueCharging() {
        pendingRecharge = true;
        if (accountManager.getNewAccount().getValue() != null && accountManager.getNewAccount().getValue().isBasicUser()
                && selectedSpot.getFullRequired()) {
            spotViewModel.findUser(accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber());
        } else {
            continueWithTransaction(pendingRecharge);
        }
    }

    /**
     * Accept adds the first spot as a favourite; cancel has no action.
     */
    public final void showConfirmDialog() {
        ActionDialogView actionDialog = new ActionDialogView(requireContext());
        actionDialog.bindWithActions(
                new DialogData(
                        getString(R.string.favourite_dialog_title),
                        getString(R.string.favourite_dialog_message),
                        getString(R.string.accept),
                        getString(R.string.cancel), null),
                this::onConfirmFavourite,
                null);
        actionDialog.showIn(requireContext(), false);
    }

    public final Unit onConfirmFavourite() {
        spotViewModel.addFavorite(spots.get(0), null);
        // Returns null where the Kotlin callback type expects Unit.
        return null;
    }

    /**
     * A recharge always ends in loadValidation for the current TabRechargeFragment selection. A
     * reservation is refused while a recharge, connected hose or reservation is active; otherwise
     * corporate mode checks the tariff, supportRequired shows the support popup, a full-profile
     * spot prompts profile completion with mode 200, and any other case opens the reservation
     * screen.
     */
    public final void startRechargeFlow(boolean isRecharge) {
        if (!rechargeInProgress && !connectedHose && !reservationInProgress) {
            if (AzkargaApplication.isCorporateMode()) {
                if (isRecharge) {
                    rechargeViewModel.loadValidation(TabRechargeFragment.getSelectedSpotId(),
                            TabRechargeFragment.getSelectedPhysicalSocketRef());
                } else {
                    checkTariffAndReserve();
                }
            } else if (supportRequired) {
                if (isRecharge) {
                    rechargeViewModel.loadValidation(TabRechargeFragment.getSelectedSpotId(),
                            TabRechargeFragment.getSelectedPhysicalSocketRef());
                } else {
                    showSupportPopup();
                }
            } else if (Boolean.TRUE.equals(selectedSpot.getFullRequired())) {
                if (isRecharge) {
                    rechargeViewModel.loadValidation(TabRechargeFragment.getSelectedSpotId(),
                            TabRechargeFragment.getSelectedPhysicalSocketRef());
                } else {
                    showEditProfilePrompt(200);
                }
            } else if (isRecharge) {
                rechargeViewModel.loadValidation(TabRechargeFragment.getSelectedSpotId(),
                        TabRechargeFragment.getSelectedPhysicalSocketRef());
            } else {
                openReservation();
            }
        } else if (isRecharge) {
            rechargeViewModel.loadValidation(TabRechargeFragment.getSelectedSpotId(),
                    TabRechargeFragment.getSelectedPhysicalSocketRef());
        } else {
            // Reached only for a reservation while a recharge, connected hose or reservation is
            // active.
            showReservationError();
        }
    }

    public final void checkTariffAndReserve() {
        // Role id 3 blocks reservations with its own message before the tariff status is
        // considered.
        if (isCuprRole()) {
            showCorporateDialog(requireContext().getString(R.string.corporate_role_not_allowed));
        } else if (TabRechargeFragment.getSelectedSpot().getTariffStatus() != null) {
            // A null tariff status shows nothing and opens nothing. Statuses not listed below open
            // the reservation screen.
            switch (TabRechargeFragment.getSelectedSpot().getTariffStatus()) {
                case LIMITE_ALCANZADO:
                    showCorporateDialog(requireContext().getString(R.string.corporate_limit_reached));
                    break;
                case IVA_NO_APLICA:
                case NO_APLICA_VENTAJOSOS:
                    showCorporateDialog(requireContext().getString(R.string.corporate_rate_not_applicable));
                    break;
                default:
                    openReservation();
                    break;
            }
        }
    }

    /**
     * The single action opens the profile editor in fiscal-data mode with the given workflow mode.
     */
    public final void showEditProfilePrompt(int workflowMode) {
        ActionDialogView actionDialog = new ActionDialogView(requireContext());
        actionDialog.bindWithActions(
                new DialogData(
                        getString(R.string.complete_profile_title),
                        getString(R.string.complete_profile_message),
                        getString(R.string.complete_profile_action),
                        null,
                        null),
                () -> openEditProfile(workflowMode),
                null);
        actionDialog.showIn(requireContext(), false);
    }

    public final Unit openEditProfile(int workflowMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("MODE_DATOS_FISCALES", true);
        bundle.putBoolean("FROM_PR", true);
        bundle.putInt("workflowMode", workflowMode);
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtras(bundle);
        // Request code 1 identifies the profile editor's result; the method returns null as the
        // Unit value.
        startActivityForResult(intent, 1);
        return null;
    }

    public final boolean isCuprRole() {
        return TabRechargeFragment.getSelectedSpot().getCuprRoleId() == 3L;
    }

    public final void startActivityRecharge(boolean isRecharge) {
        // A null interoperability flag counts as false.
        boolean isOperable = Boolean.TRUE.equals(selectedSpot.getIndInteroperable());

        // The cast throws ClassCastException for any host other than MainActivity; a detached
        // fragment skips routing.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (isRecharge) {
                mainActivity.routeToRecharge(TabRechargeFragment.getSelectedSpotId(), TabRechargeFragment.getSelectedLogicalSocketRef(),
                        TabRechargeFragment.getSelectedPhysicalSocketRef(),
                        isOperable, "actionCharging");
                mainActivity.enterGuestMode();

            } else {

                mainActivity.routeToRecharge(TabRechargeFragment.getSelectedSpotId(), TabRechargeFragment.getSelectedLogicalSocketRef(),
                        TabRechargeFragment.getSelectedPhysicalSocketRef(),
                        isOperable, "actionReserve");

                mainActivity.enterMapMode();
            }
        }
        // The sheet is removed after either route, and also when there was no activity to route
        // through.
        removeFragment();
    }

    public final void handlePendingAction() {
        // With both ids present only "actionCharging" schedules a charge; without them only
        // "actionFavourite" schedules the favourite flow. A null fromScreen schedules nothing.
        if (prId != null && chargingSocketId != null) {
            if ("actionCharging".equalsIgnoreCase(fromScreen)) {
                chargingPending = true;
            }
        } else if ("actionFavourite".equalsIgnoreCase(fromScreen)) {
            favouritePending = true;
        }
    }

    /**
     * Logs with a screen name that depends on which star was tapped.
     */
    public void toggleFavourite(Boolean saveRecent) {
        Bundle bundle = new Bundle();
        if (Boolean.TRUE.equals(saveRecent)) {
            bundle.putString("screen_name", "pr_details_folded");
        } else {
            bundle.putString("screen_name", "pr_details");
        }
        bundle.putString("punto_recarga", AnalyticsTracker.sanitizeName(spots.get(0).getName()));
        AnalyticsTracker.logEvent(context, "punto_recarga_favorito", bundle);
        // With the in-app recharge flow the favourite dialogs run here; otherwise MainActivity
        // reopens the spot through its favourite action and starts login.
        if (AzkargaApplication.getInstance().isRechargeFlowEnabled()) {
            triggerRechargeFlow();
        } else {
            // getId() is unboxed here, so the first spot must have an id on this path.
            long idPR = spots.get(0).getId();
            boolean isOperable = Boolean.TRUE.equals(spots.get(0).isIndInteroperable());
            PlanCodeValidator.setFavouriteFlag(true);
            MainActivity.setLoading(true);
            MainActivity.setActionPending(true);
            // The fragment is removed before the host is called. The host is still reached through
            // getActivity(), which stays valid because removal is committed asynchronously.
            removeFragment();
            ((MainActivity) getActivity()).openSpotFromFavourite(idPR, isOperable, "actionFavourite");
            ((MainActivity) getActivity()).startLogin();
        }
    }

    /**
     * The sections are restored only when hideSheetContent hid them, and each gets the visibility
     * remembered at bind time. bindRating runs again because hiding also hid the expanded rating.
     */
    public final void revealLayouts() {
        observeSheetState(Boolean.FALSE);

        if (binding.infoSection.getVisibility() == View.GONE) {
            contentCollapsed = false;
            // Layout transitions on each container animate the sections sliding back in.
            binding.infoSection.setLayoutTransition(new LayoutTransition());
            binding.notificationBox.setLayoutTransition(new LayoutTransition());
            binding.collectiveBanner.setLayoutTransition(new LayoutTransition());
            binding.viewPager.setLayoutTransition(new LayoutTransition());
            binding.detailsLayout.setLayoutTransition(new LayoutTransition());
            binding.headerLayout.setLayoutTransition(new LayoutTransition());

            bindRating();

            binding.infoSection.setVisibility(infoSectionVisible ? View.VISIBLE : View.GONE);
            binding.notificationBox.setVisibility(notificationVisible ? View.VISIBLE : View.GONE);
            binding.collectiveBanner.setVisibility(collectiveVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void hideSheetContent() {
        observeMapLayout();
        // Acts only when the info section is showing, so hiding twice does not overwrite
        // contentCollapsed or the animations.
        if (binding.infoSection.getVisibility() == View.VISIBLE) {
            contentCollapsed = true;
            binding.infoSection.setLayoutTransition(new LayoutTransition());
            binding.notificationBox.setLayoutTransition(new LayoutTransition());
            binding.collectiveBanner.setLayoutTransition(new LayoutTransition());
            binding.viewPager.setLayoutTransition(new LayoutTransition());
            binding.detailsLayout.setLayoutTransition(new LayoutTransition());
            binding.headerLayout.setLayoutTransition(new LayoutTransition());
            binding.ratingExpanded.setVisibility(View.GONE);
            binding.infoSection.setVisibility(View.GONE);
            binding.notificationBox.setVisibility(View.GONE);
            binding.collectiveBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The recharge tab reset its selection (position and logical socket); the physical socket stays,
     * as the charging status screen asks for the status of the charge started on it.
     */
    @Override
    public void reset() {
    }

    /**
     * A true value reveals the hidden sections and a false value collapses them to give the pager
     * more room.
     */
    @Override
    public void onEnabledChanged(boolean isOpen) {
        if (isOpen) {
            revealLayouts();
        } else {
            hideSheetContent();
        }
    }

    // ==========================================
    // Página 1 (recarga / reserva)
    // ==========================================
    public final void bindRating() {
        // The rating views show when the average is non-zero or the count is non-zero. For
        // example, an average of 0 with 5 ratings still shows the count; null or 0 for both hides
        // them.
        if (spots != null && spots.get(0) != null && spots.get(0).getRating() != null) {
            if (spots.get(0).getRating().getPrRating() != null && spots.get(0).getRating().getPrRating() != 0) {
                binding.ratingFolded.setVisibility(View.VISIBLE);
                binding.ratingFolded.setRating(spots.get(0).getRating().getPrRating());
                binding.ratingFolded.setAverageRatingText(spots.get(0).getRating().getPrRating());
                binding.ratingExpanded.setVisibility(View.VISIBLE);
                binding.ratingExpanded.setRating(spots.get(0).getRating().getPrRating());
                binding.ratingExpanded.setAverageRatingText(spots.get(0).getRating().getPrRating());
            } else {
                binding.ratingFolded.setVisibility(View.GONE);
                binding.ratingExpanded.setVisibility(View.GONE);
            }

            // This block can only turn the views on, so a count shown here survives an average of
            // 0 hiding them just above.
            if (spots.get(0).getRating().getNumberOfRatings() != null && spots.get(0).getRating().getNumberOfRatings() != 0) {
                binding.ratingFolded.setVisibility(View.VISIBLE);
                binding.ratingFolded.setNumberOfRatingsText(spots.get(0).getRating().getNumberOfRatings());
                binding.ratingExpanded.setVisibility(View.VISIBLE);
                binding.ratingExpanded.setNumberOfRatingsText(spots.get(0).getRating().getNumberOfRatings());
            }
        } else {
            binding.ratingFolded.setVisibility(View.GONE);
            binding.ratingExpanded.setVisibility(View.GONE);
        }
    }

    public final void bindNotification(ChargingSpot selectedSpot) {
        // Codes below 2, a null code or a null spot hide the box and leave notificationVisible
        // unchanged.
        if (selectedSpot == null || selectedSpot.getCodNotification() == null || selectedSpot.getCodNotification() < 2) {
            binding.notificationBox.setVisibility(View.GONE);
            return;
        }
        binding.notificationBox.setVisibility(View.VISIBLE);
        notificationVisible = true;
        // Code 7 carries its own text, so an empty or null text hides the box again.
        if (selectedSpot.getCodNotification() == 7 && (selectedSpot.getTxtNotification() == null || selectedSpot.getTxtNotification().isEmpty())) {
            binding.notificationBox.setVisibility(View.GONE);
            notificationVisible = false;
        }
        switch (selectedSpot.getCodNotification()) {
            case 2:
                binding.notificationText.setText(requireContext().getString(R.string.spot_notice_maintenance));
                break;
            case 3:
                binding.notificationText.setText(requireContext().getString(R.string.spot_notice_restricted));
                break;
            case 4:
                binding.notificationText.setText(requireContext().getString(R.string.spot_notice_connectors));
                break;
            case 5:
                binding.notificationText.setText(requireContext().getString(R.string.spot_notice_works));
                break;
            case 6:
                binding.notificationText.setText(requireContext().getString(R.string.spot_notice_limited));
                break;
            case 7:
                binding.notificationText.setText(selectedSpot.getTxtNotification());
                break;
            // Codes above 7 leave the box visible with whatever text it already had.
            default:
                break;
        }
    }

    // ==========================================
    // Vista de mapa
    // ==========================================
    public void requestMapView() {
        // Expands the sheet from code, for example from a socket or feature tap, and clears
        // showExpandedPending so that a later sheet does not reopen expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.expandedLayout.setVisibility(View.VISIBLE);
        binding.foldedLayout.setVisibility(View.GONE);
        expanded = true;
        observeSheetState(Boolean.FALSE);
        showExpandedPending = Boolean.FALSE;
    }

    public final void onFeatureClick(View view) {
        requestMapView();
    }

    /**
     * Swaps to the expanded layout and sizes the pager without changing the behaviour's state.
     */
    public final void onShowMapClick(View view) {
        binding.expandedLayout.setVisibility(View.VISIBLE);
        binding.foldedLayout.setVisibility(View.GONE);
        expanded = true;
        observeSheetState(Boolean.FALSE);
    }

    /**
     * Collapsing hides the keyboard and removes the snackbar. A locked sheet cannot be dragged
     * back open, so it is dismissed instead of collapsed.
     */
    public final void onHideMapClick(View view) {
        KeyboardUtils.hideKeyboard(binding.getRoot());
        binding.foldedLayout.setVisibility(View.VISIBLE);
        binding.expandedLayout.setVisibility(View.GONE);
        expandedBySlide = false;
        expanded = false;
        SnackbarHelper.removeSnackbar(binding.bottomBar);
        if (FeatureFlags.getInstance().isSheetLocked()) {
            dismiss();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // ==========================================
    // Navegación externa (Maps / rutas)
    // ==========================================
    public final void openMaps() {
        // Builds a geo URI that searches for the coordinates: latitude 40.4 and longitude -3.7
        // give geo:0,0?q=40.4,-3.7. Without a position the intent carries no data.
        Uri gmmIntentUri = null;
        if (spots != null && !spots.isEmpty() && spots.get(0) != null && spots.get(0).getPosition() != null) {
            gmmIntentUri = Uri.parse("geo:0,0?q=" + spots.get(0).getPosition().latitude + ","
                    + spots.get(0).getPosition().longitude);
        }
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // A chooser lets the user pick which installed map app handles the location.
        Intent chooser = Intent.createChooser(mapIntent, context.getResources().getString(R.string.hcharge_open_map_with));
        context.startActivity(chooser);
    }


    // ==========================================
    // Carga / selección de alias
    // ==========================================
    @Override
    public void updateSpotInfo(ChargingSpot spot) {
        // Called by the recharge tab with the spot the user picked. It stores the spot, rebinds
        // the collective banner unless the content is collapsed, and for several spots rebinds the
        // notice.
        selectedSpot = spot;
        if (spot != null && !contentCollapsed) {
            bindCollectiveBanner();
        }
        if (spotViewModel.hasMultipleSpots(spots)) {
            bindNotification(spot != null ? selectedSpot : null);
        }
        // A pending charge runs once, on the first non-null spot, because continueCharging needs
        // selectedSpot.
        if (chargingPending && spot != null) {
            chargingPending = false;
            continueCharging();
        }

        // Sizes the pager and consumes MainActivity's pending-spot-open flag after the next
        // layout, the same way observeSheetState(FALSE) does.
        binding.expandedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                postMapHeight();
                if (MainActivity.isPendingSpotOpen()) {
                    MainActivity.setPendingSpotOpen(false);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity && isAdded()) {
                        if (MainActivity.isMapMode()) {
                            ((MainActivity) activity).routeToMainScreen();
                        } else {
                            ((MainActivity) activity).onResumeRouting();
                        }
                    }
                }
                binding.expandedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void readArguments(SpotSelection spotSelection) {
        Bundle args = getArguments();
        if (args != null) {
            // A null selection keeps the previous static spot list.
            if (spotSelection != null) {
                spots = spotSelection.getSpots();
            }
            // getLong returns 0 for a missing key, so 0 and a missing key both become null; an
            // idPR of 0 cannot be told apart from having none.
            prId = (args.getLong("idPR") != 0) ? args.getLong("idPR") : null;
            chargingSocketId = (args.getLong("ChargingSocketId") != 0) ? args.getLong("ChargingSocketId") : null;
            physicalSocketId = (args.getLong("physicalSocketIdSelected") != 0) ? args.getLong("physicalSocketIdSelected") : null;
            fromScreen = args.getString("fromScreen");
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, @Nullable String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // Allowing state loss lets the sheet be added even after the host has saved its state; if
        // the host is later restored, this transaction may be dropped.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCloseRequested() {
        removeFragment();
    }

    /**
     * Uses plain commit, so it must run before the host saves its state.
     */
    private void removeFragment() {
        getParentFragmentManager().beginTransaction()
                .remove(this)
                .commit();
    }

    /**
     * Both message methods show the snackbar anchored to the bottom bar. This one is the observer
     * registered in initViewModels.
     */
    public void showMessage(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.bottomBar);
    }

    public void showSnackBarMessage(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.bottomBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Activity-scoped observers would otherwise stay attached to the host after this fragment
        // is gone.
        removeActivityObservers();
        FragmentActivity activity = getActivity();
        if (activity instanceof RoutePlannerDetailsActivity) {
            ((RoutePlannerDetailsActivity) activity).setRequestInProgress(false);
        }
        // Resets the shared socket selection and the zone request so that the next sheet starts
        // clean.
        TabRechargeFragment.setSelectedLogicalSocketId(-1L);
        TabRechargeFragment.setSelectedPhysicalSocketId(-1L);
        setOpenZoneTabPending(false);
    }

    @Override
    public void onDetach() {
        // Notifies the host and the map before detaching. The listener was set in onAttach, so it
        // is non-null here.
        bottomSheetListener.onBottomSheetClosed();
        setSheetDetached(Boolean.TRUE);
        MapFragment.onSpotDetailClosed();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the navigation and share buttons after returning from another screen.
        navigationInProgress = false;
        shareInProgress = false;
        // The host's session-pending flag is cleared whenever this sheet resumes.
        if (MainActivity.isSessionPending()) {
            MainActivity.setSessionPending(false);
        }
    }

    public final void trackSelectionScreen(boolean isStation) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "selection_connector");

        // The status is added only when the first spot has one. The collective popup content is
        // added only when the spots are associated and the account has a collective: adhered
        // accounts get the balance label, others the join label.
        if (spots.get(0) != null && spots.get(0).getStatus() != null) {
            bundle.putString("estado_pr", AnalyticsTracker.sanitizeName(spots.get(0).getStatus().toString()));
        }

        if (isStation) {
            if (accountManager != null && accountManager.getNewAccount() != null) {
                NewAccount newAccount = accountManager.getNewAccount().getValue();

                if (newAccount != null && newAccount.getMyPrinevioCollective() != null) {
                    boolean adhered = newAccount.getMyPrinevioCollective().getAdhered();
                    if (adhered) {
                        bundle.putString("popup_contenido", "get_the_balance");
                    } else {
                        bundle.putString("popup_contenido", "join_my_prinevio");
                    }
                }
            }
        }
        AnalyticsTracker.logEvent(context, "screen_view", bundle);
    }

    // ==========================================
    // Layout / altura / layout dinámico
    // ==========================================
    public final void postMapHeight() {
        // Skips the work when the dialog, its window or the context is gone; posting defers the
        // measurement until after the current layout pass.
        if (getDialog() == null || getDialog().getWindow() == null || getContext() == null) return;
        binding.getRoot().post(this::applyMapHeight);
    }

    /**
     * Same guard and deferral as postMapHeight, but it sizes the skeleton views.
     */
    public final void PostListHeight() {
        if (getDialog() == null || getDialog().getWindow() == null || getContext() == null) return;

        binding.getRoot().post(this::applyListHeight);
    }

    /**
     * Returns the screen height minus the top and bottom system bars, clamped at 0. For example,
     * 2400 px with bars of 100 and 48 gives 2252. It returns 0 without a context.
     */
    public final int computeAvailableHeight() {
        int screenH, insetsTopH, insetsBottomH;
        if (getContext() == null) return 0;
        WindowManager wm = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
        // From API 30 the window metrics give the bounds and insets directly; older versions
        // combine display metrics with the root window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics wmetrics = wm.getCurrentWindowMetrics();
            Rect bounds = wmetrics.getBounds();
            Insets ins = wmetrics.getWindowInsets().getInsets(
                    WindowInsets.Type.systemBars());
            screenH = bounds.height();
            insetsTopH = ins.top;
            insetsBottomH = ins.bottom;
        } else {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics includes the system bars; if it throws, getMetrics is used instead.
            try {
                display.getRealMetrics(dm);
            } catch (Throwable t) {
                display.getMetrics(dm);
            }
            screenH = dm.heightPixels;

            WindowInsets wi = null;
            // Insets come from the dialog's decor view first, then from the binding root. Without
            // either, both bars count as 0.
            if (getDialog() != null && getDialog().getWindow() != null
                    && getDialog().getWindow().getDecorView() != null) {
                wi = getDialog().getWindow().getDecorView().getRootWindowInsets();
            }
            if (wi == null) {
                wi = binding.getRoot().getRootWindowInsets();
            }

            insetsTopH = wi != null ? wi.getSystemWindowInsetTop() : 0;
            insetsBottomH = wi != null ? wi.getSystemWindowInsetBottom() : 0;
        }
        return Math.max(0, screenH - insetsTopH - insetsBottomH);
    }

    /**
     * Sets the group's height to the target minus header and footer, never below 0: 2252 minus 300
     * minus 200 gives 1752.
     */
    public final void setGroupHeight(ViewGroup group, int targetH, int headerH, int footerH) {
        ViewGroup.LayoutParams params = group.getLayoutParams();
        int content = Math.max(0, targetH - (headerH + footerH));
        params.height = content;
        group.setLayoutParams(params);
        group.requestLayout();
    }

    public final void applyMapHeight() {
        int total = computeAvailableHeight();
        int header = binding.expandedHeader.getHeight();
        int infoBar = binding.expandedFooter.getHeight();
        // The expanded layout's minimum height is the full available height, and the pager fills
        // what its header and footer leave.
        binding.expandedLayout.setMinimumHeight(total);
        setGroupHeight(binding.viewPager, total, header, infoBar);
    }

    public final void applyListHeight() {
        int total = computeAvailableHeight();
        int footer = binding.foldedSkeleton.getHeight();
        // The skeleton's minimum height is the footer plus max(0, total − footer), which equals
        // the total whenever the footer fits: 2252 with a 400 px footer gives 1852 of content and
        // a minimum of 2252.
        int content = Math.max(0, total - footer);
        binding.expandedSkeleton.setMinimumHeight(footer + content);
        int header = binding.skeletonHeader.getHeight();
        int rows = binding.skeletonFooter.getHeight();
        setGroupHeight(binding.skeletonPager, total, header, rows);
    }

    /**
     * Hides every schedule view together, including the container that bindSpotInfo checks when
     * deciding on the info section.
     */
    public final void hideScheduleViews() {
        binding.scheduleFoldedText.setVisibility(View.GONE);
        binding.scheduleFoldedIcon.setVisibility(View.GONE);
        binding.scheduleExpandedText.setVisibility(View.GONE);
        binding.scheduleExpandedIcon.setVisibility(View.GONE);
        binding.scheduleLayout.setVisibility(View.GONE);
    }

    // ==========================================
    // Características del punto
    // ==========================================
    public final void bindTariffArea() {
        // An interoperability value of null counts as false. getRolPR() is compared directly, so
        // the first spot must have a role.
        boolean isInteroperable = spots != null && spots.get(0) != null && spots.get(0).isIndInteroperable() != null
                && spots.get(0).isIndInteroperable();
        boolean isIbdPR = spots != null && spots.get(0) != null && spots.get(0).getRolPR().equals("N");
        boolean isPendingPR = (spots != null && spots.get(0) != null
                && spots.get(0).getSituation() == ChargingSpotSituation.ASOCIADO)
                || (spots != null && spots.get(0) != null
                && spots.get(0).getSituation() == ChargingSpotSituation.PENDIENTE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.featureList.setLayoutManager(layoutManager);
        // The feature labels are built once per bind. Tapping any label expands the sheet through
        // onFeatureClick.
        LabelAdapter adapter = new LabelAdapter(context, buildInfoItems(isInteroperable, isIbdPR));
        binding.featureList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(view -> onFeatureClick(view));
        // Pending and associated spots show no feature labels at all.
        binding.featureList.setVisibility(isPendingPR ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the feature labels in order: promotions or the free-rate label, then occupancy, the
     * first spot's label flag, advantageous, and finally the reservation item. The first socket of
     * the first group of the first spot must exist, because its rate is read first.
     */
    public final List<FilterItem> buildInfoItems(boolean isStation, boolean isPr) {
        List<FilterItem> infoItems = new ArrayList<>();

        Rate rateInfo = spots.get(0).getChargingSocketGroupList().get(0).getSockets().get(0).getRate();
        // The discount check runs on the list just created, which is still empty at this point, so
        // the free-rate label depends on every socket having a rate.
        boolean shouldShowPrice = !spotViewModel.hasDiscountItem(infoItems) && spotViewModel.allSocketsHaveRate(spots);
        // Promotions are added only when the recharge flow is on and the free label is not shown,
        // so the two never appear together.
        if (AzkargaApplication.getInstance().isRechargeFlowEnabled() && !shouldShowPrice) {
            infoItems = spotViewModel.addPromotionItems(infoItems, isPr, rateInfo);
        }
        if (shouldShowPrice) {
            infoItems.add(new FilterItem(AzkargaApplication.getAppContext().getString(R.string.spot_rate_free), "",
                    FilterItem.FeatureType.ZERO_RATE_FREE, false));
        }

        Occupancy occupancy = spotViewModel.findOccupancy(spots);
        if (!spots.isEmpty() && occupancy != null) {
            infoItems = spotViewModel.addOccupancyItem(infoItems, occupancy);
        }

        boolean isAdvantageous = !spots.isEmpty() && spots.get(0).isAdvantageous();
        boolean isReserved = !spots.isEmpty() && Boolean.TRUE.equals(spots.get(0).isIndReservaCUPR());

        if (!spots.isEmpty() && spots.get(0).isLabelIbd()) {
            infoItems.add(new FilterItem("Prinevio", null, FilterItem.FeatureType.PRINEVIO_SPOT, true));
        }

        if (isAdvantageous) {
            String textAdvantageous = AzkargaApplication.getAppContext().getString(R.string.spot_label_advantageous);
            FilterItem filterItemAdvantageous = new FilterItem(textAdvantageous, "", FilterItem.FeatureType.ADVANTAGEOUS, false);
            infoItems.add(filterItemAdvantageous);
        }
        // The reservation item is appended by the view model only for spots with the reservation
        // flag; the flag passed in repeats that same check.
        return isReserved
                ? spotViewModel.addReservationItem(infoItems,
                !spots.isEmpty() && Boolean.TRUE.equals(spots.get(0).isIndReservaCUPR()), isPr)
                : infoItems;
    }

    /**
     * Binds access, schedule and favourite views for the first spot, then hides the info section
     * when none of schedule, access or charging badge is visible.
     */
    public final void bindSpotInfo() {
        ChargingSpot spot = spots.get(0);
        String desAccesoPS = spot.getDesAccesoPS();
        String infoText = "";
        // Access counts as present when either the access description or the cost description is
        // non-null and is neither "" nor a single space.
        if (desAccesoPS != null && !"".equals(spot.getDesAccesoPS()) && !" ".equals(spot.getDesAccesoPS())
                || spot.getCodeAccessCostDesc() != null && !"".equals(spot.getCodeAccessCostDesc())
                && !" ".equals(spot.getCodeAccessCostDesc())) {
            accessText = spotViewModel.getAccessText(context, spot);
            costText = spotViewModel.getAccessCostText(context, spot);
            if (accessText != null && !accessText.isEmpty()) {
                infoText = "" + accessText;
            }
            // The texts are joined with " | " only when both exist: access "Public" with cost
            // "Free" gives "Public | Free", and either one alone is shown by itself.
            if (!infoText.isEmpty()) {
                if (costText != null && !costText.isEmpty()) {
                    infoText = infoText + " | ";
                    infoText += costText;
                }
            } else {
                if (costText != null && !costText.isEmpty()) {
                    infoText += costText;
                }
            }
            binding.accessFoldedText.setText(infoText);
            binding.accessExpandedText.setText(infoText);
            // Only "ACCESS_RESTRINGIDO" gets the restricted background; every other code gets the
            // public one.
            if (spot.getCodeAcceso().equals("ACCESO_RESTRINGIDO")) {
                binding.accessFoldedBackground.setBackground(context.getDrawable(R.drawable.bg_access_restricted));
                binding.accessExpandedBackground.setBackground(context.getDrawable(R.drawable.bg_access_restricted));
            } else {
                binding.accessFoldedBackground.setBackground(context.getDrawable(R.drawable.bg_access_public));
                binding.accessExpandedBackground.setBackground(context.getDrawable(R.drawable.bg_access_public));
            }
        } else {
            binding.accessFoldedLayout.setVisibility(View.GONE);
            binding.accessExpandedLayout.setVisibility(View.GONE);
        }
        // Schedule text is chosen in order: "24/7" and the business-hours marker map to fixed
        // strings; with no schedule list the raw text is shown unless it contains "Personalizado",
        // which hides the schedule; a list is formatted by ScheduleFormatter.
        if (spot.getDesHorario() == null || spot.getDesHorario().isEmpty()) {
            hideScheduleViews();
        } else {
            if (spot.getDesHorario().contains("24/7")) {
                binding.scheduleFoldedText.setText(context.getString(R.string.schedule_24h));
                binding.scheduleExpandedText.setText(context.getString(R.string.schedule_24h));
            } else if (spot.getDesHorario().contains("SUJETO_HORARIO_COMERCIAL")) {
                binding.scheduleFoldedText.setText(context.getString(R.string.schedule_business_hours));
                binding.scheduleExpandedText.setText(context.getString(R.string.schedule_business_hours));
            } else if (spot.getLstHorarios() == null || spot.getLstHorarios().isEmpty()) {
                if (!spot.getDesHorario().contains("Personalizado")) {
                    binding.scheduleFoldedText.setText(spot.getDesHorario());
                    binding.scheduleExpandedText.setText(spot.getDesHorario());
                } else {
                    hideScheduleViews();
                }
            } else {
                Spanned fullHours = ScheduleFormatter.format(context, spot.getLstHorarios(), false);
                binding.scheduleFoldedText.setText(fullHours);
                binding.scheduleExpandedText.setText(fullHours);
            }
        }
        // Associated or pending spots lose their access, actions, schedule and favourite controls.
        // The spot object itself is marked as not a favourite before the icons are chosen below.
        if (spotViewModel.isAssociatedOrPending(spot)) {
            binding.accessFoldedLayout.setVisibility(View.GONE);
            binding.accessExpandedLayout.setVisibility(View.GONE);
            binding.actionsLayout.setVisibility(View.INVISIBLE);
            binding.scheduleLayout.setVisibility(View.GONE);
            spot.setFavourite(false);
            binding.favouriteFoldedButton.setClickable(false);
            binding.favouriteExpandedButton.setClickable(false);
            binding.favouriteFoldedButton.setVisibility(View.GONE);
            binding.favouriteExpandedButton.setVisibility(View.GONE);

        }
        // Runs after the associated check, so for such spots the hidden icons are set to the off
        // state.
        int favoriteResource = spot.isFavourite() ? R.drawable.icon_navbar_favorite_on : R.drawable.icon_navbar_favorite_off;
        binding.favouriteFoldedButton.setImageResource(favoriteResource);
        binding.favouriteExpandedButton.setImageResource(favoriteResource);

        // Checking chargingBadge here is why showChargingBadge has to run first in setupViews.
        if (binding.scheduleLayout.getVisibility() != View.VISIBLE && binding.accessExpandedLayout.getVisibility() != View.VISIBLE
                && binding.chargingBadge.getVisibility() != View.VISIBLE) {
            binding.infoSection.setVisibility(View.GONE);
            infoSectionVisible = false;
        } else {
            binding.infoSection.setVisibility(View.VISIBLE);
            infoSectionVisible = true;
        }
    }

    /**
     * Fills a sheet that was created as a skeleton: whichever skeleton is showing is replaced by
     * the matching real layout, and then the same read, view-model and bind sequence as in
     * onCreateDialog runs.
     */
    public void refresh(SpotSelection spotSelection) {
        setSheetDetached(Boolean.FALSE);
        if (binding.expandedSkeleton.getVisibility() == View.VISIBLE) {
            postMapHeight();
            binding.expandedLayout.setVisibility(View.VISIBLE);
            binding.expandedSkeleton.setVisibility(View.GONE);
            observeSheetState(Boolean.FALSE);
        } else {
            binding.foldedLayout.setVisibility(View.VISIBLE);
            binding.foldedSkeleton.setVisibility(View.GONE);
        }

        // Context is captured again because refresh can run on an instance whose stored context is
        // stale.
        context = getContext();

        // initViewModels removes its own activity-scoped observers first, so repeated refreshes do
        // not stack favourite or recharge observers.
        readArguments(spotSelection);
        initViewModels();
        setupViews();
    }

    /**
     * Builds each tab page when the pager first needs it. Every page reads the static spot list at
     * that moment, and the recharge, information and comments pages receive this fragment as their
     * callback.
     */
    public class SpotDetailPagerAdapter extends FragmentStateAdapter {
        public SpotDetailPagerAdapter(FragmentManager fm, Lifecycle lc) {
            super(fm, lc);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fr = null;
            switch (position) {
                case 0:
                    // The recharge page reports selections back through updateSpotInfo and the
                    // other interfaces this fragment implements.
                    fr = TabRechargeFragment.newInstance();
                    ((TabRechargeFragment) fr).setSpots(SpotDetailFragment.getSpots());
                    ((TabRechargeFragment) fr).setRechargeCallback(SpotDetailFragment.this);
                    ((TabRechargeFragment) fr).setSocketListener(SpotDetailFragment.this);
                    ((TabRechargeFragment) fr).setSpotInfoUpdater(SpotDetailFragment.this);
                    ((TabRechargeFragment) fr).setDetailsListener(SpotDetailFragment.this);
                    break;
                case 1:
                    // The information page receives the socket icons and the access and cost
                    // texts, which bindSpotInfo must already have filled.
                    fr = TabInformationFragment.newInstance();
                    ((TabInformationFragment) fr).setChargingSpots(SpotDetailFragment.getSpots());
                    ((TabInformationFragment) fr).setTagItems(SpotDetailFragment.this.collectSocketTypes());
                    ((TabInformationFragment) fr).setHeader(SpotDetailFragment.this.accessText, SpotDetailFragment.this.costText);
                    ((TabInformationFragment) fr).setListener(SpotDetailFragment.this);
                    break;
                case 2:
                    fr = TabCommentFragment.newInstance();
                    ((TabCommentFragment) fr).setSpotList(SpotDetailFragment.getSpots());
                    ((TabCommentFragment) fr).setScrollListener(SpotDetailFragment.this);
                    // The comments page opens its add-comment form only when the arguments carry
                    // "review_enabled" set to true; the default is false.
                    boolean openAddComment = getArguments() != null && getArguments().getBoolean("review_enabled", false);
                    ((TabCommentFragment) fr).setShouldOpenAddComment(openAddComment);
                    break;
                case 3:
                    // Reached only when getItemCount returns 4. It shows the first spot.
                    fr = TabZoneFragment.newInstance();
                    ((TabZoneFragment) fr).setChargePoint(SpotDetailFragment.getSpots().get(0));
                    break;
            }
            return fr;
        }

        @Override
        public int getItemCount() {
            // Three fixed pages, plus the zone page when setupViews enabled it; showZoneTab and
            // selectTab rely on index 3 existing only in that case.
            return zoneTabEnabled ? 4 : 3;
        }
    }
}
