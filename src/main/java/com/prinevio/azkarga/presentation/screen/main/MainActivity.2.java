package com.prinevio.azkarga.presentation.screen.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.NotificationType;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.countryselector.CountrySelectorActivity;
import com.prinevio.azkarga.presentation.screen.help.fragment.TutorialFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;
import com.prinevio.map.data.model.common.ChargingSpotMarker;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountCallbackRegistry;
import unnamed.AccountHost;
import unnamed.ActionBarBase;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.AnalyticsScreen;
import unnamed.AppBarMainBinding;
import unnamed.AuthEventManager;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.ChangeListener;
import unnamed.ChargingSpotManager;
import unnamed.ContextCompat;
import unnamed.ContextDrawables;
import unnamed.DateFormatter;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.ErrorHost;
import unnamed.ErrorType2;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.Invalidatable2;
import unnamed.InspirationalPhraseViewModel;
import unnamed.LifecycleHost;
import unnamed.ListItem;
import unnamed.LoadingHelper;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.MenuScreen;
import unnamed.NotificationAction;
import unnamed.NotificationHost;
import unnamed.NotificationsViewModel;
import unnamed.OktaCredentialsResult;
import unnamed.PermissionHost;
import unnamed.PhraseTemplate;
import unnamed.PlanCodeValidator;
import unnamed.PlanesRepositoryImpl;
import unnamed.ScreenConfigRegistry;
import unnamed.ScreenItem;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ToolbarHelper;
import unnamed.Unit;
import unnamed.ViewModelFactory2;

/**
 * Punto de entrada principal de la aplicación.
 * Gestiona la navegación entre pantallas y la autenticación.
 */
