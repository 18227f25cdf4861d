/*
 * Supplies the AppCommentsCpApi for dependency injection. Each get() call fetches a
 * Retrofit.Builder from the stored provider and passes it, with the module, to the static provide
 * method. That method asks the module to build the API.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;

import retrofit2.Retrofit;

public final class AppCommentsCpApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public AppCommentsCpApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static AppCommentsCpApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new AppCommentsCpApiFactory(module, builderProvider);
  }

  public static AppCommentsCpApi provideAppCommentsCpApi(ApiModule module, Retrofit.Builder builder) {
    // checkNotNull throws a NullPointerException if the module returns null, so a null API is
    // never handed to the component.
    return Preconditions.checkNotNull(module.createAppCommentsCpApi(builder));
  }

  @Override
  public AppCommentsCpApi get() {
    return provideAppCommentsCpApi(module, builderProvider.get());
  }
}
