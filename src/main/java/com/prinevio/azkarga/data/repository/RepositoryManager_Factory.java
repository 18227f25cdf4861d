/*
 * Builds RepositoryManager objects for the Dagger graph from 38 injected providers, one for each
 * data source, API or service that the manager's constructor takes. The constructor and create()
 * only store the providers. get() asks every provider for its value and hands the results to
 * newInstance(), which calls the RepositoryManager constructor. Arguments are matched by position,
 * not by name. Each dependency must therefore sit at the same index in the fields, the
 * constructor, create(), get() and newInstance().
 */
package com.prinevio.azkarga.data.repository;

import unnamed.AccountApi;
import unnamed.AppUserOperationInterface;
import unnamed.CacheDataSource;
import unnamed.ChargePointApi;
import unnamed.ChatbotDataSource;
import unnamed.CommendsCpInterface;
import unnamed.CommunityDataSource;
import unnamed.ConnectionStatusApi;
import unnamed.ContactDataSource;
import unnamed.DashboardDataSource;
import unnamed.DeltaUserRegistry;
import unnamed.DeltaWebServiceDataSource;
import unnamed.ElectricVehicleDataSource;
import unnamed.FavoriteChargePointDataSource;
import dagger.internal.Factory;
import unnamed.FiltersDataSource;
import unnamed.HelpDataSource;
import unnamed.InspirationalPhraseDataSource;
import unnamed.MoreMobilityDataSource;
import unnamed.NearbyByPOIsRepositoryContract;
import unnamed.NewsDataSource;
import unnamed.NotificationDataSource;
import unnamed.OauthDataSource;
import unnamed.OcppDataSource;
import unnamed.OrderNumberService;
import unnamed.PlansListDataSource;
import javax.inject.Provider;
import unnamed.RechargeApi;
import unnamed.RfidCardDataSource;
import unnamed.RfidDataSource;
import unnamed.RouteDetailDataSource;
import unnamed.RoutePlannerDataSource;
import unnamed.SessionMonitoringService;
import unnamed.SpotDetailDataSource;
import unnamed.SuggestionApi;
import unnamed.SurveyService;
import unnamed.UrlsApi;
import unnamed.UserRegistrationDataSource;
import unnamed.UserVehicleDataSource;
import unnamed.WeatherDataSource;

public final class RepositoryManager_Factory implements Factory {
  /**
   * Field names do not always follow their types. This one supplies a DeltaUserRegistry, not a
   * user object of any kind. Others below, such as paymentInterfaceProvider and
   * appUserInterfaceProvider, also hold types their names do not suggest. When tracing a
   * dependency, go by the declared type inside Provider<...>.
   */
  private final Provider<DeltaUserRegistry>  appBasicUserToFullUserInterfaceProvider;
  private final Provider<CacheDataSource> appCacheInterfaceProvider;
  private final Provider<ChargePointApi>  appChargePointInterfaceProvider;
  /**
   * Despite the connector wording in its name, this supplies a ConnectionStatusApi.
   */
  private final Provider<ConnectionStatusApi> appConnectorInterfaceProvider;
  private final Provider<ContactDataSource> appContactInterfaceProvider;
  /**
   * The field name is spelled appInspirationapPhraseInterfaceProvider and must be spelled the same
   * way in every member below. The type it supplies is InspirationalPhraseDataSource.
   */
  private final Provider<InspirationalPhraseDataSource> appInspirationapPhraseInterfaceProvider;
  private final Provider<RechargeApi> appRechargeInterfaceProvider;
  /**
   * Supplies an AccountApi. The name says user, not account.
   */
  private final Provider<AccountApi> appUserInterfaceProvider;
  private final Provider<AppUserOperationInterface> appUserOperationInterfaceProvider;
  private final Provider<UserRegistrationDataSource> appUserRegistrationInterfaceProvider;
  private final Provider<FavoriteChargePointDataSource> appFavoriteChargePointInterfaceProvider;
  /**
   * Supplies the DeltaWebServiceDataSource, which is separate from the DeltaUserRegistry held by
   * the first field.
   */
  private final Provider<DeltaWebServiceDataSource>  deltaWebServiceInterfaceProvider;
  private final Provider<ElectricVehicleDataSource> electricVehicleInterfaceProvider;
  private final Provider<OcppDataSource> ocppInterfaceProvider;
  /**
   * Supplies an OrderNumberService even though the field is named for payment.
   */
  private final Provider<OrderNumberService> paymentInterfaceProvider;
  private final Provider<UserVehicleDataSource> userVehicleInterfaceProvider;
  private final Provider<NotificationDataSource> notificationInterfaceProvider;
  private final Provider<FiltersDataSource> filtersInterfaceProvider;

