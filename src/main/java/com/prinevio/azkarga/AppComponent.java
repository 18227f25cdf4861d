package com.prinevio.azkarga;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.ApiModule;
import unnamed.ViewModelFactory2;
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
     * The view model providers every screen's ViewModelFactory2 chooses from; each part puts its
     * view models here from an initializer block in its own section below.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    public ViewModelFactory2 viewModelFactory() {
        return ViewModelFactoryFactory.create(() -> viewModels).get();
    }

    public AppComponent getAzkargaComponent() { return this; }
    public AppComponent dependencies() { return this; }
    public AppComponent injector() { return this; }

    // inject methods of other parts go below, one block per part; a block that uses the app's core (the
    // files after the marker in excluded-sources.txt) stands between "// core{" and "// core}", left out with it

    // part data: the network side of the data layer (ApiModule builds every Retrofit API)
    private final ApiModule apiModule = new ApiModule();
    private final Gson gson = apiModule.provideGson();
    private final OkHttpClient okHttpClient = apiModule.provideOkHttpClient();

    public ApiModule getApiModule() { return apiModule; }
    public Gson getGson() { return gson; }
    public OkHttpClient getOkHttpClient() { return okHttpClient; }
    public Retrofit.Builder getRetrofitBuilder() { return apiModule.provideRetrofitBuilder(okHttpClient, gson); }
    // end part data

    // part screens2: screens of payments, history, plans, RFID, vehicles, routes, community, notifications, help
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
    // end part screens2

    // part account: login, recover password, contact and collective benefits screens
    // core{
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
    public void inject(com.prinevio.azkarga.presentation.screen.contact.ContactUsFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.corporateprofile.CorporateProfileListFragment screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.EditProfileFirstStepFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.EditProfileFragment screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.EditProfileSecondStepActivity screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.editprofile.EditProfileSecondStepFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.profile.ProfileFragment screen) {
        screen.viewModelFactory = viewModelFactory();
        screen.accountManager = sharedAccountManager();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.newdesign.RegisterAccessDataFragment screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.newdesign.RegisterNewActivity screen) {
        screen.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.register.newdesign.RegisterPersonalDataFragment screen) {
        screen.viewModelFactory = viewModelFactory();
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
    // core}
    // end part account
    // part map2: map, spot detail, comments, favourites, route planner and weather screens
    // core{
    public void inject(com.prinevio.azkarga.NavigationActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.favorites.FavoritesActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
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
        fragment.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.TabCommentFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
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
        fragment.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.maplist.MapListActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }
    public void inject(com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
        fragment.accountManager = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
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
    // core}
    // end part map2

    // part notif2: notifications, notification category, poll and survey screens, push token service
    // core{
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
        service.notificationRepository = new unnamed.CredentialsLoader(new unnamed.ExecutorModule().provideExecutorService());
    }
    {
        viewModels.put(unnamed.PollViewModel.class, () -> new unnamed.PollViewModel(
                new com.prinevio.azkarga.data.repository.PollRepository(apiModule.provideOauthApi(getRetrofitBuilder()), gson,
                        apiModule.create(getRetrofitBuilder(), com.prinevio.azkarga.data.Environments.getURLPoll(),
                                com.prinevio.azkarga.data.repository.datasource.api.PollApi.class),
                        new com.prinevio.azkarga.data.repository.RecaptchaManager()),
                new unnamed.CredentialsLoader(new unnamed.ExecutorModule().provideExecutorService())));
    }
    // core}
    // end part notif2

    // part screens (helper screens2): community, dashboard, help, inspirational phrases, more mobility, new products
    // core{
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
        // no injected fields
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
        // no injected fields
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
        // no injected fields
    }
    public void inject(com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityDetailedDiscountActivity activity) {
        activity.accountManager = sharedAccountManager();
        activity.viewModel = viewModelFactory();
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
    // core}
    // end part screens

    // part mainact: the start (splash, main screen), the HTML viewer, the debug screen and the error screen
    // core{
    public void inject(com.prinevio.azkarga.presentation.screen.splash.SplashActivity activity) {
        activity.viewModelFactory = viewModelFactory();
    }
    public void inject(com.prinevio.azkarga.presentation.screen.main.MainActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.accountManager = sharedAccountManager();
        activity.preferencesHelper = com.prinevio.azkarga.manager.GeneralDataShared.getInstance(application);
        activity.mceInitializer = new androidx.lifecycle.ViewModelProvider(activity, viewModelFactory()).get(unnamed.MceInitializer.class);
        activity.sharedViewModel = new androidx.lifecycle.ViewModelProvider(application, viewModelFactory()).get(unnamed.SharedViewModel.class);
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
        activity.viewModelFactory2 = viewModelFactory();
        activity.accountManager = sharedAccountManager();
    }
    {
        viewModels.put(unnamed.MceInitializer.class, unnamed.MceInitializer::new);
        viewModels.put(unnamed.SharedViewModel.class, unnamed.SharedViewModel::new);
        viewModels.put(unnamed.ChargingSpotManager.class, unnamed.ChargingSpotManager::new);
        viewModels.put(unnamed.TrackingViewModel.class, unnamed.TrackingViewModel::new);
    }
    // core}
    // end part mainact

    // part charge3: charging summary and curve, recharge flow, stop recharge, plans and discounts, payment method, RFID cards
    // core{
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
    // core}
    // end part charge3

    // part krest: RFID card request screens written from their ViewBindings
    // core{
    public void inject(com.prinevio.azkarga.presentation.screen.rfid.CancelRfidCardActivity x) {
        x.viewModelFactory = viewModelFactory();
    }
    // core}
    // end part krest

    // part krfid: RFID card detail and the RFID view models (card requests, unsubscribe, activate / block)
    // core{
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
                new unnamed.CredentialsLoader(new unnamed.ExecutorModule().provideExecutorService())));
        viewModels.put(unnamed.RfidRequestsViewModel.class, () -> new unnamed.RfidRequestsViewModel(rfidDataSource(),
                new unnamed.CredentialsLoader(new unnamed.ExecutorModule().provideExecutorService())));
        viewModels.put(unnamed.RfidViewModel.class, () -> new unnamed.RfidViewModel(rfidDataSource(), rfidCardDataSource(),
                new unnamed.CredentialsLoader(new unnamed.ExecutorModule().provideExecutorService())));
    }
    // core}
    // end part krfid

    // part jpay3: vehicles, history, balance and payment method screens
    // core{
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
    // core}
    // end part jpay3
}
