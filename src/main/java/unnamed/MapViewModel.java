/*
 * Backs the map screen. Each load method configures a request object with a callback and passes it
 * to router.checkSession, and the matching on...Response callback turns the Resource result into
 * values posted to LiveData fields the screen observes. Every callback first runs the base class's
 * handleResponseCommonWithConfig and then switches on the status; REFRESH_TOKEN_RETRY sends the
 * same request back through checkSession. Beside these flows sit stateless helpers for deep-link
 * URIs, analytics events, notification categories and filter checks. All updates use postValue,
 * which can be called from any thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ralbevio.mobile.push.sdk.plugin.inbox.RichContent;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.totem.ExpandedUrlResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.azkarga.domain.model.NotificationCategoryType;
import com.prinevio.azkarga.domain.model.OperatorLoaderFilter;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;
import com.prinevio.azkarga.domain.model.SocketTypeFilter;
import com.prinevio.azkarga.domain.model.SpeedTypeFilter;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;
import com.prinevio.map.data.model.Geolocation;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MapViewModel extends BaseViewModel {
  /**
   * Outcome of an operation such as switchProfile: true on SUCCESS, false when the API error code
   * is "1404".
   */
  public final MutableLiveData<Boolean> operationSuccessLiveData = new MutableLiveData<>();
  /**
   * Set true when a maintenance code is found; onOperationResponse accepts "1405" and "1005",
   * onLocationResponse only "1405".
   */
  public final MutableLiveData<Boolean> underMaintenanceLiveData = new MutableLiveData<>();
  /**
   * A flag, not a message: set true once an API error has been passed to apiError; getErrorMessage
   * exposes it.
   */
  public final MutableLiveData<Boolean> apiErrorLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> selectedLiveData = new MutableLiveData<>();

  /**
   * Receives the mapped list when corporate profiles load successfully.
   */
  public MutableLiveData<List<CorporateProfilesWrapper>> corporateProfilesLiveData = new MutableLiveData<>();
  public MutableLiveData<ChargingSpot> chargingSpotLiveData = new MutableLiveData<>();

  public MutableLiveData<double[]> coordinatesLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> promotionIdLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> noticeIdLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> noticeNotFoundLiveData = new MutableLiveData<>();

  /**
   * Every request here is started, and retried on REFRESH_TOKEN_RETRY, through this object's
   * checkSession.
   */
  public final CredentialsLoader router;

  public final ChangeUserProfileTask accountRequest;
  public final GeolocationRepository geolocationRequest;
  public final GeolocationByIdRepository geolocationByIdRequest;
  public final ExpandedUrlTask expandedUrlRequest;


  public final AutocompleteUseCase unusedRequest;

  public final UserVehicleMapper navigationDelegate;
  public final UserVehiclesTask planesRequest;

  public final CorporateProfilesRepository corporateProfilesRequest;
  public CorporateProfileMapper corporateProfileMapper;
  public final PlanesRepositoryImpl planesRepository;
  public final MutableLiveData<LatLng> locationLiveData;
  public final MutableLiveData<Cursor> cursorLiveData;
  public final MutableLiveData<List<VehicleWrapper>> vehiclesLiveData;

  public MapViewModel(CredentialsLoader navigator, NewAccountDataMapper accountResponseMapper, ChangeUserProfileTask accountRequest,
                      GeolocationRepository geolocationRequest,
                      GeolocationByIdRepository geolocationByIdRepository,
                      AutocompleteUseCase unusedRequest, UserVehiclesTask planesRequest,
                      UserVehicleMapper navigationDelegate, CorporateProfilesRepository corporateProfilesUseCase,
                      CorporateProfileMapper corporateProfileMapper, PlanesRepositoryImpl planesRepository,
                      ExpandedUrlTask expandedUrlRequest) {
    this.accountRequest = accountRequest;
    this.geolocationRequest = geolocationRequest;
    this.geolocationByIdRequest = geolocationByIdRepository;
    this.unusedRequest = unusedRequest;
    this.planesRequest = planesRequest;
    this.expandedUrlRequest = expandedUrlRequest;
    this.router = navigator;
    this.navigationDelegate = navigationDelegate;
    this.corporateProfilesRequest = corporateProfilesUseCase;
    this.corporateProfileMapper = corporateProfileMapper;
    this.planesRepository = planesRepository;
    this.locationLiveData = new MutableLiveData<>();
    this.cursorLiveData = new MutableLiveData<>();
    this.vehiclesLiveData = new MutableLiveData<>();
  }

  /**
   * Handles switchProfile results. Custom error handling is turned on, so error statuses are
   * resolved here by code. Example: status API_ERROR with code "1005" takes the second branch,
   * posting maintenance true and loading false.
   */
  public void onOperationResponse(Resource<Void> response) {
    RequestConfig requestConfig = new RequestConfigBuilder().forOperation();
    requestConfig.setCustomErrorHandling(true);
    handleResponseCommonWithConfig(response, requestConfig);

    switch (response.status) {
      case API_ERROR:
      case API_MAINTENANCE:
        // Codes are compared as strings; a null apiError or null code matches neither test and
        // ends in the else branch.
        if (response.apiError != null && response.apiError.getCode() != null && response.apiError.getCode().equals("1404")) {
          this.operationSuccessLiveData.postValue(false);
          return;
        } else if (response.apiError != null && response.apiError.getCode() != null && (response.apiError.getCode().equals("1405") || response.apiError.getCode().equals("1005"))) {
          this.underMaintenanceLiveData.postValue(true);
          this.loadingLiveData.postValue(false);
          return;
        } else {
          // The error goes to the base class's apiError before the flag is raised.
          this.apiError(response.apiError);
          this.apiErrorLiveData.postValue(true);
          return;
        }
      case SUCCESS:
        this.operationSuccessLiveData.postValue(true);
        return;
      // Retries by sending accountRequest back through checkSession, then falls into the empty
      // default, so nothing more happens.
      case REFRESH_TOKEN_RETRY:
        if (this.router != null && this.accountRequest != null) {
          this.router.checkSession(this.accountRequest);
        }
      default:
    }
  }

  /**
   * Handles loadCorporateProfiles results. Custom error handling is not enabled here, so error
   * statuses get only the common handling and post nothing of their own.
   */
  public void onCorporateProfilesResponse(Resource<List<UserCorporateProfile>> response) {
    RequestConfig requestConfig = new RequestConfigBuilder().forProfiles();
    this.handleResponseCommonWithConfig(response, requestConfig);
    Resource.Status status = response.status;
    // On retry the same request goes back through checkSession and the method returns before the
    // SUCCESS check.
    if (status == Resource.Status.REFRESH_TOKEN_RETRY && this.router != null && this.corporateProfilesRequest != null) {
      this.router.checkSession(this.corporateProfilesRequest);
      return;
    }

    if (status == Resource.Status.SUCCESS) {
      // response.data is handed to the mapper as is, and the mapped list is posted.
      List<CorporateProfilesWrapper> mappedList = this.corporateProfileMapper.map(response.data);
      this.corporateProfilesLiveData.postValue(mappedList);
    }
  }

  /**
   * Handles loadExpandedUrl results: on success the expanded URL, nested links included, is
   * searched for idNoticia, and the outcome goes to noticeIdLiveData or noticeNotFoundLiveData.
   */
  public void onExpandedUrlResponse(Resource<ExpandedUrlResponse> response) {
    RequestConfig requestConfig = new RequestConfigBuilder().forOperation();
    requestConfig.setCustomErrorHandling(true);
    handleResponseCommonWithConfig(response, requestConfig);

    switch (response.status) {
      case API_ERROR:
      case API_MAINTENANCE:
        // Loading is cleared before the error is reported, which the generic branch of
        // onOperationResponse does not do.
        this.loadingLiveData.postValue(false);
        this.apiError(response.apiError);
        this.apiErrorLiveData.postValue(true);
        return;
      case SUCCESS:
        ExpandedUrlResponse expandedUrlResponse = response.data;
        // A null body and a null URL both end in the general error, with loading cleared.
        if (expandedUrlResponse == null || expandedUrlResponse.getUrlValue() == null) {
          this.loadingLiveData.postValue(false);
          this.showErrorGeneral();
          return;
        }

        String uri = expandedUrlResponse.getUrlValue();
        Uri parsedUri = Uri.parse(uri);
        // Example: an expanded URL whose query holds idNoticia=42 posts "42"; with no such
        // parameter at any level, noticeNotFoundLiveData gets true.
        String noticeId = findQueryParameter(parsedUri, "idNoticia");
        if (noticeId != null) {
          this.noticeIdLiveData.postValue(noticeId);
        } else {
          this.noticeNotFoundLiveData.postValue(true);
        }
        break;
      case REFRESH_TOKEN_RETRY:
        if (this.router != null && this.expandedUrlRequest != null) {
          this.router.checkSession(this.expandedUrlRequest);
        }
      default:
    }
  }

  /**
   * Handles loadLocation results; setShowLoading(false) turns off the loading option for this
   * request's common handling.
   */
  public void onLocationResponse(Resource<Geolocation> response) {
    RequestConfig requestConfig = new RequestConfigBuilder().forLocation();
    requestConfig.setShowLoading(false);
    handleResponseCommonWithConfig(response, requestConfig);

    switch (response.status) {
      // A plain API_ERROR only calls apiError and does not raise apiErrorLiveData.
      case API_ERROR:
        this.apiError(response.apiError);
        return;
      case API_MAINTENANCE:
        // Only "1405" counts as maintenance here. Any other code takes the generic error path, and
        // a null apiError shows the default error string instead.
        if (response.apiError != null) {
          if (response.apiError.getCode() != null && response.apiError.getCode().equals("1405")) {
            this.underMaintenanceLiveData.postValue(true);
            this.loadingLiveData.postValue(false);
            return;
          }

          this.apiError(response.apiError);
          this.apiErrorLiveData.postValue(true);
        } else {
          this.showError(AzkargaApplication.resolveString(R.string.error_default));
        }
        return;
      case SUCCESS:
        if (response.data != null) {
          // The latitude and longitude are copied into a LatLng; a SUCCESS with null data posts
          // nothing.
          LatLng coordinates = new LatLng(response.data.getLatitude(), response.data.getLongitude());
          this.locationLiveData.postValue(coordinates);
        }
        break;
      case REFRESH_TOKEN_RETRY:
        // Retries with geolocationByIdRequest, the request that loadLocation configured.
        if (this.router != null && this.geolocationByIdRequest != null) {
          this.router.checkSession(this.geolocationByIdRequest);
        }
    }

  }

  /**
   * Logs a "menu" analytics event for a footer tap; the bundle differs from trackSideMenuClick
   * only in the tipoMenu value.
   */
  public void trackFooterClick(Context context, String selectedMenu) {
    Bundle bundle = new Bundle();
    bundle.putString("tipoMenu", "footer");
    bundle.putString("tipoInteraccion", "click");
    bundle.putString("seccion", selectedMenu);
    AnalyticsTracker.logEvent(context, "menu", bundle);
  }

  /**
   * Same event as trackFooterClick, with tipoMenu set to "side_menu".
   */
  public void trackSideMenuClick(Context context, String selectedMenu) {
    Bundle bundle = new Bundle();
    bundle.putString("tipoMenu", "side_menu");
    bundle.putString("tipoInteraccion", "click");
    bundle.putString("seccion", selectedMenu);

    AnalyticsTracker.logEvent(context, "menu", bundle);
  }

  /**
   * postValue is asynchronous, so reading the value right after this call may still give the old
   * one.
   */
  public void setSelected(Boolean selected) {
    this.selectedLiveData.postValue(selected);
  }

  /**
   * The request is configured with the query and the onLocationResponse callback before it is
   * handed to checkSession; every load method here keeps this order.
   */
  public void loadLocation(String query) {
    this.geolocationByIdRequest.configure(query, this::onLocationResponse);
    this.router.checkSession(this.geolocationByIdRequest);
  }

  public void onRefreshRequested() {
    this.refreshLiveData.postValue(true);
  }

  /**
   * loadingLiveData is inherited; this only exposes it as read-only LiveData.
   */
  public LiveData<Boolean> getLoadingState() {
    return this.loadingLiveData;
  }

  /**
   * Whether the map is the selected screen; setSelected posts it.
   */
  public LiveData<Boolean> getMapVisibility() {
    return this.selectedLiveData;
  }

  public LiveData<Boolean> getSuccessLiveData() {
    return this.operationSuccessLiveData;
  }

  // Looks the parameter up in the uri itself, then in any nested http(s) uri passed as a query value
  public String findQueryParameter(Uri uri, String parameter) {
    // A direct match wins before any nested URI is searched. Android's Uri throws
    // UnsupportedOperationException from these query methods for an opaque URI such as mailto:x.
    String queryParam = uri.getQueryParameter(parameter);
    if (queryParam != null) {
      return queryParam;
    }

    Set<String> queryParameterNames = uri.getQueryParameterNames();
    for (String name : queryParameterNames) {
      String queryParamValue = uri.getQueryParameter(name);
      if (queryParamValue != null && (queryParamValue.startsWith("http") || queryParamValue.startsWith("https"))) {
        String nestedValue = findQueryParameter(Uri.parse(queryParamValue), parameter);

        if (nestedValue != null) {
          return nestedValue;
        }

      }
    }
    return null;
  }

  /**
   * Maps a category by exact, case-sensitive match, e.g. "recarga" to RECHARGE; any other string
   * gives OTHERS, and a null argument throws NullPointerException at the switch.
   */
  public NotificationCategoryType getNotificationType(String notificationCategory) {
    NotificationCategoryType category;
    switch (notificationCategory) {
      case "novedades":
        category = NotificationCategoryType.NOVEDADES;
        break;
      case "reserve":
        category = NotificationCategoryType.RESERVE;
        break;
      case "recarga":
        category = NotificationCategoryType.RECHARGE;
        break;
      default:
        category = NotificationCategoryType.OTHERS;
    }
    return category;
  }

  /**
   * The result reaches onOperationResponse and from there operationSuccessLiveData.
   */
  public void switchProfile(int id) {
    this.accountRequest.startChangeUserProfile(id, this::onOperationResponse);
    this.router.checkSession(this.accountRequest);
  }

  public MutableLiveData<ChargingSpot> getChargingSpotLiveData() {
    return chargingSpotLiveData;
  }

  /**
   * Results arrive at onCorporateProfilesResponse.
   */
  public void loadCorporateProfiles() {
    this.corporateProfilesRequest.configure(this::onCorporateProfilesResponse);
    this.router.checkSession(this.corporateProfilesRequest);
  }

  public MutableLiveData<List<CorporateProfilesWrapper>> getCorporateProfilesLiveData() {
    return this.corporateProfilesLiveData;
  }

  /**
   * Asks the application's account manager to load its cached data. It returns quietly when the
   * application instance or the manager is null; any exception is printed and swallowed.
   */
  public void getCacheData() {
    try {
      if (AzkargaApplication.getInstance() == null || AzkargaApplication.getInstance().getAccountManager() == null) {
        return;
      }

      AzkargaApplication.getInstance().getAccountManager().getCacheData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Here configure takes the callback before the URL, the reverse of the geolocation request's
   * argument order.
   */
  public void loadExpandedUrl(String url) {
    this.expandedUrlRequest.configure(this::onExpandedUrlResponse, url);
    this.router.checkSession(this.expandedUrlRequest);
  }

  public LiveData<LatLng> getLocationLiveData() {
    return this.locationLiveData;
  }

  /**
   * Looks for idPR, nested URIs included; a missing id shows the general error and posts nothing.
   */
  public void handlePromotionUri(Uri uri) {
    String promotionId = this.findQueryParameter(uri, "idPR");
    if (promotionId == null) {
      this.showErrorGeneral();
    } else {
      this.promotionIdLiveData.postValue(promotionId);
    }
  }

  public LiveData<Boolean> getErrorMessage() {
    return this.apiErrorLiveData;
  }

  public MutableLiveData<String> getPromotionIdLiveData() {
    return this.promotionIdLiveData;
  }

  public MutableLiveData<String> getNoticeIdLiveData() {
    return this.noticeIdLiveData;
  }

  public MutableLiveData<Boolean> getNoticeNotFoundLiveData() {
    return this.noticeNotFoundLiveData;
  }

  /**
   * Returns the repository's LiveData directly, not a field of this view model.
   */
  public LiveData<List<Planes>> getPlanesLiveData() {
    return this.planesRepository.getPlanes();
  }

  /**
   * Reads category_title nested under the same key: for content
   * {"category_title":{"category_title":"X"}} it returns "X". It gives null when the outer value
   * is missing or not a JSONObject, and when the inner key is absent, because get throws
   * JSONException. A non-string inner value is returned through toString.
   */
  public String getMessage(RichContent richContent) {
    JSONObject categoryContent = richContent.getContent().optJSONObject("category_title");
    String category = null;

    try {
      if (categoryContent != null) {
        category = categoryContent.get("category_title").toString();
      }
    } catch (JSONException e) {
      category = null;
    }
    return category;
  }

  public MutableLiveData<Boolean> getRefreshLiveData() {
    return this.refreshLiveData;
  }

  public MutableLiveData<double[]> getCoordinatesLiveData() {
    return this.coordinatesLiveData;
  }

  /**
   * True when the URI's host equals the host of Environments.getTotemUrl() and its path starts
   * with /goto, so /gotoFoo matches as well. A null URI gives false; Objects.equals counts two
   * null hosts as equal.
   */
  public boolean isTotemGotoUri(Uri uri) {
    if (uri == null) {
      return false;
    } else {
      String uriHost = uri.getHost();
      String uriPath = uri.getPath();
      Uri totemUri = Uri.parse(Environments.getTotemUrl());
      String totemUriHost = totemUri.getHost();
      return Objects.equals(totemUriHost, uriHost) && uriPath != null && uriPath.startsWith("/goto");
    }
  }

  /**
   * Returns true at the first selected operator filter and false for an empty list; the three
   * methods below run the same scan over site, speed and socket filters.
   */
  public boolean hasOperatorSelected(FiltersMap filters) {
    for (OperatorLoaderFilter operatorLoaderFilter : filters.getOperatorLoaderTypes()) {
      if (operatorLoaderFilter.isSelected()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasSiteTypeSelected(FiltersMap filters) {
    for (SitesTypeFilter sitesFilter : filters.getSitesTypes()) {
      if (sitesFilter.isSelected()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasSpeedTypeSelected(FiltersMap filters) {
    for (SpeedTypeFilter speedTypeFilter : filters.getSpeedTypes()) {
      if (speedTypeFilter.isSelected()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasSocketTypeSelected(FiltersMap filters) {
    for (SocketTypeFilter socketTypeFilter : filters.getSocketTypes()) {
      if (socketTypeFilter.isSelected()) {
        return true;
      }
    }
    return false;
  }

  public LiveData<Boolean> getUnderMaintenanceLiveData() {
    return underMaintenanceLiveData;
  }


}
