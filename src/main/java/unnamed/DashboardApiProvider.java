/*
 * Supplies a DashboardApi on each get() by taking a Retrofit.Builder from the injected provider
 * and handing it to ApiModule.provideDashboardApi. The static create and provideDashboardApi
 * helpers build the provider or call the module directly without an instance.
 */
package unnamed;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.prinevio.azkarga.data.repository.datasource.api.DashboardApi;

import retrofit2.Retrofit;

/**
 * Provider for DashboardApi.
 */
public final class DashboardApiProvider implements Provider {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public DashboardApiProvider(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static DashboardApiProvider create(
      ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    return new DashboardApiProvider(module, builderProvider);
  }

  public static DashboardApi provideDashboardApi(
      ApiModule instance, Retrofit.Builder builder) {
    // checkNotNull throws at this point instead of letting a null DashboardApi reach the caller.
    return Preconditions.checkNotNull(instance.provideDashboardApi(builder));
  }

  @Override
  public DashboardApi get() {
    return provideDashboardApi(module, builderProvider.get());
  }
}
