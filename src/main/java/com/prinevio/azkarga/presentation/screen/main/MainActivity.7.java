package com.prinevio.azkarga.presentation.screen.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.notifications.WcaBroadCastNotifier;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;
import com.prinevio.azkarga.presentation.screen.planes.dialog.PlanesDialogFragment;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import unnamed.AccountHost;
import unnamed.ActivityListAdapter;
import unnamed.ActivityMainBinding;
import unnamed.ActivityReportType;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsTracker;
import unnamed.BackHandler;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.BroadcastHelper;
import unnamed.ChangeListener;
import unnamed.ChargingSpotManager;
import unnamed.DataViewModel;
import unnamed.DateUtils;
import unnamed.DrawerHost;
import unnamed.ErrorHost;
import unnamed.FragmentHost;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.MceInitializer;
import unnamed.NotificationAction2;
import unnamed.NotificationHost;
import unnamed.Nullable;
import unnamed.PendingSpot;
import unnamed.PermissionHost;
import unnamed.PlanCodeValidator;
import unnamed.ResultLauncher;
import unnamed.ScreenConfigRegistry.Screen;
import unnamed.ScreenItem;
import unnamed.SessionState;
import unnamed.SettingsHost;
import unnamed.SettingsStore;
import unnamed.SharedViewModel;
import unnamed.StartForResultContract;
import unnamed.Task2;

/**
 * The main host screen. It holds the fragment back stack, toolbar, drawer and banners, and
 * dispatches activity results to the map.
 */
