/*
 * Holds the signed-in user's account, transaction and cache data for the screens, and fetches each
 * through an injected task. A public request method binds a response callback to its task and
 * hands the task to useCaseHandler.checkSession. The matching on...Response method maps the
 * result, stores it in a cached field and posts it to LiveData, and a REFRESH_TOKEN_RETRY status
 * resubmits the same task. The user-data response also reconciles the stored user id, chooses
 * between requesting the profile picture and reading it from local files, and records super-user
 * status in shared preferences. forceLogout and reset clear the cached values, and refreshAccount
 * replays them instead of starting a request while its busy flag is set.
 */
package com.prinevio.azkarga.presentation.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.CacheDataMapper;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.mapper.TransactionDataMapper;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.FiscalAddressResponse;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.azkarga.domain.model.UserProfiles;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.maintenance.MaintenanceActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.core.data.model.Resource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import kotlin.Unit;
import unnamed.CredentialsLoader;
import unnamed.DateUtils;
import unnamed.CacheDataStore;
import unnamed.AnalyticsTracker;
import unnamed.ProfileRepository;
import unnamed.Clock;
import unnamed.RequestConfig;
import unnamed.SessionChecker;
import unnamed.NewUserDataTask;
import unnamed.AccountCallbackRegistry;
import unnamed.RequestConfigBuilder;
import unnamed.AnalyticsScreen;
import unnamed.BaseViewModel;
import unnamed.SessionErrorType;
import unnamed.MeterRepository;
import unnamed.LoadingManager;
import unnamed.TariffRepository;
import unnamed.UserImageTask;

public class AccountManager extends BaseViewModel {

    public static final String TAG = AccountManager.class.getName();

    /**
     * Profile name that isSuperAdmin looks for in the user's profile list.
     */
    private static final String PROF_GU = "GUBED";
    /**
     * Pattern used to compare the profile picture update date with the stored date of the last
     * picture download.
     */
    public static final String FORMATO_FECHAS = "yyyy-MM-dd HH:mm";

    private final NewUserDataTask getNewAccountUseCase;
    private final ProfileRepository getTransactionUseCase;
    private final UserImageTask getUserImageUseCase;
    private final TariffRepository getCacheDataUseCase;
    private final MeterRepository getAccountTaxDirectionUseCase;
    private final Clock logoutUseCase;
    /**
     * Runs every prepared task after a session check; each request method and each token-retry
     * branch goes through it.
     */
    private final CredentialsLoader useCaseHandler;

    private final MutableLiveData<NewAccount> newAccountLiveData = new MutableLiveData<>();
    private final MutableLiveData<Transaction> transactionLiveData = new MutableLiveData<>();
    private final MutableLiveData<CacheData> cacheDataLiveData = new MutableLiveData<>();

    /**
     * Last values stored alongside the three LiveData fields above; refreshAccount replays them,
     * the getters expose them and reset clears them.
     */
    private NewAccount cachedNewAccount;
    private Transaction cachedTransaction;
    private CacheData cachedCacheData;

    private final MutableLiveData<Boolean> isLogoutSuccessfully = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isUserIdChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mostrarShimmerUserCardMiPrinevio = new MutableLiveData<>();

    private final NewAccountDataMapper newMapper = new NewAccountDataMapper();

    private final TransactionDataMapper transactionMapper = new TransactionDataMapper();

    private final CacheDataMapper cacheDataMapper = new CacheDataMapper();

    /**
     * Epoch milliseconds when the last cache-data request was issued; the initial 0 puts the first
     * getCacheData call far outside the reuse window.
     */
    private long lastCacheDataFetchTime = 0;

    /**
     * Set by refreshAccount when it starts a user-data request and cleared by every call to
     * onGetNewUserDataResponse, whatever the status.
     */
    private boolean userDataOngoing = false;
    /**
     * Makes analytics global params get built once per session; reset clears it so the next
     * account sends them again.
     */
    private boolean analyticsUserPropertiesSent = false;

