package unnamed;

import android.database.Cursor;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rechargecard.RfidCard;
import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse;
import com.prinevio.azkarga.data.model.rechargecard.RfidCardRequested;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.CustomerData;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.Geolocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

/**
 * Presentation layer: ViewModel
 * Launches the tasks on the data layer through the request queue, handles their responses and updates LiveData
 */

public class RfidCardsViewModel extends BaseViewModel {
    public final RfidCardListUseCase cardListUseCase;
    public final CardRequestUseCase cardRequestUseCase;
    public final CredentialsLoader useCaseExecutor;
    public final RequestRfidCardTask registerUseCase;
    public final AutocompleteUseCase addressSearchUseCase;
    public final GeolocationRepository locationSearchUseCase;
    public MutableLiveData<Boolean> stepOneDone = new MutableLiveData<>();
    public MutableLiveData<List<RfidCardRequested>> requestedCards = new MutableLiveData<>();
    public MutableLiveData<Boolean> cardsRequestDone = new MutableLiveData<>();
    public MutableLiveData<Boolean> stepTwoDone = new MutableLiveData<>();
    public MutableLiveData<Boolean> userNotFound = new MutableLiveData<>();
    public MutableLiveData<String> suggestedAddress = new MutableLiveData<>();
    public MutableLiveData<Cursor> addressCursor = new MutableLiveData<>();

    public final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> validationPassed = new MutableLiveData<>();

    public final MutableLiveData<Boolean> formLocked = new MutableLiveData<>();

    public List<RfidCardRequested> requestedCardList = null;

    public List<RfidCard> rfidCards = null;

    public String identificationNumber = "";

    public FindUserUseCase findUserUseCase;

    public DeltaUserRegisterTask addUserUseCase;
    public MutableLiveData<RfidCardListResponse> cardListResponse = new MutableLiveData<>();
    public MutableLiveData<ResponseFindUser> findUserResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> addUserSuccess = new MutableLiveData<>();

    public final MutableLiveData<ApiError> apiErrorLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> serverErrorLive = new MutableLiveData<>();

    public RfidCardsViewModel(RfidCardListUseCase cardListUseCase, CardRequestUseCase cardRequestUseCase,
                              CredentialsLoader requestQueue, RequestRfidCardTask registerTask, AutocompleteUseCase addressSearchUseCase,
                              GeolocationRepository locationSearchUseCase, FindUserUseCase findUserUseCase, DeltaUserRegisterTask addUserUseCase) {
        this.cardListUseCase = cardListUseCase;
        this.cardRequestUseCase = cardRequestUseCase;
        this.useCaseExecutor = requestQueue;
        this.registerUseCase = registerTask;
        this.addressSearchUseCase = addressSearchUseCase;
        this.locationSearchUseCase = locationSearchUseCase;
        this.findUserUseCase = findUserUseCase;
        this.addUserUseCase = addUserUseCase;
    }

    /**
     * Whether the card status is "1", "2" or "3".
     */
    public static boolean isActiveOrPending(RfidCard rfidCard) {
        // Objects.equals makes a null status match nothing. This set is the same as in isUsable,
        // but the two are separate: getFirstActiveCard uses this one and getUsableCards uses
        // isUsable.
        return Objects.equals(rfidCard.getStatus(), "2") || Objects.equals(rfidCard.getStatus(), "1") || Objects.equals(rfidCard.getStatus(), "3");
    }

    /**
     * Whether the card status is "4".
     */
    public static boolean isBlocked(RfidCard rfidCard) {
        return Objects.equals(rfidCard.getStatus(), "4");
    }

    /**
     * Whether the card status is "1", "2" or "3".
     */
    public static boolean isUsable(RfidCard rfidCard) {
        return Objects.equals(rfidCard.getStatus(), "2") || Objects.equals(rfidCard.getStatus(), "1") || Objects.equals(rfidCard.getStatus(), "3");
    }

    /**
     * Creates a Consent object with default false fields for registration data
     */
    public static Consent createConsent() {
        Consent consent = new Consent();
        consent.setNoPerComer(false);
        consent.setAllowToPrinevioUtil(false);
        consent.setAllowToPrinevio(false);
        consent.setNoComComer(false);
        return consent;
    }

