/*
 * Shows how long a reservation stays valid and what it costs, including any discount label with a
 * tooltip and a "more information" link. onViewCreated injects the factory, gets the
 * activity-scoped ReservationViewModel, binds the views, loads the reservation data and then fills
 * the texts from the view model's spot and socket. showReservationInfo picks one of four branches:
 * corporate, free reservation, promotion or plain rate. showRateInformation turns the
 * more-information sentence into a clickable span that opens MoreInformationActivity with the
 * price, and the discount label opens a tooltip dialog.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipDiscountLabelFragment;
import com.prinevio.azkarga.presentation.screen.startcharging.MoreInformationActivity;

import es.prinevio.recargaverde.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.DateFormatter;
import unnamed.ReservationViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Fragmento del flujo de reserva en el que se muestra la información
 * sobre la tarifa y la validez de la reserva.
 *
 */
public class ReservationInformationFragment extends BaseFragment {

    /**
     * Scoped to the activity, so it shares reservation data with the other reservation fragments
     * that ask the same provider.
     */
    public ReservationViewModel viewModel;
    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @BindView(R.id.tvReservationInformationTimeValidity)
    public TextView tvTimeValidity;

    @BindView(R.id.tvReservationInformationRate)
    public TextView tvRate;

    @BindView(R.id.btnLabelDiscount)
    public Button btnLabelDiscount;

    @BindView(R.id.tooltip_information_discount)
    public View tooltipInformation;

    public Context context;

    public ReservationInformationFragment() {
    }

    /**
     * Lets the anonymous ClickableSpan reach this fragment's captured context when it draws.
     */
    public static Context contextOf(ReservationInformationFragment fragment) {
        return fragment.context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservation_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Must come before initViewModel, which uses the injected factory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        initViewModel();
        setupViews(view);
    }

    public final void initViewModel() {
        if (getLifecycleActivity() != null) {
            viewModel = new ViewModelProvider(getLifecycleActivity(), viewModelFactory).get(ReservationViewModel.class);
        }
    }

    public final void setupViews(View view) {
        ButterKnife.bind(this, view);
        loadData();
        showReservationInfo();
    }

    public final void loadData() {
            // Must run before showReservationInfo reads the spot and socket.
            viewModel.loadReservationData();
    }

    public final void showReservationInfo() {
        ChargingSpot spot = viewModel.getChargingSpot();
        ChargingSocket socket = viewModel.getChargingSocket();
        String reservationTimeValidity;

        if (spot != null && socket != null) {
            // Integer division truncates, so 900 seconds gives 15 minutes and 150 gives 2.
            Integer minutes = spot.getReservationValidityInSeconds() / 60;

            reservationTimeValidity = context.getString(R.string.reservation_reserve_validity_without_color, minutes);
            tvTimeValidity.setText(reservationTimeValidity);
            // In corporate mode the corporate validity text replaces the one just set.
            if (AzkargaApplication.isCorporate()) {
                reservationTimeValidity = context.getString(R.string.reservation_reserve_validity_corporate_without_color, minutes);
                tvTimeValidity.setText(reservationTimeValidity);
            }

            boolean freeReservation = socket.isFreeReservation();
            boolean promoEW = socket.isPromoEW();
            boolean promoTotalReservation = socket.isPromoTotalReservation();
            boolean promoPercentReservation = socket.isPromoPercentReservation();
            Integer free_cancellation_minutes = spot.getFreeCancellationMinutes();
            String reservation_price;

            // The discounted price is used when present; otherwise the rate's price text is used.
            if(socket.getRate().getPrecioReservaDescuento() != null){
                reservation_price = socket.getRate().getPrecioReservaDescuento().toString();
            }
            else{
                reservation_price = socket.getRate().getPrecioReservaTxt();
            }

            // Corporate is checked first, so corporate users never see the free or promotion
            // branches.
            if (AzkargaApplication.isCorporate()) {
                showRateInformation(free_cancellation_minutes, reservation_price);
            }
            else if(freeReservation){
                tooltipInformation.setVisibility(View.GONE);
                showDiscountLabel(100, null);
            }
            else if(promoPercentReservation || promoTotalReservation || promoEW) {
                    // The percentage label and its tooltip use the rate's percentage and promotion
                    // name, plus the end date formatted from the first ten characters of
                    // getPromActivaHasta, or "" when that is null or empty. The rate line then
                    // shows the discounted price.
                    if(promoPercentReservation){
                        Integer porcentaje = socket.getRate().getDescuentoPorcentaje();
                        String promoEnd = socket.getRate().getPromActivaHasta();
                        String discountInformation = AzkargaApplication.getFormattedString(R.string.discount_reservation_message_new,
                                String.valueOf(porcentaje), socket.getRate().getNombrePromocion(),
                                (promoEnd == null || promoEnd.isEmpty()) ? "" : DateFormatter.formatDate(promoEnd.substring(0, 10)));
                        showDiscountLabel(porcentaje, discountInformation);
                        showRateInformation(free_cancellation_minutes, socket.getRate().getPrecioReservaDescuento().toString());
                    }
                    else{
                        // Total and EW promotions hide the tooltip view and show the "free" label,
                        // whose tap still opens a tooltip with the promotion text.
                        tooltipInformation.setVisibility(View.GONE);
                        String date = (socket.getRate().getPromActivaHasta() == null || socket.getRate().getPromActivaHasta().isEmpty()) ? "" : DateFormatter.formatDate(socket.getRate().getPromActivaHasta().substring(0, 10));
                        String informationPromo = AzkargaApplication.formatString(R.string.discount_reservation_free_message_new,
                                socket.getRate().getNombrePromocion(), date);
                        showDiscountLabel(100, informationPromo);
                    }
            }
            else {
                showRateInformation(free_cancellation_minutes, reservation_price);
            }
        }


        // In corporate mode this fixed text replaces whatever showRateInformation set, including
        // its link span.
        if (AzkargaApplication.isCorporate()) {
            tvRate.setText(context.getString(R.string.book_info_pay_corporate));
        }
    }

