package com.prinevio.azkarga.presentation.screen.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.weather.WeatherResponse;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.domain.model.UserProfiles;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CampaignBanner;
import com.prinevio.azkarga.presentation.notifications.WcaCustomMessagingService;
import com.prinevio.azkarga.presentation.screen.favorites.FavoritesActivity;
import com.prinevio.azkarga.presentation.screen.filters.FiltersMapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.moremobility.fragment.MoreMobilityFragment;
import com.prinevio.azkarga.presentation.screen.mydiscounts.MyDiscountsFragment;
import com.prinevio.azkarga.presentation.screen.updateversion.dialog.ForceUpdateDialogFragment;
import com.prinevio.azkarga.presentation.screen.weather.ClimateDailyDetailActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;
import java.lang.invoke.MethodHandles;
import java.util.List;
import unnamed.AccountHost;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTracker;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.CacheDataStore;
import unnamed.ChangeListener;
import unnamed.CurrentFragmentHolder;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.ErrorHost;
import unnamed.ErrorType2;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.InspirationalPhraseStore;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.LoadingHelper;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.NavigationHelper;
import unnamed.NewsList;
import unnamed.NotificationAction2;
import unnamed.NotificationHost;
import unnamed.PermissionHost;
import unnamed.ScreenConfigRegistry;
import unnamed.SessionChecker;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.StringUtils;
import unnamed.Task2;

/**
 * Main screen of the application, hosting the map container and the
 * navigation between its sections.
 */
public class MainActivity extends BaseActivity2 implements AccountHost,
        PermissionHost,
        ReservedSpotDetailFragment.ReservedSpotDetailListener,
        ChargingSpotDetailFragment.ChargingSpotDetailListener,
        ActivityListAdapter.OnItemSelectedListener,
        BannerHost,
        ChangeListener,
        NotificationHost, ErrorHost,
