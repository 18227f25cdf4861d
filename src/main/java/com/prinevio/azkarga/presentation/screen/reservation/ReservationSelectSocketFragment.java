/*
 * Shows one charging spot's socket group for a reservation: the spot title, the charging speed,
 * one shared price line and a selectable list of sockets. All data comes from a
 * ReservationViewModel scoped to the host activity, and the chosen socket goes back into it
 * through the adapter's callback. onViewCreated must run injection, then the view model lookup,
 * then view binding, since each step uses what the one before it set up.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.reservation.adapter.ReservationSocketsAdapter;

import es.prinevio.recargaverde.R;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ReservationViewModel;
import unnamed.ScreenViewModelFactory;

public class ReservationSelectSocketFragment extends BaseFragment implements ReservationSocketsAdapter.SocketSelectionListener {

    public Context appContext;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * receive this same instance.
     */
    public ReservationViewModel viewModel;

    @BindView(R.id.select_socket_title)
    public TextView selectSocketTitle;

    @BindView(R.id.label_type_charging)
    public TextView labelTypeCharging;

    @BindView(R.id.dot_price)
    public View dotPrice;

    @BindView(R.id.label_price)
    public TextView labelPrice;

    @BindView(R.id.recycler_sockets)
    public RecyclerView recyclerSockets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservation_new_select_socket, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appContext = getContext();

        // Must come before initViewModel, which hands the injected factory to the provider.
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
        // Binding comes first because every following step writes to the bound views.
        ButterKnife.bind(this, view);
        // Runs before setupSocketList, so a socket the adapter auto-selects while it is being
        // built is stored after this reset and is not cleared by it.
        resetSelection();
        showSpotTitle();
        showChargeType();
        showPrice();
        setupSocketList();
    }

    public final void resetSelection() {
        viewModel.setSocketSelected(false);
        viewModel.reset();
    }

    public final void showSpotTitle() {
        String spotTitle = "ID. " + viewModel.getChargingSpot().getIdPr() + " - " + viewModel.getChargingSpot().getName();
        selectSocketTitle.setText(spotTitle);
    }

    public final void showChargeType() {
        String txtChargeType;
        // Speed codes 1 to 5 pick a label. Any other code leaves an empty string, which is still
        // inserted into the recharge_type text.
        switch (viewModel.getChargingSocketGroup().getIdVelocidadCarga()) {
            case 1:
                txtChargeType = appContext.getResources().getString(R.string.speed_socket_normal);
                break;
            case 2:
                txtChargeType = appContext.getResources().getString(R.string.speed_socket_semifast);
                break;
            case 3:
                txtChargeType = appContext.getResources().getString(R.string.speed_socket_fast);
                break;
            case 4:
                txtChargeType = appContext.getResources().getString(R.string.speed_socket_superfast);
                break;
            case 5:
                txtChargeType = appContext.getResources().getString(R.string.speed_socket_ultrafast);
                break;
            default:
                txtChargeType = "";
                break;
        }
        labelTypeCharging.setText(appContext.getString(R.string.recharge_type, txtChargeType));
    }

    public final void showPrice() {
        List<ChargingSocket> sockets = viewModel.getChargingSocketGroup().getSockets();
        String txtPrice = "";
        boolean samePrice = true;
        // The first socket's price is the reference, and the loop stops at the first socket whose
        // price text differs. txtPrice always keeps the first socket's value. Prices 0.25 and 0.25
        // show "0,25", while 0.25 and 0.30 turn samePrice false. An empty list leaves txtPrice
        // empty and samePrice true.
        for (int i = 0; i < sockets.size(); i++) {
            String socketPrice;
            if (sockets.get(i).isPromoPercent()) {
                socketPrice = sockets.get(i).getRate().getPrecioKwhDescuento().toString();
                // Both branches swap dots for commas, so a promo price and a plain price compare
                // equal when their digits match.
                socketPrice = socketPrice.replace(".", ",");
            } else {
                socketPrice = sockets.get(i).getRate().getPrecioKwhTxt().replace(".", ",");
            }
            if (i == 0) {
                txtPrice = socketPrice;
            } else if (!txtPrice.equals(socketPrice)) {
                samePrice = false;
                break;
            }
        }
        // With free charging active, the mismatch check is skipped. A first price of exactly "0"
        // shows the free text, and any other price is shown struck through. Only the exact string
        // "0" counts as free, so "0,00" is shown as a price.
        if (AzkargaApplication.isFreeChargingActive()) {
            if (txtPrice.equalsIgnoreCase("0")) {
                labelPrice.setText(appContext.getString(R.string.recharge_free_pr));
            } else {
                labelPrice.setText(appContext.getString(R.string.recharge_price,txtPrice));
                // OR keeps the existing paint flags; nothing in this class removes the
                // strike-through again.
                labelPrice.setPaintFlags(labelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else if (txtPrice.equalsIgnoreCase("0")) {
            labelPrice.setText(appContext.getString(R.string.recharge_point_free));
        } else {
            if (samePrice) {
                labelPrice.setText(appContext.getString(R.string.recharge_price, txtPrice));
            } else {
                // When prices differ, both the price and its separator dot are hidden instead of
                // showing one figure.
                labelPrice.setVisibility(View.GONE);
                dotPrice.setVisibility(View.GONE);
            }
        }
    }

    public final void setupSocketList() {
        ChargingSpot spotDetail = viewModel.getChargingSpot();
        List<ChargingSocket> sockets = viewModel.getChargingSocketGroup().getSockets();

        recyclerSockets.setLayoutManager(new LinearLayoutManager(appContext));
        ReservationSocketsAdapter adapter = new ReservationSocketsAdapter(appContext, spotDetail, sockets, this);
        recyclerSockets.setAdapter(adapter);

        // Get currently selected socket
        ChargingSocket selectedSocket = viewModel.getChargingSocket();
        // A null or unknown socket gives index -1, which equals RecyclerView.NO_POSITION, so no
        // row is highlighted.
        adapter.selectSocket(selectedSocket);
        // True only when the view model already holds a socket, such as one set by the adapter's
        // auto-selection.
        viewModel.setSocketSelected(selectedSocket != null);
    }

    @Override
    public void onSocketSelected(ChargingSocket socket) {
        // Called on a row click and on auto-selection; it stores the socket and records that a
        // choice exists.
        viewModel.setChargingSocket(socket);
        viewModel.setSocketSelected(true);
    }
}
