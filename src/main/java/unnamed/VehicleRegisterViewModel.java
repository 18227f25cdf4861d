/*
 * Drives a customer lookup, a registration and an invoice download. Each action hands a callback
 * to a use case, task or repository, then calls sessionHandler.checkSession with that same object.
 * Each callback passes the Resource to BaseViewModel's common handler, then posts outcomes to
 * LiveData fields the screen observes. A successful lookup records isDeltaCustomer, which
 * registerUser reads to decide whether to attach an address to the shared userData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.model.movements.FindClientInDeltaSGPRResponse;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.CustomerData;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;

public class VehicleRegisterViewModel extends BaseViewModel {

  public final FindUserUseCase userRepository;
  public final DeltaUserRegisterTask deltaRegisterRepository;
  public final InvoiceRepository invoiceRepository;
  public final CredentialsLoader sessionHandler;

  /**
   * Set by handleFoundUser from each customer found, so a later lookup replaces the earlier value.
   */
  public Boolean isDeltaCustomer = false;

  public final MutableLiveData<FindClientInDeltaSGPRResponse> findClientResult =
      new MutableLiveData<>();

  public final MutableLiveData<ResponseFindUser> userLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
  public final MutableLiveData<Boolean> invoiceSuccess = new MutableLiveData<>();
  public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public final MutableLiveData<Boolean> finishedLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> pendingLiveData = new MutableLiveData<>();
  /**
   * Shared request body: findClient stores the identification number in it, and registerUser may
   * add an address before sending it.
   */
  public final UserDeltaRegisterData userData = new UserDeltaRegisterData();

  public VehicleRegisterViewModel(FindUserUseCase userRepository,
      DeltaUserRegisterTask deltaRegisterRepository, InvoiceRepository invoiceRepository,
      CredentialsLoader sessionHandler) {
    this.userRepository = userRepository;
    this.deltaRegisterRepository = deltaRegisterRepository;
    this.invoiceRepository = invoiceRepository;

    this.sessionHandler = sessionHandler;
  }

  public LiveData<Boolean> getPendingLiveData() {
    return pendingLiveData;
  }

  public void findClient(String cardId) {
    CustomerData userData = new CustomerData();
    userData.setIdentificationNumber(cardId);
    this.userData.setCustomerData(userData);
    // The lookup result arrives in onFindUserResult; the session check is then made with the same
    // use case.
    userRepository.findUser(cardId, this::onFindUserResult);
    sessionHandler.checkSession(userRepository);
  }

  public MutableLiveData<ResponseFindUser> getUserLiveData() {
    return userLiveData;
  }

  public MutableLiveData<Boolean> getInvoiceSuccessLiveData() {
    return invoiceSuccess;
  }

  public LiveData<Boolean> getFinishedLiveData() {
    return finishedLiveData;
  }

  public MutableLiveData<Boolean> getRegisterSuccessLiveData() {
    return this.registerSuccess;
  }

  public final void handleInvoiceError(Resource<?> result) {
    // Only the invoice-not-available code gets a fixed localized message and stops loading. Any
    // other error, including one with no code, goes to BaseViewModel's apiError.
    if (result.apiError != null && result.apiError.getErrorCode() != null &&
        result.apiError.getErrorCode().equals(ApiError.ErrorCode.ERR_AZK_FACTURA_NO_DISPONIBLE)) {
      errorMessage.postValue(AzkargaApplication.getStringResource(R.string.error_invoice_no_available));
      loadingLiveData.postValue(false);
    } else {
      apiError(result.apiError);
    }
  }

  public void onFindUserResult(Resource<ResponseFindUser> result) {
    // Uses buildDefault, while the register and invoice callbacks start from
    // buildDefaultWithRetry.
    RequestConfig requestConfig = new RequestConfigBuilder().buildDefault();
    handleResponseCommonWithConfig(result, requestConfig);
    switch (result.status) {
      case SUCCESS:
        handleFoundUser(result.data);
        // finishedLiveData is posted true only after a success and false after an API or server
        // error; a token refresh posts nothing.
        finishedLiveData.postValue(true);
        break;
      case REFRESH_TOKEN_RETRY:
        // On a token refresh, the session check is repeated with the user use case, guarded
        // against null fields.
        if (sessionHandler != null && userRepository != null) {
          sessionHandler.checkSession(userRepository);
        }
        break;
      case API_ERROR:
        // Same error-code test as handleInvoiceError, applied here to the lookup result.
        if (result.apiError != null && result.apiError.getErrorCode() != null &&
            result.apiError.getErrorCode().equals(ApiError.ErrorCode.ERR_AZK_FACTURA_NO_DISPONIBLE)) {
          errorMessage.postValue(AzkargaApplication.getStringResource(R.string.error_invoice_no_available));
          loadingLiveData.postValue(false);
        } else {
          apiError(result.apiError);
        }
        finishedLiveData.postValue(false);
        break;
      case ERROR:
        serverError();
        finishedLiveData.postValue(false);
        break;
    }
  }

  public void onRegisterResult(Resource<AddUserRR> result) {
    RequestConfig requestConfig = new RequestConfigBuilder().buildDefaultWithRetry();
    handleResponseCommonWithConfig(result, requestConfig);
    // Only success and token refresh are handled here; every other status is left to the common
    // handler.
    if (result.status == Resource.Status.SUCCESS) {
      registerSuccess.postValue(true);
    } else if (sessionHandler != null && deltaRegisterRepository != null &&
        result.status == Resource.Status.REFRESH_TOKEN_RETRY) {
      sessionHandler.checkSession(deltaRegisterRepository);
    }
  }

  public final void onInvoiceResult(Resource<DownloadInvoiceResponse> result) {
    RequestConfig requestConfig = new RequestConfigBuilder().buildDefaultWithRetry();
    // Starts from the retry config, then turns retry off for invoice downloads.
    requestConfig.setAllowRetry(false);
    handleResponseCommonWithConfig(result, requestConfig);
    // Unlike the lookup callback, an ERROR status posts nothing here beyond the common handling.
    switch (result.status) {
      case API_ERROR:
        handleInvoiceError(result);
        break;
      case SUCCESS:
        invoiceSuccess.postValue(true);
        break;
      case REFRESH_TOKEN_RETRY:
        if (sessionHandler != null && invoiceRepository != null) {
          sessionHandler.checkSession(invoiceRepository);
        }
        break;
    }
  }

  public void handleFoundUser(ResponseFindUser data) {
    if (data != null) {
      // A null result leaves both isDeltaCustomer and userLiveData unchanged.
      this.isDeltaCustomer = data.isDeltaCustomer();
      userLiveData.postValue(data);
    }
  }

  public void registerUser(String streetName, String streetNumber, String floor, String door,
      String postalCode, String longitude, String latitude) {
    // Boolean.FALSE.equals avoids unboxing. A null flag therefore counts as not false and, like
    // true, sends userData without a new address.
    if (Boolean.FALSE.equals(isDeltaCustomer)) {
      AddressData addressData =
          getAddressDataSpain(streetName, streetNumber, floor, door, postalCode, longitude,
              latitude);
      userData.setAddressData(addressData);
    }
    deltaRegisterRepository.start(userData, this::onRegisterResult);
    sessionHandler.checkSession(deltaRegisterRepository);
  }

  public void downloadInvoice(int invoiceId) {
    invoiceRepository.download(invoiceId, this::onInvoiceResult);
    sessionHandler.checkSession(invoiceRepository);
    // pendingLiveData is posted true after the download request and the session check have been
    // issued; postValue can be called from any thread.
    pendingLiveData.postValue(true);
  }
}
