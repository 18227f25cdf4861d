/*
 * Explains an amount using intent extras and passes loaded phrases on to the navigator. onCreate
 * inflates the layout, injects dependencies, reads extras, sets the message and then observes the
 * phrases. Each resume asks the presenter to check account flags and possibly finish, and a back
 * press resets the presenter's flags after leaving.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.util.List;

import unnamed.ActivityMoreInformationBinding;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.ScreenViewModelFactory;

public class MoreInformationActivity extends AppBaseActivity {

    public InspirationalPhraseViewModel viewModel;
    public InspirationalPhraseNavigator presenter;

    public AccountManager accountManager;

    public ScreenViewModelFactory viewModelFactory;

    public String amount;
    public Boolean fromReservation;

    public Boolean isInteroperable;
    public Boolean isNoEnergyLimit;

    public ActivityMoreInformationBinding binding;


    /**
     * Defaults apply per key when extras exist: amount "0", fromReservation true, and false for
     * both flags.
     */
    private void readExtras() {
        if (getIntent().getExtras() != null) {
            amount = getIntent().getExtras().getString("extraAmountMoreInformation", "0");
            fromReservation = getIntent().getExtras().getBoolean("fromReservationMoreInformation", true);
            isInteroperable = getIntent().getExtras().getBoolean("isInteropMoreInformation", false);
            isNoEnergyLimit = getIntent().getExtras().getBoolean("isNoEnergyLimitMoreInformation", false);
        }
    }

    private void setListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);

        viewModel.getPhrases().observe(this, this::onDataLoaded);
    }

    /**
     * The reservation message takes precedence. Otherwise the amount appears only when the spot is
     * interoperable or has no energy limit, and plain text is used in the remaining case.
     */
    private void setupViews() {
        setListeners();
        if (fromReservation) {
            binding.messageText.setText(getString(R.string.text_moreinfomation_reservation_amount, amount));
        } else {
            if (isInteroperable || isNoEnergyLimit) {
                binding.messageText.setText(getString(R.string.text_moreinfomation_03_amount, amount));
            } else {
                binding.messageText.setText(getString(R.string.text_moreinfomation_03));
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Every phrase update is forwarded together with this activity, the view model and the account
     * manager.
     */
    private void onDataLoaded(List chargingSockets) {
        presenter.openPhrasesFor(chargingSockets, this, viewModel, accountManager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Flags are reset after super.onBackPressed, which has already started leaving this
        // screen.
        presenter.resetFlags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMoreInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must come before setupViewModel, which uses viewModelFactory and the
        // presenter.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        readExtras();
        setupViews();
        setupViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is created in onCreate, so it is available by the time onResume first runs.
        presenter.checkAccountFlags(viewModel, viewModel.getUserIdOrDefault());
        presenter.finishIfNoPhrases(this);
    }
}