    public final void showDiscountLabel(Integer discount, String discountInformation) {
        // A null discount or corporate mode hides the label entirely.
        if (discount == null || AzkargaApplication.isCorporate()) {
            btnLabelDiscount.setVisibility(View.GONE);
        }
        else {
            // 100 shows the "free" text; any other value, for example 30, fills the percentage
            // string.
            String discountText = discount == 100 ?
                    context.getString(R.string.recharge_free) :
                    context.getString(R.string.discount_percentage, discount);
            btnLabelDiscount.setText(discountText);
            btnLabelDiscount.setVisibility(View.VISIBLE);

            // With no information text, no tooltip listener is set by this call.
            if (discountInformation != null) {
                setTooltipListener(discountInformation);
            }
        }
    }

    public final void showRateInformation(Integer free_cancellation_minutes, String reservation_price){
        // Decimal point to comma, for example "3.5" becomes "3,5". The same comma form is sent in
        // the extra when the link is tapped.
        String price = reservation_price.replace(".", ",");
        String information = free_cancellation_minutes != null ?
                    context.getString(R.string.book_info_pay_free_cancellation,
                            String.valueOf(free_cancellation_minutes), price) : context.getString(R.string.book_info_pay, price);
        String moreInformation = context.getString(R.string.preauthorized_more_information);
        tvRate.setText(information + "\n" + moreInformation);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        tvRate.setMovementMethod(LinkMovementMethod.getInstance());

        String text = tvRate.getText().toString();
        SpannableString ss = new SpannableString(tvRate.getText().toString());

        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The extras tell MoreInformationActivity the amount and that it was opened from a
                // reservation.
                Intent intent = new Intent(getLifecycleActivity(), MoreInformationActivity.class);
                intent.putExtra("extraAmountMoreInformation", price);
                intent.putExtra("fromReservationMoreInformation",true);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn without an underline, in the new_blue_problems colour.
                ds.setUnderlineText(false);
                ds.setColor(contextOf(ReservationInformationFragment.this).getResources().getColor(R.color.new_blue_problems));

            }
        };

        // The more-information string is compiled as a regular expression, so characters such as
        // "." or "(" in it act as regex syntax rather than literal text.
        Pattern myPattern = Pattern.compile(moreInformation);
        Matcher myMatcher = myPattern.matcher(text);

        while (myMatcher.find()) {
            // The same span object is applied to each match found in the text.
            ss.setSpan(myClickableSpan, myMatcher.start(), myMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvRate.setText(ss);
        // A transparent highlight keeps a tap on the link from tinting its background.
        tvRate.setHighlightColor(Color.TRANSPARENT);
    }

    public final void setTooltipListener(String informationLabel) {
        // Replaces any earlier listener, so only the latest information text is shown.
        btnLabelDiscount.setOnClickListener(view -> showTooltip(informationLabel, view));
    }

    private void showTooltip(String informationLabel, View anchorView) {
        DialogFragment tooltipFragment = CustomTooltipDiscountLabelFragment.newInstance(anchorView, informationLabel);

        // Shown through the activity's fragment manager under a fixed tag.
        tooltipFragment.show(getLifecycleActivity().getSupportFragmentManager(), "CustomTooltipDiscountLabelFragment");

    }
}
