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
}