public class MainActivity extends BaseActivity2 implements
        AccountHost,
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

    /**
     * Resolves to the simple name of this class, "MainActivity".
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    public PlanesRepositoryImpl planesRepository;

    public AccountManager accountManager;

    public MapViewModel analytics;

    public InspirationalPhraseViewModel inspirationalPhraseHelper;

    public ViewModelFactory2 viewModelFactory;

    public NotificationsViewModel notificationsViewModel;

    public ChargingSpotManager chargingSpotManager;

    public LoadingHelper cacheManager;

    public ToolbarHelper binding2;

    public DrawerLayoutBinding binding = null;

    public List<ScreenItem> fragmentBackStack = new ArrayList<>();

    public static Long selectedSpotId = 0L;

    public LoginViewModel loginViewModel;

    public boolean firstRun = false;

    public boolean accountHasPlan = false;

    public boolean hasPendingMapOpen = false;

    public boolean forceLoginPending = false;

    public List<Planes> planes = null;

    public static boolean drawerShown = false;

    public static boolean detailsOpen = false;

    public static boolean fragmentShowing = false;

    public static boolean profileLoaded = false;

    /**
     * Holds a deep link that arrived without a session, stored by handleDeepLink. Being static, it
     * is shared by every instance.
     */
    public static String emptyText = "";

    public CountDownTimer autoCloseTimer;

    public int currentStep;

    public boolean logoutPending = false;

    /**
     * Gestor de un enlace profundo; devuelve true si lo ha tratado.
     */
    public interface DeepLinkHandler {
        /**
         * Returns true when the link was handled.
         */
        boolean handle(String deepLink, String authToken);
    }

    public final void closeHistory() {

        Fragment historyDetailsFragment = getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.HISTORYDETAILS_FRAGMENT.name());
        Fragment historyFiltersFragment = getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.HISTORYFILTERS_FRAGMENT.name());

        analytics.trackFooterClick(this, "history");

        // The history flag is set before either path below runs.
        setHistoryOpen(true);

        // History opens fresh only when neither the filters nor the details fragment exists.
        // Otherwise both lookups are passed to refreshFragmentStack, and either of them may be
        // null.
        if (historyFiltersFragment == null && historyDetailsFragment == null) {
            openHistory();
        } else {
            refreshFragmentStack(historyFiltersFragment, historyDetailsFragment);
        }
    }

    /**
     * Maneja el resultado del proceso de autenticación de Okta.
     *
     * @param isAuthenticated Indica si la autenticación fue exitosa.
     * @param result Resultado detallado de Okta.
     * @return Instancia de Unit.
     */
    public final Unit onLoginResult(Boolean isAuthenticated, OktaCredentialsResult result) {
        // The application is told about every result, successful or not, before any local state
        // changes below.
        AzkargaApplication.getInstance().onOktaLoginResult(isAuthenticated, result);

        if (isAuthenticated) {
            AzkargaApplication.getInstance().setLoggedIn(true);
            setAccountSyncPending(false);
        } else if (!result.isUserCanceled()) {
            analytics.showError(AuthEventManager.DEFAULT.getError());
            AzkargaApplication.getInstance().trackError(
                    AnalyticsScreen.LOGIN.getValue(),
                    ErrorType2.ERROR_OKTA.getValue(),
                    result.getErrorDescription());
        }

        // Both outcomes go through onActivityResult with request code 5434 and no data, so a
        // finished login follows the same path as a returned activity result. A failed or
        // cancelled login arrives there as RESULT_CANCELED.
        onActivityResult(5434,
                isAuthenticated ? RESULT_OK : RESULT_CANCELED, null);

        return Unit.INSTANCE;
    }

    /**
     * Observa los LiveData del ViewModel de login.
     */
    public final void observeViewModels() {
        loginViewModel.getCampaignsLiveData().observe(this, this::onCampaignsLoaded);
        loginViewModel.getLoginLiveData().observe(this, this::refreshIfNeeded);
    }

    /**
     * Vuelve atrás salvo en las pantallas de tarifas y de mapa.
     */
    public final void handleBackNavigation() {
        // The tariffs and map screens are left as they are. Any other screen goes through
        // clearBackStack.
        if (!ScreenConfigRegistry.Screen.TARIFAS_FRAGMENT.name().equals(getCurrentScreen().getTag()) &&
                !ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            clearBackStack();
        }
    }

    /**
     * Muestra un mensaje informativo y oculta el indicador de carga.
     */
    public final void showErrorMessage() {
        hideLoadingIndicator();
        // Layout 1 gets its own reservation message, and every other layout uses the second text.
        showSnackbar(new SnackBarMessage(
                getString(getCurrentLayout() == 1
                        ? R.string.map_error_reservation
                        : R.string.map_error_reservation_layout2),
                SnackBarMessage.Type.INFO), TAG);
    }

    public final NotificationType getNotificationType(RichContent richContent) {

        NotificationType notificationType = NotificationType.OTHERS;
        try {
            // A missing key or a value of the wrong type raises JSONException, which leaves the
            // result at OTHERS.
            JSONObject hashMap = richContent.getIdToAction();
            if (hashMap != null) {
                // Only the action under the first action id is read. Its "type" is matched exactly
                // and case-sensitively.
                String jsonPayload = ((JSONObject) hashMap.get(getFirstActionId(richContent))).get("type").toString();
                switch (jsonPayload) {
                    case "bateriaLlena":
                        notificationType = NotificationType.INBOX_FULL_BATTERY;
                        break;
                    case "recargaInterrumpida":
                        notificationType = NotificationType.INBOX_CHARGE_INTERRUPTED;
                        break;
                    case "cargaCompleta":
                        notificationType = NotificationType.INBOX_CHARGE_COMPLETED;
                        break;
                    case "reservaExpirada":
                        notificationType = NotificationType.INBOX_EXPIRED_RESERVATION;
                        break;
                    case "reservaCancelada":
                        notificationType = NotificationType.INBOX_CANCELED_RESERVATION;
                        break;
                    default:
                        // An unknown type counts as NOVEDADES only when content.category.category
                        // equals "novedades", ignoring case. Otherwise OTHERS stays.
                        if (richContent.getContent() != null &&
                                richContent.getContent().getJSONObject("category") != null &&
                                richContent.getContent().getJSONObject("category")
                                        .getString("category")
                                        .equalsIgnoreCase("novedades")) {

                            notificationType = NotificationType.NOVEDADES;
                        }

                        break;
                }
            }
        } catch (JSONException ignored) {
        }
        return notificationType;
    }

    public final void processTemplate(InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> updatedList) {

        // Phrases and the replay count are saved before a template is chosen. They are stored even
        // when the template is null and nothing opens.
        String emailString = inspirationalPhraseHelper.getUserIdOrDefault();
        inspirationalPhraseHelper.savePhrases(emailString, updatedList);
        inspirationalPhraseHelper.updateReplays(emailString, phrase);

        PhraseTemplate template = inspirationalPhraseHelper.getTemplate(phrase);

        if (template != null) {
            switch (template) {
                case TEMPLATE_1A:
                    openInspirationalTemplate1A(emailString, phrase);
                    break;
                case TEMPLATE_1B:
                    // TEMPLATE_1B shows the list of sibling phrases only when isTemplateApplicable
                    // allows it. Otherwise it shows the single phrase.
                    if (isTemplateApplicable(phrase, updatedList)) {
                        List<InspirationalPhraseResponse> filteredList = filterByParent(updatedList, phrase.getParentId());
                        openInspirationalTemplate1BList(emailString, filteredList);
                    } else {
                        openInspirationalTemplate1B(emailString, phrase);
                    }
                    break;
                case TEMPLATE_2:
                    // The list templates show only the phrases that share this phrase's parent id.
                    List<InspirationalPhraseResponse> filteredList = filterByParent(updatedList, phrase.getParentId());
                    openInspirationalTemplate2(emailString, filteredList);
                    break;
                case TEMPLATE_3:
                    List<InspirationalPhraseResponse> filteredTemplate3List = filterByParent(updatedList, phrase.getParentId());
                    openTemplate3(emailString, filteredTemplate3List);
                    break;
                case TEMPLATE_4:
                    List<InspirationalPhraseResponse> filteredTemplate4List = filterByParent(updatedList, phrase.getParentId());
                    openTemplate4(emailString, filteredTemplate4List);
                    break;
                default:
                    closeInspirationalPhrase();
                    break;
            }
        }
    }

    /**
     * Verifica si el usuario ha cerrado sesión.
     *
     * @return true si el usuario no está logueado.
     */
    public final boolean isLoggedOut() {
        return !GeneralDataShared.getInstance(AzkargaApplication.getInstance()).isLoggedIn();
    }

    /**
     * Procesa el enlace profundo (deep link) si existe.
     *
     * @param deepLink Enlace a procesar.
     */
    public final void handleDeepLink(String deepLink) {
        // A null or empty link is ignored.
        if (deepLink == null || deepLink.isEmpty()) return;

        if (AzkargaApplication.getInstance().getSession() != null) {
            showCommunityFragment(deepLink);
        } else {
            setLoginPending(true);
            setLoginFlowPending(true);
            emptyText = deepLink;
            AccountCallbackRegistry.INSTANCE.registerCallback(this,
                    (isAuthenticated, result) -> onLoginResult(isAuthenticated, result));
        }
    }

    public final void observeNetworkState() {
        // The maintenance flag is unboxed, so a null emission would throw.
        analytics.getUnderMaintenanceLiveData().observeForever(isUnderMaintenance -> setUpdatePending((boolean) isUnderMaintenance));
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void setTutorialShown(boolean shown) {
        logoutPending = shown;
    }

    public final void checkCountryAndLogin() {

        setNoLocalAccount(hasNoLocalAccount() ? false : true);

        if ( !isCountrySelected()) {
            // With no country chosen, the selector is started, and initSession below still runs in
            // the same call.
            startActivityForResult(new Intent(this, CountrySelectorActivity.class), 5008);
        } else {
            if (hasNoLocalAccount()) {

               checkOnboarding();

                // The expiry is only rewritten once it has passed. 259200000 ms is 3 × 86,400,000
                // ms.
                if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isExpired()) {
                    // Tres días a partir de ahora
                    String expiryDate = DateFormatter.format(new Date().getTime() + 259200000L);
                    GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setExpiryDate(expiryDate);
                }
            } else {
                setCountryFlowPending(true);
                if (hasCachedAccount()) {
                    accountManager.getCacheData();
                }
            }
        }
        initSession();
    }


    @Override
    public void onChanged(boolean loading) {
        setLoading(loading);

        // A pending action resumes only when the session is loaded and the account has a plan.
        // Otherwise only the loading state changes.
        if (AzkargaApplication.getInstance().isSessionLoaded() && accountHasPlan) {
            resumePendingAction();
        }
    }

    public void addSpotMarker(ChargingSpot spot) {

        // The map gets a one-element list holding only this spot's id, marked as not
        // interoperable.
        List<ChargingSpotMarker> markers = new ArrayList<>();
        ChargingSpotMarker marker = new ChargingSpotMarker();
        marker.setId(spot.getId());
        marker.setIndInteroperable(false);
        markers.add(marker);
        // The detail fragment's detached flag is cleared before the markers change.
        SpotDetailFragment.setDetached(false);
        chargingSpotManager.updateMarkers(markers);
    }

    @Override
    public void onDetached() {

    }

    public final boolean handleChargingLink(String deepLink, String authToken) {
        // Like the other handle*Link methods, this fits DeepLinkHandler: true means the link was
        // handled. authToken is not read.
        if (PlanCodeValidator.isChargingCode(deepLink)) {
            hideBannerPending();
            updateReservationStep(0);
            returnToMap();
            return true;
        }
        return false;
    }

    /**
     * Muestra la versión de la aplicación junto al entorno configurado.
     */
    public final void showVersionName() {
        String environment = GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getEnvironment();
        // Values are compared with enum names. An unknown value falls through to the PROD label,
        // and a null environment throws.
        if (environment.equals(Environments.Environment.DESARROLLO.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - DEV"));
        } else if (environment.equals(Environments.Environment.PREPRO.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - PRE"));
        } else if (environment.equals(Environments.Environment.INTEGRACION.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - INTG"));
        } else if (environment.equals(Environments.Environment.PRO.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - PROD"));
        } else if (environment.equals(Environments.Environment.AWS_DESA.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - AWS DESA"));
        } else if (environment.equals(Environments.Environment.AWS_INTG.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - AWS INTG"));
        } else if (environment.equals(Environments.Environment.AWS_PRE.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - AWS PRE"));
        } else if (environment.equals(Environments.Environment.AWS_PRO.name())) {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - AWS PRO"));
        } else {
            binding.versionText.setText(String.format("4.36.10 - 4361001 - PROD"));
        }
    }

    public final void updateLoginBannerState() {
        // The login overlay takes priority. The banner shows only when the login container is
        // gone, a session is active and banners are enabled.
        if (binding.loginContainer.getVisibility() == View.GONE && !isSessionActive()) {
            showLoginOverlay();
            setLoginShown(true);
        } else if (binding.loginContainer.getVisibility() == View.GONE && AzkargaApplication.getInstance().isBannerEnabled()) {
            setBannerVisible(true);
        } else {
            setBannerVisible(false);
        }
    }

    public final void onReloadRequested(Boolean reload) {
        reloadContent();
    }

    public final void observeNotifications() {
        notificationsViewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel.class);
        notificationsViewModel.getBadgeCountLiveData().observe(this, count -> updateNotificationBadge(count));
        notificationsViewModel.getSessionLiveData().observe(this, changed -> onSessionChanged(changed));
        notificationsViewModel.getProfileLiveData().observe(this, profile -> onProfileUpdated(profile));
    }

    public void openMyVehicles() {
        analytics.trackMenuClick(this, "my_vehicles");
        // Any screen other than the map is popped first.
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getTag())) {
            clearBackStack();
        }
        // The tutorial overlay setup runs only the first time. The flag is stored before the
        // refresh, so later calls skip this block.
        if (!FeatureFlags.getInstance().isVehiclesTutorialSeen()) {
            binding.includedToolbar.emptyStateBinding.constraintLayout.setVisibility(View.GONE);
            setBottomBarVisible(false);
            setDetailPanelVisible(false);
            setOverlayMode(true);
            FeatureFlags.getInstance().setVehiclesTutorialSeen(true);
            cacheManager.refresh();
        }
    }

    public void openReservationDetail(ReservedSpotDetailFragment fragment) {
        binding.includedToolbar.emptyStateBinding.constraintLayout.setVisibility(View.GONE);
        setBottomBarVisible(false);
        setDetailPanelVisible(false);
        setNavigationVisible(false);
        setOverlayMode(true);
        // The search is closed before the reservation fragment is added over the content.
        if (isSearchOpen()) {
            setSearchOpen(false);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.RESERVATION_FRAGMENT;
        transaction.add(R.id.content_root, fragment, screen.name())
                .setCustomAnimations(2130772026, 2130772027)
                .addToBackStack(screen.name())
                .commit();
    }

    /**
     * Resalta la pestaña indicada del pie de pantalla.
     *
     * @param step Índice de la pestaña (0 a 3).
     */
    public void updateReservationStep(int step) {
        // Only the chosen tab's icon and text style are set, and the other tabs are left as they
        // are. Values outside 0–3 do nothing.
        switch (step) {
            case 0:
                binding.includedToolbar.emptyStateBinding.titleText.setImageDrawable(
                        ContextDrawables.getDrawable(this, R.drawable.map_ic_circle));
                binding.includedToolbar.emptyStateBinding.bottomLayout.setTextAppearance(R.style.LabelMedium);
                binding.includedToolbar.emptyStateBinding.bottomLayout.setTextColor(
                        ContextCompat.getColor(this, R.color.white));
                // Only tab 0 also shows the app bar and restores the default logo.
                binding.includedToolbar.searchBarBinding.appBarBinding.setVisibility(View.VISIBLE);
                setDefaultLogoImage();
                break;

            case 1:
                binding.includedToolbar.emptyStateBinding.linearLayout.setImageDrawable(
                        ContextDrawables.getDrawable(this, R.drawable.additionalservices_ic_bolt_inverted));
                binding.includedToolbar.emptyStateBinding.emptyLayout.setTextAppearance(R.style.LabelMedium);
                binding.includedToolbar.emptyStateBinding.emptyLayout.setTextColor(
                        ContextCompat.getColor(this, R.color.white));
                break;

            case 2:
                binding.includedToolbar.emptyStateBinding.bottomCoordinatorLayout.setImageDrawable(
                        ContextDrawables.getDrawable(this, R.drawable.lock));
                binding.includedToolbar.emptyStateBinding.errorContainer.setTextAppearance(R.style.LabelMedium);
                binding.includedToolbar.emptyStateBinding.errorContainer.setTextColor(
                        ContextCompat.getColor(this, R.color.white));
                break;

            case 3:
                binding.includedToolbar.emptyStateBinding.appBarBinding.setImageDrawable(
                        ContextDrawables.getDrawable(this, R.drawable.status_ic_action));
                binding.includedToolbar.emptyStateBinding.snackbarContainer.setTextAppearance(R.style.LabelMedium);
                binding.includedToolbar.emptyStateBinding.snackbarContainer.setTextColor(
                        ContextCompat.getColor(this, R.color.white));
                break;
        }
    }

    public final void selectSpot(ChargingSpot chargingSpot) {
        // A null spot is ignored.
        if (chargingSpot != null) {
            selectMapSpot(chargingSpot.getId(), chargingSpot.isIndInteroperable());
        }
    }

    public final boolean handleMyPrinevioLink(String deepLink, String authToken) {
        if (PlanCodeValidator.isMyPrinevioCode(deepLink)) {
            // Returns true whenever the code matches, even when no account is loaded yet and
            // nothing opens.
            if (accountManager != null && accountManager.getNewAccount() != null && accountManager.getNewAccount().getValue() != null) {
                // With a collective, the collective screen opens. Without one, the finish screen
                // is shown.
                if (((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective() != null) {
                    hideBannerPending();
                    openMyPrinevioCollective();
                } else {
                    showFinishScreen();
                }
            }
            return true;
        }
        return false;
    }

    public final void refreshIfNeeded(Boolean isLoggedIn) {
        if (isLoggedIn) {
            ensureLoggedIn();
        }
    }

    public final void observeSpotList() {
        analytics.getPlanesLiveData().observe(this, spots -> onSpotsLoaded(spots));
    }

    public void openHtmlViewer(String url) {
        Intent intent = new Intent(this, HtmlViewerActivity.class);
        Bundle bundle = new Bundle();
        // The URL travels under the "htmlViewerUrl" extra key.
        bundle.putString("htmlViewerUrl", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void onAccountLoaded(NewAccount account) {
        showUserName(account);
        shareText(account.getCodUsuario());
        showLastAccess(account);
    }

    public void showSpotsOnMap(List<ChargingSpotMarker> markerList) {

        if (getContentFragment() instanceof MapFragment) {
            ((MapFragment) getContentFragment()).setMarkers(markerList);
        }
    }

    @Override
    public void onSpotUpdated(ChargingSpot chargingSpot, long spotId, String name, String code) {
        if (getContentFragment() instanceof MapFragment) {
            ((MapFragment) getContentFragment()).onSpotUpdated(chargingSpot, spotId, name, code);
        }
    }

    public void addFragment(Fragment fragment, ScreenConfigRegistry.Screen screen) {
        ScreenItem screenItem = ScreenConfigRegistry.screenConfigs.get(screen);
        fragmentBackStack.add(screenItem);
        String tag = screenItem.getTag();
        prepareFragmentTransition();

        // The fragment is added only while an action bar is present.
        if (getSupportActionBar() != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    .add(R.id.content_root, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
    }

    public void selectMapSpot(Long id, boolean indInteroperable) {
        // getMapFragment() must not return null here. setMapLoadingState checks it, this method
        // does not.
        getMapFragment().showSpotById(id, indInteroperable);
    }

    public final boolean handleVehiclesLink(String deepLink, String authToken) {
        if (deepLink.equals(MenuScreen.MY_VEHICLES.name()) ||
                deepLink.equals(NotificationAction.MY_VEHICLES.getValor())) {
            hideBannerPending();
            openMyVehicles();
            return true;
        }
        return false;
    }

    public final void updateNotificationBadge(Integer count) {
        // A null count is ignored. The value is kept in currentStep, which updateToolbar uses as
        // the notifications badge count.
        if (count != null) {
            currentStep = count;
            updateToolbar(getCurrentScreen());
        }
    }

    public final void observePlanes() {
        planesRepository.getPlanesLiveData().observe(this, spots -> saveAccountPlanes(spots));
    }

    public void setMapLoadingState(boolean isLoading) {
        if (getMapFragment() != null) {
            getMapFragment().refreshMap(isLoading);
        }
    }

    public final void showUserName(NewAccount newAccount) {
        TextView tvName = (TextView) findViewById(R.id.tvUserName);
        String userName = newAccount.getFullName();
        // A null or empty full name falls back to the app name string.
        if (userName != null && !userName.isEmpty()) {
            tvName.setText(userName);
        } else {
            tvName.setText(co.ralbevio.mobile.push.sdk.R.string.app_name);
        }
    }

    public void showSnackbar(SnackBarMessage snackBarMessage, String text) {
        AppBarMainBinding view = binding.includedToolbar;
        SnackbarHelper.showSnackbarInLayout(this, snackBarMessage, view.bottomLayout, view.snackbarContainer);
    }

    public void addFragmentDefault(Fragment fragment, ScreenConfigRegistry.Screen screen) {
        addFragmentWithAnimation(fragment, screen, R.anim.slide_in_right,R.anim.slide_out_left);
    }

    public void openMapSpot(Long spotId, boolean indInteroperable) {
        // The selecting flag is set before the spot is shown.
        MapFragment.setSelectingSpot(true);
        selectMapSpot(spotId, indInteroperable);
    }

    public final boolean handleSpotLink(String deepLink, String authToken) {
        if (PlanCodeValidator.isSpotCode(deepLink)) {
            hideBannerPending();
            checkAppStatus();
            return true;
        }
        return false;
    }

    public final boolean hasActivePlanes() {
        Planes selectedPlane = planesRepository.getSelectedPlane();
        // True only for an active selected plan whose name is not "UrbanitaB". A null selected
        // plan throws.
        return selectedPlane.isActive() && !selectedPlane.getName().equals("UrbanitaB");
    }

    public final void onSessionChanged(Boolean changed) {
        if (changed) {
            updateSession(this, false);
        }
    }

    public final void observeMapViewModel() {
        chargingSpotManager.getSpotIdLiveData().observe(this, id -> onInspirationalPhrases(id));
        chargingSpotManager.getSpotLiveData().observe(this, spot -> selectSpot(spot));
        chargingSpotManager.getSnackBarMessage().observe(this, event -> showInfoDialog(event));
    }

    public final void updateToolbar(ScreenItem screenItem) {

        ActionBarBase actionBarBase = getSupportActionBar();

        int badgeCount = 0;

        if (actionBarBase != null) {

            binding.includedToolbar.searchBarBinding.emptyStateBinding.setText(screenItem.getTitle());
            applyToolbarColor(screenItem.getColor());

            boolean isMapScreen = ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(screenItem.getTag());
            binding.includedToolbar.linearLayout.setVisibility(isMapScreen ? View.VISIBLE : View.GONE);

            // Navigation visibility changes only once a map fragment exists. The filter is always
            // hidden here.
            if (getMapFragment() != null) {
                setNavigationVisible(isMapScreen
                        && AzkargaApplication.getInstance().isFilterEnabled()
                        && isMapReady()
                        && hasAvailableFilters()
                );
            }
            setFilterVisible(false);

        }

        // The badge shows currentStep only on screens that allow a badge. Otherwise 0 is passed,
        // which hides it.
        updateBadgeVisibility(screenItem.isBadgeVisible() ? currentStep : badgeCount);

        ActivityListAdapter adapter = (ActivityListAdapter) binding.recyclerView.getAdapter();

        if (adapter != null && adapter.getItems() != null) {
            // The notifications drawer entry gets the same count as the toolbar badge.
            for (ListItem item : adapter.getItems()) {
                if (item.getScreen() == ScreenConfigRegistry.Screen.NOTIFICATIONS_FRAGMENT_REBRANDING) {
                    adapter.setBadgeCount(item, currentStep);
                }
            }
        }

        ToolbarHelper bottomNavigationManager = binding2;
        if (bottomNavigationManager != null) {

            bottomNavigationManager.refresh();
        }
        invalidateOptionsMenu();
        setFloatingIconVisible(ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(screenItem.getTag()));
    }

    public final void updateBadgeVisibility(int count) {
        // A count of 0 or less hides the badge.
        binding.includedToolbar.searchBarBinding.constraintLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBottomBarVisible(boolean state) {
        // The bottom bar and the banner inside it are always shown or hidden together.
        if (state) {
            binding.includedToolbar.bottomBarLayout.setVisibility(View.VISIBLE);
            binding.includedToolbar.includedBanner.container.setVisibility(View.VISIBLE);
        } else {
            binding.includedToolbar.bottomBarLayout.setVisibility(View.GONE);
            binding.includedToolbar.includedBanner.container.setVisibility(View.GONE);
        }
    }

    public void addFragmentWithAnimation(Fragment fragment, ScreenConfigRegistry.Screen screen, int enterAnim, int exitAnim) {

        ScreenItem screenItem = ScreenConfigRegistry.screenConfigs.get(screen);
        fragmentBackStack.add(screenItem);
        String tag = screenItem.getTag();
        prepareFragmentTransition();

        if (getSupportActionBar() != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .add(R.id.contentRoot, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }

        // The toolbar is refreshed for the newly pushed screen, which addFragment does not do.
        updateToolbar(getCurrentScreen());
    }

    public CountDownTimer getCountDownTimer() {
        return autoCloseTimer;
    }

    public final boolean handleNotificationsLink(String deepLink, String authToken) {
        if (PlanCodeValidator.isNotificationsCode(deepLink)) {
            hideBannerPending();
            openNotificationsScreen();
            return true;
        }
        return false;
    }

    public final void initSession() {

        runMigrationIfNeeded();

        // firstRun is only ever set to true here, never cleared.
        if (isLoggedOut()) {
            firstRun = true;
        }

        // Routing runs before the location permission request.
        routeAfterLogin();
        requestLocationPermission();
    }

    public final void onProfileUpdated(List profile) {
        // The pending flag is cleared before syncing, so each pending request starts a single
        // sync.
        if (AzkargaApplication.getInstance().isMessagesSyncPending()) {
            AzkargaApplication.getInstance().setMessagesSyncPending(false);
            syncMessagesFromServer();
        }
    }

    public final void observeSnackBar() {

        analytics.getSnackBarMessage().observe(this, event -> showWarningDialog(event));
    }

    public void clearBackStack() {

        // The tracked screen list is popped first so that updateToolbar below shows the screen
        // being returned to.
        popFragmentFromStack();
        updateToolbar(getCurrentScreen());

        FragmentManager fragmentManager = getSupportFragmentManager();

        List<Fragment> fragments = fragmentManager.getFragments();

        try {
            if (fragments.size() > 1) {
                // popBackStackImmediate throws IllegalStateException once the state has been
                // saved, so the pop is skipped then. It also needs more than one fragment to be
                // present.
                if (!fragmentManager.isStateSaved()) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
        } catch (Exception e) {
        }

        // The resume notice is sent only while a map open is pending.
        if (hasPendingMapOpen) {
            notifyFragmentResumed();
        }
    }

    public final void updateScreenSize() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Height is passed before width.
        AzkargaApplication.setScreenSize(displaymetrics.heightPixels, displaymetrics.widthPixels);
    }

    public final void setBannerVisible(boolean visible) {
        if (visible) {
            binding.includedBanner.container.setVisibility(View.VISIBLE);
        } else {
            binding.includedBanner.container.setVisibility(View.GONE);
        }
    }

    public void showTutorial(boolean onboarding) {
        // logoutPending becomes true on every call, even when the tutorial was already seen.
        logoutPending = true;

        getBinding().includedToolbar.emptyStateBinding.constraintLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = getBinding().includedToolbar.emptyStateBinding.constraintLayout.getLayoutParams();
        // Besides being GONE, the view's height is forced to 0 through its layout params.
        params.height = 0;
        getBinding().includedToolbar.emptyStateBinding.constraintLayout.setLayoutParams(params);
        setBottomBarVisible(false);
        setDetailPanelVisible(false);

        // The tutorial is added at most once. The seen flag is stored first, and non-map fragments
        // are popped before the fragment is added.
        if (!FeatureFlags.getInstance().isTutorialSeen()) {
            FeatureFlags.getInstance().setTutorialSeen(true);
            popAllNonMapFragments();
            showMapContent();
            addFragment(onboarding ? TutorialFragment.newOnboardingInstance(true) : TutorialFragment.newInstance(),
                    ScreenConfigRegistry.Screen.TUTORIAL);
        }
    }


}
