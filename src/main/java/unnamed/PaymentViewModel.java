/*
 * Runs two requests, a payment and a transaction lookup, and exposes their outcomes to the UI as
 * LiveData. Each request is started by registering a response handler with its source and then
 * handing that source to checkSession. Every response first goes through the shared base handling
 * with a config built for that request. Its status then decides what is posted: a result, failure
 * values and a message, or another checkSession call on REFRESH_TOKEN_RETRY. Updates use
 * postValue, so the handlers may run off the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.mapper.TransactionDataMapper;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.core.data.model.Resource;

public class PaymentViewModel extends BaseViewModel {

    public final ResourceSource paymentSource;
    public final ProfileRepository transactionSource;
    public final CredentialsLoader retryRequestHandler;
    public final TransactionDataMapper transactionMapper = new TransactionDataMapper();

    public final MutableLiveData<Transaction> transactionLiveData = new MutableLiveData<>();

    // True once the payment request succeeded, false if it failed.
    public final MutableLiveData<Boolean> paymentResultLiveData = new MutableLiveData<>();

    // The message of the last failed payment request.
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    public PaymentViewModel(ResourceSource paymentSource, ProfileRepository transactionSource, CredentialsLoader retryRequestHandler) {
        this.paymentSource = paymentSource;
        this.transactionSource = transactionSource;
        this.retryRequestHandler = retryRequestHandler;
    }

    /**
     * The handler is registered before checkSession receives the source, so any result the source
     * posts reaches onPaymentResponse.
     */
    public void startPayment() {
        paymentSource.prepare(this::onPaymentResponse);
        retryRequestHandler.checkSession(paymentSource);
    }

    public LiveData<Boolean> getPaymentResult() {
        return paymentResultLiveData;
    }

    // The account screen's names for the same request and result (delete account).
    public void requestUserCancellation() {
        startPayment();
    }

    public LiveData<Boolean> getLoading() {
        return paymentResultLiveData;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessageLiveData;
    }

    public LiveData<Transaction> getTransactionLiveData() {
        return transactionLiveData;
    }

    /**
     * On ERROR or API_ERROR the result becomes false, loading is cleared, and the message derived
     * from the API error is posted; SUCCESS posts only true.
     */
    public void onPaymentResponse(Resource<Void> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().paymentConfig());
        // Statuses other than the four listed change nothing here beyond the base handling.
        switch (response.status) {
            case SUCCESS:
                paymentResultLiveData.postValue(true);
                break;
            case ERROR:
            case API_ERROR:
                paymentResultLiveData.postValue(false);
                loadingLiveData.postValue(false);
                errorMessageLiveData.postValue(apiError(response.apiError));
                break;
            // A token-refresh retry hands the same source back to checkSession without registering
            // a new handler; the null checks skip the retry when either dependency is missing.
            case REFRESH_TOKEN_RETRY:
                if (retryRequestHandler != null && paymentSource != null) {
                    retryRequestHandler.checkSession(paymentSource);
                }
                break;
        }
    }

    public void getTransaction() {
        transactionSource.prepare(this::onGetTransactionDataResponse);
        retryRequestHandler.checkSession(transactionSource);
    }

    public void onGetTransactionDataResponse(Resource<CheckGetTransactionResponse> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().transactionConfig());
        switch (response.status) {
            case SUCCESS:
                CheckGetTransactionResponse data = response.data;
                // A successful response without data posts null, just as a failure does, so
                // observers see null in both cases.
                if (data != null) {
                    Transaction transaction = transactionMapper.map(data);
                    transactionLiveData.postValue(transaction);
                } else {
                    transactionLiveData.postValue(null);
                }
                break;
            case ERROR:
            case API_ERROR:
                transactionLiveData.postValue(null);
                apiError(response.apiError);
                break;
            case REFRESH_TOKEN_RETRY:
                if (retryRequestHandler != null && transactionSource != null) {
                    retryRequestHandler.checkSession(transactionSource);
                }
                break;
        }
    }
}
