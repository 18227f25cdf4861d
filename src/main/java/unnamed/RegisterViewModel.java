/*
 * Backs a two-step sign-up form: it holds one shared registration record, checks each step's
 * input, runs remote lookups, and posts results and error messages to observable fields for the
 * screen. currentStep starts at 1. On step 1, continueStep looks up the stored identification
 * number, and the lookup callback either marks a customer as found or moves on to step 2. On step
 * 2, address searches fill the result lists and registerUser sends the record. Every remote call
 * has the same shape: the use case runs with a callback, the same use case is passed to
 * retryHandler.checkSession, and each callback hands the result to the shared base handler before
 * acting on its status. Document checks need loadDocumentTypes to have filled the type list first,
 * and the selected positions from the form must follow that list's order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.CountryDataMapper;
import com.prinevio.azkarga.data.model.user.CountryResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.CustomerData;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.common.Country;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class RegisterViewModel extends BaseViewModel {
    public final CountryUseCase countryUseCase;
    public final CountryDataMapper countryMapper;
    public final FindUserUseCase findUserUseCase;

    /**
     * Each use case is passed here right after it starts, and again when its callback reports
     * REFRESH_TOKEN_RETRY. The constructor receives it as requestQueue.
     */
    public final CredentialsLoader retryHandler;

    public final RegisterDeltaUserTask registerUseCase;
    public final LocateAddressUseCase locateAddressUseCase;

    /**
     * continueStep and resetStepData2 act only on values 1 and 2. nextStep adds one and
     * resetStepData subtracts one, and neither checks a bound.
     */
    public final MutableLiveData<Integer> currentStep = new MutableLiveData<>();

    public AccountManager accountManager;

    /**
     * resetStepData2 replaces the non-final holders such as this one when the step changes. An
     * observer still attached to the old instance stops getting posts, so the view has to read the
     * getter again.
     */
    public MutableLiveData<String> emailError = new MutableLiveData<>();
    public MutableLiveData<List<String>> documentTypesData = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> municipalityResults = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> streetResults = new MutableLiveData<>();
    public final MutableLiveData<RegisterUserResponse> registerResult = new MutableLiveData<>();

    public MutableLiveData<List<LocateArvatoAddressResponse>> postalResults = new MutableLiveData<>();
    public MutableLiveData<List<LocateArvatoAddressResponse>> numberResults = new MutableLiveData<>();

    public final MutableLiveData<String> nameError = new MutableLiveData<>();
    public final MutableLiveData<String> surnameError = new MutableLiveData<>();
    public final MutableLiveData<String> identityError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> conditionsAccepted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> age18Accepted = new MutableLiveData<>();

    public static final String emailRegex = "^[a-zA-Z\\d!#$%&‘*+/=?^_`{|}~-]+" + "(?:\\.[a-zA-Z\\d!#$%&‘*+/=?^_`{|}~-]+)*" + "@" + "(?:[a-zA-Z\\d](?:[a-zA-Z\\d-]*[a-zA-Z\\d])?\\.)+" + "[a-zA-Z\\d](?:[a-zA-Z\\d-]*[a-zA-Z\\d])?$";

    public static final Pattern emailPattern = Pattern.compile(emailRegex);
    /**
     * Matches only strings that contain no digit at all. "Ana" passes, "Ana2" fails, and the empty
     * string passes because \D* may match zero characters.
     */
    public static final Pattern nonDigitsPattern = Pattern.compile("^\\D*$");

    public MutableLiveData<String> countryError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> firstStepValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> secondStepValid = new MutableLiveData<>();
    public final MutableLiveData<String> documentTypeError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> customerFound = new MutableLiveData<>();
    public final MutableLiveData<ResponseFindUser> findUserResult = new MutableLiveData<>();
    public final MutableLiveData<RegisterUserResponse> registerErrorResult = new MutableLiveData<>();
    /**
     * Caches the mapped list. Once it is set, loadCountries reposts it and sends no new request.
     */
    public List<Country> countries;
    /**
     * Set by loadDocumentTypes. Until then it is null, and every indexOf check on it throws.
     */
    public List<String> documentTypes;
    public String dniType;
    public String nieType;
    public String passportType;
    public String cifType;
    public String conditionsUrl;
    /**
     * Set to true or false by handleFindUser, depending on which customer flag the lookup
     * returned.
     */
    public Boolean deltaCustomer = false;
    public String privacyPolicyUrl;
    public String purposeUrl;
    public String responsibleUrl;
    public String rightsUrl;
    /**
     * Stays null until a lookup or a successful registration reports a status. A registration
     * response without a status keeps the earlier value.
     */
    public Integer userStatus = null;
    public Boolean ficticialAddress = false;

    public final MutableLiveData<String> postalError = new MutableLiveData<>();
    public final MutableLiveData<String> municipalityError = new MutableLiveData<>();
    public final MutableLiveData<String> streetError = new MutableLiveData<>();
    public final MutableLiveData<String> numberError = new MutableLiveData<>();
    public final MutableLiveData<String> documentError = new MutableLiveData<>();

    /**
     * The single record that storeRegisterForm, setUserCode and registerUser all fill in. It is
     * the same object that was posted to userDeltaLiveData, so its changes show through
     * getUserDeltaData without being posted again.
     */
    public final UserDeltaRegisterData deltaRegisterData;
    public final MutableLiveData<UserDeltaRegisterData> userDeltaLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Country>> countriesLiveData = new MutableLiveData<>();
    public MutableLiveData<String> provinceLiveData = new MutableLiveData<>();

    public RegisterViewModel(CountryUseCase countryUseCase, FindUserUseCase findUserUseCase, RegisterDeltaUserTask registerUseCase, LocateAddressUseCase locateAddressUseCase, CredentialsLoader requestQueue) {
        // postValue is applied later on the main thread. Until then getValue returns null, and
        // nextStep and continueStep do nothing.
        currentStep.postValue(1);
        deltaRegisterData = new UserDeltaRegisterData();
        userDeltaLiveData.postValue(deltaRegisterData);
        this.countryUseCase = countryUseCase;
        this.retryHandler = requestQueue;
        this.countryMapper = new CountryDataMapper();
        this.findUserUseCase = findUserUseCase;
        this.registerUseCase = registerUseCase;
        this.locateAddressUseCase = locateAddressUseCase;
    }

    public boolean registerEnabled = false;

    public boolean getRegisterEnabled() {
        return registerEnabled;
    }

    public void setRegisterEnabled(boolean value) {
        registerEnabled = value;
    }

    public LiveData<Integer> getCurrentStep() {
        return currentStep;
    }

    // Both consents are required; each checkbox state is published separately.
    public boolean updateConsentValidity(boolean conditionsChecked, boolean over18Checked) {
        // Returns true only when both boxes are checked. For example, (true, false) posts true and
        // then false and returns false. (false, true) returns the false that conditionsValid
        // carries over.
        boolean areAcceptedConditions = false;
        boolean conditionsValid;

        if (!conditionsChecked) {
            conditionsAccepted.postValue(false);
            conditionsValid = false;
        } else {
            conditionsAccepted.postValue(true);
            conditionsValid = true;
        }

        if (!over18Checked) {
            age18Accepted.postValue(false);
        } else {
            age18Accepted.postValue(true);
            areAcceptedConditions = conditionsValid;
        }
        return areAcceptedConditions;
    }

    public void searchMunicipalities(LocateArvatoAddressRequest locateArvatoAddressRequest) {
        // The request is started with a callback first, and then the same use case goes to
        // checkSession. The callback later posts matching addresses to municipalityResults.
        locateAddressUseCase.execute(locateArvatoAddressRequest, this::onMunicipalitiesResponse);
        retryHandler.checkSession(locateAddressUseCase);
    }

    public void searchStreets(LocateArvatoAddressRequest locateArvatoAddressRequest) {
        // Works like searchMunicipalities, but the callback is onStreetsResponse, which also turns
        // off the loading display.
        locateAddressUseCase.execute(locateArvatoAddressRequest, this::onStreetsResponse);
        retryHandler.checkSession(locateAddressUseCase);
    }

    public void searchPostalCodes(LocateArvatoAddressRequest locateArvatoAddressRequest) {
        // Works like searchMunicipalities. Results go to postalResults through
        // onPostalCodesResponse.
        locateAddressUseCase.execute(locateArvatoAddressRequest, this::onPostalCodesResponse);
        retryHandler.checkSession(locateAddressUseCase);
    }

    public void searchNumbers(LocateArvatoAddressRequest locateArvatoAddressRequest) {
        // Works like searchMunicipalities. Results go to numberResults through onNumbersResponse.
        locateAddressUseCase.execute(locateArvatoAddressRequest, this::onNumbersResponse);
        retryHandler.checkSession(locateAddressUseCase);
    }

    public void setFirstStepValid(boolean isValid) {
        this.firstStepValid.postValue(isValid);
    }

    public void setSecondStepValid(boolean isValid) {
        this.secondStepValid.postValue(isValid);
    }

    // Replaces the live data of the current step so observers start clean.
    private void resetStepData2() {
        // Reads the value that has already been applied, so a step change still waiting in
        // postValue is not seen yet. Steps other than 1 and 2 replace nothing.
        if (currentStep.getValue() != null) {
            switch (currentStep.getValue()) {
                case 1:
                    // New instances start with no value. The getters now return these, so
                    // observers that stay on the old objects miss anything posted from here on.
                    emailError = new MutableLiveData<>();
                    countriesLiveData = new MutableLiveData<>();
                    provinceLiveData = new MutableLiveData<>();
                    documentTypesData = new MutableLiveData<>();
                    countryError = new MutableLiveData<>();
                    break;
                case 2:
                    municipalityResults = new MutableLiveData<>();
                    streetResults = new MutableLiveData<>();
                    postalResults = new MutableLiveData<>();
                    numberResults = new MutableLiveData<>();
                    break;
            }
        }
    }

    /**
     * Moves back one step after clearing the holders of the step being left. From step 2 it posts
     * 1, and from step 1 it posts 0.
     */
    private void resetStepData() {
        this.resetStepData2();
        if (currentStep.getValue() != null) {
            int nextStep = currentStep.getValue() - 1;
            currentStep.postValue(nextStep);
        }
    }

    /**
     * The field is read when this runs, so results that arrive after a step change go to the new
     * holder, not to the one the view may still observe.
     */
    private void postMunicipalityResults(List<LocateArvatoAddressResponse> result) {
        municipalityResults.postValue(result);
    }

    private void postStreetResults(List<LocateArvatoAddressResponse> result) {
        streetResults.postValue(result);
    }

    private void postPostalResults(List<LocateArvatoAddressResponse> result) {
        postalResults.postValue(result);
    }

    private void postNumberResults(List<LocateArvatoAddressResponse> result) {
        numberResults.postValue(result);
    }

    public LiveData<List<LocateArvatoAddressResponse>> getMunicipalityResults() {
        return municipalityResults;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getStreetResults() {
        return streetResults;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getPostalResults() {
        return postalResults;
    }

    public LiveData<List<LocateArvatoAddressResponse>> getNumberResults() {
        return numberResults;
    }

    public void updateStepValidity(List<String> errors) {
        if (errors != null && !errors.isEmpty()) {
            secondStepValid.postValue(true);
        } else {
            documentError.postValue(AzkargaApplication.getStringResource(R.string.invalid_number));
            secondStepValid.postValue(false);
        }
    }

    public void updateStreetValidity(List<String> errors) {
        if (errors != null && !errors.isEmpty()) {
            streetError.postValue("");
        } else {
            streetError.postValue(AzkargaApplication.getStringResource(R.string.error_document_required));
        }
    }

    public void updateAddressValidity(List<String> errors) {

        if (errors != null && !errors.isEmpty()) {
            numberError.postValue("");
            firstStepValid.postValue(true);

        } else {
            numberError.postValue(AzkargaApplication.getStringResource(R.string.invalid_number));
            firstStepValid.postValue(false);
        }

    }


    /**
     * Clears the holders of the step being left, then posts the step plus one. From step 2 this
     * gives 3, which continueStep and resetStepData2 do not handle.
     */
    public void nextStep() {
        this.resetStepData2();
        if (currentStep.getValue() != null) {
            int nextStep = currentStep.getValue() + 1;
            currentStep.postValue(nextStep);
        }
    }

    public void goBack() {
        this.resetStepData();
    }

    public LiveData<String> getEmailError() {
        return emailError;
    }

    public LiveData<String> getPostalError() {
        return postalError;
    }

    public LiveData<String> getMunicipalityError() {
        return municipalityError;
    }

    public LiveData<String> getStreetError() {
        return streetError;
    }

    public LiveData<String> getNumberError() {
        return numberError;
    }

    public LiveData<String> getNameError() {
        return nameError;
    }

    public LiveData<String> getSurnameError() {
        return surnameError;
    }

    public LiveData<String> getIdentityError() {
        return identityError;
    }

    public LiveData<String> getCountryError() {
        return countryError;
    }

    public LiveData<Boolean> getConditionsAccepted() {
        return conditionsAccepted;
    }

    public LiveData<Boolean> getAge18Accepted() {
        return age18Accepted;
    }

    public LiveData<Boolean> getFirstStepValid() {
        return firstStepValid;
    }

    public LiveData<Boolean> getSecondStepValid() {
        return secondStepValid;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public final void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public String getConditionsUrl() {
        return conditionsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getPurposeUrl() {
        return purposeUrl;
    }

    public String getResponsibleUrl() {
        return responsibleUrl;
    }

    public String getRightsUrl() {
        return rightsUrl;
    }

    public Integer getUserStatus2() {
        return userStatus;
    }

    public Boolean getFicticialAddress() {
        return ficticialAddress;
    }

    public boolean validateDocumentNumber(int selectedTypeDocument, String inputText) {
        // Empty input returns false without posting an error. Otherwise the first failing type
        // check posts its message and stops, in the order DNI, NIE, passport, CIF.
        if (inputText.isEmpty()) {
            return false;
        } else if (isDniInvalid(selectedTypeDocument, inputText)) {
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_dni));
            return false;
        } else if (isNieInvalid(selectedTypeDocument, inputText)) {
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_nie));
            return false;
        } else if (isPassportInvalid(selectedTypeDocument, inputText)) {
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_pass));
            return false;
        } else if (isCifInvalid(selectedTypeDocument, inputText)) {
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_cif));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Each of these checks first tests the index and then the format. A selection that matches
     * another type, or none at all (-1), never fails here, and the format test runs only when the
     * index matches.
     */
    public final boolean isPassportInvalid(int selectedTypeDocument, String docNumber) {
        return selectedTypeDocument == documentTypes.indexOf(passportType) && isPassportFormatInvalid(docNumber);
    }

    public final boolean isNieInvalid(int selectedTypeDocument, String docNumber) {
        return selectedTypeDocument == documentTypes.indexOf(nieType) && isNieFormatInvalid(docNumber);
    }

    public final boolean isDniInvalid(int selectedTypeDocument, String docNumber) {
        return selectedTypeDocument == documentTypes.indexOf(dniType) && isDniFormatInvalid(docNumber);
    }

    public final boolean isCifInvalid(int selectedTypeDocument, String docNumber) {
        return selectedTypeDocument == documentTypes.indexOf(cifType) && isCifFormatInvalid(docNumber);
    }

    public final boolean isCifFormatInvalid(String docNumber) {
        return !SpanishDocumentValidator.isValidCif(docNumber);
    }

    public final boolean isPassportFormatInvalid(String docNumber) {
        return !SpanishDocumentValidator.isWithinLength(docNumber);
    }

    public final boolean isNieFormatInvalid(String docNumber) {
        return !SpanishDocumentValidator.isValidNie(docNumber);
    }

    public final boolean isDniFormatInvalid(String docNumber) {
        return !SpanishDocumentValidator.isValidDni(docNumber);
    }


    /**
     * Replaces the customer data and consent on the shared record with new objects on each call.
     * Any address data set earlier stays as it was.
     */
    public void storeRegisterForm(String name, String surname1, String identificationType, String identificationNumber,
                                  String transmitterCountryDoc, CheckboxesRegister checkboxesRegister,
                                  int posIdentificationType, int posTransmitterCountryDoc) {

        CustomerData customerData = new CustomerData();
        customerData.setName(name);
        customerData.setSurname1(surname1);
        customerData.setIdentificationType(identificationType);
        customerData.setIdentificationNumber(identificationNumber);
        customerData.setTransmitterCountryDoc(transmitterCountryDoc);
        // The list positions are stored as text, so position 2 becomes "2".
        customerData.setPosIdentificationType(String.valueOf(posIdentificationType));
        customerData.setPosTransmitterCountryDoc(String.valueOf(posTransmitterCountryDoc));

        Consent consent = new Consent();
        consent.setGeneralCond(checkboxesRegister.isGeneralConditionsChecked());
        consent.setOver18(checkboxesRegister.isOver18Checked());
        consent.setAllowToPrinevio(checkboxesRegister.isAllowPrinevioSendChecked());
        consent.setAllowToPrinevioUtil(checkboxesRegister.isAllowPrinevioInformationChecked());
        consent.setNoComComer(checkboxesRegister.isAllowPersonalComunicationsChecked());
        consent.setNoPerComer(checkboxesRegister.isAllowComercialProfileChecked());

        deltaRegisterData.setCustomerData(customerData);
        deltaRegisterData.setConsent(consent);


    }

    /**
     * Writes straight into the shared record. registerUser later receives its own userCode
     * argument for the request.
     */
    public void setUserCode(String userCode) {
        deltaRegisterData.setUserCode(userCode);
    }

    /**
     * A null cache leaves all five URLs as they were.
     */
    public void loadLegalUrlsFromCache(CacheData data) {
        if (data != null) {
            String currentLanguage = Locale.getDefault().getLanguage();
            // Devices whose default language is es, gl, eu or ca get the Spanish conditions and
            // privacy links. Any other language, such as fr, gets the English ones.
            if (currentLanguage.equals("es") || currentLanguage.equals("gl") || currentLanguage.equals("eu") || currentLanguage.equals("ca")) {
                this.conditionsUrl = data.getEsUrlAppConditions();
                this.privacyPolicyUrl = data.getEsUrlAppPrivatePolicy();
            } else {
                this.conditionsUrl = data.getEnUrlAppConditions();
                this.privacyPolicyUrl = data.getEnUrlAppPrivatePolicy();
            }

            // These three links always come from the Spanish fields, whatever the language.
            this.purposeUrl = data.getEsUrlAppPurpose();
            this.responsibleUrl = data.getEsUrlAppResponsible();
            this.rightsUrl = data.getEsUrlAppRights();
        }
    }


    /**
     * Same language choice as loadLegalUrlsFromCache, read from CacheDataStore.
     */
    public void loadLegalUrls(Context context) {
        // Unlike loadLegalUrlsFromCache, this has no null guard and always overwrites all five
        // URLs. It fetches the store instance again for each field.
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage.equals("es") || currentLanguage.equals("gl") || currentLanguage.equals("eu") || currentLanguage.equals("ca")) {
            this.conditionsUrl = CacheDataStore.getInstance(context).getEsUrlAppConditions();
            this.privacyPolicyUrl = CacheDataStore.getInstance(context).getEsUrlAppPrivatePolicy();
        } else {
            this.conditionsUrl = CacheDataStore.getInstance(context).getEnUrlAppConditions();
            this.privacyPolicyUrl = CacheDataStore.getInstance(context).getEnUrlAppPrivatePolicy();
        }

        this.purposeUrl = CacheDataStore.getInstance(context).getEsUrlAppPurpose();
        this.responsibleUrl = CacheDataStore.getInstance(context).getEsUrlAppResponsible();
        this.rightsUrl = CacheDataStore.getInstance(context).getEsUrlAppRights();
    }


    /**
     * Unknown keys return the empty string. A known key returns whatever was loaded, which is null
     * before either load method runs. A null key throws, because a switch on a String dereferences
     * it.
     */
    public String getLegalTextByKey(String key) {
        String result = "";

        switch (key) {
            case "appPurpose":
                result = getPurposeUrl();
                break;
            case "appResponsible":
                result = getResponsibleUrl();
                break;
            case "appRights":
                result = getRightsUrl();
                break;
        }

        return result;
    }

    public void continueStep() {
        // Step 1 needs storeRegisterForm to have run, or no lookup starts. Step 2 advances right
        // away, and any other step does nothing.
        if (currentStep.getValue() != null) {
            switch (currentStep.getValue()) {
                case 1:
                    if (deltaRegisterData.getCustomerData() != null) {
                        findUser(deltaRegisterData.getCustomerData().getIdentificationNumber());
                    }
                    break;
                case 2:
                    nextStep();
                    break;
            }
        }
    }

    public void findUser(String dni) {
        // handleFindUser later decides whether the form moves on to step 2 or reports a found
        // customer.
        findUserUseCase.execute(dni, this::onFindUserResponse);
        retryHandler.checkSession(findUserUseCase);
    }

    /**
     * Runs the checks in a fixed order and collects error codes for analytics, posting field
     * messages as it goes. One general message is shown once if any code was added. An empty list
     * means the form passed.
     */
    public List<String> validateRegistrationForm(String email, int selectedTypeDocument, int selectedCountryDocument, String document, boolean over18Checked, boolean generalConditionsChecked) {

        List<String> validationErrors = new ArrayList<>();

        // For DNI (index 0) with an empty document, validateDocumentType and validateDocument each
        // add a code, so the list holds two entries.
        checkEmail(email, validationErrors);
        validateDocumentType(selectedTypeDocument, document, validationErrors);
        validateCountry(selectedTypeDocument, selectedCountryDocument, validationErrors);
        validateDocument(selectedTypeDocument, document, validationErrors);

        if (!over18Checked) {
            validationErrors.add(toErrorCode("debes_ser_mayor_de_18_anos"));
        }

        if (!generalConditionsChecked) {
            validationErrors.add(toErrorCode("debes_aceptar_las_condiciones"));
        }

        if (!validationErrors.isEmpty()) {
            // This message is shown once no matter how many codes were collected.
            showCustomError(AzkargaApplication.getStringResource(R.string.find_user_errors));
        }

        return validationErrors;
    }

    /**
     * Spaces become hyphens before normalizing, so "a b" is passed on as "a-b". The fixed codes
     * used in this class contain no spaces.
     */
    public final String toErrorCode(String errorMessage) {
        return AnalyticsUtils.normalizeParam(errorMessage.replace(" ", "-"));
    }

    /**
     * Adds at most one code, because each failing branch returns. The emptiness check comes first,
     * then a missing type, then the format checks in the order DNI, NIE, passport, CIF.
     */
    public final void validateDocument(int selectedTypeDocument, String document, List<String> validationErrors) {
        // A null document skips this check and goes on to the type checks.
        if (document != null && document.isEmpty()) {
            validationErrors.add(toErrorCode("documento_obligatorio"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
            return;
        }
        // -1 is the no-selection position. It matches no type index, so without this check every
        // format test would pass.
        if (selectedTypeDocument == -1) {
            validationErrors.add(toErrorCode("tipo_de_documento_obligatorio"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.select_document_type));
            return;
        }

        if (isDniInvalid(selectedTypeDocument, document)) {
            validationErrors.add(toErrorCode("documento_incorrecto"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_dni));
            return;
        }
        if (isNieInvalid(selectedTypeDocument, document)) {
            validationErrors.add(toErrorCode("documento_incorrecto"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_nie));
            return;
        }
        if (isPassportInvalid(selectedTypeDocument, document)) {
            validationErrors.add(toErrorCode("documento_incorrecto"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_pass));
            return;
        }
        if (isCifInvalid(selectedTypeDocument, document)) {
            validationErrors.add(toErrorCode("documento_incorrecto"));
            identityError.postValue(AzkargaApplication.getStringResource(R.string.error_cif));
        }
    }

    // The passport, the type for which the form shows the country field, needs an issuing country.
    public final void validateCountry(int selectedTypeDocument, int selectedCountryDocument, List<String> validationErrors) {
        // With the list from loadDocumentTypes, the passport is index 2, and -1 means no country
        // was chosen. documentTypes must be loaded, or getDocumentTypes().indexOf throws.
        if (selectedTypeDocument == getDocumentTypes().indexOf(passportType) && selectedCountryDocument == -1) {
            validationErrors.add(toErrorCode("pais_obligatorio"));
            countryError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }
    }

    /**
     * Only index 0, which is DNI in the list order from loadDocumentTypes, is checked here, and
     * only when the document is exactly empty. A null document adds nothing.
     */
    public final void validateDocumentType(int selectedTypeDocument, String document, List<String> validationErrors) {
        if (selectedTypeDocument == 0 && "".equals(document)) {
            validationErrors.add(toErrorCode("tipo_de_documento_obligatorio"));
            documentTypeError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }
    }

    /**
     * Empty input and a bad format post different messages. A null email throws
     * NullPointerException, which this catch does not handle.
     */
    public final void checkEmail(String email, List<String> validationErrors) {
        try {
            if (email.isEmpty()) {
                validationErrors.add(toErrorCode("email_obligatorio"));
                emailError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
            } else if (!emailPattern.matcher(email).matches()) {
                // This code is built from the localized message, so its text depends on the device
                // language. The other codes are fixed.
                validationErrors.add(toErrorCode(AzkargaApplication.getStringResource(R.string.register_email_error)));
                emailError.postValue(AzkargaApplication.getStringResource(R.string.register_email_error));
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Returns true for a match or an empty string, and empty input posts nothing. Any other input
     * posts the format message and returns false.
     */
    public boolean validateEmailFormat(String email) {
        try {
            if (emailPattern.matcher(email).matches() || email.equals("")) {
                return true;
            } else {
                emailError.postValue(AzkargaApplication.getStringResource(R.string.register_email_error));
            }
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }

    /**
     * Returns true when the name has no digit, and empty names count as valid. A digit posts the
     * message to nameError.
     */
    public boolean validateNameNoDigits(String name) {
        try {
            if (nonDigitsPattern.matcher(name).find()) {
                return true;
            } else {
                nameError.postValue(AzkargaApplication.getStringResource(R.string.user_name_no_digits_error));
            }
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }

    /**
     * Uses the same digit rule as validateNameNoDigits, but posts to streetError and has no try
     * block.
     */
    public boolean validateStreetNoDigits(String street) {
        if (nonDigitsPattern.matcher(street).find()) {
            return true;
        }
        streetError.postValue(AzkargaApplication.getStringResource(R.string.user_name_no_digits_error));
        return false;
    }

    /**
     * Uses the same digit rule, posting to surnameError.
     */
    public boolean validateSurnameNoDigits(String surname) {
        if (nonDigitsPattern.matcher(surname).find()) {
            return true;
        }
        surnameError.postValue(AzkargaApplication.getStringResource(R.string.user_name_no_digits_error));
        return false;
    }

    /**
     * Name and surname must be non-null, since isEmpty is called on them directly. A null
     * municipality, street or number adds no code. Every error found is collected, not only the
     * first.
     */
    public List<String> validateAddressFields(String name, String surname, String postalCode, String municipality, String street, String number) {
        List<String> validationErrors = new ArrayList<>();

        if (name.isEmpty()) {
            validationErrors.add(toErrorCode("nombre_obligatorio"));
            nameError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        if (surname.isEmpty()) {
            validationErrors.add(toErrorCode("apellido_obligatorio"));
            surnameError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        // The postal code is checked in this order: empty, then length, then null. Each case adds
        // the same code. Only the length is tested, so "2800" fails and any five characters pass.
        if (postalCode != null && postalCode.isEmpty()) {
            validationErrors.add(toErrorCode("error_codigo_postal"));
            postalError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        } else if (postalCode != null && postalCode.length() != 5) {
            validationErrors.add(toErrorCode("error_codigo_postal"));
            postalError.postValue(AzkargaApplication.getStringResource(R.string.user_name_no_digits_error));
        } else if(postalCode == null) {
            validationErrors.add(toErrorCode("error_codigo_postal"));
            postalError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        if (municipality != null && municipality.isEmpty()) {
            validationErrors.add(toErrorCode("municipio_obligatorio"));
            municipalityError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        if (street != null && street.isEmpty()) {
            validationErrors.add(toErrorCode("calle_obligatoria"));
            streetError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        if (number != null && number.isEmpty()) {
            validationErrors.add(toErrorCode("numero_obligatorio"));
            numberError.postValue(AzkargaApplication.getStringResource(R.string.field_required_warning));
        }

        // Hides the loading display before returning, whatever the result of the checks.
        hideLoading();
        return validationErrors;
    }

    /**
     * Builds the address with the country fixed to "ES" and writes it, the names and the register
     * type into the shared record, then sends that record.
     */
    public void registerUser(String userCode, String registerType, String name, String surname1, String addressId,
                             String postalCode, String municipality, String street, String number, String other, String cups) {

        AddressData addressData = new AddressData();
        addressData.setStreet(street);
        addressData.setPostalCode(postalCode);
        addressData.setTown(municipality);
        addressData.setNumber(number);
        addressData.setOther(other);
        addressData.setCountry("ES");
        addressData.setAddressId(addressId);
        addressData.setCups(cups);

        deltaRegisterData.setAddressData(addressData);
        // Needs storeRegisterForm to have run first. Otherwise getCustomerData returns null here
        // and the call throws.
        deltaRegisterData.getCustomerData().setName(name);
        deltaRegisterData.getCustomerData().setSurname1(surname1);
        deltaRegisterData.setRegisterType(registerType);

        registerUseCase.execute(userCode, deltaRegisterData, this::onRegisterResponse);
        retryHandler.checkSession(registerUseCase);
    }

    public void handleFindUser(ResponseFindUser data) {
        // A null response changes nothing and posts nothing.
        if (data != null) {
            this.findUserResult.postValue(data);
            boolean isDeltaCustomer = data.isDeltaCustomer();
            boolean isEvaCustomer = data.isEvaCustomer();
            boolean isFicticialAddress = data.isFicticialAdress();
            Integer userStatus = data.getUserStatus();

            // The first flag is checked first, so if both flags are set, that branch wins and the
            // fictitious-address flag is also recorded. The second flag records only the status
            // and sets deltaCustomer to false.
            if (isDeltaCustomer) {
                this.customerFound.postValue(true);
                this.deltaCustomer = true;
                this.userStatus = userStatus;
                this.ficticialAddress = isFicticialAddress;
            } else if (isEvaCustomer){
                this.deltaCustomer = false;
                this.customerFound.postValue(true);
                this.userStatus = userStatus;
            } else {
                // When neither flag is set, nothing is found and the form moves from step 1 to
                // step 2.
                nextStep();
            }
        }
    }


    public LiveData<List<String>> getDocumentTypesData() {
        return documentTypesData;
    }

    public List<String> getDocumentTypes() {
        return documentTypes;
    }

    /**
     * Reads the four type names from string resources, stores them for the index checks, posts the
     * list and returns it.
     */
    public List<String> loadDocumentTypes() {
        dniType = AzkargaApplication.getStringResource(R.string.dni);
        nieType = AzkargaApplication.getStringResource(R.string.nie);
        passportType = AzkargaApplication.getStringResource(R.string.passport);
        cifType = AzkargaApplication.getStringResource(R.string.cif);

        // The order sets the indexes that the form's selected positions are compared against: DNI
        // 0, NIE 1, passport 2, CIF 3. Arrays.asList returns a fixed-size list.
        documentTypes = Arrays.asList(dniType, nieType, passportType, cifType);
        documentTypesData.postValue(documentTypes);
        return documentTypes;
    }

    public MutableLiveData<ResponseFindUser> getFindUserResult() {
        return findUserResult;
    }

    public MutableLiveData<RegisterUserResponse> getRegisterResult() {
        return registerResult;
    }

    public MutableLiveData<RegisterUserResponse> getRegisterErrorResult() {
        return registerErrorResult;
    }

    public UserDeltaRegisterData getUserDeltaData() {
        // Returns null until the constructor's postValue has been applied. After that it returns
        // the shared record, including later changes.
        return userDeltaLiveData.getValue();
    }

    public LiveData<UserDeltaRegisterData> getUserDeltaLiveData() {
        return userDeltaLiveData;
    }

    /**
     * The first call fetches from the network. Later calls repost the cached list to whichever
     * countriesLiveData instance is current.
     */
    public void loadCountries() {
        if (countries == null) {
            countryUseCase.execute(this::onCountryResponse);
            retryHandler.checkSession(countryUseCase);
        } else {
            countriesLiveData.postValue(countries);
        }
    }

    public LiveData<List<Country>> getCountriesLiveData() {
        return countriesLiveData;
    }

    public LiveData<String> getProvinceLiveData() {
        return provinceLiveData;
    }

    public void onCountryResponse(Resource<CountryResponse> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.build();
        // Keeps loading visible through the common handler. The SUCCESS branch turns it off itself
        // after mapping the countries.
        requestConfig.setHideLoading(false);

        this.handleResponseCommonWithConfig(resource, requestConfig);
        if (resource.status == Resource.Status.REFRESH_TOKEN_RETRY) {
            if (retryHandler != null && countryUseCase != null) {
                retryHandler.checkSession(countryUseCase);
            }
        }
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && countryUseCase != null) {
                    retryHandler.checkSession(countryUseCase);
                }
                break;
            case SUCCESS:
                // Countries are stored before loading is turned off, so a second loadCountries
                // call after this point uses the cache.
                mapCountries(resource.data);
                this.loadingLiveData.postValue(false);
                break;
            case ERROR:
            case API_ERROR:
                this.apiError(resource.apiError);
                break;
        }

    }

    public void onFindUserResponse(Resource<ResponseFindUser> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        // With error handling turned off in the config, this method handles errors itself. It logs
        // an analytics event for ERROR or API_ERROR, then both cases call apiError.
        config.setHandleError(false);
        this.handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && findUserUseCase != null) {
                    retryHandler.checkSession(findUserUseCase);
                }
                break;
            case SUCCESS:
                handleFindUser(resource.data);
                break;
            case ERROR:
                trackUnknownError();
                this.apiError(resource.apiError);
                break;
            case API_ERROR:
                trackApiError(resource);
                this.apiError(resource.apiError);
                break;
        }
    }

    /**
     * Logs a server-error event with the error code or "unknown", the message or the unknown-error
     * text, and the form name. Any exception is swallowed, so logging cannot break response
     * handling.
     */
    public final void trackApiError(Resource<ResponseFindUser> Resource) {
        try {
            String errorCode = "unknown";
            String errorDescription;
            if (Resource.apiError != null && Resource.apiError.getCode() != null) {
                errorCode = Resource.apiError.getCode();
            }
            if (getMessageFromApiError(Resource.apiError) != null) {
                errorDescription = getMessageFromApiError(Resource.apiError);
            } else {
                errorDescription = AzkargaApplication.getStringResource(R.string.unknown_error);
            }
            Bundle params = new Bundle();
            params.putString("error_code", errorCode);
            params.putString("error_description", errorDescription);
            params.putString("form_name", "registro");


            String resolvedDeltaCustomerId = null;
            // Each link in the chain is checked for null. If accountManager is not set, both user
            // identifiers are sent as null.
            if (accountManager != null && accountManager.getNewAccount() != null &&
                    accountManager.getNewAccount().getValue() != null &&
                    accountManager.getNewAccount().getValue().getCustomerData() != null) {
                resolvedDeltaCustomerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
            }

            String resolvedUserIdc = null;
            if (accountManager != null && accountManager.getNewAccount() != null &&
                    accountManager.getNewAccount().getValue() != null &&
                    accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
                resolvedUserIdc = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
            }

            AnalyticsUtils.logEvent("error_server", params, AnalyticsUtils.buildUserParams(resolvedDeltaCustomerId, resolvedUserIdc));
        } catch (Exception e) {
        }
    }

    /**
     * Logs the same event as trackApiError, but with a fixed "unknown" code and description, since
     * an ERROR status carries no code to read.
     */
    public final void trackUnknownError() {
        try {
            Bundle params = new Bundle();
            params.putString("error_code", "unknown");
            params.putString("error_description", AzkargaApplication.getStringResource(R.string.unknown_error));
            params.putString("form_name", "registro");



            String resolvedDeltaCustomerId = null;
            if (accountManager != null && accountManager.getNewAccount() != null &&
                    accountManager.getNewAccount().getValue() != null &&
                    accountManager.getNewAccount().getValue().getCustomerData() != null) {
                resolvedDeltaCustomerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
            }

            String resolvedUserIdc = null;
            if (accountManager != null && accountManager.getNewAccount() != null &&
                    accountManager.getNewAccount().getValue() != null &&
                    accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
                resolvedUserIdc = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
            }

            AnalyticsUtils.logEvent("error_server", params, AnalyticsUtils.buildUserParams(resolvedDeltaCustomerId, resolvedUserIdc));
        } catch (Exception e) {
        }
    }

    public void onRegisterResponse(Resource<RegisterUserResponse> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        // Uses the default config, so the common handler deals with errors. This method only
        // updates status and loading.
        this.handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && registerUseCase != null) {
                    retryHandler.checkSession(registerUseCase);
                }
                break;
            case SUCCESS:
                if (resource.data != null) {
                    // A response without a status keeps the userStatus from the lookup.
                    if (resource.data.getUserStatus() != null) {
                        this.userStatus = resource.data.getUserStatus();
                    }
                    this.getRegisterErrorResult().postValue(resource.data);
                }
                // Loading is hidden for every status except REFRESH_TOKEN_RETRY, where the request
                // is sent again through checkSession.
                this.hideLoading();
                break;
            default:
                this.hideLoading();
                break;
        }
    }


    public void onMunicipalitiesResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        this.handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && locateAddressUseCase != null) {
                    retryHandler.checkSession(locateAddressUseCase);
                }
                break;
            case SUCCESS:
                // A success with null data leaves the current results untouched. Error statuses
                // are left to the common handler.
                if (resource.data != null) {
                    postMunicipalityResults(resource.data);
                }
                break;
        }
    }

    public void onStreetsResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        // Only the street search turns off the loading display. The other address searches use the
        // default config.
        config.setShowLoading(false);
        this.handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && locateAddressUseCase != null) {
                    retryHandler.checkSession(locateAddressUseCase);
                }
                break;
            case SUCCESS:
                if (resource.data != null) {
                    postStreetResults(resource.data);
                }
                break;
        }
    }

    public void onPostalCodesResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        this.handleResponseCommonWithConfig(resource, config);

        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                retryHandler.checkSession(locateAddressUseCase);
                break;
            case SUCCESS:
                // A null list is not posted, so the view keeps its previous postal results.
                if (resource.data != null) {
                    postPostalResults(resource.data);
                }
                break;
        }
    }

    public void onNumbersResponse(Resource<List<LocateArvatoAddressResponse>> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig config = requestConfigBuilder.build();
        this.handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (retryHandler != null && locateAddressUseCase != null) {
                    retryHandler.checkSession(locateAddressUseCase);
                }
                break;
            case SUCCESS:
                // As with the other searches, only a non-null list reaches numberResults.
                if (resource.data != null) {
                    postNumberResults(resource.data);
                }
                break;
        }
    }

    public void mapCountries(CountryResponse data) {
        // Stores the mapped list as the cache and also posts it, so both the first fetch and later
        // cached calls reach countriesLiveData.
        List<Country> viewCountry = countryMapper.mapToViewCountry(data);
        setCountries(viewCountry);
        countriesLiveData.postValue(viewCountry);
    }

    public Boolean getDeltaCustomer() {
        return deltaCustomer;
    }

    /**
     * Sets the flag only. Unlike handleFindUser, it posts nothing to customerFound.
     */
    public void setDeltaCustomer(Boolean deltaCustomer) {
        this.deltaCustomer = deltaCustomer;
    }

}
