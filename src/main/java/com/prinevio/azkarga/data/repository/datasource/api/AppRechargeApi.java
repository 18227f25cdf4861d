/*
 * Declares the authorized POST calls behind a charging session: load curve, autocharge support,
 * configuration, start status lookups, simulation, the start itself, charging conditions and
 * validation. Each method takes the caller's token as the Authorization header and a typed request
 * body, and returns a Call that does nothing until it is executed or enqueued. The interface keeps
 * no state and enforces no call order, so any sequence between these steps is decided by the code
 * that calls them. Replies are mapped to typed models, except validation, which returns the raw
 * body. The curve models come from the map package, while all others come from the recharge
 * package.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.RechargeCurveRequest;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeConditionRequest;
import com.prinevio.azkarga.data.model.recharge.RechargeConditionResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationRequest;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeSimulationRequest;
import com.prinevio.azkarga.data.model.recharge.RechargeSimulationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeValidationRequest;
import com.prinevio.azkarga.data.model.recharge.StartRechargeRequest;
import com.prinevio.azkarga.data.model.recharge.StartRechargeResponse;
import com.prinevio.azkarga.data.model.recharge.StartStatusMasterRequest;
import com.prinevio.azkarga.data.model.recharge.StartStatusMasterResponse;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeRequest;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeRequest;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppRechargeApi {

    @POST("apprecharge/get-load-curve")
    Call<RechargeCurveResponse> getRechargeCurve(@Header("Authorization") String token,
                                                 @Body RechargeCurveRequest request
    );

    @POST("apprecharge/supportsAutocharge")
    Call<SupportsAutochargeResponse> supportsAutocharge(@Header("Authorization") String token,
                                                        @Body SupportsAutochargeRequest request
    );

    @POST("apprecharge/rechargeConfiguration")
    Call<RechargeConfigurationResponse> rechargeConfiguration(@Header("Authorization") String token,
                                                              @Body RechargeConfigurationRequest request
    );

    /**
     * Returns a list of StartStatusMasterResponse, unlike getStartStatusRecharge below, which
     * returns a single status object. Callers must therefore handle several entries, or none.
     */
    @POST("apprecharge/getStartStatusMaster")
    Call<List<StartStatusMasterResponse>> getStartStatusMasterRecharge(@Header("Authorization") String token,
                                                                       @Body StartStatusMasterRequest request
    );

    @POST("apprecharge/get-start-status")
    Call<StartStatusRechargeResponse> getStartStatusRecharge(@Header("Authorization") String token,
                                                             @Body StartStatusRechargeRequest request
    );

    @POST("apprecharge/recharge-simulation")
    Call<RechargeSimulationResponse> rechargeSimulation(@Header("Authorization") String token,
                                                        @Body RechargeSimulationRequest request
    );

    /**
     * Only the Call is built here, and the charge is requested when the caller executes or
     * enqueues it. A Retrofit Call can run only once, so a retry needs clone() or a fresh call to
     * this method.
     */
    @POST("apprecharge/startRecharge")
    Call<StartRechargeResponse> startRecharge(@Header("Authorization") String token,
                                              @Body StartRechargeRequest request
    );

    @POST("apprecharge/rechargeCondition")
    Call<RechargeConditionResponse> rechargeCondition(@Header("Authorization") String token,
                                                      @Body RechargeConditionRequest request
    );

    /**
     * The reply is a raw ResponseBody instead of a model, so the caller reads it and must close
     * it. For a non-2xx reply, body() on the Response is null and the content arrives through
     * errorBody() instead.
     */
    @POST("apprecharge/recharge-validation")
    Call<ResponseBody> rechargeValidation(@Header("Authorization") String token,
                                          @Body RechargeValidationRequest request
    );
}
