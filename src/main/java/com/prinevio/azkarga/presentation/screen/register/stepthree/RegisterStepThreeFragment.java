/*
 * Drives the address step of account registration. The user picks road and bis types from spinners
 * and types a street; the first letter typed starts a street search, and picking a street loads
 * its property numbers, whose postal code is filled in when the postal code field is touched. The
 * view model supplies the lists, validation errors, loading state and messages through LiveData
 * observed here. validateForm hands a filled copy of the address to the view model. Only when the
 * view model answers with an address id does saveAddress write the fields into the held
 * AccountRegister, store it and move the activity to the next step.
 */
package com.prinevio.azkarga.presentation.screen.register.stepthree;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.azkarga.presentation.model.BisType;
import com.prinevio.azkarga.presentation.model.RoadType;
import com.prinevio.azkarga.presentation.screen.register.RegisterActivity;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRegisterFragment;
import unnamed.FormValidatable;
import unnamed.ObjectCopier;
import unnamed.RegisterStepThreeViewModel;
import unnamed.ViewModelFactory;
import unnamed.SnackBarHelper;
import unnamed.SnackBarMessage;

/**
 * RegisterStepThree Fragment @see {@link BaseRegisterFragment}
 */
public class RegisterStepThreeFragment extends BaseRegisterFragment implements FormValidatable {

    // /////////////
    //
    //    MEMBERS
    //
    // /////////////

    @Inject
    public ViewModelFactory viewModelFactory;

    @BindView(R.id.tvRegisterStepThree)
    public TextView tvStepThree;

    @BindView(R.id.tvRegisterRoadType)
    public TextView tvRoadType;

    @BindView(R.id.spinnerRegisterRoadType)
    public Spinner spinnerRoadType;

    @BindView(R.id.tvRegisterRoadName)
    public TextView tvRoadName;

    @BindView(R.id.autoCompleteRegisterStreetName)
    public AutoCompleteTextView autoCompleteStreetName;

    @BindView(R.id.tvRegisterBisType)
    public TextView tvBisType;

    @BindView(R.id.spinnerRegisterBisType)
    public Spinner spinnerBisType;

    @BindView(R.id.tvRegisterNumber)
    public TextView tvNumber;

    @BindView(R.id.autoCompleteRegisterPropertyNumber)
    public AutoCompleteTextView autoCompletePropertyNumber;

    @BindView(R.id.tvRegisterPostalCode)
    public TextView tvPostalCode;

    @BindView(R.id.editRegisterPostalCode)
    public EditText editPostalCode;

    @BindView(R.id.tvRegisterBis)
    public TextView tvBis;

    @BindView(R.id.editRegisterBis)
    public EditText editBis;

    @BindView(R.id.tvRegisterFloor)
    public TextView tvFloor;

    @BindView(R.id.autoCompleteRegisterFloor)
    public AutoCompleteTextView autoCompleteFloor;

    @BindView(R.id.tvRegisterDoor)
    public TextView tvDoor;

    @BindView(R.id.autoCompleteRegisterDoor)
    public AutoCompleteTextView autoCompleteDoor;

    /**
     * Created in observeViewModel; loadBisTypes, loadRoadTypes and every listener call into it, so
     * none of them may run before that method.
     */
    public RegisterStepThreeViewModel viewModel;
    /**
     * Road types from the last result; findRoadType maps the spinner's selected text back to one
     * of these objects.
     */
    public List<RoadType> roadTypes;
    /**
     * Bis types from the last result; findBisType maps the selected spinner text back to one of
     * these objects.
     */
    public List<BisType> bisTypes;
    /**
     * Street results of the latest search; after showStreetNames this field refers to the received
     * list itself, and findStreetId reads street ids from it.
     */
    public List<AddressRegister> streetAddresses;
    /**
     * Property results for the selected street; findPropertyId and findPostalCode read ids and
     * postal codes from it.
     */
    public List<AddressRegister> propertyAddresses;
    /**
     * Working copy of the account, which saveAddress fills with the confirmed address. While it is
     * null, the street and property searches do not run and validateForm submits nothing.
     */
    public AccountRegister accountRegister;

