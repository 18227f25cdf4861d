/*
 * Drives the multi-step flow that starts a charge at one charging spot and socket. The screen sets
 * the spot, socket, group and account; prepareRecharge then derives a RechargeState from the
 * socket's rate, and for charges paid by amount it also fetches the amount limits before posting
 * the state to rechargeStateLiveData. The step field (1 to 3) selects what handleStep does: check
 * the charger or validate, then pay or start, then finish. Payment runs submitPayment, an order
 * request, onOrderResult and onOrderNumber, which either starts the charge or posts the order for
 * the UI. Each request is configured with a callback, sent through requestExecutor.checkSession,
 * and re-sent by that callback on a token retry.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper;
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeValidationResponse;
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse;
import com.prinevio.azkarga.data.model.recharge.SupportsAutochargeResponse;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingType;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Occupancy;
import com.prinevio.azkarga.domain.model.OrderNumber;
import com.prinevio.azkarga.domain.model.PaymentMethod;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

/**
 * Flow state sits in public fields that the callbacks and the screen both read and write. Results
 * reach the UI only through postValue, which may be called from any thread, so callbacks can run
 * off the main thread.
 */
public class StartChargingFlowViewModel extends BaseViewModel {
  /**
   * Energy value that computeAmount returns when the amount is explicitly unlimited and the state
   * has no maximum energy.
   */
  public static final Double DEFAULT_AMOUNT = 1.0;
  /**
   * Loads the minimum and maximum recharge amounts for a meter and physical socket in
   * requestSocketStatus; its result goes to onRechargeParameters.
   */
  public final RechargeParametersUseCase rechargeParametersCall;
  public final PaymentMethodTask paymentMethodCall;
  /**
   * Order number request used by submitPayment for charges paid by amount. onOrderResult re-sends
   * this task on a token retry.
   */
  public final GenerateOrderNumberUseCase rechargeStartCall;
  /**
   * Starts the charge in startCharging. Both start callbacks re-send it on a token retry.
   */
  public final StartChargingTask rechargeStartCallback;
  public final ConnectionStatusTask connectionStatusCall;
  /**
   * Each configured task is passed to checkSession, which sends it; the callbacks pass the same
   * task back when the session token had to be refreshed.
   */
  public final CredentialsLoader requestExecutor;
  public final PaymentMethodDataMapper paymentMethodMapper;
  public final OrderNumberDataMapper orderNumberMapper;
  public final ChargingFactory chargingFactory;
  /**
   * Order id request that submitPayment executes for charges billed only by occupancy ranges.
   */
  public final GetOrderIdUseCase rechargeConfigCall;
  /**
   * Loaded by loadSupportsAutocharge; its result reaches onRechargeConfig and ends up in
   * configLiveData.
   */
  public final RechargeConfigurationTask supportsAutochargeCall;
  /**
   * Loaded by loadValidation; its raw body is parsed in onValidationResult.
   */
  public final SupportsAutochargeUseCase validationCall;
  public final GetStartStatusUseCase orderNumberCall;
  /**
   * Loaded by loadOrder; its result is handled by onAutochargeResult.
   */
  public final ChargingRecharge chargingRecharge;
  /**
   * Null until setAccount runs. getAccount posts accountRequiredLiveData whenever it finds this
   * null, so isIncomplete and paymentBalance can both trigger that prompt.
   */
  public NewAccount account;
  /**
   * Cache for getOrCreateCharging: once set, later calls return this object without reading the
   * recharge state again.
   */
  public Charging charging;
  public ChargingSpot chargingSpot;
  public String referenceText;
  public ChargingSocket socket;
  public String errorMessage;
  public Boolean advantageous;
  public Boolean interoperable;
  /**
   * While true, validateAndCharge and handleStepTwo start the charge directly instead of loading
   * payment methods.
   */
  public boolean paused = false;
  /**
   * Current step, starting at 1. incrementStep never passes 3, but decrementStep has no lower
   * bound, so it can go below 1, and handleStep then does nothing.
   */
  public int step = 1;
  /**
   * When true, startCharging advances the step for a non-interoperable charge. When false,
   * checkAmountRange advances after a valid amount instead.
   */
  public Boolean confirmed = false;
  /**
   * Set by prepareRecharge when the socket has an occupancy object. Payment factor and start
   * decisions treat a charge with occupancy differently.
   */
  public boolean hasOccupancy;
  /**
   * Set by prepareRecharge: true only when consumption is non-zero, the charge is not free and a
   * promotion id is present. Together with subscription and the occupancy ranges it routes
   * submitPayment, onOrderNumber and getOrCreateCharging.
   */
  public boolean rechargeable;
  public boolean subscription;
  public MutableLiveData<Boolean> accountRequiredLiveData = new MutableLiveData<>();
  public MutableLiveData<Integer> stepLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> noPaymentLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> interoperableLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> hideLoadingLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> paymentErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> paymentStatusLiveData = new MutableLiveData<>();
  public MutableLiveData<OrderNumber> orderNumberLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> finishedLiveData = new MutableLiveData<>();
  public MutableLiveData<String> referenceLiveData = new MutableLiveData<>();
  public MutableLiveData<RechargeState>
      rechargeStateLiveData =
      new MutableLiveData<>();
  public MutableLiveData<RechargeState>
      rechargeStateSavedLiveData =
      new MutableLiveData<>();
  public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
  public MutableLiveData<ConnectionDisconnectionStatusResponse>
      connectionStatusLiveData =
      new MutableLiveData<>();
  public MutableLiveData<StartStatusRechargeResponse>
      startStatusLiveData =
      new MutableLiveData<>();
  public MutableLiveData<Boolean> errorShownLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> errorHandledLiveData = new MutableLiveData<>();
  public MutableLiveData<StartStatusRechargeResponse>
      startStatusResultLiveData =
      new MutableLiveData<>();
  public MutableLiveData<Boolean> confirmDialogLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> genericErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> limitErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> reviewLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> navigateLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> validationErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> retryLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> preauthLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> insufficientFundsLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> expiredCardLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> limitReachedLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> paymentRejectedLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> validationLiveData = new MutableLiveData<>();
  public MutableLiveData<RechargeConfigurationResponse>
      configLiveData =
      new MutableLiveData<>();
  public MutableLiveData<Boolean> autochargeLiveData = new MutableLiveData<>();
  public MutableLiveData<Object> eventLiveData = new MutableLiveData<>();
  /**
   * One-shot event for the snackbar that checkChargerStatus posts when the vehicle is not
   * connected to the chosen socket.
   */
  public SingleLiveEvent<SnackBarMessage> infoEvent = new SingleLiveEvent<>();
  public MutableLiveData<String> validationMessageLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> seekBarEnabledLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> loginResultLiveData = new MutableLiveData<>();
  // Error screens the start screen opens for server codes that no request of this view model maps
  // yet (connection to the charge point, order code error, charge already in course, remote start,
  // personal data needed) and the confirm label's "continue" switch.
  public MutableLiveData<Boolean> connectionPrErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> connectionPrLastCallErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> orderIdCodeErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> chargeInCourseLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> partiallyConnectedLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> startRemoteErrorLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> needPersonalLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> continueTextLiveData = new MutableLiveData<>();
  /**
   * Set by setSocketGroup, which also sets interoperable. requestSocketStatus and getOccupancy2
   * fall back to this group's first socket.
   */
  public ChargingSocketGroup socketGroup;
  public RechargeNavigator navigator;

  /**
   * Only stores the collaborators. No request is made until a load method or a flow step runs.
   */
  public StartChargingFlowViewModel(
      RechargeParametersUseCase rechargeParametersCall,
      PaymentMethodTask paymentMethodCall,
      GenerateOrderNumberUseCase rechargeStartCall,
      StartChargingTask rechargeStartCallback,
      ConnectionStatusTask connectionStatusCall,
      CredentialsLoader requestExecutor,
      PaymentMethodDataMapper paymentMethodMapper,
      OrderNumberDataMapper orderNumberMapper,
      ChargingFactory chargingFactory,
      GetOrderIdUseCase rechargeConfigCall,
      RechargeConfigurationTask supportsAutochargeCall,
      SupportsAutochargeUseCase validationCall,
      GetStartStatusUseCase orderNumberCall,
      RechargeNavigator navigator,
      ChargingRecharge chargingRecharge
  ) {
    this.rechargeParametersCall = rechargeParametersCall;
    this.paymentMethodCall = paymentMethodCall;
    this.rechargeStartCall = rechargeStartCall;
    this.rechargeStartCallback = rechargeStartCallback;
    this.connectionStatusCall = connectionStatusCall;
    this.requestExecutor = requestExecutor;
    this.paymentMethodMapper = paymentMethodMapper;
    this.orderNumberMapper = orderNumberMapper;
    this.chargingFactory = chargingFactory;
    this.rechargeConfigCall = rechargeConfigCall;
    this.supportsAutochargeCall = supportsAutochargeCall;
    this.validationCall = validationCall;
    this.orderNumberCall = orderNumberCall;
    this.navigator = navigator;
    this.chargingRecharge = chargingRecharge;
  }

  /**
   * True when either the socket or the group's first socket has at least one occupancy rate range,
   * since getOccupancy2 already applies that fallback.
   */
  private boolean hasOccupancyRateInfo() {
    return getOccupancy2() != null
        && getOccupancy2().getOccupancyRateInfo() != null
        && !getOccupancy2().getOccupancyRateInfo().isEmpty();
  }

  /**
   * Returns false when apiError is null: the NullPointerException is caught and swallowed.
   * onOrderResult uses a true result to stop loading without showing any error.
   */
  private boolean isCode8000(Resource<OrderIdResponse> response) {
    boolean isCode8000Result = false;
    try {
      if (response.apiError.getCode() != null && response.apiError.getCode().equals("8000")) {
        isCode8000Result = true;
      }
    } catch (Exception ignored) {
    }
    return isCode8000Result;
  }

