/*
 * Shows an ongoing reservation of a charging socket and lets the user get directions, open help,
 * start charging or cancel. The ChargingDetail comes in as JSON in the arguments. onViewCreated
 * reads it, gets two view models, registers observers and fills the views in that order. Observers
 * are registered on whichever of three host activity types holds the fragment, and onDestroy
 * removes them with the same owners. Two CountDownTimers run alongside the screen: one rebinds it
 * when the free-cancellation window closes, and one tells the host listener when the reservation
 * ends. The recharge screen is started with request code 6000 and its result is handled in
 * onActivityResult.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.login.InfoBiometricDialogFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsMapActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.ActionDialogView;
import unnamed.ChargingDetail;
import unnamed.ChargingSpotViewModel;
import unnamed.DialogData;
import unnamed.FeatureFlags;
import unnamed.JsonHelper;
import unnamed.AzkargaLog;
import unnamed.NumberFormatter;
import androidx.annotation.Nullable;
import unnamed.StartChargingFlowViewModel;
import unnamed.ReservationCancelListener;
import unnamed.RichMessageBinding;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;

/**
 * Implements ReservationCancelListener so the cancel dialog opened in cancelReservation can report
 * the user's choice to onCancelReservationResult.
 */
public class ReservedSpotDetailFragment extends BaseFragment implements ReservationCancelListener {

    /**
     * Callbacks the host activity must provide; onAttach casts the host context to this type and
     * stores it in listener.
     */
    public interface ReservedSpotDetailListener {

        void onDetached();

        /**
         * Called with a final flag of true when the reservation timer ends, and false when the
         * user accepts the cancelled dialog.
         */
        void onReservationFinished(long spotId, boolean isFavorite, LatLng chargingSpotLocation, boolean isSupport);

        /**
         * Called from openChargingSpot to have the host show the full detail of the reserved spot.
         */
        void openSpotDetail(boolean refresh, Long idCharge, boolean isIndInteroperable, String rolPR, boolean isSupportVisible, boolean isFromDetailCoordinarySpot);
    }

    /**
     * Obtained with this fragment as ViewModelStore owner, but its LiveData is observed with the
     * host activity as lifecycle owner.
     */
    public ChargingSpotViewModel reservedSpotViewModel;

    /**
     * Drives the start-charge flow: its validation LiveData feeds onCancelConfirmed and its config
     * LiveData feeds openRecharge.
     */
    public StartChargingFlowViewModel reservationFlowViewModel;

    public ReservedSpotDetailListener listener;
    /**
     * Replaced each time scheduleRefreshCountdown runs; the previous one is cancelled first.
     */
    public CountDownTimer reservationTimer;
    /**
     * Created only while the field is null, and set back to null in its own onFinish.
     */
    public CountDownTimer freeCancellationTimer;
    /**
     * True while the free-cancellation deadline is in the future; it picks the price text in
     * updatePriceInfo and hides the price in the cancel dialog.
     */
    public boolean isFreeCancellation = false;

    public Calendar currentTime = null;

    public ChargingDetail selectedPoint;
    /**
     * Looked up once in setupViews; bindReservation reads its socket code, so it must be set
     * before the first bind.
     */
    public ChargingSocket physicalSocket;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Inject
    public AccountManager accountManager;

    /**
     * Set in onViewCreated and later cast to the host activity type for observer registration and
     * removal.
     */
    public Context context;
    public RichMessageBinding binding;