    // //////////////////
    //
    //    CONSTRUCTORS
    //
    // //////////////////

    public RegisterStepThreeFragment() {}

    /**
     * Parameterized constructor
     * @param accountRegisterArg Account object being registered
     */
    public RegisterStepThreeFragment(AccountRegister accountRegisterArg) {
        // Works on a copy, so edits made on this screen never reach the caller's object until
        // saveAccountRegister hands it back. The copy is also kept in the arguments, so a fragment
        // that the system recreates through the empty constructor gets it back in onCreateView.
        this.accountRegister = ObjectCopier.copy(accountRegisterArg);
        Bundle args = new Bundle();
        args.putString("accountRegister", new Gson().toJson(this.accountRegister));
        setArguments(args);
    }

    // ///////////////////
    //
    //    LIFE CYCLE
    //
    // ///////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first so that viewModelFactory is set before onViewCreated builds the
        // view model.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // Only the empty-constructor path reaches this point with a null account, and the JSON
        // kept in the arguments is read back into a new object. Without arguments the account
        // stays null.
        if (accountRegister == null && getArguments() != null) {
            accountRegister = new Gson().fromJson(getArguments().getString("accountRegister"), AccountRegister.class);
        }
        return inflater.inflate(R.layout.fragment_register_step_three, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The lists must exist before any LiveData callback fills them, and the
        // views must be bound before the observers touch them. The fetches come last because they
        // need the view model that observeViewModel creates.
        initLists();
        setupViews(view);
        observeViewModel();
        loadBisTypes();
        loadRoadTypes();
    }

    // ///////////////
    //
    //    METHODS
    //
    // ///////////////

    /**
     * Initializes the lists containing the suggestions of the different autoCompletes (or the lists of the Spinner fields)
     */
    public final void initLists() {
        // New empty lists on each view creation, so the find methods return null or an empty id
        // until results arrive.
        roadTypes = new ArrayList<>();
        bisTypes = new ArrayList<>();
        streetAddresses = new ArrayList<>();
        propertyAddresses = new ArrayList<>();
    }

    /**
     * Finds and configures the viewModel used in this transaction. Then, the observers listening to it are prepared.
     */
    public final void observeViewModel() {
        // Scoped to the fragment, so the view model outlives a destroyed view. Each observer uses
        // the view lifecycle owner, so it is removed with the view and not doubled when the view
        // is rebuilt.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterStepThreeViewModel.class);
        viewModel.getRoadTypes().observe(getViewLifecycleOwner(), this::showRoadTypes);
        viewModel.getBisTypes().observe(getViewLifecycleOwner(), this::showBisTypes);

        viewModel.getStreets().observe(getViewLifecycleOwner(), this::showStreetNames);
        viewModel.getProperties().observe(getViewLifecycleOwner(), this::showPropertyNumbers);

        // Both the regular and the alternate address id go to saveAddress, so either answer
        // completes the step.
        viewModel.getAddressId().observe(getViewLifecycleOwner(), this::saveAddress);
        viewModel.getAlternateAddressId().observe(getViewLifecycleOwner(), this::saveAddress);

        viewModel.getRoadTypeError().observe(getViewLifecycleOwner(), this::setRoadTypeError);
        viewModel.getStreetNameError().observe(getViewLifecycleOwner(), this::setStreetNameError);
        viewModel.getBisTypeError().observe(getViewLifecycleOwner(),this::setBisTypeError);
        viewModel.getPropertyNumberError().observe(getViewLifecycleOwner(), this::setPropertyNumberError);
        viewModel.getPostalCodeError().observe(getViewLifecycleOwner(), this::setPostalCodeError);

        viewModel.isLoading().observe(getViewLifecycleOwner(), this::setLoading);

        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
    }

