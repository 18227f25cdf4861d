/*
 * Supplies an AppNewsApi to the dependency graph by taking a fresh Retrofit.Builder from its
 * provider on every get and handing it to ApiModule.provideAppNewsApi. The static create and
 * provideAppNewsApi methods let generated code build the factory, or run the same provision
 * without an instance.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.AppNewsApi;

import retrofit2.Retrofit;

public final class AppNewsApiFactory implements Factory<AppNewsApi> {
  public final ApiModule apiModule;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AppNewsApiFactory(ApiModule apiModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.apiModule = apiModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AppNewsApi get() {
    return provideAppNewsApi(apiModule, retrofitBuilderProvider.get());
  }

  public static AppNewsApiFactory create(ApiModule apiModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AppNewsApiFactory(apiModule, retrofitBuilderProvider);
  }

  public static AppNewsApi provideAppNewsApi(ApiModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNull throws when the module returns null, so get never yields a null AppNewsApi.
    return Preconditions.checkNotNull(instance.provideAppNewsApi(retrofitBuilder));
  }
}
