/*
 * Binds data-source and API interfaces to their implementations. Every method takes the
 * implementation as its parameter and returns that same object typed as the interface, with no
 * wrapping, copying or null check. Consumers can then depend on the interface while the object
 * graph supplies the concrete class. The class holds no state, so its methods may be called in any
 * order and any number of times, and a null argument simply comes back as null.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.AppBasicUserToFullUserRepository;
import com.prinevio.azkarga.data.repository.AppCacheRepository;
import com.prinevio.azkarga.data.repository.AppChargePointRepository;
import com.prinevio.azkarga.data.repository.AppCommentsCpRepository;
import com.prinevio.azkarga.data.repository.AppConnectorRepository;
import com.prinevio.azkarga.data.repository.AppContactRepository;
import com.prinevio.azkarga.data.repository.AppFavoriteChargePointRepository;
import com.prinevio.azkarga.data.repository.AppInspirationalPhraseRepository;
import com.prinevio.azkarga.data.repository.AppNewsRepository;
import com.prinevio.azkarga.data.repository.AppRechargeRepository;
import com.prinevio.azkarga.data.repository.AppRfidCardRepository;
import com.prinevio.azkarga.data.repository.AppUserOperationRepository;
import com.prinevio.azkarga.data.repository.AppUserRegistrationRepository;
import com.prinevio.azkarga.data.repository.AppUserRepository;
import com.prinevio.azkarga.data.repository.ChatbotRepository;
import com.prinevio.azkarga.data.repository.CommunityRepository;
import com.prinevio.azkarga.data.repository.DashboardRepository;
import com.prinevio.azkarga.data.repository.DeltaWebServiceRepository;
import com.prinevio.azkarga.data.repository.ElectricVehicleRepository;
import com.prinevio.azkarga.data.repository.FiltersRepository;
import com.prinevio.azkarga.data.repository.MoreMobilityRepository;
import com.prinevio.azkarga.data.repository.NearbyByPOIsRepository;
import com.prinevio.azkarga.data.repository.NotificationRepository;
import com.prinevio.azkarga.data.repository.OauthRepository;
import com.prinevio.azkarga.data.repository.OcppRepository;
import com.prinevio.azkarga.data.repository.PaymentRepository;
import com.prinevio.azkarga.data.repository.PlansListRepository;
import com.prinevio.azkarga.data.repository.RfidRepository;
import com.prinevio.azkarga.data.repository.RouteDetailFinalRouteRepository;
import com.prinevio.azkarga.data.repository.RoutePlannerRepository;
import com.prinevio.azkarga.data.repository.SessionMonitoringRepository;
import com.prinevio.azkarga.data.repository.SpotDetailRepository;
import com.prinevio.azkarga.data.repository.SuggestionsRepository;
import com.prinevio.azkarga.data.repository.SurveyRepository;
import com.prinevio.azkarga.data.repository.TrackCATSRepository;
import com.prinevio.azkarga.data.repository.UrlsRepository;
import com.prinevio.azkarga.data.repository.UserVehicleRepository;
import com.prinevio.azkarga.data.repository.WeatherRepository;
import com.prinevio.azkarga.data.repository.mock.HelpRepositoryMock;

public class RepositoryModule {

    /**
     * AccountApi resolves to AppUserRepository; to swap the implementation, change only this
     * parameter type.
     */
    public AccountApi provideUserDataSource(AppUserRepository appUserRepository) {
        return appUserRepository;
    }

    /**
     * ConnectionStatusApi, whose two status calls throw IOException, resolves to
     * AppConnectorRepository, although the method name says connector data source.
     */
    public ConnectionStatusApi provideConnectorDataSource(AppConnectorRepository appConnectorRepository) {
        return appConnectorRepository;
    }

    /**
     * The autocomplete source is a same-package provider class, not one of the imported
     * repositories.
     */
    public AutocompleteDataSource provideAutocompleteDataSource(PlacesAutocompleteProvider provider) {
        return provider;
    }

    public UserOperationDataSource provideUserOperationDataSource(AppUserOperationRepository appUserOperationRepository) {
        return appUserOperationRepository;
    }

    public FavoriteChargePointDataSource provideFavoriteChargePointDataSource(AppFavoriteChargePointRepository appFavoriteChargePointRepository) {
        return appFavoriteChargePointRepository;
    }

    public InspirationalPhraseDataSource provideInspirationalPhraseDataSource(AppInspirationalPhraseRepository appInspirationalPhraseRepository) {
        return appInspirationalPhraseRepository;
    }

    public NotificationDataSource provideNotificationDataSource(NotificationRepository notificationRepository) {
        return notificationRepository;
    }

    public RechargeApi provideRechargeDataSource(AppRechargeRepository appRechargeRepository) {
        return appRechargeRepository;
    }

    public UserRegistrationDataSource provideUserRegistrationDataSource(AppUserRegistrationRepository appUserRegistrationRepository) {
        return appUserRegistrationRepository;
    }

    /**
     * CommendsCpInterface is the interface name as declared, while the method and the repository
     * use the Comments spelling.
     */
    public CommendsCpInterface provideCommentsCpDataSource(AppCommentsCpRepository appCommentsCpRepository) {
        return appCommentsCpRepository;
    }

    public ChargePointApi provideChargePointDataSource(AppChargePointRepository appChargePointRepository) {
        return appChargePointRepository;
    }

    public UserVehicleDataSource provideUserVehicleDataSource(UserVehicleRepository userVehicleRepository) {
        return userVehicleRepository;
    }

    /**
     * The parameter is named urlsDataSource, but its type is the concrete UrlsRepository.
     */
    public UrlsApi provideUrlsDataSource(UrlsRepository urlsDataSource) {
        return urlsDataSource;
    }

    public NewsDataSource provideNewsDataSource(AppNewsRepository appNewsRepository) {
        return appNewsRepository;
    }

    public RoutePlannerDataSource provideRoutePlannerDataSource(RoutePlannerRepository routePlannerRepository) {
        return routePlannerRepository;
    }

    /**
     * RouteDetailDataSource resolves to RouteDetailFinalRouteRepository, whose name differs from
     * the interface's.
     */
    public RouteDetailDataSource provideRouteDetailDataSource(RouteDetailFinalRouteRepository routeDetailFinalRouteRepository) {
        return routeDetailFinalRouteRepository;
    }

    /**
     * SuggestionApi resolves to SuggestionsRepository; mind the singular interface name against
     * the plural class name.
     */
    public SuggestionApi provideSuggestionsDataSource(SuggestionsRepository suggestionsRepository) {
        return suggestionsRepository;
    }

    public PlansListDataSource providePlansListDataSource(PlansListRepository plansListRepository) {
        return plansListRepository;
    }

    public SpotDetailDataSource provideSpotDetailDataSource(SpotDetailRepository spotDetailRepository) {
        return spotDetailRepository;
    }

    public FiltersDataSource provideFiltersDataSource(FiltersRepository filtersRepository) {
        return filtersRepository;
    }

    public CommunityDataSource provideCommunityDataSource(CommunityRepository communityRepository) {
        return communityRepository;
    }

    public WeatherDataSource provideWeatherDataSource(WeatherRepository weatherRepository) {
        return weatherRepository;
    }

    /**
     * There are two RFID bindings: RfidCardDataSource here and RfidDataSource further down, each
     * backed by a different repository.
     */
    public RfidCardDataSource provideRfidCardDataSource(AppRfidCardRepository appRfidCardRepository) {
        return appRfidCardRepository;
    }

    /**
     * DashboardDataSource is served by DashboardRepository.
     */
    public DashboardDataSource provideDashboardDataSource(DashboardRepository dashboardRepository) {
        return dashboardRepository;
    }

    /**
     * The method name says data source, but the returned type is SurveyService.
     */
    public SurveyService provideSurveyDataSource(SurveyRepository surveyRepository) {
        return surveyRepository;
    }

    public ContactDataSource provideContactDataSource(AppContactRepository appContactRepository) {
        return appContactRepository;
    }

    /**
     * The returned type is CatsTracker, backed by TrackCATSRepository.
     */
    public CatsTracker provideTrackCatsDataSource(TrackCATSRepository trackCATSRepository) {
        return trackCATSRepository;
    }

    /**
     * Help data is bound to HelpRepositoryMock, the only binding here taken from the mock
     * package.
     */
    public HelpDataSource provideHelpDataSource(HelpRepositoryMock helpRepositoryMock) {
        return helpRepositoryMock;
    }

    public ElectricVehicleDataSource provideElectricVehicleDataSource(ElectricVehicleRepository electricVehicleRepository) {
        return electricVehicleRepository;
    }

    /**
     * Returns SessionMonitoringService despite the data-source method name.
     */
    public SessionMonitoringService provideSessionMonitoringDataSource(SessionMonitoringRepository sessionMonitoringRepository) {
        return sessionMonitoringRepository;
    }

    public PaymentDataSource providePaymentDataSource(PaymentRepository paymentRepository) {
        return paymentRepository;
    }

    public DeltaWebServiceDataSource provideDeltaWebServiceDataSource(DeltaWebServiceRepository deltaWebServiceRepository) {
        return deltaWebServiceRepository;
    }

    public OcppDataSource provideOcppDataSource(OcppRepository ocppRepository) {
        return ocppRepository;
    }

    public OauthDataSource provideOauthDataSource(OauthRepository oauthRepository) {
        return oauthRepository;
    }

    public ChatbotDataSource provideChatbotDataSource(ChatbotRepository chatbotRepository) {
        return chatbotRepository;
    }

    public MoreMobilityDataSource provideMoreMobilityDataSource(MoreMobilityRepository moreMobilityRepository) {
        return moreMobilityRepository;
    }

    /**
     * This is separate from the RfidCardDataSource binding above, and each interface has its own
     * repository.
     */
    public RfidDataSource provideRfidDataSource(RfidRepository rfidRepository) {
        return rfidRepository;
    }

    /**
     * DistanceCalculator is not a data source; it resolves to DefaultDistanceCalculator from this
     * package.
     */
    public DistanceCalculator provideDistanceCalculator(DefaultDistanceCalculator distanceCalculator) {
        return distanceCalculator;
    }

    /**
     * GeoRepository comes from this package, unlike the imported repositories.
     */
    public GeoDataSource provideGeoDataSource(GeoRepository geoRepository) {
        return geoRepository;
    }

    /**
     * The contract name NearbyByPOIsRepositoryContract breaks the DataSource naming used by most
     * bindings here.
     */
    public NearbyByPOIsRepositoryContract provideNearbyByPoisDataSource(NearbyByPOIsRepository nearbyPOIsRepository) {
        return nearbyPOIsRepository;
    }

    /**
     * Since the argument is returned as is, the cache interface and its repository refer to one
     * object.
     */
    public CacheDataSource provideCacheDataSource(AppCacheRepository appCacheRepository) {
        return appCacheRepository;
    }

    /**
     * The basic-to-full user repository is exposed as DeltaUserRegistry, a name unrelated to the
     * method's.
     */
    public DeltaUserRegistry provideBasicUserToFullUserDataSource(AppBasicUserToFullUserRepository appBasicUserToFullUserRepository) {
        return appBasicUserToFullUserRepository;
    }
}
