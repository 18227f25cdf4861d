/*
 * Builds AccountManager instances for dependency injection. It keeps one Provider for each
 * constructor argument, and on each get call it asks every provider for a value and passes the
 * values, in constructor order, to newInstance. create is a static equivalent of the constructor,
 * and newInstance builds the manager directly from ready arguments.
 */
package com.prinevio.azkarga.presentation.model;

import javax.inject.Provider;

import unnamed.CredentialsLoader;
import unnamed.ProfileRepository;
import unnamed.Clock;
import unnamed.NewUserDataTask;
import unnamed.UserImageTask;
import unnamed.MeterRepository;
import unnamed.TariffRepository;

public final class AccountManager_Factory implements Provider {
  private final Provider<NewUserDataTask> getNewAccountUseCaseProvider;

  private final Provider<ProfileRepository> getTransactionUseCaseProvider;

  /**
   * Supplies the manager's third constructor argument, the task handed to onGetUserImageResponse's
   * token retry.
   */
  private final Provider<UserImageTask> getPictureImageUseCaseProvider;

  private final Provider<TariffRepository> getCacheDataUseCaseProvider;

  private final Provider<MeterRepository> getAccountTaxDirectionUseCaseProvider;

  private final Provider<Clock> logoutUseCaseProvider;

  private final Provider<CredentialsLoader> useCaseHandlerProvider;

  public AccountManager_Factory(Provider<NewUserDataTask> getNewAccountUseCaseProvider,
      Provider<ProfileRepository> getTransactionUseCaseProvider,
      Provider<UserImageTask> getPictureImageUseCaseProvider,
      Provider<TariffRepository> getCacheDataUseCaseProvider,
      Provider<MeterRepository> getAccountTaxDirectionUseCaseProvider,
      Provider<Clock> logoutUseCaseProvider,
      Provider<CredentialsLoader> useCaseHandlerProvider) {
    this.getNewAccountUseCaseProvider = getNewAccountUseCaseProvider;
    this.getTransactionUseCaseProvider = getTransactionUseCaseProvider;
    this.getPictureImageUseCaseProvider = getPictureImageUseCaseProvider;
    this.getCacheDataUseCaseProvider = getCacheDataUseCaseProvider;
    this.getAccountTaxDirectionUseCaseProvider = getAccountTaxDirectionUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  /**
   * Each call builds a new AccountManager from fresh provider values; whether those values are
   * shared between calls depends on the providers.
   */
  @Override
  public AccountManager get() {
    return newInstance(getNewAccountUseCaseProvider.get(), getTransactionUseCaseProvider.get(), getPictureImageUseCaseProvider.get(), getCacheDataUseCaseProvider.get(), getAccountTaxDirectionUseCaseProvider.get(), logoutUseCaseProvider.get(), useCaseHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the seven providers in the same order.
   */
  public static AccountManager_Factory create(
      Provider<NewUserDataTask> getNewAccountUseCaseProvider,
      Provider<ProfileRepository> getTransactionUseCaseProvider,
      Provider<UserImageTask> getPictureImageUseCaseProvider,
      Provider<TariffRepository> getCacheDataUseCaseProvider,
      Provider<MeterRepository> getAccountTaxDirectionUseCaseProvider,
      Provider<Clock> logoutUseCaseProvider,
      Provider<CredentialsLoader> useCaseHandlerProvider) {
    return new AccountManager_Factory(getNewAccountUseCaseProvider, getTransactionUseCaseProvider, getPictureImageUseCaseProvider, getCacheDataUseCaseProvider, getAccountTaxDirectionUseCaseProvider, logoutUseCaseProvider, useCaseHandlerProvider);
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails at compile
   * time instead of wiring the wrong task.
   */
  public static AccountManager newInstance(NewUserDataTask getNewAccountUseCase,
      ProfileRepository getTransactionUseCase, UserImageTask getUserImageUseCase,
      TariffRepository getCacheDataUseCase, MeterRepository getAccountTaxDirectionUseCase,
      Clock logoutUseCase, CredentialsLoader useCaseHandler) {
    return new AccountManager(getNewAccountUseCase, getTransactionUseCase, getUserImageUseCase, getCacheDataUseCase, getAccountTaxDirectionUseCase, logoutUseCase, useCaseHandler);
  }
}
