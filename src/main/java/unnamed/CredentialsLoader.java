package unnamed;

import android.app.Activity;

import com.prinevio.azkarga.AzkargaApplication;

import java.util.Objects;
import kotlin.Unit;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

/**
 * The {@code CredentialsLoader} class manages the process of loading user credentials asynchronously.
 * It checks for an existing valid session and requests new credentials if needed.
 * After loading credentials, it proceeds with a callback function.
 *
 * <p>This class relies on an {@link ExecutorService} for managing asynchronous tasks
 * and communicates results via a {@link Runnable} callback.</p>
 */
public class CredentialsLoader {

    // Executor handed to the LoadingManager
    public ExecutorService executor;

    /**
     * Constructs a new {@code CredentialsLoader} with the specified executor service.
     *
     * @param executor the {@link ExecutorService} used for running asynchronous tasks
     */
    public CredentialsLoader(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Checks the current session and loads credentials asynchronously.
     * With a valid session the callback runs at once; while a login is in progress nothing is done.
     *
     * <p>The method performs the following actions:</p>
     * <ul>
     *   <li>Sets the executor of the {@link LoadingManager}.</li>
     *   <li>If credentials are to be loaded and no request is pending, requests them via
     *       {@link AccountCallbackRegistry} and stores the tokens on success.</li>
     *   <li>If the request fails for a reason other than missing credentials, it resets the
     *       loading state and shows the login screen.</li>
     *   <li>Otherwise the callback is run once loading is done.</li>
     * </ul>
     *
     * @param checkCallback the {@link Runnable} to run once loading is done
     */
    public void checkSession(Runnable checkCallback) {
        // The shared LoadingManager gets this executor on every call, so the most recent caller's
        // executor is the one in use.
        LoadingManager.getInstance().setExecutor(executor);
        AzkargaApplication application = AzkargaApplication.getInstance();

        boolean isLogging = AccountCallbackRegistry.INSTANCE.isLoginInProgress();
        boolean isSessionValid = AccountCallbackRegistry.INSTANCE.isSessionValid();

        // While a login is in progress nothing happens and checkCallback never runs; with a valid
        // session it runs straight away.
        if (!isSessionValid && !isLogging) {
            if (AzkargaApplication.getInstance().isLoggedIn()) {
                LoadingManager.getInstance().show();
                // While isLoginInProgress() is true, the request is skipped and the callback is only queued.
                // setLoginInProgress(true) is called before requesting, and each callback branch calls setLoginInProgress(false).
                if (!AzkargaApplication.getInstance().isLoginInProgress()) {
                    AzkargaApplication.setLoginInProgress(true);
                    AccountCallbackRegistry.INSTANCE.requestCredentials(AzkargaApplication.getAppContext(), (success, result) -> {
                        if (success) {
                            AzkargaApplication.getInstance().setToken(result.getAccessToken());
                            AzkargaApplication.getInstance().setRefreshToken(result.getRefreshToken());
                            AzkargaApplication.setLoginInProgress(false);
                            if (LoadingManager.getInstance().isLoading())
                                LoadingManager.getInstance().hide();
                            AzkargaApplication.setSessionActive(true);
                            LoadingManager.getInstance().runAfterLoading(checkCallback);
                        } else {
                            // This exact error text is handled like a success for the flow:
                            // loading is hidden and the callback runs. No tokens are stored and setSessionActive
                            // is not called.
                            if (Objects.equals(result.getErrorDescription(), "No Credentials were previously set.")) {
                                AzkargaApplication.setLoginInProgress(false);
                                if (LoadingManager.getInstance().isLoading())
                                    LoadingManager.getInstance().hide();
                                LoadingManager.getInstance().runAfterLoading(checkCallback);
                            } else {
                                // Any other error resets loading, calls clearSession and shows login when an
                                // activity is current. checkCallback is not run on this path.
                                AzkargaApplication.setLoginInProgress(false);
                                LoadingManager.getInstance().reset();
                                application.clearSession();
                                Activity activity = AzkargaApplication.getCurrentActivity();
                                if (activity != null)
                                    AccountCallbackRegistry.INSTANCE.showLogin(activity, (success1, errorMessage) -> {
                                        AzkargaApplication.getInstance().navigateToLogin(AzkargaApplication.getCurrentActivity());
                                        return Unit.INSTANCE;
                                    });
                            }
                            // Both failure branches report through trackError with the error description.
                            if (!success) {
                                AzkargaApplication.getInstance().trackError(AnalyticsScreen.LOGOUT.getValue(), ErrorType.OKTA_GET_CREDENTIALS.getValue(), result.getErrorDescription());
                            }
                        }
                        return Unit.INSTANCE;
                    });
                } else {
                    LoadingManager.getInstance().runAfterLoading(checkCallback);
                }
            }
            else
                LoadingManager.getInstance().runAfterLoading(checkCallback);
        } else if (isSessionValid) {
            LoadingManager.getInstance().runAfterLoading(checkCallback);
        }
    }
}
