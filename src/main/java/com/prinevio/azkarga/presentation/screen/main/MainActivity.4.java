package com.prinevio.azkarga.presentation.screen.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.community.CommunityBadgesActivity;
import com.prinevio.azkarga.presentation.screen.community.CommunityFragment;
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.register.signup.RegisterPtBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.updateversion.dialog.UpdateDialogFragment;
import com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleFragment;
import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountHost;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsScreen;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.CacheDataStore;
import unnamed.ChangeListener;
import unnamed.CurrentFragmentHolder;
import unnamed.DeepLinkAction;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.DrawerMenuItems;
import unnamed.ErrorHost;
import unnamed.ErrorMessage;
import unnamed.ErrorType2;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.InspirationalPhraseStore;
import unnamed.InspirationalPhraseViewModel;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.LocationPermissions;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.NewsList;
import unnamed.NotificationAction2;
import unnamed.NotificationHost;
import unnamed.OktaCredentialsResult;
import unnamed.PermissionHost;
import unnamed.PlanCodeValidator;
import unnamed.ScreenConfigRegistry;
import unnamed.ScreenItem;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.VideoUrlHelper;
import unnamed.aba;

/**
 * Actividad principal de la aplicación.
 */
public class MainActivity extends BaseActivity2 implements AccountHost, PermissionHost, ReservedSpotDetailFragment.ReservedSpotDetailListener, ChargingSpotDetailFragment.ChargingSpotDetailListener, ActivityListAdapter.OnItemSelectedListener, BannerHost, ErrorHost, FragmentHost, DrawerHost, ChangeListener, NotificationHost, SettingsHost, Invalidatable2, ActivityResultHost, LifecycleHost {
    /** Flag que indica que el mapa debe actualizarse. */
    public static boolean mapRefreshPending;
    /**
     * Etiqueta de log para esta clase.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    public static boolean isLoginFlowActive = false;
    public static boolean isSecondaryFlag = false;
    public static boolean isChargingActive = false;
    public static boolean drawerShown = false;
    public static boolean fragmentShowing = false;
    public static boolean chargingActive = false;

    public static Long selectedSpotId = 0L;

    /** Gestor de cuenta de usuario. */
    public AccountManager accountManager;
    /** Tag de fragment pendiente de mostrar. */
    public String pendingTag;
    /** ViewModel para frases inspiradoras. */
    public InspirationalPhraseViewModel inspirationalPhraseHelper;
    public Notification currentNotification;
    public boolean collectiveEnabled;
    public boolean hasAccount;
    public int primaryProfileId;
    public int lastAction;
    /** Controlador del bottom sheet de noticias. */
    public NewsList bottomSheetController;
    /** ViewModel de análisis y tracking. */
    public MapViewModel analytics;
    /** ViewModel principal de MainActivity. */
    public LoginViewModel flowController;
    /** Binding para acceso a las vistas del layout. */
    public DrawerLayoutBinding binding = null;
    /** Flag que indica que hay una solicitud de apertura del mapa pendiente. */
    public boolean hasPendingMapOpen = false;
    public boolean isBannerPending = false;
    public boolean isNavigationEnabled = true;
    public boolean deferredSync = false;
    public boolean keyboardShown = false;
    public List<Planes> planes = null;
    public CurrentFragmentHolder cacheData = null;
    public boolean accountMenuShown = false;
    public boolean inspirationalPending = false;

    /**
     * Solicita el permiso de ubicación si no está concedido.
     */
    public final void requestLocationPermission() {
        // With permission already granted, no request is made. Only the pending map open is
        // flagged.
        if (LocationPermissions.isGranted(getApplicationContext())) {
            hasPendingMapOpen = true;

        } else if(hasLocationPermission()) {
            // Request code 4 is the code the permission result will carry back to this activity.
            LocationPermissions.request(MainActivity.this, 4);
            //Marcar "ya se pidió permiso por primera vez"
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setLocationPermissionRequested(true);
        }
    }

