/*
 * Shows a bottom sheet for a charging session that is in progress and drives the steps that end
 * it. newInstance stores the session response, the spot and the socket id as JSON strings.
 * onCreate decodes them and derives the display flags. onViewCreated then injects dependencies,
 * builds the view model, registers observers and binds every section of the sheet. While the
 * fragment is resumed, a single-thread scheduler asks the view model every 10 seconds whether the
 * recharge is still running, and each answer rebinds the sheet. When the user confirms ending the
 * charge, the view model's status streams send the user to the stop, error or summary screens.
 * Several observers are tied to the host activity, and only three host types are handled.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeActivity;
import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeKoActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsMapActivity;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AppBaseActivity;
import unnamed.CancelRechargeListener;
import unnamed.ChargingSpotViewModel;
import unnamed.CountUpTimer;
import unnamed.DetailFragmentBinding;
import unnamed.DecimalUtils;
import unnamed.ScreenViewModelFactory;
import unnamed.FeatureFlags;
import unnamed.JsonHelper;
import unnamed.NumberFormatter;
import androidx.annotation.Nullable;
import unnamed.RechargeInProgressWrapper;
import unnamed.StartChargingFlowViewModel;
import unnamed.SessionChecker;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.CacheDataStore;
import unnamed.AnalyticsUtils;

/**
 * Bottom sheet for a live charging session. It also receives the outcome of the end-charge
 * confirmation dialog through CancelRechargeListener.
 */
public class ChargingSpotDetailFragment extends BaseBottomSheetDialogFragment implements CancelRechargeListener {
    /**
     * Bundle key for the session response JSON. onCreate decodes it as
     * GetRechargeInProgressResponse whichever newInstance overload wrote it.
     */
    private static final String ARG_RECHARGE_RESPONSE = "selectedPointCharging";
    /**
     * Bundle key for the spot JSON. onNearbyServiceClick reuses it as the intent extra name for
     * the spot.
     */
    private static final String ARG_POINT = "selectedPoint";
    /**
     * Bundle key for the socket id JSON, which readArguments parses with Long.parseLong.
     */
    private static final String ARG_POINT_SOCKET = "ChargingSocketId";
    /**
     * Scoped to this fragment by setupViewModel; most bind helpers call it, so it must exist
     * before setupViews runs.
     */
    public ChargingSpotViewModel viewModel;
    /**
     * Null until the injection call in onViewCreated, which is why setupViewModel runs after it.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Supplies the account stream and the cached or new transaction that getCuprId reads.
     */
    @Inject
    public AccountManager accountManager;
    /**
     * Decoded from arguments in onCreate; most bind and click methods dereference it without a
     * null check.
     */
    public ChargingSpot spot;
    /**
     * One per view: startTimer creates and starts it on first bind, and onDestroyView drops it so
     * a new view builds its own.
     */
    public CountUpTimer timer;
    /**
     * Captured in onCreate; the observe and setLoading helpers cast it to the host activity type,
     * so it must be the activity itself.
     */
    public Context context;
    public ChargingSpotDetailListener listener;
    public DetailFragmentBinding binding;
    /**
     * Starts as the decoded argument and is replaced by each polled response and by the recharge
     * result.
     */
    public GetRechargeInProgressResponse rechargeResponse;
    /**
     * Null or shut down means no polling is running; startScheduler tests exactly these two states
     * before creating a new one.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Only set to non-null values by onAccountChanged; while null, getCuprId skips the cached
     * transaction.
     */
    public NewAccount account;
    /**
     * Null here makes the finish handlers and onRechargeResult ignore their input.
     */
    public Long socketId;
    /**
     * Set once in readArguments; hides the price slider and selects "free" in the screen-view
     * event.
     */
    public boolean isFreeCharge;
    /**
     * True when the charge curve has no level or a level of 0; stays false if the response has no
     * charge curve.
     */
    public boolean noBatteryLevel;
    public boolean isInteroperable;
    /**
     * Holds the transaction id when present, otherwise a non-empty session id; it is sent to the
     * stop and summary screens.
     */
    public String sessionId;
    /**
     * Free-recharge flag for the logged-in account, read from GeneralDataShared; it forces
     * isFreeCharge and hides the cost block.
     */
    public boolean isFlagEnabled = false;
    /**
     * Last transaction or session id seen while polling. It is handed to the summary once polling
     * reports neither id, and then cleared.
     */
    public String transactionId = null;
    /**
     * True only when the applied rate type is exactly "suscripción"; it suppresses price and
     * savings rows.
     */
    public boolean isSubscription;


