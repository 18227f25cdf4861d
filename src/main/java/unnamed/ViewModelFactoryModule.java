/*
 * Builds each screen's view model by calling its constructor with the arguments received and
 * returns it typed only as ViewModel. The class has no fields, so calls share no state, and every
 * method ends in a constructor call, so each call yields a fresh instance. Any reuse or scoping
 * must come from the caller, such as ViewModelProviderFactory3, which resolves its Providers and
 * calls createMapViewModel on get(). Every method that takes parameters receives a
 * CredentialsLoader and forwards it, though its position in the constructor call differs from
 * method to method. Most methods forward arguments in the order they are declared.
 */
package unnamed;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSpotSlimDataMapper;
import com.prinevio.azkarga.data.mapper.GroupedChargePointsDataMapper;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper;
import com.prinevio.azkarga.presentation.model.AccountManager;

public class ViewModelFactoryModule {

    /**
     * The result is a ChargePointMapViewModel returned as ViewModel, so callers that need its own
     * methods must cast to that class. Its constructor gets the CredentialsLoader fifth, after
     * ChargePointSearchTask, GroupedChargePointsUseCase, FiltersUseCase and
     * ClosestChargePointsTask, with the three data mappers after it.
     */
    public ViewModel createChargingSpotListViewModel(
            ChargePointSearchTask chargePointSearchTask,
            GroupedChargePointsUseCase groupedChargePointsUseCase,
            FiltersUseCase filtersUseCase,
            ChargePointInfoUseCase chargePointInfoUseCase,
            ChargePointSettingsUseCase chargePointSettingsUseCase,
            ClosestChargePointsTask closestChargePointsTask,
            CredentialsLoader credentialsLoader,
            ChargingSpotSlimDataMapper chargingSpotSlimDataMapper,
            GroupedChargePointsDataMapper chargingSpotsMapper,
            ReservationMapper reservationMapper,
            ChargingSocketTypeDataMapper chargingSocketTypeMapper
    ) {
        return new ChargePointMapViewModel(
                chargePointSearchTask,
                groupedChargePointsUseCase,
                filtersUseCase,
                closestChargePointsTask,
                credentialsLoader,
                chargingSpotSlimDataMapper,
                chargingSpotsMapper,
                chargingSocketTypeMapper
        );
    }

    /**
     * Like the other two-argument factories, this passes the use case first and CredentialsLoader
     * second, the same order as its parameters. createBalanceViewModel is the one two-argument
     * case that puts CredentialsLoader first.
     */
    public ViewModel createMoreMobilityServicesViewModel(
            MoreMobilityServicesUseCase moreMobilityServicesUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new MoreMobilityServicesViewModel(moreMobilityServicesUseCase, credentialsLoader);
    }

    public ViewModel createGetMoreMobilityViewModel(
            GetMoreMobilityUseCase getMoreMobilityUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new GetMoreMobilityViewModel(getMoreMobilityUseCase, credentialsLoader);
    }

    /**
     * One of three factories with no parameters, along with createStandaloneViewModel and
     * createSimpleViewModel, and these three are the only ones that pass no CredentialsLoader.
     */
    public ViewModel createEmptyViewModel() {
        return new EmptyViewModel();
    }

    public ViewModel createNearbyViewModel(
            NearbyUseCase nearbyUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new NearbyViewModel(nearbyUseCase, credentialsLoader);
    }

    /**
     * Takes the four inputs createRegisterViewModel also takes (RegisterUseCase, AnalyticsTracker,
     * RegistrationStepsUseCase and RegisterFormUseCase), plus AccountSetupUseCase first and
     * ScreenTrackingUseCase fifth. All seven reach the constructor in the order received.
     */
    public ViewModel createAccountSetupViewModel(
            AccountSetupUseCase accountSetupUseCase,
            RegisterUseCase registerUseCase,
            AnalyticsTracker analyticsTracker,
            RegistrationStepsUseCase registrationStepsUseCase,
            ScreenTrackingUseCase screenTrackingUseCase,
            RegisterFormUseCase registerFormUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new AccountSetupViewModel(accountSetupUseCase, registerUseCase, analyticsTracker,
                registrationStepsUseCase, screenTrackingUseCase, registerFormUseCase, credentialsLoader);
    }

