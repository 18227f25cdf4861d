/*
 * Runs the payment-method screen: it shows the stored card or an empty state, puts a warning
 * dialog in front of card registration, and reports registration and deletion outcomes in dialogs
 * and snackbars. onCreate injects dependencies, inflates the binding, attaches view-model
 * observers and only then asks for the current payment method. Each observer turns a LiveData
 * emission into a view change, a dialog or a navigation step. Confirming a warning asks for an
 * order id, and a ready order number is handed to PaymentConfig, whose result callbacks clear the
 * static sessionReady flag so that the next onResume reloads the payment method. Flags in
 * CardPreferences stop a second warning or plan request from starting while one is pending.
 */
package com.prinevio.azkarga.presentation.screen.paymentmethod;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.PaymentMethod;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;

import java.lang.invoke.MethodHandles;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.InspirationalPhraseViewModel;
import unnamed.CardPreferences;
import unnamed.InspirationalPhraseNavigator;
import unnamed.ConfirmationDialogHelper;
import unnamed.CustomDialogListener;
import unnamed.OrderNavigator;
import unnamed.PaymentConfig;
import unnamed.PaymentMethodBinding;
import unnamed.PaymentMethodView;
import unnamed.PaymentMethodViewModel;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.ScreenViewModelFactory;

public class PaymentMethodActivity extends androidx.appcompat.app.AppCompatActivity implements PaymentMethodView {

    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    /**
     * Static, so one value is shared by every instance and outlives a single activity. False means
     * the payment method must be reloaded on the next resume. It is written in onCreate, in
     * onResume and by the payment result callbacks.
     */
    public static Boolean sessionReady = false;

    public PaymentMethodViewModel paymentMethodViewModel;
    public PaymentMethodBinding binding;
    /**
     * Not assigned in this class, yet it must be non-null by the time bindViewModels builds the
     * providers.
     */
    public ScreenViewModelFactory viewModelFactory;
    public InspirationalPhraseNavigator flowController;
    public OrderNavigator orderNavigator;
    public AccountManager accountManager;
    public InspirationalPhraseViewModel cardListViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before bindViewModels because both ViewModelProvider calls there use
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = PaymentMethodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before any observer is attached, because navigateToOrder and the payment
        // callbacks use it.
        orderNavigator = new OrderNavigator(this);

        bindViewModels();
        // The load is requested after the observers exist, so its result reaches
        // showPaymentMethod. sessionReady is then set to true so the onResume that follows
        // onCreate does not load a second time.
        paymentMethodViewModel.loadPaymentMethod();
        sessionReady = true;

