/*
 * Fills the filtersManager field of a FiltersRepository after it is built. injectMembers takes the
 * value from the stored provider, while the static injectFiltersManager takes a value given
 * directly, which is how the factory uses it.
 */
package com.prinevio.azkarga.data.repository;

import javax.inject.Provider;

import dagger.MembersInjector;

import unnamed.FiltersManager;

public final class FiltersRepository_MembersInjector implements MembersInjector<FiltersRepository> {
  private final Provider<FiltersManager> filtersManagerProvider;

  public FiltersRepository_MembersInjector(Provider<FiltersManager> filtersManagerProvider) {
    this.filtersManagerProvider = filtersManagerProvider;
  }

  public static MembersInjector<FiltersRepository> create(
      Provider<FiltersManager> filtersManagerProvider) {
    return new FiltersRepository_MembersInjector(filtersManagerProvider);
  }

  @Override
  public void injectMembers(FiltersRepository instance) {
    injectFiltersManager(instance, filtersManagerProvider.get());
  }

  public static void injectFiltersManager(FiltersRepository instance,
      FiltersManager filtersManager) {
    // Writes the package-private field directly and replaces any manager that was already set.
    instance.filtersManager = filtersManager;
  }
}