    /**
     * Aplica los perfiles del usuario al ActivityListAdapter y muestra el spinner.
     *
     * @param newAccount
     * @return true si el usuario tiene perfil de cuenta propia
     */
    public final boolean applyUserProfiles(NewAccount newAccount){
        // Names are added in the same order as the profile list, so spinner positions follow that
        // order.
        List<String> profileNames = new ArrayList<>();
        // A null account or profile list leaves every flag as it was and returns the previous
        // hasAccount.
        if (newAccount == null || newAccount.getUserProfiles() == null) return hasAccount;
        // Both flags are reset before the loop, so a profile missing from this account can't keep
        // a stale true.
        hasAccount = false;
        collectiveEnabled = false;
        for (int i = 0; i < newAccount.getUserProfiles().size(); i++) {
            if (newAccount.getUserProfiles().get(i) == null) continue;
            if (newAccount.getUserProfiles().get(i).getProfileId() == 1) {
                hasAccount = true;
                profileNames.add(getString(2131954043));
                primaryProfileId = newAccount.getUserProfiles().get(i).getProfileId();
                if (Boolean.TRUE.equals(newAccount.getUserProfiles().get(i).getActive())) {
                    collectiveEnabled = true;
                    AzkargaApplication.setCollectiveProfileActive(true);
                }
            } else if (newAccount.getUserProfiles().get(i).getProfileId() == -1) {
                profileNames.add(getString(2131954044));
                lastAction = newAccount.getUserProfiles().get(i).getProfileId();
                if (Boolean.TRUE.equals(newAccount.getUserProfiles().get(i).getActive())) {
                    collectiveEnabled = false;
                    hasAccount = false;
                    AzkargaApplication.setCollectiveProfileActive(false);
                }
            }
        }
        // When this holds, profile 1 is switched to directly and the spinner is not shown.
        if(isProfileOneActive()){
            analytics.switchProfile(1);

            setFlagFromAccount(false);
        }else {
            showSpinnerDropdown(profileNames);
            updateProfileMenu();
        }
        return hasAccount;
    }

    /**
     * Returns true whenever the action matches, even when the only outcome is a return to the map,
     * so no other handler acts on it. action must be non-null, because equals is called on it.
     */
    public final boolean handleReserveChargePointDeepLink(String action, String extra) {
        if (action.equals(DeepLinkAction.RESERVE_CHARGE_POINT.name())
                || action.equals(NotificationAction2.RESERVE_CHARGE_POINT.getValor())) {
            prepareForDeepLink();
            if (extra == null || extra.isEmpty()) {
                returnToMap();
                return true;
            }
            // Formato esperado: "<id1>;<id2>"
            String[] parts = extra.split(";");
            if (parts.length >= 2) {
                String chargePointExternalPhyId = parts[0];
                String tariffId = parts[1];
                openRechargeTab(Long.valueOf(chargePointExternalPhyId), Long.valueOf(tariffId), false);
            } else {
                returnToMap();
            }
            return true;
        }
        return false;
    }

    public boolean isSecondaryFlagSet() {
        return isSecondaryFlag;
    }

    /**
     * success is unboxed, so it must be non-null. result is only read when success is false.
     */
    public final aba handleLoginResult(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().onLoginFinished(success, result);
        if (success) {
            AzkargaApplication.getInstance().setLoginCompleted(true);
            refreshAfterLogin(false);
        } else if (!result.isCancelled()) {
            analytics.showError(ErrorMessage.Factory.generic());
            AzkargaApplication.getInstance().logError(AnalyticsScreen.LOGIN.getValue(), ErrorType2.ERROR_OKTA.getValue(), result.getErrorMessage());
        }
        // The outcome is fed into onActivityResult as request 10, with RESULT_OK (-1) on success
        // and RESULT_CANCELED (0) otherwise. This lets the result handling for that request run
        // the same way.
        onActivityResult(10, success ? -1 : 0, null);
        return aba.a;
    }

    public final void onMapButtonClick(View view) {
        analytics.trackBottomBarClick(this, "map");
        resetToMapScreen();
    }

    public void openCommunityBadges() {
        startActivity(new Intent(this, CommunityBadgesActivity.class));
    }

