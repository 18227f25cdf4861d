/*
 * Acts as the view model behind the charging-spot map and detail screens. Each request method
 * hands a use case its parameters and a callback through execute (start for registration), then
 * passes that same use case to useCaseHandler.checkSession. The matching handler later receives a
 * Resource, runs the shared handleResponseCommonWithConfig step and posts the outcome to one of
 * the MutableLiveData fields the screens observe; on REFRESH_TOKEN_RETRY it calls checkSession
 * again with the use case that produced the response. Spot loading runs from loadSpotsForMarkers
 * through loadSpotsById and processTransaction into a background handleSpotsLoaded, which may
 * chain into a recharge check or a reservation start. Most other methods turn spots, rates,
 * schedules and occupancy tiers into display strings and list items, while favoriteAdded and
 * warningAdded carry state between calls.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ImageInfoResponse;
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.azkarga.domain.model.Occupancy;
import com.prinevio.azkarga.domain.model.OccupancyRateInfo;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.azkarga.domain.model.Schedule;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.CustomerData;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;
import com.prinevio.map.data.model.Geolocation;
import com.prinevio.map.data.model.common.ChargingSpotMarker;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

/**
 * The response handlers rely on BaseViewModel for loadingLiveData, handleResponseCommonWithConfig,
 * apiError and the error popups, and publish only through the LiveData fields declared below.
 */
public class ChargingSpotViewModel extends BaseViewModel {

  public final FavoriteUseCase favoriteUseCase;
  public final SaveAction removeFavoriteUseCase;
  public final ReserveUseCase reserveUseCase;
  public final NearbyByPOIsTask nearbyUseCase;
  public final RechargeInProgressUseCase rechargeInProgressUseCase;
  public final StartChargingUseCase startChargingUseCase;
  public final RechargeStopStatusUseCase rechargeStopStatusUseCase;
  public final DistanceCalculator distanceCalculator;
  public final RepositoryServiceC spotsUseCase;
  public final FindUserUseCase findUserUseCase;
  public final ChargerImageUseCase chargerImageUseCase;
  public final SpotImagesUseCase spotImagesUseCase;
  public final ReservationStartUseCase reservationStartUseCase;
  public final NewUserDataTask userUseCase;
  public final DeltaUserRegisterTask registerUseCase;
  public final ChargingSpotDataMapper spotMapper;
  public final SpotByCodeUseCase spotByCodeUseCase;
  public final CredentialsLoader useCaseHandler;
  /**
   * True after an add succeeds, false after a remove succeeds, null after clearFavoriteStatus, so
   * observers can tell a fresh result from a consumed one.
   */
  public final MutableLiveData<Boolean> favoriteStatus = new MutableLiveData<>();
  public final MutableLiveData<Boolean> mapLoading = new MutableLiveData<>();
  /**
   * Receives the reservation mapped by reservationMapper.toCachedReservation when
   * onReservationStatus succeeds.
   */
  public final MutableLiveData<ChargingDetail> chargingDetail = new MutableLiveData<>();
  public final MutableLiveData<ChargingSpotResult> rechargeDetails = new MutableLiveData<>();
  public final MutableLiveData<ChargingSpot> selectedSpot = new MutableLiveData<>();
  public final MutableLiveData<Boolean> reservationSuccess = new MutableLiveData<>();
  /**
   * chargeStartState is read through getChargeStartState for observers.
   */
  public final MutableLiveData<RechargeState> chargeStartState = new MutableLiveData<>();
  public final MutableLiveData<RechargeState> chargeStopState = new MutableLiveData<>();
  /**
   * Unfolded recharge-in-progress results, exposed by getUnfoldedRechargeResult; the folded ones
   * go to rechargeResultFolded, which getRechargeResult returns.
   */
  public final MutableLiveData<RechargeInProgressWrapper> rechargeResult = new MutableLiveData<>();
  public final MutableLiveData<RechargeInProgressWrapper> rechargeResultFolded = new MutableLiveData<>();
  /**
   * Carries the outcome of a charge request as a code string: "FINISH_CHARGING_OK", a backend code
   * kept by mapFinishErrorCode, "FINISH_CHARGING_API_ERROR", "FINISH_CHARGING_ERROR", an empty
   * string for "no recharge in progress", or null once consumed.
   */
  public final MutableLiveData<String> chargingResult = new MutableLiveData<>();
  /**
   * Written with setValue in onStopStatusResponse, so that callback has to arrive on the main
   * thread, as LiveData requires for setValue.
   */
  public final MutableLiveData<RechargeStopStatusMasterResponseList> stopStatusMaster =
      new MutableLiveData<>();
  public final MutableLiveData<ResponseFindUser> findUserResult = new MutableLiveData<>();
  public MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
  /**
   * Each post of this field in this class sets it to false after a failed spot load or recharge
   * check.
   */
  public final MutableLiveData<Boolean> operationFailed = new MutableLiveData<>();
  public MutableLiveData<String> apiErrorMessage = new MutableLiveData<>();
  /**
   * Chooses the branch in addFavorite and retryFavorite: true means the next toggle removes the
   * favourite, false means it adds it.
   */
  public boolean favoriteAdded = false;
  public final MutableLiveData<List<ChargingSpot>> nearbySpots = new MutableLiveData<>();
  /**
   * One charger image decoded from a raw response body in onImageDownloaded.
   */
  public MutableLiveData<Bitmap> photo = new MutableLiveData<>();
  /**
   * Spot gallery images decoded from base64 in decodeImages, at most ten per response.
   */
  public final MutableLiveData<List<Bitmap>> photos = new MutableLiveData<>();
  public final MutableLiveData<LatLng> location = new MutableLiveData<>();
  public final ReservationMapper reservationMapper = new ReservationMapper();
  public final MutableLiveData<String> infoMessage = new MutableLiveData<>();
  public final MutableLiveData<Boolean> subscriptionRequired = new MutableLiveData<>();
  /**
   * Item type given to section titles and the closing FAQ link in buildSpotItems.
   */
  public static final Integer PROMOTION_ITEM_TYPE = 10;
  /**
   * Item type given to each occupancy tier line built by buildOccupancyItems.
   */
  public static final Integer INFO_ITEM_TYPE = 30;
  /**
   * Reset at the start of buildSpotItems and set by addOccupancySection when the occupancy warning
   * is appended, so the warning appears once per build.
   */
  public boolean warningAdded = false;
  /**
   * Spot detail loaded by code; null signals a failed or empty load so the detail screen can
   * react.
   */
  public final MutableLiveData<ChargingSpot> spotDetail = new MutableLiveData<>();

  /**
   * Only stores the collaborators; no request is issued until one of the load or action methods is
   * called.
   */
  public ChargingSpotViewModel(
      FavoriteUseCase favoriteUseCase,
      SaveAction removeFavoriteUseCase,
      ReserveUseCase reserveUseCase,
      NearbyByPOIsTask nearbyUseCase,
      RechargeInProgressUseCase rechargeInProgressUseCase,
      StartChargingUseCase startChargingUseCase,
      RechargeStopStatusUseCase rechargeStopStatusUseCase,
      ChargerImageUseCase chargerImageUseCase,
      SpotImagesUseCase spotImagesUseCase,
      DistanceCalculator distanceCalculator,
      RepositoryServiceC spotsUseCase,
      FindUserUseCase findUserUseCase,
      ReservationStartUseCase reservationStartUseCase,
      NewUserDataTask userUseCase,
      DeltaUserRegisterTask registerUseCase,
      ChargingSpotDataMapper spotMapper,
      SpotByCodeUseCase spotByCodeUseCase,
      CredentialsLoader useCaseHandler) {
    this.favoriteUseCase = favoriteUseCase;
    this.removeFavoriteUseCase = removeFavoriteUseCase;
    this.reserveUseCase = reserveUseCase;
    this.nearbyUseCase = nearbyUseCase;
    this.rechargeInProgressUseCase = rechargeInProgressUseCase;
    this.startChargingUseCase = startChargingUseCase;
    this.rechargeStopStatusUseCase = rechargeStopStatusUseCase;
    this.distanceCalculator = distanceCalculator;
    this.spotsUseCase = spotsUseCase;
    this.findUserUseCase = findUserUseCase;
    this.chargerImageUseCase = chargerImageUseCase;
    this.spotImagesUseCase = spotImagesUseCase;
    this.reservationStartUseCase = reservationStartUseCase;
    this.userUseCase = userUseCase;
    this.registerUseCase = registerUseCase;
    this.spotMapper = spotMapper;
    this.spotByCodeUseCase = spotByCodeUseCase;
    this.useCaseHandler = useCaseHandler;
  }

  /**
   * Compares powers in ascending order; a socket without a power sorts last.
   */
  public static int comparePowers(ChargingSocket socket1, ChargingSocket socket2) {
    // Example: powers 22.0, null and 7.4 sort to 7.4, 22.0, null; a null socket itself is not
    // handled and throws.
    return Comparator.nullsLast(Double::compareTo).compare(socket1.getPower(), socket2.getPower());
  }

  /**
   * Compares names case-insensitively through toUpperCase in the default locale and treats a null
   * name as the empty string, so names null, "b" and "A" sort to null, "A", "b".
   */
  public static int compareSpotNames(ChargingSpot spot1, ChargingSpot spot2) {
    return (spot1.getName() != null ? spot1.getName().toUpperCase() : "")
        .compareTo(spot2.getName() != null ? spot2.getName().toUpperCase() : "");
  }

  public LiveData<Boolean> getRegisterSuccess() {
    return this.registerSuccess;
  }

  /**
   * Needs both the schedule description and code to be non-empty, then matches the code by
   * substring in a fixed order: around the clock, business hours, then custom. A custom code
   * yields text from ScheduleFormatter only when the schedule list is non-empty; every other case,
   * including an unknown code, returns null.
   */
  public Spanned getScheduleText(Context context, ChargingSpot spot) {
    if (spot.getDesHorario() != null
        && !spot.getDesHorario().isEmpty()
        && spot.getCodeHorario() != null
        && !spot.getCodeHorario().isEmpty()) {
      if (spot.getCodeHorario().contains("VEINTICUATRO_HORAS")) {
        return HtmlCompat.fromHtml(context.getString(R.string.schedule_24h), HtmlCompat.FROM_HTML_MODE_LEGACY);
      } else if (spot.getCodeHorario().contains("SUJETO_HORARIO_COMERCIAL")) {
        return HtmlCompat.fromHtml(context.getString(R.string.schedule_business_hours), HtmlCompat.FROM_HTML_MODE_LEGACY);
      } else if (spot.getCodeHorario().contains("PERSONALIZADO")
          && spot.getLstHorarios() != null
          && !spot.getLstHorarios().isEmpty()) {
        return ScheduleFormatter.format(context, spot.getLstHorarios(), false);
      }
    }

    return null;
  }

  /**
   * On success clears the loading flag that registerUser raised and posts registerSuccess; on
   * REFRESH_TOKEN_RETRY checks the session again for registerUseCase; other statuses get only the
   * common handling.
   */
  public void onRegisterResponse(Resource<AddUserRR> resource) {
    RequestConfig config = new RequestConfigBuilder().buildDefault();

    handleResponseCommonWithConfig(resource, config);

    if (resource.status == Resource.Status.SUCCESS) {
      loadingLiveData.postValue(false);
      registerSuccess.postValue(true);
    } else if (resource.status == Resource.Status.REFRESH_TOKEN_RETRY
        && useCaseHandler != null
        && registerUseCase != null) {
      useCaseHandler.checkSession(registerUseCase);
    }
  }