    public AccountManager(NewUserDataTask getNewAccountUseCase,
                          ProfileRepository getTransactionUseCase,
                          UserImageTask getUserImageUseCase,
                          TariffRepository getCacheDataUseCase,
                          MeterRepository getAccountTaxDirectionUseCase,
                          Clock logoutUseCase,
                          CredentialsLoader useCaseHandler) {
        this.getNewAccountUseCase = getNewAccountUseCase;
        this.getTransactionUseCase = getTransactionUseCase;
        this.getUserImageUseCase = getUserImageUseCase;
        this.getCacheDataUseCase = getCacheDataUseCase;
        this.getAccountTaxDirectionUseCase = getAccountTaxDirectionUseCase;
        this.logoutUseCase = logoutUseCase;
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * Returns true as soon as one profile name equals PROF_GU; a null or empty list yields false.
     */
    private boolean isSuperAdmin(List<UserProfiles> userProfiles) {
        if (userProfiles != null && !userProfiles.isEmpty()) {
            for (UserProfiles profile : userProfiles) {
                if (profile.getProfileName().equals(PROF_GU)) return true;
            }
        }
        return false;
    }

    private void handleUserImageResponse(NewAccount newAccount, Resource<ResponseBody> response) {
        onGetUserImageResponse(response, newAccount);
    }

    /**
     * Acts only when the application reports a logged-in user and SessionChecker accepts the app
     * context. It resets the map state, clears the session, forces logout on the application's
     * account manager and, when an activity is in front, registers a callback that sends that
     * activity to the login screen.
     */
    private void logoutOnUserDataError() {
        if (AzkargaApplication.getInstance().isLoggedIn() && SessionChecker.isValid(AzkargaApplication.getAppContext())) {
            LoadingManager.getInstance().show();
            MapFragment.resetMapState();
            LoadingManager.getInstance().hide();
            AzkargaApplication.getInstance().clearSession();
            AzkargaApplication.getInstance().getAccountManager().forceLogout();
            Activity activity = AzkargaApplication.getCurrentActivity();
            if (activity != null)
                AccountCallbackRegistry.INSTANCE.register(activity, (success, msg) -> {
                    AzkargaApplication.getInstance().goToLogin(activity);
                    return Unit.INSTANCE;
                });
        }
    }

    private void saveAndUpdateCacheData(CacheData cacheData) {
        // postValue delivers to observers later on the main thread, while the field below is set
        // at once, so getCachedCacheData can return the new value before observers receive it.
        cacheDataLiveData.postValue(cacheData);
        cachedCacheData = cacheData;
    }

    /**
     * A null account is still posted and cached but skips the basic-user, analytics and super-user
     * steps; an account with a null profile list leaves the stored super-user flag unchanged.
     */
    private void saveAndUpdateNewAccount(NewAccount newAccount) {
        newAccountLiveData.postValue(newAccount);
        cachedNewAccount = newAccount;

        if (newAccount != null) {
            AzkargaApplication.setBasicUser(newAccount.isBasicUser());

            if (!analyticsUserPropertiesSent) {
                // Null customer data sends a null id rather than failing.
                String deltaId = newAccount.getCustomerData() != null ? newAccount.getCustomerData().getDeltaCustomerId() : null;
                AnalyticsTracker.buildGlobalParams(deltaId, null);
                analyticsUserPropertiesSent = true;
            }
        }

        if (newAccount != null && newAccount.getUserProfiles() != null) {//superuser
            if (isSuperAdmin(newAccount.getUserProfiles())) {
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setSuperUser(true);

                // In super-user mode the expiration is set three days ahead: 1000*60*60*72 =
                // 259,200,000 ms, which fits in an int before being added to the long timestamp.
                if (AzkargaApplication.isSuperUserMode()) {
                    long actualDate = new Date().getTime();
                    long threeDaysInMillis = 1000 * 60 * 60 * 72; //3 dias
                    String fiveMinutesAfter = DateUtils.formatDate(actualDate + threeDaysInMillis);
                    GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setSuperUserExpirationDate(fiveMinutesAfter);
                }
            } else {
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setSuperUser(false);
            }
        }
    }

    private void saveAndUpdateTransaction(Transaction transaction) {
        transactionLiveData.postValue(transaction);
        cachedTransaction = transaction;
    }

    /**
     * Compresses to PNG, which is lossless so the quality of 100 has no effect, and overwrites
     * fileName in app-private storage; a write failure is dropped and leaves no error for the
     * caller.
     */
    private void storeAvatarToLocalStorage(Bitmap larger, String fileName) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        larger.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        FileOutputStream fileOutputStream;
        Context ct = AzkargaApplication.getAppContext();
        try {
            fileOutputStream = ct.openFileOutput(fileName, Context.MODE_PRIVATE);
            fileOutputStream.write(byteArray);
            fileOutputStream.close();
        } catch (IOException e) {
            // Ignored
        }
    }

