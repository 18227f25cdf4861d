/*
 * Runs a form for adding or editing a vehicle. The form has an alias text field, three linked
 * dropdowns for brand, model and edition fed by LiveData from VehicleFormViewModel, and a default
 * checkbox. onViewCreated first creates the view models and their observers. It then copies the
 * fragment arguments into the view model, which decides between edit and add mode, builds the
 * matching buttons and asks for the brand list. Picking a brand loads its models, and picking a
 * model loads its editions. Save actions validate the fields, resolve a model id and hand a
 * VehicleWrapper to the view model, whose result LiveData close the fragment. Boolean flags set by
 * user input decide whether going back first asks to discard changes.
 */
package com.prinevio.azkarga.presentation.screen.vehicles;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.List;

import unnamed.ActivityAddVehicleBinding;
import unnamed.ActivityResultHost;
import unnamed.AddressSuggestionAdapter;
import unnamed.AnalyticsUtils;
import unnamed.DialogLifecycleListener;
import unnamed.FeatureFlags;
import unnamed.FragmentHost;
import unnamed.JsonHelper;
import unnamed.KeyboardUtils;
import unnamed.LoadingHelper;
import androidx.annotation.Nullable;
import unnamed.SnackBarMessage;
import unnamed.VehicleFormViewModel;
import unnamed.ScreenViewModelFactory;

public class AddVehicleFragment extends BaseFragment {
    public static final String TAG = AddVehicleFragment.class.getSimpleName();
    /**
     * Created in observeViewModels, which onViewCreated calls before any other step that reads it.
     */
    public VehicleFormViewModel viewModel;
    /**
     * Assigned in onAttach by casting the context, so the host activity must implement
     * ActivityResultHost or attaching throws ClassCastException.
     */
    public ActivityResultHost hostListener;
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Stays null until setVehicleSelectionListener is called, and closeAndNotifyDone and
     * closeAndNotifyCancel dereference it, so a host that can reach those paths must set it.
     */
    public FragmentHost vehicleSelectionListener =null;
    public LoadingHelper loadingViewModel;
    public ActivityAddVehicleBinding binding;// Flags to detect unsaved changes
    public boolean brandSelected = false;
    public boolean modelSelected = false;
    public boolean editionSelected = false;
    public boolean defaultChecked = false;
    public boolean aliasFilled = false;
    /**
     * Each adapter is rebuilt every time its LiveData emits and is null until the first emission,
     * which is why every reader checks for null.
     */
    public AddressSuggestionAdapter brandSpinner;
    public AddressSuggestionAdapter modelSpinner;
    public AddressSuggestionAdapter editionSpinner;

    private void setupInputs() {
        if (getActivity() != null) {
            KeyboardUtils.setupHideKeyboard(getActivity(), binding.getRoot());
        }
        binding.inputField.setOnEditorActionListener(this::onEditorAction);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tracks only whether the field currently holds text, so clearing the alias again
                // removes it as an unsaved change. The watcher is attached after fillFields has
                // run, so an alias prefilled in edit mode does not count as a change.
                aliasFilled = !s.toString().isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Bound to the secondary button in edit mode. It leads to the select-vehicle confirmation
     * rather than an update.
     */
    private void onSaveClicked(View v) {
        confirmVehicleSave();
    }

    /**
     * Any click sets the flag and nothing but resetFlags clears it, so unchecking the box
     * afterwards still counts as an unsaved change.
     */
    public final void onDefaultClicked(View v) {
        defaultChecked=true;
    }

    /**
     * On the Done action the field loses focus and the event is consumed by returning true. Any
     * other action also hides the keyboard but returns false, so default editor handling still
     * runs.
     */
    public final boolean onEditorAction(TextView v, int did, KeyEvent kev) {
        if (did == EditorInfo.IME_ACTION_DONE) {
            binding.inputField.clearFocus();
            KeyboardUtils.hideKeyboard(v);
            return true;
        }
        KeyboardUtils.hideKeyboard(v);
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostListener = (ActivityResultHost) context;
    }

    /**
     * Depends on readArguments having already set edit mode. Edit mode also requires a parsed
     * vehicle to exist.
     */
    private void setupViews() {
        setupHeader();
        if (viewModel.isEditMode()) {
            setupEditMode();
        } else {
            setupAddMode();
        }

    }

    private void setupHeader() {
        binding.includedHeader.firstImageview.setOnClickListener(this::onBackClicked);
        binding.includedHeader.titleDashboardItem.setText(R.string.add_vehicle_title);
    }

    public final void onBackClicked(View v) {
        onBackPressedAction();
    }

    /**
     * Called from onResume, so the toolbar styling is reapplied each time the fragment comes back
     * to the foreground.
     */
    private void addHeaderView() {
        configureToolbar(R.color.status_bar_plan_result, binding.contentLayout, binding.getRoot());
    }

    public final void onUpdateClicked(View v) {
        saveVehicle();
    }

    public final void onCreateClicked(View v) {
        createVehicle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so viewModelFactory is set before onViewCreated builds the view
        // models. The drawer locked here is unlocked in onDestroyView.
        AzkargaApplication.getInstance().getAppComponent().inject(AddVehicleFragment.this);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.lockDrawer();
        }
        binding = ActivityAddVehicleBinding.inflate(getLayoutInflater());
        // Posting defers the soft input mode change until the root view's message queue runs it,
        // after the view has been returned.
        binding.getRoot().post(this::setSoftInputAdjust);
        return binding.getRoot();
    }