  private final Provider<SpotDetailDataSource>  spotDetailInterfaceProvider;
  private final Provider<RfidDataSource> rfidInterfaceProvider;
  private final Provider<OauthDataSource> oauthInterfaceProvider;
  /**
   * Supplies a SuggestionApi. The field name uses the plural suggestions, and the matching
   * parameter names in create() and newInstance() keep that plural.
   */
  private final Provider<SuggestionApi> suggestionsInterfaceProvider;
  private final Provider<NewsDataSource> appNewsInterfaceProvider;
  private final Provider<RfidCardDataSource> appRfidCardInterfaceProvider;
  private final Provider<SurveyService> surveyInterfaceProvider;
  private final Provider<CommendsCpInterface>  appCommendsCpInterfaceProvider;

  private final Provider<DashboardDataSource> dashboardInterfaceProvider;
  private final Provider<UrlsApi> urlsInterfaceProvider;
  /**
   * Supplies a HelpDataSource. The helpRebr prefix is part of the name and appears in every
   * parameter list below.
   */
  private final Provider<HelpDataSource> helpRebrInterfaceProvider;

  private final Provider<CommunityDataSource>  communityInterfaceProvider;
  private final Provider<PlansListDataSource>  plansListInterfaceProvider;
  /**
   * Supplies a RouteDetailDataSource. The Final in the name does not appear in the type.
   */
  private final Provider<RouteDetailDataSource>  routeDetailFinalInterfaceProvider;
  private final Provider<RoutePlannerDataSource>  routePlannerInterfaceProvider;
  private final Provider<WeatherDataSource>  weatherInterfaceProvider;
  private final Provider<ChatbotDataSource> chatbotInterfaceProvider;
  /**
   * Typed by NearbyByPOIsRepositoryContract rather than a DataSource interface, but it is stored
   * and resolved like every other provider.
   */
  private final Provider<NearbyByPOIsRepositoryContract> nearbyByPOIsInterfaceProvider;
  private final Provider<MoreMobilityDataSource>  moreMobilityInterfaceProvider;
  /**
   * Last of the 38 providers. It must stay last in every parameter and argument list below, or
   * get() and newInstance() stop lining up with the RepositoryManager constructor.
   */
  private final Provider<SessionMonitoringService>  sessionMonitoringInterfaceProvider;

