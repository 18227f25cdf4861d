/*
 * Builds an AppUserApi for dependency injection. get() asks the provider for a Retrofit.Builder on
 * every call and passes it to the module's provideAppUserApi. The static provideAppUserApi runs
 * that same step for callers that already hold a builder. A null result from the module fails in
 * checkNotNull rather than being handed out.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.AppUserApi;

import retrofit2.Retrofit;

public final class AppUserApiFactory implements Factory<AppUserApi> {
  public final ApiModule networkModule;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AppUserApiFactory(ApiModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.networkModule = networkModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static AppUserApiFactory create(ApiModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AppUserApiFactory(networkModule, retrofitBuilderProvider);
  }

  public static AppUserApi provideAppUserApi(ApiModule networkModule,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(networkModule.provideAppUserApi(retrofitBuilder));
  }

  @Override
  public AppUserApi get() {
    return provideAppUserApi(networkModule, retrofitBuilderProvider.get());
  }
}
