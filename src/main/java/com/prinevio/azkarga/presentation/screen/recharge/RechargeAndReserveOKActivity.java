/*
 * Screen shown after a recharge or reservation: it injects its dependencies, reads the charging
 * spot's id, interoperability flag, position and optional header texts from the launching intent,
 * then wires two buttons and an optional link. Every click ends the activity, either with a bare
 * result code taken from the intent or with RESULT_START_CHARGE plus an intent carrying the spot
 * data and the action "CHARGING". onCreate must inject before building view models and read the
 * extras before setupButtons, which uses the header texts. LiveData observers pass phrases to
 * chargingHelper, loading state to MainActivity, and the latest non-null account to newAccount.
 */
package com.prinevio.azkarga.presentation.screen.recharge;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityRechargeAndReserveOkBinding;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import androidx.annotation.Nullable;
import unnamed.RechargeViewModel;
import unnamed.StartChargingFlowViewModel;
import unnamed.ScreenViewModelFactory;

public class RechargeAndReserveOKActivity extends AppBaseActivity {

    /**
     * The same keys name incoming extras and the extras of the returned intent, so the caller
     * reads results back with the keys it sent.
     */
    public static final String EXTRA_CHARGING_SPOT = "charginSpotId";
    public static final String EXTRA_ISIND_INTEROPERABLE = "isIndInteroperable";
    public static final String EXTRA_CHARGING_POSITION = "charginSpotPosition";

    public static final String EXTRA_BUTTON_SPOT_SELECTED = "extraButtonAction";
    public static final String EXTRA_BUTTON_LINK = "extraLinkAction";
    public static final String EXTRA_CHARGING_SPOT_SELECTED = "extraChargingSpotSelected";
    public static final String EXTRA_WAITING_RESPONSE_MODE = "EXTRA_WAITING_RESPONSE_MODE";

    /**
     * onActivityResult forwards a start-charge result only when it arrives with this request code.
     */
    private static final int REQUEST_CODE_CHARGE_SPOT_DETAILS = 5002;
    private static final int RESULT_START_CHARGE = 5001;

    public ActivityRechargeAndReserveOkBinding binding;

    /**
     * -1 stays only when the intent has no extras at all; with extras but no such key,
     * getLongExtra yields 0 instead.
     */
    public Long spotId = -1L;
    public Boolean interoperable;
    /**
     * getParcelable replaces this default with null when extras exist but the position key is
     * absent.
     */
    public LatLng spotPosition = new LatLng(0, 0);
    public String extraHeaderTitle;
    public String extraHeaderSubtitle;

    @Inject
    public InspirationalPhraseNavigator chargingHelper;

    @Inject
    public AccountManager accountManager;

    /**
     * Only ever replaced by a non-null account, so a later null emission keeps the previous value.
     */
    public NewAccount newAccount;

    public InspirationalPhraseViewModel spotsViewModel;
    public StartChargingFlowViewModel loadingViewModel;
    public RechargeViewModel reserveViewModel;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeAndReserveOkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // Must come before setupViewModels, which needs viewModelFactory; injecting later would
         // leave it null.
         AzkargaApplication.getInstance().getAppComponent().inject(this);

        setupViewModels();
        readIntentExtras();
        // Runs after readIntentExtras so the header title and subtitle are already set.
        setupButtons(getChargingSpot());