    /**
     * PaymentMethodsUseCase is the same type taken by createPaymentMethodViewModel,
     * createRechargeViewModel, createRechargeViewModel2 and createReservationViewModel, so a
     * change to that type touches all five factories.
     */
    public ViewModel createProfileViewModel(
            ProfileUseCase profileUseCase,
            AnalyticsTracker adobeAnalytics,
            ScreenTrackingUseCase screenTrackingUseCase,
            PaymentMethodsUseCase paymentMethodsUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new ProfileViewModel(profileUseCase, adobeAnalytics, screenTrackingUseCase, paymentMethodsUseCase,
                credentialsLoader);
    }

    /**
     * CredentialsLoader sits second here, before SectionContentMapper, matching the constructor's
     * order.
     */
    public ViewModel createSectionContentViewModel(
            SectionContentUseCase sectionContentUseCase,
            CredentialsLoader credentialsLoader,
            SectionContentMapper sectionContentMapper
    ) {
        return new SectionContentViewModel(sectionContentUseCase, credentialsLoader, sectionContentMapper);
    }

    /**
     * The NotificationsMapper parameter is named complex, and it is passed second, between
     * NotificationsUseCase and NotificationSettingsUseCase.
     */
    public ViewModel createNotificationsViewModel(
            NotificationsUseCase notificationsUseCase,
            NotificationsMapper complex,
            NotificationSettingsUseCase notificationSettingsUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new NotificationsViewModel(notificationsUseCase, complex, notificationSettingsUseCase,
                credentialsLoader);
    }

    /**
     * PlansUseCase goes in as the fourth constructor argument and is the same type
     * createPlanesViewModel forwards.
     */
    public ViewModel createPaymentMethodViewModel(
            PaymentMethodsUseCase paymentMethodsUseCase,
            PaymentCardMapper paymentCardMapper,
            DefaultPaymentMethodUseCase defaultPaymentMethodUseCase,
            PlansUseCase plansUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new PaymentMethodViewModel(
                paymentMethodsUseCase,
                paymentCardMapper,
                defaultPaymentMethodUseCase,
                plansUseCase,
                credentialsLoader
        );
    }

    /**
     * The class constructed here is PlanesRepositoryImpl. createMapViewModel takes a
     * PlanesRepositoryImpl among its parameters, so a change to that class's constructor or type
     * affects both places.
     */
    public ViewModel createPlanesViewModel(
            PlansUseCase plansUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new PlanesRepositoryImpl(plansUseCase, credentialsLoader);
    }

    /**
     * CredentialsLoader sits between PlansListUseCase and PlanMapper, in both the parameter list
     * and the constructor call.
     */
    public ViewModel createPlansListViewModel(
            PlansListUseCase plansListUseCase,
            CredentialsLoader credentialsLoader,
            PlanMapper planMapper
    ) {
        return new PlansListViewModel(plansListUseCase, credentialsLoader, planMapper);
    }

    /**
     * Parameter and constructor order agree: CredentialsLoader first, then BalanceUseCase.
     */
    public ViewModel createBalanceViewModel(
            CredentialsLoader credentialsLoader,
            BalanceUseCase balanceUseCase
    ) {
        return new BalanceViewModel(credentialsLoader, balanceUseCase);
    }

    public ViewModel createPromotionsViewModel(
            PromotionsUseCase promotionsUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new PromotionsViewModel(promotionsUseCase, credentialsLoader);
    }