  public LiveData<Boolean> getReservationSuccess() {
    return reservationSuccess;
  }

  /**
   * Remainder after whole minutes; with hoursOf and minutesOf, 3725 seconds splits into 1 h, 2 min
   * and 5 s.
   */
  public int secondsOfMinute(long seconds) {
    return (int) (seconds % 60);
  }

  /**
   * Success sets favoriteAdded to false so the next addFavorite adds again; a retry goes through
   * retryFavorite, which still sees favoriteAdded true and so re-checks removeFavoriteUseCase.
   */
  public void onFavoriteRemoved(Resource<Void> resource) {
    RequestConfig config = new RequestConfigBuilder().buildDefault();
    handleResponseCommonWithConfig(resource, config);
    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        retryFavorite();
        break;
      case ERROR:
      case API_ERROR:
        apiError(resource.apiError);
        break;
      case SUCCESS:
        this.favoriteAdded = false;
        this.favoriteStatus.postValue(false);
        break;
    }
  }

  /**
   * A null detail or a cost of zero or below shows the formatted 0.0 amount instead of the raw
   * value.
   */
  public String formatCharge(ChargingDetail charge) {
    return charge != null && charge.getCost() > 0
        ? NumberFormatter.formatEuro(charge.getCost())
        : NumberFormatter.formatEuro(0.0);
  }

  public MutableLiveData<Boolean> getSubscriptionRequired() {
    return subscriptionRequired;
  }

  /**
   * Keeps only the time of day of both timestamps: a start and end stored as yyyy-MM-dd HH:mm:ss
   * become "HH:mm - HH:mm", such as "08:00 - 22:00". Any missing field returns "", and an
   * unparsable value throws ParseException to the caller.
   */
  public String formatSchedule(Schedule schedule) throws ParseException {
    String formattedSchedule = "";
    if (schedule.getHoraInicio() != null
        && schedule.getHoraFin() != null
        && schedule.getNumDiaSem() != null) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

      Date date1 = sdf.parse(schedule.getHoraInicio());
      Date date2 = sdf.parse(schedule.getHoraFin());

      formattedSchedule = sdf2.format(date1) + " - " + sdf2.format(date2);
    }
    return formattedSchedule;
  }

  /**
   * The callback captures spot and fold so the response can wrap the spot and choose between the
   * folded and unfolded LiveData.
   */
  public void checkRechargeInProgress(ChargingSpot spot, boolean fold) {
    rechargeInProgressUseCase.execute(
        resource -> onRechargeInProgressResult(spot, fold, resource));

    useCaseHandler.checkSession(rechargeInProgressUseCase);
  }

  /**
   * Only reorders the arguments for onRechargeInProgressResponse.
   */
  public final void onRechargeInProgressResult(
      ChargingSpot spot, boolean fold, Resource<GetRechargeInProgressResponse> resource) {

    onRechargeInProgressResponse(resource, spot, fold);
  }

  /**
   * Appends the FAQ link text to startText and makes that text clickable to open help. The span
   * offsets come from the raw string while the span is set on the HTML-parsed text, so they match
   * only when parsing keeps the length up to the link, as with plain text; indexOf also takes the
   * first occurrence of the link text.
   */
  public final Spanned buildClickableFaqText(final Context context, String startText) {
    String linkText = context.getString(R.string.faq_link);
    String fullText = startText + " " + linkText;

    Spanned startSpanned = HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_COMPACT);
    SpannableString spannable = new SpannableString(startSpanned);

    ClickableSpan clickableSpan =
        new ClickableSpan() {
          @Override
          public void onClick(View view) {
            openHelp(context);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link underlined and in the dialog button tint instead of the default link
            // colour.
            ds.setUnderlineText(true);
            ds.setColor(ContextCompat.getColor(context, R.color.dialog_button_tint));
          }
        };

    int start = fullText.indexOf(linkText);

    spannable.setSpan(clickableSpan, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * With a recharge or reservation in progress, looks up the spot whose id equals the
   * transaction's cuprId. A recharge wins over a reservation: the spot gets the transaction's
   * physical socket id and the unfolded recharge check runs; a reservation starts
   * requestReservation. Only when neither applies, or no spot matches, is the list posted to
   * nearbySpots, so the two chained paths do not post it.
   */
  public void applyTransaction(List<ChargingSpot> spots, Transaction result) {
    if (result != null) {
      ChargingSpot selectedSpot = null;

      if (result.getRechargeInProgress() || result.getReservationInProgress()) {
        selectedSpot = findSpotById(result.getCuprId().longValue(), spots);
      }

      if (Boolean.TRUE.equals(result.getRechargeInProgress()) && selectedSpot != null) {
        selectedSpot.setIdTomaFisica(result.getPhysicalSocketId().longValue());
        checkRechargeInProgress(selectedSpot, false);
      } else if (Boolean.TRUE.equals(result.getReservationInProgress()) && selectedSpot != null) {
        requestReservation(selectedSpot);
      } else {
        nearbySpots.postValue(spots);
      }
    } else {
      nearbySpots.postValue(spots);
    }
  }

  /**
   * Compares ids as strings, ignoring case, and keeps scanning after a hit, so the last matching
   * socket wins; no match returns null. The group list and each socket's physical id must be
   * non-null.
   */
  public ChargingSocket findSocketByPhysicalId(ChargingSpot spot, Long physicalSocketId) {
    ChargingSocket socket = null;
    List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();

    for (ChargingSocketGroup group : groups) {
      for (ChargingSocket tmpSocket : group.getSockets()) {
        String tmpPhysicalSocket = tmpSocket.getIdTomaFisica().toString();
        if (physicalSocketId.toString().equalsIgnoreCase(tmpPhysicalSocket)) {
          socket = tmpSocket;
        }
      }
    }

    return socket;
  }

  public MutableLiveData<RechargeStopStatusMasterResponseList> getStopStatusMaster() {
    return stopStatusMaster;
  }

  /**
   * Checks the session again for spotsUseCase, so a spot load is repeated with the ids and
   * callback it was last executed with.
   */
  public final void retryLoadSpots() {
    if (useCaseHandler != null && spotsUseCase != null) {
      useCaseHandler.checkSession(spotsUseCase);
    }
  }

  public LiveData<ChargingSpot> getSelectedSpot() {
    return selectedSpot;
  }

  /**
   * The result lands in onStopStatusResponse, which sets stopStatusMaster even on failure.
   */
  public void loadRechargeStopStatus() {
    rechargeStopStatusUseCase.execute(this::onStopStatusResponse);
    useCaseHandler.checkSession(rechargeStopStatusUseCase);
  }

  /**
   * favoriteAdded still reflects the state before the failed request, so true means the pending
   * request was a removal.
   */
  public final void retryFavorite() {
    if (useCaseHandler != null) {
      if (favoriteAdded && removeFavoriteUseCase != null) {
        useCaseHandler.checkSession(removeFavoriteUseCase);
      } else if (favoriteUseCase != null) {
        useCaseHandler.checkSession(favoriteUseCase);
      }
    }
  }

  public MutableLiveData<ChargingSpot> getSpotDetail() {
    return spotDetail;
  }

  /**
   * Known access-cost codes map to localized text and "N/A" to an empty string; any other code, or
   * an empty or null code, falls back to the spot's own cost description, which may be null.
   */
  public String getAccessCostText(Context context, ChargingSpot spot) {
    if (spot.getCodeAccessCost() != null && !("").equals(spot.getCodeAccessCost())) {
      switch (spot.getCodeAccessCost()) {
        case "ACCESO_GRATUITO":
          return context.getString(R.string.access_free);
        case "ACCESO_PAGO":
          return context.getString(R.string.access_paid_short);
        case "N/A":
          return "";
      }
    }

    return spot.getCodeAccessCostDesc();
  }

  /**
   * A null id issues no request; the response goes to onSpotsLoaded, which publishes the first
   * returned spot on spotDetail. The reservaCUPR argument is not read here.
   */
  public void loadSpotsByCode(String id, boolean reservaCUPR) {
    if (id != null) {
      spotByCodeUseCase.execute(id, this::onSpotsLoaded);
      useCaseHandler.checkSession(spotByCodeUseCase);
    }
  }

  /**
   * Opens the help screen with faqId "20", the target of the link built by buildClickableFaqText.
   */
  public void openHelp(Context context) {
    Intent helpIntent = new Intent(context, HelpRebrandingActivity.class);
    helpIntent.putExtra("faqId", "20");
    context.startActivity(helpIntent);
  }

  /**
   * A null user posts nothing, so observers keep the previous result.
   */
  public void onUserFound(ResponseFindUser user) {
    if (user != null) {
      findUserResult.postValue((user));
    }
  }

  /**
   * Keeps, in order, the spots where at least one socket has an occupancy rate type and a
   * non-empty list of tiers. Each spot's socket list must be non-null.
   */
  public List<ChargingSpot> filterSpotsWithOccupancy(List<ChargingSpot> spots) {
    List<ChargingSpot> filtered = new ArrayList<>();

    for (ChargingSpot spot : spots) {
      List<ChargingSocket> sockets = spot.getSockets();
      boolean hasOccupancy = false;

      for (ChargingSocket socket : sockets) {
        if (socket.getOccupancy() != null
            && socket.getOccupancy().getOccupancyRateType() != null
            && socket.getOccupancy().getOccupancyRateInfo() != null
            && !socket.getOccupancy().getOccupancyRateInfo().isEmpty()) {
          hasOccupancy = true;
          break;
        }
      }

      if (hasOccupancy) {
        filtered.add(spot);
      }
    }
    return filtered;
  }

  /**
   * Null or empty input returns false; otherwise stops at the first spot whose groups contain a
   * promoted socket.
   */
  public final boolean anySpotHasPromotion(List<ChargingSpot> spots) {
    if (spots == null || spots.isEmpty()) return false;
    for (ChargingSpot spot : spots) {
      if (spotHasPromotion(spot)) {
        return true;
      }
    }

    return false;
  }

  /**
   * The screen name tells a folded recharge detail from the plain spot detail for the same event.
   */
  public void trackSpotDetails(Context context, boolean rechargeFold) {
    Bundle bundle = new Bundle();
    if (rechargeFold) {
      bundle.putString("screen_name", "pr_details_folded");
    } else {
      bundle.putString("screen_name", "pr_details");
    }
    // AnalyticsTracker receives the event name and the bundle holding the screen name.
    AnalyticsTracker.logEvent(context, "navegar_desde_detalle_pr", bundle);
  }

  /**
   * Decoded images are posted to photos by onImagesLoaded; mapLoading tracks the request.
   */
  public void loadSpotImages(List<Long> id) {
    spotImagesUseCase.execute(id, this::onImagesLoaded);
    useCaseHandler.checkSession(spotImagesUseCase);
  }

  /**
   * A spot without groups counts as having no promotion.
   */
  public final boolean spotHasPromotion(ChargingSpot spot) {
    List<ChargingSocketGroup> groups = spot.getChargingSocketGroupList();
    if (groups != null) {
      for (ChargingSocketGroup group : groups) {
        if (groupHasPromotion(group)) return true;
      }
    }
    return false;
  }

  /**
   * The screen name is fixed; the event name tells a charge started from the detail (fold true)
   * from a reservation.
   */
  public void trackSpotAction(Context context, boolean rechargeFold) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "pr_details");
    if (rechargeFold) {
      AnalyticsTracker.logEvent(context, "cargar_desde_detalle_pr", bundle);
    } else {
      AnalyticsTracker.logEvent(context, "reservar_desde_detalle_pr", bundle);
    }
  }

  public MutableLiveData<List<Bitmap>> getPhotos() {
    return photos;
  }

  /**
   * True when any tier costs exactly 0.0 with tax and starts at minute 0; tiers {0.0, min 0} and
   * {0.5, min 30} give true, a single tier {0.5, min 0} gives false. Null occupancy or tiers give
   * false.
   */
  public boolean isFreeOccupancy(Occupancy occupancy) {
    if (occupancy != null && occupancy.getOccupancyRateInfo() != null) {
      List<OccupancyRateInfo> rates = occupancy.getOccupancyRateInfo();
      if (!rates.isEmpty()) {
        for (OccupancyRateInfo rateInfo : rates) {
          if (rateInfo.getOccupancyRateCostTaxInc() != null
              && rateInfo.getOccupancyRateCostTaxInc() == 0.0
              && rateInfo.getOccupancyRateMmMin() != null
              && rateInfo.getOccupancyRateMmMin() == 0) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Posts null so observers close or reset the selected-spot view.
   */
  public void clearSelectedSpot() {
    selectedSpot.postValue(null);
  }

  /**
   * The id is narrowed with intValue, so values beyond the int range wrap; the image reaches photo
   * through onImageDownloaded.
   */
  public void loadChargerImages(Long id) {
    chargerImageUseCase.execute(id.intValue(), this::onImageDownloaded);
    useCaseHandler.checkSession(chargerImageUseCase);
  }

  /**
   * No rate means no promotion. A rate without a promotion object counts as promoted; a promotion
   * object counts only when its applicability flag is TRUE, a null flag counting as false.
   */
  public final boolean socketHasPromotion(ChargingSocket socket) {
    if (socket.getRate() == null) return false;
    return socket.getRate().getPromotion() == null
        || (socket.getRate().getPromotion() != null
            && Boolean.TRUE.equals(socket.getRate().getPromotion().getApplicableToMiPrinevio()));
  }

  /**
   * Clears a consumed charge outcome so observers do not handle it twice.
   */
  public void clearChargingResult() {
    chargingResult.postValue(null);
  }

  /**
   * The summary of the finished charge is open: the finish result is consumed.
   */
  public void onSummaryOpened() {
    chargingResult.postValue(null);
  }

  /**
   * A recharge in progress was refreshed, so the "no recharge in progress" marker no longer holds.
   */
  public void onRechargeUpdated() {
    if ("".equals(chargingResult.getValue())) {
      chargingResult.postValue(null);
    }
  }

  public MutableLiveData<Bitmap> getPhoto() {
    return photo;
  }

  /**
   * A group with a null socket list counts as not promoted.
   */
  public final boolean groupHasPromotion(ChargingSocketGroup group) {
    List<ChargingSocket> sockets = group.getSockets();
    if (sockets != null) {
      for (ChargingSocket socket : sockets) {
        if (socketHasPromotion(socket)) return true;
      }
    }
    return false;
  }

  /**
   * Null marks the last favourite result as consumed.
   */
  public void clearFavoriteStatus() {
    favoriteStatus.postValue(null);
  }

  /**
   * The transaction rides in the callback so processTransaction can decide whether to open a
   * recharge or reservation once the spots arrive.
   */
  public void loadSpotsById(List<Long> id, String idPr, Transaction result) {
    spotsUseCase.execute(id, idPr, resource -> onReservationTransaction(result, resource));
    useCaseHandler.checkSession(spotsUseCase);
  }

  /**
   * Looser than filterSpotsWithOccupancy: the occupancy rate type is not required, and a null
   * socket list or a null or empty input simply counts as no occupancy.
   */
  public boolean anySpotHasOccupancy(List<ChargingSpot> spots) {
    if (spots != null && !spots.isEmpty()) {
      for (ChargingSpot spot : spots) {
        if (spot.getSockets() != null) {
          for (ChargingSocket socket : spot.getSockets()) {
            if (socket.getOccupancy() != null
                && socket.getOccupancy().getOccupancyRateInfo() != null
                && !socket.getOccupancy().getOccupancyRateInfo().isEmpty()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Lets the screen set the starting favourite state so the first addFavorite call picks the right
   * branch.
   */
  public void setFavoriteAdded(boolean added) {
    this.favoriteAdded = added;
  }

  public LiveData<List<ChargingSpot>> getNearbySpots() {
    return nearbySpots;
  }

  public LiveData<ChargingSpotResult> getRechargeDetails() {
    return rechargeDetails;
  }

  /**
   * A tier counts as priced only when its tax-inclusive cost is present; zero still counts.
   */
  public final boolean hasCostInfo(OccupancyRateInfo rateInfo) {
    return rateInfo != null && rateInfo.getOccupancyRateCostTaxInc() != null;
  }

  /**
   * Derives the flags addPromotionItem needs. A free rate is 100% off with a price text other than
   * "0"; an outer promotion has promotion id -1; subscription and corporate come from the rate
   * type. The promotion period is kept only when an end value is set and the id is not 341.
   * Example: 20% off, id 5, no type and an end value yields the label "20" plus the percent suffix
   * and one DISCOUNTS_AND_OFFERTS item carrying the promotion description.
   */
  public List<FilterItem> addPromotionItems(
      List<FilterItem> items, boolean isOuterPublic, Rate rate) {
    boolean discount = false;
    boolean outerPromotion = false;
    boolean sub = false;
    boolean b2b = false;
    String promPeriod = "";
    long isPromApplicable = -1;

    if (rate != null) {
      discount = rate.getDescuentoPorcentaje() == 100 && !"0".equals(rate.getPrecioKwhTxt());
      outerPromotion = (rate.getIdPomocion() == -1);
      sub = Objects.equals(rate.getRechargeTypeRate(), "suscripción");
      b2b = Objects.equals(rate.getRechargeTypeRate(), "corporate");

      isPromApplicable =
          (rate.getPromActivaHasta() != null
                  && !"".equals(rate.getPromActivaHasta())
                  && rate.getIdPomocion() != 341)
              ? 1
              : -1;

      if (rate.getPromActivaHasta() != null
          && rate.getPromotionDesc() != null
          && isPromApplicable != -1) {
        promPeriod = rate.getPromotionDesc();
      }
    }

    String rateLabel = buildDiscountLabel(discount, outerPromotion, rate);

    return addPromotionItem(items, b2b, sub, isOuterPublic, promPeriod, rate, rateLabel);
  }

  /**
   * Adds at most one item and returns the same list it was given. A 15% discount on a rate that is
   * neither subscription nor corporate adds nothing, and neither does any non-corporate
   * subscription discount. Otherwise a non-null rate, a non-empty label, a non-outer-public spot
   * and a price text other than "0" add one discount item titled with the label and subtitled with
   * the period.
   */
  public List<FilterItem> addPromotionItem(
      List<FilterItem> items,
      boolean b2b,
      boolean sub,
      boolean isOuterPublic,
      String promPeriod,
      Rate rate,
      String discountLabel) {

    if (!b2b
        && !sub
        && rate != null
        && rate.getDescuentoPorcentaje() == 15
        && !"".equals(discountLabel)
        && !isOuterPublic
        && !"0".equals(rate.getPrecioKwhTxt())) {
      return items;
    } else if (!b2b
        && sub
        && !"".equals(discountLabel)
        && !isOuterPublic
        && !"0".equals(rate.getPrecioKwhTxt())) {
      return items;

    } else if (rate != null
        && !"".equals(discountLabel)
        && !isOuterPublic
        && !"0".equals(rate.getPrecioKwhTxt())) {
      FilterItem item =  new FilterItem(discountLabel, promPeriod, FilterItem.FeatureType.DISCOUNTS_AND_OFFERTS, false);
      items.add(item);
    }

    return items;
  }

  /**
   * An empty list gives true. It returns false at the first socket that has no rate or whose price
   * text SocketPriceCalculator.isValid rejects; group and socket lists must be non-null.
   */
  public boolean allSocketsHaveRate(List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
        for (ChargingSocket socket : group.getSockets()) {
          if (socket.getRate() == null
              || !SocketPriceCalculator.isValid(socket.getRate().getPrecioKwhTxt())) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Adds one OCCUPANCY_RATE item built from the first tier only, or returns the list untouched
   * when the type or tiers are missing. A maximum of 0 or null falls back to minute "1". Example:
   * a maximum of 15 under the non-store type gives the "after 15 minutes" label, while the
   * fallback "1" swaps the first plural minutes word for the singular; the store type uses its
   * "from minute" text instead.
   */
  public List<FilterItem> addOccupancyItem(List<FilterItem> items, Occupancy occupancy) {
    if (occupancy.getOccupancyRateType() == null
        || occupancy.getOccupancyRateInfo() == null
        || occupancy.getOccupancyRateInfo().isEmpty()) {
      return items;
    }

    String rateStrFromOccupancyInfo =
        String.valueOf(occupancy.getOccupancyRateInfo().get(0).getOccupancyRateMmMax());
    boolean haventRate =
        rateStrFromOccupancyInfo.equals("0")
            || rateStrFromOccupancyInfo.equals("null")
            || rateStrFromOccupancyInfo.equals("");
    String rate = haventRate ? "1" : rateStrFromOccupancyInfo;

    String occupationFee = AzkargaApplication.getContext().getString(R.string.occupancy_fee_title);
    String minuteLabel;

    if (Objects.equals(
        occupancy.getOccupancyRateType(), ChargingSpotUtils.OccupancyRateType.MERCADONA.getValue())) {
      minuteLabel = AzkargaApplication.getContext().getString(R.string.occupancy_from_minute, rate);

    } else {
      String constructedMinuteLabel =
          AzkargaApplication.getContext().getString(R.string.occupancy_after_minutes, rate);
      minuteLabel =
          rate.equals("1")
              ? constructedMinuteLabel.replaceFirst(
                  AzkargaApplication.getContext().getString(R.string.minutes_word),
                  AzkargaApplication.getContext().getString(R.string.minute_word))
              : constructedMinuteLabel;
    }

    FilterItem item =  new FilterItem(
            occupationFee,
            minuteLabel,
            FilterItem.FeatureType.OCCUPANCY_RATE,
            true);

    items.add(item);
    return items;
  }

  /**
   * Looks only at the first spot; a non-null list must be non-empty, or get(0) throws.
   */
  public boolean isFirstAdvantageous(List<ChargingSpot> spots) {
    return spots != null && spots.get(0) != null && spots.get(0).isAdvantageous();
  }

  /**
   * For a charging point (isPr true) the list is returned unchanged; otherwise one RESERVATION
   * item says whether the spot can be reserved.
   */
  public List<FilterItem> addReservationItem(
      List<FilterItem> items, boolean isReservation, boolean isPr) {
    String reservationDesc = AzkargaApplication.getResourceString(R.string.spot_label_reservable);
    if (!isReservation) {
      reservationDesc = AzkargaApplication.getContext().getString(R.string.reservation_not_available);
    }

    if (!isPr) {
      items.add(new FilterItem(reservationDesc, "", FilterItem.FeatureType.RESERVATION, false));
    }
    return items;
  }

  /**
   * Every field is blank except the identification number, which comes from the current account or
   * is "" when none is loaded.
   */
  public CustomerData createCustomerData(AccountManager accountManager) {
    CustomerData customerData = new CustomerData();
    customerData.setTransmitterCountryDoc("");
    customerData.setSurname1("");
    customerData.setSurname2("");
    customerData.setName("");
    customerData.setIdentificationType("");
    // The identification number is the only account data copied into the registration.
    customerData.setIdentificationNumber(getIdentificationNumber2(accountManager));
    return customerData;
  }

  /**
   * True for an empty list; false as soon as one spot is free and selectable by
   * isSpotUnavailable's rules.
   */
  public boolean allSpotsUnavailable(List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      if (!isSpotUnavailable(spot)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Builds the occupancy-fee section: for each socket with a power and tiers it adds a per-power
   * title and tier lines through addOccupancySection, then closes with a clickable FAQ line when
   * anything was added. powerGroups keeps the tier lines already shown per power, so two spots
   * with the same 22 kW tiers list them once. Both the socket and tier lists are sorted in place,
   * which changes the spot models passed in.
   */
  public List<StyledTextItem> buildSpotItems(Context context, List<ChargingSpot> spots) {
    List<StyledTextItem> items = new ArrayList<>();
    spots = filterSpotsWithOccupancy(spots);
    final Map<Double, List<StyledTextItem>> powerGroups = new HashMap<>();
    this.warningAdded = false;

    for (ChargingSpot spot : spots) {
      // The in-place sort puts lower powers first and sockets without a power last, so sections
      // come out in ascending power.
      spot.getSockets().sort((s1, s2) -> comparePowers(s1, s2));
      for (int j = 0; j < spot.getSockets().size(); j++) {
        ChargingSocket socket = spot.getSockets().get(j);
        Double power = socket.getPower();
        Occupancy occupancy = socket.getOccupancy();

        if (power == null
            || occupancy == null
            || occupancy.getOccupancyRateInfo() == null
            || occupancy.getOccupancyRateInfo().isEmpty()) {
          continue;
        }
        // Sorts the socket's own list in place by minimum minutes, a tier without them first, the
        // order buildOccupancyItems relies on.
        occupancy
            .getOccupancyRateInfo()
            .sort(Comparator.comparing(OccupancyRateInfo::getOccupancyRateMmMin, Comparator.nullsFirst(Comparator.naturalOrder())));

        // The title embeds power.toString(), so 22 kW appears as "22.0".
        Spanned title =
            HtmlCompat.fromHtml(context.getString(R.string.occupancy_section_title, power.toString()), HtmlCompat.FROM_HTML_MODE_COMPACT);
        // Passing warningAdded lets addOccupancySection skip the warning once any earlier socket
        // has added it.
        addOccupancySection(
            context,
            items,
            occupancy,
            new StyledTextItem(title, PROMOTION_ITEM_TYPE, PROMOTION_ITEM_TYPE),
            powerGroups,
            power,
            title,
            this.warningAdded);
      }
    }

    // The FAQ line is added only when at least one occupancy item exists, so a build without tiers
    // returns an empty list.
    if (!items.isEmpty()) {
      Spanned moreInfoText = buildClickableFaqText(context, context.getString(R.string.occupancy_more_info));
      items.add(new StyledTextItem(moreInfoText, PROMOTION_ITEM_TYPE, PROMOTION_ITEM_TYPE));
    }

    return items;
  }

  /**
   * The reservation is mapped from the detail shown to the user; onReservationResponse posts
   * reservationSuccess on success.
   */
  public void reserve(ChargingDetail detail) {
    Reservation reservation = reservationMapper.toDomainReservation(detail);
    reserveUseCase.execute(reservation, this::onReservationResponse);
    useCaseHandler.checkSession(reserveUseCase);
  }

  /**
   * Appends the warning once, then the section title only if its text is not already a substring
   * of an existing item. The tier lines are skipped when the same power already has recorded lines
   * that contain the new first line's text; otherwise they replace the power's entry in
   * powerGroups and are appended.
   */
  public final void addOccupancySection(
      Context context,
      List<StyledTextItem> items,
      Occupancy occupancy,
      StyledTextItem occupancyItem,
      Map<Double, List<StyledTextItem>> powerGroups,
      Double power,
      Spanned spanned,
      boolean added) {
    Spanned warningText = HtmlCompat.fromHtml(context.getString(R.string.occupancy_warning), HtmlCompat.FROM_HTML_MODE_COMPACT);

    // The containsSpanned check and the added flag both guard the warning, so it is not repeated
    // even when the flag was reset.
    if (!containsSpanned(items, warningText) && !added) {
      this.warningAdded = true;
      items.add(new StyledTextItem(warningText));
    }

    if (!containsSpanned(items, spanned)) {
      items.add(occupancyItem);
    }

    List<StyledTextItem> occupancyItems = buildOccupancyItems(context, occupancy);

    // containsAnyInfo compares only the first new line, so sockets of one power whose first tier
    // reads the same count as duplicates.
    if (powerGroups.get(power) != null && containsAnyInfo(powerGroups.get(power), occupancyItems)) {
      return;
    }

    powerGroups.put(power, occupancyItems);
    items.addAll(occupancyItems);
  }

  public LiveData<String> getInfoMessage() {
    return infoMessage;
  }

  /**
   * True for an empty list; false at the first spot whose situation is neither associated nor
   * pending.
   */
  public boolean allSpotsAssociated(List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      if (!isAssociatedOrPending(spot)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Requires membership of a collective and a non-empty list before scanning for promotions.
   */
  public boolean shouldShowPromotion(boolean collectivePres, List<ChargingSpot> spots) {
    if (!collectivePres) return false;
    if (spots == null || spots.isEmpty()) return false;
    return anySpotHasPromotion(spots);
  }

  public LiveData<String> getChargingResult() {
    return chargingResult;
  }

  /**
   * Occupied, reserved or out-of-service status, or an associated or pending situation, each make
   * a spot unavailable.
   */
  public boolean isSpotUnavailable(ChargingSpot spot) {
    return spot.getStatus() == ChargingSpotStatusCode.OUT_OF_SERVICE
        || spot.getStatus() == ChargingSpotStatusCode.OCCUPIED
        || spot.getStatus() == ChargingSpotStatusCode.RESERVED
        || spot.getSituation() == ChargingSpotSituation.ASOCIADO
        || spot.getSituation() == ChargingSpotSituation.PENDIENTE;
  }

  /**
   * Membership of a collective means the account LiveData holds a value with a collective set.
   * spots.get(0) is evaluated first, so the list must be non-empty.
   */
  public boolean isAdvantageousWithAccount(AccountManager accountManager, List<ChargingSpot> spots) {
    boolean isCollective =
        accountManager != null
            && accountManager.getNewAccount() != null
            && accountManager.getNewAccount().getValue() != null
            && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null;

    return spots.get(0).isAdvantageous() && shouldShowPromotion(isCollective, spots);
  }

  /**
   * Adds minutes on a Calendar in the device time zone, so it wraps past midnight: a time at 23:50
   * plus 15 gives "00:05".
   */
  public String formatTimePlusMinutes(long timeMillis, int minutes) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timeMillis));
    calendar.add(Calendar.MINUTE, minutes);
    return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
  }

  /**
   * A null or empty list is not reservable; a spot with a null reservation flag counts as
   * reservable, only an explicit FALSE blocks.
   */
  public boolean allSpotsReservable(List<ChargingSpot> spots) {
    if (spots == null || spots.isEmpty()) {
      return false;
    }
    for (ChargingSpot spot : spots) {
      if (Boolean.FALSE.equals(spot.isIndReservaCUPR())) {
        return false;
      }
    }
    return true;
  }

  /**
   * True when some listed spot explicitly does not take reservations (indReservaCUPR FALSE).
   */
  public boolean anySpotWithoutReservation(List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      if (Boolean.FALSE.equals(spot.isIndReservaCUPR())) {
        return true;
      }
    }
    return false;
  }

  /**
   * A spot not open around the clock needs the access warning before a reservation.
   */
  public boolean requiresAccessWarning(ChargingSpot spot) {
    // A null schedule code also requires the warning, unlike hasNonContinuousSchedule, which
    // returns false for it.
    return !"VEINTICUATRO_HORAS".equals(spot.getCodeHorario());
  }

  /**
   * Uses the same guards as getScheduleText but does not require the custom schedule list to be
   * non-empty.
   */
  public boolean hasPersonalizedSchedule(ChargingSpot spot) {
    return spot.getDesHorario() != null
        && !spot.getDesHorario().isEmpty()
        && spot.getCodeHorario() != null
        && !spot.getCodeHorario().isEmpty()
        && spot.getCodeHorario().contains("PERSONALIZADO");
  }

  /**
   * Whole hours only; 7384 seconds gives 2, with the rest taken by minutesOf and secondsOfMinute.
   */
  public int hoursOf(long seconds) {
    return (int) (seconds / 3600);
  }

  // Only the first piece of information of the first new item is compared
  public final boolean containsAnyInfo(List<StyledTextItem> current, List<StyledTextItem> occupancy) {
    for (StyledTextItem item : occupancy) {
      if (item.getSubSpanned() != null) {
        return containsSpanned(current, item.getSubSpanned());
      } else if (item.getSubText() != null) {
        return containsText(current, item.getSubText());
      } else if (item.getSpanned() != null) {
        return containsSpanned(current, item.getSpanned());
      } else if (item.getText() != null) {
        return containsText(current, item.getText());
      }
    }
    return false;
  }

  /**
   * The same check as hasPersonalizedSchedule without the custom-code test.
   */
  public boolean hasSchedule(ChargingSpot spot) {
    return spot.getDesHorario() != null
        && !spot.getDesHorario().isEmpty()
        && spot.getCodeHorario() != null
        && !spot.getCodeHorario().isEmpty();
  }

  /**
   * The lookup runs silently; onUserFindResult posts a found user to findUserResult.
   */
  public void findUser(String identifier) {
    findUserUseCase.execute(identifier, this::onUserFindResult);
    useCaseHandler.checkSession(findUserUseCase);
  }

  /**
   * Null or a single spot both give false.
   */
  public boolean hasMultipleSpots(List<ChargingSpot> spots) {
    return spots != null && spots.size() > 1;
  }

  /**
   * Sorts in place and returns the same list, so callers holding the list see the new order.
   */
  public List<ChargingSpot> sortByName(List<ChargingSpot> spots) {
    spots.sort((spot1, spot2) -> compareSpotNames(spot1, spot2));
    return spots;
  }

  public LiveData<Boolean> getFavoriteStatus() {
    return favoriteStatus;
  }

  // Error codes 9001 and 9002 are not shown to the user
  public final boolean isIgnorableError(Resource<ResponseBody> resource) {
    boolean result = false;
    try {
      if (resource.apiError.getCode() != null && resource.apiError.getCode().equals("9001")
              || resource.apiError.getCode().equals("9002")) {
        result = true;
      }
    } catch (Exception e) {
      result = false;
    }
    return result;
  }

  /**
   * Any missing link in the account chain yields "", which createCustomerData stores as the
   * identification number.
   */
  public String getIdentificationNumber2(AccountManager accountManager) {
    return accountManager != null
            && accountManager.getNewAccount() != null
            && accountManager.getNewAccount().getValue() != null
            && accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber()
                != null
        ? accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber()
        : "";
  }

  public LiveData<ResponseFindUser> getFindUserResult() {
    return findUserResult;
  }

  public boolean isFavoriteAdded() {
    return favoriteAdded;
  }

  public LiveData<Boolean> getMapLoading() {
    return mapLoading;
  }

  /**
   * Only the exact paid-access code counts as paid; null, empty or any other code returns true.
   */
  public boolean isNotPaidAccess(ChargingSpot spot) {
    return spot.getCodeAccessCost() == null
        || spot.getCodeAccessCost().isEmpty()
        || !spot.getCodeAccessCost().equals("ACCESO_PAGO");
  }

  /**
   * Checked in priority order: the free label, then the fixed outer-promotion label, then the
   * percentage followed by its suffix unless the promotion id is 341 or the percentage is 0;
   * otherwise "". Example: 20% gives "20" plus the suffix.
   */
  public String buildDiscountLabel(boolean discount, boolean outerPromotion, Rate rate) {
    String rateStr = "";
    if (discount) {
      rateStr = AzkargaApplication.getContext().getString(R.string.spot_rate_free);
    } else if (outerPromotion) {
      rateStr = "Promo EW";
    } else if (rate != null
        && rate.getIdPomocion() != 341
        && rate.getDescuentoPorcentaje() != 0) {
      rateStr = rate.getDescuentoPorcentaje() + AzkargaApplication.getContext().getString(R.string.discount_percent_suffix);
    }
    return rateStr;
  }

  /**
   * A null code returns false, so a spot without a schedule code is not treated as non-continuous.
   */
  public boolean hasNonContinuousSchedule(ChargingSpot spot) {
    return spot.getCodeHorario() != null && !spot.getCodeHorario().equals("VEINTICUATRO_HORAS");
  }

  public LiveData<LatLng> getLocation() {
    return location;
  }

  /**
   * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) whatever setFirstDayOfWeek says, while
   * schedule days run from 1 (Monday) to 7 (Sunday), so Sunday is moved from 0 to 7.
   */
  public boolean isScheduleToday(Schedule schedule) {

    if (schedule.getHoraInicio() != null
        && schedule.getHoraFin() != null
        && schedule.getNumDiaSem() != null) {
      Calendar c = Calendar.getInstance();
      c.setFirstDayOfWeek(Calendar.MONDAY);
      Long currentDay = Long.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);
      if (currentDay == 0) currentDay = 7L;
      return Objects.equals(schedule.getNumDiaSem(), currentDay);
    }

    return false;
  }

  /**
   * Builds a map from level text to a comma list of place numbers. Example: spots (P1, "3"), (P1,
   * "1") and ("", "5") give {"P1": "3,1", "": "5"}, the empty level is renamed to the "no level"
   * label because another level exists, and P1 becomes "1, 3". Numbers are deduplicated and sorted
   * as strings, so "10" comes before "2"; a level with a single number keeps its raw text. Level
   * and number texts of the spots are normalised in place.
   */
  public Map<String, String> groupSpotsByLevel(List<ChargingSpot> spots, Context context) {

    HashMap<String, String> groupedSpots = new HashMap<>();

    if (!spots.isEmpty()) {
      for (ChargingSpot spot : spots) {

        if (spot.getTxtNivel() == null) {
          spot.setTxtNivel("");
        }

        normalizeSpotTexts(spot);

        addSpotToLevelMap(groupedSpots, spot);
      }
    }

    // The rename happens only when other levels exist; a map whose only key is "" keeps it
    // unchanged.
    if (groupedSpots.size() > 1 && groupedSpots.containsKey("")) {
      groupedSpots.put(context.getString(R.string.level_none), groupedSpots.get(""));
      groupedSpots.remove("");
    }

    // The sorted copy only drives iteration, so groupedSpots can be updated inside the loop; the
    // returned HashMap itself has no key order.
    TreeMap<String, String> sortedSpots = new TreeMap<>(groupedSpots);

    for (Map.Entry<String, String> entry : sortedSpots.entrySet()) {
      String level = entry.getKey();
      String txtNumber = entry.getValue();

      // Only values holding a comma are rebuilt, with ", " as the new separator.
      if (txtNumber != null && txtNumber.contains(",")) {
        String[] numbers = txtNumber.split(",");
        TreeSet<String> set = new TreeSet<>(Arrays.asList(numbers));
        String newTxtNumber = String.join(", ", set);

        groupedSpots.put(level, newTxtNumber);
      }
    }
    return groupedSpots;
  }

  /**
   * Compares plain text, ignoring styling, and matches when the sought text is a substring of an
   * item's main or secondary text.
   */
  public final boolean containsSpanned(List<StyledTextItem> list, Spanned spanned) {

    for (StyledTextItem stItem : list) {
      if (stItem.getSpanned() != null && stItem.getSpanned().toString().contains(spanned.toString())) {
        return true;
      }
      if (stItem.getSubSpanned() != null && stItem.getSubSpanned().toString().contains(spanned.toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The first spot of a level creates its entry and later ones append ",<number>", keeping
   * duplicates for groupSpotsByLevel to drop. A spot with neither a level nor a number is skipped.
   */
  public final void addSpotToLevelMap(HashMap<String, String> groupedSpots, ChargingSpot spot) {
    boolean hasLevel = spot.getTxtNivel() != null && !spot.getTxtNivel().isEmpty();
    boolean hasNumber = spot.getTxtNumero() != null && !spot.getTxtNumero().isEmpty();

    if ((hasLevel || hasNumber) && !groupedSpots.containsKey(spot.getTxtNivel())) {
      groupedSpots.put(
              Objects.toString(spot.getTxtNivel(), ""),
              Objects.toString(spot.getTxtNumero(), ""));
    } else if ((hasLevel || hasNumber)
        && groupedSpots.containsKey(spot.getTxtNivel())
        && groupedSpots.get(spot.getTxtNivel()) != null) {
      String numbers = groupedSpots.get(spot.getTxtNivel()).concat("," + spot.getTxtNumero());
      groupedSpots.put(
              Objects.toString(spot.getTxtNivel(), ""),
              numbers);
    }
  }

  /**
   * Substring match against an item's text or subtext; items with neither never match.
   */
  public final boolean containsText(List<StyledTextItem> list, String text) {

    for (StyledTextItem stItem : list) {
      if (stItem.getText() != null && stItem.getText().contains(text)) {
        return true;
      }
      if (stItem.getSubText() != null && stItem.getSubText().contains(text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Flattens the groups of all spots in list order, skipping spots without groups.
   */
  public List<ChargingSocketGroup> collectSocketGroups(List<ChargingSpot> spots) {
    List<ChargingSocketGroup> socketGroups = new ArrayList<>();
    for (ChargingSpot spot : spots) {
      if (spot.getChargingSocketGroupList() != null) {
        socketGroups.addAll(spot.getChargingSocketGroupList());
      }
    }
    return socketGroups;
  }

  public boolean isAssociatedOrPending(ChargingSpot spot) {
    return spot.getSituation() == ChargingSpotSituation.ASOCIADO
        || spot.getSituation() == ChargingSpotSituation.PENDIENTE;
  }

  /**
   * Any failure, from the cache store or from parsing, returns null, so callers must handle a
   * missing link.
   */
  public Uri getBaseUri() {
    try {
      String link =
          CacheDataStore.getInstance(AzkargaApplication.getInstance()).getLoyaltyProgramLink();
      return Uri.parse(link);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Both the price and the final price must be present before a price is shown.
   */
  public boolean hasRechargePrice(GetRechargeInProgressResponse result) {
    return result != null
        && result.getAppliedRate() != null
        && result.getAppliedRate().getPrice() != null
        && result.getAppliedRate().getFinalPrice() != null;
  }

  /**
   * Toggles the favourite: when favoriteAdded is true the spot id is sent for removal, otherwise
   * an add request is built, carrying statusText only when it is non-empty.
   */
  public void addFavorite(ChargingSpot spot, String statusText) {
    if (favoriteAdded) {
      List<Long> spotsId = new ArrayList<>();
      spotsId.add(spot.getId());
      removeFavoriteUseCase.execute(spotsId, this::onFavoriteRemoved);
      useCaseHandler.checkSession(removeFavoriteUseCase);
    } else {
      AddFavoriteRequest request =
          (statusText != null && !statusText.isEmpty())
              ? new AddFavoriteRequest(spot.getId(), statusText)
              : new AddFavoriteRequest(spot.getId());

      favoriteUseCase.execute(request, this::onFavoriteResult);
      useCaseHandler.checkSession(favoriteUseCase);
    }
  }

  /**
   * Minutes left after whole hours: 3725 seconds gives (3725 % 3600) / 60 = 2.
   */
  public int minutesOf(long seconds) {
    return (int) ((seconds % 3600) / 60);
  }

  /**
   * Looks only at the first item's title; an empty list compares "" and gives false.
   */
  public boolean hasDiscountItem(List<FilterItem> items) {
    String freeRateStr = !items.isEmpty() ? items.get(0).getTitle() : "";
    String discountStr = AzkargaApplication.getContext().getString(R.string.spot_rate_free);
    return freeRateStr.equals(discountStr);
  }

  /**
   * Builds an open-ended tier line from the current tier's cost and the previous tier's maximum as
   * the starting minute, falling back to "1" when that maximum is missing or not positive.
   * Example: previous max 30 and current cost 0.5 pass the formatted 0.5 and "30" to the tier
   * string.
   */
  public final String buildRangeOccupancyText(Context context, OccupancyRateInfo previous, OccupancyRateInfo current) {
    String defaultRate = "1";
    String rate =
        (previous.getOccupancyRateMmMax() != null && previous.getOccupancyRateMmMax() > 0)
            ? previous.getOccupancyRateMmMax().toString()
            : defaultRate;

    return context.getString(
        R.string.occupancy_tier,
        NumberFormatter.formatTwoDecimalsComma(
            current.getOccupancyRateCostTaxInc() != null
                ? current.getOccupancyRateCostTaxInc()
                : 0.0),
        rate);
  }

  /**
   * Only reorders the arguments for processTransaction.
   */
  public final void onReservationTransaction(Transaction result, Resource<List<ChargingSpot>> resource) {
    processTransaction(resource, result);
  }

  /**
   * Decodes a base64 image and rotates it upright using the EXIF orientation read from the same
   * bytes, defaulting to 1 when absent. Bad base64 or unreadable data is logged and gives null,
   * and a null decode is returned as is when no rotation applies.
   */
  public Bitmap decodeBase64Image(String base64Code) {
    try {
      byte[] imageBytes = Base64.decode(base64Code, Base64.DEFAULT);
      ByteArrayInputStream inputStream = new ByteArrayInputStream(imageBytes);
      ExifInterface exif = new ExifInterface(inputStream);
      int orientation = exif.getAttributeInt("Orientation", 1);

      int rotationAngle = orientationToDegrees(orientation);
      Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
      if (rotationAngle != 0) {
        Matrix matrix = new Matrix();
        // postRotate turns clockwise by the mapped angle; createBitmap with filter true applies
        // the matrix to the whole image.
        matrix.postRotate(rotationAngle);
        bitmap =
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      }
      return bitmap;
    } catch (Exception e) {
      AzkargaLog.log(e.getLocalizedMessage());

      return null;
    }
  }

  /**
   * Single-tier text with the tax-inclusive cost, a missing cost showing as 0.0; the store rate
   * type gets its own wording. The occupancy rate type must be non-null, since equals is called on
   * it.
   */
  public final String buildOccupancyText(Context context, Occupancy occupancy, OccupancyRateInfo rateInfo) {
    boolean isMercadona =
            occupancy
                    .getOccupancyRateType()
                    .equals(
                            ChargingSpotUtils.OccupancyRateType.MERCADONA
                                    .getValue());
    return isMercadona
            ? context.getString(
                    R.string.occupancy_tier_store,
                    NumberFormatter.formatTwoDecimalsComma(
                            rateInfo.getOccupancyRateCostTaxInc() != null
                                    ? rateInfo.getOccupancyRateCostTaxInc()
                                    : 0.0))
            : context.getString(
                    R.string.occupancy_tier_after,
                    NumberFormatter.formatTwoDecimalsComma(
                            rateInfo.getOccupancyRateCostTaxInc() != null
                                    ? rateInfo.getOccupancyRateCostTaxInc()
                                    : 0.0));
  }

  /**
   * Builds a "Full" registration with a blank address, every consent false, a blank password and
   * user code, and only the identification number taken from the account. The loading flag raised
   * here is cleared by onRegisterResponse on success.
   */
  public void registerUser(AccountManager accountManager) {
    UserDeltaRegisterData userDelta = new UserDeltaRegisterData();
    userDelta.setAddressData(buildAddressData());
    userDelta.setConsent(createDefaultConsent());
    userDelta.setCustomerData(createCustomerData(accountManager));
    userDelta.setRegisterType("Full");
    userDelta.setPassword("");
    userDelta.setUserCode("");
    loadingLiveData.postValue(true);
    registerUseCase.start(userDelta, this::onRegisterResponse);
    useCaseHandler.checkSession(registerUseCase);
  }

  /**
   * Text for the first tier: the free variant when any tier is free, otherwise the cost. The
   * minute comes from this tier's own maximum, with "1" when missing or not positive. Example:
   * cost 0.5 and max 30 give the cost variant with "30".
   */
  public final String buildOccupancyTextDetail(
      Context context, Occupancy occupancy, OccupancyRateInfo rateInfo, boolean isFreeOccupancy) {
    String rate =
        (rateInfo.getOccupancyRateMmMax() != null && rateInfo.getOccupancyRateMmMax() > 0)
            ? rateInfo.getOccupancyRateMmMax().toString()
            : "1";

    String text;
    if (isFreeOccupancy) {
      text =
          occupancy
                  .getOccupancyRateType()
                  .equals(ChargingSpotUtils.OccupancyRateType.MERCADONA.getValue())
              ? context.getString(R.string.occupancy_free_store, rate)
              : context.getString(R.string.occupancy_free_after, rate);
    } else {
      boolean isMercadona =
          occupancy
              .getOccupancyRateType()
              .equals(ChargingSpotUtils.OccupancyRateType.MERCADONA.getValue());
      text =
          isMercadona
              ? context.getString(
                  R.string.occupancy_detail_store,
                  NumberFormatter.formatTwoDecimalsComma(
                      rateInfo.getOccupancyRateCostTaxInc() != null
                          ? rateInfo.getOccupancyRateCostTaxInc()
                          : 0.0),
                  rate)
              : context.getString(
                  R.string.occupancy_detail,
                  NumberFormatter.formatTwoDecimalsComma(
                      rateInfo.getOccupancyRateCostTaxInc() != null
                          ? rateInfo.getOccupancyRateCostTaxInc()
                          : 0.0),
                  rate);
    }
    return text;
  }

  /**
   * Only reorders the arguments for onReservationStatus.
   */
  public final void onReservationResult(ChargingSpot spot, Resource<ReservationResponse> resource) {
    onReservationStatus(resource, spot);
  }

  /**
   * Appends the first run of digits found in each item's text to the prefix, separated by ", ";
   * items without digits add nothing. Example: texts "Plaza 12" and "Plaza 7" give the prefix
   * followed by "12, 7". Each item's text must be non-null for the matcher.
   */
  public String buildNumbersText(Context context, List<StyledTextItem> spots) {
    StringBuilder numbers = new StringBuilder(context.getString(R.string.spot_numbers_prefix));
    int index = 0;

    for (StyledTextItem spot : spots) {
      Pattern pattern = Pattern.compile("\\d+");
      Matcher matcher = pattern.matcher(spot.getText());
      if (matcher.find()) {
        if (index < spots.size() - 1) {
          numbers.append(matcher.group() + ", ");
        } else {
          numbers.append(matcher.group());
        }
      }
      index += 1;
    }

    return numbers.toString();
  }

  /**
   * Returns the occupancy of the first spot that has one, or null.
   */
  public Occupancy findOccupancy(List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      if (spot.getOccupancy() != null) {
        return spot.getOccupancy();
      }
    }
    return null;
  }

  // Runs on a background thread once the spots have been loaded
  public final void handleSpotsLoaded(Resource<List<ChargingSpot>> resource, Transaction transaction) {
    if (!AzkargaApplication.getInstance().isNearbySearch()
            && !AzkargaApplication.getInstance().isNearbySearchEnabled()
        || AzkargaApplication.getInstance().isNearbySearch()
            && AzkargaApplication.getInstance().isNearbySearchEnabled()) {
      List<ChargingSpot> spots = resource.data;
      if (spots != null && !spots.isEmpty()) {
        sortByName(spots);
        float distance = distanceTo(spots.get(0));
        spots.get(0).setDistance(distance);
        // A null answer is treated like an open detail, so the transaction is applied only on an
        // explicit false.
        if (Boolean.FALSE.equals(MapFragment.isSpotDetailOpen())) {
          applyTransaction(spots, transaction);
        }
        MapFragment.setSpotsReady(true);
        MapFragment.setMarkersReady(true);
      } else {
        nearbySpots.postValue(null);
        MapFragment.setMarkersReady(true);
        MapFragment.setSpotsReady(true);
        showErrorGeneral();
        operationFailed.postValue(false);
        FeatureFlags.getInstance().setInProgress(false);
      }
      AzkargaApplication.getInstance().setSpotsRequested(Boolean.FALSE);
      AzkargaApplication.setLoadingSpots(false);
    } else {
      nearbySpots.postValue(null);
      AzkargaApplication.setLoadingSpots(false);
      AzkargaApplication.getInstance().setSpotsRequested(Boolean.FALSE);
    }
    loadingLiveData.postValue(false);
  }

  /**
   * Divides the calculator's result by 1000, so 2500 becomes 2.5. Without a known location, or
   * with a missing coordinate, it returns 0.
   */
  public float distanceTo(ChargingSpot spot) {
    if (LocationProvider.getInstance().getLocationLiveData().getValue() != null) {
      Double lat =
          LocationProvider.getInstance().getLocationLiveData().getValue().getLatitude();
      Double lng =
          LocationProvider.getInstance().getLocationLiveData().getValue().getLongitude();

      if (lat != null && lng != null) {
        Geolocation currentLocation = new Geolocation(lat, lng);

        return distanceCalculator.calculate(
                    currentLocation,
                    spot.getGeolocation(),
                    AzkargaApplication.getInstance(),
                    AzkargaApplication.getInstance().getLanguage())
                / 1000.0f;
      }
    }
    return 0.0f;
  }

  /**
   * Parameters come in the reverse order of buildRangeOccupancyText. The line spans from the
   * previous tier's maximum ("1" when missing or not positive) to the current maximum ("0" when
   * missing). Example: previous max 30, current max 60 and cost 1.0 pass the formatted cost, "30"
   * and "60".
   */
  public final String buildRangeOccupancyTextLast(Context context, OccupancyRateInfo current, OccupancyRateInfo previous) {
    String defaultRate = "1";
    String rate =
        (previous.getOccupancyRateMmMax() != null && previous.getOccupancyRateMmMax() > 0)
            ? previous.getOccupancyRateMmMax().toString()
            : defaultRate;

    return context.getString(
        R.string.occupancy_tier_range,
        NumberFormatter.formatTwoDecimalsComma(
            current.getOccupancyRateCostTaxInc() != null
                ? current.getOccupancyRateCostTaxInc()
                : 0.0),
        rate,
        current.getOccupancyRateMmMax() != null
            ? current.getOccupancyRateMmMax().toString()
            : "0");
  }

  /**
   * Markers without an id are skipped; when several markers carry a charging-point id, the last
   * one is sent. indReserve is filled per marker but not passed on.
   */
  public void loadSpotsForMarkers(List<ChargingSpotMarker> spots, Transaction result) {
    List<Long> ids = new ArrayList<>();
    List<Boolean> indReserve = new ArrayList<>();
    String idPr = null;

    for (ChargingSpotMarker spot : spots) {
      if (spot.getId() != null) {
        ids.add(spot.getId());
      }
      if (spot.getIdPr() != null) {
        idPr = String.valueOf(spot.getIdPr());
      }
      indReserve.add(spot.isIndInteroperable());
    }

    loadSpotsById(ids, idPr, result);
  }

  /**
   * A socket counts only when its physical id matches and it also has a rate.
   */
  public boolean hasSocketWithPhysicalId(ChargingSpot spot, Long idTomaFisica) {
    if (spot != null && spot.getChargingSocketGroupList() != null) {
      for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
        if (group.getSockets() != null && !group.getSockets().isEmpty()) {
          for (ChargingSocket socket : group.getSockets()) {
            if (socket.getIdTomaFisica() != null
                && socket.getIdTomaFisica().equals(idTomaFisica)
                && socket.getRate() != null) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Returns the physical id of a connected socket within the groups whose logical id matches, or
   * -1 when none; when several are connected, the last one scanned wins. Group and socket lists
   * must be non-null.
   */
  public Long findConnectedSocketId(List<ChargingSpot> spots, Long idTomaLogica) {
    Long idTomaFisica = -1L;
    for (ChargingSpot tmpSpot : spots) {
      if (tmpSpot != null) {
        List<ChargingSocketGroup> chargingSocketGroupList = tmpSpot.getChargingSocketGroupList();
        for (ChargingSocketGroup group : chargingSocketGroupList) {
          if (Objects.equals(group.getIdTomaLogica(), idTomaLogica)) {
            List<ChargingSocket> socketList = group.getSockets();
            for (ChargingSocket socket : socketList) {
              if (socket.getStatus() == ChargingSpotStatusCode.EV_CONNECTED) {
                idTomaFisica = socket.getIdTomaFisica();
              }
            }
          }
        }
      }
    }
    return idTomaFisica;
  }

  /**
   * The literal text "null" is treated like a missing value, so it never shows up as a level or
   * number.
   */
  public final void normalizeSpotTexts(ChargingSpot spot) {
    if (spot.getTxtNivel() == null || spot.getTxtNivel().isEmpty() || Objects.equals(spot.getTxtNivel(), "null")) {
      spot.setTxtNivel("");
    }
    if (spot.getTxtNumero() == null || spot.getTxtNumero().isEmpty() || Objects.equals(spot.getTxtNumero(), "null")) {
      spot.setTxtNumero("");
    }
  }

  public MutableLiveData<String> getApiErrorMessage() {
    return apiErrorMessage;
  }

  /**
   * Returns the second space-separated word, so "Level 2" gives "2"; the all-levels filter label
   * and empty input give null. Other input needs at least one space.
   */
  public String parseSecondWord(String textToParse, Context context) {
    if (textToParse != null
        && !textToParse.isEmpty()
        && context != null
        && !textToParse.equals(context.getString(R.string.filter_all_levels))) {
      String[] parts = textToParse.split(" ");
      return parts[1];
    }
    return null;
  }

  /**
   * Stops at the first image that fails to decode and never keeps more than ten: twelve good
   * images give ten, and a failure at the third gives two.
   */
  public final List<Bitmap> decodeImages(List<ImageInfoResponse> imageResponse) {
    List<Bitmap> bitmaps = new ArrayList<>();
    int count = 0;
    for (ImageInfoResponse response : imageResponse) {
      Bitmap bitmap = decodeBase64Image(response.getImage());

      if (bitmap == null || count >= 10) {
        break;
      }
      bitmaps.add(bitmap);
      count++;
    }
    return bitmaps;
  }

  /**
   * Returns the first spot whose id equals id; id must be non-null.
   */
  public final ChargingSpot findSpotById(Long id, List<ChargingSpot> spots) {
    for (ChargingSpot spot : spots) {
      if (id.equals(spot.getId())) {
        return spot;
      }
    }
    return null;
  }

  /**
   * Success sets favoriteAdded so the next toggle removes the spot; a retry goes through
   * retryFavorite, which still sees favoriteAdded false and re-checks favoriteUseCase.
   */
  public void onFavoriteResult(Resource<FavoriteResponse> resource) {
    RequestConfig config = new RequestConfigBuilder().buildDefault();
    handleResponseCommonWithConfig(resource, config);
    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        retryFavorite();
        break;
      case ERROR:
      case API_ERROR:
        apiError(resource.apiError);
        break;
      case SUCCESS:
        this.favoriteAdded = true;
        this.favoriteStatus.postValue(true);
        break;
    }
  }

  /**
   * Active pulses take priority over a connected hose; with neither, the reservation-in-progress
   * texts are used. The first value is the title, the second the message.
   */
  public Pair<String, String> buildLabelPair(
      boolean activePulses, boolean connectedNoPulse) {
    String mainLabel;
    String subtitle;

    if (activePulses) {
      mainLabel = AzkargaApplication.getContext().getString(R.string.recharge_in_progress_title);
      subtitle = AzkargaApplication.getContext().getString(R.string.recharge_in_progress_message);
    } else if (connectedNoPulse) {
      mainLabel = AzkargaApplication.getContext().getString(R.string.hose_connected_title);
      subtitle = AzkargaApplication.getContext().getString(R.string.hose_connected_message);
    } else {
      mainLabel = AzkargaApplication.getContext().getString(R.string.reservation_in_progress_title);
      subtitle = AzkargaApplication.getContext().getString(R.string.reservation_in_progress_message);
    }

    return new Pair<>(mainLabel, subtitle);
  }

  public LiveData<RechargeState> getChargeStartState() {
    return chargeStartState;
  }

  /**
   * Unlike the favourite handlers, this uses the no-cache request config; a retry re-checks
   * reserveUseCase.
   */
  public void onReservationResponse(Resource<Void> resource) {

    RequestConfig config = new RequestConfigBuilder().buildNoCache();

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && reserveUseCase != null)
          useCaseHandler.checkSession(reserveUseCase);
        break;
      case ERROR:
      case API_ERROR:
        apiError(resource.apiError);
        break;
      case SUCCESS:
        reservationSuccess.postValue(true);
        break;
    }
  }

  /**
   * Counts socket groups, not sockets, over all spots: two spots with two groups each reach the
   * threshold of 4 and give true.
   */
  public boolean hasManySockets(List<ChargingSpot> spots) {
    int count = 0;
    for (ChargingSpot spot : spots) {
      if (spot != null && spot.getChargingSocketGroupList() != null) {
        count = count + spot.getChargingSocketGroupList().size();
      }
    }
    return count >= 4;
  }

  /**
   * Returns the folded results; unfolded ones come from getUnfoldedRechargeResult.
   */
  public LiveData<RechargeInProgressWrapper> getRechargeResult() {
    return rechargeResultFolded;
  }

  /**
   * Maps the charge request result into chargingResult codes; the retry re-checks
   * startChargingUseCase, the use case startCharging executed.
   */
  public void onFinishChargingResult(Resource<Void> resource) {

    RequestConfig config = new RequestConfigBuilder().buildCached();

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case SUCCESS:
        chargingResult.postValue("FINISH_CHARGING_OK");
        break;
      case API_ERROR:
        if (resource.apiError != null) {
          // Known backend codes pass through unchanged so the screen can show a specific message;
          // any other code becomes the generic API error.
          String errorCode = mapFinishErrorCode(resource.apiError.getCode());
          chargingResult.postValue(errorCode);
        } else {
          chargingResult.postValue("FINISH_CHARGING_API_ERROR");
        }
        break;
      case ERROR:
        chargingResult.postValue("FINISH_CHARGING_ERROR");
        break;
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && startChargingUseCase != null) {
          useCaseHandler.checkSession(startChargingUseCase);
        }
        break;
    }
  }

  public LiveData<RechargeInProgressWrapper> getUnfoldedRechargeResult() {
    return rechargeResult;
  }

  /**
   * Code 1341 only posts the server message and leaves spotDetail untouched. Code 1342 also
   * disables navigation and posts subscriptionRequired after clearing the detail; other API errors
   * and connection errors clear the detail.
   */
  public void onSpotsLoaded(Resource<List<ChargePointNewResponse>> resource) {

    RequestConfig config = new RequestConfigBuilder().buildWithRetry();

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null) {
          useCaseHandler.checkSession(spotByCodeUseCase);
        }
        break;
      case ERROR:
        showErrorConexion();
        spotDetail.postValue(null);
        break;
      case API_ERROR:
        if (resource.apiError != null
            && resource.apiError.getCode() != null
            && resource.apiError.getCode().equals("1341")) {
          apiErrorMessage.postValue(resource.apiError.getMessage());
        } else {
          apiError(resource.apiError);
          spotDetail.postValue(null);
          if (resource.apiError != null
              && resource.apiError.getCode() != null
              && resource.apiError.getCode().equals("1342")) {
            MainActivity.setNavigationEnabled(false);
            subscriptionRequired.postValue(true);
          }
        }
        break;
      case SUCCESS:
        postFirstSpot(resource.data);
        break;
    }
  }

  /**
   * Only the first element is used. No data, an empty list or a null first element clears the
   * detail.
   */
  private void postFirstSpot(List<ChargePointNewResponse> result) {
    if (result != null && !result.isEmpty() && result.get(0) != null) {
      spotDetail.postValue(spotMapper.map(result.get(0)));
    } else {
      spotDetail.postValue(null);
    }
  }

  // Maps EXIF orientation values to rotation degrees
  public int orientationToDegrees(int orientation) {
    int rotationAngle;
    switch (orientation) {
      case 6:
        rotationAngle = 90;
        break;
      case 3:
        rotationAngle = 180;
        break;
      case 8:
        rotationAngle = 270;
        break;
      default:
        rotationAngle = 0;
        break;
    }
    return rotationAngle;
  }

  public LiveData<ChargingDetail> getChargingDetail() {
    return chargingDetail;
  }

  /**
   * LOADING raises mapLoading; success with data posts the decoded images and lowers it, while
   * success without data leaves both unchanged. An API error without an error code gets only the
   * common handling.
   */
  public void onImagesLoaded(Resource<List<ImageInfoResponse>> resource) {

    RequestConfig config = new RequestConfigBuilder().buildCached();
    config.setShowLoading(false);

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && spotImagesUseCase != null) {
          useCaseHandler.checkSession(spotImagesUseCase);
        }
        break;
      case LOADING:
        mapLoading.postValue(true);
        break;
      case SUCCESS:
        if (resource.data != null) {
          photos.postValue(decodeImages(resource.data));
          mapLoading.postValue(false);
        }
        break;
      case ERROR:
        showErrorGeneral();
        mapLoading.postValue(false);
        photos.postValue(null);
        break;
      case API_ERROR:
        if (resource.apiError != null && resource.apiError.getErrorCode() != null) {
          apiError(resource.apiError);
          mapLoading.postValue(false);
          photos.postValue(null);
        }
        break;
    }
  }

  /**
   * The request is mapped from the selected spot and connector; its outcome arrives in
   * onFinishChargingResult.
   */
  public void startCharging(ChargingSpot selectedSpot, Long connectorId) {
    Charging charging = new ChargingRequestMapper().map(selectedSpot, connectorId);

    startChargingUseCase.execute(charging, this::onFinishChargingResult);
    useCaseHandler.checkSession(startChargingUseCase);
  }

  /**
   * Prefers the socket type of the charge point's physical socket; otherwise uses the detail's
   * socket, but only when it has both a type id and a name. The id goes through the data mapper to
   * an enum whose ordinal SocketTypeMapper turns into an index; no usable id gives -1.
   */
  public int getSocketTypeId2(ChargingDetail charging) {
    if (charging != null
        && charging.getChargePoint() != null
        && charging.getChargePoint().getPhysicalSocket() != null
        && charging.getChargePoint().getPhysicalSocket().getSocketType() != null
        && charging.getChargePoint().getPhysicalSocket().getSocketType().getSocketTypeId() != null) {
      SocketTypeMapper socketTypeMapper = new SocketTypeMapper();
      ChargingSocketTypeDataMapper chargingSocketTypeDataMapper =
          new ChargingSocketTypeDataMapper();
      Integer socketTypeId =
          charging.getChargePoint().getPhysicalSocket().getSocketType().getSocketTypeId().intValue();
      if (socketTypeId != null) {
        return socketTypeMapper.toIndex(chargingSocketTypeDataMapper.map(socketTypeId).ordinal());
      }
    } else if (charging != null
        && charging.getSocket() != null
        && charging.getSocket().getSocketTypeId() != null
        && charging.getSocket().getSocketName() != null) {
      SocketTypeMapper socketTypeMapper = new SocketTypeMapper();
      ChargingSocketTypeDataMapper chargingSocketTypeDataMapper =
          new ChargingSocketTypeDataMapper();
      Integer socketTypeId = charging.getSocket().getSocketTypeId().intValue();
      if (socketTypeId != null) {
        return socketTypeMapper.toIndex(chargingSocketTypeDataMapper.map(socketTypeId).ordinal());
      }
    }

    return -1;
  }

  /**
   * Only success, API error and retry are handled beyond the common step; an API error with code
   * 9001 or 9002 shows nothing.
   */
  public void onImageDownloaded(Resource<ResponseBody> resource) {

    RequestConfig requestConfig = new RequestConfigBuilder().buildCached();
    requestConfig.setShowLoading(false);

    handleResponseCommonWithConfig(resource, requestConfig);
    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && chargerImageUseCase != null) {
          useCaseHandler.checkSession(chargerImageUseCase);
        }
        break;
      case SUCCESS:
        if (resource.data != null) {
          ResponseBody responseBody = resource.data;
          // If reading the body fails, the empty array stays; BitmapFactory cannot decode it and
          // returns null, which is posted to photo.
          byte[] imageBytes = new byte[0];
          try {
            imageBytes = responseBody.bytes();
          } catch (IOException e) {
          }
          Bitmap rawBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
          photo.postValue(rawBitmap);
        }
        break;
      case API_ERROR:
        if (!isIgnorableError(resource)) {
          apiError(resource.apiError);
        }
        break;
    }
  }

  /**
   * Known point-of-sale access codes map to localized text; otherwise it returns the general
   * access description, which may be null.
   */
  public String getAccessText(Context context, ChargingSpot spot) {
    if (spot.getDesAccesoPS() != null
        && !("").equals(spot.getDesAccesoPS())
        && spot.getCodeAccesoPS() != null
        && !("").equals(spot.getCodeAccesoPS())) {
      switch (spot.getCodeAccesoPS()) {
        case "ACCESO_RESTRINGIDO":
          return context.getString(R.string.access_restricted);
        case "ACCESO_PUBLICO":
          return context.getString(R.string.access_public);
      }
    }

    return spot.getDesAcceso();
  }

  /**
   * The final price is narrowed to float before formatting.
   */
  public String getFinalPriceText(ChargingDetail charging) {
    if (charging != null
        && charging.getAppliedRate() != null
        && charging.getAppliedRate().getFinalPrice() != null) {
      float finalPrice = charging.getAppliedRate().getFinalPrice().floatValue();
      return NumberFormatter.formatPricePerKwh(finalPrice);
    }
    return null;
  }

  /**
   * Does nothing while the main activity is closing. Error paths clear the spot list, tell the
   * map, and reset the in-progress flag; success hands the list to handleSpotsLoaded on a new
   * thread.
   */
  public void processTransaction(Resource<List<ChargingSpot>> resource, Transaction transaction) {
    if (!MainActivity.isClosing()) {
      RequestConfig config = new RequestConfigBuilder().buildWithRetry();
      config.setForceErrorHandling(true);
      handleResponseCommonWithConfig(resource, config);
      switch (resource.status) {
        case REFRESH_TOKEN_RETRY:
          retryLoadSpots();
          break;
        case ERROR:
          nearbySpots.postValue(null);
          showErrorGeneral();
          AzkargaApplication.setLoadingSpots(false);
          operationFailed.postValue(false);
          MapFragment.onSpotsError();
          FeatureFlags.getInstance().setInProgress(false);
          break;
        case API_ERROR:
          nearbySpots.postValue(null);
          apiError(resource.apiError);
          AzkargaApplication.setLoadingSpots(false);
          operationFailed.postValue(false);
          MapFragment.onSpotsError();
          FeatureFlags.getInstance().setInProgress(false);
          break;
        case LOADING:
          loadingLiveData.postValue(true);
          FeatureFlags.getInstance().setInProgress(false);
          break;
        case SUCCESS:
          // A new thread is started for each successful load, which is why handleSpotsLoaded
          // publishes only through postValue.
          new Thread(() -> handleSpotsLoaded(resource, transaction)).start();
          break;
        default:
          FeatureFlags.getInstance().setInProgress(false);
          break;
      }
    }
  }

  /**
   * Expects the tiers sorted by start minute, as buildSpotItems does. A single priced tier gives
   * one simple line. With several, the first priced tier gives the detailed line, middle tiers
   * span previous max to their own max, and the last tier, or the second of two, is open-ended
   * from the previous max; unpriced tiers give nothing. Example: tiers {0.0, max 30}, {0.5, max
   * 60}, {1.0} give the free-up-to-30 line, 0.5 from 30 to 60, and 1.0 from 60.
   */
  public List<StyledTextItem> buildOccupancyItems(Context context, Occupancy occupancy) {
    List<StyledTextItem> occupancyItems = new ArrayList<>();
    List<OccupancyRateInfo> occupancyRates = occupancy.getOccupancyRateInfo();
    int rateCount = occupancyRates.size();
    if (rateCount == 1 && hasCostInfo(occupancyRates.get(0))) {
      String occupancyText = buildOccupancyText(context, occupancy, occupancyRates.get(0));
      occupancyItems.add(
          new StyledTextItem(HtmlCompat.fromHtml(occupancyText, HtmlCompat.FROM_HTML_MODE_COMPACT), INFO_ITEM_TYPE));
    } else if (rateCount > 0) {
      // Computed once over all tiers, so any free tier switches the first line to its free
      // wording.
      boolean isFreeOccupancy = isFreeOccupancy(occupancy);
      for (int i = 0; i < rateCount; i++) {
        OccupancyRateInfo current = occupancyRates.get(i);
        OccupancyRateInfo previous = i > 0 ? occupancyRates.get(i - 1) : null;
        String detailedText = null;

        if (i == 0 && hasCostInfo(current)) {
          detailedText = buildOccupancyTextDetail(context, occupancy, current, isFreeOccupancy);
        } else {
          if (i < rateCount - 1 && rateCount > 2 && current != null
              && current.getOccupancyRateCostTaxInc() != null
              && previous != null
              && previous.getOccupancyRateCostTaxInc() != null) {

            detailedText = buildRangeOccupancyTextLast(context, current, previous);

          } else if (previous != null
              && previous.getOccupancyRateCostTaxInc() != null
              && current != null
              && current.getOccupancyRateCostTaxInc() != null) {

            detailedText = buildRangeOccupancyText(context, previous, current);
          }
        }

        if (detailedText != null && !detailedText.isEmpty()) {
          occupancyItems.add(new StyledTextItem(HtmlCompat.fromHtml(detailedText, HtmlCompat.FROM_HTML_MODE_COMPACT), INFO_ITEM_TYPE));
        }
      }
    }

    return occupancyItems;
  }

  /**
   * An empty description is reported as null, like a missing one.
   */
  public String getDescription(ChargingDetail charging) {
    if (charging != null && charging.getDescription() != null && !charging.getDescription().isEmpty()) {
      return charging.getDescription();
    }
    return null;
  }

  /**
   * Uses the silent config; errors get only the common handling and post nothing.
   */
  public void onUserFindResult(Resource<ResponseFindUser> resource) {
    RequestConfig config = new RequestConfigBuilder().buildSilent();

    handleResponseCommonWithConfig(resource, config);
    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && findUserUseCase != null) {
          useCaseHandler.checkSession(findUserUseCase);
        }
        break;
      case SUCCESS:
        onUserFound(resource.data);
        break;
    }
  }

  /**
   * Returns the first non-empty address in list order, or null.
   */
  public String findFirstAddress(List<ChargingSpot> spots) {
    if (spots != null && !spots.isEmpty()) {
      for (ChargingSpot spot : spots) {
        if (spot.getAddress() != null && !spot.getAddress().isEmpty()) {
          return spot.getAddress();
        }
      }
    }
    return null;
  }

  /**
   * An empty folded title is reported as null, like a missing one.
   */
  public String getFoldedTitle2(ChargingDetail charging) {
    if (charging != null
        && charging.getChargePoint() != null
        && charging.getChargePoint().getFoldedTitle() != null
        && !charging.getChargePoint().getFoldedTitle().isEmpty()) {
      return charging.getChargePoint().getFoldedTitle();
    }
    return null;
  }

  /**
   * Clears the loading flag before the common handling. The "no recharge in progress" API error
   * also posts "" to chargingResult, which onRechargeUpdated later clears. Success with data goes
   * to the folded or unfolded LiveData, chosen by fold.
   */
  public void onRechargeInProgressResponse(
      Resource<GetRechargeInProgressResponse> resource, ChargingSpot spot, boolean fold) {

    RequestConfig config = new RequestConfigBuilder().buildWithRetry();

    loadingLiveData.postValue(false);

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && rechargeInProgressUseCase != null) {
          useCaseHandler.checkSession(rechargeInProgressUseCase);
        }
        break;
      case ERROR:
        showErrorGeneral();
        operationFailed.postValue(false);
        break;
      case API_ERROR:
        if (resource.apiError != null
            && resource.apiError.getErrorCode() != null) {
          if (resource
              .apiError
              .getErrorCode()
              .equals(ApiError.ErrorCode.ERR_AZK_SIN_RECARGA_EN_CURSO)) {
            chargingResult.postValue("");
          }
        }
        apiError(resource.apiError);
        operationFailed.postValue(false);
        break;
      case SUCCESS:
        if (resource.data != null) {
          RechargeInProgressWrapper state = new RechargeInProgressWrapper(resource.data, spot);

          if (fold) {
            rechargeResultFolded.postValue(state);
          } else {
            rechargeResult.postValue(state);
          }

        } else {
          // No recharge data: reported as "no recharge in progress"
          if (resource.apiError != null) {
            // The error is relabelled so apiError reports it as "no recharge in progress"; without
            // an apiError only operationFailed is posted.
            resource.apiError.setErrorCode(ApiError.ErrorCode.ERR_AZK_SIN_RECARGA_EN_CURSO);
            apiError(resource.apiError);
          }
          operationFailed.postValue(false);
        }
        break;
    }
  }

  /**
   * Every address field is blank.
   */
  public AddressData buildAddressData() {
    AddressData addressData = new AddressData();
    addressData.setStreet("");
    addressData.setPostalCode("");
    addressData.setTown("");
    addressData.setNumber("");
    addressData.setOther("");
    addressData.setCountry("");
    addressData.setAddressId("");
    addressData.setCups("");
    return addressData;
  }

  /**
   * A zero or negative id is reported as null, like a missing one.
   */
  public String getChargeId(ChargingDetail charging) {
    if (charging != null && charging.getChargeId() != null && charging.getChargeId() > 0) {
      return charging.getChargeId().toString();
    }
    return null;
  }

  /**
   * A maintenance status shows its popup and resets the in-progress flag; success maps the
   * reservation together with the spot into chargingDetail.
   */
  public void onReservationStatus(
      Resource<ReservationResponse> resource, ChargingSpot spot) {

    RequestConfig config = new RequestConfigBuilder().buildWithRetry();

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case SERVICE_MAINTENANCE:
        showMaintenancePopUp(resource);
        FeatureFlags.getInstance().setInProgress(false);
        break;
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && reservationStartUseCase != null) {
          useCaseHandler.checkSession(reservationStartUseCase);
        }
        break;
      case ERROR:
      case API_ERROR:
        apiError(resource.apiError);
        FeatureFlags.getInstance().setInProgress(false);
        break;
      case SUCCESS:
        ChargingDetail reservationMapped =
            reservationMapper.toCachedReservation(resource.data, spot);
        chargingDetail.postValue(reservationMapped);
        break;
    }
  }

  /**
   * Example: "1223" is returned as is, while "500" or null gives "FINISH_CHARGING_API_ERROR".
   */
  public final String mapFinishErrorCode(String backendCode) {
    List<String> codes =
        Arrays.asList(
            "1222",
            "1223",
            "1224",
            "1225",
            "10000",
            "10001",
            "10002",
            "10003",
            "10004");

    for (String code : codes) {
      if (code.equals(backendCode)) {
        return code;
      }
    }
    return "FINISH_CHARGING_API_ERROR";
  }

  /**
   * The spot is captured in the callback so the cached reservation can be built from it.
   */
  public void requestReservation(ChargingSpot selectedSpot) {
    reservationStartUseCase.execute(resource -> onReservationResult(selectedSpot, resource));
    useCaseHandler.checkSession(reservationStartUseCase);
  }

  /**
   * Both failure kinds set an empty list, so observers always receive a value.
   */
  public void onStopStatusResponse(Resource<RechargeStopStatusMasterResponseList> resource) {

    RequestConfig config = new RequestConfigBuilder().buildCached();
    config.setShowLoading(false);

    handleResponseCommonWithConfig(resource, config);

    switch (resource.status) {
      case REFRESH_TOKEN_RETRY:
        if (useCaseHandler != null && rechargeStopStatusUseCase != null) {
          useCaseHandler.checkSession(rechargeStopStatusUseCase);
        }
        break;
      case ERROR:
      case API_ERROR:
        stopStatusMaster.setValue(new RechargeStopStatusMasterResponseList());
        break;
      case SUCCESS:
        stopStatusMaster.setValue(resource.data);
        break;
    }
  }

  /**
   * All four consent flags are false; static, since it reads no view-model state.
   */
  public static Consent createDefaultConsent() {
    Consent consent = new Consent();
    consent.setNoPerComer(false);
    consent.setAllowToPrinevioUtil(false);
    consent.setAllowToPrinevio(false);
    consent.setNoComComer(false);
    return consent;
  }
}
