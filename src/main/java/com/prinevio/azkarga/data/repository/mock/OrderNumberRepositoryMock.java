/*
 * Hands out order numbers. generateRealOrderNumber returns a canned ObtainOrderIdResponse parsed
 * from a mock resource and passed through a successful Retrofit response and parseResponse.
 * generateOrderNumber builds one locally from a random UUID.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import unnamed.OrderNumberDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;
import java.util.UUID;

public class OrderNumberRepositoryMock extends Repository implements OrderNumberDataSource {
  @Override
  public Resource<ObtainOrderIdResponse> generateRealOrderNumber(Double amount, boolean addCreditCard) throws IOException{
    // The amount and the credit card flag are ignored.
    ObtainOrderIdResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerIdPedido"), ObtainOrderIdResponse.class);
    return parseResponse(Response.success(data));
  }

  @Override
  public Resource<OrderIdResponse> generateOrderNumberReserveRecharge(int days, boolean consignment, long accountId, long prId, double amount) throws IOException {
    return null;
  }

  public Resource<String> generateOrderNumber() throws IOException {
    // A UUID string has hyphens at indexes 8, 13, 18 and 23, so substring(24) keeps the last
    // twelve hex digits; from 123e4567-e89b-12d3-a456-426614174000 it yields 426614174000.
    String orderNumber = UUID.randomUUID().toString().substring(24);
    return Resource.success(orderNumber);
  }

  @Override
  public Resource<OrderIdResponse> generateOrderNumberAddCreditCard() throws IOException {
    return null;
  }

}
