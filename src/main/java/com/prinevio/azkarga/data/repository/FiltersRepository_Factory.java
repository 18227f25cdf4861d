/*
 * Builds FiltersRepository instances for Dagger in two steps: the no-argument constructor runs,
 * then the members injector writes the manager into the repository's field.
 */
package com.prinevio.azkarga.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import unnamed.FiltersManager;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  private final Provider<FiltersManager> filtersManagerProvider;

  public FiltersRepository_Factory(Provider<FiltersManager> filtersManagerProvider) {
    this.filtersManagerProvider = filtersManagerProvider;
  }

  @Override
  public FiltersRepository get() {
    // newInstance alone leaves filtersManager null. Each get() call creates a new repository and
    // asks the provider again for the manager.
    FiltersRepository instance = newInstance();
    FiltersRepository_MembersInjector.injectFiltersManager(instance, filtersManagerProvider.get());
    return instance;
  }

  public static FiltersRepository_Factory create(
      Provider<FiltersManager> filtersManagerProvider) {
    return new FiltersRepository_Factory(filtersManagerProvider);
  }

  public static FiltersRepository newInstance() {
    return new FiltersRepository();
  }
}
