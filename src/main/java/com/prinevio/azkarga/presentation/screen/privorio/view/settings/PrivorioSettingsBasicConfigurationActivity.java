/*
 * Runs the basic settings screen for one charger. onCreate inflates the binding, injects services,
 * creates the view models, registers every observer and only then starts the charger load, because
 * the observers dereference the view models that initViewModels creates. A loaded charger enables
 * the controls and starts three further loads; the connection-info, charge-limit and
 * connection-update handlers each increment loadCount, and the third arrival hides the spinner.
 * Pressing connect queues only the Wi-Fi, auto-connect and limit changes on the
 * PendingUpdateQueue, and the Wi-Fi and limit success handlers call commit on it. Offline mode, or
 * a disconnect reported by NetworkMonitor, routes to bindChargerState, which greys the controls
 * out.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.WifiItem;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipSocketInfoFragment;
import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.sdk.model.PrivorioConnection;
import com.privorio.sdk.model.PrivorioNetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.AnalyticsUtils;
import unnamed.CardListViewModel;
import unnamed.Charger;
import unnamed.ChargerConfigResult;
import unnamed.ChargerListPresenter;
import unnamed.ChargerManager;
import unnamed.ChargerStatusResult;
import unnamed.ChargerViewModel;
import unnamed.ConfirmationDialogHelper;
import androidx.core.content.ContextCompat;
import unnamed.CustomDialogListener;
import java.util.Locale;
import unnamed.NetworkMonitor;
import unnamed.NetworkStateListener;
import unnamed.OperationResult;
import unnamed.PendingUpdateQueue;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.TextValidator;
import unnamed.ScreenViewModelFactory;
import unnamed.PrivorioConfigViewModel;
import unnamed.PrivorioSettingsBinding;
import unnamed.WifiListAdapter;

/**
 * Settings screen for one charger: Wi-Fi credentials, auto-connect preference, charge limit and
 * delete. It is opened with the "INTENT_SERIAL_NUMBER_CARGADOR" extra and optionally
 * "privorioModoOffline".
 */
public class PrivorioSettingsBasicConfigurationActivity extends AppCompatActivity {

    public static final String TAG = PrivorioSettingsBasicConfigurationActivity.class.getSimpleName();

    // ── View Binding ──────────────────────────────────────────────────────────
    public PrivorioSettingsBinding binding;

    // ── ViewModels ────────────────────────────────────────────────────────────
    public ChargerViewModel    chargerViewModel;
    /**
     * Runs the Wi-Fi, charge-limit, status, save and delete operations and exposes their results;
     * it is public so DeleteDialogListener can call deleteCharger on it.
     */
    public PrivorioConfigViewModel settingsViewModel;
    /**
     * Built with the injected factory, unlike the other view models; its card list goes to
     * analyticsTracker.showCards, and onResume binds analyticsTracker to it.
     */
    public CardListViewModel   scanViewModel;

    // ── Services ──────────────────────────────────────────────────────────────
    public ScreenViewModelFactory viewModelFactory;
    public AccountManager accountManager;
    /**
     * Shows the card list, is bound and attached on every resume and is cleared when back is
     * pressed.
     */
    public ChargerListPresenter analyticsTracker;

    // ── Handlers ──────────────────────────────────────────────────────────────
    public PendingUpdateQueue dialogHelper;

    // ── State ─────────────────────────────────────────────────────────────────
    public boolean resultOk     = false;
    /**
     * Set by saveChargeLimit when the limit fails validation. onConnectClick reads it to skip
     * processing the queue and then resets it, so every click validates afresh.
     */
    public boolean errorShown   = false;
    /**
     * The connection-info, charge-limit and connection-update handlers each increment this,
     * whether their result succeeded or not. The spinner is hidden only when the count equals
     * exactly 3, so later repeats (4, 5, ...) leave it alone.
     */
    public int     loadCount    = 0;
    /**
     * Starts false to match loadCharger, which shows the hidden icon and masks the password field.
     */
    public boolean passwordVisible = false;

