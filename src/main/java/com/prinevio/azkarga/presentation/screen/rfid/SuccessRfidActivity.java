/*
 * Shows a confirmation after an RFID card action, choosing the image and text from the
 * "fromScreen" extra, and closes like Back when its button is tapped.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.os.Bundle;
import android.view.View;

import es.prinevio.recargaverde.R;
import unnamed.ActivitySuccessRfidBinding;
import unnamed.AppBaseActivity;

public class SuccessRfidActivity extends AppBaseActivity {

    public ActivitySuccessRfidBinding binding;
    public String fromScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuccessRfidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readFromScreen();
        setupContent();
    }

    private void readFromScreen() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Without extras fromScreen stays null.
            fromScreen = extras.getString("fromScreen");
        }
    }

    private void setupContent() {
        // "RfidCardDemand" selects the request-success content, and "RfidCardCancel", which
        // UnsubscribeRfidCardActivity sends, selects the cancel-success content; any other value
        // keeps the layout's defaults.
        if (fromScreen.equals("RfidCardDemand")) {
            binding.successImage.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_rfid_request_success)
            );
            binding.successText.setText(R.string.rfid_request_success);
        } else if (fromScreen.equals("RfidCardCancel")) {
            binding.successImage.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_rfid_cancel_success)
            );
            binding.successText.setText(R.string.rfid_cancel_success);
        }

        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    public final void onCloseClicked(View view) {
        closeScreen();
    }

    public void closeScreen() {
        // Closing goes through onBackPressed, so it ends the screen like the system Back action.
        onBackPressed();
    }
}
