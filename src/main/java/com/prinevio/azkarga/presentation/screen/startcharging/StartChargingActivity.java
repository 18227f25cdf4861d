/*
 * Runs a guided start-charging flow for one charging spot and socket group taken from the
 * launching intent. A step indicator sits over one fragment per step, and the step, the button
 * states and the errors all arrive as LiveData from StartChargingFlowViewModel. onCreate must
 * inject before observeViewModel, because that method creates the view model that readIntentExtras
 * and setupScreen then fill and read. Payment runs through a VpnTimerController and PaymentConfig,
 * and their callbacks post back into the view model; failures open an error screen whose result
 * codes come back to onActivityResult under request 1002. The screen also polls connection status
 * every three seconds while it is pending, returns the spot to its caller, and can show
 * inspirational phrase screens and biometric or store-data popups, each popup capped by a counter
 * stored in GeneralDataShared.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ConnectionSocketStatus;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity;
import com.prinevio.azkarga.presentation.screen.error.ReservationAndChargingErrorActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.main.StoreDataDialogFragment;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethoddialognew.PaymentMethodDialogFragment;
import com.prinevio.azkarga.presentation.screen.recharge.StartChargingStatusActivity;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.inject.Inject;

import unnamed.AccountCallbackRegistry;
import unnamed.ActivityStartChargingBinding;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTracker;
import unnamed.AuthEventManager;
import unnamed.AppBaseActivity;
import unnamed.BiometricHelper;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import unnamed.DialogLifecycleListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.SessionErrorType;
import unnamed.ImageLoadListener;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseStore;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import androidx.annotation.Nullable;
import unnamed.OktaCredentialsResult;
import unnamed.PaymentConfig;
import unnamed.PhraseTemplate;
import unnamed.RechargeState;
import unnamed.StartChargingFlowViewModel;
import unnamed.SessionListener;
import unnamed.SettingsHost;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.StepIndicator;
import com.bumptech.glide.request.target.Target;
import unnamed.ToggleListener;
import kotlin.Unit;
import unnamed.VpnTimerController;
import unnamed.ScreenViewModelFactory;

/**
 * Hosts the guided charging flow (connector select, amount, interop, payment).
 */
public class StartChargingActivity extends AppBaseActivity implements ToggleListener, SessionListener, SettingsHost {

    /**
     * Fully qualified class name, passed as the first argument to
     * PaymentMethodDialogFragment.newInstance by both payment dialogs.
     */
    public static final String CLASS_NAME = StartChargingActivity.class.getName();
    public static final String SIMPLE_NAME = StartChargingActivity.class.getSimpleName();

    /**
     * Injected in onCreate before observeViewModel runs. Its account LiveData feeds the charging
     * view model and getUserCode, and refreshAccount is how a logged-in user's account gets
     * loaded.
     */
    @Inject
    public AccountManager accountManager;
    /**
     * Factory for both view models; it has to be injected before observeViewModel asks
     * ViewModelProvider for them.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Handles the inspirational phrase account flags in onResume and onBackPressed; in onResume it
     * may also finish this activity.
     */
    @Inject
    public InspirationalPhraseNavigator sessionController;

    /**
     * Created in observeViewModel. The flow state (spot, socket group, chosen socket, step and
     * payment) lives here, so every method called after observeViewModel assumes it is set.
     */
    public StartChargingFlowViewModel chargingViewModel;
    /**
     * Created only when the application flag asks for inspirational phrases on this launch;
     * otherwise it stays null, which onResume checks for.
     */
    public InspirationalPhraseViewModel inspirationalViewModel;
    public ActivityStartChargingBinding binding;
    /**
     * Built in initStepper with totalSteps, so it must be created after initChargingState has
     * possibly lowered totalSteps to 1 or 2.
     */
    public StepIndicator stepIndicator;
    /**
     * Built at the start of onCreate and used for the order and payment result callbacks; the
     * static getPaymentManager exposes it to anonymous callbacks.
     */
    public VpnTimerController paymentManager;

    /**
     * Holds the last non-null reference posted by the view model and is handed to the expired-card
     * payment dialog. It starts empty.
     */
    public String paymentMethodToken = "";

    /**
     * Number of steps shown in the indicator. initChargingState sets it to 1 or 2 for the
     * shortened flows; otherwise it stays 3.
     */
    public int totalSteps = 3;
    /**
     * Logical step that picks the fragment: 1 is socket choice or interop, 2 is amount or interop,
     * and 3 is the status screen. It can start at 2 when socket choice is skipped, so it can
     * differ from actualStep.
     */
    public int flowStep = 1;
    /**
     * Step number shown to the user, moved by one in onStepChanged on each change. Example: a
     * non-advantageous interoperable spot starts with flowStep 2 and actualStep 1, so the header
     * reads step 1 of 2 over the amount fragment.
     */
    public int actualStep = 1;

    /**
     * Set when the connection status reports TIMEOUT. The dialog callback clears it after logging
     * the accept event.
     */
    public boolean timedOut = false;
    /**
     * Set by onChargeConnected or onChargePartiallyConnected. It makes the dialog callback mark
     * the map and add action CHARGING to the result, and is then reset.
     */
    public boolean chargingStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartChargingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The payment controller is built before injection. It gets this activity for both of its
        // first two parameters, plus the application's payment environment and the stored payment
        // settings.
        paymentManager = new VpnTimerController(
                this,
                this,
                AzkargaApplication.getInstance().getPaymentEnvironment(),
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getPaymentSettings()
        );
        // Injection must come before observeViewModel, which needs viewModelFactory and
        // accountManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // The view model is created here, ahead of readIntentExtras and setupScreen, which store
        // into it and read from it.
        observeViewModel();
        ensureLoggedIn();
        // The spot and socket group must be in the view model before setupScreen runs, because
        // initChargingState reads the socket group.
        readIntentExtras();
        setupScreen();
        // Each creation of the activity logs one connecting-vehicle screen view.
        trackConnectingScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // inspirationalViewModel exists only if observeViewModel created it for this launch, so
        // the flag check is skipped otherwise.
        if (inspirationalViewModel != null) {
            sessionController.checkAccountFlags(inspirationalViewModel, inspirationalViewModel.getUserIdOrDefault());
        }
        // Receives the activity itself and may close it.
        sessionController.finishIfNoPhrases(this);
        // The biometric or store-data popup is tried on each resume while the application allows
        // info dialogs.
        if (AzkargaApplication.getInstance().shouldShowInfoDialogs()) {
            showNextDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Flags are reset on every back press, including presses that only close an overlay or are
        // ignored on step 3.
        sessionController.resetFlags();
        // An overlay fragment on top takes the back press: it is popped, its flag cleared, and the
        // flow step is left alone.
        if (MainActivity.isOverlayFragmentShown()) {
            MainActivity.setOverlayFragmentShown(false);
            getSupportFragmentManager().popBackStack();
            return;
        }

        // Steps 1 and 2 each log their own back-link event. On step 3 the press does nothing more.
        switch (flowStep) {
            case 1:
                trackBackLink();
                break;
            case 2:
                trackQuantityBackLink();
                break;
            case 3:
                return;
        }
        // Only the first visible step of a shortened flow leaves through the default back
        // handling. Example: totalSteps 2 with flowStep 2, or totalSteps 1 with flowStep 1, calls
        // super; totalSteps 3 at flowStep 1 or 2 calls onAutochargeDone instead.
        if ((totalSteps == 2 && flowStep == 2) || (totalSteps == 1 && flowStep == 1)) {
            super.onBackPressed();
        } else {
            chargingViewModel.onAutochargeDone();
        }
    }

