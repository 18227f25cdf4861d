/*
 * Backs a payment-method screen by fetching the stored payment method, an order number and the
 * user's plans, and by running a profile update, all through injected use cases. Each result is
 * published through a LiveData field that the screen observes. Each load method registers one of
 * the handle…Response callbacks on its use case and then hands that use case to
 * refreshTokenHandler.checkSession. Each handler first passes the Resource through
 * handleResponseCommonWithConfig and then branches on its status. Mappers turn the response models
 * into view models before they are posted.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.PaymentMethod;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;

import java.util.List;

public class PaymentMethodViewModel extends BaseViewModel {
    public final GetOrderIdUseCase getOrderIdUseCase;
    public final PaymentMethodTask getPaymentMethodUseCase;
    public final GetPlanesUseCase getPlanesUseCase;
    public final CredentialsLoader refreshTokenHandler;
    public final UpdateProfileUseCase updateProfileUseCase;
    public final PaymentMethodDataMapper paymentMethodMapper = new PaymentMethodDataMapper();
    public final OrderNumberDataMapper orderNumberMapper = new OrderNumberDataMapper();
    public final MutableLiveData<PaymentMethod> paymentMethodLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    /**
     * handleUpdateProfileResponse posts false, not true, on every API_ERROR, whatever the error
     * code.
     */
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<OrderNumber> orderNumberLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Planes>> planesLiveData = new MutableLiveData<>();
    /**
     * Set only after a successful plans load that returned at least one plan: true when the chosen
     * plan's kWh is null or zero.
     */
    public final SingleLiveEvent<Boolean> noConsumptionLiveData = new SingleLiveEvent<>();
    /**
     * Posted true only when the loaded payment method reports getFecCaducidadTar() as true; the
     * payment method itself is still posted as well.
     */
    public final SingleLiveEvent<Boolean> cardExpiredLiveData = new SingleLiveEvent<>();
    public final PlanesDataMapper planesMapper = new PlanesDataMapper();

    public PaymentMethodViewModel(PaymentMethodTask getPaymentMethodUseCase, UpdateProfileUseCase updateProfileUseCase, GetOrderIdUseCase getOrderIdUseCase, GetPlanesUseCase getPlanesUseCase, CredentialsLoader refreshTokenHandler) {
        this.getPaymentMethodUseCase = getPaymentMethodUseCase;
        this.updateProfileUseCase = updateProfileUseCase;
        this.getOrderIdUseCase = getOrderIdUseCase;
        this.getPlanesUseCase = getPlanesUseCase;
        this.refreshTokenHandler = refreshTokenHandler;
    }

    public void loadOrderId() {
        // The callback is attached before checkSession receives the use case, and every load
        // method here keeps that same order.
        this.getOrderIdUseCase.execute("0", this::handleOrderIdResponse);
        this.refreshTokenHandler.checkSession(this.getOrderIdUseCase);
    }

    public void updateProfile() {
        this.updateProfileUseCase.execute(this::handleUpdateProfileResponse);
        this.refreshTokenHandler.checkSession(this.updateProfileUseCase);
    }

    public LiveData<Boolean> getSuccessLiveData() {
        return this.successLiveData;
    }

    public LiveData<OrderNumber> getOrderNumberLiveData() {
        return this.orderNumberLiveData;
    }

    public void loadPaymentMethod() {
        // This use case is set up through configure rather than execute, yet the step after it is
        // the same checkSession call.
        this.getPaymentMethodUseCase.configure(this::handlePaymentMethodResponse);
        this.refreshTokenHandler.checkSession(this.getPaymentMethodUseCase);
    }

    public LiveData<PaymentMethod> getPaymentMethodLiveData() {
        return this.paymentMethodLiveData;
    }

    public LiveData<Boolean> getNoConsumptionLiveData() {
        return this.noConsumptionLiveData;
    }

    /**
     * Returns the first active plan, or the first plan if none is active. An empty list throws
     * IndexOutOfBoundsException, so callers pass only non-empty lists.
     */
    public final Planes findActivePlan(List<Planes> list) {
        for (Planes plane : list) {
            if (plane.isActive()) {
                return plane;
            }
        }
        return list.get(0);
    }

    public void loadPlanes() {
        this.getPlanesUseCase.execute(this::handlePlanesResponse);
        this.refreshTokenHandler.checkSession(this.getPlanesUseCase);
    }

    /**
     * A missing kWh counts as zero, and a non-null value counts as zero when its intValue() is 0.
     */
    public final boolean isKwhZero(Planes plane) {
        return plane.getkWh() == null || plane.getkWh().intValue() == 0;
    }

    public void handleOrderIdResponse(Resource<OrderIdResponse> resource) {
        // Builds a default config and switches showLoading off before the common handling receives
        // it, so this request does not show the loading indicator.
        RequestConfig config = new RequestConfigBuilder().build();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            // Repeats the checkSession call from loadOrderId with the same use case; if either
            // field is null the branch does nothing. The other handlers use the same pattern for
            // their own use cases.
            case REFRESH_TOKEN_RETRY: {
                CredentialsLoader credentialsLoader = this.refreshTokenHandler;
                if (credentialsLoader != null) {
                    GetOrderIdUseCase orderIdUseCase = this.getOrderIdUseCase;
                    if (orderIdUseCase != null) {
                        credentialsLoader.checkSession(orderIdUseCase);
                    }
                }
                break;
            }
            case SUCCESS:
                postOrderNumber(resource.data);
                break;
            case API_ERROR:
                // Error code "8000" is handled quietly, and only the loading indicator is cleared.
                // A null error, a null code or any other code, for example "1234", reaches
                // apiError.
                if (resource.apiError == null || resource.apiError.getCode() == null || !resource.apiError.getCode().equals("8000")) {
                    apiError(resource.apiError);
                } else {
                    this.loadingLiveData.postValue(false);
                }
                break;
            default:
                break;
        }
    }

    public void handleUpdateProfileResponse(Resource<Void> resource) {
        RequestConfig config = new RequestConfigBuilder().build();
        config.setShowLoading(false);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY: {
                CredentialsLoader credentialsLoader = this.refreshTokenHandler;
                if (credentialsLoader != null) {
                    UpdateProfileUseCase profileUseCase = this.updateProfileUseCase;
                    if (profileUseCase != null) {
                        credentialsLoader.checkSession(profileUseCase);
                    }
                }
                break;
            }
            case SUCCESS:
                this.successLiveData.postValue(true);
                break;
            case API_ERROR:
                // The test is the reverse of the one in the order-id handler: only code "3006"
                // goes to apiError. A null error, a null code or any other code only clears
                // loading.
                if (resource.apiError == null || resource.apiError.getCode() == null || !resource.apiError.getCode().equals("3006")) {
                    this.loadingLiveData.postValue(false);
                } else {
                    apiError(resource.apiError);
                }
                this.errorLiveData.postValue(false);
                break;
            default:
                break;
        }
    }

    public void handlePaymentMethodResponse(Resource<PaymentMethodRR> resource) {
        // Passes the default config unchanged, so showLoading is left as the builder sets it,
        // unlike in the order-id and profile handlers.
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case REFRESH_TOKEN_RETRY: {
                CredentialsLoader credentialsLoader = this.refreshTokenHandler;
                if (credentialsLoader != null) {
                    PaymentMethodTask paymentMethodTask = this.getPaymentMethodUseCase;
                    if (paymentMethodTask != null) {
                        credentialsLoader.checkSession(paymentMethodTask);
                    }
                }
                break;
            }
            case SUCCESS: {
                PaymentMethodRR paymentMethodRR = (PaymentMethodRR) resource.data;
                // A successful response with no body posts null, so observers of
                // paymentMethodLiveData must accept a null PaymentMethod.
                if (paymentMethodRR != null) {
                    postPaymentMethod(paymentMethodRR);
                } else {
                    this.paymentMethodLiveData.postValue(null);
                }
                break;
            }
            default:
                break;
        }
    }

    public void handlePlanesResponse(Resource<List<Planes>> resource) {
        // buildForceRefresh is followed by an explicit setForceRefresh(true), so forceRefresh is
        // on whatever that builder method sets.
        RequestConfig config = new RequestConfigBuilder().buildForceRefresh();
        config.setForceRefresh(true);
        handleResponseCommonWithConfig(resource, config);
        switch (resource.status) {
            case SUCCESS:
                List<Planes> map = this.planesMapper.map(resource.data);
                this.planesLiveData.postValue(map);
                // An empty mapped list is still posted but skips the kWh check, which keeps
                // findActivePlan from reaching list.get(0) on an empty list. Example: for plans
                // [inactive, 5 kWh] and [active, 0 kWh], the active plan is chosen, so
                // noConsumption is posted as true.
                if (!map.isEmpty()) {
                    this.noConsumptionLiveData.postValue(Boolean.valueOf(isKwhZero(findActivePlan(map))));
                }
                return;
            // ERROR, API_ERROR, SERVICE_MAINTENANCE and any unlisted status each switch the shared
            // FeatureFlags instance off. Only SUCCESS and REFRESH_TOKEN_RETRY leave it unchanged.
            case ERROR:
                showErrorGeneral();
                FeatureFlags.getInstance().setEnabled(false);
                return;
            case API_ERROR:
                apiError(resource.apiError);
                FeatureFlags.getInstance().setEnabled(false);
                return;
            case SERVICE_MAINTENANCE:
                showMaintenancePopUp(resource);
                FeatureFlags.getInstance().setEnabled(false);
                return;
            case REFRESH_TOKEN_RETRY:
                CredentialsLoader credentialsLoader = this.refreshTokenHandler;
                if (credentialsLoader != null) {
                    GetPlanesUseCase planesUseCase = this.getPlanesUseCase;
                    if (planesUseCase != null) {
                        credentialsLoader.checkSession(planesUseCase);
                        return;
                    }
                    return;
                }
                return;
            default:
                FeatureFlags.getInstance().setEnabled(false);
                return;
        }
    }

    public void postOrderNumber(OrderIdResponse orderIdResponse) {
        this.orderNumberLiveData.postValue(this.orderNumberMapper.mapNewToView(orderIdResponse));
    }

    public void postPaymentMethod(PaymentMethodRR paymentMethodRR) {
        // Both branches post the same mapped value, and an expired card also fires
        // cardExpiredLiveData after it.
        if (paymentMethodRR.getFecCaducidadTar()) {
            this.paymentMethodLiveData.postValue(this.paymentMethodMapper.mapToView(paymentMethodRR));
            this.cardExpiredLiveData.postValue(true);
        } else {
            this.paymentMethodLiveData.postValue(this.paymentMethodMapper.mapToView(paymentMethodRR));
        }
    }
}
