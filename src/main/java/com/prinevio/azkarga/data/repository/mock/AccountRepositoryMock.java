/*
 * Supplies account operations from canned JSON in place of remote calls. Each method that has a
 * payload fetches a named mock response from AzkargaApplication with the application context. It
 * converts the response with JsonHelper into the response class the data source declares. It then
 * wraps that object in a successful Retrofit response and passes it to the parseResponse inherited
 * from Repository, so callers get the same Resource type a live repository gives. No fields are
 * kept, so calls need no particular order and one call never changes what a later one returns. No
 * method here reads its arguments.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.login.LoginResponse;
import com.prinevio.azkarga.data.model.movements.BalanceRR;
import com.prinevio.azkarga.data.model.movements.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.CheckPromotionsResponse;
import com.prinevio.azkarga.data.model.user.CheckRefundCompletedResponse;
import com.prinevio.azkarga.data.model.user.CheckUserDataResponse;
import com.prinevio.azkarga.data.model.user.SearchByDocumentRR;
import unnamed.AccountDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;

import java.io.IOException;
import java.util.List;

public class AccountRepositoryMock extends Repository implements AccountDataSource {
  @Override
  public Resource<CheckRefundCompletedResponse> checkRefundCompleted() throws IOException {
    // The key passed to getMockResponse picks the canned payload, and each method in this class
    // uses its own key, so editing the resource under that key changes only this method's result.
    CheckRefundCompletedResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "devolucionSaldoMonedero"), CheckRefundCompletedResponse.class);
    // Response.success marks the response as successful with the parsed object as its body, so
    // parseResponse receives what a successful live call would have produced.
    return parseResponse(Response.success(data));
  }

  public Resource<CheckUserDataResponse> getUserData() throws IOException {
    CheckUserDataResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "consultarDatosUsuario"), CheckUserDataResponse.class);
    return parseResponse(Response.success(data));
  }

  @Override
  public Resource<CheckNewUserDataResponse> getUserTaxDirection() throws IOException {
    CheckNewUserDataResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "consultarDirFiscalCliente"), CheckNewUserDataResponse.class);
    return parseResponse(Response.success(data));
  }

  @Override
  public Resource<Boolean> updateUserData(Long id, String firstName, String lastName, byte[] photo) throws IOException {
    return null;
  }

  public Resource<BalanceRR> increaseBalance(NewAccount newAccount, float amount) throws IOException {
    return null;
  }

  @Override
  public Resource<AddUserRR> registerNewUser(AccountRegister accountRegister) throws IOException {
    return null;
  }

  @Override
  public Resource<SearchByDocumentRR> isDeltaClient(String documentNumber) throws IOException {
    return null;
  }

  @Override
  public Resource<LoginResponse> login(String email, String password, String notificationToken, boolean isActivation) throws IOException {
    // Email, password, notification token and activation flag are all ignored, so any credentials
    // produce the same canned login.
    LoginResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "login"), LoginResponse.class);
    return parseResponse(Response.success(data));
  }

  @Override
  public Resource<Void> logout() throws IOException {
    // Logout has no payload, so a success response with a null body is built directly and no mock
    // resource is read.
    return parseResponse(Response.success(null));
  }

  @Override
  public Resource<Void> recoveryPassword(String email) throws IOException {
    return null;
  }

  @Override
  public Resource<AddUserRR> registerDeltaUser(AccountRegister account) throws IOException {
    return null;
  }
  @Override
  public Resource<AddUserRR> registerNewDeltaUser(UserDeltaRegisterData account) throws IOException {
    return null;
  }

  @Override
  public Resource<List<CheckPromotionsResponse>> getPromotions() throws IOException {
    return null;
  }

  @Override
  public Resource<RechargeParametersResponse> getParamsRechargeBalance() throws IOException {
    return null;
  }
}
