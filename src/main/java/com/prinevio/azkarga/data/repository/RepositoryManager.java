/*
 * Holds one reference to each data source and API interface, all received at once through a single
 * constructor, and hands them out through getters. It creates nothing and makes no calls of its
 * own; callers fetch the interface they need from this object and call it directly. There are no
 * setters, so the references are fixed at construction. Any argument passed as null stays null and
 * comes back as null from its getter.
 */
package com.prinevio.azkarga.data.repository;

import unnamed.RechargeApi;
import unnamed.ChatbotDataSource;
import unnamed.RfidCardDataSource;
import unnamed.OcppDataSource;
import unnamed.RfidDataSource;
import unnamed.NotificationDataSource;
import unnamed.SurveyService;
import unnamed.DashboardDataSource;
import unnamed.RoutePlannerDataSource;
import unnamed.UserVehicleDataSource;
import unnamed.SuggestionApi;
import unnamed.ElectricVehicleDataSource;
import unnamed.AccountApi;
import unnamed.AppUserOperationInterface;
import unnamed.OauthDataSource;
import unnamed.OrderNumberService;
import unnamed.UserRegistrationDataSource;
import unnamed.WeatherDataSource;
import unnamed.ConnectionStatusApi;
import unnamed.PlansListDataSource;
import unnamed.ContactDataSource;
import unnamed.UrlsApi;
import unnamed.HelpDataSource;
import unnamed.SpotDetailDataSource;
import unnamed.FavoriteChargePointDataSource;
import unnamed.NearbyByPOIsRepositoryContract;
import unnamed.DeltaUserRegistry;
import unnamed.CommunityDataSource;
import unnamed.CacheDataSource;
import unnamed.ChargePointApi;
import unnamed.InspirationalPhraseDataSource;
import unnamed.MoreMobilityDataSource;
import unnamed.CommendsCpInterface;
import unnamed.DeltaWebServiceDataSource;
import unnamed.SessionMonitoringService;
import unnamed.FiltersDataSource;
import unnamed.NewsDataSource;
import unnamed.RouteDetailDataSource;

public class RepositoryManager {

    /**
     * Each field is assigned exactly once, in the constructor, and is read only by its matching
     * getter.
     */
    private NearbyByPOIsRepositoryContract nearbyByPOIsInterface;
    private ChatbotDataSource chatbotInterface;
    private SpotDetailDataSource spotDetailInterface;
    private RfidDataSource rfidInterface;
    private OauthDataSource oauthInterface;
    private SuggestionApi suggestionsInterface;
    private NotificationDataSource notificationInterface;
    private FiltersDataSource filtersInterface;
    private NewsDataSource appNewsInterface;
    /**
     * Returned by getAppInspirationalPhraseInterface; the getter is spelled differently from this
     * field, which matters when searching for uses.
     */
    private InspirationalPhraseDataSource appInspirationapPhraseInterface;
    private ChargePointApi appChargePointInterface;
    private AppUserOperationInterface appUserOperationInterface;
    private AccountApi appUserInterface;
    /**
     * Returned by getAppRfidCardinterface, whose name ends in a lowercase "interface".
     */
    private RfidCardDataSource appRfidCardInterface;
    private FavoriteChargePointDataSource appFavoriteChargePointInterface;
    private ContactDataSource appContactInterface;
    private CommendsCpInterface appCommendsCpInterface;
    private CacheDataSource appCacheInterface;
    private UserRegistrationDataSource appUserRegistrationInterface;
    private RechargeApi appRechargeInterface;
    private OcppDataSource ocppInterface;
    private ConnectionStatusApi appConnectorInterface;
    private DeltaWebServiceDataSource deltaWebServiceInterface;
    /**
     * Typed DeltaUserRegistry; the field and getter names do not include the type name.
     */
    private DeltaUserRegistry appBasicUserToFullUserInterface;
    /**
     * Typed OrderNumberService, although the field and its getter are named for payments.
     */
    private OrderNumberService paymentInterface;
    private UserVehicleDataSource userVehicleInterface;

    /**
     * A separate reference from userVehicleInterface, with its own type and getter.
     */
    private ElectricVehicleDataSource electricVehicleInterface;

    private RouteDetailDataSource routeDetailFinalInterface;
    private HelpDataSource helpRebrInterface;
    private RoutePlannerDataSource routePlannerInterface;
    private CommunityDataSource communityInterface;
    private SurveyService surveyInterface;
    private UrlsApi urlsInterface;
    private PlansListDataSource plansListInterface;

    private WeatherDataSource weatherInterface;
    private MoreMobilityDataSource moreMobilityInterface;
    private DashboardDataSource dashboardInterface;
    private SessionMonitoringService sessionMonitoringInterface;