  /**
   * Same null handling as isCode8000. onOrderResult posts paymentRejectedLiveData for these codes,
   * with the server message kept in errorMessage.
   */
  private boolean isCode8051Or6001(Resource<OrderIdResponse> response) {
    boolean isCode8051Or6001Result = false;
    try {
      if (response.apiError.getCode() != null) {
        if (response.apiError.getCode().equals("8051")
            || response.apiError.getCode().equals("6001")) {
          isCode8051Or6001Result = true;
        }
      }
    } catch (Exception ignored) {
    }
    return isCode8051Or6001Result;
  }

  /**
   * Same null handling as isCode8000. onOrderResult posts limitReachedLiveData for these codes.
   */
  private boolean isCode8050Or8001Or6000(Resource<OrderIdResponse> response) {
    boolean isCode8050Or8001Or6000Result = false;
    try {
      if (response.apiError.getCode() != null) {
        if (response.apiError.getCode().equals("8050")
            || response.apiError.getCode().equals("8001")
            || response.apiError.getCode().equals("6000")) {
          isCode8050Or8001Or6000Result = true;
        }
      }
    } catch (Exception ignored) {
    }
    return isCode8050Or8001Or6000Result;
  }

  /**
   * Text for the first priced range of a multi-range occupancy. One occupancy rate type uses the
   * fixed-price wording; any other type uses the discount wording. The app-wide interoperable
   * mode, passed in by the caller, picks the app variant of either.
   */
  private String buildOccupancyText(
      double price,
      String min,
      String max,
      boolean lastRange,
      Integer occupancyType,
      boolean interoperable,
      boolean unlimited
  ) {
    Context context = AzkargaApplication.getInstance();
    String text;
    if (occupancyType.equals(ChargingSpotUtils.OccupancyRateType.MERCADONA.getValue())) {
      text = buildMercadonaText(context, price, min, max, lastRange, interoperable);
    } else {
      text =
          buildDiscountMessage(context, price, min, max, lastRange, interoperable, unlimited);
    }
    return text;
  }

  /**
   * The reference text becomes the charge's order id when the charge is paid by amount
   * (rechargeable and not a subscription) or when there are no occupancy ranges. Otherwise it is
   * empty. For example, rechargeable true with subscription false gives the reference, whatever
   * the ranges are.
   */
  private String referenceOrEmpty() {
    return (rechargeable && !subscription) || !hasOccupancyRateInfo()
        ? getReferenceText()
        : "";
  }

  /**
   * A spot without a reservation validity gets 30 * 60 = 1800 seconds.
   */
  private int orDefaultValidity(Integer validity) {
    return validity == null ? 30 * 60 : validity;
  }

  /**
   * Called only by onAutochargeDone. It posts the new step so observers move back one screen.
   */
  private void decrementStep() {
    --step;
    stepLiveData.postValue(step);
  }

  /**
   * Exact, case-sensitive membership test. Arrays.asList only wraps the array, so nothing is
   * copied.
   */
  private boolean containsString(String[] collection, String text) {
    return Arrays.asList(collection).contains(text);
  }

  /**
   * Single-range fixed-price wording. The first variant shows the price and where the paid range
   * starts; the other shows only the price. The app-wide interoperable mode selects the app string
   * set.
   */
  private String buildPriceMessage(
      Context context,
      String max,
      double price,
      boolean first
  ) {
    String result;
    if (!AzkargaApplication.isInteroperableMode()) {
      if (first) {
        result =
            context.getString(
                R.string.occupancy_rate_range_from_price, NumberFormatter.formatTwoDecimalsComma(price), max
            );
      } else {
        result =
            context.getString(R.string.occupancy_rate_range_average_price, NumberFormatter.formatTwoDecimalsComma(price));
      }
    } else {
      if (first) {
        result =
            context.getString(
                R.string.occupancy_rate_range_from_price_app, NumberFormatter.formatTwoDecimalsComma(price), max
            );
      } else {
        result =
            context.getString(
                R.string.occupancy_rate_range_average_price_app, NumberFormatter.formatTwoDecimalsComma(price)
            );
      }
    }
    return result;
  }

  /**
   * Joins one sentence per priced range into a single text. Free ranges add no sentence, but they
   * set hasFreeRange, which selects the first sentence's wording. previousMax carries the previous
   * priced range's upper bound, so each sentence starts where the last one ended.
   */
  private String buildMultiRangeText(
      Occupancy occupancy,
      Context context
  ) {
    // Starting from the first range's maximum lets a leading free range's upper bound become the
    // start of the first priced sentence.
    String previousMax = String.valueOf(occupancy.getOccupancyRateInfo().get(0).getOccupancyRateMmMax());
    String max;
    String min;
    String result = "";
    boolean isUnlimited = false;
    boolean hasFreeRange = false;
    // price is not reset on each pass. A range with a null cost therefore keeps the previous
    // range's price, and a leading one counts as free at 0.
    double price = 0d;
    boolean isFirstRange = true;
    // Example: ranges (0 to 10, cost 0), (10 to 30, cost 0.5), (30 to 60, cost 1.0). The first
    // range marks hasFreeRange and keeps previousMax "10". The second builds the first sentence
    // from price 0.5, "10" and "30", then sets previousMax to "30". The third is the last, so it
    // appends the open-ended step sentence with 1.0 and "30".
    for (int i = 0; i < occupancy.getOccupancyRateInfo().size(); i++) {
      max = String.valueOf(occupancy.getOccupancyRateInfo().get(i).getOccupancyRateMmMax());
      min = String.valueOf(occupancy.getOccupancyRateInfo().get(i).getOccupancyRateMmMin());
      if (occupancy.getOccupancyRateInfo().get(i) != null
          && occupancy.getOccupancyRateInfo().get(i).getOccupancyRateCostTaxInc() != null) {
        price = occupancy.getOccupancyRateInfo().get(i).getOccupancyRateCostTaxInc();
      }
      if (price == 0) {
        hasFreeRange = true;
        // A free range that ends at 0 would read as starting from 0, so it is shown from 1.
        if (previousMax.equals("0")) {
          previousMax = "1";
        }
      } else {
        // A first priced range whose minimum is 0 or 1 has no lower bound worth showing.
        // isUnlimited then makes the discount wording swap its first hyphen for the decimal
        // separator resource.
        if (isFirstRange) {
          if (min.equals("0")) {
            min = "1";
          }
          if (min.equals("1")) {
            isUnlimited = true;
          }
          result =
              buildOccupancyText(
                  price,
                  previousMax,
                  max,
                  hasFreeRange,
                  occupancy.getOccupancyRateType(),
                  AzkargaApplication.isInteroperableMode(),
                  isUnlimited
              );
        } else {
          // The last range gets the open-ended wording with only its start (previousMax). Middle
          // ranges show both previousMax and their own max.
          result =
              (occupancy.getOccupancyRateInfo().size() - 1 == i)
                  ? result.concat(context.getString(R.string.occupancy_rate_step_range, NumberFormatter.formatTwoDecimalsComma(price), previousMax))
                  : result.concat(
                      context.getString(R.string.occupancy_rate_step_range_with_min, NumberFormatter.formatTwoDecimalsComma(price), previousMax, max)
                  );
        }
        // Updated only after priced ranges, so a free range in the middle does not move the start
        // of the next sentence.
        previousMax = String.valueOf(occupancy.getOccupancyRateInfo().get(i).getOccupancyRateMmMax());
        isFirstRange = false;
      }
    }
    return result;
  }

  /**
   * Discount-style occupancy wording. The first variant places max twice and min once in its
   * format string; the other shows only price and min. An unlimited first range replaces the first
   * hyphen with the decimal separator resource.
   */
  private String buildDiscountMessage(
      Context context,
      double price,
      String max,
      String min,
      boolean first,
      boolean interoperable,
      boolean unlimited
  ) {
    String result;
    if (interoperable) {
      if (first) {
        result
            =
            context.getString(
                R.string.occupancy_discount_range_from_price_app,
                max,
                NumberFormatter.formatTwoDecimalsComma(price),
                max,
                min
            );
        // String.replaceFirst reads its first argument as a regular expression, so the hyphen
        // resource must stay a literal pattern for this swap to work.
        if (unlimited) {
          result
              = result.replaceFirst(
                  context.getString(R.string.hyphen), context.getString(R.string.decimal_separator)
              );
        }
      } else {
        result
            =
            context.getString(
                R.string.occupancy_discount_range_average_price_app, NumberFormatter.formatTwoDecimalsComma(price), min
            );
      }
    } else {
      if (first) {
        result
            =
            context.getString(
                R.string.occupancy_discount_range_from_price,
                max,
                NumberFormatter.formatTwoDecimalsComma(price),
                max,
                min
            );
        if (unlimited) {
          result
              = result.replaceFirst(
                  context.getString(R.string.hyphen), context.getString(R.string.decimal_separator)
              );
        }
      } else {
        result
            =
            context.getString(
                R.string.occupancy_discount_range_average_price, NumberFormatter.formatTwoDecimalsComma(price), min
            );
      }
    }
    return result;
  }

  /**
   * Single-range wording for occupancy types other than the fixed-price one. The first variant
   * shows where the paid time starts, and unlimited swaps its first hyphen for the decimal
   * separator resource.
   */
  private String buildRangeMessage(
      Context context, String max, double price, boolean first, boolean unlimited
  ) {
    String result;
    if (!AzkargaApplication.isInteroperableMode()) {
      if (first) {
        result = context.getString(
            R.string.occupancy_rate_range_from_price_and_time,
            max,
            NumberFormatter.formatTwoDecimalsComma(price)
        );
        if (unlimited) {
          result
              = result.replaceFirst(
                  context.getString(R.string.hyphen), context.getString(R.string.decimal_separator)
              );
        }
      } else {
        result = context.getString(
            R.string.occupancy_rate_range_average_price_and_time,
            NumberFormatter.formatTwoDecimalsComma(price)
        );
      }
    } else {
      if (first) {
        result = context.getString(
            R.string.occupancy_rate_range_from_price_and_time_app,
            max,
            NumberFormatter.formatTwoDecimalsComma(price)
        );
        if (unlimited) {
          result
              = result.replaceFirst(
                  context.getString(R.string.hyphen), context.getString(R.string.decimal_separator)
              );
        }
      } else {
        result = context.getString(
            R.string.occupancy_rate_range_average_price_and_time_app,
            NumberFormatter.formatTwoDecimalsComma(price)
        );
      }
    }
    return result;
  }