    /**
     * Resize mode makes the window shrink when the keyboard opens instead of covering the form.
     */
    public final void setSoftInputAdjust() {
        if (getActivity() !=null)
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroyView() {
        // Undoes the drawer lock from onCreateView and resets three FeatureFlags singleton values,
        // so they do not outlive this screen's view.
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.unlockDrawer();
        }
        FeatureFlags.getInstance().setFlagG(false);
        FeatureFlags.getInstance().setFlagF(false);
        FeatureFlags.getInstance().setFlagH(false);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the listener captured in onAttach.
        hostListener.onFragmentDetached();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.applyDrawableIcons();
        }
        addHeaderView();
        hostListener.onFragmentResumed();

    }

    /**
     * The order matters here. observeViewModels creates viewModel, which readArguments writes
     * into. setupViews needs the mode that readArguments sets. loadVehicles goes last so the brand
     * observer is registered before brands arrive.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logScreenView();
        observeViewModels();
        readArguments();
        setupViews();
        setupInputs();
        loadVehicles();


    }


    private void setAliasText(String alias) {
        binding.inputField.setText(alias);
    }

    /**
     * Edit mode layout: the primary button updates the vehicle, and the secondary button, with its
     * drawables removed, opens the select confirmation.
     */
    private void setupButtons() {
        Button updateButton = binding.toolbarContent.primaryButton;
        updateButton.setText(R.string.vehicle_save);
        updateButton.setOnClickListener(this::onUpdateClicked);
        Button saveButton = binding.toolbarContent.secondaryButton;
        saveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        saveButton.setText(R.string.vehicle_select);
        saveButton.setOnClickListener(this::onSaveClicked);
    }


    private void setupPrimaryButton() {
        Button b = binding.toolbarContent.primaryButton;
        b.setText(R.string.vehicle_save);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so in add mode the single create button spans
        // the full width.
        b.getLayoutParams().width = -1;
        b.setOnClickListener(this::onCreateClicked);
    }


    /**
     * In add mode the form is shown without the default checkbox. createVehicle instead derives
     * the default flag from where the screen was opened.
     */
    private void setupAddMode() {
        showLoadingIndicator();
        setupPrimaryButton();
    }

    private void showLoadingIndicator() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.acceptCheckBox.setVisibility(View.GONE);
    }

    private void showContent() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.acceptCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * A vehicle that is already the default gets a checked, disabled box that cannot be unset. For
     * example, isDefault true gives disabled and checked, while false gives enabled and unchecked.
     */
    private void setDefaultChecked(boolean name) {
        binding.acceptCheckBox.setEnabled(!name);
        binding.acceptCheckBox.setChecked(name);
        binding.acceptCheckBox.setOnClickListener(this::onDefaultClicked);
    }

    private void observeViewModels() {
        // Both view models come from the same factory and are scoped to this fragment. Observers
        // use the view lifecycle owner, so they stop when the view is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VehicleFormViewModel.class);
        loadingViewModel = new ViewModelProvider(this, viewModelFactory).get(LoadingHelper.class);
        viewModel.getBrands().observe(getViewLifecycleOwner(), this::setupBrandSpinner);
        viewModel.getModels().observe(getViewLifecycleOwner(), this::setupModelSpinner);
        viewModel.getEditions().observe(getViewLifecycleOwner(), this::setupEditionSpinner);
        viewModel.getSaveSucceeded().observe(getViewLifecycleOwner(), this::onSaveSucceeded);
        viewModel.getDeleteSucceeded().observe(getViewLifecycleOwner(), this::onDeleteSucceeded);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), this::onSaveResult);
        viewModel.isLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackbar);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showFieldErrors);

    }


    private void setupEditionSpinner(List<String> list) {
        // Tries an exact match against the stored vehicle's edition first and falls back to
        // findPosition only when that returns -1. With no stored vehicle the empty string is
        // searched.
        int editionSelector = viewModel.findExactPosition(list, viewModel.getVehicle() != null ? viewModel.getVehicle().getEdition() : "");
        if (editionSelector == -1)
            editionSelector = viewModel.findPosition(list, viewModel.getVehicle() != null ? viewModel.getVehicle().getEdition() : "");
        // Each new edition list replaces the adapter, bound to seventhText and secondIcon, with
        // the resolved position as both initial and selected value.
        editionSpinner = new AddressSuggestionAdapter(getContext(), list, binding.seventhText, binding.secondIcon);
        editionSpinner.setInitialPosition(editionSelector);
        editionSpinner.setSelectedPosition(editionSelector);
        // The brand, model and edition adapters all use the same dropdown size, offset and four
        // visible items.
        editionSpinner.setDropDownHeight(1050);
        editionSpinner.setDropDownOffset(-32, 0);
        editionSpinner.setMaxVisibleItems(4);
        editionSpinner.setCancelable(true);
        editionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an edition triggers no further loading and only marks the form as
                // changed.
                editionSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                editionSelected = false;
            }
        });
    }

    private void setupModelSpinner(List<String> models) {
        // Resolves the stored model the same way as the edition: exact match first, then
        // findPosition.
        int selector = viewModel.findExactPosition(models, viewModel.getVehicle() != null ? viewModel.getVehicle().getModel() : "");
        if (selector == -1)
            selector = viewModel.findPosition(models, viewModel.getVehicle() != null ? viewModel.getVehicle().getModel() : "");
        // In edit mode a found model loads its editions right away, so the edition list fills
        // without a user pick. Add mode waits for a selection.
        if (viewModel.isEditMode() && selector != -1)
            onModelSelected(models.get(selector));
        modelSpinner = new AddressSuggestionAdapter(getContext(), models, binding.ninthText, binding.thirdIcon);
        modelSpinner.setInitialPosition(selector);
        modelSpinner.setSelectedPosition(selector);
        modelSpinner.setDropDownHeight(1050);
        modelSpinner.setDropDownOffset(-32, 0);
        modelSpinner.setMaxVisibleItems(4);
        modelSpinner.setCancelable(true);
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new model requests its editions and calls clear on the current edition adapter
                // before the new list arrives.
                onModelSelected(models.get(position));
                dismissSpinners(editionSpinner);
                modelSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                modelSelected = false;
            }
        });
    }

    private void onModelSelected(String models) {
        viewModel.loadEditions(models);
    }

    /**
     * Brands arrive first after loadBrands. In edit mode the resolved brand chains into loading
     * models, which in turn chains into editions.
     */
    private void setupBrandSpinner(List<String> brands) {
        int selector = viewModel.findExactPosition(brands, viewModel.getVehicle() != null ? viewModel.getVehicle().getBrand() : "");
        if (selector == -1)
            selector = viewModel.findPosition(brands, viewModel.getVehicle() != null ? viewModel.getVehicle().getBrand() : "");
        if (viewModel.isEditMode() && !brands.isEmpty()) {
            // Models are loaded only when the list is non-empty and the brand was found (selector
            // not -1).
            if (brands.size() >= selector && selector != -1)
                onBrandSelected(brands.get(selector));
        }
        brandSpinner = new AddressSuggestionAdapter(getContext(), brands, binding.fifthText, binding.firstIcon);
        brandSpinner.setInitialPosition(selector);
        brandSpinner.setSelectedPosition(selector);
        brandSpinner.setDropDownHeight(1050);
        brandSpinner.setDropDownOffset(-32, 0);
        brandSpinner.setMaxVisibleItems(4);
        brandSpinner.setCancelable(true);
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onBrandSelected(brands.get(position));
                // Changing the brand calls clear on both the model and edition adapters, since
                // both depend on the brand.
                dismissSpinners(modelSpinner, editionSpinner);
                brandSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                brandSelected = false;
            }
        });
    }

    private void onBrandSelected(String brands) {
        viewModel.loadModels(brands);
    }

    /**
     * Null entries are skipped because the model or edition adapter may not exist yet when a brand
     * is first picked.
     */
    private void dismissSpinners(AddressSuggestionAdapter... spinners) {
        for (AddressSuggestionAdapter spinner : spinners) {
            if (spinner != null) {
                spinner.clear();
            }
        }
    }

    /**
     * The dialog appears only for a true value, but reload runs on every emission.
     */
    private void onSaveSucceeded(Boolean success) {
        showConfirmDialog(success, getString(R.string.vehicle_saved));
        loadingViewModel.reload();
    }

    private void onDeleteSucceeded(Boolean success) {
        showConfirmDialog(success, getString(R.string.vehicle_deleted));
        loadingViewModel.reload();
    }

    private void onLoadingChanged(Boolean loading) {
        MainActivity.showLoading(requireActivity(), loading);
    }

    private void showSnackbar(SnackBarMessage msg) {
        // Requires the host to be MainActivity, otherwise the cast throws.
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.showSnackBar(msg, TAG);
    }

    public static AddVehicleFragment newInstance() {
        return new AddVehicleFragment();
    }

    public void setVehicleSelectionListener(FragmentHost vehicleSelectionListener) {
        this.vehicleSelectionListener = vehicleSelectionListener;
    }


    /**
     * Null or false shows nothing. In the onDialogShown callback the dialog is dismissed and the
     * fragment closes. For example, itemCount 0 with fromVehicleList false takes the cancel path
     * that notifies the listener, while itemCount 0 with fromVehicleList true only removes the
     * fragment.
     */
    private void showConfirmDialog(Boolean success, String msg) {
        if (Boolean.TRUE.equals(success)) {

            AppDialogCustomView.showDialogWithCallback( requireActivity(),false, null, null,
                            msg, getString(R.string.accept), null, new DialogLifecycleListener() {
                        @Override
                        public void onDialogShown(Dialog dialog) {
                            dialog.dismiss();
                            if(viewModel.getVehicleListItemCount() == 0 && !viewModel.isFromVehicleList()){
                                closeAndNotifyCancel();
                            } else {
                               closeFragment();
                            }

                        }

                        @Override
                        public void onDialogDismissed(Dialog dialog) {
                          dialog.dismiss();
                        }
                    }, false);
        }
    }

    /**
     * Only reached in edit mode, which readArguments keeps only when a vehicle was parsed, so
     * getVehicle is non-null here.
     */
    private void fillFields() {
        setAliasText(viewModel.getVehicle().getAlias());
        setDefaultChecked(viewModel.getVehicle().isDefault());
    }

    private void readArguments() {

        // Without arguments the view model keeps its own defaults for mode, source and count.
        if (getArguments() != null){
            viewModel.setFromVehicleList(getArguments().getBoolean("fromVehicleList", false));
            viewModel.setEditMode(getArguments().getBoolean("editVehicles", false));
            viewModel.setVehicleListItemCount(getArguments().getInt("vehiclesListItemCount", 0));

            if (viewModel.isEditMode()) {
                // The vehicle arrives as JSON under dataVehicles. If parsing yields null, the next
                // line drops back to add mode.
                VehicleWrapper v = (VehicleWrapper) JsonHelper.fromJson(getArguments().getString("dataVehicles"), VehicleWrapper.class);
                viewModel.setVehicle(v);
                viewModel.setEditMode(viewModel.getVehicle() != null);
            }
        }

    }

    /**
     * Reads the alias and the three selected texts, with empty strings when an adapter is missing
     * or has no selection. Nothing is saved unless validate passes and a model id is found for the
     * brand, model and edition combination.
     */
    private void createVehicle() {
        String alias = binding.inputField.getText().toString().trim();
        String brand = this.brandSpinner != null && this.brandSpinner.getSelectedText() != null ? this.brandSpinner.getSelectedText() : "";
        String model = this.modelSpinner != null && this.modelSpinner.getSelectedText() != null ? this.modelSpinner.getSelectedText() : "";
        String edition = this.editionSpinner != null && this.editionSpinner.getSelectedText() != null ? this.editionSpinner.getSelectedText() : "";
        if (viewModel.validate(alias, brand, model, edition)) {
            String modelIdField = viewModel.findModelId(brand, model, edition);
            if (modelIdField != null) {
                VehicleWrapper v = new VehicleWrapper();
                // Id 0 is sent for a new vehicle. The default flag is the inverse of
                // fromVehicleList: opened from the vehicle list gives false, otherwise true.
                v.setId(0L);
                v.setAlias(alias);
                v.setModelId(modelIdField);
                v.setBrand(brand);
                v.setModel(model);
                v.setEdition(edition);
                v.setDefault(!viewModel.isFromVehicleList());
                // The analytics event is logged only when all three adapters exist.
                if (this.brandSpinner != null && this.modelSpinner != null && this.editionSpinner != null) {
                    logVehicleSaved(this.brandSpinner.getSelectedText(), this.modelSpinner.getSelectedText(), this.editionSpinner.getSelectedText());
                }
                viewModel.addVehicle(v);
            }
        }
    }

    /**
     * Same validation and model id lookup as createVehicle, but keeps the stored vehicle's id and
     * takes the default flag from the checkbox.
     */
    private void saveVehicle() {
        String alias = binding.inputField.getText().toString().trim();
        String brand = spinnerValue(brandSpinner);
        String model = spinnerValue(modelSpinner);
        String edition =spinnerValue(editionSpinner);

        if (viewModel.validate(alias, brand,model,edition)) {
            String modelIdField = viewModel.findModelId(brand,model, edition);
            if (modelIdField != null) {

                VehicleWrapper v = new VehicleWrapper();
                v.setId(viewModel.getVehicle().getId());
                v.setAlias(alias);
                v.setModelId(modelIdField);
                v.setBrand(brand);
                v.setModel(model);
                v.setEdition(edition);
                v.setDefault(binding.acceptCheckBox.isChecked());
                viewModel.updateVehicle(v);
            }
        }
    }

    private String spinnerValue(AddressSuggestionAdapter adapter) {
        // Returns "" when the adapter is null or has no selected text, so validate always receives
        // non-null strings.
        return adapter != null && adapter.getSelectedText() != null ? adapter.getSelectedText() : "";
    }

    private void logVehicleSaved(String brandSpinner, String modelSpinner, String editionSpinner1) {
        Bundle eventParams = new Bundle();
        eventParams.putString("screen_name", "my_electric_vehicles/configure_your_vehicle");
        eventParams.putString("brand", brandSpinner);
        eventParams.putString("model", modelSpinner);
        // The edition is logged under the key "edit".
        eventParams.putString("edit", editionSpinner1);
        AnalyticsUtils.logEvent(AzkargaApplication.getAppContext(), "configuracion_vehiculo_guardada", eventParams);
    }

    private void setupEditMode() {
        // Sets the loading LiveData to true, which onLoadingChanged forwards to
        // MainActivity.showLoading.
        setLoading();
        showContent();
        setupButtons();
        fillFields();

    }

    private void closeAndNotifyDone() {
        closeFragment();
        vehicleSelectionListener.notifyDone();
    }

    /**
     * The callback named onDialogShown passes the vehicle to selectVehicle and then dismisses the
     * dialog. The dismiss callback only dismisses.
     */
    private void confirmSave(VehicleWrapper v) {
        AppDialogCustomView.showDialogWithCallback(requireActivity(), false, null,
                         getString(R.string.vehicle_select_title),
                        getString(R.string.vehicle_select_message),
                        getString(R.string.accept),
                        getString(R.string.cancel),
                         new DialogLifecycleListener() {
                                    @Override
                                    public void onDialogShown(Dialog dialog) {
                                        viewModel.selectVehicle(v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onDialogDismissed(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }, false);


    }

    private void setLoading() {
        viewModel.setLoading(true);
    }

    private void closeFragment() {
        // Removes this fragment through the activity's support FragmentManager with a plain
        // commit, which runs asynchronously.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        fm.beginTransaction().remove(AddVehicleFragment.this).commit();
    }

    private void closeAndNotifyCancel() {

        closeFragment();
        vehicleSelectionListener.notifyCancel();
    }

    /**
     * Example: with vehiclesListItemCount 1 the listener is notified as done and the loading
     * helper reloads. With any other count the fragment is only removed. A false or null result
     * does nothing.
     */
    private void onSaveResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            if (viewModel.getVehicleListItemCount() == 1) {
                closeAndNotifyDone();
                loadingViewModel.reload();
            } else {
                closeFragment();
            }
        }
    }

    private void loadVehicles() {
        viewModel.loadBrands();
    }

    /**
     * Validates the full form and checks the model id, but the wrapper sent for confirmation
     * carries only the stored vehicle's id. This path is reachable only in edit mode, where
     * getVehicle is non-null.
     */
    private void confirmVehicleSave() {

        String alias = binding.inputField.getText().toString().trim();
        String brand = spinnerValue(brandSpinner);
        String model = spinnerValue(modelSpinner);
        String edition = spinnerValue(editionSpinner);
        if (viewModel.validate(alias, brand,model, edition)) {
            String modelIdField = viewModel.findModelId(brand,model, edition);
            if (modelIdField != null) {

                VehicleWrapper v = new VehicleWrapper();
                v.setId(viewModel.getVehicle().getId());
                confirmSave(v);
            }
        }
    }

    private void resetFlags() {
        // Cleared before the discard path calls onBackPressedAction again, so that second call
        // goes straight to the activity's back handling instead of reopening the dialog.
        brandSelected = false;
        modelSelected = false;
        editionSelected = false;
        aliasFilled = false;
        defaultChecked = false;
    }

    // Shows the validation message under each field that is still empty or unselected
    private void showFieldErrors(String generalMessage) {
        // With a non-empty message the alias label shows it only while the field is empty. A
        // non-empty alias replaces it with the length check: 51 characters shows the too-long
        // text, 20 hides the label. A spinner counts as invalid when its adapter is null or its
        // position is -1.
        boolean hasMessage = (generalMessage != null && !generalMessage.isEmpty());
        boolean inputIsEmpty = binding.inputField.getText().toString().isEmpty();
        boolean inputIllegalSize = binding.inputField.getText().length() > 50;
        boolean validBrand = brandSpinner != null && brandSpinner.getSelectedPosition() != -1;
        boolean validModel = modelSpinner != null && modelSpinner.getSelectedPosition() != -1;
        boolean validEdition = editionSpinner != null && editionSpinner.getSelectedPosition() != -1;
        binding.inputLabel.setVisibility(hasMessage && inputIsEmpty ? View.VISIBLE : View.GONE);
        binding.inputLabel.setText(hasMessage ? generalMessage : null);
        if (!inputIsEmpty) {
            binding.inputLabel.setVisibility(inputIllegalSize ? View.VISIBLE : View.GONE);
            binding.inputLabel.setText(getString(R.string.vehicle_alias_too_long));
        }
        binding.sixthText.setVisibility(hasMessage && !validBrand ? View.VISIBLE : View.GONE);
        binding.sixthText.setText(!validBrand ? generalMessage : null);
        binding.tenthText.setVisibility(hasMessage && !validModel ? View.VISIBLE : View.GONE);
        binding.tenthText.setText(hasMessage ? generalMessage : null);
        binding.eighthText.setVisibility(hasMessage && !validEdition ? View.VISIBLE : View.GONE);
        binding.eighthText.setText(hasMessage ? generalMessage : null);
    }

    private boolean hasUnsavedChanges() {
        // True if any one flag is set, so a single touched field is enough to ask before leaving.
        return Boolean.TRUE.equals(brandSelected) ||
                Boolean.TRUE.equals(modelSelected) ||
                Boolean.TRUE.equals(editionSelected) ||
                Boolean.TRUE.equals(aliasFilled) ||
                Boolean.TRUE.equals(defaultChecked);

    }


    /**
     * Skipped when the fragment has no activity. On accept, the flags reset and back is retried,
     * which then falls through to the activity.
     */
    private void showDiscardDialog() {
        if (getActivity() != null) {
            AppDialogCustomView.showDialogWithCallback(getActivity(), false, null, null, getString(R.string.discard_changes_message),
                            getString(R.string.accept),
                            getString(R.string.cancel),
                            new DialogLifecycleListener() {
                                        @Override
                                        public void onDialogShown(Dialog dialog) {
                                            resetFlags();
                                            dialog.dismiss();
                                            onBackPressedAction();
                                        }

                                        @Override
                                        public void onDialogDismissed(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }, false);
        }

    }

    private void logScreenView() {
        Bundle b = new Bundle();
        b.putString("screen_name", "my_electric_vehicles/configure_your_vehicle");
        AnalyticsUtils.logEvent(
                AzkargaApplication.getAppContext(),
                "screen_view",
                b
        );
    }

    /**
     * With no unsaved changes this delegates to the activity's onBackPressed. Otherwise it asks
     * for confirmation first.
     */
    public final void onBackPressedAction() {
        if (hasUnsavedChanges()) {
            showDiscardDialog();
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
