/*
 * Drives the screen where a user confirms reserving one socket of a charging spot. It reads the
 * spot, the socket group and the physical socket id from the launching intent, shows the price
 * rows, expiry time and discount badge, and passes the reserve action to ReservationViewModel. The
 * view model reports outcomes through LiveData observed in observeViewModels, and each outcome
 * opens a success, waiting or error screen with startActivityForResult. onActivityResult then maps
 * the returned result codes to retrying, resuming, finishing or handing the spot back to the
 * caller. A paid reservation goes through VpnTimerController and the payment library, whose
 * SessionListener callbacks share the paymentPending flag with onResume.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.ReservationStatus;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.error.ReservationAndChargingErrorActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethoddialognew.PaymentMethodDialogFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.IPaymentResult;
import com.lorlavan.tpvvinapplibrary.ResultResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.ActionItem;
import unnamed.AccountCallbackRegistry;
import unnamed.ActivityReservationBinding;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import unnamed.CacheDataStore;
import com.bumptech.glide.load.DataSource;
import unnamed.DateFormatter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.SessionErrorType;
import unnamed.InfoCardData;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseStore;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import androidx.annotation.Nullable;
import unnamed.NumberFormatter;
import unnamed.OktaCredentialsResult;
import unnamed.PaymentConfig;
import unnamed.PhraseTemplate;
import unnamed.PriceRow;
import com.bumptech.glide.request.RequestListener;
import unnamed.ReservationHeaderView;
import unnamed.ReservationViewModel;
import unnamed.SessionListener;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import com.bumptech.glide.request.target.Target;
import unnamed.ToggleListener;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;
import unnamed.VpnTimerController;

/**
 * Acts as the ToggleListener and SessionListener that VpnTimerController is built with, so the
 * controller's payment and toggle events arrive in the callbacks below.
 */
public class ReservationActivity extends AppBaseActivity implements ToggleListener, SessionListener {
    public static final String className = ReservationActivity.class.getName();
    public ScreenViewModelFactory viewModelFactory;
    public AccountManager accountManager;
    public InspirationalPhraseNavigator navigationManager;
    public ActivityReservationBinding binding;
    /**
     * Starts as an empty string and is overwritten only by non-null card number values;
     * showPaymentMethodDialog passes it to the dialog as its screen name.
     */
    public String userCode = "";
    /**
     * Stays -1 when the intent has no extras or no "physicalSocketIdSelected" extra; loadSocket
     * looks the socket up with whatever value is here.
     */
    public long physicalSocketId = -1;
    public ReservationViewModel reservationViewModel;
    /**
     * Set when a payment is handed to the payment library and cleared by onPaymentError or
     * onPaymentCancel; onResume reads it to spot a payment that never reported back.
     */
    public boolean paymentPending = false;
    public VpnTimerController presenter;
    /**
     * Only created when the application says inspirational phrases should be shown, so it stays
     * null otherwise and every use of it is reached through that path or a null check.
     */
    public InspirationalPhraseViewModel phraseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view binding must be inflated and set before anything touches binding fields in
        // setupReservationView and updateSummaryVisibility.
        super.onCreate(savedInstanceState);

        binding = ActivityReservationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection fills viewModelFactory, accountManager and navigationManager, which
        // observeViewModels and onResume use, so it must run before them.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // The controller receives this activity twice, as context and as the listener that gets
        // onPaymentStart, onPaymentError and onPaymentCancel.
        presenter = new VpnTimerController(this, this, AzkargaApplication.getInstance().getEnvironment(), GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getPaymentSettings());