    /**
     * Builds the registration customer data, filled only with the stored identification number.
     */
    public CustomerData createCustomerData() {
        CustomerData customerData = new CustomerData();
        customerData.setTransmitterCountryDoc("");
        customerData.setSurname1("");
        customerData.setSurname2("");
        customerData.setName("");
        customerData.setIdentificationType("");
        // This is "" until loadIdentification finds an account. All other customer fields are sent
        // as empty strings.
        customerData.setIdentificationNumber(identificationNumber);
        return customerData;
    }

    /**
     * Returns the observable result of the user search.
     */
    public LiveData<ResponseFindUser> getFindUserResponse() {
        return findUserResponse;
    }

    public LiveData<String> getSuggestedAddress() {
        return suggestedAddress;
    }

    /**
     * LiveData that tells whether the registration form is locked.
     */
    public MutableLiveData<Boolean> getFormLocked() {
        return formLocked;
    }

    /**
     * LiveData set when the request sent by submitRequest succeeds.
     */
    public LiveData<Boolean> getRegisterSuccess() {
        return registerSuccess;
    }

    /**
     * LiveData that determines if the form passed initial validation rules.
     */
    public LiveData<Boolean> getValidationPassed() {
        return validationPassed;
    }

    /**
     * Returns the usable cards, or an empty list when no cards are loaded.
     */
    public List<RfidCard> getUsableCards() {
        // Returns a new list on each call. When no cards are loaded it is empty, never null.
        if (rfidCards != null) {
            return rfidCards.stream().filter(RfidCardsViewModel::isUsable).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Sends the request to the registerUseCase task
     */
    public void submitRequest(String macAddress, String materialNumber, String serialNumber, String geolocation, String token, String language) {
        // The callback is bound here, so a token-refresh retry in handleRegisterResponse resends
        // the same prepared arguments.
        registerUseCase.requestRfidCard(macAddress, materialNumber, serialNumber, geolocation, token, language, this::handleRegisterResponse);
        useCaseExecutor.checkSession(registerUseCase);
    }

    /**
     * Gets observable RfidCardListResponse
     */
    public MutableLiveData<RfidCardListResponse> getCardListResponse() {
        return cardListResponse;
    }

    /**
     * the livedata to observe the apiError
     */
    public LiveData<ApiError> getApiError() {
        return apiErrorLive;
    }

    /**
     * the livedata to observe the serverError
     */
    public LiveData<Boolean> getServerErrorLive() {
        return serverErrorLive;
    }

    /**
     * Gets the observable set when step three of the card request succeeds
     */
    public MutableLiveData<Boolean> getCardsRequestDone() {
        return cardsRequestDone;
    }

    /**
     * Handles responses of the card request task. API error "1630" is published through userNotFound
     * instead of the common API error handling.
     */
    public final void handleVoidResponse(Resource<Void> response) {
        // Common handling with the submit config runs first. Status-specific handling follows.
        this.handleResponseCommonWithConfig(response, new RequestConfigBuilder().submitConfig());

        switch (response.status) {
            case API_ERROR:
                // Only API error code "1630" is routed to userNotFound, and the null check keeps
                // getCode() off a missing error. This branch never calls apiError, so it clears
                // the loading flag itself.
                if (response.apiError != null && response.apiError.getCode().equals("1630")) {
                    this.loadingLiveData.postValue(false);
                    this.userNotFound.postValue(true);
                } else {
                    this.apiError(response.apiError);
                }

                break;
            case ERROR:
                this.serverError();
                break;
            // On token refresh the single cardRequestUseCase is queued again with whatever was
            // last prepared on it. That repeats step one, two or three with the same callback. It
            // then falls into the empty default, which does nothing.
            case REFRESH_TOKEN_RETRY:

                if (this.useCaseExecutor != null && this.cardRequestUseCase != null) {
                    this.useCaseExecutor.checkSession(this.cardRequestUseCase);
                }
            default:
        }
    }

    /**
     * Whether the card status is "1" or "2".
     */
    public boolean hasActiveStatus(RfidCard rfidCard) {
        // This is narrower than isActiveOrPending because status "3" is not counted.
        return Objects.equals(rfidCard.getStatus(), "2") || Objects.equals(rfidCard.getStatus(), "1");
    }

    /**
     * Loads the user ID string from the provided AccountManager and returns
     * whether the user account is a basic user or not.
     */
    public boolean loadIdentification(AccountManager accountManager) {
        // When any link in the chain is null, identificationNumber keeps its previous value and
        // the method returns false.
        if (accountManager != null && accountManager.getNewAccount() != null && accountManager.getNewAccount().getValue() != null) {
            identificationNumber = accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber();
            return accountManager.getNewAccount().getValue().isBasicUser();
        }
        return false;
    }

    /**
     * When the address search response arrives
     */
    public final void onCursorResponse(Resource<Cursor> response) {
        handleCursorResponse(response);
    }

    /**
     * When the detail search response arrives
     */
    public final void onGeolocationResponse(String address, Resource<Geolocation> response) {
        handleGeolocationResponse(response, address);
    }

    /**
     * Validates mandatory registration fields: identity document number, postal code, street, number, and city.
     * Always fails while the form is locked.
     */
    public final boolean isFormValid(String idNumber, String cp, String town, String street, String number) {
        if (Boolean.TRUE.equals(formLocked.getValue())) return false;

        // Whitespace-only input counts as empty. For example, a cp of "  " fails.
        if (idNumber == null || idNumber.trim().isEmpty()) return false;

        if (cp == null || cp.trim().isEmpty()) return false;

        if (street == null || street.trim().isEmpty()) return false;

        if (number == null || number.trim().isEmpty()) return false;

        return town != null && !town.trim().isEmpty();
    }

    /**
     * Handles the response of step one of the card request and notifies when it succeeds.
     */
    public void onVoidResponse(Resource<Void> response) {
        handleVoidResponse(response);
        // The step notification is posted only on SUCCESS and after the common and error handling
        // in handleVoidResponse has run.
        if (response.status == Resource.Status.SUCCESS) {
            onStepOneDone();
        }
    }

    /**
     * Notifies that the first step in the process has been completed.
     */
    public void onStepOneDone() {
        stepOneDone.postValue(true);
    }

    /**
     * Handles address search responses and publishes the resulting cursor.
     */
    public void handleCursorResponse(Resource<Cursor> response) {
        // Address suggestions keep the fetch config but never show the loading indicator.
        RequestConfig config = new RequestConfigBuilder().fetchConfig();
        config.setShowLoading(false);
        this.handleResponseCommonWithConfig(response, config);
        switch (response.status) {
            case ERROR:
            case LOADING:
                break;
            case REFRESH_TOKEN_RETRY:
                if (this.useCaseExecutor != null && this.addressSearchUseCase != null) {
                    this.useCaseExecutor.checkSession(this.addressSearchUseCase);
                }
                break;
            case SUCCESS:
                // A SUCCESS with null data leaves the previously posted cursor in place.
                if (response.data != null) {
                    this.addressCursor.postValue(response.data);
                }
        }

    }

    /**
     * Handles the response of step two of the card request and notifies when it succeeds.
     */
    public void handleVoidWithStepTwo(Resource<Void> response) {
        handleVoidResponse(response);
        if (response.status == Resource.Status.SUCCESS) {
            notifyStepTwo();
        }
    }

    /**
     * Notifies that the second step in the process has been successfully completed.
     */
    public void notifyStepTwo() {
        stepTwoDone.postValue(true);
    }

    /**
     * Handles the user search response and publishes the found user.
     */
    public void handleFindUserResponse(Resource<ResponseFindUser> response) {
        this.handleResponseCommonWithConfig(response, new RequestConfigBuilder().fetchConfig());
        switch (response.status) {
            case ERROR:
                break;
            case REFRESH_TOKEN_RETRY:
                if (this.useCaseExecutor != null && this.findUserUseCase != null) {
                    this.useCaseExecutor.checkSession(this.findUserUseCase);
                }
                break;
            case SUCCESS:
                // SUCCESS falls through into the empty API_ERROR and default labels, so nothing
                // else runs after loading is cleared.
                this.findUserResponse.postValue(response.data);
                this.setLoading(false);
            case API_ERROR:
            default:
        }

    }

    /**
     * Handles the response of the request sent by submitRequest.
     */
    public void handleRegisterResponse(Resource<ResponseBody> response) {
        this.handleResponseCommonWithConfig(response, new RequestConfigBuilder().submitConfig());
        switch (response.status) {
            case API_ERROR:
                // Register failures go to two places: apiErrorLive or serverErrorLive for this
                // screen, and the base apiError or serverError handling.
                apiErrorLive.postValue(response.apiError);
                this.apiError(response.apiError);
                break;
            case ERROR:
                serverErrorLive.postValue(true);
                this.serverError();
                break;
            case REFRESH_TOKEN_RETRY:
                if (this.useCaseExecutor != null && this.registerUseCase != null) {
                    this.useCaseExecutor.checkSession(this.registerUseCase);
                }
                break;
            case SUCCESS:
                registerSuccess.postValue(true);
        }

    }

    /**
     * Processes server responses for customer cards list requests.
     * Publishes an empty response when the request fails.
     */
    public void handleCardListResponse(Resource<RfidCardListResponse> response) {
        this.handleResponseCommonWithConfig(response, new RequestConfigBuilder().fetchConfig());
        switch (response.status) {
            case ERROR:
            case API_ERROR:
            default:
                // The default label also receives LOADING. This check keeps a LOADING status from
                // publishing an empty RfidCardListResponse, so observers only get an empty
                // response for ERROR, API_ERROR or other non-success statuses.
                if (response.status != Resource.Status.LOADING) {
                    this.cardListResponse.postValue(new RfidCardListResponse());
                    this.setLoading(false);
                }
                break;
            case REFRESH_TOKEN_RETRY:
                if (this.useCaseExecutor != null && this.cardListUseCase != null) {
                    this.useCaseExecutor.checkSession(this.cardListUseCase);
                }
                break;
            case SUCCESS:
                this.cardListResponse.postValue(response.data);
                this.setLoading(false);
        }

    }

    /**
     * Handles the response of the delta user registration.
     */
    public void handleAddUserResponse(Resource<AddUserRR> response) {
        this.handleResponseCommonWithConfig(response, new RequestConfigBuilder().registerConfig());
        if (response.status == Resource.Status.SUCCESS) {
            addUserSuccess.postValue(true);
        } else {
            // Only REFRESH_TOKEN_RETRY re-queues the task, reusing the data prepared by
            // registerUser. Other failures are left to the common handling.
            if (this.useCaseExecutor != null && this.addUserUseCase != null && response.status == Resource.Status.REFRESH_TOKEN_RETRY) {
                this.useCaseExecutor.checkSession(this.addUserUseCase);
            }
        }

    }

    /**
     * Handles the geolocation response of a selected address suggestion.
     */
    public void handleGeolocationResponse(Resource<Geolocation> response, String address) {
        RequestConfig config = new RequestConfigBuilder().fetchConfig();
        config.setShowLoading(false);
        this.handleResponseCommonWithConfig(response, config);
        switch (response.status) {
            case ERROR:
            case LOADING:
                break;
            case REFRESH_TOKEN_RETRY:
                if (this.useCaseExecutor != null && this.locationSearchUseCase != null) {
                    this.useCaseExecutor.checkSession(this.locationSearchUseCase);
                }
                break;
            case SUCCESS:
                if (response.data != null) {
                    // The selected address text is published, not any field of the Geolocation.
                    // The data is only checked for non-null. A null result leaves suggestedAddress
                    // unchanged.
                    this.suggestedAddress.postValue(address);
                }
        }

    }

    /**
     * Initiates step one of the RFID card request process via the cardRequestUseCase task and the use case executor queue.
     */
    public void sendStepOne(Integer userId, int numCards, String requestReference) {
        // Steps one, two and three all reuse the one cardRequestUseCase instance. They differ only
        // in the callback passed to prepare, which decides whether stepOneDone, stepTwoDone or
        // cardsRequestDone is posted.
        cardRequestUseCase.prepare(userId, numCards, requestReference, this::onVoidResponse);
        useCaseExecutor.checkSession(cardRequestUseCase);
    }

    /**
     * Handles the response of step three of the card request and notifies when it succeeds.
     */
    public void handleVoidWithStepThree(Resource<Void> response) {
        handleVoidResponse(response);
        if (response.status == Resource.Status.SUCCESS) {
            notifyCardsRequestDone();
        }
    }

    /**
     * Initiates an asynchronous search for address suggestions using the addressSearchUseCase task.
     */
    public void searchAddress(String street, Location mapLatLng) {
        // These are the column names requested for the suggestion cursor that is later posted
        // through addressCursor.
        String[] projection = new String[]{
                PlacesAutocompleteProvider.SuggestionColumn.ID.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.SUGGEST_COLUMN_TEXT_1.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.STREET_NAME.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.STREET_NUMBER.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.SUB_PREMISE.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.CITY.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.PROVINCE.getColumnName(),
                PlacesAutocompleteProvider.SuggestionColumn.POSTAL_CODE.getColumnName()
        };
        addressSearchUseCase.execute(projection, street, mapLatLng, false, this::onCursorResponse);
        useCaseExecutor.checkSession(addressSearchUseCase);
    }

    /**
     * Notifies that step three of the card request has been completed.
     */
    public void notifyCardsRequestDone() {
        cardsRequestDone.postValue(true);
    }

    /**
     * Creates the delta user registration object and submits it to the addUserUseCase task for processing.
     */
    public void registerUser(String addressId, String postalCode, String town, String street, String number,
                             String other, String cups) {
        UserDeltaRegisterData userDeltaRegisterData = new UserDeltaRegisterData();
        userDeltaRegisterData.setAddressData(createAddressData(addressId, postalCode, town, street, number, other, cups));
        userDeltaRegisterData.setConsent(createConsent());
        userDeltaRegisterData.setCustomerData(createCustomerData());
        // The registration is always sent as type "Full" with an empty password and user code.
        // Consent flags are all false, and the customer data carries only the identification
        // number.
        userDeltaRegisterData.setRegisterType("Full");
        userDeltaRegisterData.setPassword("");
        userDeltaRegisterData.setUserCode("");

        addUserUseCase.start(userDeltaRegisterData, this::handleAddUserResponse);
        useCaseExecutor.checkSession(addUserUseCase);
    }

    /**
     * Fetches the list of customer cards through the cardListUseCase task.
     */
    public void fetchCardList() {
        cardListUseCase.prepare(this::handleCardListResponse);
        useCaseExecutor.checkSession(cardListUseCase);
    }

    /**
     * True when there is no active or pending card and no requested card.
     */
    public boolean hasNoActiveCards() {
        // Only statuses "1", "2" and "3" count as active here. For example, one card with status
        // "4" and no requested cards gives true, while hasNoCards gives false.
        return getFirstActiveCard() == null && (getRequestedCards() == null ||
                getRequestedCards().isEmpty());
    }

    /**
     * Called when the user selects a specific address suggestion from the list.
     */
    public void onAddressSelected(final String suggestion, Location mapLatLng) {
        // The suggestion is compared, ignoring case, with a fixed string resource. On a match it
        // is posted as the suggested address without a geolocation lookup, but only when a
        // location is given. On a match with no location nothing is posted.
        if (suggestion.equalsIgnoreCase(AzkargaApplication.getStringResource(R.string.current_location))) {
            if (mapLatLng != null) {
                suggestedAddress.postValue(suggestion);
            }
        } else {
            // The lambda captures the selected text, so the response handler can publish that
            // exact text once the lookup succeeds.
            locationSearchUseCase.prepare(AzkargaApplication.getAppContext(), suggestion, (response) -> {
                onGeolocationResponse(suggestion, response);
            });
            useCaseExecutor.checkSession(locationSearchUseCase);
        }
    }

    /**
     * Initiates step two of the RFID card request process via the cardRequestUseCase task and the use case executor queue.
     */
    public void sendStepTwo(Integer userId, int numCards, String requestReference) {
        cardRequestUseCase.prepare(userId, numCards, requestReference, this::handleVoidWithStepTwo);
        useCaseExecutor.checkSession(cardRequestUseCase);
    }

    public void setRequestedCards(List<RfidCardRequested> requestedCards) {
        this.requestedCardList = requestedCards;
    }

    /**
     * Executes registration form validation and notifies the UI if all fields meet the required criteria.
     */
    public void validateForm(String idNumber, String cp, String town, String street, String number) {
        boolean isValid = isFormValid(idNumber, cp, town, street, number);
        setValidationPassed(isValid);
    }

    public void setRfidCards(List<RfidCard> rfidCards) {
        this.rfidCards = rfidCards;
    }

    /**
     * Returns true if the user has no requested cards and no listed cards.
     */
    public boolean hasNoCards() {
        // Cards of any status count here, unlike in hasNoActiveCards. A null list is treated as
        // empty.
        return (requestedCardList == null || requestedCardList.isEmpty()) &&
                (rfidCards == null || rfidCards.isEmpty());
    }

    /**
     * Locks or unlocks the registration form fields from manual input.
     */
    public void setFormLocked(boolean locked) {
        // postValue applies the value later on the main thread. An isFormValid call made right
        // after this may still see the previous lock state.
        formLocked.postValue(locked);
    }

    /**
     * Queries the server for the user with the given identification.
     */
    public void findUser(String identification) {
        findUserUseCase.prepare(identification, this::handleFindUserResponse);
        useCaseExecutor.checkSession(findUserUseCase);
    }

    /**
     * Updates the observable validation status of the registration form.
     */
    public void setValidationPassed(boolean passed) {
        // This is posted asynchronously like setFormLocked, so getValidationPassed() may briefly
        // return the previous result.
        validationPassed.postValue(passed);
    }

    /**
     * Initiates step three of the RFID card request process via the cardRequestUseCase task and the use case executor queue.
     */
    public void sendStepThree(Integer userId, int numCards, String requestReference) {
        cardRequestUseCase.prepare(userId, numCards, requestReference, this::handleVoidWithStepThree);
        useCaseExecutor.checkSession(cardRequestUseCase);
    }

    /**
     * Returns the observable set when the first step has been completed.
     */
    public MutableLiveData<Boolean> getStepOneDone() {
        return stepOneDone;
    }

    public MutableLiveData<Boolean> getUserNotFound() {
        return userNotFound;
    }

    public RfidCard getFirstActiveCard() {
        if (rfidCards != null) {
            // The first match in list order is returned. Null means no match or no cards loaded.
            List<RfidCard> activeCards = rfidCards.stream().filter(RfidCardsViewModel::isActiveOrPending).collect(Collectors.toList());
            if (!activeCards.isEmpty())
                return activeCards.get(0);
        }
        return null;
    }

    /**
     * Creates and populates an AddressData object, using empty strings for missing values.
     */
    public AddressData createAddressData(String addressId, String postalCode, String town, String street, String number, String other, String cups) {
        AddressData addressData = new AddressData();
        // Null inputs become "", so no address field is sent as null. The country is always "".
        addressData.setStreet(street == null ? "" : street);
        addressData.setPostalCode(postalCode == null ? "" : postalCode);
        addressData.setTown(town == null ? "" : town);
        addressData.setNumber(number == null ? "" : number);
        addressData.setOther(other == null ? "" : other);
        addressData.setCountry("");
        addressData.setAddressId(addressId == null ? "" : addressId);
        addressData.setCups(cups == null ? "" : cups);
        return addressData;
    }

    /**
     * Displays an error message on the UI snackbar bar.
     */
    @Override
    public void showCustomError(String errorMessage) {
        // Loading is cleared before the error snackbar is posted, so the indicator does not stay
        // on behind the error.
        this.loadingLiveData.postValue(false);
        SnackBarMessage errorSnackBar = new SnackBarMessage(errorMessage, SnackBarMessage.SnackbarType.ERROR);
        this.snackBarMessage.postValue(errorSnackBar);
    }

    /**
     * Gets the observable cursor with the address suggestions
     */
    public LiveData<Cursor> getAddressCursor() {
        return addressCursor;
    }

    /**
     * Returns the observable indicating if the user registration succeeded.
     */
    public LiveData<Boolean> getAddUserSuccess() {
        return addUserSuccess;
    }

    /**
     * Returns the observable set when the second step has been completed.
     */
    public MutableLiveData<Boolean> getStepTwoDone() {
        return stepTwoDone;
    }

    /**
     * List of user cards that are in a blocked status, or null when no cards are loaded.
     */
    public List<RfidCard> getBlockedCards() {
        // Returns null when no cards are loaded, unlike getUsableCards, which returns an empty
        // list.
        if (rfidCards != null) {
            return rfidCards.stream().filter(RfidCardsViewModel::isBlocked).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Returns the stored list of requested cards.
     */
    public List<RfidCardRequested> getRequestedCards() {
        return requestedCardList;
    }

    public List<RfidCard> getRfidCards() {
        return rfidCards;
    }
}
