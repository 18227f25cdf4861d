/*
 * Loads the user's active promotions and publishes them, mapped for display, through LiveData.
 * loadPromotions registers handleResponse as the repository task's callback and then hands that
 * task to the session check. handleResponse runs the shared handling with the loader and error
 * display off. It then posts mapped promotions, shows the promotions error, or repeats the session
 * check on a token-refresh retry.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.PromotionsDataMapper;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.domain.model.ActivePromotions;
import com.prinevio.azkarga.domain.model.UserPromotion;
import com.prinevio.core.data.model.Resource;

import java.util.List;

public class PromotionsViewModel extends BaseViewModel {

    public final NewUserDataTask repository;
    public final CredentialsLoader session;

    public final PromotionsDataMapper promotionsMapper = new PromotionsDataMapper();

    public final MutableLiveData<List<UserPromotion>> promotionsLiveData = new MutableLiveData<>();

    public PromotionsViewModel(NewUserDataTask repository, CredentialsLoader session) {
        this.repository = repository;
        this.session = session;
    }

    public void loadPromotions() {
        // The callback is registered first, so it is already in place when the task is handed to
        // the session check.
        repository.prepare(this::handleResponse);
        this.session.checkSession(this.repository);
    }

    public LiveData<List<UserPromotion>> getPromotions() {
        return promotionsLiveData;
    }

    public void handleResponse(Resource<CheckNewUserDataResponse> resource) {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder();
        RequestConfig requestConfig = requestConfigBuilder.build();
        // The loader and error display are switched off for the shared handling, and the branches
        // below report promotion errors themselves.
        requestConfig.setShowLoader(false);
        requestConfig.setShowError(false);
        handleResponseCommonWithConfig(resource, requestConfig);
        switch (resource.status) {
            case SUCCESS:
                CheckNewUserDataResponse response = resource.data;
                // A success that carries no customer data is reported as the same promotions
                // error.
                if(response != null && response.getCustomerData() != null) {
                    postPromotions(response.getCustomerData().getActivePromotions());
                } else {
                    showError(AzkargaApplication.getAppString(R.string.promotions_error));
                }

                break;
            case API_ERROR:
                showError(AzkargaApplication.getAppString(R.string.promotions_error));
                break;
            case REFRESH_TOKEN_RETRY:
                // Retries by passing the repository to the session check again.
                if (session != null && repository != null) {
                    session.checkSession(repository);
                }
                break;
            case ERROR:
                showError(AzkargaApplication.getAppString(R.string.promotions_error));
                break;
        }
    }

    public void postPromotions(List<ActivePromotions> promotions) {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        promotionsLiveData.postValue(promotionsMapper.mapToView(promotions));
    }
}