    /**
     * The parameters come in a different order from the field declarations. Each one is stored
     * under the field of the same name, with no null check and no copy.
     */
    public RepositoryManager(DeltaUserRegistry appBasicUserToFullUserInterface, CacheDataSource appCacheInterface, ChargePointApi appChargePointInterface, ConnectionStatusApi appConnectorInterface, ContactDataSource appContactInterface, InspirationalPhraseDataSource appInspirationapPhraseInterface, RechargeApi appRechargeInterface, AccountApi appUserInterface, AppUserOperationInterface appUserOperationInterface, UserRegistrationDataSource appUserRegistrationInterface, FavoriteChargePointDataSource appFavoriteChargePointInterface, DeltaWebServiceDataSource deltaWebServiceInterface, ElectricVehicleDataSource electricVehicleInterface, OcppDataSource ocppInterface, OrderNumberService paymentInterface, UserVehicleDataSource userVehicleInterface, NotificationDataSource notificationInterface, FiltersDataSource filtersInterface, SpotDetailDataSource spotDetailInterface, RfidDataSource rfidInterface, OauthDataSource oauthInterface, SuggestionApi suggestionsInterface, NewsDataSource appNewsInterface, RfidCardDataSource appRfidCardInterface, SurveyService surveyInterface, CommendsCpInterface appCommendsCpInterface, DashboardDataSource dashboardInterface, UrlsApi urlsInterface, HelpDataSource helpRebrInterface, CommunityDataSource communityInterface, PlansListDataSource plansListInterface, RouteDetailDataSource routeDetailFinalInterface, RoutePlannerDataSource routePlannerInterface, WeatherDataSource weatherInterface, ChatbotDataSource chatbotInterface, NearbyByPOIsRepositoryContract nearbyByPOIsInterface, MoreMobilityDataSource moreMobilityInterface, SessionMonitoringService sessionMonitoringInterface) {
        // Assignments follow the parameter order, so a new parameter is easiest to check by adding
        // its assignment in the same position.
        this.appBasicUserToFullUserInterface = appBasicUserToFullUserInterface;
        this.appCacheInterface = appCacheInterface;
        this.appChargePointInterface = appChargePointInterface;
        this.appConnectorInterface = appConnectorInterface;
        this.appContactInterface = appContactInterface;
        this.appInspirationapPhraseInterface = appInspirationapPhraseInterface;
        this.appRechargeInterface = appRechargeInterface;

        this.appUserInterface = appUserInterface;
        this.appUserOperationInterface = appUserOperationInterface;
        this.appUserRegistrationInterface = appUserRegistrationInterface;
        this.appFavoriteChargePointInterface = appFavoriteChargePointInterface;
        this.deltaWebServiceInterface = deltaWebServiceInterface;
        this.electricVehicleInterface = electricVehicleInterface;
        this.ocppInterface = ocppInterface;
        this.paymentInterface = paymentInterface;
        this.userVehicleInterface = userVehicleInterface;

        // Further assignments; each parameter has its own type, so two of them cannot share one
        // field by accident.
        this.notificationInterface = notificationInterface;
        this.filtersInterface = filtersInterface;
        this.spotDetailInterface = spotDetailInterface;
        this.rfidInterface = rfidInterface;
        this.oauthInterface = oauthInterface;
        this.suggestionsInterface = suggestionsInterface;
        this.appNewsInterface = appNewsInterface;
        this.appRfidCardInterface = appRfidCardInterface;
        this.surveyInterface = surveyInterface;
        this.appCommendsCpInterface = appCommendsCpInterface;
        this.dashboardInterface = dashboardInterface;

        // A missing assignment here would leave the field null and its getter returning null
        // without any error.
        this.urlsInterface = urlsInterface;
        this.helpRebrInterface = helpRebrInterface;
        this.communityInterface = communityInterface;
        this.plansListInterface = plansListInterface;

        this.routeDetailFinalInterface = routeDetailFinalInterface;
        this.routePlannerInterface = routePlannerInterface;
        this.weatherInterface = weatherInterface;

        this.chatbotInterface = chatbotInterface;

        // nearbyByPOIsInterface is typed NearbyByPOIsRepositoryContract, unlike the DataSource
        // types around it.
        this.nearbyByPOIsInterface = nearbyByPOIsInterface;
        this.moreMobilityInterface = moreMobilityInterface;

        // Last assignment. Adding a data source needs a field, a parameter, an assignment here and
        // a getter, and every place that builds this object must pass the new argument.
        this.sessionMonitoringInterface = sessionMonitoringInterface;
    }

    /**
     * The getters are sorted by getter name and return the stored reference as is. This one
     * returns the DeltaUserRegistry instance.
     */
    public DeltaUserRegistry getAppBasicUserToFullUserInterface() {
        return appBasicUserToFullUserInterface;
    }

    public CacheDataSource getAppCacheInterface() {
        return appCacheInterface;
    }

