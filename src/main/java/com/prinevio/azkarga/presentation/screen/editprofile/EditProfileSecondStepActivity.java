/*
 * Runs the second step of profile editing. The user types a postal code, picks a locality from a
 * selector, then narrows a street, a municipality and an estate through chained lookups, ticks
 * consents and submits. Each lookup is a LocateArvatoAddressRequest passed to registerViewModel.
 * Its replies come back through the LiveData observers registered in observeViewModels, which fill
 * the next field's drop-down and cache lists in fields that the following request reads. Text
 * watchers also set change flags that decide whether leaving needs a discard confirmation.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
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
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AddressSuggestionAdapter;
import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DialogLifecycleListener;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import androidx.annotation.Nullable;
import unnamed.RegisterFormBinding;
import unnamed.RegisterViewModel;
import unnamed.DeltaUserRegisterViewModel;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;

public class EditProfileSecondStepActivity extends AppBaseActivity {
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * Receives every address lookup, validation and the registration. It is assigned in
     * observeViewModels, which onCreate calls after setupViews, so only callbacks fired by later
     * user input may use it.
     */
    public DeltaUserRegisterViewModel registerViewModel;
    /**
     * Holds the legal-text URLs that onNewCacheData loads. Every link click handler reads it when
     * clicked, not when the link is built.
     */
    public RegisterViewModel cacheViewModel;

    /**
     * Read from the "newAccount" intent extra. submitForm takes the identification number from it.
     */
    public NewAccount newAccount;
    public RegisterFormBinding binding;
    /**
     * Backs the locality selector. Its selected position is what searchStreets, loadEstates and
     * loadPlaces use to index postalCodeResults.
     */
    public AddressSuggestionAdapter autoCompleteAdapter;
    /**
     * Municipality names last shown in zipInput. Every change to the street or postal code sets it
     * to null so old entries are not matched against.
     */
    public List<String> municipalitySuggestions;
    /**
     * Estate names from the last estate reply. While it is non-null, loadPlaces sends nothing, so
     * resetting it to null is what allows a new estate lookup.
     */
    public List<String> estateSuggestions;
    /**
     * When false, the next onMunicipalityResults shows the full list and sets this to true. When
     * true, the reply is filtered against the text typed in zipInput.
     */
    public boolean addressSearchActive;
    public List<LocateArvatoAddressResponse> streetResults;
    /**
     * Set to true when a street lookup returns an empty list. The zipInput and stateInput watchers
     * then skip their lookups, and onStreetResults enables both fields for free typing.
     */
    public boolean streetsEmpty = false;
    public List<LocateArvatoAddressResponse> postalCodeResults;
    /**
     * Filled in reply order, not sorted, and index-aligned with estateDescriptions. That way, the
     * same index in submitForm pairs an estate description with its getOriCupsEle20 value.
     */
    public List<String> oriCupsEle20Values;
    public List<String> estateDescriptions;
    @Inject
    public AccountManager accountManager;
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    public boolean editMode;
    @Inject
    public InspirationalPhraseNavigator addressNavigator;
    public InspirationalPhraseViewModel addressViewModel;
    public final int resultCode = 0;
    public final String initialText = "";
    /**
     * Change flags read by hasUnsavedChanges and reset by clearChangeFlags. Each text flag follows
     * its field's current emptiness, but the two checkbox flags stay true once the box has been
     * clicked, even if it is unticked again.
     */
    public boolean firstFieldFilled = false;
    public boolean nameFilled = false;
    public boolean secondaryFilled = false;
    public boolean postalCodeFilled = false;
    public boolean streetFilled = false;
    public boolean municipalityFilled = false;
    public boolean estateFilled = false;
    public boolean checkboxCClicked = false;
    public boolean checkboxDClicked = false;

    @Override
    public void onBackPressed() {

        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            // Static flags on AboutMeFragment are set before returning to it: reload pending on,
            // complete-profile pending off.
            AboutMeFragment.setReloadScreenPending(true);
            AboutMeFragment.setCompleteProfilePending(false);
            // The banner is recoloured with this value only when the launching intent carries
            // TOOL_BAR_REBRANDING_PROVISIONAL as true. Otherwise it keeps the default that
            // applyBannerColor(null) set in onResume.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("TOOL_BAR_REBRANDING_PROVISIONAL")) {
                applyBannerColor(2131099757);
            }
            // The navigator is reset on the way out, and onResume attaches it again if the
            // activity returns.
            addressNavigator.resetFlags();

            // Continuar con la lógica normal de volver atrás
            super.onBackPressed();

        }
    }

    /**
     * Called only from the discard dialog callback, just before it calls onBackPressed. Clearing
     * the flags first makes that call leave instead of reopening the dialog.
     */
    private void clearChangeFlags() {
        firstFieldFilled = false;
        nameFilled = false;
        secondaryFilled = false;
        postalCodeFilled = false;
        streetFilled = false;
        municipalityFilled = false;
        estateFilled = false;
        checkboxCClicked = false;
        checkboxDClicked = false;
    }

    /**
     * Because each text watcher recomputes its flag from the current length, typing into a field
     * and then emptying it no longer counts as a change.
     */
    public final boolean hasUnsavedChanges() {
        return firstFieldFilled ||
                nameFilled ||
                secondaryFilled ||
                postalCodeFilled ||
                streetFilled ||
                municipalityFilled ||
                estateFilled ||
                checkboxCClicked ||
                checkboxDClicked;
    }

    /**
     * phoneInput holds the postal code on this screen (loadPostalLocation sends it as such). Null
     * text is treated like empty.
     */
    public final boolean isPostalCodeEmpty() {
        return binding.phoneInput.getTextEditText() == null || binding.phoneInput.getTextEditText().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterFormBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        readIntentExtras();
        setupViews();
        observeViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        addressNavigator.attachViewModel(addressViewModel, addressViewModel.getCurrentState());
        addressNavigator.attachActivity(this);
        applyBannerColor(null);
    }

    /**
     * Every ViewModelProvider call is scoped to this activity with the injected factory. Repeated
     * lookups of the same class therefore return the same instance for this activity's lifetime.
     */
    public final void observeViewModels() {
        addressViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        addressViewModel.getPhrases().observe(this, this::onAddressLoaded);

        registerViewModel = new ViewModelProvider(this, viewModelFactory).get(DeltaUserRegisterViewModel.class);
        cacheViewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterViewModel.class);
        // Each lookup reply feeds the next field down the chain: getStreets fills the locality
        // selector, getMunicipalities the street list, getCities the municipality list and
        // getPostalCodes the estate list.
        registerViewModel.getStreets().observe(this, this::onPostalCodeResults);
        registerViewModel.getMunicipalities().observe(this, this::onStreetResults);
        registerViewModel.getCities().observe(this, this::onMunicipalityResults);
        registerViewModel.getPostalCodes().observe(this, this::onEstateResults);
        registerViewModel.getRegistrationCompleted().observe(this, this::onSaveResult);
        // Error LiveData and views do not pair by name. The name error goes to emailInput, the
        // surname error to nameInput, the city error to the locality selector, and the province
        // and country errors to errorOne and errorTwo.
        registerViewModel.getNameError().observe(this, this::showRegisterError);
        registerViewModel.getSurnameError().observe(this, this::showNameError);
        registerViewModel.getPostalCodeError().observe(this, this::showPostalCodeError);
        registerViewModel.getCityError().observe(this, this::setAutoCompleteText);
        registerViewModel.getProvinceError().observe(this, this::showInfoMessage);
        registerViewModel.getCountryError().observe(this, this::showWarningMessage);
        // TRUE hides the consent label and FALSE shows it: labelNine for terms, labelTen for
        // privacy.
        registerViewModel.getTermsAccepted().observe(this, this::updateSectionVisibility);
        registerViewModel.getPrivacyAccepted().observe(this, this::updateFieldVisibility);
        registerViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        registerViewModel.getUserAlreadyExists().observe(this, this::showCustomerSupportDialog);
        accountManager.getNewCacheData().observe(this, this::onNewCacheData);
        registerViewModel.isLoading().observe(this, this::setLoading);
    }

    /**
     * Starts with an empty selector whose selector and drop-down are both disabled, so no street
     * lookup can begin until a postal code has resolved. phoneInput gets two watchers: one drives
     * the lookup chain and one only sets postalCodeFilled.
     */
    private void setupViews() {
        setupBannerAction();

        autoCompleteAdapter = new AddressSuggestionAdapter(
                this,
                new ArrayList<>(),
                binding.labelOne,
                binding.logoImage);
        autoCompleteAdapter.setSelectorEnabled(false);
        autoCompleteAdapter.setDropDownEnabled(false);

        // Set initial label two text
        binding.labelTwo.setText(getText(2131954547));
        setupPostalTextWatcher();
        setupStreetWatchers();
        setupMunicipalityWatcher();
        setupEstateWatcher();
        setupPostalFocusListener();
        setupLegalLinks();
        setupSpandableLinks();
        setupFirstFieldWatcher();
        setupNameWatcher();
        setupSecondaryWatcher();
        setupPostalWatcher();
        setupCheckboxListeners();
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public final void setupCheckboxListeners() {
        binding.checkBoxFive.setOnClickListener(this::onCheckboxCClick);
        binding.checkBoxSix.setOnClickListener(this::onCheckboxDClick);
    }

    /**
     * Only records that the box was clicked, whatever its resulting checked state.
     */
    public final void onCheckboxCClick(View view) {
        checkboxCClicked = true;
    }

    public final void onCheckboxDClick(View view) {
        checkboxDClicked = true;
    }

    public final void setupPostalFocusListener() {
        binding.phoneInput.setOnFocusChangeListener(this::onPostalFocusChanged);

    }

    /**
     * The focus state is passed as the validity argument. Gaining focus always clears the error;
     * losing it validates the typed code.
     */
    public final void onPostalFocusChanged(View view, boolean hasFocus) {
        updatePostalCodeError(hasFocus);
    }

    public final void setupNameWatcher() {
        binding.nameInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public final void setupStreetWatchers() {
        binding.cityInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Every edit to the street empties the municipality and estate fields before the
                // new text applies, since both depend on the chosen street.
                binding.zipInput.setTextEditText("");
                binding.stateInput.setTextEditText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The municipality field stays disabled until a street is picked from the list
                // (onMunicipalitySelected) or a lookup finds no streets (onStreetResults).
                binding.zipInput.setEditTextEnabled(false);
                // Three or more characters send a street lookup, one or two only reopen the
                // current list, and an empty field drops the cached street results and hint. For
                // example, "Ma" shows the list and "May" sends a request.
                if (s.length() >= 3) {
                    municipalitySuggestions = null;
                    estateSuggestions = null;
                    searchStreets();
                } else if (s.length() >= 1) {
                    municipalitySuggestions = null;
                    estateSuggestions = null;
                    binding.cityInput.showDropDown();
                } else {
                    binding.cityInput.setHintAutoCompleteEditText("");
                    streetResults = null;
                    municipalitySuggestions = null;
                    estateSuggestions = null;
                }
                streetFilled = (s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Picking a street from the list starts the municipality lookup.
        binding.cityInput.setItemClickListener(this::onMunicipalitySelected);
    }

    public final void setupPostalWatcher() {
        binding.phoneInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Código no necesario
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    postalCodeFilled = true;
                } else {
                    postalCodeFilled = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }

    public final void setupSecondaryWatcher() {
        binding.countryInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                secondaryFilled = !s.toString().isEmpty();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void setupMunicipalityWatcher() {
        binding.zipInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /** Enables the state input and reloads the suggestions when the typed text changes. */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lookups run only when the last street reply was non-empty and a street is
                // present; otherwise the field is plain text. Typing sets addressSearchActive so
                // the reply is filtered by the typed text, and emptying the field while
                // suggestions exist asks again for the unfiltered list.
                boolean streetSelected = !streetsEmpty && !binding.cityInput.getTextEditText().isEmpty();
                if (streetSelected) {
                    if (s.length() > 0) {
                        binding.stateInput.setEditTextEnabled(true);
                        estateSuggestions = null;
                        municipalitySuggestions = null;
                        addressSearchActive = true;
                        loadEstates();
                        binding.zipInput.showDropDown();
                    } else if (municipalitySuggestions != null && !municipalitySuggestions.isEmpty()) {
                        estateSuggestions = null;
                        municipalitySuggestions = null;
                        addressSearchActive = false;
                        loadEstates();
                        binding.zipInput.showDropDown();
                    }
                }
                municipalityFilled = (s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a municipality moves on to the estate field.
        binding.zipInput.setItemClickListener(this::onEstateSelected);
    }

    public final void setupEstateWatcher() {
        binding.stateInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /** Requests place suggestions when the typed text matches a known estate or is cleared. */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the last street lookup found nothing, no estate lookup is attempted, but
                // estateFilled is still tracked.
                if (!streetsEmpty) {
                    if (s.length() > 0 && estateSuggestions != null) {
                        municipalitySuggestions = null;
                        if (estateSuggestions.contains(s.toString())) {
                            loadPlaces();
                        }
                    } else if (estateSuggestions != null && !estateSuggestions.isEmpty()) {
                        loadPlaces();
                    }
                }
                estateFilled = (s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Clicking an estate entry only closes the list, drops focus and hides the keyboard; no
        // further lookup follows.
        binding.stateInput.setItemClickListener(this::onEstateDeselected);
    }

    public final void setupItemSelectionListener() {
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The street field is usable only while the selector has a non-empty selected
                // text. When nothing is selected, the field is disabled and its hint cleared.
                boolean empty = autoCompleteAdapter.getSelectedText().isEmpty();
                binding.cityInput.setEditTextEnabled(!empty);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.cityInput.setEditTextEnabled(false);
                binding.cityInput.setHintAutoCompleteEditText("");
            }
        };
        autoCompleteAdapter.setOnItemSelectedListener(listener);
    }

    public final void updateSectionVisibility(Boolean isVisible) {
        updateVisibilityAndScroll(isVisible, binding.labelNine);
    }

    public final void updateFieldVisibility(Boolean isVisible){
        updateVisibilityAndScroll(isVisible, binding.labelTen);
    }

    /**
     * A null value leaves the label as it is; only an explicit TRUE or FALSE changes it.
     */
    public final void updateVisibilityAndScroll(Boolean isVisible, TextView labelToScroll) {
        if (isVisible != null) {
            if (isVisible.equals(Boolean.TRUE)) {
                labelToScroll.setVisibility(View.GONE);
            } else {
                labelToScroll.setVisibility(View.VISIBLE);
                // Scrolls vertically to topLayout's bottom edge so the label that has just
                // appeared comes into view.
                binding.scrollView.scrollTo(0, binding.topLayout.getBottom());
            }
        }
    }

    /**
     * A null reply is ignored. Each entry is shown as code, space, description, sorted
     * case-insensitively; for example, code 12 "Mayor" and code 3 "alta" give "12 Mayor" then "3
     * alta".
     */
    public final void onStreetResults(List<LocateArvatoAddressResponse> response) {
        if (response != null) {
            List<String> listval = new ArrayList<>();
            if (!response.isEmpty()) {
                streetsEmpty = false;
                for (LocateArvatoAddressResponse data: response) {
                    listval.add(data.getCode()+" "+ data.getDescriptionCode());
                }
                Collections.sort(listval, String.CASE_INSENSITIVE_ORDER);
                streetResults = response;
                // The text may have been shortened below three characters while the request was
                // pending. In that case the list is emptied rather than showing matches for a
                // longer query.
                if (binding.cityInput.getTextEditText().length()>=3) {
                    binding.cityInput.setDropDownItems(this, listval);
                } else {
                    binding.cityInput.setDropDownItems(this, new ArrayList<>());
                }
                binding.cityInput.showDropDown();
            } else {
                // No streets exist for this locality, so both following fields are unlocked for
                // manual entry, and streetsEmpty stops their watchers from looking anything up.
                streetsEmpty = true;
                binding.zipInput.setEditTextEnabled(true);
                binding.stateInput.setEditTextEnabled(true);
            }
        }
    }

    public final void setupLegalLinks() {
        String conditionAlias = getResources().getString(2131953101);
        String conditionUltraBold = getResources().getString(2131953102);
        String privacyAlias = getResources().getString(2131953103);
        String privacyUltraBold = getResources().getString(2131953104);

        // The label combines four strings. The second and fourth become links, found by searching
        // the combined text for them.
        binding.labelEight.setText(conditionAlias + " " + conditionUltraBold + " " + privacyAlias +
                " " + privacyUltraBold);

        // LinkMovementMethod is what delivers taps to the ClickableSpan objects set below.
        binding.labelEight.setMovementMethod(LinkMovementMethod.getInstance());

        String label = binding.labelEight.getText().toString();
        SpannableString ss = new SpannableString(binding.labelEight.getText().toString());

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The URL is taken from cacheViewModel at click time, so it reflects legal URLs
                // loaded by onNewCacheData after this screen was built.
                Intent it = new Intent(getApplicationContext(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", cacheViewModel.getConditionsUrl());
                it.putExtras(bundle);
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), 2131099770));
            }
        };

        // The resource text is compiled as a regular expression, so characters such as '.' or '('
        // in it act as pattern syntax rather than as literal text.
        Pattern conditionPattern = Pattern.compile(conditionUltraBold);
        Matcher condition = null;
        try {
            condition = conditionPattern.matcher(label);
        } catch (IllegalArgumentException e) {
        }
        if (condition != null) {
            while (condition.find()) {
                ss.setSpan(clickableSpan1, condition.start(), condition.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent it = new Intent(getApplicationContext(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", cacheViewModel.getPrivacyPolicyUrl());
                it.putExtras(bundle);
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), 2131099770));
            }
        };

        Pattern privacyPattern = Pattern.compile(privacyUltraBold);
        Matcher privacy = null;
        try {
            privacy = privacyPattern.matcher(label);
        } catch (IllegalArgumentException e) {
        }
        if (privacy != null) {
            while (privacy.find()) {
                ss.setSpan(clickableSpan2, privacy.start(), privacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        binding.labelEight.setText(ss);
        // A transparent highlight keeps the link area from flashing the default highlight colour
        // when tapped.
        binding.labelEight.setHighlightColor(Color.TRANSPARENT);
    }

    public final void onPostalCodeResults(List<LocateArvatoAddressResponse> response) {
        if (response != null) {
            List<String> listval = new ArrayList<>();
            // Sorted in the same order as the selector list, since searchStreets, loadEstates and
            // loadPlaces index into it with the selector position.
            postalCodeResults = new ArrayList<>(response);
            Collections.sort(postalCodeResults, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getDescriptionCode(), b.getDescriptionCode()));
            for (LocateArvatoAddressResponse data : response) {
                listval.add(data.getDescriptionCode());
            }
            Collections.sort(listval, String.CASE_INSENSITIVE_ORDER);

            // A fresh selector is built for every reply, which is why setupItemSelectionListener
            // is called again right after, to attach the listener to this instance.
            autoCompleteAdapter = new AddressSuggestionAdapter(this, listval, binding.labelOne, binding.logoImage);

            autoCompleteAdapter.setDropDownHeight(990);
            autoCompleteAdapter.setAutoDismiss(true);
            autoCompleteAdapter.setVisibleItemCount(4);
            autoCompleteAdapter.setDropDownOffset(-5, 0);

            // Setup the item selection listener
            setupItemSelectionListener();
            // With more than one locality the user must choose, so nothing is preselected
            // (position -1). With exactly one, it is preselected at 0 with the selector locked,
            // the street field is cleared, and the field is enabled and focused only if that
            // entry's text is non-empty.
            if (!listval.isEmpty()) {
                if (listval.size() > 1) {
                    autoCompleteAdapter.setSelectorEnabled(true);
                    autoCompleteAdapter.setDropDownEnabled(true);
                    autoCompleteAdapter.setSelectedPosition(-1);
                }
                else {
                    autoCompleteAdapter.setSelectorEnabled(false);
                    autoCompleteAdapter.setDropDownEnabled(false);
                    autoCompleteAdapter.setSelectedPosition(0);
                    binding.cityInput.setEditTextEnabled(false);
                    binding.zipInput.setEditTextEnabled(false);
                    binding.stateInput.setEditTextEnabled(false);
                    binding.cityInput.setTextEditText("");
                    boolean empty = autoCompleteAdapter.getSelectedText().isEmpty();
                    binding.cityInput.setEditTextEnabled(!empty);
                    if (!empty) {
                        binding.cityInput.requestFocus();
                    }
                }
            }
            else {
                // No locality matches the code, so the chain stops with the street field disabled
                // and all three hints cleared.
                autoCompleteAdapter.setSelectorEnabled(false);
                autoCompleteAdapter.setDropDownEnabled(false);
                binding.cityInput.setEditTextEnabled(false);
                binding.cityInput.setHintAutoCompleteEditText("");
                binding.zipInput.setHintAutoCompleteEditText("");
                binding.stateInput.setHintAutoCompleteEditText("");
            }
        }
    }

    public final void onMunicipalityResults(List<LocateArvatoAddressResponse> response) {
        // A null or empty reply changes nothing, leaving the previous municipality list in place.
        if (response != null && !response.isEmpty()) {
            List<String> listval = new ArrayList<>();
            for (LocateArvatoAddressResponse data : response) {
                listval.add(data.getDescriptionCode());
            }
            List<String> listvalFiltered = new ArrayList<>();
            // Every entry passing checkDocumentMatch against the zipInput text is kept. An entry
            // whose documentMatchLevel is 2 or 3 discards what was kept so far and restarts the
            // list with itself, and later entries can still be added after it.
            if (addressSearchActive) {
                for (int address = 0; address < response.size(); address++) {
                    if (registerViewModel.checkDocumentMatch(response.get(address).getDescriptionCode(), binding.zipInput.getTextEditText())) {
                        listvalFiltered.add(response.get(address).getDescriptionCode());
                    }
                    else if (registerViewModel.documentMatchLevel(response.get(address).getDescriptionCode(), binding.zipInput.getTextEditText())==2
                            || registerViewModel.documentMatchLevel(response.get(address).getDescriptionCode(), binding.zipInput.getTextEditText())==3) {
                        listvalFiltered = new ArrayList<String>();
                        listvalFiltered.add(response.get(address).getDescriptionCode());
                    }
                }
                Collections.sort(listvalFiltered, String.CASE_INSENSITIVE_ORDER);
                municipalitySuggestions = listvalFiltered;
                binding.zipInput.setDropDownItems(this, listvalFiltered);
            } else {
                // The first reply after a street is picked is shown unfiltered and turns filtering
                // on for the next reply.
                addressSearchActive = true;
                Collections.sort(listval, String.CASE_INSENSITIVE_ORDER);
                municipalitySuggestions = listval;
                binding.zipInput.setDropDownItems(this, listval);
            }
            binding.zipInput.showDropDown();
        }
    }

    public final void onEstateResults(List<LocateArvatoAddressResponse> response) {
        // The shown list is sorted, but oriCupsEle20Values and estateDescriptions keep reply order
        // so they stay index-aligned. For example, reply [B→x, A→y] shows [A, B], and typing "A"
        // later maps through index 1 to y in submitForm.
        if (response != null && !response.isEmpty()) {
            List<String> listval = new ArrayList<>();
            oriCupsEle20Values = new ArrayList<>();
            estateDescriptions = new ArrayList<>();
            for (LocateArvatoAddressResponse data : response) {
                listval.add(data.getDescriptionCode());
                oriCupsEle20Values.add(data.getOriCupsEle20());
                estateDescriptions.add(data.getDescriptionCode());
            }
            Collections.sort(listval, String.CASE_INSENSITIVE_ORDER);
            // A non-null estateSuggestions also stops loadPlaces from sending another estate
            // request until a street, postal code or municipality change clears it.
            estateSuggestions = listval;
            binding.zipInput.dismissDropDown();
            binding.stateInput.setDropDownItems(this, listval);
            // The list pops open only when no estate has been typed yet.
            if (binding.stateInput.getTextEditText().isEmpty()) {
                binding.stateInput.showDropDown();
            }
        } else {
            binding.zipInput.dismissDropDown();
            if (binding.stateInput.getTextEditText().isEmpty()) {
                binding.stateInput.showDropDown();
            }
            // With no estates the list is emptied, and the field stays open for free typing.
            binding.stateInput.setDropDownItems(this, new ArrayList<>());
        }
    }

    /**
     * setupViews runs before observeViewModels, so the cacheViewModel passed here is still null.
     * The click handler in setupClickableSpan reads the activity's field instead, which is set by
     * the time a link is tapped. All three labels share one resource string and differ in the
     * legal-text key and target view.
     */
    public final void setupSpandableLinks() {
        setupClickableSpan(new SpandableView(
                getResources().getString(2131953586),
                "appResponsible",
                (TextView) binding.getRoot().findViewById(R.id.firstCheckBoxStartSpandable),
                0,
                7,
                cacheViewModel)
        );
        setupClickableSpan(new SpandableView(
                getResources().getString(2131953586),
                "appPurpose",
                (TextView) binding.getRoot().findViewById(R.id.secondCheckBoxStartSpandable),
                0,
                7,
                cacheViewModel)
        );
        setupClickableSpan(new SpandableView(
                getResources().getString(2131953586),
                "appRights",
                (TextView) binding.getRoot().findViewById(R.id.thirdCheckBoxStartSpandable),
                0,
                7,
                cacheViewModel)
        );
    }

    public final void showWarningMessage(String message) {
        binding.errorTwo.setVisibility(View.VISIBLE);
        binding.errorTwo.setText(message);
    }

    /**
     * submitForm hides errorOne again before each validation.
     */
    public final void showInfoMessage(String message) {
        binding.errorOne.setVisibility(View.VISIBLE);
        binding.errorOne.setText(message);
    }

    /**
     * Sends the city error to the locality selector, which shows its own error text.
     */
    public final void setAutoCompleteText(String message) {
        autoCompleteAdapter.setErrorText(message);
    }

    public final void showNameError(String message) {
        binding.nameInput.setErrorText(message);
    }

    public final void showPostalCodeError(String message) {
        binding.phoneInput.setErrorText(message);
    }

    /**
     * Receives the focus state. TRUE clears the error. FALSE clears it when the field is empty or
     * holds a valid code and shows the error string otherwise; for example, leaving with "1234"
     * shows it, while leaving with "28001" or "" does not. Only null reaches the last branch, and
     * the validity check also locks the selector when the code fails.
     */
    public final void updatePostalCodeError(Boolean isValid) {
        if (Boolean.FALSE.equals(isValid) && isPostalCodeEmpty()) {
            binding.phoneInput.clearError();
        } else if (Boolean.FALSE.equals(isValid) && isValidPostalCode(binding.phoneInput.getTextEditText())) {
            binding.phoneInput.clearError();
        } else if (Boolean.TRUE.equals(isValid)) {
            binding.phoneInput.clearError();
        } else if (Boolean.FALSE.equals(isValid) && !isValidPostalCode(binding.phoneInput.getTextEditText())) {
            binding.phoneInput.setErrorText(getString(2131953875));
        } else {
            binding.phoneInput.clearError();
        }
    }

    public final void showRegisterError(String message) {
        binding.emailInput.setErrorText(message);
    }

    /**
     * Returns false on every path. The outcome reaches the screen later through onSaveResult and
     * the error observers.
     */
    public boolean submitForm() {
        // Errors are hidden first so that only those reported by this attempt are shown.
        binding.emailInput.setErrorVisible(false);
        binding.nameInput.setErrorVisible(false);
        binding.phoneInput.setErrorVisible(false);
        autoCompleteAdapter.setErrorVisible(false);
        binding.errorOne.setVisibility(View.GONE);
        boolean rgbd = binding.checkBoxThree.isChecked();
        boolean rgf = binding.checkBoxTwo.isChecked();
        boolean actd = binding.checkBoxFour.isChecked();
        boolean ee = binding.checkBoxOne.isChecked();
        // Consent analytics are sent before any validation, so they are tracked even when the form
        // is rejected.
        applyCheckboxStates(rgbd, rgf, actd, ee);

        boolean valid = registerViewModel.validateAddress(
                binding.emailInput.getTextEditText(),
                binding.nameInput.getTextEditText(),
                binding.phoneInput.getTextEditText(),
                autoCompleteAdapter.getSelectedText(),
                binding.cityInput.getTextEditText(),
                binding.zipInput.getTextEditText()
        );

        if (valid) {
            boolean termAccepted = binding.checkBoxFive.isChecked();
            boolean privacyAccepted = binding.checkBoxSix.isChecked();
            // Consent boxes five and six are checked only after the address fields pass
            // validateAddress.
            if (registerViewModel.validateConsents(termAccepted, privacyAccepted)) {
                CheckboxesRegister checkboxesRegister = new CheckboxesRegister(
                        termAccepted,
                        privacyAccepted,
                        rgbd,
                        rgf,
                        actd,
                        ee);
                // Only the first two text fields and the identification number from the intent's
                // NewAccount are passed; the other slots get null.
                registerViewModel.setCustomerData(
                        binding.emailInput.getTextEditText(),
                        binding.nameInput.getTextEditText(),
                        null,
                        newAccount.getCustomerData().getIdentificationNumber(),
                        null,
                        checkboxesRegister);
                // Looks up the typed estate in the reply-order list to find its paired
                // getOriCupsEle20 value. An estate typed by hand that was not in the last reply
                // sends null.
                String oriCupsString = null;
                if (estateDescriptions != null && estateDescriptions.contains(binding.stateInput.getTextEditText())) {
                    oriCupsString = oriCupsEle20Values.get(estateDescriptions.indexOf(binding.stateInput.getTextEditText()));
                }
                // The two calls differ only in the last argument; a missing accountManager is
                // passed on as null.
                if (accountManager != null) {
                    registerViewModel.registerUser(
                            null,
                            binding.phoneInput.getTextEditText(),
                            autoCompleteAdapter.getSelectedText(),
                            binding.cityInput.getTextEditText(),
                            binding.zipInput.getTextEditText(),
                            binding.stateInput.getTextEditText(),
                            oriCupsString,
                            accountManager
                    );
                } else {
                    registerViewModel.registerUser(
                            null,
                            binding.phoneInput.getTextEditText(),
                            autoCompleteAdapter.getSelectedText(),
                            binding.cityInput.getTextEditText(),
                            binding.zipInput.getTextEditText(),
                            binding.stateInput.getTextEditText(),
                            oriCupsString,
                            null
                    );
                }
            }
        }
        return false;
    }

    public final void setupFirstFieldWatcher() {
        binding.emailInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    firstFieldFilled = true;
                } else {
                    firstFieldFilled = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public final void handlePostalCode(String codigoPostal) {
        // A valid code starts the locality lookup and hides the keyboard; an invalid one resets
        // the selector if one exists. The pattern needs exactly five digits, so "280011" is
        // rejected here even though the watcher forwarded it.
        if (isValidPostalCode(codigoPostal)) {
            loadPostalLocation();
            hideKeyboard();
        } else {
            if (autoCompleteAdapter != null) {
                autoCompleteAdapter.reset();
            }
        }
    }

    public final void setupPostalTextWatcher() {
        binding.phoneInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches drop the cached street, municipality and estate lists. Below five
                // characters, the three dependent fields are also emptied, and a fresh empty
                // selector with selector and drop-down disabled replaces the current one.
                if (s.length() >= 5) {
                    streetResults = null;
                    municipalitySuggestions = null;
                    estateSuggestions = null;
                    handlePostalCode(s.toString());
                } else {
                    streetResults = null;
                    municipalitySuggestions = null;
                    estateSuggestions = null;
                    autoCompleteAdapter = new AddressSuggestionAdapter(getApplicationContext(), new ArrayList<>(), binding.labelOne, binding.logoImage);
                    autoCompleteAdapter.setSelectorEnabled(false);
                    autoCompleteAdapter.setDropDownEnabled(false);
                    binding.cityInput.setEditTextEnabled(false);
                    binding.cityInput.setHintAutoCompleteEditText("");
                    binding.cityInput.setTextEditText("");
                    binding.zipInput.setTextEditText("");
                    binding.stateInput.setTextEditText("");
                }
                // Posted so it runs after the current text change, switching the window to pan
                // rather than resize when the keyboard shows.
                binding.getRoot().post(() -> adjustSoftInput());
            }

            public final void adjustSoftInput() {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Accepts exactly five digits whose first two are not both zero: "28001" and "01001" pass,
     * while "00123" and "2800" fail. It also clears phoneInput's error on success and locks the
     * selector on failure, so every call changes the UI.
     */
    public final boolean isValidPostalCode(String codigoPostal) {
        try {
            String sCP = "^([1-9]{2}|[0-9][1-9]|[1-9][0-9])[0-9]{3}$";
            Pattern pCP = Pattern.compile(sCP);
            //Coincidimos el String con el patrón
            Matcher mCP = pCP.matcher(codigoPostal);

            if (mCP.matches()) {
                binding.phoneInput.clearError();
                return true;
            } else {
                if (autoCompleteAdapter != null) {
                    autoCompleteAdapter.setSelectorEnabled(false);
                    autoCompleteAdapter.setDropDownEnabled(false);
                }
                return false;
            }
        } catch (IllegalArgumentException e) {

        }
        return false;
    }

    public final void setupClickableSpan(SpandableView myClass) {
        SpannableString clickableText = new SpannableString(myClass.getResourceString());
        clickableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Resolves the link through getLegalTextByKey when tapped, using the key held by
                // the SpandableView.
                String url = cacheViewModel.getLegalTextByKey(myClass.getUrl());
                Intent it = new Intent(getApplicationContext(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", url);
                it.putExtras(bundle);
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), 2131099770));
            }
        }, myClass.getStartSpandable(), myClass.getEndSpandable(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        (myClass.getTextView()).setText(clickableText);
        (myClass.getTextView()).setMovementMethod(LinkMovementMethod.getInstance());
        (myClass.getTextView()).setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Hands the loaded phrases, unchanged, to the navigator together with this activity, the
     * address view model and the account manager.
     */
    public final void onAddressLoaded(List phrases) {
        addressNavigator.openPhrasesFor(
                phrases,
                this,
                addressViewModel,
                accountManager
        );
    }

    public final void showCustomerSupportDialog(Boolean showDialog) {
        // Only TRUE shows the dialog. The support number from config is formatted into its
        // message, and DialSupportListener opens the dialer with the same number.
        if (Boolean.TRUE.equals(showDialog)) {
            AppDialogCustomView.showDialogWithCallback(
                    this,
                    true,
                    null,
                    getString(2131954562),
                    String.format(
                            getString(2131954157),
                            AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                    ),
                    getString(2131954150),
                    null,
                    new DialSupportListener(this),
                    false
            );
        }
    }

    public final void onSaveResult(Boolean isSuccess) {
        // The AboutMeFragment refresh flag is set on every reply, including failure or null; only
        // TRUE closes the screen. In edit mode the close happens from the dialog's onDialogShown
        // callback, which also resets getAddressLoading to false first.
        AboutMeFragment.setUserDataRefreshPending(true);
        if (Boolean.TRUE.equals(isSuccess)) {
            if (editMode) {
                AppDialogCustomView.showDialogWithCallback(
                        this,
                        false,
                        null,
                        getString(2131953871),
                        getString(2131954130),
                        getString(2131952034),
                        "",
                        new DialogLifecycleListener() {
                            @Override
                            public void onDialogShown(Dialog dialog) {
                                dialog.dismiss();
                                registerViewModel.getAddressLoading().setValue(false);
                                finish();
                            }

                            @Override
                            public void onDialogDismissed(Dialog dialog) {

                            }
                        },
                        false);
            } else {
                finish();
            }
        }
    }

    public final void setLoading(Boolean isLoading) {
        // The loading overlay is handled by MainActivity's static helper, with this activity as
        // host.
        MainActivity.showLoading(this, isLoading);
    }

    private void onNewCacheData(CacheData data) {
        // Each new cache payload reloads the legal URLs that the link handlers read when tapped.
        cacheViewModel.loadLegalUrlsFromCache(data);
    }

    private void readIntentExtras() {
        Bundle it = getIntent().getExtras();
        // Without extras, newAccount stays null and editMode false.
        if (it != null) {
            newAccount = (NewAccount) it.getSerializable("newAccount");
            editMode = it.getBoolean("mode");
        }
    }

    private void showDiscardDialog() {
        // The onDialogShown callback clears the change flags and then calls onBackPressed again,
        // so that call leaves the screen. onDialogDismissed only closes the dialog.
        AppDialogCustomView.showDialogWithCallback(this, false, null, null, getString(2131952885), getString(2131952034), getString(2131952264), new DialogLifecycleListener() {

            @Override
            public void onDialogShown(Dialog dialog) {
                AboutMeFragment.setReloadScreenPending(true);
                AboutMeFragment.setCompleteProfilePending(false);
                clearChangeFlags();
                dialog.dismiss();
                EditProfileSecondStepActivity.this.onBackPressed();
            }

            @Override
            public void onDialogDismissed(Dialog dialog) {
                dialog.dismiss();
            }

        }, false);
    }

    /**
     * Arguments arrive in submitForm's order: checkBoxThree, checkBoxTwo, checkBoxFour,
     * checkBoxOne.
     */
    public final void applyCheckboxStates(boolean checkbox1, boolean checkbox2, boolean checkbox3, boolean checkbox4) {
        AnalyticsTracker.trackConsent(
                checkbox1,
                checkbox2,
                checkbox3,
                checkbox4
        );
    }

    private void hideKeyboard(){
        InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        if (getCurrentFocus()!=null){
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public final void onBannerClick(View view) {
        // Same unsaved-changes check as onBackPressed. The else branch calls onBackPressed, which
        // repeats the check and leaves.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            onBackPressed();
        }
    }

    private void onSubmitClick(View view){
        submitForm();
    }

    /**
     * Runs when a street is picked. Clearing addressSearchActive makes the coming municipality
     * reply show its whole list.
     */
    public final void onMunicipalitySelected(AdapterView parent, View view, int position, long id){
        binding.zipInput.setTextEditText("");
        addressSearchActive = false;
        loadEstates();
        binding.zipInput.setEditTextEnabled(true);
        binding.zipInput.requestFocus();
    }

    /**
     * Runs when a municipality is picked. The estate field is emptied and focused, then loadPlaces
     * asks for estates, but only while estateSuggestions is null.
     */
    public final void onEstateSelected(AdapterView parent, View view, int position, long id){
        binding.stateInput.setEditTextEnabled(true);
        binding.stateInput.requestFocus();
        binding.stateInput.setTextEditText("");
        hideKeyboard();
        loadPlaces();
    }

    public final void onEstateDeselected(AdapterView parent, View view, int position, long id){
        binding.stateInput.dismissDropDown();
        binding.stateInput.clearFocus();
        hideKeyboard();
    }

    public final void loadPostalLocation() {
        // Only the postal code is sent at this first step of the chain.
        LocateArvatoAddressRequest requestBody = new LocateArvatoAddressRequest();
        requestBody.setPostalCode(binding.phoneInput.getTextEditText());
        registerViewModel.locateStreets(requestBody);
    }

    /**
     * Request type "1" carries the postal code and the typed street. It also carries the
     * description code and province of the selected locality when that entry has both. With a
     * single locality, a selected position above zero is stepped down, for example 1 becomes 0, so
     * it stays inside the one-entry list.
     */
    public final void searchStreets() {
        LocateArvatoAddressRequest requestBody = new LocateArvatoAddressRequest();
        requestBody.setPostalCode(binding.phoneInput.getTextEditText());
        int entryAddress = 0;
        if (autoCompleteAdapter != null) {
            entryAddress = autoCompleteAdapter.getSelectedPosition();
        }
        if (postalCodeResults != null && postalCodeResults.size() == 1 && entryAddress > 0) entryAddress--;
        if (postalCodeResults != null && postalCodeResults.get(entryAddress) != null &&
                    postalCodeResults.get(entryAddress).getDescriptionCode()!=null && postalCodeResults.get(entryAddress).getProvince()!=null) {
            requestBody.setMunicipalityCod(postalCodeResults.get(entryAddress).getDescriptionCode());
            requestBody.setProvinceCod(postalCodeResults.get(entryAddress).getProvince());
        }
        requestBody.setStreetStr(binding.cityInput.getTextEditText());
        requestBody.setRequest("1");
        // The three-character minimum is checked again at send time; otherwise the street list is
        // closed.
        if (binding.cityInput.getTextEditText().length()>=3){
            registerViewModel.locateMunicipalities(requestBody);
        }else {
            binding.cityInput.dismissDropDown();
        }
    }

    /**
     * Sends the same locality and street fields as searchStreets, but as request type "2" and with
     * no length check.
     */
    public final void loadEstates() {
        LocateArvatoAddressRequest requestBody = new LocateArvatoAddressRequest();
        requestBody.setPostalCode(binding.phoneInput.getTextEditText());
        int entryAddress = 0;
        if (autoCompleteAdapter != null) {
            entryAddress = autoCompleteAdapter.getSelectedPosition();
        }
        if (postalCodeResults != null && postalCodeResults.size() == 1 && entryAddress > 0) entryAddress--;
        if (postalCodeResults != null && postalCodeResults.get(entryAddress) != null &&
                postalCodeResults.get(entryAddress).getDescriptionCode()!=null && postalCodeResults.get(entryAddress).getProvince()!=null) {
            requestBody.setProvinceCod(postalCodeResults.get(entryAddress).getProvince());
            requestBody.setMunicipalityCod(postalCodeResults.get(entryAddress).getDescriptionCode());
        }
        requestBody.setStreetStr(binding.cityInput.getTextEditText());
        requestBody.setRequest("2");

        registerViewModel.locateCities(requestBody);
    }

    /**
     * Request type "3" adds the estate text to the locality and street fields. Nothing is sent
     * while estateSuggestions still holds a previous reply.
     */
    public final void loadPlaces() {
        if (estateSuggestions == null) {
            LocateArvatoAddressRequest requestBody = new LocateArvatoAddressRequest();
            requestBody.setPostalCode(binding.phoneInput.getTextEditText());
            int entryAddress = 0;
            if (autoCompleteAdapter != null) {
                entryAddress = autoCompleteAdapter.getSelectedPosition();
            }
            if (postalCodeResults != null && postalCodeResults.size() == 1 && entryAddress > 0)
                entryAddress--;
            if (postalCodeResults != null && postalCodeResults.get(entryAddress) != null &&
                    postalCodeResults.get(entryAddress).getDescriptionCode() != null && postalCodeResults.get(entryAddress).getProvince() != null) {
                requestBody.setProvinceCod(postalCodeResults.get(entryAddress).getProvince());
                requestBody.setMunicipalityCod(postalCodeResults.get(entryAddress).getDescriptionCode());
            }
            requestBody.setStreetStr(binding.cityInput.getTextEditText());
            requestBody.setEstateCod(binding.stateInput.getTextEditText());
            requestBody.setRequest("3");
            registerViewModel.locatePostalCodes(requestBody);
        }
    }

    private void setupBannerAction() {
        binding.includedLayout.titleText.setText(2131953738);
        binding.includedLayout.closeButton.setVisibility(View.GONE);
        binding.includedLayout.backButton.setVisibility(View.VISIBLE);
        // The banner's back button goes through onBannerClick, so it gets the same discard check
        // as the system back.
        binding.includedLayout.backButton.setOnClickListener(this::onBannerClick);
    }

    private void applyBannerColor(@Nullable Integer color) {
        // null selects the default value. onBackPressed passes a different one when the rebranding
        // extra is set.
        int bannerColor = color != null ? color : 2131099754;
        applyHeaderColor(bannerColor, binding.leftLayout, binding.includedLayout.toolbarLayout);
    }

    public final void showSnackBar(SnackBarMessage snackBarMessage) {
        // Snackbars are anchored to startLayout.
        SnackbarHelper.showSnackbarWithActivity(this, snackBarMessage, binding.startLayout);
    }
}
