package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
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
import com.prinevio.azkarga.data.repository.datasource.api.AppRechargeApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import unnamed.RechargeApi;

/**
 * The Data store repository App implementation using the Retrofit-based API methods provided by
 * API interface and the existing repository methods to get the access token and check the session.
 *
 * <p>In this repository the contact with the private API endpoints related is resolved and its
 * response is parsed to a Resource class
 *
 * <p>In case that the session is expired or required, the application will be redirected to login
 * flow.
 */
public class AppRechargeRepository extends Repository implements RechargeApi {

  /** The app retrofit api: defines the different web services for the app API */
  private AppRechargeApi api;

  /**
   * Constructor of the AppRechargeRepository
   *
   * @param oauthApi The Retrofit API which retrieves the data related with an oauth token
   * @param rechargeApi The Retrofit API which retrieves the data related with an App Recharge
   * @param gson The Azkarga GSON
   */
  public AppRechargeRepository(OauthApi oauthApi, AppRechargeApi rechargeApi, Gson gson) {
    super(oauthApi, gson);
    this.api = rechargeApi;
  }

  /**
   * Retrieves the Recharge Curve of an open Charging Sessions in response to an api call
   *
   * @param sessionId The Charging Session id
   * @return A Resource instance which could contain a {@link RechargeCurveResponse}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<RechargeCurveResponse> getChargingCurve(Long sessionId) throws IOException {
    // Every method here checks the session, sends the request with the access token and parses the
    // reply. A session exception becomes the login redirect, and IOException reaches the caller.
    // Retrofit's execute() blocks the calling thread until the reply arrives.
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Build request
      RechargeCurveRequest rechargeCurveRequest = new RechargeCurveRequest(sessionId);

      // Perform and parse the request
      return parseResponse(
          api.getRechargeCurve(getAccessToken(), rechargeCurveRequest).execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  @Override
  public Resource<StartStatusMasterResponse> getStartStatusMasterRecharge(boolean masterExists)
      throws IOException {
    // This is the only method in the class that passes false to checkSession. The request is built
    // inline from the masterExists flag.
    try {
      // Force to check the refresh token validity
      checkSession(false);

      // Build the api request
      Call<List<StartStatusMasterResponse>> requestApi =
          this.api.getStartStatusMasterRecharge(getAccessToken(),
              new StartStatusMasterRequest(masterExists));

      // Perform and parse the request
      return parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  @Override
  public Resource<StartStatusRechargeResponse> getStartStatusRecharge(
      StartStatusRechargeRequest startStatusRechargeRequest) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Build the api request
      Call<StartStatusRechargeResponse> requestApi =
          this.api.getStartStatusRecharge(getAccessToken(), startStatusRechargeRequest);

      // Perform and parse the request
      return parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Retrieves terms and types of recharge
   *
   * @param rechargeConditionRequest The request containing the information related with the recharge condition
   * @return A Resource instance which could contain a {@link RechargeConditionResponse}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<RechargeConditionResponse> rechargeCondition(
      RechargeConditionRequest rechargeConditionRequest) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Build the api request
      Call<RechargeConditionResponse> requestApi =
          this.api.rechargeCondition(getAccessToken(), rechargeConditionRequest);

      // Perform and parse the request
      return parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Retrieves the configuration of an open Charging Sessions in response to an api call
   *
   * @param contractId  Id of the contract if it's attached
   * @param chargingId  Id of the device
   * @param isAutocharge Flag representing if it is an recharge via autocharge tech
   * @return A Resource instance which could contain a {@link RechargeConfigurationResponse}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<RechargeConfigurationResponse> rechargeConfiguration(Long contractId,
      Long chargingId, Boolean isAutocharge) throws IOException {
    // contractId and chargingId are both Long, so swapping them still compiles; keep the
    // constructor order contractId, chargingId, isAutocharge. Null wrappers are passed through
    // unchanged. The generic cast below is unchecked, so a mismatched Resource type fails only
    // where its data is read.
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Build request
      RechargeConfigurationRequest rechargeConfiguration =
          new RechargeConfigurationRequest(contractId, chargingId, isAutocharge);

      // Perform and parse the request
      return (Resource<RechargeConfigurationResponse>)
          parseResponse(
              api.rechargeConfiguration(getAccessToken(), rechargeConfiguration).execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Calculates the approximation of the price public recharge
   *
   * @param kiloWatts Number of kiloWatts to recharge
   * @return A Resource instance which could contain a {@link RechargeSimulationResponse}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<RechargeSimulationResponse> rechargeSimulation(
      Double lat, Double lng, Long communicationNumber, String plugType, Double kiloWatts)
      throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // The constructor takes lat, lng, communicationNumber, plugType, kiloWatts in that order.
      // lat, lng and kiloWatts are all Double, so a misordered argument compiles and sends the
      // wrong values.
      RechargeSimulationRequest rechargeSimulationRequest =
          new RechargeSimulationRequest(lat, lng, communicationNumber, plugType, kiloWatts);

      // Build the api request
      Call<RechargeSimulationResponse> requestApi =
          this.api.rechargeSimulation(getAccessToken(), rechargeSimulationRequest);

      // Perform and parse the request
      return (Resource<RechargeSimulationResponse>) parseResponse(requestApi.execute());

    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Attempts to check if the credentials checked are valids(contractId and ChargingId)
   *
   * @param contractId The contract id
   * @param chargingId The charging id
   * @return A Resource instance which could contain a {@link ResponseBody}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<ResponseBody> rechargeValidation(Long contractId, Long chargingId)
      throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Same order rule as rechargeConfiguration: contractId comes before chargingId, and both are
      // Long.
      RechargeValidationRequest request = new RechargeValidationRequest(contractId, chargingId);

      // Build the api request
      Call<ResponseBody> requestApi = api.rechargeValidation(getAccessToken(), request);

      // Perform and parse the request
      return (Resource<ResponseBody>) parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Attempts to start a recharge
   *
   * @param request the request containing the information related with the start recharge
   * @return A Resource instance which could contain a {@link StartRechargeResponse}
   * @throws IOException if any {@link IOException} happens
   */
  public Resource<StartRechargeResponse> startRecharge(StartRechargeRequest request) throws IOException {
    // The request is sent exactly as the caller built it; nothing here checks its fields before
    // the call.
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Build the api request
      Call<StartRechargeResponse> requestApi = api.startRecharge(getAccessToken(), request);

      // Perform and parse the request
      return (Resource<StartRechargeResponse>) parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }

  @Override
  public Resource<SupportsAutochargeResponse> supportsAutocharge(SupportsAutochargeRequest requestBody) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      return parseResponse(api.supportsAutocharge(getAccessToken(), requestBody).execute());
    }
    // Otherwise, not authorized
    catch (SessionRequiredException | SessionExpiredException ex) {
      return redirectToLogin();
    }
  }
}
