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
}
