/*
 * Shows one active RFID card request and lets the user unsubscribe it. The request arrives as JSON
 * in "rfidCardExtra" and is rendered into the title and date lines. The unsubscribe button opens a
 * confirmation dialog whose callback asks the view model to unsubscribe by request id. When the
 * view model publishes a response, the success screen opens in its cancel variant and this
 * activity finishes.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;
import javax.inject.Inject;

import unnamed.AppBaseActivity;
import unnamed.DateFormatter;
import unnamed.DialogLifecycleListener;
import unnamed.JsonHelper;
import unnamed.ActivityUnsubscribeRfidCardBinding;
import unnamed.UnsubscribeRfidViewModel;
import unnamed.ScreenViewModelFactory;

public class UnsubscribeRfidCardActivity extends AppBaseActivity {

    public ActivityUnsubscribeRfidCardBinding binding;
    public RfidSolicitudeResponse solicitude;
    public UnsubscribeRfidViewModel viewModel;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnsubscribeRfidCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must come before setupViewModel, which builds the view model with
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // The extra is read before bindSolicitude, which dereferences it.
        readSolicitudeExtra();
        bindSolicitude();
        setupViewModel();
    }

    private void readSolicitudeExtra() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            solicitude = JsonHelper.fromJson(extras.getString("rfidCardExtra"), RfidSolicitudeResponse.class);
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(R.string.rfid_cards_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void bindSolicitude() {
        setupToolbar();
        // A null card code becomes an empty string, so the title never shows "null"; a code of
        // 1234 gives the card label, then 1234, then the lowercased activated text.
        String cardNumber = solicitude.getCodTarjeta() == null ? "" : solicitude.getCodTarjeta();
        String text = getString(R.string.rfid_card_label) + " " + cardNumber + " " + getString(R.string.rfid_card_activated).toLowerCase();
        binding.titleText.setText(text);
        String date = DateFormatter.formatDate(solicitude.getFechaSolicitud());
        // The date line puts the activated string and a period before the formatted request date,
        // as in "<activated>. <date>".
        date = getString(R.string.rfid_card_activated) + ". " + date;
        binding.dateText.setText(date);
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UnsubscribeRfidViewModel.class);
        viewModel.getUnsubscribeResponse().observe(this, this::onUnsubscribed);
        // The loading state is forwarded to MainActivity's static helper with this activity.
        viewModel.isLoading().observe(this, this::onLoadingChanged);
        binding.unsubscribeButton.setOnClickListener(this::onUnsubscribeClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onLoadingChanged(Boolean loading) {
        MainActivity.onLoadingMap(this, loading);
    }

    public final void onUnsubscribed(RfidDeleteSolicitudeResponse response) {
        // Any emitted response counts as success; its contents are not read.
        Intent intent = new Intent(this, SuccessRfidActivity.class);
        // "RfidCardCancel" is the value SuccessRfidActivity matches to show the cancel image and
        // text.
        intent.putExtra("fromScreen", "RfidCardCancel");
        startActivity(intent);
        // Finishing removes this screen, so Back from the success screen skips it.
        finish();
    }

    public final void onUnsubscribeClicked(View view) {
        showConfirmDialog();
    }

    public void showConfirmDialog() {
        AppDialogCustomView.showDialogWithCallback(
                this,
                false,
                null,
                getString(R.string.rfid_unsubscribe_dialog_title),
                getString(R.string.rfid_unsubscribe_dialog_message),
                getString(R.string.rfid_unsubscribe_dialog_confirm),
                getString(R.string.rfid_unsubscribe_dialog_cancel),
                new DialogLifecycleListener() {

                    @Override
                    public void onDialogShown(Dialog dialog) {
                        // The dialog is dismissed before the request is sent with the id of the
                        // request received in the extra.
                        dialog.dismiss();
                        viewModel.unsubscribe(solicitude.getIdSolicitud());
                    }

                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                        dialog.dismiss();
                    }
                },
                false
        );
    }
}