  /**
   * Stores each provider without calling it, so building the factory never creates any dependency.
   * There is no null check. A null provider is accepted here and only fails with a
   * NullPointerException when get() calls it.
   */
  public RepositoryManager_Factory(Provider<DeltaUserRegistry> appBasicUserToFullUserInterfaceProvider, Provider<CacheDataSource> appCacheInterfaceProvider, Provider<ChargePointApi> appChargePointInterfaceProvider, Provider<ConnectionStatusApi> appConnectorInterfaceProvider, Provider<ContactDataSource> appContactInterfaceProvider, Provider<InspirationalPhraseDataSource> appInspirationapPhraseInterfaceProvider, Provider<RechargeApi> appRechargeInterfaceProvider, Provider<AccountApi> appUserInterfaceProvider, Provider<AppUserOperationInterface> appUserOperationInterfaceProvider, Provider<UserRegistrationDataSource> appUserRegistrationInterfaceProvider, Provider<FavoriteChargePointDataSource> appFavoriteChargePointInterfaceProvider, Provider<DeltaWebServiceDataSource> deltaWebServiceInterfaceProvider, Provider<ElectricVehicleDataSource> electricVehicleInterfaceProvider, Provider<OcppDataSource> ocppInterfaceProvider, Provider<OrderNumberService> paymentInterfaceProvider, Provider<UserVehicleDataSource> userVehicleInterfaceProvider, Provider<NotificationDataSource> notificationInterfaceProvider, Provider<FiltersDataSource> filtersInterfaceProvider, Provider<SpotDetailDataSource> spotDetailInterfaceProvider, Provider<RfidDataSource> rfidInterfaceProvider, Provider<OauthDataSource> oauthInterfaceProvider, Provider<SuggestionApi> suggestionsInterfaceProvider, Provider<NewsDataSource> appNewsInterfaceProvider, Provider<RfidCardDataSource> appRfidCardInterfaceProvider, Provider<SurveyService> surveyInterfaceProvider, Provider<CommendsCpInterface> appCommendsCpInterfaceProvider, Provider<DashboardDataSource> dashboardInterfaceProvider, Provider<UrlsApi> urlsInterfaceProvider, Provider<HelpDataSource> helpRebrInterfaceProvider, Provider<CommunityDataSource> communityInterfaceProvider, Provider<PlansListDataSource> plansListInterfaceProvider, Provider<RouteDetailDataSource> routeDetailFinalInterfaceProvider, Provider<RoutePlannerDataSource> routePlannerInterfaceProvider, Provider<WeatherDataSource> weatherInterfaceProvider, Provider<ChatbotDataSource> chatbotInterfaceProvider, Provider<NearbyByPOIsRepositoryContract> nearbyByPOIsInterfaceProvider, Provider<MoreMobilityDataSource> moreMobilityInterfaceProvider, Provider<SessionMonitoringService> sessionMonitoringInterfaceProvider) {
    // The assignments mirror the parameter order. Adding a dependency means adding all of the
    // following: a field, a parameter here and in create(), a provider call in get(), and a
    // parameter plus an argument in newInstance(). Placing the new one at position 39 in all of
    // them keeps the lists aligned.
    this.appBasicUserToFullUserInterfaceProvider = appBasicUserToFullUserInterfaceProvider;
    this.appCacheInterfaceProvider = appCacheInterfaceProvider;
    this.appChargePointInterfaceProvider = appChargePointInterfaceProvider;
    this.appConnectorInterfaceProvider = appConnectorInterfaceProvider;
    this.appContactInterfaceProvider = appContactInterfaceProvider;
    this.appInspirationapPhraseInterfaceProvider = appInspirationapPhraseInterfaceProvider;
    this.appRechargeInterfaceProvider = appRechargeInterfaceProvider;
    this.appUserInterfaceProvider = appUserInterfaceProvider;
    this.appUserOperationInterfaceProvider = appUserOperationInterfaceProvider;
    this.appUserRegistrationInterfaceProvider = appUserRegistrationInterfaceProvider;
    this.appFavoriteChargePointInterfaceProvider = appFavoriteChargePointInterfaceProvider;
    this.deltaWebServiceInterfaceProvider = deltaWebServiceInterfaceProvider;
    this.electricVehicleInterfaceProvider = electricVehicleInterfaceProvider;
    this.ocppInterfaceProvider = ocppInterfaceProvider;
    this.paymentInterfaceProvider = paymentInterfaceProvider;
    this.userVehicleInterfaceProvider = userVehicleInterfaceProvider;
    this.notificationInterfaceProvider = notificationInterfaceProvider;
    this.filtersInterfaceProvider = filtersInterfaceProvider;
    this.spotDetailInterfaceProvider = spotDetailInterfaceProvider;
    this.rfidInterfaceProvider = rfidInterfaceProvider;
    this.oauthInterfaceProvider = oauthInterfaceProvider;
    this.suggestionsInterfaceProvider = suggestionsInterfaceProvider;
    this.appNewsInterfaceProvider = appNewsInterfaceProvider;
    this.appRfidCardInterfaceProvider = appRfidCardInterfaceProvider;
    this.surveyInterfaceProvider = surveyInterfaceProvider;
    this.appCommendsCpInterfaceProvider = appCommendsCpInterfaceProvider;

    // The blank lines between groups of fields and assignments have no effect. Only the order of
    // arguments in the calls below matters.
    this.dashboardInterfaceProvider = dashboardInterfaceProvider;
    this.urlsInterfaceProvider = urlsInterfaceProvider;
    this.helpRebrInterfaceProvider = helpRebrInterfaceProvider;

    this.communityInterfaceProvider = communityInterfaceProvider;
    // Like the routeDetail assignment below, this is written without spaces around the equals
    // sign, but it works the same as the others.
    this.plansListInterfaceProvider=plansListInterfaceProvider;

    this.routeDetailFinalInterfaceProvider=routeDetailFinalInterfaceProvider;
    this.routePlannerInterfaceProvider = routePlannerInterfaceProvider;
    this.weatherInterfaceProvider = weatherInterfaceProvider;
    this.chatbotInterfaceProvider = chatbotInterfaceProvider;
    this.nearbyByPOIsInterfaceProvider = nearbyByPOIsInterfaceProvider;
    this.moreMobilityInterfaceProvider = moreMobilityInterfaceProvider;
    this.sessionMonitoringInterfaceProvider = sessionMonitoringInterfaceProvider;
  }