    /**
     * Returns the ChargePointApi instance.
     */
    public ChargePointApi getAppChargePointInterface() {
        return appChargePointInterface;
    }

    public CommendsCpInterface getAppCommendsCpInterface() {
        return appCommendsCpInterface;
    }

    /**
     * Returns the ConnectionStatusApi instance stored as appConnectorInterface.
     */
    public ConnectionStatusApi getAppConnectorInterface() {
        return appConnectorInterface;
    }

    public ContactDataSource getAppContactInterface() {
        return appContactInterface;
    }

    public FavoriteChargePointDataSource getAppFavoriteChargePointInterface() {
        return appFavoriteChargePointInterface;
    }

    /**
     * Reads the field spelled appInspirationapPhraseInterface.
     */
    public InspirationalPhraseDataSource getAppInspirationalPhraseInterface() {
        return appInspirationapPhraseInterface;
    }

    public NewsDataSource getAppNewsInterface() {
        return appNewsInterface;
    }

    /**
     * Returns the RechargeApi instance.
     */
    public RechargeApi getAppRechargeInterface() {
        return appRechargeInterface;
    }

    /**
     * The lowercase "interface" in this name must be matched exactly by callers.
     */
    public RfidCardDataSource getAppRfidCardinterface() {
        return appRfidCardInterface;
    }

    /**
     * Returns the AccountApi instance stored as appUserInterface.
     */
    public AccountApi getAppUserInterface() {
        return appUserInterface;
    }

    /**
     * The only getter whose type name matches its field name.
     */
    public AppUserOperationInterface getAppUserOperationInterface() {
        return appUserOperationInterface;
    }

    public UserRegistrationDataSource getAppUserRegistrationInterface() {
        return appUserRegistrationInterface;
    }

    public ChatbotDataSource getChatbotInterface() {
        return chatbotInterface;
    }

    public CommunityDataSource getCommunityInterface() {
        return communityInterface;
    }

    public DashboardDataSource getDashboardInterface() {
        return dashboardInterface;
    }

    public DeltaWebServiceDataSource getDeltaWebServiceInterface() {
        return deltaWebServiceInterface;
    }

    public ElectricVehicleDataSource getElectricVehicleInterface() {
        return electricVehicleInterface;
    }

    public FiltersDataSource getFiltersInterface() {
        return filtersInterface;
    }

    /**
     * Returns the HelpDataSource instance under the name helpRebrInterface.
     */
    public HelpDataSource getHelpRebrInterface() {
        return helpRebrInterface;
    }

    public MoreMobilityDataSource getMoreMobilityInterface() {
        return moreMobilityInterface;
    }

    /**
     * Returns the NearbyByPOIsRepositoryContract instance.
     */
    public NearbyByPOIsRepositoryContract getNearbyByPOIsInterface() {
        return nearbyByPOIsInterface;
    }

    public NotificationDataSource getNotificationInterface() {
        return notificationInterface;
    }

    /**
     * Returns the OauthDataSource passed to the constructor.
     */
    public OauthDataSource getOauthInterface() {
        return oauthInterface;
    }

    public OcppDataSource getOcppInterface() {
        return ocppInterface;
    }

    /**
     * Returns the OrderNumberService instance, under a payment name.
     */
    public OrderNumberService getPaymentInterface() {
        return paymentInterface;
    }

    public PlansListDataSource getPlansListInterface() {
        return plansListInterface;
    }

    public RfidDataSource getRfidInterface() {
        return rfidInterface;
    }

    /**
     * Returns the RouteDetailDataSource instance under the name routeDetailFinalInterface.
     */
    public RouteDetailDataSource getRouteDetailFinalInterface() {
        return routeDetailFinalInterface;
    }

    public RoutePlannerDataSource getRoutePlannerInterface() {
        return routePlannerInterface;
    }

    /**
     * Returns the SessionMonitoringService instance.
     */
    public SessionMonitoringService getSessionMonitoringInterface() {
        return sessionMonitoringInterface;
    }

    public SpotDetailDataSource getSpotDetailInterface() {
        return spotDetailInterface;
    }

    /**
     * Returns the SuggestionApi instance stored as suggestionsInterface.
     */
    public SuggestionApi getSuggestionsInterface() {
        return suggestionsInterface;
    }

    /**
     * Returns the SurveyService instance.
     */
    public SurveyService getSurveyInterface() {
        return surveyInterface;
    }

    /**
     * Returns the UrlsApi instance.
     */
    public UrlsApi getUrlsInterface() {
        return urlsInterface;
    }

    /**
     * Returns the UserVehicleDataSource; the electric-vehicle source has its own getter.
     */
    public UserVehicleDataSource getUserVehicleInterface() {
        return userVehicleInterface;
    }

    /**
     * Last getter; returns the WeatherDataSource passed to the constructor.
     */
    public WeatherDataSource getWeatherInterface() {
        return weatherInterface;
    }
}
