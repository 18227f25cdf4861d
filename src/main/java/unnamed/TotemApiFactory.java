/*
 * Supplies a TotemApi to the dependency graph by taking a Retrofit.Builder from its provider on
 * every get and passing it to ApiModule.provideTotemApi. The static create and provideTotemApi
 * methods let generated code build the factory, or run the same provision directly.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.TotemApi;

import retrofit2.Retrofit;

public final class TotemApiFactory implements Factory<TotemApi> {
  public final ApiModule apiModule;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public TotemApiFactory(ApiModule apiModule, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.apiModule = apiModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TotemApi get() {
    return provideTotemApi(apiModule, retrofitBuilderProvider.get());
  }

  public static TotemApiFactory create(ApiModule apiModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new TotemApiFactory(apiModule, retrofitBuilderProvider);
  }

  public static TotemApi provideTotemApi(ApiModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNull throws if the module returns null, so no caller receives a null TotemApi.
    return Preconditions.checkNotNull(instance.provideTotemApi(retrofitBuilder));
  }
}
