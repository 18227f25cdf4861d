/*
 * Defers building the map screen's view model until get() is called. The object stores the module
 * and twelve Providers, and each get() resolves every Provider once, in field order, then passes
 * the plain values to the static provideViewModel, which calls createMapViewModel. Nothing is
 * cached here, so every get() yields a new view model and asks each Provider again; whether the
 * dependencies themselves are shared depends on those Providers. A null result from the module is
 * turned into a NullPointerException by Dagger's Preconditions.checkNotNull.
 */
package unnamed;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;

/**
 * Holds one Provider per argument of ViewModelFactoryModule.createMapViewModel. The set and order of
 * these fields must track that method's parameter list.
 */
public final class ViewModelProviderFactory3 implements Provider {
  /**
   * The module is held directly rather than through a Provider and supplies createMapViewModel on
   * every get().
   */
  public final ViewModelFactoryModule module;

  public final Provider<CredentialsLoader> credentialsLoader;

  public final Provider<NewAccountDataMapper> newAccountMapper;

  public final Provider<ChangeUserProfileTask> changeUserProfileTask;

  public final Provider<GeolocationRepository> geolocationRepository;

  public final Provider<GeolocationByIdRepository> geolocationByIdRepository;

  public final Provider<AutocompleteUseCase> autocompleteUseCase;

  public final Provider<UserVehiclesTask> userVehiclesTask;

  public final Provider<UserVehicleMapper> userVehicleMapper;

  public final Provider<CorporateProfilesRepository> corporateProfilesRepository;

  public final Provider<CorporateProfileMapper> corporateProfileMapper;

  public final Provider<PlanesRepositoryImpl> planesRepository;

  public final Provider<ExpandedUrlTask> expandedUrlTask;

  /**
   * Only stores the holders and calls none of them, so nothing is resolved at construction. A null
   * holder would fail later, when get() calls it.
   */
  public ViewModelProviderFactory3(ViewModelFactoryModule module,
      Provider<CredentialsLoader> credentialsLoader, Provider<NewAccountDataMapper> newAccountMapper,
      Provider<ChangeUserProfileTask> changeUserProfileTask, Provider<GeolocationRepository> geolocationRepository,
      Provider<GeolocationByIdRepository> geolocationByIdRepository, Provider<AutocompleteUseCase> autocompleteUseCase,
      Provider<UserVehiclesTask> userVehiclesTask, Provider<UserVehicleMapper> userVehicleMapper,
      Provider<CorporateProfilesRepository> corporateProfilesRepository, Provider<CorporateProfileMapper> corporateProfileMapper,
      Provider<PlanesRepositoryImpl> planesRepository, Provider<ExpandedUrlTask> expandedUrlTask) {
    this.module = module;
    this.credentialsLoader = credentialsLoader;
    this.newAccountMapper = newAccountMapper;
    this.changeUserProfileTask = changeUserProfileTask;
    this.geolocationRepository = geolocationRepository;
    this.geolocationByIdRepository = geolocationByIdRepository;
    this.autocompleteUseCase = autocompleteUseCase;
    this.userVehiclesTask = userVehiclesTask;
    this.userVehicleMapper = userVehicleMapper;
    this.corporateProfilesRepository = corporateProfilesRepository;
    this.corporateProfileMapper = corporateProfileMapper;
    this.planesRepository = planesRepository;
    this.expandedUrlTask = expandedUrlTask;
  }

  /**
   * The Provider calls run left to right as Java evaluates arguments, so credentialsLoader is
   * resolved first and expandedUrlTask last. If one throws, the later ones are not asked and no
   * view model is built.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(module, credentialsLoader.get(), newAccountMapper.get(), changeUserProfileTask.get(), geolocationRepository.get(), geolocationByIdRepository.get(), autocompleteUseCase.get(), userVehiclesTask.get(), userVehicleMapper.get(), corporateProfilesRepository.get(), corporateProfileMapper.get(), planesRepository.get(), expandedUrlTask.get());
  }

  /**
   * Adds nothing beyond calling the constructor with the same thirteen arguments in the same
   * order.
   */
  public static ViewModelProviderFactory3 create(ViewModelFactoryModule module,
      Provider<CredentialsLoader> credentialsLoader, Provider<NewAccountDataMapper> newAccountMapper,
      Provider<ChangeUserProfileTask> changeUserProfileTask, Provider<GeolocationRepository> geolocationRepository,
      Provider<GeolocationByIdRepository> geolocationByIdRepository, Provider<AutocompleteUseCase> autocompleteUseCase,
      Provider<UserVehiclesTask> userVehiclesTask, Provider<UserVehicleMapper> userVehicleMapper,
      Provider<CorporateProfilesRepository> corporateProfilesRepository, Provider<CorporateProfileMapper> corporateProfileMapper,
      Provider<PlanesRepositoryImpl> planesRepository, Provider<ExpandedUrlTask> expandedUrlTask) {
    return new ViewModelProviderFactory3(module, credentialsLoader, newAccountMapper, changeUserProfileTask, geolocationRepository, geolocationByIdRepository, autocompleteUseCase, userVehiclesTask, userVehicleMapper, corporateProfilesRepository, corporateProfileMapper, planesRepository, expandedUrlTask);
  }

  /**
   * Static, so the view model can also be built from plain instances without Provider holders. get()
   * delegates here.
   */
  public static ViewModel provideViewModel(ViewModelFactoryModule module,
      CredentialsLoader credentialsLoader, NewAccountDataMapper newAccountMapper, ChangeUserProfileTask changeUserProfileTask,
      GeolocationRepository geolocationRepository, GeolocationByIdRepository geolocationByIdRepository, AutocompleteUseCase autocompleteUseCase,
      UserVehiclesTask userVehiclesTask, UserVehicleMapper userVehicleMapper, CorporateProfilesRepository corporateProfilesRepository,
      CorporateProfileMapper corporateProfileMapper, PlanesRepositoryImpl planesRepository, ExpandedUrlTask expandedUrlTask) {
    // checkNotNull returns the module's result unchanged when it is non-null and throws
    // NullPointerException otherwise. Because createMapViewModel returns a freshly constructed
    // MapViewModel, the check passes.
    return Preconditions.checkNotNull(module.createMapViewModel(credentialsLoader, newAccountMapper, changeUserProfileTask, geolocationRepository, geolocationByIdRepository, autocompleteUseCase, userVehiclesTask, userVehicleMapper, corporateProfilesRepository, corporateProfileMapper, planesRepository, expandedUrlTask));
  }
}
