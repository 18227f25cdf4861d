package com.prinevio.azkarga.presentation.screen.main;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.data.model.weather.DataX;
import com.prinevio.azkarga.data.model.weather.WeatherResponse;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.CampaignBanner;
import com.prinevio.azkarga.presentation.screen.dashboard.DashboardActivity;
import com.prinevio.azkarga.presentation.screen.debug.DebugFragment;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.history.HistoryFragment;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType4Activity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.qr.QrReaderActivity;
import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountCallbackRegistry;
import unnamed.AccountHost;
import unnamed.ActionBarBase;
import unnamed.ActivityListAdapter;
import unnamed.ActivityResultHost;
import unnamed.BannerHost;
import unnamed.BaseActivity2;
import unnamed.BiometricHelper;
import unnamed.ChangeListener;
import unnamed.ContextCompat;
import unnamed.ContextDrawables;
import unnamed.CurrentFragmentHolder;
import unnamed.DateFormatter;
import unnamed.DrawerHost;
import unnamed.DrawerLayoutBinding;
import unnamed.ErrorHost;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.InspirationalPhraseViewModel;
import unnamed.Invalidatable2;
import unnamed.LifecycleHost;
import unnamed.LoadingHelper;
import unnamed.LogFactory;
import unnamed.MapViewModel;
import unnamed.NewsList;
import unnamed.NotificationHost;
import unnamed.PermissionHost;
import unnamed.PlanCodeValidator;
import unnamed.PushMessage;
import unnamed.ScreenConfigRegistry;
import unnamed.ScreenItem;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.StackChangeListener;
import unnamed.Unit;
import unnamed.WeatherIconLoader;