        // Runs first because it creates reservationViewModel, which every later step in onCreate
        // reads or writes.
        observeViewModels();
        ensureLoggedIn();
        // Must run before setupReservationView: it stores the spot and socket group in the view
        // model and sets physicalSocketId, which loadSocket uses to pick the socket whose rate is
        // shown.
        readIntentExtras();
        setupReservationView();
        updateSummaryVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // phraseViewModel exists only when observeViewModels created it, so the account flags are
        // checked only in that case.
        if (phraseViewModel != null) {
            navigationManager.checkAccountFlags(phraseViewModel, phraseViewModel.getUserIdOrDefault());
        }
        navigationManager.finishIfNoPhrases(this);
        refreshBanner();
        // A payment started in onPaymentStart that has not reported back by the time this screen
        // resumes is treated as failed, using a fixed ErrorResponse, which also clears the flag.
        if (paymentPending) {
            onPaymentError(new ErrorResponse("9915", "9915"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Request 1000 is handled before the others: a logged-in user gets the account refreshed,
        // otherwise the screen closes.
        if (requestCode == 1000) {
            if (AzkargaApplication.getInstance().isLoggedIn()) {
                accountManager.refreshAccount();
            } else {
                finish();
            }
        } else if (requestCode == 1002) {
            switch (resultCode) {
                case 100:
                case 101:
                    reservationViewModel.onReserveClicked();
                    break;
                case 102: // Back
                    onBackPressed();
                    break;
                case 103:
                    reservationViewModel.resumeReservation();
                    break;
                case 106:
                    finishWithResult();
                    break;
                default:
                    returnWithoutSpot();
            }
        }

        // Request 5000 comes from the success, waiting and error screens started in
        // onReservationSuccess and handleReservationStatus, whose action extras are 5005 and 5001;
        // any other code falls through to returnWithoutSpot.
        if (requestCode == 5000) {
            switch (resultCode) {
                case 5005: // Return with selected charging spot
                    returnSelectedSpot();
                    break;
                case 5001:
                    finishWithResult();
                    break;
                default:
                    returnWithoutSpot();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The navigation flags are reset before the default back handling finishes the activity,
        // so they do not carry over to the next screen.
        navigationManager.resetFlags();
        super.onBackPressed();
    }

    @Override
    public void onPaymentError(final Object... error) {
        // Cleared first so a later onResume does not report the same failure a second time.
        paymentPending = false;
        // Only the first vararg is used; the view model turns it into an ErrorResponse, and
        // handlePaymentError decides which error LiveData fires, which in turn drives
        // showErrorScreen.
        ErrorResponse errorResponse = reservationViewModel.getErrorResponseFromObject(error[0]);
        MainActivity.showOverlay(this, false);
        reservationViewModel.handlePaymentError(errorResponse);
    }

    @Override
    public void onPaymentCancel(Object... cancelled) {
        // The fee went through (SessionListener's go-on): cleared so onResume does not turn it into
        // a failure report, and the reservation is sent with the paid order.
        paymentPending = false;
        MainActivity.showOverlay(this, false);
        reservationViewModel.resumeReservation();
    }

    @Override
    public void onToggled(boolean isEnabled, boolean alreadyCharging) {
        // The tracking call is made before the reserve attempt, so it is logged even when
        // reserveIfNeeded chooses not to reserve.
        reservationViewModel.trackExpiredCardEnter(this);
        reservationViewModel.reserveIfNeeded(isEnabled, alreadyCharging);
    }

    @Override
    public void onPaymentStart(Object... paymentData) {
        // Set before the null check, so even a null order number leaves the flag on and onResume
        // later reports it as a payment error.
        paymentPending = true;
        // The first vararg is cast to OrderNumber without a type check; anything else passed here
        // throws ClassCastException.
        OrderNumber orderNumber = (OrderNumber) paymentData[0];
        if (orderNumber != null) {
            String reference = orderNumber.getOrderNumber();
            reservationViewModel.setOrderNumber(orderNumber.getOrderNumber());
            // The order reference is stored in the view model first, then the amount, card
            // reference, contract number and save-card choice from the same OrderNumber are passed
            // to the payment library.
            PaymentConfig.payWithAmount(this, reference, orderNumber.getAmount(),
                    orderNumber.getPaymentMethod().getReference(),
                    String.valueOf(orderNumber.getContractNumber()), orderNumber.getPaymentMethod().getCheckedSave(),
                    new IPaymentResult() {
                        @Override
                        public void paymentResultOK(ResultResponse resultResponse) {
                            // A successful payment does not resume the reservation directly; it
                            // goes back through the controller, which reports to this activity via
                            // the SessionListener callbacks.
                            presenter.startSetupVpnFallback();
                        }

                        @Override
                        public void paymentResultKO(ErrorResponse errorResponse) {
                            // A failed payment also goes back through the controller, along with
                            // the library's ErrorResponse.
                            presenter.startSetupWithVpn(errorResponse);
                        }
                    });
        }
    }

    private void readIntentExtras() {
        // Without extras the spot and socket group are never set and physicalSocketId keeps -1.
        if (getIntent().getExtras() != null) {
            ChargingSpot chargingSpotSelected = (ChargingSpot) getIntent().getExtras().getSerializable("extraChargingSpotSelected");
            reservationViewModel.setChargingSpot(chargingSpotSelected);
            ChargingSocketGroup socketGroup = (ChargingSocketGroup) getIntent().getExtras().getSerializable("extraSocketGroup");
            reservationViewModel.setChargingSocketGroup(socketGroup);
            // getLongExtra already returns a long, and -1 is its fallback when the key is absent.
            physicalSocketId = (long) getIntent().getLongExtra("physicalSocketIdSelected", -1);
        }
    }

    private void setupReservationView() {
        // The map state is reset before the screen is built, so the map starts over when the user
        // goes back to it.
        MapFragment.resetMapState();

        // The socket has to be resolved before the price section below reads it from the view
        // model.
        loadSocket();

        setupTitle();

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.header.backButton.setOnClickListener(this::onBackClick);

        ChargingSpot chargingSpot = reservationViewModel.getChargingSpot();
        ChargingSocket chargingSocket = reservationViewModel.getChargingSocket();

        // The spot is read without a null check, so the spot extra is required for this screen to
        // build.
        int freeCancellationMinutes = chargingSpot.getFreeCancellationMinutes();
        Rate rate = chargingSocket != null ? chargingSocket.getRate() : null;

        double reservationPrice = 0;
        double basePriceKwh = 0;
        double finalPriceKwh = 0;

        if (rate != null) {
            // The discounted reservation price wins when present; otherwise the text price is
            // parsed. For example a discount of 1.5 is used as is, and with no discount a text of
            // "2.00" gives 2.0.
            reservationPrice = rate.getPrecioReservaDescuento() != null ? rate.getPrecioReservaDescuento() : Double.parseDouble(rate.getPrecioReservaTxt());
            basePriceKwh = Double.parseDouble(rate.getPrecioKwhTxt());
            // A final price from the rate wins over any percentage computed here.
            if (rate.getFinalPrice() != null) {
                finalPriceKwh = rate.getFinalPrice();
            } else {
                int discountPercentage = reservationViewModel.getDiscountPercent();
                if (discountPercentage > 0) {
                    // Example: a base price of 0.40 per kWh and a 25 percent discount give 0.40 *
                    // 75 / 100 = 0.30.
                    finalPriceKwh = (basePriceKwh * (100 - discountPercentage)) / 100;
                } else {
                    finalPriceKwh = basePriceKwh;
                }
            }
        }

        // Rows are shown in the order they are added: connector, charge price, an optional total,
        // reservation price, and plug type when the socket has one.
        List<PriceRow> priceRows = new ArrayList<>();
        priceRows.add(new PriceRow(getString(R.string.connector_price_label), chargingSocket.getCodTomaFisica(), false, null));

        // The third PriceRow argument is true only when the reservation is free or has a percent
        // promo, which marks the base price row differently from the plain case.
        if (reservationViewModel.isFreeReservation() || reservationViewModel.hasPercentPromo()) {
            priceRows.add(new PriceRow(getString(R.string.charge_price_subtitle), NumberFormatter.formatKwhPrice(basePriceKwh), true, null));
        } else {
            priceRows.add(new PriceRow(getString(R.string.charge_price_subtitle), NumberFormatter.formatKwhPrice(basePriceKwh), false, null));
        }

        // The total row appears only for a free reservation, showing the free label, or for a
        // percent promo, showing the discounted kWh price; otherwise it is left out.
        if (reservationViewModel.isFreeReservation()) {
            priceRows.add(new PriceRow(getString(R.string.price_totalcharge_title), getString(R.string.reservevar_price_free), false, null));
        } else if (reservationViewModel.hasPercentPromo()) {
            priceRows.add(new PriceRow(getString(R.string.price_totalcharge_title), NumberFormatter.formatKwhPrice(finalPriceKwh), false, null));
        }

        // The reservation price row uses the view model's own price and formatter, not the
        // reservationPrice computed above, which is used only in the info bubble.
        priceRows.add(new PriceRow(getString(R.string.reservation_price_label), reservationViewModel.formatReservationPrice(this, reservationViewModel.getReservationPrice()), false, null));

        // The socket type's enum ordinal is used as the key for its image.
        if (chargingSocket.getType() != null) {
            priceRows.add(new PriceRow(getString(R.string.plug_type_label), null, false, reservationViewModel.getSocketTypeImage(chargingSocket.getType().ordinal())));
        }

        BubbleView bubbleView = new BubbleView(this);
        // Outside the free reservation period the bubble shows the cancellation minutes, the
        // reservation price and a more-info action that opens the contact dialog; during the
        // period it shows only the timer and free-reservation texts.
        if (!AzkargaApplication.isFreeReservationPeriod()) {
            bubbleView.bind(BubbleView.Variant.INFO, getString(R.string.information_text, String.valueOf(freeCancellationMinutes)), getString(R.string.information_text2, NumberFormatter.formatPrice(reservationPrice)), null, getString(R.string.reservation_more_info), () -> onRetryPayment(chargingSocket), null);
        } else {
            bubbleView.bind(BubbleView.Variant.INFO, getString(R.string.reservation_timer_label, String.valueOf(freeCancellationMinutes)), getString(R.string.reserve_info_free, String.valueOf(freeCancellationMinutes)), null, null, null, null);
        }

        // Calculate expiration time
        Long expirationTime;
        // The cached order-info expiry is stored as a string and parsed as an integer number of
        // minutes, so it must hold a decimal integer.
        int expirationTimeOrderInfo = Integer.parseInt(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getExpirationTimeOrderInfo());
        // The free cancellation minutes are used only when the cached value is 0 and those minutes
        // are positive. Example: a cached 0 with 15 minutes gives now + 15 * 60000 = now + 900000
        // ms.
        if (expirationTimeOrderInfo == 0 && freeCancellationMinutes > 0) {
            // Multiplying by 60000L makes the product a long, so large minute counts do not
            // overflow an int.
            expirationTime = System.currentTimeMillis() + (freeCancellationMinutes * 60000L);
        } else {
            expirationTime = System.currentTimeMillis() + (expirationTimeOrderInfo * 60000L);
        }

        InfoCardData infoCardData = new InfoCardData(
                R.drawable.ic_socket,
                chargingSpot.getAddress() != null ? chargingSpot.getAddress() : "",
                null,
                DateFormatter.format(new Date(expirationTime), "HH:mm"),
                "h",
                getString(R.string.reservation_details_title),
                priceRows,
                bubbleView
        );
        binding.infoCard.setData(infoCardData);

        // Follows the same choice as the expiry time, except that a cached 0 uses the free
        // cancellation minutes even when they are 0 or negative.
        if (expirationTimeOrderInfo == 0) {
            binding.header.timerText.setText(getString(R.string.reservation_timer_label, freeCancellationMinutes));
        } else {
            binding.header.timerText.setText(getString(R.string.reservation_timer_label, expirationTimeOrderInfo));
        }
        trackConditionsView();
        updateInteroperableBanner();
    }

    private void observeViewModels() {
        // Scoped to this activity through the injected factory, so it survives configuration
        // changes while the activity's LiveData observers are added again.
        reservationViewModel = new ViewModelProvider(this, viewModelFactory).get(ReservationViewModel.class);
        // Every new account is passed to the reservation view model, which is how a login or
        // refresh from ensureLoggedIn reaches the reservation.
        accountManager.getNewAccount().observe(this, this::updateAccount);

        // The application flag is cleared at once, so phrases are loaded only by the first screen
        // that sees it set.
        if (AzkargaApplication.getInstance().shouldShowInspirationalPhrases()) {
            AzkargaApplication.getInstance().setShowInspirationalPhrases(false);
            phraseViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
            // On a new day phrases are hidden and disabled; on a new zero-priority day they are
            // shown and enabled; otherwise the view model keeps its current settings.
            if (InspirationalPhraseStore.getInstance(AzkargaApplication.getInstance()).isNewDay(phraseViewModel.getUserIdOrDefault())) {
                phraseViewModel.setPhraseVisible(false);
                phraseViewModel.setEnabled(false);
            } else if (InspirationalPhraseStore.getInstance(this).isNewDayZeroPriority(phraseViewModel.getUserIdOrDefault())) {
                phraseViewModel.setPhraseVisible(true);
                phraseViewModel.setEnabled(true);
            }
            // Observed only inside this branch, so showInspirationalPhrases never runs without
            // phraseViewModel.
            phraseViewModel.getPhrases().observe(this, this::showInspirationalPhrases);
        }
        // Each of the following LiveData streams maps one view model outcome to a handler; most
        // handlers act only when the value is TRUE, so a false or null value does nothing.
        reservationViewModel.getAccountMissing().observe(this, this::onEnsureLoginChanged);
        reservationViewModel.getSocketAvailable().observe(this, this::onSocketAvailabilityChanged);
        reservationViewModel.getCardPopupVisible().observe(this, this::showPaymentMethodDialog);
        reservationViewModel.getOrderNumber().observe(this, this::onOrderNumber);
        reservationViewModel.getReturnSpot().observe(this, this::onReturnSpotChanged);
        reservationViewModel.getUnauthorized().observe(this, this::onConnectionError);
        reservationViewModel.getGenericError().observe(this, this::onGenericOrderError);
        reservationViewModel.getCodeChanged().observe(this, this::onOrderIdError);
        reservationViewModel.getRetryRequired().observe(this, this::onConnectionLastCall);
        reservationViewModel.getValidityError().observe(this, this::onNotReservable);
        reservationViewModel.getInvalidPromoError().observe(this, this::onPrRestricted);
        reservationViewModel.getPromoUsedError().observe(this, this::onReservationNotMade);
        reservationViewModel.getDuplicateError().observe(this, this::onPlanNotAvailable);
        reservationViewModel.getCardExpired().observe(this, this::onCardExpired);
        reservationViewModel.getMismatchError().observe(this, this::onCardDenied);
        reservationViewModel.getPaymentDeclined().observe(this, this::onCardPrinevioError);
        reservationViewModel.getSessionLimit().observe(this, this::onCardBankError);
        reservationViewModel.getActionCompleted().observe(this, this::onCloseRequested);
        reservationViewModel.getSnackBarMessage().observe(this, this::showSnackBar);
        reservationViewModel.getCardNumber().observe(this, this::onUserCodeChanged);
        // The loading stream has two observers: one disables the confirm button while loading and
        // one shows the overlay.
        reservationViewModel.getLoading().observe(this, this::onSubmitEnabledChanged);
        reservationViewModel.getLoading().observe(this, this::onLoadingChanged);
        reservationViewModel.getReservationStatus().observe(this, this::onStatusChanged);
    }

    /**
     * Returns Unit.INSTANCE so it can be passed as this::onLoginResult to the Kotlin-style
     * launcher in ensureLoggedIn.
     */
    public final Unit onLoginResult(Boolean isSuccessful, OktaCredentialsResult oktaCredentialsResult) {
        AzkargaApplication.getInstance().onOktaLoginResult(isSuccessful, oktaCredentialsResult);
        // The failure is tracked with the message from the credentials result before the screen
        // closes; a successful login only informs the application here.
        if (!isSuccessful) {
            AzkargaApplication.getInstance().trackError(AnalyticsScreen.LOGIN.getValue(),
                    SessionErrorType.ERROR_OKTA.getValue(), oktaCredentialsResult.getMessage());
            finish();
        }
        return Unit.INSTANCE;
    }

    private void onLoadingChanged(Boolean isLoading) {
        MainActivity.showOverlay(this, isLoading);
    }

    /**
     * The badge is refreshed whether or not a login is needed, since the account state decides
     * free and promo pricing.
     */
    public final void onEnsureLoginChanged(Boolean ensureLogin) {
        if (Boolean.TRUE.equals(ensureLogin)) {
            ensureLoggedIn();
        }
        updateSummaryVisibility();
    }

    private void onUserCodeChanged(String userCode) {
        if (userCode != null) {
            this.userCode = userCode;
        }
    }

    /**
     * The button is enabled only when the loading value is not TRUE, so a null value also leaves
     * it enabled.
     */
    public final void onSubmitEnabledChanged(Boolean submitEnabled) {
        binding.confirmButton.setEnabled(!Boolean.TRUE.equals(submitEnabled));
    }

    public final void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        reservationViewModel.onReserveClicked();
        trackConditionsClick();
    }

    /**
     * Called with a null view from the no-plan dialog's retry button, and passes true for both
     * flags of reserveIfNeeded.
     */
    public final void onRetryClick(View view) {
        reservationViewModel.trackExpiredCardEnter(this);
        reservationViewModel.reserveIfNeeded(true, true);
    }

    public final void onCloseRequested(Boolean shouldClose) {
        if (Boolean.TRUE.equals(shouldClose)) {
            openErrorScreen();
        }
    }

    /**
     * Opens the error screen without waiting for a result and finishes at once, so no result
     * reaches onActivityResult from it.
     */
    private void openErrorScreen() {
        Intent it = new Intent(this, RechargeAndReserveKOActivity.class);
        it.putExtra("extraHeaderTitle", getString(R.string.header_error));
        it.putExtra("errorMessage", getString(R.string.generic_error_getorderid_2));
        startActivity(it);
        finish();
    }

    /**
     * The emitted status is ignored; handleReservationStatus reads the status again from the
     * reservation held by the view model.
     */
    public final void onStatusChanged(ReservationStatus reservationStatus) {
        handleReservationStatus();
    }

    /**
     * Only an explicit false opens the no-plan dialog; null and true do nothing.
     */
    public final void onSocketAvailabilityChanged(Boolean available) {
        if (available != null && !available) {
            reservationViewModel.onShowNoPlan(this);
            showNoPlanDialog();
        }
    }

    /**
     * Hides the overlay, logs the confirmation, and opens the success screen for request 5000 with
     * action codes 5005 and 5001, which onActivityResult maps to returnSelectedSpot and
     * finishWithResult.
     */
    public final void onReservationSuccess(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            MainActivity.showOverlay(this, false);

            trackConfirmation(reservationViewModel.getChargingSpot(), reservationViewModel.getChargingSocket());
            // The validity minutes are placed in the success subtitle text.
            int validity = reservationViewModel.getValidityMinutes();
            Intent it = new Intent(this, RechargeAndReserveOKActivity.class);
            it.putExtra("extraHeaderTitle", getString(R.string.header_reserve));
            it.putExtra("extraHeaderSubtitle", getString(R.string.reservation_opt_text, validity));
            it.putExtra("charginSpotId", reservationViewModel.getChargingSpot().getId());
            it.putExtra("isIndInteroperable", reservationViewModel.getChargingSpot().getIndInteroperable());
            it.putExtra("charginSpotPosition", reservationViewModel.getChargingSpot().getPosition());
            it.putExtra("extraChargingSpotSelected", reservationViewModel.getChargingSpot());

            it.putExtra("extraLinkAction", 5005);
            it.putExtra("extraButtonAction", 5001);

            startActivityForResult(it, 5000);
        }
    }

    public final void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(this, snackBarMessage, binding.snackbarContainer);
    }

    /**
     * Result 5005 carries the spot's id, interoperable flag, position and the serialized spot
     * itself, then closes this screen.
     */
    public final void returnSelectedSpot() {
        ChargingSpot chargingSpot = reservationViewModel.getChargingSpot();

        Intent it = new Intent();
        it.putExtra("charginSpotId", chargingSpot.getId());
        it.putExtra("isIndInteroperable", chargingSpot.getIndInteroperable());
        it.putExtra("charginSpotPosition", chargingSpot.getPosition());
        it.putExtra("extraChargingSpotSelected", chargingSpot);
        setResult(5005, it);
        finish();
    }

    /**
     * Result 5010 carries the same id, flag and position but not the serialized spot.
     */
    public final void returnWithoutSpot() {
        ChargingSpot chargingSpot = reservationViewModel.getChargingSpot();

        Intent it = new Intent();
        it.putExtra("charginSpotId", chargingSpot.getId());
        it.putExtra("isIndInteroperable", chargingSpot.getIndInteroperable());
        it.putExtra("charginSpotPosition", chargingSpot.getPosition());
        setResult(5010, it);
        finish();
    }

    /**
     * Result 5002 carries no data.
     */
    private void finishWithResult() {
        setResult(5002);
        finish();
    }

    /**
     * A logged-in user gets the account refreshed, which reaches the view model through the
     * account observer; otherwise login is marked pending on MainActivity and launched with
     * onLoginResult as the callback.
     */
    public final void ensureLoggedIn() {
        if (AzkargaApplication.getInstance().isLoggedIn()) {
            accountManager.refreshAccount();
        } else {
            MainActivity.setLoginPending(true);
            AccountCallbackRegistry.instance.launch(this, this::onLoginResult);
        }
    }

    private void updateAccount(NewAccount newAccount) {
        reservationViewModel.setAccount(newAccount);
    }

    /**
     * Only TRUE opens the dialog; it is not cancelable, so the user has to finish or leave it
     * through its own actions.
     */
    public final void showPaymentMethodDialog(Boolean open) {
        if (Boolean.TRUE.equals(open)) {
            reservationViewModel.trackAddCardView(this);
            PaymentMethodDialogFragment newFragment = PaymentMethodDialogFragment.newInstance(className, true, false);
            newFragment.setCancelable(false);
            if (userCode != null) {
                newFragment.setScreenName(userCode);
            }
            newFragment.show(getSupportFragmentManager(), PaymentMethodDialogFragment.TAG);
        }
    }

    /**
     * The order number is passed to the controller; payment itself begins when onPaymentStart is
     * called back.
     */
    public final void onOrderNumber(final OrderNumber orderNumber) {
        presenter.startRemovalConditional(orderNumber);
    }

    /**
     * This handler and the ones after it each map a single error LiveData to an ErrorType2 and
     * pass along the view model's current error message.
     */
    public final void onGenericOrderError(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.GENERIC_ERROR_GETORDERID, reservationViewModel.getErrorMessage());
        }
    }

    public final void onOrderIdError(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.GENERIC_ERROR_GETORDERID_CODERROR, reservationViewModel.getErrorMessage());
        }
    }

    public final void onConnectionError(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CONNECTION_PR, reservationViewModel.getErrorMessage());
        }
    }

    public final void onConnectionLastCall(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CONNECTION_PR_LAST_CALL, reservationViewModel.getErrorMessage());
        }
    }

    /**
     * These handlers take a primitive boolean, so a null value from their LiveData would fail on
     * unboxing instead of being ignored.
     */
    public final void onPrRestricted(boolean isPrRestricted) {
        if (isPrRestricted) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.PR_RESTRICTED, reservationViewModel.getErrorMessage());
        }
    }

    public final void onReservationNotMade(boolean isReservationNotMade) {
        if (isReservationNotMade) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.RESERVATION_NOT_MADE, reservationViewModel.getErrorMessage());
        }
    }

    public final void onPlanNotAvailable(boolean isPlanNotAvailable) {
        if (isPlanNotAvailable) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.RESERVATION_NOT_MADE_PLAN, reservationViewModel.getErrorMessage());
        }
    }

    public final void onNotReservable(boolean isNotReservable) {
        if (isNotReservable) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.PR_NOT_RESERVABLE, reservationViewModel.getErrorMessage());
        }
    }

    public final void onCardBankError(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_BANK_ERROR, reservationViewModel.getErrorMessage());
        }
    }

    public final void onCardExpired(Boolean isCardExpired) {
        if (Boolean.TRUE.equals(isCardExpired)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_CADUCITY, reservationViewModel.getErrorMessage());
        }
    }

    public final void onCardDenied(Boolean isCardDenied) {
        if (Boolean.TRUE.equals(isCardDenied)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_DENIED, reservationViewModel.getErrorMessage());
        }
    }

    public final void onCardPrinevioError(Boolean isError) {
        if (Boolean.TRUE.equals(isError)) {
            showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2.CARD_IBERDOLA_ERROR, reservationViewModel.getErrorMessage());
        }
    }

    /**
     * Only TRUE sends the spot back with result 5005.
     */
    public final void onReturnSpotChanged(Boolean canReturnSpot) {
        if (Boolean.TRUE.equals(canReturnSpot)) {
            returnSelectedSpot();
        }
    }

    /**
     * Nothing happens while MainActivity's overlay is showing, so an error raised during loading
     * opens no screen.
     */
    public final void showErrorScreen(ReservationAndChargingErrorActivity.ErrorType2 errorType, String codError) {
        if (!MainActivity.isOverlayShowing()) {
            String errorReservation;
            String error = getString(R.string.reserve_point_error);
            String header = getString(R.string.main_reservation_error_text);

            // Only the listed types get a text from resources; the card errors and the last-call
            // connection error fall to the default with an empty text.
            switch (errorType) {
                case RESERVATION_NOT_MADE:
                    errorReservation = getString(R.string.chargeerror_reserve_text);
                    break;

                case RESERVATION_NOT_MADE_PLAN:
                    errorReservation = getString(R.string.chargeerror_reserv_text);
                    break;

                case CONNECTION_PR:
                    errorReservation = getString(R.string.generic_CONNECTION_PR);
                    break;

                case GENERIC_ERROR_GETORDERID_CODERROR:
                    // Example: an error code "X" gives the generic reserve error, a space, and the
                    // no-available-points text formatted with "X".
                    errorReservation = error + " " + getString(R.string.reserve_no_avaliable_points, codError);
                    break;

                case GENERIC_ERROR_GETORDERID:
                    errorReservation = error;
                    break;

                case PR_RESTRICTED:
                    errorReservation = getString(R.string.reservationerror_restricted_body);
                    break;

                case PR_NOT_RESERVABLE:
                    errorReservation = getString(R.string.reservationerror_not_reservable_body, codError);
                    break;

                default:
                    errorReservation = "";
                    break;
            }

            MainActivity.showOverlay(this, false);

            Intent errorIntent = new Intent(this, RechargeAndReserveKOActivity.class);
            errorIntent.putExtra("extraHeaderTitle", header);
            errorIntent.putExtra("fromScreen", true);
            errorIntent.putExtra("isfreeOrPaid", reservationViewModel.getPriceLabel());
            // With a resource text, that text is the message; with an empty text, the raw error
            // code becomes the message and the error type is sent as JSON.
            if (!errorReservation.isEmpty()) {
                errorIntent.putExtra("errorMessage", errorReservation);
            } else {
                errorIntent.putExtra("errorMessage", codError);
                errorIntent.putExtra("extraErrorType", JsonHelper.toJson(errorType));
            }
            // The error screen's button action is 5003, and its result comes back under request
            // 1002.
            errorIntent.putExtra("extraButtonAction", 5003);
            startActivityForResult(errorIntent, 1002);
        }
    }

    public final void trackConditionsView() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reserve_pr_conditions");
        
        if(reservationViewModel.getChargingSocket()!=null){
            // Added only when a socket is loaded, marking the conditions as free or paid.
            params.putString("condiciones_reserva", reservationViewModel.getChargingSocket().isFreeReservation() ? "free" : "pago");
        }

        AnalyticsTracker.logEvent(this, "screen_view", params);
    }

    public final void trackConditionsClick() {
        Bundle params = new Bundle();
        params.putString("screen_name","reserve_pr_conditions");
        params.putString("boton_copy", "reserve");

        AnalyticsTracker.logEvent(this, "clic_boton_primario", params);
    }

    /**
     * Logs two events: a screen view for the confirmation screen, then the reservation
     * confirmation with the normalized spot name and connector type.
     */
    public final void trackConfirmation(ChargingSpot chargingSpot, ChargingSocket chargingSocket) {
        Bundle paramsView = new Bundle();
        paramsView.putString("screen_name", "reserve_pr_confirmation");

        AnalyticsTracker.logEvent(this, "screen_view", paramsView);

        Bundle params = new Bundle();
        params.putString("screen_name", "reserve_pr_confirmation");
        params.putString("punto_recarga", AnalyticsTracker.normalizeKey(chargingSpot.getName()));
        params.putString("conector", AnalyticsTracker.normalizeKey(chargingSocket.getTipoConector()));

        AnalyticsTracker.logEvent(this, "confirmacion_reserva_conector", params);
    }

    /**
     * Returns Unit.INSTANCE so it fits the bubble's action lambda.
     */
    public final Unit onRetryPayment(ChargingSocket chargingSocket) {
        showContactDialog(chargingSocket);
        return Unit.INSTANCE;
    }

    public final void handleReservationStatus(){
        // A missing reservation gives a null status, which falls to the error branch.
        ReservationStatus reservationStatus = reservationViewModel.getReservation() != null ? reservationViewModel.getReservation().getStatus() : null;
        // The waiting screen uses 5001 for both actions, so either choice finishes with result
        // 5002 through onActivityResult.
        if (reservationStatus == ReservationStatus.WAITING_RESPONSE) {
            Intent it = new Intent(this, RechargeAndReserveOKActivity.class);
            it.putExtra("extraHeaderTitle", getString(R.string.header_reserve));
            it.putExtra("extraHeaderSubtitle", getString(R.string.global_response_processing));
            it.putExtra("charginSpotId", reservationViewModel.getChargingSpot().getId());
            it.putExtra("isIndInteroperable", reservationViewModel.getChargingSpot().getIndInteroperable());
            it.putExtra("charginSpotPosition", reservationViewModel.getChargingSpot().getPosition());
            it.putExtra("extraChargingSpotSelected", reservationViewModel.getChargingSpot());
            it.putExtra("extraLinkAction", 5001);
            it.putExtra("extraButtonAction", 5001);
            it.putExtra("EXTRA_WAITING_RESPONSE_MODE", true);
            startActivityForResult(it, 5000);
        } else if (reservationStatus == ReservationStatus.ACTIVE) {
            onReservationSuccess(true);
        } else {
            MainActivity.showOverlay(this, false);
            Intent it = new Intent(this, RechargeAndReserveKOActivity.class);
            it.putExtra("extraHeaderTitle", getString(R.string.main_reservation_error_text));
            it.putExtra("errorMessage", getString(R.string.chargeerror_reserve_text));
            it.putExtra("extraLinkAction", 5001);
            startActivityForResult(it, 5000);
        }
    }

    private void showInspirationalPhrases(List<InspirationalPhraseResponse> inspirationalPhrasesData) {
        // The loaded flag is set even for a null or empty list.
        AzkargaApplication.getInstance().setInspirationalPhrasesLoaded(true);
        if (inspirationalPhrasesData != null) {
            if (inspirationalPhrasesData.isEmpty()) {
                return;
            }
            // Only the first phrase with replays left is handled: the loop breaks after it, so at
            // most one template opens for each list received.
            for (InspirationalPhraseResponse phrase : inspirationalPhrasesData) {
                if (phrase.getReplays() > 0) {
                    // Falls back to "0000" as the account id while no account has been loaded.
                    String accountId = accountManager.getNewAccount().getValue() != null ? accountManager.getNewAccount().getValue().getIdUsuario() : "0000";
                    // The whole list is saved and the chosen phrase's replay count updated before
                    // any template opens.
                    phraseViewModel.savePhrases(accountId, inspirationalPhrasesData);
                    phraseViewModel.updateReplays(accountId, phrase);
                    PhraseTemplate phraseTemplate = phraseViewModel.getTemplate(phrase);
                    if (phraseTemplate != null) {
                        switch (phraseTemplate) {
                            case TEMPLATE_1A:
                                openTemplate1A(accountId, phrase);
                                break;

                            case TEMPLATE_1B:
                                // A 1B phrase followed by a matching template-4 phrase opens the
                                // wrapped screen with every phrase sharing its parent id instead
                                // of the single 1B screen.
                                if (hasTemplate4Sibling(phrase, inspirationalPhrasesData)) {
                                    openWrappedTemplate(accountId, filterByParentId(inspirationalPhrasesData, phrase.getParentId()));
                                } else {
                                    openTemplate1B(accountId, phrase);
                                }
                                break;

                            case TEMPLATE_2:
                                openTemplate2(accountId, phrase, inspirationalPhrasesData);
                                break;

                            case TEMPLATE_3:
                                openTemplate3(accountId, phrase, inspirationalPhrasesData);
                                break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Checks only the phrase at index 1, not the rest of the list. Example: [1B parent 7, 4 parent
     * 7] is true, while [1B parent 7, 2 parent 7, 4 parent 7] is false.
     */
    private boolean hasTemplate4Sibling(InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> allPhrases) {
        return allPhrases.size() > 1
                && allPhrases.get(1) != null
                && phraseViewModel.getTemplate(allPhrases.get(1)) == PhraseTemplate.TEMPLATE_4
                && Objects.equals(phrase.getParentId(), allPhrases.get(1).getParentId());
    }

    /**
     * Returns a new list in the input's order, holding the items whose parent id equals the given
     * one.
     */
    public static List<InspirationalPhraseResponse> filterByParentId(List<InspirationalPhraseResponse> list, int parentId) {
        return list.stream().filter(item -> matchesParentId(parentId, item)).collect(Collectors.toList());
    }

    public static boolean matchesParentId(int parentId, InspirationalPhraseResponse item) {
        return item.getParentId() == parentId;
    }

    // Opens the template only once its image has been loaded; without an image it opens right away
    private void startAfterImageLoad(Intent intent, InspirationalPhraseResponse phrase) {
        if (phrase.getImage() != null && !phrase.getImage().isEmpty() && !phrase.getImage().equals("")) {
            // The image is preloaded into Glide's cache with submit, and the template is opened
            // from the listener once it is ready.
            Glide.with(this).load(phrase.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ReservationActivity.this.startActivity(intent);
                            // Returning true marks the event as handled, so no target receives the
                            // resource.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // When the image fails to load the template is not opened at all.
                            return true;
                        }
                    }).submit();
            return;
        }
        startActivity(intent);
    }

    /**
     * The list always includes the phrase that triggered it, because it is filtered by that
     * phrase's own parent id, so index 0 exists; availability is checked only for that first item.
     */
    private void openWrappedTemplate(String accountId, List<InspirationalPhraseResponse> phrases) {
        if (phraseViewModel.isPhraseAvailable(accountId, phrases.get(0), phraseViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateTypeWrappedActivity.class);
            intent.putExtra("userCode", accountId);
            intent.putExtra("inspirationalListPhrase", new ArrayList<>(phrases));
            startActivity(intent);
            // The wrapped screen is marked as shown on MainActivity after it starts.
            MainActivity.setWrappedPhraseShown(true);
        }
    }

    /**
     * Opened only if the phrase is still available for this account, and only after its image has
     * loaded.
     */
    public final void openTemplate1A(String accountId, InspirationalPhraseResponse phrase) {
        if (phraseViewModel.isPhraseAvailable(accountId, phrase, phraseViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType1AActivity.class);
            intent.putExtra("inspirationalPhrase", phrase);
            startAfterImageLoad(intent, phrase);
        }
    }

    public final void openTemplate1B(String accountId, InspirationalPhraseResponse phrase) {
        if (phraseViewModel.isPhraseAvailable(accountId, phrase, phraseViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType1BActivity.class);
            intent.putExtra("userCode", accountId);
            intent.putExtra("inspirationalPhrase", phrase);
            // JSON images skip the preload and open at once.
            if (phrase.getImage() != null && phrase.getImage().endsWith(".json")) {
                startActivity(intent);
            } else {
                startAfterImageLoad(intent, phrase);
            }
        }
    }

    /**
     * Opens at once with every phrase sharing the triggering phrase's parent id; no image is
     * preloaded.
     */
    public final void openTemplate2(String accountId, InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> phrases) {
        if (phraseViewModel.isPhraseAvailable(accountId, phrase, phraseViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType2Activity.class);
            intent.putExtra("userCode", accountId);
            intent.putExtra("inspirationalListPhrase", new ArrayList<>(filterByParentId(phrases, phrase.getParentId())));
            startActivity(intent);
        }
    }

    /**
     * Passes the same parent-filtered list as template 2, but waits for the triggering phrase's
     * image before opening.
     */
    public final void openTemplate3(String accountId, InspirationalPhraseResponse phrase, List<InspirationalPhraseResponse> phrases) {
        if (phraseViewModel.isPhraseAvailable(accountId, phrase, phraseViewModel.isEnabled())) {
            Intent intent = new Intent(this, TemplateType3Activity.class);
            intent.putExtra("userCode", accountId);
            intent.putExtra("inspirationalListPhrase", new ArrayList<>(filterByParentId(phrases, phrase.getParentId())));
            startAfterImageLoad(intent, phrase);
        }
    }

    /**
     * The banner follows only the application's free reservation period flag.
     */
    public final void updateInteroperableBanner() {
        if (AzkargaApplication.isFreeReservationPeriod()) {
            binding.freeReservationBanner.setVisibility(View.VISIBLE);
        } else {
            binding.freeReservationBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every resume so the status bar color matches the banner behind the toolbar.
     */
    private void refreshBanner() {
        setStatusBarColor(R.color.background_mobility_banner, binding.toolbarContainer, binding.getRoot());
    }

    private void setupTitle() {
        binding.header.titleText.setText(getString(R.string.charging_stage_reservation));
    }

    /**
     * Replaces the view model's socket with the one matching physicalSocketId, so it must run
     * after readIntentExtras has set that id.
     */
    public final void loadSocket() {
        ChargingSocket newSocketInfo = reservationViewModel.findSocketById(physicalSocketId);
        reservationViewModel.setChargingSocket(newSocketInfo);
    }

    public final void updateSummaryVisibility() {
        ReservationHeaderView headerView = binding.header;
        if(reservationViewModel.isFreeReservation()){
            headerView.discountBadge.setVisibility(View.VISIBLE);
            headerView.discountText.setText(getString(R.string.reservevar_price_free));
        }else if(reservationViewModel.hasPercentPromo()) {
            int discount = reservationViewModel.getDiscountPercent();
            if (discount > 0) {
                headerView.discountBadge.setVisibility(View.VISIBLE);
                headerView.discountText.setText(getString(R.string.reservaction_test_in_app, discount));
            } else {
                headerView.discountBadge.setVisibility(View.GONE);
            }
        }else{
            headerView.discountBadge.setVisibility(View.GONE);
        }
    }

    public final String buildReservationPriceText(ChargingSocket chargingSocket) {
        String reservationPrice;
        // Only the discounted reservation price is used; the plain text price is not consulted
        // here.
        if (chargingSocket.getRate() != null && chargingSocket.getRate().getPrecioReservaDescuento() != null) {
            reservationPrice = chargingSocket.getRate().getPrecioReservaDescuento().toString();
        } else {
            reservationPrice = "";
        }
        String price = NumberFormatter.formatAmount(Double.parseDouble(reservationPrice));
        return getString(R.string.reservationerror_cost_text, price);
    }

    /**
     * Opens the dialer with the number filled in and does not place the call.
     */
    public final Unit dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * ACTION_SENDTO with a mailto URI opens only apps that handle email addresses.
     */
    public final Unit sendEmail(String email) {
        /* Create the Intent */
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        /* Fill it with Data */
        emailIntent.setData(Uri.parse("mailto:" + email));
        startActivity(emailIntent);
        return Unit.INSTANCE;
    }

    public final void showContactDialog(ChargingSocket chargingSocket) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        String supportPhone = getString(R.string.datos_assistance_phone);
        String supportEmail = getString(R.string.assistance_mail);
        List<ActionItem> contactLinks = new ArrayList<>();
        contactLinks.add(new ActionItem(supportPhone, () -> dialPhone(supportPhone)));
        contactLinks.add(new ActionItem(supportEmail, () -> sendEmail(supportEmail)));

        // The dialog's description is the reservation cost text built from the socket's discounted
        // price.
        String reservationPrice = buildReservationPriceText(chargingSocket);

        alertDialogBuilder.setSheetTitle(getString(R.string.main_datos_header_contact));
        alertDialogBuilder.setDescription(reservationPrice, new ArrayList<>());
        for (ActionItem link : contactLinks) {
            alertDialogBuilder.addActionButton(link.label, link.action);
        }
        alertDialogBuilder.show(this);
    }

    public final void showNoPlanDialog() {
        String header = getString(R.string.noplan_dialog_title);
        // The body text repeats the accept label after a blank line, and the same label is passed
        // as the description's action list.
        String body = getString(R.string.noplan_dialog_description) + "\n\n" + getString(R.string.alert_accept);
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.alert_accept));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setSheetTitle(header);
        alertDialogBuilder.setDescription(body, actions);
        // Retry reserves again through onRetryClick with both flags true.
        alertDialogBuilder.addActionButton(getString(R.string.retry), () -> {
            onRetryClick(null);
            return Unit.INSTANCE;
        });
        alertDialogBuilder.show(this);
    }
}
