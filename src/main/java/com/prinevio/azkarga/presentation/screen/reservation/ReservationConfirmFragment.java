/*
 * Shows a summary of the reserved socket (id, type image and name, power), the time the
 * reservation expires and its cancellation terms, and asks for confirmation before it cancels.
 * onViewCreated first injects the view model factory, then gets the activity-scoped
 * ReservationViewModel, binds the views, asks the view model to load reservation data and reads
 * the spot and socket to fill the views. That order is required because each step uses what the
 * one before it set. The cancel button builds a message from the promotion flags, corporate mode
 * and the free cancellation minutes, and on confirmation hands the cancellation to the view model.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;

import es.prinevio.recargaverde.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.DialogUtils;
import unnamed.ReservationViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Fragmento en el que se muestra un resumen de la información de reserva
 *
 */
public class ReservationConfirmFragment extends BaseFragment {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance that any other
     * fragment of that activity gets for ReservationViewModel.
     */
    public ReservationViewModel viewModel;
    /**
     * Captured in onViewCreated and used for every string lookup, including those in the dialog
     * message built later.
     */
    public Context context;

    /**
     * Filled by the inject call in onViewCreated; initViewModel needs it already set.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @BindView(R.id.item_socket_id)
    public TextView itemSocketId;

    @BindView(R.id.socket_type_image)
    public AppCompatImageView socketTypeImage;

    @BindView(R.id.socket_type_name)
    public TextView socketTypeName;

    @BindView(R.id.socket_status)
    public TextView socketStatus;

    @BindView(R.id.socket_power)
    public TextView socketPower;

    @BindView(R.id.tvReservationConfirmFinishTime)
    public TextView tvFinishTime;

    @BindView(R.id.tvReservationConfirmCancelInformation)
    public TextView tvCancelInformation;

    @BindView(R.id.btnReservationConfirmCancelReserve)
    public Button btnCancelReserve;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public ReservationConfirmFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without being attached to the container; the views are bound later in
        // setupViews.
        return inflater.inflate(R.layout.fragment_reservation_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Must come before initViewModel, which passes the injected factory to the provider.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        initViewModel();
        setupViews(view);
    }

    public final void initViewModel() {
        // With no activity attached, viewModel is left unset, and setupViews calls methods on it.
        if (getLifecycleActivity() != null) {
            viewModel = new ViewModelProvider(getLifecycleActivity(), viewModelFactory).get(ReservationViewModel.class);
        }
    }

    public final void setupViews(View view) {
        ButterKnife.bind(this, view);
        // Loads the reservation before the spot and socket are read on the next lines.
        loadReservation();
        ChargingSpot spot = viewModel.getChargingSpot();
        ChargingSocket socket = viewModel.getChargingSocket();
        showSocketData(spot, socket);
        showFinishTime(socket);
        showCancelInformation(spot, socket);
    }

    public final void loadReservation() {
         viewModel.loadReservationData();
    }

    public final void showCancelInformation(ChargingSpot spot, ChargingSocket socket) {
        // Only promoPercent is absent from the condition below, so a percentage promotion still
        // shows its price text here.
        boolean freeReservation = socket.isFreeReservation();
        boolean promoEW = Boolean.TRUE.equals(socket.isPromoEW());
        boolean promoTotal = Boolean.TRUE.equals(socket.isPromoTotalReservation());
        boolean promoPercent = Boolean.TRUE.equals(socket.isPromoPercentReservation());
        Integer free_cancellation_minutes = spot.getFreeCancellationMinutes();

        // Text is shown only when the reservation is neither free nor an EW or total promotion.
        // The discounted price is preferred over the text price, with "." turned into ",": for
        // example a discount of 2.5 becomes "2,5".
        if (!freeReservation && !promoEW && !promoTotal) {
            String reservation_price;
            if(socket.getRate().getPrecioReservaDescuento() != null){
                reservation_price = socket.getRate().getPrecioReservaDescuento().toString().replace(".", ",");
            }
            else{
                reservation_price = socket.getRate().getPrecioReservaTxt().replace(".", ",");
            }
            // With free cancellation minutes, for example 15, the message gets "15" and the price;
            // without them, a message that carries only the price is used.
            tvCancelInformation.setText(free_cancellation_minutes != null ?
                    context.getString(R.string.book_info_pay_free_cancellation,
                            String.valueOf(free_cancellation_minutes), reservation_price) : context.getString(R.string.reservation_reserve_done_information_cancel_reserve, reservation_price));

            // Corporate mode overwrites the text just set with a corporate version that shows no
            // price.
            if (AzkargaApplication.isCorporate()) {
                tvCancelInformation.setText(free_cancellation_minutes != null ?
                        context.getString(R.string.book_info_pay_cancel_corporate, String.valueOf(free_cancellation_minutes)) : context.getString(R.string.reservation_reserve_done_information_cancel_reserve_corporate));
            }
        } else {
            // Every free or promotional case removes the text and the space it takes up.
            tvCancelInformation.setVisibility(View.GONE);
        }
    }

    /**
     * Expiry is treated as epoch milliseconds; a null expiry becomes 0, the start of the epoch.
     */
    public final void showFinishTime(ChargingSocket socket) {
        long time = 0L;

        if (socket.getExpiracion() != null) {
            time = socket.getExpiracion();
        }

        Calendar calendar  = GregorianCalendar.getInstance();
        calendar.setTime(new Date(time));
        // The Calendar itself is the format argument, so the string resource's pattern decides how
        // the time is printed. Html.fromHtml then applies any markup in the result.
        String finishTime = context.getString(R.string.reservation_reserve_done_without_color, calendar);
        tvFinishTime.setText(Html.fromHtml(finishTime));
    }