public class MainActivity extends BaseActivity2 implements AccountHost,
        PermissionHost,
        ReservedSpotDetailFragment.ReservedSpotDetailListener,
        ChargingSpotDetailFragment.ChargingSpotDetailListener,
        ActivityListAdapter.OnItemSelectedListener,
        BannerHost , ErrorHost, FragmentHost, DrawerHost, ChangeListener, NotificationHost,
        SettingsHost, Invalidatable2, ActivityResultHost, LifecycleHost {

    /**
     * These static flags belong to the process, not to an instance, so their values survive the
     * activity being recreated.
     */
    public static boolean returnToCaller;
    public static boolean mapRefreshPending;
    public static boolean paymentPending = false;
    public static boolean drawerShown = false;
    public static boolean isLocationReady = false;
    public static String emptyText = "";
    public static String OPEN_DRAWER_EXTRA = "EXTRA_OPEN_DRAWER";
    public static Long pendingSpotId = 0L;
    public ChargingSpotManager chargingSpotManager;
    public CountDownTimer countDownTimer;
    public AccountManager accountManager;
    public DataViewModel dataViewModel;
    public MceInitializer mceInitializer;
    public String currentTitle;
    public PendingSpot bottomSheetController;
    public SharedViewModel sharedViewModel;
    public ResultLauncher<Intent> resultLauncher;
    public MapViewModel analytics;
    public LoginViewModel flowController;
    public boolean firstRun = false;
    public boolean isUsingPendingTitle = false;
    public String chargingSpotIdText = "";
    public String currentToken = "";
    public ActivityMainBinding binding = null;
    public List<ScreenItem> fragmentBackStack = new ArrayList<>();
    public boolean themeColorsEnabled = false;
    public boolean isToolbarInitialized = false;
    public boolean spotSelectedFromSearch = false;
    public boolean deferredSync = false;
    public boolean hasResumedOnce = false;
    public boolean firstResume = true;
    public Task2 pendingTask = null;
    public boolean actionHandled = false;
    public boolean isAccountLoadedOnce = false;
    /**
     * Receives the broadcasts registered at the end of onResume and passes each intent on
     * unchanged.
     */
    public BroadcastReceiver boundAction = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntentAction(intent);
        }
    };
    public ResultLauncher<Intent> secondResultLauncher;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setMapLoadingState(true);
                closeDrawerIfOpen();
                if (getCurrentScreen().getScreenName().equals(Screen.HELP_FRAGMENT.name())) {
                    clearBackStack();
                }
            } else {
                getMapFragment().clearPendingSpot();
            }
            trackAnalyticsEvent("AppRP_Login");
        } else if (requestCode == 6000) {
            if (resultCode == RESULT_OK) {
                List<ChargingSpotMarker> addedSpots = new ArrayList<>();
                ChargingSpotMarker manualUpdatedSpot = new ChargingSpotMarker();
                // With no stored id, a generated one is used and also kept in currentTitle.
                // Long.valueOf throws NumberFormatException if either text is not a decimal long.
                if (chargingSpotIdText.equals("")) {
                    currentTitle = chargingSpotManager.generateId();
                    manualUpdatedSpot.setId(Long.valueOf(currentTitle));
                } else {
                    manualUpdatedSpot.setId(Long.valueOf(chargingSpotIdText));
                }
                manualUpdatedSpot.setIndInteroperable(Boolean.FALSE);
                addedSpots.add(manualUpdatedSpot);
                mapRefreshPending = true;
                chargingSpotManager.updateMarkers(addedSpots);
            }
        } else if (requestCode == 5001) {
            refreshAccountData();
            openContactUsDirectly();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // Nothing to do for this result
        } else if (requestCode == 25 && resultCode == RESULT_OK) {
            AzkargaApplication.getInstance().setLoginPermissionsAccepted(true);
        } else if (requestCode == 5555 && !paymentPending) {
            // The pending token is used once. If it is empty, a generated id is used instead, and
            // the flag is cleared either way. The whole branch is skipped while paymentPending is
            // set.
            if (isUsingPendingTitle) {
                currentTitle = currentToken;
                if (currentTitle.isEmpty()) {
                    currentTitle = chargingSpotManager.generateId();
                }
                isUsingPendingTitle = false;
            } else {
                currentTitle = chargingSpotManager.generateId();
            }
            mapRefreshPending = true;
            MapFragment mapFragment = getMapFragment();
            mapFragment.searchSpots(currentTitle);
        } else if ((requestCode == 5000 || requestCode == 5002) && resultCode == 5001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Extra keys must match the sender exactly, including the "charginSpotId"
                // spelling. A missing id reads as 0 and a missing flag reads as false.
                long id = bundle.getLong("charginSpotId");
                boolean indInteroperable = bundle.getBoolean("isIndInteroperable");
                String action = bundle.getString("action");
                LatLng position = bundle.getParcelable("charginSpotPosition");
                MapFragment mapFragment = getMapFragment();
                // The camera moves first. The position is whatever parcelable was sent and may be
                // null if the extra is absent.
                mapFragment.animateToLocation(position);
                if (action != null && action.equals("CHARGING")) {
                    ChargingSpot spot = (ChargingSpot) bundle.get("chargingSpot");
                    mapFragment.showRechargeSpot(spot);
                } else {
                    mapFragment.showSpotById(id, indInteroperable);
                }
            }
        } else if (resultCode == 5005 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                LatLng position = bundle.getParcelable("charginSpotPosition");
                MapFragment mapFragment = getMapFragment();
                mapFragment.animateToLocation(position);
                mapFragment.showChargingSpot((ChargingSpot) bundle.get("extraChargingSpotSelected"));
                spotSelectedFromSearch = true;
            }
        } else if (resultCode == 5010 && data != null) {
            // Any spot detail sheet already showing is dismissed before the requested spot opens.
            // Only the first match in the fragment list is dismissed.
            BottomSheetDialogFragment fragmentDetail = (SpotDetailFragment) getSupportFragmentManager()
                    .getFragments()
                    .stream()
                    .filter(this::isSpotDetailFragment)
                    .findFirst().orElse(null);
            if (fragmentDetail != null) {
                fragmentDetail.dismiss();
            }
            // The id falls back to -1 when the extra is absent, unlike the bundle reads elsewhere,
            // which fall back to 0.
            long id = data.getLongExtra("charginSpotId", -1L);
            boolean indInteroperable = data.getBooleanExtra("isIndInteroperable", false);
            openMapSpot(id, indInteroperable);
        } else if (resultCode == 102 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                long id = bundle.getLong("charginSpotId");
                boolean indInteroperable = bundle.getBoolean("isIndInteroperable");
                getMapFragment().showSpotById(id, indInteroperable);
            }
        } else if (resultCode == 5003) {
            resetToMapAndProcess();
        } else if (resultCode == 5151) {
            // 5151 also resets the detached flag on SpotDetailFragment; 5430 leaves it as is.
            setSpotDetailShown(true);
            SpotDetailFragment.setDetached(Boolean.FALSE);
            handleChargingSpotIntent(data);
        } else if (resultCode == 5430) {
            setSpotDetailShown(true);
            handleChargingSpotIntent(data);
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Nothing to do for this result
        } else if (requestCode == 5434 && resultCode == RESULT_OK) {
            AzkargaApplication.getInstance().setPlansLoginDone(true);
        } else if (requestCode == 5007 && resultCode == RESULT_OK) {
            AzkargaApplication.getInstance().setChargingRequested(true);
        } else if (requestCode == 5007 && resultCode == 5432) {
            showTutorial(true);
        } else if (requestCode == 10000 && resultCode == 10001) {
            showTutorial(false);
        } else if (requestCode == 5007 && resultCode == 5433) {
            analytics.onRefreshRequested();
            // The news update runs only for a guest whose session is ready and who has a stored
            // logged session.
            if (!AzkargaApplication.getInstance().isLoggedIn() && isSessionReady() && hasLoggedSession()) {
                updateNewsIfAvailable(bottomSheetController);
            }
        } else if (requestCode == 5007) {
            analytics.onRefreshRequested();
        } else if (requestCode == 5008) {
            isToolbarInitialized = true;
            updateAdapterState(accountManager.getNewAccount().getValue() == null);
            if (hasNoLocalAccount()) {
                checkOnboarding();
                // This only pushes the next refresh date out. Unlike onResume, it does not call
                // initAll. Example: 259200000 ms = 3 × 24 × 3600 × 1000.
                if (GeneralDataShared.getInstance(AzkargaApplication.getContext()).isDataRefreshDue()) {
                    // Next refresh three days from now
                    String newTimestamp = DateUtils.formatTimestamp(new Date().getTime() + 259200000L);
                    GeneralDataShared.getInstance(AzkargaApplication.getContext()).setNextRefreshDate(newTimestamp);
                }
            } else {
                analytics.onRefreshRequested();
            }
        } else if (requestCode == 5009 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    resetSearch();
                    ChargingSpot spot = (ChargingSpot) bundle.get("chargingSpot");
                    getMapFragment().selectSpot(spot);
                }
            }
        } else if (resultCode == 6000) {
            refreshSession();
        } else if (resultCode == 5006) {
            resetToMapScreen();
        } else if (requestCode == 5005) {
            refreshMapFragment2();
        } else if (requestCode == 6005) {
            refreshMapFragment();
        } else if (requestCode == 5011 && resultCode == 5012) {
            openTutorialScreen();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentBackStack == null) {
            fragmentBackStack = new ArrayList<>();
        }
        // The size is read at entry, before any clearBackStack or reset below, so the stackSize
        // checks further down see the stack as it was when back was pressed.
        int stackSize = this.fragmentBackStack.size();
        boolean drawerClosed = closeDrawerIfOpen();
        setBackEnabled(true);
        // For history details, returnToCaller is consumed once and the default back runs.
        // Otherwise the screen resets to the map and the method goes on, so later checks see the
        // map screen.
        if (Screen.HISTORYDETAILS_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            if (returnToCaller) {
                returnToCaller = false;
                clearBackStackFromHistory();
                super.onBackPressed();
                return;
            }
            resetToMapScreen();
        }
        if (Screen.PROFILE_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(
                    Screen.PROFILE_FRAGMENT.name());
            // An unsaved image blocks back. The exit dialog is shown and nothing else in this
            // method runs.
            if (currentFragment instanceof AboutMeFragment && ((AboutMeFragment) currentFragment).isImageSelected()) {
                ((AboutMeFragment) currentFragment).showExitDialog();
                return;
            }
        }
        if (Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.HISTORY_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.ROUTE_PLANNER_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.ROUTE_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.SEARCH_BAR.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.NOTIFICATIONS_FRAGMENT_REBRANDING.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.HELP_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.FAVORITE_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.DEBUG_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.HISTORYDETAILS_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.MY_DISCOUNTS_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.RECHARGE_CARD.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.COMMUNITY_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                (Screen.MY_PRINEVIO_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) && !isMapRouteActive())) {
            hideSpecialPanel();
        }

        if (Screen.PROFILE_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.PAYMENTMETHOD_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.MY_DISCOUNTS_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.VEHICLES_LIST_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.HELP_FRAGMENT.name().equals(getCurrentScreen().getScreenName()) ||
                Screen.ADD_VEHICLE_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            if (isDashboardSwitchOn()) {
                binding.content.toolbarLayout.secondaryButton.setVisibility(View.VISIBLE);
            }
            binding.content.bottomBar.container.setVisibility(View.VISIBLE);
            setMainRowVisible(false);
        }
        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (isBannerNeeded()) {
                binding.content.bannerView.setVisibility(View.VISIBLE);
                setBannerVisible(false);
            }
            updateBannerVisibility2();
        }

        // For a guest, the drawer is acted on only when neither a spot detail nor the map sheet is
        // open.
        if (!AzkargaApplication.getInstance().isLoggedIn() && isDrawerOpenable() && !MapFragment.isSpotDetailOpen()
                && !MapFragment.isMapSheetOpen) {
            binding.drawerLayout.L(GravityCompat.START);
            setDrawerEnabled(false);
        }
        if (MapFragment.isSpotDetailOpen()) {
            MapFragment.setSpotDetailOpen(false);
        }
        if (isMapRouteActive()) {
            setMapRouteVisible(false);
        }
        // A BackHandler fragment that refuses going back stops the method here, before the
        // keyboard is hidden and the toolbar is refreshed.
        if (drawerClosed) {
            if (getCurrentContentFragment() instanceof BackHandler &&
                    !((BackHandler) getCurrentContentFragment()).canGoBack()) {
                return;
            }
            // With one entry at entry time, the default back runs, which may finish the activity.
            if (stackSize == 1) {
                super.onBackPressed();
            } else if (stackSize == 2 && getCurrentContentFragment() instanceof NotificationsFragment) {
                if (!NotificationsFragment.companion.getFilterValues().isFiltered()) {
                    if (!NotificationsFragment.companion.getFilterValues().isCleared()) {
                        clearBackStackToMap();
                        NotificationsFragment.companion.refresh(this);
                        NotificationsFragment.companion.getFilterValues().setFiltered(true);
                    }
                    updateToolbar(getCurrentScreen());
                } else {
                    setBackEnabled(true);
                    clearBackStack();
                }
            }
        }
        hideKeyboard(this);
        updateToolbar(getCurrentScreen());

        // Only one panel branch runs. The final else handles screens with no panel open.
        if (isFilterScreenActive()) {
            setFilterPanelVisible(false);
            clearBackStack();

            // Restart the QR scanner only when the map is present
            if (getSupportFragmentManager().findFragmentByTag(Screen.MAP_FRAGMENT.name()) != null) {
                startQrScanner();
            }
        }
        else if (isSearchScreenActive()) {
            setSearchPanelVisible(false);
            clearBackStack();
        } else if (isHistoryScreenActive()) {
            setHistoryPanelVisible(false);
            clearBackStack();
            stopMapUpdates();
        } else if (isHelpScreenActive()) {
            setHelpPanelVisible(false);
            clearBackStack();
        } else if (isProfileScreenActive()) {
            setProfilePanelVisible(false);
            openRechargeCard();
        } else {
            // This relies on at least one attached fragment; the most recently added one decides
            // between refreshing the map and popping every other fragment.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Fragment lastFragment = fragments.get(fragments.size() - 1);
            if (lastFragment instanceof MapFragment) {
                lastFragment.onResume();
            } else {
                popAllNonMapFragments();
            }
            applyDrawableIcons();
            updateReservationStep(0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(2132017176);
        super.onCreate(bundle);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before lines that hand accountManager, sharedViewModel and
        // mceInitializer to the application and before mceInitializer.initialize(); until then
        // those fields are null.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        AzkargaApplication.getInstance().setCurrentActivity(this);
        AzkargaApplication.getInstance().registerMainActivity(this);
        AnalyticsTracker.initialize();
        if (!AzkargaApplication.getInstance().isLoggedIn()) {
            setGuestMode(true);
        }
        AzkargaApplication.getInstance().setAccountManager(accountManager);
        AzkargaApplication.getInstance().setSharedViewModel(sharedViewModel);
        AzkargaApplication.getInstance().setMceInitializer(mceInitializer);
        setupViewModels();
        setupObservers();
        setupDrawer();
        mceInitializer.initialize();
        accountManager.getCacheData();
        setupToolbar();
        setupNavigation();
        setHasStoredSelection(SettingsStore.getInstance(AzkargaApplication.getInstance()).getSavedIndex() != -1);
        showMapFragment();
        setupExtras();
        // registerForActivityResult must run before the activity reaches STARTED, so this call has
        // to stay in onCreate.
        registerResultLauncher();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homescreen_toolbar_menu, menu);
        MenuItem item1 = menu.findItem(R.id.action_filters);
        MenuItem item2 = menu.findItem(R.id.action_secondary);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is in pixels.
        gradientDrawable.setCornerRadius(100);
        binding.content.searchBox.setBackground(gradientDrawable);
        applyThemeColors(themeColorsEnabled);
        updateMenuVisibility(getCurrentScreen(), item1, item2);
        // Toolbar state is applied only once isToolbarInitialized is set, by permission request 4,
        // by request 5008 or elsewhere.
        if (isToolbarInitialized) {
            applyToolbarState(getCurrentScreen());
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionState.getInstance().setActive(false);
        // The timer may never have been created; cancelling it keeps its callbacks from running
        // after destroy.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            processDynamicLink(intent);
            handleNotificationExtras(intent);
            // A missing extra counts as false. The refresh runs on the main thread 300 ms later.
            boolean isDrawerOpen = intent.getBooleanExtra(OPEN_DRAWER_EXTRA, false);
            if (isDrawerOpen) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> refreshProfileCode(), 300L);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filters) {
            openFiltersMap();
            // Opening the filters screen always clears the applied-filter flag.
            AzkargaApplication.getInstance().setFilterApplied(false);
            return true;
        } else if (id == R.id.action_secondary) {
            openSearchFilters();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The first post-resume only records that it happened. Later ones mark a deferred sync.
        if (hasResumedOnce) {
            deferredSync = true;
            setResumeFlag(false);
        }
        hasResumedOnce = true;
        // The flag is set by request 5007 with RESULT_OK and is consumed here exactly once.
        if (AzkargaApplication.getInstance().isChargingRequested()) {
            AzkargaApplication.getInstance().setChargingRequested(false);

            // Same rule as in onBackPressed: at least one fragment must be attached. The charging
            // request goes only to a spot detail that is on top.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Fragment lastFragment = fragments.get(fragments.size() - 1);
            if (lastFragment instanceof SpotDetailFragment) {
                ((SpotDetailFragment) lastFragment).requestCharging();
            }
        } else {
            // Icons and the reservation step are reset only when a single fragment is attached.
            if (getSupportFragmentManager().getFragments().size() == 1) {
                applyDrawableIcons();
                updateReservationStep(0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map is shown whatever the grant results are; grantResults is not examined.
        if (requestCode == 4) {
            showMapFragment();
            isToolbarInitialized = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay is hidden at the start of every resume and shown again further down only
        // when premium is locked.
        binding.lockOverlay.setVisibility(View.GONE);
        if (isAppLaunchPending()) {
            applyActivityFlag(MainActivity.this, true);
            AzkargaApplication.getInstance().setAppLaunching(true);
        }
        if (hasLoggedSession()) {
            accountManager.getCacheData();
        }
        // The pending action is consumed. The deep link and extra are cleared so the same action
        // does not run on the next resume.
        if (getPendingAction() != null && !getPendingAction().isEmpty()) {
            dismissAppDialog();
            dismissSpotDetail();
            popAllNonMapFragments();
            findMatchingFilter(getPendingAction(), getPendingType());
            setDeepLink(null);
            setPendingExtra(null);
            setReservationActive(false);
            setPendingSpotFlag(true);
            setMapTabActive(true);
            setSessionPending(true);
        }

        // Leaves help for the map once, unless help is already the current screen.
        if (isHelpRedirectNeeded() && !Screen.HELP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            setHelpRedirect(false);
            resetToMapScreen();
        }

        if (isSpotRefreshNeeded()) {
            setSpotRefreshPending(false);
            getMapFragment().onUserLocation();
        }

        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (isBannerNeeded() && getSupportFragmentManager().getFragments().size() == 1 && !isMainTabSelected()) {
                binding.content.bannerView.setVisibility(View.VISIBLE);
                setBannerVisible(false);
            }
            trackEvent("AppRP_Login");
            updateAnalyticsUser();
            updateBannerVisibility2();
        }
        if (isPrimaryFlagSet()) {
            setDataLoading(false);
            deferredSync = false;

            // isAccountLoadedOnce limits this to once per activity instance. post defers the call
            // until the current message finishes.
            if (AzkargaApplication.getInstance().isLoggedIn() && !isAccountLoadedOnce) {
                isAccountLoadedOnce = true;
                binding.getRoot().post(() -> stopLocationUpdates());
            }
            if (isRedirectRequired()) {
                setHomeRedirect(false);
                resetToMapScreen();
            } else {
                clearBackStack();
                updateToolbar(getCurrentScreen());
            }
        }

        setLoadingNotice(false);
        // Screen views are logged only after toolbar setup. Screens not listed are reported as
        // "map".
        if (isToolbarInitialized) {
            Bundle bundle = new Bundle();
            if (Screen.PROFILE_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                bundle.putString("screen_name", "profile");
            } else if (Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                binding.content.bottomBar.container.setVisibility(View.VISIBLE);
                binding.content.toolbarLayout.actionButton.setVisibility(View.VISIBLE);
                if (isDashboardSwitchOn()) {
                    binding.content.toolbarLayout.secondaryButton.setVisibility(View.VISIBLE);
                }
                updateBannerVisibility2();
                setMainRowVisible(false);
                bundle.putString("screen_name", "map");
            } else if (Screen.HISTORY_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                bundle.putString("screen_name", "history");
            } else if (Screen.CONTACT_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                bundle.putString("screen_name", "contact_us");
            } else if (Screen.HELP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                bundle.putString("screen_name", "help");
            } else if (Screen.PLANES_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                bundle.putString("screen_name", "plans_list");
            } else {
                bundle.putString("screen_name", "map");
            }
            AnalyticsTracker.logEvent(this, "screen_view", bundle);
        }

        resetNotificationCount();
        ensureMapScreen();

        if (isToolbarInitialized && !firstRun) {
            notifyFragmentResumed();
        }

        updateScreenSize();
        AnalyticsTracker.trackActivity(this);
        WcaBroadCastNotifier.setMainActivity(this);

        // The refresh date is advanced only after initAll has started. If dataViewModel is not
        // ready, the date stays due and the check repeats on the next resume.
        if (GeneralDataShared.getInstance(AzkargaApplication.getContext()).isDataRefreshDue()
                && AzkargaApplication.isReady(dataViewModel)) {
            dataViewModel.initAll(getBaseContext());
            // Next refresh three days from now
            String newDate = DateUtils.formatTimestamp(new Date().getTime() + 259200000L);
            GeneralDataShared.getInstance(AzkargaApplication.getContext()).setNextRefreshDate(newDate);
        }

        if (isPremiumLocked()) {
            binding.lockOverlay.setVisibility(View.VISIBLE);
        }

        Fragment dialog = getSupportFragmentManager().findFragmentByTag(PlanesDialogFragment.TAG);
        Fragment infoDialog = getSupportFragmentManager().findFragmentByTag(InfoBiometricDialogFragment.TAG);
        Fragment storeDialog = getSupportFragmentManager().findFragmentByTag(StoreDataDialogFragment.TAG);
        // Startup routing runs only while none of the three dialogs is attached, so repeated
        // resumes do not stack them.
        if (!AzkargaApplication.getInstance().hasShownStartupDialog() && hasLoggedSession() && PlanCodeValidator.isValid()
                && !hasPendingDialog()
                && !isDialogBlocked()
                && dialog == null && infoDialog == null && storeDialog == null) {
            if (isFirstRunRequired()) {
                routeToMainScreen();
            } else {
                onResumeRouting();
            }
        } else if (!AzkargaApplication.getInstance().isLoggedIn() && isSessionReady() && !isSecondaryFlagSet()) {
            if (hasLoggedSession()) {
                updateNewsIfAvailable(bottomSheetController);
            }
        }
        // The refresh request is consumed here, so the pop and reset happen once per request.
        if (AzkargaApplication.getInstance().isRefreshPending()) {
            popAllNonMapFragments();
            AzkargaApplication.getInstance().setRefreshPending(false);
            showBiometricPrompt();
            applyDrawableIcons();
            updateReservationStep(0);
        }
        if (firstResume) {
            firstResume = false;
        }
        if (isNotificationPending()) {
            setNotificationVisible(false);
        }
        if (!isAppLaunchPending()) {
            AzkargaApplication.getInstance().setAppLaunching(false);
        }
        if (AzkargaApplication.getInstance().isLoggedIn()) {
            requestLocationPermission2();
            updateMenuVisibilityState(-1);
        }
        // Both actions are delivered to boundAction, which passes the intent to
        // handleIntentAction.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tuapp.CALL_METHOD");
        filter.addAction("com.tuapp.SEND_NOTIFICATION");
        BroadcastHelper.getInstance(this).registerReceiver(boundAction, filter);
    }

    /**
     * Hides the toolbar content and shows the generic error text in its place.
     */
    public final void showEmptyState2() {
        binding.content.toolbarLayout.contentView.setVisibility(View.GONE);
        binding.content.toolbarLayout.messageText.setVisibility(View.VISIBLE);
        binding.content.toolbarLayout.messageText.setText(getResources().getString(R.string.unknown_error));
    }

    /**
     * screenName must be non-null. It matches either the enum name or the notification action
     * value. Returns true only when the report was opened.
     */
    public final boolean handleActivityReport(String screenName, String tag) {
        if (screenName.equals(ActivityReportType.ACTIVITY_REPORT.name()) || screenName.equals(NotificationAction2.ACTIVITY_REPORT.getValor())) {
            applyDrawableIcons();
            openDashboard();
            return true;
        }
        return false;
    }

    /**
     * Must be called before the activity is started; onCreate calls it as its last step.
     */
    public void registerResultLauncher() {
        resultLauncher = registerForActivityResult(new StartForResultContract(), result -> onLauncherResult(result));
    }

    /**
     * Result code 4 resets the map loading state to the login status and clears the stack.
     * RESULT_OK forwards the returned data.
     */
    public final void handleActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == 4) {
            setMapLoadingState(AzkargaApplication.getInstance().isLoggedIn());
            clearBackStack();
        } else if (activityResult.getResultCode() == RESULT_OK) {
            handleChargingSpotIntent(activityResult.getData());
        }
    }
}
