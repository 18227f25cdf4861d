package unnamed;

/**
 * The balance screen's view model (BalanceFragment): the balance itself comes with the account,
 * so the screen only follows its loading state and snackbar messages, from BaseViewModel.
 */
public class BalanceViewModel extends BaseViewModel {

    public final CredentialsLoader credentialsLoader;

    public BalanceViewModel(CredentialsLoader credentialsLoader) {
        this.credentialsLoader = credentialsLoader;
    }
}