        setupListeners();
        trackScreenView();
    }

    private void setupListeners() {
        showAddCardButton();
        // Each button is routed to a handler by method reference. The change-card button leads to
        // the unguarded warning, the delete-card button leads to the plan request, and the
        // add-card button leads to the flag-guarded warning.
        binding.changeCardButton.setOnClickListener(this::onAddCardClick);
        binding.deleteCardButton.setOnClickListener(this::onRetryClick);
        binding.addCardButton.setOnClickListener(this::onDeleteCardClick);
        // Either value emitted here ends in the same generic registration-failed message through
        // onSaveFailed.
        paymentMethodViewModel.errorLiveData.observe(this, this::onSaveFailed);
    }

    private void bindViewModels() {
        cardListViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        // Any list emitted here goes to flowController together with this activity, the list view
        // model and accountManager.
        cardListViewModel.getPhrases().observe(this, this::onCardsLoaded);

        paymentMethodViewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentMethodViewModel.class);
        paymentMethodViewModel.getPaymentMethodLiveData().observe(this, this::showPaymentMethod);
        paymentMethodViewModel.getSuccessLiveData().observe(this, this::showCardStatusDialog);
        paymentMethodViewModel.getOrderNumberLiveData().observe(this, this::navigateToOrder);
        paymentMethodViewModel.isLoading().observe(this, this::onLoadingChanged);
        paymentMethodViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        // The no-consumption result selects which registration dialog onRegistrationResult opens.
        paymentMethodViewModel.getNoConsumptionLiveData().observe(this, this::onRegistrationResult);

    }

    private void showAddCardButton() {
        binding.toolbar.title.setText(R.string.payment_method_text);
        binding.toolbar.closeButton.setVisibility(View.GONE);
        binding.toolbar.menuButton.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onLoadingChanged(Boolean isLoading) {
        MainActivity.showLoading(this, isLoading);
    }

    private void showSnackBar(SnackBarMessage message) {
        SnackbarHelper.showSnackbar(message, binding.snackbarContainer);
    }

    private void onCardsLoaded(List cards) {
        flowController.openPhrasesFor(cards, this, cardListViewModel, accountManager);
    }

    /**
     * Both outcomes log the same delete-button analytics event and differ only in dialog text. For
     * example, false gives the failure title with an accept button, and true gives the success
     * title with an access-app button.
     */
    private void onRegistrationResult(Boolean isSuccess) {
        if (!isSuccess) {
            trackDeleteButtonClick();
            showRegistrationDialog(
                    getString(R.string.dialog_card_registration_ko_title),
                    getString(R.string.accept)
            );
        } else {
            trackDeleteButtonClick();
            showRegistrationDialog(
                    getString(R.string.dialog_card_registration_ok_title),
                    getString(R.string.access_app)
            );
        }
    }

    /**
     * Either button clears the delete-dialog flag that onRetryClick sets, which lets the plans be
     * requested again. Only the positive button also asks the view model to update the profile.
     */
    public final void showRegistrationDialog(String message, String buttonText) {
        String cancel = getString(R.string.cancel);
        ConfirmationDialogHelper.show(this, false, 0, getString(R.string.dialog_card_message),
                message, buttonText, cancel,
                new CustomDialogListener() {
                    @Override
                    public void onDialogCustomPositiveClick(Dialog dialog) {
                        CardPreferences.getInstance().setDeleteDialogShowing(false);
                        dialog.dismiss();
                        paymentMethodViewModel.updateProfile();
                    }

                    @Override
                    public void onDialogCustomNegativeClick(Dialog dialog) {
                        CardPreferences.getInstance().setDeleteDialogShowing(false);
                        dialog.dismiss();
                    }
                },
                false);
    }

    /**
     * This path does not check or set the card-warning flag before showing the warning. The
     * warning's buttons still clear that flag.
     */
    private void onAddCardClick(View view) {
        trackCardButtonClick(true);
        showCardWarningOnAdd();
    }

    private void onRetryClick(View view) {
        // Works as a guard: while a registration dialog is pending, further taps do nothing until
        // one of its buttons resets the flag.
        if (!CardPreferences.getInstance().isDeleteDialogShowing()) {
            CardPreferences.getInstance().setDeleteDialogShowing(true);
            paymentMethodViewModel.loadPlanes();
        }
    }

    private void onDeleteCardClick(View view) {
        // Set here and cleared by either warning button, so only one guarded warning can be open
        // at a time. The false argument logs the add_a_card label.
        if (!CardPreferences.getInstance().isCardWarningShowing()) {
            CardPreferences.getInstance().setCardWarningShowing(true);
            trackCardButtonClick(false);
            AnalyticsTracker.trackScreen("Advertencia tarjeta","107");
            showCardWarning();
        }
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "payment_method");
        // One screen_view event is logged per onCreate.
        AnalyticsTracker.logEvent(this, "screen_view", bundle);
    }

    /**
     * Card-present state: the title changes, the alias and icon become visible and the add button
     * is hidden. showNoCardState is the exact mirror.
     */
    public final void showCardDetails() {
        binding.paymentMethodTitle.setText(getString(R.string.set_payment_method));
        binding.cardAlias.setVisibility(View.VISIBLE);
        binding.cardIcon.setVisibility(View.VISIBLE);
        binding.addCardButton.setVisibility(View.GONE);
    }

    /**
     * Both buttons clear the card-warning flag and log the same advertencia-tarjeta event, which
     * differs only in its cancel or accept value. Accept also asks the view model for an order id
     * before the dialog is dismissed.
     */
    public final void showCardWarningOnAdd() {
        String cancel = getString(R.string.cancel);
        ConfirmationDialogHelper.show(this, false, null, getString(R.string.delete_payment_method_tittle), getString(R.string.warning_paymentmethod), getString(R.string.accept), cancel,
                new CustomDialogListener() {
                    @Override
                    public void onDialogCustomNegativeClick(Dialog dialog) {
                        CardPreferences.getInstance().setCardWarningShowing(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("entorno", AnalyticsTracker.getEnvironment());
                        bundle.putString("advertenciaTarjeta", "cancel"); //Notificacion de Advertencia tarjeta
                        bundle.putString("screen_name", "payment_method"); //Notificacion de Advertencia tarjeta
                        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(),
                                "advertencia-tarjeta",
                                bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogCustomPositiveClick(Dialog dialog) {
                        CardPreferences.getInstance().setCardWarningShowing(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("entorno", AnalyticsTracker.getEnvironment());
                        bundle.putString("advertenciaTarjeta", "accept");//Notificacion de Advertencia tarjeta
                        bundle.putString("screen_name", "payment_method");//Notificacion de Advertencia tarjeta
                        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(),
                                "advertencia-tarjeta",
                                bundle);
                        // This request is the start of card registration; its order number later
                        // reaches navigateToOrder or onOrderNumberReady.
                        paymentMethodViewModel.loadOrderId();

                        dialog.dismiss();

                    }
                },
                false);
    }

    /**
     * Same dialog, analytics and button handling as showCardWarningOnAdd. This one is reached from
     * onDeleteCardClick after the flag has been set.
     */
    public final void showCardWarning() {
        String cancel = getString(R.string.cancel);
        ConfirmationDialogHelper.show(this, false, null, getString(R.string.delete_payment_method_tittle), getString(R.string.warning_paymentmethod), getString(R.string.accept), cancel,
                new CustomDialogListener() {
                    @Override
                    public void onDialogCustomNegativeClick(Dialog dialog) {
                        CardPreferences.getInstance().setCardWarningShowing(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("entorno", AnalyticsTracker.getEnvironment());
                        bundle.putString("advertenciaTarjeta", "cancel"); //Notificacion de Advertencia tarjeta
                        bundle.putString("screen_name", "payment_method"); //Notificacion de Advertencia tarjeta
                        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(),
                                "advertencia-tarjeta",
                                bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogCustomPositiveClick(Dialog dialog) {
                        CardPreferences.getInstance().setCardWarningShowing(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("entorno", AnalyticsTracker.getEnvironment());
                        bundle.putString("advertenciaTarjeta", "accept");//Notificacion de Advertencia tarjeta
                        bundle.putString("screen_name", "payment_method");//Notificacion de Advertencia tarjeta
                        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(),
                                "advertencia-tarjeta",
                                bundle);
                        paymentMethodViewModel.loadOrderId();

                        dialog.dismiss();

                    }
                },
                false);
    }

    /**
     * Empty state: the alternate title is shown, the card views are hidden and the add button is
     * shown.
     */
    public final void showNoCardState() {
        binding.paymentMethodTitle.setText(getString(R.string.set_payment_method2));
        binding.cardAlias.setVisibility(View.GONE);
        binding.cardIcon.setVisibility(View.GONE);
        binding.addCardButton.setVisibility(View.VISIBLE);
    }

    public final void showPaymentMethod(PaymentMethod paymentMethod) {
        // A non-null reference alone decides the state. With a reference, the alias text is filled
        // in before the card views are shown. With a null reference, the alias view is hidden and
        // its old text is left untouched.
        if (paymentMethod.getReference() != null) {
            String alias = paymentMethod.getAlias();

            binding.cardAlias.setText(alias);
            showCardDetails();
        } else {
            showNoCardState();
        }
    }

    /**
     * A null value shows nothing. TRUE switches to the empty state and uses the deleted message.
     * FALSE keeps the current state and uses the failure message. The dialog gets no cancel text,
     * and only its positive button dismisses it.
     */
    public final void showCardStatusDialog(Boolean isDeleted) {
        if (isDeleted != null) {
            String message;
            if (isDeleted.equals(Boolean.TRUE)) {
                showNoCardState();
                message = getString(R.string.payment_card_deleted);
            } else {
                message = getString(R.string.payment_card_delete_failed);
            }
            ConfirmationDialogHelper.show(this, false, null,
                    getString(R.string.payment_method_text),
                    message,
                    getString(R.string.accept),
                    null,
                    new CustomDialogListener() {
                        @Override
                        public void onDialogCustomNegativeClick(Dialog dialog) {
                        }

                        @Override
                        public void onDialogCustomPositiveClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    },
                    false);
        }
    }

    @Override
    public void onCardRegistrationFailed(Object... errorResponse){
        // Expects at least one argument and casts the first one to ErrorResponse. The loading
        // state is turned off before the response is examined, so a null response only ends the
        // loading.
        AnalyticsTracker.trackScreen("KO Registro Tarjeta","105");
        paymentMethodViewModel.setLoading(false);
        ErrorResponse res = (ErrorResponse) errorResponse[0];
        if (res != null) {
            // Code 78 is shown as an invalid validity date, except for description 9915
            if ("78".equalsIgnoreCase(res.getCode())) {
                // Comparisons ignore case. For example, code "78" with description "1234" shows
                // the validity-date message, code "78" with description "9915" shows no snackbar
                // at all, and code "12" with description "X" shows "X".
                if (!"9915".equalsIgnoreCase(res.getDesc())) {
                    SnackbarHelper.showSnackbar(new SnackBarMessage(getString(R.string.card_error_invalid_validity_date), SnackBarMessage.SnackbarType.ERROR),
                            binding.snackbarContainer);
                }
            } else { SnackbarHelper.showSnackbar(new SnackBarMessage(res.getDesc(), SnackBarMessage.SnackbarType.ERROR),
                    binding.snackbarContainer);
            }
        }
    }

    @Override
    public void onCardRegistered(Object... successResponse){
        // The response arguments are not read. Every call gives the same success dialog, whose
        // only active button dismisses it.
        AnalyticsTracker.trackScreen("Ok Registro Tarjeta","104");
        paymentMethodViewModel.setLoading(false);
        ConfirmationDialogHelper.show(this,false,null,
                getString(R.string.dialog_card_ok_text),
                getString(R.string.dialog_card_tittle_OK),
                getString(R.string.accept),
                null,
                new CustomDialogListener() {
                    @Override
                    public void onDialogCustomPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onDialogCustomNegativeClick(Dialog dialog) {
                    }
                },
                false);
    }

    public final void navigateToOrder(OrderNumber orderNumber) {
            // Hands the order number emitted by the view model to orderNavigator's card
            // registration.
            orderNavigator.registerCard(orderNumber);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resetFlags runs after the back navigation has been handled by the superclass.
        flowController.resetFlags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The account flags are checked for the list view model's user id
        // before finishIfNoPhrases is given this activity.
        flowController.checkAccountFlags(cardListViewModel, cardListViewModel.getUserIdOrDefault());
        flowController.finishIfNoPhrases(this);
        // Reload the payment method once the payment flow has reset the flag
        if(Boolean.FALSE.equals(sessionReady)) {
            // For example, after paymentResultOK sets the flag to false, the next resume loads
            // once and sets it back to true, so later resumes skip the load.
            paymentMethodViewModel.loadPaymentMethod();
            sessionReady = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The payment-in-progress flag in CardPreferences is cleared whenever this activity is
        // destroyed.
        CardPreferences.getInstance().setPaymentInProgress(false);
    }

    @Override
    public void onOrderNumberReady(Object... successResponse) {
        // Expects the order as the first argument; a null order starts nothing. The contract
        // number is passed to PaymentConfig as a String, together with the order number.
        OrderNumber order = (OrderNumber) successResponse[0];
        if(order != null){
            PaymentConfig.registerCard(this, order.getOrderNumber(), String.valueOf(order.getContractNumber()), new IPaymentResult() {
                @Override
                public void paymentResultOK(ResultResponse successResponse) {
                    // Both callbacks notify orderNavigator first and then clear sessionReady, so
                    // onResume reloads the card whatever the outcome.
                    orderNavigator.onPaymentSuccess();
                    setSessionReady(false);
                }

                @Override
                public void paymentResultKO(ErrorResponse errorResponse) {
                    orderNavigator.onPaymentError(errorResponse);
                    setSessionReady(false);
                }
            });
        }
    }

    public final void onSaveFailed(Boolean isSuccess) {
        // The Boolean is not read: an emission of true or false shows the same message through the
        // view model's error path.
        paymentMethodViewModel.showError(getString(R.string.card_registration_failed));
    }

    /**
     * Static, so the payment result callbacks can reset the flag that every instance shares.
     */
    public static void setSessionReady(Boolean ready){
        sessionReady = ready;
    }

    public final void trackCardButtonClick(boolean isAddCard) {
        // True maps to change_card and false to add_a_card, logged as a primary-button click.
        String button = isAddCard ? "change_card" : "add_a_card";
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "payment_method");
        bundle.putString("boton_copy", button);
        AnalyticsTracker.logEvent(this, "clic_boton_primario", bundle);
    }

    public final void trackDeleteButtonClick() {
        // Fixed label delete, logged as a secondary-button click. onRegistrationResult calls it
        // for both outcomes.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "payment_method");
        bundle.putString("boton_copy", "delete");
        AnalyticsTracker.logEvent(this, "clic_boton_secundario", bundle);
    }

}
