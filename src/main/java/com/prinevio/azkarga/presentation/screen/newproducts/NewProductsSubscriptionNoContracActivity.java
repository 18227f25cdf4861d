/*
 * Shows the details of the plan passed in the launching intent, next to the plan that is currently
 * active, and runs the subscription flow for the new plan. Subscribing is enabled only when the
 * active plan has no kWh; otherwise the end date of its period is shown and the button is
 * disabled. A tap on subscribe goes through account checks, a fiscal-data prompt, a customer check
 * and a card-charge confirmation. The LiveData of NewProductsSubscriptionViewModel and
 * AccountManager is observed from onCreate and routed to dialogs or to child screens. Every child
 * screen is launched through one result launcher, and onActivityResult turns its result code into
 * an account refresh or into closing this screen with a result of its own.
 */
package com.prinevio.azkarga.presentation.screen.newproducts;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.ValidacionContratacionActivity;

import es.prinevio.recargaverde.R;
import java.lang.invoke.MethodHandles;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import unnamed.DateFormatter;
import unnamed.DialogLifecycleListener;
import unnamed.FeatureFlags;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.NewProductsSubscriptionBinding;
import unnamed.NewProductsSubscriptionViewModel;
import unnamed.NumberFormatter;
import unnamed.PlanIconResolver;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class NewProductsSubscriptionNoContracActivity extends AppBaseActivity {

    /**
     * Simple name of this class, resolved at runtime through a MethodHandles lookup.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * Inflated in onCreate before anything else reads it; every handler and analytics method reads
     * the plan name and views through it.
     */
    public NewProductsSubscriptionBinding binding;

    /**
     * Plan being offered, read from the "Planes" extra; most methods dereference it directly, so
     * the activity expects this extra to be present.
     */
    public Planes plans;
    /**
     * Currently active plan, read from the "Planactivo" extra; it is only read by
     * comprobarEsPlanConsumo0 to decide whether subscribing is allowed.
     */
    public Planes planactivo;
    /**
     * Created in initViewModel; onResume passes it and its user id to the navigator, and its
     * phrases LiveData is forwarded to the navigator as well.
     */
    public InspirationalPhraseViewModel newProductsTipsplanViewModel;
    /**
     * Created in registerObservers rather than in initViewModel, so every handler that calls into
     * it depends on onCreate having reached that point.
     */
    public NewProductsSubscriptionViewModel viewModel;

    /**
     * Injected collaborator that onResume uses to check account flags and phrases, and that
     * onBackPressed uses to reset flags.
     */
    @Inject
    public InspirationalPhraseNavigator newProductsIntentFactory;

    /**
     * Resolved once from the plan's isMayor flag and passed as the "toContractPlanIcon" extra to
     * each child screen.
     */
    public int plantoContract_icon;

    /**
     * Both view models are obtained through this factory with this activity as owner, so they live
     * as long as this screen.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Holds the NewAccount LiveData whose current value decides between the customer check, the
     * fiscal-data prompt and an account refresh.
     */
    @Inject
    public AccountManager accountManager;

    /**
     * Set to true only by registerNewAccount and cleared by the next non-null account emission, so
     * only that one emission leads to goToFiscalData and other account updates are ignored.
     */
    public boolean launchedViaReadAccount = false;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires; every child screen reports back through
     * onActivityResult.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before initViewModel and registerObservers, which read
        // viewModelFactory, accountManager and the navigator.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        binding = NewProductsSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        // Without extras both plans stay null.
        if (extras != null) {
            plans = (Planes) extras.getSerializable("Planes");
            planactivo = (Planes) extras.getSerializable("Planactivo");
        }
        // Needs the binding inflated and the plans read, and runs before trackScreenView so that
        // the tracked screen name contains the plan name.
        configureViewForPlans();

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.subscribeButton.setOnClickListener(this::onSubscribeClicked);
        binding.conditionsLink.setOnClickListener(this::onCopyLinkClicked);

        // Must come before registerObservers, whose first observer uses the tips view model.
        initViewModel();
        registerObservers();

        trackScreenView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the FeatureFlags flag set through setFlagL whenever this screen is destroyed.
        FeatureFlags.getInstance().setFlagL(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and again on every return from a child screen, so the flag check and
        // the phrase handling repeat each time.
        newProductsIntentFactory.checkAccountFlags(newProductsTipsplanViewModel, newProductsTipsplanViewModel.getUserIdOrDefault());
        newProductsIntentFactory.finishIfNoPhrases(this);
        // The toolbar is configured in onResume, so it is reapplied after returning from child
        // screens.
        setupToolbar();
    }

    private void setupToolbar() {
        configureToolbar(R.color.status_bar_default, binding.toolbar, binding.getRoot());
    }

    private void configureViewForPlans() {
        // The icon resolved here goes to child screens; the drawable shown on this screen is set
        // separately, with the default replaced for mayor plans.
        plantoContract_icon = PlanIconResolver.resolve(getPackageName(), getResources(), false, plans.isMayor());
        binding.planIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_subscription));
        if (plans.isMayor()) {
            binding.planIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_subscription_mayor));
        }
        if (plans != null) {
            if (plans.getName() != null) {
                binding.planName.setText(plans.getName());
                binding.planName.setTextColor(ContextCompat.getColor(this, R.color.hbind6_text_dark));
                binding.planName.setTextSize(20);
                binding.planName.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans_bold));
            }
            if (plans.getDescription() != null) {
                binding.planDescription.setText(plans.getDescription());

                binding.planDescription.setVisibility(View.VISIBLE);
                binding.planDescription.setTextColor(ContextCompat.getColor(this, R.color.spot_socket_summary_icon_none));
                binding.planDescription.setTextSize(14);
                binding.planDescription.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));
            }
            // intValue drops any fractional part of the kWh before it is formatted.
            if (plans.getkWh() != null) {
                binding.kwhText.setText(NumberFormatter.formatInt(plans.getkWh().intValue()));
            }
            if (plans.getSubscriptionFee() != null) {
                // The fee is formatted as a price and inserted into the per-month string.
                binding.feeText.setText(getApplicationContext().getString(R.string.plan_fee_per_month, NumberFormatter.formatPrice(plans.getSubscriptionFee().doubleValue())));
            }
            // Called last so the button state reflects the active plan after the offered plan is
            // laid out.
            comprobarEsPlanConsumo0();
        }
    }

    /**
     * The back arrow returns RESULT_OK, while the system back key goes through onBackPressed and
     * sets no result.
     */
    private void onBackClicked(View view) {
        closeWithOk();
    }

    /**
     * The cast holds because this handler is attached only to the conditions link; the link text
     * is logged before the PDF opens.
     */
    public final void onCopyLinkClicked(View view) {
        TextView copyLink = (TextView) view;
        String copyLinkText = copyLink.getText().toString();
        track_link_copy(copyLinkText);
        openConditionsPdf();
    }

    /**
     * The button's label is logged before the account checks start.
     */
    public final void onSubscribeClicked(View view) {
        Button buttonSubscribe = (Button) view;
        String buttontext = buttonSubscribe.getText().toString();
        track_boton_copy(buttontext);
        accountReadyToRegister();
    }

    private void initViewModel() {
        newProductsTipsplanViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
    }

    private void registerObservers() {
        // Each phrase response is handed to the navigator together with this activity, the tips
        // view model and the account manager.
        newProductsTipsplanViewModel.getPhrases().observe(this, tipPhrasesresponse -> newProductsIntentFactory.openPhrasesFor(tipPhrasesresponse, this, newProductsTipsplanViewModel, accountManager));
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NewProductsSubscriptionViewModel.class);
        viewModel.getCancelationResult().observe(this, this::onCancelationStateChanged);
        viewModel.getChargeConfirmation().observe(this, this::onChargeConfirmationChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorMessage);
        viewModel.getRegisterCardRequest().observe(this, this::onRegisterCardRequested);
        viewModel.getRenovationError().observe(this, this::onRenovationError);
        viewModel.getPaymentResult().observe(this, this::onPaymentResult);
        viewModel.getProfileUpdate().observe(this, this::onProfileChanged);
        viewModel.getUserDataResult().observe(this, this::onUserDataResult);
        // Account updates are observed from the manager rather than from the view model, and they
        // are acted on only while launchedViaReadAccount is set.
        accountManager.getNewAccount().observe(this, this::onNewAccountChanged);
        viewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        // The loading state is forwarded to MainActivity.setLoading together with this activity.
        viewModel.isLoading().observe(this, this::applyMainScreenFlag);
    }

    /**
     * Builds the same extras as openValidationErrorScreen and adds isRenovationError set to true.
     */
    public final void openRenovationErrorScreen(final String errorMessage) {
        Intent intent = new Intent(this, ValidacionContratacionActivity.class);
        intent.putExtra("Planes", plans);
        intent.putExtra("isCancelationSuccess", false);
        intent.putExtra("toContractPlanIcon", plantoContract_icon);
        intent.putExtra("toContractPlanName", plans.getName());
        intent.putExtra("isErrorMessage", true);
        intent.putExtra("isRenovationError", true);
        intent.putExtra("errorMessage", errorMessage);

        Bundle bundle = new Bundle();
        // 300 is also the workflowMode that onActivityResult looks for in a returned intent to
        // refresh the account instead of closing.
        bundle.putInt("workflowMode", 300);
        intent.putExtras(bundle);

        // The URL is taken only when the contract, its conditions and the URL are all non-null;
        // otherwise an empty string is sent so the extra is always present.
        if (plans.getCorporateContract() != null &&
                plans.getCorporateContract().getCorporateContractCond() != null &&
                plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            intent.putExtra("urlConditionsPdf", "");
        }
        activityResultLauncher.launch(intent);

    }

    /**
     * Opens the validation screen in its error state with the message emitted by the view model.
     */
    public final void openValidationErrorScreen(final String errorMessage) {
        Intent intent = new Intent(this, ValidacionContratacionActivity.class);
        intent.putExtra("Planes", plans);
        intent.putExtra("isCancelationSuccess", false);
        intent.putExtra("toContractPlanIcon", plantoContract_icon);
        intent.putExtra("toContractPlanName", plans.getName());
        intent.putExtra("isErrorMessage", true);
        intent.putExtra("errorMessage", errorMessage);

        Bundle bundle = new Bundle();
        bundle.putInt("workflowMode", 300);
        intent.putExtras(bundle);

        if (plans.getCorporateContract() != null &&
                plans.getCorporateContract().getCorporateContractCond() != null &&
                plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            intent.putExtra("urlConditionsPdf", "");
        }
        activityResultLauncher.launch(intent);
    }

    // Sin consumo en el plan activo se permite contratar; si no, se muestra la fecha de fin del periodo
    public final void comprobarEsPlanConsumo0() {
        // Example: with kWh null or 0 the period row is hidden and the button is enabled; with kWh
        // 50 the row is shown and the button is disabled.
        if (planactivo.getkWh() == null || planactivo.getkWh().intValue() == 0) {
            binding.periodFinishContainer.setVisibility(View.GONE);
            binding.subscribeButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_enabled));
            binding.subscribeButton.setEnabled(true);
        } else {
            try {
                if (planactivo.getCorporateContract() != null && planactivo.getCorporateContract().getCorporateUserProfile() != null && planactivo.getCorporateContract().getCorporateUserProfile().getEndDate() != null) {
                    // The pattern expects milliseconds and a numeric zone offset; it uses the
                    // default locale, and the parsed date is shown as day/month/year.
                    SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");


                    Date date = parserSDF.parse(planactivo.getCorporateContract().getCorporateUserProfile().getEndDate());
                    String formattedDate = DateFormatter.format(date, "dd/MM/yyyy");
                    binding.periodFinishText.setText(getApplicationContext().getString(R.string.plan_period_ends, formattedDate));
                }
            } catch (ParseException e) {
            }
            // Reached whether or not the date parsed, so an active plan with kWh always disables
            // subscribing; a missing or unparsable end date only leaves the period text unchanged.
            binding.periodFinishContainer.setVisibility(View.VISIBLE);
            binding.subscribeButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_disabled));
            binding.subscribeButton.setEnabled(false);
        }
    }

    /**
     * A null value is sent as false; unlike the error screens, no error extras are added.
     */
    private void onCancelationStateChanged(Boolean value) {
        Intent intent = new Intent(this, ValidacionContratacionActivity.class);
        intent.putExtra("Planes", plans);
        intent.putExtra("isCancelationSuccess", value != null && value);
        intent.putExtra("toContractPlanIcon", plantoContract_icon);
        intent.putExtra("toContractPlanName", plans.getName());

        Bundle bundle = new Bundle();
        bundle.putInt("workflowMode", 300);
        intent.putExtras(bundle);

        if (plans.getCorporateContract() != null &&
                plans.getCorporateContract().getCorporateContractCond() != null &&
                plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            intent.putExtra("urlConditionsPdf", "");
        }
        activityResultLauncher.launch(intent);
    }

    public final void onChargeConfirmationChanged(Boolean value) {
        // The confirmation value selects between the charge dialog and the card registration
        // screen.
        openThirdlyconfimationScreen(value);
    }

    public final void onErrorMessage(String errorMessage) {
        openValidationErrorScreen(errorMessage);
    }

    public final void onRegisterCardRequested(Boolean value) {
        // The emitted value is ignored; any emission opens card registration.
        openRegisterCardScreen();
    }

    public final void onRenovationError(String errorMessage) {
        openRenovationErrorScreen(errorMessage);
    }

    public final void showSnackBar(SnackBarMessage message) {
        // Shown inside the binding's snackbar container.
        SnackbarHelper.show(this, message, binding.snackbarContainer);
    }

    public final void applyMainScreenFlag(Boolean flag) {
        MainActivity.setLoading(this, flag);
    }

    // Con RESULT_OK y workflowMode 300 se vuelve a cargar la cuenta; con otro RESULT_OK se cierra
    // devolviendo el plan. El código 4 cierra la pantalla y el 5 vuelve a cargar la cuenta
    public final void onActivityResult(ActivityResult result) {
        // Example: RESULT_OK with workflowMode 300 in the data refreshes the account; RESULT_OK
        // without data closes with the plan; 4 closes this screen with 4; 5 refreshes the account;
        // any other code does nothing.
        if (result.getResultCode() == RESULT_OK) {
            // getIntExtra falls back to 0, so an OK result without that extra counts as finished.
            boolean isRegister = result.getData() != null && result.getData().getIntExtra("workflowMode", 0) == 300;
            if (isRegister) {
                getAccount();
            } else {
                finishActivity();
            }
        } else if (result.getResultCode() == 4) {
            // The child's code 4 is propagated to this screen's caller.
            closeWithCancel();
        } else if (result.getResultCode() == 5) {
            getAccount();
        }

    }

    public final void openRegisterCardScreen() {
        Intent intent = new Intent(getApplicationContext(), RegisterCardNewProductsActivity.class);
        // Needs a plan with a subscription fee.
        if (plans.getCorporateContract() != null) {
            intent.putExtra("corporateContractId", plans.getCorporateContract().getCorporateContractId());
        }
        // The price is sent as the fee's toString rather than as formatted text; isExpired is sent
        // as the string "true".
        intent.putExtra("price", plans.getSubscriptionFee().toString());
        intent.putExtra("toContractPlanIcon", plantoContract_icon);
        intent.putExtra("toContractPlanName", plans.getName());
        intent.putExtra("isExpired", "true");

        if (plans.getCorporateContract() != null &&
                plans.getCorporateContract().getCorporateContractCond() != null &&
                plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            intent.putExtra("urlConditionsPdf", "");
        }
        activityResultLauncher.launch(intent);
    }


    public final void onPaymentResult(final Boolean success) {
        // A null result is treated as a failure and shows the error dialog.
        if (Boolean.TRUE.equals(success)) {
            showSupportDialog();
        } else {
            showErrorDialog();
        }
    }

    public final void onProfileChanged(Boolean value) {
        // Any profile update, whatever its value, goes to the fiscal-data check.
        goToFiscalData();
    }

    public final void onNewAccountChanged(NewAccount account) {
        // Acts only on the account update that follows registerNewAccount, and clears the flag
        // first so that later emissions are ignored.
        if (account != null && launchedViaReadAccount) {
            launchedViaReadAccount = false;
            goToFiscalData();
        }
    }

    /**
     * @param success true muestra el aviso de cobro; false abre el registro de tarjeta
     */
    public final void openThirdlyconfimationScreen(boolean success) {
        if (success) {
            // The dialog message embeds the subscription fee formatted as an amount.
            String format = String.format(getString(R.string.plan_card_charge_message), NumberFormatter.formatAmount(plans.getSubscriptionFee().doubleValue()));
            track_pop_up_view_cobro_tarjeta();
            AppDialogCustomView.showDialogWithCallback(this, false, R.drawable.ic_dialog_card_charge, getString(R.string.plan_card_charge_title), format, getString(R.string.accept), getString(R.string.cancel), new DialogLifecycleListener() {
                @Override
                public void onDialogShown(Dialog dialog) {
                    // The onDialogShown callback logs the accept option and confirms the
                    // subscription.
                    track_pop_up_clic_cobro_tarjeta(true);
                    if (plans != null && plans.getCorporateContract() != null && plans.getCorporateContract().getCorporateContractId() != null) {
                        viewModel.confirmSubscription(plans.getCorporateContract().getCorporateContractId());
                    } else {
                        // When the plan has no contract id, 0 is sent instead.
                        viewModel.confirmSubscription(0);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onDialogDismissed(Dialog dialog) {
                    // The onDialogDismissed callback logs the cancel option and confirms nothing.
                    track_pop_up_clic_cobro_tarjeta(false);
                    dialog.dismiss();
                }
            }, false);
        } else {
            // Same extras as openRegisterCardScreen except that isExpired is "false".
            Intent intent = new Intent(getApplicationContext(), RegisterCardNewProductsActivity.class);
            if (plans.getCorporateContract() != null) {
                intent.putExtra("corporateContractId", plans.getCorporateContract().getCorporateContractId());
            }
            intent.putExtra("price", plans.getSubscriptionFee().toString());
            intent.putExtra("toContractPlanIcon", plantoContract_icon);
            intent.putExtra("toContractPlanName", plans.getName());
            intent.putExtra("isExpired", "false");

            if (plans.getCorporateContract() != null &&
                    plans.getCorporateContract().getCorporateContractCond() != null &&
                    plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
                intent.putExtra("urlConditionsPdf", plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
            } else {
                intent.putExtra("urlConditionsPdf", "");
            }
            activityResultLauncher.launch(intent);
        }
    }

    public final void onUserDataResult(Boolean value) {
        // True asks the account manager for new user data; false or null goes to the fiscal-data
        // check.
        if (Boolean.TRUE.equals(value)) {
            accountManager.getNewUserData();
        } else {
            goToFiscalData();
        }
    }

    public void openConditionsPdf() {
        // Without a conditions URL, a tap on the link only logs the event and opens nothing.
        if (plans.getCorporateContract() != null &&
                plans.getCorporateContract().getCorporateContractCond() != null &&
                plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            String uriNamePdf = plans.getCorporateContract().getCorporateContractCond().getUrlCondiciones();
            Intent i = new Intent(getApplicationContext(), VisorPdfActivity.class);
            i.putExtra("uriNamePdf", uriNamePdf);
            startActivity(i);
        }
    }

    private void track_link_copy(String title) {
        Bundle parameters = new Bundle();
        // The screen name is the fixed path plus the normalized plan name currently shown, and it
        // is shared by every event in this class.
        parameters.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planName.getText().toString()));
        parameters.putString("link_copy", AnalyticsTracker.normalizeKey(title));
        AnalyticsTracker.logEvent(this, "clic_link", parameters);
    }

    private void track_boton_copy(String title) {
        Bundle parameters = new Bundle();
        parameters.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planName.getText().toString()));
        // Logged as clic_boton_primario with the normalized button label.
        parameters.putString("boton_copy", AnalyticsTracker.normalizeKey(title));
        AnalyticsTracker.logEvent(this, "clic_boton_primario", parameters);
    }

    private void trackScreenView() {
        Bundle parameters = new Bundle();
        // Logged from onCreate after the plan name is set.
        parameters.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planName.getText().toString()));
        AnalyticsTracker.logEvent(this, "screen_view", parameters);
    }

    public final void track_pop_up_view_cobro_tarjeta() {
        Bundle parameters = new Bundle();
        parameters.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planName.getText().toString()));
        // Also logged by goToFiscalData before its prompt, so both dialogs report as
        // charge_on_card.
        parameters.putString("popup_contenido", "charge_on_card");
        AnalyticsTracker.logEvent(this, "popup_view", parameters);
    }

    private void closeWithCancel() {
        // Result code 4 matches the code that onActivityResult propagates from child screens.
        setResult(4);
        finish();
    }

    private void finishActivity() {
        Intent resultIntent = new Intent();
        // Returns the offered plan under "Planactivo", the same key this screen reads its active
        // plan from, with result code 2.
        resultIntent.putExtra("Planactivo", plans);
        setResult(2, resultIntent);
        finish();
    }

    public final void track_pop_up_clic_cobro_tarjeta(final boolean acceptedOption) {
        // Maps the callback that fired to "accept" or "cancel" for the popup_opcion parameter.
        String option = acceptedOption ? "accept" : "cancel";
        Bundle parameters = new Bundle();
        parameters.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planName.getText().toString()));
        parameters.putString("popup_contenido", "charge_on_card");
        parameters.putString("popup_opcion", option);
        AnalyticsTracker.logEvent(this, "popup_clic", parameters);

    }

    public void accountReadyToRegister() {
        // The customer check needs a basic user with an identification number; any missing link in
        // that chain falls through to goToFiscalData.
        if (accountManager != null && accountManager.getNewAccount() != null && accountManager.getNewAccount().getValue() != null &&
                accountManager.getNewAccount().getValue().getCustomerData() != null &&
                accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber() != null &&
                accountManager.getNewAccount().getValue().isBasicUser()) {
            viewModel.checkCustomer(accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber());
        } else {
            goToFiscalData();
        }
    }

    public void goToFiscalData() {
        // Basic users are prompted to complete fiscal data; everyone else, including the case with
        // no account value, gets an account refresh.
        if (accountManager != null && accountManager.getNewAccount() != null && accountManager.getNewAccount().getValue() != null &&
                accountManager.getNewAccount().getValue().isBasicUser()) {
            String title = getString(R.string.fiscal_data_required_title);
            String message = getString(R.string.fiscal_data_required_message);
            track_pop_up_view_cobro_tarjeta();
            AppDialogCustomView.showDialogWithCallback(this, true, null, title, message, getString(R.string.accept), "", new DialogLifecycleListener() {
                @Override
                public void onDialogShown(Dialog dialog) {
                    Intent intent = new Intent(getApplicationContext(), EditProfileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("MODE_DATOS_FISCALES", true);
                    // If EditProfileActivity returns RESULT_OK with this workflowMode,
                    // onActivityResult refreshes the account.
                    bundle.putInt("workflowMode", 300);
                    intent.putExtras(bundle);
                    activityResultLauncher.launch(intent);
                }

                @Override
                public void onDialogDismissed(Dialog dialog) {
                    dialog.dismiss();
                }
            }, false);
        } else {
            getAccount();
        }
    }

    public final void registerNewAccount() {
        // Without customer data nothing happens, and the flag stays false.
        if (accountManager != null && accountManager.getNewAccount() != null && accountManager.getNewAccount().getValue() != null &&
                accountManager.getNewAccount().getValue().getCustomerData() != null) {
            // Set before readAccount so that the resulting account emission is routed to
            // goToFiscalData by onNewAccountChanged.
            launchedViaReadAccount = true;
            viewModel.readAccount(accountManager);
        }
    }

    private void getAccount() {
        // Used both as a result of child screens and by goToFiscalData for users who are not
        // basic.
        viewModel.refreshAccount();
    }

    public final void showSupportDialog() {
        // The support phone is read from app configuration and inserted into the message; the
        // listener dials it.
        AppDialogCustomView.showDialogWithCallback(this, true, null, getString(R.string.about_me_support_title), String.format(getString(R.string.about_me_support_message), AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")), getString(R.string.history_support_call), null, createCallDialogListener(), false);
    }

    public final void showErrorDialog() {
        // Its listener re-reads the account through registerNewAccount.
        AppDialogCustomView.showDialogWithCallback(this, false, null, getString(R.string.about_me_notice_title), getString(R.string.about_me_profile_completed), getString(R.string.accept), "", createDismissListener(), false);
    }

    public final DialogLifecycleListener createCallDialogListener() {
        return new DialogLifecycleListener() {
            @Override
            public void onDialogShown(Dialog dialog) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer prefilled with the number and does
                // not place the call itself.
                intent.setData(Uri.parse(String.format("tel:%1$s", AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
                startActivity(intent);
            }

            @Override
            public void onDialogDismissed(Dialog dialog) {
                dialog.dismiss();
            }
        };
    }

    public final DialogLifecycleListener createDismissListener() {
        return new DialogLifecycleListener() {
            @Override
            public void onDialogShown(Dialog dialog) {
                // Dismisses first and then re-reads the account, which can lead to the fiscal-data
                // prompt.
                dialog.dismiss();
                registerNewAccount();
            }

            @Override
            public void onDialogDismissed(Dialog dialog) {
            }
        };
    }

    public void closeWithOk() {
        // RESULT_OK with no data; a caller handling this like onActivityResult would treat it as
        // finished.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity without setting a result, so the caller receives
        // RESULT_CANCELED; the navigator's flags are reset afterwards.
        newProductsIntentFactory.resetFlags();
    }
}
