/*
 * Dagger factory for SurveyApi: get pulls a fresh Retrofit.Builder from builderProvider and passes
 * it, together with the ApiModule, to provideSurveyApi.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.SurveyApi;

import retrofit2.Retrofit;

public final class SurveyApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public SurveyApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SurveyApi get() {
    return provideSurveyApi(module, builderProvider.get());
  }

  public static SurveyApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new SurveyApiFactory(module, builderProvider);
  }

  public static SurveyApi provideSurveyApi(ApiModule instance, Retrofit.Builder builder) {
    // The module's result goes through checkNotNullFromProvides, which throws NullPointerException
    // on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyApi(builder));
  }
}
