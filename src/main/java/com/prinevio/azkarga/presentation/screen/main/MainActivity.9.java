package com.prinevio.azkarga.presentation.screen.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;
import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.presentation.screen.corporateprofile.CorporateProfileListFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.azkarga.presentation.screen.moremobility.fragment.MoreMobilityFragment;
import com.prinevio.azkarga.presentation.screen.news.NewsFragment;
import com.prinevio.azkarga.presentation.screen.onboarding.OnBoardingActivity;
import com.prinevio.azkarga.presentation.screen.rfid.RfidCardFragment;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import unnamed.AccountHost;
import unnamed.ActivityItemsProvider;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.BannerHost;
import unnamed.BaseActivity;
import unnamed.CacheDataStore;
import unnamed.ChangeListener;
import unnamed.ChargePointMapViewModel;
import unnamed.ChargingSpotManager;
import unnamed.DeepLinkType;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.ErrorHost;
import unnamed.EventTracker;
import unnamed.ExternalNavigator;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.InspirationalPhraseViewModel;
import unnamed.Invalidatable;
import unnamed.LifecycleHost;
import unnamed.ListPopup;
import unnamed.LoadingHelper;
import unnamed.MapViewModel;
import unnamed.NetworkChecker;
import unnamed.NewsList;
import unnamed.NotificationAction;
import unnamed.NotificationHost;
import unnamed.NotificationRequest;
import unnamed.NotificationsViewModel;
import unnamed.PermissionHost;
import unnamed.ScreenConfigRegistry;
import unnamed.ScreenItem;
import unnamed.SessionChecker;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;