    /**
     * FavoritesRepository and FavoritesUseCase are both required, with CredentialsLoader between
     * them. createChargingSpotViewModel takes the same pair.
     */
    public ViewModel createFavoritesViewModel(
            FavoritesRepository favoritesRepository,
            CredentialsLoader credentialsLoader,
            FavoritesUseCase favoritesUseCase
    ) {
        return new FavoritesViewModel(favoritesRepository, credentialsLoader, favoritesUseCase);
    }

    /**
     * The first parameter, recharge, is typed PaymentMethodsUseCase. createRechargeViewModel2
     * instead takes a RechargeUseCase under that name, and a CouponDataMapper where this method
     * takes a ValCouponDataMapper.
     */
    public ViewModel createRechargeViewModel(
            PaymentMethodsUseCase recharge,
            CredentialsLoader credentialsLoader,
            PaymentMethodDataMapper paymentMethodDataMapper,
            ExecutePaymentUseCase executePaymentUseCase,
            ValidatePaymentGpayUseCase validatePaymentGpayUseCase,
            ValidatePaymentLorlaVanUseCase validatePaymentLorlaVanUseCase,
            ShowLoadingUseCase showLoadingUseCase,
            OrderNumberDataMapper orderNumberDataMapper,
            RechargeConfigUseCase rechargeConfigUseCase,
            ValCouponDataMapper valCouponDataMapper,
            RechargeRequestUseCase rechargeRequestUseCase,
            ValidateCouponUseCase validateCouponUseCase,
            BalanceUseCase balanceUseCase
    ) {
        // The constructor order differs from the parameter list: validatePaymentLorlaVanUseCase and
        // showLoadingUseCase go last, after balanceUseCase. Keep this mapping in step when either
        // signature changes.
        return new RechargeViewModel(
                recharge,
                credentialsLoader,
                paymentMethodDataMapper,
                executePaymentUseCase,
                validatePaymentGpayUseCase,
                orderNumberDataMapper,
                rechargeConfigUseCase,
                valCouponDataMapper,
                rechargeRequestUseCase,
                validateCouponUseCase,
                balanceUseCase,
                validatePaymentLorlaVanUseCase,
                showLoadingUseCase);
    }

    public ViewModel createEmailRecoveryViewModel(
            EmailRecoveryUseCase emailRecoveryUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new EmailRecoveryViewModel(emailRecoveryUseCase, credentialsLoader);
    }

    public ViewModel createDefaultPaymentMethodViewModel(
            DefaultPaymentMethodUseCase defaultPaymentMethodUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new DefaultPaymentMethodViewModel(defaultPaymentMethodUseCase, credentialsLoader);
    }

    /**
     * VehicleListUseCase and GetVehiclesUseCase are both passed, in that order, ahead of
     * CredentialsLoader.
     */
    public ViewModel createVehiclesViewModel(
            VehicleListUseCase vehicleListUseCase,
            GetVehiclesUseCase getVehiclesUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new VehiclesViewModel(vehicleListUseCase, getVehiclesUseCase, credentialsLoader);
    }

    /**
     * All ten arguments go through in declared order, with CredentialsLoader fifth.
     * ConnectorMapper is also taken by createChargingSpotViewModel, and OrderNumberDataMapper by
     * the recharge and station payment factories.
     */
    public ViewModel createReservationViewModel(
            PaymentMethodsUseCase paymentMethodsUseCase,
            ExecutePaymentUseCase executePaymentUseCase,
            ReservationUseCase reservationUseCase,
            ConnectorMapper connectorMapper,
            CredentialsLoader credentialsLoader,
            ReservationTimeUseCase reservationTimeUseCase,
            PaymentMethodDataMapper paymentMethodDataMapper,
            OrderNumberDataMapper orderNumberDataMapper,
            ReservationStatusUseCase reservationStatusUseCase,
            ReservationMapper reservationMapper
    ) {
        return new ReservationViewModel(
                paymentMethodsUseCase, executePaymentUseCase, reservationUseCase, connectorMapper,
                credentialsLoader, reservationTimeUseCase,
                paymentMethodDataMapper, orderNumberDataMapper, reservationStatusUseCase, reservationMapper
            );
    }

