/*
 * Offers a one-tap login with the account saved on the device, plus ways to switch to another
 * account or forget the saved one. onCreate injects dependencies, reads destination flags from the
 * intent, wires the views and subscribes to the LoginViewModel and AccountManager streams. A tap
 * on the login button calls LoginViewModel.login. A successful result sets loginPending and
 * refreshes the account, and the next NewAccount emission completes the login with RESULT_OK. The
 * other-account and forget-account paths open LoginActivity through startNextActivity, which
 * forwards the first destination flag that is set.
 */
package com.prinevio.azkarga.presentation.screen.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsUtils;
import unnamed.AppBaseActivity;
import unnamed.CacheDataStore;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.ScreenLoadingBinding;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;

public class LoginSavedActivity extends AppBaseActivity {

    public static final String TAG = LoginSavedActivity.class.getSimpleName();
    public ScreenLoadingBinding binding = null;

    public MapViewModel preferences;
    public AccountManager accountManager;
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Destination flags stay false unless readExtras finds them true in the launching intent.
     * startNextActivity checks them in declaration order and forwards only the first one set.
     */
    public boolean toFavorites = false;
    public boolean toHistory = false;
    public boolean toPromotions = false;
    public boolean toRoutePlanner = false;
    public boolean toNavigation = false;
    public boolean toNews = false;
    public boolean toReserve = false;
    public boolean toRecharge = false;
    public boolean toRestrictedPr = false;
    /**
     * Set when the login call succeeds and cleared by onNewAccount, so only the account emission
     * that follows a successful login finishes the screen. A value AccountManager already holds
     * when the observer is registered is ignored.
     */
    public boolean loginPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScreenLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection fills accountManager and viewModelFactory. It has to run before setupViews,
        // because loadAvatar reads the account manager, and before observeViewModel builds the
        // view model.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        readExtras();
        setupViews();
        observeViewModel();
        // Tells MainActivity that the login screen is showing.
        MainActivity.setLoginScreenOpened(true);
    }

    /**
     * Reads the extra flags passed to this activity to determine which destination to open
     * after a successful login.
     */
    private void readExtras() {
        // With no extras every destination flag keeps its false default, and startNextActivity
        // falls back to a plain startActivity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            toFavorites = extras.getBoolean("TO_FAVORITES", false);
            toHistory = extras.getBoolean("TO_HISTORY", false);
            toPromotions = extras.getBoolean("TO_PROMOTIONS", false);
            toRoutePlanner = extras.getBoolean("TO_ROUTE_PLANNER", false);
            toNavigation = extras.getBoolean("TO_NAVIGATION", false);
            toNews = extras.getBoolean("TO_NEWS", false);
            toReserve = extras.getBoolean("TO_RESERVE", false);
            toRecharge = extras.getBoolean("TO_RECHARGE", false);
            toRestrictedPr = extras.getBoolean("TO_RESTRICTED_PR", false);
        }
    }

    /**
     * Applies the status bar color.
     */
    private void applyStatusBarColor() {
        // Called from onResume, so the color is applied again each time the screen returns to the
        // foreground.
        setStatusBarColor(R.color.status_bar_default, binding.statusBarView, binding.getRoot());
    }

    /**
     * Sets up ViewModel observers for LiveData updates.
     */
    private void observeViewModel() {
        // The same owner and factory return the same LoginViewModel that onSecondaryClick and
        // onForgetAccountClick fetch, so their calls feed the observers registered here.
        LoginViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.getLoginSuccess().observe(this, this::onLoginResult);
        viewModel.isLoading().observe(this, this::onLoadingChanged);
        viewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
        // Login completion waits on this stream rather than on the login result alone; see
        // onNewAccount.
        accountManager.getNewAccount().observe(this, this::onNewAccount);
    }

    /**
     * Initializes the UI views and click listeners.
     */
    private void setupViews() {
        showWelcomeMessage();
        loadAvatar();
        setupOtherAccountButton();
        setupLoginOptions();
        setupLinkButtons();
    }

    /**
     * Called when login was successful.
     */
    private void onLoginSuccess() {
        // Clears the cancelled flag that onBackPressed sets and hides MainActivity's loading
        // indicator. It then refreshes the account again, logs a "login" analytics event tagged
        // with the environment, and returns RESULT_OK to the caller.
        MainActivity.setLoginCancelled(false);
        MainActivity.showLoading(this, false);
        accountManager.refreshAccount();

        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString("entorno", AnalyticsTracker.getEnvironment());
        AnalyticsTracker.logEvent(LoginSavedActivity.this, "login", bundleAnalytics);
        setResult(RESULT_OK);
        finish();
    }

    // ========================================================================
    // LOGIN OPTIONS
    // ========================================================================

    /**
     * The secondary button, in the options layout, logs in with the saved account.
     */
    public final void setupLoginOptions() {
        // Resets the login options stored in GeneralDataShared before the button is wired.
        GeneralDataShared.getInstance(getApplicationContext())
                .resetLoginOptions();

        binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
    }

    public final void showWelcomeMessage() {
        String welcomeText = getString(R.string.login_saved_welcome);
        String email = AzkargaApplication.getInstance().getSavedUserName();
        // Falls back to the saved email when the saved user name is null. The text becomes the
        // welcome string, one space, then the name or email.
        welcomeText = welcomeText + ' ' + (email != null ? email : AzkargaApplication.getInstance().getSavedUserEmail());

        // Personalizamos el mensaje de bienvenida
        binding.welcomeTextView.setText(welcomeText);
    }

    public final void setupOtherAccountButton() {
        binding.otherAccountButton.setOnClickListener(this::onOtherAccountClick);
    }

    // ========================================================================
    // OTHER ACCOUNT / AVATAR CONTROLS
    // ========================================================================

    public final void setupLinkButtons() {
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps any paint
        // flags already set.
        binding.forgetAccountText.setPaintFlags(binding.forgetAccountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.secondaryButton.setPaintFlags(binding.secondaryButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.forgetAccountText.setOnClickListener(this::onForgetAccountClick);
    }

    public final void loadAvatar() {

        // Reads the avatar cached under the same file name that onForgetAccountClick deletes. With
        // no bitmap the image view keeps its layout default.
        Bitmap avatarBitmap = accountManager.retrieveAvatarFromLocalStorage("avatar_autologin.png");

        if (avatarBitmap != null) {
            // Glide crops the bitmap to a circle and skips the fade-in animation.
            Glide.with(this)
                .load(avatarBitmap)
                .circleCrop()
                .dontAnimate()
                .into(binding.avatarImage);
        }
    }

    /** Logs in with the saved account's credentials; onLoginResult and onNewAccount finish the screen. */
    public final void onSecondaryClick(View unused) {
        // Sends the saved username and password with the society id from CacheDataStore. The
        // outcome arrives through the observers set up in observeViewModel.
        new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class).login(AzkargaApplication.getInstance().getSavedUsername(),
                AzkargaApplication.getInstance().getSavedPassword(), CacheDataStore.getInstance(getApplicationContext()).getSocietyId());
    }

    public final void onOtherAccountClick(View view) {
        // The loginFromSaved extra tells LoginActivity it was opened from this screen, which
        // finishes after starting it.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("loginFromSaved", true);
        startNextActivity(intent);
        finish();
    }

    public final void onForgetAccountClick(View unused) {

        // Wipes the saved login: the auto-login data, the cached avatar and the stored credentials
        // (all empty strings). It also resets the auto-login, consent, account type and account
        // status settings.
        AzkargaApplication.getInstance().clearAutoLoginData();
        AzkargaApplication.getInstance().deleteLocalFile("avatar_autologin.png");
        AzkargaApplication.getInstance().saveLoginData("", "", "", "");
        GeneralDataShared.getInstance(this).setAutoLoginEnabled(false);
        GeneralDataShared.getInstance(this).setStoreDataAccepted(false);
        GeneralDataShared.getInstance(this).setSavedAccountType(0);
        GeneralDataShared.getInstance(this).setSavedAccountStatus(0);

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // The society is read from the cache, then the logout request is sent with the account id
        // and token.
        int society = CacheDataStore.getInstance(getApplicationContext()).getSociety();

        LoginViewModel viewModel =
                new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.logout(
                AzkargaApplication.getInstance().getAccountId(),
                AzkargaApplication.getInstance().getAccountToken(),
                society);

        // Opens LoginActivity with the same destination forwarding as the other-account path, then
        // finishes this screen.
        startNextActivity(intent);
        finish();
    }

    // ========================================================================
    // OBSERVER CALLBACKS
    // ========================================================================

    public final void onLoginResult(Boolean success) {
        // A null value counts as failure. On success loginPending is set and the login error count
        // is reset to zero. The screen finishes later, in onNewAccount, once the refreshed account
        // arrives.
        if (success != null && success) {
            AnalyticsUtils.trackLoginSuccess();
            loginPending = true;
            accountManager.refreshAccount();
            GeneralDataShared.getInstance(getApplicationContext()).setLoginErrorCount(0);
        } else {
            // Failures are logged as "login_ko" with the generic error text.
            AnalyticsTracker.trackLoginEvent("login_ko",
                    AzkargaApplication.getStringResource(R.string.error_generic));
        }
    }

    public final void onLoadingChanged(Boolean isLoading) {
        // Mirrors the view model's loading state on MainActivity's loading indicator.
        MainActivity.showLoading(this, isLoading);
    }

    public final void onSnackBarMessage(SnackBarMessage message) {
        // Shows each message from the view model in a snackbar anchored to the root layout.
        SnackbarHelper.showSnackbarWithActivity(this, message, binding.rootLayout);
    }

    public final void onNewAccount(NewAccount newAccount) {
       if (loginPending) {
           loginPending = false;
           onLoginSuccess();
       }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the login is marked cancelled and no longer in
        // progress. MainActivity's pending redirect, refresh and dialog flags are cleared.
        super.onBackPressed();
        AzkargaApplication.getInstance().setLoginInProgress(false);
        MainActivity.setLoginCancelled(true);
        MainActivity.setLoginRedirectPending(false);
        MainActivity.setLoginRefreshPending(false);
        MainActivity.setLoginDialogPending(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarColor();
    }

    public final void startNextActivity(Intent intent) {
        // Forwards only the first flag set, each with its own request code. For example, with
        // toHistory and toNews both true the intent gets TO_HISTORY and request code 15. With no
        // flag set, the activity is started without expecting a result.
        if (toFavorites) {
            intent.putExtra("TO_FAVORITES", true);
            startActivityForResult(intent, 10);
        } else if (toHistory) {
            intent.putExtra("TO_HISTORY", true);
            startActivityForResult(intent, 15);
        } else if (toPromotions) {
            intent.putExtra("TO_PROMOTIONS", true);
            startActivityForResult(intent, 25);
        } else if (toRoutePlanner) {
            intent.putExtra("TO_ROUTE_PLANNER", true);
            startActivityForResult(intent, 5);
        } else if (toNavigation) {
            intent.putExtra("TO_NAVIGATION", true);
            startActivityForResult(intent, 5007);
        } else if (toNews) {
            intent.putExtra("TO_NEWS", true);
            startActivityForResult(intent, 5434);
        } else if (toReserve) {
            intent.putExtra("TO_RESERVE", true);
            startActivityForResult(intent, 5000);
        } else if (toRecharge) {
            intent.putExtra("TO_RECHARGE", true);
            startActivityForResult(intent, 5002);
        } else if (toRestrictedPr) {
            intent.putExtra("TO_RESTRICTED_PR", true);
            startActivityForResult(intent, 5555);
        } else {
            startActivity(intent);
        }
    }
}