  /**
   * Describes exactly one priced range, optionally after a free one. buildOccupancyMessage calls
   * this only when the list has 2 entries with a free first range, or 1 entry, so index 1 exists
   * whenever isFirst holds.
   */
  private String buildSingleRangeText(
      Occupancy occupancy,
      Context context
  ) {
    String max = null;
    double price = 0d;
    // A leading free range moves the priced range to the second position
    boolean isFirst =
        occupancy.getOccupancyRateInfo() != null
            && occupancy.getOccupancyRateInfo().get(0) != null
            && occupancy.getOccupancyRateInfo().get(0).getOccupancyRateCostTaxInc() != null
            && occupancy.getOccupancyRateInfo().get(0).getOccupancyRateCostTaxInc() == 0;
    // Without a free range, the priced range's minimum is where charging starts to cost.
    if (occupancy.getOccupancyRateInfo() != null
        && occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0) != null
        && occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0).getOccupancyRateMmMin() != null) {
      max = String.valueOf(
          occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0).getOccupancyRateMmMin()
      );
    }
    if (occupancy.getOccupancyRateInfo() != null
        && occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0) != null
        && occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0).getOccupancyRateCostTaxInc()
        != null) {
      price = occupancy.getOccupancyRateInfo().get(isFirst ? 1 : 0).getOccupancyRateCostTaxInc();
    }
    // With a leading free range, the free range's maximum marks where charging starts to cost.
    // This overrides the minimum read above. Example: (cost 0, max 15) then (min 15, cost 0.3)
    // gives max "15" and price 0.3.
    if (isFirst) {
      max = String.valueOf(occupancy.getOccupancyRateInfo().get(0).getOccupancyRateMmMax());
    }
    // A start of 0 is shown as 1, and a start of 1 counts as unlimited. A single range (min 0,
    // cost 0.3) therefore ends with max "1" and isUnlimited true.
    if (max != null && max.equals("0")) {
      max = "1";
    }
    boolean isUnlimited = max != null && max.equals("1");
    String result;
    if (Objects.equals(
        occupancy.getOccupancyRateType(), ChargingSpotUtils.OccupancyRateType.MERCADONA.getValue()
    )) {
      result = buildPriceMessage(context, max, price, isFirst);
    } else {
      result = buildRangeMessage(context, max, price, isFirst, isUnlimited);
    }
    return result;
  }

  /**
   * Result arrives in onConnectionStatus, which posts connectionStatusLiveData on success.
   */
  public void loadConnectionStatus(long chargingSpotId, long chargingSocketId) {
    connectionStatusCall.configure(
        chargingSpotId, chargingSocketId, true, this::onConnectionStatus
    );
    requestExecutor.checkSession(connectionStatusCall);
  }

  /**
   * Clears the payment error flag. applyPaymentMethod calls this when the loaded method has no
   * reference.
   */
  public final void clearPaymentError() {
    paymentErrorLiveData.postValue(false);
  }

  /**
   * Only the first account set triggers prepareRecharge. Later calls replace the account without
   * rebuilding the recharge state: they are the same account reloaded (the account manager posts
   * each load more than once), not a login.
   */
  public void setAccount(NewAccount account) {
    if (this.account == null) {
      this.account = account;
      prepareRecharge(0);
    } else {
      this.account = account;
    }
  }

  /**
   * Does nothing unless spot, socket and account are set, and the socket has a rate.
   * importModified 0 is the first build: the fetched limits then fill the amount picker. A
   * non-zero value is a picked amount that checkAmountRange checks against the fetched limits.
   */
  public void prepareRecharge(int importModified) {
    if (isIncomplete()) {
      return;
    }
    Rate rate = socket.getRate();
    if (rate == null) {
      return;
    }
    boolean interoperable = Boolean.TRUE.equals(chargingSpot.isIndInteroperable());
    RechargeState rechargeState = new RechargeState();
    rechargeState.setInteroperable(interoperable);
    // From here on the rate alone decides free, discounted, subscription or paid-by-amount, so the
    // same socket always yields the same flags.
    int discount = rate.getDescuentoPorcentaje();
    String priceBase = rate.getPrecioKwhTxt();
    hasOccupancy = socket.getOccupancy() != null;
    // Consumption exactly 0 marks consumption-free. Such a charge is never rechargeable.
    boolean consumptionFree = rate.getConsumption().compareTo(0d) == 0;
    // A promotion id of -1 sets withoutPromotion and rules out both free and rechargeable.
    boolean rateUnavailable = rate.getIdPomocion() == -1;
    // Free needs a 100% discount, a base price text other than "0" and a promotion id. Example:
    // discount 100, base "0,35", id 5 gives free true and rechargeable false.
    boolean free = discount == 100 && !"0".equals(priceBase) && !rateUnavailable;
    boolean discountDiffZero = !free && discount != 0;
    rechargeable = !consumptionFree && !free && !rateUnavailable;
    // Exact, accent-sensitive match on the rate type text. The rate type must not be null here.
    subscription = rate.getRechargeTypeRate().equals("suscripción");
    // True when the discounted kWh price is exactly zero. It is stored as discountedPriceZero.
    boolean amountDiffZero = rate.getPrecioKwhDescuento().compareTo(0d) == 0;
    boolean promoB = rate.getIdPomocion() == 341;
    // Free for an advantageous spot only under a subscription whose discounted price is zero.
    rechargeState.setAdvantageousFree(chargingSpot.isAdvantageous() && subscription && rate.getPrecioKwhDescuento().equals(0d));
    String promoActivaHasta = rate.getPromActivaHasta();
    // Zero when there is no account or payment card, as paymentBalance returns.
    BigDecimal availableBalance = BigDecimal.valueOf(paymentBalance());
    // One of two fixed default names, chosen by whether a promotion id is present. A description
    // other than the empty string replaces it. A null description is not equal to "" either, so it
    // also replaces the default, with null.
    String promoName = rateUnavailable ? "Energy Wallet" : "Punto de recarga doméstico";
    String promoDesc = rate.getPromotionDesc();
    if (!"".equalsIgnoreCase(promoDesc)) {
      promoName = rate.getPromotionDesc();
    }
    rechargeState.setConsumptionFree(consumptionFree);
    rechargeState.setFree(free);
    rechargeState.setSpecialPromotion(promoB);
    rechargeState.setSubscription(subscription);
    rechargeState.setDiscounted(discountDiffZero);
    rechargeState.setDiscountPercentage(discount);
    rechargeState.setRechargeable(rechargeable);
    rechargeState.setRequiresPayment(rechargeable);
    rechargeState.setDiscountedPriceZero(amountDiffZero);
    rechargeState.setPromotionDescription(promoName);
    rechargeState.setWithoutPromotion(rateUnavailable);
    rechargeState.setPromotionActiveUntil(promoActivaHasta);
    rechargeState.setAvailableBalance(availableBalance);
    rechargeState.setPromotionName(rate.getNombrePromocion() != null ? rate.getNombrePromocion() : "");
    rechargeState.setPromotionId(rate.getIdPomocion());
    // Uses the spot's own value, or true when the spot has none: the null branch evaluates null ==
    // null.
    rechargeState.setEnergyLimitSupported(
        chargingSpot.getEnergyLimitSupported() != null
            ? chargingSpot.getEnergyLimitSupported()
            : chargingSpot.getEnergyLimitSupported() == null
    );
    if (socket.getRate() != null && socket.getRate().getRequiredPreauthAmount() != null) {
      rechargeState.setRequiredPreauthAmount(socket.getRate().getRequiredPreauthAmount());
    }
    rechargeState.setRemainingKwhSubscription(rate.getRemainingKwhSuscription());
    // Placeholders until the limits arrive. applyRechargeParameters later replaces the minimum,
    // step and initial amount for charges paid by amount.
    rechargeState.setInitialAmount(0);
    rechargeState.setMinAmount(0);
    rechargeState.setAmountStep(1);
    rechargeState.setMaxRechargeAmount(0);
    // Decides whether the state is posted now or after the amount limits are fetched.
    fillRechargeState(
        rechargeState, rechargeable, rate, discount, priceBase, importModified, subscription
    );
  }

  /**
   * Pays with a loaded method and marks it to be saved. The factor is the chosen amount when
   * payment is needed with an amount, or when the charge has no occupancy. Otherwise it is 0.
   * computeFactor returns -1 when no amount can be read, and nothing is sent; a null state also
   * sends nothing.
   */
  public void chargeWithMethod(PaymentMethod method) {
    method.setCheckedSave(true);
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    double factor;
    if (rechargeState != null) {
      if ((rechargeState.getRequiresPayment()
          && !rechargeState.isWithoutAmount())
          || !hasOccupancy) {
        factor = computeFactor(rechargeState);
      } else {
        factor = 0d;
      }
      if (factor != -1) {
        submitPayment(factor, method);
      }
    }
  }

  public void postHideLoading(boolean b) {
    hideLoadingLiveData.postValue(b);
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setInteroperable(Boolean interoperable) {
    this.interoperable = interoperable;
  }

  /**
   * Exposes the validation message posted by showValidationError and showValidationResponse.
   */
  public LiveData<String> getReferenceLiveData() {
    return validationMessageLiveData;
  }

  /**
   * Prefix check against the configured payment method list. isCardAllowed, isBankAllowed and
   * isCountryAllowed apply the same exact match to their own lists.
   */
  public boolean isPaymentMethodAllowed(String prefix) {
    return containsString(PaymentConfig.getPaymentMethodPrefixes(), prefix);
  }

  public void setReferenceText(String referenceText) {
    this.referenceText = referenceText;
  }

  public Boolean isAdvantageous() {
    return advantageous;
  }

  public boolean isCardAllowed(String prefix) {
    return containsString(PaymentConfig.getCardPrefixes(), prefix);
  }

  /**
   * Pausing hides the confirm dialog and posts false on hideLoading. Resuming posts true on both.
   * The flag also makes the step handlers skip loading payment methods.
   */
  public void setPaused(boolean paused) {
    if (paused) {
      this.paused = true;
      confirmDialogLiveData.postValue(false);
      hideLoadingLiveData.postValue(false);
    } else {
      this.paused = false;
      confirmDialogLiveData.postValue(true);
      hideLoadingLiveData.postValue(true);
    }
  }

  public LiveData<Boolean> getAccountRequiredLiveData() {
    return accountRequiredLiveData;
  }

  public boolean isBankAllowed(String prefix) {
    return containsString(PaymentConfig.getBankPrefixes(), prefix);
  }

  public void setSocket(ChargingSocket socket) {
    this.socket = socket;
  }

  public MutableLiveData<Boolean> getInsufficientFundsLiveData() {
    return insufficientFundsLiveData;
  }

  /**
   * Reads apiError without a null check, so callers test it first, as both start callbacks do.
   */
  public final boolean isInsufficientFunds(Resource<RechargeStartResponse> response) {
    return response.apiError.getCode() != null
        && response.apiError.getCode().equals("1214");
  }

  /**
   * The step advances only when confirmed is true and the charge is explicitly non-interoperable;
   * a null flag does not advance it. A null amount becomes 0 so the request always carries a
   * number. Interoperable charges get onStartResultAlt, which maps more error codes than
   * onStartResult.
   */
  public void startCharging(Charging charging) {
    if (Boolean.TRUE.equals(confirmed)
        && Boolean.FALSE.equals(charging.getIndInteroperable())) {
      incrementStep();
    }
    if (charging.getAmount() == null) {
      charging.setAmount(0d);
    }
    if (Boolean.TRUE.equals(charging.getIndInteroperable())) {
      rechargeStartCallback.start(charging, this::onStartResultAlt);
    } else {
      rechargeStartCallback.start(charging, this::onStartResult);
    }
    requestExecutor.checkSession(rechargeStartCallback);
  }

  public LiveData<Boolean> getPaymentRejectedLiveData() {
    return paymentRejectedLiveData;
  }

  public boolean isCountryAllowed(String prefix) {
    return containsString(PaymentConfig.getPaymentPrefixes(), prefix);
  }

  /**
   * Result reaches onAutochargeResult, which posts the first component of the response to
   * autochargeLiveData.
   */
  public void loadOrder(long chargingSpotId, long chargingSocketId, String orderNumber) {
    chargingRecharge.load(
        chargingSpotId,
        chargingSocketId,
        orderNumber,
        this::onAutochargeResult
    );
    requestExecutor.checkSession(chargingRecharge);
  }

  public LiveData<Boolean> getLimitReachedLiveData() {
    return limitReachedLiveData;
  }

  /**
   * Checked only by onStartResultAlt, and before the insufficient-funds check. These codes show
   * the server message through errorLiveData.
   */
  public final boolean isRechargeLimitError(Resource<RechargeStartResponse> response) {
    return response.apiError.getCode() != null
        && (response.apiError.getCode().equals("1212")
        || response.apiError.getCode().equals("1213")
        || response.apiError.getCode().equals("1216")
        || response.apiError.getCode().equals("1217")
        || response.apiError.getCode().equals("1218")
        || response.apiError.getCode().equals("1219")
        || response.apiError.getCode().equals("1220")
        || response.apiError.getCode().equals("1221")
        || response.apiError.getCode().equals("1253"));
  }

  public MutableLiveData<Boolean> getErrorLiveData() {
    return errorLiveData;
  }

  public MutableLiveData<Boolean> getExpiredCardLiveData() {
    return expiredCardLiveData;
  }

  public LiveData<Boolean> getInteroperableLiveData() {
    return interoperableLiveData;
  }

  public LiveData<Boolean> getNoPaymentLiveData() {
    return noPaymentLiveData;
  }

  /**
   * Both start callbacks map these codes to expiredCardLiveData with the server message.
   */
  public final boolean isCode1215Or1205(Resource<RechargeStartResponse> response) {
    return response.apiError.getCode() != null
        && (response.apiError.getCode().equals("1215")
        || response.apiError.getCode().equals("1205"));
  }

  /**
   * Carries the card number that postReference publishes when a saved method is loaded.
   */
  public MutableLiveData<String> getCardNumberLiveData() {
    return referenceLiveData;
  }

  /**
   * onStartResultAlt posts limitErrorLiveData for these codes.
   */
  public final boolean isPaymentRejected(Resource<RechargeStartResponse> response) {
    return response.apiError.getCode() != null
        && (response.apiError.getCode().equals("10000")
        || response.apiError.getCode().equals("10001")
        || response.apiError.getCode().equals("10002")
        || response.apiError.getCode().equals("10003")
        || response.apiError.getCode().equals("10004")
        || response.apiError.getCode().equals("1238"));
  }

  public LiveData<Boolean> genericErroLiveData() {
    return genericErrorLiveData;
  }

  public void setConfirmed(Boolean confirmed) {
    this.confirmed = confirmed;

  }

  public LiveData<Boolean> getLimitErrorLiveData() {
    return limitErrorLiveData;
  }

  /**
   * Case-insensitive comparison with the configured code. A null code gives false.
   */
  public boolean isSameAsCountry(String code) {
    return PaymentConfig.getFixedCode().equalsIgnoreCase(code);
  }

  public LiveData<Boolean> getConfirmDialogLiveData() {
    return confirmDialogLiveData;
  }

  /**
   * Result of the order id request from submitPayment's occupancy branch. It shares all handling
   * with the amount branch in onOrderResult.
   */
  public final void onPaymentResult(
      double factor,
      PaymentMethod method,
      Resource response
  ) {
    onOrderResult(factor, method, response);
  }

  public LiveData<Boolean> getSuccessLiveData() {
    return successLiveData;
  }

  public final void onPaymentResultAlt(
      double factor,
      PaymentMethod method,
      Resource response
  ) {
    onOrderResult(factor, method, response);
  }

  /**
   * When the amount is explicitly unlimited, the state's maximum energy is used, or DEFAULT_AMOUNT
   * without one. Otherwise the selected amount is divided by 1000: 15000 gives 15.0. A null
   * limited flag falls to the division, so the selected amount must be set then.
   */
  public final double computeAmount(RechargeState rechargeState) {
    if (rechargeState.isAmountLimited() != null
        && rechargeState.isAmountLimited().equals(false)) {
      return rechargeState.getMaxEnergy() != null ? rechargeState.getMaxEnergy() : DEFAULT_AMOUNT;
    }
    return rechargeState.getSelectedAmount().doubleValue() / 1000d;
  }

  public final void onRechargeParameters(
      RechargeState rechargeState, int i, Resource response
  ) {
    onParametersResult(rechargeState, i, response);
  }

  /**
   * Has a side effect: each call that finds no account posts accountRequiredLiveData.
   */
  public NewAccount getAccount() {
    if (account == null) {
      accountRequiredLiveData.postValue(true);
    }
    return account;
  }

  /**
   * Declining sends nothing. Accepting pays with a blank method that carries only the save choice.
   * The factor rules match chargeWithMethod, but a missing state is mapped to -1 so no payment is
   * submitted.
   */
  public void onPaymentConfirmed(boolean confirm, boolean onSave) {
    if (!confirm) {
      return;
    }
    PaymentMethod paymentMethod = new PaymentMethod();
    paymentMethod.setCheckedSave(onSave);
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    double factor;
    if (rechargeState != null) {
      if ((rechargeState.getRequiresPayment()
          && !rechargeState.isWithoutAmount())
          || !hasOccupancy) {
        factor = computeFactor(rechargeState);
      } else {
        factor = 0d;
      }
    } else {
      factor = -1;
    }
    if (factor != -1) {
      submitPayment(factor, paymentMethod);
    }
  }

  /**
   * Prefers the socket's own occupancy and falls back to the group's first socket. The result is
   * null unless one of them has a non-empty range list, so callers that test non-null still test
   * the list.
   */
  public Occupancy getOccupancy2() {
    Occupancy occupancy = null;
    if (getSocket() != null
        && getSocket().getOccupancy() != null
        && getSocket().getOccupancy().getOccupancyRateInfo() != null
        && !getSocket().getOccupancy().getOccupancyRateInfo().isEmpty()) {

      occupancy = getSocket().getOccupancy();

    } else if (socketGroup != null
        && socketGroup.getSockets() != null
        && socketGroup.getSockets().get(0) != null
        && socketGroup.getSockets().get(0).getOccupancy() != null
        && socketGroup.getSockets().get(0).getOccupancy().getOccupancyRateInfo() != null
        && !socketGroup.getSockets().get(0).getOccupancy().getOccupancyRateInfo().isEmpty()) {
      occupancy = socketGroup.getSockets().get(0).getOccupancy();
    }
    return occupancy;
  }

  /**
   * Builds the charge from the factory using the arguments in the order given.
   */
  public Charging createCharging(
      long chargingSpotId,
      long chargingSocketId,
      int chargingType,
      double amount,
      boolean interoperable,
      String orderId,
      double energyValue
  ) {
    return chargingFactory.buildFullCharging(
        chargingSpotId,
        chargingSocketId,
        chargingType,
        amount,
        interoperable,
        orderId,
        energyValue
    );
  }

  /**
   * Steps other than 1, 2 and 3 do nothing. Step 3 only signals that the flow is finished.
   */
  public void handleStep() {
    switch (this.step) {
      case 1:
        handleStepOne();
        break;
      case 2:
        handleStepTwo();
        break;
      case 3:
        finishedLiveData.postValue(true);
        break;
    }
  }

  public Boolean getInteroperable() {
    return this.interoperable;
  }

  /**
   * The base handler runs first with the status config. LOADING posts false on loading, which
   * hides it. A success without data shows the general error. An API error keeps the server
   * message for the error dialog.
   */
  public void onConnectionStatus(Resource<ConnectionDisconnectionStatusResponse> response) {
    handleResponseCommonWithConfig(response, new RequestConfigBuilder().statusConfig());
    switch (response.status) {
      case LOADING:
        loadingLiveData.postValue(false);
        break;
      case SUCCESS:
        if (response.data != null) {
          connectionStatusLiveData.postValue(response.data);
        } else {
          showErrorGeneral();
        }
        break;
      case API_ERROR:
        errorMessage = response.apiError.getMessage();
        errorLiveData.postValue(true);
        loadingLiveData.postValue(false);
        break;
      case ERROR:
        serverError();
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && connectionStatusCall != null) {
          requestExecutor.checkSession(connectionStatusCall);
        }
        break;
      default:
        break;
    }
  }

  public String getReferenceText() {
    return referenceText;
  }

  /**
   * Shared result of both order requests. Codes are checked in order. "8000" stops loading and
   * shows nothing. "8051" or "6001" posts paymentRejected. "8050", "8001" or "6000" posts
   * limitReached. Any other code goes to the base apiError. Without both a code and a message, the
   * generic error is posted. API_ERROR and ERROR are handled the same way.
   */
  public void onOrderResult(
      double factor,
      PaymentMethod method,
      Resource<OrderIdResponse> response
  ) {
    final RequestConfig config = new RequestConfigBuilder().orderConfig();
    handleResponseCommonWithConfig(response, config);
    // A token retry re-sends the order number task before the status switch, which has no case for
    // it.
    if (response.status
        == Resource.Status.REFRESH_TOKEN_RETRY) {
      if (requestExecutor != null
          && rechargeStartCall != null) {
        requestExecutor.checkSession(rechargeStartCall);
      }
    }
    switch (response.status) {
      case SUCCESS:
        onOrderNumber(factor, method, response.data);
        break;
      case API_ERROR:
      case ERROR:
        if (response.apiError != null
            && response.apiError.getCode() != null
            && response.apiError.getMessage() != null) {
          if (isCode8000(response)) {
            loadingLiveData.postValue(false);
            return;
          }
          if (isCode8051Or6001(response)) {
            errorMessage = response.apiError.getMessage();
            paymentRejectedLiveData.postValue(true);
          } else if (isCode8050Or8001Or6000(response)) {
            errorMessage = response.apiError.getMessage();
            limitReachedLiveData.postValue(true);
          } else {
            apiError(response.apiError);
          }
        } else {
          genericErrorLiveData.postValue(true);
        }
        loadingLiveData.postValue(false);
        break;
      default:
        break;
    }
  }

  /**
   * Errors are not shown. LOADING and API_ERROR post nothing. On success, importModified 0 fills
   * the picker range; any other value checks that picked amount against the limits.
   */
  public void onParametersResult(
      RechargeState rechargeState, int importModified, Resource<RechargeParametersResponse> response
  ) {
    final RequestConfig config = new RequestConfigBuilder().customConfig();
    config.setShowError(false);
    handleResponseCommonWithConfig(response, config);
    switch (response.status) {
      case LOADING:
        break;
      case SUCCESS:
        if (response.data != null) {
          if (importModified == 0) {
            applyRechargeParameters(rechargeState, response.data);
          } else {
            checkAmountRange(importModified, response.data, rechargeState);
          }
        }
        break;
      case ERROR:
        loadingLiveData.postValue(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && rechargeParametersCall != null) {
          requestExecutor.checkSession(rechargeParametersCall);
        }
        break;
      default:
        break;
    }
  }

  /**
   * When interoperable is set (a group of one socket), the group's first socket supplies the
   * physical socket id; otherwise the selected socket does. If either id is missing, no request is
   * made and the state is never posted.
   */
  public void requestSocketStatus(
      RechargeState rechargeState, int importModified
  ) {
    Long idContador = chargingSpot.getId();
    Long idTomaFisica;
    if (Boolean.TRUE.equals(getInteroperable())) {
      idTomaFisica = socketGroup.getSockets().get(0).getIdTomaFisica();
    } else {
      idTomaFisica = socket.getIdTomaFisica();
    }
    if (idContador == null || idTomaFisica == null) {
      return;
    }
    // The lambda keeps this RechargeState and importModified, so the callback fills the same
    // object prepareRecharge built.
    rechargeParametersCall.load(
        idContador,
        idTomaFisica,
        response -> onRechargeParameters(rechargeState, importModified, response)
    );
    requestExecutor.checkSession(rechargeParametersCall);
  }

  /**
   * Success maps the response to a PaymentMethod and passes it to applyPaymentMethod. Any error
   * posts the generic error, stops loading and still passes apiError to the base handler.
   */
  public void onPaymentMethodsResult(Resource<PaymentMethodRR> response) {
    handleResponseCommonWithConfig(response, new RequestConfigBuilder().paymentConfig());
    switch (response.status) {
      case LOADING:
        break;
      case SUCCESS:
        if (response.data != null) {
          applyPaymentMethod(paymentMethodMapper.mapToView(response.data));
        }
        break;
      case API_ERROR:
      case ERROR:
        genericErrorLiveData.postValue(true);
        loadingLiveData.postValue(false);
        apiError(response.apiError);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && paymentMethodCall != null) {
          requestExecutor.checkSession(this.paymentMethodCall);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Result reaches onPaymentMethodsResult. From there applyPaymentMethod can lead to
   * chargeWithMethod and submitPayment.
   */
  public void loadPaymentMethod() {
    paymentMethodCall.configure(this::onPaymentMethodsResult);
    requestExecutor.checkSession(paymentMethodCall);
  }

  /**
   * Errors are not shown but loading is. A failure or an empty success posts null, so observers of
   * configLiveData still receive a result and can go on without a configuration.
   */
  public void onRechargeConfig(Resource<RechargeConfigurationResponse> response) {
    final RequestConfig config = new RequestConfigBuilder().customConfig();
    config.setShowError(false);
    config.setShowLoading(true);
    handleResponseCommonWithConfig(response, config);
    switch (response.status) {
      case LOADING:
        loadingLiveData.postValue(true);
        break;
      case SUCCESS:
        if (response.data != null) {
          configLiveData.postValue(response.data);
        } else {
          configLiveData.postValue(null);
        }
        break;
      case API_ERROR:
      case ERROR:
        configLiveData.postValue(null);
        loadingLiveData.postValue(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && supportsAutochargeCall != null) {
          requestExecutor.checkSession(supportsAutochargeCall);
        }
        break;
      default:
        break;
    }
  }

  public LiveData<ConnectionDisconnectionStatusResponse> getConnectionStatusLiveData() {
    return connectionStatusLiveData;
  }

  /**
   * Errors, loading and API errors are turned off in the base handler because this method shows
   * them itself. The body is read as a raw OkHttp ResponseBody. string() consumes it, so it can be
   * read only once, and Gson parses the text.
   */
  public void onValidationResult(Resource response) {
    final RequestConfig config = new RequestConfigBuilder().customConfig();
    config.setShowError(false);
    config.setShowLoading(false);
    config.setShowApiError(false);
    handleResponseCommonWithConfig(response, config);
    switch (response.status) {
      case LOADING:
        loadingLiveData.postValue(true);
        break;
      case SUCCESS:
        if (response.data != null) {
          final ResponseBody body = (ResponseBody) response.data;
          RechargeValidationResponse validationResponse;
          try {
            final String jsonString = body.string();
            validationResponse = new Gson().fromJson(jsonString, RechargeValidationResponse.class);
          } catch (IOException e) {
            validationLiveData.postValue(false);
            return;
          }
          // Only a response with an error validation code fails validation. An empty success or
          // one without a code passes.
          if (validationResponse != null && validationResponse.getErrorValidateCode() != null) {
            showValidationResponse(validationResponse);
          } else {
            validationLiveData.postValue(true);
          }
        } else {
          validationLiveData.postValue(true);
        }
        break;
      case API_ERROR:
      case ERROR:
        showValidationError(response);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && validationCall != null) {
          requestExecutor.checkSession(validationCall);
        }
        break;
      default:
        break;
    }
  }

  public MutableLiveData<RechargeConfigurationResponse> getConfigLiveData() {
    return configLiveData;
  }

  /**
   * Start result for non-interoperable charges. "1214" posts insufficientFunds and "1215" or
   * "1205" posts expiredCard, each with the server message. Any other error posts errorLiveData
   * with the server message, or without one when apiError is null.
   */
  public void onStartResult(Resource<RechargeStartResponse> response) {
    handleResponseCommonWithConfig(response, new RequestConfigBuilder().paymentConfig());
    switch (response.status) {
      case LOADING:
        break;
      case SUCCESS:
        successLiveData.postValue(true);
        break;
      case API_ERROR:
      case ERROR:
        if (response.apiError != null) {
          if (isInsufficientFunds(response)) {
            errorMessage = response.apiError.getMessage();
            insufficientFundsLiveData.postValue(true);
          } else if (isCode1215Or1205(response)) {
            errorMessage = response.apiError.getMessage();
            expiredCardLiveData.postValue(true);
          } else {
            errorMessage = response.apiError.getMessage();
            errorLiveData.postValue(true);
          }
        } else {
          errorLiveData.postValue(true);
        }
        loadingLiveData.postValue(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && rechargeStartCallback != null) {
          requestExecutor.checkSession(rechargeStartCallback);
        }
        break;
      default:
        break;
    }
  }

  /**
   * At step 3 the same value is posted again so observers still react. Example: step 2 posts 3,
   * and a second call posts 3 again.
   */
  public void incrementStep() {
    if (step == 3) {
      stepLiveData.postValue(step);
    } else {
      stepLiveData.postValue(++step);
    }
  }

  public MutableLiveData<Boolean> getValidationLiveData() {
    return validationLiveData;
  }

  /**
   * Start result for interoperable charges. The order of checks decides which screen appears:
   * limit codes, then insufficient funds, then expired card, then payment rejection (shown as
   * limitError). Without apiError, or with an unmatched code, the generic recharge error text is
   * used.
   */
  public void onStartResultAlt(Resource<RechargeStartResponse> response) {
    handleResponseCommonWithConfig(response, new RequestConfigBuilder().paymentConfig());
    switch (response.status) {
      case LOADING:
        break;
      case SUCCESS:
        successLiveData.postValue(true);
        break;
      case API_ERROR:
      case ERROR:
        if (response.apiError == null) {
          errorMessage = AzkargaApplication.getStringResource(R.string.recharge_error_generic);
          errorLiveData.postValue(true);
        } else if (isRechargeLimitError(response)) {
          errorMessage = response.apiError.getMessage();
          errorLiveData.postValue(true);
        } else if (isInsufficientFunds(response)) {
          errorMessage = response.apiError.getMessage();
          insufficientFundsLiveData.postValue(true);
        } else if (isCode1215Or1205(response)) {
          errorMessage = response.apiError.getMessage();
          expiredCardLiveData.postValue(true);
        } else if (isPaymentRejected(response)) {
          errorMessage = response.apiError.getMessage();
          limitErrorLiveData.postValue(true);
        } else {
          errorMessage = AzkargaApplication.getStringResource(R.string.recharge_error_generic);
          errorLiveData.postValue(true);
        }
        loadingLiveData.postValue(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && rechargeStartCallback != null) {
          requestExecutor.checkSession(rechargeStartCallback);
        }
        break;
      default:
        break;
    }
  }

  public LiveData<RechargeState> getRechargeStateLiveData() {
    return rechargeStateLiveData;
  }

  /**
   * Loading and API errors are not shown by the base handler. Success posts the response's first
   * component. Errors only stop loading.
   */
  public void onAutochargeResult(Resource<SupportsAutochargeResponse> response) {
    final RequestConfig config = new RequestConfigBuilder().customConfig();
    config.setShowLoading(false);
    config.setShowApiError(false);
    handleResponseCommonWithConfig(response, config);
    switch (response.status) {
      case LOADING:
        loadingLiveData.postValue(true);
        break;
      case SUCCESS:
        if (response.data != null) {
          autochargeLiveData.postValue(response.data.component1());
        }
        break;
      case API_ERROR:
      case ERROR:
        loadingLiveData.postValue(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (requestExecutor != null && chargingRecharge != null) {
          requestExecutor.checkSession(chargingRecharge);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Amount sent with the payment. An advantageous spot or custom-amount mode uses the custom
   * amount. Otherwise the selected amount is divided by 100: 1500 gives 15.0. It returns -1 when
   * no amount is available, and every caller then skips the payment.
   */
  public double computeFactor(RechargeState rechargeState) {
    if (Boolean.TRUE.equals(isAdvantageous())
        && rechargeState.getCustomAmount() != null) {
      return
          rechargeState.getCustomAmount().floatValue();
    }
    if (rechargeState.isCustomAmount()) {
      return rechargeState.getCustomAmount().floatValue();
    }
    if (rechargeState.getSelectedAmount() != null) {
      return rechargeState.getSelectedAmount().doubleValue() / 100d;
    }
    return -1;
  }

  public SingleLiveEvent<SnackBarMessage> getInfoEvent() {
    return infoEvent;
  }

  /**
   * Steps back one screen once autocharge is done.
   */
  public void onAutochargeDone() {
    decrementStep();
  }

  /**
   * Starting value of the amount picker: half the maximum, but never below the minimum. Example:
   * low 5 and max 50 give 25; low 30 and max 50 give 30.
   */
  public int roundAmount(float lowAmount, float maxAmount) {
    float mathAmount = (maxAmount / 2);
    return (mathAmount < lowAmount)
        ? Math.round(lowAmount)
        : Math.round(mathAmount);
  }

  public ChargingSocket getSocket() {
    return socket;
  }

  /**
   * A charge with a card on file that is billed only by occupancy ranges (not paid by amount, or a
   * subscription) starts right away. Any other charge posts the mapped order number so the screen
   * can go on to payment.
   */
  public void onOrderNumber(
      double factor, PaymentMethod method, OrderIdResponse orderIdResponse
  ) {
    if (method.getCardNumber() != null
        && (!rechargeable || subscription)
        && getOccupancy2() != null
        && getOccupancy2().getOccupancyRateInfo() != null
        && !getOccupancy2().getOccupancyRateInfo().isEmpty()) {
      startCharging(
          getOrCreateCharging()
      );
    } else {
      orderNumberLiveData.postValue(orderNumberMapper.mapNewToView(
          factor, method, orderIdResponse
      ));
    }
  }

  /**
   * Picks which payment screen to show when going back. At step 2, a non-advantageous spot posts
   * noPayment false, and an advantageous one that is single-socket posts nothing.
   */
  public void handleStepBack() {
    switch (step) {
      case 1:
        if (Boolean.TRUE.equals(isAdvantageous())
            && Boolean.TRUE.equals(getInteroperable())) {
          interoperableLiveData.postValue(true);
        } else {
          noPaymentLiveData.postValue(false);
        }
        break;
      case 2:
        if (Boolean.TRUE.equals(isAdvantageous())
            && !Boolean.TRUE.equals(getInteroperable())) {
          interoperableLiveData.postValue(true);
        } else if (!Boolean.TRUE.equals(isAdvantageous())) {
          noPaymentLiveData.postValue(false);
        }
        break;
      case 3:
        noPaymentLiveData.postValue(true);
        break;
    }
  }

  public LiveData<Boolean> getRetryLiveData() {
    return retryLiveData;
  }

  /**
   * Marks validation as failed and posts the server message, or null when there is none, so the
   * screen can fall back to its own text.
   */
  public final void showValidationError(Resource response) {
    loadingLiveData.postValue(false);
    validationLiveData.postValue(false);
    if (response.apiError != null
        && response.apiError.getMessage() != null) {
      validationMessageLiveData.postValue(response.apiError.getMessage());
    } else {
      validationMessageLiveData.postValue(null);
    }
  }

  /**
   * Pays with a blank, unsaved method. An advantageous spot without a custom amount uses the
   * default amount divided by 100: 2000 gives 20.0. Unlike chargeWithMethod, it does not check
   * requiresPayment or occupancy. -1 skips the payment.
   */
  public void chargeWithDefault() {
    PaymentMethod paymentMethod = new PaymentMethod();
    paymentMethod.setCheckedSave(false);
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    double factor;
    if (rechargeState == null) {
      factor = -1;
    } else {
      if (Boolean.TRUE.equals(isAdvantageous())) {
        factor = (rechargeState.getCustomAmount() == null
            ? rechargeState.getDefaultAmount().doubleValue()
            / 100d
            : rechargeState.getCustomAmount().floatValue());
      } else if (rechargeState.isCustomAmount()) {
        factor = rechargeState.getCustomAmount().floatValue();
      } else if (rechargeState.getSelectedAmount() == null) {
        factor = -1;
      } else {
        factor = rechargeState.getSelectedAmount().doubleValue() / 100d;
      }
    }
    if (factor != -1) {
      submitPayment(factor, paymentMethod);
    }
  }

  /**
   * Same outputs as showValidationError, but the text comes from the parsed validation body, and
   * only when both its text and code are present.
   */
  public final void showValidationResponse(RechargeValidationResponse response) {
    loadingLiveData.postValue(false);
    validationLiveData.postValue(false);
    if (response != null
        && response.getErrorValidateText() != null
        && response.getErrorValidateCode() != null) {
      validationMessageLiveData.postValue(response.getErrorValidateText());
    } else {
      validationMessageLiveData.postValue(null);
    }
  }

  public LiveData<Boolean> getReviewLiveData() {
    return reviewLiveData;
  }

  /**
   * Advantageous (set from the spot's interoperable flag) together with a single-socket group goes
   * straight to payment or start. Anything else first checks that the vehicle is connected.
   */
  public final void handleStepOne() {
    if (Boolean.TRUE.equals(isAdvantageous())
        && Boolean.TRUE.equals(getInteroperable())) {
      validateAndCharge();
    } else {
      checkChargerStatus();
    }
  }

  public LiveData<Boolean> getNavigateLiveData() {
    return navigateLiveData;
  }

  /**
   * Checks a picked amount against the fetched limits. In energy mode, importModified / 1000 must
   * not exceed the maximum energy: 20000 gives 20.0, which passes against 22. Then the step
   * advances only when not yet confirmed; a confirmed charge gets the general error. In amount
   * mode, with limits 5 to 100, a pick of 150 shows the general error unless the amount is
   * explicitly unlimited.
   */
  public void checkAmountRange(
      int importModified, RechargeParametersResponse rechargeParametersResponse, RechargeState rechargeState
  ) {
    if (rechargeParametersResponse.getImporteMinimo() == null
        || rechargeParametersResponse.getImporteMaxRecarga() == null) {
      showErrorGeneral();
      return;
    }
    int minAmount = Math.round(
        rechargeParametersResponse.getImporteMinimo()
    );
    int maxAmount = Math.round(
        rechargeParametersResponse.getImporteMaxRecarga()
    );
    if (Boolean.TRUE.equals(rechargeState.isEnergyMode())) {
      if (importModified / 1000d <= rechargeState.getMaxEnergy()
          && Boolean.FALSE.equals(confirmed)) {
        incrementStep();
      } else {
        showErrorGeneral();
      }

    } else {
      if ((importModified < minAmount
          || importModified > maxAmount)
          && !Boolean.FALSE.equals(rechargeState.isAmountLimited())) {
        showErrorGeneral();
      } else {
        if (Boolean.FALSE.equals(confirmed)) {
          incrementStep();
        }
      }
    }
  }

  /**
   * If the group reports a vehicle connected but this socket does not, a snackbar asks the user to
   * connect and the step stays. Otherwise, or with no socket, the step advances. The group must be
   * set whenever a socket is.
   */
  public final void checkChargerStatus() {
    if (getSocket() != null) {
      ChargingSpotStatusCode statusSpot = new ChargingSpotStatusCodeDataMapper()
          .map(getSocketGroup().getLogicStatus().getStatusCode());
      boolean validationError = statusSpot == ChargingSpotStatusCode.EV_CONNECTED;
      ChargingSpotStatusCode
          statusSocket =
          new ChargingSpotStatusCodeDataMapper().map(
              getSocket().getStatus().getStatus()
          );
      if (validationError && !statusSocket.equals(ChargingSpotStatusCode.EV_CONNECTED)) {
        SnackBarMessage snackBar =
            new SnackBarMessage(
                AzkargaApplication.getStringResource(R.string.charging_must_be_connected),
                SnackBarMessage.SnackbarType.NEUTRO
            );
        infoEvent.postValue(snackBar);
      } else {
        incrementStep();
      }
    } else {
      incrementStep();
    }
  }

  public LiveData<Boolean> getPreauthLiveData() {
    return preauthLiveData;
  }

  /**
   * The picker step is parsed from the cached jump-selection text. Missing limits, a zero step, a
   * minimum not below the maximum, or a step not below the maximum show the general error without
   * posting the state. Example: limits 5.4 and 100.6 round to 5 and 101; with step 5 the initial
   * value is roundAmount(5.4, 100.6) = 50.
   */
  public void applyRechargeParameters(
      RechargeState rechargeState, RechargeParametersResponse parameters
  ) {
    int jumpSelection =
        Integer.parseInt(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getJumpSelectionReload());
    if (parameters.getImporteMinimo() == null
        || jumpSelection == 0
        || parameters.getImporteMaxRecarga() == null) {
      showErrorGeneral();
      return;
    }
    Integer minRechargeImport = Math.round(parameters.getImporteMinimo());
    Integer maxRechargeImport = Math.round(parameters.getImporteMaxRecarga());
    if (minRechargeImport >= maxRechargeImport
        || jumpSelection >= maxRechargeImport) {
      showErrorGeneral();
      return;
    }
    rechargeState.setMinAmount(minRechargeImport);
    rechargeState.setAmountStep(jumpSelection);
    rechargeState.setInitialAmount(
        roundAmount(
            parameters.getImporteMinimo(), parameters.getImporteMaxRecarga()
        )
    );
    rechargeState.setMaxAmount(maxRechargeImport);
    // Only now does the paid-by-amount state reach observers, and the picker is enabled along with
    // it.
    rechargeStateLiveData.postValue(rechargeState);
    seekBarEnabledLiveData.postValue(true);
  }

  /** True once the amount range is known, so the amount bar can be moved. */
  public LiveData<Boolean> getSeekBarEnabledLiveData() {
    return seekBarEnabledLiveData;
  }

  /** A login's result for the amount step; an account arriving again is no login and posts nothing here. */
  public LiveData<Boolean> getLoginResultLiveData() {
    return loginResultLiveData;
  }

  /**
   * Charges that are not paid by amount, or are subscriptions, get no picker and go to
   * applyWithoutAmount. Otherwise prices are stored in cents, truncated by the int cast: a
   * discounted price of 0.2349 gives 23. In app-wide interoperable mode the state is posted at
   * once; otherwise it waits for the fetched limits.
   */
  public final void fillRechargeState(
      RechargeState rechargeState, boolean rechargeable, Rate rate, int discount, String priceBase,
      int importModified, boolean subscription
  ) {
    if (!rechargeable
        || subscription) {
      applyWithoutAmount(rechargeState, rechargeable, rate);
      return;
    }
    Double consumption = rate.getConsumption();
    String name = chargingSpot.getName();

    int importLow = (int) (rate.getConsumption() * 100);

    rechargeState.setRateDiscountPercentage(discount);
    rechargeState.setPriceKwhText(priceBase);
    rechargeState.setDiscountedPriceCents(
        (int) (rate.getPrecioKwhDescuento() * 100));
    rechargeState.setConsumption(consumption);
    rechargeState.setSpotName(name);
    rechargeState.setConsumptionCents(importLow);
    rechargeState.setRemainingKwhSubscription(rate.getRemainingKwhSuscription());
    rechargeState.setEnergyLimitSupported(
        chargingSpot.getEnergyLimitSupported() != null
            ? chargingSpot.getEnergyLimitSupported()
            : chargingSpot.getEnergyLimitSupported() == null
    );
    if (socket.getRate() != null && socket.getRate().getRequiredPreauthAmount() != null) {
      rechargeState.setRequiredPreauthAmount(socket.getRate().getRequiredPreauthAmount());
    }
    if (AzkargaApplication.isInteroperableMode()) {
      rechargeStateLiveData.postValue(rechargeState);
    } else {
      requestSocketStatus(rechargeState, importModified);
    }
  }

  public LiveData<Boolean> getValidationErrorLiveData() {
    return validationErrorLiveData;
  }

  /**
   * Operator precedence makes the first test (no payment required and no occupancy) OR app-wide
   * interoperable mode; either one starts at once. Otherwise payment methods load unless the flow
   * is paused or payment was skipped, and in those cases the charge starts directly. Nothing
   * happens until the state and its requiresPayment flag exist.
   */
  public void validateAndCharge() {
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    if (rechargeState != null && rechargeState.getRequiresPayment() != null) {
      if (!rechargeState.getRequiresPayment().equals(true)
          && !hasOccupancy
          || AzkargaApplication.isInteroperableMode()) {
        startCharging(
            getOrCreateCharging()
        );
      } else if (!paused
          && !rechargeState.isPaymentSkipped()) {
        loadPaymentMethod();
      } else {
        startCharging(
            getOrCreateCharging()
        );
      }
    }
  }

  public LiveData<Boolean> isAutochargeFinishedLiveData() {
    return finishedLiveData;
  }

  /**
   * Shows loading before the request. onRechargeConfig clears it on error.
   */
  public void loadSupportsAutocharge(
      long chargingSpotId, long chargingSocketId, boolean loadFromCache
  ) {
    loadingLiveData.postValue(true);
    supportsAutochargeCall.load(chargingSpotId, chargingSocketId, loadFromCache, this::onRechargeConfig);
    requestExecutor.checkSession(supportsAutochargeCall);
  }

  /**
   * Also triggers the account prompt through getAccount when the account is missing.
   */
  public final boolean isIncomplete() {
    return chargingSpot == null || socket == null || getAccount() == null;
  }

  public LiveData<Boolean> getHideLoadingLiveData() {
    return hideLoadingLiveData;
  }

  /**
   * Shows loading before the request. The result decides validationLiveData in onValidationResult.
   */
  public void loadValidation(long chargingSpotId, long chargingSocketId) {
    loadingLiveData.postValue(true);
    validationCall.load(
        chargingSpotId, chargingSocketId, this::onValidationResult
    );
    requestExecutor.checkSession(validationCall);
  }

  /**
   * A method without a reference only clears the payment error. A method with the expire flag set
   * publishes its card number and the payment status. Any other method is paid right away through
   * chargeWithMethod.
   */
  public void applyPaymentMethod(PaymentMethod paymentMethod) {
    boolean onSave = Boolean.TRUE.equals(paymentMethod.getExpire());
    String cardNumber = paymentMethod.getCardNumber();
    if (paymentMethod.getReference() == null) {
      clearPaymentError();
    } else if (onSave) {
      postReference(cardNumber);
    } else {
      chargeWithMethod(paymentMethod);
    }
  }

  public LiveData<Boolean> getPaymentErrorLiveData() {
    return paymentErrorLiveData;
  }

  public LiveData<Boolean> getPaymentStatusLiveData() {
    return paymentStatusLiveData;
  }

  public void setStep(int i) {
    this.step = i;
  }

  /**
   * Caps the recharge at the rate's maximum, truncated to an int (150.9 gives 150), only for a
   * rechargeable charge whose payment is not skipped. Since fillRechargeState routes subscriptions
   * here, a rechargeable subscription still gets this cap.
   */
  public final void applyWithoutAmount(
      RechargeState rechargeState, boolean rechargeable, Rate rate
  ) {
    if (rechargeable && !rechargeState.isPaymentSkipped()) {
      rechargeState.setMaxRechargeAmount(
          (int) rate.getImporteMaxRecarga().doubleValue());
    }
    if (socket.getRate() != null && socket.getRate().getRequiredPreauthAmount() != null) {
      rechargeState.setRequiredPreauthAmount(socket.getRate().getRequiredPreauthAmount());
    }
    rechargeStateLiveData.postValue(rechargeState);
  }

  public LiveData<OrderNumber> getOrderNumberLiveData() {
    return orderNumberLiveData;
  }

  public void postRetry() {
    retryLiveData.postValue(true);
  }

  public void postLimitError() {
    limitErrorLiveData.postValue(true);
  }

  public void postGenericError() {
    genericErrorLiveData.postValue(true);
  }

  public void postNoPayment() {
    noPaymentLiveData.postValue(true);
  }

  public LiveData<Boolean> getConnectionPrErrorLiveData() {
    return connectionPrErrorLiveData;
  }

  public LiveData<Boolean> getConnectionPrLastCallErrorLiveData() {
    return connectionPrLastCallErrorLiveData;
  }

  public LiveData<Boolean> getOrderIdCodeErrorLiveData() {
    return orderIdCodeErrorLiveData;
  }

  public LiveData<Boolean> getChargeInCourseLiveData() {
    return chargeInCourseLiveData;
  }

  /**
   * True when the charger reports the socket only partly connected (interoperable charges).
   */
  public LiveData<Boolean> getPartiallyConnectedLiveData() {
    return partiallyConnectedLiveData;
  }

  public LiveData<Boolean> getStartRemoteErrorLiveData() {
    return startRemoteErrorLiveData;
  }

  public LiveData<Boolean> getNeedPersonalLiveData() {
    return needPersonalLiveData;
  }

  public LiveData<Boolean> getContinueTextLiveData() {
    return continueTextLiveData;
  }

  /**
   * Runs step two from the current state. Starting directly needs no payment and no occupancy, or
   * app-wide interoperable mode, or energy mode without occupancy, or a paused flow. Otherwise
   * payment methods load, and their result drives the payment.
   */
  public void handleStepTwo() {
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    if (rechargeState != null && rechargeState.getRequiresPayment() != null) {
      if (!rechargeState.getRequiresPayment().equals(true)
          && !hasOccupancy
          || AzkargaApplication.isInteroperableMode()) {
            startCharging(
                getOrCreateCharging()
            );
      } else if (Boolean.TRUE.equals(rechargeState.isEnergyMode())
          && !hasOccupancy) {
        startCharging(
            getOrCreateCharging()
        );
      } else if (!paused) {
        loadPaymentMethod();
      } else {
            startCharging(
                getOrCreateCharging()
            );
      }
    }
  }

  /**
   * Returns null when the range list is null. The first range's cost must not be null. Exactly one
   * priced range means 2 entries with a free first range or 1 entry otherwise, and uses the
   * single-range text. Example: (cost 0), (cost 0.3) is single; (cost 0.3), (cost 0.5) is multi.
   */
  public String buildOccupancyMessage(Occupancy occupancy) {
    String text = null;
    Context context = AzkargaApplication.getInstance();
    if (occupancy.getOccupancyRateInfo() != null) {
      // A single priced range, optionally preceded by a free one
      boolean isUnlimited =
          occupancy.getOccupancyRateInfo().get(0).getOccupancyRateCostTaxInc().equals(0d)
              ? occupancy.getOccupancyRateInfo().size() == 2
              : occupancy.getOccupancyRateInfo().size() == 1;
      text = isUnlimited
          ? buildSingleRangeText(occupancy, context)
          : buildMultiRangeText
              (occupancy, context);
    }
    return text;
  }

  public void postReview() {
    reviewLiveData.postValue(true);
  }

  /**
   * Fixed-price occupancy wording. The first variant shows the price with both bounds; the other
   * shows the price and max only. The interoperable argument picks the app string set.
   */
  public String buildMercadonaText(
      Context context,
      double price,
      String min,
      String max,
      boolean isFirstRange,
      boolean interoperable
  ) {
    String result;
    if (interoperable) {
      if (isFirstRange) {
        result
            = context.getString(
                R.string.occupancy_rate_range_from_price_fixed_price_app, NumberFormatter.formatTwoDecimalsComma(price), min, max
            );
      } else {
        result
            = context.getString(
                R.string.occupancy_rate_range_average_price_fixed_price_app, NumberFormatter.formatTwoDecimalsComma(price), max
            );
      }
    } else {
      if (isFirstRange) {
        result
            =
            context.getString(
                R.string.occupancy_rate_range_from_price_fixed_price,
                NumberFormatter.formatTwoDecimalsComma(price),
                min,
                max
            );
      } else {
        result = context.getString(
            R.string.occupancy_rate_range_average_price_fixed_price, NumberFormatter.formatTwoDecimalsComma(price), max
        );
      }
    }
    return result;
  }

  public void postNavigate() {
    navigateLiveData.postValue(true);
  }

  /**
   * A charge billed only by occupancy ranges requests an order id and answers through
   * onPaymentResult. Any other charge requests an order number for the spot, the physical socket
   * and the factor, answering through onPaymentResultAlt. Both end in onOrderResult.
   */
  public void submitPayment(double factor, PaymentMethod paymentMethod ) {
    if ((!rechargeable
        || subscription)
        && getOccupancy2() != null
        && getOccupancy2().getOccupancyRateInfo() != null
        && !getOccupancy2().getOccupancyRateInfo().isEmpty()) {
      rechargeConfigCall.execute(
          "2",
          response -> onPaymentResult(
              factor, paymentMethod, response
          )
      );
      requestExecutor.checkSession(rechargeConfigCall);
    } else {
      rechargeStartCall.prepareRecharge(
          "2",
          OrderNumberDataMapper.MOVEMENT_TYPE.RECHARGE.ordinal(),
          this.chargingSpot.isIndInteroperable(),
          this.chargingSpot.getId(),
          this.socket.getIdTomaFisica(),
          factor,
          response -> onPaymentResultAlt(
              factor, paymentMethod, response
          )
      );
      requestExecutor.checkSession(rechargeStartCall);
    }
  }

  public void postPreauth() {
    preauthLiveData.postValue(true);
  }

  public LiveData<Integer> getStepLiveData() {
    return stepLiveData;
  }

  public void postValidationError() {
    validationErrorLiveData.postValue(true);
  }

  /**
   * Counts sockets whose status equals AVAILABLE. A null list gives 0.
   */
  public int countAvailableSockets(List<ChargingSocket> sockets) {
    int count = 0;
    if (sockets != null) {
      for (ChargingSocket socket : sockets) {
        if (socket.getStatus() == ChargingSpotStatusCode.AVAILABLE) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Replaces the cached charge that getOrCreateCharging returns from then on.
   */
  public void setCharging(
      Long chargingSpotId,
      Long chargingSocketId,
      int chargingType,
      double amount,
      boolean interoperable,
      double energyValue,
      String orderId) {
    this.charging =
        createCharging(
            chargingSpotId,
            chargingSocketId,
            chargingType,
            energyValue,
            interoperable,
            orderId,
            amount
        );
  }

  /**
   * Zero without an account or payment card. A missing account also posts the account prompt
   * through getAccount.
   */
  public final Double paymentBalance() {
    Double balance = 0d;
    if (getAccount() != null
        && getAccount().getPaymentCard() != null) {
      balance = getAccount().getPaymentCard().getAvailableBalance();
    }
    return balance;
  }

  /**
   * interoperable becomes true exactly when the group has one socket. handleStepOne,
   * handleStepBack and requestSocketStatus read that flag. The socket list must not be null.
   */
  public void setSocketGroup(ChargingSocketGroup socketGroup) {
    this.socketGroup = socketGroup;
    setInteroperable(socketGroup.getSockets().size() == 1);
  }

  /**
   * Returns the cached charge if there is one. Otherwise it builds one from the current state. In
   * app-wide interoperable mode the amount comes from computeAmount. A spot interoperable flag
   * uses the custom or default amount. Otherwise a selected amount of 2000 outside energy mode
   * gives energyValue 20.0. The type is always AMOUNT. Without a state nothing is built.
   */
  public Charging getOrCreateCharging() {
    if (charging != null) {
      return charging;
    }
    Long chargingSpotId = chargingSpot.getId();
    Long chargingSocketId = socket.getIdTomaFisica();
    int chargingType = ChargingType.AMOUNT.ordinal();
    RechargeState rechargeState = rechargeStateLiveData.getValue();
    boolean interoperable1 = this.chargingSpot.getIndInteroperable();
    double amount = 0;
    double energyValue = 0d;
    if (rechargeState != null) {
      if (AzkargaApplication.isInteroperableMode()) {
        amount = computeAmount(rechargeState);
      } else {
        if (interoperable1) {
          energyValue =
              rechargeState.getCustomAmount() == null
                  ? rechargeState.getDefaultAmount().doubleValue() / 100d
                  : rechargeState.getCustomAmount().floatValue();
        } else if (rechargeState.isCustomAmount()) {
          energyValue = rechargeState.getCustomAmount().floatValue();
        } else if (rechargeState.getSelectedAmount() == null) {
          energyValue = -1;
        } else if (rechargeState.isEnergyMode().equals(false)) {
          energyValue = rechargeState.getSelectedAmount().doubleValue() / 100d;
        } else {
          amount = computeAmount(rechargeState);
          energyValue = -1;
        }
      }
      setCharging(
          chargingSpotId, chargingSocketId, chargingType,
          amount, interoperable1, energyValue, referenceOrEmpty()
      );
    }
    // A charge billed only by occupancy ranges starts without an order id, whatever
    // referenceOrEmpty produced.
    if (!rechargeable
        && getOccupancy2() != null
        && getOccupancy2().getOccupancyRateInfo() != null
        && !getOccupancy2().getOccupancyRateInfo().isEmpty()) {
      charging.setOrderId(null);
    }
    return charging;
  }

  /**
   * A null spot is ignored. The spot's interoperable flag, or false when absent, also becomes the
   * advantageous flag read by the step handlers.
   */
  public void setChargingSpot(ChargingSpot chargingSpot) {
    if (chargingSpot != null) {
      this.chargingSpot = applyReservationValidity(chargingSpot);
      boolean mode = chargingSpot.isIndInteroperable() != null
          ? chargingSpot.isIndInteroperable()
          : Boolean.FALSE;
      setAdvantageous(mode);
    }
  }

  public ChargingSocketGroup getSocketGroup() {
    return socketGroup;
  }

  public MutableLiveData<Boolean> getAutochargeLiveData() {
    return autochargeLiveData;
  }

  /**
   * Changes the given spot in place and returns that same object, filling a missing validity with
   * the 1800-second default.
   */
  public final ChargingSpot applyReservationValidity(ChargingSpot chargingSpot) {
    if (chargingSpot != null) {
      Integer reservationValidityInSeconds = chargingSpot.getReservationValidityInSeconds() != null
          ? chargingSpot.getReservationValidityInSeconds()
          : null;
      chargingSpot.setReservationValidityInSeconds(orDefaultValidity(reservationValidityInSeconds));
    }
    return chargingSpot;
  }

  public ChargingSpot getChargingSpot() {
    return chargingSpot;
  }

  /**
   * Publishes the saved card number and marks the payment status as available for the screen.
   */
  public final void postReference(String orderNumber) {
    referenceLiveData.postValue(orderNumber);
    paymentStatusLiveData.postValue(true);
  }

  public void setAdvantageous(Boolean advantageous) {
    this.advantageous = advantageous;
  }
}