    /**
     * Clears the session first, then reset posts logout success, nulls the account and
     * transaction, and drops all cached values.
     */
    public void forceLogout(){
        AzkargaApplication.getInstance().clearSession();
        reset();
    }

    /**
     * For example, a request issued at t=1,000,000 ms means calls up to t=1,599,999 repost the
     * cached value and a call at t=1,600,000 starts a new request; a null cached value always
     * causes a request.
     */
    public void getCacheData() {
        long actualTime = new Date().getTime();
        // Reuse the cached data if it was fetched less than ten minutes ago
        if (actualTime - lastCacheDataFetchTime < 600000L && cachedCacheData != null) {
            cacheDataLiveData.postValue(cachedCacheData);
        } else {
            getCacheDataUseCase.prepare((stringResource) -> onGetCacheDataResponse(stringResource));
            useCaseHandler.checkSession(getCacheDataUseCase);
            // Recorded when the request is issued, not when it answers; an error response caches
            // the mapper's error object, which is then reused for the same ten minutes.
            lastCacheDataFetchTime = actualTime;
        }
    }

    public CacheData getCachedCacheData() {
        return cachedCacheData;
    }

    public NewAccount getCachedNewAccount() {
        return cachedNewAccount;
    }

    public Transaction getCachedTransaction() {
        return cachedTransaction;
    }

    public LiveData<NewAccount> getNewAccount() {
        return newAccountLiveData;
    }

    public LiveData<CacheData> getNewCacheData() {
        return cacheDataLiveData;
    }

    public LiveData<Transaction> getNewTransaction() {
        return transactionLiveData;
    }

    /**
     * Client request method
     */
    public void getNewUserData() {
        // The callback is bound before checkSession runs the task, so the response always reaches
        // onGetNewUserDataResponse.
        getNewAccountUseCase.prepare((resource) -> onGetNewUserDataResponse(resource));
        useCaseHandler.checkSession(getNewAccountUseCase);
    }

    /**
     * Client request method
     */
    public void getTransaction() {
        getTransactionUseCase.prepare((resource) -> onGetTransactionDataResponse(resource));
        useCaseHandler.checkSession(getTransactionUseCase);
    }

    /**
     * Client request method
     *
     * @param account
     */

    public void getUserImage(NewAccount account) {
    }


    /**
     * Client request method
     *
     * @param account
     */
    public void getUserTaxDirection(NewAccount account) {
        // The account is captured in the callback so the response can fill in its address and
        // publish it again.
        getAccountTaxDirectionUseCase.prepare((resource) -> onGetUserTaxDirectionResponse(account, resource));
        useCaseHandler.checkSession(getAccountTaxDirectionUseCase);
    }

    public LiveData<Boolean> isLogoutSuccessfullyLiveData() {
        return isLogoutSuccessfully;
    }

    public LiveData<Boolean> isUserIdChangedLiveData() {
        return isUserIdChanged;
    }

    /**
     * Client request method
     */
    public void logout() {
        // The response ends in forceLogout for every status except LOADING and
        // SERVICE_MAINTENANCE, errors included.
        logoutUseCase.prepare((resource) -> onLogOutResponse(resource));
        useCaseHandler.checkSession(logoutUseCase);
    }