public class MainActivity extends BaseActivity2 implements AccountHost, PermissionHost,
    ReservedSpotDetailFragment.ReservedSpotDetailListener,
    ChargingSpotDetailFragment.ChargingSpotDetailListener,
    ActivityListAdapter.OnItemSelectedListener, BannerHost,
    ErrorHost, FragmentHost, DrawerHost, ChangeListener, NotificationHost, SettingsHost, Invalidatable2, ActivityResultHost, LifecycleHost {
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    /**
     * These static flags are shared by every MainActivity instance and outlive activity recreation
     * for as long as the process runs.
     */
    public static boolean locationCentered = false;
    public static String instance = null;
    public static boolean notificationPending = false;
    public static boolean deepLinkPending = false;
    public static int pendingTabIndex = 0;
    public static boolean reservationPending = false;
    public static boolean qrScanPending = false;
    public static boolean showWelcomeBanner = true;
    public InspirationalPhraseViewModel inspirationalPhraseHelper;
    public Notification currentNotification;
    public boolean hasAccount;
    public NewsList bottomSheetController;
    public LoadingHelper cacheManager;
    public MapViewModel analytics;
    public boolean accountHasPlan = false;
    public DrawerLayoutBinding binding = null;
    public List<ScreenItem> fragmentBackStack = new ArrayList<>();
    public boolean isToolbarReady = false;
    public boolean shouldCheckForUpdate = true;
    public boolean forceLoginPending = false;
    public List<Planes> planes = null;
    public CurrentFragmentHolder cacheData = null;
    public boolean inspirationalPending = false;

    public final void ensureMapScreen() {
        List<ScreenItem> list = fragmentBackStack;
        // A null stack or one with fewer than two entries selects the map tab. With two or more
        // entries the stack is left alone.
        if (list == null || list.size() < 2) {
            selectTab(ScreenConfigRegistry.Screen.MAP_FRAGMENT);
        }
    }

    public void updateReservationState() {}

    public final ObjectAnimator createFadeInAnimator(ImageView view) {
        // The fade runs over 1000 ms, starting and ending slowly.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        animator.setDuration(1000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final void resetToMap() {
        // MapFragment instances are skipped here, so the map stays in place while the account is
        // requested again.
        for (Fragment fragment : getSupportFragmentManager().y0()) {
            if (!(fragment instanceof MapFragment)) {
                getSupportFragmentManager().q().q(fragment).i();
            }
        }
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.handleSilentLogin(loggedIn, mode));
    }

    public final void openTemplate3(String userCode, List<InspirationalPhraseResponse> phrases) {
        // phrases must hold at least one entry. Only the first one is checked and passed on.
        if (inspirationalPhraseHelper.canShowPhrase(userCode, phrases.get(0), inspirationalPhraseHelper.getShownPhrases(), inspirationalPending)) {
            // The pending flag is cleared only when a phrase is shown. When a phrase is pending
            // but not allowed, the error shows and the flag stays set.
            inspirationalPending = false;
            Intent intent = new Intent(this, TemplateType3Activity.class);
            intent.putExtra("userCode", userCode);
            // The list is copied into an ArrayList so it goes in as a Serializable extra. Its
            // elements must be serializable too.
            intent.putExtra("inspirationalListPhrase", new ArrayList(phrases));
            launchPhraseScreen(intent, phrases.get(0));
            setPhraseShown(true);
        } else if (inspirationalPending) {
            showSnackbar(new SnackBarMessage(getString(2131953109), SnackBarMessage.SnackbarType.ERROR), TAG);
        } else {
            routeAfterLogin();
        }
    }

    public final void onCloseButtonClick(View view) {
        closeCurrentScreen();
    }

    public final void notifyFragmentPaused() {
        try {
            Fragment fragment = getContentFragment();
            // Fragments that don't implement StackChangeListener are skipped without a log.
            if (fragment instanceof StackChangeListener) {
                ((StackChangeListener) fragment).onPauseFragment();
            }
        } catch (ClassCastException e) {
            LogFactory.withTag(getContentFragment().getClass().getSimpleName() + ": ")
                    .log("You must to implement OnStackChangeListener for OnPauseFragment");
        }
    }

    // Opens the installed app for the package, or the given URL when it is not installed
    public final void openAppOrUrl(Context context, String packageName, String url) {
        if (isPackageInstalled(context, packageName)) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // If the package is installed but has no launch intent, nothing is started and the
            // overlay call is skipped.
            if (launchIntentForPackage != null) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not
                // an Activity.
                launchIntentForPackage.addFlags(268435456);
                showLoadingOverlay(this, false);
                context.startActivity(launchIntentForPackage);
            }
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Each labelled block is a fallback level. A parse failure breaks out of one of them,
            // and the code after that block fills defaults for every field not yet read. Breaking
            // out of an outer block keeps more of what was parsed.
            intent.addFlags(268435456);
            showLoadingOverlay(this, false);
            context.startActivity(intent);
        }
    }

    public void setShouldShowHome(boolean shouldShowHome) {
        this.forceLoginPending = shouldShowHome;
    }

    public final void onAccountLoaded(NewAccount account) {
        // This flag is derived from the argument alone, before applyUserProfiles runs.
        boolean noAccount = false;
        showLoadingOverlay(this, false);
        if (account == null) {
            noAccount = true;
        }
        hasAccount = applyUserProfiles(account);
        accountHasPlan = hasActivePlan(account);
        ScreenItem item = getCurrentScreen();
        if (isToolbarReady && item != null) {
            applyToolbarState(getCurrentScreen());
            // Centering needs a ready toolbar, a current screen, an active plan and
            // locationCentered still false.
            if (accountHasPlan && !locationCentered) {
                requestLocation();
                centerMapOnUser(true);
            }
        }
        updateAccountViews(account, noAccount);
        // The cache loads only for a non-null account.
        if (!noAccount) {
            LoadingHelper cacheManager = this.cacheManager;
            if (cacheManager != null) {
                cacheManager.load();
            }
        }
    }

    public final void updateHeaderState() {}

    @Override
    public void onChanged(boolean loading) {
        setLoadingFlag(loading);
    }

    public final ObjectAnimator createFadeOutAnimator(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
        animator.setDuration(1000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final void resetToMapAndReload() {
        // The reset variants differ only in whether the loading state is shown first and in which
        // callback receives the account result.
        setLoadingVisible(true);
        for (Fragment fragment : getSupportFragmentManager().y0()) {
            if (!(fragment instanceof MapFragment)) {
                getSupportFragmentManager().q().q(fragment).i();
            }
        }
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onResetAccountResult(loggedIn, mode));
    }

    public final void openTemplate4(String userCode, List<InspirationalPhraseResponse> phrases) {
        // The same rules as openTemplate3 apply, but the activity is started directly instead of
        // through launchPhraseScreen.
        if (inspirationalPhraseHelper.canShowPhrase(userCode, phrases.get(0), inspirationalPhraseHelper.getShownPhrases(), inspirationalPending)) {
            inspirationalPending = false;
            Intent intent = new Intent(this, TemplateType4Activity.class);
            intent.putExtra("userCode", userCode);
            intent.putExtra("inspirationalListPhrase", new ArrayList(phrases));
            startActivity(intent);
            setPhraseShown(true);
        } else if (inspirationalPending) {
            showSnackbar(new SnackBarMessage(getString(2131953109), SnackBarMessage.SnackbarType.ERROR), TAG);
        } else {
            routeAfterLogin();
        }
    }

    public final void onBackButtonClick(View view) {
        onBackPressed();
    }

    public final void notifyFragmentResumed() {
        try {
            // A top fragment that doesn't implement StackChangeListener ends in the log below
            // instead of a crash.
            if (getTopFragment() != null) {
                ((StackChangeListener) getTopFragment()).onResumeFragment();
            }
        } catch (ClassCastException e) {
            LogFactory.withTag(getTopFragment().getClass().getSimpleName() + ": ")
                    .log("You must to implement OnStackChangeListener for OnResumeFragment");
        }
    }

    public void openDashboard() {
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            resetToMapScreen();
        }
        startActivity(new Intent(this, DashboardActivity.class));
    }

    public final void applyToolbarState(ScreenItem item) {
        // Home screens always show the logo, and with an account the up arrow is also removed. A
        // null item gets neither a title nor a logo change.
        if (item != null && item.isHomeScreen()) {
            if (hasAccount) {
                setToolbarLogoVisible(true);
                ActionBarBase actionBar = getSupportActionBar();
                if (actionBar != null) {
                    setToolbarLogoVisible(true);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    actionBar.setHomeAsUpIndicator(null);
                }
            } else {
                setToolbarLogoVisible(true);
            }
        } else {
            // A null title leaves the previous title in place.
            if (item != null && item.getTitle() != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(item.getTitle());
            }
            if (item != null) {
                setToolbarLogoVisible(item.isLogoVisible());
                setToolbarLogoVisible(item.isLogoVisible());
            }
        }
    }

    public final void updateFooterState() {}

    @Override
    public void launchForResult(Bundle bundle, Intent intent) {
        // Every launch through here uses request code 5011, so its result can be told apart by
        // that code alone.
        startActivityForResult(intent, 5011);
    }

    public final ObjectAnimator createHoldAnimator(ImageView view) {
        // Alpha stays at 1, so nothing visible changes and this only takes up 2000 ms. Between the
        // two 1000 ms fades that makes 4000 ms in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 1.0F});
        animator.setDuration(2000L);
        return animator;
    }

    public final void reloadAccount() {
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onReloadAccountResult(loggedIn, mode));
    }

    public final void onToolbarBackClick(View view) {
        onBackPressed();
    }

    public final void startQrScanner() {
        // The opening flag stops a second scanner from starting on repeated taps. It is set before
        // the launch, and later calls do nothing while it stays set.
        if (!FeatureFlags.getInstance().isQrReaderOpening()) {
            prepareForQrScan();
            // The app-wide QR flow flag is reset to FALSE before each scan.
            AzkargaApplication.getInstance().setQrFlowActive(Boolean.FALSE);
            FeatureFlags.getInstance().setQrReaderOpening(true);
            Intent intent = new Intent(this, QrReaderActivity.class);
            intent.putExtra("fromScreen", "mapQr");
            startActivityForResult(intent, 5009);
        }
    }

    public final void openDebugScreen() {
        ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.DEBUG_FRAGMENT;
        // Nothing happens when the debug screen is already current. Otherwise the stack is reset
        // to the map before the debug fragment is added on top.
        if (!screen.name().equals(getCurrentScreen().getScreenName())) {
            prepareDebugNavigation();
            if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                resetToMapScreen();
            }
            addFragment(DebugFragment.newInstance(), screen);
        }
    }

    public void showBiometricPrompt() {
        // Callbacks run on the main executor, so they can touch views directly.
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        // The cipher from BiometricHelper goes in as a CryptoObject, and the success callback
        // below depends on it being there.
        new androidx.biometric.BiometricPrompt(this, mainExecutor, new androidx.biometric.BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
                super.onAuthenticationError(errorCode, errorMessage);
                // Any error, a cancel included, clears the active flag before the code-specific
                // handling.
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricActive(false);
                // 7 is BiometricPrompt.ERROR_LOCKOUT. The snackbar goes to whichever activity is
                // current, and nothing is shown when there is none.
                if (errorCode == 7) {
                    Activity activity = AzkargaApplication.getCurrentActivity();
                    if (activity != null) {
                        SnackbarHelper.showSnackbar(activity, new SnackBarMessage(MainActivity.this.getString(2131954582), SnackBarMessage.SnackbarType.ERROR_CONEXION),
                                MainActivity.getBinding(MainActivity.this).appBarMain.snackbarAnchor, MainActivity.getBinding(MainActivity.this).appBarMain.snackbarAnchor);
                    }
                }
                // 13 and 10 are the negative button and the user cancelling. The static flag lets
                // the cancel handling run at most once until it is reset, across all instances.
                if ((errorCode == 13 || errorCode == 10) && !MainActivity.isBiometricCancelHandled() && MainActivity.canHandleBiometricCancel(MainActivity.this)) {
                    MainActivity.setBiometricCancelHandled(true);
                    MainActivity.handleBiometricCancel(MainActivity.this);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognised attempt. The prompt stays open, but both flags are cleared
                // at once.
                super.onAuthenticationFailed();
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricActive(false);
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricAuthenticated(false);
            }

            @Override
            public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
                // The prompt is always started with a CryptoObject, so a result without one is
                // treated as a failure and clears both flags.
                if (result.getCryptoObject() == null) {
                    GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricAuthenticated(false);
                    GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricActive(false);
                    return;
                }
                super.onAuthenticationSucceeded(result);
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricAuthenticated(true);
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricActive(true);
                // A success restores both the PIN and the biometric attempt counters to 3.
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setPinAttempts(3);
                GeneralDataShared.getInstance(MainActivity.this.getApplicationContext()).setBiometricAttempts(3);
                // 0 is View.VISIBLE and 8 is View.GONE. The lock view is hidden only while it is
                // showing.
                if (MainActivity.getBinding(MainActivity.this).biometricLockView.getVisibility() == 0) {
                    MainActivity.getBinding(MainActivity.this).biometricLockView.setVisibility(8);
                }
            }
        }).authenticate(new androidx.biometric.BiometricPrompt.PromptInfo.Builder().e(getString(2131952213)).c(getString(2131952215)).b(true)
                .d(getString(2131952264)).a(), new androidx.biometric.BiometricPrompt.CryptoObject(BiometricHelper.getInstance(getApplicationContext()).getCipher()));
    }

    @Override
    public void onRefreshRequested() {
        refreshScreen();
    }

    public void applyDrawableIcons() {
        binding.appBarMain.bottomNavigation.firstTabIcon.setImageDrawable(ContextDrawables.getDrawable(this, 2131232047));
        binding.appBarMain.bottomNavigation.secondTabIcon.setImageDrawable(ContextDrawables.getDrawable(this, 2131232036));
        binding.appBarMain.bottomNavigation.thirdTabIcon.setImageDrawable(ContextDrawables.getDrawable(this, 2131232024));
        binding.appBarMain.bottomNavigation.fourthTabIcon.setImageDrawable(ContextDrawables.getDrawable(this, 2131232053));
        binding.appBarMain.bottomNavigation.firstTabLabel.setTextAppearance(2132017468);
        binding.appBarMain.bottomNavigation.secondTabLabel.setTextAppearance(2132017468);
        binding.appBarMain.bottomNavigation.thirdTabLabel.setTextAppearance(2132017468);
        binding.appBarMain.bottomNavigation.fourthTabLabel.setTextAppearance(2132017468);
    }

    public final void resetToMapAndRefresh() {
        setLoadingVisible(true);
        for (Fragment fragment : getSupportFragmentManager().y0()) {
            if (!(fragment instanceof MapFragment)) {
                getSupportFragmentManager().q().q(fragment).i();
            }
        }
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onRefreshAccountResult(loggedIn, mode));
    }

    public final boolean handlePlanCode(String code, String url) {
        // Returning true means the code was consumed. The icons are reapplied before the URL is
        // opened.
        if (PlanCodeValidator.isPlanCode(code)) {
            applyDrawableIcons();
            openUrl(url);
            return true;
        }
        return false;
    }

    public final void onActionButtonClick(View view) {
        openSecondaryScreen();
    }

    public final void onCampaignMessage(PushMessage message) {
        CampaignBanner banner = new CampaignBanner();
        // The banner is stored on the application only when all five data keys are read. On a
        // JSONException, the fields read so far stay set and the rest stay unset.
        try {
            banner.setCampaignTitle(message.getData().getString("title"));
            banner.setCampaignDescription(message.getData().getString("description"));
            banner.setCampaignImage(message.getData().getString("image"));
            banner.setCampaignAction(message.getData().getString("action"));
            banner.setCampaignActionDetail(message.getData().getString("action_detail"));
            banner.setCampaignName(message.getName());
            AzkargaApplication.getInstance().setCampaignBanner(banner);
        } catch (JSONException e) {}
        // This check runs whether or not parsing succeeded, so a partly filled banner still
        // reaches shouldShowBanner.
        if (shouldShowBanner(banner)) {
            showCampaignBanner(banner);
        }
    }

    public void openHelp(String faqId) {
        analytics.trackScreen(this, "help");
        Intent intent = new Intent(this, HelpRebrandingActivity.class);
        // Null and empty ids both open help without a faqId extra.
        if (faqId != null && !faqId.isEmpty()) {
            intent.putExtra("faqId", faqId);
        }
        startActivityForResult(intent, 10000);
    }

    public void openChargingSpotDetail(ChargingSpotDetailFragment fragment) {
        binding.appBarMain.bottomNavigation.navigationBar.setVisibility(8);
        setSearchBarVisible(false);
        setNavigationVisible(false);
        setBottomBarVisible(false);
        setTabsEnabled(true);
        if (isReservationMenuVisible()) {
            setReservationMenuVisible(false);
        }
        androidx.fragment.app.k transaction = getSupportFragmentManager().q();
        ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.RESERVATION_FRAGMENT;
        transaction.c(2131363220, fragment, screen.name()).t(2130772026, 2130772027).g(screen.name()).i();
    }

    public void lockDrawer() {
        // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer stays closed and can't be
        // swiped open.
        binding.drawerLayout.setDrawerLockMode(1);
    }

    public final void reloadAccountWithLoading() {
        setLoadingVisible(true);
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onLoadingAccountResult(loggedIn, mode));
    }

    public final void reloadAccountWithCache() {
        setLoadingVisible(true);
        setCacheReload(true);
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onCacheAccountResult(loggedIn, mode));
    }

    public final Unit refreshAndReturnUnit() {
        reloadMapData();
        return Unit.a;
    }

    public final void showWeather(WeatherResponse response) {
        boolean weatherEnabled = AzkargaApplication.getInstance().isWeatherEnabled();
        int hiddenVisibility = 8;
        // Weather disabled, no response, no hourly data or no list all hide the container, the
        // same as an empty list.
        if (weatherEnabled && response != null && response.getHourly() != null && response.getHourly().getDataList() != null) {
            List<DataX> dataList = response.getHourly().getDataList();
            if (!dataList.isEmpty()) {
                // Only the first hourly entry is shown.
                binding.appBarMain.weatherIcon.setImageDrawable(new WeatherIconLoader().getIconDrawable(dataList.get(0).getIcon(), this));
                // The cast truncates toward zero, so 21.7 shows "21" and -3.6 shows "-3".
                binding.appBarMain.temperatureText.setText(String.valueOf((int) dataList.get(0).getTemperature()));
                MainActivity activity = this;
                binding.appBarMain.weatherContainer.setOnClickListener(view -> activity.onWeatherClick(response, view));
                // The alert icon shows when at least one notice is active. With no notice list it
                // is hidden.
                int hasActiveNotice = response.getNotices() != null && response.getNotices().stream().anyMatch(notice -> isActiveNotice(notice))
                        ? 1 : 0;
                binding.appBarMain.weatherAlertIcon.setVisibility(hasActiveNotice != 0 ? 0 : hiddenVisibility);
                // The container is made visible only while the pending flag is set. Otherwise its
                // visibility is left as it is, though the weather is still marked visible.
                if (isWeatherVisibilityPending()) {
                    binding.appBarMain.weatherContainer.setVisibility(0);
                    setWeatherVisibilityPending(false);
                }
                setWeatherVisible(true);
            } else {
                binding.appBarMain.weatherContainer.setVisibility(8);
                setWeatherVisible(false);
            }
        } else {
            binding.appBarMain.weatherContainer.setVisibility(8);
            setWeatherVisible(false);
        }
    }

    public void openHelpTips(Boolean goToTips) {
        if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
            resetToMapScreen();
        }
        analytics.trackScreen(this, "help");
        Intent intent = new Intent(this, HelpRebrandingActivity.class);
        intent.putExtra("goToTips", goToTips);
        startActivityForResult(intent, 10000);
    }

    public Notification getCurrentNotification() {
        return currentNotification;
    }

    // Runs the app update check only once
    public final void checkForAppUpdate() {
        if (shouldCheckForUpdate) {
            // The flag is cleared before the async request and is an instance field, so a
            // recreated activity checks again. Only a success listener is added, so a failed
            // request is not retried.
            shouldCheckForUpdate = false;
            MainActivity activity = this;
            AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(info -> activity.onAppUpdateInfo(info));
        }
    }

    @Override
    public void onExternalUpdate() {}

    public void hideLoadingIndicator() {
        SnackbarHelper.removeSnackbar(binding.appBarMain.snackbarContainer);
    }

    public final void processAccount(boolean force) {
        MainActivity activity = this;
        AccountCallbackRegistry.INSTANCE.requestAccount(this, (loggedIn, mode) -> activity.onLoginResultWithMode(force, loggedIn, mode));
    }

    public final boolean handleSurveyCode(String code, String url) {
        if (PlanCodeValidator.isSurveyCode(code)) {
            applyDrawableIcons();
            openHtmlViewer(url);
            return true;
        }
        return false;
    }

    public final void onMenuButtonClick(View view) {
        openSideMenu();
    }

    public final Notification buildNotification(RichContent content) {
        String category = "OTHERS";
        String inboxMessage = "";
        Notification.NavigationButton button = null;
        String messageBackup = "";
        String video = "";
        String notificationId;
        String image;
        Notification.NavigationButton secondButton;
        boolean directNavigation;
        boolean surveyRequired;
        parsed: {
            withoutSurvey: {
                withoutDirectNavigation: {
                    withoutSecondButton: {
                        try {
                            // A missing infoNotificacion or tipoNotificacion leaves the id empty
                            // and skips everything else. Category stays "OTHERS", and image and
                            // description end up empty.
                            notificationId = content.getContent().getJSONObject("infoNotificacion")
                                    .getString("tipoNotificacion");
                            video = "";
                        } catch (Exception e) {
                            notificationId = "";
                            break withoutSecondButton;
                        }
                        JSONObject details;
                        // category, messageDetails and image must all be present for any detail to
                        // be kept. If one is missing, image and description become empty, but a
                        // category read before the failure is kept.
                        try {
                            category = content.getContent().getString("category");
                            details = content.getContent().getJSONObject("messageDetails");
                            image = details.getString("image");
                            messageBackup = "";
                            video = "";
                        } catch (Exception e) {
                            messageBackup = "";
                            break withoutSecondButton;
                        }
                        // The video key gates the rest. Without it the image is kept, but the
                        // description stays empty and no button is read, even when inboxMessage
                        // and button are present.
                        try {
                            video = details.getString("video");
                        } catch (Exception e) {
                            secondButton = null;
                            inboxMessage = image;
                            break withoutDirectNavigation;
                        }
                        // If inboxMessage is read but button fails, messageBackup carries the
                        // message, so the description survives while button stays null.
                        try {
                            inboxMessage = details.getString("inboxMessage");
                            button = new Notification.NavigationButton(details.getJSONObject("button")
                                    .getString("text"), details.getJSONObject("button").getString("action"),
                                    details.getJSONObject("button").getString("actionDetail"));
                            secondButton = null;
                        } catch (Exception e) {
                            messageBackup = inboxMessage;
                            secondButton = null;
                            inboxMessage = image;
                            break withoutDirectNavigation;
                        }
                        // button2 must be present before directNavigation is read. A second button
                        // built before directNavigation fails is kept, with directNavigation
                        // false.
                        try {
                            secondButton = new Notification.NavigationButton(details.getJSONObject("button2")
                                    .getString("text"), details.getJSONObject("button2").getString("action"),
                                    details.getJSONObject("button2").getString("actionDetail"));
                            directNavigation = details.getBoolean("directNavigation");
                        } catch (Exception e) {
                            messageBackup = inboxMessage;
                            inboxMessage = image;
                            break withoutDirectNavigation;
                        }
                        // Only this path skips every default and keeps all fields from the JSON. A
                        // missing survey key keeps directNavigation as parsed and sets
                        // surveyRequired to false.
                        try {
                            surveyRequired = details.getBoolean("survey");
                            break parsed;
                        } catch (Exception e) {
                            messageBackup = inboxMessage;
                            inboxMessage = image;
                            break withoutSurvey;
                        }
                    }
                    // Reached only from the two earliest failures, before secondButton has a
                    // value.
                    secondButton = null;
                }
                // Skipped only when directNavigation was read successfully.
                directNavigation = false;
            }
            // On a partial parse the image was held in inboxMessage and the message in messageBackup
            image = inboxMessage;
            surveyRequired = false;
            inboxMessage = messageBackup;
        }
        Notification notification = new Notification();
        notification.setMessageIdInbox(content.getMessageId());
        notification.setNotificationType(analytics.getNotificationType(category));
        notification.setNotificationType(resolveNotificationType(content));
        notification.setMessage(analytics.getMessage(content));
        // The pattern gives two-digit day and month, a four-digit year and 24-hour time with
        // seconds.
        notification.setDateString(DateFormatter.formatDate(content.getSendDate(), "dd/MM/yyyy - HH:mm:ss"));
        notification.setDate(content.getSendDate());
        notification.setDescription(inboxMessage);
        notification.setRead(content.getIsRead().equals(Boolean.TRUE));
        notification.setRichContent(content.getRichContent());
        notification.setActionsJson(getActionsJson(content));
        notification.setActionKey(getActionKey(content));
        notification.setCodUsuario(getUserCode(content));
        notification.setSubject(content.getSubject());
        notification.setPreview(content.getPreview());
        notification.setImage(image);
        notification.setVideo(video);
        notification.setDirectNavigation(directNavigation);
        notification.setButton(button);
        notification.setButton2(secondButton);
        notification.setNotificationId(notificationId);
        notification.setSurveyRequired(surveyRequired);
        notification.setCategory(category);
        return notification;
    }

    public final void openHistory() {
        // The history flag is set and the bars are hidden even when history is already the current
        // screen and nothing is added.
        if (!FeatureFlags.getInstance().isHistoryOpening()) {
            setNavigationVisible(false);
            setBottomBarVisible(false);
            FeatureFlags.getInstance().setHistoryOpening(true);
            ScreenConfigRegistry.Screen screen = ScreenConfigRegistry.Screen.HISTORY_FRAGMENT;
            if (!screen.name().equals(getCurrentScreen().getScreenName())) {
                if (isReservationMenuVisible()) {
                    setReservationMenuVisible(false);
                }
                // Non-map screens are cleared first so that history sits directly above the map.
                if (!ScreenConfigRegistry.Screen.MAP_FRAGMENT.name().equals(getCurrentScreen().getScreenName())) {
                    resetToMapScreen();
                }
                HistoryFragment fragment = HistoryFragment.newInstance();
                cacheData = fragment;
                fragment.setHistoryListener(this);
                prepareHistoryNavigation();
                addFragmentWithBackStack(fragment, screen);
            }
        }
    }
}
