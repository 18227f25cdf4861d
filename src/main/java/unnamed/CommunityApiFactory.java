/*
 * Dagger factory that builds a CommunityApi by passing a Retrofit.Builder from builderProvider to
 * ApiModule.provideCommunityApi on each get. Static create and provideCommunityApi repeat these
 * steps without an instance, and checkNotNull throws NullPointerException if the module returns
 * null.
 */
package unnamed;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.prinevio.azkarga.data.repository.datasource.api.CommunityApi;

import retrofit2.Retrofit;

public final class CommunityApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public CommunityApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CommunityApi get() {
    return provideCommunityApi(module, builderProvider.get());
  }

  public static CommunityApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new CommunityApiFactory(module, builderProvider);
  }

  public static CommunityApi provideCommunityApi(ApiModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNull(instance.provideCommunityApi(builder));
  }
}