    // ── WiFi network list ─────────────────────────────────────────────────────
    public RecyclerView wifiList;
    /**
     * Stays null until the first scan broadcast arrives, which is why the text watchers check it
     * before filtering.
     */
    public WifiListAdapter wifiAdapter;
    public WifiManager wifiManager;
    /**
     * Registered in onResume and unregistered in onPause, so scan results only reach the list
     * while the screen is in the foreground.
     */
    public WifiScanReceiver scanReceiver;
    /**
     * The same list instance is cleared and refilled on each scan broadcast, then handed to a new
     * adapter.
     */
    public List<WifiItem> wifiItems = new ArrayList<>();
    /**
     * Replaced on each scan and used only to drop repeated SSIDs within that scan.
     */
    public ArrayList<String> foundSsids;
    /**
     * Boxed Boolean toggled by header clicks; it also gates the filtering done as the Wi-Fi name
     * is typed.
     */
    public Boolean networksExpanded = false;
    public RecyclerView networkList;
    public RelativeLayout wifiHeader;
    public Button clearButton;
    public ImageView arrowIcon;
    /**
     * Forwards the card list from scanViewModel to analyticsTracker, together with this activity
     * and accountManager.
     */
    private void showCardList(List cards) {
        analyticsTracker.showCards(cards, PrivorioSettingsBasicConfigurationActivity.this, scanViewModel, accountManager);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivorioSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // viewModelFactory, accountManager and analyticsTracker are never assigned in this class,
        // so they come from this injection. It must run before initViewModels, which uses the
        // factory.
        AzkargaApplication.getAppState().getAppComponent().inject(this);

        binding.titleText.setText(R.string.privorio_basic_settings_title);
        // Only the basic form is shown on this screen; the generic rows layout stays hidden.
        binding.rowsLayout.setVisibility(View.GONE);
        binding.basicFormLayout.setVisibility(View.VISIBLE);

        networkList = binding.networkList;
        // The network list and the clear button start hidden, matching networksExpanded = false.
        networkList.setVisibility(View.GONE);

        clearButton = binding.clearButton;
        clearButton.setVisibility(View.GONE);

        wifiHeader = binding.wifiHeaderLayout;
        wifiHeader.setClickable(true);

        arrowIcon = binding.arrowIcon;

        wifiList = binding.networkList;

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new WifiScanReceiver();

        // Scan results only reach the list through scanReceiver, which is registered in onResume.
        wifiManager.startScan();

        wifiHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.TRUE.equals compares against the boxed flag rather than unboxing it
                // directly.
                if (Boolean.TRUE.equals(networksExpanded)){
                    clearButton.setVisibility(View.GONE);
                    networkList.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.privorio_arrow_down);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    networkList.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(R.drawable.privorio_arrow_up);
                }
                networksExpanded = !networksExpanded;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button is visible only while the list is expanded, so this header
                // click collapses the list and flips networksExpanded back to false.
                wifiHeader.performClick();
                binding.wifiNameInput.setText("");
                binding.passwordInput.setText("");
                binding.wifiNameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.wifiNameInput, InputMethodManager.SHOW_IMPLICIT);
                // Keeps the soft keyboard visible so the user can type a network name by hand
                // after clearing.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                );
            }
        });

        initViewModels();     // create view models and the update queue
        observeViewModels();  // register all observers
        loadCharger();        // show spinner, trigger ViewModel

        setupClickListeners();
        setupWifiTextWatchers();
        setupPasswordToggle();

        // Logs one screen_view event for each creation of the activity.
        trackScreenView();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume; onPause always follows onResume, so the
        // receiver is registered at this point.
        unregisterReceiver(scanReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        super.onResume();

        // The tracker is bound to scanViewModel and attached to this activity again on every
        // resume.
        analyticsTracker.bind(scanViewModel);
        analyticsTracker.onAttach(this);

        // Registered on every resume and unregistered in onStop. The callback re-applies the
        // selected charger when the network connects and greys out the controls when it
        // disconnects.
        NetworkMonitor.getInstance().register(
                getApplicationContext(),
                createWifiCallback());
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkMonitor.getInstance().unregister();
    }

    @Override
    public void onBackPressed() {
        analyticsTracker.clear();
        // resultOk is set by a successful Wi-Fi or charge-limit save; in that case the caller
        // receives result code 2, the same code onCancelClick sends.
        if (resultOk) {
            setResult(2);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Initialisation helpers
    // ─────────────────────────────────────────────────────────────────────────

    private void initViewModels() {
        // Card updates from this view model are forwarded to showCardList for as long as the
        // activity is alive.
        scanViewModel = new ViewModelProvider(this, viewModelFactory).get(CardListViewModel.class);
        scanViewModel.getCards().observe(this, cards -> showCardList(cards));

        chargerViewModel = new ViewModelProvider(this).get(ChargerViewModel.class);
        settingsViewModel = new ViewModelProvider(this).get(PrivorioConfigViewModel.class);
        // The queue is created after settingsViewModel exists, because it is constructed with that
        // view model.
        dialogHelper = new PendingUpdateQueue(this, settingsViewModel);
    }

    /**
     * Called by the scan receiver after each new adapter is created, so the click observer
     * attaches to that adapter's item clicks; picking a network fills the form through
     * fillWifiFields.
     */
    public final void setupWifiList(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        wifiList.setLayoutManager(layoutManager);
        // Removes any scroll listeners left on the shared RecyclerView by earlier scans.
        wifiList.clearOnScrollListeners();

        wifiAdapter.getItemClicks().observe(this, this::fillWifiFields);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Charger load
    // ─────────────────────────────────────────────────────────────────────────

    /** Show loading spinner and load the charger, or bind the offline state. */
    private void loadCharger() {

        // In the offline path, bindChargerState hides this spinner again. In the online path it is
        // hidden by the loading observers or by the third loadCount result.
        MainActivity.setLoading(this, true);
        boolean isOffline = isOfflineMode();
        // The screen is treated as offline when the intent extra asks for it or when AppConfig
        // reports no connectivity.
        if (isOffline || !AppConfig.isOnline()) {
            bindChargerState();
        } else {
            // The result arrives through the getSelectedCharger observer, onChargerLoaded.
            chargerViewModel.loadCharger(this, getChargerSerialNumber());
        }
        // The password starts masked with the hidden icon, matching passwordVisible = false.
        binding.passwordToggle.setBackground(
                getResources().getDrawable(R.drawable.privorio_password_hidden, getTheme()));
        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private boolean isOfflineMode() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("privorioModoOffline", false);
    }

    /**
     * A null value changes nothing on screen. Otherwise the switch is set from isEnabled, and the
     * limit field shows the stored seconds converted to whole minutes.
     */
    public final void showChargeLimit(PrivorioAutoLock charger) {
        if (charger != null) {
            binding.chargeLimitInput.setEnabled(true);
            binding.autoChargeSwitch.setEnabled(true);
            binding.limitLayout.setVisibility(View.VISIBLE);
            binding.autoChargeSwitch.setChecked(charger.isEnabled());
            String limitTime = "";

            // Integer division truncates: 900 seconds shows as "15" and 90 seconds as "1". Zero or
            // negative values leave the field blank.
            if (charger.getTimeInSeconds() > 0) {
                int minutes = charger.getTimeInSeconds() / 60;
                limitTime = String.format(Locale.getDefault(),"%s", minutes);
            }

            binding.chargeLimitInput.setText(limitTime);
            // The switch stays enabled, but the minutes field is editable only while auto-lock is
            // on.
            binding.chargeLimitInput.setEnabled(charger.isEnabled());
        }
    }

    public final void showWifiInfo(PrivorioNetworkStatus connection) {
        binding.networkInfoLayout.setVisibility(View.VISIBLE);

        // The SSID is filled in only for a Wi-Fi connection in the CONNECTED state; any other
        // network type or state clears the field.
        if (connection != null
                && connection.getType() == PrivorioNetworkStatus.NetworkType.WIFI
                && connection.getState() == PrivorioNetworkStatus.ConnectionState.CONNECTED) {
            binding.wifiNameInput.setText(connection.getSsid());
        } else {
            binding.wifiNameInput.setText("");
        }
    }

    /**
     * Makes the connect button, the limit section and the Wi-Fi and password inputs visible and
     * editable again, undoing what the disable helpers do.
     */
    public final void showChargerControls(Charger charger) {
        binding.limitLayout.setVisibility(View.VISIBLE);
        binding.connectButton.setVisibility(View.VISIBLE);
        binding.wifiDetailsLayout.setVisibility(View.VISIBLE);
        binding.passwordLayout.setVisibility(View.VISIBLE);
        binding.wifiNameInput.setClickable(true);
        binding.wifiNameInput.setFocusable(true);
        binding.passwordInput.setClickable(true);
        binding.passwordInput.setFocusable(true);
        binding.autoConnectCheckBox.setEnabled(true);
        if (charger != null) {
            binding.autoConnectCheckBox.setChecked(!isAutoConnected(charger));
        }
    }

    /**
     * The placeholder text written here is what saveChargeLimit and saveWifiCredentials treat as
     * "no value entered".
     */
    public final void showLimitUnavailable() {
        binding.chargeLimitInput.setText(getString(R.string.privorio_placeholder));
        binding.limitLabel.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.chargeLimitInput.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.chargeLimitInput.setEnabled(false);
        binding.autoChargeSwitch.setEnabled(false);
        // The password field is covered by an overlay, so tapping it shows the
        // settings-unavailable message instead of editing.
        binding.passwordOverlay.setOnClickListener(this::onPasswordFieldDisabledClick);
    }

    /**
     * Used by bindChargerState for the offline or disconnected state. Each helper greys out one
     * area and hooks an overlay click to showNeutralMessage.
     */
    private void disableSocketControls() {
        binding.connectButton.setVisibility(View.GONE);
        disableAutoChargeControls();
        disableSocketControlsInternal();
        showLimitUnavailable();
        disableChargerFields();
        disableStatusControls();
    }

    public final void disableAutoChargeControls() {
        binding.autoConnectCheckBox.setEnabled(false);
        binding.autoConnectCheckBox.setButtonTintList(
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.privorio_disabled)));
        binding.autoConnectCheckBox.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        // Taps on the disabled Wi-Fi name area go to the neutral message.
        binding.wifiNameOverlay.setOnClickListener(this::onWifiNameDisabledClick);
    }

    public final void disableStatusControls() {
        binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.statusIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.deleteIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));
        // Removes the confirmDelete listener that onConnectionUpdate sets when the charger is on
        // Bluetooth.
        binding.deleteButton.setOnClickListener(null);
        binding.statusOverlay.setOnClickListener(this::onStatusDisabledClick);
    }

    public final void disableSocketControlsInternal() {
        binding.removeButton.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.socketText.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.socketOverlay.setOnClickListener(this::onSocketDisabledClick);
    }

    public final void disableChargerFields() {
        // Besides hiding the details block, this disables focus and input on both text fields, the
        // list header and the password toggle, so none of them respond to touch.
        binding.wifiDetailsLayout.setVisibility(View.GONE);
        binding.wifiNameInput.setClickable(false);
        binding.wifiNameInput.setFocusable(false);
        binding.wifiNameInput.setEnabled(false);
        binding.passwordInput.setClickable(false);
        binding.passwordInput.setFocusable(false);
        binding.passwordInput.setEnabled(false);
        binding.wifiHeaderLayout.setEnabled(false);
        binding.wifiHeaderLayout.setFocusable(false);
        binding.passwordToggle.setFocusable(false);
        binding.passwordToggle.setEnabled(false);
        binding.wifiLabel.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.autoConnectLabel.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.wifiNameInput.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.passwordLabel.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.passwordInput.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.privorio_disabled));

        binding.wifiNameIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.arrowIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));
        binding.passwordToggle.setColorFilter(ContextCompat.getColor(this, R.color.privorio_disabled));

        // The auto-charge overlay shows the same neutral message as the other disabled areas.
        binding.autoChargeOverlay.setOnClickListener(this::onAutoChargeDisabledClick);
    }

    private void setupPasswordToggle() {
        binding.passwordToggle.setOnClickListener(this::togglePasswordVisibility);
    }

    /**
     * Flips between showing and masking the password according to passwordVisible, and swaps the
     * toggle drawable to match.
     */
    public final void togglePasswordVisibility(View v) {
        if (passwordVisible) {
            binding.passwordToggle.setBackground(
                    getResources().getDrawable(R.drawable.privorio_password_hidden, getTheme()));
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        } else {
            binding.passwordToggle.setBackground(
                    getResources().getDrawable(R.drawable.privorio_password_shown, getTheme()));
            binding.passwordInput.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordVisible = true;
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // WiFi list helpers
    // ─────────────────────────────────────────────────────────────────────────

    /** True when the scanned network uses WEP, PSK or EAP security. */
    public static Boolean isSecured(ScanResult result) {
        // Plain substring checks on the capabilities text. For example, "[WPA2-PSK-CCMP][ESS]"
        // contains "PSK" and counts as secured, while "[ESS]" alone does not.
        return result.capabilities.contains("WEP") || result.capabilities.contains("PSK")
                || result.capabilities.contains("EAP");
    }

    /** Fills the Wi-Fi name after the user selects a network and focuses the password. */
    public final void fillWifiFields(WifiItem wifiItem){
        binding.wifiNameInput.setText(wifiItem.getWifiName());
        // Clears any password typed for a previously chosen network before focusing the field.
        binding.passwordInput.setText("");
        binding.passwordInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.passwordInput, InputMethodManager.SHOW_IMPLICIT);
        // An item can only be tapped while the list is expanded, so this header click collapses it
        // again.
        wifiHeader.performClick();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Click listeners
    // ─────────────────────────────────────────────────────────────────────────

    private void setupClickListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.manageButton.setOnClickListener(this::onManageClick);
        binding.autoChargeSwitch.setOnCheckedChangeListener(this::onAutoChargeToggled);
    }

    public final void onCancelClick(View v) {
        // Sends the same result code 2 as a successful back press, here with an empty Intent,
        // before closing.
        setResult(2, new Intent());
        // Resets the skip-setup flag and asks the app state for a refresh before the screen
        // closes.
        AzkargaApplication.getAppState().setSkipSetup(false);
        AzkargaApplication.getAppState().setRefreshNeeded(true);
        finish();
    }

    public final void onManageClick(View v) {
        navigateToChargerManagement();
    }

    public final void onStatusDisabledClick(View v) { showNeutralMessage(); }

    public final void onSocketDisabledClick(View v) { showNeutralMessage(); }

    public final void onAutoChargeDisabledClick(View v) { showNeutralMessage(); }

    private void showNeutralMessage() {
        // Every disabled-area overlay ends up here, showing the same settings-unavailable message
        // through chargerViewModel.
        chargerViewModel.showNeutro(getString(R.string.privorio_settings_unavailable));
    }

    public final void onWifiNameDisabledClick(View v) { showNeutralMessage(); }

    public final void onPasswordFieldDisabledClick(View v) {showNeutralMessage(); }

    public final void onAutoChargeToggled(CompoundButton button, boolean isChecked) {
        // Switching auto-charge off clears the minutes and hides the error, so saveChargeLimit
        // then computes 0 seconds and skips range validation.
        binding.chargeLimitInput.setEnabled(isChecked);
        if (!isChecked) {
            binding.chargeLimitInput.setText("");
            binding.chargeLimitError.setVisibility(View.GONE);
        }
    }

    /**
     * Queues the Wi-Fi, auto-connect and charge-limit updates in that order. Each is queued only
     * if its value changed. The charge-limit update is skipped if its result has not arrived yet.
     */
    public final void onConnectClick(Charger charger, View v) {
        // Without connectivity only a message is shown, and nothing is queued.
        if (!AppConfig.isOnline()) {
            dialogHelper.showMessage(getString(R.string.privorio_no_connection));
        } else {
            // The last connection-info value may be null, in which case saveWifiCredentials queues
            // nothing.
            saveWifiCredentials(dialogHelper, charger,
                    settingsViewModel.connectionInfo().getValue());
            updateAutoConnect(dialogHelper, charger,
                    binding.autoConnectCheckBox.isChecked());
            // Without a stored charge-limit result there is nothing to compare against, so the
            // limit step is skipped.
            if (settingsViewModel.chargeLimitResult().getValue() != null) {
                saveChargeLimit(dialogHelper, charger, settingsViewModel.chargeLimitResult().getValue());
            }

            // When errorShown is set, saveChargeLimit has already cleared the queue, so neither
            // the spinner nor processing is started.
            if (!errorShown) {
                MainActivity.setLoading(this, true);
                dialogHelper.process();
                // If the queue is empty after processing, for example because nothing changed, no
                // result handler will hide the spinner, so it is hidden here.
                if (dialogHelper.pending.isEmpty()) {
                    MainActivity.setLoading(this, false);
                }
            }
            errorShown = false;
        }
    }

    public final void onRemoveClick(Charger charger, View v) {
        // The analytics event is logged before the confirmation dialog opens.
        trackDeleteIcon();
        showRemoveDialog(charger);
    }

    public final void onSocketInfoClick(View v) {
        CustomTooltipSocketInfoFragment tooltip =
                CustomTooltipSocketInfoFragment.newInstance(v, getString(R.string.privorio_socket_info));
        tooltip.show(getSupportFragmentManager(), "CustomTooltipSocketInfoFragment");
    }

    public final void saveChargerSettings(Charger charger, int limitSeconds, PrivorioConfigViewModel vm) {
        // The switch state is read when the queue reaches this task, while limitSeconds is the
        // value already validated in saveChargeLimit.
        settingsViewModel.saveAutoOff(this, charger,
                new PrivorioAutoLock(binding.autoChargeSwitch.isChecked(), limitSeconds));
    }

    public final void setupWifiTextWatchers() {
        // Filtering runs only while the name field has focus, the list is expanded and an adapter
        // exists. Text set by code while another field has focus does not filter.
        binding.wifiNameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.wifiNameInput.hasFocus() && Boolean.TRUE.equals(networksExpanded) && wifiAdapter != null) {
                    wifiAdapter.filter(binding.wifiNameInput.getText().toString());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.wifiNameInput.hasFocus() && Boolean.TRUE.equals(networksExpanded) && wifiAdapter != null) {
                    wifiAdapter.filter(binding.wifiNameInput.getText().toString());
                }
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Observers
    // ─────────────────────────────────────────────────────────────────────────

    private void observeViewModels() {
        // Each observer is bound to this activity's lifecycle; these are the result handlers
        // defined below.
        observeCharger();
        observeConnectionInfo();
        observeStatus();
        observeSettings();
        observeValidation();
        observeChargeResult();
        observeSaveResult();
        observeEditResult();
        observeConnectionState();

        // Loading / snack-bar observers of both view models
        settingsViewModel.isLoading().observe(this, this::onLoadingChanged);
        // Messages from the settings view model are pushed into chargerViewModel, so only the
        // observer registered next actually displays snack bars.
        settingsViewModel.getSnackBarMessage().observe(this, this::forwardSnackBar);
        chargerViewModel.isLoading().observe(this, this::onDeviceLoadingChanged);
        chargerViewModel.getSnackBarMessage().observe(this, this::showDeviceSnackBar);
    }

    /**
     * Both view models' loading flags drive the same spinner, so whichever reports last decides
     * its state.
     */
    public final void onLoadingChanged(Boolean loading) {
        MainActivity.setLoading(this, loading);
    }

    public final void forwardSnackBar(SnackBarMessage message) {
        chargerViewModel.getSnackBarMessage().setValue(message);
    }

    public final void onDeviceLoadingChanged(Boolean loading) {
        MainActivity.setLoading(this, loading);
    }

    public final void showDeviceSnackBar(SnackBarMessage message) {
        SnackbarHelper.show(message, binding.snackBarContainer);
    }

    /** Observe charger detail load result. */
    public final void observeCharger() {
        chargerViewModel.getSelectedCharger().observe(this, this::onChargerLoaded);
    }

    public final void onChargerLoaded(Charger charger) {

        // applyCharger enables the controls first, then three loads start for the selected
        // charger; the arriving results feed the loadCount handlers.
        if (charger != null) {
            applyCharger(charger);
            settingsViewModel.loadChargeLimit(this, chargerViewModel.getSelectedCharger().getValue());
            settingsViewModel.loadWifi(this, chargerViewModel.getSelectedCharger().getValue());
            settingsViewModel.loadStatus(this, chargerViewModel.getSelectedCharger().getValue());
        } else {
            // A null charger means the load failed, and an error is shown through
            // chargerViewModel.
            chargerViewModel.showError(getString(R.string.privorio_generic_error));
        }
    }

    /** Observe the charger's network connection info. */
    public final void observeConnectionInfo() {
        settingsViewModel.connectionInfo().observe(this, this::onConnectionLoaded);
    }

    public final void onConnectionLoaded(ChargerStatusResult result) {
        // The count is incremented before the checks, so failed results also count toward the
        // threshold of 3.
        loadCount++;
        // Wi-Fi info is shown only when the status is CORRECTO and ChargerManager reports the
        // selected charger as connected; otherwise the Wi-Fi fields are greyed out.
        if (result != null && result.getStatus().equals(ChargerStatusResult.Status.CORRECTO)
                && ChargerManager.getInstance().isConnected(chargerViewModel.getSelectedCharger().getValue())) {
            showWifiInfo(result.getNetworkInfo());
        } else {
            disableChargerFields();
        }
        if (loadCount == 3) { MainActivity.setLoading(this, false); }
    }

    /** Observe Wi-Fi update result. */
    public final void observeStatus() {
        settingsViewModel.wifiResult().observe(this, this::onWifiResult);
    }

    public final void onWifiResult(OperationResult result) {
        if (dialogHelper != null) {
            // On success the queue moves on to its next step. On failure the spinner is hidden and
            // the Wi-Fi error message is shown.
            if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
                // Recorded so that pressing back afterwards returns result code 2.
                resultOk = true;
                dialogHelper.commit();
            } else {
                MainActivity.setLoading(this, false);
                dialogHelper.showMessage(getString(R.string.privorio_wifi_save_error));
            }
        }
    }

    /** Observe charge-limit settings result. */
    public final void observeSettings() {
        settingsViewModel.chargeLimitResult().observe(this, this::onChargeLimitUpdated);
    }

    /**
     * This result is also read by onConnectClick as the stored baseline that saveChargeLimit
     * compares the form against.
     */
    public final void onChargeLimitUpdated(ChargerConfigResult result) {
        loadCount++;
        if (result != null && result.getStatus().equals(ChargerConfigResult.Status.CORRECTO)
                && ChargerManager.getInstance().isConnected(chargerViewModel.getSelectedCharger().getValue())) {
            showChargeLimit(result.getSettings());
        } else {
            // A failed or disconnected load shows the placeholder and disables the limit controls.
            showLimitUnavailable();
        }
        if (loadCount == 3) { MainActivity.setLoading(this, false); }
    }

    /** Observe charger edit result. */
    public final void observeEditResult() {
        settingsViewModel.editResult().observe(this, this::onWifiSetupResult);
    }

    public final void onWifiSetupResult(Boolean success) {
        MainActivity.setLoading(this, false);
        // The setup flag is set whatever the outcome.
        AppFlags.setupDone = true;
        // A true value navigates to main whatever shouldSkipSetup returns; false or null shows the
        // save error.
        if (Boolean.TRUE.equals(success) && !shouldSkipSetup()) {
            navigateToMain();
        } else if (Boolean.TRUE.equals(success) && shouldSkipSetup()) {
            navigateToMain();
        } else {
            dialogHelper.showMessage(getString(R.string.privorio_save_error));
        }
    }

    /** Observe connection status; enables the reset option over Bluetooth. */
    public final void observeConnectionState() {
        settingsViewModel.connectionUpdate().observe(this, this::onConnectionUpdate);
    }

    public final void onConnectionUpdate(OperationResult result) {
        loadCount++;
        // Delete is enabled only for a CORRECTO result, a connected charger and a Bluetooth
        // connection; any other combination greys out the status row.
        PrivorioConnection connection = ChargerManager.getInstance()
                .getConnection(chargerViewModel.getSelectedCharger().getValue());
        if (result != null && OperationResult.Status.CORRECTO.equals(result.getStatus())
                && ChargerManager.getInstance().isConnected(chargerViewModel.getSelectedCharger().getValue())
                && connection == PrivorioConnection.BLUETOOTH) {
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.privorio_reset_text));
            binding.statusIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_reset_icon));
            binding.deleteIcon.setColorFilter(ContextCompat.getColor(this, R.color.privorio_reset_text));
            // The button opens the reset confirmation, whose Accept handler lives in
            // DeleteDialogListener.
            binding.deleteButton.setOnClickListener(this::confirmDelete);
        } else {
            disableStatusControls();
        }
        if (loadCount == 3) { MainActivity.setLoading(this, false); }
    }

    /** Observe charger save result. */
    public final void observeSaveResult() {
        settingsViewModel.chargerSaved().observe(this, this::onChargerSaved);
    }

    public final void onChargerSaved(Boolean saved) {
        MainActivity.setLoading(this, false);
        // A true value navigates to main when the app-state list holds one or more chargers. A
        // true value with an empty list falls through to the save error, as does false or null.
        if (Boolean.TRUE.equals(saved) && AzkargaApplication.getAppState().getChargers().size() > 1) {
            navigateToMain();
        } else if (Boolean.TRUE.equals(saved) && AzkargaApplication.getAppState().getChargers().size() == 1){
            navigateToMain();
        } else {
            dialogHelper.showMessage(getString(R.string.privorio_save_error));
        }
    }

    /** Observe charger delete result. */
    public final void observeChargeResult() {
        settingsViewModel.deleteResult().observe(this, this::onDeleteResult);
    }

    /**
     * Success leads to the management screen.
     */
    public final void onDeleteResult(OperationResult result) {
        MainActivity.setLoading(this, false);
        // Only a CORRECTO status leads on; the management screen is reopened with CLEAR_TOP and
        // this screen finishes.
        if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
            navigateToChargerManagement();
        } else {
            dialogHelper.showMessage(getString(R.string.privorio_delete_error));
        }
    }

    /** Observe charge-limit update result. */
    public final void observeValidation() {
        settingsViewModel.limitSaved().observe(this, this::onLimitSaved);
    }

    public final void onLimitSaved(OperationResult result) {
        if (dialogHelper != null) {
            // Handled the same way as the Wi-Fi result: on success it sets resultOk and commits
            // the queue, and on failure it hides the spinner and shows the limit error.
            if (result != null && result.getStatus().equals(OperationResult.Status.CORRECTO)) {
                resultOk = true;
                dialogHelper.commit();
            } else {
                MainActivity.setLoading(this, false);
                dialogHelper.showMessage(getString(R.string.privorio_limit_save_error));
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Remove / delete helpers
    // ─────────────────────────────────────────────────────────────────────────
    public final void trackDeleteIcon() {
        // Logs a clic_icono event for the delete icon on this screen.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/adjustments/basic_settings");
        bundle.putString("icono", "delete_charger");
        AnalyticsUtils.trackEvent(this, "clic_icono", bundle);
    }

    /** Called from deleteButton click listener added during status connect. */
    public final void confirmDelete(View v) {
        // The reset is logged before the dialog opens; Cancel and Accept are both handled by
        // DeleteDialogListener.
        trackResetDevice();
        ConfirmationDialogHelper.show(this,
                false, null, null,
                getString(R.string.privorio_reset_device_message),
                getString(R.string.privorio_accept),
                getString(R.string.privorio_cancel),
                new DeleteDialogListener(PrivorioSettingsBasicConfigurationActivity.this), false);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Domain logic helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final boolean isAutoConnected(Charger charger) {
        // Compares the app's stored auto-connect id with this charger's id. clearSavedCharger
        // stores 0L to unset it.
        return AzkargaApplication.getInstance().getSelectedPrivorioId()
                == charger.getId();
    }

    public final void updateAutoConnect(PendingUpdateQueue handler, Charger charger, boolean checked) {
        // Something is queued only when the checkbox disagrees with the stored id. For example, if
        // the charger is saved and the box is unchecked, the id is cleared; if it is not saved and
        // the box is checked, it is assigned; otherwise nothing is queued.
        if (isAutoConnected(charger) && !checked) {
            handler.enqueue(vm -> clearSavedCharger(handler, vm));
        } else if (!isAutoConnected(charger) && checked) {
            handler.enqueue(vm -> assignChargerId(charger, handler, vm));
        }
    }

    public static void clearSavedCharger(PendingUpdateQueue handler, PrivorioConfigViewModel vm) {
        // Local state only, so the queue is committed straight away rather than waiting for a view
        // model result.
        AzkargaApplication.getInstance().setSelectedPrivorioId(0L);
        handler.commit();
    }

    public static void assignChargerId(Charger charger, PendingUpdateQueue handler, PrivorioConfigViewModel vm) {
        // Like clearSavedCharger, this commits straight away after storing the charger's id.
        AzkargaApplication.getInstance().setSelectedPrivorioId(charger.getId());
        handler.commit();
    }

    public final void applyWifiSettings(Charger charger, Editable username, Editable password,
                                   PrivorioConfigViewModel vm) {
        // The Editables were captured at enqueue time but are read here, so any edits made before
        // the queue runs are what gets sent.
        settingsViewModel.saveWifi(this, charger, username.toString(), password.toString());
    }

    public final void saveWifiCredentials(PendingUpdateQueue handler, Charger charger,
                                     ChargerStatusResult result) {
        Editable username = binding.wifiNameInput.getText();
        Editable password = binding.passwordInput.getText();
        // Stale error labels are hidden before the next attempt.
        binding.wifiNameError.setVisibility(View.GONE);
        binding.passwordError.setVisibility(View.GONE);

        // If any input is null, nothing is queued.
        if (charger != null && result != null && username != null && password != null) {
            // An update is needed when a non-empty SSID differs from the current one, or when a
            // non-empty password is not the placeholder. For example, "Home" against a current
            // "Office" queues an update; an unchanged SSID with an empty password does not.
            boolean needsUpdate = (!TextValidator.isEmpty(username.toString())
                    && !username.toString().equals(result.getNetworkInfo().getSsid()))
                    || (!TextValidator.isEmpty(password.toString())
                    && !password.toString().equals(getString(R.string.privorio_placeholder)));

            if (needsUpdate) {
                handler.enqueue(vm -> applyWifiSettings(charger, username, password, vm));
            }
        }
    }

    public final void saveChargeLimit(PendingUpdateQueue handler, Charger charger,
                                 ChargerConfigResult chargerSettings) {
        boolean autoCharge = binding.autoChargeSwitch.isChecked();
        binding.chargeLimitError.setVisibility(View.GONE);

        PrivorioAutoLock currentSettings = chargerSettings.getSettings();
        String limitInput = Objects.requireNonNull(binding.chargeLimitInput.getText()).toString();

        // Without stored settings nothing is validated or queued, and errorShown stays false.
        if (currentSettings != null) {
            int limitSeconds = 0;

            // Minutes are converted to seconds: "15" becomes 900. An empty field or the
            // placeholder gives 0.
            if (!limitInput.isEmpty() && !limitInput.equals(getString(R.string.privorio_placeholder))) {
                limitSeconds = Integer.parseInt(limitInput) * 60;
            }

            // Validation runs only while auto-charge is on. An empty field is rejected, and so is
            // anything outside 60–3600 seconds (1–60 minutes): "0" gives 0 and "61" gives 3660,
            // both rejected. The placeholder gives 0 and is rejected too.
            if (autoCharge) {
                if (limitInput.isEmpty()) {
                    binding.chargeLimitError.setText(getString(R.string.privorio_limit_required));
                    binding.chargeLimitError.setVisibility(View.VISIBLE);
                    errorShown = true;
                } else if (limitSeconds < 60 || limitSeconds > 3600) {
                    binding.chargeLimitError.setText(getString(R.string.privorio_limit_range));
                    binding.chargeLimitError.setVisibility(View.VISIBLE);
                    errorShown = true;
                }
            }

            // A validation error drops everything queued. Otherwise an update is queued when
            // either the limit or the switch state differs from the stored settings.
            boolean needsUpdate = limitSeconds != currentSettings.getTimeInSeconds();

            if (errorShown) {
                handler.pending.clear();
            } else if (binding.autoChargeSwitch.isChecked() != currentSettings.isEnabled() || needsUpdate) {
                // The lambda needs an effectively final copy of the computed seconds.
                int finalLimitSeconds = limitSeconds;
                handler.enqueue(vm -> saveChargerSettings(charger, finalLimitSeconds, vm));
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Dialog
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Shows the "Remove charger" confirmation dialog.
     */
    public final void showRemoveDialog(Charger charger) {
        // This removal dialog is separate from the reset dialog: Accept shows the spinner and
        // removes the charger by its id as a string.
        ConfirmationDialogHelper.show(
                this,
                false,
                null, null,
                getString(R.string.privorio_remove_charger_message),
                getString(R.string.privorio_accept),
                getString(R.string.privorio_cancel),
                new CustomDialogListener() {
                    @Override
                    public void onDialogCustomNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogCustomPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                        MainActivity.setLoading(PrivorioSettingsBasicConfigurationActivity.this, true);
                        settingsViewModel.removeCharger(
                                PrivorioSettingsBasicConfigurationActivity.this,
                                String.valueOf(charger.getId()));
                    }
                },
                false);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Network state callback
    // ─────────────────────────────────────────────────────────────────────────

    private NetworkStateListener createWifiCallback() {
        return new NetworkStateListener() {
            @Override public void onConnected() {
                // On reconnect, a charger that is already loaded gets its controls re-enabled;
                // with none loaded, the offline state is bound instead.
                if (chargerViewModel.getSelectedCharger().getValue() != null) {
                    applyCharger(chargerViewModel.getSelectedCharger().getValue());
                } else {
                    bindChargerState();
                }
            }
            @Override public void onDisconnected() {
                bindChargerState();
            }
        };
    }

    private void bindChargerState() {
        // Finds the app-state charger whose id, as text, matches the serial extra ignoring case;
        // for example, serial "1234" matches id 1234. With no match the checkbox is left as it is.
        for (Charger charger : AzkargaApplication.getAppState().getChargers()) {
            if (getChargerSerialNumber().equalsIgnoreCase(String.valueOf(charger.getId()))) {
                binding.autoConnectCheckBox.setChecked(isAutoConnected(charger));
                break;
            }
        }
        // Socket info stays usable even while every other control is disabled.
        binding.socketInfoButton.setOnClickListener(this::onSocketInfoClick);
        disableSocketControls();
        // Ends the spinner that loadCharger or onCreate started, since no load results will arrive
        // in this state.
        MainActivity.setLoading(this, false);
    }

    private void applyCharger(Charger charger) {
        showChargerControls(charger);
        // Set after showChargerControls, so this value (checked when the charger is the saved
        // auto-connect one) is what stays on screen.
        binding.autoConnectCheckBox.setChecked(isAutoConnected(charger));
        binding.removeButton.setOnClickListener(v -> onRemoveClick(charger, v));
        binding.socketInfoButton.setOnClickListener(this::onSocketInfoClick);
        // The connect button captures this charger object, so a later applyCharger call replaces
        // the listener with the new one.
        setupConnectClick(charger);
    }

    private void setupConnectClick(Charger charger) {
        binding.connectButton.setOnClickListener(v -> onConnectClick(charger, v));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Navigation helpers
    // ─────────────────────────────────────────────────────────────────────────

    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity forward rather than stacking a new
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    private void navigateToChargerManagement() {
        // With no charger loaded (offline mode) no name is passed; the management screen shows
        // the name of the charger it loads.
        Charger charger = chargerViewModel.getSelectedCharger().getValue();
        Intent intent = new Intent(this, PrivorioManagementActivity.class);
        // CLEAR_TOP drops the activities above an existing management screen so it is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_NOMBRE_CARGADOR", charger != null ? charger.getName() : null);
        // The same serial this screen was opened with is passed back so the management screen
        // loads the same charger.
        intent.putExtra("INTENT_SERIAL_NUMBER_CARGADOR", getChargerSerialNumber());
        startActivity(intent);
        finish();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Analytics
    // ─────────────────────────────────────────────────────────────────────────

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/adjustments/basic_settings");
        AnalyticsUtils.trackEvent(this, "screen_view", bundle);
    }

    private void trackResetDevice() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "home_charge/charger_details/adjustments/basic_settings");
        bundle.putString("row_copy", "reset_device");
        AnalyticsUtils.trackEvent(this, "clic_row", bundle);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Intent extras
    // ─────────────────────────────────────────────────────────────────────────

    private String getChargerSerialNumber() {
        // Returns an empty string when the extra is missing; bindChargerState's comparison then
        // matches only an id whose text is empty.
        return getIntent().getExtras()
                .getString("INTENT_SERIAL_NUMBER_CARGADOR", "");
    }

    /**
     * Reads the global skip-setup flag at the moment of the call.
     */
    private boolean shouldSkipSetup() { return AppFlags.skipSetup; }

    // ─────────────────────────────────────────────────────────────────────────
    // WiFi scan receiver
    // ─────────────────────────────────────────────────────────────────────────

    /** Rebuilds the network list from the latest scan, one entry per SSID. */
    public class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the system's latest cached scan results whenever the results-available
            // broadcast fires.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            // The list is rebuilt from scratch on each broadcast, so networks that disappeared
            // drop out.
            foundSsids = new ArrayList<>();
            wifiItems.clear();
            for (int index = 0; index < scanResults.size(); index++) {
                ScanResult result = scanResults.get(index);
                // Hidden networks with an empty SSID are skipped, and only the first result per
                // SSID is kept, along with its signal level. For example, two "Home" access points
                // at -50 and -70 give one item with whichever level came first.
                if (!foundSsids.contains(result.SSID) && !result.SSID.isEmpty()) {
                    foundSsids.add(result.SSID);
                    wifiItems.add(new WifiItem(result.SSID, isSecured(result), result.level));
                }
            }
            // A new adapter is made on every scan, so setupWifiList must attach the click observer
            // again.
            wifiAdapter = new WifiListAdapter(getApplicationContext(), wifiItems);
            wifiList.setAdapter(wifiAdapter);
            setupWifiList();
        }
    }
}
