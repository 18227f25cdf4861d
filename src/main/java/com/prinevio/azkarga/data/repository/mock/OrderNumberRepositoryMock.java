package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.repository.OrderNumberRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;
import java.util.UUID;

public class OrderNumberRepositoryMock extends Repository implements OrderNumberRepository {
  @Override
  public Result<ObtainOrderIdResponse> generateRealOrderNumber(Double amount, boolean addCreditCard) throws IOException{
    ObtainOrderIdResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerIdPedido"), ObtainOrderIdResponse.class);
    return parseResponse(ResponseUtils.wrap(data));
  }

  @Override
  public Result<OrderIdResponse> generateOrderNumberReserveRecharge(int days, boolean consignment, long accountId, long prId, double amount) throws IOException {
    return null;
  }

  public Result<String> generateOrderNumber() throws IOException {
    // Takes the last 12 hex characters of a random UUID, which is 36 characters long with the
    // final group starting at index 24. Uniqueness comes only from randomness and is not checked.
    String orderNumber = UUID.randomUUID().toString().substring(24);
    return Result.success(orderNumber);
  }

  @Override
  public Result<OrderIdResponse> generateOrderNumberAddCreditCard() throws IOException {
    return null;
  }

}
