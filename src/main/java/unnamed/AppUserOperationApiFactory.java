/*
 * Supplies AppUserOperationApi by taking a fresh Retrofit.Builder from the provider on each get()
 * and passing it to ApiModule.createAppUserOperationApi. No instance is cached here.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.AppUserOperationApi;

import retrofit2.Retrofit;

public final class AppUserOperationApiFactory implements Factory<AppUserOperationApi> {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AppUserOperationApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static AppUserOperationApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AppUserOperationApiFactory(module, retrofitBuilderProvider);
  }

  public static AppUserOperationApi provideAppUserOperationApi(ApiModule instance,
      Retrofit.Builder retrofitBuilder) {
    // checkNotNull throws if the module returns null, so get() cannot hand out a null API.
    return Preconditions.checkNotNull(instance.createAppUserOperationApi(retrofitBuilder));
  }

  @Override
  public AppUserOperationApi get() {
    // The builder provider is resolved on every call, not at construction.
    return provideAppUserOperationApi(module, retrofitBuilderProvider.get());
  }
}
