package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsRequest;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Recharge lifecycle endpoints for in-progress status, start and finish. Each needs the
 * Authorization token, and the finish call is a separate request from the start call.
 */
public interface ChargingApi {
    /**
     * Polls the current recharge. It is called separately from the start call, so its result may
     * lag behind it.
     */
    @y63("appcontroloperaciones/consultarRecargaEnCurso") b53<ProgressRechargeDetailsResponse> getProgressRechargeDetails(@s63("Authorization") String token, @k63 ProgressRechargeDetailsRequest request);
    @y63("appcontroloperaciones/comenzarRecarga") b53<RechargeStartResponse> startRecharge(@s63("Authorization") String token, @k63 RechargeStartRequest body);
    @y63("appcontroloperaciones/finalizarRecarga") b53<RechargeFinishResponse> finishRecharge(@s63("Authorization") String token, @k63 RechargeFinishRequest body);
}
