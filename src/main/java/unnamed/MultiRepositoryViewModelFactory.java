/*
 * Factory for one view model. Every get pulls a value from each of the three providers and passes
 * them to the module's createMultiRepositoryViewModel. The static create and provide methods build
 * the factory or the view model without needing an existing instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class MultiRepositoryViewModelFactory implements Factory {
  public final Provider<ResourceDataSource> repositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<CredentialsLoader> useCaseProvider;

  public final ViewModelFactoryModule module;

  public MultiRepositoryViewModelFactory(ViewModelFactoryModule module,
      Provider<ResourceDataSource> repositoryProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CredentialsLoader> useCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are queried on every call, in argument order, and nothing is cached here, so
    // each get builds a new view model request.
    return provide(module, repositoryProvider.get(), profileRepositoryProvider.get(), useCaseProvider.get());
  }

  public static MultiRepositoryViewModelFactory create(ViewModelFactoryModule module,
      Provider<ResourceDataSource> repositoryProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CredentialsLoader> useCaseProvider) {
    return new MultiRepositoryViewModelFactory(module, repositoryProvider, profileRepositoryProvider, useCaseProvider);
  }

  public static ViewModel provide(ViewModelFactoryModule instance, ResourceDataSource repository,
      ProfileRepository profileRepository, CredentialsLoader useCase) {
    return CheckedProvider.checkNotNull(instance.createMultiRepositoryViewModel(repository, profileRepository, useCase));
  }
}