    /**
     * Actualiza el icono del botón de perfil del usuario.
     */
    public final void updateAccountButtonIcon(NewAccount newAccount) {
        ImageButton imageButton = (ImageButton) findViewById(R.id.UserProfile);
        imageButton.setImageResource(2131231684);
    }

    public final boolean isSessionReady() {
        // Both the map and the news bottom sheet controller must be available.
        return isMapReady() && bottomSheetController != null;
    }

    public void setDefaultLogoImage() {
        ImageView logoImageView = findViewById(R.id.ivLogo);
        if (logoImageView != null) {
            logoImageView.setImageResource(2131231236);
        }
    }

    public void refreshAccount() {
        AccountManager manager = accountManager;
        // Does nothing until the account manager is set.
        if (manager == null) {
            return;
        }
        manager.refreshAccount();
    }

    public final boolean handleRfidCardDeepLink(String action, String extra) {
        if (action.equals(DeepLinkAction.RFID_CARD.name())
                || action.equals(NotificationAction2.RFID_CARD.getValor())) {
            prepareForDeepLink();
            openRechargeCard();
            return true;
        }
        return false;
    }

    public final aba handleMapLoginResult(boolean forReservation, Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().onLoginFinished(success, result);
        if (success) {
            refreshAfterLogin(false);
            if (forReservation) {
                AzkargaApplication.getInstance().setReservationLoginCompleted(true);
            } else {
                AzkargaApplication.getInstance().setChargeLoginCompleted(true);
            }
        } else {
            AzkargaApplication.getInstance().setReservationLoginCompleted(false);
            AzkargaApplication.getInstance().setChargeLoginCompleted(false);
            analytics.showError(ErrorMessage.Factory.generic());
            getMapFragment().resetLoginState();
            AzkargaApplication.getInstance().logError(AnalyticsScreen.LOGIN.getValue(), ErrorType2.ERROR_OKTA.getValue(), result.getErrorMessage());
        }
        // The login event is logged on both success and failure.
        logAnalyticsEvent("AppRP_Login");
        return aba.a;
    }

    public final void onNavigationClick(View view) {
        openNavigationMenu();
    }