    /**
     * A host that does not implement ReservedSpotDetailListener fails at attach time with a
     * ClassCastException, not later at the first callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ReservedSpotDetailListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnClickCommingSoonDetailListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before onViewCreated uses viewModelFactory and accountManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = RichMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only request code 6000, which openRecharge uses, is handled, and other request codes are
     * ignored. Result 5002 clears the map loading state on MainActivity and closes. Result 5001
     * closes only when extras are present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000 && resultCode == 5002) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMapLoadingState(false);
            }
            closeFragment();
        } else if (requestCode == 6000 && resultCode == 5001 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Missing keys give false and 0 by Bundle's defaults.
                boolean isIndInteroperable = extras.getBoolean("isIndInteroperable");
                long cuprid = extras.getLong("cuprid");
                if (getActivity() instanceof RoutePlannerDetailsActivity) {
                    RoutePlannerDetailsActivity activity = (RoutePlannerDetailsActivity) getActivity();
                    // Because flag T is cleared before closeFragment runs, closeFragment then
                    // takes its back-press branch, which acts only on MainActivity.
                    FeatureFlags.getInstance().setFlagT(false);
                    activity.finish();
                } else if (getActivity() instanceof RoutePlannerDetailsMapActivity) {
                    RoutePlannerDetailsMapActivity activity = (RoutePlannerDetailsMapActivity) getActivity();
                    activity.finishWithResult();
                } else if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onRechargeEnded(cuprid, isIndInteroperable);
                }
                closeFragment();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        // Each branch uses the same owner cast as the matching observe method, so every registered
        // observer set is removed together.
        if (reservedSpotViewModel != null && context != null) {
            if (activity instanceof MainActivity) {
                reservedSpotViewModel.getReservationSuccess().removeObservers((MainActivity) context);
                reservedSpotViewModel.isLoading().removeObservers((MainActivity) context);
                reservedSpotViewModel.getSnackBarMessage().removeObservers((MainActivity) context);
            } else if (activity instanceof RoutePlannerDetailsActivity) {
                reservedSpotViewModel.getReservationSuccess().removeObservers((RoutePlannerDetailsActivity) context);
                reservedSpotViewModel.isLoading().removeObservers((RoutePlannerDetailsActivity) context);
                reservedSpotViewModel.getSnackBarMessage().removeObservers((RoutePlannerDetailsActivity) context);
            } else if (activity instanceof RoutePlannerDetailsMapActivity) {
                reservedSpotViewModel.getReservationSuccess().removeObservers((RoutePlannerDetailsMapActivity) context);
                reservedSpotViewModel.isLoading().removeObservers((RoutePlannerDetailsMapActivity) context);
                reservedSpotViewModel.getSnackBarMessage().removeObservers((RoutePlannerDetailsMapActivity) context);
            }
        }
        if (reservationFlowViewModel != null && getActivity() != null) {
            // These two were observed with getActivity() in initViewModels, so they are removed
            // with the same owner, whatever the host type.
            reservationFlowViewModel.getValidationLiveData().removeObservers(getActivity());
            reservationFlowViewModel.getReferenceLiveData().removeObservers(getActivity());
            if (activity instanceof MainActivity) {
                reservationFlowViewModel.getConfigLiveData().removeObservers((MainActivity) context);
            } else if (activity instanceof RoutePlannerDetailsActivity) {
                reservationFlowViewModel.getConfigLiveData().removeObservers((RoutePlannerDetailsActivity) context);
            } else if (activity instanceof RoutePlannerDetailsMapActivity) {
                reservationFlowViewModel.getConfigLiveData().removeObservers((RoutePlannerDetailsMapActivity) context);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity instanceof RoutePlannerDetailsActivity) {
            RoutePlannerDetailsActivity detailsActivity = (RoutePlannerDetailsActivity) activity;
            // The route planner host is told no request is in progress once this view is gone.
            detailsActivity.setRequestInProgress(false);
        }
        FeatureFlags.getInstance().setFlagV(false);
    }

    @Override
    public void onDetach() {
        // The host is notified before the reference is dropped; afterwards the timer callbacks see
        // a null listener.
        listener.onDetached();
        listener = null;
        // Timers are cancelled here so neither countdown fires after the fragment has left its
        // host.
        cancelTimers();
        super.onDetach();
    }

    /**
     * Cancels whichever timers exist; the fields keep their references.
     */
    public final void cancelTimers() {
        if (reservationTimer != null) {
            reservationTimer.cancel();
        }
        if (freeCancellationTimer != null) {
            freeCancellationTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: context and selectedPoint must be set before initViewModels casts context
        // and setupViews reads selectedPoint.
        context = getContext();
        currentTime = Calendar.getInstance();
        readSelectedPoint();
        initViewModels();
        setupViews();
    }

    private void readSelectedPoint() {
        // The arguments come from newInstance, which stores the point as JSON under the key
        // selectedPoint.
        Bundle args = getArguments();
        if (args != null) {
            selectedPoint = JsonHelper.fromJson(args.getString("selectedPoint"), ChargingDetail.class);
        }
    }

    /**
     * Both view models share this fragment's store, so they survive configuration changes of the
     * fragment. A host of any other type gets no success, loading, snackbar or config observers,
     * only the validation and reference ones.
     */
    private void initViewModels() {
        reservedSpotViewModel = new ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel.class);
        reservationFlowViewModel = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class);
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            observeMainActivity();
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            observeRoutePlanner();
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            observeRoutePlannerMap();
        }
        if (getActivity() != null) {
            reservationFlowViewModel.getValidationLiveData().observe(getActivity(), this::onCancelConfirmed);
            reservationFlowViewModel.getReferenceLiveData().observe(getActivity(), this::showError);
        }
    }

    /**
     * Receives values of the validation LiveData. Only an explicit TRUE continues the flow, and
     * null or false are ignored. It asks for autocharge support for the selected spot and physical
     * socket with a third argument of false.
     */
    public final void onCancelConfirmed(Boolean confirmed) {
        if (Boolean.TRUE.equals(confirmed)) {
            reservationFlowViewModel.loadSupportsAutocharge(selectedPoint.getSpotId(), selectedPoint.getPhysicalSocketId(), false);
        }
    }

    /**
     * Same body as onCancelConfirmed: only an explicit TRUE makes the autocharge call for the
     * selected spot and socket.
     */
    public final void onReservationCancelled(Boolean confirmed) {
        if (Boolean.TRUE.equals(confirmed)) {
            reservationFlowViewModel.loadSupportsAutocharge(selectedPoint.getSpotId(), selectedPoint.getPhysicalSocketId(), false);
        }
    }

    /**
     * Receives values of the reference LiveData. A null message is replaced by the generic error
     * text before the error screen opens.
     */
    public final void showError(String error) {
        if (error == null) {
            error = getString(R.string.error_generic);
        }
        Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
        intent.putExtra("errorMessage", error);
        startActivity(intent);
    }

    /**
     * Gets its config from the config LiveData observers. A null config opens the error screen
     * with the generic message instead of recharging.
     */
    public final void openRecharge(RechargeConfigurationResponse config) {
        if (config != null) {
            ChargingSpot spot = selectedPoint.getChargingSpot();
            Long physicalSocketId = selectedPoint.getPhysicalSocketId();
            Long logicalSocketId = null;
            // Scans every socket of every group and keeps the logical id of the group whose socket
            // matches the physical id; a later match overwrites an earlier one. Example: groups
            // {logical 10: sockets 1, 2} and {logical 11: socket 3} with physical id 3 give 11.
            // With no match the extra is sent as null.
            for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
                for (ChargingSocket socket : group.getSockets()) {
                    if (Objects.equals(socket.getIdTomaFisica(), physicalSocketId)) {
                        logicalSocketId = group.getIdTomaLogica();
                    }
                }
            }
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("rechargeConfigurationResponse", config);
            intent.putExtra("chargingSpotSelected", spot);
            intent.putExtra("physicalSocketIdSelected", physicalSocketId);
            intent.putExtra("logicalSocketIdSelected", logicalSocketId);
            // Started for a result so onActivityResult can close this screen or forward the result
            // when charging ends.
            startActivityForResult(intent, 6000);
        } else {
            Intent intent = new Intent(getActivity(), RechargeAndReserveKOActivity.class);
            intent.putExtra("errorMessage", getString(R.string.error_generic));
            startActivity(intent);
        }
    }

    private void setupViews() {
        // Must come before bindReservation, which reads physicalSocket's code.
        physicalSocket = reservedSpotViewModel.findSocketByPhysicalId(selectedPoint.getChargingSpot(), selectedPoint.getPhysicalSocketId());
        // OR-ing in the underline flag keeps any paint flags already set on the links.
        binding.cancelReservationLink.setPaintFlags(binding.cancelReservationLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.helpLink.setPaintFlags(binding.helpLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.backLink.setPaintFlags(binding.backLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        bindReservation(selectedPoint);
        setupBanner();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.distanceButton.setOnClickListener((view) -> onNavigateClick(view));
        binding.helpLink.setOnClickListener((view) -> onHelpClick(view));
        binding.startChargeButton.setOnClickListener((view) -> onStartChargeClick(view));
        binding.cancelReservationLink.setOnClickListener((view) -> onCancelReservationClick(view));
        binding.backLink.setOnClickListener((view) -> onBackClick(view));
    }

    public final void updateStatusBackground(ChargingDetail point) {
        // The view model maps the point to a drawable resource id for the status indicator.
        int bgStatus = reservedSpotViewModel.getSocketTypeId2(point);
        binding.statusIndicator.setBackgroundResource(bgStatus);
    }

    public final void updateStatusText(ChargingDetail point) {
        String statusDesciption = reservedSpotViewModel.getDescription(point);
        binding.statusText.setText(statusDesciption);
    }

    public void loadReservation(ChargingDetail point) {
        // Used only after the user confirms cancellation in onCancelReservationResult.
        reservedSpotViewModel.reserve(point);
    }

    public final void requestStartCharge(ChargingDetail point) {
        // The outcome arrives through the validation LiveData observed in initViewModels, not as a
        // return value.
        reservationFlowViewModel.loadValidation(point.getSpotId(), point.getPhysicalSocketId());
    }

    /**
     * Also called from the free-cancellation timer's onFinish to refresh the screen.
     * startFreeCancellationCountdown runs before updatePriceInfo, so isFreeCancellation is already
     * set when the price text is chosen. Each call restarts the reservation timer.
     */
    public final void bindReservation(ChargingDetail point) {
        updateTitle(point);
        updateAddress(point);
        updateSubtitle(point);
        updateStatusBackground(point);
        updateStatusText(point);
        binding.socketCodeText.setText(physicalSocket.getCodTomaFisica());
        updateDistance(point);
        startFreeCancellationCountdown(point);

        updatePriceInfo(point);
        scheduleRefreshCountdown(point);

    }

    public final void updateTitle(ChargingDetail point) {
        String title = reservedSpotViewModel.getFinalPriceText(point);
        binding.titleText.setText(title);
    }

    public final void updateAddress(ChargingDetail point) {
        String subtitle = reservedSpotViewModel.getFoldedTitle2(point);
        binding.addressText.setText(subtitle);
    }

    public final void updateDistance(ChargingDetail point) {
        // The plain label is set first and is replaced only when a spot exists with a nonzero
        // distance. Example: distance 2.5 goes into the directions-with-distance string, while 0
        // keeps the plain label.
        binding.distanceButton.setText(context.getString(R.string.hcharge_directions));
        ChargingSpot chargingSpot = point.getChargingSpot();
        if (chargingSpot != null) {
            float distance = chargingSpot.getDistance();
            if (distance != 0) {
                binding.distanceButton.setText(context.getString(R.string.hcharge_directions_distance, distance));
            }
        }
    }

    public final void updatePriceInfo(ChargingDetail point) {
        // Nothing is changed when the spot, the socket or its rate is missing, so the layout's
        // default price content stays.
        ChargingSpot chargingSpot = point.getChargingSpot();
        ChargingSocket socket = reservedSpotViewModel.findSocketByPhysicalId(point.getChargingSpot(), point.getPhysicalSocketId());
        if (chargingSpot != null && socket != null && socket.getRate() != null) {
            boolean isFreeReservation = socket.isFreeReservation();
            boolean isPromoEw = Boolean.TRUE.equals(socket.isPromoEW());
            boolean isPromoTotalReservation = Boolean.TRUE.equals(socket.isPromoTotalReservation());
            // A free reservation or either promo flag hides the price block; null promo flags
            // count as false.
            if (isFreeReservation || isPromoEw || isPromoTotalReservation) {
                binding.priceContainer.setVisibility(View.GONE);
            } else {
                if (isFreeCancellation) {
                    // Inside the free window the text shows the deadline, found by adding the
                    // spot's free-cancellation minutes to the reservation start.
                    binding.priceText.setText(context.getString(R.string.hcharge_free_cancel_until,
                            reservedSpotViewModel.formatTimePlusMinutes(point.getReservationStartTime(), chargingSpot.getFreeCancellationMinutes())));
                } else {
                    binding.priceText.setText(getString(R.string.hcharge_cancel_price, reservedSpotViewModel.formatCharge(point)));
                    // When free charging is the app default, the cancellation price just set is
                    // overwritten with the free-reservation text.
                    if (AzkargaApplication.isFreeChargingDefault()) {
                        binding.priceText.setText(context.getText(R.string.hcharge_free_reservation));
                    }
                }
            }
        }
    }

    public final void updateSubtitle(ChargingDetail point) {
        String toma = reservedSpotViewModel.getChargeId(point);
        binding.socketText.setText(toma);
    }

    // While the free cancellation window is open, rebinds the screen once it closes.
    public final void startFreeCancellationCountdown(ChargingDetail point) {
        // The deadline is the reservation start plus the free minutes. Example: start 10:00 and 15
        // minutes give 10:15, so at 10:05 the timer runs for 600000 ms. Nothing happens when the
        // window is already marked open, when minutes are null or when the deadline has passed.
        Integer freeCancellationMinutes = point.getChargingSpot().getFreeCancellationMinutes();
        if (!isFreeCancellation && freeCancellationMinutes != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(point.getReservationStartTime()));
            calendar.add(Calendar.MINUTE, freeCancellationMinutes);
            Date freeCancellationTime = calendar.getTime();
            if (freeCancellationTime.getTime() - new Date().getTime() > 0) {
                isFreeCancellation = true;
                if (freeCancellationTimer == null) {
                    freeCancellationTimer = new CountDownTimer(freeCancellationTime.getTime() - new Date().getTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // The flag is cleared before rebinding, so the rebind shows the paid
                            // cancellation text. Because the field is still set during the rebind,
                            // no second timer is created.
                            isFreeCancellation = false;
                            bindReservation(point);
                            freeCancellationTimer.cancel();
                            freeCancellationTimer = null;
                        }
                    };
                    freeCancellationTimer.start();
                }
            }
        }
    }

    public final void scheduleRefreshCountdown(ChargingDetail point) {
        // Remaining time is measured from currentTime, which is refreshed here before each timer
        // starts; any earlier timer is cancelled first.
        // Example: end 10:30 and view created at 10:10 gives 1200000 ms. A reservation that has
        // already ended starts no timer.
        if (reservationTimer != null) {
            reservationTimer.cancel();
        }
        currentTime = Calendar.getInstance();
        if (point.getReservationEndTime() - currentTime.getTimeInMillis() > 0) {
            // The end time is compared with currentTime, which was just refreshed. onTick only
            // logs the remaining milliseconds.
            reservationTimer = new CountDownTimer(point.getReservationEndTime() - currentTime.getTimeInMillis(), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AzkargaLog.tag("onTickRefreshReserved").log(Long.toString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // After onDetach the listener is null and the end of the reservation is not
                    // reported.
                    if (listener != null) {
                        // Reports the end with a final flag of true and no favourite; this needs
                        // the spot's position.
                        listener.onReservationFinished(point.getSpotId(), false, point.getChargingSpot().getPosition(), true);
                    }
                }
            }.start();
        }
    }

    private void closeFragment() {
        // When flag T is set, the fragment removes itself through a transaction. Otherwise only a
        // MainActivity host gets a back press, and other hosts are left as they are.
        if (FeatureFlags.getInstance().getFlagT() && getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else {
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                activity.onBackPressed();
            }
        }
    }

    public final void observeMainActivity() {
        // The host activity is the owner, so these observers outlive the fragment's view until
        // onDestroy removes them.
        reservedSpotViewModel.getReservationSuccess().observe((MainActivity) context, this::onCancelDialogRequested);
        reservedSpotViewModel.isLoading().observe((MainActivity) context, this::onLoadingChanged);
        reservedSpotViewModel.getSnackBarMessage().observe((MainActivity) context, this::onSnackBarMessage);
        reservationFlowViewModel.getConfigLiveData().observe((MainActivity) context, config -> {
            // Any config value, including null, goes to openRecharge, which handles the null case.
            this.openRecharge(config);
        });
    }

    /**
     * The emitted value is ignored: any emission, including false, shows the cancelled dialog.
     */
    public final void onCancelDialogRequested(Boolean reservationSuccessful) {
        this.showCancelDialog();
    }

    public final void onLoadingChanged(Boolean isLoading) {
        // MainActivity's static loading helper is used for all three host types.
        MainActivity.showLoading((Activity) context, isLoading);
    }

    public final void onSnackBarMessage(SnackBarMessage msg) {
        SnackbarHelper.show(this.getActivity(), msg, binding.rootLayout);
    }

    public final void observeRoutePlanner() {
        // Same wiring as observeMainActivity; context must really be a RoutePlannerDetailsActivity
        // or the cast fails.
        reservedSpotViewModel.getReservationSuccess().observe((RoutePlannerDetailsActivity) context, this::onCancelDialogRequested2);
        reservedSpotViewModel.isLoading().observe((RoutePlannerDetailsActivity) context, this::onLoadingChanged2);
        reservedSpotViewModel.getSnackBarMessage().observe((RoutePlannerDetailsActivity) context, this::onSnackBarMessage2);
        reservationFlowViewModel.getConfigLiveData().observe((RoutePlannerDetailsActivity) context, config -> {
            this.openRecharge(config);
        });
    }

    public final void onCancelDialogRequested2(Boolean reservationSuccessful) {
        this.showCancelDialog();
    }

    public final void onLoadingChanged2(Boolean isLoading) {
        MainActivity.showLoading((Activity) context, isLoading);
    }

    public final void onSnackBarMessage2(SnackBarMessage msg) {
        SnackbarHelper.show(this.getActivity(), msg, binding.rootLayout);
    }

    public final void observeRoutePlannerMap() {
        // Same wiring as observeMainActivity; context must really be a
        // RoutePlannerDetailsMapActivity or the cast fails.
        reservedSpotViewModel.getReservationSuccess().observe((RoutePlannerDetailsMapActivity) context, this::onCancelDialogRequested3);
        reservedSpotViewModel.isLoading().observe((RoutePlannerDetailsMapActivity) context, this::onLoadingChanged3);
        reservedSpotViewModel.getSnackBarMessage().observe((RoutePlannerDetailsMapActivity) context, this::onSnackBarMessage3);
        reservationFlowViewModel.getConfigLiveData().observe((RoutePlannerDetailsMapActivity) context, config -> {
            this.openRecharge(config);
        });
    }

    public final void onCancelDialogRequested3(Boolean reservationSuccessful) {
        this.showCancelDialog();
    }

    public final void onLoadingChanged3(Boolean isLoading) {
        MainActivity.showLoading((Activity) context, isLoading);
    }

    public final void onSnackBarMessage3(SnackBarMessage msg) {
        SnackbarHelper.show(this.getActivity(), msg, binding.rootLayout);
    }

    private void setupBanner() {
        this.applyBarStyle(R.color.status_bar_default, binding.headerIcon, binding.headerBackground);
    }

    public final void onHelpClick(View view) {
        this.openHelp();
    }

    public final void onNavigateClick(View v) {
        this.navigate();
    }

    /**
     * Reached from the start-charge button set up in bindClickListeners.
     */
    private void onStartChargeClick(View view) {
        this.startCharging();
    }

    private void onCancelReservationClick(View view) {
        this.cancelReservation();
    }

    /**
     * The back link closes through closeFragment, so it follows the same flag T rules.
     */
    private void onBackClick(View view) {
        this.closeFragment();
    }

    /**
     * The point travels as a JSON string in the arguments and is read back by readSelectedPoint in
     * onViewCreated.
     */
    public static ReservedSpotDetailFragment newInstance(ChargingDetail chargingDetail) {
        String chargingDetailAsString = JsonHelper.toJson(chargingDetail);
        Bundle args = new Bundle();
        args.putString("selectedPoint", chargingDetailAsString);
        ReservedSpotDetailFragment fragment = new ReservedSpotDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void navigate() {
        // Analytics are logged before the map chooser opens.
        trackNavigate();
        openMaps(selectedPoint);
    }

    public final void trackCancelled() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        AnalyticsTracker.logEvent(getContext(), "reserva_cancelada", params);
    }

    public void startCharging() {
        // The click is logged, then validation is requested; the flow continues in the validation
        // observer.
        trackStartCharge();
        requestStartCharge(selectedPoint);
    }

    private void trackStartCharge() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        params.putString("boton_copy", "start_charge");
        AnalyticsTracker.logEvent(getContext(), "clic_boton_primario", params);
    }

    public void openHelp() {
        trackHelp();
        // Opens the spot detail through the host listener after logging the help click.
        openChargingSpot(selectedPoint);
    }

    public void cancelReservation() {
        // Analytics are logged even when no dialog is shown, which happens when the socket or its
        // rate is missing.
        AnalyticsTracker.trackScreen("Cancelar Reserva - Pop up confirmaci\u00f3n", "141");
        trackCancelReservation();
        ChargingSocket portSocket = reservedSpotViewModel.findSocketByPhysicalId(selectedPoint.getChargingSpot(), selectedPoint.getPhysicalSocketId());
        if (portSocket != null && portSocket.getRate() != null) {
            String dynamicPriceText = null;
            boolean isFreeReservation = portSocket.isFreeReservation();
            boolean isPromoEw = Boolean.TRUE.equals(portSocket.isPromoEW());
            boolean isPromoTotalReservation = Boolean.TRUE.equals(portSocket.isPromoTotalReservation());
            // A price line is built only for a paid reservation outside the free-cancellation
            // window; otherwise null is passed and the dialog shows no price.
            if (!isFreeReservation && !isPromoEw && !isPromoTotalReservation && !isFreeCancellation) {
                String precio;
                // The discounted price wins over the price text, and a missing value falls back to
                // "0.0". Example: a discount of 1.5 becomes "1.5", is parsed to 1.5 and formatted
                // into the cancel-price string.
                if (portSocket.getRate().getPrecioReservaDescuento() != null) {
                    precio = portSocket.getRate().getPrecioReservaDescuento().toString();
                } else {
                    precio = portSocket.getRate().getPrecioReservaTxt();
                }
                if (precio == null) {
                    precio = "0.0";
                }
                dynamicPriceText = context.getString(R.string.hcharge_cancel_price, NumberFormatter.formatDecimal(Double.parseDouble(precio)));
            }

            trackPopupView();
            CancelReserveDialogFragment cancelReserveDialogFragment = CancelReserveDialogFragment.newInstance(dynamicPriceText);
            // The dialog cannot be dismissed by back or outside touch, so the user has to choose
            // an option; this fragment receives the choice.
            cancelReserveDialogFragment.setCancelable(false);
            cancelReserveDialogFragment.setListener(this);
            cancelReserveDialogFragment.show(
                    requireActivity().getSupportFragmentManager(),
                    InfoBiometricDialogFragment.TAG
            );
        }
    }

    private void trackCancelReservation() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        params.putString("boton_copy", "reservation_cancelled");
        AnalyticsTracker.logEvent(getContext(), "clic_boton_secundario", params);
    }

    public final void trackNavigate() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        AnalyticsTracker.logEvent(getContext(), "browse_from_pr_detail", params);
    }

    public final void trackHelp() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        params.putString("link_copy", "having_any_trouble");
        AnalyticsTracker.logEvent(getContext(), "clic_link", params);
    }

    public final void trackPopupView() {
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        params.putString("popup_contenido", "reservation_cancelled");
        AnalyticsTracker.logEvent(getContext(), "popup_view", params);
    }

    public void showCancelDialog(){

        // Runs whenever the reservation-success LiveData emits. It logs the cancellation, calls
        // getTransaction on the account manager, then shows a dialog whose only action is accept.
        trackCancelled();

        accountManager.getTransaction();

        ActionDialogView dialog = ActionDialogView.create(requireContext());
        dialog.bindWithActions(new DialogData(
                        getString(R.string.hcharge_reservation_cancelled_title),
                        getString(R.string.hcharge_reservation_cancelled_message),
                        getString(R.string.accept),
                        null,
                        null
                ),
                this::onCancelDialogConfirmed,
                null
        );
        dialog.showIn(requireContext(), false);
    }

    /**
     * Runs when the user accepts the cancelled dialog and reports the end of the reservation with
     * a final flag of false, unlike the timer's true.
     */
    public final Unit onCancelDialogConfirmed() {
        if (listener != null) {
            listener.onReservationFinished(selectedPoint.getSpotId(), false, selectedPoint.getChargingSpot().getPosition(), false);
        }
        return null;
    }

    public final void openMaps(ChargingDetail point) {
        if (point.getChargingSpot() != null && point.getChargingSpot().getPosition() != null) {
            // Builds a geo URI centred at 0,0 with the spot's coordinates as the query. Example:
            // 40.5, -3.7 gives "geo:0,0?q=40.5,-3.7". Nothing opens when the spot or its position
            // is missing.
            Uri urlQuery = Uri.parse("geo:0,0?q=" + point.getChargingSpot().getPosition().latitude + "," + point.getChargingSpot().getPosition().longitude);
            Intent showOnMap = new Intent(android.content.Intent.ACTION_VIEW, urlQuery);
            // A chooser lets the user pick which installed map app handles the geo URI.
            Intent chooser = Intent.createChooser(showOnMap, context.getResources().getString(R.string.hcharge_open_map_with));
            context.startActivity(chooser);
        }
    }

    public final void openChargingSpot(ChargingDetail point) {
        if (point != null) {
            ChargingSpot chargingSpot = point.getChargingSpot();
            if (chargingSpot != null) {
                // The static flag tells MainActivity that the detail was opened from a
                // reservation.
                MainActivity.setOpenedFromReservation(true);
                // Passes the login state as the refresh flag, a null interoperable flag as false,
                // support visible as true and the coordinary-spot flag as false.
                listener.openSpotDetail(AzkargaApplication.getInstance().isUserLoggedIn(), chargingSpot.getId(), Boolean.TRUE.equals(chargingSpot.isIndInteroperable()), chargingSpot.getRolPR(), true, false);
                // Only a MainActivity host removes this fragment afterwards; route planner hosts
                // keep it in place.
                if (getActivity() instanceof MainActivity) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                }
            }
        }
    }

    @Override
    public void onCancelReservationResult(boolean confirmed) {
        if (confirmed) {
            this.trackCancelPopup(true);
            loadReservation(selectedPoint);
            closeFragment();
        } else {
            this.trackCancelPopup(false);
        }
    }

    public final void trackCancelPopup(boolean canceled) {
        // Shares its screen and content values with trackPopupView, so the popup's view and click
        // events can be matched.
        Bundle params = new Bundle();
        params.putString("screen_name", "reservation_in_progress");
        params.putString("popup_contenido", "reservation_cancelled");
        params.putString("popup_opcion", canceled ? "yes" : "no");
        AnalyticsTracker.logEvent(getContext(), "popup_clic", params);
    }
}
