/*
 * Wraps order-id responses in OrderNumber objects, optionally together with the amount and payment
 * method of the operation. The mapNewToView variants read an OrderIdResponse and convert its
 * contract code with Long.valueOf. The mapToView variants read an ObtainOrderIdResponse and pass
 * its contract code straight through.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.PaymentMethod;

public class OrderNumberDataMapper {

    /**
     * Public text codes "0" to "3", one for each kind of order named by the constants.
     */
    public static final String GET_ORDER_ID_TOKENIZATION_ID = "0";
    public static final String GET_ORDER_ID_RESERVE_ID = "1";
    public static final String GET_ORDER_ID_RECHARGE_ID = "2";
    public static final String GET_ORDER_ID_PLAN_ID = "3";

    public enum MOVEMENT_TYPE {STORAGE_TOKEN, RESERVE, RECHARGE}

    public OrderNumber mapNewToView(OrderIdResponse entity) {
        return new OrderNumber(entity.getOrderId(), Long.valueOf(entity.getContractCode()));
    }

    public OrderNumber mapToView(ObtainOrderIdResponse entity) {
        return new OrderNumber(entity.getIdPedido(), entity.getCodContrato());
    }

    public OrderNumber mapNewToView(Double amount, PaymentMethod paymentMethod, OrderIdResponse entity) {
        return new OrderNumber(amount, paymentMethod, entity.getOrderId(), Long.valueOf(entity.getContractCode()));
    }

    public OrderNumber mapToView(Double amount, PaymentMethod paymentMethod, ObtainOrderIdResponse entity) {
        return new OrderNumber(amount, paymentMethod, entity.getIdPedido(), entity.getCodContrato());
    }
}
