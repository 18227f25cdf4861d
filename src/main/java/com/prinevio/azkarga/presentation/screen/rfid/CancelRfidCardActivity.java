package com.prinevio.azkarga.presentation.screen.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import es.prinevio.recargaverde.R;
import unnamed.AppBaseActivity;
import unnamed.DateFormatter;
import unnamed.JsonHelper;
import unnamed.UnsubscribeRfidViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Shows a card request that is still pending and lets the user cancel it. A response opens the
 * success screen.
 */
public class CancelRfidCardActivity extends AppBaseActivity {

    @BindView(R.id.toolbar_rfid_card)
    public Toolbar toolbar;
    @BindView(R.id.iv_cancel_card)
    public ImageView ivCancelCard;
    @BindView(R.id.card_text_solicitada)
    public TextView cardTextSolicitada;
    @BindView(R.id.card_text_solicitada_date)
    public TextView cardTextSolicitadaDate;
    @BindView(R.id.viewSnack)
    public View viewSnack;

    @Inject
    public ScreenViewModelFactory viewModelFactory;
    public UnsubscribeRfidViewModel viewModel;
    public RfidSolicitudeResponse solicitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_rfid_card);
        ButterKnife.bind(this);
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            solicitude = JsonHelper.fromJson(extras.getString("rfidCardExtra"), RfidSolicitudeResponse.class);
        }
        toolbar.setTitle(R.string.rfid_cards_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (solicitude != null) {
            String cardNumber = solicitude.getCodTarjeta() == null ? "" : solicitude.getCodTarjeta();
            cardTextSolicitada.setText(getString(R.string.rfid_card_label) + " " + cardNumber);
            cardTextSolicitadaDate.setText(DateFormatter.formatDate(solicitude.getFechaSolicitud()));
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(UnsubscribeRfidViewModel.class);
        viewModel.getUnsubscribeResponse().observe(this, this::onCancelled);
        viewModel.isLoading().observe(this, loading -> MainActivity.onLoadingMap(this, loading));
    }

    @OnClick(R.id.cancel_new_card)
    public void onClickCancelNewCard() {
        if (solicitude != null) {
            viewModel.unsubscribe(solicitude.getIdSolicitud());
        }
    }

    public final void onCancelled(RfidDeleteSolicitudeResponse response) {
        Intent intent = new Intent(this, SuccessRfidActivity.class);
        intent.putExtra("fromScreen", "RfidCardCancel");
        startActivity(intent);
        finish();
    }
}
