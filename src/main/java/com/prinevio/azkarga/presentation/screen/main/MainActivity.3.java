package com.prinevio.azkarga.presentation.screen.main;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.Gravity;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContentDatabaseHelper;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.weather.WeatherRequest;
import com.prinevio.azkarga.domain.model.CustomerData;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CampaignBanner;
import com.prinevio.azkarga.presentation.screen.history.HistoryFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.searchbar.SearchBarFragment;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountCallbackRegistry;
import unnamed.AccountHost;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTracker;
import unnamed.AuthEventManager;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.BinaryFunction;
import unnamed.CacheDataStore;
import unnamed.ChangeListener;
import unnamed.ChargingSpotStore;
import unnamed.ContextColors;
import unnamed.DeepLinkSection;
import unnamed.DialogLifecycleListener;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.ErrorHost;
import unnamed.ErrorType2;
import unnamed.MelvalorBase;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.ImageViewTintHelper;
import unnamed.InspirationalPhraseStore;
import unnamed.InspirationalPhraseViewModel;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.MapViewModel;
import unnamed.MessageListener;
import unnamed.NewsList;
import unnamed.NotificationAction2;
import unnamed.NotificationHost;
import unnamed.NotificationRouter;
import unnamed.OktaCredentialsResult;
import unnamed.PermissionHost;
import unnamed.PlanCodeValidator;
import unnamed.PushMessage;
import unnamed.PushTokenTarget;
import unnamed.ScreenConfigRegistry;
import unnamed.SessionChecker;
import unnamed.SettingsHost;
import unnamed.StringUtils;
import unnamed.TextViewTintHelper;
import unnamed.Unit;
import unnamed.WeatherViewModel;

