/*
 * Drives a multi-step sign-up and profile-completion wizard: it collects identity, credentials,
 * address and consents, checks them, and reports each problem through its own LiveData for the
 * screen to observe. Data gathers in one deltaRegisterData object. The flow runs from the
 * identification number to findUser, then to handleFindUserResponse and handleUserFound, which
 * sort the customer as delta or not and may advance step. registerUser then sends the gathered
 * data, and handleRegisterResponse posts completion or an error message. Each network call works
 * the same way: a shared use-case object gets its input and callback, it is submitted to
 * requestQueue, and it is submitted again as is on REFRESH_TOKEN_RETRY.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.CountryDataMapper;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.CustomerData;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.common.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DeltaUserRegisterViewModel extends BaseViewModel {
    public final RegisterDeltaUserTask accountRequest;
    public final DeltaUserRegisterTask registerRequest;
    public final FindUserUseCase findUserRequest;
    /**
     * Runs every request object this class submits: locateRequest, findUserRequest,
     * registerRequest and uploadRequest. A retry resubmits the same object rather than building a
     * new one.
     */
    public final Executor requestQueue;
    public final LocateAddressUseCase locateRequest;
    public final Component uploadRequest;
    /**
     * Current wizard step, starting at 1. onContinue acts on 1 to 3, nextStep and previousStep
     * move it by one, and resetLiveData reads it to pick which LiveData to replace.
     */
    public MutableLiveData<Integer> step = new MutableLiveData<>();
    public MutableLiveData<String> emailError = new MutableLiveData<>();
    public MutableLiveData<String> passwordError = new MutableLiveData<>();
    public MutableLiveData<String> repeatPasswordError = new MutableLiveData<>();
    public MutableLiveData<List<String>> passwordRules = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> streets = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> municipalities = new MutableLiveData<>();
    public MutableLiveData<Boolean> addressLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> registrationCompleted = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> cities = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> postalCodes = new MutableLiveData<>();
    public final MutableLiveData<String> postalCodeError = new MutableLiveData<>();
    public final MutableLiveData<String> cityError = new MutableLiveData<>();
    public final MutableLiveData<String> provinceError = new MutableLiveData<>();
    public final MutableLiveData<String> countryError = new MutableLiveData<>();
    public final MutableLiveData<String> nameError = new MutableLiveData<>();
    public final MutableLiveData<String> surnameError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> privacyAccepted = new MutableLiveData<>();
    /**
     * One request body filled in across steps. setIdentificationNumber and setCustomerData replace
     * its customer data, registerUser may add the address, and findUser is fed from its
     * identification number.
     */
    public final UserDeltaRegisterData deltaRegisterData;
    /**
     * Posted once in the constructor with the same object as deltaRegisterData, so later changes
     * to that object show through this LiveData without any new post.
     */
    public final MutableLiveData<UserDeltaRegisterData> deltaRegisterLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deltaCustomerFlag = new MutableLiveData<>();
    /**
     * Set by handleUserFound from each lookup and back to false after a successful registration. registerUser
     * reads it to decide whether to build the address.
     */
    public Boolean deltaCustomer = false;
    /**
     * Written only in the delta branch of handleUserFound, straight from the response, so it can
     * become null.
     */
    public Boolean fictitiousAddress = false;
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public final MutableLiveData<AddUserRR> addUserResult = new MutableLiveData<>();
    /**
     * Stored by registerUser and read only when handleRegisterResponse gets API code "6314", to
     * choose the message from the current transaction.
     */
    public AccountManager accountManager;
    /**
     * Selects the success path in handleRegisterResponse: profileUpdated when editing, otherwise
     * profileCompleted plus addUserResult.
     */
    public boolean isEditing = false;
    public MutableLiveData<List<Country>> countries = new MutableLiveData<>();
    public final CountryDataMapper countryMapper;
    public final CountryUseCase locateRepository;
    public MutableLiveData<String> documentType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userFound = new MutableLiveData<>();
    public MutableLiveData<Boolean> showDeltaWarning = new MutableLiveData<>();

    public DeltaUserRegisterViewModel(Component upload,
                              CountryUseCase locateRepository,
                              FindUserUseCase findUser,
                              RegisterDeltaUserTask account,
                              DeltaUserRegisterTask register,
                              LocateAddressUseCase locateAddressUseCase,
                              Executor requestQueue) {

        // postValue delivers the 1 later on the main thread, so step.getValue() returns it only
        // after that dispatch. resetStep uses setValue to set it at once.
        step.postValue(1);
        deltaRegisterData = new UserDeltaRegisterData();
        deltaRegisterLiveData.postValue(deltaRegisterData);
        this.locateRepository = locateRepository;
        this.requestQueue = requestQueue;
        this.countryMapper = new CountryDataMapper();
        findUserRequest = findUser;
        accountRequest = account;
        registerRequest = register;
        locateRequest = locateAddressUseCase;
        uploadRequest = upload;
    }

    /**
     * The four locate methods share one locateRequest. Each gives it the address and its own
     * response handler, then submits it. retryLocateRequest resubmits whatever was set last, so a
     * second locate call made before a retry redirects that retry.
     */
    public void locateStreets(LocateArvatoAddressRequest address) {
        locateRequest.execute(address, this::onStreetsResponse);
        requestQueue.execute(locateRequest);
    }

    public void locateMunicipalities(LocateArvatoAddressRequest address) {
        locateRequest.execute(address, this::onMunicipalitiesResponse);
        requestQueue.execute(locateRequest);
    }

    public void locateCities(LocateArvatoAddressRequest address) {
        locateRequest.execute(address, this::onCitiesResponse);
        requestQueue.execute(locateRequest);
    }

    public void locatePostalCodes(LocateArvatoAddressRequest address) {
        locateRequest.execute(address, this::onPostalCodesResponse);
        requestQueue.execute(locateRequest);
    }

    /**
     * Method-reference targets handed to locateRequest; each forwards the resource unchanged to
     * the matching handle method.
     */
    public final void onStreetsResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        handleStreetsResponse(resource);
    }

    public final void onMunicipalitiesResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        handleMunicipalitiesResponse(resource);
    }

    public final void onCitiesResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        handleCitiesResponse(resource);
    }

    public final void onPostalCodesResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        handlePostalCodesResponse(resource);
    }

    public LiveData<List<LocateArvatoAddressResponse>> getStreets() {
        return streets;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getMunicipalities() {
        return municipalities;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getCities() {
        return cities;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getPostalCodes() {
        return postalCodes;
    }

    public MutableLiveData<Boolean> getAddressLoading() {
        return addressLoading;
    }

    public MutableLiveData<Boolean> getRegistrationCompleted() {
        return registrationCompleted;
    }

    /**
     * Step 1 looks the customer up and needs customer data already set through
     * setIdentificationNumber or setCustomerData; with none, nothing happens. Steps 2 and 3 only
     * advance, and any other step is ignored.
     */
    public void onContinue() {
        switch (step.getValue()) {
            case 1:
                if (deltaRegisterData.getCustomerData() != null) {
                    findUser(deltaRegisterData.getCustomerData().getIdentificationNumber());
                    // If the lookup answers after this line, handleUserFound sees step 2 and does
                    // not call nextStep again for a non-delta customer.
                    if (AboutMeFragment.isCompleteProfilePending()) {
                        step.setValue(2);
                    }
                }
                break;
            case 2 :
            case 3 :
                nextStep();
                break;
        }
    }

    public LiveData<Boolean> getShowDeltaWarning() {
        return showDeltaWarning;
    }

    public LiveData<Boolean> getUserFound() {
        return userFound;
    }

    public LiveData<String> getPostalCodeError() {
        return postalCodeError;
    }

    public LiveData<String> getCityError() {
        return cityError;
    }

    public LiveData<String> getNameError() {
        return nameError;
    }

    public LiveData<String> getProvinceError() {
        return provinceError;
    }

    public LiveData<String> getCountryError() {
        return countryError;
    }

    public LiveData<String> getPasswordError() {
        return passwordError;
    }

    public LiveData<String> getRepeatPasswordError() {
        return repeatPasswordError;
    }

    public LiveData<String> getSurnameError() {
        return surnameError;
    }

    /**
     * Decides from a prefix length given by checkDocumentMatch. When either string is empty or not
     * all digits, any shared prefix counts as a match: "A1" against "A2" has level 1 and gives
     * true. For two digit strings, levels 0 and 3 give false, and levels 4 and up give true. Both
     * digit strings must fit in an int, or Integer.parseInt throws NumberFormatException.
     */
    public boolean matchesDocumentRule(String str1, String str2, int matchLevel) {
        if (str1.isEmpty() || str2.isEmpty() || !TextUtils.isDigitsOnly(str1) || !TextUtils.isDigitsOnly(str2)) {
            return matchLevel > 0;
        }

        if (matchLevel == 0) {
            return false;
        } else if (matchLevel == 3) {
            return false;
        } else {
            // Compares numeric values, so leading zeros are ignored: "07" and "7" are equal here.
            boolean isTZEqual = Integer.parseInt(str1) == Integer.parseInt(str2);
            if (matchLevel == 1) {
                // Level 1 is true only for different numbers when str2 is neither 2 nor 3 digits
                // long. "1234" against "1999" gives true, and "12" against "19" gives false.
                return !(isTZEqual || str2.length() == 2 || str2.length() == 3);
            } else if (matchLevel == 2) {
                // Level 2 follows the same rule as level 1: "1234" against "1299" gives true, and
                // "123" against "129" gives false because str2 has 3 digits.
                if (isTZEqual) return false;
                if (str2.length() == 2) return true;
                return str2.length() != 3;
            }
        }

        return true;
    }

    public void handleStreetsResponse(Resource<List<LocateArvatoAddressResponse>> data) {
        // Shared response handling first, with the default config, then a retry on
        // REFRESH_TOKEN_RETRY. Only SUCCESS replaces the street list, so on other statuses the
        // previous list stays.
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        if (data.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            retryLocateRequest();
        }
        switch (data.status) {
            case SUCCESS:
                setStreets(data.data);
                break;
        }
    }

    public void handleMunicipalitiesResponse(Resource<List<LocateArvatoAddressResponse>> data) {
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        if (data.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            retryLocateRequest();
        }
        switch (data.status) {
            case SUCCESS:
                setMunicipalities(data.data);
                break;
        }
    }

    public void handleFindUserResponse(Resource<ResponseFindUser> data) {
        // Uses the find-user config rather than the default one. Retry resubmits findUserRequest
        // with whatever prepare last gave it.
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildFindUser());
        if (data.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            if (requestQueue != null && findUserRequest != null) {
                requestQueue.execute(findUserRequest);
            }
        }
        switch (data.status) {
            case SUCCESS:
                // Set before handleUserFound so observers of the step or flag changes already see
                // the check as done. It is cleared on registration success and by resetState.
                // SUCCESS posts no submitFinished, unlike the two failure branches.
                customerCheckDone = true;
                handleUserFound(data.data);
                userFound.postValue(true);
                break;
            // Both failure branches end the submit by posting userFound false and submitFinished
            // true, and they differ only in the error report.
            case ERROR:
                serverError();
                userFound.postValue(false);
                submitFinished.postValue(true);
                break;
            case API_ERROR:
                apiError(data.apiError);
                userFound.postValue(false);
                submitFinished.postValue(true);
                break;
        }
    }

    public void handleCitiesResponse(Resource<List<LocateArvatoAddressResponse>> data) {
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        if (data.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            retryLocateRequest();
        }
        switch (data.status) {
            case SUCCESS:
                setCities(data.data);
                break;
        }
    }

    public void handlePostalCodesResponse(Resource<List<LocateArvatoAddressResponse>> data) {
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        if (data.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            retryLocateRequest();
        }
        switch (data.status) {
            case SUCCESS:
                setPostalCodes(data.data);
                break;
        }
    }

    public void handleRegisterResponse(Resource<AddUserRR> data) {
        // setHandleError(false) leaves error statuses to the switch below, which shows its own
        // messages for codes "6311" and "6314". An ERROR status has no branch here.
        RequestConfig requestConfig = new RequestConfigBuilder().buildDefault();
        requestConfig.setHandleError(false);
        handleResponseCommonWithConfig(data, requestConfig);
        switch (data.status) {
            case SUCCESS:
                deltaCustomerFlag.postValue(true);
                deltaCustomer = false;
                // Logs the registration event under a name read from string resources, with an
                // empty Bundle.
                AnalyticsTracker.trackEvent(AzkargaApplication.getAppContext(), AzkargaApplication.getInstance().getString(R.string.a_c6_registered_user), new android.os.Bundle());

                // Reset so that a later submitProfile or lookup starts with no completed check.
                customerCheckDone = false;
                submitFinished.postValue(true);
                // Editing posts registrationCompleted and profileUpdated. A first registration
                // posts profileCompleted, registrationCompleted and the AddUserRR result.
                if (isEditing) {
                    registrationCompleted.postValue(true);
                    profileUpdated.postValue(true);
                } else {
                    profileCompleted.postValue(true);
                    registrationCompleted.postValue(true);
                    addUserResult.postValue(data.data);

                }
                break;

            case API_ERROR:
                // The API error and its code must be non-null here, since equals is called on them
                // directly.
                if (data.apiError.getCode().equals("6311")) {
                    userAlreadyExists.postValue(true);
                    loadingLiveData.postValue(false);
                } else if (data.apiError.getCode().equals("6314")) {

                    // Code "6314" picks its message from the current transaction. With no
                    // transaction it shows the generic error. Reservation or connected hose comes
                    // first, then recharge in progress, and anything else falls back to the
                    // generic error.
                    if (accountManager == null
                            || accountManager.getNewTransaction() == null
                            || accountManager.getNewTransaction().getValue() == null) {

                        showCustomError(AzkargaApplication.getAppString(R.string.fobless_generic_error));


                    } else if (((Transaction) accountManager.getNewTransaction().getValue()).getReservationInProgress() || ((Transaction) accountManager.getNewTransaction().getValue()).getConnectedHose()) {
                        showCustomError(AzkargaApplication.getAppString(R.string.err_reservation_in_progress));

                    } else if (Boolean.TRUE.equals(((Transaction) accountManager.getNewTransaction().getValue()).getRechargeInProgress())) {
                        showCustomError(AzkargaApplication.getAppString(R.string.err_recharge_in_progress));

                    } else {
                        showCustomError(AzkargaApplication.getAppString(R.string.fobless_generic_error));

                    }

                } else {
                    apiError(data.apiError);
                }
        }
        // A separate switch, so a token retry resubmits registerRequest with the body and callback
        // given by registerUser.
        switch (data.status) {
            case REFRESH_TOKEN_RETRY:
                if (requestQueue != null && registerRequest != null) {
                    requestQueue.execute(registerRequest);
                }
        }
    }

    /**
     * Unlike the locate handlers, the retry lives inside the switch. ERROR and API_ERROR both post
     * saveSuccess false.
     */
    public void handleUploadResponse(Resource<Boolean> data) {
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        switch (data.status) {
            case REFRESH_TOKEN_RETRY:
                if (requestQueue != null && uploadRequest != null) {
                    requestQueue.execute(uploadRequest);
                }
                break;
            case SUCCESS:
                saveSuccess.postValue(true);
                break;
            case ERROR:
            case API_ERROR:
                saveSuccess.postValue(false);
                break;
        }
    }

    /**
     * resetLiveData must run before the increment, because it reads step to decide which LiveData
     * to replace. The new value is posted, so it lands later on the main thread.
     */
    public void nextStep() {
        resetLiveData();
        Integer value = step.getValue();
        int newStatus = value + 1;
        step.postValue(newStatus);
    }

    /**
     * An empty repeat password counts as valid, and a failed match never clears an earlier error.
     * For example, "abc" against "" returns true, and "abc" against "abd" posts the mismatch
     * message.
     */
    public boolean validatePasswordMatch(String password, String repeatPassword) {
        boolean valid = true;

        if (!password.equals(repeatPassword) && !repeatPassword.isEmpty()) {
            repeatPasswordError.postValue(AzkargaApplication.getAppString(R.string.profile_repeat_password_error));
            valid = false;
        }

        return valid;
    }


    /**
     * Runs every check rather than stopping at the first failure, so the screen gets all errors at
     * once, and it returns true only if none failed. When identificationNumber is true, the email
     * is not checked at all.
     */
    public boolean validateEmailAndPassword(String email, String password, String repeatPassword, boolean identificationNumber) {
        boolean valid = true;

        if (!password.equals(repeatPassword) && !repeatPassword.isEmpty()) {
            repeatPasswordError.postValue(AzkargaApplication.getAppString(R.string.profile_repeat_password_error));
            valid = false;
        }

        // An empty repeat skips the mismatch check above and gets the mandatory-field message
        // instead.
        if (repeatPassword.isEmpty()) {
            repeatPasswordError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
            valid = false;
        }

        if (password.isEmpty()) {
            passwordError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
            valid = false;
        } else {
            // validatePassword also posts the four rule flags, so any non-empty password updates
            // them.
            if (!validatePassword(password)) {
                valid = false;
            }
        }

        // A badly formed email gets the wrong-user-or-password message rather than a format
        // message.
        if (!identificationNumber) {
            if (email.isEmpty()) {
                emailError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
                valid = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailError.postValue(AzkargaApplication.getAppString(R.string.ui_wrong_user_or_password));
                valid = false;
            }
        }

        return valid;
    }

    public void goBack() {
        previousStep();
    }

    // Length of the common prefix, or 2/3 when both documents are the same number of that length
    public int documentMatchLevel(String documentNumber, String userDocument) {
        // Counts matching leading characters up to the shorter length, so "1234" against "12"
        // gives 2.
        int matchLevel = 0;
        int minLength = Math.min(documentNumber.length(), userDocument.length());

        for (int i = 0; i < minLength; i++) {
            if (documentNumber.charAt(i) == userDocument.charAt(i)) {
                matchLevel++;
            } else {
                break;
            }
        }

        // The numeric check applies only when both strings are non-empty digit strings. Otherwise
        // the prefix length is returned as is: "AB1" against "AB2" gives 2.
        if (documentNumber.isEmpty() || userDocument.isEmpty() || !TextUtils.isDigitsOnly(documentNumber) || !TextUtils.isDigitsOnly(userDocument)) {
            return matchLevel;
        } else {
            // Different numbers give 0 whatever the prefix: "123" against "129" gives 0. Equal
            // numbers give 2 or 3 for a userDocument of that length, else the prefix length. "7"
            // against "07" gives 2, "07" against "7" gives 0, and "1234" against "1234" gives 4.
            if (Integer.parseInt(documentNumber) == Integer.parseInt(userDocument)) {

                if (userDocument.length() == 2) return 2;
                if (userDocument.length() == 3) return 3;
            } else {
                return 0;
            }
        }

        return matchLevel;
    }

    public final void setStreets(List<LocateArvatoAddressResponse> data) {
        streets.postValue(data);
    }

    /**
     * Feeds the raw shared-prefix length into matchesDocumentRule without the numeric adjustment
     * of documentMatchLevel. For example, "1234" against "1999" gives level 1, which gives true.
     */
    public boolean checkDocumentMatch(String inputDocument, String documentOnMyDrives) {
        int minLength = Math.min(inputDocument.length(), documentOnMyDrives.length());
        int matchLevel = 0;

        for (int i = 0; i < minLength; i++) {
            if (inputDocument.charAt(i) == documentOnMyDrives.charAt(i)) {
                matchLevel++;
            } else {
                break;
            }
        }

        return matchesDocumentRule(inputDocument, documentOnMyDrives, matchLevel);
    }

    public final void setMunicipalities(List<LocateArvatoAddressResponse> data) {
        municipalities.postValue(data);
    }

    /**
     * The warning is hidden only when the cached enabled-card value is "0" and the society id is
     * 1, and any other pair shows it. setValue means this must run on the main thread.
     */
    public void updateDeltaWarning() {
        CacheDataStore cache = CacheDataStore.getInstance(AzkargaApplication.getInstance());
        String enabledRfids = cache.getEnabledRfidCard();
        int society = cache.getSocietyId();
        boolean showWarning =
                !(enabledRfids.equals("0") && 1 == society);
        showDeltaWarning.setValue(showWarning);
    }

    public final void setCities(List<LocateArvatoAddressResponse> data) {
        cities.postValue(data);
    }

    /**
     * Builds the four rules in a fixed order: at least 12 characters, upper and lower case, a
     * digit, no whitespace. validatePassword reads them by index 0 to 3, so the order must stay.
     */
    public List<CriterionItem> getPasswordRules() {
        List<CriterionItem> list = new ArrayList<>();
        list.add(new CriterionItem(AzkargaApplication.getAppString(R.string.profile_password_rule_12characters), "^.{12,}$"));
        list.add(new CriterionItem(AzkargaApplication.getAppString(R.string.profile_password_rule_uppercase_and_lowercase), "^(?=.*[A-Z])(?=.*[a-z]).+$"));
        list.add(new CriterionItem(AzkargaApplication.getAppString(R.string.profile_password_rule_number), "^(?=.*\\d).+$"));
        list.add(new CriterionItem(AzkargaApplication.getAppString(R.string.profile_password_rule_no_space), "^\\S*$"
        ));
        return list;
    }

    public final void setPostalCodes(List<LocateArvatoAddressResponse> data) {
        postalCodes.postValue(data);
    }

    public LiveData<Integer> getStep() {
        return step;
    }

    /**
     * Resubmits locateRequest with the address and callback from the latest locate call.
     */
    public final void retryLocateRequest() {
        if (requestQueue != null && locateRequest != null) {
            requestQueue.execute(locateRequest);
        }
    }

    public MutableLiveData<AddUserRR> getAddUserResult() {
        return addUserResult;
    }

    public void handleUserFound(ResponseFindUser response) {
        // A null response changes nothing here, yet handleFindUserResponse still posts userFound
        // true after it.
        if (response != null) {
            boolean deltaResponseFlag = response.isDeltaCustomer();
            Boolean fictitiousAddressResponseFlag = response.isFicticialAdress();
            // Delta customers stay on the current step with the flag raised; non-delta customers
            // leave step 1 at once. fictitiousAddress takes the response value as is, including null.
            if (deltaResponseFlag) {
                deltaCustomerFlag.postValue(deltaResponseFlag);
                deltaCustomer = true;
                fictitiousAddress = fictitiousAddressResponseFlag;
            } else {
                deltaCustomer = false;
                // profileIncomplete carries the step number at the time of the lookup, so
                // observers can tell where the non-delta customer was.
                profileIncomplete.postValue(step.getValue());
                if (step.getValue() == 1) {
                    nextStep();
                }
            }
        }
    }

    public boolean isEditing() {
        return isEditing;
    }


    /**
     * Like nextStep, this replaces the LiveData of the step being left, then posts the lower
     * value. Nothing stops it going below 1.
     */
    public final void previousStep() {
        resetLiveData();
        int newValue = step.getValue() - 1;
        step.postValue(newValue);
    }



    /**
     * The address is built only when deltaCustomer is exactly FALSE, so a null value skips it like
     * true. Delta customers are sent without a new address. The accountManager is kept for the
     * "6314" error handling in handleRegisterResponse.
     */
    public void registerUser(String name, String surname, String postalCode, String city, String province, String country, String street, AccountManager accountManager) {
        this.accountManager = accountManager;
        if (Boolean.FALSE.equals(deltaCustomer)) {
            AddressData addressData = getAddressDataSpain(name, surname, postalCode, city, province, country, street);
            deltaRegisterData.setAddressData(addressData);
        }
        registerRequest.start(deltaRegisterData, this::handleRegisterResponse);
        requestQueue.execute(registerRequest);
    }

    /**
     * Uses setValue so the step is 1 at once. This must be called on the main thread.
     */
    public void resetStep() {
        step.setValue(1);
    }

    public Boolean getDeltaCustomer() {
        return deltaCustomer;
    }


    // Replaces the LiveData of the current step so observers don't get stale values
    public final void resetLiveData() {
        // Observers stay attached to the old objects, so after a step change a screen must fetch
        // these LiveData again through the getters to get new updates. Step 3 and any other value
        // replace nothing.
        switch (step.getValue()) {
            case 1:
                passwordRules = new MutableLiveData<>();
                emailError = new MutableLiveData<>();
                repeatPasswordError = new MutableLiveData<>();
                passwordError = new MutableLiveData<>();

                lengthRuleMet = new MutableLiveData<>();
                digitRuleMet = new MutableLiveData<>();
                noSpaceRuleMet = new MutableLiveData<>();
                caseRuleMet = new MutableLiveData<>();
                documentType = new MutableLiveData<>();
                addressLoading = new MutableLiveData<>();
                countries = new MutableLiveData<>();
                saveSuccess = new MutableLiveData<>();
                break;
            case 2:
                cities = new MutableLiveData<>();
                postalCodes = new MutableLiveData<>();
                streets = new MutableLiveData<>();
                municipalities = new MutableLiveData<>();
                registrationCompleted = new MutableLiveData<>();
                break;
            case 3:
                break;
        }
    }

    public MutableLiveData<Boolean> lengthRuleMet = new MutableLiveData<>();
    public MutableLiveData<Boolean> digitRuleMet = new MutableLiveData<>();
    public MutableLiveData<Boolean> noSpaceRuleMet = new MutableLiveData<>();
    public MutableLiveData<Boolean> caseRuleMet = new MutableLiveData<>();

    public Boolean getFictitiousAddress() {
        return fictitiousAddress;
    }

    public MutableLiveData<Boolean> userAlreadyExists = new MutableLiveData<>();

    public void setEditing(boolean editing) {
        this.isEditing = editing;
    }

    /**
     * prepare stores the identification number and handleFindUserResponse as the callback, then
     * the object is submitted. The result comes back through handleFindUserResponse.
     */
    public void findUser(String identificationNumber) {
        findUserRequest.prepare(identificationNumber, this::handleFindUserResponse);
        requestQueue.execute(findUserRequest);
    }

    /**
     * Replaces the whole CustomerData with one that holds only the identification number, which
     * drops any name or consent-side customer fields set earlier by setCustomerData.
     */
    public void setIdentificationNumber(String identificationNumber) {
        CustomerData customerData = new CustomerData();
        customerData.setIdentificationNumber(identificationNumber);
        deltaRegisterData.setCustomerData(customerData);
    }

    /**
     * Each call replaces both the customer data and the consent. checkboxes must be non-null,
     * because every consent flag is read from it.
     */
    public void setCustomerData(String name,
                                String surname,
                                String surname2,
                                String identificationNumber,
                                String documentType,
                                CheckboxesRegister checkboxes) {
        CustomerData customerData = new CustomerData();
        customerData.setName(name);
        customerData.setSurname1(surname);
        // The surname2 argument is stored as the identification type, and documentType as the
        // document's transmitter country, exactly as the calls below show.
        customerData.setIdentificationType(surname2);
        customerData.setIdentificationNumber(identificationNumber);
        customerData.setTransmitterCountryDoc(documentType);
        // Each checkbox maps to one consent field: send to allowToPrinevio, information to
        // allowToPrinevioUtil, personal communications to noComComer, commercial profile to
        // noPerComer.
        Consent consent = new Consent();
        consent.setAllowToPrinevio(checkboxes.isAllowPrinevioSendChecked());
        consent.setAllowToPrinevioUtil(checkboxes.isAllowPrinevioInformationChecked());
        consent.setNoComComer(checkboxes.isAllowPersonalComunicationsChecked());
        consent.setNoPerComer(checkboxes.isAllowComercialProfileChecked());

        deltaRegisterData.setCustomerData(customerData);
        deltaRegisterData.setConsent(consent);
    }

    public MutableLiveData<Boolean> getDeltaCustomerFlag() {
        return deltaCustomerFlag;
    }

    /**
     * Same pattern as the other requests: prepare with the file name, bytes and callback, then
     * submit. The outcome reaches observers only through saveSuccess.
     */
    public void uploadPhoto(String fileName, byte[] takePhoto) {
        uploadRequest.prepare(fileName, takePhoto, this::handleUploadResponse);
        requestQueue.execute(uploadRequest);
    }


    public LiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }


    /**
     * True only when all seven fields are empty; a single non-empty field makes it false. All
     * arguments must be non-null.
     */
    public boolean isAddressEmpty(String name, String surname, String postalCode, String city, String province, String country, String street) {
        return name.isEmpty() && surname.isEmpty() && postalCode.isEmpty() && city.isEmpty() && province.isEmpty() && country.isEmpty() && street.isEmpty();
    }

    public MutableLiveData<Boolean> getUserAlreadyExists() {
        return userAlreadyExists;
    }

    /**
     * Every check runs, so several errors can be posted at once. name and surname must be
     * non-null. For postal code, city, province and country, null and empty post different
     * messages.
     */
    public boolean validateAddress(String name, String surname, String postalCode, String city, String province, String country) {
        boolean valid = true;

        if (name.isEmpty()) {
            nameError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
            valid = false;
        }
        if (surname.isEmpty()) {
            surnameError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
            valid = false;
        }

        // Only the length is checked, so "2800" fails and any 5 characters pass. With a non-null
        // postal code and an empty city, the mandatory-field message is posted to cityError.
        if (postalCode != null) {
            if (postalCode.length() != 5) {
                postalCodeError.postValue(AzkargaApplication.getAppString(R.string.ui_numerical_characters_error));
                valid = false;
            }
            if (city != null) {
                if (city.isEmpty()) {
                    cityError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
                    valid = false;
                }
            }
        } else {
            // A null postal code gets the same message as a wrong length.
            postalCodeError.postValue(AzkargaApplication.getAppString(R.string.ui_numerical_characters_error));
            valid = false;
        }

        if (city != null) {
            if (city.isEmpty()) {
                cityError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
                valid = false;
            }
        } else {
            cityError.postValue(AzkargaApplication.getAppString(R.string.ui_city_name_chars_error));
            valid = false;
        }

        if (province != null) {
            if (province.isEmpty()) {
                provinceError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
                valid = false;
            }
        } else {
            provinceError.postValue(AzkargaApplication.getAppString(R.string.ui_state_name_chars_error));
            valid = false;
        }

        if (country != null) {
            if (country.isEmpty()) {
                countryError.postValue(AzkargaApplication.getAppString(R.string.ui_mandatory_field_error));
                valid = false;
            }
        } else {
            countryError.postValue(AzkargaApplication.getAppString(R.string.ui_country_name_letters_error));
            valid = false;
        }
        return valid;
    }

    public LiveData<Boolean> getTermsAccepted() {
        return termsAccepted;
    }


    /**
     * Always posts both flags, true or false, so a screen can clear an earlier error. It returns
     * true only when both are accepted.
     */
    public boolean validateConsents(boolean termsAccepted, boolean privacyPolicyAccepted) {
        boolean valid = true;

        if (!termsAccepted) {
            valid = false;
            this.termsAccepted.postValue(false);
        } else {
            this.termsAccepted.postValue(true);
        }

        if (!privacyPolicyAccepted) {
            valid = false;
            this.privacyAccepted.postValue(false);
        } else {
            this.privacyAccepted.postValue(true);
        }
        return valid;
    }

    public LiveData<Boolean> getPrivacyAccepted() {
        return privacyAccepted;
    }

    /**
     * The four results are computed before any flag is posted. Then each rule posts its own flag,
     * so the screen shows every unmet rule. For example, "Abcdefghijk1" meets all four, while "abc
     * def" fails length, case and digit, and also the whitespace rule.
     */
    public boolean validatePassword(String password) {
        List<CriterionItem> rules = getPasswordRules();
        boolean valid = true;

        try {
            boolean lengthValid = password.matches(rules.get(0).getRegex());
            boolean caseValid = password.matches(rules.get(1).getRegex());
            boolean digitValid = password.matches(rules.get(2).getRegex());
            boolean spaceValid = password.matches(rules.get(3).getRegex());

            if (lengthValid) {
                lengthRuleMet.postValue(true);
            } else {
                lengthRuleMet.postValue(false);
                valid = false;
            }
            if (digitValid) {
                digitRuleMet.postValue(true);
            } else {
                digitRuleMet.postValue(false);
                valid = false;

            }
            if (spaceValid) {
                noSpaceRuleMet.postValue(true);
            } else {
                noSpaceRuleMet.postValue(false);
                valid = false;

            }
            if (caseValid) {
                caseRuleMet.postValue(true);
            } else {
                caseRuleMet.postValue(false);
                valid = false;
            }

        } catch (IllegalArgumentException ignored) {
            // String.matches throws PatternSyntaxException, an IllegalArgumentException, on a bad
            // regex. Since that happens before any post, no rule flag changes and the result is
            // false.
            valid = false;
        }
        return valid;
    }

    // AboutMeFragment's profile-completion flow: submitProfile looks the customer up; a delta
    // customer's data is then sent (registerUser), anyone else is sent to complete the sign-up.
    public final MutableLiveData<Boolean> profileCompleted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> profileUpdated = new MutableLiveData<>();
    public final MutableLiveData<Integer> profileIncomplete = new MutableLiveData<>();
    public final MutableLiveData<Boolean> submitFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rfidCardEnabled = new MutableLiveData<>();
    /**
     * Set true on a successful lookup and cleared after registration success or by resetState.
     * customerDataSent changes only through setCustomerDataSent and resetState.
     */
    public Boolean customerCheckDone = false;
    public Boolean customerDataSent = false;

    public MutableLiveData<Boolean> getProfileCompleted() {
        return profileCompleted;
    }

    public LiveData<Boolean> getProfileUpdated() {
        return profileUpdated;
    }

    public LiveData<Integer> getProfileIncomplete() {
        return profileIncomplete;
    }

    public LiveData<Boolean> getSubmitFinished() {
        return submitFinished;
    }

    public LiveData<Boolean> getRfidCardEnabled() {
        return rfidCardEnabled;
    }

    public Boolean getCustomerCheckDone() {
        return customerCheckDone;
    }

    public Boolean getCustomerDataSent() {
        return customerDataSent;
    }

    public void setCustomerDataSent(boolean sent) {
        customerDataSent = sent;
    }

    /** The RFID card item shows unless the backend's enabled-card value is "0". */
    public void loadProfileItems() {
        // "0".equals(...) also handles a null cached value, and the card item then shows.
        rfidCardEnabled.setValue(!"0".equals(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getEnabledRfidCard()));
    }

    /**
     * Clears both flags so each submitProfile starts a new check.
     */
    public void resetState() {
        customerCheckDone = false;
        customerDataSent = false;
    }

    /** Needs setIdentificationNumber first; without an identification number the sign-up must be completed. */
    public void submitProfile() {
        // The flags are cleared before the lookup so they reflect only this submit. Loading is
        // switched on before the lookup, and its answer continues in handleFindUserResponse.
        resetState();
        if (deltaRegisterData.getCustomerData() != null && deltaRegisterData.getCustomerData().getIdentificationNumber() != null) {
            setLoading(true);
            findUser(deltaRegisterData.getCustomerData().getIdentificationNumber());
        } else {
            // With no identification number, the current step is posted as incomplete and the
            // submit ends at once. Both use setValue, so this path must run on the main thread.
            profileIncomplete.setValue(step.getValue());
            submitFinished.setValue(true);
        }
    }
}