    /**
     * Server response method
     */
    public void onGetCacheDataResponse(Resource<CheckCacheDataResponse> checkCacheDataResponseResource) {
        // The loading indicator is turned off before the shared handler runs; statuses with no
        // case below, such as LOADING, get only that shared handling.
        RequestConfig config = new RequestConfigBuilder().buildDefault();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(checkCacheDataResponseResource, config);

        switch (checkCacheDataResponseResource.status) {
            case REFRESH_TOKEN_RETRY:
                if (useCaseHandler != null && getCacheDataUseCase != null) {
                    useCaseHandler.checkSession(getCacheDataUseCase);
                }
                break;
            case SUCCESS:
                if (checkCacheDataResponseResource.data != null) {
                    CacheData cacheData = cacheDataMapper.map(checkCacheDataResponseResource.data);
                    saveAndUpdateCacheData(cacheData);
                    // Also persists one URL from the cache data to CacheDataStore and posts false
                    // to showPopupForceVersion.
                    CacheDataStore.getInstance(AzkargaApplication.getAppContext()).setUrlContratacionTarjetaPrinevio(cacheData.getUrlContratacionTarjetaPrinevio());
                    showPopupForceVersion.postValue(false);
                }
                break;
            case ERROR:
            case API_ERROR:
                // Errors store the mapper's error object, so observers and the ten-minute reuse in
                // getCacheData see it rather than null.
                saveAndUpdateCacheData(cacheDataMapper.mapError());
                apiError(checkCacheDataResponseResource.apiError);
                break;
            case SERVICE_MAINTENANCE:
                // Clears the cached data, so the next getCacheData sends a request, and opens the
                // maintenance screen.
                showMaintenanceExitApp(checkCacheDataResponseResource);
                break;
        }
    }

