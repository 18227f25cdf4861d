/*
 * Runs the login screen: it reads the two input fields, validates them through LoginViewModel and
 * reacts to that view model's LiveData and to AccountManager's account stream. onCreate inflates
 * the binding and injects dependencies, then runs setupScreen, setupViewModels,
 * setupPasswordToggle and readIntentExtras in that order. Intent extras can prefill the saved user
 * code, start a 30-second lockout or request a destination to open after login. A successful
 * result sets pendingStoreDataDialog and refreshes the account. The next account emission, or the
 * next SettingsHost result, then resets per-user state when the user changed and either finishes
 * through finishLogin or shows the store-data dialog.
 */
package com.prinevio.azkarga.presentation.screen.login;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.main.StoreDataDialogFragment;
import com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.RegisterPtBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpActivity;
import com.prinevio.azkarga.presentation.screen.updateversion.dialog.ForceUpdateDialogFragment;

import es.prinevio.recargaverde.R;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AppBaseActivity;
import unnamed.BiometricHelper;
import unnamed.CacheDataStore;
import androidx.core.content.res.ResourcesCompat;
import unnamed.KeyboardUtils;
import unnamed.LoadingHelper;
import unnamed.LoginViewModel;
import unnamed.MapViewModel;
import unnamed.PlanCodeValidator;
import unnamed.ResultDialogBinding;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.StoreDataListener;
import unnamed.ScreenViewModelFactory;

public class LoginActivity extends AppBaseActivity implements SettingsHost, StoreDataListener {
    public static final String TAG = LoginActivity.class.getSimpleName();
    public ResultDialogBinding binding;
    public ScreenViewModelFactory viewModelFactory;
    public LoginViewModel loginViewModel;
    public MapViewModel configViewModel;
    public LoadingHelper sessionViewModel;

    /**
     * Society id read from CacheDataStore; the value 2 selects the highlighted header and the
     * bottom-sheet sign-up flow.
     */
    public int marketType = 0;
    /**
     * Filled by attemptLogin from the fields or from saved credentials, and read again by
     * handleAccountChange to store credentials.
     */
    public String username = "";
    public String password = "";
    /**
     * Optional bundle from the launching intent, handed back unchanged in the OK result by
     * finishLogin.
     */
    public Bundle detailSpotBundle = null;
    public boolean passwordVisible = false;
    /**
     * Kept in step with the two TextWatchers; the login button is enabled only while both this and
     * passwordFilled are true.
     */
    public boolean usernameFilled = false;
    public boolean passwordFilled = false;
    /**
     * When set, the email field holds the saved user code and is locked, and attemptLogin replaces
     * the typed username with the saved username.
     */
    public boolean loginFromSaved = false;
    public boolean loginFromOnBoarding = false;
    /**
     * One-shot flag: the next attemptLogin uses the saved username and password, then clears it.
     */
    public boolean fromTooManyRetries = false;
    /**
     * While true, onLoginClick ignores taps; resetLockout clears it once the 30-second timer
     * fires.
     */
    public boolean lockoutActive = false;
    /**
     * Non-null only while a lockout timer is pending, which keeps startLockoutTimer from posting a
     * second one.
     */
    public Handler lockoutHandler = null;


    /**
     * Destination flags set from intent extras and consumed by applyPendingNavigation, which moves
     * each one onto the application object.
     */
    public boolean navigateToFavorites = false;
    public boolean navigateToHistory = false;
    public boolean navigateToOther = false;
    public boolean navigateToRoutePlanner = false;
    public boolean navigateToNews = false;
    public boolean navigateToNavigation = false;
    public boolean navigateToReserve = false;
    public boolean navigateToRecharge = false;
    public boolean navigateToRestrictedPr = false;
    /**
     * Set on a successful login; it marks the next account emission or SettingsHost result as
     * belonging to that login.
     */
    public boolean pendingStoreDataDialog = false;

    public AccountManager accountManager;