        accountManager.getNewAccount().observe(this, this::handleNewAccount);
        accountManager.getTransaction();
    }

    private void setupViewModels() {
        spotsViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        spotsViewModel.getPhrases().observe(this, this::handleSpots);

        loadingViewModel = new ViewModelProvider(this, viewModelFactory).get(StartChargingFlowViewModel.class);
        reserveViewModel = new ViewModelProvider(this, viewModelFactory).get(RechargeViewModel.class);
        loadingViewModel.isLoading().observe(this, this::handleLoading);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            spotId = getIntent().getLongExtra(EXTRA_CHARGING_SPOT, 0);
            interoperable = getIntent().getBooleanExtra(EXTRA_ISIND_INTEROPERABLE, false);
            spotPosition = getIntent().getExtras().getParcelable(EXTRA_CHARGING_POSITION);
            extraHeaderTitle = getIntent().getStringExtra("extraHeaderTitle");
            extraHeaderSubtitle = getIntent().getStringExtra("extraHeaderSubtitle");
        }
    }

    private void applyTheme() {
        // The same color is passed for both color arguments.
        Integer themeColor = R.color.reserve_ok_bar;
        setStatusBarColor(themeColor, themeColor, binding.headerLayout, binding.contentLayout);
    }

    /**
     * Zero selects the default button mode in setupButtons; any other value is also used directly
     * as the activity result code, e.g. an extra of 3 makes the primary button finish with result
     * 3.
     */
    public final int getButtonAction() {
        if (getIntent().getExtras() != null) {
            return getIntent().getIntExtra(EXTRA_BUTTON_SPOT_SELECTED, 0);
        }
        return 0;
    }

    private int getLinkAction() {
        if (getIntent().getExtras() != null) {
            return getIntent().getIntExtra(EXTRA_BUTTON_LINK, 0);
        }
        return 0;
    }

    /**
     * Returns null when there are no extras or the key is missing; the cast fails if the stored
     * value is not a ChargingSpot.
     */
    public final ChargingSpot getChargingSpot() {
        if (getIntent().getExtras() != null) {
            return (ChargingSpot) getIntent().getExtras().getSerializable(EXTRA_CHARGING_SPOT_SELECTED);
        }
        return null;
    }

    public final void setupButtons(final ChargingSpot cs) {
        // Default mode returns spot data as a start-charge result; otherwise both buttons finish
        // with the button action code, except in waiting mode for the secondary one.
        if (getButtonAction() == 0) {
            binding.primaryButton.setOnClickListener(v -> onChargeClick(cs, v));
            binding.secondaryButton.setOnClickListener(v -> onReturnClick(cs, v));
        } else {
            binding.primaryButton.setOnClickListener(this::finishWithResult);
            binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
        }

        if (extraHeaderTitle != null && extraHeaderSubtitle != null) {
            binding.titleText.setText(extraHeaderTitle);
            binding.subtitleText.setText(extraHeaderSubtitle);
        }

        // Waiting mode hides the link even when a link action is set, and changes what the
        // secondary button returns.
        boolean waitingRessposeMode = getIntent().getBooleanExtra(EXTRA_WAITING_RESPONSE_MODE, false);

        if (getLinkAction() != 0 && !waitingRessposeMode) {
            binding.linkText.setText(R.string.return_open_spot_link);
            binding.linkText.setVisibility(View.VISIBLE);
            binding.linkText.setPaintFlags(binding.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.linkText.setOnClickListener(this::onLinkClick);
            // The theme is applied here only for the visible link, and again on every onResume.
            applyTheme();
        }
        else {
            binding.linkText.setVisibility(View.GONE);
        }
    }

    public final void onChargeClick(final ChargingSpot chargingSpot, final View view) {
        Intent intentReturn = new Intent();
        intentReturn.putExtra(EXTRA_CHARGING_SPOT, spotId);
        intentReturn.putExtra(EXTRA_ISIND_INTEROPERABLE, interoperable);
        intentReturn.putExtra(EXTRA_CHARGING_POSITION, spotPosition);
        intentReturn.putExtra("chargingSpot", chargingSpot);
        // The three click paths that return RESULT_START_CHARGE set this pending refresh flag; the
        // onActivityResult path does not.
        MapFragment.setPendingRefresh(true);
        intentReturn.putExtra("action", "CHARGING");
        setResult(RESULT_START_CHARGE, intentReturn);
        finish();
    }

    public final void onReturnClick(final ChargingSpot chargingSpot, final View view) {
        returnSpotResult(chargingSpot);
    }

    public final void returnSpotResult(final ChargingSpot chargingSpot) {

        Intent intentReturn = new Intent();

        intentReturn.putExtra(EXTRA_CHARGING_SPOT, spotId);
        intentReturn.putExtra(EXTRA_ISIND_INTEROPERABLE, interoperable);
        intentReturn.putExtra(EXTRA_CHARGING_POSITION, spotPosition);

        intentReturn.putExtra("chargingSpot", chargingSpot);
        // Needs a non-null chargingSpot, since getId is called on it, whereas onChargeClick only
        // stores the spot as an extra.
        intentReturn.putExtra("cuprid", chargingSpot.getId());
        MapFragment.setPendingRefresh(true);
        intentReturn.putExtra("action", "CHARGING");
        setResult(RESULT_START_CHARGE, intentReturn);
        finish();
    }

    private void finishWithResult(final View view) {
        // No data intent is attached, only the result code.
        setResult(getButtonAction());
        finish();
    }

    public final void onSecondaryClick(final View view) {

        // Waiting mode returns the spot data without the "chargingSpot" extra.
        if (getIntent().getBooleanExtra(EXTRA_WAITING_RESPONSE_MODE, false)) {
            Intent intentReturn = new Intent();
            intentReturn.putExtra(EXTRA_CHARGING_SPOT, spotId);
            intentReturn.putExtra(EXTRA_ISIND_INTEROPERABLE, interoperable);
            intentReturn.putExtra(EXTRA_CHARGING_POSITION, spotPosition);
            intentReturn.putExtra("action", "CHARGING");
            MapFragment.setPendingRefresh(true);
            setResult(RESULT_START_CHARGE, intentReturn);
            finish();
        } else {
            setResult(getButtonAction());
            finish();
        }
    }

    public final void onLinkClick(final View view) {
        // The link's result code is the EXTRA_BUTTON_LINK value, which setupButtons has already
        // checked is non-zero before showing the link.
        setResult(getLinkAction());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString (FirebaseAnalytics.Param.SCREEN_NAME, "charge_started");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
        // Runs on each resume, after the analytics screen-view event, and before finishIfNoPhrases
        // may end the activity.
        chargingHelper.checkAccountFlags(spotsViewModel, spotsViewModel.getUserIdOrDefault());
        chargingHelper.finishIfNoPhrases(this);
         applyTheme();
    }

    private void handleSpots(final List spots) {
        // The raw list from the phrases LiveData is handed on unchanged together with this
        // activity, the view model and the account manager.
        chargingHelper.openPhrasesFor(spots, this, spotsViewModel, accountManager);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes a start-charge result up to this activity's caller with the spot id, flag and
        // position but no action extra; a result code of 1, Activity.RESULT_FIRST_USER, just
        // closes this screen with no result.
        if (requestCode == REQUEST_CODE_CHARGE_SPOT_DETAILS && resultCode == RESULT_START_CHARGE) {
            Intent intentReturn = new Intent();
            intentReturn.putExtra(EXTRA_CHARGING_SPOT, spotId);
            intentReturn.putExtra(EXTRA_ISIND_INTEROPERABLE, interoperable);
            intentReturn.putExtra(EXTRA_CHARGING_POSITION, spotPosition);
            setResult(RESULT_START_CHARGE, intentReturn);
            finish();
        } else if (resultCode == 1) {
            finish();
        }
    }

    private void handleLoading(final Boolean loading) {
        // Each loading value emitted by loadingViewModel is forwarded to the static
        // MainActivity.setLoading with this activity.
        MainActivity.setLoading(this, loading);
    }

    public final void handleNewAccount(NewAccount account) {
        if(account != null) {
            newAccount = account;
        }
    }

}
