package com.prinevio.azkarga.presentation.screen.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.presentation.screen.qr.QrReaderActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import es.prinevio.recargaverde.R;
import unnamed.AppBaseActivity;
import unnamed.DateFormatter;
import unnamed.JsonHelper;

/**
 * Shows a card request that has been sent and lets the user activate the card: activating opens
 * the QR reader, which reads the card's code and activates it.
 */
public class ActivateRfidCardActivity extends AppBaseActivity {

    @BindView(R.id.toolbar_rfid_card)
    public Toolbar toolbar;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.card_text)
    public TextView cardText;
    @BindView(R.id.card_text_date)
    public TextView cardTextDate;

    public RfidSolicitudeResponse solicitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_rfid_card);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            solicitude = JsonHelper.fromJson(extras.getString("rfidCardExtra"), RfidSolicitudeResponse.class);
        }
        toolbar.setTitle(R.string.rfid_cards_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (solicitude != null) {
            String cardNumber = solicitude.getCodTarjeta() == null ? "" : solicitude.getCodTarjeta();
            cardText.setText(getString(R.string.rfid_card_label) + " " + cardNumber);
            cardTextDate.setText(DateFormatter.formatDate(solicitude.getFechaEnvio()));
        }
    }

    @OnClick(R.id.activate_card)
    public void onClickActivateCard() {
        Intent intent = new Intent(this, QrReaderActivity.class);
        // "RfidCardActivate" makes the reader activate the card whose code it reads.
        intent.putExtra("fromScreen", "RfidCardActivate");
        startActivity(intent);
        finish();
    }
}
