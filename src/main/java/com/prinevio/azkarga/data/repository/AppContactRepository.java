package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.IssueDataMapper;
import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AppContactApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.Issue;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

import unnamed.ContactDataSource;
import unnamed.DeviceInfo;

/**
 * A Data store repository which defines the internal logic of the methods related with a contact in
 * the Azkarga application
 * <p>
 * In this repository the contact with the private or public API endpoints related with the contact
 * action is resolved and its response is parsed to a Resource class
 */
public class AppContactRepository extends Repository implements ContactDataSource {

  /**
   * Mapper responsible of get an Issue adapted to the private or public contact APP -> Backend
   */
  private IssueDataMapper issueDataMapper = new IssueDataMapper();

  /**
   * The Retrofit API which retrieves the data related with an Azkarga contact
   */
  private AppContactApi api;

  /**
   * Constructor of the AppContactRepository
   *
   * @param oauthApi   The Retrofit API which retrieves the data related with an Azkarga token
   * @param contactApi The Retrofit API which retrieves the data related with an Azkarga issue
   * @param gson       The Azkarga GSON
   */
  public AppContactRepository(OauthApi oauthApi, AppContactApi contactApi, Gson gson) {
    super(oauthApi, gson);
    this.api = contactApi;
  }

  /**
   * Sends an contribute with a self-user action to the Azkarga backend as authenticated user
   *
   * @param issue The model with all the data related with the contact
   * @return The OkHttp response parsed
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<ResponseBody> sendPrivate(Issue issue) throws IOException {

    // A session exception raised anywhere in this try block ends in redirectToLogin() and no
    // request is sent. An IOException from execute() is not caught and reaches the caller.
    try {
      // Force to check the refresh token validity
      checkSession(true);

      // Retrieve the current user location
      Double latitude = issue.getCurrentUserLocation() != null
              ? issue.getCurrentUserLocation().getLatitude() : null;
      // Latitude and longitude are both null when the issue has no current location, and the
      // mapper receives that null pair unchanged.
      Double longitude = issue.getCurrentUserLocation() != null
              ? issue.getCurrentUserLocation().getLongitude() : null;

      // Build the api request
      ContactPrivateRequest request = issueDataMapper.mapPrivate(
                      issue,
                      latitude,
                      longitude,
                      DeviceInfo.getModel(),
                      DeviceInfo.getAppVersion(),
                      DeviceInfo.getOsVersion()
              );
      // Retrofit's execute() below runs the request synchronously on the calling thread, so this
      // method must not be called on the Android main thread.
      Call<ResponseBody> response = api.contactPrivate(getAccessToken(), request);

      // Perform and parse the request
      return (Resource<ResponseBody>) parseResponse(response.execute());
    }

    // Otherwise, not authorized
    catch (SessionExpiredException | SessionRequiredException ex) {
      return redirectToLogin();
    }
  }

  /**
   * Sends an contribute with a self-user action to the Azkarga backend as an unauthenticated user
   *
   * @param issue The model with all the data related with the contact
   * @return The OkHttp response parsed
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<ResponseBody> sendPublic(Issue issue) throws IOException {

    try {
      // Force to check the refresh token validity
      checkSession(false);

      // Retrieve the current user location
      Double latitude = issue.getCurrentUserLocation() != null
              ? issue.getCurrentUserLocation().getLatitude() : null;
      Double longitude = issue.getCurrentUserLocation() != null
              ? issue.getCurrentUserLocation().getLongitude() : null;

      // Build the api request
      ContactPublicRequest request = issueDataMapper.mapPublic(
                      issue,
                      latitude,
                      longitude,
                      DeviceInfo.getModel(),
                      DeviceInfo.getAppVersion(),
                      DeviceInfo.getOsVersion()
              );
      // The public endpoint receives no access token. Even so, if checkSession throws a session
      // exception, no request is sent and the login redirect is returned.
      Call<ResponseBody> response = api.contactPublic(request);

      // Perform and parse the request
      return (Resource<ResponseBody>) parseResponse(response.execute());
    }

    // Otherwise, not authorized
    catch (SessionExpiredException | SessionRequiredException ex) {
      return redirectToLogin();
    }
  }
}
