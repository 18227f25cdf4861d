/*
 * Waits for a charging socket to be unplugged by polling its disconnection status, then opens the
 * charging summary. onCreate registers observers, reads the spot and ids from extras, starts the
 * spinning icons, observes the account and schedules the first check 3000 ms later. Each check
 * asks PlugOutViewModel for the status, and onDisconnectionStatus either reschedules while the
 * code is PENDING or, for a non-interoperable spot, fetches the transaction and opens the summary.
 * The summary is started with request code 5002, and a 5001 result is passed back with the spot
 * id, interoperable flag and position. onDestroy drops pending checks.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.DisconnectionSocketStatus;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.JsonHelper;
import androidx.annotation.Nullable;
import unnamed.PlugOutViewModel;
import unnamed.ThreeIconItemBinding;
import unnamed.ScreenViewModelFactory;

public class PlugOutActivity extends AppBaseActivity {
    public InspirationalPhraseViewModel viewModel;
    public PlugOutViewModel plugOutViewModel;
    public InspirationalPhraseNavigator presenter;
    public AccountManager accountManager;

    public ScreenViewModelFactory viewModelFactory;

    public NewAccount account;
    public ChargingSpot chargingSpot;
    /**
     * -1 marks ids not taken from a spot; spotId and spotPrId are replaced only when the JSON spot
     * is present.
     */
    public Long spotId = -1L;
    public Boolean isInteroperable;
    public Long spotPrId = -1L, socketId = -1L, cuprId = -1L;
    public String sessionId = "", transactionId = "";

    /**
     * Stays at (0, 0) when no spot comes in the extras, and is passed back unchanged in the
     * result.
     */
    public LatLng position = new LatLng(0D, 0D);

    public ThreeIconItemBinding binding;

    /**
     * Holds the pending delayed status checks, which onDestroy removes.
     */
    private final Handler statusHandler = new Handler();


    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String jsonSpot = extras.getString("chargingSpotExtras");
            chargingSpot = JsonHelper.fromJson(jsonSpot, ChargingSpot.class);
            // Bundle.getLong returns 0 when the key is absent, so a missing socket id becomes 0
            // rather than the -1 default.
            socketId = extras.getLong("ChargingSocketId");
            sessionId = extras.getString("ChargingSessionId");
            transactionId = extras.getString("ChargingTransactionId");

            if (chargingSpot != null) {
                spotId = chargingSpot.getId();
                spotPrId = chargingSpot.getIdPr();
                // Without a spot, isInteroperable stays null, and every Boolean.FALSE check then
                // fails, so the summary is never opened.
                isInteroperable = chargingSpot.isIndInteroperable();

                position = chargingSpot.getPosition();
            }
            // The key check keeps the -1 default instead of Bundle's 0 when the extra is missing.
            if (extras.containsKey("ChargingCuprId")) {
                cuprId = extras.getLong("ChargingCuprId");
            }
        }
    }

    private void setupViewModels() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        plugOutViewModel = new ViewModelProvider(this, viewModelFactory).get(PlugOutViewModel.class);

        // Observers are registered before the extras are read; LiveData delivers only once the
        // activity is started, by which point the ids are set.
        viewModel.getPhrases().observe(this, this::onSocketsLoaded);
        plugOutViewModel.getDisconnectionStatus().observe(this, this::onDisconnectionStatus);
        plugOutViewModel.isLoading().observe(this, this::showLoading);
        plugOutViewModel.getFinished().observe(this, this::onPlugOutFinished);

    }

    private void onSocketsLoaded(List chargingSockets) {
        presenter.openPhrasesFor(chargingSockets, this, viewModel, accountManager);
    }

    private void showLoading(Boolean isLoading) {
        MainActivity.showLoader(PlugOutActivity.this, isLoading);
    }

    private void onPlugOutFinished(Boolean finished) {
        // The finished value is ignored, and each emission runs the interoperable check.
        onInteroperableCheck();
    }

    private void onAccountLoaded(NewAccount newAccount) {
        if (newAccount != null) {
            account = newAccount;
        }
    }

    /**
     * isPending calls equals on the code, so the response must have a non-null code. Any code
     * other than PENDING ends the polling loop.
     */
    public void onDisconnectionStatus(ConnectionDisconnectionStatusResponse statusResponse) {
        if (isPending(statusResponse.getCode())) {
            scheduleStatusCheck();
        } else if (Boolean.FALSE.equals(isInteroperable)) {
            accountManager.getTransaction();
            goToChargingSummary();
        }
    }

    public void onInteroperableCheck() {
        if (Boolean.FALSE.equals(isInteroperable)) {
            goToChargingSummary();
        }
    }

    /**
     * Each call posts one check; onCreate starts the chain and every PENDING response adds the
     * next link.
     */
    public final void scheduleStatusCheck() {
        // The delayed check runs on the looper of the thread that created this activity, which is
        // the UI thread.
        statusHandler.postDelayed(this::requestDisconnection, 3000);
    }

    public final void goToChargingSummary() {
        Intent intent = new Intent(this, ChargingSummaryActivity.class);
        intent.putExtra("ChargingSpotId", spotId);
        // Null ids are left out, so the summary sees missing keys rather than null extras.
        if (sessionId != null) {
            intent.putExtra("ChargingSessionId", sessionId);
        }
        if (transactionId != null) {
            intent.putExtra("ChargingTransactionId", transactionId);
        }
        intent.putExtra("ChargingSpotIdPr", spotPrId);
        intent.putExtra("ChargingCuprId", cuprId);
        intent.putExtra("ChargingSocketId", socketId);

        // 5002 is the request code that onActivityResult matches.
        startActivityForResult(intent, 5002);
    }

    public final void requestDisconnection() {
        plugOutViewModel.checkDisconnection(spotId, socketId);
    }

    /**
     * This is an exact, case-sensitive match against the enum constant's name.
     */
    public final boolean isPending(String code) {
        return code.equals(DisconnectionSocketStatus.PENDING.name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 5001 from the summary is passed on with the spot data; the result keys are
        // written as shown and must match the reader. A result code of 1 from any request just
        // closes this screen.
        if (requestCode == 5002 && resultCode == 5001) {
            Intent intent = new Intent();
            intent.putExtra("charginSpotId", spotId);
            intent.putExtra("isIndInteroperable", isInteroperable);
            intent.putExtra("charginSpotPosition", position);
            setResult(5001, intent);
            finish();
        } else if (resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen; it only resets the presenter's
        // flags.
        presenter.resetFlags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ThreeIconItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AzkargaApplication.getInstance().getAppComponent().inject(this);

        setupViewModels();
        readIntentExtras();

        // Each icon loads its own instance of the same rotation animation.
        binding.outerIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_360));
        binding.innerIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_360));

        accountManager.getNewAccount().observe(this, this::onAccountLoaded);

        AnalyticsTracker.trackScreen("Finalizar Carga", "151");
        scheduleStatusCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.checkAccountFlags(viewModel, viewModel.getUserIdOrDefault());
        presenter.finishIfNoPhrases(this);
    }

    @Override
    public void onDestroy() {
        // Removing every queued callback keeps a delayed check from reaching the view model after
        // destruction.
        statusHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
