package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.core.data.model.Resource;

/**
 * Card registration for a new plan (RegisterCardNewProductsActivity): requests the order number
 * that the card payment gateway needs, and reports a failed request as a message.
 */
public class RegisterCardViewModel extends BaseViewModel {
    public final GetOrderIdUseCase getOrderIdUseCase;
    public final CredentialsLoader refreshTokenHandler;
    public final OrderNumberDataMapper orderNumberMapper = new OrderNumberDataMapper();
    public final MutableLiveData<OrderNumber> orderNumberLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> registerErrorLiveData = new MutableLiveData<>();

    public RegisterCardViewModel(GetOrderIdUseCase getOrderIdUseCase, CredentialsLoader refreshTokenHandler) {
        this.getOrderIdUseCase = getOrderIdUseCase;
        this.refreshTokenHandler = refreshTokenHandler;
    }

    public void requestOrderNumber() {
        getOrderIdUseCase.execute("0", this::handleOrderIdResponse);
        refreshTokenHandler.checkSession(getOrderIdUseCase);
    }

    public LiveData<OrderNumber> getOrderNumber() {
        return orderNumberLiveData;
    }

    public LiveData<String> getRegisterError() {
        return registerErrorLiveData;
    }

    public void handleOrderIdResponse(Resource<OrderIdResponse> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY:
                if (refreshTokenHandler != null && getOrderIdUseCase != null) {
                    refreshTokenHandler.checkSession(getOrderIdUseCase);
                }
                break;
            case SUCCESS:
                orderNumberLiveData.postValue(orderNumberMapper.mapNewToView(resource.data));
                break;
            case ERROR:
            case API_ERROR:
                loadingLiveData.postValue(false);
                registerErrorLiveData.postValue(apiError(resource.apiError));
                break;
            default:
                break;
        }
    }
}
