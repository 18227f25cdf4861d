/*
 * Copies the minimum and maximum recharge amounts and the selection step from the server response
 * into a ParamsRechargeBalance.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.RechargeParametersResponse;
import com.prinevio.azkarga.domain.model.ParamsRechargeBalance;

public class ParamsRechargeBalanceMapper {

    public ParamsRechargeBalance map(RechargeParametersResponse entity) {
        return new ParamsRechargeBalance(entity.getRecargaSaldoMinima(), entity.getRecargaSaldoMaxima(), entity.getSaltoSeleccion());
    }

}
