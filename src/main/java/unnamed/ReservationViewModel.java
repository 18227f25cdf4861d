/*
 * Runs the reservation flow for one charging socket. It holds the selected spot, socket and group,
 * calls a payment-method task, an order-number task and a reservation task, and reports each
 * outcome to the screen through LiveData flags and the shared errorMessage. onReserveClicked
 * chooses between two paths. The paid path goes registerForSession → handlePaymentMethodResponse →
 * handlePaymentMethod → requestOrderNumber → handleOrderResponse, which posts orderNumber. The
 * direct path goes submitReservation → handleReservationResponse, which fills reservation and
 * reservationStatus. Each task gets its callback first and is then passed to
 * authManager.checkSession, and a REFRESH_TOKEN_RETRY status repeats that checkSession call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.model.operations.ReservationRequest;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.PaymentMethod;
import com.prinevio.azkarga.domain.model.ReservationStatus;
import com.prinevio.core.data.model.Resource;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;

import java.util.Arrays;

public class ReservationViewModel extends BaseViewModel {
    /**
     * Payment-method task: registerForSession gives it the handlePaymentMethodResponse callback
     * before passing it to authManager.checkSession.
     */
    public final PaymentMethodTask sessionManager;
    public final GenerateOrderNumberUseCase paymentRepository;
    public final ReservationTask reservationRepository;
    public final ResourceProvider resourceProvider;
    public final CredentialsLoader authManager;
    public final ReservationResponseMapper reservationMapper;
    public final PaymentMethodDataMapper paymentMethodMapper;
    public final OrderNumberDataMapper orderNumberMapper;
    public final SocketTypeMapper stringResolver;
    public final ReservationMapper configProvider;
    /**
     * Set true after a reservation error or a non-active success; onReserveClicked then skips the
     * payment path and calls submitReservation directly.
     */
    public boolean responseHandled = false;

    public ChargingSpot chargingSpot;
    public ChargingSocket chargingSocket;
    public ChargingSocketGroup chargingSocketGroup;
    public int retryCount = 1;
    /**
     * Read through getAccount, which posts accountMissing whenever this is null; submitReservation
     * then sends nothing.
     */
    public NewAccount account;
    /**
     * Sent as the second argument of ReservationRequest; setOrderNumber also writes here.
     */
    public String userEmail;
    /**
     * Posted true by getAccount on each read that finds no account.
     */
    public MutableLiveData<Boolean> accountMissing = new MutableLiveData<>();
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveCardRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> cardRemoved = new MutableLiveData<>();
    /**
     * Posted when the fetched payment method has no reference; this check comes before the expiry
     * check.
     */
    public MutableLiveData<Boolean> referenceMissing = new MutableLiveData<>();
    /**
     * Posted together with cardNumber (the masked number) when the payment method reports expire
     * true.
     */
    public MutableLiveData<Boolean> cardExpired = new MutableLiveData<>();
    /**
     * Holds the mapped price, method and order response after a SUCCESS from the order-number
     * task.
     */
    public MutableLiveData<OrderNumber> orderNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> cardPopupVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveCardChecked = new MutableLiveData<>();
    /**
     * Raised by payment-method errors, by unmatched order-number error codes and by unmatched
     * reservation error codes.
     */
    public MutableLiveData<Boolean> genericError = new MutableLiveData<>();
    public MutableLiveData<Boolean> addCardRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> retryRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> validityError = new MutableLiveData<>();
    public MutableLiveData<Boolean> invalidPromoError = new MutableLiveData<>();
    public MutableLiveData<Boolean> promoUsedError = new MutableLiveData<>();
    public MutableLiveData<Boolean> duplicateError = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionLimitError = new MutableLiveData<>();
    public MutableLiveData<Boolean> actionCompleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> unauthorizedError = new MutableLiveData<>();
    /**
     * Posted by setErrorMessageAndNotify after errorMessage has been replaced.
     */
    public MutableLiveData<Boolean> codeChanged = new MutableLiveData<>();
    /**
     * Order-number error codes 8050, 8001 or 6000; errorMessage holds the server message.
     */
    public MutableLiveData<Boolean> paymentDeclined = new MutableLiveData<>();
    /**
     * Order-number error codes 8051 or 6001; errorMessage holds the code itself, not the message.
     */
    public MutableLiveData<Boolean> mismatchError = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelled = new MutableLiveData<>();
    public MutableLiveData<String> cardNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> freeReservation = new MutableLiveData<>();
    /**
     * Kept apart from the base loadingLiveData: the LOADING status of order and reservation
     * responses is posted here, because their configs turn off common loading handling.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    // Read by the reservation screen: false opens its no-plan dialog; true sends the chosen spot
    // back to the map.
    public MutableLiveData<Boolean> socketAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> returnSpot = new MutableLiveData<>();
    /**
     * Mapped from the last reservation SUCCESS with data; stays null until one arrives.
     */
    public ReservationResult reservation;
    /**
     * Holds a server message, a server code or a string resource text, depending on the branch
     * that set it. For example, reservation code 1202 stores the code, while 1203 stores the
     * message.
     */
    public String errorMessage;

    public final MutableLiveData<ReservationStatus> reservationStatus = new MutableLiveData<>();

    public ReservationViewModel(PaymentMethodTask sessionManager,
                                GenerateOrderNumberUseCase paymentRepository,
                                ReservationTask reservationRepository,
                                ResourceProvider resourceProvider,
                                CredentialsLoader authManager,
                                ReservationResponseMapper reservationMapper,
                                PaymentMethodDataMapper paymentMethodMapper,
                                OrderNumberDataMapper orderNumberMapper,
                                SocketTypeMapper stringResolver,
                                ReservationMapper configProvider) {
        this.sessionManager = sessionManager;
        this.paymentRepository = paymentRepository;
        this.reservationRepository = reservationRepository;
        this.resourceProvider = resourceProvider;
        this.authManager = authManager;
        this.reservationMapper = reservationMapper;
        this.paymentMethodMapper = paymentMethodMapper;
        this.orderNumberMapper = orderNumberMapper;
        this.stringResolver = stringResolver;
        this.configProvider = configProvider;
    }

    /**
     * The callback is installed before checkSession is called, so the task's response comes back
     * to handlePaymentMethodResponse.
     */
    public void registerForSession() {
        sessionManager.configure(response -> handlePaymentMethodResponse(response));
        authManager.checkSession(sessionManager);
    }

    public void handlePaymentMethodResponse(Resource<PaymentMethodRR> response) {
        // The shared handling runs first with the payment config unchanged. LOADING has no case in
        // the switch below, so the common handler is left to deal with it.
        RequestConfig config = new RequestConfigBuilder().createPaymentConfig();
        handleResponseCommonWithConfig(response, config);

        switch (response.status) {
            case ERROR:
            case API_ERROR:
                genericError.postValue(true);
                loadingLiveData.postValue(false);
                apiError(response.apiError);
                break;
            case REFRESH_TOKEN_RETRY:
                if (authManager != null && sessionManager != null) {
                    authManager.checkSession(sessionManager);
                }
                break;
            case SUCCESS:
                // A SUCCESS without a body is shown as a connection error rather than treated as a
                // method.
                if (response.data != null) {
                    PaymentMethod method = paymentMethodMapper.mapToView(response.data);
                    handlePaymentMethod(method);
                } else {
                    showErrorConexion();
                }
                break;
        }
    }

    /**
     * Requires chargingSpot and chargingSocket to be set, because both are dereferenced here. The
     * callback keeps price and selectedMethod so the SUCCESS branch can pass them to the
     * order-number mapper.
     */
    public void requestOrderNumber(double price, PaymentMethod selectedMethod) {
        paymentRepository.prepareRecharge(
                "1",
                OrderNumberDataMapper.MOVEMENT_TYPE.RESERVE.ordinal(),
                chargingSpot.isIndInteroperable(),
                chargingSpot.getId(),
                chargingSocket.getIdTomaFisica(),
                price,
                resource -> relayOrderResponse(price, selectedMethod, resource)
        );
        authManager.checkSession(paymentRepository);
    }

    private void relayOrderResponse(double price, PaymentMethod selectedMethod, Resource<OrderIdResponse> res) {
        handleOrderResponse(price, selectedMethod, res);
    }

    public int resolveString(int resId) {
        return stringResolver.map(resId);
    }

    /**
     * Each check looks for the code by exact, case-sensitive match in a PaymentConfig code group;
     * a null code matches only if the group itself holds null.
     */
    public boolean isUnavailableError(String code) {
        return containsCode(PaymentConfig.getUnavailableCodes(), code);
    }

    public boolean isConnectionError(String code) {
        return containsCode(PaymentConfig.getConnectionErrorCodes(), code);
    }

    public boolean isLimitError(String code) {
        return containsCode(PaymentConfig.getLimitCodes(), code);
    }

    public boolean isExpiredError(String code) {
        return containsCode(PaymentConfig.getExpiredCodes(), code);
    }

    /**
     * Unlike the list checks, this one ignores case, and a null code gives false.
     */
    public boolean isNoErrorMessage(String code) {
        return PaymentConfig.getNoErrorCode().equalsIgnoreCase(code);
    }

    /**
     * contains uses equals, so " 8000" or "8000 " would not match "8000".
     */
    private boolean containsCode(String[] list, String code) {
        return Arrays.asList(list).contains(code);
    }

    public void notifyUnauthorized() {
        unauthorizedError.postValue(true);
    }

    public void notifyRetryRequired() {
        retryRequired.postValue(true);
    }

    public void notifySessionLimit() {
        sessionLimitError.postValue(true);
    }

    /**
     * An error is classified only when the code and the message are both non-null; otherwise it
     * falls to the generic error. The checks run in this order: declined codes, then mismatch
     * codes, then 8000. For example, code "8001" with message "X" sets errorMessage to "X" and
     * posts paymentDeclined.
     */
    public void handleOrderResponse(double price, PaymentMethod selectedMethod, Resource<OrderIdResponse> res) {
        RequestConfig requestConfig = new RequestConfigBuilder().createPaymentConfig();
        // the LOADING state is handled below instead of by the common handler
        requestConfig.setHandleLoading(false);
        handleResponseCommonWithConfig(res, requestConfig);

        switch (res.status) {
            case ERROR:
            case API_ERROR:
                if (res.apiError != null && res.apiError.getCode() != null && res.apiError.getMessage() != null) {
                    if (isCode8050Or8001Or6000Error(res)) {
                        errorMessage = res.apiError.getMessage();
                        paymentDeclined.postValue(true);
                    } else if (isCode8051Or6001Error(res)) {
                        errorMessage = res.apiError.getCode();
                        mismatchError.postValue(true);
                    } else if (isCode8000Error(res)) {
                        // For 8000 only loading is cleared, and the break leaves the switch, so no
                        // error flag is posted.
                        loadingLiveData.postValue(false);
                        break;
                    } else {
                        genericError.postValue(true);
                        loadingLiveData.postValue(false);
                        apiError(res.apiError);
                    }
                } else {
                    genericError.postValue(true);
                    loadingLiveData.postValue(false);
                }
                // Reached by every error branch except 8000.
                loadingLiveData.postValue(false);
                break;
            case REFRESH_TOKEN_RETRY:
                // Repeats the checkSession call for the same order-number task whose callback is
                // already installed.
                if (authManager != null && paymentRepository != null) {
                    this.authManager.checkSession(paymentRepository);
                }
                break;
            case LOADING:
                loading.postValue(true);
                break;
            case SUCCESS:
                postOrderNumber(price, selectedMethod, res.data);
                break;
        }
    }

    /**
     * Any exception during the check counts as no match; the two code helpers below follow the
     * same pattern.
     */
    private boolean isCode8000Error(Resource<OrderIdResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("8000");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isCode8051Or6001Error(Resource<OrderIdResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("8051") || res.apiError.getCode().equals("6001");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isCode8050Or8001Or6000Error(Resource<OrderIdResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("8050") ||
                        res.apiError.getCode().equals("8001") ||
                        res.apiError.getCode().equals("6000");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The error's description is tested against the code groups in a fixed order, and the first
     * match wins. A code listed both as unavailable and as expired therefore only posts
     * retryRequired. A code equal to the no-error code posts nothing beyond clearing loading. A
     * null response stores a null errorMessage and still posts codeChanged.
     */
    public void handlePaymentError(ErrorResponse errorResponse) {
        setLoading(false);

        if (errorResponse != null) {
            String code = errorResponse.getDesc();
            if (isUnavailableError(code)) {
                notifyRetryRequired();
            } else if (isExpiredError(code)) {
                notifySessionLimit();
            } else if (isLimitError(code)) {
                notifyActionCompleted();
            } else if (isConnectionError(code)) {
                notifyUnauthorized();
            } else if (!isNoErrorMessage(code)) {
                setErrorMessageAndNotify(code);
            }
        } else {
            setErrorMessageAndNotify(null);
        }
    }

    /**
     * If no account is set, getAccount posts accountMissing and no request is sent. A null email
     * is replaced by "", so the request never carries null there.
     */
    public void submitReservation() {
        NewAccount acc = getAccount();
        if (acc != null) {
            userEmail = getUserEmail();
            if (userEmail == null) {
                userEmail = "";
            }
            ReservationRequest reservationRequest = new ReservationRequest(
                    chargingSpot.getId(),
                    userEmail,
                    chargingSocket.getIdTomaFisica()
            );
            reservationRepository.execute(reservationRequest, res -> {
                handleReservationResponse(res);
            });
            // Called only after execute has installed the callback, as in the other task paths.
            authManager.checkSession(reservationRepository);
        }
    }

    /**
     * Uses the reservation config instead of the payment config. LOADING is routed to the local
     * loading flag below.
     */
    public void handleReservationResponse(Resource<ReservationResponse> response) {
        RequestConfig requestConfig = new RequestConfigBuilder().createReservationConfig();
        // the LOADING state is handled below instead of by the common handler
        requestConfig.setHandleLoading(false);
        handleResponseCommonWithConfig(response, requestConfig);

        switch (response.status) {
            case ERROR:
            case API_ERROR:
                handleReservationError(response);
                break;
            case SUCCESS:
                handleReservationSuccess(response);
                break;
            case LOADING:
                loading.postValue(true);
                break;
            case REFRESH_TOKEN_RETRY:
                if (authManager != null && reservationRepository != null) {
                    this.authManager.checkSession(reservationRepository);
                }
                break;
        }
    }

    /**
     * A reservation counts as made only when isReservationActive holds. Then its promotion is
     * copied onto the socket and its status is posted. Every other case posts ERROR with the
     * not-made string and sets responseHandled. Both loading flags are cleared on every path.
     */
    public void handleReservationSuccess(Resource<ReservationResponse> response) {
        if (response.data != null) {
            reservation = reservationMapper.map(response.data);
            if (isReservationActive(reservation)) {
                applyPromotion(reservation);
                reservationStatus.postValue(reservation.getStatus());
            } else {
                errorMessage = AzkargaApplication.getAppString(R.string.hcharge_reservation_not_made);
                reservation.setStatus(ReservationStatus.ERROR);
                reservationStatus.postValue(reservation.getStatus());
                responseHandled = true;
            }
        } else {
            errorMessage = AzkargaApplication.getAppString(R.string.hcharge_reservation_not_made);
            reservationStatus.postValue(ReservationStatus.ERROR);
            responseHandled = true;
        }
        loading.postValue(false);
        loadingLiveData.postValue(false);
    }

    /**
     * The server message must be non-null for the codes to be classified; a null code then leads
     * to the generic branch. Each path clears both loading flags and sets responseHandled, so the
     * next click skips payment.
     */
    public final void handleReservationError(Resource<ReservationResponse> response) {
        if (response.apiError != null && response.apiError.getMessage() != null) {
            if (isSessionError(response)) {
                errorMessage = response.apiError.getCode();
                validityError.postValue(true);
            } else if (isInvalidPromoError(response)) {
                errorMessage = response.apiError.getMessage();
                invalidPromoError.postValue(true);
            } else if (isPromoUsedError(response)) {
                errorMessage = response.apiError.getMessage();
                promoUsedError.postValue(true);
            } else if (isDuplicateError(response)) {
                errorMessage = response.apiError.getMessage();
                duplicateError.postValue(true);
            } else {
                errorMessage = response.apiError.getMessage();
                genericError.postValue(true);
            }
        } else {
            showErrorConexion();
        }
        loadingLiveData.postValue(false);
        loading.postValue(false);
        responseHandled = true;
    }

    /**
     * Exact match on 1202; the promo and duplicate checks below do the same for 1203, 1204 and
     * 1205.
     */
    public final boolean isSessionError(Resource<ReservationResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("1202");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isInvalidPromoError(Resource<ReservationResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("1203");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isPromoUsedError(Resource<ReservationResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("1204");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isDuplicateError(Resource<ReservationResponse> res) {
        try {
            if (res.apiError != null && res.apiError.getCode() != null) {
                return res.apiError.getCode().equals("1205");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Turns a comma decimal into the dot form that Double.parseDouble accepts, for example "2,50"
     * → "2.50". A null price throws.
     */
    public final String normalizeDecimal(String price) {
        return price.replace(",", ".");
    }

    public void setAccount(NewAccount acc) {
        account = acc;
    }

    public NewAccount getAccount() {
        if (account == null) {
            accountMissing.postValue(true);
        }
        return account;
    }

    /**
     * The checks run in this order: missing reference, then expired card, then a valid card. Only
     * the valid card moves on to an order number. Its price is the discounted price when present,
     * otherwise the parsed text price; for example, a null discount and the text "2,50" give 2.5.
     * The method is marked checkedSave true before it goes to requestOrderNumber.
     */
    private void handlePaymentMethod(PaymentMethod method) {
        boolean expired = method.getExpire();
        String maskedCard = method.getCardNumber();

        if (method.getReference() == null) {
            referenceMissing.postValue(true);
        } else if (expired) {
            cardNumber.postValue(maskedCard);
            cardExpired.postValue(true);
        } else {
            method.setCheckedSave(true);
            String priceStr = chargingSocket.getRate().getPrecioReservaTxt();
            double price = chargingSocket.getRate().getPrecioReservaDescuento() != null
                    ? chargingSocket.getRate().getPrecioReservaDescuento()
                    : Double.parseDouble(normalizeDecimal(priceStr));
            requestOrderNumber(price, method);
        }
    }

    public void setChargingSocketGroup(ChargingSocketGroup group) {
        this.chargingSocketGroup = group;
    }

    public ChargingSocketGroup getChargingSocketGroup() {
        return chargingSocketGroup;
    }

    public void setChargingSocket(ChargingSocket socket) {
        this.chargingSocket = socket;
    }

    public ChargingSocket getChargingSocket() {
        return chargingSocket;
    }

    public void setChargingSpot(ChargingSpot spot) {
        // Normalizes the passed spot object itself before storing it; a null spot throws.
        this.chargingSpot = normalizeReservationValidity(spot);
    }

    // a missing validity falls back to 30 minutes
    public final int defaultValidity(Integer raw) {
        return raw == null ? 1800 : raw;
    }

    /**
     * The spot's validity is rewritten in place, for example null → 1800, while 900 stays 900.
     */
    public final ChargingSpot normalizeReservationValidity(ChargingSpot spot) {
        Integer validity = spot.getReservationValidityInSeconds();
        spot.setReservationValidityInSeconds(defaultValidity(validity));
        return spot;
    }

    public ChargingSpot getChargingSpot() {
        return chargingSpot;
    }

    public void setUserEmail(String email) {
        this.userEmail = email;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * The order id of the reservation's payment, which submitReservation sends with the request.
     */
    public void setOrderNumber(String orderNumber) {
        setUserEmail(orderNumber);
    }

    /**
     * The discounted reservation price when there is one, otherwise the rate's text price.
     */
    public double getReservationPrice() {
        // The socket and its rate must be non-null.
        Double discounted = chargingSocket.getRate().getPrecioReservaDescuento();
        return discounted != null ? discounted : Double.parseDouble(normalizeDecimal(chargingSocket.getRate().getPrecioReservaTxt()));
    }

    public String formatReservationPrice(Context context, double price) {
        // Only an exact 0 shows the free string; any other value goes through NumberFormatter.
        return price == 0 ? context.getString(R.string.reservevar_price_free) : NumberFormatter.formatPrice(price);
    }

    /**
     * Logs a popup_view analytics event for the no-plan popup on the reserve screen.
     */
    public void onShowNoPlan(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "reserve_process");
        bundle.putString("popup_contenido", "no_plan");
        AnalyticsTracker.logEvent(context, "popup_view", bundle);
    }

    /**
     * The paid path is taken only when no earlier response has been handled, the socket needs
     * payment at reservation time and the app-wide payment-skip flag is off. Otherwise the
     * reservation is submitted at once.
     */
    public void onReserveClicked() {
        if (!responseHandled && chargingSocket.needToPayInReservation() && !AzkargaApplication.isPaymentSkipped()) {
            registerForSession();
        } else {
            submitReservation();
        }
    }

    public void notifyActionCompleted() {
        actionCompleted.postValue(true);
    }

    public void setErrorMessageAndNotify(String message) {
        this.errorMessage = message;
        codeChanged.postValue(true);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void trackAddCardView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "reserve_process");
        bundle.putString("popup_contenido", "add_card");
        AnalyticsTracker.logEvent(context, "popup_view", bundle);
    }

    public void trackExpiredCardView(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "reserve_process");
        bundle.putString("popup_contenido", "expired_card");
        AnalyticsTracker.logEvent(context, "popup_view", bundle);
    }

    /**
     * Unlike the view trackers above, this logs popup_clic with the enter_card option.
     */
    public void trackExpiredCardEnter(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "reserve_process");
        bundle.putString("popup_contenido", "expired_card");
        bundle.putString("popup_opcion", "enter_card");
        AnalyticsTracker.logEvent(context, "popup_clic", bundle);
    }

    /**
     * Returns "gratuita" only when the kWh price text is one of isZeroPrice's zero spellings. A
     * missing socket, rate or text gives "pago".
     */
    public String getPriceLabel() {
        ChargingSocket socket = getChargingSocket();
        if (socket != null && socket.getRate() != null && socket.getRate().getPrecioKwhTxt() != null) {
            if (isZeroPrice(socket.getRate().getPrecioKwhTxt())) {
                return "gratuita";
            }
        }
        return "pago";
    }

    /**
     * Speed ids 1 to 5 map to the five speed strings, and any other id gives "". A null group
     * throws.
     */
    public String getChargingSpeedLabel(Context context, ChargingSocketGroup group) {
        switch (group.getIdVelocidadCarga()) {
            case 1:
                return context.getString(R.string.hcharge_speed_slow);
            case 2:
                return context.getString(R.string.hcharge_speed_semi_fast);
            case 3:
                return context.getString(R.string.hcharge_speed_fast);
            case 4:
                return context.getString(R.string.hcharge_speed_ultra_fast);
            case 5:
                return context.getString(R.string.hcharge_speed_super_fast);
            default:
                return "";
        }
    }

    /**
     * Falls back to 1800 seconds when there is no spot or no validity. The integer division
     * truncates: 1800 → 30, 90 → 1, 59 → 0.
     */
    public int getValidityMinutes() {
        int baseSeconds = 1800;
        if (chargingSpot != null && chargingSpot.getReservationValidityInSeconds() != null) {
            baseSeconds = chargingSpot.getReservationValidityInSeconds();
        }
        return baseSeconds / 60;
    }

    /**
     * Returns the first socket in the group whose physical id equals socketId, skipping null
     * sockets and null ids. Returns null when there is no group, no list or no match.
     */
    public ChargingSocket findSocketById(long socketId) {
        if (getChargingSocketGroup() != null && getChargingSocketGroup().getSockets() != null) {
            for (ChargingSocket sock : getChargingSocketGroup().getSockets()) {
                if (sock != null && sock.getIdTomaFisica() != null && sock.getIdTomaFisica() == socketId) {
                    return sock;
                }
            }
        }
        return null;
    }

    /**
     * Copies the reservation's promotion id and expiry onto the held socket, so later reads of the
     * socket see them.
     */
    public void applyPromotion(ReservationResult reservation) {
        chargingSocket.setIdPromocion(reservation.getIdPromocion());
        chargingSocket.setExpiracion(reservation.getExpiracion());
    }

    /**
     * Needs a non-null reservation with a non-null id and a status of ACTIVE or WAITING_RESPONSE.
     */
    public boolean isReservationActive(ReservationResult reservation) {
        return reservation != null && reservation.getId() != null &&
                (ReservationStatus.ACTIVE == reservation.getStatus() || ReservationStatus.WAITING_RESPONSE == reservation.getStatus());
    }

    public boolean hasPercentPromo() {
        ChargingSocket socket = getChargingSocket();
        return socket != null && socket.isPromoPercentReservation();
    }

    /**
     * Only these five literal spellings count as zero; "0.000", " 0" and null all give false.
     */
    public boolean isZeroPrice(String priceValue) {
        if ("0".equals(priceValue)) return true;
        if ("0.0".equals(priceValue)) return true;
        if ("0.00".equals(priceValue)) return true;
        if ("0,0".equals(priceValue)) return true;
        return "0,00".equals(priceValue);
    }

    public ReservationResult getReservation() {
        return reservation;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getAccountMissing() {
        return accountMissing;
    }

    public LiveData<Boolean> getReferenceMissing() {
        return referenceMissing;
    }

    public MutableLiveData<String> getCardNumber() {
        return cardNumber;
    }

    public LiveData<Boolean> getCardExpired() {
        return cardExpired;
    }

    public LiveData<OrderNumber> getOrderNumber() {
        return orderNumber;
    }

    public LiveData<Boolean> getCardPopupVisible() {
        return cardPopupVisible;
    }

    public LiveData<Boolean> getGenericError() {
        return genericError;
    }

    public LiveData<Boolean> getAddCardRequired() {
        return addCardRequired;
    }

    public LiveData<Boolean> getRetryRequired() {
        return retryRequired;
    }

    public LiveData<Boolean> getValidityError() {
        return validityError;
    }

    public LiveData<Boolean> getInvalidPromoError() {
        return invalidPromoError;
    }

    public LiveData<Boolean> getPromoUsedError() {
        return promoUsedError;
    }

    public LiveData<Boolean> getDuplicateError() {
        return duplicateError;
    }

    public LiveData<Boolean> getSessionLimit() {
        return sessionLimitError;
    }

    public LiveData<Boolean> getActionCompleted() {
        return actionCompleted;
    }

    public LiveData<Boolean> getUnauthorized() {
        return unauthorizedError;
    }

    public LiveData<Boolean> getCodeChanged() {
        return codeChanged;
    }

    public LiveData<Boolean> getPaymentDeclined() {
        return paymentDeclined;
    }

    public LiveData<Boolean> getMismatchError() {
        return mismatchError;
    }

    public LiveData<Boolean> getFreeReservation() {
        return freeReservation;
    }

    public LiveData<ReservationStatus> getReservationStatus() {
        return reservationStatus;
    }

    public boolean isFreeReservation() {
        ChargingSocket socket = getChargingSocket();
        return socket != null && socket.isFreeReservation();
    }

    /**
     * Does nothing when checked is false. Otherwise it builds a fresh method carrying the saveCard
     * choice and computes the price the same way handlePaymentMethod does.
     */
    public void reserveIfNeeded(boolean checked, boolean saveCard) {
        if (checked) {
            PaymentMethod method = new PaymentMethod();
            method.setCheckedSave(saveCard);
            String priceStr = chargingSocket.getRate().getPrecioReservaTxt();
            double price = chargingSocket.getRate().getPrecioReservaDescuento() != null
                    ? chargingSocket.getRate().getPrecioReservaDescuento()
                    : Double.parseDouble(normalizeDecimal(priceStr));
            requestOrderNumber(price, method);
        }
    }

    /**
     * Same as reserveIfNeeded with checked true, but the method is never marked for saving.
     */
    public void reserveWithoutCard() {
        PaymentMethod method = new PaymentMethod();
        method.setCheckedSave(false);
        String priceStr = chargingSocket.getRate().getPrecioReservaTxt();
        double price = chargingSocket.getRate().getPrecioReservaDescuento() != null
                ? chargingSocket.getRate().getPrecioReservaDescuento()
                : Double.parseDouble(normalizeDecimal(priceStr));
        requestOrderNumber(price, method);
    }

    public void postOrderNumber(double price, PaymentMethod selectedMethod, OrderIdResponse response) {
        orderNumber.postValue(orderNumberMapper.mapNewToView(price, selectedMethod, response));
    }

    /**
     * Gives 0 when no socket or no rate is set.
     */
    public int getDiscountPercent() {
        ChargingSocket socket = getChargingSocket();
        if (socket != null) {
            if (socket.getRate() != null) {
                return socket.getRate().getDescuentoReservaPorcentaje();
            }
        }
        return 0;
    }

    /**
     * Clears the base loading flag, then sends the reservation directly, bypassing the payment
     * path.
     */
    public void resumeReservation() {
        setLoading(false);
        submitReservation();
    }

    public LiveData<Boolean> getSocketAvailable() {
        return socketAvailable;
    }

    public LiveData<Boolean> getReturnSpot() {
        return returnSpot;
    }

    /**
     * The icon of a socket type, by the type's ordinal.
     */
    public int getSocketTypeImage(int ordinal) {
        return stringResolver.getIconRes(ordinal);
    }
}
