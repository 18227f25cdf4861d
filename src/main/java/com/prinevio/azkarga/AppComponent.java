package com.prinevio.azkarga;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.ApiModule;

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

    public AppComponent getAzkargaComponent() { return this; }
    public AppComponent dependencies() { return this; }
    public AppComponent injector() { return this; }

    // inject methods of other parts go below, one block per part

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
    // end part screens2
}
