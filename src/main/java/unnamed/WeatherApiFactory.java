package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.WeatherApi;

import retrofit2.Retrofit;

/**
 * Builds a WeatherApi for dependency injection. get() asks the provider for a Retrofit.Builder on
 * every call and passes it to the module's provideWeatherApi. The static provideWeatherApi runs
 * that same step for callers that already hold a builder. A null result from the module fails in
 * checkNotNull rather than being injected.
 */
public final class WeatherApiFactory implements Factory<WeatherApi> {
  public final ApiModule networkModule;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public WeatherApiFactory(ApiModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.networkModule = networkModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static WeatherApiFactory create(ApiModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new WeatherApiFactory(networkModule, retrofitBuilderProvider);
  }

  public static WeatherApi provideWeatherApi(ApiModule networkModule,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(networkModule.provideWeatherApi(retrofitBuilder));
  }

  @Override
  public WeatherApi get() {
    return provideWeatherApi(networkModule, retrofitBuilderProvider.get());
  }
}
