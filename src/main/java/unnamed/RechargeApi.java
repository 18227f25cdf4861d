package unnamed;

import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeConditionRequest;
import com.prinevio.azkarga.data.model.recharge.RechargeConditionResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeSimulationResponse;
import com.prinevio.azkarga.data.model.recharge.StartStatusMasterResponse;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeRequest;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeRequest;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * What AppRechargeRepository offers to the tasks and view models.
 */
public interface RechargeApi {
    Resource<RechargeCurveResponse> getChargingCurve(Long sessionId) throws IOException;

    Resource<StartStatusMasterResponse> getStartStatusMasterRecharge(boolean masterExists) throws IOException;

    Resource<StartStatusRechargeResponse> getStartStatusRecharge( StartStatusRechargeRequest startStatusRechargeRequest) throws IOException;

    Resource<RechargeConditionResponse> rechargeCondition( RechargeConditionRequest rechargeConditionRequest) throws IOException;

    Resource<RechargeConfigurationResponse> rechargeConfiguration(Long contractId, Long chargingId, Boolean isAutocharge) throws IOException;

    Resource<RechargeSimulationResponse> rechargeSimulation( Double lat, Double lng, Long communicationNumber, String plugType, Double kiloWatts) throws IOException;

    Resource<ResponseBody> rechargeValidation(Long contractId, Long chargingId) throws IOException;

    Resource<SupportsAutochargeResponse> supportsAutocharge(SupportsAutochargeRequest requestBody) throws IOException;

    Resource<com.prinevio.azkarga.data.model.recharge.StartRechargeResponse> startRecharge(
            com.prinevio.azkarga.data.model.recharge.StartRechargeRequest request) throws IOException;
}