    /**
     * Sets the appropriate listener to every view on screen
     * @param view The fragment's view containing the different views to be listened to
     */
    public final void setupViews(View view) {
        ButterKnife.bind(this, view);
        // showRoadTypes and showBisTypes fill a spinner only after it has an adapter, so the
        // spinners are set up here before any types arrive.
        setupSpinners(getContext(), spinnerRoadType, spinnerBisType);
        setupStreetNameListeners();
        setupBisTypeListener();
        setupPropertyNumberListeners();
        setupPostalCodeListeners();
        setupBisListener();
        setupFloorListener();
    }

    /**
     * Calls the viewModel method to get the possible types of roads
     */
    public final void loadRoadTypes() {
        viewModel.fetchRoadTypes();
    }

    /**
     * Calls the viewModel method to get the possible bis types
     */
    public final void loadBisTypes() {
        viewModel.fetchBisTypes();
    }

    /**
     * Prepares the listeners for the street name autocomplete view
     */
    public final void setupStreetNameListeners() {
        autoCompleteStreetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only when the text becomes exactly one character long. For example,
                // typing "M" then "a" searches once, at "M", and deleting back to one character
                // searches again. Any narrower matching is left to the dropdown's filtering of the
                // returned names.
                if (s.length() == 1 && accountRegister != null) {
                    // The search is made on a copy, so typing never changes the held account's
                    // address.
                    AddressRegister addressRegister = ObjectCopier.copy(accountRegister.getAddressRegister());
                    addressRegister.setStreetName(autoCompleteStreetName.getText().toString().trim());
                    viewModel.searchStreets(addressRegister);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autoCompleteStreetName.setOnItemClickListener(this::onStreetNameSelected);
        autoCompleteStreetName.setOnEditorActionListener(this::onStreetNameEditorAction);
    }

    /**
     * Gathers up the content of the form fields and checks if it is correct. Then, if no errors are found, hands the address
     * over to the viewModel.
     * @return Always false; the next step is opened once the viewModel answers.
     */
    @Override
    public boolean validateForm() {
        // A spinner without an adapter yields an empty string, and that value is what
        // validateAddress receives for the road type.
        String roadType = spinnerRoadType.getAdapter() == null ? "" : spinnerRoadType.getSelectedItem().toString().trim();
        String streetName = autoCompleteStreetName.getText().toString().trim();
        String bisType = spinnerBisType.getAdapter() == null ? "" : spinnerBisType.getSelectedItem().toString().trim();
        String propertyNumber = autoCompletePropertyNumber.getText().toString().trim();
        String postalCode = editPostalCode.getText().toString().trim();

        // Nothing is submitted when validation fails or when there is no account.
        if (viewModel.validateAddress(roadType, streetName, bisType, propertyNumber, postalCode) && accountRegister != null) {
            String bisNum = editBis.getText().toString().trim();
            String floor = autoCompleteFloor.getText().toString().trim();
            String door = autoCompleteDoor.getText().toString().trim();
            // Built on a copy, so the held account changes only when saveAddress runs after the
            // view model answers with an id.
            AddressRegister addressRegister = ObjectCopier.copy(accountRegister.getAddressRegister());
            // The type objects and ids come from the last results. A name that was typed without
            // being picked from them gives a null type or an empty id.
            addressRegister.setRoadType(findRoadType(roadType));
            addressRegister.setStreetId(findStreetId(streetName));
            addressRegister.setStreetName(streetName);
            addressRegister.setBisType(findBisType(bisType));
            addressRegister.setPropertyId(findPropertyId(propertyNumber));
            addressRegister.setPropertyName(propertyNumber);
            addressRegister.setPostalCodeNum(postalCode);
            addressRegister.setBis(bisNum);
            addressRegister.setFloor(floor);
            addressRegister.setDoor(door);

            viewModel.submitAddress(addressRegister);
        }

        return false;
    }

    /**
     * Prepares the listeners for the bis type spinner
     */
    public final void setupBisTypeListener() {
        spinnerBisType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // When checkSpinnerSelection accepts the position, the number label switches to
                // the portal_no_secure text and any property number error is removed; otherwise
                // the label goes back to the portal text.
                if (checkSpinnerSelection(spinnerBisType, position)) {
                    tvNumber.setText(getString(R.string.portal_no_secure));
                    autoCompletePropertyNumber.setError(null);
                } else {
                    tvNumber.setText(getString(R.string.portal));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Prepares the listeners for the property number autocomplete view, either if it has been clicked or the Next button in the keyboard.
     */
    public final void setupPropertyNumberListeners() {
        autoCompletePropertyNumber.setOnItemClickListener(this::onPropertyNumberSelected);
        autoCompletePropertyNumber.setOnEditorActionListener(this::onPropertyNumberEditorAction);
    }

    /**
     * Prepares the listeners for the postal code edit text view, either if it has been touched or the Next button in the keyboard.
     */
    public final void setupPostalCodeListeners() {
        editPostalCode.setOnTouchListener(this::fillPostalCodeFromProperty);
        editPostalCode.setOnEditorActionListener(this::onPostalCodeEditorAction);
    }

    /**
     * Prepares the listener for the Floor edit text view.
     */
    public final void setupFloorListener() {
        autoCompleteFloor.setOnEditorActionListener(this::onFloorEditorAction);
    }

    /**
     * Prepares the listener for the Bis edit text view.
     */
    public final void setupBisListener() {
        editBis.setOnEditorActionListener(this::onBisEditorAction);
    }

    // //////////////////////////
    //
    //    PRIVATE AUX METHODS
    //
    // //////////////////////////

    public final void showRoadTypes(List<RoadType> types) {
        // A null list, or one that arrives before the spinner has an adapter, is ignored. The
        // types are copied into roadTypes so that findRoadType can match the names shown in the
        // spinner.
        if (types != null && spinnerRoadType.getAdapter() != null) {
            roadTypes.clear();
            roadTypes.addAll(types);
            List<String> typeNames = new ArrayList<>();
            for (RoadType type : types) {
                typeNames.add(type.getName());
            }

            fillSpinner(spinnerRoadType, typeNames);
        }
    }

    /**
     * Same flow as showRoadTypes, for the bis spinner and findBisType.
     */
    public final void showBisTypes(List<BisType> types) {
        if (types != null && spinnerBisType.getAdapter() != null) {
            bisTypes.clear();
            bisTypes.addAll(types);
            List<String> typeNames = new ArrayList<>();
            for (BisType type : types) {
                typeNames.add(type.getName());
            }

            fillSpinner(spinnerBisType, typeNames);
        }
    }

    public final void showStreetNames(List<AddressRegister> addressRegisterList) {
        // A null list leaves the previous suggestions in place. A new adapter is set for each
        // result, so the dropdown shows only the latest search.
        if (addressRegisterList != null) {
            streetAddresses.clear();
            streetAddresses = addressRegisterList;
            List<String> streetNames = new ArrayList<>();
            for (AddressRegister addressRegister : addressRegisterList) {
                streetNames.add(addressRegister.getStreetName());
            }
            ArrayAdapter<String> adapterStreets = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, streetNames);
            autoCompleteStreetName.setAdapter(adapterStreets);
            autoCompleteStreetName.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.autocomplete_item_stroke, null));
        }
    }