  /**
   * The return type is narrowed to RepositoryManager, so callers of this factory get the concrete
   * type without a cast. Each call resolves every provider again. Whether two managers share a
   * dependency therefore depends on how that provider is bound, not on this factory.
   */
  @Override
  public RepositoryManager get() {
    // Java evaluates these arguments left to right, so providers are called in field order, from
    // the DeltaUserRegistry through to the SessionMonitoringService. If any provider throws, the
    // providers after it are not called and no RepositoryManager is built.
    return newInstance(appBasicUserToFullUserInterfaceProvider.get(), appCacheInterfaceProvider.get(), appChargePointInterfaceProvider.get(), appConnectorInterfaceProvider.get(), appContactInterfaceProvider.get(), appInspirationapPhraseInterfaceProvider.get(), appRechargeInterfaceProvider.get(), appUserInterfaceProvider.get(), appUserOperationInterfaceProvider.get(), appUserRegistrationInterfaceProvider.get(), appFavoriteChargePointInterfaceProvider.get(), deltaWebServiceInterfaceProvider.get(), electricVehicleInterfaceProvider.get(), ocppInterfaceProvider.get(), paymentInterfaceProvider.get(), userVehicleInterfaceProvider.get(), notificationInterfaceProvider.get(), filtersInterfaceProvider.get(), spotDetailInterfaceProvider.get(), rfidInterfaceProvider.get(), oauthInterfaceProvider.get(), suggestionsInterfaceProvider.get(), appNewsInterfaceProvider.get(), appRfidCardInterfaceProvider.get(), surveyInterfaceProvider.get(), appCommendsCpInterfaceProvider.get(), dashboardInterfaceProvider.get(), urlsInterfaceProvider.get(), helpRebrInterfaceProvider.get(), communityInterfaceProvider.get(), plansListInterfaceProvider.get(), routeDetailFinalInterfaceProvider.get(),routePlannerInterfaceProvider.get(),weatherInterfaceProvider.get(),chatbotInterfaceProvider.get(),
            nearbyByPOIsInterfaceProvider.get(), moreMobilityInterfaceProvider.get(), sessionMonitoringInterfaceProvider.get());
  }

  /**
   * Static entry point that takes the same 38 providers in the same positions as the constructor.
   */
  public static RepositoryManager_Factory create(Provider<DeltaUserRegistry> appBasicUserToFullUserInterfaceProvider, Provider<CacheDataSource> appCacheInterfaceProvider, Provider<ChargePointApi> appChargePointInterfaceProvider, Provider<ConnectionStatusApi> appConnectorInterfaceProvider, Provider<ContactDataSource> appContactInterfaceProvider, Provider<InspirationalPhraseDataSource> appInspirationapPhraseInterfaceProvider, Provider<RechargeApi> appRechargeInterfaceProvider, Provider<AccountApi> appUserInterfaceProvider, Provider<AppUserOperationInterface> appUserOperationInterfaceProvider, Provider<UserRegistrationDataSource> appUserRegistrationInterfaceProvider, Provider<FavoriteChargePointDataSource> appFavoriteChargePointInterfaceProvider, Provider<DeltaWebServiceDataSource> deltaWebServiceInterfaceProvider, Provider<ElectricVehicleDataSource> electricVehicleInterfaceProvider, Provider<OcppDataSource> ocppInterfaceProvider, Provider<OrderNumberService> paymentInterfaceProvider, Provider<UserVehicleDataSource> userVehicleInterfaceProvider, Provider<NotificationDataSource> notificationInterfaceProvider, Provider<FiltersDataSource> filtersInterfaceProvider, Provider<SpotDetailDataSource> spotDetailInterfaceProvider, Provider<RfidDataSource> rfidInterfaceProvider, Provider<OauthDataSource> oauthInterfaceProvider, Provider<SuggestionApi> suggestionsInterfaceProvider, Provider<NewsDataSource> appNewsInterfaceProvider, Provider<RfidCardDataSource> appRfidCardInterfaceProvider, Provider<SurveyService> surveyInterfaceProvider, Provider<CommendsCpInterface> appCommendsCpInterfaceProvider, Provider<DashboardDataSource> dashboardInterfaceProvider, Provider<UrlsApi> urlsInterfaceProvider, Provider<HelpDataSource> helpRebrInterfaceProvider, Provider<CommunityDataSource> communityInterfaceProvider, Provider<PlansListDataSource> plansListInterfaceProvider, Provider<RouteDetailDataSource> routeDetailFinalInterfaceProvider, Provider<RoutePlannerDataSource> routePlannerInterfaceProvider, Provider<WeatherDataSource> weatherInterfaceProvider, Provider<ChatbotDataSource> chatbotInterfaceProvider, Provider<NearbyByPOIsRepositoryContract> nearbyByPOIsInterfaceProvider, Provider<MoreMobilityDataSource> moreMobilityInterfaceProvider, Provider<SessionMonitoringService> sessionMonitoringInterfaceProvider) {
    // No provider is invoked here. The returned factory resolves them only when get() is called.
    return new RepositoryManager_Factory(appBasicUserToFullUserInterfaceProvider, appCacheInterfaceProvider, appChargePointInterfaceProvider, appConnectorInterfaceProvider, appContactInterfaceProvider, appInspirationapPhraseInterfaceProvider, appRechargeInterfaceProvider, appUserInterfaceProvider, appUserOperationInterfaceProvider, appUserRegistrationInterfaceProvider, appFavoriteChargePointInterfaceProvider, deltaWebServiceInterfaceProvider, electricVehicleInterfaceProvider, ocppInterfaceProvider, paymentInterfaceProvider, userVehicleInterfaceProvider, notificationInterfaceProvider, filtersInterfaceProvider, spotDetailInterfaceProvider, rfidInterfaceProvider, oauthInterfaceProvider, suggestionsInterfaceProvider, appNewsInterfaceProvider, appRfidCardInterfaceProvider, surveyInterfaceProvider, appCommendsCpInterfaceProvider, dashboardInterfaceProvider, urlsInterfaceProvider, helpRebrInterfaceProvider, communityInterfaceProvider, plansListInterfaceProvider, routeDetailFinalInterfaceProvider,routePlannerInterfaceProvider,weatherInterfaceProvider,chatbotInterfaceProvider, nearbyByPOIsInterfaceProvider, moreMobilityInterfaceProvider, sessionMonitoringInterfaceProvider);
  }

