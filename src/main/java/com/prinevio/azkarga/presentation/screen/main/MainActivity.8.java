package com.prinevio.azkarga.presentation.screen.main;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingFragment;
import java.util.List;
import unnamed.AccountHost;
import unnamed.ActionBarBase;
import unnamed.ActivityListAdapter;
import unnamed.ActivityListItem;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.ChangeListener;
import unnamed.ChargePointMapViewModel;
import unnamed.DateFormatter;
import unnamed.DeepLinkAction;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.DrawerToggle;
import unnamed.ErrorHost;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.InspirationalPhraseStore;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.LocationProvider;
import unnamed.MapViewModel;
import unnamed.NotificationAction;
import unnamed.NotificationHost;
import unnamed.PermissionHost;
import unnamed.PlanCodeValidator;
import unnamed.ScreenConfigRegistry;
import unnamed.SessionChecker;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;

public class MainActivity extends BaseActivity2 implements AccountHost, PermissionHost,
        ReservedSpotDetailFragment.ReservedSpotDetailListener, ChargingSpotDetailFragment.ChargingSpotDetailListener,
        ActivityListAdapter.OnItemSelectedListener, BannerHost, ErrorHost, FragmentHost, DrawerHost,
        ChangeListener, NotificationHost, SettingsHost, Invalidatable2, ActivityResultHost,
        LifecycleHost {
    public static final String TAG = MainActivity.class.getSimpleName();
    public boolean isUsingPendingTitle = false;
    /**
     * Static flags outlive any single MainActivity instance and are shared by all of them in the
     * process.
     */
    public static boolean shouldRefreshMap = false;
    public static List<InspirationalPhraseResponse> phrases = null;
    public static boolean filterApplied = false;
    public String currentToken = "";
    public DrawerLayoutBinding binding = null;
    public static String pendingSpotArg = null;
    public static boolean notifyPending = false;
    public static boolean tourShown = false;
    public static boolean paymentPending = false;
    public static boolean isChargingActive = false;
    public static boolean cardLinked = false;
    public static boolean alertShown = false;
    public boolean isBannerPending = false;
    public static boolean drawerShown = false;
    public static boolean chargingActive = false;
    public boolean isNavigationEnabled = true, forceLoginPending = false;
    public DrawerToggle binding2;
    public List<Planes> planes = null;
    public boolean isBackPressed = false;
    public static String OPEN_DRAWER_EXTRA = "EXTRA_OPEN_DRAWER";
    public boolean logoutPending = false;
    public boolean mapLoading = false, mapFilterShown = true, menuShown = true, accountMenuShown = false;
    public MapViewModel analytics;
    public ImageView logoView;
    public ConstraintLayout mapLayout, bottomBar;
    public ChargePointMapViewModel accountViewModel;
    public AccountManager accountManager;
    public boolean hasAccount, isAccountLoadedOnce = false, collectiveEnabled;
    public static boolean mapRefreshPending;


    /**
     * getNewAccount() has two observers. The observeForever one keeps receiving values whatever
     * the lifecycle state until it is removed. The one at the end of this method is bound to this
     * activity's lifecycle, so while the activity is active each new account reaches both
     * onAccountLoaded2 and handleAccountUpdate.
     */
    public final void observeAccountData() {
        accountManager.getNewAccount().observeForever(this::onAccountLoaded2);
        accountManager.getNewCacheData().observeForever(this::handleCacheData);
        accountManager.isLogoutSuccessfullyLiveData().observe(this, this::onLogoutResult);
        accountManager.isUserIdChangedLiveData().observe(this, this::onUserIdChanged);
        accountManager.getShowPopupForceVersion().observe(this, this::onForceUpdate);
        accountManager.isLoading().observe(this, this::onLoadingStateChanged);
        accountManager.getNewAccount().observe(this, this::handleAccountUpdate);
        observeRefreshToken();

    }

    public void openMyPrinevioBenefits() {
        Intent intent = new Intent(this, MyPrinevioBenefitsActivity.class);
        startActivity(intent);
    }

    public void setPendingSpot(Long pendingSpot, Boolean disableOption) {
        getMapFragment().setPendingSpot(pendingSpot, disableOption);
    }

    @Override
    public void onEnabledChanged(boolean b) {

    }

    public final void showBiometricInfo() {
        InfoBiometricDialogFragment fragment = InfoBiometricDialogFragment.newInstance();
        // Not cancelable, so the dialog can only be left through the listener set on it.
        fragment.setCancelable(false);
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), InfoBiometricDialogFragment.TAG);
    }

    @Override
    public void onItemSelected2(ActivityListItem item) {
        // With an invalid session, the map screen is restored and the drawer closed, and no item
        // is opened.
        if (!SessionChecker.isSessionValid(this)) {
            resetToMapScreen();
            closeDrawer();
            return;
        }

        ScreenConfigRegistry.Screen screen = item.getScreen();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "side_menu");
        // Pending navigation is cleared and loading hidden before dispatch, so the target screen
        // does not start behind a spinner.
        AzkargaApplication.setPendingNavigation(false);
        hideLoadingIndicator();

        switch (screen) {
            case PROFILE_FRAGMENT:
                openProfileScreen();
                break;
            case PAYMENTMETHOD_FRAGMENT:
                openPaymentMethods();
                break;
            case RECHARGE_CARD:
                openRechargeCard();
                break;
            case MY_DISCOUNTS_FRAGMENT:
                onMyDiscountsClicked();
                break;
            case VEHICLES_ACTIVITY:
                openMyVehicles();
                break;
            case CORPORATE_DETAIL_FRAGMENT:
                returnToMapIfNeeded();
                break;
            case CORPORATE_PROFILES_ACTIVITY:
                hideProgress();
                break;
            case TARIFAS_FRAGMENT:
                handleBackNavigation();
                break;
            case CONTACT_FRAGMENT:
                openContactUsIfNotShown();
                break;
            case HELP_FRAGMENT:
                resetFilterFlags();
                openHelpWithTips(Boolean.FALSE);
                break;
            case DEBUG_FRAGMENT:
                openDebugFragment();
                break;
            case MY_PRINEVIO_FRAGMENT:
                openMyPrinevioFragment();
                break;
            case NOTIFICATIONS_FRAGMENT_REBRANDING:
                openNotifications();
                break;
            case DASHBOARD_ACTIVITY:
                openDashboard();
                break;
            default:
                break;
        }
        // The drawer closes after every item, including unknown screens.
        closeDrawer();
    }

    public final void showNoticeText() {
        binding.content.noticeBanner.noticeMessageContainer.setVisibility(View.VISIBLE);
        binding.content.noticeBanner.noticeMessage.setVisibility(View.VISIBLE);
        binding.content.noticeBanner.noticeMessage.setText(getResources().getString(R.string.notice_message));
    }

    /**
     * Matches either the DeepLinkAction name or the NotificationAction value. It returns true when
     * the link was consumed and false to let the next handler try. deepLink must be non-null.
     */
    public final boolean handleBadgesLink(String deepLink, String token) {
        if (deepLink.equals(DeepLinkAction.BADGES.name()) || deepLink.equals(NotificationAction.BADGES.getValor())) {
            applyDrawableIcons();
            openCommunityBadges();
            return true;
        }
        return false;
    }

    public final void initViews() {
        mapLayout = findViewById(R.id.mapLayout);
        bottomBar = findViewById(R.id.bottomBar);
        TextView bottomBarText = binding.linkText;
        // ORs in the underline flag so the existing paint flags are kept.
        bottomBarText.setPaintFlags(bottomBarText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding2 = new DrawerToggle(this, binding.drawerLayout, binding.content.toolbarLayout.toolbar, R.string.drawer_open, R.string.drawer_close);
        // The toggle is registered first, and syncState() runs after both listeners are added so
        // the indicator matches the drawer's current state.
        binding.drawerLayout.addDrawerListener(binding2);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int i) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                setDrawerSliding(false);
                setMapLoading(false);
                NotificationDetailActivity.setPushNotification(false);
                // The menu scrolls back to the top each time the drawer closes.
                MainActivity.instance(MainActivity.this).menuList.scrollToPosition(0);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer clears the menu badge.
                AzkargaApplication.getInstance().setMenuBadgeVisible(Boolean.FALSE);

                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "side_menu");
                AnalyticsTracker.logEvent(MainActivity.this, "screen_view", bundle);
                // The null check on getValue() must come before the cast and the collective
                // lookup. User data is refreshed only for a logged-in account that has a
                // collective.
                if (AzkargaApplication.getInstance().isLoggedIn() && accountManager.getNewAccount().getValue() != null && ((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective() != null) {
                    accountManager.getNewUserData();
                    refreshCollectiveInfo(MainActivity.this);
                }
                refreshSideMenu(MainActivity.this);
                Fragment currentFragment = getContentFragment();
                if (currentFragment != null && currentFragment instanceof MapFragment) {
                    ((MapFragment) currentFragment).onDrawerShown();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // While the push-notification flag is set, slide events are ignored.
                // onDrawerClosed clears the flag.
                if (NotificationDetailActivity.isPushNotification()) {
                    return;
                }

                // DrawerLayout reports slideOffset from 0 (closed) to 1 (open). Any positive
                // offset counts as opening. An offset of exactly 0 with a linked card resets the
                // alert flag.
                if (slideOffset > 0) {
                    setDrawerSliding(true);
                    markDrawerOpening(MainActivity.this);
                    MainActivity.instance(MainActivity.this).collectiveBanner.setVisibility(View.GONE);
                    Fragment currentFragment = getContentFragment();
                    if (currentFragment != null && currentFragment instanceof MapFragment) {
                        ((MapFragment) currentFragment).onDrawerShown();
                    }
                } else if (slideOffset == 0 && isCardLinked()) {
                    setAlertShown(false);
                }
            }
        });
        binding2.syncState();
        setLoadingState(true);

        logoView = findViewById(R.id.header_logo);
        logoView.setOnClickListener(view -> onBackButtonClick(view));
        binding.overlay.setVisibility(View.GONE);

        // The drawer opens at start only when the launching intent carries this extra as true. A
        // missing extra defaults to false.
        if (getIntent().getBooleanExtra(OPEN_DRAWER_EXTRA, false)) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Boolean.TRUE.equals treats null as false. After logout, the next account load counts as the
     * first, route 0 is selected and the overlay is hidden.
     */
    public final void onLogoutResult(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            isAccountLoadedOnce = false;
            MainActivity.setSessionReset(true);
            selectTab(ScreenConfigRegistry.Screen.MAP_FRAGMENT);
            setMapLoadingState(false);
            closeDrawerIfOpen();
            resetToMapScreen();
            updateSplashState(false);
            applyDrawableIcons();
            applyRouteSelection(0);
            binding.overlay.setVisibility(View.GONE);
        }
    }

    public final void observeCollectiveMode() {
        analytics.getSuccessLiveData().observeForever(this::toggleCollectiveMode);
    }

    public void openMyPrinevioFragment() {
        analytics.trackSideMenuClick(this, "my_prinevio_advantages");
        // The back stack is cleared unless the map is showing. The current screen is read again
        // after clearing, and the fragment is added only if the feature is enabled and not already
        // on top. The click is tracked even when nothing opens.
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            clearBackStack();
        }

        if (!FeatureFlags.getInstance().isMyPrinevioDisabled() && !ScreenConfigRegistry.Screen.MY_PRINEVIO_FRAGMENT.name().equals(this.getCurrentScreen().getScreenName())) {
            closeMoreMobilityToMap();
            addFragmentWithAnimation(MyPrinevioFragment.newInstance(true), ScreenConfigRegistry.Screen.MY_PRINEVIO_FRAGMENT);
        }
    }

    public void setAccountMenuShown(boolean isShown) {
        this.accountMenuShown = isShown;
    }

    public void setPendingSpotWithTab(Long pendingSpot, Boolean filtered, String uuid) {
        getMapFragment().setPendingSpotWithTab(pendingSpot, filtered, uuid);
    }

    /**
     * Marks phrases as loaded even when the list is null or empty. In that case it routes on after
     * login and stops. If no phrase has replays left, neither routeAfterLogin nor processTemplate
     * runs.
     */
    public final void handlePhrases(List<InspirationalPhraseResponse> list) {

        AzkargaApplication.getInstance().setPhrasesLoaded(true);
        isBackPressed = false;
        if (list == null || list.isEmpty()) {
            routeAfterLogin();
            return;
        }

        // Any exception here, such as a non-numeric appWrappedId in Integer.parseInt, skips only
        // the reordering. The replay loop below still runs on the list.
        try {
            String appWrappedId = (accountManager.getNewCacheData().getValue() != null)
                    ? accountManager.getNewCacheData().getValue().getAppWrappedId()
                    : null;

            if (appWrappedId != null && !appWrappedId.isEmpty()) {
                applyPhraseOrder(filterPhrasesForDay(list, Integer.parseInt(appWrappedId)));
            }
        } catch (Exception e) {
        }

        // The first phrase that can still be replayed is shown
        for (InspirationalPhraseResponse phrase : list) {
            if (phrase.getReplays() > 0) {
                processTemplate(phrase, list);
                return;
            }
        }
    }

    public final void showDefaultNotice() {
        binding.content.noticeBanner.noticeLoading.setVisibility(View.GONE);
        binding.content.noticeBanner.noticeTitle.setText(getResources().getString(R.string.banner_title_default));
        showNoticeText();
    }

    /**
     * A non-numeric spotId makes Long.valueOf throw NumberFormatException. A null or empty spotId
     * falls back to returning to the map.
     */
    public final boolean handleSpotLink(String deepLink, String spotId) {
        if (PlanCodeValidator.isValid(deepLink)) {
            applyDrawableIcons();
            if (spotId != null && !spotId.isEmpty()) {
                openMapSpot(Long.valueOf(spotId), false);
            } else {
                returnToMap();
            }
            return true;
        }
        return false;
    }

    /**
     * Acts on every MapFragment held by the support manager. true restarts location refresh and
     * false shuts the executor down.
     */
    public final void updateMapFragments(boolean shouldRefreshLocation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof MapFragment) {
                if (shouldRefreshLocation) {
                    ((MapFragment) fragment).startLocationRefresh();
                } else {
                    ((MapFragment) fragment).shutdownExecutor();
                }
            }
        }
    }

    /**
     * A null or false value leaves the analytics user id unchanged.
     */
    public final void onUserIdChanged(Boolean isChanged) {
        if (Boolean.TRUE.equals(isChanged)) {
            AnalyticsTracker.refreshUserId(this);
        }
    }

    public final void observeSpot() {
        analytics.getChargingSpotLiveData().observe(this, spot -> this.centerMapOnSpot(spot));
    }

    /**
     * A blank or null spotId with location disabled shows an error and stops. With location
     * enabled, the map centres on the user. A non-blank id must be numeric or Long.parseLong
     * throws NumberFormatException.
     */
    public void handleSpotDeepLink(String spotId) {

        if ((spotId == null || spotId.trim().isEmpty()) && !LocationProvider.getInstance().isLocationEnabled()) {
            showSnackbar(new SnackBarMessage(getString(R.string.error_permission_location), SnackBarMessage.SnackbarType.ERROR), TAG);
            return;
        }

        if (spotId != null && !spotId.trim().isEmpty()) {
            // The deep-link flag is set before the spot is shown.
            MapFragment.setDeepLinkActive(true);
            getMapFragment().showSpotByIdTabThree(Long.parseLong(spotId), false);
        } else {
            SpotDetailFragment.setPendingRefresh(true);
            getMapFragment().onLocationClick();
        }
    }

    public void setMapFilterShown(boolean isShown) {
        this.mapFilterShown = isShown;
    }

    public void setPendingSpotFull(Long pendingSpot, Long status, Long filters, Boolean shared, String uuid) {
        getMapFragment().setPendingSpotFull(pendingSpot, status, filters, shared, uuid);
    }

    @Override
    public void onMapAttached() {
        isBannerPending = true;
        // A spot search on attach runs only when the pending-title and map-refresh flags are both
        // set.
        if (isUsingPendingTitle && mapRefreshPending && getMapFragment() != null) {
            getMapFragment().searchSpots(currentToken);
        }
        MapFragment mapFragment = getMapFragment();
        mapFragment.getLocationLiveData().observe(this, location -> onLocationUpdated(location));
        mapFragment.getNotificationLiveData().observe(this, isVisible -> updateMapFilterVisibility(isVisible));
        // The map loading state follows the login state.
        setMapLoadingState(AzkargaApplication.getInstance().isLoggedIn());
    }

    /**
     * The calendar icon is shown in every case. With a date, the formatted date goes into an HTML
     * string rendered in legacy mode. Without one, the message line is hidden.
     */
    public final void showCustomerNotice(String dateStr) {
        binding.content.noticeBanner.noticeTitle.setText(getResources().getString(R.string.banner_title_updated));
        binding.content.noticeBanner.noticeIcon.setVisibility(View.VISIBLE);
        binding.content.noticeBanner.noticeLoading.setVisibility(View.GONE);
        binding.content.noticeBanner.noticeIcon.setImageResource(R.drawable.vector_new_calendar);
        if (dateStr != null && !dateStr.isEmpty()) {
            Object[] formatArgs = new Object[]{DateFormatter.formatDate(DateFormatter.parseDate(dateStr))};
            binding.content.noticeBanner.noticeMessage.setVisibility(View.VISIBLE);
            String htmlText = String.format(getString(R.string.banner_message_updated_date), formatArgs);
            binding.content.noticeBanner.noticeMessage.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.content.noticeBanner.noticeMessage.setVisibility(View.GONE);
        }
    }

    public final boolean handleClosestCpLink(String deepLink, String token) {
        if (deepLink.equals(DeepLinkAction.CLOSEST_CP.name()) || deepLink.equals(NotificationAction.CLOSEST_CP.getValor())) {
            applyDrawableIcons();
            this.hideMapOverlay();
            return true;
        }
        return false;
    }

    public final void bindDrawerListeners() {
        binding.content.toolbarLayout.toolbarActions.backButton.setOnClickListener(this::onBackButtonClickBack);
        binding.content.toolbarLayout.toolbarActions.homeButton.setOnClickListener(this::onHomeButtonBack);
        binding.content.toolbarLayout.toolbarActions.refreshButton.setOnClickListener(this::onRefreshClick);
    }

    /**
     * A null value is not TRUE, so it falls through to the regular update check.
     */
    public final void onForceUpdate(Boolean shouldForceUpdate) {
        if (Boolean.TRUE.equals(shouldForceUpdate)) {
            showForceUpdateDialog();
        } else {
            checkForAppUpdate();
        }
    }

    public final void observeCorporateProfiles() {
        analytics.getCorporateProfilesLiveData().observe(this, corporateProfiles -> this.openCorporateProfiles(corporateProfiles));
    }

    /**
     * Only opens when not already on notifications, but the click is always tracked.
     */
    public void openNotifications() {
        ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING;
        if (!screen.name().equals(getCurrentScreen().getScreenName())) {
            hideMainPanels();
            if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                this.clearBackStack();
            }
            addFragmentWithAnimation(NotificationsFragment.Companion.newInstance(), screen);
        }
        analytics.trackSideMenuClick(this, "notifications_campaign");
    }

    public void setMenuShown(boolean isShown) {
        this.menuShown = isShown;
    }

    /**
     * Route 1 with an account, otherwise route 0.
     */
    public final void applyCollectiveRoute() {
        if (hasAccount) {
            applyRouteSelection(1);
        } else {
            applyRouteSelection(0);
        }
    }


    /**
     * visible=true disables the home button. visible=false enables it and removes the logo.
     * Nothing happens when there is no action bar.
     */
    public final void setActionBarVisible(boolean visible) {
        ActionBarBase actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.setHomeButtonEnabled(false);
            } else {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setLogo(null);
            }
        }
    }

    public void unlockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public final boolean handleCommunityLink(String deepLink, String token) {
        if (deepLink.equals(DeepLinkAction.COMMUNITY.name()) || deepLink.equals(NotificationAction.COMMUNITY.getValor())) {
            applyDrawableIcons();
            showCommunityFragment(token);
            return true;
        }
        return false;
    }

    /**
     * This method only ever hides the banner; it never sets it visible. It hides it when logged
     * out, when no account is cached, or when the collective or its code is null.
     */
    public final void bindCollectiveBanner() {
        if (!AzkargaApplication.getInstance().isLoggedIn()) {
            binding.collectiveBanner.setVisibility(View.GONE);
            return;
        }

        NewAccount cachedAccount = accountManager.getCachedNewAccount();
        if (cachedAccount == null) {
            binding.collectiveBanner.setVisibility(View.GONE);
            return;
        }

        MyPrinevioCollective account = cachedAccount.getMyPrinevioCollective();
        if (account != null && account.getCollectiveCode() != null) {
            Integer code = account.getCollectiveCode();
            if (account.getAdhered()) {
                String balance = AppUtils.formatMeters(account.getTotalBalance());
                // Falls back to "0,00" when formatting returns null.
                String amount = (balance != null) ? balance : "0,00";
                binding.collectiveBanner.setTitle(amount);
                binding.collectiveBanner.setSymbolTitle("€");
                binding.collectiveBanner.setDescription(getString(R.string.mi_programa_mi_ahorro_subtitle));
                binding.collectiveBanner.setTextLink(getString(R.string.mi_programa_mi_ahorro_link));

                // Codes 10, 20, 30 and 40 select levels 1 to 4, and any other code gets the
                // default level. For example, an adhered collective with code 30 shows savings
                // level 3.
                switch (code) {
                    case 10:
                        binding.collectiveBanner.showSavingsLevel1();
                        break;
                    case 20:
                        binding.collectiveBanner.showSavingsLevel2();
                        break;
                    case 30:
                        binding.collectiveBanner.showSavingsLevel3();
                        break;
                    case 40:
                        binding.collectiveBanner.showSavingsLevel4();
                        break;
                    default:
                        binding.collectiveBanner.showDefaultLevel();
                        break;
                }

            } else {
                Integer percentage = account.getPercentage();
                // For example, a percentage of 15 gives "+15". A null percentage gives "0.00" (dot
                // separator here, comma in the adhered branch).
                String subTitle = (percentage != null) ? "+" + percentage : "0.00";
                binding.collectiveBanner.setTitle(subTitle);
                binding.collectiveBanner.setSymbolTitle("%");
                binding.collectiveBanner.setDescription(getString(R.string.mi_programa_upgrade_subtitle));
                binding.collectiveBanner.setTextLink(getString(R.string.mi_programa_upgrade_link));

                switch (code) {
                    case 10:
                        binding.collectiveBanner.showUpgradeLevel1();
                        break;
                    case 20:
                        binding.collectiveBanner.showUpgradeLevel2();
                        break;
                    case 30:
                        binding.collectiveBanner.showUpgradeLevel3();
                        break;
                    case 40:
                        binding.collectiveBanner.showUpgradeLevel4();
                        break;
                    default:
                        binding.collectiveBanner.showDefaultLevel();
                        break;
                }
            }

            binding.collectiveBanner.setOnLinkClickListener(() -> refreshAndReturnUnit());
        } else {
            binding.collectiveBanner.setVisibility(View.GONE);
        }
    }


    public final boolean isMapFragmentShown() {
        return ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(this.getCurrentScreen().screenName);
    }

    /**
     * Loading-indicator updates are dropped while login is in progress or the drawer-open flag is
     * set.
     */
    public final void onLoadingStateChanged(Boolean isLoading) {
        if (!MainActivity.isLoginInProgress() && !isDrawerOpenedFlag()) {
            updateLoadingIndicator(this, isLoading);
        }
    }

    public final void observeCoordinates() {
        analytics.getLocationLiveData().observe(this, location -> showLocationOnMap(location));
    }

    public void openPaymentMethods() {
        analytics.trackSideMenuClick(this, "payment_method");

        // Same order as above: clear unless on the map, then add only if enabled and not already
        // shown.
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            this.clearBackStack();
        }

        if (!FeatureFlags.getInstance().isPaymentMethodDisabled() && !ScreenConfigRegistry.Screen.PAYMENTMETHOD_FRAGMENT.name().equals(this.getCurrentScreen().getScreenName())) {
            this.closeMoreMobilityToMap();
            addFragmentWithAnimation(
                    PaymentMethodRebrandingFragment.Companion.newInstance(),
                    ScreenConfigRegistry.Screen.PAYMENTMETHOD_FRAGMENT);
        }
    }
    public void setMapLoading(boolean isLoading){
        this.mapLoading = isLoading;
    }

    /**
     * Selects the route from hasAccount alone, exactly like applyCollectiveRoute.
     */
    public final void applyRouteSelectionByFlag(boolean isCollective) {
        if (hasAccount) {
            applyRouteSelection(1);
        } else {
            applyRouteSelection(0);
        }
    }
    public void setMessageVisible(boolean isVisible){
        setMessageState(isVisible, "");
    }


    /**
     * The plans are always stored. The prompts run only when a plan update is flagged and the plan
     * is not yet loaded, and plan loading is cleared first. Premium users get the overlay and the
     * biometric info dialog. Others may get the card-link dialog, but only if it was not shown
     * before, the collective is ready and isFeatureDisabled() holds.
     */
    public final void setPlanes(List<Planes> planesList) {
        planes = planesList;
        if (MainActivity.hasPlanUpdate()) {
            MainActivity.setPlanLoading(false);
            if (!MainActivity.isPlanLoaded()) {
                if (isPremiumUser()) {
                    MainActivity.setPlanPromptPending(true);
                    binding.overlay.setVisibility(View.VISIBLE);
                    showBiometricInfo();
                } else if (!MainActivity.isPlanPromptShown() && MainActivity.isCollectiveReady() && isFeatureDisabled()) {
                    MainActivity.showCardPrompt(true);
                    showCardLinkDialog();
                }
            }
        }
    }

    public final boolean handleContactLink(String deepLink, String token) {
        if (deepLink.equals(DeepLinkAction.CONTACT_US.name()) || deepLink.equals(NotificationAction.CONTACT_US.getValor())) {
            applyDrawableIcons();
            this.openHelpContact();
            return true;
        }
        return false;
    }

    /**
     * One-shot listener. Before the first layout pass the header height is 0, so the height is
     * read in onGlobalLayout. The listener then removes itself so the height is reported only
     * once.
     */
    public final void observeMapHeight() {
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateHeaderHeight(MainActivity.this, binding.content.header.getHeight());
                binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Without a customer id the banner is never reported as wrapped.
     */
    public final boolean isPendingBannerWrapped() {
        final String token = this.getDeltaCustomerId2();
        if (token == null) return false;
        InspirationalPhraseStore store = InspirationalPhraseStore.getInstance(this);
        return store.isBannerWrapped(token);
    }

}