public class MainActivity extends BaseActivity2 implements AccountHost,
        PermissionHost,
        ReservedSpotDetailFragment.ReservedSpotDetailListener,
        ChargingSpotDetailFragment.ChargingSpotDetailListener,
        ActivityListAdapter.OnItemSelectedListener,
        BannerHost,
        ErrorHost,
        FragmentHost,
        DrawerHost,
        ChangeListener,
        NotificationHost,
        SettingsHost,
        Invalidatable2,
        ActivityResultHost,
        LifecycleHost {

    public boolean hasAccount;
    public boolean collectiveEnabled;
    public static boolean isLoggingOut = false;
    public static boolean dialogShown = false;
    public static boolean tutorialShown2 = false;
    public static boolean drawerShown = false;

    public int currentStep;
    public String currentTitle;
    public NewsList bottomSheetController;
    public MapViewModel analytics;
    public WeatherViewModel chargingViewModel;
    public ChargingSpotStore chargingSpotManager;

    public AccountManager accountManager;

    public AnalyticsTracker analyticsTracker;

    public InspirationalPhraseViewModel inspirationalPhraseHelper;

    public String chargingSpotIdText = "";
    public DrawerLayoutBinding binding = null;
    public boolean initialized = false;
    public boolean forceLoginPending = false;
    public boolean deferredSync = false;

    public boolean hasNotice = false;
    public ConstraintLayout mapLayout;
    public ConstraintLayout bottomBar;
    public boolean isBackPressed = false;
    public boolean firstResume = true;

    public static List<Integer> pendingPhraseIds;
    public int pendingTemplateId = -1;
    public boolean logoutPending = false;

    public Double latitude;
    /**
     * The chained assignment starts both coordinates at 0.0.
     */
    public Double longitude = latitude = 0.0;
    public boolean mapLoading = false;
    public boolean mapFilterShown = true;
    public boolean menuShown = true;
    public boolean accountMenuShown = false;
    public static boolean mapRefreshPending;
    public boolean isLoginTracked = false;

    public final Unit onLoginResult(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().handleLoginResult(success, result);
        showProgress(false);

        if (success) {
            refreshAfterLogin(true);
            closeDrawerIfOpen();

            // After a successful login on the help screen, help is opened again.
            if (getCurrentScreen().getTag().equals(ScreenConfigRegistry.Screen.HELP_FRAGMENT.name())) {
                openHelp();
            }
        } else {
            // Any failure, including a user cancellation, drops the pending spot; only a
            // non-cancelled failure is reported.
            getMapFragment().clearPendingSpot();
            if (!result.isUserCanceled()) {
                analytics.showError(AuthEventManager.Companion.genericError());
                AzkargaApplication.getInstance().trackError(
                        AnalyticsScreen.LOGIN.getValue(),
                        ErrorType2.ERROR_OKTA.getValue(),
                        result.getErrorDescription()
                );
            }
        }
        // The login event is tracked after both success and failure.
        this.isLoginTracked = true;
        trackAnalyticsEvent("AppRP_Login");
        return Unit.INSTANCE;
    }

    public void startLogin() {
        closeDrawerIfOpen();
        // The login result arrives later through onLoginResult.
        AccountCallbackRegistry.INSTANCE.signIn(this, (success, result) -> onLoginResult(success, result));

        AzkargaApplication.getInstance();
        // The in-progress flag is cleared right after signIn is called, not in the callback.
        AzkargaApplication.setLoginInProgress(false);
    }

    public final void resetNotificationCount() {
        Context context = AzkargaApplication.getAppContext();
        GeneralDataShared.getInstance(context).setNotificationCount(0);
    }

    public final void showLastAccess(NewAccount account) {
        String lastAccess = account.getLastAccess();
        if (lastAccess != null) {
            binding.lastAccessText.setVisibility(View.VISIBLE);
            binding.lastAccessText.setText(lastAccess);
        }
    }

    public final void setupProfileClick() {
        binding.mainContent.toolbar.profileButton.setOnClickListener(this::onMapButtonClick);
    }

    public final void applyOnlineState(boolean isPublic) {
        if (isPublic) setOnlineStatus(true);
    }

    public void routeToMainScreen() {
        // Routing is skipped while any splash, tutorial, onboarding or dialog is on screen.
        if (isSplashShowing() || isTutorialShowing() || isOnboardingShowing() || isDialogShowing()) return;

        // Campaign news take precedence over the main screen until dismissed.
        boolean shouldShowCampaign = canShowNews() && !isNewsDismissed();
        if (shouldShowCampaign) {
            showNews(bottomSheetController);
        } else {
            showMainScreen();
        }
    }

    public int getSelectedTab() {
        return pendingTemplateId;
    }

    public final void refreshMapState() {
        if (!ScreenConfigRegistry.Screen.VEHICLES_LIST_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            showMapIfNeeded();
            if (!FeatureFlags.getInstance().isActive()) {
                showVehiclesList();
            }
        }
    }

    public final void onCampaignBannerClick(CampaignBanner campaignBanner, View view) {
        setBannerVisible(false);
        AzkargaApplication.getInstance().setMenuCampaignAvailable(false);

        trackAnalyticsEvent(StringUtils.concat("AppRP_Click_", campaignBanner.getCampaignName()));

        String detailUrl = campaignBanner.getCampaignActionDetail();
        NotificationRouter.Companion.openDestination(campaignBanner.getCampaignAction(), detailUrl, null, null, this, null, false);

        closeDrawerIfOpen();
    }

    public final void onLocationUpdated(Location location) {
        boolean onMapScreen = ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag());
        // Coordinates are stored and weather is requested only for a logged-in user on the map
        // screen.
        if (AzkargaApplication.getInstance().isLoggedIn() && onMapScreen) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            chargingViewModel.loadWeather(new WeatherRequest(latitude, longitude));
        } else {
            // Any update while logged out or off the map hides the navigation.
            setNavigationVisible(false);
        }
    }

    public void enterGuestMode() {
        setPendingLogin(true);
        setLoginRequested(true);
        AzkargaApplication.getInstance().setGuestModeRequested(true);
        openAccountFlow(false);
    }

    public void showEmptyState() {
        binding.mainContent.communityPanel.emptyState.messageText.setText(2131952879);
        binding.mainContent.communityPanel.emptyState.loadingView.setVisibility(View.GONE);
        binding.mainContent.communityPanel.emptyState.emptyImage.setVisibility(View.VISIBLE);
        binding.mainContent.communityPanel.emptyState.emptyButton.setVisibility(View.VISIBLE);
    }

    public final void setupFilterClick() {
        binding.mainContent.toolbar.filterButton.setOnClickListener(this::onNavigationClick);
    }

    public final void setLoadingState(boolean loading) {
        View loadingView = binding.loadingView;
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.titleText.setGravity(loading ? Gravity.CENTER : Gravity.START);

        if (isPremiumLocked()) {
            binding.premiumBadge.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    public void onResumeRouting() {
        if (!isReadyForHome()) return;

        boolean shouldShowCampaign = canShowNews() && !isNewsDismissed();
        if (shouldShowCampaign) {
            showNews(bottomSheetController);
        } else {
            showHome();
        }
    }

    public final Notification findNotificationById(String messageId) {
        Notification notice = null;
        Context context = AzkargaApplication.getAppContext();
        RichContentDatabaseHelper cursorHelper = RichContentDatabaseHelper.getRichContentDatabaseHelper(context);
        RichContentDatabaseHelper.MessageCursor cursor = cursorHelper.getMessagesByMessageId(messageId);

        if (cursor != null && cursor.getCount() > 0) {
            // Every row is scanned and the last row that passes all checks wins; with no cursor,
            // no rows or no match the result stays null.
            while (cursor.moveToNext()) {
                String userCode = extractUserCode(cursor.getRichContent());
                // Rows without a user code, or for a different user than the logged-in one, are
                // skipped.
                if (userCode != null && userCode.equals(AzkargaApplication.getInstance().getUserCode())) {
                    RichContent notification = cursor.getRichContent();
                    // isDeleted must be exactly FALSE; a null flag excludes the row like a deleted
                    // one.
                    if (notification != null && !notification.getIsExpired() && Boolean.FALSE.equals(notification.getIsDeleted())) {
                        notice = parseNotification(notification);
                    }
                }
            }
        }
        return notice;
    }

    public final boolean handleNotificationsPath(String host, String token) {
        // Returns true when the host matched, false when the caller should try another handler.
        if (host.equals(DeepLinkSection.NOTIFICATIONS.name()) || host.equals(NotificationAction2.NOTIFICATIONS.getValor())) {
            applyDrawableIcons();
            openNotifications();
            return true;
        }
        return false;
    }

    public final void onPromoClick(String promoId, View view) {
        setDetailPanelVisible(false);
        AzkargaApplication.getInstance().setPromoPending(false);
        InspirationalPhraseStore.getInstance(this).setBannerWrapped(promoId, true);
    }

    public final void updateMapFilterVisibility(Boolean showFilter) {
        // A null showFilter counts as hidden; the button also needs a login, visible weather and
        // the filter enabled.
        boolean visible = AzkargaApplication.getInstance().isLoggedIn() && Boolean.TRUE.equals(showFilter)
                && !isWeatherHidden() && isMapFilterEnabled();
        binding.mainContent.mapFilterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void enterMapMode() {
        setPendingLogin(true);
        setLoginRequested(true);
        AzkargaApplication.getInstance().setMapModeRequested(true);
        openAccountFlow(true);
    }

    public void applyPadding() {
        View balloonLayout = binding.mainContent.communityPanel.balloonContainer.findViewById(R.id.community_layout_balloon);
        // getDimension returns pixels as a float; the cast drops the fraction and the same value
        // pads all four sides.
        int padding = (int) getResources().getDimension(2131165359);
        balloonLayout.setPadding(padding, padding, padding, padding);
    }

    public final void setupClickListeners() {
        // Both setup paths reset the reservation step to 0 before wiring the toolbar buttons.
        updateReservationStep(0);
        setupMenuClick();
        setupProfileClick();
        setupSecondaryButton();
        setupFilterButton();
        setupFilterClick();
    }

    public final void setContentVisibility(boolean loading) {
        // The map layout and bottom bar are always shown in opposite states.
        mapLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.accountHeader.accountBadge.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
    }

    // Stores the current version code; returns true when an older one had been stored before.
    public final boolean runMigrationIfNeeded() {
        boolean fresh;
        Context context = AzkargaApplication.getAppContext();
        int currentVersion = GeneralDataShared.getInstance(context).getLastVersionCode();
        // Once the stored code reaches 4361001, this branch never runs again, so the search reset
        // happens at most once per install.
        if (currentVersion < 4361001) {
            GeneralDataShared.getInstance(context).setLastVersionCode(4361001);
            resetSearch();
            // A stored 0 means nothing was stored, so a first install returns false; a stored
            // 4360000 is replaced by 4361001 and returns true.
            fresh = currentVersion != 0;
        } else {
            fresh = false;
        }
        return fresh;
    }

    public final boolean handleLookupPath(String host, String token) {
        if (PlanCodeValidator.isChargingSpotLink(host)) {
            applyDrawableIcons();
            // Long.valueOf throws NumberFormatException unless the token is decimal digits.
            openChargingSpot(Long.valueOf(token), false);
            return true;
        }
        return false;
    }

    public boolean isAccountMenuShown() {
        return accountMenuShown;
    }

    public final void refreshProfileCode() {
        NewAccount account = accountManager.getNewAccount().getValue();
        if (account == null) {
            return;
        }

        String profileCode = account.getCodeProfile();
        // A null profile code or "BASIC" in any letter case counts as non-collective.
        updateCollectiveAdapter(profileCode != null && !profileCode.equalsIgnoreCase("BASIC"));

        if (binding.menuList.getAdapter() != null) {
            binding.menuList.getAdapter().notifyDataSetChanged();
        }
        binding.drawerLayout.L(GravityCompat.START);
    }

    public void logout() {
        // Local session state is cleared before sign-out is requested, so the UI shows the
        // logged-out state even when sign-out fails; a failure only shows an error.
        hasAccount = false;
        collectiveEnabled = false;
        isBackPressed = false;
        currentStep = 0;

        setNavigationVisible(false);
        setBottomBarVisible(false);
        updateToolbar(getCurrentScreen());
        AzkargaApplication.setSessionActive(Boolean.FALSE);
        AzkargaApplication.setLoginInProgress(false);

        AccountCallbackRegistry.INSTANCE.signOut(this, new BinaryFunction<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, String message) {
                if (Boolean.TRUE.equals(success)) {
                    // The account is cleared only after a successful sign-out.
                    accountManager.forceLogout();
                    AzkargaApplication.getInstance().setMenuCampaignAvailable(false);
                    updateAnalyticsUser();
                } else {
                    getAnalytics(MainActivity.this).showError(AuthEventManager.Companion.genericError());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void trackRemoteEvent(String eventName) {
        PushTokenTarget melvalorBase = MelvalorBase.getInstance().getClient(this);
        if (melvalorBase != null) {
            melvalorBase.requestCampaign(message -> dispatchNotification(melvalorBase, eventName, message), eventName);
        }
    }

    public final void setupMenuClick() {
        updateReservationStep(0);
        binding.mainContent.toolbar.menuButton.setOnClickListener(this::onQrButtonClick);
    }

    public void trackEvent(String eventName) {
        MessageListener melvalorBase = MelvalorBase.getInstance().getClient(this);
        if (melvalorBase != null) {
            melvalorBase.sendEvent(eventName);
        }
    }

    public final void ensureLoggedIn() {
        if (!isLoginShown()) {
            requestLogin();
        }
    }

    public final boolean handleUpdatePath(String host, String token) {
        if (PlanCodeValidator.isUpdateLink(host)) {
            applyDrawableIcons();
            openUpdate();
            return true;
        }
        return false;
    }

    public boolean isMapFilterShown() {
        return mapFilterShown;
    }

    public final Unit handleSilentLogin(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().handleLoginResult(success, result);

        // Progress is hidden only on success here; a failure leaves the progress state unchanged.
        if (success) {
            showProgress(false);
            AzkargaApplication.getInstance().setSilentLoginCompleted(true);
        } else if (!result.isUserCanceled()) {
            analytics.showError(AuthEventManager.Companion.genericError());
            AzkargaApplication.getInstance().trackError(
                    AnalyticsScreen.LOGIN.getValue(),
                    ErrorType2.ERROR_OKTA.getValue(),
                    result.getErrorDescription()
            );
        }
        return Unit.INSTANCE;
    }

    public final void stopLocationUpdates() {
        analyticsTracker.stop();
    }

    public void openSearchFilters() {
        closeOverlays();
        binding.mainContent.toolbar.searchButton.setVisibility(View.GONE);
        setNavigationVisible(false);
        setSearchOpen(true);

        if (areFiltersOpen())
            setFiltersOpen(false);

        SearchBarFragment fragment = SearchBarFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .c(R.id.search_overlay_container, fragment, ScreenConfigRegistry.Screen.FILTERS_MAP_FRAGMENT.name())
                .g(ScreenConfigRegistry.Screen.FILTERS_MAP_FRAGMENT.name())
                .i();
    }

    public void trackAnalyticsEvent(String eventName) {
        // User attributes are refreshed before every event so the event is tied to the current
        // user.
        updateAnalyticsUser();
        trackEvent(eventName);
    }

    public void openPendingScreen() {
        closeOverlays();
        AzkargaApplication.getInstance().setPendingScreenRequested(Boolean.FALSE);

        // With a user code the account screen opens directly; without one, a sign-in is started
        // and its result goes to onAccountFlagLoginResult.
        if (AzkargaApplication.getInstance().getUserCode() != null) {
            openAccountScreen();
        } else {
            setPendingLogin(true);
            setLoginRequested(true);
            AccountCallbackRegistry.INSTANCE.signIn(this, (success, result) -> onAccountFlagLoginResult(success, result));
        }
    }

    public final void handleMenuOpen() {
        // Menu-open events are tracked only when no campaign banner is available or shown; an
        // available banner that is not yet shown is displayed instead.
        if (AzkargaApplication.getInstance().hasCampaignBanner() || AzkargaApplication.getInstance().isCampaignBannerShown()) {
            if (AzkargaApplication.getInstance().hasCampaignBanner() && !AzkargaApplication.getInstance().isCampaignBannerShown()) {
                CampaignBanner banner = AzkargaApplication.getInstance().getCampaignBanner();
                showSecondaryCampaignBanner(banner);
            }
        } else {
            trackEvent("AppRP_MenuLateralOpen");
            trackRemoteEvent("AppRP_MenuLateralOpen");
        }
    }

    public final void showHome() {
        onStartHook();
    }

    public boolean isMenuShown() {
        return menuShown;
    }

    public final Unit onMarkerSaved(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().handleLoginResult(success, result);

        // A cancelled login still places the marker; only a real failure reports an error.
        if (success || result.isUserCanceled()) {
            List<ChargingSpotMarker> markers = new ArrayList<>();
            ChargingSpotMarker marker = new ChargingSpotMarker();

            // With no spot id text, the store's default spot id is used and also kept in
            // currentTitle.
            if (chargingSpotIdText.equals("")) {
                currentTitle = chargingSpotManager.getDefaultSpotId();
                // Long.valueOf throws NumberFormatException unless the id is decimal digits.
                marker.setId(Long.valueOf(currentTitle));
            } else {
                marker.setId(Long.valueOf(chargingSpotIdText));
            }

            marker.setIndInteroperable(Boolean.FALSE);
            markers.add(marker);

            // The flag is static, so it is shared by every instance of this activity.
            mapRefreshPending = true;
            chargingSpotManager.setMarkers(markers);
            showProgress(false);
        } else {
            analytics.showError(AuthEventManager.Companion.genericError());
            AzkargaApplication.getInstance().trackError(
                    AnalyticsScreen.LOGIN.getValue(),
                    ErrorType2.ERROR_OKTA.getValue(),
                    result.getErrorDescription()
            );
        }
        return Unit.INSTANCE;
    }

    public final void dispatchNotification(PushTokenTarget target, String eventName, PushMessage message) {
        target.showCampaign(message);

        // A fragment gets the message only when the event name is for its own screen.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment && eventName.equals("AppRP_Mapa")) {
                ((MapFragment) fragment).handleCampaignBanner(message);
            } else if (fragment instanceof HistoryFragment && eventName.equals("AppRP_Historial")) {
                ((HistoryFragment) fragment).onCampaignReceived(message);
            }
        }

        // The side-menu event also marks the menu campaign as available before the banner is
        // handled.
        if (eventName.equals("AppRP_MenuLateralOpen")) {
            AzkargaApplication.getInstance().setMenuCampaignAvailable(true);
            handleCampaignBanner(message);
        }
    }

    public void refreshMapLocation() {
        if (getMapFragment() != null) {
            // The static refresh flag is set before refreshMap is called.
            MapFragment.needsRefresh = true;
            getMapFragment().refreshMap(AzkargaApplication.getInstance().isLoggedIn());
        }
    }

    // Sends the user identifiers, country and language to the campaign tracker.
    public void updateAnalyticsUser() {
        // An empty default-locale language falls back to "es"; otherwise the lowercased language
        // code is sent.
        String language = Locale.getDefault().getLanguage().isEmpty() ? "es" : Locale.getDefault().getLanguage().toLowerCase();
        NewAccount account = accountManager.getNewAccount().getValue();

        // When logged out or with no account, all three identifiers are sent as empty strings,
        // which replaces any earlier user's values.
        String userId = "";
        String clientId = "";
        String deltaId = "";

        if (account != null && AzkargaApplication.getInstance().isLoggedIn()) {
            CustomerData customer = account.getCustomerData();
            if (customer != null && customer.getDeltaCustomerId() != null) {
                deltaId = customer.getDeltaCustomerId();
            }
            clientId = account.getIdUsuario();
            // An account id of "123" gives the user id "MOV123".
            userId = "MOV" + account.getIdUsuario();
        }

        // Only a society id whose text is "2" maps to "PT"; every other value maps to "ES".
        String country = String.valueOf(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId()).equals("2") ? "PT" : "ES";

        MelvalorBase.getInstance().setUserId(userId);
        MelvalorBase.getInstance().setAttribute("codDelta", deltaId);
        MelvalorBase.getInstance().setAttribute("codClienteRP", clientId);
        MelvalorBase.getInstance().setAttribute("pais", country);
        MelvalorBase.getInstance().setAttribute("idioma", language);
    }

    public final void hideLoadingShadow() {
        binding.loadingShadow.shadowView.setAlpha(0.0F);
    }

    public final void applyThemeColors(boolean isDark) {
        int primary = isDark ? 2131099782 : 2131099783;
        int secondary = isDark ? 2131099775 : 2131099776;

        ImageViewTintHelper.setTint(binding.mainContent.badgeIcon, ColorStateList.valueOf(ContextColors.getColor(this, primary)));
        TextViewTintHelper.setCompoundDrawableTint(binding.mainContent.badgeText, ColorStateList.valueOf(getColor(primary)));

        ((GradientDrawable) binding.mainContent.badgeBackground.getBackground()).setColor(getColor(secondary));
        binding.mainContent.badgeText.setTextColor(getColor(primary));
        binding.mainContent.badgeIcon.setBackground(null);
    }

    public void checkPushRegistration() {
        // isBackPressed works as a guard: once set, later calls skip this block until it is
        // cleared.
        if (!AzkargaApplication.getInstance().isTutorialPending() && !AzkargaApplication.getInstance().isOnboardingPending() && isHomeVisible() && (isGuestSession() || AzkargaApplication.getInstance().isLoggedIn() || AzkargaApplication.getInstance().isAnonymousAccess()) && !AzkargaApplication.getInstance().isPhraseShownToday() && !isUpdateDialogShowing() && !isPermissionDialogShowing() && !PlanCodeValidator.isRestricted() && !isBackPressed) {
            // The guard is set before the store checks, so a repeated call cannot start a second
            // check.
            isBackPressed = true;
            AzkargaApplication.getInstance().setPhraseCheckRequested(false);

            if (InspirationalPhraseStore.getInstance(this).isNewDay(inspirationalPhraseHelper.getUserIdOrDefault())) {
                inspirationalPhraseHelper.setEnabled(false);
                inspirationalPhraseHelper.setPhraseVisible(false);
            } else if (InspirationalPhraseStore.getInstance(this).isNewDayZeroPriority(inspirationalPhraseHelper.getUserIdOrDefault())) {
                inspirationalPhraseHelper.setEnabled(true);
                inspirationalPhraseHelper.setPhraseVisible(true);
            } else {
                // Neither case applies, so the guard is released and a later call checks again.
                isBackPressed = false;
            }
        }

        // Being logged out always releases the guard, so the check runs again after the next
        // login.
        if (!AzkargaApplication.getInstance().isLoggedIn()) {
            isBackPressed = false;
        }
    }

    public final void saveAccountPlanes(List<Planes> planesList) {
        accountManager.refreshAccount();

        Context context = AzkargaApplication.getAppContext();
        // An empty plan list stores false without checking for active plans.
        if (!planesList.isEmpty()) {
            boolean hasActive = hasActivePlanes();
            GeneralDataShared.getInstance(context).setHasActivePlans(hasActive);
        } else {
            GeneralDataShared.getInstance(context).setHasActivePlans(false);
        }
    }

    public final boolean handleSettingsPath(String host, String token) {
        if (PlanCodeValidator.isSettingsLink(host)) {
            applyDrawableIcons();
            openSettings();
            return true;
        }
        return false;
    }

    public boolean isRegistrationShown() {
        return mapLoading;
    }

    public final Unit onLoginWithVehicles(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().handleLoginResult(success, result);

        if (success) {
            AzkargaApplication.getInstance().setVehiclesLoginCompleted(true);
            showProgress(false);
        } else if (!result.isUserCanceled()) {
            analytics.showError(AuthEventManager.Companion.genericError());
            AzkargaApplication.getInstance().trackError(
                    AnalyticsScreen.LOGIN.getValue(),
                    ErrorType2.ERROR_OKTA.getValue(),
                    result.getErrorDescription()
            );
        }
        return Unit.INSTANCE;
    }

    public final void onNewSearchClick(View view) {
        showCommunityFragment("");
    }

    public final void showLogoutDialog(String message) {
        // The flag blocks a second dialog while one is open; both callbacks clear it again.
        if (Boolean.FALSE.equals(hasNotice)) {
            hasNotice = true;
            AppDialogCustomView.showDialogWithCallback(this,
                    false,
                    null,
                    null,
                    getString(2131952959),
                    getString(2131952034),
                    null,
                    new DialogLifecycleListener() {
                        @Override
                        public void onDialogShown(Dialog dialog) {
                            // This callback performs the logout, then dismisses and releases the
                            // flag.
                            performLogout(MainActivity.this);
                            if (dialog != null) dialog.dismiss();
                            setHasNotice(MainActivity.this, false);
                        }

                        @Override
                        public void onDialogDismissed(Dialog dialog) {
                            dialog.dismiss();
                            setHasNotice(MainActivity.this, false);
                        }
                    },
                    false
            );
        }
    }

    public final void updateAccountUi(NewAccount newAccount) {
        if (newAccount != null) {
            updateAccountButtonIcon(newAccount);
            onAccountLoaded(newAccount);
        }
    }

    public final boolean isPremiumLocked() {
        return false;
    }

    public final void refreshOptionsMenu() {
        initialized = hasActiveSocketFilters();
        invalidateOptionsMenu();
    }

    public final void routeAfterLogin() {
        if (isFirstLaunch()) {
            routeToMainScreen();
        } else {
            onResumeRouting();
        }
    }

    public final String extractUserCode(RichContent content) {
        String value = null;

        // Content without an "infoNotificacion" object yields null.
        JSONObject json = content.getContent().optJSONObject("infoNotificacion");
        if (json != null) {
            try {
                // JSONObject.get throws when "codUsuario" is absent, which also yields null; a
                // numeric code comes back as its decimal text.
                value = json.get("codUsuario").toString();
            } catch (JSONException e) {
                value = null;
            }
        }
        return value;
    }

    public final void showMapIfNeeded() {
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            navigateBack();
        }
        if (areFiltersOpen()) {
            setFiltersOpen(false);
        }
    }

    public final boolean hasNoLocalAccount() {
        return !GeneralDataShared.getInstance(AzkargaApplication.getInstance()).hasLocalAccount();
    }

    public final Unit onAccountSwitch(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().handleLoginResult(success, result);

        if (success) {
            AzkargaApplication.getInstance().setAccountSwitchCompleted(true);
            showProgress(false);
        } else if (!result.isUserCanceled()) {
            analytics.showError(AuthEventManager.Companion.genericError());
            AzkargaApplication.getInstance().trackError(
                    AnalyticsScreen.LOGIN.getValue(),
                    ErrorType2.ERROR_OKTA.getValue(),
                    result.getErrorDescription()
            );
        }
        return Unit.INSTANCE;
    }

    public final void onSupportClick(View view) {
        if (!SessionChecker.isSessionValid(this)) {
            resetToMapScreen();
        } else {
            closeHistory();
        }
    }

    public final boolean isPremiumUser() {
        return false;
    }

    public void onCampaignsLoaded(NewsList data) {
        // A null or empty campaign list leaves the earlier campaigns in place.
        if (data == null || data.getNews().isEmpty()) return;

        this.bottomSheetController = data;
        setNewsLoaded(true);

        // Loaded campaigns are shown here only to logged-out users on the home screen.
        boolean shouldShowCampaign = !AzkargaApplication.getInstance().isLoggedIn() && isHomeVisible() && canShowNews();
        if (shouldShowCampaign) {
            showNews(this.bottomSheetController);
        }
    }

    public void showContent(boolean loading, boolean hasError, boolean isPremiumLocked, String packageName) {
        if (isContentLocked()) return;

        if (loading) {
            showLoadingAnimation(hasError);
        } else if (isPremiumLocked) {
            showDiscountsState(hasError);
        } else {
            showPackageState(packageName);
        }
        // Once content is not locked, tab 0 is selected and content is marked shown in every
        // branch.
        selectTab(0);
        setContentShown(true);
    }
}
