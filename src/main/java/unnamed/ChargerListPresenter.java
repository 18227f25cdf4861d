package unnamed;

import android.app.Activity;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.util.List;

/**
 * Keeps the account's charger list for the home-charger screens: while a screen is in front it asks
 * its list view model for the chargers, and each list that arrives becomes the app's cached list,
 * which the screens read when they are offline.
 */
public class ChargerListPresenter {

    private CardListViewModel viewModel;
    private Activity activity;

    public void attach(CardListViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.load();
    }

    public void attachViewModel(CardListViewModel viewModel) {
        attach(viewModel);
    }

    public void bindViewModel(CardListViewModel viewModel) {
        attach(viewModel);
    }

    public void bind(CardListViewModel viewModel) {
        attach(viewModel);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void attachActivity(Activity activity) {
        setActivity(activity);
    }

    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    public void onAttach(Activity activity) {
        setActivity(activity);
    }

    public void register(Activity activity) {
        setActivity(activity);
    }

    /** The list arrives for the screen in front only. */
    @SuppressWarnings("unchecked")
    public void handleChargers(List chargers, Activity activity, CardListViewModel viewModel, AccountManager accountManager) {
        if (chargers != null && activity == this.activity) {
            AzkargaApplication.getInstance().setChargers((List<Charger>) chargers);
        }
    }

    public void showCards(List chargers, Activity activity, CardListViewModel viewModel, AccountManager accountManager) {
        handleChargers(chargers, activity, viewModel, accountManager);
    }

    public void handleChargerList(List chargers, Activity activity, CardListViewModel viewModel, AccountManager accountManager) {
        handleChargers(chargers, activity, viewModel, accountManager);
    }

    public void handleCards(List chargers, Activity activity, CardListViewModel viewModel, AccountManager accountManager) {
        handleChargers(chargers, activity, viewModel, accountManager);
    }

    public void detach() {
        activity = null;
        viewModel = null;
    }

    public void release() {
        detach();
    }

    public void clear() {
        detach();
    }

    public void onBackPressed() {
        detach();
    }
}