    public ViewModel createRfidRequestsViewModel(
            RfidRequestsUseCase rfidRequestsUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new RfidRequestsViewModel(rfidRequestsUseCase, credentialsLoader);
    }

    /**
     * CredentialsLoader goes third, after RfidCardsUseCase and RfidCardMapper.
     * GeolocationRepository, AnalyticsTracker and ScreenTrackingUseCase follow
     * LoadRfidCardsUseCase and InfoTypesUseCase in declared order.
     */
    public ViewModel createRfidCardsViewModel(
            RfidCardsUseCase rfidCardsUseCase,
            RfidCardMapper rfidCardMapper,
            CredentialsLoader credentialsLoader,
            LoadRfidCardsUseCase loadRFIDCardsUseCase,
            InfoTypesUseCase infoTypesUseCase,
            GeolocationRepository geolocationRepository,
            AnalyticsTracker adobeAnalytics,
            ScreenTrackingUseCase screenTrackingUseCase
    ) {
        return new RfidCardsViewModel(
                rfidCardsUseCase, rfidCardMapper,
                credentialsLoader,
                loadRFIDCardsUseCase,
                infoTypesUseCase,
                geolocationRepository, adobeAnalytics, screenTrackingUseCase
        );
    }

    /**
     * Twelve arguments are forwarded in order with CredentialsLoader last. The brand, model and
     * connector use cases are the same types createVehicleFormViewModel takes, and
     * AutocompleteUseCase and UserVehiclesTask also feed createMapViewModel.
     */
    public ViewModel createRoutePlannerViewModel(
            GeolocationRepository geolocationRepository,
            AutocompleteUseCase autocompleteUseCase,
            UserVehiclesTask userVehiclesTask,
            VehicleBrandsUseCase vehicleBrandsUseCase,
            VehicleModelsUseCase vehicleModelsUseCase,
            VehicleConnectorsUseCase vehicleConnectorsUseCase,
            RouteUseCase routeUseCase,
            RouteMapper routeMapper,
            RouteStopsUseCase routeStopsUseCase,
            RoutePreferencesUseCase routePreferencesUseCase,
            RouteSettingsMapper routeSettingsMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new RoutePlannerViewModel(
                geolocationRepository, autocompleteUseCase, userVehiclesTask, vehicleBrandsUseCase,
                vehicleModelsUseCase, vehicleConnectorsUseCase, routeUseCase,
                routeMapper, routeStopsUseCase, routePreferencesUseCase, routeSettingsMapper, credentialsLoader
        );
    }

    public ViewModel createSearchViewModel(
            SearchUseCase searchUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new SearchViewModel(searchUseCase, credentialsLoader);
    }

    /**
     * The Provider wrapper itself is handed on without calling get(), unlike the plain instances every
     * other factory here forwards.
     */
    public ViewModel createNavigationViewModel(
            Provider<AppNavigator> navigatorProvider,
            CredentialsLoader credentialsLoader
    ) {
        return new NavigationViewModel(navigatorProvider, credentialsLoader);
    }

    /**
     * Same registration inputs as createAccountSetupViewModel but without AccountSetupUseCase and
     * ScreenTrackingUseCase, and the order is preserved.
     */
    public ViewModel createRegisterViewModel(
            RegisterUseCase registerUseCase,
            AnalyticsTracker analyticsTracker,
            RegistrationStepsUseCase registrationStepsUseCase,
            RegisterFormUseCase registerFormUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new RegisterViewModel(registerUseCase, analyticsTracker, registrationStepsUseCase,
                registerFormUseCase, credentialsLoader);
    }

    public ViewModel createUserProfileViewModel(
            UserProfileUseCase userProfileUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new UserProfileViewModel(userProfileUseCase, credentialsLoader);
    }

