/*
 * Runs the second registration step, where the user picks a municipality and then one of its
 * populations from two spinners. The fragment asks its viewModel to load municipalities for the
 * stored address and fills the first spinner from the observed list. Each accepted municipality
 * selection then triggers a population load, keyed by that municipality's code. Both observed
 * lists are cached so that a selected name can be mapped back to its codes. validateForm checks
 * the two selections through the viewModel and, on success, writes the names and codes into its
 * own copy of the registration and hands that copy to the activity.
 */
package com.prinevio.azkarga.presentation.screen.register.steptwo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.azkarga.presentation.screen.register.RegisterActivity;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BaseRegisterFragment;
import unnamed.DialogUtils;
import unnamed.FormValidatable;
import unnamed.ObjectUtils;
import unnamed.RegisterStepTwoViewModel;
import unnamed.SnackBarHelper;
import unnamed.SnackBarMessage;
import unnamed.ViewModelFactory;

/**
 * Register - Step Two
 */

public class RegisterStepTwoFragment extends BaseRegisterFragment implements FormValidatable {

    @BindView(R.id.tvRegisterStepTwo) public TextView tvStepTwo;

    @BindView(R.id.tvRegisterMunicipality) public TextView tvMunicipality;
    @BindView(R.id.spinnerRegisterMunicipality) public Spinner spinnerMunicipality;
    @BindView(R.id.tvRegisterPopulation) public TextView tvPopulation;
    @BindView(R.id.spinnerRegisterPopulation) public Spinner spinnerPopulation;

    public ViewModelFactory viewModelFactory;
    public AccountRegister accountRegister;
    /**
     * The spinners hold only names. These caches of the last lists delivered by the viewModel are
     * how a selected name is turned back into its codes.
     */
    public List<AddressRegister> municipalities;
    public List<AddressRegister> populations;
    public RegisterStepTwoViewModel viewModel;
    /**
     * Gates population reloads that come from non-user selection callbacks. Each initLists resets
     * it to false, and it is later set from fillSpinnerWithListener's result or by a user
     * selection.
     */
    public boolean municipalityReady;

    public RegisterStepTwoFragment() {
        // Required empty public constructor
    }

    public RegisterStepTwoFragment(AccountRegister accountRegister) {
        // Works on a copy, so edits made in this step reach the shared registration only through
        // updateAccountRegister in validateForm. The copy is also kept in the arguments, so a
        // fragment that the system recreates through the empty constructor gets it back in
        // onCreateView.
        this.accountRegister = (AccountRegister) ObjectUtils.copy(accountRegister);
        Bundle args = new Bundle();
        args.putString("accountRegister", new Gson().toJson(this.accountRegister));
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // The empty constructor leaves accountRegister null, so it is rebuilt from the JSON kept
        // in the arguments. Injection above runs first, so viewModelFactory is set before
        // observeViewModel needs it.
        if (accountRegister == null && getArguments() != null) {
            accountRegister = new Gson().fromJson(getArguments().getString("accountRegister"), AccountRegister.class);
        }
        View view = inflater.inflate(R.layout.fragment_register_step_two, container, false);
        return view;
    }

