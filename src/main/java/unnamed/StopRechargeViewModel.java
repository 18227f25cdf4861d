package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.core.data.model.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the stop of a recharge: asks for its status every stop-status polling interval, lists
 * the steps reached (with the texts of the status master) and ends in FINALIZED once the recharge
 * summary is available, or in ERROR when the stop fails.
 */
public class StopRechargeViewModel extends BaseViewModel {

    public final StopRechargeStatusTask stopStatusTask;
    public final CredentialsLoader credentialsLoader;
    public final MutableLiveData<List<RechargeStopStatusMasterResponse>> stopList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<RechargeStopStatus> stopStatus = new MutableLiveData<>(RechargeStopStatus.IN_PROGRESS);
    public final Handler pollHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cleared;

    public ChargingSpot chargingSpot;
    public long physicalSocketId;
    public RechargeStopStatusMasterResponseList literals;
    public String sessionToken;

    public StopRechargeViewModel(StopRechargeStatusTask stopStatusTask, CredentialsLoader credentialsLoader) {
        this.stopStatusTask = stopStatusTask;
        this.credentialsLoader = credentialsLoader;
    }

    public void setup(ChargingSpot chargingSpot, long physicalSocketId, RechargeStopStatusMasterResponseList literals) {
        this.chargingSpot = chargingSpot;
        this.physicalSocketId = physicalSocketId;
        this.literals = literals;
    }

    public void load(String sessionToken) {
        this.sessionToken = sessionToken;
        Long cuprId = chargingSpot != null ? chargingSpot.getId() : null;
        stopStatusTask.prepare(cuprId != null ? cuprId : 0L, physicalSocketId, this::onStopStatus);
        credentialsLoader.checkSession(stopStatusTask);
    }

    public void onStopStatus(Resource<RechargeStopStatusResponse> resource) {
        switch (resource.status) {
            case SUCCESS:
                RechargeStopStatusResponse response = resource.data;
                if (response == null || Boolean.FALSE.equals(response.getStatus())) {
                    stopStatus.postValue(RechargeStopStatus.ERROR);
                    return;
                }
                addStep(response.getStateCode());
                if (Boolean.TRUE.equals(response.getAvailableRechargeSummary())) {
                    stopStatus.postValue(RechargeStopStatus.FINALIZED);
                } else {
                    pollHandler.postDelayed(() -> {
                        if (!cleared) load(sessionToken);
                    }, pollingDelayMillis());
                }
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(stopStatusTask);
                break;
            case ERROR:
            case API_ERROR:
                stopStatus.postValue(RechargeStopStatus.ERROR);
                break;
            default:
                break;
        }
    }

    /** Adds the status master's step for stateCode, once. */
    public void addStep(String stateCode) {
        if (literals == null || stateCode == null) return;
        List<RechargeStopStatusMasterResponse> steps = new ArrayList<>(stopList.getValue());
        for (RechargeStopStatusMasterResponse literal : literals) {
            if (stateCode.equals(literal.getStateCode()) && !steps.contains(literal)) {
                steps.add(literal);
                stopList.postValue(steps);
                return;
            }
        }
    }

    public long pollingDelayMillis() {
        String seconds = CacheDataStore.getInstance(AzkargaApplication.getAppContext()).getStopStatusPollingTime();
        try {
            return Long.parseLong(seconds) * 1000L;
        } catch (NumberFormatException e) {
            return 3000L;
        }
    }

    @Override
    protected void onCleared() {
        cleared = true;
        pollHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}
