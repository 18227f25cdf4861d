package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.model.plans.Condition;
import com.prinevio.azkarga.data.model.plans.Plan;
import com.prinevio.azkarga.data.model.plans.PlansListResponse;
import com.prinevio.core.data.model.Resource;

import java.util.List;
import java.util.Locale;

/**
 * Loads the user's plan list, holds the plan shown on the plan screen with its rows, and contracts
 * a plan.
 */
public class PlansListViewModel extends BaseViewModel {

    public final PlansListUseCase plansListUseCase;
    public final CredentialsLoader credentialsLoader;
    public final PlanMapper planMapper;

    public final MutableLiveData<PlansListResponse> plansResponse = new MutableLiveData<>();
    public final MutableLiveData<Plan> selectedPlan = new MutableLiveData<>();
    public final MutableLiveData<List<CellItem>> primaryItems = new MutableLiveData<>();
    public final MutableLiveData<List<CellItem>> secondaryItems = new MutableLiveData<>();
    public final MutableLiveData<List<CellItem>> snowflakeItems = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> purchaseSuccess = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> purchaseError = new SingleLiveEvent<>();

    public PlansListViewModel(PlansListUseCase plansListUseCase, CredentialsLoader credentialsLoader, PlanMapper planMapper) {
        this.plansListUseCase = plansListUseCase;
        this.credentialsLoader = credentialsLoader;
        this.planMapper = planMapper;
    }

    public void loadPlans() {
        plansListUseCase.prepareList(this::handlePlans);
        credentialsLoader.checkSession(plansListUseCase);
    }

    public void contractPlan(int planId) {
        plansListUseCase.prepareSetPlan(planId, this::handleContract);
        credentialsLoader.checkSession(plansListUseCase);
    }

    public void handlePlans(Resource<?> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                plansResponse.postValue((PlansListResponse) resource.data);
                break;
            case API_ERROR:
            case ERROR:
                showErrorGeneral();
                break;
            default:
                break;
        }
    }

    public void handleContract(Resource<?> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                purchaseSuccess.postValue(true);
                break;
            case API_ERROR:
            case ERROR:
                purchaseError.postValue(resource.message != null ? resource.message : "");
                break;
            default:
                break;
        }
    }

    /** Shows the plan passed as JSON (from the intent or the reloaded list) with its rows. */
    public void setPlanFromJson(String json, Context context) {
        Plan plan = new Gson().fromJson(json, Plan.class);
        if (plan == null) return;
        primaryItems.setValue(planMapper.mapPrimaryItems(plan));
        secondaryItems.setValue(planMapper.mapSecondaryItems(plan));
        snowflakeItems.setValue(planMapper.mapSnowflakeItems(plan));
        selectedPlan.setValue(plan);
    }

    public boolean isSpanishLanguage() {
        return "es".equals(Locale.getDefault().getLanguage());
    }

    /** The selected plan's conditions PDF in the app's language, or null when it has none. */
    public String getConditionsPdfUrl() {
        Plan plan = selectedPlan.getValue();
        if (plan == null) return null;
        Condition condition = isSpanishLanguage() ? plan.getConditionEs() : plan.getConditionEn();
        return condition != null ? condition.getUrlConditions() : null;
    }

    public LiveData<PlansListResponse> getPlansResponse() { return plansResponse; }
    public LiveData<Plan> getSelectedPlan() { return selectedPlan; }
    public LiveData<List<CellItem>> getPrimaryItems() { return primaryItems; }
    public LiveData<List<CellItem>> getSecondaryItems() { return secondaryItems; }
    public LiveData<List<CellItem>> getSnowflakeItems() { return snowflakeItems; }
    public LiveData<Boolean> getPurchaseSuccess() { return purchaseSuccess; }
    public LiveData<String> getPurchaseError() { return purchaseError; }
}
