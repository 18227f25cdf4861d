package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.news.AppNewsRequest;
import com.prinevio.azkarga.data.model.news.AppNewsResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppNewsApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import retrofit2.Call;

import unnamed.NewsDataSource;

/**
 * A Data store repository which defines the internal logic of the methods to retrieve the news from
 * the Azkarga REST API.
 * <p>
 * In this repository the contact with the private or public API endpoints related is resolved and
 * its response is parsed to a Resource class
 */
public class AppNewsRepository extends Repository implements NewsDataSource {

  private AppNewsApi api;

  /**
   * Constructor of the AppNewsRepository
   *
   * @param oauthApi The Retrofit API which retrieves the data related with an Azkarga token
   * @param newsApi  The Retrofit API which retrieves the data related to Azkarga news
   * @param gson     The Azkarga GSON
   */
  public AppNewsRepository(OauthApi oauthApi, AppNewsApi newsApi, Gson gson) {
    super(oauthApi, gson);
    this.api = newsApi;
  }

  /**
   * Retrieves the news data
   *
   * @return A Resource instance which could contain a {@link AppNewsResponse}
   * @throws IOException if any {@link IOException} happens
   */
  @Override
  public Resource<AppNewsResponse> getAppNews() throws IOException {

    // checkSession(false) runs first. A session exception from it, or from getAccessToken(), skips
    // the request and returns the login redirect. IOException from execute() is not caught and
    // reaches the caller.
    try {
      // Force to check the refresh token validity
      checkSession(false);

      AppNewsRequest appNewsRequest = new AppNewsRequest();
      appNewsRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());

      // Build the api request
      Call<AppNewsResponse> requestApi = api
          .getAppNews(getAccessToken());

      // Perform and parse the request
      return (Resource<AppNewsResponse>) parseResponse(requestApi.execute());
    }

    // Otherwise, not authorized
    catch (SessionExpiredException | SessionRequiredException ex) {
      return redirectToLogin();
    }

  }
}
