/*
 * Screen that asks the user to register a payment card before contracting a plan, and drives card
 * registration through the payment presenter and the card-payment library. A tap on the action
 * button guards against repeats with isProcessing, tracks analytics and requests an order number;
 * when the order number arrives it goes to the presenter, whose onPaymentStart callback opens the
 * library's card registration. Library results go back to the presenter, and the session callbacks
 * then either finish with a result or open the failure screen. Results from the payment and
 * register view models open ValidacionContratacionActivity through resultLauncher, whose result
 * this screen passes on to its own caller.
 */
package com.prinevio.azkarga.presentation.screen.validacioncontratacion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.plans.Plan;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsUtils;
import unnamed.AppBaseActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.DialogBindingBase;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.NumberFormatter;
import androidx.annotation.Nullable;
import unnamed.PaymentConfig;
import unnamed.PaymentViewModel;
import unnamed.RegisterCardViewModel;
import unnamed.SessionListener;
import unnamed.ScreenViewModelFactory;
import unnamed.VpnTimerController;

public class RegisterCardNewProductsActivity extends AppBaseActivity implements SessionListener {
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    /**
     * Set on the first contract tap and cleared when an order number or an error arrives, so extra
     * taps while a request is pending do nothing.
     */
    public boolean isProcessing = false;

    public ScreenViewModelFactory viewModelFactory;
    public InspirationalPhraseViewModel productsViewModel;
    public RegisterCardViewModel registerCardViewModel;
    public PaymentViewModel paymentViewModel;
    public VpnTimerController paymentPresenter;
    /**
     * Holds the raw "isExpired" extra; only the exact string "true" counts as expired.
     */
    public String expiredFlag;
    public DialogBindingBase binding;
    public ActivityResultLauncher<Intent> resultLauncher;
    public AccountManager accountManager;
    public InspirationalPhraseNavigator flowController;

