package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.core.data.model.Resource;

/**
 * Subscribing to a plan without a contract (NewProductsSubscriptionNoContracActivity): checks the
 * user's identification against the customer backend, checks the stored payment card (a card asks
 * to confirm the charge, none opens card registration) and confirms the subscription to the
 * plan's corporate contract. Every request sets its handler first and then goes through
 * credentialsLoader.checkSession.
 */
public class NewProductsSubscriptionViewModel extends BaseViewModel {
    public final SubscriptionTask subscriptionTask;
    public final PaymentMethodTask paymentMethodTask;
    public final FindUserUseCase findUserUseCase;
    public final CredentialsLoader credentialsLoader;

    // True when the subscription was confirmed, false when the request failed.
    public final MutableLiveData<Boolean> cancelationResult = new MutableLiveData<>();
    // True when a card is stored, so the charge to it can be confirmed.
    public final MutableLiveData<Boolean> chargeConfirmation = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // Posted when no card is stored.
    public final MutableLiveData<Boolean> registerCardRequest = new MutableLiveData<>();
    // Message of a subscription refused because the stored card has expired.
    public final MutableLiveData<String> renovationError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> profileUpdate = new MutableLiveData<>();
    // True when the identification belongs to a known customer.
    public final MutableLiveData<Boolean> userDataResult = new MutableLiveData<>();

    public boolean cardExpired;

    public NewProductsSubscriptionViewModel(SubscriptionTask subscriptionTask, PaymentMethodTask paymentMethodTask, FindUserUseCase findUserUseCase, CredentialsLoader credentialsLoader) {
        this.subscriptionTask = subscriptionTask;
        this.paymentMethodTask = paymentMethodTask;
        this.findUserUseCase = findUserUseCase;
        this.credentialsLoader = credentialsLoader;
    }

    public LiveData<Boolean> getCancelationResult() {
        return cancelationResult;
    }

    public LiveData<Boolean> getChargeConfirmation() {
        return chargeConfirmation;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getRegisterCardRequest() {
        return registerCardRequest;
    }

    public LiveData<String> getRenovationError() {
        return renovationError;
    }

    public LiveData<Boolean> getPaymentResult() {
        return paymentResult;
    }

    public LiveData<Boolean> getProfileUpdate() {
        return profileUpdate;
    }

    public LiveData<Boolean> getUserDataResult() {
        return userDataResult;
    }

    public void checkCustomer(String identificationNumber) {
        findUserUseCase.prepare(identificationNumber, this::onCustomerResponse);
        credentialsLoader.checkSession(findUserUseCase);
    }

    public void onCustomerResponse(Resource<?> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().build());
        switch (response.status) {
            case SUCCESS:
                userDataResult.postValue(true);
                break;
            case ERROR:
            case API_ERROR:
                userDataResult.postValue(false);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(findUserUseCase);
                break;
            default:
                break;
        }
    }

    /** The new account is posted by accountManager itself. */
    public void readAccount(AccountManager accountManager) {
        accountManager.getNewUserData();
    }

    public void refreshAccount() {
        paymentMethodTask.configure(this::onPaymentMethodResponse);
        credentialsLoader.checkSession(paymentMethodTask);
    }

    public void onPaymentMethodResponse(Resource<PaymentMethodRR> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().build());
        switch (response.status) {
            case SUCCESS:
                PaymentMethodRR card = response.data;
                if (card != null && card.getNomToken() != null && !card.getNomToken().isEmpty()) {
                    cardExpired = card.getFecCaducidadTar();
                    chargeConfirmation.postValue(true);
                } else {
                    registerCardRequest.postValue(true);
                }
                break;
            case ERROR:
            case API_ERROR:
                loadingLiveData.postValue(false);
                apiError(response.apiError);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(paymentMethodTask);
                break;
            default:
                break;
        }
    }

    public void confirmSubscription(int corporateContractId) {
        subscriptionTask.prepare(corporateContractId, this::onSubscriptionResponse);
        credentialsLoader.checkSession(subscriptionTask);
    }

    public void onSubscriptionResponse(Resource<Void> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().build());
        switch (response.status) {
            case SUCCESS:
                cancelationResult.postValue(true);
                break;
            case API_ERROR:
                loadingLiveData.postValue(false);
                String message = getMessageFromApiError(response.apiError);
                if (cardExpired) {
                    renovationError.postValue(message);
                } else {
                    errorMessage.postValue(message);
                }
                break;
            case ERROR:
                loadingLiveData.postValue(false);
                cancelationResult.postValue(false);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(subscriptionTask);
                break;
            default:
                break;
        }
    }
}
