/*
 * Drives a form screen for creating or editing a vehicle, with an alias text field, three
 * cascading brand, model and edition dropdowns and a default checkbox. onCreate injects
 * dependencies, subscribes to the view model's LiveData streams, reads intent extras into the view
 * model to choose add or edit mode, builds the UI for that mode and then asks the view model to
 * load data. Each brand, model or edition list that arrives rebuilds its dropdown adapter, and
 * brand and model picks are forwarded back to the view model. Save, update and delete read the
 * current fields, validate them through the view model and hand it a VehicleWrapper; the matching
 * result stream then shows a dialog and closes or navigates. Five change flags, set by input
 * listeners, decide whether going back first asks to discard unsaved data.
 */
package com.prinevio.azkarga.presentation.screen.vehicles;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityAddVehicleBinding;
import unnamed.AddressSuggestionAdapter;
import unnamed.AnalyticsUtils;
import unnamed.AppBaseActivity;
import unnamed.DialogLifecycleListener;
import unnamed.FeatureFlags;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import unnamed.KeyboardUtils;
import unnamed.LoadingHelper;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.VehicleFormViewModel;
import unnamed.ScreenViewModelFactory;

public class AddVehicleActivity extends AppBaseActivity {
    public static final String TAG = AddVehicleActivity.class.getSimpleName();

    public ActivityAddVehicleBinding binding;
    public VehicleFormViewModel vehicleViewModel;
    public LoadingHelper dataViewModel;
    @Inject
    public InspirationalPhraseNavigator presenter;
    public InspirationalPhraseViewModel configViewModel;
    @Inject
    public AccountManager accountManager;
    @Inject
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Passed to setResult only by finishWithResult, which runs when the vehicle just removed was
     * the only one in the list.
     */
    public int resultCode = 999;

    /**
     * Each adapter stays null until its first list is emitted and is replaced on every later
     * emission, so getSpinnerText, showFieldErrors, dismissSpinners and saveNewVehicle all check
     * for null before using one.
     */
    public AddressSuggestionAdapter brandSpinner, modelSpinner, editionSpinner;
    /**
     * These change flags are only ever raised by user input listeners; hasUnsavedChanges ORs them
     * together, and only resetChangeFlags lowers them all at once.
     */
    public boolean editionChanged = false;
    public boolean textChanged = false;
    public boolean brandChanged = false;
    public boolean modelChanged = false;
    public boolean defaultChanged = false;

    /**
     * Called from the discard confirmation so that the following onBackPressed call passes the
     * unsaved-changes check and really leaves, instead of reopening the same dialog.
     */
    private void resetChangeFlags() {
        textChanged = false;
        brandChanged = false;
        modelChanged = false;
        editionChanged = false;
        defaultChanged = false;
    }