    public ViewModel createStandaloneViewModel() {
        return new StandaloneViewModel();
    }

    public ViewModel createAdobeTargetViewModel(
            AdobeTargetUseCase adobeTargetUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new AdobeTargetViewModel(adobeTargetUseCase, credentialsLoader);
    }

    /**
     * The result is a StartChargingFlowViewModel returned as ViewModel. All fifteen arguments pass
     * straight through in declared order, with CredentialsLoader sixth, right after
     * BalanceUseCase.
     */
    public ViewModel createRechargeViewModel2(
            RechargeUseCase recharge,
            PaymentMethodsUseCase paymentMethodsUseCase,
            ExecutePaymentUseCase executePaymentUseCase,
            ValidatePaymentGpayUseCase validatePaymentGpayUseCase,
            BalanceUseCase balanceUseCase,
            CredentialsLoader credentialsLoader,
            PaymentMethodDataMapper paymentMethodDataMapper,
            OrderNumberDataMapper orderNumberDataMapper,
            RechargeConfigUseCase rechargeConfigUseCase,
            PaymentStatusUseCase paymentStatusUseCase,
            RechargeOptionsUseCase rechargeOptionsUseCase,
            CouponDataMapper couponDataMapper,
            ValidateCouponUseCase validateCouponUseCase,
            RedirectUseCase redirectUseCase,
            TransactionMapper transactionMapper
    ) {
        return new StartChargingFlowViewModel(
                recharge,
                paymentMethodsUseCase,
                executePaymentUseCase,
                validatePaymentGpayUseCase,
                balanceUseCase,
                credentialsLoader,
                paymentMethodDataMapper,
                orderNumberDataMapper,
                rechargeConfigUseCase,
                paymentStatusUseCase, rechargeOptionsUseCase, couponDataMapper,
                validateCouponUseCase, redirectUseCase, transactionMapper);
    }

    /**
     * The sixth parameter, named biometricAuthUseCase, is typed UserVehicleMapper and is passed
     * sixth. createUserVehiclesViewModel and createMapViewModel take a UserVehicleMapper under the
     * same name.
     */
    public ViewModel createVehicleFormViewModel(
            VehicleBrandsUseCase vehicleBrandsUseCase,
            VehicleModelsUseCase vehicleModelsUseCase,
            VehicleConnectorsUseCase vehicleConnectorsUseCase,
            VehicleFormMapper vehicleFormMapper,
            VehicleImageUseCase vehicleImageUseCase,
            UserVehicleMapper biometricAuthUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new VehicleFormViewModel(
                vehicleBrandsUseCase, vehicleModelsUseCase, vehicleConnectorsUseCase,
                vehicleFormMapper,
                vehicleImageUseCase,
                biometricAuthUseCase,
                credentialsLoader);
    }

    /**
     * TermsMapper goes between TermsUseCase and CredentialsLoader, as declared.
     */
    public ViewModel createTermsViewModel(
            TermsUseCase termsUseCase,
            TermsMapper termsMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new TermsViewModel(termsUseCase, termsMapper, credentialsLoader);
    }

    public ViewModel createUnsubscribeRfidViewModel(
            UnsubscribeRfidUseCase unsubscribeRfidUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new UnsubscribeRfidViewModel(unsubscribeRfidUseCase, credentialsLoader);
    }

    /**
     * The mapper comes first, then the use case, then CredentialsLoader, the same mapper-first
     * order createAddCommentViewModel uses, rather than the use-case-first order most factories
     * here follow.
     */
    public ViewModel createPaymentViewModel(
            PaymentMapper paymentMapper,
            PaymentUseCase paymentUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new PaymentViewModel(paymentMapper, paymentUseCase, credentialsLoader);
    }

    public ViewModel createContactViewModel(
            ContactUseCase contactUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new ContactViewModel(contactUseCase, credentialsLoader);
    }

