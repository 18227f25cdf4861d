/*
 * Dagger members injector that fills the filtersManager field of FiltersRepositoryMock from a
 * Provider. Each injectMembers call asks the provider again, so whether instances share one
 * FiltersManager depends on how that provider is scoped.
 */
package com.prinevio.azkarga.data.repository.mock;

import unnamed.FiltersManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FiltersRepositoryMock_MembersInjector implements MembersInjector<FiltersRepositoryMock> {

  private final Provider<FiltersManager> filtersManagerProvider;

  public FiltersRepositoryMock_MembersInjector(Provider<FiltersManager> filtersManagerProvider) {
    this.filtersManagerProvider = filtersManagerProvider;
  }

  public static MembersInjector<FiltersRepositoryMock> create(
      Provider<FiltersManager> filtersManagerProvider) {
    return new FiltersRepositoryMock_MembersInjector(filtersManagerProvider);
  }

  /**
   * Assigns the field directly. This works because the field has default access and both classes
   * share a package.
   */
  public static void injectFiltersManager(FiltersRepositoryMock instance,
      FiltersManager filtersManager) {
    instance.filtersManager = filtersManager;
  }

@Override
public void injectMembers(FiltersRepositoryMock instance) {
    injectFiltersManager(instance, filtersManagerProvider.get());
  }
}