    /**
     * Registers all six observers at once. Snackbar, charging result and recharge result follow
     * the host activity lifecycle. Stop list, unfolded result and account follow the view
     * lifecycle and end with it.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel.class);
        observeTransactionResult();
        observeStopStatus();
        observeStopList();
        observeRechargeResult();
        observeAccount();
        observeSnackBar();
    }

    /**
     * Picks the snackbar observer for the host type. A host that is none of the three gets no
     * snackbar observer. onDestroyView removes these observers by activity, because they outlive
     * the view.
     */
    public final void observeSnackBar() {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            viewModel.getSnackBarMessage().observe((MainActivity) context, this::onSnackBarMain);
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            viewModel.getSnackBarMessage().observe((RoutePlannerDetailsActivity) context, this::onSnackBarRoute);
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            viewModel.getSnackBarMessage().observe((RoutePlannerDetailsMapActivity) context, this::onSnackBarMap);
        }
    }

    /**
     * The three snackbar handlers do the same thing: show the message through the host activity,
     * anchored on listLayout.
     */
    public final void onSnackBarMap(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.listLayout);
    }

    public final void onSnackBarMain(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.listLayout);
    }

    public final void onSnackBarRoute(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.listLayout);
    }

    /**
     * Routes the stop-status list to the handler for the host type; an unknown host gets no
     * observer.
     */
    public final void observeStopList() {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            observeMainStopList();
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            observeRouteStopList();
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            observeMapStopList();
        }
    }

    /**
     * The three recharge-result observers below share onRechargeResult and differ only in the
     * activity cast that owns them.
     */
    public final void observeRechargeResultMain() {
        viewModel.getRechargeResult().observe((MainActivity) context, this::onRechargeResult);
    }

    public final void observeRechargeResultRoute() {
        viewModel.getRechargeResult().observe((RoutePlannerDetailsActivity) context, this::onRechargeResult);
    }

    public final void observeRechargeResultMap() {
        viewModel.getRechargeResult().observe((RoutePlannerDetailsMapActivity) context, this::onRechargeResult);
    }

    /**
     * The stop-list observers use the view lifecycle owner, so they stop delivering once the view
     * is destroyed.
     */
    public final void observeMainStopList() {
        viewModel.getStopStatusMaster().observe(getViewLifecycleOwner(), this::handleMainStopList);
    }

    public final void observeRouteStopList() {
        viewModel.getStopStatusMaster().observe(getViewLifecycleOwner(), this::handleRouteStopList);
    }

    public final void observeMapStopList() {
        viewModel.getStopStatusMaster().observe(getViewLifecycleOwner(), this::handleMapStopList);
    }

    /**
     * Applies the flag-based hide rules first, then bindContent. bindContent sets sliderLayout,
     * summaryLayout, photoLayout and rechargeCostLayout again, so their final state comes from
     * bindContent.
     */
    private void setupViews() {

        applyVisibilityRules();
        bindContent();

        // OR-ing the underline flag keeps the other paint flags. These four texts are the tappable
        // links wired in setupClickListeners.
        binding.captionText.setPaintFlags(binding.captionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.labelText.setPaintFlags(binding.labelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.timeText.setPaintFlags(binding.timeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.startText.setPaintFlags(binding.startText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


    }

    /**
     * Chooses the finish-status observer for the host; its handlers react to the end-charge
     * outcome codes.
     */
    public final void observeStopStatus() {

        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            observeMainFinish();
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            observeRouteFinish();
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            observeMapFinish();
        }

    }

    public final void observeMainFinish() {
        viewModel.getChargingResult().observe((MainActivity) context, this::handleFinishMain);
    }

    public final void observeRouteFinish() {
        viewModel.getChargingResult().observe((RoutePlannerDetailsActivity) context, this::handleFinishRoute);
    }


    public final void observeMapFinish() {
        viewModel.getChargingResult().observe((RoutePlannerDetailsMapActivity) context, this::handleFinishMap);
    }


    /**
     * Keeps account current so that getCuprId and finishCharging can use the cached transaction.
     */
    public final void observeAccount() {
        accountManager.getNewAccount().observe(getViewLifecycleOwner(), this::onAccountChanged);
    }


    /**
     * The observer is bound to the view lifecycle, so it is removed when the view is destroyed.
     */
    public final void observeTransactionResult() {
        viewModel.getUnfoldedRechargeResult().observe(getViewLifecycleOwner(), this::onChargingStateChanged);
    }

    /**
     * Arguments are kept as JSON strings, which lets objects of any shape travel in the Bundle.
     * They are decoded in onCreate through readArguments.
     */
    public static ChargingSpotDetailFragment newInstance(GetRechargeInProgressResponse selectedPoint, ChargingSpot chargingSpot, Long chargingSocketId) {

        final Bundle arguments = new Bundle();
        arguments.putString(ARG_RECHARGE_RESPONSE, JsonHelper.toJson(selectedPoint));
        arguments.putString(ARG_POINT, JsonHelper.toJson(chargingSpot));
        arguments.putString(ARG_POINT_SOCKET, JsonHelper.toJson(chargingSocketId));
        final ChargingSpotDetailFragment mapSpotDetailFragment = new ChargingSpotDetailFragment();
        mapSpotDetailFragment.setArguments(arguments);

        return mapSpotDetailFragment;
    }

    /**
     * Same bundle layout as the other overload; readArguments decodes this response into
     * GetRechargeInProgressResponse too.
     */
    public static ChargingSpotDetailFragment newInstance(RechargeDetailsEvaResponse selectedPoint, ChargingSpot chargingSpot, Long chargingSocketId) {

        final Bundle arguments = new Bundle();
        arguments.putString(ARG_RECHARGE_RESPONSE, JsonHelper.toJson(selectedPoint));
        arguments.putString(ARG_POINT, JsonHelper.toJson(chargingSpot));
        arguments.putString(ARG_POINT_SOCKET, JsonHelper.toJson(chargingSocketId));
        final ChargingSpotDetailFragment mapSpotDetailFragment = new ChargingSpotDetailFragment();
        mapSpotDetailFragment.setArguments(arguments);

        return mapSpotDetailFragment;
    }

    /**
     * Requires a non-null decoded response, because the applied rate and charge curve are read
     * from it without a check. All derived flags are fixed here and not recomputed when polling
     * updates the response.
     */
    private void readArguments() {
        if (getArguments() != null) {
            isFlagEnabled = GeneralDataShared.getInstance(requireContext())
                    .hasFreeRecharge(AzkargaApplication.getInstance().getAccountId());

            rechargeResponse = JsonHelper.fromJson(getArguments().getString(ARG_RECHARGE_RESPONSE),
                    GetRechargeInProgressResponse.class);

            if (rechargeResponse.getAppliedRate() != null) {

                // Free when the account flag is set or when either the list price or the final
                // price normalizes to the text "0"; a missing price counts as not free.
                isFreeCharge = isFlagEnabled ||
                        (rechargeResponse.getAppliedRate().getPrice() != null &&
                        DecimalUtils.normalize(rechargeResponse.getAppliedRate().getPrice().toString())
                                .equalsIgnoreCase("0")) ||
                        (rechargeResponse.getAppliedRate().getFinalPrice() != null &&
                        DecimalUtils.normalize(rechargeResponse.getAppliedRate().getFinalPrice().toString())
                                .equalsIgnoreCase("0"));
                String typeRate = rechargeResponse.getAppliedRate().getTypeRate();
                isSubscription = "suscripci\u00f3n".equals(typeRate);


            }

            // Without a charge curve noBatteryLevel keeps its default false, so
            // applyVisibilityRules will not hide the summary for that reason.
            if (rechargeResponse.getChargeCurve() != null) {
                noBatteryLevel =
                        rechargeResponse.getChargeCurve().getBatteryLevel() == null ||
                                rechargeResponse.getChargeCurve().getBatteryLevel() == 0;
            }

            spot = JsonHelper.fromJson(getArguments().getString(ARG_POINT),
                    ChargingSpot.class);

            // A missing interoperability value is treated as not interoperable.
            if (spot != null && spot.getIndInteroperable() != null) {
                isInteroperable = spot.getIndInteroperable();
            } else {
                isInteroperable = false;
            }
            // Throws NumberFormatException if the stored JSON is not a plain integer, which ends
            // onCreate.
            socketId = Long.
                    parseLong(getArguments().getString(ARG_POINT_SOCKET));
        }
    }

    /**
     * The call order matters. bindEnergyLimit reads the detailsLayout state set by bindBattery.
     * bindStatusVisibility runs last because it reads what bindSavings, bindExcessTime,
     * bindFinalPrice and bindPowerInfo left visible. This runs on the first bind and on every
     * polled update.
     */
    public final void bindContent() {
        bindSpotName();
        bindInteroperable();
        bindBattery();
        startTimer();
        bindEnergyLimit();
        bindSavings();
        bindExcessTime();
        bindFinalPrice();
        setupClickListeners();
        bindPowerInfo();
        updateSessionIds();
        bindStatusVisibility();

    }

    /**
     * A transaction id always overrides a session id. An empty session id is ignored, while any
     * non-null transaction id, even empty, is taken. When neither is present, the previous
     * sessionId stays.
     */
    public final void updateSessionIds() {
        if (rechargeResponse.getSessionId() != null && !rechargeResponse.getSessionId().isEmpty()) {
            sessionId = rechargeResponse.getSessionId();
        }

        if (rechargeResponse.getTransactionId() != null) {
            sessionId = rechargeResponse.getTransactionId();
        }
    }

    /**
     * The duration arrives in milliseconds and integer division drops the remainder, e.g. 5430500
     * becomes 5430 seconds. The timer thread is started once per view; later binds just update it,
     * so repeated updates never add threads.
     */
    public final void startTimer() {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        // A part of the duration that cannot be computed stays at zero
        try {
            long durationSeconds = rechargeResponse.getRechargeDuration() / 1000;
            // The inner try keeps the hours when minutes or seconds fail, and the outer one leaves
            // all three at zero if the duration itself fails.
            hours = viewModel.hoursOf(durationSeconds);
            try {
                minutes = viewModel.minutesOf(durationSeconds);
                seconds = viewModel.secondsOfMinute(durationSeconds);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        if (timer == null) {
            timer = new CountUpTimer(binding.timerText, hours, minutes, seconds, true);
            new Thread(timer).start();
        } else {
            timer.update(hours, minutes, seconds);
        }

    }

    /**
     * Polls once with the current scheduler, which is shut down instead if polling is no longer
     * allowed.
     */
    public final void refreshSpot(ChargingSpot spot) {
        refreshSpot(spot, scheduler);
    }

    /**
     * Runs on the scheduler thread. When polling must stop, it shuts down the executor that
     * scheduled it, ending the repeat. The field still points to it, but startScheduler treats a
     * shut-down executor as absent.
     */
    private void refreshSpot(ChargingSpot spot, ScheduledExecutorService executor) {

        if (shouldStopPolling()) {
            executor.shutdown();
            return;
        }


        viewModel.checkRechargeInProgress(spot, false);

    }

    /**
     * Polling continues only while the fragment is attached, the session is active, the user is
     * logged in and the app is in the foreground. The null context check comes first, so the later
     * checks always receive a context.
     */
    public final boolean shouldStopPolling() {
        return getContext() == null ||
                !SessionChecker.isActive(getContext()) ||
                !AzkargaApplication.getInstance().isLoggedIn() ||
                !AzkargaApplication.getInstance().isInForeground();
    }

    public final void bindChargeStatus() {
        binding.statusText.setText(context.getString(R.string.recharge_in_progress));
    }

    public final void bindSpotName() {
        binding.nameText.setText(spot.getName());
    }

    /**
     * Shows the current parking cost when the transaction applies excess time. Otherwise it hides
     * that row and, for subscriptions, the cost block too. bindStatusVisibility runs later and
     * recomputes the cost block, so this only lasts if its other children are also gone.
     */
    public final void bindExcessTime() {
        if (rechargeResponse != null && rechargeResponse.getAccountTransaction() != null) {

            if (rechargeResponse.getAccountTransaction().isApplyExcessTime()) {
                binding.subtitleText.setText(context.getString(R.string.recharge_stop_prepare_charge_session_price_summary_value,
                        NumberFormatter.formatEuro(rechargeResponse.getAccountTransaction().getCurrentParkingCost())));
                binding.infoLayout.setVisibility(View.VISIBLE);
            } else {
                binding.infoLayout.setVisibility(View.GONE);

                if (isSubscription) {
                    binding.rechargeCostLayout.setVisibility(View.GONE);

                }

            }
        } else {
            binding.infoLayout.setVisibility(View.GONE);

            if (isSubscription) {
                binding.rechargeCostLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the battery row only for a level above 0. The bar width is the level as a fraction of
     * the parent, e.g. 76.5 gives 0.765.
     */
    public final void bindBattery() {
        if (rechargeResponse != null &&
                rechargeResponse.getChargeCurve() != null &&
                rechargeResponse.getChargeCurve().getBatteryLevel() != null &&
                rechargeResponse.getChargeCurve().getBatteryLevel() > 0) {
            binding.batteryLevelText.setVisibility(View.VISIBLE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            String value = NumberFormatter.formatTwoDecimals(rechargeResponse.getChargeCurve().getBatteryLevel());
            binding.batteryLevelText.setText(context.getString(R.string.battery_level, value));

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.borderView.getLayoutParams();

            params.matchConstraintPercentWidth = (float) (rechargeResponse.getChargeCurve().getBatteryLevel() / 100.0);
            binding.borderView.setLayoutParams(params);
        } else {
            binding.detailsLayout.setVisibility(View.GONE);
        }
    }

    public final void observeRechargeResult() {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            observeRechargeResultMain();
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            observeRechargeResultRoute();
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            observeRechargeResultMap();
        }
    }


    /**
     * Savings are shown only for priced, non-subscription sessions where both list and final price
     * exist. If the view model reports a price but either value is missing, errorText keeps its
     * previous state.
     */
    public final void bindSavings() {


        if (viewModel.hasRechargePrice(rechargeResponse) && !isSubscription) {


            if (rechargeResponse.getAppliedRate() != null &&
                    rechargeResponse.getAppliedRate().getPrice() != null &&
                    rechargeResponse.getAppliedRate().getFinalPrice() != null) {
                showSavings(rechargeResponse.getAppliedRate().getPrice(),
                        rechargeResponse.getAppliedRate().getFinalPrice());

            }


        } else {

            binding.errorText.setVisibility(View.GONE);
        }

    }

    /**
     * A final price of 0 hides the row. Otherwise a positive final price is shown, else the list
     * price. For example, list 0.49 with final 0.39 shows 0.39, and list 0.49 with final -1 shows
     * 0.49.
     */
    public final void showSavings(double price, double finalPrice) {
        if (finalPrice == 0) {
            binding.errorText.setVisibility(View.GONE);
        } else {
            String value = NumberFormatter.formatPricePerKwh(finalPrice > 0 ? finalPrice : price);
            binding.savingsText.setText(value);
            binding.errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the energy text. With consumption and energy limit supported, it shows only the
     * consumed kWh. With zero consumption, the row is hidden. The third branch catches every other
     * nonzero consumption and shows consumed versus the kW limit when a limitation exists.
     */
    public final void bindEnergyLimit() {

        if (rechargeResponse != null) {
            String infoText = "";

            if(rechargeResponse.getKwhConsumed() != 0 &&
                    Boolean.TRUE.equals(spot.getEnergyLimitSupported())){
                infoText =
                        context.getString(R.string.precharge_text_capacity,
                                (NumberFormatter.formatKwh(rechargeResponse.getKwhConsumed())));
                binding.rowLayout.setVisibility(View.VISIBLE);

            } else if (rechargeResponse.getKwhConsumed() ==0) {
                infoText = "";
                binding.rowLayout.setVisibility(View.GONE);
            }else if ((rechargeResponse.getKwhConsumed() !=0)||
                    (Boolean.FALSE.equals(spot.getEnergyLimitSupported()) && !isFreeCharge)){
                if (rechargeResponse.getLimitation() != null && rechargeResponse.getLimitation().getKwLimit() != null) {

                    infoText =
                            context.getString(R.string.precharge_text_capacity_time,
                                    NumberFormatter.formatThreeDecimalsPlain(rechargeResponse.getKwhConsumed()) + " ",
                                    NumberFormatter.formatKwh(rechargeResponse.getLimitation().getKwLimit()));
                    binding.rowLayout.setVisibility(View.VISIBLE);
                } else {
                    infoText = "";
                    binding.rowLayout.setVisibility(View.GONE);
                }
            }
            binding.priceText.setText(infoText);


            // Recomputed on every bind from the battery and energy rows. This can show
            // summaryLayout again after applyVisibilityRules hid it for no battery level or
            // interoperability.
            if (binding.rowLayout.getVisibility() == View.GONE && binding.detailsLayout.getVisibility() == View.GONE) {
                binding.summaryLayout.setVisibility(View.GONE);
            } else {
                binding.summaryLayout.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Runs once per view, before bindContent, from the flags fixed in readArguments; polled
     * updates do not reapply it.
     */
    public final void applyVisibilityRules() {
        if (isFreeCharge) {
            binding.sliderLayout.setVisibility(View.GONE);
        }

        if (noBatteryLevel) {
            binding.summaryLayout.setVisibility(View.GONE);
        }

        if (isFlagEnabled) {
            binding.rechargeCostLayout.setVisibility(View.GONE);
        }

        if (isSubscription) {
            binding.errorText.setVisibility(View.GONE);
            binding.sliderLayout.setVisibility(View.GONE);
        }

        if (isInteroperable) {
            binding.summaryLayout.setVisibility(View.GONE);
            binding.photoLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            binding.sliderLayout.setVisibility(View.GONE);
        }


        // An occupancy chip with the in-progress status appears for spots reporting occupancy,
        // except for accounts with the free-recharge flag.
        if (spot.getHasOccupancy() && !isFlagEnabled) {
            binding.chipLayout.setVisibility(View.VISIBLE);
            bindChargeStatus();

        }

    }

    /**
     * When the cached society id converts to "0", the footer keeps its layout default. Otherwise
     * it shows only for advantageous interoperable spots or spots with the label flag.
     */
    public final void bindInteroperable() {

        String myOwnSociety = "0";

        String societyId = String.valueOf(CacheDataStore.getInstance(context).getSocietyId());

        if (!societyId.equals(myOwnSociety)) {
            if ((isInteroperable && spot.isAdvantageous()) || spot.isLabelIbd()) {
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each of power, voltage and amperage gets its row only when nonzero, and photoLayout appears
     * when at least one of the three is shown.
     */
    public final void bindPowerInfo() {
        if (rechargeResponse != null && rechargeResponse.getChargeCurve() != null &&
                rechargeResponse.getChargeCurve().getInstPower() != null && rechargeResponse.getChargeCurve().getInstPower() != 0) {
            String value = NumberFormatter.formatKw(rechargeResponse.getChargeCurve().getInstPower());
            binding.rightText.setText(value);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        if (rechargeResponse != null && rechargeResponse.getVoltage() != 0) {
            String value = NumberFormatter.formatVolts(rechargeResponse.getVoltage());
            binding.footerText.setText(value);
            binding.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }

        if (rechargeResponse != null && rechargeResponse.getAmperage() != 0) {
            String value = NumberFormatter.formatAmps(rechargeResponse.getAmperage());
            binding.descriptionText.setText(value);
            binding.cardLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cardLayout.setVisibility(View.GONE);
        }

        if (binding.bannerLayout.getVisibility() == View.GONE &&
                binding.cardLayout.getVisibility() == View.GONE &&
                binding.bottomLayout.getVisibility() == View.GONE) {
            binding.photoLayout.setVisibility(View.GONE);

        } else {
            binding.photoLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * For non-interoperable sessions this writes the transaction's final price, which defaults to
     * 0 without a transaction. It adds the selected limitation price unless the spot supports
     * energy limits and the charge is not free. The slider is then visible only when the final
     * price is nonzero, e.g. 3.2 shows it and 0.0 hides it. Interoperable sessions or a missing
     * response keep the value at 0, so the slider is hidden.
     */
    public final void bindFinalPrice() {

        Double value = 0d;

        if (!isInteroperable && rechargeResponse != null) {

            Double finalPrice = value;

            if (rechargeResponse.getAccountTransaction() != null) {
                finalPrice = rechargeResponse.getAccountTransaction().getFinalPrice();
            }

            if (Boolean.TRUE.equals(spot.getEnergyLimitSupported()) && !isFreeCharge) {
                String formattedValue = NumberFormatter.formatEuro(finalPrice);
                binding.unitText.setText(context.getString(R.string.recharge_stop_prepare_charge_session_price_summary_value,
                        formattedValue));
            } else {

                if (rechargeResponse.getLimitation() != null) {
                    value = rechargeResponse.getLimitation().getSelectedPrice();
                }

                String formattedValue = NumberFormatter.formatEuro(finalPrice);
                String price = NumberFormatter.formatEuro(value);
                String text = context.getString(R.string.recharge_stop_prepare_charge_session_price_summary_value_with_minute,
                        formattedValue, price);
                binding.unitText.setText(text);
            }

            binding.sliderLayout.setVisibility(View.VISIBLE);
            value = finalPrice;
        }

        if (value == 0) {
            binding.sliderLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Starts at most one poller, and only when polling is allowed. It runs at once, then 10
     * seconds after each run finishes, since the delay is fixed rather than the rate. The lambda
     * captures the local executor, so refreshSpot shuts down that same one even after the field
     * changes.
     */
    public final void startScheduler(ChargingSpot spot) {

        if (!shouldStopPolling()) {

            if (scheduler == null || scheduler.isShutdown()) {
                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                scheduler = executor;
                executor.scheduleWithFixedDelay(
                        () -> refreshSpot(spot, executor),
                        0,
                        10,
                        TimeUnit.SECONDS
                );
            }
        }
    }

    /**
     * shutdown lets a run already in progress finish but schedules no more; clearing the field
     * lets startScheduler create a fresh executor.
     */
    public final void stopScheduler() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
    }


    /**
     * Hides the cost block only when all three of its rows are gone, and the power block when all
     * three of its rows are gone. This overrides any earlier direct setting of these two layouts.
     */
    public final void bindStatusVisibility() {


        if (binding.errorText.getVisibility() == View.GONE &&
                binding.infoLayout.getVisibility() == View.GONE &&
                binding.sliderLayout.getVisibility() == View.GONE) {
            binding.rechargeCostLayout.setVisibility(View.GONE);
        } else {
            binding.rechargeCostLayout.setVisibility(View.VISIBLE);
        }

        if (binding.bannerLayout.getVisibility() == View.GONE &&
                binding.cardLayout.getVisibility() == View.GONE &&
                binding.bottomLayout.getVisibility() == View.GONE
        ) {
            binding.photoLayout.setVisibility(View.GONE);
        } else {
            binding.photoLayout.setVisibility(View.VISIBLE);
        }
    }


    //listeners
    public View.OnClickListener createCloseClickListener() {
        return this::onCloseRechargeClick;
    }


    public final View.OnClickListener createInfoClickListener() {
        return this::onInfoClick;
    }

    public View.OnClickListener createCancelClickListener() {
        return this::onCancelRechargeClick;
    }


    /**
     * actionButton opens the end-charge confirmation. captionText reopens the spot through the
     * host. labelText shows power info. timeText and iconImage both go back. startText opens the
     * nearby-service screen.
     */
    public final void setupClickListeners() {
        binding.actionButton.setOnClickListener(createCancelClickListener());
        binding.captionText.setOnClickListener(createCloseClickListener());
        binding.labelText.setOnClickListener(createInfoClickListener());

        binding.timeText.setOnClickListener(this::onBackClick);
        binding.iconImage.setOnClickListener(this::onDismissClick);

        binding.startText.setOnClickListener(this::onNearbyServiceClick);
    }

    public final void onNearbyServiceClick(View view) {

        Intent intent = new Intent(requireActivity(), NearbyServiceActivity.class);
        intent.putExtra(ARG_POINT, spot);

        startActivity(intent);
    }

    public final void onDismissClick(View view) {
        goBack();
    }

    public final void onBackClick(View view) {
        goBack();
    }

    /**
     * Does nothing unless instantaneous power and occupancy are both known. The occupancy text
     * comes from a StartChargingFlowViewModel scoped to this fragment.
     */
    public final void onInfoClick(View view) {
        if (rechargeResponse.getChargeCurve() != null &&
                rechargeResponse.getChargeCurve().getInstPower() != null
                && spot.getOccupancy() != null) {
            String power = getString(R.string.recharge_in_course_info_title,
                    NumberFormatter.formatKw(rechargeResponse.getChargeCurve().getInstPower()));

            String message = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class).buildOccupancyMessage(spot.getOccupancy());


            RechargeInCourseInfoFragment rechargeInCourseInfoFragment = RechargeInCourseInfoFragment.Companion.newInstance(power, message);
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            String frag_tag = "RechargeInCourseInfoFragment";
            rechargeInCourseInfoFragment.show(fm, frag_tag);
        }

    }

    /**
     * The dialog cannot be dismissed without a choice; its answer arrives in onCancelResult
     * because this fragment is set as its listener.
     */
    public final void onCancelRechargeClick(View view) {
        trackCancelClick();
        MapFragment.clearMapSelection();

        CancelRechargeDialogFragment addToFavouriteDialog = CancelRechargeDialogFragment.newInstance();
        addToFavouriteDialog.setListener(this);
        addToFavouriteDialog.setCancelable(false);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        String frag_tag = CancelRechargeDialogFragment.TAG;
        addToFavouriteDialog.show(fm, frag_tag);
    }

    /**
     * Forwards the loading state to the host. The map host is routed through the route planner's
     * companion helper; other hosts are ignored.
     */
    public final void setLoading(boolean isLoading) {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            MainActivity.setRechargeLoading((MainActivity) context, isLoading);
        } else if (activity instanceof RoutePlannerDetailsActivity) {
            RoutePlannerDetailsActivity.Companion.updateScreenState((RoutePlannerDetailsActivity) context, isLoading);
        } else if (activity instanceof RoutePlannerDetailsMapActivity) {
            RoutePlannerDetailsActivity.Companion.updateScreenState((RoutePlannerDetailsMapActivity) context, isLoading);
        }
    }


    /**
     * Asks the host to reopen the spot with chargingInProgress and fromDetail set, after raising
     * MainActivity's static charging flag. It removes this sheet only when the host is
     * MainActivity. Nothing happens if spot is null.
     */
    public final void onCloseRechargeClick(View view) {
        trackLinkClick();

        if (spot != null) {
            MainActivity.setChargingActive(true);
            listener.openChargingSpot(
                    AzkargaApplication.getInstance().isLoggedIn(),
                    spot.getId(),
                    Boolean.TRUE.equals(spot.isIndInteroperable()),
                    spot.getRolPR(),
                    true,
                    true);
            FragmentActivity activity = getActivity();

            if (activity instanceof MainActivity) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        }
    }

    public final void trackCancelClick() {

        String screenName = "start_charge_charge_started";
        String buttonCopy = "end_charge";
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("boton_copy", buttonCopy);
        AnalyticsUtils.logEvent(getContext(), "clic_boton_secundario", bundle);
    }


    /**
     * With the remove-on-close flag on, the sheet removes itself from any host. Without it, only a
     * MainActivity host gets a back press, and other hosts stay unchanged.
     */
    public final void goBack() {
        if (FeatureFlags.getInstance().isRemoveOnCloseEnabled() && getActivity() != null) {
            getActivity().getSupportFragmentManager().
                    beginTransaction()
                    .remove(this)
                    .commit();
        } else {
            FragmentActivity activity = getActivity();

            if (activity instanceof MainActivity) {
                getActivity().onBackPressed();
            }
        }
    }


    /**
     * Falls back to the application context when detached. FLAG_ACTIVITY_NEW_TASK is needed to
     * start an activity from a non-activity context, and SINGLE_TOP avoids stacking a second copy
     * on top. A null apiCode adds no error extra.
     */
    public final void openStopRechargeKo(String apiCode) {
        Context context;
        if (isAdded() && getActivity() != null) {
            context = getActivity();
        } else {
            context = AzkargaApplication.getAppContext();
        }

        Intent intent = new Intent(context, StopRechargeKoActivity.class);

        if (apiCode != null) {
            intent.putExtra("API_ERROR_CODE", apiCode);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    private void trackLinkClick() {
        String screenName = "start_charge_charge_started";
        String buttonCopy = "having_any_trouble";
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("link_copy", buttonCopy);
        AnalyticsUtils.logEvent(getContext(), "clic_link", bundle);
    }

    /**
     * Tags the screen view with "free" or "payment" according to isFreeCharge from readArguments.
     */
    private void trackScreenView() {
        String conditions = isFreeCharge ? "free" : "payment";
        String screenName = "start_charge_charge_started";
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("condiciones_recarga", conditions);

        AnalyticsUtils.logEvent(getContext(), "screen_view", bundle);
    }

    /**
     * The host must implement ChargingSpotDetailListener; a host that does not causes a
     * ClassCastException with a descriptive message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ChargingSpotDetailListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnClickCommingSoonDetailListener");
        }
    }

    /**
     * context must be set before readArguments, because later binds use it to format strings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        readArguments();

    }

    /**
     * Inflates without the container, and the root becomes the dialog content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DetailFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    /**
     * The order is required: injection provides the factory, setupViewModel creates the view
     * model, and setupViews then calls into the view model. The screen-view event comes last so it
     * reads the final flags.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        setupViewModel();
        setupViews();
        trackScreenView();

    }

    /**
     * Clears the route screen's request-in-progress flag and stops polling and the running-time
     * timer when the view goes away; a new view starts its own timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();

        if (activity instanceof RoutePlannerDetailsActivity) {
            ((RoutePlannerDetailsActivity) activity).setRequestInProgress(false);
        }

        // Only the activity-scoped observers need removal here; view-scoped ones end with the
        // view.
        viewModel.getChargingResult().removeObservers(activity);
        viewModel.getSnackBarMessage().removeObservers(activity);
        viewModel.getRechargeResult().removeObservers(activity);
        stopScheduler();
        if (timer != null) {
            timer.running = true;
            timer = null;
        }
    }


    /**
     * Receives each poll result. No transaction and no session id means the session ended: the
     * summary opens with the last remembered id, which is then cleared even with no listener.
     * Otherwise the sheet rebinds, polling is ensured, and the id is remembered, with transaction
     * preferred over session.
     */
    public final void onChargingStateChanged(RechargeInProgressWrapper response) {
        if (response.getResponse().getTransactionId() == null &&
                response.getResponse().getSessionId() == null) {
            if (listener != null) {
                listener.openChargingSummary(spot,
                        socketId,
                        transactionId,
                        String.valueOf(spot.getIdPr()));
                viewModel.onSummaryOpened();
            }
            transactionId = null;
        } else {
            rechargeResponse = response.getResponse();
            bindContent();
            startScheduler(spot);
            viewModel.onRechargeUpdated();

            if (rechargeResponse.getTransactionId() != null) {
                transactionId = rechargeResponse.getTransactionId();

            } else if (rechargeResponse.getSessionId() != null) {
                transactionId = rechargeResponse.getSessionId();
            }
        }

    }


    /**
     * More than one status entry opens the stop screen with the full list. A single
     * FINISH_CHARGING_ERROR entry opens the error screen. Any other single entry, or an empty
     * list, does nothing.
     */
    public final void handleMainStopList(RechargeStopStatusMasterResponseList stopStatusMasterResponseList) {
        if (stopStatusMasterResponseList != null) {
            if (stopStatusMasterResponseList.size() > 1) {
                setLoading(false);

                Intent intent = createStopIntent(stopStatusMasterResponseList);
                startActivity(intent);
            }

            if (stopStatusMasterResponseList.size() == 1 &&
                    Objects.equals(stopStatusMasterResponseList.get(0).getStateCode(),
                            "FINISH_CHARGING_ERROR")) {
                setLoading(false);
                openStopRechargeKo(null);
            }
        }
    }

    /**
     * Same decisions as handleMainStopList, for the route planner host.
     */
    public final void handleRouteStopList(RechargeStopStatusMasterResponseList stopStatusMasterResponseList) {

        if (stopStatusMasterResponseList != null) {
            if (stopStatusMasterResponseList.size() > 1) {
                setLoading(false);

                Intent intent = createStopIntent(stopStatusMasterResponseList);
                startActivity(intent);
            }

            if (stopStatusMasterResponseList.size() == 1 &&
                    Objects.equals(stopStatusMasterResponseList.get(0).getStateCode(),
                            "FINISH_CHARGING_ERROR")) {
                setLoading(false);
                openStopRechargeKo(null);
            }
        }


    }


    /**
     * Same decisions as handleMainStopList, for the route planner map host.
     */
    public final void handleMapStopList(RechargeStopStatusMasterResponseList stopStatusMasterResponseList) {
        if (stopStatusMasterResponseList != null) {
            if (stopStatusMasterResponseList.size() > 1) {
                setLoading(false);

                Intent intent = createStopIntent(stopStatusMasterResponseList);
                startActivity(intent);
            }


            if (stopStatusMasterResponseList.size() == 1 &&
                    Objects.equals(stopStatusMasterResponseList.get(0).getStateCode(),
                            "FINISH_CHARGING_ERROR")) {
                setLoading(false);
                openStopRechargeKo(null);
            }

        }


    }

    /**
     * Carries the whole spot under the "ChargingSpotIdPr" key, plus socket, cupr, session and
     * transaction ids. The status list is passed along as JSON.
     */
    public final Intent createStopIntent(RechargeStopStatusMasterResponseList stopStatusMasterResponseList) {
        long cuprId = getCuprId();
        Context context = getContext();
        Intent intent = new Intent(context, StopRechargeActivity.class);
        intent.putExtra("ChargingSpotIdPr", spot);
        intent.putExtra("ChargingSocketId", socketId);
        intent.putExtra("ChargingCuprId", cuprId);
        intent.putExtra("ChargingSessionId", sessionId);
        intent.putExtra("ChargingTransactionId", transactionId);
        intent.putExtra("STOP_STATUS_MASTER_LITERALS", JsonHelper.toJson(stopStatusMasterResponseList));
        return intent;
    }

    /**
     * Ignores a null status or missing socket. ERROR opens the error screen. OK rechecks the
     * recharge with true and clears the result so it is not handled again. An empty status
     * rechecks without clearing. Any other code opens the error screen carrying that code.
     */
    public final void handleFinishMap(String status) {

        if (status != null && socketId != null) {

            switch (status) {
                case "FINISH_CHARGING_ERROR":
                    openStopRechargeKo(null);
                    break;
                case "FINISH_CHARGING_OK":
                    viewModel.checkRechargeInProgress(spot, true);
                    viewModel.clearChargingResult();
                    break;
                case "":
                    viewModel.checkRechargeInProgress(spot, true);
                    break;
                default:
                    openStopRechargeKo(status);
                    break;
            }

        }

    }

    /**
     * Same status handling as handleFinishMap, for the MainActivity host.
     */
    public final void handleFinishMain(String status) {

        if (status != null && socketId != null) {

            switch (status) {
                case "FINISH_CHARGING_ERROR":
                    openStopRechargeKo(null);
                    break;
                case "FINISH_CHARGING_OK":
                    viewModel.checkRechargeInProgress(spot, true);
                    viewModel.clearChargingResult();
                    break;
                case "":
                    viewModel.checkRechargeInProgress(spot, true);
                    break;
                default:
                    openStopRechargeKo(status);
                    break;
            }

        }

    }

    /**
     * Same status handling as handleFinishMap, for the route planner host.
     */
    public final void handleFinishRoute(String status) {

        if (status != null && socketId != null) {

            switch (status) {
                case "FINISH_CHARGING_ERROR":
                    openStopRechargeKo(null);
                    break;
                case "FINISH_CHARGING_OK":
                    viewModel.checkRechargeInProgress(spot, true);
                    viewModel.clearChargingResult();
                    break;
                case "":
                    viewModel.checkRechargeInProgress(spot, true);
                    break;
                default:
                    openStopRechargeKo(status);
                    break;
            }

        }

    }

    /**
     * Stores the response, then ends an interoperable session through finishCharging or opens the
     * summary through the host for other spots. Nothing happens without a socket id.
     */
    public final void onRechargeResult(RechargeInProgressWrapper rechargeWrapper) {
        rechargeWrapper.getResponse();
        rechargeResponse = rechargeWrapper.getResponse();
        if (socketId != null) {

            if (Boolean.TRUE.equals(spot.isIndInteroperable())) {
                finishCharging(sessionId);

            } else {
                if (listener != null) {
                    Long cuprId = getCuprId();
                    listener.openChargingSummary(spot, socketId, sessionId, String.valueOf(cuprId));
                    viewModel.onSummaryOpened();
                }
            }
        }

    }

    /**
     * Computes the cupr id only when an account and a cached transaction exist, leaving 0
     * otherwise. It launches ChargingSummaryActivity itself only for spots explicitly marked
     * non-interoperable. It then asks the host to open the summary whenever a listener is
     * attached.
     */
    public final void finishCharging(String sessionId) {


        long cuprId = 0;

        if (account != null && accountManager.getCachedTransaction() != null) {
            cuprId = getCuprId();

            boolean notInteroperable = Boolean.FALSE.equals(spot.getIndInteroperable());

            if (notInteroperable) {
                openChargingSummaryActivity(spot.getId(), spot.getIdPr(), cuprId, sessionId);
            }
        }
        if (listener != null) {
            listener.openChargingSummary(spot, socketId, sessionId, String.valueOf(cuprId));
            viewModel.onSummaryOpened();

        }
    }


    /**
     * Prefers the cupr id of the cached transaction when an account is known. Otherwise it uses
     * the current value of the new-transaction stream, and returns 0 when neither has one.
     */
    public final long getCuprId() {
        long cuprId = 0;
        if (account != null && accountManager.getCachedTransaction() != null
                && accountManager.getCachedTransaction().getCuprId() != null) {
            cuprId = accountManager.getCachedTransaction().getCuprId();
        } else {
            if (accountManager.getNewTransaction() != null && accountManager.getNewTransaction().getValue() != null && accountManager.getNewTransaction().getValue().getCuprId() != null) {
                cuprId = accountManager.getNewTransaction().getValue().getCuprId();
            }
        }
        return cuprId;
    }

    /**
     * The cast to String selects the String overload of putExtra, so the transaction extra is
     * present but null. The result comes back under request code 5002.
     */
    public final void openChargingSummaryActivity(Long idFavorito, Long idPr, Long cuprId, String sessionId) {
        Intent intent = new Intent(getContext(), ChargingSummaryActivity.class);
        intent.putExtra("ChargingSpotId", idFavorito);
        intent.putExtra("ChargingSpotIdPr", idPr);
        intent.putExtra("ChargingCuprId", cuprId);
        intent.putExtra("ChargingSessionId", sessionId);
        intent.putExtra("ChargingTransactionId", (String) null);
        startActivityForResult(intent, 5002);
    }

    /**
     * Stops polling and notifies the host before clearing the listener, so later callbacks see a
     * null listener and skip their host calls.
     */
    @Override
    public void onDetach() {
        MapFragment.clearMapSelection();
        stopScheduler();
        listener.onDetached();
        listener = null;
        super.onDetach();
    }

    /**
     * Together with onResume this limits polling to the resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopScheduler();
    }

    /**
     * Restarts polling on each resume when a spot is known. AppBaseActivity hosts get the
     * in-progress status bar color on the header and middle layouts.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (spot != null) {
            startScheduler(spot);
        }

        FragmentActivity activity = getActivity();

        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).setStatusBarColor(R.color.charging_status_in_progress, binding.headerLayout, binding.middleLayout);
        }

    }

    /**
     * A declined dialog only clears the map selection. An accepted one shows loading and sends the
     * request whose outcome arrives through the status observers.
     */
    @Override
    public void onCancelResult(boolean accepted) {
        MapFragment.clearMapSelection();
        if (accepted) {
            setLoading(true);

            viewModel.startCharging(spot, socketId);
        }
    }

    /**
     * Null updates are ignored, so the last known account stays in use.
     */
    public final void onAccountChanged(NewAccount account) {
        if (account != null) {
            this.account = account;
        }
    }

    /**
     * Implemented by the host activity, as enforced in onAttach, to open the summary or the spot
     * and to learn when the sheet detaches.
     */
    public interface ChargingSpotDetailListener {
        void openChargingSummary(ChargingSpot spot, long socketId, String sessionId, String id);

        void openChargingSpot(boolean isLoggedIn, Long spotId, boolean isInteroperable, String rolPr,
                              boolean chargingInProgress, boolean fromDetail);

        void onDetached();
    }
}
