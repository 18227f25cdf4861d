package com.prinevio.azkarga;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.ApiModule;
import unnamed.ScreenViewModelFactory;
import unnamed.ViewModelFactoryFactory;

/**
 * The app's dependency component, built by hand: no Dagger code generation runs. Each inject
 * method fills the @Inject fields of one screen through its *Injector helper, with objects made
 * by the *_Factory classes and the plain modules.
 */
public class AppComponent {

    private final AzkargaApplication application;

    public AppComponent(AzkargaApplication application) {
        this.application = application;
    }

    public AzkargaApplication getApplication() {
        return application;
    }

    /**
     * The view model providers every screen's ScreenViewModelFactory chooses from; each section below puts
     * its view models here from an initializer block.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    public ScreenViewModelFactory viewModelFactory() {
        return ViewModelFactoryFactory.create(() -> viewModels).get();
    }

    public AppComponent getAzkargaComponent() { return this; }
    public AppComponent dependencies() { return this; }
    public AppComponent injector() { return this; }

    // inject methods go below, one block per group of screens

    // the network side of the data layer (ApiModule builds every Retrofit API)
    private final ApiModule apiModule = new ApiModule();
    private final Gson gson = apiModule.provideGson();
    private final OkHttpClient okHttpClient = apiModule.provideOkHttpClient();

    public ApiModule getApiModule() { return apiModule; }
    public Gson getGson() { return gson; }
    public OkHttpClient getOkHttpClient() { return okHttpClient; }
    public Retrofit.Builder getRetrofitBuilder() { return apiModule.provideRetrofitBuilder(okHttpClient, gson); }

    // screens of payments, history, plans, RFID, vehicles, routes, community, notifications, help
    public void inject(com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodNeedHelpBottomSheetFragment fragment) {
        // the support sheet has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanOKActivity activity) {
        // the plan renewal notice has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.weather.ClimateNoticeBottomSheetFragment fragment) {
        // the weather notice sheet has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity activity) {
        // the comment rules screen has no injected fields
    }

    // login, recover password, contact and collective benefits screens
    /** The application-wide AccountManager: one instance, kept in the application's view-model store. */
    private com.prinevio.azkarga.presentation.model.AccountManager sharedAccountManager() {
        return new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.login.LoginActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.login.LoginSavedActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity activity) {
        activity.setViewModelFactory(viewModelFactory());
        activity.setAccountManager(sharedAccountManager());
    }
    public void inject(com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity activity) {
        unnamed.MyPrinevioBenefitsActivityMembersInjector.injectAccountManager(activity, sharedAccountManager());
    }
    public void inject(com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    {
        viewModels.put(unnamed.MyPrinevioViewModel.class, unnamed.MyPrinevioViewModel::new);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity activity) {
        activity.setViewModelFactory(viewModelFactory());
        activity.setAccountManager(sharedAccountManager());
        activity.setInspirationalPhraseManager(new unnamed.InspirationalPhraseNavigator());
    }
    public void inject(com.prinevio.azkarga.presentation.screen.corporateprofile.CorporateProfileListFragment screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.signup.SignUpActivity screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.signup.SignUpFirstStepFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.signup.SignUpSecondStepFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
        screen.flowController = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.validacioncontratacion.ValidacionContratacionActivity screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
        screen.flowController = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
        screen.flowPresenter = new unnamed.InspirationalPhraseNavigator();
    }
    // map, spot detail, comments, favourites, route planner and weather screens
    public void inject(com.prinevio.azkarga.NavigationActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.favorites.FavoritesActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.distanceService = new unnamed.DistanceCalculator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.TabZoneFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.AddCommentBottomSheetFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.ServiceHoursBottomSheetFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.TabCommentFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep1Fragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep2Fragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep3Fragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.weather.ClimateDailyDetailActivity activity) {
        // the daily weather screen has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.filters.FiltersMapFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
        fragment.filtersManager = new unnamed.FiltersManager(application);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.maplist.MapListActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.presenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.searchbar.SearchBarFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.ServiceDetailsActivity activity) {
        activity.uiState = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.NearbyServiceActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }

    // notifications, notification category, poll and survey screens, push token service
    public void inject(com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.notifications.NotificationsCategoryActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.analyticsTracker = new unnamed.InspirationalPhraseNavigator();
    }
    public void injectPollActivity(com.prinevio.azkarga.presentation.screen.poll.PollActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.flowController = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.survey.SurveyActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.notifications.AzkargaFireBaseInstanceIDService service) {
        service.notificationRepository = getCredentialsLoader();
    }
    {
        viewModels.put(unnamed.PollViewModel.class, () -> new unnamed.PollViewModel(
                new com.prinevio.azkarga.data.repository.PollRepository(apiModule.provideOauthApi(getRetrofitBuilder()), gson,
                        apiModule.create(getRetrofitBuilder(), com.prinevio.azkarga.data.Environments.getURLPoll(),
                                com.prinevio.azkarga.data.repository.datasource.api.PollApi.class),
                        new com.prinevio.azkarga.data.repository.RecaptchaManager()),
                getCredentialsLoader()));
    }

    // community, dashboard, help, inspirational phrases, more mobility, new products
    public void inject(com.prinevio.azkarga.presentation.screen.community.CommunityFragment fragment) {
        fragment.accountManager = sharedAccountManager();
        fragment.viewModelFactory = viewModelFactory();
        fragment.sessionManager = unnamed.SessionManager.getInstance();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.CommunityCommentsBottomSheetFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.StoredNewsActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.CommunityBadgesHistoryActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.community.ExplorerBadgeMapActivity activity) {
        // no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.dashboard.DashboardActivity activity) {
        activity.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.dashboard.HeatMapActivity activity) {
        activity.locationObserver = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity activity) {
        activity.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.help.activity.HelpQuestionsActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.help.activity.HelpSectionsActivity activity) {
        activity.accountManager = sharedAccountManager();
        activity.viewModelFactory = viewModelFactory();
        activity.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.help.activity.MobilityThirtySecondsActivity activity) {
        // no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1CActivity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType4Activity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity activity) {
        activity.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityDetailedDiscountActivity activity) {
        activity.accountManager = sharedAccountManager();
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityServicesActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.moremobility.fragment.MoreMobilityFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.newproducts.NewProductsBasicActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.viewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
        activity.navigator = new unnamed.InspirationalPhraseNavigator();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.newproducts.NewProductsBasicNoContracActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.plansViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
        activity.accountManager = sharedAccountManager();
        activity.plansFlowHelper = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.plansViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
        activity.accountManager = sharedAccountManager();
        activity.plansFlowHelper = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionNoContracActivity activity) {
        activity.newProductsTipsplanViewModel = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
        activity.newProductsIntentFactory = new unnamed.InspirationalPhraseNavigator();
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }

    // the start (splash, main screen), the HTML viewer, the debug screen and the error screen
    public void inject(com.prinevio.azkarga.presentation.screen.splash.SplashActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.main.MainActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.preferencesHelper = com.prinevio.azkarga.manager.GeneralDataShared.getInstance(application);
        activity.mceInitializer = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.MceInitializer.class);
        activity.sharedViewModel = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory()).get(unnamed.SharedViewModel.class);
        activity.dataViewModel = activity.mceInitializer;
        activity.planesRepository = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory()).get(unnamed.PlanesRepositoryImpl.class);
        if (application.isLoggedIn()) activity.planesRepository.loadPlans();
        activity.permissionManager = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.NotificationsViewModel.class);
        activity.cacheManager = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.LoadingHelper.class);
    }
    public void inject(com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity activity) {
        activity.presenter = new unnamed.InspirationalPhraseNavigator();
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.debug.DebugFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.error.ReservationAndChargingErrorActivity activity) {
        activity.presenter = new unnamed.InspirationalPhraseNavigator();
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    {
        viewModels.put(unnamed.MceInitializer.class, unnamed.MceInitializer::new);
        viewModels.put(unnamed.SharedViewModel.class, unnamed.SharedViewModel::new);
        viewModels.put(unnamed.ChargingSpotManager.class, unnamed.ChargingSpotManager::new);
        viewModels.put(unnamed.TrackingViewModel.class, unnamed.TrackingViewModel::new);
    }

    // charging summary and curve, recharge flow, stop recharge, plans and discounts, payment method, RFID cards
    public void inject(com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingCurveActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
        x.historyViewModel = new androidx.lifecycle.ViewModelProvider(x, viewModelFactory()).get(unnamed.HistoryViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.mydiscounts.MyDiscountsFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanKOActivity x) {
        // the plan error screen has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
        x.inspirationalPhraseViewModel = new androidx.lifecycle.ViewModelProvider(x, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationCashInFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationFinishDialogFragment x) {
        // the finish dialog has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationInfoFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.SelectAmountFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.SimulatorFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.StartChargingStatusActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.inspirationalPhraseManager = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.StopRechargeActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.StopRechargeKoActivity x) {
        // the stop error screen has no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.StopRechargeOkActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.RfidCardFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }

    // start charging steps, plug-out, more information, QR reader, recharge-and-reserve OK, reservation
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.StartChargingActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.sessionController = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.StartChargingSelectAmountFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.StartChargingInteropFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.StartChargingSelectSocketFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.PlugOutActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.presenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.startcharging.MoreInformationActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.presenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.qr.QrReaderActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.presenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.chargingHelper = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.reservation.ReservationActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.navigationManager = new unnamed.InspirationalPhraseNavigator();
    }

    // RFID card request screens written from their ViewBindings
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.CancelRfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
    }

    // RFID card detail and the RFID view models (card requests, unsubscribe, activate / block)
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.DetailRfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.RfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.UnsubscribeRfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.RequestRfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    private unnamed.RfidDataSource rfidDataSource() {
        return new com.prinevio.azkarga.data.repository.RfidRepository(apiModule.provideOauthApi(getRetrofitBuilder()), gson,
                apiModule.createRfidSolicitudeApi(getRetrofitBuilder()));
    }
    private unnamed.RfidCardDataSource rfidCardDataSource() {
        return new com.prinevio.azkarga.data.repository.AppRfidCardRepository(apiModule.provideOauthApi(getRetrofitBuilder()), gson,
                apiModule.create(getRetrofitBuilder(), com.prinevio.azkarga.data.Environments.getURL(),
                        com.prinevio.azkarga.data.repository.datasource.api.AppRfidCardApi.class),
                new com.prinevio.azkarga.data.mapper.RequestRfidCardDataMapper());
    }
    {
        viewModels.put(unnamed.UnsubscribeRfidViewModel.class, () -> new unnamed.UnsubscribeRfidViewModel(rfidDataSource(),
                getCredentialsLoader()));
        viewModels.put(unnamed.RfidRequestsViewModel.class, () -> new unnamed.RfidRequestsViewModel(rfidDataSource(),
                getCredentialsLoader()));
        viewModels.put(unnamed.RfidViewModel.class, () -> new unnamed.RfidViewModel(rfidDataSource(), rfidCardDataSource(),
                getCredentialsLoader()));
    }

    // notification detail screen
    public void inject(com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.userSession = new androidx.lifecycle.ViewModelProvider(x, viewModelFactory()).get(unnamed.InspirationalPhraseViewModel.class);
        x.accountManager = sharedAccountManager();
        x.navigationHelper = new unnamed.InspirationalPhraseNavigator();
    }

    // the shared objects of the view models (RepositoryManager, ThreadPoster, CredentialsLoader) and the view-model map
    /** Posts each task result to the main thread, as ResourceTask expects. */
    private final unnamed.ThreadPoster threadPoster = new android.os.Handler(android.os.Looper.getMainLooper())::post;
    private java.util.concurrent.ExecutorService executorService;
    private unnamed.CredentialsLoader credentialsLoader;
    private com.prinevio.azkarga.data.repository.RepositoryManager repositoryManager;

    public unnamed.ThreadPoster getThreadPoster() { return threadPoster; }

    public synchronized java.util.concurrent.ExecutorService getExecutorService() {
        if (executorService == null) executorService = new unnamed.ExecutorModule().provideExecutorService();
        return executorService;
    }

    public synchronized unnamed.CredentialsLoader getCredentialsLoader() {
        if (credentialsLoader == null) credentialsLoader = new unnamed.CredentialsLoader(getExecutorService());
        return credentialsLoader;
    }

    private <T> T api(String environmentUrl, Class<T> type) {
        return apiModule.create(getRetrofitBuilder(), environmentUrl, type);
    }

    /** The one RepositoryManager, built on first use from a repository for each of its data sources. */
    public synchronized com.prinevio.azkarga.data.repository.RepositoryManager getRepositoryManager() {
        if (repositoryManager != null) return repositoryManager;
        Retrofit.Builder b = getRetrofitBuilder();
        com.prinevio.azkarga.data.repository.datasource.api.OauthApi oauth = apiModule.provideOauthApi(b);
        String eva = com.prinevio.azkarga.data.Environments.getEVAURL();
        repositoryManager = com.prinevio.azkarga.data.repository.RepositoryManager_Factory.newInstance(
                new com.prinevio.azkarga.data.repository.AppBasicUserToFullUserRepository(oauth,
                        api(eva, com.prinevio.azkarga.data.repository.datasource.api.AppBasicUserToFullUserApi.class),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppCacheRepository(oauth, apiModule.provideAppCacheApi(b),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppChargePointRepository(oauth, gson, apiModule.provideAppChargePointApi(b),
                        new com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper()),
                new com.prinevio.azkarga.data.repository.AppConnectorRepository(oauth, gson,
                        api(eva, com.prinevio.azkarga.data.repository.datasource.api.AppConnectorApi.class)),
                new com.prinevio.azkarga.data.repository.AppContactRepository(oauth, apiModule.provideAppContactApi(b), gson),
                new com.prinevio.azkarga.data.repository.AppInspirationalPhraseRepository(oauth, apiModule.provideAppInspirationalPhraseApi(b),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppRechargeRepository(oauth,
                        api(eva, com.prinevio.azkarga.data.repository.datasource.api.AppRechargeApi.class), gson),
                new com.prinevio.azkarga.data.repository.AppUserRepository(oauth, gson, apiModule.provideAppUserApi(b)),
                new com.prinevio.azkarga.data.repository.AppUserOperationRepository(oauth, apiModule.createAppUserOperationApi(b),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), new com.prinevio.azkarga.data.mapper.HistoryDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppUserRegistrationRepository(oauth,
                        api(eva, com.prinevio.azkarga.data.repository.datasource.api.AppUserRegistrationApi.class),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppFavoriteChargePointRepository(oauth, gson, apiModule.provideAppFavoriteChargePointApi(b),
                        new com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper()),
                new com.prinevio.azkarga.data.repository.DeltaWebServiceRepository(oauth, apiModule.buildApi(b), gson),
                new com.prinevio.azkarga.data.repository.ElectricVehicleRepository(oauth, gson, apiModule.provideElectricVehicleApi(b),
                        new unnamed.UserVehicleMapper()),
                new com.prinevio.azkarga.data.repository.OcppRepository(oauth, gson, apiModule.provideOcppApi(b),
                        new com.prinevio.azkarga.data.mapper.ChargingMapper(), new com.prinevio.azkarga.data.mapper.ReservationDataMapper()),
                new com.prinevio.azkarga.data.repository.PaymentRepository(oauth, gson, apiModule.providePaymentApi(b)),
                new com.prinevio.azkarga.data.repository.UserVehicleRepository(oauth, gson, apiModule.provideUserVehicleApi(b),
                        new unnamed.UserVehicleMapper()),
                new com.prinevio.azkarga.data.repository.NotificationRepository(oauth, apiModule.provideNotificationApi(b), gson),
                new com.prinevio.azkarga.data.repository.FiltersRepository_Factory(() -> new unnamed.FiltersManager(application)).get(),
                new com.prinevio.azkarga.data.repository.SpotDetailRepository(oauth, gson, apiModule.provideAppChargePointApi(b),
                        new com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper()),
                rfidDataSource(),
                new com.prinevio.azkarga.data.repository.OauthRepository(oauth, gson),
                new com.prinevio.azkarga.data.repository.SuggestionsRepository(oauth, apiModule.provideSuggestionsApi(b),
                        new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(), gson),
                new com.prinevio.azkarga.data.repository.AppNewsRepository(oauth, apiModule.provideAppNewsApi(b), gson),
                rfidCardDataSource(),
                new com.prinevio.azkarga.data.repository.SurveyRepository(oauth, apiModule.provideSurveyApi(b), gson),
                new com.prinevio.azkarga.data.repository.AppCommentsCpRepository(oauth, gson, apiModule.createAppCommentsCpApi(b),
                        new com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper()),
                new com.prinevio.azkarga.data.repository.DashboardRepository(oauth, apiModule.provideDashboardApi(b), gson),
                new com.prinevio.azkarga.data.repository.UrlsRepository(apiModule.provideTotemApi(b), oauth, gson),
                new com.prinevio.azkarga.data.repository.mock.HelpRepositoryMock(),
                new com.prinevio.azkarga.data.repository.CommunityRepository(oauth, apiModule.provideCommunityApi(b), gson),
                new com.prinevio.azkarga.data.repository.PlansListRepository(oauth, apiModule.providePlansListApi(b), gson),
                new com.prinevio.azkarga.data.repository.RouteDetailFinalRouteRepository(oauth, gson),
                new com.prinevio.azkarga.data.repository.RoutePlannerRepository(oauth, gson,
                        api(eva, com.prinevio.azkarga.data.repository.datasource.api.RoutePlannerApi.class)),
                new com.prinevio.azkarga.data.repository.WeatherRepository(oauth, apiModule.provideWeatherApi(b), gson),
                new com.prinevio.azkarga.data.repository.ChatbotRepository(oauth, apiModule.provideChatbotApi(b), gson),
                new com.prinevio.azkarga.data.repository.NearbyByPOIsRepository(oauth, apiModule.provideNearbyByPOIsApi(b), gson),
                new com.prinevio.azkarga.data.repository.MoreMobilityRepository(oauth, apiModule.provideMoreMobilityApi(b), gson),
                new com.prinevio.azkarga.data.repository.SessionMonitoringRepository(apiModule.provideSessionMonitoringApi(b)));
        return repositoryManager;
    }

    private com.prinevio.azkarga.data.repository.UserProfileRepository userProfileDataSource() {
        return new com.prinevio.azkarga.data.repository.UserProfileRepository(apiModule.provideTokenApi(getRetrofitBuilder()),
                api(com.prinevio.azkarga.data.Environments.getURL(), com.prinevio.azkarga.data.repository.datasource.api.UserProfilesApi.class), gson);
    }

    {
        viewModels.put(com.prinevio.azkarga.presentation.model.AccountManager.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new com.prinevio.azkarga.presentation.model.AccountManager(new unnamed.NewUserDataTask(rm, threadPoster),
                    new unnamed.ProfileRepository(rm, threadPoster), new unnamed.UserImageTask(rm, threadPoster),
                    new unnamed.TariffRepository(rm, threadPoster), new unnamed.MeterRepository(rm, threadPoster),
                    new unnamed.Clock(rm, threadPoster), getCredentialsLoader());
        });
        viewModels.put(unnamed.CancelPlanViewModel.class, () -> new unnamed.CancelPlanViewModel(userProfileDataSource(), getExecutorService()));
        viewModels.put(unnamed.GdprViewModel.class, () -> new unnamed.GdprViewModel(userProfileDataSource(), getExecutorService()));
        viewModels.put(unnamed.ChargingCurveViewModel.class, () -> new unnamed.ChargingCurveViewModel(
                new com.prinevio.azkarga.data.repository.ChargingCurveRepository(apiModule.provideTokenApi(getRetrofitBuilder()),
                        apiModule.provideChargingCurveApi(getRetrofitBuilder()), gson), getCredentialsLoader()));
        viewModels.put(unnamed.SurveyViewModel.class, () -> new unnamed.SurveyViewModel(
                new com.prinevio.azkarga.data.repository.SurveyRepository(apiModule.provideOauthApi(getRetrofitBuilder()),
                        apiModule.provideSurveyApi(getRetrofitBuilder()), gson), getCredentialsLoader()));
        viewModels.put(unnamed.HelpViewModel.class, () -> new unnamed.HelpViewModel(
                new unnamed.HelpUseCase(getRepositoryManager(), threadPoster), new unnamed.HelpMapper(), getCredentialsLoader()));
        viewModels.put(unnamed.RoutePlannerViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.RoutePlannerViewModel(new unnamed.GeolocationRepository(threadPoster),
                    new unnamed.AutocompleteUseCase(new unnamed.PlacesAutocompleteProvider(), threadPoster),
                    new unnamed.UserVehiclesTask(rm, threadPoster), new unnamed.GetVehicleBrandsUseCase(rm, threadPoster),
                    new unnamed.GetVehicleModelsUseCase(rm, threadPoster), new unnamed.SaveUserVehicleTask(rm, threadPoster),
                    new unnamed.GetRouteUseCase(rm, threadPoster), new unnamed.SaveRouteDetailUseCase(rm, threadPoster),
                    new unnamed.GetRouteDetailUseCase(rm, threadPoster), new unnamed.VehicleMapper(), new unnamed.RouteMapper(),
                    getCredentialsLoader());
        });
        viewModels.put(unnamed.PaymentMethodViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.PaymentMethodViewModel(new unnamed.PaymentMethodTask(rm, threadPoster),
                    new unnamed.UpdateProfileUseCase(rm, threadPoster), new unnamed.GetOrderIdUseCase(rm, threadPoster),
                    new unnamed.GetPlanesUseCase(rm, threadPoster), getCredentialsLoader());
        });
        viewModels.put(unnamed.HistoryViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.HistoryViewModel(new unnamed.MovementsRepository(rm, threadPoster),
                    new unnamed.FilteredMovementsRepository(rm, threadPoster), new unnamed.InvoiceDownloadRepository(rm, threadPoster),
                    getCredentialsLoader());
        });
        viewModels.put(unnamed.LoadingHelper.class, () -> new unnamed.LoadingHelper(
                new unnamed.UserVehiclesTask(getRepositoryManager(), threadPoster), new unnamed.UserVehicleMapper(), getCredentialsLoader()));
        viewModels.put(unnamed.VehicleFormViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.VehicleFormViewModel(new unnamed.GetVehicleBrandsUseCase(rm, threadPoster),
                    new unnamed.GetVehicleModelsUseCase(rm, threadPoster), new unnamed.SaveUserVehicleTask(rm, threadPoster),
                    new unnamed.UpdateUserVehicleTask(rm, threadPoster), new unnamed.UserVehicleMapper(), getCredentialsLoader());
        });
        viewModels.put(unnamed.PromotionsViewModel.class, () -> new unnamed.PromotionsViewModel(
                new unnamed.NewUserDataTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.DeltaUserRegisterViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.DeltaUserRegisterViewModel(new unnamed.Component(rm, threadPoster), new unnamed.CountryUseCase(rm, threadPoster),
                    new unnamed.FindUserUseCase(rm, threadPoster), new unnamed.RegisterDeltaUserTask(rm, threadPoster),
                    new unnamed.DeltaUserRegisterTask(rm, threadPoster), new unnamed.LocateAddressUseCase(rm, threadPoster),
                    getExecutorService());
        });
        viewModels.put(unnamed.RegisterViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.RegisterViewModel(new unnamed.CountryUseCase(rm, threadPoster), new unnamed.FindUserUseCase(rm, threadPoster),
                    new unnamed.RegisterDeltaUserTask(rm, threadPoster), new unnamed.LocateAddressUseCase(rm, threadPoster),
                    getCredentialsLoader());
        });
        viewModels.put(unnamed.LoginViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.LoginViewModel(new unnamed.OauthAuthorizeTask(rm, threadPoster), new unnamed.TokenRefreshTask(rm, threadPoster),
                    new unnamed.LoginTask(rm, threadPoster), getCredentialsLoader(), new unnamed.AppNewsTask(rm, threadPoster));
        });
        viewModels.put(unnamed.PlugOutViewModel.class, () -> new unnamed.PlugOutViewModel(
                new unnamed.ConnectionStatusTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.MapQrViewModel.class, () -> new unnamed.MapQrViewModel(
                new unnamed.SpotByCodeUseCase(getRepositoryManager(), threadPoster),
                new com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper(), getCredentialsLoader()));
        viewModels.put(unnamed.PlansViewModel.class, () -> new unnamed.PlansViewModel(
                new unnamed.CorporateProfilesRepository(getRepositoryManager(), threadPoster), new unnamed.CorporateProfileMapper(),
                getCredentialsLoader()));
        viewModels.put(unnamed.WrapperViewModel.class, unnamed.WrapperViewModel::new);
        viewModels.put(unnamed.ChargingSpotViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.ChargingSpotViewModel(new unnamed.FavoriteUseCase(rm, threadPoster), new unnamed.SaveAction(rm, threadPoster),
                    new unnamed.ReserveUseCase(rm, threadPoster), new unnamed.NearbyByPOIsTask(rm, threadPoster),
                    new unnamed.RechargeInProgressUseCase(rm, threadPoster), new unnamed.StartChargingUseCase(rm, threadPoster),
                    new unnamed.RechargeStopStatusUseCase(rm, threadPoster), new unnamed.ChargerImageUseCase(rm, threadPoster),
                    new unnamed.SpotImagesUseCase(rm, threadPoster), new unnamed.DistanceCalculator(),
                    new unnamed.RepositoryServiceC(rm, threadPoster), new unnamed.FindUserUseCase(rm, threadPoster),
                    new unnamed.ReservationStartUseCase(rm, threadPoster), new unnamed.NewUserDataTask(rm, threadPoster),
                    new unnamed.DeltaUserRegisterTask(rm, threadPoster), new com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper(),
                    new unnamed.SpotByCodeUseCase(rm, threadPoster), getCredentialsLoader());
        });
        viewModels.put(unnamed.ChargingSpotsViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            unnamed.ChargingSpotsViewModel viewModel = new unnamed.ChargingSpotsViewModel(new unnamed.RetryAction(rm, threadPoster),
                    new unnamed.SaveAction(rm, threadPoster), getCredentialsLoader(), new unnamed.SpotConverter(),
                    new unnamed.FavoriteUseCase(rm, threadPoster));
            viewModel.setDistanceCalculator(new unnamed.DistanceCalculator());
            return viewModel;
        });
        viewModels.put(unnamed.StartChargingFlowViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.StartChargingFlowViewModel(new unnamed.RechargeParametersUseCase(rm, threadPoster),
                    new unnamed.PaymentMethodTask(rm, threadPoster), new unnamed.GenerateOrderNumberUseCase(rm, threadPoster),
                    new unnamed.StartChargingTask(rm, threadPoster), new unnamed.ConnectionStatusTask(rm, threadPoster),
                    getCredentialsLoader(), new com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper(),
                    new com.prinevio.azkarga.data.mapper.OrderNumberDataMapper(), new unnamed.ChargingFactory(),
                    new unnamed.GetOrderIdUseCase(rm, threadPoster), new unnamed.RechargeConfigurationTask(rm, threadPoster),
                    new unnamed.SupportsAutochargeUseCase(rm, threadPoster), new unnamed.GetStartStatusUseCase(rm, threadPoster),
                    new unnamed.RechargeNavigator(), new unnamed.ChargingRecharge(rm, threadPoster));
        });
        viewModels.put(unnamed.RechargeViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.RechargeViewModel(new unnamed.PaymentMethodTask(rm, threadPoster), getCredentialsLoader(),
                    new com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper(), new unnamed.GenerateOrderNumberUseCase(rm, threadPoster),
                    new unnamed.StartChargingTask(rm, threadPoster), new com.prinevio.azkarga.data.mapper.OrderNumberDataMapper(),
                    new unnamed.ChargingFactory(), new unnamed.RechargeSimulationUseCase(rm, threadPoster),
                    new unnamed.GetStartStatusMasterUseCase(rm, threadPoster), new unnamed.GetStartStatusUseCase(rm, threadPoster),
                    new unnamed.ConnectionStatusTask(rm, threadPoster), new unnamed.StartRechargeUseCase(rm, threadPoster),
                    new unnamed.RechargeConditionUseCase(rm, threadPoster));
        });
        viewModels.put(unnamed.ReservationViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.ReservationViewModel(new unnamed.PaymentMethodTask(rm, threadPoster),
                    new unnamed.GenerateOrderNumberUseCase(rm, threadPoster), new unnamed.ReservationTask(rm, threadPoster),
                    new unnamed.ResourceProvider(), getCredentialsLoader(), new unnamed.ReservationResponseMapper(),
                    new com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper(), new com.prinevio.azkarga.data.mapper.OrderNumberDataMapper(),
                    new unnamed.SocketTypeMapper(), new unnamed.ReservationMapper());
        });
        viewModels.put(unnamed.RfidCardsViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.RfidCardsViewModel(new unnamed.RfidCardListUseCase(rm, threadPoster),
                    new unnamed.CardRequestUseCase(rm, threadPoster), getCredentialsLoader(), new unnamed.RequestRfidCardTask(rm, threadPoster),
                    new unnamed.AutocompleteUseCase(new unnamed.PlacesAutocompleteProvider(), threadPoster),
                    new unnamed.GeolocationRepository(threadPoster), new unnamed.FindUserUseCase(rm, threadPoster),
                    new unnamed.DeltaUserRegisterTask(rm, threadPoster));
        });
        viewModels.put(unnamed.InspirationalPhraseViewModel.class, () -> new unnamed.InspirationalPhraseViewModel(
                new unnamed.InspirationalPhraseTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.AddCommentViewModel.class, () -> new unnamed.AddCommentViewModel(new unnamed.CommentMapper(),
                new unnamed.AddCommentUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.ChargePointMapViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.ChargePointMapViewModel(new unnamed.ChargePointSearchTask(rm, threadPoster),
                    new unnamed.GroupedChargePointsUseCase(rm, threadPoster), new unnamed.FiltersUseCase(rm, threadPoster),
                    new unnamed.ClosestChargePointsTask(rm, threadPoster), getCredentialsLoader(),
                    new com.prinevio.azkarga.data.mapper.ChargingSpotSlimDataMapper(),
                    new com.prinevio.azkarga.data.mapper.GroupedChargePointsDataMapper(),
                    new com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper());
        });
        viewModels.put(unnamed.ChargingSummaryViewModel.class, () -> new unnamed.ChargingSummaryViewModel(
                new unnamed.ChargingSummaryTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.CommunityNewsViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.CommunityNewsViewModel(new unnamed.GetCommunityNewsUseCase(rm, threadPoster),
                    new unnamed.AddNewsInteractionUseCase(rm, threadPoster), new unnamed.AddCommentsInteractionUseCase(rm, threadPoster),
                    new unnamed.GetBadgesProgressUseCase(rm, threadPoster), new unnamed.GetEarnedBadgesUseCase(rm, threadPoster),
                    new unnamed.GetNewsCommentsUseCase(rm, threadPoster), new unnamed.GetNewsCommentsResponsesUseCase(rm, threadPoster),
                    new unnamed.AddNewCommentsUseCase(rm, threadPoster), new unnamed.DeleteNewsCommentsUseCase(rm, threadPoster),
                    new unnamed.UpdateUserConsentsUseCase(rm, threadPoster), getCredentialsLoader());
        });
        viewModels.put(unnamed.CompanyDetailViewModel.class, () -> new unnamed.CompanyDetailViewModel(
                new unnamed.ChangeUserProfileTask(getRepositoryManager(), threadPoster), getExecutorService()));
        viewModels.put(unnamed.DashboardViewModel.class, () -> new unnamed.DashboardViewModel(
                new unnamed.GetDashboardUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.EmailRecoveryViewModel.class, () -> new unnamed.EmailRecoveryViewModel(
                new unnamed.EmailRecoveryUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.GetMoreMobilityViewModel.class, () -> new unnamed.GetMoreMobilityViewModel(
                new unnamed.GetMoreMobilityUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.MoreMobilityServicesViewModel.class, () -> new unnamed.MoreMobilityServicesViewModel(
                new unnamed.GetMoreMobilityServicesUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.NearbyViewModel.class, () -> new unnamed.NearbyViewModel(
                new unnamed.NearbyByPOIsTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.NotificationsViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.NotificationsViewModel(new unnamed.RepositoryServiceB(rm, threadPoster),
                    new unnamed.SendSurveyAnswerUseCase(rm, threadPoster), new unnamed.GetCommunityHasUpdatesUseCase(rm, threadPoster),
                    getCredentialsLoader());
        });
        viewModels.put(unnamed.PlansListViewModel.class, () -> new unnamed.PlansListViewModel(
                new unnamed.PlansListUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader(), new unnamed.PlanMapper()));
        viewModels.put(unnamed.SearchViewModel.class, () -> new unnamed.SearchViewModel(
                new unnamed.SearchUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.StopRechargeViewModel.class, () -> new unnamed.StopRechargeViewModel(
                new unnamed.StopRechargeStatusTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.ValidationPatterns.class, () -> new unnamed.ValidationPatterns(
                new unnamed.PublicIssueTask(getRepositoryManager(), threadPoster),
                new unnamed.PrivateIssueTask(getRepositoryManager(), threadPoster), getExecutorService()));
        viewModels.put(unnamed.WeatherViewModel.class, () -> new unnamed.WeatherViewModel(
                new unnamed.WeatherUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
    }
    // vehicles, history, balance and payment method screens
    public void inject(com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.presenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.vehicleListPresenter = new unnamed.InspirationalPhraseNavigator();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.history.HistoryFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.balance.BalanceFragment x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodActivity x) {
        x.viewModelFactory = viewModelFactory();
        x.accountManager = sharedAccountManager();
        x.flowController = new unnamed.InspirationalPhraseNavigator();
    }

    // the map screens' remaining injections and view models
    public void register(com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.TabInformationFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.planes.CancelarElegirPlanActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.history.HistoryDetailFragment x) {
        x.viewModelFactory = viewModelFactory();
    }
    {
        viewModels.put(unnamed.HistoryDetailViewModel.class, () -> new unnamed.HistoryDetailViewModel(
                new unnamed.ChargingSummaryTask(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.PaymentViewModel.class, () -> new unnamed.PaymentViewModel(
                new unnamed.ResourceSource(getRepositoryManager(), threadPoster),
                new unnamed.ProfileRepository(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.RegisterCardViewModel.class, () -> new unnamed.RegisterCardViewModel(
                new unnamed.GetOrderIdUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.NewProductsSubscriptionViewModel.class, () -> new unnamed.NewProductsSubscriptionViewModel(
                new unnamed.SubscriptionTask(getRepositoryManager(), threadPoster),
                new unnamed.PaymentMethodTask(getRepositoryManager(), threadPoster),
                new unnamed.FindUserUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.TagsViewModel.class, unnamed.TagsViewModel::new);
        viewModels.put(unnamed.FiltersViewModel.class, unnamed.FiltersViewModel::new);
        viewModels.put(unnamed.PlanesRepositoryImpl.class, () -> new unnamed.PlanesRepositoryImpl(
                new unnamed.GetPlanesUseCase(getRepositoryManager(), threadPoster), getCredentialsLoader()));
        viewModels.put(unnamed.MapViewModel.class, () -> {
            com.prinevio.azkarga.data.repository.RepositoryManager rm = getRepositoryManager();
            return new unnamed.MapViewModel(getCredentialsLoader(), new com.prinevio.azkarga.data.mapper.NewAccountDataMapper(),
                    new unnamed.ChangeUserProfileTask(rm, threadPoster), new unnamed.GeolocationRepository(threadPoster),
                    new unnamed.GeolocationByIdRepository(threadPoster),
                    new unnamed.AutocompleteUseCase(new unnamed.PlacesAutocompleteProvider(), threadPoster),
                    new unnamed.UserVehiclesTask(rm, threadPoster), new unnamed.UserVehicleMapper(),
                    new unnamed.CorporateProfilesRepository(rm, threadPoster), new unnamed.CorporateProfileMapper(),
                    new androidx.lifecycle.ViewModelProvider(getApplication(), viewModelFactory()).get(unnamed.PlanesRepositoryImpl.class),
                    new unnamed.ExpandedUrlTask(rm, threadPoster));
        });
    }
    // history filters host, invoice download and debt payment screens
    public void inject(com.prinevio.azkarga.presentation.screen.history.HistoryFiltersActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.history.HistoryDownloadInvoiceActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.history.DebtActivity x) {
        x.debtTask = new unnamed.DebtTask(getRepositoryManager(), getThreadPoster());
        x.orderNumberTask = new unnamed.GenerateOrderNumberTask(getRepositoryManager(), getThreadPoster());
        x.credentialsLoader = getCredentialsLoader();
    }
    // the plan screen's checks of the user's identification and stored card; the balance screen's view model
    {
        viewModels.put(unnamed.NewProductsViewModel.class, () -> new unnamed.NewProductsViewModel(
                getRepositoryManager().getAppUserRegistrationInterface(), getRepositoryManager().getAppUserInterface(), getExecutorService()));
        viewModels.put(unnamed.BalanceViewModel.class, () -> new unnamed.BalanceViewModel(getCredentialsLoader()));
    }
    // the home-charger control, schedule, settings and update screens
    {
        viewModels.put(unnamed.CardListViewModel.class, unnamed.CardListViewModel::new);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity activity) {
        activity.privorioCoordinator = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.privorioFlowHelper = new unnamed.ChargerListPresenter();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioListadoProgramacionesActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.listNavigator = new unnamed.ChargerListPresenter();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioAltaModificacionProgramacionActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.privorioHelper = new unnamed.ChargerListPresenter();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.navigationHelper = new unnamed.ChargerListPresenter();
    }
    public void injectGeneralInformation(com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsGeneralInformationActivity activity) {
        activity.factory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.listPresenter = new unnamed.ChargerListPresenter();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsBasicConfigurationActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.analyticsTracker = new unnamed.ChargerListPresenter();
    }
    public void injectAdvancedConfig(com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsAdvancedConfigActivity activity) {
        activity.factory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.listPresenter = new unnamed.ChargerListPresenter();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioActualizacionActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.navigationHelper = new unnamed.ChargerListPresenter();
    }
    // the clients AnalyticsTracker sends through (CATS collect, DMP consent and app open)
    public void initAnalytics() {
        Retrofit.Builder b = getRetrofitBuilder();
        com.prinevio.azkarga.data.repository.DmpRepository dmp = new com.prinevio.azkarga.data.repository.DmpRepository(apiModule.provideDmpApi(b), gson);
        unnamed.AnalyticsTracker.init(new unnamed.TrackCatsTask(new com.prinevio.azkarga.data.repository.TrackCATSRepository(
                        apiModule.provideTrackCATSApi(b), gson), threadPoster), new unnamed.OpenAppTask(dmp, threadPoster), null,
                new unnamed.DmpConsentTask(dmp, threadPoster), getCredentialsLoader());
    }
}