    /**
     * Sizes the flow from the spot flags and treats a null flag as false. Advantageous and
     * interoperable: first socket preselected, one step. Advantageous only: two steps from step 1.
     * Interoperable only: first socket preselected, two steps starting at flowStep 2. Neither: the
     * defaults of three steps from step 1 stay.
     */
    private void initChargingState() {
        if (Boolean.TRUE.equals(chargingViewModel.isAdvantageous())) {
            if (Boolean.TRUE.equals(chargingViewModel.getInteroperable())) {
                // The socket group must hold at least one socket, because get(0) throws on an
                // empty list.
                ChargingSocket firstSocket = chargingViewModel.getSocketGroup().getSockets().get(0);
                chargingViewModel.setSocket(firstSocket);
                totalSteps = 1;
            } else {
                totalSteps = 2;
            }
        } else {
            if (Boolean.TRUE.equals(chargingViewModel.getInteroperable())) {
                ChargingSocket firstSocket = chargingViewModel.getSocketGroup().getSockets().get(0);
                chargingViewModel.setSocket(firstSocket);
                totalSteps = 2;
                flowStep = 2;
            }
        }
    }

    /**
     * Without extras, the view model keeps whatever spot and group it had. Both values are cast
     * from Serializable extras, so a missing key stores null.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            ChargingSpot chargingSpot = (ChargingSpot) getIntent().getExtras().getSerializable("extraChargingSpotSelected");
            chargingViewModel.setChargingSpot(chargingSpot);
            ChargingSocketGroup socketGroup = (ChargingSocketGroup) getIntent().getExtras().getSerializable("extraSocketGroup");
            chargingViewModel.setSocketGroup(socketGroup);
        }
    }

    private void setupScreen() {
        MapFragment.resetSelection();
        // Order matters here: initChargingState fixes totalSteps and flowStep before initStepper
        // sizes the indicator and showStep picks the first fragment.
        initChargingState();
        initStepper();
        bindClickListeners();
        showStep(flowStep);
        // If this step comes back through the step LiveData, onStepChanged sees it equal to
        // flowStep and moves nothing.
        chargingViewModel.setStep(flowStep);
        // This replaces the close-button listener set in bindClickListeners, so the close button
        // finishes the activity.
        binding.header.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void observeViewModel() {
        chargingViewModel = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class);
        // Each account update is copied into the charging view model.
        accountManager.getNewAccount().observe(this, this::updateAccount);

        // The application flag is cleared at once, so only the first screen created after it was
        // set loads phrases.
        if (AzkargaApplication.getInstance().shouldShowInspirationalPhrases()) {
            AzkargaApplication.getInstance().setShowInspirationalPhrases(false);
            inspirationalViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
            // On a new day, phrases load with the flag off. Otherwise, on a new day for
            // zero-priority phrases, they load with the flag on. If neither holds, no load is
            // requested, but the observer below is still attached.
            if (InspirationalPhraseStore.getInstance(AzkargaApplication.getInstance()).isNewDay(inspirationalViewModel.getUserIdOrDefault())) {
                inspirationalViewModel.setEnabled(false);
                inspirationalViewModel.loadPhrasesByFlag(false);
            } else if (InspirationalPhraseStore.getInstance(this).isNewDayZeroPriority(inspirationalViewModel.getUserIdOrDefault())) {
                inspirationalViewModel.setEnabled(true);
                inspirationalViewModel.loadPhrasesByFlag(true);
            }
            inspirationalViewModel.getPhrases().observe(this, this::handleInspirationalPhrases);
        }

        // A true value means login is needed, and ensureLoggedIn runs again.
        chargingViewModel.getAccountRequiredLiveData().observe(this, this::onLoginResult);
        // Each posted step moves actualStep, the indicator and the fragment through onStepChanged.
        chargingViewModel.getStepLiveData().observe(this, this::onStepChanged);
        // The view model posts true once a socket is chosen (and when a payment error unpauses), false
        // while none is: the buttons show only with a socket to charge at.
        chargingViewModel.getHideLoadingLiveData().observe(this, ready -> updateViewVisibility(!ready));
        // True switches the confirm label to the amount step's continue text; false leaves the
        // label unchanged.
        chargingViewModel.getContinueTextLiveData().observe(this, this::updateConfirmText);
        // Enables or disables the confirm button and restyles it to match.
        chargingViewModel.getConfirmDialogLiveData().observe(this, this::updateConfirmButton);
        // The payment method loaded without a card (false) asks for one; a card the bank refuses
        // (noPayment true) asks for another.
        chargingViewModel.getPaymentErrorLiveData().observe(this, this::showBiometricPromptPopup);
        chargingViewModel.getNoPaymentLiveData().observe(this, this::onExpiredCardDialog);
        // An order number disables confirm and hands the order to the payment controller.
        chargingViewModel.getOrderNumberLiveData().observe(this, this::onOrderNumberReceived);
        // A true payment status returns the spot to the caller with the charging action and closes
        // the screen.
        chargingViewModel.getPaymentStatusLiveData().observe(this, this::onChargeReady);
        // a started charge goes on to step 3, the status screen
        chargingViewModel.getSuccessLiveData().observe(this, started -> chargingViewModel.incrementStep());

        // When one of the error LiveData below posts true, it opens the error screen with its own
        // error type and the view model's current error message.
        chargingViewModel.getConnectionPrErrorLiveData().observe(this, this::onConnectionPrError);
        chargingViewModel.genericErroLiveData().observe(this, this::onOrderIdError);
        chargingViewModel.getOrderIdCodeErrorLiveData().observe(this, this::onOrderIdCodeError);
        chargingViewModel.getConnectionPrLastCallErrorLiveData().observe(this, this::onConnectionPrLastCallError);
        chargingViewModel.getExpiredCardLiveData().observe(this, this::onCardExpired);
        chargingViewModel.getLimitReachedLiveData().observe(this, this::onCardIberdolaError);
        chargingViewModel.getInsufficientFundsLiveData().observe(this, this::onCardBankError);
        chargingViewModel.getPaymentRejectedLiveData().observe(this, this::onCardDenied);
        // A true generic error replaces this screen with the recharge failure screen.
        chargingViewModel.getErrorLiveData().observe(this, this::onRechargeKo);
        chargingViewModel.getNeedPersonalLiveData().observe(this, this::onNeedPersonalError);
        chargingViewModel.getChargeInCourseLiveData().observe(this, this::onChargeInCourse);
        chargingViewModel.getStartRemoteErrorLiveData().observe(this, this::onStartRemoteError);
        // Connection status drives the dialogs and the three-second polling loop in
        // handleConnectionStatus.
        chargingViewModel.getConnectionStatusLiveData().observe(this, this::handleConnectionStatus);
        chargingViewModel.isLoading().observe(this, this::onLoadingChanged);
        chargingViewModel.getInfoEvent().observe(this, this::showErrorSnackBar);
        chargingViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        // Null references are ignored by setPaymentMethodToken, so the last non-null one survives.
        chargingViewModel.getReferenceLiveData().observe(this, this::setPaymentMethodToken);
    }

    private void onLoginResult(Boolean loginRequired) {
        if (Boolean.TRUE.equals(loginRequired)) {
            ensureLoggedIn();
        }
    }

    /**
     * Marks phrases as shown, then acts only on the first phrase whose replay count is above zero.
     * If no phrase has replays, nothing opens and no popup follows.
     */
    private void handleInspirationalPhrases(List<InspirationalPhraseResponse> list) {
        AzkargaApplication.getInstance().setInspirationalPhrasesShown(true);
        // A null or empty list falls through to the biometric or store-data popup.
        if (list == null || list.isEmpty()) {
            showNextDialog();
            return;
        }
        for (InspirationalPhraseResponse phrase : list) {
            if (phrase.getReplays() > 0) {
                String userCode = getUserCode();
                // The whole list is saved and the phrase's replay count is updated before any
                // screen opens. Both are stored under the user's id, or under "0000" while no
                // account is loaded.
                inspirationalViewModel.savePhrases(userCode, list);
                inspirationalViewModel.updateReplays(userCode, phrase);
                PhraseTemplate template = inspirationalViewModel.getTemplate(phrase);
                // A phrase without a template stops here, with no screen and no popup.
                if (template != null) {
                    switch (template) {
                        case TEMPLATE_1A:
                            openTemplate1A(userCode, phrase);
                            return;
                        case TEMPLATE_1B:
                            // A 1B phrase whose list neighbour at index 1 is a TEMPLATE_4 with the
                            // same parent opens the wrapped screen with every phrase sharing that
                            // parent.
                            if (isTemplate4Group(phrase, list)) {
                                openTemplateWrapped(userCode, filterByParentId(list, phrase.getParentId().intValue()));
                            } else {
                                openTemplate1B(userCode, phrase);
                            }
                            return;
                        case TEMPLATE_2:
                            openTemplate2(phrase, list);
                            return;
                        case TEMPLATE_3:
                            openTemplate3(userCode, phrase, list);
                            return;
                        // Any other template skips the phrase screens and tries the info popups
                        // instead.
                        default:
                            showNextDialog();
                            return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Looks only at the element at index 1, whatever position phrase has in the list, and requires
     * both parent ids to be equal by Objects.equals.
     */
    private boolean isTemplate4Group(InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> list) {
        return list.size() > 1
                && list.get(1) != null
                && inspirationalViewModel.getTemplate(list.get(1)) == PhraseTemplate.TEMPLATE_4
                && Objects.equals(phrase.getParentId(), list.get(1).getParentId());
    }

    /**
     * Each openTemplate method asks isPhraseAvailable with the view model's enabled flag and falls
     * back to showNextDialog when it answers no.
     */
    private void openTemplate1A(String userCode, InspirationalPhraseResponse phrase) {
        if (inspirationalViewModel.isPhraseAvailable(userCode, phrase, inspirationalViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType1AActivity.class);
            intent.putExtra("inspirationalPhrase", phrase);
            // The 1A screen opens only after its image is preloaded, or at once when there is no
            // image.
            startWithImage(intent, phrase);
        } else {
            showNextDialog();
        }
    }

    private void openTemplate1B(String userCode, InspirationalPhraseResponse phrase) {
        if (inspirationalViewModel.isPhraseAvailable(userCode, phrase, inspirationalViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType1BActivity.class);
            intent.putExtra("userCode", userCode);
            intent.putExtra("inspirationalPhrase", phrase);
            // Animation files ending in .json open at once, without preloading.
            if (phrase.getImage() != null && phrase.getImage().endsWith(".json")) {
                startActivity(intent);
            } else {
                startWithImage(intent, phrase);
            }
        } else {
            showNextDialog();
        }
    }

    /**
     * Passes the phrase plus all phrases with its parent id, copied into an ArrayList for the
     * extra. It opens without preloading an image.
     */
    public final void openTemplate2(InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> list) {
        if (inspirationalViewModel.isPhraseAvailable(getUserCode(), phrase, inspirationalViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType2Activity.class);
            intent.putExtra("inspirationalPhrase", phrase);
            intent.putExtra("inspirationalListPhrase",
                    new ArrayList<>(filterByParentId(list, phrase.getParentId())));
            startActivity(intent);
        } else {
            showNextDialog();
        }
    }

    /**
     * Sends the sibling list rather than the single phrase, and preloads the phrase's image first.
     */
    private void openTemplate3(String userCode, InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> list) {
        if (inspirationalViewModel.isPhraseAvailable(userCode, phrase, inspirationalViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType3Activity.class);
            intent.putExtra("userCode", userCode);
            intent.putExtra("inspirationalListPhrase",
                    new ArrayList<>(filterByParentId(list, phrase.getParentId())));
            startWithImage(intent, phrase);
        } else {
            showNextDialog();
        }
    }

    /**
     * Availability is checked on the first filtered phrase, so the filtered list must not be
     * empty, or get(0) throws.
     */
    private void openTemplateWrapped(String userCode, List<InspirationalPhraseResponse> filtered) {
        InspirationalPhraseResponse phrase = filtered.get(0);
        if (inspirationalViewModel.isPhraseAvailable(userCode, phrase, inspirationalViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateTypeWrappedActivity.class);
            intent.putExtra("userCode", userCode);
            intent.putExtra("inspirationalListPhrase", new ArrayList<>(filtered));
            startActivity(intent);
            // The wrapped-shown flag in MainActivity is set after the screen starts.
            MainActivity.setWrappedPhraseShown(true);
        } else {
            showNextDialog();
        }
    }

    private void onChargeReady(Boolean event) {
        if (Boolean.TRUE.equals(event)) {
            returnChargingSpotResult();
        }
    }

    /**
     * With a non-empty image URL, the next screen opens only once Glide has preloaded the image
     * with the AUTOMATIC disk strategy. A null or empty URL opens the screen at once.
     */
    private void startWithImage(Intent intent, InspirationalPhraseResponse phrase) {
        if (phrase.getImage() != null && !phrase.getImage().isEmpty() && !phrase.getImage().equals("")) {
            com.bumptech.glide.Glide.with(this)
                    .load(phrase.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new ImageLoadListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            startActivity(intent);
                            // Returning true marks the event as handled, so Glide does not pass it
                            // on to a target.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return true;
                        }
                    }).preload();
        } else {
            startActivity(intent);
        }
    }

    private void updateAccount(NewAccount newAccount) {
        chargingViewModel.setAccount(newAccount);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // The loading overlay comes from MainActivity's static helper, applied to this activity.
        MainActivity.showLoading(this, isLoading);
    }

    private void showErrorSnackBar(SnackBarMessage snackBarMessage) {
        // Both snackbar observers draw at the same anchor view in the binding.
        SnackbarHelper.showSnackbarWithActivity(this, snackBarMessage, binding.snackbarAnchor);
    }

    private void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(this, snackBarMessage, binding.snackbarAnchor);
    }

    public final void setPaymentMethodToken(String token) {
        if (token != null) {
            this.paymentMethodToken = token;
        }
    }

    public final void onCloseClick(View view) {
        // Finishes without setting a result here, so the caller sees RESULT_CANCELED unless an
        // earlier setResult ran.
        finish();
    }

    /**
     * True hides the bottom buttons and the close button. False shows them and resets the confirm
     * label: the amount continue text on flowStep 2, the reservation confirm text on any other
     * step. Null does nothing.
     */
    public final void updateViewVisibility(Boolean visible) {
        if (visible != null) {
            if (visible) {
                binding.bottomButtons.getRoot().setVisibility(View.GONE);
                binding.header.closeButton.setVisibility(View.GONE);
            } else {
                binding.bottomButtons.getRoot().setVisibility(View.VISIBLE);
                binding.header.closeButton.setVisibility(View.VISIBLE);
                binding.bottomButtons.confirmButton.setText(getString((flowStep == 2 ? R.string.startCharging_Amount_Continue : R.string.popup_Reservation_Confirm)));
            }
        }
    }

    public final void updateConfirmText(Boolean confirmed) {
        // Only a true value changes the label; false or null leaves it as it is.
        if (confirmed != null && confirmed) {
            binding.bottomButtons.confirmButton.setText(getString(R.string.startCharging_Amount_Continue));
        }
    }

    /**
     * Null leaves the button untouched. Otherwise the enabled state, background drawable and text
     * colour all follow the same value.
     */
    public final void updateConfirmButton(Boolean success) {
        if (success != null) {
            binding.bottomButtons.confirmButton.setEnabled(success);
            binding.bottomButtons.confirmButton.setBackground(ContextCompat.getDrawable(this, Boolean.TRUE.equals(success) ? R.drawable.confirm_button_enabled : R.drawable.confirm_button_disabled));
            binding.bottomButtons.confirmButton.setTextColor(ContextCompat.getColor(this, Boolean.TRUE.equals(success) ? R.color.azure : R.color.positive_ALT_1));
        }
    }

    private void onOrderNumberReceived(OrderNumber orderNumber) {
        // Confirm stays disabled until updateConfirmButton enables it again, so it cannot be
        // tapped while the controller handles this order.
        binding.bottomButtons.confirmButton.setEnabled(false);
        paymentManager.startRemovalConditional(orderNumber);
    }

    /**
     * Each card or connection error handler from here on forwards only a true value and pairs its
     * LiveData with one error type.
     */
    private void onCardIberdolaError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_IBERDOLA_ERROR, chargingViewModel.getErrorMessage());
        }
    }

    private void onCardDenied(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_DENIED, chargingViewModel.getErrorMessage());
        }
    }

    private void onCardBankError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_BANK_ERROR, chargingViewModel.getErrorMessage());
        }
    }

    private void onCardExpired(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_CADUCITY, chargingViewModel.getErrorMessage());
        }
    }

    private void onConnectionPrError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CONNECTION_PR, chargingViewModel.getErrorMessage());
        }
    }

    private void onConnectionPrLastCallError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CONNECTION_PR_LAST_CALL, chargingViewModel.getErrorMessage());
        }
    }

    private void onOrderIdError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.GENERIC_ERROR_GETORDERID, chargingViewModel.getErrorMessage());
        }
    }

    private void onOrderIdCodeError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.GENERIC_ERROR_GETORDERID_CODERROR, chargingViewModel.getErrorMessage());
        }
    }

    public final void onChargeInCourse(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CHARGE_IN_COURSE, chargingViewModel.getErrorMessage());
        }
    }

    public final void onStartRemoteError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.GENERIC_START_REMOTE, chargingViewModel.getErrorMessage());
        }
    }

    public final void onNeedPersonalError(Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.NEED_PERSONAL, chargingViewModel.getErrorMessage());
        }
    }

    /**
     * Only true opens the failure screen; false or null is ignored.
     */
    private void onRechargeKo(Boolean event) {
        if (Boolean.TRUE.equals(event)) {
            openRechargeKoScreen();
        }
    }

    /**
     * Compares the status code with enum constant names, and a code that matches none of the four
     * does nothing. TIMEOUT sets timedOut, shows the timeout dialog and logs its view. UNAVAILABLE
     * shows the same title with the unavailable message. CONNECTED shows the connected dialog and
     * saves the connection info and timestamp.
     */
    private void handleConnectionStatus(ConnectionDisconnectionStatusResponse data) {
        final String result = data.getCode();

        if (result.equals(ConnectionSocketStatus.TIMEOUT.name())) {
            timedOut = true;
            showChargeDialog(R.string.startCharging_ConnectionCharging_TimedOutTitle, R.string.startCharging_ConnectionCharging_TimedOutMessage);
            trackTimeExpiredView();
        } else if (result.equals(ConnectionSocketStatus.PENDING.name())) {
            // Polling needs a chosen socket with a physical id. Without one, a PENDING status ends
            // the loop.
            if (chargingViewModel.getSocket() != null && chargingViewModel.getSocket().getIdTomaFisica() != null) {
                final Long chargingSpotId = chargingViewModel.getChargingSpot().getId();
                final Long idFisico = chargingViewModel.getSocket().getIdTomaFisica();
                // A finishing activity schedules nothing, which also stops the loop.
                if (!this.isFinishing()) {
                    // Vuelve a consultar el estado de conexión pasados 3 segundos
                    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                    // Each PENDING result creates its own single-thread scheduler.
                    // pollChargeStatus shuts it down after its one run, and the next PENDING
                    // starts a new cycle.
                    executor.schedule(() -> pollChargeStatus(chargingSpotId, idFisico, executor), 3000, TimeUnit.MILLISECONDS);
                }
            }
        } else if (result.equals(ConnectionSocketStatus.UNAVAILABLE.name())) {
            showChargeDialog(R.string.startCharging_ConnectionCharging_TimedOutTitle, R.string.startCharging_ConnectionCharging_ConChargingUnavailabletMessage);
        } else if (result.equals(ConnectionSocketStatus.CONNECTED.name())) {
            onChargeConnected();
            GeneralDataShared.getInstance(getApplicationContext()).saveChargingConnection(
                    AzkargaApplication.getInstance().getConnectionInfo(),
                    AzkargaApplication.getConnectionTimestamp());
        }
    }

    /**
     * Steps below 1 close the activity. A move back or forward changes actualStep by one, however
     * far flowStep jumps, then updates the indicator and the fragment; an equal step only
     * reassigns flowStep. Example: flowStep 2 receiving 3 raises actualStep and launches the
     * status screen through showStepForward.
     */
    private void onStepChanged(int step) {
        if (step < 1) {
            finish();
            return;
        }
        if (step < flowStep) {
            actualStep--;
            showStepBackward(step);
        } else if (step > flowStep) {
            actualStep++;
            showStepForward(step);
        }
        // flowStep is updated only after the fragment change, so the show methods compare against
        // the previous value.
        flowStep = step;
    }

    private void ensureLoggedIn() {
        // When not logged in, this sets MainActivity's login flags and starts login with
        // onOktaLoginResult as the callback. When logged in, refreshAccount feeds the account
        // LiveData observed in observeViewModel.
        if (!AzkargaApplication.getInstance().isLoggedIn()) {
            MainActivity.setLoginLaunched(true);
            MainActivity.setComingFromLogin(true);
            MainActivity.setLoginLaunched(true);
            AccountCallbackRegistry.INSTANCE.login(this, this::onOktaLoginResult);
        } else {
            accountManager.refreshAccount();
        }
    }

    /**
     * Runs on the scheduler thread, not the main thread. It asks for connection status only while
     * the activity is alive and has a view model, and shuts the executor down either way.
     */
    public final void pollChargeStatus(Long chargingSpotId, Long idTomaFisica, ScheduledExecutorService executor) {
        if (!this.isFinishing() && chargingViewModel != null) {
            chargingViewModel.loadConnectionStatus(chargingSpotId, idTomaFisica);
        }
        executor.shutdown();
    }

    /**
     * Hands the result to the application first. Success marks the user as just logged in; a
     * failure the user did not cancel shows the auth error and logs it under the login screen. It
     * returns Unit because the callback is a Kotlin function.
     */
    public final Unit onOktaLoginResult(Boolean success, OktaCredentialsResult credentials) {
        AzkargaApplication.getInstance().handleLoginResult(success, credentials);
        if (success) {
            AzkargaApplication.getInstance().setJustLoggedIn(true);
        } else if (!credentials.isCancelled()) {
            chargingViewModel.showError(AuthEventManager.Companion.getErrorMessage());
            AzkargaApplication.getInstance().logError(AnalyticsScreen.LOGIN.getValue(), SessionErrorType.ERROR_OKTA.getValue(), credentials.getErrorDescription());
        }
        // Feeds the outcome to onActivityResult with request code 5002 and RESULT_OK or
        // RESULT_CANCELED.
        onActivityResult(5002, success ? RESULT_OK : RESULT_CANCELED, null);
        return Unit.INSTANCE;
    }

    /**
     * Request 1000 keeps the flow for a logged-in user by refreshing the account, and finishes
     * otherwise. Request 1002 is the error screen opened by openErrorScreen; its result code picks
     * the reaction, and result codes not listed do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (AzkargaApplication.getInstance().isLoggedIn()) {
                accountManager.refreshAccount();
            } else {
                finish();
            }
        } else if (requestCode == 1002) {
            switch (resultCode) {
                case 103:
                    chargingViewModel.chargeWithDefault();
                    break;
                case 100:
                case 101:
                    // Results 100 and 101: a flow past step 2 is rolled back to step 2 in both the
                    // view model and flowStep before handleStep runs, so the amount step is
                    // handled again.
                    if (flowStep > 2) {
                        chargingViewModel.setStep(2);
                        flowStep = 2;
                    }
                    chargingViewModel.handleStep();
                    break;
                case 102:
                    // Result 102 hands back the spot id and interoperable flag with result 102,
                    // then runs the normal back handling.
                    Long chargingSpotId = chargingViewModel.getChargingSpot().getId();
                    Boolean isInteroperable = chargingViewModel.getChargingSpot().getIndInteroperable();
                    Intent intent = new Intent();
                    intent.putExtra("charginSpotId", chargingSpotId);
                    intent.putExtra("isIndInteroperable", isInteroperable);
                    setResult(102, intent);
                    onBackPressed();
                    break;
                case 106:
                    // Result 106 leaves with result 5002.
                    returnCancelledResult();
                    break;
            }
        }
    }

    /**
     * Sets result 5002 with no data and closes. The cancel button uses it too, through cancelFlow.
     */
    private void returnCancelledResult() {
        setResult(5002);
        finish();
    }

    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openContactUs() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    /**
     * Resuelve la etiqueta de pago del flujo.
     *
     * @return "gratuita" cuando el estado de recarga indica carga gratuita; en cualquier otro caso "pago".
     */
    public String getFreeOrPaidLabel() {
        // A missing recharge state counts as paid.
        RechargeState rechargeState = chargingViewModel.getRechargeStateLiveData().getValue();
        return rechargeState != null && rechargeState.isFree() ? "gratuita" : "pago";
    }

    /**
     * Both connected variants set chargingStarted before showing the dialog, so its callback adds
     * the charging action to the result.
     */
    public void onChargeConnected() {
        chargingStarted = true;
        showChargeDialog(R.string.startCharging_ConnectionCharging_TimedOutTitle, R.string.startCharging_ConnectionCharging_ConnectedMessage);
    }

    public void onChargePartiallyConnected() {
        chargingStarted = true;
        showChargeDialog(R.string.startCharging_ConnectionCharging_TimedOutTitle, R.string.startCharging_ConnectionCharging_PartiallyConnectedMessage);
    }

    /**
     * Captures the spot values as finals for the callback and copies the chosen socket's physical
     * id into the spot before showing. A null socket therefore makes this throw.
     */
    public final void showChargeDialog(int title, int message) {
        final Long chargingSpotId = chargingViewModel.getChargingSpot().getId();
        final Boolean isInteroperable = chargingViewModel.getChargingSpot().getIndInteroperable();
        final LatLng position = chargingViewModel.getChargingSpot().getPosition();
        final ChargingSpot chargingSpot = chargingViewModel.getChargingSpot();
        chargingSpot.setIdTomaFisica(chargingViewModel.getSocket().getIdTomaFisica());

        AppDialogCustomView.showDialogWithCallback(this, false,
                null,
                getString(title),
                getString(message),
                this.getString(R.string.ok),
                null,
                new DialogLifecycleListener() {
                    @Override
                    public void onDialogShown(Dialog dialog) {
                        // A timeout dialog logs its accept event once and then clears the flag.
                        if (timedOut) {
                            trackTimeExpiredAccept();
                            timedOut = false;
                        }
                        accountManager.getTransaction();
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("charginSpotId", chargingSpotId);
                        intent.putExtra("isIndInteroperable", isInteroperable);
                        intent.putExtra("charginSpotPosition", position);
                        intent.putExtra("chargingSpot", chargingSpot);
                        // Only a started charge marks the map and adds action CHARGING. The flag
                        // is reset so a later dialog does not inherit it.
                        if (chargingStarted) {
                            MapFragment.setChargingStarted(true);
                            intent.putExtra("action", "CHARGING");
                            chargingStarted = false;
                        }
                        // Result 5001 carries the spot id, interoperable flag, position and the
                        // spot itself in every case, started or not.
                        setResult(5001, intent);
                        finish();
                    }

                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, false);
    }

    /**
     * Refreshes the indicator and the step x of totalSteps subtitle together.
     */
    private void updateStep(int step) {
        stepIndicator.setCurrentStep(step);
        updateStepText(step);
    }

    public final void showStep(int step) {
        // The header always shows actualStep, while step only chooses the fragment.
        updateStep(actualStep);
        Fragment fragment = createStepFragment(step);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    private void showStepForward(int step) {
        // The indicator is updated before the fragment is built, because building step 3 starts
        // the status screen and returns null.
        updateStep(actualStep);
        Fragment fragment = createStepFragment(step);
        if (fragment == null) {
            binding.header.closeButton.setVisibility(View.VISIBLE); // the way out of step 3, whatever a paid charge's pause hid
            return; // step 3 opened the status screen
        }
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    private void showStepBackward(int step) {
        // Replaces the fragment for a lower step, using the same animation pair as the forward
        // path.
        updateStep(actualStep);
        Fragment fragment = createStepFragment(step);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }


    /**
     * Chooses by flags and step. Step 1 is the interop fragment only for an advantageous
     * interoperable spot, else socket selection. Step 2 is the interop fragment for an
     * advantageous non-interoperable spot, else amount selection. Step 3 starts the status screen
     * and returns null. Example: an advantageous non-interoperable two-step flow shows socket
     * choice, then interop.
     */
    private Fragment createStepFragment(int step) {
        Fragment fragment = null;
        // Both flags are unboxed here, so the view model must hold non-null values for them by
        // now.
        boolean isAdvantageous = chargingViewModel.isAdvantageous();
        boolean isInteroperable = chargingViewModel.getInteroperable();
        switch (step) {
            case 1:
                if (isAdvantageous && isInteroperable) {
                    fragment = StartChargingInteropFragment.newInstance();
                } else {
                    fragment = StartChargingSelectSocketFragment.newInstance();
                }
                break;
            case 2:
                if (isAdvantageous && !isInteroperable) {
                    fragment = StartChargingInteropFragment.newInstance();
                } else {
                    fragment = StartChargingSelectAmountFragment.newInstance();
                }
                break;
            case 3:
                Intent intent = new Intent(this, StartChargingStatusActivity.class);
                ChargingSpot chargingSpot = chargingViewModel.getChargingSpot();
                intent.putExtra("charginSpotId", chargingSpot.getId());
                intent.putExtra("isIndInteroperable", chargingSpot.getIndInteroperable());
                intent.putExtra("charginSpotPosition", chargingSpot.getPosition());
                intent.putExtra("extraChargingSpotSelected", chargingSpot);
                RechargeState rechargeState = chargingViewModel.getRechargeStateLiveData().getValue();
                if (rechargeState != null) {
                    Bundle args = new Bundle();
                    // Same rule as getFreeOrPaidLabel, but the extra is left out entirely when the
                    // recharge state is unknown.
                    args.putString("isfreeOrPaid", rechargeState.isFree() ? "gratuita" : "pago");
                    intent.putExtras(args);
                }
                startActivity(intent);
                break;
            default:
                createStepFragment(1);
        }
        return fragment;
    }

    private void bindClickListeners() {
        // Back and cancel reach onBackPressed and returnCancelledResult through goBack and
        // cancelFlow; confirm goes through confirmStep to the view model.
        binding.bottomButtons.backButton.setOnClickListener(this::onBackViewClick);
        binding.bottomButtons.cancelButton.setOnClickListener(this::onCancelViewClick);
        binding.header.closeButton.setOnClickListener(this::onNextViewClick);
        binding.bottomButtons.confirmButton.setOnClickListener(this::onConfirmViewClick);
    }

    private void initStepper() {
        // The indicator is sized from totalSteps, so initChargingState must run first. The
        // subtitle starts at actualStep.
        stepIndicator = new StepIndicator(this, binding.header.stepper.getRoot(), totalSteps, false, true);
        setStepsTitle();
        updateStepText(actualStep);
    }

    public final void setStepsTitle() {
        binding.header.stepsTitle.setText(getString(R.string.startCharging_TitleSteps));
    }

    private void onConfirmViewClick(View view) {
        confirmStep();
    }

    private void onNextViewClick(View view) {
        goToNextStep();
    }

    private void onCancelViewClick(View view) {
        cancelFlow();
    }

    private void onBackViewClick(View view) {
        goBack();
    }

    private void updateStepText(int step) {
        // Fills the resource with two numbers as text. Example: actualStep 2 and totalSteps 3 pass
        // "2" and "3".
        String text = getString(R.string.startCharging_ChooseSocket_Step,
                String.valueOf(step),
                String.valueOf(totalSteps));
        binding.header.stepsSubtitle.setText(text);
    }

    private String getUserCode() {
        // Falls back to "0000" until an account is loaded, so phrases saved before then are stored
        // under that code.
        return accountManager.getNewAccount().getValue() != null ? accountManager.getNewAccount().getValue().getIdUsuario() : "0000";
    }

    public void goBack() {
        onBackPressed();
    }

    public void goToNextStep() {
        // Before step 3 this acts as a back press; on step 3 it returns the spot with the charging
        // action.
        if (flowStep != 3) {
            onBackPressed();
        } else {
            returnChargingSpotResult();
        }
    }

    /**
     * Needs a chosen socket. It copies the socket's physical id into the spot, marks the map as
     * charging and returns result 5001 with action CHARGING, the spot id, interoperable flag,
     * position and the spot.
     */
    private void returnChargingSpotResult() {
        ChargingSpot chargingSpot = chargingViewModel.getChargingSpot();
        chargingSpot.setIdTomaFisica(chargingViewModel.getSocket().getIdTomaFisica());
        MapFragment.setChargingStarted(true);
        Intent intent = new Intent();
        intent.putExtra("charginSpotId", chargingSpot.getId());
        intent.putExtra("isIndInteroperable", chargingSpot.getIndInteroperable());
        intent.putExtra("charginSpotPosition", chargingSpot.getPosition());
        intent.putExtra("chargingSpot", chargingSpot);
        intent.putExtra("action", "CHARGING");
        setResult(5001, intent);
        finish();
    }

    /**
     * Logs analytics for the current step, then always lets the view model handle the step. On
     * step 2 the quantity events are logged only when a socket with a physical id is chosen.
     */
    public void confirmStep() {
        if (flowStep == 1) {
            trackNextButton();
        } else if (flowStep == 2) {
            if (chargingViewModel.getSocket() != null && chargingViewModel.getSocket().getIdTomaFisica() != null) {
                Bundle chargingParams = new Bundle();
                chargingParams.putString("punto_recarga", chargingViewModel.getChargingSpot().getName());
                chargingParams.putString("id_toma", String.valueOf(chargingViewModel.getSocket().getIdTomaFisica()));
                AnalyticsTracker.logEvent(this, "seleccionar-cantidad-carga", chargingParams);
                trackStartChargeButton();
            }
        }
        chargingViewModel.handleStep();
    }

    public void cancelFlow() {
        returnCancelledResult();
    }

    private void showBiometricPromptPopup(Boolean hasPaymentMethod) {
        // Opens the add-card payment dialog only when the LiveData posts false; true or null does
        // nothing. setCancelable(false) keeps back presses and outside taps from dismissing it.
        if (hasPaymentMethod != null && !hasPaymentMethod) {
            trackAddCardView();
            DialogFragment dialogFragment = PaymentMethodDialogFragment.newInstance(CLASS_NAME, false, false);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), PaymentMethodDialogFragment.TAG);
        }
    }

    /**
     * The popup events share screen name "proceso_de_recarga". Views log "popup_view", and clicks
     * log "popup_clic" with the chosen option.
     */
    public final void trackAddCardView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "proceso_de_recarga");
        bundle.putString("popup_contenido", "add_card");
        AnalyticsTracker.logEvent(StartChargingActivity.this, "popup_view", bundle);
    }

    public final void trackExpiredCardView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "proceso_de_recarga");
        bundle.putString("popup_contenido", "expired_card");
        AnalyticsTracker.logEvent(StartChargingActivity.this, "popup_view", bundle);
    }

    private void trackExpiredCardPopupClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "proceso_de_recarga");
        bundle.putString("popup_contenido", "expired_card");
        bundle.putString("popup_opcion", "enter_card");
        AnalyticsTracker.logEvent(StartChargingActivity.this, "popup_clic", bundle);
    }

    public final void trackTimeExpiredView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "proceso_de_recarga");
        bundle.putString("popup_contenido", "plug_in_vehicle_time_expired");
        AnalyticsTracker.logEvent(StartChargingActivity.this, "popup_view", bundle);
    }

    public final void trackTimeExpiredAccept() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "proceso_de_recarga");
        bundle.putString("popup_contenido", "plug_in_vehicle_time_expired");
        bundle.putString("popup_opcion", "accept");
        AnalyticsTracker.logEvent(StartChargingActivity.this, "popup_clic", bundle);
    }

    /**
     * Link and button events use the step's screen name: "start_charge_selection_connector" for
     * step 1 and "start_charge_quantity" for step 2.
     */
    public final void trackBackLink() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_selection_connector");
        bundle.putString("link_copy", "back");
        AnalyticsTracker.logEvent(this, "clic_link", bundle);
    }

    public final void trackNextButton() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_selection_connector");
        bundle.putString("boton_copy", "next");
        AnalyticsTracker.logEvent(this, "clic_boton_primario", bundle);
    }

    public final void trackQuantityBackLink() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_quantity");
        bundle.putString("link_copy", "back");
        AnalyticsTracker.logEvent(this, "clic_link", bundle);
    }

    public final void trackStartChargeButton() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_quantity");
        bundle.putString("boton_copy", "start_charge");
        AnalyticsTracker.logEvent(this, "clic_boton_primario", bundle);
    }

    public final void trackConnectingScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_connecting_vehicle");
        AnalyticsTracker.logEvent(this, "screen_view", bundle);
    }

    private void openErrorScreen(ReservationAndChargingErrorActivity.ErrorType2 type, String errorMessage) {
        // Does nothing while MainActivity blocks error screens. Otherwise it copies the current
        // header texts and step counts for the error screen, passes the error type as JSON plus
        // the free or paid label and the message, and waits for the result under request 1002.
        if (!MainActivity.isErrorScreenBlocked()) {
            String headerTitle = binding.header.stepsTitle.getText().toString();
            String headerSubtitle = binding.header.stepsSubtitle.getText().toString();
            Intent intent = new Intent(this, ReservationAndChargingErrorActivity.class);
            intent.putExtra("extraHeaderTitle", headerTitle);
            intent.putExtra("extraHeaderSubtitle", headerSubtitle);
            intent.putExtra("extraErrorType", JsonHelper.toJson(type));
            intent.putExtra("extraTotalSteps", totalSteps);
            intent.putExtra("extraActualStep", actualStep);
            intent.putExtra("fromScreen", false);
            intent.putExtra("isfreeOrPaid", getFreeOrPaidLabel());
            intent.putExtra("errorMessage", errorMessage);
            startActivityForResult(intent, 1002);
        }
    }

    private void openRechargeKoScreen() {
        // Opens the failure screen with fixed title and message resources, then closes this
        // activity without setting a result.
        Intent intent = new Intent(this, RechargeAndReserveKOActivity.class);
        intent.putExtra("extraHeaderTitle", getString(R.string.Toolbar_Title_FailedRefill));
        intent.putExtra("errorMessage", getString(R.string.Message_MeansOfPayment_UnableRefill));
        startActivity(intent);
        finish();
    }

    /**
     * Keeps the phrases whose parent id equals expectedParentId, in list order; an empty input
     * gives an empty list.
     */
    public static List<InspirationalPhraseResponse> filterByParentId(List<InspirationalPhraseResponse> responses, int expectedParentId) {
        return responses.stream().filter((response) -> {
            return matchesParentId(expectedParentId, response);
        }).collect(Collectors.toList());
    }

    public static boolean matchesParentId(int expectedParentId, InspirationalPhraseResponse response) {
        // Compares numerically after unboxing the parent id.
        return response.getParentId() == expectedParentId;
    }

    private void showBiometricInfoDialog() {
        // Non-cancelable, with this activity set as its listener.
        InfoBiometricDialogFragment dialog = InfoBiometricDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), InfoBiometricDialogFragment.TAG);
    }

    /**
     * Shows at most one popup per call, biometric first. Each popup needs its MainActivity shown
     * flag clear and its counter check to pass, and the flag is set before showing, so later calls
     * skip it. Because of the short-circuit, canShowBiometric, which uses up one count, runs only
     * while the biometric flag is clear.
     */
    private void showNextDialog() {
        if (!MainActivity.isInfoDialogBlocked()) {
            if (!MainActivity.isBiometricDialogShown() && canShowBiometric()) {
                MainActivity.setBiometricDialogShown(true);
                showBiometricInfoDialog();
            } else if (!MainActivity.isStoreDataDialogShown() && canShowStoreData()) {
                MainActivity.setStoreDataDialogShown(true);
                showStoreDataDialog();
            }
        }
    }

    /**
     * Allows the popup for a logged-in user whose biometrics are usable but not enabled, at most
     * three times: a true answer stores the count plus one. Example: a stored count of 2 passes
     * and becomes 3, and the next check fails.
     */
    public final boolean canShowBiometric() {
        int biometricPopupCount = GeneralDataShared.getInstance(StartChargingActivity.this).getBiometricPopupCount();
        boolean isBiometricEnabled = GeneralDataShared.getInstance(this).isBiometricEnabled();

        if (AzkargaApplication.getInstance().isLoggedIn()
                && BiometricHelper.getInstance(AzkargaApplication.getAppContext()).isBiometricUsable()
                && !isBiometricEnabled
                && biometricPopupCount < 3) {
            GeneralDataShared.getInstance(this).setBiometricPopupCount(biometricPopupCount + 1);
            return true;
        }
        return false;
    }

    /**
     * Uses the same three-time cap with its own counter, and also refuses while a filled card is
     * being confirmed or biometrics are on. A true answer uses up one count.
     */
    public final boolean canShowStoreData() {
        int storeDataPopupCount = GeneralDataShared.getInstance(StartChargingActivity.this).getStoreDataPopupCount();
        boolean isConfirmingFilledCard = GeneralDataShared.getInstance(StartChargingActivity.this).isConfirmingFilledCard();
        boolean isBiometricEnabled = GeneralDataShared.getInstance(this).isBiometricEnabled();
        if (AzkargaApplication.getInstance().isLoggedIn()
                && !isConfirmingFilledCard
                && !isBiometricEnabled
                && storeDataPopupCount < 3) {
            GeneralDataShared.getInstance(this).setStoreDataPopupCount(storeDataPopupCount + 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static entry point used by the biometric error callback to show the store-data dialog.
     */
    public static void retryCharge(StartChargingActivity activity) {
        activity.showStoreDataDialog();
    }

    /**
     * Calls canShowStoreData, so a true answer uses up one of the three store-data showings.
     */
    public static boolean canRetryPayment(StartChargingActivity activity) {
        return activity.canShowStoreData();
    }

    /**
     * Prompts on the main executor with a new encryption cipher from BiometricHelper. Every
     * outcome writes the biometric login flag, and most outcomes also write the enabled flag, in
     * GeneralDataShared.
     */
    public void showBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt mBiometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricLoginActive(false);
                // A lockout also shows a service error snackbar at the binding's anchor.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    SnackBarMessage snackBarMessage = new SnackBarMessage(getString(R.string.Error_Service), SnackBarMessage.SnackbarType.ERROR_CONEXION);
                    SnackbarHelper.showSnackbarWithActivity(StartChargingActivity.this, snackBarMessage, getBinding(StartChargingActivity.this).snackbarAnchor);
                }

                // The negative button or error code 10 offers the store-data dialog, once per
                // session, if its cap still allows it.
                if ((errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == 10) && !MainActivity.isStoreDataDialogShown() && canRetryPayment(StartChargingActivity.this)) {
                    MainActivity.setStoreDataDialogShown(true);
                    retryCharge(StartChargingActivity.this);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricLoginActive(false);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricEnabled(false);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                // A success without a crypto object is treated like a failure: both flags are
                // turned off and nothing else happens.
                if (result.getCryptoObject() == null) {
                    GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricLoginActive(false);
                    GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricEnabled(false);
                    return;
                }
                super.onAuthenticationSucceeded(result);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricLoginActive(true);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricEnabled(true);

                // Writing 3 fills the caps checked by canShowBiometric and canShowStoreData, so
                // those popups stop appearing; the reminder counter gets the same value.
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricPopupCount(3);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setStoreDataPopupCount(3);
                GeneralDataShared.getInstance(StartChargingActivity.this.getApplicationContext()).setBiometricReminderCount(3);
            }
        });

        // With device credentials not allowed, the biometric library requires negative button
        // text, and build throws without it.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.Login_AuthenticateWithBiometric))
                .setNegativeButtonText(getString(R.string.CancelButton))
                .setConfirmationRequired(true)
                .setDescription(getString(R.string.Message_Biometric_Instruction))
                .build();
        Cipher biometricCipher = BiometricHelper.getInstance(getApplicationContext()).createEncryptCipher();
        mBiometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(biometricCipher));
    }

    public static void trackTimeExpiredAcceptFor(StartChargingActivity activity) {
        activity.trackTimeExpiredAccept();
    }

    private void onExpiredCardDialog(Boolean event) {
        // Logs the expired-card view, then opens the payment dialog with true as its second
        // argument and the last stored reference. The dialog is not cancelable.
        if (Boolean.TRUE.equals(event)) {
            trackExpiredCardView();
            PaymentMethodDialogFragment paymentMethodDialogFragment = PaymentMethodDialogFragment.newInstance(CLASS_NAME, true, false);
            paymentMethodDialogFragment.setCancelable(false);
            if (paymentMethodToken != null) {
                paymentMethodDialogFragment.setPaymentMethodToken(paymentMethodToken);
            }
            paymentMethodDialogFragment.show(getSupportFragmentManager(), PaymentMethodDialogFragment.TAG);
        }
    }

    @Override
    public void onToggled(boolean isChecked, boolean isSaveChecked) {
        trackExpiredCardPopupClick();
        chargingViewModel.onPaymentConfirmed(isChecked, isSaveChecked);
    }

    private void showStoreDataDialog() {
        // Non-cancelable. Its callers set MainActivity's store-data flag before calling, so it
        // appears at most once while that flag stays set.
        DialogFragment dialogFragment = StoreDataDialogFragment.newInstance();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), StoreDataDialogFragment.TAG);
    }

    @Override
    public void notifyResult(boolean biometricRequested) {
        if (biometricRequested) {
            showBiometricPrompt();
        } else if (!MainActivity.isStoreDataDialogShown()) {
            if (MainActivity.isComingFromLogin()) {
                MainActivity.setComingFromLogin(false);
                if (canShowStoreData()) {
                    MainActivity.setStoreDataDialogShown(true);
                    showStoreDataDialog();
                }
            }
        }
    }

    @Override
    public void onPaymentError(Object... objects) {
        chargingViewModel.setLoading(false);
        chargingViewModel.setPaused(false);
        ErrorResponse errorResponse = (ErrorResponse) objects[0];
        if (errorResponse != null) {
            String description = errorResponse.getDesc();
            if (chargingViewModel.isPaymentMethodAllowed(description)) {
                chargingViewModel.postLimitError();
            } else if (chargingViewModel.isCountryAllowed(description)) {
                chargingViewModel.postGenericError();
            } else if (chargingViewModel.isBankAllowed(description)) {
                chargingViewModel.postNoPayment();
            } else if (chargingViewModel.isCardAllowed(description)) {
                chargingViewModel.postValidationError();
            } else if (!chargingViewModel.isSameAsCountry(description)) {
                chargingViewModel.postRetry();
            }
        }
    }

    @Override
    public void onPaymentStart(Object... objects) {
        OrderNumber orderNumberResponse = (OrderNumber) objects[0];
        if (orderNumberResponse != null) {
            String orderNumber = orderNumberResponse.getOrderNumber();
            chargingViewModel.setReferenceText(orderNumberResponse.getOrderNumber());
            PaymentConfig.payWithAmount(this, orderNumber,
                    orderNumberResponse.getAmount(),
                    orderNumberResponse.getPaymentMethod().getReference(),
                    String.valueOf(orderNumberResponse.getContractNumber()),
                    orderNumberResponse.getPaymentMethod().getCheckedSave(),
                    new IPaymentResult() {
                        @Override
                        public void paymentResultKO(ErrorResponse errorResponse) {
                            StartChargingActivity.getPaymentManager(StartChargingActivity.this).startSetupWithVpn(errorResponse);
                        }

                        @Override
                        public void paymentResultOK(ResultResponse resultResponse) {
                            StartChargingActivity.getPaymentManager(StartChargingActivity.this).startSetupVpnFallback();
                        }
                    });
        }
    }

    @Override
    public void onPaymentCancel(Object... objects) {
        chargingViewModel.setLoading(false);
        chargingViewModel.setPaused(true);
        chargingViewModel.setConfirmed(Boolean.TRUE);
        chargingViewModel.startCharging(chargingViewModel.getOrCreateCharging());
    }

    /**
     * The static accessors read or set the payment controller, the two flags and the binding for a
     * given activity. The payment and biometric callbacks above use the controller and the
     * binding.
     */
    public static VpnTimerController getPaymentManager(StartChargingActivity activity) {
        return activity.paymentManager;
    }

    public static boolean isTimedOut(StartChargingActivity activity) {
        return activity.timedOut;
    }

    public static void setTimedOut(StartChargingActivity activity, boolean timedOutFlag) {
        activity.timedOut = timedOutFlag;
    }

    public static boolean isChargingStarted(StartChargingActivity activity) {
        return activity.chargingStarted;
    }

    public static void setChargingStarted(StartChargingActivity activity, boolean b) {
        activity.chargingStarted = b;
    }

    public static ActivityStartChargingBinding getBinding(StartChargingActivity activity) {
        return activity.binding;
    }

}
