/*
 * Runs the screen for entering a new charger's name and description, checks that both are
 * non-empty, and asks the save view model to store them. onCreate inflates the binding and injects
 * the view model factory, flow helper and account manager before any setup reads them. It then
 * wires the views, the keyboard actions and the view model observers. A true save result writes
 * the name into the static PrivorioState fields and closes the screen. Loading and snack bar
 * updates from the save view model go to the shared loading overlay and snack bar helper, and
 * onResume hands the charger list view model and this activity to the flow helper.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.chargersmanagement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.qualtrics.R;

import java.lang.invoke.MethodHandles;
import java.util.List;

import unnamed.KeyboardHelper;
import unnamed.ViewModelFactory;
import unnamed.PrivorioState;
import unnamed.SnackBarHelper;
import unnamed.ChargerListPresenter;
import unnamed.SnackBarMessage;
import unnamed.PrivorioNewChargerBinding;
import unnamed.NewChargerViewModel;
import unnamed.CardListViewModel;
import unnamed.Observer;
import unnamed.StepHeader;

public class PrivorioNuevoCargadorActivity extends AppCompatActivity {

    /**
     * Resolved at runtime from the class that performs the lookup, so it always matches this
     * class's simple name; it is used only to tag snack bar messages.
     */
    private static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    private CardListViewModel chargersViewModel;
    private NewChargerViewModel saveViewModel;
    public ViewModelFactory viewModelFactory;
    public ChargerListPresenter flowHelper;
    public AccountManager accountManager;
    /**
     * Set only after validation passes and just before saveCharger is called. The save observer
     * reads it, so the published name is the one that was submitted.
     */
    private String chargerName;

    private PrivorioNewChargerBinding binding;

    //------------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivorioNewChargerBinding.inflate(getLayoutInflater());
        // Injection has to happen before observeViewModels, which passes viewModelFactory to the
        // ViewModelProvider. onResume and onBackPressed also rely on the injected flowHelper.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        setContentView(binding.getRoot());

        // The binding is already inflated, so both setup methods can use it. observeViewModels
        // runs last and sets chargersViewModel before onResume binds it.
        setupViews();
        setupEditorActions();
        observeViewModels();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flow helper is told about the back press only after the default back handling has
        // run.
        this.flowHelper.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the flow helper is re-pointed at this instance each time
        // the screen comes back to the front.
        flowHelper.bindViewModel(chargersViewModel);
        flowHelper.bindActivity(this);
    }

    //------------------------------------------------------------------------------------------------------------------
    // SETUP
    //------------------------------------------------------------------------------------------------------------------

    private void setupViews() {
        // get intent extras
        Bundle extras = getIntent().getExtras();

        // set screen title
        ((TextView) findViewById(R.id.header_title)).setText(getString(2131888205));

        // set header visible
        if (extras != null && extras.getBoolean("showHeader", false)) {

            // set title and subtile for header in their corresponding layouts
            findViewById(R.id.privorio_main_section_header_group_1_title).setVisibility(View.VISIBLE);
            // With the "showHeader" extra set to true, the title and the step header (showing step
            // 2) are made visible together. A missing extra or a false value hides both.
            binding.header.stepHeader.getRoot().setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.privorio_main_section_header_group_1_title)).setText(
                    getString(2131887607,
                            String.valueOf(2),
                            String.valueOf(2)
                    )
            );

            // set header image and number
            new StepHeader(this, binding.header.stepHeader.getRoot(), 2, false).setStep(2);
        } else {
            findViewById(R.id.privorio_main_section_header_group_1_title).setVisibility(View.GONE);
            binding.header.stepHeader.getRoot().setVisibility(View.GONE);
        }

        // The close button finishes with RESULT_OK. Cancel finishes without setting a result, so
        // the caller gets the Activity default, RESULT_CANCELED.
        binding.header.closeButton.setOnClickListener(this::onOkClick);
        binding.footer.cancelButton.setOnClickListener(this::onCancelClick);
        ((Button) findViewById(R.id.privorio_main_section_content_group_1_submit_button)).setText(getString(2131887558));
        // Both fields are trimmed before validation, so input made only of spaces counts as empty.
        binding.footer.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void setupEditorActions() {
        KeyboardHelper.setupHideKeyboardOnTouch(this, binding.getRoot());

        binding.chargerNameInput.setOnEditorActionListener(this::onFirstFieldAction);
        binding.chargerDescriptionInput.setOnEditorActionListener(this::onSecondFieldAction);
    }

    private void observeViewModels() {
        this.chargersViewModel = new ViewModelProvider(this, this.viewModelFactory).get(CardListViewModel.class);
        this.chargersViewModel.getChargers().observe(this, this::onChargersLoaded);
        // Unlike the charger list view model above, this one is created with the default factory
        // rather than the injected one.
        this.saveViewModel = new ViewModelProvider(this).get(NewChargerViewModel.class);
        this.saveViewModel.getChargerSaved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean response) {
                // Loading is hidden on every emission, including false and null.
                // Boolean.TRUE.equals treats null as a failure, so only a true result publishes
                // the name and finishes.
                saveViewModel.hideLoading();
                if (Boolean.TRUE.equals(response)) {

                    // The static state is written before finish(), so it is already in place when
                    // this screen closes.
                    PrivorioState.newChargerName = chargerName;
                    PrivorioState.newChargerAdded = true;

                    finish();
                }

            }
        });
        this.saveViewModel.isLoading().observe(this, this::onLoadingChanged);
        this.saveViewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
    }

    private void onOkClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        validateAndSave(binding.chargerNameInput.getText().toString().trim(),
                binding.chargerDescriptionInput.getText().toString().trim());
    }

    /**
     * Both error labels are hidden first and then shown again only for fields that are still
     * empty. For example, a name "A" with description "" shows only the description error and
     * saves nothing. Null is treated the same as empty.
     */
    public void validateAndSave(String cargadorName, String cargadorDesc) {
        boolean cargadorNameOk = true;
        boolean cargadorDescOk = true;

        // Realiza la validación
        if (cargadorName == null || cargadorName.isEmpty()) {
            cargadorNameOk = false;
        }
        if (cargadorDesc == null || cargadorDesc.isEmpty()) {
            cargadorDescOk = false;
        }
        binding.chargerNameError.setVisibility(View.GONE);
        binding.chargerDescriptionError.setVisibility(View.GONE);

        // Muestra los mensajes de error si los hubiera
        if (cargadorName == null || cargadorDesc == null || cargadorName.isEmpty() || cargadorDesc.isEmpty()) {
            if (!cargadorNameOk) {
                binding.chargerNameError.setVisibility(View.VISIBLE);
            }
            if (!cargadorDescOk) {
                binding.chargerDescriptionError.setVisibility(View.VISIBLE);
            }
        } else {

            // The name is stored before the asynchronous save so the observer can read it when the
            // result arrives.
            chargerName = cargadorName;

            this.saveViewModel.saveCharger(this, cargadorName, cargadorDesc);
        }
    }

    private boolean onFirstFieldAction(TextView view, int actionId, KeyEvent event) {
        // Next on the name field moves focus to the description field and consumes the event. Any
        // other action hides the keyboard and returns false, so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.chargerDescriptionInput.requestFocus();
            return true;
        }

        KeyboardHelper.hideKeyboard(view);
        return false;
    }

    private boolean onSecondFieldAction(TextView view, int actionId, KeyEvent event) {
        // Send on the description field goes through the submit button's click listener, so it
        // takes the same validation path as a tap.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            binding.footer.submitButton.performClick();
            KeyboardHelper.hideKeyboard(view);
            return true;
        }

        KeyboardHelper.hideKeyboard(view);
        return false;
    }

    //------------------------------------------------------------------------------------------------------------------
    // HANDLERS / BINDERS
    //------------------------------------------------------------------------------------------------------------------

    private void onChargersLoaded(List chargers) {
        // The list is passed on with the view model and account manager; what happens to it is
        // decided by the flow helper.
        this.flowHelper.handleChargers(chargers, this, this.chargersViewModel, this.accountManager);
    }

    //------------------------------------------------------------------------------------------------------------------
    // FEEDBACK HANDLERS
    //------------------------------------------------------------------------------------------------------------------

    private void onLoadingChanged(Boolean isLoading) {
        // Forwards each loading value to MainActivity's static overlay helper, with this activity
        // as the host.
        MainActivity.showLoading(this, isLoading);
    }

    private void onSnackBarMessage(SnackBarMessage snackBarMessage) {
        SnackBarHelper.show(snackBarMessage, binding.snackbarContainer, TAG);
    }
}