    public RegisterCardNewProductsActivity() {
        // The launcher must be registered before the activity is created, which is why it is done
        // in the constructor and not in onCreate.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onLauncherResult
        );
    }

    /**
     * Static accessor so the anonymous payment callbacks in onPaymentStart can reach the presenter.
     */
    public static VpnTimerController getPaymentPresenter(RegisterCardNewProductsActivity dialogFragment) {
        return dialogFragment.paymentPresenter;
    }

    private void readIntentExtras() {
        expiredFlag = getIntent().getStringExtra("isExpired");
    }

    private void finishWithCancel() {
        // Code 4 is the cancel result shared with ValidacionContratacionActivity, so a cancel
        // there closes this screen too and reaches this screen's caller.
        setResult(4);
        finish();
    }

    private void returnToValidation(boolean success) {
        // Forwards the plan icon, name and conditions URL from this screen's own intent, because
        // the validation screen reads them for its header and PDF link.
        var intent = new Intent(getApplicationContext(), ValidacionContratacionActivity.class);
        intent.putExtra("isCancelationSuccess", success);
        intent.putExtra("toContractPlanIcon", getIntent().getIntExtra("toContractPlanIcon", 0));
        intent.putExtra("toContractPlanName", getIntent().getStringExtra("toContractPlanName"));
        intent.putExtra("urlConditionsPdf", getIntent().getStringExtra("urlConditionsPdf"));
        resultLauncher.launch(intent);
    }

    private void returnErrorToValidation(String message) {
        var intent = new Intent(getApplicationContext(), ValidacionContratacionActivity.class);
        intent.putExtra("isCancelationSuccess", false);
        intent.putExtra("toContractPlanIcon", getIntent().getIntExtra("toContractPlanIcon", 0));
        intent.putExtra("toContractPlanName", getIntent().getStringExtra("toContractPlanName"));
        intent.putExtra("urlConditionsPdf", getIntent().getStringExtra("urlConditionsPdf"));
        // Clears the repeat guard so the user can try again if the validation screen returns
        // without finishing this one.
        isProcessing = false;
        intent.putExtra("isErrorMessage", true);
        intent.putExtra("errorMessage", message);
        resultLauncher.launch(intent);
    }

    private void showInfoHint() {
        Integer colorRes = R.color.status_bar_default;
        View anchor = binding.actionButton;
        View content = binding.getRoot();

        setupStatusBar(colorRes, anchor, content);
    }

    private void bindPriceTexts() {
        // Only the exact string "true" selects the expired-card texts; a missing or any other
        // value selects the default texts.
        if (Objects.equals(expiredFlag, "true")) {
            binding.footerView.setText(R.string.expired_card_subheader);
            binding.titleView.setText(R.string.new_valid_card);
        } else {
            binding.footerView.setText(R.string.new_valid_card);
            binding.titleView.setText(R.string.use_card_header);
        }

        // "EXTRA_PRICE_NAME" must hold a decimal number string, because Double.parseDouble throws
        // on null or unparsable text.
        String text = String.format(
                getString(R.string.contract_valid_card),
                NumberFormatter.INSTANCE.formatTwoDecimalsComma(
                        Double.parseDouble(getIntent().getStringExtra("EXTRA_PRICE_NAME"))
                )
        );
        binding.subtitleView.setText(text);
    }

    private void observeViewModels() {
        productsViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(InspirationalPhraseViewModel.class);
        // The same factory builds all three view models, and each observer is tied to this
        // activity's lifecycle.
        productsViewModel.getPhrases().observe(this, this::onProductsLoaded);

        registerCardViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RegisterCardViewModel.class);
        paymentViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(PaymentViewModel.class);

        registerCardViewModel.getOrderNumber().observe(this, this::onOrderNumberReady);
        paymentViewModel.getPaymentResult().observe(this, this::onContractCancelled);
        registerCardViewModel.getRegisterError().observe(this, this::onRegisterError);
        paymentViewModel.getErrorMessage().observe(this, this::onErrorMessage);
    }

    private void onProductsLoaded(List products) {
        flowController.openPhrasesFor(products, this, productsViewModel, accountManager);
    }

    private void onContractCancelled(Boolean success) {
        // A null result is treated as failure, so the validation screen shows its error state.
        returnToValidation(success != null && success);
    }

    private void onRegisterError(String message) {
        returnErrorToValidation(message);
    }

    private void onLauncherResult(ActivityResult result) {
        // Only RESULT_OK and 4 close this screen; any other code, such as a back press on the
        // validation screen, leaves the user here to try again.
        if (result.getResultCode() == RESULT_OK) {
            finishOk();
        } else if (result.getResultCode() == 4) {
            finishWithCancel();
        }
    }

    private void openKoScreen() {
        var intent = new Intent(this, RechargeAndReserveKOActivity.class);
        intent.putExtra("extraHeaderTitle", getString(R.string.recharge_prepay_card_title));
        intent.putExtra("errorMessage", getString(R.string.no_transaction));
        startActivity(intent);
        // Finishes this screen so that leaving the failure screen does not return here.
        finish();
    }

    @Override
    public void onPaymentError(Object... args) {
        AnalyticsUtils.logEvent("KO Registro Tarjeta", "105");
        registerCardViewModel.setLoading(false);
        openKoScreen();
    }

    public void finishOk() {
        setResult(RESULT_OK);
        finish();
    }

    public final void onOrderNumberReady(OrderNumber orderNumber) {
        isProcessing = false;
        // The order number goes to the presenter, which reports back through the onPaymentStart,
        // onPaymentError and onPaymentCancel callbacks below.
        paymentPresenter.startRemovalConditional(orderNumber);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flow controller's flags are reset after the default back handling.
        flowController.resetFlags();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        binding = DialogBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        // The presenter gets this activity twice, once as its Android context and once as the
        // session listener for its callbacks.
        paymentPresenter = new VpnTimerController(
                this,
                this,
                AzkargaApplication.getInstance().getApiRepository(),
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getUserData()
        );
        // The view models and their observers are set up before the click listeners, so a tap
        // cannot request an order number before registerCardViewModel exists.
        observeViewModels();
        bindPriceTexts();
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the account flags are checked again and the screen may be closed by the
        // flow controller.
        flowController.checkAccountFlags(productsViewModel, productsViewModel.getUserIdOrDefault());
        flowController.finishIfNoPhrases(this);
        showInfoHint();
    }

    public final void onErrorMessage(String message) {
        returnErrorToValidation(message);
    }

    public final void onContractClick(View it) {
        if (!isProcessing) {
            isProcessing = true;

            // The plan name extra is read here as a Serializable; tracking happens only when it
            // actually holds a Plan, and a String value is skipped.
            var plan = getIntent().getSerializableExtra("toContractPlanName");
            if (plan instanceof com.prinevio.azkarga.data.model.plans.Plan) {
                trackPlanSelection((com.prinevio.azkarga.data.model.plans.Plan) plan);
            }

            registerCardViewModel.requestOrderNumber();
        }
    }

    public final void onBackClick(View it) {
        onBackPressed();
    }

    @Override
    public void onPaymentStart(Object... args) {
        // args[0] must be an OrderNumber or null; a null skips card registration with no further
        // callback from here.
        OrderNumber orderNumber = (OrderNumber) args[0];
        if (orderNumber != null) {
            String number = orderNumber.getOrderNumber();
            String contractNo = String.valueOf(orderNumber.getContractNumber());

            PaymentConfig.registerCard(
                    getApplicationContext(),
                    number,
                    contractNo,
                    new IPaymentResult() {
                        @Override
                        public void paymentResultKO(ErrorResponse errorResponse) {
                            // Both library outcomes go back to the presenter, which decides which
                            // session callback to call next.
                            RegisterCardNewProductsActivity.getPaymentPresenter(RegisterCardNewProductsActivity.this).startSetupWithVpn(errorResponse);
                        }

                        @Override
                        public void paymentResultOK(ResultResponse resultResponse) {
                            RegisterCardNewProductsActivity.getPaymentPresenter(RegisterCardNewProductsActivity.this).startSetupVpnFallback();
                        }
                    }
            );
        }
    }

    public final void setClickListeners() {
        binding.actionButton.setOnClickListener(view -> onContractClick(view));
        binding.secondaryIcon.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onPaymentCancel(Object... args) {
        AnalyticsUtils.logEvent("Ok Registro Tarjeta", "104");
        registerCardViewModel.setLoading(false);

        var resultIntent = new Intent();
        // Tells the caller that a card is now registered; the analytics event logged here is the
        // "Ok" one even though the method is named cancel.
        resultIntent.putExtra("EXTRA_HAS_REGISTERED_CARD_NAME", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void trackPlanSelection(Plan plan) {
        double priceWithTax = (plan.getSubscriptionFeeWithTax() != null)
                ? plan.getSubscriptionFeeWithTax()
                : 0.0;
        // The price goes through the comma formatter and back, so it carries the formatter's two
        // decimals: a fee formatted as "12,35" becomes 12.35 after the comma is swapped for a dot.
        double formattedPrice = Double.parseDouble(
                NumberFormatter.INSTANCE.formatTwoDecimalsComma(priceWithTax).replace(",", ".")
        );

        var item = new Bundle();
        item.putString("item_id", plan.getPlanId() != null ? plan.getPlanId().toString() : "undefined");
        item.putString("item_name", plan.getName() != null ? plan.getName() : "undefined");
        item.putDouble("price", formattedPrice);
        item.putLong("quantity", 1L);
        item.putString("item_category", "planes_particulares");
        item.putInt("index", 1);
        item.putString("item_list_name", "mis_descuentos_planes");

        // "discount" carries the amount taken off. For example, a fee of 10.0 with 20 percent off
        // gives 10.0 * (20 / 100.0) = 2.0. Without a promotion it is 0.
        double discountAmount = 0.0;
        if (plan.getPromotion() != null && plan.getPromotion().getPercentageDiscount() != null) {
            discountAmount = priceWithTax
                    * (plan.getPromotion().getPercentageDiscount() / 100.0);
        }
        item.putDouble("discount", discountAmount);

        var event = new Bundle();
        event.putString("form_name", "contratacion_planes");
        event.putString("payment_type", "tarjeta");
        event.putDouble("value", formattedPrice);
        event.putString("currency", "EUR");
        event.putParcelableArrayList("items", new ArrayList<>(Collections.singletonList(item)));

        // Each user id is added only when the new-account value is loaded; otherwise null is
        // passed to buildUserParams.
        String deltaId = (accountManager.getNewAccount() != null
                && accountManager.getNewAccount().getValue() != null)
                ? accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId()
                : null;

        String businessId = (accountManager.getNewAccount() != null
                && accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null)
                ? accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName()
                : null;

        var params = AnalyticsTracker.buildUserParams(deltaId, businessId);
        AnalyticsTracker.trackEventWithParams("add_payment_info", event, params);
    }
}
