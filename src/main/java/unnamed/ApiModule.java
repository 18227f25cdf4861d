package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.repository.datasource.api.AddressApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppCacheApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppContactApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppFavoriteChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppInspirationalPhraseApi;
import com.prinevio.azkarga.data.repository.datasource.api.AppNewsApi;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingCurveApi;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointApi;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.ChatbotApi;
import com.prinevio.azkarga.data.repository.datasource.api.CorporateProfilesAPI;
import com.prinevio.azkarga.data.repository.datasource.api.CountryApi;
import com.prinevio.azkarga.data.repository.datasource.api.DMPEventsApi;
import com.prinevio.azkarga.data.repository.datasource.api.DashboardApi;
import com.prinevio.azkarga.data.repository.datasource.api.DmpApi;
import com.prinevio.azkarga.data.repository.datasource.api.ElectricVehicleApi;
import com.prinevio.azkarga.data.repository.datasource.api.FavoriteEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.HistoryApi;
import com.prinevio.azkarga.data.repository.datasource.api.IssueApi;
import com.prinevio.azkarga.data.repository.datasource.api.MoreMobilityApi;
import com.prinevio.azkarga.data.repository.datasource.api.MunicipalityApi;
import com.prinevio.azkarga.data.repository.datasource.api.NearbyByPOIsApi;
import com.prinevio.azkarga.data.repository.datasource.api.NewAccountApi;
import com.prinevio.azkarga.data.repository.datasource.api.NotificationApi;
import com.prinevio.azkarga.data.repository.datasource.api.NotificationsApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.OcppApi;
import com.prinevio.azkarga.data.repository.datasource.api.OrderNumberApi;
import com.prinevio.azkarga.data.repository.datasource.api.ParamsApi;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentApi;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentMethodApi;
import com.prinevio.azkarga.data.repository.datasource.api.PlanesApi;
import com.prinevio.azkarga.data.repository.datasource.api.PlansListApi;
import com.prinevio.azkarga.data.repository.datasource.api.PopulationApi;
import com.prinevio.azkarga.data.repository.datasource.api.PropertyApi;
import com.prinevio.azkarga.data.repository.datasource.api.ProvinceApi;
import com.prinevio.azkarga.data.repository.datasource.api.RateApi;
import com.prinevio.azkarga.data.repository.datasource.api.RecaptchaApi;
import com.prinevio.azkarga.data.repository.datasource.api.SessionMonitoringApi;
import com.prinevio.azkarga.data.repository.datasource.api.StreetApi;
import com.prinevio.azkarga.data.repository.datasource.api.SuggestionsApi;
import com.prinevio.azkarga.data.repository.datasource.api.SurveyApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.TopUpBalanceApi;
import com.prinevio.azkarga.data.repository.datasource.api.TrackCATSApi;
import com.prinevio.azkarga.data.repository.datasource.api.UserVehicleApi;
import com.prinevio.azkarga.data.repository.datasource.api.VehiclesApi;
import com.prinevio.azkarga.data.repository.datasource.api.WeatherApi;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit APIs, each on the base URL that Environments gives for its host. The one
 * setting BACKEND_URL_PROPERTY (a system property, e.g. http://127.0.0.1:8089) sends every base URL,
 * path kept, to that server instead; nothing else reads it.
 */
public class ApiModule {

    public static final String BACKEND_URL_PROPERTY = "azkarga.backend.url";

    public Gson provideGson() {
        return new GsonBuilder().setLenient().create();
    }

    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    /** The base URL as Environments gives it, or on the backend that BACKEND_URL_PROPERTY names. */
    public static String baseUrl(String environmentUrl) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return environmentUrl;
        }
        HttpUrl target = HttpUrl.get(backend);
        return HttpUrl.get(environmentUrl).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    public <T> T create(Retrofit.Builder builder, String environmentUrl, Class<T> api) {
        return builder.baseUrl(baseUrl(environmentUrl)).build().create(api);
    }

    public AddressApi provideAddressApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), AddressApi.class);
    }

    public AppCacheApi provideAppCacheApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppCacheApi.class);
    }

    public AppCommentsCpApi createAppCommentsCpApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppCommentsCpApi.class);
    }

    public AppContactApi provideAppContactApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppContactApi.class);
    }

    public AppInspirationalPhraseApi provideAppInspirationalPhraseApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppInspirationalPhraseApi.class);
    }

    public ChargingCurveApi provideChargingCurveApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), ChargingCurveApi.class);
    }

    public ChatbotApi provideChatbotApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), ChatbotApi.class);
    }

    public CorporateProfilesAPI provideCorporateProfilesAPI(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), CorporateProfilesAPI.class);
    }

    public CountryApi provideCountryApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), CountryApi.class);
    }

    public DMPEventsApi provideDMPEventsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURLDMPEvents(), DMPEventsApi.class);
    }

    public DashboardApi provideDashboardApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), DashboardApi.class);
    }

    public DmpApi provideDmpApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURLDMP(), DmpApi.class);
    }

    public HistoryApi provideHistoryApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), HistoryApi.class);
    }

    public IssueApi provideIssueApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), IssueApi.class);
    }

    public MoreMobilityApi provideMoreMobilityApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), MoreMobilityApi.class);
    }

    public MunicipalityApi provideMunicipalityApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), MunicipalityApi.class);
    }

    public NearbyByPOIsApi provideNearbyByPOIsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), NearbyByPOIsApi.class);
    }

    public NotificationApi provideNotificationApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), NotificationApi.class);
    }

    public NotificationsApi provideNotificationsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURLNotis(), NotificationsApi.class);
    }

    public OauthApi provideOauthApi(Retrofit.Builder builder) {
        return create(builder, Environments.getOauthURL(), OauthApi.class);
    }

    public OrderNumberApi provideOrderNumberApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), OrderNumberApi.class);
    }

    public ParamsApi provideParamsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), ParamsApi.class);
    }

    public PaymentApi providePaymentApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), PaymentApi.class);
    }

    public PaymentMethodApi providePaymentMethodApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), PaymentMethodApi.class);
    }

    public PlanesApi providePlanesApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), PlanesApi.class);
    }

    public PlansListApi providePlansListApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), PlansListApi.class);
    }

    public PopulationApi providePopulationApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), PopulationApi.class);
    }

    public PropertyApi providePropertyApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), PropertyApi.class);
    }

    public ProvinceApi provideProvinceApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), ProvinceApi.class);
    }

    public RateApi provideRateApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), RateApi.class);
    }

    public RecaptchaApi provideRecaptchaApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), RecaptchaApi.class);
    }

    public SessionMonitoringApi provideSessionMonitoringApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), SessionMonitoringApi.class);
    }

    public StreetApi provideStreetApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), StreetApi.class);
    }

    public SuggestionsApi provideSuggestionsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), SuggestionsApi.class);
    }

    public SurveyApi provideSurveyApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), SurveyApi.class);
    }

    public TokenApi provideTokenApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), TokenApi.class);
    }

    public TopUpBalanceApi provideTopUpBalanceApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), TopUpBalanceApi.class);
    }

    public TrackCATSApi provideTrackCATSApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURLTrackCats(), TrackCATSApi.class);
    }

    public AppChargePointApi provideAppChargePointApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppChargePointApi.class);
    }

    public AppFavoriteChargePointApi provideAppFavoriteChargePointApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppFavoriteChargePointApi.class);
    }

    public AppNewsApi provideAppNewsApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), AppNewsApi.class);
    }

    public ChargingPointApi provideChargingPointApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), ChargingPointApi.class);
    }

    public ChargingPointEvaApi provideChargingPointEvaApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), ChargingPointEvaApi.class);
    }

    public ElectricVehicleApi provideElectricVehicleApi(Retrofit.Builder builder) {
        return create(builder, Environments.getVEAPPAPIURL(), ElectricVehicleApi.class);
    }

    public FavoriteEvaApi provideFavoriteEvaApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), FavoriteEvaApi.class);
    }

    public NewAccountApi provideNewAccountApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), NewAccountApi.class);
    }

    public OcppApi provideOcppApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), OcppApi.class);
    }

    public UserVehicleApi provideUserVehicleApi(Retrofit.Builder builder) {
        return create(builder, Environments.getVEAPPAPIURL(), UserVehicleApi.class);
    }

    public VehiclesApi provideVehiclesApi(Retrofit.Builder builder) {
        return create(builder, Environments.getVEAPPAPIURL(), VehiclesApi.class);
    }

    public WeatherApi provideWeatherApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), WeatherApi.class);
    }

    // The APIs of the app's core, which main builds without.
    public com.prinevio.azkarga.data.repository.datasource.api.AppUserApi provideAppUserApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), com.prinevio.azkarga.data.repository.datasource.api.AppUserApi.class);
    }

    public com.prinevio.azkarga.data.repository.datasource.api.AppUserOperationApi createAppUserOperationApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), com.prinevio.azkarga.data.repository.datasource.api.AppUserOperationApi.class);
    }

    public com.prinevio.azkarga.data.repository.datasource.api.CommunityApi provideCommunityApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), com.prinevio.azkarga.data.repository.datasource.api.CommunityApi.class);
    }

    public com.prinevio.azkarga.data.repository.datasource.api.DeltaWebServiceApi buildApi(Retrofit.Builder builder) {
        return create(builder, Environments.getEVAURL(), com.prinevio.azkarga.data.repository.datasource.api.DeltaWebServiceApi.class);
    }

    public com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi createRfidSolicitudeApi(Retrofit.Builder builder) {
        return create(builder, Environments.getURL(), com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi.class);
    }

    public com.prinevio.azkarga.data.repository.datasource.api.TotemApi provideTotemApi(Retrofit.Builder builder) {
        return create(builder, Environments.getTotemUrl(), com.prinevio.azkarga.data.repository.datasource.api.TotemApi.class);
    }
}
