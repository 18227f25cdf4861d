package com.prinevio.azkarga.presentation.screen.rfid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rechargecard.RfidCard;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import javax.inject.Inject;

import es.prinevio.recargaverde.R;
import unnamed.ActivityDetailRfidCardBinding;
import unnamed.AppBaseActivity;
import unnamed.RfidCardsViewModel;
import unnamed.RfidViewModel;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;

/**
 * Shows one of the user's RFID cards (RfidCardFragment opens it with the card in
 * EXTRA_RFID_CARD_ACTIVE_CARD): its number, id and status. The switch blocks or unblocks the card;
 * the lost and stolen card actions hand the card's external code back to the list with result 2,
 * which goes on to the contact screen.
 */
public class DetailRfidCardActivity extends AppBaseActivity {

    public static final String EXTRA_RFID_CARD_ACTIVE_CARD = "EXTRA_RFID_CARD_ACTIVE_CARD";
    public static final String EXTRA_RFID_CARD_EXTERNAL_ID = "EXTRA_RFID_CARD_EXTERNAL_ID";
    // The result RfidCardFragment.onActivityResult waits for.
    public static final int RESULT_REPORT_CARD = 2;

    public ActivityDetailRfidCardBinding binding;
    public RfidCard card;
    public RfidViewModel viewModel;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    private final CompoundButton.OnCheckedChangeListener blockListener = this::onBlockChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailRfidCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must run before setupViewModel, which reads viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        card = (RfidCard) getIntent().getSerializableExtra(EXTRA_RFID_CARD_ACTIVE_CARD);
        if (card == null) {
            finish();
            return;
        }
        setupHeader();
        bindCard();
        setupViewModel();
        binding.lostCardLayout.setOnClickListener(this::onReportCardClicked);
        binding.stolenCardLayout.setOnClickListener(this::onReportCardClicked);
    }

    private void setupHeader() {
        binding.includedHeader.titleDashboardItem.setText(R.string.rfid_detail_title);
        binding.includedHeader.firstImageview.setImageResource(R.drawable.ic_back_arrow);
        binding.includedHeader.firstImageview.setOnClickListener(v -> onBackPressed());
    }

    private void bindCard() {
        String cardCode = card.getCardCode() == null ? "" : card.getCardCode();
        binding.tvCardNumber.setText(cardCode);
        binding.tvCodeValue.setText(cardCode);
        binding.tvIdValue.setText(card.getRfidCardId() == null ? "" : card.getRfidCardId());
        bindStatus(card.getStatus());
    }

    /**
     * Shows the status as the card list does ("2" active, "1" pending, "4" blocked, any other
     * inactive); only an active or a blocked card can be switched.
     */
    public final void bindStatus(String status) {
        int text;
        if ("2".equals(status)) {
            text = R.string.card_rfid_active;
        } else if ("1".equals(status)) {
            text = R.string.card_rfid_pending;
        } else if (RfidCardsViewModel.isBlocked(card)) {
            text = R.string.rfid_detail_blocked;
        } else {
            text = R.string.card_rfid_inactive;
        }
        binding.tvCardStatus.setText(text);
        binding.tvStateValue.setText(text);

        // The listener is detached so that showing the status sends no request.
        binding.switchBlockCard.setOnCheckedChangeListener(null);
        binding.switchBlockCard.setChecked(RfidCardsViewModel.isBlocked(card));
        binding.switchBlockCard.setEnabled("2".equals(status) || RfidCardsViewModel.isBlocked(card));
        binding.switchBlockCard.setOnCheckedChangeListener(blockListener);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RfidViewModel.class);
        viewModel.getCardStatus().observe(this, this::bindStatus);
        viewModel.isLoading().observe(this, this::onLoadingChanged);
        viewModel.getSnackBarMessage().observe(this, this::onSnackBarMessage);
    }

    private void onLoadingChanged(Boolean loading) {
        MainActivity.onLoadingMap(this, loading);
    }

    private void onSnackBarMessage(SnackBarMessage message) {
        SnackbarHelper.showSnackbarWithActivity(this, message, binding.viewSnack);
    }

    /**
     * Blocks (status 4) or unblocks (status 2) the card.
     */
    public final void onBlockChanged(CompoundButton button, boolean blocked) {
        viewModel.updateCardStatus(card, blocked ? 4 : 2);
    }

    public final void onReportCardClicked(View view) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RFID_CARD_EXTERNAL_ID, card.getCardCode());
        setResult(RESULT_REPORT_CARD, data);
        finish();
    }
}