    private void setupScreen() {
        // Start with the login button disabled
        disableLoginButton();
        setupRecoverPasswordListener();
        setupLoginButton();
        setupSignUpListener();
        setupEditorActions();
        // The society id is read before updateLoginHint, which switches the header styling on it.
        marketType = CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId();
        updateLoginHint(marketType);
        // The underlined error text is the recover-password link wired in
        // setupRecoverPasswordListener; the underlined title is the guest link.
        binding.errorText.setPaintFlags(binding.errorText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.setOnClickListener(this::onGuestClick);

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty also treats a null Editable as empty, so a cleared field
                // disables the login button.
                if (!TextUtils.isEmpty(binding.emailInput.getText())) {
                    // Typing into a field removes that field's validation error at once instead of
                    // waiting for the next attempt.
                    clearFieldErrorFor(binding.emailLayout.getId());
                    setUsernameFilled(true);
                } else {
                    setUsernameFilled(false);
                }
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password watcher does the same check by hand: null or empty text counts as
                // not filled.
                if (binding.passwordInput.getText() != null && !binding.passwordInput.getText().toString().isEmpty()) {
                    clearFieldErrorFor(binding.passwordLayout.getId());
                    setPasswordFilled(true);
                } else {
                    setPasswordFilled(false);
                }
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.logoImage.setOnClickListener(this::onRetryClick);
        // The logo starts hidden and becomes visible only in the too-many-retries case handled by
        // readIntentExtras.
        binding.logoImage.setVisibility(View.GONE);

        Bundle params = new Bundle();
        params.putString("screen_name", "login");
        // Reports a screen_view analytics event with screen_name "login" once per setup.
        AnalyticsUtils.logEvent(this, "screen_view", params);
    }

    private void onGuestClick(View view) {
        // Leaving as a guest clears the login flag and marks a first run, so the main screen
        // treats the session as not logged in.
        MainActivity.setLogoutPending(false);
        AzkargaApplication.getInstance().setLoginFlag(false);
        MainActivity.setFirstRun(true);
        AnalyticsUtils.trackGuestLogin();
        finish();
    }

    private void onRetryClick(View view) {
    }

    private void setUsernameFilled(boolean value) {
        usernameFilled = value;
    }

    private void setPasswordFilled(boolean value) {
        passwordFilled = value;
    }

    private void removeObservers() {
        // Each source is null-checked, so teardown is harmless even when onCreate stopped before
        // the view models or the account manager were set.
        if (loginViewModel != null) {
            loginViewModel.getLoginSuccess().removeObservers(this);
            loginViewModel.getNavigateLiveData().removeObservers(this);
            loginViewModel.getShowPopupForceVersionLogin().removeObservers(this);
            loginViewModel.isLoading().removeObservers(this);
            loginViewModel.getSnackBarMessage().removeObservers(this);
        }
        if (accountManager != null) {
            accountManager.getNewAccount().removeObservers(this);
        }
    }


    private void showForceUpdateDialog() {
        ForceUpdateDialogFragment dialog = ForceUpdateDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), ForceUpdateDialogFragment.TAG);
    }

    private void startLockoutTimer() {
        // A second call while a timer is pending does nothing, so repeated triggers never extend
        // or stack the 30-second lockout.
        if (lockoutHandler == null) {
            lockoutHandler = new Handler();
            // After 30000 ms (30 seconds) resetLockout lifts the block; onDestroy removes the
            // callback if the activity ends first.
            lockoutHandler.postDelayed(() -> resetLockout(), 30000L);
        }
    }

    private void readIntentExtras() {
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns a primitive false for a missing key, so comparing it to
            // Boolean.TRUE only matches extras that are present and true.
            Boolean isTrue = Boolean.TRUE;
            if (isTrue.equals(extras.getBoolean("loginFromSaved"))) {
                loginFromSaved = true;
                // Setting the text fires the email TextWatcher, which marks the username as filled
                // before the field is locked.
                binding.emailInput.setText(AzkargaApplication.getInstance().getSavedUserCode());
                binding.emailInput.setEnabled(false);
            }
            // The retry lockout is applied only when biometrics are usable on this device;
            // otherwise the extra has no effect.
            if (isTrue.equals(extras.getBoolean("toLoginFromTooMuchRetries"))
                    && BiometricHelper.getInstance(this).isBiometricUsable()) {
                startLockoutTimer();
                showConnectionError();
                lockoutActive = true;
                fromTooManyRetries = true;
                // Showing the logo and prefilling the saved code tells the user that login is
                // paused for the current account.
                binding.logoImage.setVisibility(View.VISIBLE);
                binding.emailInput.setText(AzkargaApplication.getInstance().getSavedUserCode());
            }
            if (isTrue.equals(extras.getBoolean("TO_FAVORITES"))) {
                navigateToFavorites = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_HISTORY"))) {
                navigateToHistory = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_ROUTE_PLANNER"))) {
                navigateToRoutePlanner = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_NEWS"))) {
                navigateToNews = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_NAVIGATION"))) {
                navigateToNavigation = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_RESERVE"))) {
                navigateToReserve = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_RECHARGE"))) {
                navigateToRecharge = true;
            }
            if (isTrue.equals(extras.getBoolean("TO_RESTRICTED_PR"))) {
                navigateToRestrictedPr = true;
            }
            if (isTrue.equals(extras.getBoolean("loginFromOnBoarding"))) {
                loginFromOnBoarding = true;
            }
        }
    }

    private void setupEditorActions() {
        KeyboardUtils.setupHideOnTouch(this, binding.getRoot());
        binding.emailInput.setOnEditorActionListener(this::onEmailEditorAction);
        binding.passwordInput.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    private void setupStatusBar() {
        setStatusBarColor(R.color.status_bar_default, binding.getRoot(), binding.getRoot());
    }

    private void setupViewModels() {
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        configViewModel = new ViewModelProvider(this, viewModelFactory).get(MapViewModel.class);
        sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(LoadingHelper.class);
        observeLoginViewModel();
        observeAccount();
    }

    public final boolean onEmailEditorAction(TextView view, int actionId, KeyEvent event) {
        // Actions other than NEXT or DONE just hide the keyboard and return false, so the system's
        // default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(view);
            return false;
        }
        binding.passwordInput.requestFocus();
        return true;
    }

    public final boolean onPasswordEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only SEND submits, and only while the button is enabled; performClick runs the same
        // onLoginClick path as a tap.
        if (binding.firstButton.isEnabled() && actionId == EditorInfo.IME_ACTION_SEND) {
            binding.firstButton.performClick();
            KeyboardUtils.hideKeyboard(view);
            return true;
        }
        KeyboardUtils.hideKeyboard(view);
        return false;
    }

    public final void onLoginClick(View view) {
        if (lockoutActive) {
            return;
        }
        // Clearing first matters because attemptLogin assigns only non-empty fields; without it,
        // an emptied field would keep the previous attempt's value.
        username = "";
        password = "";
        attemptLogin();
        // attemptLogin has already shown field errors; this second check just stops the request
        // when the values are invalid.
        if (!loginViewModel.validateFields(username, password)) {
            return;
        }
        int societyId = CacheDataStore.getInstance(getApplicationContext()).getSocietyId();
        // The society id is read fresh from the cache at submit time rather than taken from
        // marketType.
        loginViewModel.login(username, password, societyId);
    }

    public final void onPasswordToggleClick(View view) {
        // Hiding restores the password transformation, while showing switches the input type to a
        // visible-password text field; the icon follows the new state.
        if (passwordVisible) {
            binding.closeImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_password_hidden, getTheme()));
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        } else {
            binding.closeImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_password_visible, getTheme()));
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordVisible = true;
        }
    }

    public final void adjustSoftInput() {
        // Pan mode keeps the focused field visible by shifting the window instead of resizing the
        // layout; onCreate posts this to the root view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public final void onNewAccountChanged(NewAccount account) {
        // Account changes are applied only while the application's login flag is set, which
        // onGuestClick and onBackPressed clear.
        if (AzkargaApplication.getInstance().isLoginFlag()) {
            handleAccountChange(account);
        }
        // After a successful login the account data is synced to GeneralDataShared before the
        // screen closes.
        if (pendingStoreDataDialog) {
            GeneralDataShared.getInstance(this).syncAccountData();
            finishLogin();
        }
    }

    public final void onLoginResult(Boolean success) {
        // A null value is treated the same as false, so it takes the failure branch and is logged
        // as a server error.
        if (success != null && success) {
            if (loginFromSaved) {
                loginFromSaved = false;
            }
            AnalyticsUtils.trackLoginSuccess();
            // The account refresh below feeds onNewAccountChanged, which reads this flag to
            // complete the login.
            pendingStoreDataDialog = true;
            accountManager.refreshAccount();
            configViewModel.getCacheData();
            PlanCodeValidator.setValidated(false);
            // A successful login resets the stored login error count to 0.
            GeneralDataShared.getInstance(getApplicationContext()).setLoginErrorCount(0);
        } else {
            // Failures are logged with error code "unknown" and the generic error text; each user
            // parameter is null when the account or its nested object is missing.
            String errorDescription = AzkargaApplication.getStringById(R.string.error_generic);
            Bundle params = new Bundle();
            params.putString("error_code", "unknown");
            params.putString("error_description", errorDescription);
            params.putString("form_name", "login");
            AnalyticsUtils.logEventWithUser("error_server", params,
                    AnalyticsUtils.buildUserParams(accountManager.getNewAccount().getValue() != null
                    && ((NewAccount) accountManager.getNewAccount().getValue()).getCustomerData() != null
                    ? ((NewAccount) accountManager.getNewAccount().getValue()).getCustomerData().getDeltaCustomerId() : null,
                    accountManager.getNewAccount().getValue() != null
                    && ((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective() != null
                    ? ((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective().getName() : null));
        }
    }

    public final void onForceVersionChanged(Boolean show) {
        // Boolean.TRUE.equals treats a null emission as false, so the dialog opens only on an
        // explicit true.
        if (Boolean.TRUE.equals(show)) {
            showForceUpdateDialog();
        }
    }

    public final void onLoadingChanged(Boolean isLoading) {
        // Passes the LiveData value straight to MainActivity's loading indicator.
        MainActivity.showLoading(this, isLoading);
    }

    public final void onSnackBarMessage(SnackBarMessage message) {
        SnackbarHelper.show(this, message, binding.snackbarContainer);
    }

    public final void onRecoverPasswordClick(View view) {
        startActivity(new Intent(this, RecoverPasswordActivity.class));
    }

    public final void onSignUpClick(View view) {
        trackBeginSignUp();
        // The society id is re-read at tap time, so a change made after setupScreen is picked up;
        // for example, id 2 opens the bottom sheet.
        marketType = CacheDataStore.getInstance(AzkargaApplication.getInstance()).getSocietyId();
        if (String.valueOf(marketType).equals("2")) {
            RegisterPtBottomSheetFragment fragment = new RegisterPtBottomSheetFragment();
            fragment.setCancelable(true);
            fragment.show(getSupportFragmentManager(), "RegisterPtBottomSheetFragment");
        } else {
            startActivity(new Intent(this, SignUpActivity.class));
        }
    }

    public final void finishLogin() {
        // Destination flags must move to the application before finish so the next screen can act
        // on them.
        applyPendingNavigation();
        MainActivity.setFirstRun(false);
        MainActivity.showLoading(this, false);
        Bundle params = new Bundle();
        params.putString("entorno", AnalyticsUtils.getEnvironment());
        AnalyticsUtils.logEvent(this, "login", params);
        // The detail-spot bundle travels back under the key "BundleDetailSpot" when the screen was
        // opened with one.
        if (detailSpotBundle != null) {
            setResult(RESULT_OK, new Intent().putExtra("BundleDetailSpot", detailSpotBundle));
        } else {
            setResult(RESULT_OK);
        }
        if (loginFromOnBoarding) {
            // setResult(int) replaces both the code and the data, so an onboarding login returns
            // 5433 with no intent, even if a detail-spot bundle exists.
            setResult(5433);
        }
        finish();
    }

    public final void handleAccountChange(NewAccount account) {
        // Runs when the account's user code differs from the saved one; the nested check below
        // narrows the reset to cases where a non-empty saved code exists.
        if (account != null && !account.getCodUsuario().equals(AzkargaApplication.getInstance().getSavedUserCode())) {
            // A different user than the stored one: reset the per-user state
            if (AzkargaApplication.getInstance().getSavedUserCode() != null
                    && !AzkargaApplication.getInstance().getSavedUserCode().isEmpty()
                    && !account.getCodUsuario().equals(AzkargaApplication.getInstance().getSavedUserCode())) {
                // The reset turns biometrics and store-data acceptance off, sets the three
                // counters to 0 and remaining attempts to 5, and clears the related MainActivity
                // flags and the onboarding flag.
                GeneralDataShared.getInstance(this).setBiometricEnabled(false);
                GeneralDataShared.getInstance(this).setStoreDataAccepted(false);
                GeneralDataShared.getInstance(this).setFavoritesCount(0);
                GeneralDataShared.getInstance(this).setRechargeCount(0);
                GeneralDataShared.getInstance(this).setHistoryCount(0);
                GeneralDataShared.getInstance(this).setRemainingAttempts(5);
                MainActivity.setPreviousUserDataShown(false);
                MainActivity.setStoreDataDialogShown(false);
                MainActivity.setPreviousUserPromptShown(false);
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setOnboardingShown(false);
            }
            // Credentials are saved only when both typed values are non-empty, together with the
            // account's user code and user name.
            if (username != null && !username.isEmpty()) {
                if (password != null && !password.isEmpty()) {
                    AzkargaApplication.getInstance().saveCredentials(username, password,
                            account.getCodUsuario(), account.getNomUsuario());
                }
            }
            // Even without a per-user reset, a user change makes MainActivity refresh the account.
            MainActivity.setRefreshAccount(true);
        }
    }

    public final void setFieldErrorFor(Integer viewId) {
        // The id is compared with equals against the unboxed layout id, so each layout gets only
        // its own error message.
        if (viewId.equals(binding.emailLayout.getId())) {
            binding.emailLayout.setError(getString(R.string.login_email_error));
        }
        if (viewId.equals(binding.passwordLayout.getId())) {
            binding.passwordLayout.setError(getString(R.string.login_password_error));
        }
    }

    public final void observeAccount() {
        // Observation is tied to this activity's lifecycle, so emissions stop on destroy even
        // before removeObservers runs.
        accountManager.getNewAccount().observe(this, this::onNewAccountChanged);
    }

    public final void observeLoginViewModel() {
        loginViewModel.getLoginSuccess().observe(this, this::onLoginResult);
        loginViewModel.getShowPopupForceVersionLogin().observe(this, this::onForceVersionChanged);
        loginViewModel.isLoading().observe(this, this::onLoadingChanged);
        loginViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
    }

    public final void showConnectionError() {
        // Uses the connection-error snackbar type in the screen's own snackbar container.
        SnackbarHelper.show(this, new SnackBarMessage(getString(R.string.login_connection_error), SnackBarMessage.SnackbarType.ERROR_CONEXION),
                binding.snackbarContainer);
    }

    public final void setupRecoverPasswordListener() {
        binding.errorText.setOnClickListener(this::onRecoverPasswordClick);
    }

    public final void trackBeginSignUp() {
        Bundle params = new Bundle();
        params.putString("form_name", "registro");
        // The user parameters are built the same null-tolerant way as in the failure branch of
        // onLoginResult.
        AnalyticsUtils.logEventWithUser("begin_sign_up", params,
                AnalyticsUtils.buildUserParams(accountManager.getNewAccount().getValue() != null
                && ((NewAccount) accountManager.getNewAccount().getValue()).getCustomerData() != null
                ? ((NewAccount) accountManager.getNewAccount().getValue()).getCustomerData().getDeltaCustomerId() : null,
                accountManager.getNewAccount().getValue() != null
                && ((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective() != null
                ? ((NewAccount) accountManager.getNewAccount().getValue()).getMyPrinevioCollective().getName() : null));
    }

    public final void setupSignUpListener() {
        // Cache data is requested from the account manager before the sign-up button is wired.
        accountManager.getCacheData();
        binding.secondButton.setOnClickListener(this::onSignUpClick);
    }

    /**
     * Not cancelable, so the user leaves it only through the listener, which calls
     * onStoreDataDialogDismissed and then finishLogin.
     */
    public final void showStoreDataDialog() {
        StoreDataDialogFragment dialog = StoreDataDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), StoreDataDialogFragment.TAG);
        MainActivity.setStoreDataDialogShown(true);
    }

    public final void resetLockout() {
        // Clearing the handler reference lets a later startLockoutTimer post a fresh timer.
        lockoutActive = false;
        lockoutHandler = null;
    }

    public final void updateLoginHint(int societyId) {
        // Society 2 shows the icon and uses the highlighted header style; any other id hides the
        // icon and uses the plain style.
        binding.iconImage.setVisibility(societyId == 2 ? View.VISIBLE : View.GONE);
        binding.subtitleText.setTextAppearance(societyId == 2 ? R.style.HeaderTextAppearance_Highlighted : R.style.HeaderTextAppearance);
        // The cast requires the form layout's parent to be a ConstraintLayout; the top margin is
        // the same dimension for every society.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.formLayout.getLayoutParams();
        layoutParams.topMargin = AzkargaApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.login_form_top_margin);
        binding.formLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is forwarded as RESULT_OK and the screen closes, whatever the request
        // or result code.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Backing out leaves the app unlogged: the login flag and the pending logout,
        // login-request and redirect flags are cleared, and a first run is marked.
        AzkargaApplication.getInstance().setLoginFlag(false);
        MainActivity.setFirstRun(true);
        MainActivity.setLogoutPending(false);
        MainActivity.setLoginRequested(false);
        MainActivity.setLoginRedirectPending(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posting defers the soft-input mode change until the root view is attached.
        binding.getRoot().post(this::adjustSoftInput);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // Without a started session, MainActivity is told to refresh the account, that it was
        // opened from login, and that no session is active.
        if (!AzkargaApplication.getInstance().isSessionStarted()) {
            MainActivity.setRefreshAccount(true);
            MainActivity.setOpenedFromLogin(true);
            MainActivity.setSessionActive(false);
        }
        detailSpotBundle = getIntent().getBundleExtra("BundleDetailSpot");
        // The setup steps use viewModelFactory and accountManager, which nothing in this class
        // assigns, so they run after inject; readIntentExtras comes last because it relies on the
        // TextWatchers and the binding being ready.
        setupScreen();
        setupViewModels();
        setupPasswordToggle();
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a pending lockout reset
        // cannot run after destroy.
        removeObservers();
        Handler handler = lockoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is reapplied on every resume, including when returning from
        // recover-password or sign-up.
        setupStatusBar();
    }

    @Override
    public void onStoreDataDialogDismissed() {
        finishLogin();
    }

    /**
     * Hands the requested destination over to the application before leaving the login screen.
     */
    public final void applyPendingNavigation() {
        if (navigateToFavorites) {
            // Each flag is cleared as it is handed over, so a second call transfers nothing.
            navigateToFavorites = false;
            AzkargaApplication.getInstance().setGoToFavorites(true);
        }
        if (navigateToHistory) {
            navigateToHistory = false;
            AzkargaApplication.getInstance().setGoToHistory(true);
        }
        if (navigateToOther) {
            navigateToOther = false;
            AzkargaApplication.getInstance().setGoToOther(true);
        }
        if (navigateToRoutePlanner) {
            navigateToRoutePlanner = false;
            AzkargaApplication.getInstance().setGoToRoutePlanner(true);
        }
        if (navigateToNews) {
            navigateToNews = false;
            AzkargaApplication.getInstance().setGoToNews(true);
        }
        if (navigateToNavigation) {
            navigateToNavigation = false;
            AzkargaApplication.getInstance().setGoToNavigation(true);
        }
        if (navigateToReserve) {
            navigateToReserve = false;
            AzkargaApplication.getInstance().setGoToReserve(true);
        }
        if (navigateToRecharge) {
            navigateToRecharge = false;
            AzkargaApplication.getInstance().setGoToRecharge(true);
        }
        if (navigateToRestrictedPr) {
            navigateToRestrictedPr = false;
            AzkargaApplication.getInstance().setGoToRestrictedPr(true);
        }
    }

    public final void updateLoginButtonState() {
        // Both flags come from the TextWatchers; for example, a filled email with an empty
        // password keeps the button disabled.
        binding.firstButton.setEnabled(usernameFilled && passwordFilled);
    }

    /**
     * Right after a successful login, the first result shows the store-data dialog whatever its
     * value. Otherwise false retries the login as the login button does, and true does nothing.
     */
    @Override
    public void notifyResult(boolean result) {
        if (pendingStoreDataDialog) {
            pendingStoreDataDialog = false;
            showStoreDataDialog();
        } else if (!result) {
            // A false result retries the login with the button as the source view, so an active
            // lockout still blocks it.
            onLoginClick(binding.firstButton);
        }
    }

    public final void clearFieldErrorFor(Integer viewId) {
        // The id is compared against the generated resource ids, so only a matching layout's error
        // is cleared.
        if (viewId.equals(R.id.emailLayout)) {
            binding.emailLayout.setError(null);
        }
        if (viewId.equals(R.id.passwordLayout)) {
            binding.passwordLayout.setError(null);
        }
    }

    public final void attemptLogin() {
        // Only non-empty fields overwrite username and password; onLoginClick resets both to empty
        // just before this call.
        if (!TextUtils.isEmpty(binding.emailInput.getText())) {
            username = binding.emailInput.getText().toString();
        }
        if (!TextUtils.isEmpty(binding.passwordInput.getText())) {
            password = binding.passwordInput.getText().toString();
        }
        clearFieldErrorFor(binding.passwordLayout.getId());
        clearFieldErrorFor(binding.emailLayout.getId());
        loginViewModel.resetFieldStates();
        // A saved-login flow always sends the saved username, whatever the locked field shows.
        if (loginFromSaved) {
            username = AzkargaApplication.getInstance().getSavedUsername();
        }
        if (fromTooManyRetries) {
            fromTooManyRetries = false;
            username = AzkargaApplication.getInstance().getSavedUsername();
            password = AzkargaApplication.getInstance().getSavedPassword();
        }
        // On valid input the loading indicator is shown here, before onLoginClick sends the
        // request.
        if (loginViewModel.validateFields(username, password)) {
            MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getUserId();
            MainActivity.showLoading(this, true);
        } else {
            List<String> errors = new ArrayList<>();
            // For each field the view model reports as not enabled after validation, the field
            // shows its error and the message is added to the login_ko analytics event.
            if (!loginViewModel.isUsernameEnabled()) {
                errors.add(getString(R.string.login_email_error));
                setFieldErrorFor(binding.emailLayout.getId());
            }
            if (!loginViewModel.isPasswordEnabled()) {
                errors.add(getString(R.string.login_password_error));
                setFieldErrorFor(binding.passwordLayout.getId());
            }
            AnalyticsUtils.logFormErrors(this, "login_ko", errors, "login");
        }
    }

    public final void disableLoginButton() {
        // The button starts disabled, and only updateLoginButtonState enables it.
        binding.firstButton.setEnabled(false);
    }

    public final void setupLoginButton() {
        binding.firstButton.setOnClickListener(this::onLoginClick);
    }

    public final void setupPasswordToggle() {
        binding.closeImage.setOnClickListener(this::onPasswordToggleClick);
    }
}
