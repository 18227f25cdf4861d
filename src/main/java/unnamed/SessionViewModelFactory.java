/*
 * Factory for the session view model. Each get asks both providers for a value and passes them to
 * the module's createSessionViewModel, whose result goes through CheckedProvider.checkNotNull. The
 * static create and provide methods let callers build either one without holding a factory
 * instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class SessionViewModelFactory implements Factory {
  public final Provider<DataSource> dataSourceProvider;

  public final Provider<CredentialsLoader> useCaseProvider;

  public final ViewModelFactoryModule module;

  public SessionViewModelFactory(ViewModelFactoryModule module,
      Provider<DataSource> dataSourceProvider, Provider<CredentialsLoader> useCaseProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are read on each call, so every view model gets their current values.
    return provide(module, dataSourceProvider.get(), useCaseProvider.get());
  }

  public static SessionViewModelFactory create(ViewModelFactoryModule module,
      Provider<DataSource> dataSourceProvider, Provider<CredentialsLoader> useCaseProvider) {
    return new SessionViewModelFactory(module, dataSourceProvider, useCaseProvider);
  }

  public static ViewModel provide(ViewModelFactoryModule instance, DataSource dataSource,
      CredentialsLoader useCase) {
    return CheckedProvider.checkNotNull(instance.createSessionViewModel(dataSource, useCase));
  }
}