    /**
     * The UserVehicleMapper, named biometricAuthUseCase as in createVehicleFormViewModel, is
     * passed second, between UserVehiclesTask and CredentialsLoader.
     */
    public ViewModel createUserVehiclesViewModel(
            UserVehiclesTask userVehiclesTask,
            UserVehicleMapper biometricAuthUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new UserVehiclesViewModel(userVehiclesTask, biometricAuthUseCase, credentialsLoader);
    }

    /**
     * UserProfileUseCase, the same type createUserProfileViewModel forwards, is passed second,
     * ahead of ChargeSessionMapper.
     */
    public ViewModel createChargeSessionViewModel(
            ChargeSessionUseCase chargeSessionUseCase,
            UserProfileUseCase userProfileUseCase,
            ChargeSessionMapper chargeSessionMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new ChargeSessionViewModel(chargeSessionUseCase, userProfileUseCase, chargeSessionMapper,
                credentialsLoader);
    }

    public ViewModel createWeatherViewModel(
            WeatherUseCase weatherUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new WeatherViewModel(weatherUseCase, credentialsLoader);
    }

    public ViewModel createAddCommentViewModel(
            CommentMapper commentMapper,
            AddCommentUseCase addCommentUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new AddCommentViewModel(commentMapper, addCommentUseCase, credentialsLoader);
    }

    /**
     * Eleven arguments are forwarded in declared order with CredentialsLoader last. This is the
     * only factory here that takes GetSessionUseCase and UserDataMapper.
     */
    public ViewModel createCommunityNewsViewModel(
            CommunityNewsUseCase communityNewsUseCase,
            NewsReactionsMapper newsReactionsMapper,
            NewsMapper newsMapper,
            NewsCategoriesUseCase newsCategoriesUseCase,
            NewsLikesUseCase newsLikesUseCase,
            NewsCommentsUseCase newsCommentsUseCase,
            NewsReportUseCase newsReportUseCase,
            NewsCommentsMapper newsCommentsMapper,
            UserDataMapper userDataMapper,
            GetSessionUseCase getSessionUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new CommunityNewsViewModel(
                communityNewsUseCase, newsReactionsMapper, newsMapper, newsCategoriesUseCase, newsLikesUseCase,
                newsCommentsUseCase, newsReportUseCase, newsCommentsMapper, userDataMapper,
                getSessionUseCase, credentialsLoader
        );
    }

    public ViewModel createCommunityViewModel(
            CommunityUseCase communityUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new CommunityViewModel(communityUseCase, credentialsLoader);
    }

    public ViewModel createValidationPatternsViewModel(
            ValidationPatternsUseCase validationPatternsUseCase,
            ValidationPatternsMapper validationPatternsMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new ValidationPatternsViewModel(validationPatternsUseCase, validationPatternsMapper,
                credentialsLoader);
    }

    public ViewModel createFirebaseIdViewModel(
            SetFirebaseIdUseCase setFirebaseIdUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new FirebaseIdViewModel(setFirebaseIdUseCase, credentialsLoader);
    }

    /**
     * CorporateProfilesRepository and CorporateProfileMapper are the pair createMapViewModel also
     * receives, there in ninth and tenth place.
     */
    public ViewModel createCorporateProfilesViewModel(
            CorporateProfilesRepository corporateProfilesRepository,
            CorporateProfileMapper corporateProfileMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new CorporateProfilesViewModel(corporateProfilesRepository, corporateProfileMapper,
                credentialsLoader);
    }

    public ViewModel createDashboardViewModel(
            DashboardUseCase dashboardUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new DashboardViewModel(dashboardUseCase, credentialsLoader);
    }

    /**
     * The StationPaymentUseCase arrives as get7stationPaymentUseCase and is passed second, after
     * PaymentHistoryUseCase.
     */
    public ViewModel createStationPaymentViewModel(
            PaymentHistoryUseCase paymentHistoryUseCase,
            StationPaymentUseCase get7stationPaymentUseCase,
            OrderNumberDataMapper orderNumberDataMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new StationPaymentViewModel(paymentHistoryUseCase, get7stationPaymentUseCase, orderNumberDataMapper,
                credentialsLoader);
    }

