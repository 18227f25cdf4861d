package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsIbdEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeInProgressDetailEvaRequest;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Movement and recharge detail endpoints. Four methods share one path and differ only in body
 * type, so the server tells them apart by the body's content.
 */
public interface ChargingEvaApi {
    @y63("appuseroperation/getListMovements")
    b53<MovementsListEvaResponse> getListMovements(@s63("Authorization") String token, @k63 MovementsListEvaRequest body);

    @y63("appuseroperation/getRechargeDetail")
    b53<RechargeDetailsEvaResponse> getRechargeResum(@s63("Authorization") String token, @k63 RechargeDetailsEvaRequest body);

    /**
     * Uses the same endpoint as getRechargeDetails but with the in-progress request shape.
     */
    @y63("appuseroperation/getRechargeDetail")
    b53<RechargeDetailsEvaResponse> getRechargeInProgressDetails(@s63("Authorization") String token,
        @k63 RechargeInProgressDetailEvaRequest body);

    @y63("appuseroperation/getRechargeDetail")
    b53<RechargeDetailsEvaResponse> getRechargeDetails(@s63("Authorization") String authToken, @k63 RechargeDetailsEvaRequest body);

    /**
     * Uses the same endpoint again with the Ibd request body. Changing that path's contract
     * affects all four methods.
     */
    @y63("appuseroperation/getRechargeDetail")
    b53<RechargeDetailsEvaResponse> getRechargeIbdDetails(@s63("Authorization") String authToken, @k63 RechargeDetailsIbdEvaRequest body);

}
