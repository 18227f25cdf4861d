package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.presentation.model.HistoryDetailWrapper;
import com.prinevio.core.data.model.Resource;

import java.util.Date;

/**
 * Loads the detail of one past charging session through ChargingSummaryTask for the history
 * detail screen.
 */
public class HistoryDetailViewModel extends BaseViewModel {

    public final ChargingSummaryTask task;
    public final CredentialsLoader session;
    public final MutableLiveData<HistoryDetailWrapper> historyDetail = new MutableLiveData<>();

    public HistoryDetailViewModel(ChargingSummaryTask task, CredentialsLoader session) {
        this.task = task;
        this.session = session;
    }

    public LiveData<HistoryDetailWrapper> getHistoryDetail() {
        return historyDetail;
    }

    public void loadDetail(Long chargingSpotId, String sessionId) {
        task.prepare(chargingSpotId, sessionId, null, this::handleDetail);
        session.checkSession(task);
    }

    public void handleDetail(Resource<RechargeDetailsEvaResponse> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null) {
                    historyDetail.postValue(toWrapper(resource.data));
                } else {
                    showErrorGeneral();
                }
                break;
            case REFRESH_TOKEN_RETRY:
                session.checkSession(task);
                break;
            case API_ERROR:
            case ERROR:
                showErrorGeneral();
                break;
            default:
                break;
        }
    }

    public HistoryDetailWrapper toWrapper(RechargeDetailsEvaResponse response) {
        HistoryDetailWrapper wrapper = new HistoryDetailWrapper();
        if (response.getRechargeId() != null) wrapper.setChargingId(response.getRechargeId());
        wrapper.setChargingSpotName(response.getEvseId());
        Date start = ChargingSummaryViewModel.parseDate(response.getStartDate());
        Date end = ChargingSummaryViewModel.parseDate(response.getEndDate());
        wrapper.setStartTime(start);
        wrapper.setEndTime(end);
        if (start != null && end != null) wrapper.setElapsedTime(end.getTime() - start.getTime());
        if (response.getKwhConsumed() != null) wrapper.setConsumption(response.getKwhConsumed());
        if (response.getCo2Saving() != null) wrapper.setSavedCO2(response.getCo2Saving().floatValue());
        return wrapper;
    }
}