  /**
   * Builds a RepositoryManager from instances that are already resolved, skipping providers
   * entirely. Code that already holds all 38 objects can call it directly. get() also delegates
   * here, so the constructor call exists in one place only.
   */
  public static RepositoryManager newInstance(DeltaUserRegistry appBasicUserToFullUserInterface, CacheDataSource appCacheInterface, ChargePointApi appChargePointInterface, ConnectionStatusApi appConnectorInterface, ContactDataSource appContactInterface, InspirationalPhraseDataSource appInspirationapPhraseInterface, RechargeApi appRechargeInterface, AccountApi appUserInterface, AppUserOperationInterface appUserOperationInterface, UserRegistrationDataSource appUserRegistrationInterface, FavoriteChargePointDataSource appFavoriteChargePointInterface, DeltaWebServiceDataSource deltaWebServiceInterface, ElectricVehicleDataSource electricVehicleInterface, OcppDataSource ocppInterface, OrderNumberService paymentInterface, UserVehicleDataSource userVehicleInterface, NotificationDataSource notificationInterface, FiltersDataSource filtersInterface, SpotDetailDataSource spotDetailInterface, RfidDataSource rfidInterface, OauthDataSource oauthInterface, SuggestionApi suggestionsInterface, NewsDataSource appNewsInterface, RfidCardDataSource appRfidCardInterface, SurveyService surveyInterface, CommendsCpInterface appCommendsCpInterface, DashboardDataSource dashboardInterface, UrlsApi urlsInterface, HelpDataSource helpRebrInterface, CommunityDataSource communityInterface, PlansListDataSource plansListInterface, RouteDetailDataSource routeDetailFinalInterface, RoutePlannerDataSource routePlannerInterface, WeatherDataSource weatherInterface, ChatbotDataSource chatbotInterface, NearbyByPOIsRepositoryContract nearbyByPOIsInterface, MoreMobilityDataSource moreMobilityInterface, SessionMonitoringService sessionMonitoringInterface) {
    // The arguments are positional. A parameter moved here must be moved the same way in the
    // RepositoryManager constructor. Because the 38 types differ, a swap usually fails to compile,
    // but it goes unnoticed if the two swapped types happen to be assignable to each other.
    return new RepositoryManager(appBasicUserToFullUserInterface, appCacheInterface, appChargePointInterface, appConnectorInterface, appContactInterface, appInspirationapPhraseInterface, appRechargeInterface, appUserInterface, appUserOperationInterface, appUserRegistrationInterface, appFavoriteChargePointInterface, deltaWebServiceInterface, electricVehicleInterface, ocppInterface, paymentInterface, userVehicleInterface, notificationInterface, filtersInterface, spotDetailInterface, rfidInterface, oauthInterface, suggestionsInterface, appNewsInterface, appRfidCardInterface, surveyInterface, appCommendsCpInterface, dashboardInterface, urlsInterface, helpRebrInterface, communityInterface, plansListInterface, routeDetailFinalInterface, routePlannerInterface, weatherInterface,chatbotInterface, nearbyByPOIsInterface,moreMobilityInterface, sessionMonitoringInterface);
  }
}
