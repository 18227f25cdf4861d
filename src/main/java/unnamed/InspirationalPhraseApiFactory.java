/*
 * Dagger factory for AppInspirationalPhraseApi: it hands a Retrofit.Builder taken from
 * builderProvider to the ApiModule's provide method and returns the result.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.AppInspirationalPhraseApi;

import retrofit2.Retrofit;

public final class InspirationalPhraseApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public InspirationalPhraseApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AppInspirationalPhraseApi get() {
    // A builder is fetched from the provider on every get call rather than being kept by the
    // factory.
    return provideInspirationalPhraseApi(module, builderProvider.get());
  }

  public static InspirationalPhraseApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new InspirationalPhraseApiFactory(module, builderProvider);
  }

  public static AppInspirationalPhraseApi provideInspirationalPhraseApi(ApiModule instance,
      Retrofit.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInspirationalPhraseApi(builder));
  }
}
