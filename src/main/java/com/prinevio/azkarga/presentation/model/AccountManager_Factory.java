package com.prinevio.azkarga.presentation.model;

import unnamed.CredentialsLoader;
import unnamed.hd7;
import unnamed.gd7;
import unnamed.ProfileRepository;
import unnamed.Clock;
import unnamed.NewUserDataTask;
import unnamed.UserImageTask;
import unnamed.MeterRepository;
import unnamed.TariffRepository;

/**
 * Builds AccountManager instances from seven providers. Values are read from the providers on each
 * get(), never stored here.
 */
public final class AccountManager_Factory implements hd7 {
  private final gd7<NewUserDataTask> getNewAccountUseCaseProvider;

  private final gd7<ProfileRepository> getTransactionUseCaseProvider;

  private final gd7<UserImageTask> getPictureImageUseCaseProvider;

  private final gd7<TariffRepository> getCacheDataUseCaseProvider;

  private final gd7<MeterRepository> getAccountTaxDirectionUseCaseProvider;

  private final gd7<Clock> logoutUseCaseProvider;

  private final gd7<CredentialsLoader> useCaseHandlerProvider;

  public AccountManager_Factory(gd7<NewUserDataTask> getNewAccountUseCaseProvider,
      gd7<ProfileRepository> getTransactionUseCaseProvider,
      gd7<UserImageTask> getPictureImageUseCaseProvider,
      gd7<TariffRepository> getCacheDataUseCaseProvider,
      gd7<MeterRepository> getAccountTaxDirectionUseCaseProvider,
      gd7<Clock> logoutUseCaseProvider,
      gd7<CredentialsLoader> useCaseHandlerProvider) {
    this.getNewAccountUseCaseProvider = getNewAccountUseCaseProvider;
    this.getTransactionUseCaseProvider = getTransactionUseCaseProvider;
    this.getPictureImageUseCaseProvider = getPictureImageUseCaseProvider;
    this.getCacheDataUseCaseProvider = getCacheDataUseCaseProvider;
    this.getAccountTaxDirectionUseCaseProvider = getAccountTaxDirectionUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  @Override
  public AccountManager get() {
    // Argument order must match the AccountManager constructor. The picture provider feeds the
    // getUserImageUseCase parameter.
    return newInstance(getNewAccountUseCaseProvider.get(), getTransactionUseCaseProvider.get(), getPictureImageUseCaseProvider.get(), getCacheDataUseCaseProvider.get(), getAccountTaxDirectionUseCaseProvider.get(), logoutUseCaseProvider.get(), useCaseHandlerProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static AccountManager_Factory create(
      gd7<NewUserDataTask> getNewAccountUseCaseProvider,
      gd7<ProfileRepository> getTransactionUseCaseProvider,
      gd7<UserImageTask> getPictureImageUseCaseProvider,
      gd7<TariffRepository> getCacheDataUseCaseProvider,
      gd7<MeterRepository> getAccountTaxDirectionUseCaseProvider,
      gd7<Clock> logoutUseCaseProvider,
      gd7<CredentialsLoader> useCaseHandlerProvider) {
    return new AccountManager_Factory(getNewAccountUseCaseProvider, getTransactionUseCaseProvider, getPictureImageUseCaseProvider, getCacheDataUseCaseProvider, getAccountTaxDirectionUseCaseProvider, logoutUseCaseProvider, useCaseHandlerProvider);
  }

  /**
   * Builds an AccountManager directly from ready values, without going through any provider.
   */
  public static AccountManager newInstance(NewUserDataTask getNewAccountUseCase,
      ProfileRepository getTransactionUseCase, UserImageTask getUserImageUseCase,
      TariffRepository getCacheDataUseCase, MeterRepository getAccountTaxDirectionUseCase,
      Clock logoutUseCase, CredentialsLoader useCaseHandler) {
    return new AccountManager(getNewAccountUseCase, getTransactionUseCase, getUserImageUseCase, getCacheDataUseCase, getAccountTaxDirectionUseCase, logoutUseCase, useCaseHandler);
  }
}
