/*
 * Drives a password recovery by email screen. validateInput checks the address and posts a
 * localized message into errorMessage. sendRecoveryEmail passes the address to the use case with
 * onRecoveryResponse as the callback, and that callback reports success through emailSentResult
 * and records an analytics event. The screen observes the three MutableLiveData fields, and
 * postValue lets them be set from any thread.
 */
package unnamed;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.core.data.model.Resource;

public class EmailRecoveryViewModel extends BaseViewModel {

    public EmailRecoveryUseCase repository;
    public CredentialsLoader useCase;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailSentResult = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public EmailRecoveryViewModel(EmailRecoveryUseCase repository, CredentialsLoader useCase) {
        super();
        this.repository = repository;
        this.useCase = useCase;
    }

    /**
     * email must be non-null, since isEmpty is called on it directly; an empty string returns
     * false before the pattern is tried.
     */
    public boolean isValidEmail(String email) {
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean validateInput(String email) {
        boolean valid = true;
        // Empty and malformed input get different messages, and only the first failing check
        // posts, so each call posts at most one error.
        if (email.isEmpty()) {
            errorMessage.postValue(AzkargaApplication.getResourceString(R.string.recover_email_empty));
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorMessage.postValue(AzkargaApplication.getResourceString(R.string.recover_email_invalid));
            valid = false;
        }
        return valid;
    }

    public void sendRecoveryEmail(String email) {
        repository.requestRecovery(email, this::onRecoveryResponse);
        useCase.checkSession(repository);
    }

    public LiveData<Boolean> getEmailSentResult() {
        return emailSentResult;
    }

    public void onRecoveryResponse(Resource<Void> resource) {
        RequestConfig config = new RequestConfigBuilder().build();
        // Common handling runs for every status before the branches below.
        handleResponseCommonWithConfig(resource, config);
        if (resource.status == Resource.Status.SUCCESS) {
            emailSentResult.postValue(true);
            AnalyticsTracker.trackRecoverPassword(false);
        } else if (resource.status == Resource.Status.LOADING ||
                        resource.status == Resource.Status.SERVICE_MAINTENANCE ||
                        resource.status == Resource.Status.ERROR ||
                        resource.status == Resource.Status.API_ERROR) {

            // LOADING and SERVICE_MAINTENANCE enter the outer branch but record nothing; ERROR and
            // API_ERROR track with true, while SUCCESS tracks with false.
            if (resource.status == Resource.Status.API_ERROR   ||
                resource.status == Resource.Status.ERROR) {
                    AnalyticsTracker.trackRecoverPassword(true);
            }

        } else {
            // Any status not named in the branches above shows the general error.
            showErrorGeneral();
        }
    }

}
