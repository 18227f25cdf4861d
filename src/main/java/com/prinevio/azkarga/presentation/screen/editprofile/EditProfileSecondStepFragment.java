/*
 * Second step of the profile-editing screen: it edits phone, name and a postal address, shows
 * legal links and consent checkboxes, and sends the changes when matches2 validates the form. The
 * address is filled in as a chain. A valid five-digit postal code requests municipalities for the
 * spinner, and three street characters request streets. Picking a street requests estates for the
 * city input, and picking an estate requests flats for the province input. Each response comes
 * back through the LiveData observers registered in observeViewModels, which fill the dropdowns
 * and unlock the next field. Edits higher in the chain reset the cached name lists and flags
 * shared by these callbacks. The request methods index municipalityResponses by spinner position,
 * so municipalities must have loaded before streets, estates or flats are requested.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import static unnamed.SpinnerUtils.clearSpinners;
import static unnamed.SpinnerUtils.fillSpinner;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsUtils;
import unnamed.ChargingSpotRegisterBinding;
import unnamed.DialogLifecycleListener;
import unnamed.NavigationListener;
import unnamed.RegisterViewModel;
import unnamed.DeltaUserRegisterViewModel;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ValidationCallback;
import unnamed.Validator;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

public class EditProfileSecondStepFragment extends BaseFragment implements Validator, ValidationCallback {
    public static final String TAG = EditProfileSecondStepFragment.class.getSimpleName();

    /**
     * Inflated in onCreateView; every view used below is reached through it, so none of these
     * methods may run before onCreateView.
     */
    public ChargingSpotRegisterBinding binding;
    public NewAccount newAccount;
    public DeltaUserRegisterViewModel profileViewModel;
    public ScreenViewModelFactory viewModelFactory;
    public TextView termsTextView, responsibleTextView, purposeTextView, rightsTextView;
    public RegisterViewModel legalDocumentsViewModel;
    public NavigationListener navigationListener;
    public AccountManager accountManager;
    /**
     * Captured in onCreateView and used for the input method service and for the link colours.
     */
    public Context appContext;
    /**
     * Read from the "mode" argument. When true, a successful update shows a confirmation dialog
     * before navigating; otherwise navigation is immediate.
     */
    public boolean isEditMode;
    /**
     * Assigned in onViewCreated, after onCreateView has registered the listeners and observers.
     * hideKeyboard and showEstates read it from those callbacks, which fire only once the view
     * exists.
     */
    public Activity hostActivity;
    /**
     * Chooses how showEstates treats the next estate response: true filters against the city text,
     * false shows the full list. A street selection or clearing the city text sets it to false.
     * Typing in the city input, or showing a full list, sets it to true.
     */
    public boolean estateSearchActive;
    /**
     * Cached dropdown contents. Upstream edits reset estateNames and flatNames to null, and a null
     * flatNames is what lets requestFlats send a new request. flatOriCupsCodes and
     * flatDescriptionCodes are parallel lists built in showFlats and read together in matches2.
     */
    public List<String> estateNames, flatNames, flatOriCupsCodes, flatDescriptionCodes;
    /**
     * municipalityResponses is sorted to match the spinner entries and indexed by spinner position
     * in the request methods. streetResponses holds the last non-empty street result and is
     * cleared by postal code edits or by emptying the street.
     */
    public List<LocateArvatoAddressResponse> streetResponses, municipalityResponses;
    /**
     * True after a street lookup returns an empty list, false after a non-empty one. While true,
     * the city and province watchers send no lookups, so both fields act as free text.
     */
    public boolean noStreetResults = false;

    /**
     * Instantiates a new Edit profile second step fragment.
     */
    public EditProfileSecondStepFragment() {
        // Required empty public constructor
    }

    /**
     * To call when creating new EditProfileSecondStepFragment instances.
     *
     * @param account the new account
     * @param isEdit  whether the screen is in edit mode
     * @return the edit profile second step fragment
     */
    public static EditProfileSecondStepFragment newInstance(NewAccount account, boolean isEdit) {
        EditProfileSecondStepFragment fragment = new EditProfileSecondStepFragment();
        Bundle args = new Bundle();
        // The keys "newAccount" and "mode" must match the ones loadArguments reads back; the
        // account is stored as a Serializable.
        args.putSerializable("newAccount", account);
        args.putBoolean("mode", isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request streets.
     */
    private void requestStreets() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getTextEditText());
        // The spinner position picks the municipality whose province and municipality codes go
        // into the request. With exactly one response, a position above zero is shifted down by
        // one: position 1 becomes index 0, so get(0) is used. With several responses the position
        // is used unchanged.
        int index = binding.operatorSpinner.getSpinner().getSelectedItemPosition();
        if (municipalityResponses.size() == 1 && index > 0) {
            index--;
        }
        request.setMunicipalityCod(municipalityResponses.get(index).getDescriptionCode());
        request.setProvinceCod(municipalityResponses.get(index).getProvince());
        request.setStreetStr(binding.addressInput.getTextEditText());
        request.setRequest("1");
        // The request is built in full but sent only when the street text has at least three
        // characters; shorter text closes the suggestions instead. For example, "Ma" dismisses the
        // list and "May" sends the request.
        if (binding.addressInput.getTextEditText().length() >= 3) {
            profileViewModel.locateStreets(request);
        } else {
            binding.addressInput.dismissDropDown();
        }
    }

    /**
     * Load arguments.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        // Without arguments, newAccount stays null and isEditMode stays false.
        if (args != null) {
            newAccount = (NewAccount) args.getSerializable("newAccount");
            isEditMode = args.getBoolean("mode");
        }
    }

    /**
     * Request municipalities.
     */
    private void requestMunicipalities() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getTextEditText());
        // Only the postal code is sent. Nothing is read back here; the spinner is filled when the
        // observed municipalities data changes.
        profileViewModel.locateMunicipalities(request);
    }

    /**
     * Request estates.
     */
    private void requestEstates() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getTextEditText());
        // Uses the same spinner-to-response index mapping as requestStreets, plus the current
        // street text. Unlike the street request, it has no length check, so it is also sent with
        // a short or empty street.
        int index = binding.operatorSpinner.getSpinner().getSelectedItemPosition();
        if (municipalityResponses.size() == 1 && index > 0) {
            index--;
        }
        request.setProvinceCod(municipalityResponses.get(index).getProvince());
        request.setMunicipalityCod(municipalityResponses.get(index).getDescriptionCode());
        request.setStreetStr(binding.addressInput.getTextEditText());
        request.setRequest("2");
        profileViewModel.locateEstates(request);
    }

    /**
     * Request flats, unless they are already loaded.
     */
    private void requestFlats() {
        // Sends at most one flat request while flatNames is null. showFlats sets flatNames, and
        // street, postal code and city edits reset it to null, so the next call asks again.
        if (flatNames == null) {
            LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
            request.setPostalCode(binding.postalCodeInput.getTextEditText());
            int index = binding.operatorSpinner.getSpinner().getSelectedItemPosition();
            if (municipalityResponses.size() == 1 && index > 0) {
                index--;
            }
            request.setProvinceCod(municipalityResponses.get(index).getProvince());
            request.setMunicipalityCod(municipalityResponses.get(index).getDescriptionCode());
            request.setStreetStr(binding.addressInput.getTextEditText());
            // The city input text is sent as the estate code.
            request.setEstateCod(binding.cityInput.getTextEditText());
            request.setRequest("3");
            profileViewModel.locateFlats(request);
        }
    }

    /**
     * Hide keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view in the activity holds focus, because there is no window
        // token to pass.
        if (hostActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChargingSpotRegisterBinding.inflate(getLayoutInflater());
        // Arguments are loaded before anything reads newAccount or isEditMode.
        loadArguments();
        appContext = getContext();
        // Injection comes before observeViewModels, which reads viewModelFactory and
        // accountManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        ((EditProfileActivity) requireActivity()).setShowingCancellation(false);
        ((EditProfileActivity) requireActivity()).setSecondButtonVisible(false);

        // The spinner starts empty and stays disabled until municipalities arrive for a valid
        // postal code.
        clearSpinners(getContext(), binding.operatorSpinner.getSpinner());

        // Listeners are registered before the observers and the initial field states. bindViews
        // must run before setupTermsLinks and setupPolicyLinks, because both write to the text
        // views it looks up.
        setupMunicipalitySpinner();
        setupPostalCodeInput();
        setupStreetInput();
        setupEstateInput();
        setupFlatInput();
        setupPostalCodeFocus();
        observeViewModels();
        initFieldStates();
        bindViews();
        setupTermsLinks();
        setupPolicyLinks();
        return binding.getRoot();
    }

    /**
     * Bind views.
     * Find and assign views to XML elements
     */
    public final void bindViews() {
        termsTextView = binding.getRoot().findViewById(R.id.second_step_terms_edit_text);
        responsibleTextView = binding.getRoot().findViewById(R.id.responsible_text);
        purposeTextView = binding.getRoot().findViewById(R.id.purpose_text);
        rightsTextView = binding.getRoot().findViewById(R.id.rights_text);
    }

    /**
     * Sets up the focus behavior for the postal code input.
     * Updates the validation state whenever the focus changes.
     */
    private void setupPostalCodeFocus() {
        binding.postalCodeInput.setOnFocusChangeListener((v, hasFocus) -> onPostalCodeFocusChanged(v, hasFocus));
    }

    /**
     * Called when the focus state of the postal code input changes.
     * Validates the postal code.
     */
    public final void onPostalCodeFocusChanged(View view, boolean hasFocus) {
        validatePostalCodeState(hasFocus);
    }

    /**
     * Sets up listeners and behavior for the street/address input field.
     * Handles text changes, filtering, and autocomplete item selection.
     */
    private void setupStreetInput() {
        binding.addressInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit of the street clears city and province before the new text lands,
                // because they belonged to the previous street.
                binding.cityInput.setTextEditText("");
                binding.provinceInput.setTextEditText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The city stays locked after a street edit until a street is picked in
                // onStreetSelected or the street lookup comes back empty.
                binding.cityInput.setEditTextEnabled(false);
                // Three or more characters start a street lookup; one or two only reopen the
                // existing suggestions; an empty field also forgets the street results. Cached
                // estates and flats are dropped in every branch.
                if (s.length() >= 3) {
                    estateNames = null;
                    flatNames = null;
                    requestStreets();
                } else if (s.length() >= 1) {
                    estateNames = null;
                    flatNames = null;
                    binding.addressInput.showDropDown();
                } else {
                    binding.addressInput.setHintAutoCompleteEditText("");
                    streetResponses = null;
                    estateNames = null;
                    flatNames = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No implementation needed
            }
        });

        binding.addressInput.setOnItemClickListener((parent, view, position, id) -> onStreetSelected(parent, view, position, id));
    }

    /**
     * Called when a street is selected from the autocomplete suggestions.
     * Resets the city input and requests the estates of the selected street.
     */
    public final void onStreetSelected(AdapterView<?> parent, View view, int position, long id) {
        binding.cityInput.setTextEditText("");
        // False makes showEstates present the response to this estate request as the full list
        // rather than filtering it by the just-cleared city text.
        estateSearchActive = false;
        requestEstates();
        binding.cityInput.setEditTextEnabled(true);
        binding.cityInput.requestFocus();
    }

    /**
     * Configures the postal code input field listener.
     * Requests municipalities once a full postal code is entered, and resets the dependent inputs otherwise.
     */
    private void setupPostalCodeInput() {
        binding.postalCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No implementation needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Five or more characters count as a complete code: cached lookups are dropped and
                // onPostalCodeChanged validates the code. Shorter text empties the spinner and
                // every address field below it, so no stale street, estate or flat survives a
                // postal code edit.
                if (s.length() >= 5) {
                    streetResponses = null;
                    estateNames = null;
                    flatNames = null;
                    onPostalCodeChanged(s.toString());
                    binding.operatorSpinner.getSpinner().setEnabled(true);
                } else {
                    streetResponses = null;
                    estateNames = null;
                    flatNames = null;
                    clearSpinners(getContext(), binding.operatorSpinner.getSpinner());
                    binding.addressInput.setEditTextEnabled(false);
                    binding.addressInput.setHintAutoCompleteEditText("");
                    binding.addressInput.setTextEditText("");
                    binding.cityInput.setTextEditText("");
                    binding.provinceInput.setTextEditText("");
                }
                // Both branches end with the spinner disabled here. showMunicipalities enables it
                // again when a non-empty municipality list arrives.
                binding.operatorSpinner.getSpinner().setEnabled(false);
                // The soft input mode change is posted to the view's message queue so it runs
                // after the current text change. It is skipped once the fragment has no activity.
                binding.getRoot().post(this::adjustSoftInputMode);
            }

            public final void adjustSoftInputMode() {
                if (getActivity() != null)
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No implementation needed
            }
        });
    }

    /**
     * Called when a postal code is entered.
     * Triggers municipality request if it is valid.
     */
    private void onPostalCodeChanged(String postalCode) {
        // isValidPostalCode also enables or disables the spinner. A five-digit code that fails the
        // pattern empties the spinner instead of requesting municipalities.
        if (isValidPostalCode(postalCode)) {
            requestMunicipalities();
        } else {
            clearSpinners(getContext(), binding.operatorSpinner.getSpinner());
        }
    }

    /**
     * Sets up listeners for the city input and its autocomplete interactions.
     * Handles estate requests and item selection.
     */
    private void setupEstateInput() {
        binding.cityInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the street lookup is empty, the city is free text and triggers no estate
                // lookups. Otherwise, non-empty text requests a filtered estate list. Clearing the
                // text requests the full list again, but only if a list had been loaded, so
                // clearing an untouched field sends nothing.
                if (!noStreetResults) {
                    if (s.length() > 0) {
                        binding.provinceInput.setEditTextEnabled(true);
                        flatNames = null;
                        estateNames = null;
                        estateSearchActive = true;
                        requestEstates();
                        binding.cityInput.showDropDown();
                    } else if (estateNames != null && !estateNames.isEmpty()) {
                        flatNames = null;
                        estateNames = null;
                        estateSearchActive = false;
                        requestEstates();
                        binding.cityInput.showDropDown();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.cityInput.setOnItemClickListener((parent, view, position, id) -> onMunicipalitySelected(parent, view, position, id));
    }

    /**
     * Called when an item is selected from the city input suggestions.
     * Enables the province input, hides the keyboard and requests flats.
     */
    public final void onMunicipalitySelected(AdapterView<?> parent, View view, int position, long id) {
        binding.provinceInput.setEditTextEnabled(true);
        binding.provinceInput.requestFocus();
        // The province is cleared before requestFlats, so showFlats finds it empty and opens the
        // flat suggestions.
        binding.provinceInput.setTextEditText("");
        hideKeyboard();
        requestFlats();
    }

    /**
     * Sets up listeners for the estate (flat) input field.
     * Handles changes and item selection.
     */
    private void setupFlatInput() {
        binding.provinceInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored while the street lookup is empty. With flats loaded, typing clears the
                // estate cache and calls requestFlats when the text equals a flat name.
                // requestFlats sends nothing while flatNames is set, so a new request only goes
                // out after an upstream edit has cleared it.
                if (!noStreetResults) {
                    if (s.length() > 0) {
                        if (flatNames != null) {
                            estateNames = null;
                            if (flatNames.contains(s.toString())) {
                                requestFlats();
                            }
                        }
                    } else if (flatNames != null && !flatNames.isEmpty()) {
                        requestFlats();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.provinceInput.setOnItemClickListener((parent, view, position, id) -> onEstateSelected(parent, view, position, id));
    }

    /**
     * Called when an estate is selected from the autocomplete suggestions.
     * Hides the suggestions and the keyboard and clears input focus.
     */
    public final void onEstateSelected(AdapterView<?> parent, View view, int position, long id) {
        // Nothing is stored on selection; matches2 later looks up the province text to find the
        // flat's code.
        binding.provinceInput.dismissDropDown();
        binding.provinceInput.clearFocus();
        hideKeyboard();
    }


    /**
     * Configures the operator (municipality) spinner listener.
     * Enables or disables street input depending on selection.
     */
    private void setupMunicipalitySpinner() {
        AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The selected entry is read from the spinner rather than from pos. An entry with
                // empty text counts as no municipality and locks the street input.
                boolean selectedItemIsEmpty = binding.operatorSpinner.getSpinner().getSelectedItem().toString().isEmpty();
                binding.addressInput.setEditTextEnabled(!selectedItemIsEmpty);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.addressInput.setEditTextEnabled(false);
                binding.addressInput.setHintAutoCompleteEditText("");
            }
        };

        binding.operatorSpinner.setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * Subscribes to all LiveData observables from the ViewModels.
     * Handles UI updates for postal code, municipality, street, estate, flat, and account update states.
     */
    private void observeViewModels() {
        // Both view models are scoped to the activity, so they are shared with the activity's
        // other fragments and keep their state when this fragment's view is recreated.
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeltaUserRegisterViewModel.class);
        legalDocumentsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(RegisterViewModel.class);

        // The observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and registered again when onCreateView runs.
        profileViewModel.getMunicipalities().observe(getViewLifecycleOwner(), this::showMunicipalities);
        profileViewModel.getStreets().observe(getViewLifecycleOwner(), this::showStreetResults);
        profileViewModel.getEstates().observe(getViewLifecycleOwner(), this::showEstates);
        profileViewModel.getFlats().observe(getViewLifecycleOwner(), this::showFlats);
        profileViewModel.getAccountUpdated().observe(getViewLifecycleOwner(), this::handleAccountCreated);
        // Errors are routed by the input they mark: phone errors go to showNameError, which writes
        // to phoneInput, and name errors go to showSurnameError, which writes to nameInput.
        profileViewModel.getPhoneError().observe(getViewLifecycleOwner(), this::showNameError);
        profileViewModel.getNameError().observe(getViewLifecycleOwner(), this::showSurnameError);
        profileViewModel.getPostalCodeError().observe(getViewLifecycleOwner(), this::showPostalCodeError);
        profileViewModel.getMunicipalityError().observe(getViewLifecycleOwner(), this::showMunicipalityError);
        profileViewModel.getWarning().observe(getViewLifecycleOwner(), this::showWarning);
        profileViewModel.getFirstCheckboxValid().observe(getViewLifecycleOwner(), this::toggleFirstCheckbox);
        profileViewModel.getSecondCheckboxValid().observe(getViewLifecycleOwner(), this::toggleSecondCheckbox);
        profileViewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
        profileViewModel.getShowSupportDialog().observe(getViewLifecycleOwner(), this::showSupportDialog);
        // Cache data feeds the legal URLs that the term, privacy and policy links read when
        // clicked.
        accountManager.getNewCacheData().observe(getViewLifecycleOwner(), this::onCacheDataChanged);
    }

    /**
     * Initializes the default UI state of form inputs.
     * Disables non-editable fields and sets input types.
     */
    private void initFieldStates() {
        binding.phoneInput.setEditTextEnabled(true);
        binding.nameInput.setEditTextEnabled(true);
        // Email is shown as a fixed string resource and cannot be edited on this screen.
        binding.emailInput.setEditTextEnabled(false);
        binding.emailInput.setTextEditText(getString(R.string.edit_email));
        binding.postalCodeInput.setEditTextEnabled(true);
        binding.postalCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The address chain starts locked; the lookup callbacks unlock the spinner, street, city
        // and province one step at a time.
        binding.operatorSpinner.getSpinner().setEnabled(false);
        binding.addressInput.setEditTextEnabled(false);
        binding.cityInput.setEditTextEnabled(false);
        binding.cityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.provinceInput.setEditTextEnabled(false);
    }

    private void validatePostalCodeState(Boolean hasFocus) {
        // Focus gained clears the error. Focus lost with an empty or valid code also clears it,
        // and focus lost with an invalid code shows the error. For example, leaving the field with
        // "00123" shows the error, and leaving it empty does not.
        if ((Boolean.FALSE.equals(hasFocus) && isPostalCodeEmpty())
                || (Boolean.FALSE.equals(hasFocus) && isValidPostalCode(binding.postalCodeInput.getTextEditText()))
                || Boolean.TRUE.equals(hasFocus)) {
            binding.postalCodeInput.clearError();
        } else if (Boolean.FALSE.equals(hasFocus) && !isValidPostalCode(binding.postalCodeInput.getTextEditText())) {
            binding.postalCodeInput.setErrorText(getString(R.string.invalid_postal_code_error));
        } else {
            binding.postalCodeInput.clearError();
        }
    }

    private boolean isPostalCodeEmpty() {
        // The null check comes first, so an unset field counts as empty.
        return binding.postalCodeInput.getTextEditText() == null || binding.postalCodeInput.getTextEditText().isEmpty();
    }

    private boolean isValidPostalCode(final String org) {
        // Five digits whose first two are not both zero: "08001" and "28080" match, while "00123"
        // and "2808" do not.
        final String regex = "^([1-9]{2}|[0-9][1-9]|[1-9][0-9])[0-9]{3}$";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(org);
        // The check also drives the spinner: a match enables it and clears the postal code error,
        // and a mismatch disables it.
        if (matcher.matches()) {
            binding.operatorSpinner.getSpinner().setEnabled(true);
            binding.postalCodeInput.clearError();
            return true;
        }
        binding.operatorSpinner.getSpinner().setEnabled(false);
        return false;
    }

    /**
     * Shows the municipality error.
     *
     * @param message the error message
     */
    private void showMunicipalityError(String message) {
        binding.operatorSpinner.setErrorText(message);
    }

    /**
     * Shows a warning message.
     *
     * @param message the warning message
     */
    private void showWarning(String message) {
        // The label made visible here is hidden again at the start of matches2.
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    /**
     * Handles and updates the UI with the list of street responses.
     * Updates the autocomplete, or enables manual entry of the next inputs if there are no results.
     */
    private void showStreetResults(List<LocateArvatoAddressResponse> data) {
        // A null value is ignored. An empty list means no street was found: it unlocks city and
        // province for manual entry and pauses their lookups through noStreetResults.
        if (data != null) {
            if (!data.isEmpty()) {
                noStreetResults = false;
                List<String> streetList = new ArrayList<>();
                for (LocateArvatoAddressResponse item : data) {
                    // Each suggestion reads "<code> <description>". The suggestions are sorted
                    // case-insensitively but streetResponses keeps the response order, so
                    // positions in the two lists do not correspond.
                    streetList.add(String.format("%s %s", item.getCode(), item.getDescriptionCode()));
                }
                streetList.sort(String.CASE_INSENSITIVE_ORDER);
                streetResponses = data;
                // If the street text dropped below three characters while the request was pending,
                // an empty list replaces the suggestions instead of stale results.
                if (binding.addressInput.getTextEditText().length() >= 3) {
                    binding.addressInput.setDropDownItems(getActivity(), streetList);
                } else {
                    binding.addressInput.setDropDownItems(getActivity(), new ArrayList<>());
                }
                binding.addressInput.showDropDown();
            } else {
                noStreetResults = true;
                binding.cityInput.setEditTextEnabled(true);
                binding.provinceInput.setEditTextEnabled(true);
            }
        }
    }

    /**
     * Build a combined SpannableString for terms and conditions and privacy policy
     */
    private void setupTermsLinks() {
        // The sentence is built from four string resources. part2 and sep keep a trailing space,
        // so the conditions pattern includes that space.
        String part1 = getResources().getString(R.string.begining_label) + " ";
        String part2 = getResources().getString(R.string.conditions_label) + " ";
        String sep = getResources().getString(R.string.and_label) + " ";
        String part3 = getResources().getString(R.string.privacy_label);
        String fullLegal = part1 + part2 + sep + part3;
        termsTextView.setText(fullLegal);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = termsTextView.getText().toString();
        // text and the SpannableString come from the same string, so match offsets found in text
        // are valid positions in ss.
        SpannableString ss = new SpannableString(termsTextView.getText().toString());
        ClickableSpan termsAndConditionsLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                // The URL is read at click time, so the link works even if the legal URLs were
                // loaded from cache after this setup.
                bundle.putString("htmlViewerUrl", legalDocumentsViewModel.getTermsUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(appContext, R.color.blue));
            }
        };
        // The resource text is compiled as a regular expression, so any characters with regex
        // meaning are interpreted rather than matched literally.
        Pattern patternConditions = Pattern.compile(part2);
        Matcher matcherConditions = patternConditions.matcher(text);
        while ((matcherConditions.find())) {
            ss.setSpan(termsAndConditionsLink, matcherConditions.start(), matcherConditions.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ClickableSpan privacyPolicyLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", legalDocumentsViewModel.getPrivacyUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(appContext, R.color.blue));
            }
        };
        Pattern patternPrivacy = Pattern.compile(part3);
        // If the privacy matching throws IllegalArgumentException, the method returns before
        // setText and the plain sentence stays without links.
        try {
            Matcher matcherPrivacy = patternPrivacy.matcher(text);
            while ((matcherPrivacy.find())) {
                ss.setSpan(privacyPolicyLink, matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IllegalArgumentException e) {
            return;
        }
        // The links respond to taps through the LinkMovementMethod set earlier; the transparent
        // highlight hides the press colour.
        termsTextView.setText(ss);
        termsTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Handles and updates the UI with the list of municipality responses.
     * Fills the municipality spinner.
     */
    private void showMunicipalities(List<LocateArvatoAddressResponse> data) {
        // A null value is ignored; an empty list locks the spinner and the street input.
        if (data != null) {
            List<String> municipalityList = new ArrayList<>();
            // The responses are kept in the same order as the spinner entries because the request
            // methods read the province and municipality codes from them by spinner position.
            municipalityResponses = new ArrayList<>(data);
            municipalityResponses.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getDescriptionCode(), b.getDescriptionCode()));
            for (LocateArvatoAddressResponse item : municipalityResponses) {
                municipalityList.add(item.getDescriptionCode());
            }
            municipalityList.sort(String.CASE_INSENSITIVE_ORDER);
            if (!municipalityList.isEmpty()) {
                binding.operatorSpinner.getSpinner().setEnabled(true);
                binding.addressInput.setEditTextEnabled(true);
                // The street input is unlocked as soon as municipalities exist, before the user
                // picks one.
                fillSpinner(getContext(), binding.operatorSpinner.getSpinner(), municipalityList);
            } else {
                binding.operatorSpinner.getSpinner().setEnabled(false);
                clearSpinners(getContext(), binding.operatorSpinner.getSpinner());
                binding.addressInput.setEditTextEnabled(false);
                binding.addressInput.setHintAutoCompleteEditText("");
            }
        }
    }

    /**
     * Handles and updates the UI with the list of estate responses.
     * Fills the estate autocomplete.
     */
    private void showEstates(List<LocateArvatoAddressResponse> data) {
        // Null or empty responses leave the current suggestions untouched.
        if (data != null && !data.isEmpty()) {
            List<String> estateList = new ArrayList<>();
            for (LocateArvatoAddressResponse item : data) {
                estateList.add(item.getDescriptionCode());
            }
            List<String> filteredEstateList = new ArrayList<>();
            // Filtered mode keeps entries that pass matchesFilter against the city text. An entry
            // with match level 2 or 3 discards everything collected so far and restarts the list
            // with itself, and later filter matches are still appended after it. For example,
            // entries A (filter match), B (level 2) and C (filter match) give [B, C] before
            // sorting.
            if (estateSearchActive) {
                for (int i = 0; i < data.size(); i++) {
                    if (profileViewModel.matchesFilter(data.get(i).getDescriptionCode(), binding.cityInput.getTextEditText())) {
                        filteredEstateList.add(data.get(i).getDescriptionCode());
                    } else if (profileViewModel.getMatchLevel(data.get(i).getDescriptionCode(), binding.cityInput.getTextEditText()) == 2
                            || profileViewModel.getMatchLevel(data.get(i).getDescriptionCode(), binding.cityInput.getTextEditText()) == 3) {
                        filteredEstateList = new ArrayList<>();
                        filteredEstateList.add(data.get(i).getDescriptionCode());
                    }
                }
                filteredEstateList.sort(String.CASE_INSENSITIVE_ORDER);
                estateNames = filteredEstateList;
                binding.cityInput.setDropDownItems(hostActivity, filteredEstateList);
            } else {
                // After one full list has been shown, the flag switches back so later responses
                // are filtered again.
                estateSearchActive = true;
                estateList.sort(String.CASE_INSENSITIVE_ORDER);
                estateNames = estateList;
                binding.cityInput.setDropDownItems(hostActivity, estateList);
            }
            binding.cityInput.showDropDown();
        }
    }

    /**
     * Handles and updates the UI with the list of flat responses.
     * Fills the flat autocomplete.
     */
    private void showFlats(List<LocateArvatoAddressResponse> data) {
        if (data != null && !data.isEmpty()) {
            List<String> flatList = new ArrayList<>();
            // Codes and descriptions are filled in the same order, so a description's index gives
            // its code in matches2. Only the displayed list is sorted.
            flatOriCupsCodes = new ArrayList<>();
            flatDescriptionCodes = new ArrayList<>();
            for (LocateArvatoAddressResponse item : data) {
                flatList.add(item.getDescriptionCode());
                flatOriCupsCodes.add(item.getOriCupsEle20());
                flatDescriptionCodes.add(item.getDescriptionCode());
            }
            flatList.sort(String.CASE_INSENSITIVE_ORDER);
            flatNames = flatList;
            // The city suggestions close in both branches. The flat suggestions open only when the
            // province field is still empty, so they do not cover a typed value.
            binding.cityInput.dismissDropDown();

            binding.provinceInput.setDropDownItems(getActivity(), flatList);

            if (binding.provinceInput.getTextEditText().isEmpty()) {
                binding.provinceInput.showDropDown();
            }
        } else {
            binding.cityInput.dismissDropDown();
            if (binding.provinceInput.getTextEditText().isEmpty()) {
                binding.provinceInput.showDropDown();
            }
            // An empty response replaces earlier flat suggestions with an empty list, and
            // flatNames keeps its previous value.
            binding.provinceInput.setDropDownItems(getActivity(), new ArrayList<>());
        }
    }

    /**
     * Build a combined SpannableString for legal links
     */
    private void setupPolicyLinks() {
        // All three views receive the same resource string and span 0 to 7, so the first seven
        // characters become the link. Only the key passed to the view model differs.
        applySpannableLink(new SpandableView(getResources().getString(R.string.responsible_text), "appResponsible", responsibleTextView, 0, 7, legalDocumentsViewModel));

        applySpannableLink(new SpandableView(getResources().getString(R.string.responsible_text), "appPurpose", purposeTextView, 0, 7, legalDocumentsViewModel));

        applySpannableLink(new SpandableView(getResources().getString(R.string.responsible_text), "appRights", rightsTextView, 0, 7, legalDocumentsViewModel));
    }

    /**
     * Applies a styled and clickable link to a TextView.
     *
     * @param spandable the spandable
     */
    private void applySpannableLink(final SpandableView spandable) {
        SpannableString string = new SpannableString(spandable.getResourceString());
        ClickableSpan legalLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The key stored in the SpandableView is resolved to a URL through
                // legalDocumentsViewModel at click time, not when the link is built.
                String url = legalDocumentsViewModel.getLegalUrl(spandable.getUrl());
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(appContext, R.color.blue));
            }
        };
        // The span offsets must lie within the resource string; SpannableString throws
        // IndexOutOfBoundsException otherwise.
        string.setSpan(legalLink, spandable.getStartSpandable(), spandable.getEndSpandable(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spandable.getTextView().setText(string);
        spandable.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        spandable.getTextView().setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * On account created.
     * callback From view model
     */
    private void handleAccountCreated(final Boolean account) {

        // Only a true value with an attached NavigationListener proceeds; false, null or a missing
        // listener do nothing.
        if (Boolean.TRUE.equals(account) && navigationListener != null) {
            if (isEditMode) {

                String messageNoAction = getString(R.string.success_update_info);
                String messageTitle = getString(R.string.register_success);

                // In edit mode, a confirmation dialog with the success title and message is shown.
                // Its onDialogShown callback dismisses it, sets the address loading flag to false
                // and then navigates.
                AppDialogCustomView.showDialogWithCallback(getActivity(), false, null,
                        messageNoAction, messageTitle, getString(R.string.accept_msg), "", new DialogLifecycleListener() {
                            @Override
                            public void onDialogShown(Dialog dialog) {
                                dialog.dismiss();
                                profileViewModel.getAddressLoading().setValue(false);
                                // The listener is checked again because onDetach can clear it
                                // between showing the dialog and running the callback.
                                if (navigationListener != null) {
                                    navigationListener.onProfileUpdated();
                                }
                            }

                            @Override
                            public void onDialogDismissed(Dialog dialog) {

                            }
                        }, false);
            } else {
                navigationListener.onProfileUpdated();
            }
        }
    }

    /**
     * On cache Data.
     * callback from View Model
     */
    private void onCacheDataChanged(CacheData cacheData) {
        legalDocumentsViewModel.loadLegalUrlsFromCache(cacheData);
    }

    @Override
    public boolean canContinue() {
        // Passes the current text of all seven personal and address inputs to the view model,
        // including the spinner's selected entry. The spinner needs a selected item for toString
        // to be called on it.
        return profileViewModel.hasFieldChanges(binding.phoneInput.getTextEditText(), binding.nameInput.getTextEditText(), binding.postalCodeInput.getTextEditText(),
                binding.operatorSpinner.getSpinner().getSelectedItem().toString(), binding.addressInput.getTextEditText(),
                binding.cityInput.getTextEditText(), binding.provinceInput.getTextEditText());
    }

    /**
     * Shows the error of the phone input.
     */
    public final void showNameError(String message) {
        binding.phoneInput.setErrorText(message);
    }

    /**
     * Shows the error of the name input.
     */
    public final void showSurnameError(String message) {
        binding.nameInput.setErrorText(message);
    }

    /**
     * Shows the postal code error.
     */
    public final void showPostalCodeError(String message) {
        binding.postalCodeInput.setErrorText(message);
    }

    /**
     * Logs the selected checkbox options.
     */
    private void trackCheckboxes(boolean zover10kwEnabled, boolean zunder10kwEnabled, boolean freeParking, boolean carSharing) {
        AnalyticsUtils.logCheckboxes(zover10kwEnabled, zunder10kwEnabled, freeParking, carSharing);
    }

    @Override
    public boolean matches2(String msg) {
        // Visible errors and the warning label are reset first, so only messages from this attempt
        // are shown.
        binding.phoneInput.setErrorVisible(false);
        binding.nameInput.setErrorVisible(false);
        binding.postalCodeInput.setErrorVisible(false);
        binding.operatorSpinner.clearError();
        binding.errorText.setVisibility(View.GONE);

        // Checkbox states are logged before validation, so they are tracked even when validation
        // fails. The mapping is by position: publicAccessCheck goes in as the first argument and
        // fastChargeCheck as carSharing.
        boolean publicAccess = binding.publicAccessCheck.isChecked();
        boolean slowPayment = binding.slowChargeCheck.isChecked();
        boolean freeParking = binding.freeParkingCheck.isChecked();
        boolean carSharing = binding.fastChargeCheck.isChecked();
        trackCheckboxes(publicAccess, slowPayment, freeParking, carSharing);

        /// validations
        if (profileViewModel.validateFields(binding.phoneInput.getTextEditText(), binding.nameInput.getTextEditText(),
                binding.postalCodeInput.getTextEditText(), binding.operatorSpinner.getSpinner().getSelectedItem().toString(),
                binding.addressInput.getTextEditText(), binding.cityInput.getTextEditText())) {
            // The personal and address updates are sent only when both the field validation and
            // the validation of reservableCheck and contactlessCheck pass.
            boolean tariff = binding.reservableCheck.isChecked();
            boolean contactless = binding.contactlessCheck.isChecked();
            if (profileViewModel.validateCheckboxes(tariff, contactless)) {
                CheckboxesRegister checkboxesRegister = new CheckboxesRegister(tariff, contactless, publicAccess, slowPayment, freeParking, carSharing);
                // personal data update
                profileViewModel.updatePersonalData(binding.phoneInput.getTextEditText(), binding.nameInput.getTextEditText(), null,
                        newAccount.getCustomerData().getIdentificationNumber(), null, checkboxesRegister);
                // address update
                String code = null;
                // The flat code comes from the parallel lists built in showFlats: the province
                // text's first index in flatDescriptionCodes picks the entry in flatOriCupsCodes.
                // Free text, or text entered with no flats loaded, sends a null code.
                if (flatDescriptionCodes != null && flatDescriptionCodes.contains(binding.provinceInput.getTextEditText())) {
                    code = flatOriCupsCodes.get(flatDescriptionCodes.indexOf(binding.provinceInput.getTextEditText()));
                }
                // The two calls differ only in passing accountManager or null as the last
                // argument.
                if (accountManager != null) {
                    profileViewModel.updateAddressData(null, binding.postalCodeInput.getTextEditText(), binding.operatorSpinner.getSpinner().getSelectedItem().toString(),
                            binding.addressInput.getTextEditText(), binding.cityInput.getTextEditText(), binding.provinceInput.getTextEditText(), code, accountManager);
                } else {
                    profileViewModel.updateAddressData(null, binding.postalCodeInput.getTextEditText(), binding.operatorSpinner.getSpinner().getSelectedItem().toString(),
                            binding.addressInput.getTextEditText(), binding.cityInput.getTextEditText(), binding.provinceInput.getTextEditText(), code, null);
                }
            }
        }
        // The result is false on every path, whether or not validation passed.
        return false;
    }

    /**
     * Shows or hides the error label for the phone checkbox input.
     * <p>
     * This method updates the visibility of the label that displays an error message
     * related to the phone checkbox based on the provided value.
     * If the value is null, no action is taken.
     *
     * @param value A {@link Boolean} value indicating the visibility state:
     *              {@code true} to hide the error label, {@code false} to show it.
     */

    public final void toggleFirstCheckbox(Boolean value) {
        toggleErrorVisibility(value, binding.labelPhone);
    }

    /**
     * Shows or hides the error label for the email checkbox input.
     * <p>
     * This method updates the visibility of the label that displays an error message
     * related to the email checkbox based on the provided value.
     * If the value is null, no action is taken.
     *
     * @param value A {@link Boolean} value indicating the visibility state:
     *              {@code true} to hide the error label, {@code false} to show it.
     */
    public final void toggleSecondCheckbox(Boolean value) {
        toggleErrorVisibility(value, binding.labelEmail);
    }

    /**
     * Controls the visibility of a checkbox error label.
     * <p>
     * - If {@code value} is {@code true}, the error label is hidden.
     * - If {@code value} is {@code false}, the error label is shown and the form is scrolled to it.
     * - If {@code value} is {@code null}, no action is taken.
     *
     * @param value     A {@link Boolean} value indicating the visibility state.
     * @param textLabel The {@link TextView} to show or hide.
     */
    private void toggleErrorVisibility(Boolean value, TextView textLabel) {
        if (value != null) {
            if (value.equals(Boolean.TRUE)) {
                textLabel.setVisibility(View.GONE);
            } else {
                textLabel.setVisibility(View.VISIBLE);
                // Scrolling targets the bottom edge of the socket container rather than the label
                // itself.
                binding.formScrollView.scrollTo(0, binding.socketsContainer.getBottom());
            }
        }
    }

    /**
     * Displays a Snack bar message in the currently visible activity.
     */
    public final void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.footerContainer);
    }

    /**
     * Shows a support dialog.
     */
    public final void showSupportDialog(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            String title = getString(R.string.common_support_title);
            // The support phone number is read from the app configuration and formatted into the
            // message; SupportCallDialogListener reads the same key again when it dials.
            String msg = String.format(getString(R.string.dialog_call_support_msg), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"));
            String buttonLeft = getString(R.string.call);
            DialogLifecycleListener callback = new SupportCallDialogListener(this);
            AppDialogCustomView.showDialogWithCallback(getActivity(), true, null, title, msg, buttonLeft, null, callback, false);
        }
    }

    @Override
    public void dispose() {
        // No implementation needed
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement NavigationListener, the field stays null and successful
        // updates do not navigate.
        if (context instanceof NavigationListener) {
            this.navigationListener = (NavigationListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detachment do not reach the old host.
        navigationListener = null;
    }
}