    /**
     * Server response method
     *
     * @param resource
     */
    public void onGetNewUserDataResponse(Resource<CheckNewUserDataResponse> resource) {
        RequestConfig config = new RequestConfigBuilder().buildDefault();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (useCaseHandler != null && getNewAccountUseCase != null) {
                    useCaseHandler.checkSession(getNewAccountUseCase);
                }
                // The flag is cleared here while the resubmitted request is still pending.
                userDataOngoing = false;
                break;
            case SUCCESS:
                if (resource.data != null) {
                    NewAccount newAccount = newMapper.map(resource.data);
                    // A missing stored id, or one that differs from the response, wipes the
                    // previous user's data, stores the new id and posts isUserIdChanged before the
                    // account is published.
                    if (AzkargaApplication.getSessionManager().getUserId() == null || !AzkargaApplication.getSessionManager().getUserId().equals(resource.data.getUserId())) {
                        AzkargaApplication.getInstance().clearUserData();
                        AzkargaApplication.getInstance().setUserId(resource.data.getUserId());
                        isUserIdChanged.postValue(true);
                    }

                    String dateLastPictureStored = GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getLastProfilePictureDate();
                    // The T between date and time is turned into a space so the value matches
                    // FORMATO_FECHAS; a null date becomes an empty string, but the check below
                    // tests the original for null first.
                    String pictureUpdateDateFormatted = newAccount.getProfilePictureUpdateDate() != null
                            ? newAccount.getProfilePictureUpdateDate().replace("T", " ")
                            : "";
                    // A picture updated after the last stored download date triggers getUserImage
                    // and records the current time as the new download date; otherwise the avatar
                    // comes from local files.
                    if (newAccount.getProfilePictureUpdateDate() != null && DateUtils.isAfter(pictureUpdateDateFormatted, dateLastPictureStored, FORMATO_FECHAS)) {
                        getUserImage(newAccount);
                        String fechaActual = DateUtils.formatDate(new Date().getTime());
                        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setLastProfilePictureDate(fechaActual);
                    } else {
                        // avatar_autologin.png is seeded from avatar.png only when it is missing;
                        // the account gets avatar.png's bitmap, or null if that file is absent or
                        // unreadable.
                        Bitmap storedAvatar = retrieveAvatarFromLocalStorage("avatar.png");
                        Bitmap avatar_autologin = retrieveAvatarFromLocalStorage("avatar_autologin.png");

                        if (avatar_autologin == null) {
                            if (storedAvatar != null) {
                                storeAvatarToLocalStorage(storedAvatar, "avatar_autologin.png");
                            }
                        }

                        newAccount.setPhoto(storedAvatar);
                    }

                    saveAndUpdateNewAccount(newAccount);
                    mostrarShimmerUserCardMiPrinevio.postValue(false);
                } else {
                    // A success with no body posts null without changing the cached account.
                    newAccountLiveData.postValue(null);
                }
                userDataOngoing = false;
                break;
            case API_ERROR:
            case ERROR:
                // While logged in, the logout event is tracked with the API error code, or null
                // when there is none, before logoutOnUserDataError ends the session.
                if (AzkargaApplication.getInstance().isLoggedIn()) {
                    String errorCode = (resource.apiError != null && resource.apiError.getCode() != null)
                            ? resource.apiError.getCode()
                            : null;
                    AzkargaApplication.getInstance().trackEvent(AnalyticsScreen.LOGOUT.getValue(), SessionErrorType.ERROR_USER_DATA.getValue(), errorCode);
                }
                logoutOnUserDataError();
                newAccountLiveData.postValue(null);
                userDataOngoing = false;
                break;
            default:
                userDataOngoing = false;
                break;
        }
    }

    public void onGetTransactionDataResponse(Resource<CheckGetTransactionResponse> transactionDataResponseResource) {
        RequestConfig config = new RequestConfigBuilder().buildDefault();
        config.setShowLoading(false);
        // Unlike the other handlers, transaction errors show no error dialog; the error branch
        // below still calls apiError and posts null.
        config.setShowErrorDialog(false);
        handleResponseCommonWithConfig(transactionDataResponseResource, config);
        switch (transactionDataResponseResource.status) {
            case REFRESH_TOKEN_RETRY:
                if (useCaseHandler != null && getTransactionUseCase != null) {
                    useCaseHandler.checkSession(getTransactionUseCase);
                }
                break;
            case SUCCESS:
                if (transactionDataResponseResource.data != null) {
                    CheckGetTransactionResponse responseData = transactionDataResponseResource.data;

                    Transaction transaction = transactionMapper.map(responseData);
                    saveAndUpdateTransaction(transaction);
                } else {
                    transactionLiveData.postValue(null);
                }
                break;
            case ERROR:
            case API_ERROR:
                apiError(transactionDataResponseResource.apiError);
                transactionLiveData.postValue(null);
                break;
        }
    }


    /**
     * Server response method
     *
     * @param resource
     */
    public void onGetUserImageResponse(Resource<ResponseBody> resource, NewAccount account) {
        RequestConfig config = new RequestConfigBuilder().buildDefault();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (useCaseHandler != null && getUserImageUseCase != null) {
                    useCaseHandler.checkSession(getUserImageUseCase);
                }
                break;
            case SUCCESS:
                if (resource.data != null) {
                    ResponseBody body = resource.data;
                    // Starts empty so a failed read decodes zero bytes, which BitmapFactory turns
                    // into a null bitmap, sending control to the stored-avatar branch.
                    byte[] bytes = new byte[0];
                    try {
                        bytes = body.bytes();
                    } catch (IOException e) {
                        /* ignored */
                    }
                    Bitmap decodedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (decodedImage != null) {
                        account.setPhoto(decodedImage);
                        // Written under both names so the normal and autologin avatar files hold
                        // the same image.
                        storeAvatarToLocalStorage(decodedImage, "avatar.png");
                        storeAvatarToLocalStorage(decodedImage, "avatar_autologin.png");
                    } else {
                        Bitmap imageFromCache = retrieveAvatarFromLocalStorage("avatar.png");
                        account.setPhoto(imageFromCache);
                    }

                }
                // Runs even when the body is null, publishing the account with whatever photo it
                // already had.
                saveAndUpdateNewAccount(account);
                break;
            case ERROR:
            case API_ERROR:
                // On error the account is still published before the error is reported.
                saveAndUpdateNewAccount(account);
                apiError(resource.apiError);
                break;
            default:
                break;
        }
    }

    /**
     * Server response method
     *
     * @param resource
     */
    public void onGetUserTaxDirectionResponse(NewAccount newAccount, Resource<FiscalAddressResponse> resource) {
        RequestConfig config = new RequestConfigBuilder().buildDefault();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (useCaseHandler != null && getAccountTaxDirectionUseCase != null) {
                    useCaseHandler.checkSession(getAccountTaxDirectionUseCase);
                }
                break;
            case SUCCESS:
                // A null account publishes nothing; the address is copied only when the account's
                // customer data, the response body and its customer data are all non-null.
                if (newAccount != null) {
                    if (newAccount.getCustomerData() != null && resource.data != null && resource.data.getCustomerData() != null)
                        newAccount.getCustomerData().setAddress(resource.data.getCustomerData().getAddress());
                    saveAndUpdateNewAccount(newAccount);
                }
                break;
            case ERROR:
            case API_ERROR:
                // On error the unchanged account is posted directly, without updating the cached
                // field or the super-user flags.
                newAccountLiveData.postValue(newAccount);
                break;
            default:
                break;
        }
    }

    /**
     * Server response method
     *
     * @param resource
     */
    public void onLogOutResponse(Resource<Void> resource) {
        // LOADING shows the loading state and maintenance only shows a popup; every other status,
        // errors included, logs the user out locally.
        if (resource.status == Resource.Status.LOADING) {
            loadingLiveData.postValue(true);
        } else if (resource.status == Resource.Status.SERVICE_MAINTENANCE) {
            showMaintenancePopUp(resource);
        }else {
            forceLogout();
        }
    }

    /**
     * Does nothing when logged out; while a user-data request is running it reposts the three
     * cached values, which may be null, instead of starting another.
     */
    public void refreshAccount() {
        if (AzkargaApplication.getInstance().isLoggedIn()) {
            if (!userDataOngoing) {
                userDataOngoing = true;
                getNewUserData();
            } else {
                newAccountLiveData.postValue(cachedNewAccount);
                transactionLiveData.postValue(cachedTransaction);
                cacheDataLiveData.postValue(cachedCacheData);
            }
        }
    }

    /**
     * cacheDataLiveData is not posted null, so its observers keep the last value;
     * lastCacheDataFetchTime is kept too, but the null cache forces the next getCacheData to send
     * a request.
     */
    public void reset() {
        isLogoutSuccessfully.postValue(true);
        newAccountLiveData.postValue(null);
        transactionLiveData.postValue(null);
        loadingLiveData.postValue(false);
        cachedNewAccount = null;
        cachedTransaction = null;
        cachedCacheData = null;
        analyticsUserPropertiesSent = false;
    }

    /**
     * Reads fileName from the app files directory; a missing or undecodable file yields null, and
     * try-with-resources closes the stream either way.
     */
    public Bitmap retrieveAvatarFromLocalStorage(String fileName) {
        Bitmap decodedStream = null;
        try (FileInputStream inputStream = new FileInputStream(AzkargaApplication.getAppContext().getFilesDir().getPath() + "/" + fileName)) {
            decodedStream = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            // Ignored
        } catch (IOException e) {
            // Ignored
        }
        return decodedStream;
    }

    public void setCachedCacheData(CacheData cachedCacheData) {
        this.cachedCacheData = cachedCacheData;
    }

    public void setCachedNewAccount(NewAccount cachedNewAccount) {
        this.cachedNewAccount = cachedNewAccount;
    }

    /**
     * Acts only on SERVICE_MAINTENANCE, dropping the cached data and launching the maintenance
     * screen from the activity the application reports as current.
     */
    public void showMaintenanceExitApp(Resource<?> response) {
        if (response.status == Resource.Status.SERVICE_MAINTENANCE) {
            cachedCacheData = null;
            MaintenanceActivity.Companion.launch(AzkargaApplication.getCurrentActivity());
        }
    }
}
