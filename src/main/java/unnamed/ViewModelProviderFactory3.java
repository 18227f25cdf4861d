package unnamed;

import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;

/**
 * Holds one gd7 per argument of ViewModelFactoryModule.createMapViewModel. The set and order of
 * these fields must track that method's parameter list.
 */
public final class ViewModelProviderFactory3 implements hd7 {
  public final ViewModelFactoryModule module;

  public final gd7<CredentialsLoader> credentialsLoader;

  public final gd7<NewAccountDataMapper> newAccountMapper;

  public final gd7<ChangeUserProfileTask> changeUserProfileTask;

  public final gd7<GeolocationRepository> geolocationRepository;

  public final gd7<GeolocationByIdRepository> geolocationByIdRepository;

  public final gd7<AutocompleteUseCase> autocompleteUseCase;

  public final gd7<UserVehiclesTask> userVehiclesTask;

  public final gd7<UserVehicleMapper> userVehicleMapper;

  public final gd7<CorporateProfilesRepository> corporateProfilesRepository;

  public final gd7<CorporateProfileMapper> corporateProfileMapper;

  public final gd7<PlanesRepositoryImpl> planesRepository;

  public final gd7<ExpandedUrlTask> expandedUrlTask;

  public ViewModelProviderFactory3(ViewModelFactoryModule module,
      gd7<CredentialsLoader> credentialsLoader, gd7<NewAccountDataMapper> newAccountMapper,
      gd7<ChangeUserProfileTask> changeUserProfileTask, gd7<GeolocationRepository> geolocationRepository,
      gd7<GeolocationByIdRepository> geolocationByIdRepository, gd7<AutocompleteUseCase> autocompleteUseCase,
      gd7<UserVehiclesTask> userVehiclesTask, gd7<UserVehicleMapper> userVehicleMapper,
      gd7<CorporateProfilesRepository> corporateProfilesRepository, gd7<CorporateProfileMapper> corporateProfileMapper,
      gd7<PlanesRepositoryImpl> planesRepository, gd7<ExpandedUrlTask> expandedUrlTask) {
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

  @Override
  public ViewModel get() {
    // Calls get() on every holder at request time, not in the constructor, so dependencies are
    // fetched per request. Each call reaches createMapViewModel, which constructs a new
    // MapViewModel.
    return provideViewModel(module, credentialsLoader.get(), newAccountMapper.get(), changeUserProfileTask.get(), geolocationRepository.get(), geolocationByIdRepository.get(), autocompleteUseCase.get(), userVehiclesTask.get(), userVehicleMapper.get(), corporateProfilesRepository.get(), corporateProfileMapper.get(), planesRepository.get(), expandedUrlTask.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static ViewModelProviderFactory3 create(ViewModelFactoryModule module,
      gd7<CredentialsLoader> credentialsLoader, gd7<NewAccountDataMapper> newAccountMapper,
      gd7<ChangeUserProfileTask> changeUserProfileTask, gd7<GeolocationRepository> geolocationRepository,
      gd7<GeolocationByIdRepository> geolocationByIdRepository, gd7<AutocompleteUseCase> autocompleteUseCase,
      gd7<UserVehiclesTask> userVehiclesTask, gd7<UserVehicleMapper> userVehicleMapper,
      gd7<CorporateProfilesRepository> corporateProfilesRepository, gd7<CorporateProfileMapper> corporateProfileMapper,
      gd7<PlanesRepositoryImpl> planesRepository, gd7<ExpandedUrlTask> expandedUrlTask) {
    return new ViewModelProviderFactory3(module, credentialsLoader, newAccountMapper, changeUserProfileTask, geolocationRepository, geolocationByIdRepository, autocompleteUseCase, userVehiclesTask, userVehicleMapper, corporateProfilesRepository, corporateProfileMapper, planesRepository, expandedUrlTask);
  }

  /**
   * Static, so the view model can also be built from plain instances without gd7 holders. get()
   * delegates here.
   */
  public static ViewModel provideViewModel(ViewModelFactoryModule module,
      CredentialsLoader credentialsLoader, NewAccountDataMapper newAccountMapper, ChangeUserProfileTask changeUserProfileTask,
      GeolocationRepository geolocationRepository, GeolocationByIdRepository geolocationByIdRepository, AutocompleteUseCase autocompleteUseCase,
      UserVehiclesTask userVehiclesTask, UserVehicleMapper userVehicleMapper, CorporateProfilesRepository corporateProfilesRepository,
      CorporateProfileMapper corporateProfileMapper, PlanesRepositoryImpl planesRepository, ExpandedUrlTask expandedUrlTask) {
    return y27.d(module.createMapViewModel(credentialsLoader, newAccountMapper, changeUserProfileTask, geolocationRepository, geolocationByIdRepository, autocompleteUseCase, userVehiclesTask, userVehicleMapper, corporateProfilesRepository, corporateProfileMapper, planesRepository, expandedUrlTask));
  }
}