public class MainActivity extends BaseActivity implements AccountHost, PermissionHost, ReservedSpotDetailFragment.FaqSheetListener,
        ChargingSpotDetailFragment.SpotDetailListener, ActivityListAdapter.OnItemSelectedListener, BannerHost, ErrorHost, FragmentHost,
        DrawerHost, ChangeListener, NotificationHost, SettingsHost, Invalidatable, ActivityResultHost, LifecycleHost {
    /**
     * Static flags outlive this activity instance and are shared by every instance in the process.
     */
    public static boolean isBackPressed;
    public static final String TAG = MainActivity.class.getSimpleName();
    public static boolean isLoginFlowActive = false;
    public static boolean spotPending = false;
    public static boolean newsShown = false;
    public static boolean isPendingRoute = false;
    public static int routeMode = 0;
    public static boolean isLocationReady = false;
    public static boolean fragmentShowing = false;
    public static boolean bannerDismissed = false;
    public static boolean isAccountRefreshing = false;
    public static boolean campaignBannerEnabled = true;
    public static String pendingCommunityId = "";
    public ChargingSpotManager chargingSpotManager;
    public ChargePointMapViewModel chargePointMapViewModel;
    public InspirationalPhraseViewModel inspirationalPhraseHelper;
    public EventTracker analyticsTracker;
    public Notification currentNotification;
    public boolean collectiveEnabled;
    public String currentTitle;
    public NewsList bottomSheetController;
    public NotificationsViewModel permissionManager;
    public LoadingHelper cacheManager;
    public MapViewModel analytics;
    public boolean isUsingPendingTitle = false;
    public String currentToken = "";
    public DrawerLayoutBinding binding = null;
    public List<ScreenItem> fragmentBackStack = new ArrayList<>();
    public boolean isNavigationEnabled = true;
    public boolean forceLoginPending = false;
    public boolean finishing = false;
    public boolean screenInitialized = false;
    public String currentSpotId = null;
    public ListPopup pendingSpot = null;
    public boolean isAccountLoadedOnce = false;
    public boolean isLoginTracked = false;

    /**
     * A null account or a logged-out user only hides the progress bar, so none of the tracking,
     * banner or pending navigation below runs.
     */
    public final void handleAccountUpdate(NewAccount account) {
        if (account == null || !AzkargaApplication.getInstance().isUserLoggedIn()) {
            View view = findViewById(R.id.contentMain);
            View progressBar = view != null ? view.findViewById(R.id.pRrOgRessbar) : null;
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            return;
        }

        // The login event is sent at most once per isLoginTracked arming, and the tracker is
        // started only on the first account received.
        if (isLoginTracked) {
            trackAnalyticsEvent("AppRP_Login");
            isLoginTracked = false;
        }

        if (!isAccountLoadedOnce) {
            analyticsTracker.start();
            isAccountLoadedOnce = true;
        }

        if (!isAccountMenuShown()) {
            updateAnalyticsUser();
            setNavigationEnabled(true);
            if (!AzkargaApplication.getInstance().hasPendingCampaignBanner()) {
                setMenuShown(false);
                trackEvent("AppRP_Mapa");
                trackRemoteEvent("AppRP_Mapa");
            } else if (isBannerValid(AzkargaApplication.getInstance().getCampaignBanner())) {
                showCampaignBanner(AzkargaApplication.getInstance().getCampaignBanner());
            }
        }

        // The shimmer stays up until the account carries collective data, so an account without it
        // leaves the loading effect running.
        if (binding.shimmerLayout.isShimmerStarted() && account.getMyPrinevioCollective() != null) {
            hideShimmerLoading();
        }

        // Run the navigation that was requested before the account was available
        if (AzkargaApplication.getInstance().isPendingFavorites()) {
            AzkargaApplication.getInstance().setPendingFavorites(false);
            openFavorites();
        } else if (AzkargaApplication.getInstance().isPendingRoutePlanner()) {
            AzkargaApplication.getInstance().setPendingRoutePlanner(false);
            openRoutePlanner();
        } else if (AzkargaApplication.getInstance().isPendingHistory()) {
            AzkargaApplication.getInstance().setPendingHistory(false);
            openHistory();
        } else if (AzkargaApplication.getInstance().isPendingMapReturn() || AzkargaApplication.getInstance().isPendingMapReset()) {
            // Both map flags are cleared together because either one leads to the same map reset.
            AzkargaApplication.getInstance().setPendingMapReturn(false);
            AzkargaApplication.getInstance().setPendingMapReset(false);
            setMapLoadingState(true);
            closeDrawerIfOpen();
            // Returning to the map from help drops the stack so help is not left under the map.
            if (getCurrentScreen().getName().equals(ScreenConfigRegistry.Screen.HELP_FRAGMENT.name())) {
                clearBackStack();
            }
        } else if (AzkargaApplication.getInstance().isPendingSpotSearch()) {
            AzkargaApplication.getInstance().setPendingSpotSearch(false);
            // A pending token takes priority over the manager's title for this one search;
            // clearing the flag makes later searches use the manager again.
            currentTitle = isUsingPendingTitle ? currentToken : chargingSpotManager.getSelectedTitle();
            isUsingPendingTitle = false;
            isBackPressed = true;
            getMapFragment().openSpotByTitle(currentTitle);
        } else if (AzkargaApplication.getInstance().isPendingCommunity()) {
            AzkargaApplication.getInstance().setPendingCommunity(false);
            showCommunityFragment(pendingCommunityId);
        } else if (AzkargaApplication.getInstance().isPendingAppStatus()) {
            AzkargaApplication.getInstance().setPendingAppStatus(false);
            checkAppStatus();
        }


        // The push registration check runs only when the campaign banner is disabled, push is not
        // yet registered and the user is still logged in.
        if (!campaignBannerEnabled && !AzkargaApplication.getInstance().isPushRegistered() && AzkargaApplication.getInstance().isUserLoggedIn()) {
            checkPushRegistration();
        }
    }

    public final void observeCompanyData() {
        inspirationalPhraseHelper.getPhrases().observe(this, this::onPhrasesLoaded);
        inspirationalPhraseHelper.getError().observe(this, this::showErrorOnFailure);
    }
    public void openPlansScreen() {
        analytics.trackScreen(this, "plans");
        if (!ScreenConfigRegistry.Screen.PLANES_FRAGMENT.name().equals(getCurrentScreen().getName()))
            openPlansFragment();

    }
    public void setPrimaryButtonListener(View.OnClickListener clickListener) {
        binding.content.mapControls.primaryButton.setOnClickListener(clickListener);
    }

    public void setMessageState(boolean isError, String messageText) {
        binding.content.messageLayout.errorView.getRootView().findViewById(R.id.cONtaINer).setVisibility(isError ? View.VISIBLE : View.GONE);
        binding.content.messageLayout.infoMessage.getRoot().setVisibility(!isError ? View.VISIBLE : View.GONE);
        binding.content.messageLayout.infoMessage.messageText.setText(messageText);
    }

    /**
     * Captures everything after the first "id=" up to the next "&" or the end, e.g. "x?id=42&s=1"
     * gives "42". find() matches "id=" anywhere, so "uid=7" also yields "7".
     */
    private static final String PATTERN_ID = "id=([^&]+)";
    /**
     * Returns true whenever the type matches, even without an id; in that case login is launched
     * instead. A null type throws.
     */
    public final boolean handleCustomerAppDeepLink(String type, String url) {
        if (!type.equals(DeepLinkType.CUSTOMERS_APP.name()) &&
                !type.equals(NotificationAction.CUSTOMERS_APP.getValor())) {
            return false;
        }

        applyDrawableIcons();
        Matcher matcher = Pattern.compile(PATTERN_ID).matcher(url);

        if (matcher.find()) {
            String id = matcher.group(1);
            openExternalApp(getBaseContext(), id, url);
        } else {
            launchLogin(this, false);
        }
        return true;
    }

    public final void centerMapOnSpot(ChargingSpot spot) {
        MapFragment map = getMapFragment();
        if (spot.getGeolocation() != null) {
            LatLng location = new LatLng(spot.getGeolocation().getLatitude(), spot.getGeolocation().getLongitude());
            map.moveCameraToLatLng(location);
        }
        // A spot without geolocation is still selected, but the camera does not move. A null
        // interoperable flag counts as false.
        selectMapSpot(spot.getId(), Boolean.TRUE.equals(spot.isIndInteroperable()));
    }

    public final void observeMapVisibility() {
        // Unlike the other observers here, this one is not bound to the activity lifecycle and
        // keeps receiving updates until removed.
        analytics.getMapVisibility().observeForever(visible -> onMapVisibilityChanged(visible));
    }
    public void openProfileScreen() {
        analytics.trackScreen(this, "profile");
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
            clearBackStack();

        // Nothing is added while a profile opening is already flagged, or when the profile is
        // already current.
        if (!FeatureFlags.getInstance().isProfileOpening()) {
            if (!ScreenConfigRegistry.Screen.PROFILE_FRAGMENT.name().equals(getCurrentScreen().getName())) {
                prepareProfileScreen();
                addFragmentWithAnimation(AboutMeFragment.newInstance(false), ScreenConfigRegistry.Screen.PROFILE_FRAGMENT);
            }
        }
    }
    public void setBottomBarVisibility(int visibility) {
        if (!isBottomBarHidden()) binding.content.mapControls.bottomBar.setVisibility(visibility);
    }

    public final void openMoreMobility() {
        setBottomBarVisible(false);
        setDetailPanelVisible(false);
        // The opening flag and the hidden panels are set before the early return, so they apply
        // even when this screen is already current.
        FeatureFlags.getInstance().setMoreMobilityOpening(true);

        if (ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT.name().equals(getCurrentScreen().getName())) return;
        if (isFilterActive()) setFilterMode(false);

        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
            clearBackStack();

        addFragmentDefault(new MoreMobilityFragment(), ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT);
    }

    @Override
    public void onHelpContactRequested() {
        setNavigationReset(true);
        setMainPanelsVisible(true);
        openHelpContact();
    }


    public void requestNotificationPermission() {
        permissionManager.initialize(this, new NotificationRequest(true, true));
    }

    public final void handleIncomingIntent(Intent intent) {
        if (AppUtils.hasDeepLink(intent) && intent.getData() != null) {
            if (AppUtils.isDynamicLink(intent)) {
                Uri uri = intent.getData();
                analytics.handleDynamicLink(uri);

            } else if (analytics.isExternalLink(intent.getData())) {
                String deeplink = intent.getData().getPath();
                // Social driving is detected by comparing the society id as text with "2".
                boolean socialDriving = String.valueOf(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId()).equals("2");
                ExternalNavigator.Companion.navigate(this, deeplink, socialDriving, () -> resetDashboardView(), () -> showRegisterPtSheet());

            } else {
                String deeplink = AppUtils.getDeepLinkPath(intent.getData());
                analytics.handleDeepLink(deeplink);
            }
        }
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.activityList.setLayoutManager(layoutManager);
        binding.activityList.setHasFixedSize(true);
        ActivityListAdapter adapter = new ActivityListAdapter(this, ActivityItemsProvider.getItems(), this);
        binding.activityList.setAdapter(adapter);
    }

    public final void openCorporateProfiles(List imtCorporateProfileResponse) {
        if (imtCorporateProfileResponse == null) return;
        // One profile opens the company detail activity with the count and the profile. More than
        // one shows the list fragment instead.
        if (imtCorporateProfileResponse.size() <= 1) {
            Intent companyIntent = new Intent(this, CompanyDetailActivity.class);
            companyIntent.putExtra("NUMBER_OF_PLANS", imtCorporateProfileResponse.size());
            companyIntent.putExtra("CORPORATE_PROFILES_WRAPPER", (Serializable) imtCorporateProfileResponse.get(0));
            startActivity(companyIntent);
        } else {
            addFragmentWithAnimation(CorporateProfileListFragment.newInstance(imtCorporateProfileResponse), ScreenConfigRegistry.Screen.CORPORATE_DETAIL_FRAGMENT);
        }
    }

    public final void observeLoading() {
        analytics.isLoading().observe(this, this::applyLoadingState);
    }

    public final void handleInboxMessage(String inboxMessageId) {
        currentNotification = findNotificationById(inboxMessageId);
        // The notification is shown only when it is found and the map fragment exists. Otherwise a
        // pending spot is dropped and login is launched.
        if (currentNotification != null && getMapFragment() != null) {
            getMapFragment().showNotification(currentNotification);
            clearNotification();

        } else if (hasPendingSpot()) {
            setPendingSpot(false);
            launchLogin(this, false);
        }
    }
    public final void applyAccountState(NewAccount account, boolean isAnonymous) {
        // Anonymous users clear the analytics user id. Otherwise the id must parse as a long, or
        // this throws NumberFormatException.
        AnalyticsTracker.setUserProperty("codUsuario", isAnonymous ? null : Long.valueOf(Long.parseLong(account.getIdUsuario())));

        setContentVisibility(isAnonymous);
        updateAccountUi(account);
        setLoadingState(isAnonymous);
        applyOnlineState(isAnonymous);
        updateAdapterState(isAnonymous);
        setCheckboxVisibility(AzkargaApplication.getInstance().isCheckboxShown());
        applyAccountPromotions(account);
        updatePromotionsFlag(account);
        resetFragmentStack(isAnonymous);

        if (isAnonymous) {
            binding.profileHeader.setVisibility(View.GONE);
            binding.profileMenu.setVisibility(View.GONE);
        }

    }

    public void showNewsIfAvailable(NewsList newsList) {
        if (newsList != null && !newsList.getNews().isEmpty()) {
            NewsFragment newsFragment = NewsFragment.newInstance();
            // The news dialog cannot be dismissed by back or outside taps.
            newsFragment.setCancelable(false);
            newsFragment.show(getSupportFragmentManager(), "AliasFragment");
            setNewsShown(false);
        }
    }

    @Override
    public void cancelLoading() {
        cacheManager.cancel();
    }

    /**
     * Returns null when the action id cannot be read from the JSON content.
     */
    public final String getActionIdFromContent(RichContent content) {
        try {
            return content.getIdToAction().toString();
        } catch (JSONException ignored) {
            return null;
        }
    }


    public final void openAddVehicle2() {
        if (!ScreenConfigRegistry.Screen.ADD_VEHICLE_FRAGMENT.name().equals(getCurrentScreen().getName())) {
            showMapIfNeeded();
            if (!FeatureFlags.getInstance().isAddVehicleOpening()) openAddVehicleScreen();
        }
    }

    public void checkPendingSetup() {
        int status = GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getSetupState();
        // A setup state of 0 means nothing to do. The default recharge mode is applied only when
        // the migration reports it ran.
        if (status == 0) return;
        if (runMigrationIfNeeded()) {
            initDefaultRechargeMode();
        }
    }

    public final void showLocationOnMap(LatLng currentLocation) {
        ((MapFragment) getContentFragment()).showLocationCircle(currentLocation, finishing);
    }

    public final void observeChargingSpots() {
        chargePointMapViewModel.getChargingSpots().observe(this, this::showSpotsOnMap);
    }

    public void openRechargeCard() {
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName())) {
            clearBackStack();
        }

        // The back stack is cleared before this check, so a repeated request still leaves the map
        // on top.
        if (FeatureFlags.getInstance().isRechargeCardOpening()) return;

        if (!ScreenConfigRegistry.Screen.RECHARGE_CARD.name().equals(getCurrentScreen().getName())) {
            if (isFilterActive()) setFilterMode(false);

            if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName())) {
                clearBackStack();
            }
        }

        hideMainPanels();
        addFragmentWithAnimation(RfidCardFragment.newInstance(), ScreenConfigRegistry.Screen.RECHARGE_CARD);
    }

    public final void initDefaultRechargeMode() {
        int actualMode = CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId();

        // -1 means no society id is stored yet, and it then defaults to 1. An existing value is
        // never overwritten.
        if (actualMode == -1) {
            CacheDataStore.getInstance(AzkargaApplication.getInstance()).setSocietyId(1);
        }
    }


    /**
     * An inbox id is handled right away only when no notification permission is needed. The extra
     * is then removed so the same intent is not handled again. Otherwise the id is kept in
     * currentSpotId and the extra stays while permission is requested.
     */
    public final void handleNotificationExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        String messageId = bundle.getString("inboxMessageId");
        if (messageId != null) {
            currentSpotId = messageId;
            if (!AzkargaApplication.getInstance().needsNotificationPermission()) {
                getIntent().removeExtra("inboxMessageId");
                handleInboxMessage(messageId);
            } else {
                requestNotificationPermission();
            }
        }

        // getLong returns 0 when "idPR" is absent, so 0 doubles as "no spot to select".
        long spotId = bundle.getLong("idPR");
        if (spotId != 0L) {
            getMapFragment().showSpotSelected(spotId, false);
        }
    }

    /**
     * Returns null only when the back stack is null. An empty stack is seeded with the map screen
     * config, so this getter can add to the list. Callers call getName() on the result directly.
     */
    public ScreenItem getCurrentScreen() {
        if (fragmentBackStack == null) {
            return null;
        }
        if (!fragmentBackStack.isEmpty()) {
            return fragmentBackStack.get(fragmentBackStack.size() - 1);
        }
        // An empty back stack always starts at the map
        ScreenItem screenItem = ScreenConfigRegistry.screenConfigs.get(ScreenConfigRegistry.Screen.MAP_FRAGMENT);
        fragmentBackStack.add(screenItem);
        return fragmentBackStack.get(0);
    }

    public final boolean handleFaqsDeepLink(String type, String url) {
        // Either the deep link enum name or the notification action value selects the FAQ handler.
        if (!type.equals(DeepLinkType.FAQS.name()) && !type.equals(NotificationAction.FAQS.getValor())) {
            return false;
        }

        applyDrawableIcons();
        openHelpScreen(url);
        return true;
    }

    public final void showSpinnerDropdown(List<String> stationNames) {
        // The collective option starts preselected at index 1 when enabled.
        int initialIndex = collectiveEnabled ? 1 : 0;

        pendingSpot = new ListPopup(
                this,
                stationNames,
                binding.routeSelector.spinnerAnchor,
                binding.routeSelector.spinnerLabel,
                initialIndex,
                0
        );

        pendingSpot.setOffset(-180, 50);
        pendingSpot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.updateSelectedIndex(MainActivity.this, position);
                MainActivity.setRouteIndex(MainActivity.this, position);
                MainActivity.this.resumePendingAction();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    public void updatePromotionsFlag(NewAccount account) {
        if (account != null) {
            // The flag is reset first, so a null promotions list leaves it false; it becomes true
            // with one or more promotions.
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setHasActivePromotions(false);
            if (account.getActivePromotions() != null)
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setHasActivePromotions(account.getActivePromotions().size() >= 1);
        }
    }

    public final void showErrorOnFailure(Boolean isHandled) {
        if (Boolean.TRUE.equals(isHandled)) {
            showSnackbar(new SnackBarMessage(AzkargaApplication.getStringResource(R.string.errorCommunications), SnackBarMessage.SnackbarType.ERROR), TAG);
        }
    }

    public final void observeRouteState() {
        analytics.getRouteState().observe(this, this::onRouteState);
    }

    public void openRechargeTab(Long spotId, Long socketId, boolean isChargingSessionActive) {
        // The static tab state must be set before opening the detail so the recharge tab can pick
        // the socket when it appears.
        TabRechargeFragment.setAutoSelectPending(true);
        TabRechargeFragment.setSelectedPhysicalSocketId(socketId);
        TabRechargeFragment.setSelectedSpotId(spotId);
        openSpotDetail(spotId, isChargingSessionActive);
    }

    public final void checkOnboarding() {
        int currentSlide = GeneralDataShared.getInstance(AzkargaApplication.getInstance()).getOnboardingPage();

        // Onboarding pages 0 to 2 mean it is unfinished and is shown again, with result code 5007.
        // Any other value, e.g. 3 or -1, marks onboarding as seen.
        if (currentSlide >= 0 && currentSlide < 3) {
            startActivityForResult(new Intent(this, OnBoardingActivity.class), 5007);
        } else {
            setOnboardingSeen(true);
        }
    }

    public DrawerLayoutBinding getBinding() {
        return binding;
    }

    public final boolean handleUrlDeepLink(String type, String url) {
        if (SessionChecker.isUrlType(type)) {
            applyDrawableIcons();
            showInfoBannerDialog(Boolean.FALSE);
            return true;
        }
        return false;
    }

    public final void applyLoadingState(Boolean isLoading) {
        launchLogin(this, isLoading);
    }

    public final void observeErrorMessages() {
        analytics.getErrorMessage().observe(this, this::onErrorMessage);
    }

    public void openRoutePlanner() {
        // Without a connection the user is returned to the map instead of opening the planner.
        if (!NetworkChecker.isConnected(this)) {
            resetToMapScreen();
            return;
        }

        // The opening flags prevent a second planner launch while one is starting. The flag is set
        // before the activity starts, with result code 200.
        if (FeatureFlags.getInstance().isRoutePlannerOpening() || FeatureFlags.getInstance().isScreenOpening()) return;

        FeatureFlags.getInstance().setRoutePlannerOpening(true);
        hideLoadingIndicator();
        startActivityForResult(new Intent(AzkargaApplication.getAppContext(), RoutePlannerActivity.class), 200);
    }

    // -1 re-applies the stored route mode
    public final void applyRouteSelection(int selectedType) {
        if (pendingSpot == null) return;

        // For -1, single mode is on only if the stored mode is 1 and a route is pending; other
        // values become the new stored mode.
        if (selectedType == -1) {
            setSingleMode(routeMode == 1 && isPendingRoute);
            pendingSpot.setSelectedIndex(routeMode);
        } else {
            setSingleMode(selectedType == 1);
            setRouteMode(selectedType);
            pendingSpot.setSelectedIndex(selectedType);
        }
    }

    public void setNavigationVisible(boolean visible) {
        if (visible) {
            binding.content.navigationBar.setVisibility(View.VISIBLE);
        } else {
            // Hiding the bar also switches the map mode on; showing it again does not switch the
            // mode back.
            binding.content.navigationBar.setVisibility(View.GONE);
            setMapMode(true);
        }
    }

    /**
     * Same shape as the handle*DeepLink methods: true means the type was recognised and handled.
     */
    public interface DeepLinkHandler {
        boolean matches(String type, String url);
    }

}