    /**
     * Without a user session, nothing is shown. The tag is kept in pendingTag instead.
     */
    public void showCommunityFragment(String tag) {
        if (AzkargaApplication.getInstance().getUserSession() != null) {
            setBottomBarVisible(false);
            setDetailPanelVisible(false);
            FeatureFlags.getInstance().setCommunityShown(true);
            ScreenConfigRegistry.Screen communityScreen = ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT;
            // If the community screen is already current, it is not added a second time.
            if (!communityScreen.name().equals(getCurrentScreen().getTag())) {
                if (isInspirationalShown()) {
                    setNavigationFlag(false);
                }
                // The back stack is kept only when the map is current, so the community screen
                // always sits directly above the map.
                if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
                    clearBackStack();
                }
                addFragmentDefault(CommunityFragment.FACTORY.newInstance(tag), communityScreen);
            }
        } else {
            processPendingAccount();
            pendingTag = tag;
        }
    }

    /**
     * A null customer id leaves the store untouched.
     */
    public final void cancelNotificationByTag() {
        String notificationId = getDeltaCustomerId2();
        if (notificationId != null) {
            InspirationalPhraseStore.getInstance(this).setBannerWrapped(notificationId, true);
        }
    }

    public final boolean isNoOverlayShown() {
        return !isRfidEnabled() && !isDialogShowing() && !isRoutePlannerOpen() && !isTutorialShowing();
    }

    public void updateCollectiveAdapter(boolean isCollective){
        boolean hasMiva = false;
        // hasMiva is true only when a loaded account has a collective entry. accountManager must
        // already be set.
        if(accountManager.getNewAccount().getValue() != null && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
            hasMiva = true;
        }
        // Without an adapter on the drawer list, the menu items are left unchanged.
        if (binding.drawerMenuList.getAdapter() != null) {
            if(!isCollective){
                ((ActivityListAdapter) binding.drawerMenuList.getAdapter()).setItems(DrawerMenuItems.forPersonal(hasMiva));
            }else{
                ((ActivityListAdapter) binding.drawerMenuList.getAdapter()).setItems(DrawerMenuItems.forCollective(hasMiva));
            }
        }
    }

    @Override
    public void openChargingSpot(boolean isIndInteroperable, Long chargingSpotId, boolean isSharedChargingSpot, String availableStateMAC, boolean isReservableChargingSpot, boolean isChargingSpotForTariff) {
        if (getContentFragment() instanceof MapFragment) {
            ((MapFragment) getContentFragment())
                    .openChargingSpot(
                            isIndInteroperable,
                            chargingSpotId,
                            isSharedChargingSpot,
                            availableStateMAC,
                            true,
                            isChargingSpotForTariff
                    );
        }
        // The request code depends only on the tariff flag, and the Contact Us result comes back
        // under that code. Contact Us opens even when the map is not the current content.
        int requestId;
        if (isChargingSpotForTariff) {
            requestId = 6005;
        } else {
            requestId = 5005;
        }
        openContactUsForResult(requestId);
    }

    public void clearNotification() {
        this.currentNotification = null;
    }

    public void refreshMapFragment() {
        Fragment content = this.getContentFragment();
        if (content instanceof MapFragment) {
            ((MapFragment) content).refreshMap();
        }
    }

    /**
     * The action itself is checked as a plan code, and extra is not used.
     */
    public final boolean handleQrDeepLink(String action, String extra) {
        if (PlanCodeValidator.isValid(action)) {
            prepareForDeepLink();
            updateReservationStep(3);
            openRoutePlanner();
            return true;
        }
        return false;
    }

    public final aba onAccountMenuRequested() {
        showBottomSheetMenu();
        return null;
    }

    public final void onQrButtonClick(View view) {
        Fragment mapFragment = getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.MAP_FRAGMENT.name());
        analytics.trackBottomBarClick(this, "qr");
        // The scanner starts only when a map fragment exists. The back stack and every non-map
        // fragment are removed first, so the map is what remains under the scanner.
        if (mapFragment != null) {
            clearBackStack();
            popAllNonMapFragments();
            startQrScanner();
        }
    }

    public void openContactUsIfNotShown() {
        // Contact Us is not relaunched while its screen is current. From any screen other than the
        // map, the back stack is cleared first.
        if (!ScreenConfigRegistry.Screen.CONTACT_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
                clearBackStack();
            }
            startActivity(new Intent(this, ContactUsActivity.class));
        }
    }

    public final void applyCacheData(CacheData cacheData) {
        // A null response leaves every stored value unchanged.
        if (cacheData == null) {
            return;
        }
        CacheDataStore cacheDataStore = CacheDataStore.getInstance(AzkargaApplication.getAppContext());
        cacheDataStore.setAppZoomPrdetail(cacheData.getAppZoomPrdetail());
        cacheDataStore.setAppZoomCluster(cacheData.getAppZoomCluster());
        cacheDataStore.setFreeCancellationTime(cacheData.getFreeCancellationTime());
        cacheDataStore.setMaxRechargeAmountInterop(cacheData.getMaxRechargeAmountInterop());
        cacheDataStore.setReserveTime(cacheData.getReserveTime());
        cacheDataStore.setMaxRechargeAmountIBD(cacheData.getMaxRechargeAmountIBD());
        cacheDataStore.setRefreshFrequency(cacheData.getRefreshFrequency());
        cacheDataStore.setMinRechargeSuscription(cacheData.getMinRechargeSuscription());
        cacheDataStore.setJumpselectionreload(cacheData.getJumpselectionreload());
        cacheDataStore.setFirstLoopIterationsAndroid(cacheData.getFirstLoopIterationsAndroid());
        cacheDataStore.setSecondLoopIterationsAndroid(cacheData.getSecondLoopIterationsAndroid());
        cacheDataStore.setFirstLoopTimeoutsAndroid(cacheData.getFirstLoopTimeoutsAndroid());
        cacheDataStore.setSecondLoopTimeoutsAndroid(cacheData.getSecondLoopTimeoutsAndroid());
        cacheDataStore.setLoyaltyProgramLink(cacheData.getLoyaltyProgramLink());
        cacheDataStore.setEnabledMiIBDSubscriptions(cacheData.getEnabledMiIBDSubscriptions());
        cacheDataStore.setEnabledAdvancedFilters(cacheData.getEnabledAdvancedFilters());
        cacheDataStore.setEnabledChatBot(cacheData.getEnabledChatBot());
        cacheDataStore.setEsUrlAppConditions(cacheData.getEsUrlAppConditions());
        cacheDataStore.setEnUrlAppConditions(cacheData.getEnUrlAppConditions());
        cacheDataStore.setPtPTUrlAppConditions(cacheData.getPtPTUrlAppConditions());
        cacheDataStore.setEnPTUrlAppConditions(cacheData.getEnPTUrlAppConditions());
        cacheDataStore.setEsUrlAppPrivatePolicy(cacheData.getEsUrlAppPrivatePolicy());
        cacheDataStore.setEnUrlAppPrivatePolicy(cacheData.getEnUrlAppPrivatePolicy());
        cacheDataStore.setEsUrlAppPurpose(cacheData.getEsUrlAppPurpose());
        cacheDataStore.setEsUrlAppResponsible(cacheData.getEsUrlAppResponsible());
        cacheDataStore.setEsUrlAppRights(cacheData.getEsUrlAppRights());
        cacheDataStore.setSupportPhone(cacheData.getSupportPhone());
        cacheDataStore.setForeignSupportPhone(cacheData.getForeignSupportPhone());
        cacheDataStore.setPtSupportPhone(cacheData.getPtSupportPhone());
        cacheDataStore.setPtForeignSupportPhone(cacheData.getPtForeignSupportPhone());
        cacheDataStore.setMaxLoginError(cacheData.getMaxLoginError());
        cacheDataStore.setCostPerTimeMsg(cacheData.getCostPerTimeMsg());
        cacheDataStore.setAppEnabledCpNearByServicesAndroid(cacheData.getAppEnabledCpNearByServicesAndroid());

        // The three video links are overwritten only when they are present, so a stored link
        // survives a response without one. The other fields above and below are written whatever
        // their value.
        if (cacheData.getYoutubeHowToRechargeUrl() != null) {
            cacheDataStore.setYoutubeHowToRechargeUrl(VideoUrlHelper.normalizeUrl(cacheData.getYoutubeHowToRechargeUrl()));
        }
        if(cacheData.getYoutubeHowToReserveUrl() != null) {
            cacheDataStore.setYoutubeHowToReserveUrl(VideoUrlHelper.normalizeUrl(cacheData.getYoutubeHowToReserveUrl()));
        }
        if(cacheData.getPtHowToRechargeLink() != null) {
            cacheDataStore.setPtHowToRechargeLink(VideoUrlHelper.normalizeUrl(cacheData.getPtHowToRechargeLink()));
        }
        cacheDataStore.setEnabledRFID(cacheData.getEnabledRFID());
        cacheDataStore.setMaxInvoicesDownloaded(cacheData.getMaxInvoicesDownloaded());
        cacheDataStore.setRechargePollingTime(cacheData.getRechargePollingTime());
        cacheDataStore.setTransactionPollingTime(cacheData.getTransactionPollingTime());
        cacheDataStore.setStartStatusPollingTime(cacheData.getStartStatusPollingTime());
        cacheDataStore.setStopStatusPollingTime(cacheData.getStopStatusPollingTime());
        cacheDataStore.setEsResponsibleCompany(cacheData.getEsResponsibleCompany());
        cacheDataStore.setPtResponsibleCompany(cacheData.getPtResponsibleCompany());
        cacheDataStore.setEnabledDashboard(cacheData.getEnabledDashboard());
        cacheDataStore.setEnabledCommunity(cacheData.getEnabledCommunity());
        cacheDataStore.setEnabledHelpWalkThrough(cacheData.getEnabledHelpWalkThrough());
        cacheDataStore.setEnabledMarketplace(cacheData.getEnabledMarketplace());
        cacheDataStore.setAppEnabledNavigationAndroid(cacheData.getAppEnabledNavigationAndroid());
        cacheDataStore.setCleanLogMax(cacheData.getCleanLogMax());
        // keyboardShown is set right after the load, so the initial data loads at most once while
        // deferredSync stays set.
        if (deferredSync && !keyboardShown) {
            flowController.loadInitialData();
            keyboardShown = true;
        }
        // A null account selects the guest menu, and a loaded account selects the collective or
        // personal menu.
        updateAdapterState(accountManager.getNewAccount().getValue() == null);
    }

    /**
     * Only the account and notification items are changed. Every other item keeps its visibility.
     */
    public final void updateMenuVisibility(ScreenItem screenItem, MenuItem... menuItems) {
        for (MenuItem item : menuItems) {
            int itemId = item.getItemId();

            if (itemId == R.id.account) {
                item.setVisible(screenItem.isAccountVisible());
            }else if(itemId == R.id.notification){
                item.setVisible(screenItem.isNotificationVisible());
            }
        }
    }

    public void resumePendingAction() {
        if (AzkargaApplication.getInstance().isUserLoggedIn() && isBannerPending && isChargingScreenVisible()) {
            showErrorMessage();
        }
    }

    /**
     * Position 0 selects the profile stored in lastAction, and position 1 selects
     * primaryProfileId. Each switch happens only if it changes the current side, so picking the
     * side already active does nothing. If the matching profile never appeared, the field still
     * holds its previous value, which is 0 at first.
     */
    public final void applyRouteSelection(int position) {
        if (position == 0 && collectiveEnabled) {
            analytics.switchProfile(lastAction);
        } else if (position == 1 && !collectiveEnabled) {
            analytics.switchProfile(primaryProfileId);
        }
    }

    @Override
    public void onSpotDetailClosed(String s) {
        closeSpotDetail();
    }

    /**
     * Returns false when an open drawer was closed here, and true when there was nothing to close.
     */
    public final boolean closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return false;
        }
        return true;
    }

    public void openContactUsDirectly() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    public final void openInspirationalTemplate1A(String deltaCustomerId2, InspirationalPhraseResponse inspirationalPhraseResponse) {
        if (inspirationalPhraseHelper.shouldShowPhrase(
                deltaCustomerId2,
                inspirationalPhraseResponse,
                inspirationalPhraseHelper.getLastShown(),
                inspirationalPending
        )) {

            // The pending flag is cleared before the launch. A later call is then decided only by
            // shouldShowPhrase, and the error snackbar path is not taken.
            inspirationalPending = false;
            Intent intent = new Intent(MainActivity.this, TemplateType1AActivity.class);
            intent.putExtra("userCode", deltaCustomerId2);
            intent.putExtra("inspirationalPhrase", inspirationalPhraseResponse);
            launchInspirationalIntent(intent, inspirationalPhraseResponse);
            setPendingTemplateFlag(true);
        } else if (inspirationalPending) {
            showSnackbar(new SnackBarMessage(getString(2131953109), SnackBarMessage.SnackbarType.ERROR), TAG);
        } else {
            routeAfterLogin();
        }

    }

    public final aba showRegisterPtSheet() {
        RegisterPtBottomSheetFragment bottomSheet = new RegisterPtBottomSheetFragment();
        bottomSheet.setCancelable(true);
        bottomSheet.show(getSupportFragmentManager(), "RegisterPtBottomSheetFragment");
        return null;
    }

    public final aba handleBannerLoginResult(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().onLoginFinished(success, result);
        if (success) {
            AzkargaApplication.getInstance().setBannerLoginCompleted(true);
            refreshAfterLogin(false);
        } else if (!result.isCancelled()) {
            analytics.showError(ErrorMessage.Factory.generic());
            AzkargaApplication.getInstance().logError(AnalyticsScreen.LOGIN.getValue(), ErrorType2.ERROR_OKTA.getValue(), result.getErrorMessage());
        }
        return aba.a;
    }

    public void openHelpContact() {
        analytics.trackDrawerClick(this, "help");
        startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
    }

    public final boolean isFeatureDisabled() {
        return false;
    }

    public void updateAdapterState(boolean changeVersion){
        boolean hasMiva = false;
        if(accountManager.getNewAccount().getValue() != null && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
            hasMiva = true;
        }
        if (binding.drawerMenuList.getAdapter() != null) {
            if(changeVersion){
                ((ActivityListAdapter) binding.drawerMenuList.getAdapter()).setItems(DrawerMenuItems.forGuest());
            }else {
                if (collectiveEnabled) {
                    ((ActivityListAdapter) binding.drawerMenuList.getAdapter()).setItems(DrawerMenuItems.forCollective(hasMiva));
                } else {
                    ((ActivityListAdapter) binding.drawerMenuList.getAdapter()).setItems(DrawerMenuItems.forPersonal(hasMiva));
                }
            }
        }
    }

    @Override
    public void refreshSpotPosition(long chargingSpotIdSelected, boolean isIndInteroperableSelected, LatLng selectedCoordinates, boolean isReservableChargingSpotSelected) {
        if (getContentFragment() instanceof MapFragment) {
            ((MapFragment) getContentFragment()).refreshSpotPosition(chargingSpotIdSelected, isIndInteroperableSelected, selectedCoordinates, isReservableChargingSpotSelected);
        }
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void openContactUsForResult(int requestCode) {
        startActivityForResult(new Intent(this, ContactUsActivity.class), requestCode);
    }

    public final void openInspirationalTemplate1B(String deltaCustomerId2, InspirationalPhraseResponse inspirationalPhraseResponse) {
        if (inspirationalPhraseHelper.shouldShowPhrase(
                deltaCustomerId2,
                inspirationalPhraseResponse,
                inspirationalPhraseHelper.getLastShown(),
                inspirationalPending
        )) {

            inspirationalPending = false;
            Intent intent = new Intent(MainActivity.this, TemplateType1BActivity.class);
            intent.putExtra("userCode", deltaCustomerId2);
            intent.putExtra("inspirationalPhrase", inspirationalPhraseResponse);
            // A video, or a ".json" image, is started directly. Any other image goes through
            // launchInspirationalIntent. When there is no video, the image must be non-null,
            // because endsWith is called on it.
            if (inspirationalPhraseResponse.getVideo() != null) {
                startActivity(intent);
            } else {
                if (inspirationalPhraseResponse.getImage().endsWith(".json")) {
                    startActivity(intent);
                } else {
                    launchInspirationalIntent(intent, inspirationalPhraseResponse);
                }
            }
            setPendingTemplateFlag(true);
        } else if (inspirationalPending) {
            showSnackbar(new SnackBarMessage(getString(2131953109), SnackBarMessage.SnackbarType.ERROR), TAG);
        } else {
            routeAfterLogin();
        }

    }

    public final aba handleMenuLoginResult(Boolean success, OktaCredentialsResult result) {
        AzkargaApplication.getInstance().onLoginFinished(success, result);
        if (success) {
            AzkargaApplication.getInstance().setMenuLoginCompleted(true);
            refreshAfterLogin(false);
        } else if (!result.isCancelled()) {
            analytics.showError(ErrorMessage.Factory.generic());
            AzkargaApplication.getInstance().logError(AnalyticsScreen.LOGIN.getValue(), ErrorType2.ERROR_OKTA.getValue(), result.getErrorMessage());
        }
        return aba.a;
    }

    /**
     * Only UPDATE_AVAILABLE shows the dialog. Every other availability state is ignored.
     */
    public final void showUpdateDialogIfAvailable(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            UpdateDialogFragment.newInstance().show(getSupportFragmentManager(), UpdateDialogFragment.TAG);
        }
    }

    public final void returnToMapIfNeeded() {
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            clearBackStack();
        }
    }

    /**
     * Alterna entre el perfil colectivo y el personal.
     */
    public final void toggleCollectiveProfile(boolean activate) {
        // When collective is on, this always turns it off, whatever activate says.
        if (collectiveEnabled) {
            collectiveEnabled = false;
            updateProfileSelection(0);
            updateAdapterState(false);
            AzkargaApplication.setCollectiveProfileActive(collectiveEnabled);
        } else if (!activate) {
            setProfileChangeRequested(true);
            analytics.hideLoading();
            updateProfileSelection(0);
        } else {
            collectiveEnabled = true;
            updateProfileSelection(1);
            updateAdapterState(false);
            AzkargaApplication.setCollectiveProfileActive(collectiveEnabled);
        }
        // The holder is refreshed after every branch, if one is set.
        CurrentFragmentHolder holder = this.cacheData;
        if (holder != null) {
            holder.refresh();
        }
    }

    public final void openAddVehicle() {
        FeatureFlags.getInstance().setAddVehicleShown(true);
        binding.content.header.headerContainer.setVisibility(View.GONE);
        AddVehicleFragment fragment = AddVehicleFragment.newInstance();
        fragment.setListener(this);
        addFragmentWithAnimation(fragment, ScreenConfigRegistry.Screen.ADD_VEHICLE_FRAGMENT);
    }

    @Override
    public void showBottomPanel() {
        binding.content.bottomPanel.setVisibility(View.VISIBLE);
    }

    public final void setCheckboxVisibility(boolean visible) {
        binding.profileSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The listener is attached only when the switch is shown. Hiding the switch does not
        // remove a listener attached earlier.
        if (visible) {
            binding.profileSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onProfileSwitchChanged(buttonView, isChecked));
        }
    }

    public void handleChargingSpotIntent(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // An intent without extras does nothing, and the back stack is left as it is.
            if (extras != null) {
                if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
                    clearBackStack();
                }
                mapRefreshPending = true;
                // A missing id reads as 0, because getLong returns 0 by default.
                Long chargingSpotId = extras.getLong("ChargingSpotId");
                boolean isIndInteroperable = extras.getBoolean("isIndInteroperable");
                // The key must match the spelling "charginSpotPosition". A missing position gives
                // null, and reading its latitude then throws.
                LatLng charginSpotPosition = (LatLng) extras.getParcelable("charginSpotPosition");

                // The camera is moved before the spot is selected, so the selection happens at
                // that position.
                MapFragment mapFragment = getMapFragment();
                mapFragment.moveCamera(charginSpotPosition.latitude, charginSpotPosition.longitude, 0.0F);
                mapFragment.selectChargingSpot(chargingSpotId, isIndInteroperable);
            }
        }
    }

    public final void openInspirationalTemplate2(String deltaCustomerId2, List<InspirationalPhraseResponse> inspirationalPhraseResponse) {
        // The list must be non-empty. Only its first phrase decides whether the template is shown.
        if (inspirationalPhraseHelper.shouldShowPhrase(
                deltaCustomerId2,
                inspirationalPhraseResponse.get(0),
                inspirationalPhraseHelper.getLastShown(),
                inspirationalPending
        )) {

            inspirationalPending = false;
            Intent intent = new Intent(MainActivity.this, TemplateType2Activity.class);
            intent.putExtra("userCode", deltaCustomerId2);
            // The list is copied into an ArrayList because it is Serializable and can be put into
            // the intent. The List interface alone does not fit that putExtra overload.
            intent.putExtra("inspirationalListPhrase", new ArrayList<>(inspirationalPhraseResponse));
            startActivity(intent);
            setPendingTemplateFlag(true);
        } else if (inspirationalPending) {
            showSnackbar(new SnackBarMessage(getString(2131953109), SnackBarMessage.SnackbarType.ERROR), TAG);
        } else {
            routeAfterLogin();
        }
    }

    public boolean isPrimaryFlagSet() {
        return isLoginFlowActive;
    }

    public final void finishIfResultOk(ActivityResult result1) {
        // Passes RESULT_OK up to this activity's own caller and closes it. Any other result code
        // leaves the activity open.
        if (result1.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void showMapFragment() {
        MapFragment fragment = MapFragment.newInstance();
        // The permission state is set on the fragment before it becomes the root screen.
        fragment.setHasLocationPermission(hasLocationPermission());
        fragment.setListener(this);
        showRootFragment(fragment, ScreenConfigRegistry.Screen.MAP_FRAGMENT);
    }

    public final void hideProgress() {
        analytics.hideLoading();
    }
}
