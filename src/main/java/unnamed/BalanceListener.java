package unnamed;

import com.prinevio.azkarga.domain.model.NewAccount;

/**
 * The host of the balance screen, told when the account shown there changes.
 */
public interface BalanceListener {
    void onAccountUpdated(NewAccount newAccount);
}
