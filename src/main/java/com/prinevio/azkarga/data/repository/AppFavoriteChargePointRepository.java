/*
 * Exposes the favourite charge point endpoints of AppFavoriteChargePointApi through
 * FavoriteChargePointDataSource, with every method running the same steps: call the inherited
 * checkSession, attach the token from getAccessToken, execute the Retrofit call synchronously on
 * the calling thread and convert the response with parseResponse. A SessionRequiredException or
 * SessionExpiredException raised inside the try becomes the Resource returned by redirectToLogin.
 * An IOException from the network call is not caught and reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppFavoriteChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import unnamed.FavoriteChargePointDataSource;

public class AppFavoriteChargePointRepository extends Repository implements
    FavoriteChargePointDataSource {

  private static final List<ChargingSocketType> ALL_CHARGING_SOCKET_TYPES = Arrays
      .asList(ChargingSocketType.values());

  private final AppFavoriteChargePointApi api;

  private final ChargingSocketTypeDataMapper mapper;

  public AppFavoriteChargePointRepository(OauthApi tokenApi, Gson gson,
      AppFavoriteChargePointApi api, ChargingSocketTypeDataMapper mapper) {
    super(tokenApi, gson);
    this.api = api;
    this.mapper = mapper;
  }

  /**
   * Passes true to checkSession, as modify does, whereas findAllByAccountId and save pass false;
   * what the flag changes is decided inside the inherited checkSession.
   */
  @Override
  public Resource<Void> delete(RemoveFavoriteRequest request) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // The result of parseResponse is cast unchecked to Resource<Void>, so the compiler does not
      // match the body type against the call's declared type.
      return (Resource<Void>) parseResponse(
          api.removeFavorite(getAccessToken(), request).execute());

    } catch (SessionRequiredException | SessionExpiredException ex) {
      // Otherwise, not authorized
      return redirectToLogin();
    }
  }

  @Override
  public Resource<List<ChargePointResponse>> findAllByAccountId() throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(false);

      // No account id is sent; the call carries only the access token and returns the favourites
      // as a list of ChargePointResponse.
      return (Resource<List<ChargePointResponse>>) parseResponse(
          api.getFavoritesList(getAccessToken()).execute());

    } catch (SessionRequiredException | SessionExpiredException ex) {
      // Otherwise, not authorized
      return redirectToLogin();
    }
  }

  @Override
  public Resource<Void> modify(AddFavoriteRequest addFavoriteRequest) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Sends the same AddFavoriteRequest type that save uses, but to the modify endpoint, and
      // yields no body.
      return (Resource<Void>) parseResponse(
          api.modify(getAccessToken(), addFavoriteRequest).execute());

    } catch (SessionRequiredException | SessionExpiredException ex) {
      // Otherwise, not authorized
      return redirectToLogin();
    }
  }

  @Override
  public Resource<FavoriteResponse> save(AddFavoriteRequest request) throws IOException {
    try {
      // Force to check the refresh token validity
      checkSession(false);

      // Unlike modify, which takes the same request type, this returns a FavoriteResponse body
      // when the call succeeds.
      return (Resource<FavoriteResponse>) parseResponse(
          api.addFavorite(getAccessToken(), request).execute());

    } catch (SessionRequiredException | SessionExpiredException ex) {
      // Otherwise, not authorized
      return redirectToLogin();
    }
  }
}