    private void setupInput() {
        KeyboardUtils.setupKeyboardHiding(this, binding.getRoot());

        binding.aliasInput.setOnEditorActionListener(this::onEditorAction);

        // The watcher is added after setupUi has prefilled the alias in edit mode, so that
        // programmatic setText does not mark the form as changed; any later keystroke does.
        binding.aliasInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                textChanged = true;
            }
        });
    }

    private void loadData() {
        vehicleViewModel.loadData();
    }

    private void setupIllustration() {
        setupStatusBar(R.color.status_bar_plan_result, binding.contentLayout, binding.getRoot());
    }

    private void observeViewModels() {
        // Both view models come from the injected factory and are scoped to this activity, so they
        // keep their state across configuration changes.
        configViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        configViewModel.getPhrases().observe(this, this::onDataLoaded);

        // The result streams below are what close the screen: added and edited results open the
        // success dialog, and the removed result goes to onCloseResult.
        vehicleViewModel = new ViewModelProvider(this, viewModelFactory).get(VehicleFormViewModel.class);
        dataViewModel = new ViewModelProvider(this, viewModelFactory).get(LoadingHelper.class);
        vehicleViewModel.getBrands().observe(this, this::setupBrandSpinner);
        vehicleViewModel.getModels().observe(this, this::setupModelSpinner);
        vehicleViewModel.getEditions().observe(this, this::setupEditionSpinner);
        vehicleViewModel.getVehicleAdded().observe(this, this::onVehicleAdded);
        vehicleViewModel.getVehicleEdited().observe(this, this::onVehicleUpdated);
        vehicleViewModel.getVehicleRemoved().observe(this, this::onCloseResult);
        vehicleViewModel.isLoading().observe(this, this::onLoadingChanged);
        vehicleViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
        vehicleViewModel.getErrorMessage().observe(this, this::showFieldErrors);
    }



    private void setupUi() {
        setupHeader();
        if (vehicleViewModel.isEditMode()) {
            setupEditMode();
        } else {
            setupAddMode();
        }
    }

    private boolean hasUnsavedChanges() {
        // The flags are primitives, so Boolean.TRUE.equals boxes each one and acts as a plain OR;
        // any single raised flag counts as unsaved.
        return Boolean.TRUE.equals(textChanged) ||
                Boolean.TRUE.equals(brandChanged) ||
                Boolean.TRUE.equals(modelChanged) ||
                Boolean.TRUE.equals(editionChanged) ||
                Boolean.TRUE.equals(defaultChanged);
    }


    /**
     * The clicked view is ignored; the header back icon simply goes through onBackPressed and its
     * unsaved-changes check.
     */
    private void goBackOrNothing(View view) {
        onBackPressed();
    }


    /**
     * The phrase list from configViewModel is passed straight to the presenter together with this
     * activity and the account manager.
     */
    private void onDataLoaded(List phrases) {
        presenter.openPhrasesFor(phrases, this, configViewModel, accountManager);
    }

    private void selectBrand(String selectedItem) {
        vehicleViewModel.onBrandSelected(selectedItem);
    }

    private void selectModel(String selectedItem) {
        vehicleViewModel.onModelSelected(selectedItem);
    }

    /**
     * showResultDialog reacts only to TRUE, but reload runs whatever result arrives.
     */
    private void onVehicleAdded(Boolean result) {
        showResultDialog(result, getString(R.string.add_vehicle_success_msg));
        dataViewModel.reload();
    }

    private void onVehicleUpdated(Boolean result) {
        showResultDialog(result, getString(R.string.vehicle_updated_success));
        dataViewModel.reload();
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Loading visibility is handled by a static helper on MainActivity that receives this
        // activity.
        MainActivity.setLoadingVisible(this, isLoading);
    }

    private void onSnackBarMessage(SnackBarMessage messageData) {
        SnackbarHelper.showSnackbarWithActivity(this, messageData, binding.snackbarContainer);
    }

    private void adjustKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void trackScreenView() {
       // Logged once per onCreate as a screen_view event carrying only the screen name.
       String screenName = "my_electric_vehicles/configure_your_vehicle";
        Bundle screenParams = new Bundle();
        screenParams.putString("screen_name", screenName);
        AnalyticsUtils.logEvent(AddVehicleActivity.this, "screen_view", screenParams);
    }

    private void readIntentExtras() {
        // With no extras at all, the view model keeps its own defaults for list origin, edit mode
        // and list count.
        if (getIntent().getExtras() != null) {
            vehicleViewModel.setFromVehicleList(getIntent().getBooleanExtra("fromVehicleList", false));
            vehicleViewModel.setEditMode(getIntent().getBooleanExtra("editVehicles", false));
            vehicleViewModel.setVehiclesListItemCount(getIntent().getIntExtra("vehiclesListItemCount", 0));
            if (vehicleViewModel.isEditMode()) {
                // The vehicle arrives as JSON under dataVehicles; if parsing yields null, edit
                // mode is switched back off, so setupUi falls back to add mode and later code that
                // reads getVehicle in edit mode always gets a non-null vehicle.
                vehicleViewModel.setVehicle(JsonHelper.fromJson(getIntent().getStringExtra("dataVehicles"), VehicleWrapper.class));
               vehicleViewModel.setEditMode(vehicleViewModel.getVehicle() != null);
            }
        }
    }

    private void showDiscardDialog() {
        AppDialogCustomView.showDialogWithCallback(AddVehicleActivity.this, false,
                null, null,
                getString(R.string.discard_unsaved_data_and_exit),
                getString(R.string.cancel_action),
                getString(R.string.confirm_action),
                new DialogLifecycleListener() {
            // On this callback the flags are cleared, the dialog is dismissed and onBackPressed is
            // called again, which now reaches super.onBackPressed.
            @Override
            public void onDialogShown(Dialog dialog) {
                resetChangeFlags();
                dialog.dismiss();
                AddVehicleActivity.this.onBackPressed();
            }

            @Override
            public void onDialogDismissed(Dialog dialog) {
                dialog.dismiss();
            }
        }, false);
    }

    @Override
    public void onBackPressed() {
        // Example: after typing in the alias, textChanged is true, so back opens the discard
        // dialog; with no edits, the activity goes back and the presenter's flags are reset.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
            presenter.resetFlags();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddVehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posting defers the soft input mode change until the root view has been attached;
        // ADJUST_PAN makes the window pan to keep the focused field visible instead of resizing
        // the layout.
        binding.getRoot().post(this::adjustKeyboard);
        // Injection must come before observeViewModels, which needs viewModelFactory, and
        // observeViewModels must come before readIntentExtras and setupUi, which both dereference
        // vehicleViewModel.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        trackScreenView();
        observeViewModels();
        readIntentExtras();
        setupUi();
        // Kept after setupUi so the edit-mode alias prefill does not trip the text watcher.
        setupInput();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears three flags on the shared FeatureFlags singleton when the screen is destroyed.
        FeatureFlags.getInstance().setFlagF(false);
        FeatureFlags.getInstance().setFlagI(false);
        FeatureFlags.getInstance().setFlagG(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // configViewModel is assigned in onCreate, so it is available on every resume.
        presenter.checkAccountFlags(configViewModel, configViewModel.getUserIdOrDefault());
        presenter.finishIfNoPhrases(this);
        setupIllustration();
    }

    public final void showDeleteDialog(final VehicleWrapper vehicle) {
        AppDialogCustomView.showDialogWithCallback(AddVehicleActivity.this, false,
                null, getString(R.string.delete_msg),
                getString(R.string.areyousure_vehicle),
                getString(R.string.cancel_action),
                getString(R.string.confirm_action),
                new DialogLifecycleListener() {
            @Override
            public void onDialogShown(Dialog dialog) {
                // Only the id is needed here; the outcome comes back through the vehicle-removed
                // stream into onCloseResult.
                vehicleViewModel.removeVehicle(vehicle);
                dialog.dismiss();
            }

            @Override
            public void onDialogDismissed(Dialog dialog) {
                dialog.dismiss();
            }
        }, false);
    }

    public final void showFieldErrors(String errorMsg) {
        // A null or empty message counts as no error; a selected position of -1, or an adapter not
        // yet built, counts as no selection.
        boolean hasError = errorMsg != null && !errorMsg.isEmpty();
        boolean aliasEmpty = binding.aliasInput.getText().toString().isEmpty();
        // Alias is limited to 50 characters
        boolean aliasTooLong = binding.aliasInput.getText().length() > 50;
        boolean hasBrand = brandSpinner != null && brandSpinner.getSelectedPosition() != -1;
        boolean hasModel = modelSpinner != null && modelSpinner.getSelectedPosition() != -1;
        boolean hasEdition = editionSpinner != null && editionSpinner.getSelectedPosition() != -1;

        // Example: message "Required", alias "Car", brand at index 2 and no model adapter yet; the
        // alias and brand errors are hidden, while the model error shows "Required" and the
        // edition error shows it too if that adapter is missing or unselected.
        binding.aliasError.setVisibility(hasError && aliasEmpty ? View.VISIBLE : View.GONE);
        binding.aliasError.setText(hasError ? errorMsg : null);

        // A non-empty alias overrides the visibility and text chosen just above, using only the
        // length check, so a too-long alias shows the limit message even when errorMsg is null.
        if (!aliasEmpty) {
            binding.aliasError.setVisibility(aliasTooLong ? View.VISIBLE : View.GONE);
            binding.aliasError.setText(getString(R.string.error_60_char_limit));
        }
        binding.brandError.setVisibility(hasError && !hasBrand ? View.VISIBLE : View.GONE);
        // The brand error text is cleared once a brand is selected, otherwise it carries errorMsg,
        // which may be null.
        binding.brandError.setText(hasBrand ? null : errorMsg);

        binding.modelError.setVisibility(hasError && !hasModel ? View.VISIBLE : View.GONE);
        binding.modelError.setText(hasError ? errorMsg : null);

        binding.editionError.setVisibility(hasError && !hasEdition ? View.VISIBLE : View.GONE);
        binding.editionError.setText(hasError ? errorMsg : null);
    }

    public final void showResultDialog(Boolean result, String message) {
        // FALSE or null results show nothing here; error feedback arrives through the snackbar and
        // error-message streams instead.
        if (Boolean.TRUE.equals(result)) {
            AppDialogCustomView.showDialogWithCallback(AddVehicleActivity.this, false,
                    null, null,
                    message,
                    getString(R.string.cancel_action),
                    null,
                    new DialogLifecycleListener() {
                @Override
                public void onDialogShown(Dialog dialog) {
                    dialog.dismiss();
                    // Example: adding a first vehicle from elsewhere gives a list count of 0 and
                    // fromVehicleList false, so the vehicle list screen opens; every other
                    // combination just closes this screen.
                    if (vehicleViewModel.getVehiclesListItemCount() == 0 && !vehicleViewModel.isFromVehicleList()) {
                        startVehicleList();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onDialogDismissed(Dialog dialog) {
                    dialog.dismiss();
                }
            }, false);
        }
    }

    public final void finishWithResult() {
        setResult(resultCode);
        finish();
    }

    public final void startVehicleList() {
        startActivity(new Intent(AddVehicleActivity.this, VehiclesListActivity.class));
        finish();
    }

    public final void deleteVehicle() {
        // Deletion goes ahead only when the current form passes isFormValid and findModelId
        // returns non-null; the wrapper sent carries just the id of the vehicle being edited,
        // which exists because the delete button is only wired in edit mode.
        String alias = binding.aliasInput.getText().toString().trim();
        String selectedBrand = getSpinnerText(brandSpinner);
        String selectedModel = getSpinnerText(modelSpinner);
        String selectedEdition = getSpinnerText(editionSpinner);

        if (vehicleViewModel.isFormValid(alias, selectedBrand, selectedModel, selectedEdition)) {
            String modelId = vehicleViewModel.findModelId(selectedBrand, selectedModel, selectedEdition);
            if (modelId != null) {
                VehicleWrapper vehicleToDelete = new VehicleWrapper();
                vehicleToDelete.setId(vehicleViewModel.getVehicle().getId());
                showDeleteDialog(vehicleToDelete);
            }
        }
    }

    public final void onCloseResult(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            // A count of 1 means the removed vehicle was the only one, so the caller gets
            // resultCode 999 and the data is reloaded; otherwise the screen simply finishes.
            if (vehicleViewModel.getVehiclesListItemCount() == 1) {
                finishWithResult();
                dataViewModel.reload();
            } else {
                finish();
            }
        }
    }

    public final void updateVehicle() {
        String alias = binding.aliasInput.getText().toString().trim();
        String selectedBrand = getSpinnerText(brandSpinner);
        String selectedModel = getSpinnerText(modelSpinner);
        String selectedEdition = getSpinnerText(editionSpinner);

        if (vehicleViewModel.isFormValid(alias, selectedBrand, selectedModel, selectedEdition)) {
            String modelId = vehicleViewModel.findModelId(selectedBrand, selectedModel, selectedEdition);
            if (modelId != null) {
                // A fresh wrapper is built with the original id and the current field values, and
                // the default flag is taken from the checkbox; the outcome returns through the
                // vehicle-edited stream.
                VehicleWrapper updatedVehicle = new VehicleWrapper();
                updatedVehicle.setId(vehicleViewModel.getVehicle().getId());
                updatedVehicle.setAlias(alias);
                updatedVehicle.setModelId(modelId);
                updatedVehicle.setBrand(selectedBrand);
                updatedVehicle.setModel(selectedModel);
                updatedVehicle.setEdition(selectedEdition);
                updatedVehicle.setDefault(binding.defaultCheckBox.isChecked());

                vehicleViewModel.editVehicle(updatedVehicle);
            }
        }
    }

    public final void setupBrandSpinner(List<String> brands) {
        // In add mode there is no vehicle, so an empty string is searched; findFallbackIndex is
        // tried only when the exact lookup gives -1, and -1 can still reach setSelection below
        // when neither matches.
        int selectedBrand = vehicleViewModel.findIndex(brands, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getBrand() : "");
        if (selectedBrand == -1) {
            selectedBrand = vehicleViewModel.findFallbackIndex(brands, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getBrand() : "");
        }

        // In edit mode a matched brand is pushed to the view model right away, so the model list
        // for the stored brand is requested without a user tap.
        if (vehicleViewModel.isEditMode() && !brands.isEmpty() && brands.size() >= selectedBrand && selectedBrand != -1) {
            selectBrand(brands.get(selectedBrand));
        }
        brandSpinner = new AddressSuggestionAdapter(this, brands, binding.brandDropdown, binding.brandLayout);
        brandSpinner.setSelection(selectedBrand);
        brandSpinner.setCheckedItem(selectedBrand);
        brandSpinner.setDropDownHeight(1050);
        brandSpinner.setDropDownOffset(-32, 0);
        brandSpinner.setVisibleItemCount(4);
        brandSpinner.setShowDropDownOnClick(true);
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A user pick forwards the brand, closes any open model and edition dropdowns and
                // marks the form as changed.
                selectBrand(brands.get(i));
                dismissSpinners(modelSpinner, editionSpinner);
                brandChanged = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Reporting nothing selected clears only the brand flag, not the other change
                // flags.
                brandChanged = false;
            }
        });
    }

    public final void setupModelSpinner(List<String> models) {
        int selectedModel = vehicleViewModel.findIndex(models, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getModel() : "");
        if (selectedModel == -1) {
            selectedModel = vehicleViewModel.findFallbackIndex(models, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getModel() : "");
        }

        // Unlike the brand guard, this one checks only edit mode and a found index before
        // forwarding the stored model.
        if (vehicleViewModel.isEditMode() && selectedModel != -1) {
            selectModel(models.get(selectedModel));
        }

        modelSpinner = new AddressSuggestionAdapter(this, models, binding.modelDropdown, binding.modelLayout);

        // A single model is selected and forwarded to the view model in either mode, so a lone
        // choice needs no tap; otherwise the looked-up index, possibly -1, is selected without
        // forwarding.
        if (models.size() == 1) {
            modelSpinner.selectItem(0);
            selectModel(models.get(0));
        } else {
            modelSpinner.selectItem(selectedModel);
        }

        modelSpinner.setDropDownHeight(1050);
        modelSpinner.setDropDownOffset(-32, 0);
        modelSpinner.setVisibleItemCount(4);
        modelSpinner.setShowDropDownOnClick(true);
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectModel(models.get(i));
                dismissSpinners(editionSpinner);
                modelChanged = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                modelChanged = false;
            }
        });
    }

    public final void setupEditionSpinner(List<String> editions) {
        int selectedEdition = vehicleViewModel.findIndex(editions, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getEdition() : "");
        if (selectedEdition == -1) {
            selectedEdition = vehicleViewModel.findFallbackIndex(editions, vehicleViewModel.getVehicle() != null ? vehicleViewModel.getVehicle().getEdition() : "");
        }
        editionSpinner = new AddressSuggestionAdapter(this, editions, binding.editionDropdown, binding.editionLayout);

        // A single entry or no match selects the first edition; the edition is never forwarded to
        // the view model and is only read back through getSpinnerText when saving or updating.
        if (editions.size() == 1 || selectedEdition == -1) {
            editionSpinner.selectItem(0);
        } else {
            editionSpinner.selectItem(selectedEdition);
        }

        editionSpinner.setDropDownHeight(1050);
        editionSpinner.setDropDownOffset(-32, 0);
        editionSpinner.setVisibleItemCount(4);
        editionSpinner.setShowDropDownOnClick(true);
        editionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Edition changes only mark the form as changed; nothing else depends on this pick
                // until the form is submitted.
                editionChanged = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                editionChanged = false;
            }
        });
    }

    public final String getSpinnerText(AddressSuggestionAdapter adapter) {
        // Returns an empty string for a missing adapter or missing selection, so isFormValid and
        // findModelId always receive non-null strings.
        return adapter == null || adapter.getSelectedText() == null ? "" : adapter.getSelectedText();
    }

    private void setupHeader() {
        if (vehicleViewModel.isEditMode()) {
            setupEditMode();
        } else {
            setupAddMode();
        }
        // The header back icon goes through onBackPressed, so it gets the same unsaved-changes
        // prompt as the system back action.
        binding.includedHeader.firstImageview.setOnClickListener(v -> goBackOrNothing(v));
        binding.includedHeader.titleDashboardItem.setText(R.string.header_edit_vehicle);
    }

    public final void setupAddMode() {
        showAddLayout();
        setupAddButton();
    }

    public final void setupEditMode() {
        // setLoading(true) on the view model reaches onLoadingChanged through the observer, which
        // shows the loading indicator while the lists load.
        showLoading();
        showEditLayout();
        setupEditButtons();
        // Needs getVehicle to be non-null, which readIntentExtras guarantees by leaving edit mode
        // on only when the vehicle was parsed.
        fillVehicleFields();
    }

    public final void showAddLayout() {
        binding.formContainer.setVisibility(View.VISIBLE);
        // The default checkbox is hidden when adding; a new vehicle's default flag is decided in
        // saveNewVehicle instead.
        binding.defaultCheckBox.setVisibility(View.GONE);
    }

    public final void showEditLayout() {
        binding.formContainer.setVisibility(View.VISIBLE);
        binding.defaultCheckBox.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        vehicleViewModel.setLoading(true);
    }

    public final void fillVehicleFields() {
        setAliasText(vehicleViewModel.getVehicle().getAlias());
        setDefaultChecked(vehicleViewModel.getVehicle().isDefault());
    }

    public final void setAliasText(String alias) {
        binding.aliasInput.setText(alias);
    }

    public final void setupEditButtons() {
        Button btnSave = binding.buttons.primaryButton;
        btnSave.setText(R.string.save_new_vehicle_changes_btn);
        btnSave.setOnClickListener(this::onUpdateClick);

        Button btnDelete = binding.buttons.secondaryButton;
        // Removes any compound drawables from the secondary button before it is relabelled as the
        // delete action.
        btnDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnDelete.setText(R.string.delete_vehicle_btn);
        btnDelete.setOnClickListener(this::onDeleteClick);
    }

    public final void setupAddButton() {
        Button btnSave = binding.buttons.primaryButton;
        btnSave.setText(R.string.save_new_vehicle_changes_btn);
        // In add mode only the primary button is set up, and it is stretched to the full width.
        btnSave.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        btnSave.setOnClickListener(this::onSaveClick);
    }

    public final void onUpdateClick(View view) {
        updateVehicle();
    }

    public final void onDeleteClick(View view) {
        deleteVehicle();
    }

    public final void setDefaultChecked(boolean isDefault) {
        // A vehicle that is already the default gets a disabled, checked box, so it cannot be
        // unchecked here; a click listener rather than a change listener is used, so the
        // setChecked prefill does not raise defaultChanged.
        binding.defaultCheckBox.setEnabled(!isDefault);
        binding.defaultCheckBox.setChecked(isDefault);
        binding.defaultCheckBox.setOnClickListener(this::onDefaultCheckedClick);
    }

    public final void onDefaultCheckedClick(View view) {
        defaultChanged = true;
    }

    public final void onSaveClick(View view) {
        saveNewVehicle();
    }

    public final void saveNewVehicle() {
        String alias = binding.aliasInput.getText().toString().trim();
        String selectedBrand = getSpinnerText(brandSpinner);
        String selectedModel = getSpinnerText(modelSpinner);
        String selectedEdition = getSpinnerText(editionSpinner);
        if (vehicleViewModel.isFormValid(alias, selectedBrand, selectedModel, selectedEdition)) {
            String modelId = vehicleViewModel.findModelId(selectedBrand, selectedModel, selectedEdition);
            if (modelId != null) {

                VehicleWrapper newVehicle = new VehicleWrapper();
                newVehicle.setAlias(alias);
                newVehicle.setModelId(modelId);
                // Id 0 marks a vehicle that does not exist yet, as opposed to the loaded id used
                // by updateVehicle.
                newVehicle.setId(0L);
                newVehicle.setModel(selectedModel);
                newVehicle.setEdition(selectedEdition);
                newVehicle.setBrand(selectedBrand);
                // Example: opened from the vehicle list, the new vehicle is not the default;
                // opened from anywhere else, it is saved as the default.
                newVehicle.setDefault(!vehicleViewModel.isFromVehicleList());

                // The analytics event is sent only when all three adapters exist, and it is sent
                // before addVehicle is called.
                if (brandSpinner != null && modelSpinner != null && editionSpinner != null) {
                    trackVehicleSaved(brandSpinner.getSelectedText(), modelSpinner.getSelectedText(), editionSpinner.getSelectedText());
                }

                vehicleViewModel.addVehicle(newVehicle);
            }
        }
    }

    /**
     * Sends the chosen brand, model and edition, under the version key, with the same screen name
     * used by trackScreenView.
     */
    public final void trackVehicleSaved(String brand, String model, String edition) {
        String screenName = "my_electric_vehicles/configure_your_vehicle";
        Bundle screenParams = new Bundle();
        screenParams.putString("screen_name", screenName);
        screenParams.putString("brand", brand);
        screenParams.putString("model", model);
        screenParams.putString("version", edition);
        AnalyticsUtils.logEvent(AddVehicleActivity.this, "configuracion_vehiculo_guardada", screenParams);
    }

    public final void dismissSpinners(AddressSuggestionAdapter... spinners) {
        // Null entries are skipped because a dependent dropdown may not have been built yet when a
        // brand or model is picked.
        for (final AddressSuggestionAdapter spinner : spinners) {
            if (spinner != null) {
                spinner.dismiss();
            }
        }
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done clears focus, hides the keyboard and returns true to consume the action; any other
        // action still hides the keyboard but returns false, so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.aliasInput.clearFocus();
            KeyboardUtils.hideKeyboard(v);
            return true;
        }
        KeyboardUtils.hideKeyboard(v);
        return false;
    }
}
