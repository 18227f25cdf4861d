/*
 * Shows the profile menu as a list and turns taps into navigation on the hosting MainActivity.
 * Once the view exists, it subscribes to the activity-scoped ProfileViewModel. It then works out
 * from the account's active promotions which entries to hide, builds the menu items and binds the
 * views and adapter. loadPromotionState resets the shared menu list and promotion flag, which
 * buildMenu then reads and fills. A vehicles tap goes through the view model, and the resulting
 * vehicle list opens either the add-vehicle or the vehicle-list screen.
 */
package com.prinevio.azkarga.presentation.screen.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.VehicleListWrapper;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;
import com.prinevio.azkarga.presentation.screen.balance.BalanceFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListActivity;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.JsonHelper;
import unnamed.MenuAdapter;
import unnamed.MenuDestination;
import unnamed.MenuItem;
import unnamed.PaymentMethodFragment;
import unnamed.ProfileViewModel;
import unnamed.PromotionsFragment;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

public class ProfileFragment extends BaseFragment implements MenuAdapter.OnItemClickListener {
    /**
     * observeViewModel reads this to build the ProfileViewModel, so it must be set before
     * onViewCreated runs.
     */
    public ScreenViewModelFactory viewModelFactory;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.viewSnack)
    public View viewSnack;

    public ProfileViewModel viewModel;
    /**
     * loadPromotionState creates this list and buildMenu fills it; the adapter is handed this same
     * list.
     */
    public List<MenuItem> menuItems;
    public Context context;
    public AccountManager accountManager;
    /**
     * True when the account has a promotion matching the test in loadPromotionState; together with
     * isLimited it hides the balance and payment method entries.
     */
    public boolean hasPromotions = false;
    /**
     * A limited account sees no balance, payment method or promotions entry in the menu.
     */
    public boolean isLimited = false;

    public ProfileFragment() {
    }

    public ProfileFragment(AccountManager accountManager, boolean isLimitedAccount) {
        this.accountManager = accountManager;
        this.isLimited = isLimitedAccount;
    }

    private void showLoading(Boolean isLoading) {
        MainActivity.setLoading(getActivity(), isLoading);
    }

    private void showSnackBar(SnackBarMessage message) {
        SnackbarHelper.showSnackbar(message, viewSnack);
    }

    /**
     * Observer for the view model's vehicle list, which must not be null. An empty list opens
     * AddVehicleActivity with no extras. Otherwise the list is wrapped in VehicleListWrapper and
     * sent as JSON under the vehicleList key to VehiclesListActivity. onVehiclesOpened is called
     * before either screen starts.
     */
    public final void openVehicles(List<VehicleWrapper> vehicleList) {
        viewModel.onVehiclesOpened();

        final Intent intent;
        if (vehicleList.isEmpty()) {
            intent = new Intent(getActivity(), AddVehicleActivity.class);
        } else {
            intent = new Intent(getActivity(), VehiclesListActivity.class);
            final VehicleListWrapper listWrapper = new VehicleListWrapper(vehicleList);
            intent.putExtra("vehicleList", JsonHelper.toJson(listWrapper));
        }
        startActivity(intent);
    }

    /**
     * Appends entries in a fixed order: edit profile, balance, payment method, favorites,
     * vehicles, promotions, skipping some by flag. For example, isLimited false and hasPromotions
     * true gives edit profile, favorites, vehicles, promotions, while isLimited true gives edit
     * profile, favorites, vehicles. Calling this twice without loadPromotionState adds every entry
     * again.
     */
    public final void buildMenu() {
        menuItems.add(new MenuItem(MenuDestination.Destination.EDIT_PROFILE_FRAGMENT, R.drawable.ic_menu_profile_about_me, R.string.title_activity_about_me));
        if (!(isLimited || hasPromotions))
            menuItems.add(new MenuItem(MenuDestination.Destination.BALANCE_FRAGMENT, R.drawable.ic_balance, R.string.balance));
        if (!(isLimited || hasPromotions)) {
            menuItems.add(new MenuItem(MenuDestination.Destination.PAYMENTMETHOD_FRAGMENT, R.drawable.ic_menu_profile_pay_methods, R.string.top_up_balance_payment_method_label));
        }


        menuItems.add(new MenuItem(MenuDestination.Destination.FAVORITE_FRAGMENT, R.drawable.ic_menu_profile_favorites, R.string.nav_menu_favourites));
        menuItems.add(new MenuItem(MenuDestination.Destination.VEHICLES_ACTIVITY, R.drawable.ic_menu_profile_vehicles, R.string.profile_menu_vehicle_access));
        if (!isLimited)
            menuItems.add(new MenuItem(MenuDestination.Destination.PROMOTIONS_FRAGMENT, R.drawable.ic_menu_profile_promos, R.string.promotions_title));

    }

    /**
     * Needs context and a filled menuItems, so it runs only at the end of onViewCreated.
     * setHasFixedSize tells RecyclerView that changes to the adapter's content won't change its
     * own size.
     */
    public final void setupRecycler() {
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        final MenuAdapter menuAdapter = new MenuAdapter(context, menuItems, this);
        recycler.setAdapter(menuAdapter);
    }

    /**
     * Recreates menuItems on each call, so buildMenu always starts from an empty list.
     * hasPromotions is reset here on each call before being worked out again.
     */
    public final void loadPromotionState() {
        menuItems = new ArrayList<>();
        hasPromotions = false;
        NewAccount newAccount = accountManager.getNewAccount().getValue();
        if (newAccount != null && newAccount.getActivePromotions() != null) {
            for (int i = 0; i < newAccount.getActivePromotions().size(); i++) {
                // An entry counts only when it has a name and its id equals -1. Other entries
                // leave the flag as it is, so once true it stays true for the rest of the loop.
                if (newAccount.getActivePromotions().get(i).getPromotionName() != null && newAccount.getActivePromotions().get(i).getPromotionId().equals(-1)) {
                    hasPromotions = true;
                }
            }
        }
    }

    public final void observeViewModel() {
        // Scoped to the activity, so the same ProfileViewModel instance is returned to anything
        // else asking that activity's provider. The observers use the view lifecycle owner, so
        // they stop when the view is destroyed.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ProfileViewModel.class);
        viewModel.isLoading().observe(
                getViewLifecycleOwner(),
                this::showLoading
        );
        viewModel.getSnackBarMessage().observe(
                getViewLifecycleOwner(),
                this::showSnackBar
        );
        viewModel.getVehicles().observe(getViewLifecycleOwner(), this::openVehicles);
    }

    @Override
    public void onItemClick(MenuItem item) {
        // Every branch except favorites and vehicles checks for a host activity, casts it to
        // MainActivity and opens a new fragment tagged with its destination.
        switch (item.getDestination()) {
            case EDIT_PROFILE_FRAGMENT:
                if (getActivity() != null) {
                    EditProfileFragment aboutMeFragment = new EditProfileFragment(accountManager, true);
                    ((MainActivity) getActivity()).openFragment(aboutMeFragment, MenuDestination.Destination.EDIT_PROFILE_FRAGMENT);
                }

                break;
            case BALANCE_FRAGMENT:
                if (getActivity() != null) {
                    BalanceFragment balanceFragment = new BalanceFragment();
                    ((MainActivity) getActivity()).openFragment(balanceFragment, MenuDestination.Destination.BALANCE_FRAGMENT);
                }
                break;
            case PAYMENTMETHOD_FRAGMENT:
                if (getActivity() != null) {
                    PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment();
                    ((MainActivity) getActivity()).openFragment(paymentMethodFragment, MenuDestination.Destination.PAYMENTMETHOD_FRAGMENT);
                }
                break;
            case PROMOTIONS_FRAGMENT:
                if (getActivity() != null) {
                    PromotionsFragment promotionsFragment = new PromotionsFragment();
                    ((MainActivity) getActivity()).openFragment(promotionsFragment, MenuDestination.Destination.PROMOTIONS_FRAGMENT);
                }
                break;
            case FAVORITE_FRAGMENT:
                ((MainActivity) getActivity()).openFavorites();
                break;
            case VEHICLES_ACTIVITY:
                // Only asks the view model; the screen opens later through the openVehicles
                // observer. The case falls through into default, which just breaks.
                viewModel.onVehiclesClick();
            default:
                break;
        }
    }

    public final void bindViews(View source) {
        ButterKnife.bind(this, source);
        setupRecycler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs here, ahead of onViewCreated, which reads viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View source, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(source, savedInstanceState);
        // The order matters. setupRecycler uses context, and loadPromotionState creates the list
        // and flag that buildMenu needs. bindViews must come after buildMenu so the adapter is
        // given the full list.
        context = getContext();
        observeViewModel();
        loadPromotionState();
        buildMenu();
        bindViews(source);

    }
}
