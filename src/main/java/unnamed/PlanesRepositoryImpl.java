package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;
import java.util.List;

/**
 * The user's plans: loads them through GetPlanesUseCase and publishes the list. The selected plan
 * is the first of the last list loaded (null before the first load).
 */
public class PlanesRepositoryImpl extends BaseViewModel {

    public final GetPlanesUseCase plansUseCase;
    public final CredentialsLoader credentialsLoader;
    public final MutableLiveData<List<Planes>> plansLiveData = new MutableLiveData<>();

    public PlanesRepositoryImpl(GetPlanesUseCase plansUseCase, CredentialsLoader credentialsLoader) {
        this.plansUseCase = plansUseCase;
        this.credentialsLoader = credentialsLoader;
    }

    public void loadPlans() {
        plansUseCase.execute(this::handlePlansResponse);
        credentialsLoader.checkSession(plansUseCase);
    }

    public void fetchPlanes() {
        loadPlans();
    }

    public LiveData<List<Planes>> getPlanes() {
        return plansLiveData;
    }

    public LiveData<List<Planes>> getPlansLiveData() {
        return plansLiveData;
    }

    public LiveData<List<Planes>> getPlanesLiveData() {
        return plansLiveData;
    }

    public Planes getSelectedPlane() {
        List<Planes> plans = plansLiveData.getValue();
        return plans == null || plans.isEmpty() ? null : plans.get(0);
    }

    public Planes getCurrentPlanes() {
        return getSelectedPlane();
    }

    public void handlePlansResponse(Resource<List<Planes>> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                plansLiveData.postValue(resource.data);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(plansUseCase);
                break;
            default:
                break;
        }
    }
}
