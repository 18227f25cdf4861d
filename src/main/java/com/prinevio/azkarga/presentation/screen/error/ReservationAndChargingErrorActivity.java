/*
 * Shows one error screen for a failed reservation or charge start, configured entirely from Intent
 * extras, and hands a numeric result code back to the caller depending on which control is tapped.
 * onCreate inflates the binding, injects dependencies, reads the extras into fields and starts
 * observing the view model's phrases. It then fills the header, stepper and button text, and
 * showErrorByType picks one of seven screen variants. Each variant logs a screen_view event and
 * sets the title, message and visible controls. Most tap handlers set a result and call
 * onBackPressed, which also resets the presenter's flags.
 */
package com.prinevio.azkarga.presentation.screen.error;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity;

import es.prinevio.recargaverde.R;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityErrorBinding;
import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import unnamed.StepIndicator;
import unnamed.TextNormalizer;
import unnamed.ScreenViewModelFactory;

public class ReservationAndChargingErrorActivity extends AppBaseActivity {

    /**
     * Read from the "fromScreen" extra and false when absent. It chooses the secondary button's
     * text and whether analytics carry isFreeOrPaid under condiciones_reserva or
     * condiciones_recarga.
     */
    public boolean fromScreen;

    /**
     * Stays null when the extra is absent. The order-id and connection screens then fall back to a
     * string resource, while the general card screen shows it as it is.
     */
    @Nullable
    public String errorMessage;

    public String headerTitle;

    public String headerSubtitle;
    /**
     * Both step counts are 0 when their extras are missing, because Bundle.getInt returns 0 for an
     * absent key. They are passed straight to StepIndicator.
     */
    public int actualStep;
    public int totalSteps;
    /**
     * Only ever forwarded as the value of the analytics condition key and never shown on screen.
     */
    public String isFreeOrPaid ;
    /**
     * Assigned in onCreate before anything reads it. Every setter below writes through it, so none
     * of them may run earlier.
     */
    public ActivityErrorBinding binding;

    @Inject
    public InspirationalPhraseNavigator presenter;

    @Inject
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    public InspirationalPhraseViewModel viewModel;

    @Inject
    public AccountManager accountManager;


    /**
     * In showErrorByType each constant maps to one show method. Ten of the seventeen, all except
     * the five card types and the two order-id types, land on showConnectionError.
     */
    public enum ErrorType2 {
        CONNECTION_PR,
        CONNECTION_PR_LAST_CALL,

        CARD_CADUCITY,
        CARD_DENIED,
        CARD_IBERDOLA_ERROR,
        CARD_BANK_ERROR,
        CARD_GENERAL,

        CHARGE_IN_COURSE,
        NEED_PERSONAL,
        GENERIC_START_REMOTE,
        PR_NOT_RESERVABLE,
        PR_RESTRICTED,
        RESERVATION_NOT_MADE,
        RESERVATION_NOT_MADE_PLAN,

        GENERIC_ERROR_GETORDERID,
        GENERIC_ERROR_GETORDERID_CODERROR,


        GENERIC_ERROR_CONNECTIONSTATUS

    }

    /**
     * Parsed from the JSON string in the "extraErrorType" extra. It stays null when no extras
     * arrived, and switching on a null enum throws NullPointerException.
     */
    public ErrorType2 errorType;

