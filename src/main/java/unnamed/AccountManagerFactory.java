/*
 * Builds an AccountManager by passing seven collaborators straight to its constructor, and hands
 * back a given ThreadPoster unchanged; no state is kept between calls.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;

public class AccountManagerFactory {

    public AccountManager createAccountManager(NewUserDataTask newUserDataTask, ProfileRepository profileRepository, UserImageTask userImageTask, TariffRepository userContractRepository, MeterRepository meterRepository, Clock clock, CredentialsLoader credentialsLoader) {
        return new AccountManager(newUserDataTask, profileRepository, userImageTask, userContractRepository, meterRepository, clock, credentialsLoader);
    }

    /**
     * Returns its argument as is, so the caller gets back the same instance it supplied.
     */
    public ThreadPoster provideSession(ThreadPoster userSession) {
        return userSession;
    }
}