    public final void showSocketData(ChargingSpot spot, ChargingSocket socket) {
        showSocketId(spot, socket);
        showSocketTypeImage(socket);
        showSocketTypeName(socket);
        // On this screen the status text is always hidden, and its space is kept.
        hideSocketStatus();
        showSocketPower(socket);
    }

    public final void showSocketTypeImage(ChargingSocket socket) {
        // The view model maps the socket type's enum ordinal to a drawable resource id.
        int resourceId = viewModel.getSocketTypeImage(socket.getType().ordinal());
        socketTypeImage.setImageResource(resourceId);
    }

    public final void showSocketId(ChargingSpot spot, ChargingSocket socket) {
        // Boolean.TRUE.equals treats a null flag as false. INVISIBLE hides the id but keeps its
        // space for interoperable spots or a rolPR of "N".
        if (Boolean.TRUE.equals(spot.isIndInteroperable()) || spot.getRolPR().equals("N")) {
            itemSocketId.setVisibility(View.INVISIBLE);
        }
        else {
            itemSocketId.setText(String.valueOf(socket.getCodTomaFisica()));
            itemSocketId.setVisibility(View.VISIBLE);
        }
    }

    public final void showSocketTypeName(ChargingSocket socket) {
        String[] socketTypeNames = context.getResources()
                .getStringArray(R.array.charging_socket_types);

        // The names array is indexed by the enum ordinal, so its order in resources must match the
        // declaration order of the socket type enum.
        socketTypeName.setText(socketTypeNames[socket.getType().ordinal()]);
    }

    public final void hideSocketStatus() {
        socketStatus.setVisibility(View.INVISIBLE);
    }

    public final void showSocketPower(ChargingSocket socket) {
        // The unit is appended with no space, for example "22kW".
        String socketPowerText = socket.getPower() + "kW";
        socketPower.setText(socketPowerText);
    }

    @OnClick(R.id.btnReservationConfirmCancelReserve)
    public void onClickCancelReserve() {
        ChargingSpot spot = viewModel.getChargingSpot();
        ChargingSocket socket = viewModel.getChargingSocket();
        // Nothing happens without a spot, a socket or a rate, because the message below reads from
        // all three.
        if (spot == null || socket == null || socket.getRate() == null) return;

        // Stays empty when there is no discounted price.
        String reservation_price_discount = "";
        if(socket.getRate().getPrecioReservaDescuento() != null){
             reservation_price_discount = socket.getRate().getPrecioReservaDescuento().toString().replace(".", ",");
        }

        boolean freeReservation = socket.isFreeReservation();
        boolean promoEW = Boolean.TRUE.equals(socket.isPromoEW());
        boolean promoTotal = Boolean.TRUE.equals(socket.isPromoTotalReservation());
        boolean promoPercent = Boolean.TRUE.equals(socket.isPromoPercentReservation());

        Integer free_cancellation_minutes = spot.getFreeCancellationMinutes();

        String reservation_price_percent = "";
        // A percentage promotion shows the text price instead of the discounted price.
        if(promoPercent)
            reservation_price_percent = socket.getRate().getPrecioReservaTxt().replace(".", ",");

        String free_cancellation_message = null;
        // The free-cancellation message is built only when shouldShowFreeCancellation allows it;
        // otherwise it stays null.
        if (shouldShowFreeCancellation(freeReservation, promoEW, promoTotal, free_cancellation_minutes)) {
            free_cancellation_message = (promoPercent)? context.getString(R.string.book_info_pay_free_cancellation,
                            String.valueOf(free_cancellation_minutes), reservation_price_percent) : context.getString(R.string.book_info_pay_free_cancellation,
                    String.valueOf(free_cancellation_minutes), reservation_price_discount);
        }

        String cancel_information_corp = null;
        if (AzkargaApplication.isCorporate()) {
            // Corporate mode without free minutes leaves this null, so the non-corporate message
            // is used below.
            cancel_information_corp = free_cancellation_minutes != null ?
                    context.getString(R.string.book_info_pay_cancel_corporate, String.valueOf(free_cancellation_minutes)) : null;
        }

        // The corporate text wins when present; otherwise the free-cancellation message is used,
        // which may be null.
        String free_cancellation_information = cancel_information_corp != null ? cancel_information_corp : free_cancellation_message;


        // Only the positive answer acts; the negative callback is empty, so the reservation stays
        // as it is.
        DialogUtils.showConfirmationDialog(getLifecycleActivity(),
                null,
                getString(R.string.cancelReservePopup_title),
                free_cancellation_information,
                getString(R.string.no_oper_no),
                getString(R.string.no_oper_yes),
                new DialogUtils.DialogListener() {
                    @Override
                    public void onPositive(Dialog dialog) {
                        cancelReservation();
                    }

                    @Override
                    public void onNegative(Dialog dialog) {}
                });

    }

    /**
     * Delegates to the view model; this fragment does not change its views after a cancellation.
     */
    public void cancelReservation(){
        viewModel.cancelReservation();
    }

    /**
     * Callers pass freeReservation, promoEW and promoTotal in that order. It returns false if any
     * of them is true, and otherwise true only when minutes is not null, for example (false,
     * false, false, 10) gives true.
     */
    public final boolean shouldShowFreeCancellation(boolean isPromoReservation, boolean isPromoRecharge, boolean isPromoTotalReservation, Integer minutes) {
        if (isPromoReservation) {
            return false;
        }
        if (isPromoRecharge) {
            return false;
        }
        if (isPromoTotalReservation) {
            return false;
        }
        return minutes != null;
    }

}