    public ViewModel createSimpleViewModel() {
        return new SimpleViewModel();
    }

    /**
     * Declared order and constructor order differ only at the end. screenTrackingUseCase, declared
     * eighteenth, is passed fifteenth, right after chargingSpotRatingUseCase, which pushes
     * chargingSpotDataMapper, favoritesRepository and credentialsLoader to sixteenth, seventeenth
     * and eighteenth. Keep this mapping in step when either list changes.
     */
    public ViewModel createChargingSpotViewModel(
            ChargingSpotDetailUseCase chargingSpotDetailUseCase,
            ChargingSpotRequestMapper chargingSpotRequestMapper,
            ConnectorMapper connectorMapper,
            ChargePointInfoUseCase chargePointInfoUseCase,
            ChargeStartUseCase chargeStartUseCase,
            ChargeStatusMapper chargeStatusMapper,
            ChargeStopUseCase chargeStopUseCase,
            ConnectorStatusUseCase connectorStatusUseCase,
            ConnectorsUseCase connectorsUseCase,
            ChargingSpotStateMapper chargingSpotStateMapper,
            FavoritesUseCase favoritesUseCase,
            AnalyticsTracker analyticsTracker,
            ChargePointSettingsUseCase chargePointSettingsUseCase,
            ChargingSpotRatingUseCase chargingSpotRatingUseCase,
            ChargingSpotDataMapper chargingSpotDataMapper,
            FavoritesRepository favoritesRepository,
            CredentialsLoader credentialsLoader,
            ScreenTrackingUseCase screenTrackingUseCase
    ) {
        return new ChargingSpotViewModel(
                chargingSpotDetailUseCase,
                chargingSpotRequestMapper,
                connectorMapper,
                chargePointInfoUseCase,
                chargeStartUseCase,
                chargeStatusMapper,
                chargeStopUseCase,
                connectorStatusUseCase,
                connectorsUseCase,
                chargingSpotStateMapper,
                favoritesUseCase,
                analyticsTracker,
                chargePointSettingsUseCase,
                chargingSpotRatingUseCase,
                screenTrackingUseCase,
                chargingSpotDataMapper,
                favoritesRepository,
                credentialsLoader
        );
    }

    /**
     * AccountManager comes first, ahead of AccountUseCase and CredentialsLoader, in both lists.
     */
    public ViewModel createAccountViewModel(
            AccountManager accountManager,
            AccountUseCase accountUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new AccountViewModel(accountManager, accountUseCase, credentialsLoader);
    }

    /**
     * CredentialsLoader is third of five, between ChargingSpotRequestMapper and the two list
     * mappers. ChargingSpotRequestMapper is also taken by createChargingSpotViewModel.
     */
    public ViewModel createChargingSpotsViewModel(
            ChargingSpotsUseCase chargingSpotsUseCase,
            ChargingSpotRequestMapper chargingSpotRequestMapper,
            CredentialsLoader credentialsLoader,
            ChargingSpotsMapper chargingSpotsMapper,
            ChargingSpotMapper chargingSpotMapper
    ) {
        return new ChargingSpotsViewModel(
                chargingSpotsUseCase,
                chargingSpotRequestMapper,
                credentialsLoader,
                chargingSpotsMapper,
                chargingSpotMapper
        );
    }

    public ViewModel createChargeTicketViewModel(
            ChargeTicketUseCase chargeTicketUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new ChargeTicketViewModel(chargeTicketUseCase, credentialsLoader);
    }

    public ViewModel createHelpViewModel(
            HelpUseCase helpUseCase,
            HelpMapper helpMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new HelpViewModel(helpUseCase, helpMapper, credentialsLoader);
    }