    /**
     * ------------------------------------------------------------------------------
     * Initialize
     * ------------------------------------------------------------------------------
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The lists must exist before observers write into them. The spinners
        // must be bound before observers touch them. observeViewModel creates the viewModel that
        // loadAddressRegister calls.
        initLists();
        bindViews(view);
        observeViewModel();
        loadAddressRegister();
    }

    public final void initLists() {
        municipalities = new ArrayList<>();
        populations = new ArrayList<>();
        municipalityReady = false;
    }

    public final void observeViewModel() {
        // The viewModel is scoped to this fragment. Observers use the view lifecycle, so they stop
        // with the view and are added again for the next view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterStepTwoViewModel.class);
        viewModel.getMunicipalities().observe(getViewLifecycleOwner(), this::populateMunicipalities);
        viewModel.getPopulations().observe(getViewLifecycleOwner(), this::populatePopulations);
        viewModel.getLoadError().observe(getViewLifecycleOwner(), this::showLoadErrorDialog);
        viewModel.getSaveError().observe(getViewLifecycleOwner(), this::showSaveErrorDialog);
        viewModel.getMunicipalityError().observe(getViewLifecycleOwner(), this::showMunicipalityError);
        viewModel.getPopulationError().observe(getViewLifecycleOwner(), this::showPopulationError);
        viewModel.isLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
    }

    public final void bindViews(View view) {
        ButterKnife.bind(this, view);
        // The spinners are set up right after binding, because both populate methods ignore data
        // while their spinner has no adapter.
        setupSpinners(getContext(), spinnerMunicipality, spinnerPopulation);
    }

    // CALLBACKS
    // Data to send to Presentation
    private void showLoadErrorDialog(String error) {
        // Accepting retries the municipality load; cancelling leaves the screen as it is.
        showErrorDialog(getLifecycleActivity(), error, new DialogUtils.DialogListener() {
            @Override
            public void onAccept(Dialog dialog) {
                loadAddressRegister();
            }

            @Override
            public void onCancel(Dialog dialog) {}
        });
    }

    private void showSaveErrorDialog(String error) {
        // Accepting retries the population load for whatever municipality is currently selected.
        showErrorDialog(getLifecycleActivity(), error, new DialogUtils.DialogListener() {
            @Override
            public void onAccept(Dialog dialog) {
                saveMunicipalityCode();
            }

            @Override
            public void onCancel(Dialog dialog) {}
        });
    }

    // Errors
    private void showMunicipalityError(String error) {
        showSpinnerError(error, spinnerMunicipality);
    }
    private void showPopulationError(String error) {
        showSpinnerError(error, spinnerPopulation);
    }

    // Progress and snackbar
    private void showLoading(Boolean isLoading) {
        // The activity's static helper shows or hides the loading state for the whole registration
        // screen.
        RegisterActivity.setLoading(getLifecycleActivity(), isLoading);
    }

    private void showSnackBar(SnackBarMessage message) {
        // The host must be a RegisterActivity, since its snackbar view is reached through a cast.
        SnackBarHelper.show(message, ((RegisterActivity) getLifecycleActivity()).viewSnack);
    }

    @Override
    public boolean validateForm() {

        // A spinner without an adapter counts as an empty selection, so the viewModel reports the
        // missing field instead of this line dereferencing a null item.
        String municipality = spinnerMunicipality.getAdapter() == null ? "" : spinnerMunicipality.getSelectedItem().toString().trim();
        String population = spinnerPopulation.getAdapter() == null ? "" : spinnerPopulation.getSelectedItem().toString().trim();

        // Validations
        if (viewModel.validateAddress(municipality, population)) {

            // Reached only after validation passes. Each selection is read again and mapped to
            // codes through the cached lists. Example: a selected "Foo " becomes "Foo" and matches
            // a cached entry named "FOO " once that name is trimmed and compared ignoring case, so
            // that entry's codes are used. With no match, both codes are empty strings.
            String municipalityName = spinnerMunicipality.getSelectedItem().toString().trim();
            String municipalityCod = getMunicipalityCod(municipalityName);
            String municipalityCodInter = getMunicipalityCodInter(municipalityName);

            String populationName = spinnerPopulation.getSelectedItem().toString().trim();
            String populationCod = getPopulationCod(populationName);
            String populationCodInter = getPopulationCodInter(populationName);

            // The six values go into this fragment's copy of the address. They reach the activity
            // only through the call below.
            accountRegister.getAddressRegister().setMunicipalityName(municipalityName);
            accountRegister.getAddressRegister().setMunicipalityCod(municipalityCod);
            accountRegister.getAddressRegister().setMunicipalityCodInter(municipalityCodInter);

            accountRegister.getAddressRegister().setPopulationName(populationName);
            accountRegister.getAddressRegister().setPopulationCod(populationCod);
            accountRegister.getAddressRegister().setPopulationCodInter(populationCodInter);

            updateAccountRegister(getLifecycleActivity(), accountRegister);

            // True marks the step as passed. The false path leaves the errors raised by the
            // viewModel's validation on screen.
            return true;
        }
        return false;
    }


    /**
     * ------------------------------------------------------------------------------
     * Helpers
     * ------------------------------------------------------------------------------
     */

