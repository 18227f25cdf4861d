/*
 * Dagger factory that produces a DeltaWebServiceApi. Each get() call takes a Retrofit.Builder from
 * its provider and passes it, with the module, to the static provideDeltaWebServiceApi method.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.DeltaWebServiceApi;

import retrofit2.Retrofit;

public final class DeltaWebServiceApiFactory implements Factory<DeltaWebServiceApi> {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public DeltaWebServiceApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public DeltaWebServiceApi get() {
    // Asks the provider for a builder on every call, so whether builders are shared depends on
    // that provider's scope.
    return provideDeltaWebServiceApi(module, builderProvider.get());
  }

  public static DeltaWebServiceApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new DeltaWebServiceApiFactory(module, builderProvider);
  }

  /**
   * Static so the API can be built from a module and builder without a factory instance. The
   * module's buildApi result goes through Preconditions.checkNotNull before it is returned.
   */
  public static DeltaWebServiceApi provideDeltaWebServiceApi(ApiModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(instance.buildApi(builder));
  }
}