    /**
     * Copies the launch extras into fields and must run before initScreen, which reads all of
     * them. A missing String key gives null, a missing int key 0 and a missing boolean false.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {

            this.headerTitle = getIntent().getExtras().getString("extraHeaderTitle");

            this.headerSubtitle = getIntent().getExtras().getString("extraHeaderSubtitle");

            this.errorType = JsonHelper.fromJson(getIntent().getExtras().getString("extraErrorType"), ErrorType2.class);

            this.totalSteps = getIntent().getExtras().getInt("extraTotalSteps");

            this.actualStep = getIntent().getExtras().getInt("extraActualStep");

            this.fromScreen = getIntent().getExtras().getBoolean("fromScreen");

            // errorMessage is assigned only when the extra is present, so otherwise it keeps its
            // null default.
            if(getIntent().getExtras().getString("errorMessage") != null)
            this.errorMessage = getIntent().getExtras().getString("errorMessage");


            this.isFreeOrPaid = getIntent().getExtras().getString("isfreeOrPaid");


        }

    }

    public final void setHeaderTexts(String title, String subtitle) {
        binding.header.titleText.setText(title);
        binding.header.subtitleText.setText(subtitle);
    }

    /**
     * Builds a fresh StepIndicator over the header's stepper view on each call and marks
     * actualStep. With missing extras both arguments are 0.
     */
    public final void showStepper(int totalSteps, int actualStep) {
        StepIndicator stepIndicatorPresenter = new StepIndicator(this, binding.header.stepper.getRoot(), totalSteps, false, false);
        stepIndicatorPresenter.setCurrentStep(actualStep);
    }

    private void bindClickListeners() {
        binding.header.closeButton.setOnClickListener(this::onCloseClick);
        binding.retryButton.setOnClickListener(this::onRetryClick);
        binding.secondaryButton.setOnClickListener(this::onCopyClick);
        binding.contactLink.setOnClickListener(this::onContactClick);
        binding.secondaryLink.setOnClickListener(this::onSecondaryLinkClick);
        binding.exitButton.setOnClickListener(this::onExitClick);
        binding.primaryButton.setOnClickListener(this::onPrimaryClick);
    }

    /**
     * Runs from onResume, so the status bar color is reapplied each time the screen returns to the
     * foreground.
     */
    private void setupContentView() {
        applyStatusBarColor(R.color.status_bar_plan_result, binding.getRoot(), binding.getRoot());
    }

    private void observeViewModel() {
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        this.viewModel.getPhrases().observe(this, this::onStatesChanged);
    }

    /**
     * Fills the view from the fields set by readIntentExtras. Click listeners are attached last,
     * after the content for the error type is in place.
     */
    private void initScreen() {
        setHeaderTexts(headerTitle, headerSubtitle);
        showStepper(totalSteps, actualStep);
        setFirstButtonText(fromScreen);
        showErrorByType(errorType);
        bindClickListeners();

    }

    /**
     * With fromScreen true the secondary button shows the reservation-cancelled title, otherwise
     * the back text. A tap on this button returns 102.
     */
    public final void setFirstButtonText(boolean fromScreen) {
        binding.secondaryButton.setText(fromScreen ? getString(R.string.hcharge_reservation_cancelled_title) : getString(R.string.error_secondary_back));
    }

    /**
     * Every constant has a case, so the default branch is reached by no current constant.
     */
    public final void showErrorByType(@NonNull final ErrorType2 type) {

        switch (type) {

            case CARD_CADUCITY:
                showCardExpiredError();
                break;

            case CARD_DENIED:
                showCardDeniedError();
                break;

            case CARD_IBERDOLA_ERROR:
                showCardPrinevioError();
                break;

            case CARD_GENERAL:
                showCardGeneralError();
                break;

            case CARD_BANK_ERROR:
                showCardBankError();
                break;

            // Both connection variants share one screen. They differ only in the result code
            // handleRetryAction returns.
            case CONNECTION_PR_LAST_CALL:
            case CONNECTION_PR:
                showConnectionError();
                break;

            case GENERIC_ERROR_GETORDERID:
            case GENERIC_ERROR_GETORDERID_CODERROR:
                showOrderIdError();
                break;

                // These eight types reuse the charge-point screen, including its fallback message
                // when errorMessage is null or empty.
                case GENERIC_ERROR_CONNECTIONSTATUS:
                case RESERVATION_NOT_MADE_PLAN:
                case RESERVATION_NOT_MADE:
                case PR_RESTRICTED:
                case PR_NOT_RESERVABLE:
                case GENERIC_START_REMOTE:
                case NEED_PERSONAL:
                case CHARGE_IN_COURSE:
                    showConnectionError();
                 break;

            default:
                break;

        }

    }