    // Presentation: Domain Address Registers to Spinners
    public final void populateMunicipalities(List<AddressRegister> municipalities) {

        // Verify data loaded
        if (municipalities == null || spinnerMunicipality.getAdapter() == null) return;

        // The cache is replaced rather than appended to, so a second delivery leaves no stale
        // entries for the code lookups.
        this.municipalities.clear();
        this.municipalities.addAll(municipalities);

        // Names are collected in list order, so spinner positions line up with the cache.
        List<String> municipalitiesName = new ArrayList<>();
        for (AddressRegister address : municipalities) {
            municipalitiesName.add(address.getMunicipalityName());
        }

        // The helper's result seeds municipalityReady. When it is true, populations for the
        // current selection are loaded at the end of this method.
        municipalityReady = fillSpinnerWithListener(spinnerMunicipality, municipalitiesName, new BaseFragment.SpinnerSelectionListener() {
            @Override
            public void onUserSelection() {
                // A user pick always counts as ready, so later non-user selection changes also
                // reload populations.
                municipalityReady = true;
                saveMunicipalityCode();
            }

            @Override
            public void onSelection() {
                // Only reload once a municipality has been taken as selected
                if (municipalityReady) saveMunicipalityCode();
            }
        });

        if (municipalityReady) saveMunicipalityCode();
    }

    public final void populatePopulations(List<AddressRegister> populations) {
        // Verify data loaded
        if (populations == null || spinnerPopulation.getAdapter() == null) return;
        // As with municipalities, the cache is replaced so name lookups see only the latest list.
        this.populations.clear();
        this.populations.addAll(populations);

        List<String> populationsName = new ArrayList<>();
        for (AddressRegister address : populations) {
            populationsName.add(address.getPopulationName());
        }
        // The population spinner gets no selection listener; its choice is read only in
        // validateForm.
        fillSpinner(spinnerPopulation, populationsName);
    }

    // Domain: Get municipality code and inter code from name
    public final String getMunicipalityCod(String municipalityName) {
        // An empty result means no cached municipality matched. The loop does not stop at the
        // first match, so with several matches the last one in the list wins.
        String municipalityCod = "";
        for (AddressRegister municipality : municipalities) {
            if (municipalityName.equalsIgnoreCase(municipality.getMunicipalityName().trim())) {
                municipalityCod = municipality.getMunicipalityCod();
            }
        }
        return municipalityCod;
    }

    /**
     * Same matching as getMunicipalityCod, returning the inter code instead.
     */
    public final String getMunicipalityCodInter(String municipalityName) {
        String municipalityCodInter = "";
        for (AddressRegister municipality : municipalities) {
            if (municipalityName.equalsIgnoreCase(municipality.getMunicipalityName().trim())) {
                municipalityCodInter = municipality.getMunicipalityCodInter();
            }
        }
        return municipalityCodInter;
    }

    public final void loadAddressRegister() {
        AddressRegister addressRegister = null;
        // Without a registration nothing is requested, and the spinners stay as they are.
        if (accountRegister != null) {
            addressRegister = accountRegister.getAddressRegister();
            viewModel.loadMunicipalities(addressRegister);
        }
    }

    // Domain: Get population code and inter code from name
    public final String getPopulationCod(String populationName) {
        // An empty result means no cached population matched; with several matches the last wins.
        String populationCod = "";
        for (AddressRegister population : populations) {
            if (populationName.equalsIgnoreCase(population.getPopulationName().trim())) {
                populationCod = population.getPopulationCod();
            }
        }
        return populationCod;
    }

    /**
     * Same matching as getPopulationCod, returning the inter code instead.
     */
    public final String getPopulationCodInter(String populationName) {
        String populationCodInter = "";
        for (AddressRegister population : populations) {
            if (populationName.equalsIgnoreCase(population.getPopulationName().trim())) {
                populationCodInter = population.getPopulationCodInter();
            }
        }
        return populationCodInter;
    }

    /**
     * Asks for the populations of the selected municipality. The address is copied first, so
     * setting the code here leaves accountRegister's own address unchanged until validateForm
     * writes it. It needs a non-null accountRegister and a selected municipality item.
     */
    public final void saveMunicipalityCode() {
        // Save municipality id after spinner selection
        AddressRegister addressRegister = (AddressRegister) ObjectUtils.copy(accountRegister.getAddressRegister());
        // The name is trimmed here, as in validateForm, so the lookup compares the trimmed
        // spinner text against trimmed stored names.
        String municipalyiCod = getMunicipalityCod(spinnerMunicipality.getSelectedItem().toString().trim());
        addressRegister.setMunicipalityCod(municipalyiCod);
        viewModel.loadPopulations(addressRegister);
    }
}