FragmentHost,
        DrawerHost,
        Invalidatable2,
        ActivityResultHost,
        LifecycleHost,
        SettingsHost {
    // TAG constant for logging and identification
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    public static String instance = null;
    public static boolean isChargingActive = false;

    public LoginViewModel loginViewModel;
    public boolean isCampaignShowing = false;

    public CountDownTimer autoCloseTimer;
    public boolean accountHasPlan = false;

    /* Wrapper containing the layout structures and views required for UI features
     * that should be accessible and available globally from the activity.
     */
    public DrawerLayoutBinding binding = null;

    public boolean hasPendingMapOpen = false;

    public boolean isBannerPending = false;

    public boolean isNavigationEnabled = true;

    public boolean forceLoginPending = false;
    public boolean collectiveEnabled;

    public MapViewModel analytics;

    public AnalyticsTracker analyticsTracker;

    public static boolean drawerShown = false;

    public static boolean fragmentShowing = false;
    public List<Planes> planes = null;

    public Task2<Intent> finishLauncher;

    public static boolean chargingActive = false;

    public AccountManager accountManager;

    public LoadingHelper cacheManager;
    public CurrentFragmentHolder cacheData = null;
    public NewsList bottomSheetController;

    public static String OPEN_DRAWER_EXTRA = "EXTRA_OPEN_DRAWER";

    /**
     * Static, so the value is shared by every MainActivity instance in the process and survives
     * activity recreation.
     */
    public static Long selectedSpotId = 0L;

    public Double latitude = 0.0;
    public Double longitude = 0.0;

    public interface DeepLinkHandler {
        boolean matches(String path, String param);
    }

    /**
     * True only when the account holds both a profile with id -1 and one with id 1. A null account
     * or null profile list gives false, and duplicate ids change nothing. The scan stops as soon
     * as both are seen, so [1, 5, -1] returns true on the third entry, while [1, 1] returns false.
     */
    public final boolean hasBothProfiles(NewAccount result) {
        boolean has1 = false;
        boolean has2 = false;
        if (result != null && result.getUserProfiles() != null) {
            for (UserProfiles p : result.getUserProfiles()) {
                if (p.getProfileId() == -1) has1 = true;
                if (p.getProfileId() == 1) has2 = true;
                if (has1 && has2) return true;
            }
        }
        return false;
    }

    public final void observeRefreshToken() {
        accountManager.getRefreshToken().observe(this, this::onRefreshTokenChanged);
    }

    public final void onLogoutClicked(View view) {
        // The screen is tracked and the tracker reset before the logout event is logged and the
        // session ends.
        analytics.trackScreen(this, "logout");
        analyticsTracker.reset();
        AzkargaApplication.getInstance().logAnalyticsEvent(AnalyticsScreen.LOGOUT.getValue(), ErrorType2.USER_LOGOUT.getValue(), null);
        logout();
    }

    public final void showShimmerLoading() {
        binding.contentLayout.setVisibility(View.GONE);
        // The shimmer is stopped before it is restarted, so a repeated call restarts the animation
        // instead of stacking it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.startShimmer();
    }

    public final void onWeatherClicked(WeatherResponse weather, View view) {
        openClimateDetail(weather);
    }

    /**
     * Removes the fragments shown over the map and clears the back stack
     * when the current screen is not the map.
     */
    public final void returnToMap() {
        popAllNonMapFragments();
        // The back stack is cleared only when the current screen is not the map, so calling this
        // from the map keeps the stack as it is.
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
            clearBackStack();
    }

    /**
     * Opens the favorites activity or navigates back to the map depending on session state.
     */
    public void openFavorites() {
        // Without a valid session, favorites are not opened and the map screen is restored
        // instead.
        if (!SessionChecker.isSessionValid(this)) {
            resetToMapScreen();
            return;
        }
        // Request code 200 identifies this result when FavoritesActivity returns.
        startActivityForResult(new Intent(AzkargaApplication.getContext(), FavoritesActivity.class), 200);
        resetToHome();
    }

    /**
     * Shows the campaign banner when campaigns are enabled and the status panel is hidden.
     */
    public void showCampaignBanner(CampaignBanner banner) {
        // The campaign banner needs the feature enabled, the status panel GONE and flag X unset.
        // Otherwise the bottom bar is hidden.
        if (AzkargaApplication.getInstance().isCampaignBannerEnabled() && binding.appBarMain.statusPanel.panelContainer.getVisibility() == View.GONE && !FeatureFlags.getInstance().getFlagX()) {
            setBottomBarVisible(true);
            binding.appBarMain.campaignBanner.titleText.setText(banner.getCampaignTitle());
            binding.appBarMain.campaignBanner.descriptionText.setText(banner.getCampaignDescription());
            ImageLoader.Companion.load(binding.appBarMain.campaignBanner.bannerImage, banner.getCampaignImage(), ImageOptions.defaultOptions(), this::setFavouritesVisible);
            trackEvent(StringUtils.concat("AppRP_View_", banner.getCampaignName()));
            // Any running countdown is cancelled before a new one starts, so only one auto-close
            // timer is ever active for the banners.
            if (autoCloseTimer != null) {
                autoCloseTimer.cancel();
            }
            startAutoCloseTimer();
            binding.appBarMain.campaignBanner.closeButton.setOnClickListener(view -> onBannerClosed(banner, view));

            // The action detail is read once when the banner is shown, and the click listener uses
            // that value.
            String action = banner.getCampaignActionDetail();
            binding.appBarMain.campaignBanner.bannerLayout.setOnClickListener(v -> onBannerClicked(banner, action, v));
        } else {
            setBottomBarVisible(false);
        }
    }

    public final void showSecondaryCampaignBanner(CampaignBanner banner){
        if (AzkargaApplication.getInstance().isSecondaryBannerEnabled()) {
            // With the secondary banner disabled, only the visibility is reset; no listeners or
            // texts are set.
            setBannerVisible(true);
            binding.secondaryBanner.titleText.setText(banner.getCampaignTitle());
            binding.secondaryBanner.descriptionText.setText(banner.getCampaignDescription());
            ImageLoader.Companion.load(binding.secondaryBanner.bannerImage, banner.getCampaignImage(), ImageOptions.defaultOptions(), this::setWarningVisible);

            trackAnalyticsEvent(StringUtils.concat("AppRP_View_", banner.getCampaignName()));
            binding.secondaryBanner.closeButton.setOnClickListener(view -> onPromoClosed(banner, view));
            binding.secondaryBanner.bannerLayout.setOnClickListener(view -> onCampaignBannerClick(banner, view));
        }else{
            setBannerVisible(false);
        }
    }

    public void refreshMapFragment() {
        Fragment current = getContentFragment();
        if (current instanceof MapFragment) {
            ((MapFragment) current).refreshMap();
        }
    }

    public void reloadMapFragment() {
        Fragment current = getContentFragment();
        if (current instanceof MapFragment) {
            ((MapFragment) current).reloadMap();
        }
    }

    public final void setUpdatePending(boolean disable) {
        // Passing false does nothing. With true, the route selection is applied before the enabled
        // state is stored in the application.
        if (disable) {
            collectiveEnabled = true;
            applyRouteSelection(1);
            AzkargaApplication.setCollectiveEnabled(collectiveEnabled);
        }

    }

    /**
     * Closes the drawer if it is open, returns to the map and hides the main panels.
     */
    public final void closeMoreMobilityToMap() {
        if (isDrawerOpen()) {
            setDrawerOpen(false);
        }
        // Same rule as in returnToMap: the back stack is cleared only when the map is not the
        // current screen.
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
            clearBackStack();
        hideMainPanels();
    }

    public final void hideMainPanels() {
        // Ocultar paneles de información
        binding.appBarMain.bottomNavigation.navigationContainer.setVisibility(View.GONE);
        binding.appBarMain.statusPanel.panelContainer.setVisibility(View.GONE);

        // Ocultar elementos de navegación y otros componentes UI
        setNavigationVisible(false);
        setBottomBarVisible(false);
        setDetailPanelVisible(false);

        setMainPanelsHidden(true);
    }

    public void hideMainPanelsAndToolbar() {
        binding.appBarMain.bottomNavigation.navigationContainer.setVisibility(View.GONE);
        binding.appBarMain.statusPanel.panelContainer.setVisibility(View.GONE);
        binding.appBarMain.toolbar.toolbarContainer.setVisibility(View.GONE);
        setNavigationVisible(false);
        setBottomBarVisible(false);
        setDetailPanelVisible(false);
        setMainPanelsHidden(true);
    }

    public final void onAccountOptionsClicked(View view) {
        showAccountOptions();
    }

    public final void showLoadingAnimation(boolean isPanel) {
        binding.appBarMain.statusPanel.loadingAnimation.setVisibility(View.VISIBLE);
        binding.appBarMain.statusPanel.statusIcon.setVisibility(View.VISIBLE);
        binding.appBarMain.statusPanel.statusText.setText(getResources().getString(2131954784));
        binding.appBarMain.statusPanel.statusIcon.setImageResource(2131232321);

        // Establecer la animación adecuada según el modo actual de la app (ej. día/noche)
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            binding.appBarMain.statusPanel.loadingAnimation.setAnimation(2131886111);
        } else {
            binding.appBarMain.statusPanel.loadingAnimation.setAnimation(2131886112);
        }

        // In panel mode the action buttons are left to onLoadingPanel; otherwise both actions are
        // hidden.
        if (isPanel) {
            onLoadingPanel();
        } else {
            binding.appBarMain.statusPanel.primaryAction.setVisibility(View.GONE);
            binding.appBarMain.statusPanel.secondaryAction.setVisibility(View.GONE);

        }

    }

    public final void updateVehicles(List<VehicleWrapper> vehicles) {
        // A null list is ignored. An empty list triggers onNoVehicles, and any vehicle triggers a
        // map state refresh.
        if (vehicles != null) {
            if (vehicles.isEmpty()) {
                onNoVehicles();
            } else {
                refreshMapState();
            }
        }
    }

    @Override
    public void clearBannerPending() {
        isBannerPending = false;
    }


    public void onMyDiscountsClicked() {
        // Guests are sent to login instead of opening discounts.
        if (AzkargaApplication.isGuestUser()) {
            analytics.requestLogin();
        } else {
            openMyDiscounts();
        }
    }

    public final void openMyDiscounts() {
        closeMoreMobilityToMap();
        analytics.trackScreen(this, "my_discounts");
        addFragmentWithAnimation(new MyDiscountsFragment(), ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT);
    }

    public void updateParkingBanner() {
        String deltaCustomerId = getDeltaCustomerId2();
        // With no customer id, or with the banner already wrapped for that id, the parking banner
        // is hidden and nothing else happens.
        if (deltaCustomerId == null || InspirationalPhraseStore.getInstance(this).isBannerWrapped(deltaCustomerId)) {
            setDetailPanelVisible(false);
            return;
        }
        // The parking banner stays hidden while a charge is active, while the status panel is
        // visible, while any of flags S, T, O, X or V is set, or while the campaign banner is
        // visible. So it never appears together with the campaign banner.
        if (AzkargaApplication.getInstance().isParkingBannerEnabled() && !hasActiveCharge() && binding.appBarMain.statusPanel.panelContainer.getVisibility() == View.GONE && !FeatureFlags.getInstance().getFlagS() && !FeatureFlags.getInstance().getFlagT() && !FeatureFlags.getInstance().getFlagO() && !FeatureFlags.getInstance().getFlagX() && !FeatureFlags.getInstance().getFlagV() && binding.appBarMain.campaignBanner.bannerLayout.getVisibility()!= View.VISIBLE) {
            // The banner is recorded as shown before it is made visible.
            AzkargaApplication.getInstance().setParkingBannerShown(true);
            setDetailPanelVisible(true);
            binding.appBarMain.parkingBanner.headerText.setText(getString(2131952200));
            binding.appBarMain.parkingBanner.titleText.setText(getString(2131952199));
            binding.appBarMain.parkingBanner.bannerImage.setImageResource(2131232542);
            binding.appBarMain.parkingBanner.closeButton.setVisibility(View.VISIBLE);
            binding.appBarMain.parkingBanner.closeButton.setOnClickListener(view -> onPromoClick(deltaCustomerId, view));
            if (autoCloseTimer != null) {
                autoCloseTimer.cancel();
            }
            startAutoCloseTimer();
        } else {
            setDetailPanelVisible(false);
        }
    }

    public void refreshMapFragment2() {
        Fragment current = getContentFragment();
        if (current instanceof MapFragment) {
            ((MapFragment) current).refreshReserved();
        }
    }

    public final void showDiscountsState(boolean isRefresh) {
        binding.appBarMain.statusPanel.loadingAnimation.setVisibility(View.GONE);
        binding.appBarMain.statusPanel.statusText.setText(getResources().getString(2131954217));
        binding.appBarMain.statusPanel.statusIcon.setVisibility(View.VISIBLE);
        binding.appBarMain.statusPanel.statusIcon.setImageResource(2131232320);

        // isRefresh chooses the completion callback: onPanelCompleted for a refresh,
        // onLoadingCompleted otherwise.
        if (isRefresh) {
            onPanelCompleted();
        } else {
            onLoadingCompleted();
        }
    }

    public final void openClimateDetail(WeatherResponse weather) {
        Intent intent = new Intent(AzkargaApplication.getContext(), ClimateDailyDetailActivity.class);
        // The weather is sent as JSON under "jsonWeatherResponse", so the receiving activity must
        // parse it back into WeatherResponse. The coordinates default to 0.0 until they are set.
        Gson gson = new Gson();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("jsonWeatherResponse", gson.toJson(weather));

        startActivity(intent);
    }

    public void showFinishScreen() {
        String confirm = getString(2131953845);
        String rate = getString(2131953844);
        String rateText = getString(2131952034);

        Intent intent = FinishScreenActivity.launcher.createIntent(this, confirm, rate, rateText, true);
        finishLauncher.launch(intent);

    }

    @Override
    public void releaseResources() {
        cacheManager.release();
    }

    public void resetToMapScreen() {
        dismissPopups();
        // Tab 0 is selected first, so the bottom navigation matches the map being restored.
        selectBottomTab(0);
        popAllNonMapFragments();
        setMapControlsVisible(true);
        binding.appBarMain.warningView.setVisibility(View.VISIBLE);
        binding.appBarMain.bottomNavigation.navigationContainer.setVisibility(View.VISIBLE);
        updateBannerVisibility2();
        if (shouldShowStatusPanel()) {
            binding.appBarMain.statusPanel.panelContainer.setVisibility(View.VISIBLE);
        }
        setMainPanelsHidden(false);
        if (isDrawerOpen()) {
            setDrawerOpen(false);
        }
        // closeSecondaryFragments runs only when more than one fragment is attached. The loop
        // below then removes every fragment that is not a MapFragment and calls onFragmentClosing
        // once per removed fragment.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 1) {
            closeSecondaryFragments();
        }
        if (!fragments.isEmpty()) {
            // Everything but the map is removed
            for (Fragment fragment : fragments) {
                if (!(fragment instanceof MapFragment)) {
                    onFragmentClosing();
                    getSupportFragmentManager().q().q(fragment).i();
                }
            }
        }
        updateToolbar(getCurrentScreen());
        // The pending map open runs only after the toolbar has been updated for the current
        // screen.
        if (hasPendingMapOpen) {
            openPendingMap();
        }
        // The session check comes last, so no-session handling starts from the already restored
        // map layout.
        if (!SessionChecker.isSessionValid(this)) {
            NavigationHelper.INSTANCE.handleNoSession(this);
        } else {
            updateConnectionState(false);
        }
    }

    /**
     * Only two action strings are handled; any other action is ignored. Bundle.getLong yields 0
     * when the key is absent, and a missing bundle also falls back to id 0 for the notification.
     */
    public void handleIntentAction(Intent intent) {
        if ("com.tuapp.SEND_NOTIFICATION".equals(intent.getAction())) {
            BaseBundle bundle = intent.getExtras();
            long id;
            if (bundle != null) {
                id = bundle.getLong("idPR");
            } else
                id = 0;

            WcaCustomMessagingService notif = new WcaCustomMessagingService();
            notif.generateInternalNotification(getString(2131952284), MainActivity.this, id);
        } else if ("com.tuapp.CALL_METHOD".equals(intent.getAction())) {
            boolean toRoutePlanner = intent.getBooleanExtra("toRoutePlannerFromAuto", false);
            if (toRoutePlanner) {
                openRoutePlanner();
            } else {
                BaseBundle bundle = intent.getExtras();
                if (bundle != null) {
                    long id = bundle.getLong("idPR");
                    // The static flag is cleared before the spot is shown, so a repeated intent
                    // shows it only once until the flag is set again. With no extras, nothing is
                    // shown.
                    if (SpotDetailFragment.alwaysTrue) {
                        SpotDetailFragment.alwaysTrue = false;
                        getMapFragment().showSpotSelected(id, false);
                    }
                }
            }
        }
    }

    /**
     * Tries each deep link handler in turn until one of them accepts the link.
     */
    public void handleDeepLink(String path, String param) {
        // Dialogs, bottom sheets and non-map fragments are cleared before the session check, so
        // even an invalid session leaves the user on a clean map.
        closeDialogs();
        closeBottomSheets();
        popAllNonMapFragments();
        if (!SessionChecker.isSessionValid(this)) {
            resetToMapScreen();
            return;
        }
        // Handlers are tried in this array order and the first one that returns true ends the
        // search. If two handlers accept the same path, the earlier one wins, so reordering
        // changes where a link lands. If none matches, the user stays on the map that was just
        // restored.
        DeepLinkHandler[] handlers = {
                this::tryOpenMap,
                this::tryOpenFavorites,
                this::tryOpenFilters,
                this::tryOpenRoutePlanner,
                this::tryOpenWeather,
                this::tryOpenMyDiscounts,
                this::tryOpenMoreMobility,
                this::tryOpenMarketDiscounts,
                this::tryOpenMarketServices,
                this::tryOpenProfile,
                this::tryOpenVehicles,
                this::tryOpenPaymentMethods,
                this::tryOpenChargeHistory,
                this::tryOpenReservations,
                this::tryOpenNotifications,
                this::tryOpenSettings,
                this::tryOpenHelp,
                this::tryOpenContact,
                this::tryOpenNews,
                this::tryOpenCampaigns,
                this::tryOpenPlans,
                this::tryOpenSubscription,
                this::tryOpenInvoices,
                this::tryOpenLogin,
                this::tryOpenRegister,
                this::tryOpenAccount,
                this::tryOpenLanguage,
                this::tryOpenPrivacy,
                this::tryOpenTerms,
                this::tryOpenCollective,
                this::tryOpenCards,
                this::tryOpenChargingSpot
        };
        for (DeepLinkHandler handler : handlers) {
            if (handler.matches(path, param)) {
                break;
            }
        }
    }

    /**
     * The access section opens only with a current account, a feature status of exactly "1" and an
     * account type other than 2. Account type 2 gets the info snackbar whether or not an account
     * is loaded. With no account and any other type, the app returns to the map.
     */
    public void openAccessSection() {
        if (AzkargaApplication.getInstance().getCurrentAccount() != null) {
            String status = CacheDataStore.getInstance(getApplicationContext()).getFeatureStatus();
            if (status != null && !status.isEmpty() && status.equals("1") && CacheDataStore.getInstance(AzkargaApplication.getInstance()).getAccountType() != 2) {
                showAccessSection();
            } else {
                showSnackbar(new SnackBarMessage(getString(2131952500), SnackBarMessage.Type.INFO), TAG);
            }
        } else if (CacheDataStore.getInstance(AzkargaApplication.getInstance()).getAccountType() == 2) {
            showSnackbar(new SnackBarMessage(getString(2131952500), SnackBarMessage.Type.INFO), TAG);
        } else {
            resetToMap();
        }
    }

    /**
     * Flag R guards against opening the filters twice. It is set before the map-fragment check, so
     * it is set even when no map fragment exists.
     */
    public final void openFiltersMap() {
        if (!FeatureFlags.getInstance().getFlagR()) {
            FeatureFlags.getInstance().setFlagR(true);
            onBeforeOpenFilters();
            if (getMapFragment() != null) {
                // The filters-changed state is reset before the filter screen opens, so that
                // screen starts with no recorded change.
                AzkargaApplication.getInstance().setFiltersChanged(Boolean.FALSE);
                FiltersMapFragment filters = FiltersMapFragment.newInstance();
                androidx.fragment.app.k transaction = getSupportFragmentManager().q();
                ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.FILTERS_MAP_FRAGMENT;
                transaction.c(R.id.fragmentWeatherDetailContainer, filters, screen.name()).g(screen.name()).i();
            }
        }
    }

    public final void showSpecialPanel() {
        binding.appBarMain.bottomNavigation.navigationContainer.setVisibility(View.VISIBLE);
        binding.appBarMain.statusPanel.detailsView.setVisibility(View.VISIBLE);

        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (shouldShowWarning() && !isWarningDismissed()) {
                binding.appBarMain.warningView.setVisibility(View.VISIBLE);
                setWarningDismissed(false);
            }
            updateBannerVisibility2();
        }
        if (shouldShowStatusPanel()) binding.appBarMain.statusPanel.panelContainer.setVisibility(View.VISIBLE);
        setMainPanelsHidden(false);

    }

    public void showMapContent() {
        binding.appBarMain.bottomNavigation.navigationContainer.setVisibility(View.VISIBLE);
        if (shouldShowStatusPanel()) binding.appBarMain.statusPanel.panelContainer.setVisibility(View.VISIBLE);

        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (shouldShowWarning() && !isWarningDismissed()) {
                binding.appBarMain.warningView.setVisibility(View.VISIBLE);
                setWarningDismissed(false);
            }
            updateBannerVisibility2();
        }

        setMainPanelsHidden(false);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // With no focused view in the given activity, the keyboard is left as it is.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the force update dialog.
     */
    public void showForceUpdateDialog() {
        ForceUpdateDialogFragment.newInstance().show(
                getSupportFragmentManager(),
                ForceUpdateDialogFragment.TAG);
    }

    @Override
    public void hideOverlay() {
        binding.appBarMain.overlay.setVisibility(View.GONE);
    }

    public void setActionBarMargin(boolean shouldMargin) {
        TextView textViewToolbarTitle = binding.appBarMain.toolbar.toolbarLayout.findViewById(R.id.tvHomeTitleRoutePlaner);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textViewToolbarTitle.getLayoutParams();

        if (!shouldMargin) {
            // Ponemos el margen a 0 en pixeles.
            layoutParams.rightMargin = 0;
        } else {
            TypedValue tv = new TypedValue();
            // The toolbar height comes from the theme attribute converted to pixels. If the theme
            // gives 56dp on a 3.0-density screen, the margin becomes 168 px. If the attribute
            // cannot be resolved, the previous margin is kept.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                layoutParams.rightMargin = actionBarSize;
            }
        }

        // Aplicamos los nuevos parámetros al título
        textViewToolbarTitle.setLayoutParams(layoutParams);
    }

    public void openMarketServices(String clickType) {
        // This works only with a loaded account; otherwise the app returns to the map. Flag P is
        // set even when the fragment is not added.
        if (AzkargaApplication.getInstance().getCurrentAccount() != null) {
            setBottomBarVisible(false);
            setDetailPanelVisible(false);
            FeatureFlags.getInstance().setFlagP(true);

            // The fragment is not added again when More Mobility is already the current screen,
            // which avoids stacking duplicates.
            if (!ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT.name().equals(getCurrentScreen().getName())) {
                if (isDrawerOpen()) setDrawerOpen(false);
                if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
                    clearBackStack();

                MoreMobilityFragment via = MoreMobilityFragment.factory.newInstance(NotificationAction2.MARKET_SERVICES.getValor(), clickType);

                addFragmentDefault(via, ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT);
            }
        } else {
            resetToMap();
        }
    }

    public void openMarketDiscounts(String clickType) {
        // Same rules as openMarketServices, with the market discounts action.
        if (AzkargaApplication.getInstance().getCurrentAccount() != null) {
            setBottomBarVisible(false);
            setDetailPanelVisible(false);
            FeatureFlags.getInstance().setFlagP(true);

            if (!ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT.name().equals(getCurrentScreen().getName())) {
                if (isDrawerOpen()) setDrawerOpen(false);
                if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getName()))
                    clearBackStack();

                MoreMobilityFragment via = MoreMobilityFragment.factory.newInstance(NotificationAction2.MARKET_DISCOUNTS.getValor(), clickType);
                addFragmentDefault(via, ScreenConfigRegistry.Screen.MORE_MOBILITY_FRAGMENT);
            }
        } else {
            resetToMap();
        }
    }

    @Override
    public void onAccountLoaded(NewAccount account) {
        onAccountLoaded2(account);
    }

}
