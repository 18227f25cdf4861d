/*
 * Supplies the RfidSolicitudeApi for dependency injection. Each get() call fetches a
 * Retrofit.Builder from the stored provider and passes it, with the module, to the static provide
 * method. That method asks the module to build the API.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi;

import retrofit2.Retrofit;

public final class RfidSolicitudeApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public RfidSolicitudeApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static RfidSolicitudeApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new RfidSolicitudeApiFactory(module, builderProvider);
  }

  public static RfidSolicitudeApi provideRfidSolicitudeApi(ApiModule module, Retrofit.Builder builder) {
    // checkNotNull throws a NullPointerException if the module returns null, so a null API never
    // reaches the component.
    return Preconditions.checkNotNull(module.createRfidSolicitudeApi(builder));
  }

  @Override
  public RfidSolicitudeApi get() {
    // A builder is fetched on every call, and nothing is cached in this class.
    return provideRfidSolicitudeApi(module, builderProvider.get());
  }
}