    /**
     * Card screens like this one leave the icon and the primary and exit buttons as the layout
     * defines them. They only relabel secondaryLink, whose tap goes to handleLinkAction.
     */
    public final void showCardBankError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_card_problem_error");
        // The same isFreeOrPaid value goes under condiciones_reserva when fromScreen is true and
        // under condiciones_recarga otherwise. If the extra was absent, null is stored.
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);


        setTitle(getString(R.string.payment_error_title));
        setMessage(getString(R.string.payment_error_bank_message));
        setSpinnerVisible(false);
        setSecondaryButtonText(getString(R.string.error_change_card));

    }

    public final void showCardExpiredError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_expired_card_error");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);


        setTitle(getString(R.string.card_expired_title));
        setMessage(getString(R.string.card_expired_message));
        setSpinnerVisible(false);
        setSecondaryButtonText(getString(R.string.error_update_card));

    }


    public final void showCardDeniedError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charging_card_denied");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);

        setTitle(getString(R.string.card_denied_title));
        // Builds a list-like message: the intro, then two reasons each preceded by three line
        // breaks and an indented dash, then the outro after three more line breaks.
        setMessage(getString(R.string.card_denied_intro) +
                "\n\n\n      - " + getString(R.string.card_denied_reason_funds)
                + "\n\n\n      - " + getString(R.string.card_denied_reason_online)
                + "\n\n\n" + getString(R.string.card_denied_outro));
        setSpinnerVisible(false);
        setSecondaryButtonText(getString(R.string.error_change_card));

    }

    public final void showCardGeneralError() {

        final Bundle eventData = new Bundle();
        // Bank, general, order-id, Prinevio and connection errors all report this one
        // screen_name. Only the expired and denied card screens are told apart in analytics.
        eventData.putString("screen_name", "start_charge_card_problem_error");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);

        setTitle(getString(R.string.card_payment_error_title));
        // Unlike the order-id and connection screens there is no resource fallback here, so a
        // missing extra leaves the message text empty.
        setMessage(errorMessage);
        setSpinnerVisible(false);
        setSecondaryButtonText(getString(R.string.error_change_card));

    }

    //Error generico ante el problema del getOrderId
    public final void showOrderIdError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_card_problem_error");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);


        setTitle(getString(R.string.order_error_title));
        // Falls back to the resource text when errorMessage is null or empty. The null test comes
        // first, so isEmpty is never called on null.
        if (errorMessage == null || errorMessage.isEmpty()) setMessage(getString(R.string.order_error_message));
        else setMessage(errorMessage);
        setSpinnerVisible(false);
        setIconResource(R.drawable.ic_error_payment);

        // Passing true shows exitButton and hides primaryButton, so on this screen the visible
        // button returns 106 through closeWithCode106.
        setPrimaryButtonVisible(true);

    }

    public final void showCardPrinevioError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_card_problem_error");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);


        setTitle(getString(R.string.payment_error_title));
        setMessage(getString(R.string.payment_error_provider_message));
        setSpinnerVisible(false);
        setSecondaryButtonText(getString(R.string.error_change_card));

    }


    public final void showConnectionError() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_card_problem_error");
        if(fromScreen) {  eventData.putString("condiciones_reserva", isFreeOrPaid);}
        else{
            eventData.putString("condiciones_recarga", isFreeOrPaid);
        }
        AnalyticsTracker.trackEvent(this, "screen_view", eventData);


        setTitle(getString(R.string.charge_point_error_title));
        if (errorMessage == null || errorMessage.isEmpty()) setMessage(getString(R.string.charge_point_error_message));
        else setMessage(errorMessage);
        setSpinnerVisible(false);
        setIconResource(R.drawable.ic_error_payment);
        setPrimaryButtonVisible(true);

    }

    /**
     * Called by the LiveData observer each time the phrase list changes. It hands the raw list to
     * the presenter together with this activity, the view model and accountManager.
     */
    public final void onStatesChanged(List phrases) {
        this.presenter.openPhrasesFor(phrases, this, this.viewModel, this.accountManager);
    }

    public final void setMessage(String message) {

        binding.messageText.setText(message);

    }

    public final void setTitle(String title) {

        binding.titleText.setText(title);

    }

    /**
     * Swaps the drawable, then tints it with a fixed color filter parsed from a hex string. Only
     * the order-id and connection screens call this.
     */
    public final void setIconResource(int iconRes) {

        binding.iconImage.setImageResource(iconRes);
        int newColor = Color.parseColor("#FFFFFF");
        binding.iconImage.setColorFilter(newColor);

    }

    /**
     * After either branch exactly one of the two containers is visible. Every show method passes
     * false, so content is shown and loading is hidden.
     */
    public final void setSpinnerVisible(boolean visible) {
        if (visible) {
            binding.contentContainer.setVisibility(View.GONE);
            binding.loadingContainer.setVisibility(View.VISIBLE);
        } else {
            binding.loadingContainer.setVisibility(View.GONE);
            binding.contentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows exitButton and hides primaryButton, and false does the reverse. INVISIBLE keeps
     * the hidden button's space in the layout, unlike GONE.
     */
    public final void setPrimaryButtonVisible(boolean visible) {
        if (visible) {
            binding.primaryButton.setVisibility(View.INVISIBLE);
            binding.exitButton.setVisibility(View.VISIBLE);
        } else {
            binding.exitButton.setVisibility(View.INVISIBLE);
            binding.primaryButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setSecondaryButtonText(String text) {

        binding.secondaryLink.setText(text);

    }

    /**
     * Bound to the header close button. The result is set before onBackPressed runs, and
     * onBackPressed also resets the presenter's flags.
     */
    public void closeWithCode102() {
        this.setResult(102);
        onBackPressed();
    }


    /**
     * Logs the contact link's normalized text and starts ContactUsActivity on top. No result is
     * set and this screen is not closed.
     */
    public void openContactUs() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_connection_error");
        eventData.putString("link_copy", toAnalyticsKey(binding.contactLink.getText().toString()));
        AnalyticsTracker.trackEvent(this, "clic_link", eventData);

        Intent I = new Intent(this, ContactUsActivity.class);
        startActivity(I);

    }

    public void closeWithCode106() {
        this.setResult(106);
        onBackPressed();
    }

    /**
     * Chooses the analytics screen_name and the result code from errorType: CARD_CADUCITY returns
     * 106 and every other type returns 100. It then logs the secondary link's text and closes.
     */
    public void handleLinkAction() {

        final Bundle eventData = new Bundle();
        switch (errorType) {
            case CONNECTION_PR_LAST_CALL:
            case CONNECTION_PR:
            case GENERIC_START_REMOTE:
                eventData.putString("screen_name", "start_charge_connection_error");
                setResult(100);
                break;

            case CARD_CADUCITY:
                eventData.putString("screen_name", "start_charge_expired_card_error");
                setResult(106);
                break;

            case CARD_DENIED:
                eventData.putString("screen_name", "start_charging_card_denied");
                setResult(100);
                break;



            default:

                eventData.putString("screen_name", "start_charge_card_problem_error");
                setResult(100);
                break;

        }

        eventData.putString("link_copy", toAnalyticsKey(binding.secondaryLink.getText().toString()));
        AnalyticsTracker.trackEvent(this, "clic_link", eventData);
        onBackPressed();

    }

    /**
     * Only the two connection types close the screen: CONNECTION_PR returns 100 and
     * CONNECTION_PR_LAST_CALL returns 101. For any other type the event is still logged, but the
     * screen stays open.
     */
    public void handleRetryAction() {

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_connection_error");
        eventData.putString("boton_copy", toAnalyticsKey(binding.secondaryLink.getText().toString()));
        AnalyticsTracker.trackEvent(this, "clic_boton_primario", eventData);

        if (errorType ==  ReservationAndChargingErrorActivity.ErrorType2.CONNECTION_PR) {
            setResult(100);
            onBackPressed();
        } else if (errorType == ErrorType2.CONNECTION_PR_LAST_CALL) {
            setResult(101);
            onBackPressed();
        }
    }
    /**
     * Returns 102 like the close button, then logs the secondary button's label. The event is
     * tracked after onBackPressed has been called.
     */
    public void onSecondaryButtonAction() {
        this.setResult(102);
        onBackPressed();

        final Bundle eventData = new Bundle();
        eventData.putString("screen_name", "start_charge_connection_error");
        eventData.putString("boton_copy", toAnalyticsKey(binding.secondaryButton.getText().toString()));
        AnalyticsTracker.trackEvent(this, "clic_boton_secundario", eventData);

    }

    /**
     * Spaces become underscores before sanitizeName and normalize run, so "Change card" enters
     * sanitizeName as "Change_card". raw must not be null because replace is called on it.
     */
    @Nullable
    public final String toAnalyticsKey(String raw) {
        return TextNormalizer.normalize(
                AnalyticsTracker.sanitizeName(raw.replace(" ", "_"))
        );
    }

    /**
     * Logs the primary button's label under a screen_name chosen the same way as in
     * handleLinkAction. It always returns 103, whatever the error type.
     */
    public void onPrimaryButtonAction() {


        final Bundle eventData = new Bundle();
        switch (errorType) {
            case CONNECTION_PR_LAST_CALL:
            case CONNECTION_PR:
                eventData.putString("screen_name", "start_charge_connection_error");
                break;

            case CARD_CADUCITY:
                eventData.putString("screen_name", "start_charge_expired_card_error");
                break;

            case CARD_DENIED:
                eventData.putString("screen_name", "start_charging_card_denied");
                break;

            default:
                eventData.putString("screen_name", "start_charge_card_problem_error");
                break;
        }
        eventData.putString("boton_copy", toAnalyticsKey(binding.primaryButton.getText().toString()));
        AnalyticsTracker.trackEvent(this, "clic_boton_primario", eventData);
        this.setResult(103);
        onBackPressed();


    }

    /**
     * The binding must exist before initScreen writes to it, and readIntentExtras must come before
     * initScreen, which reads only the fields that readIntentExtras fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection has to come before observeViewModel and onResume, because both use
        // viewModelFactory and presenter.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        readIntentExtras();

        observeViewModel();

        initScreen();
    }
    /**
     * Every handler that sets a result closes through here, as does the system back press. The
     * presenter's flags are reset after the base class has handled back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.presenter.resetFlags();
    }

    /**
     * Rechecks account flags for the view model's user id, lets the presenter finish the screen
     * when there are no phrases, then reapplies the status bar color.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.presenter.checkAccountFlags(this.viewModel, this.viewModel.getUserIdOrDefault());
        this.presenter.finishIfNoPhrases(this);
        setupContentView();
    }

    /**
     * The click targets below are bound by method reference in bindClickListeners, and each one
     * delegates to a single action method.
     */
    public final void onCloseClick(View v) {
        closeWithCode102();
    }

    public final void onRetryClick(View v) {
        handleRetryAction();
    }

    public final void onCopyClick(View v) {
        onSecondaryButtonAction();
    }

    public final void onContactClick(View v) {
        openContactUs();
    }

    public final void onSecondaryLinkClick(View v) {
        handleLinkAction();
    }

    public final void onExitClick(View v) {
        closeWithCode106();
    }

    public final void onPrimaryClick(View v) {
        onPrimaryButtonAction();
    }
}
