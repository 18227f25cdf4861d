package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.core.data.model.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's corporate profiles (plans) for the corporate profile list and keeps the last
 * list it received.
 */
public class PlansViewModel extends BaseViewModel {

    public final CorporateProfilesRepository corporateProfilesTask;
    public final CorporateProfileMapper corporateProfileMapper;
    public final CredentialsLoader credentialsLoader;

    public final MutableLiveData<List<CorporateProfilesWrapper>> plansLiveData = new MutableLiveData<>();
    public List<CorporateProfilesWrapper> plans = new ArrayList<>();

    public PlansViewModel(CorporateProfilesRepository corporateProfilesTask, CorporateProfileMapper corporateProfileMapper,
                          CredentialsLoader credentialsLoader) {
        this.corporateProfilesTask = corporateProfilesTask;
        this.corporateProfileMapper = corporateProfileMapper;
        this.credentialsLoader = credentialsLoader;
    }

    public void loadPlans() {
        corporateProfilesTask.configure(this::onPlansResponse);
        credentialsLoader.checkSession(corporateProfilesTask);
    }

    public void onPlansResponse(Resource<List<UserCorporateProfile>> response) {
        handleResponseCommonWithConfig(response, new RequestConfigBuilder().build());
        switch (response.status) {
            case SUCCESS:
                plans = response.data != null ? corporateProfileMapper.map(response.data) : new ArrayList<>();
                plansLiveData.postValue(plans);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(corporateProfilesTask);
                break;
            case API_ERROR:
            case ERROR:
                // The list screen shows its empty state for a null list.
                plansLiveData.postValue(null);
                break;
            default:
                break;
        }
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public LiveData<List<CorporateProfilesWrapper>> getPlansLiveData() {
        return plansLiveData;
    }

    public List<CorporateProfilesWrapper> getPlans() {
        return plans;
    }
}