    /**
     * Unlike createChargeSessionViewModel, this takes no UserProfileUseCase and adds
     * ChargeSessionDetailMapper, which goes last, after CredentialsLoader.
     */
    public ViewModel createChargeSessionDetailViewModel(
            ChargeSessionUseCase chargeSessionUseCase,
            ChargeSessionMapper chargeSessionMapper,
            CredentialsLoader credentialsLoader,
            ChargeSessionDetailMapper chargeSessionDetailMapper
    ) {
        return new ChargeSessionDetailViewModel(chargeSessionUseCase, chargeSessionMapper, credentialsLoader,
                chargeSessionDetailMapper);
    }

    /**
     * HistoryFilterUseCase follows HistoryUseCase and precedes HistoryMapper, matching the
     * constructor.
     */
    public ViewModel createHistoryViewModel(
            HistoryUseCase historyUseCase,
            HistoryFilterUseCase historyFilterUseCase,
            HistoryMapper historyMapper,
            CredentialsLoader credentialsLoader
    ) {
        return new HistoryViewModel(historyUseCase, historyFilterUseCase, historyMapper, credentialsLoader);
    }

    public ViewModel createInspirationalPhraseViewModel(
            InspirationalPhraseUseCase inspirationalPhraseUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new InspirationalPhraseViewModel(inspirationalPhraseUseCase, credentialsLoader);
    }

    /**
     * AnalyticsTracker and ScreenTrackingUseCase lead, ahead of VehicleRegisterUseCase, in both
     * parameter and constructor order.
     */
    public ViewModel createVehicleRegisterViewModel(
            AnalyticsTracker analyticsTracker,
            ScreenTrackingUseCase screenTrackingUseCase,
            VehicleRegisterUseCase vehicleRegisterUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new VehicleRegisterViewModel(analyticsTracker, screenTrackingUseCase, vehicleRegisterUseCase,
                credentialsLoader);
    }

    public ViewModel createLoginViewModel(
            LoginUseCase loginUseCase,
            LoginMapper loginMapper,
            GetTestsAdobeUseCase getTestsAdobeUseCase,
            CredentialsLoader credentialsLoader
    ) {
        return new LoginViewModel(
                loginUseCase,
                loginMapper,
                getTestsAdobeUseCase,
                credentialsLoader
        );
    }

    /**
     * ViewModelProviderFactory3.provideViewModel calls this with its twelve resolved values in
     * exactly this order. Adding, removing or reordering a parameter here therefore means changing
     * that class's fields, constructor, create and provideViewModel too. CredentialsLoader is
     * first; the UserVehicleMapper arrives as biometricAuthUseCase and the PlanesRepositoryImpl as
     * getNewAccountUseCase, and both keep their places, eighth and eleventh, in the constructor
     * call.
     */
    public ViewModel createMapViewModel(
            CredentialsLoader credentialsLoader,
            NewAccountDataMapper newAccountDataMapper,
            ChangeUserProfileTask changeUserProfileTask,
            GeolocationRepository geolocationRepository,
            GeolocationByIdRepository geolocationByIdRepository,
            AutocompleteUseCase autocompleteUseCase,
            UserVehiclesTask userVehiclesTask,
            UserVehicleMapper biometricAuthUseCase,
            CorporateProfilesRepository corporateProfilesRepository,
            CorporateProfileMapper corporateProfileMapper,
            PlanesRepositoryImpl getNewAccountUseCase,
            ExpandedUrlTask expandedUrlTask
    ) {
        return new MapViewModel(
                credentialsLoader,
                newAccountDataMapper,
                changeUserProfileTask,
                geolocationRepository,
                geolocationByIdRepository,
                autocompleteUseCase,
                userVehiclesTask,
                biometricAuthUseCase,
                corporateProfilesRepository,
                corporateProfileMapper,
                getNewAccountUseCase,
                expandedUrlTask
        );
    }
}