    /**
     * Same flow as showStreetNames, feeding the property number dropdown; findPropertyId and
     * findPostalCode read the stored list.
     */
    public final void showPropertyNumbers(List<AddressRegister> addressRegisterList) {
        if (addressRegisterList != null) {
            propertyAddresses.clear();
            propertyAddresses = addressRegisterList;
            List<String> propertyNumbers = new ArrayList<>();
            for (AddressRegister addressRegister : addressRegisterList) {
                propertyNumbers.add(addressRegister.getPropertyName());
            }
            ArrayAdapter<String> adapterProperties = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, propertyNumbers);
            autoCompletePropertyNumber.setAdapter(adapterProperties);
            autoCompletePropertyNumber.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.autocomplete_item_stroke, null));
        }
    }

    public final void saveAddress(String addressId) {
        // Null or empty ids are ignored, so an empty emission does not advance the step.
        if (addressId != null && !addressId.isEmpty()) {
            // The fields are read again here instead of reusing the submitted copy, so whatever
            // the fields hold when the id arrives is what gets saved.
            String roadTypeId = spinnerRoadType.getAdapter() == null ? "" : spinnerRoadType.getSelectedItem().toString().trim();
            String streetName = autoCompleteStreetName.getText().toString().trim();
            String bisTypeId = spinnerBisType.getAdapter() == null ? "" : spinnerBisType.getSelectedItem().toString().trim();
            String propertyNumber = autoCompletePropertyNumber.getText().toString().trim();
            String postalCode = editPostalCode.getText().toString().trim();
            String bis = editBis.getText().toString().trim();
            String floor = autoCompleteFloor.getText().toString().trim();
            String door = autoCompleteDoor.getText().toString().trim();

            // Unlike validateForm, this writes into the held account's own address object.
            accountRegister.getAddressRegister().setRoadType(findRoadType(roadTypeId));
            accountRegister.getAddressRegister().setStreetId(findStreetId(streetName));
            accountRegister.getAddressRegister().setStreetName(streetName);
            accountRegister.getAddressRegister().setBisType(findBisType(bisTypeId));
            accountRegister.getAddressRegister().setPropertyId(findPropertyId(propertyNumber));
            accountRegister.getAddressRegister().setPropertyName(propertyNumber);
            accountRegister.getAddressRegister().setPostalCodeNum(postalCode);
            accountRegister.getAddressRegister().setBis(bis);
            accountRegister.getAddressRegister().setFloor(floor);
            accountRegister.getAddressRegister().setDoor(door);
            accountRegister.getAddressRegister().setAddressId(addressId);

            // The account is saved first, and only then does the activity advance.
            saveAccountRegister(getLifecycleActivity(), accountRegister);
            ((RegisterActivity) getLifecycleActivity()).goToNextStep();
        }
    }

    private void setRoadTypeError(String error) {
        showSpinnerError(error, spinnerRoadType);
    }

    private void setStreetNameError(String error) {
        showFieldError(error, autoCompleteStreetName);
    }

    private void setBisTypeError(String error) {
        showSpinnerError(error, spinnerBisType);
    }

    private void setPropertyNumberError(String error) {
        showFieldError(error, autoCompletePropertyNumber);
    }

    private void setPostalCodeError(String error) {
        showFieldError(error, editPostalCode);
    }

    private void setLoading(Boolean isLoading) {
        RegisterActivity.showLoading(getLifecycleActivity(), isLoading);
    }

    private void showSnackBar(SnackBarMessage message) {
        SnackBarHelper.show(message, ((RegisterActivity) getLifecycleActivity()).viewSnack);
    }

    /**
     * Matches case-insensitively against trimmed names, so "calle" matches a type named "Calle ".
     * There is no early exit, so with duplicate names the last match wins. Returns null when
     * nothing matches.
     */
    public final RoadType findRoadType(String roadType) {
        RoadType type = null;
        for (RoadType road : roadTypes) {
            if (roadType.equalsIgnoreCase(road.getName().trim())) {
                type = road;
            }
        }
        return type;
    }

    /**
     * Returns an empty string when the name is not among the latest street results, for example
     * after a street is typed but not picked. With duplicate names the last match wins.
     */
    public final String findStreetId(String streetName) {
        String streetId = "";
        for (AddressRegister street : streetAddresses) {
            if (streetName.equalsIgnoreCase(street.getStreetName().trim())) {
                streetId = street.getStreetId();
            }
        }
        return streetId;
    }

    /**
     * Same matching as findRoadType, over the bis types; returns null when nothing matches.
     */
    public final BisType findBisType(String bis) {
        BisType type = null;
        for (BisType bisType : bisTypes) {
            if (bis.equalsIgnoreCase(bisType.getName().trim())) {
                type = bisType;
            }
        }
        return type;
    }

    /**
     * Same matching as findStreetId, over the property results; returns an empty string when the
     * property is unknown.
     */
    public final String findPropertyId(String property) {
        String propertyId = "";
        for (AddressRegister propertyAddress : propertyAddresses) {
            if (property.equalsIgnoreCase(propertyAddress.getPropertyName().trim())) {
                propertyId = propertyAddress.getPropertyId();
            }
        }
        return propertyId;
    }

    /**
     * Returns "" when the property is unknown, and in that case the postal code field is left as it
     * is.
     */
    public final String findPostalCode(String property) {
        // Like findPropertyId, the last matching property wins.
        String postalCode = "";
        for (AddressRegister propertyAddress : propertyAddresses) {
            if (property.equalsIgnoreCase(propertyAddress.getPropertyName().trim())) {
                postalCode = propertyAddress.getPostalCodeNum();
            }
        }
        return postalCode;
    }

    private boolean onStreetNameEditorAction(TextView view, int actionId, KeyEvent event) {
        // Next on the keyboard moves focus along the chain street name, property number, postal
        // code, bis, floor, door. Returning true consumes the action, while any other action
        // returns false and is handled as usual.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            autoCompleteStreetName.clearFocus();
            autoCompletePropertyNumber.requestFocus();
            autoCompletePropertyNumber.performClick();
            return true;
        }
        return false;
    }

    /**
     * Picking a street starts a property search on a copy of the address, so the property list
     * follows the chosen street.
     */
    private void onStreetNameSelected(AdapterView<?> parent, View view, int position, long id) {
        if (accountRegister != null) {
            AddressRegister addressRegister = ObjectCopier.copy(accountRegister.getAddressRegister());
            addressRegister.setStreetName(autoCompleteStreetName.getText().toString().trim());
            viewModel.searchProperties(addressRegister);
            ((RegisterActivity) getLifecycleActivity()).hideKeyboard(getLifecycleActivity());
        }
    }

    private boolean onPropertyNumberEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            autoCompletePropertyNumber.clearFocus();
            editPostalCode.requestFocus();
            editPostalCode.performClick();
            return true;
        }
        return false;
    }

    /**
     * Only hides the keyboard; the postal code is looked up later, when the postal code field is
     * touched.
     */
    private void onPropertyNumberSelected(AdapterView<?> parent, View view, int position, long id) {
        ((RegisterActivity) getLifecycleActivity()).hideKeyboard(getLifecycleActivity());
    }

    private boolean onPostalCodeEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editPostalCode.clearFocus();
            editBis.requestFocus();
            editBis.performClick();
            return true;
        }
        return false;
    }

    private boolean onFloorEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            autoCompleteFloor.clearFocus();
            autoCompleteDoor.requestFocus();
            autoCompleteDoor.performClick();
            return true;
        }
        return false;
    }

    /**
     * Bis sits between postal code and floor in the Next chain.
     */
    private boolean onBisEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editBis.clearFocus();
            autoCompleteFloor.requestFocus();
            autoCompleteFloor.performClick();
            return true;
        }
        return false;
    }

    /**
     * Runs on every touch event, including both down and up, so any postal code typed by hand is
     * overwritten by the looked-up value; when nothing is found, the field keeps what it holds.
     */
    private boolean fillPostalCodeFromProperty(View view, MotionEvent event) {
        String postalCode = findPostalCode(autoCompletePropertyNumber.getText().toString().trim());
        if (!postalCode.isEmpty()) {
            ((RegisterActivity) getLifecycleActivity()).hideKeyboard(getLifecycleActivity());
            editPostalCode.setText(postalCode);
        }
        // The error is cleared only when the field holds a code; an empty field leaves any
        // existing error in place.
        if (!"".equals(editPostalCode.getText().toString())) {
            editPostalCode.setError(null);
        }
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor as usual.
        return false;
    }

}
