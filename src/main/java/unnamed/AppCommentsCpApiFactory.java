package unnamed;

import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;

import retrofit2.Retrofit;

/**
 * Supplies AppCommentsCpApi, built by the module from a Retrofit builder.
 */
public final class AppCommentsCpApiFactory implements ValueFactory {
  public final ApiModule module;

  public final ValueProvider<Retrofit.Builder> builderProvider;

  public AppCommentsCpApiFactory(ApiModule module,
      ValueProvider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static AppCommentsCpApiFactory create(ApiModule module,
      ValueProvider<Retrofit.Builder> builderProvider) {
    return new AppCommentsCpApiFactory(module, builderProvider);
  }

  public static AppCommentsCpApi provideAppCommentsCpApi(ApiModule module, Retrofit.Builder builder) {
    // The module's result goes through CheckedProvider.check before it is returned.
    return CheckedProvider.check(module.createAppCommentsCpApi(builder));
  }

  @Override
  public AppCommentsCpApi get() {
    // Each call takes a builder from the provider and asks the module again.
    return provideAppCommentsCpApi(module, builderProvider.get());
  }
}
