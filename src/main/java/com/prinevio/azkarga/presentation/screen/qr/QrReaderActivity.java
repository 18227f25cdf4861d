/*
 * Runs a camera screen that reads a QR code, or takes a typed code, and sends it to one of two
 * flows chosen by the "fromScreen" intent extra: RFID card activation or finding a charging spot
 * from the map. onCreate inflates the binding, injects dependencies and reads the extra, then
 * builds views and observers before starting the camera, because every later step branches on
 * fromScreen. Each code goes to the chosen flow's view model. Its LiveData drives the spinner,
 * snackbars, error dialog and the final outcome: launching SuccessRfidActivity, or finishing with
 * the found ChargingSpot. The scanLocked flag is shared by the barcode callback, the snackbar
 * action and the scanning observer, and flashOn is read on every camera restart.
 */
package com.prinevio.azkarga.presentation.screen.qr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.rfid.SuccessRfidActivity;
import com.prinevio.compose.components.spinnercompose.SpinnerBridgeComposeView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.BarColors;
import unnamed.BarcodeListener;
import unnamed.AppBaseActivity;
import unnamed.DialogLifecycleListener;
import unnamed.FeatureFlags;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.KeyboardActionListener;
import unnamed.KeyboardUtils;
import unnamed.MapQrViewModel;
import unnamed.MapViewModel;
import unnamed.AnalyticsTracker;
import unnamed.PermissionUtils;
import unnamed.QrScannerBinding;
import unnamed.RfidViewModel;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.ScreenViewModelFactory;

/**
 * Lógica del qr
 */
public class QrReaderActivity extends AppBaseActivity implements BarcodeListener {

  public static final String TAG = QrReaderActivity.class.getSimpleName();

  @Inject
  public InspirationalPhraseNavigator presenter;

  @Inject
  public ScreenViewModelFactory viewModelFactory;

  @Inject
  public AccountManager accountManager;

  public QrScannerBinding binding;

  /**
   * Set when a barcode is accepted so later detections are ignored. It is cleared by the snackbar
   * action or when the scanning LiveData reports false.
   */
  public boolean scanLocked = false;
  /**
   * Torch state passed to startAsync on every preview restart. onPause and onResume force it back
   * to false.
   */
  public boolean flashOn = false;

  public RfidViewModel rfidViewModel;
  public MapQrViewModel mapQrViewModel;
  public InspirationalPhraseViewModel spotViewModel;
  public MapViewModel deepLinkViewModel;
  /**
   * Flow selector compared with "RfidCardActivate" and "mapQr". The intent must carry this extra,
   * because initViews calls equals on it.
   */
  public String fromScreen;
  /**
   * Latest value emitted by accountManager, passed with each scanned or typed code in the map
   * flow. It is null until the first emission.
   */
  public CacheData cacheData;

  public SpinnerBridgeComposeView spinnerView;
  /**
   * Guards showErrorDialog against stacking dialogs. Both dialog callbacks reset it.
   */
  public boolean dialogShown = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = QrScannerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Posted so the pan soft-input mode is set after the root view is attached, letting the
    // keyboard pan the layout instead of resizing it.
    binding.getRoot().post(this::adjustInputForKeyboard);
    // Injection must come before bindObservers, which uses viewModelFactory and accountManager,
    // and before onResume, which uses presenter.
    AzkargaApplication.getInstance().getAppComponent().inject(this);
    // Must run before initViews and bindObservers, since both choose their branch from fromScreen.
    readFromScreen();
    initViews();
    setupKeyboard();
    bindObservers();
    logScreenView();
    // This activity is the barcode listener for the preview. onResume restarts the preview through
    // startCamera.
    binding.cameraPreview.start(this, binding.graphicOverlay, this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the flow view model created in bindObservers is non-null, so the null checks skip the
    // other one.
    removeObservers4();
    FeatureFlags.getInstance().setQrReaderActive(false);
    if (binding.cameraPreview != null) {
      binding.cameraPreview.stop();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The torch is turned off and the preview stopped while paused. onResume starts the camera
    // again if permission is held.
    if (flashOn) {
      turnFlashOff();
      flashOn = false;
    }
    if (binding.cameraPreview != null) {
      binding.cameraPreview.stop();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // spotViewModel already exists here because bindObservers runs in onCreate.
    presenter.checkAccountFlags(spotViewModel, spotViewModel.getUserIdOrDefault());
    presenter.finishIfNoPhrases(this);
    // Without permission the scanner stays hidden, as set by checkCameraPermission.
    if (PermissionUtils.hasCameraPermission(getApplicationContext())) {
      startCamera();
    }
    if (flashOn) {
      turnFlashOff();
      flashOn = false;
    }
    showPanel();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    presenter.resetFlags();
    MainActivity.setBackFromQr(true);
  }

  private void initViews() {
    spinnerView = binding.spinner;
    setupLinkText();
    setupSearchField();
    checkCameraPermission();
    // Any other fromScreen value keeps the layout's default title and help texts.
    if (fromScreen.equals("RfidCardActivate")) {
      showRfidTexts();
    } else if (fromScreen.equals("mapQr")) {
      showMapTexts();
    }
  }

  private void bindObservers() {
    // Only the matching flow view model is created. The other stays null, which submitCode and
    // removeObservers4 check.
    if (fromScreen.equals("RfidCardActivate")) {
      initRfidViewModel();
    } else if (fromScreen.equals("mapQr")) {
      initMapViewModel();
    }
    spotViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
    deepLinkViewModel = new ViewModelProvider(this, viewModelFactory).get(MapViewModel.class);
    spotViewModel.getPhrases().observe(this, this::onSpotsLoaded);
    // Promotion ids produced by deepLinkViewModel are looked up through searchByCode.
    deepLinkViewModel.getPromotionIdLiveData().observe(this, this::searchByCode);
    accountManager.getNewCacheData().observe(this, this::setCacheData);
    // Called after the observer above is registered, so the resulting emission reaches
    // setCacheData.
    accountManager.getCacheData();
    binding.cameraSource.headerBackButton.setOnClickListener(this::onHeaderBackClick);
    binding.titleText.setOnClickListener(this::onCloseClick);
    binding.logoImage.setOnClickListener(this::onFlashClick);
    binding.actionButton.setOnClickListener(this::onSubmitClick);
  }

  private void setupKeyboard() {
    KeyboardUtils.setupHideOnTouch(this, binding.getRoot());
    // The keyboard action behaves like the submit button, then hides the keyboard and drops focus
    // from the field.
    binding.suggestionsField.setKeyboardActionListener(new KeyboardActionListener() {
      @Override
      public void onActionClick() {
        submitCode();
        KeyboardUtils.hideKeyboard(binding.suggestionsField);
        binding.suggestionsField.clearFocus();
      }
    });
  }

  public void showPanel() {
    applyBarStyle(BarColors.defaultColor, binding.getRoot(), binding.cameraSource.getRoot());
  }

  public final void setupSearchField() {
    binding.suggestionsField.applySecondaryStyle();
    binding.suggestionsField.getModel().setError(null);
    binding.suggestionsField.setHelperText(getString(R.string.map_qr_no_id_hint));
    binding.suggestionsField.setLabelText(getString(R.string.map_qr_no_id));
    // Every edit goes to onSearchTextChanged, which toggles the submit button and clears the error
    // state.
    binding.suggestionsField.getOnInputTextChanges().observe(this, this::onSearchTextChanged);
  }

  private void searchByCode(String code) {
    mapQrViewModel.searchSpotById(code, false);
  }

  private void adjustInputForKeyboard() {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  private void logContactLinkClick() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "qr_code");
    bundle.putString("link_copy", "contact_us");
    AnalyticsTracker.logEvent(this, "clic_link", bundle);
  }

  private void logNextButtonClick() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "qr_code");
    bundle.putString("boton_copy", "next");
    AnalyticsTracker.logEvent(this, "clic_boton_primario", bundle);
  }

  private void logScreenView() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "qr_code");
    AnalyticsTracker.logEvent(this, "screen_view", bundle);
  }

  private void removeObservers4() {
    if (rfidViewModel != null) {
      rfidViewModel.getRfidActivatedLiveData().removeObservers(this);
      rfidViewModel.isLoading().removeObservers(this);
      rfidViewModel.getSnackBarMessage().removeObservers(this);
    }
    if (mapQrViewModel != null) {
      mapQrViewModel.getSpotLiveData().removeObservers(this);
      mapQrViewModel.getErrorLiveData().removeObservers(this);
      mapQrViewModel.getDynamicLinkLiveData().removeObservers(this);
      mapQrViewModel.isLoading().removeObservers(this);
      mapQrViewModel.getSnackBarMessage().removeObservers(this);
      mapQrViewModel.getScanningLiveData().removeObservers(this);
    }
  }

  private void readFromScreen() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      fromScreen = bundle.getString("fromScreen");
    }
  }

  /**
   * The preview and overlay are shown and the flash button refreshed. The preview is then stopped
   * before starting, so each call begins from a stopped preview, and startAsync applies the
   * current flashOn.
   */
  public final void startCamera() {
    binding.cameraPreview.setVisibility(View.VISIBLE);
    binding.graphicOverlay.setVisibility(View.VISIBLE);
    setupFlashButton();
    binding.cameraPreview.stop();
    binding.cameraPreview.start(this, binding.graphicOverlay, this);
    binding.cameraPreview.startAsync(binding.graphicOverlay, flashOn);
  }

  @Override
  public void onBarcodeDetected(final Barcode barcode) {
    // Only the first detection passes until scanLocked is cleared. For example, two consecutive
    // frames decoding the same code produce one activateCard or processScannedCode call. With an
    // unknown fromScreen the lock is set but nothing is processed.
    if (!scanLocked) {
      scanLocked = true;
      String value = barcode.getDisplayValue();
      if (fromScreen.equals("RfidCardActivate")) {
        rfidViewModel.activateCard(value);
      } else if (fromScreen.equals("mapQr")) {
        mapQrViewModel.processScannedCode(value, cacheData, binding.bottomLayout);
      }
    }
  }

  public final void setupFlashButton() {
    // The icon is reset to flash-off, and the button appears only on devices reporting the camera
    // flash feature.
    boolean flashAvailable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    binding.logoImage.setImageDrawable(getDrawable(R.drawable.ic_qr_flash_off));
    binding.logoImage.setVisibility(View.GONE);
    if (flashAvailable) {
      binding.logoImage.setVisibility(View.VISIBLE);
    }
  }

  public final void setupLinkText() {
    // titleText is underlined to look like a link. Its click handler, onCloseClick, logs a
    // contact-link event.
    binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    // Both spans paint the link underlined in blue_text_qr. The clickable one opens this app's
    // system details page, where permissions such as the camera can be changed.
    TextAppearanceSpan linkSpan = new TextAppearanceSpan(getApplicationContext(), R.style.QrFooterAuthLinkSpan) {
      @Override
      public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setUnderlineText(true);
        tp.setColor(getColor(R.color.blue_text_qr));
      }
    };
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setUnderlineText(true);
        tp.setColor(getColor(R.color.blue_text_qr));
      }
    };
    String fullText = getString(R.string.map_qr_help_link);
    String linkText = getString(R.string.map_qr_help);
    // The span covers the first occurrence of the link string in the full text. For example, a
    // 10-character link starting at index 20 gives the span 20 to 30. If the link text is absent,
    // indexOf returns -1 and setSpan throws.
    int start = fullText.indexOf(linkText);
    int end = start + linkText.length();
    SpannableString spannableString = new SpannableString(fullText);
    spannableString.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.footerText.setText(spannableString);
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public final void handleUri(Uri uri) {
    String promoId;
    // URIs with an idPR parameter go to deepLinkViewModel, and short-link intents are expanded by
    // it. Anything else is resolved through Firebase Dynamic Links, with the listeners scoped to
    // this activity's lifecycle.
    if (AppUtils.containsIdPr(uri)) {
      promoId = deepLinkViewModel.findQueryParameter(uri, "idPR");
      deepLinkViewModel.handlePromotionUri(uri);
    } else if (AppUtils.isShortLinkIntent(new Intent(Intent.ACTION_VIEW, uri))) {
      deepLinkViewModel.loadExpandedUrl(uri.toString());
    } else {
      // URL corta de Firebase
      FirebaseDynamicLinks.getInstance()
          .getDynamicLink(uri)
          .addOnSuccessListener(this, this::handleDynamicLink)
          .addOnFailureListener(this, this::onDynamicLinkFailure);
    }
  }

  public final void handleDynamicLink(PendingDynamicLinkData data) {
    // Only the idPR query parameter of the resolved link is used. Null data, a null link or a
    // missing parameter does nothing.
    if (data != null) {
      Uri realUri = data.getLink();
      if (realUri != null) {
        String otroParametro = realUri.getQueryParameter("idPR");
        if (otroParametro != null) {
          mapQrViewModel.searchSpotById(otroParametro, false);
        }
      }
    }
  }

  public final void onDynamicLinkFailure(Exception e) {
    // Hiding the spinner is the only reaction to a failed link resolution.
    binding.spinner.hide();
  }

  public final void onSearchTextChanged(String text) {
    // A whitespace-only text still enables the button. submitCode trims it and treats it as empty.
    binding.actionButton.setEnabled(!text.equals(""));
    binding.suggestionsField.setIdleState();
    binding.suggestionsField.setUserText(text);
  }

  public final void checkCameraPermission() {
    // Without permission, the preview and flash button are hidden and permission is requested with
    // code 0.
    if (!PermissionUtils.hasCameraPermission(getApplicationContext())) {
      hideScanner();
      PermissionUtils.requestCameraPermission(this, 0);
    }
  }

  public final void onSpotsLoaded(List spots) {
    // Delegar toda la complejidad al presenter
    presenter.openPhrasesFor(spots, this, spotViewModel, accountManager);
  }

  public final void onHeaderBackClick(View v) {
    exitScreen();
  }

  public final void onCloseClick(View v) {
    finishWithResult();
  }

  public final void onFlashClick(View v) {
    toggleFlash();
  }

  public final void onSubmitClick(View v) {
    submitCode();
  }

  public final void onRfidActivated(Boolean done) {
    // Null and false are ignored. True opens the success screen with the same fromScreen and
    // closes this one.
    if (done != null && done) {
      Intent i = new Intent(this, SuccessRfidActivity.class);
      i.putExtra("fromScreen", fromScreen);
      startActivity(i);
      finish();
    }
  }

  public final void onRfidLoadingChanged(Boolean loading) {
    setSpinnerVisible(loading);
    // In the RFID flow, loading is also shown through MainActivity's global indicator.
    MainActivity.showGlobalLoading(this, loading);
  }

  public final void onCameraLoading(Boolean loading) {
    setSpinnerVisible(loading);
  }

  public final void onScannerReady(Boolean ready) {
    // Whatever value is emitted, the input field is put into its error state.
    binding.suggestionsField.setErrorState();
  }

  public final void onSnackBarDismissed(View v) {
    scanLocked = false;
  }

  public final void showSnackBarWithAction(SnackBarMessage message) {
    // The snackbar action clears scanLocked so another code can be scanned after the message.
    message.setActionListener(view -> onSnackBarDismissed(view));
    SnackbarHelper.show(this, message, binding.bottomLayout);
  }

  public final void onScanningChanged(Boolean scanning) {
    // True keeps scans locked. False unlocks them and restarts the preview so detection resumes.
    scanLocked = scanning;
    if (Boolean.FALSE.equals(scanning)) {
      scanLocked = false;
      restartCameraPreview();
    }
  }

  public void exitScreen() {
    // Goes through onBackPressed so the presenter flags are reset as well.
    onBackPressed();
    MainActivity.setBackFromQr(true);
  }

  public void finishWithResult() {
    // Reached from the underlined title link. It returns result code 6000 to the caller.
    logContactLinkClick();
    MainActivity.setBackFromQr(true);
    setResult(6000);
    finish();
  }

  public void toggleFlash() {
    // The flag is flipped before turnFlashOn or turnFlashOff because restartCameraPreview reads
    // flashOn. If an exception occurs, it is ignored and the flag keeps its new value.
    try {
      if (flashOn) {
        flashOn = false;
        turnFlashOff();
      } else {
        flashOn = true;
        turnFlashOn();
      }
    } catch (Exception e) {
    }
  }

  public final void turnFlashOff() {
    try {
      // The torch state is applied through the restart, and only the icon is changed here.
      restartCameraPreview();
      binding.logoImage.setImageDrawable(getDrawable(R.drawable.ic_qr_flash_off));
    } catch (Exception e) {
    }
  }

  public final void turnFlashOn() {
    try {
      restartCameraPreview();
      binding.logoImage.setImageDrawable(getDrawable(R.drawable.ic_qr_flash_on));
    } catch (Exception e) {
    }
  }

  public void submitCode() {
    logNextButtonClick();
    // Trimming means "  AB12 " is sent as "AB12". Whitespace alone counts as empty: an error is
    // logged and, in the map flow only, an error message is shown.
    String code = binding.suggestionsField.getUserText().trim();
    if (code == null || "".equals(code)) {
      logErrorCode();
      // Solo existe en el flujo del mapa
      if (mapQrViewModel != null) {
        mapQrViewModel.showError(getString(R.string.connectCharger_empty_passcode));
      }
      return;
    }
    // The RFID branch returns, so the map branch is never also reached.
    if (fromScreen.equals("RfidCardActivate")) {
      rfidViewModel.activateCard(code);
      MainActivity.setBackFromQr(true);
      return;
    }
    if (fromScreen.equals("mapQr")) {
      mapQrViewModel.processTypedCode(code, cacheData, binding.bottomLayout, false);
      MainActivity.setBackFromQr(true);
    }
  }

  public final void hideScanner() {
    // Only the preview and flash button are hidden. The graphic overlay keeps its visibility.
    binding.cameraPreview.setVisibility(View.GONE);
    binding.logoImage.setVisibility(View.GONE);
  }

  public final void logErrorCode() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", "qr_code");
    bundle.putString("error_copy", "the_code_or_id_is_incorrect_try_again");
    AnalyticsTracker.logEvent(this, "error", bundle);
  }

  /**
   * Same stop, start, startAsync order as startCamera, but without changing visibility or the
   * flash button. Used when the flash toggles and when scanning ends.
   */
  public final void restartCameraPreview() {
    binding.cameraPreview.stop();
    binding.cameraPreview.start(this, binding.graphicOverlay, this);
    binding.cameraPreview.startAsync(binding.graphicOverlay, flashOn);
  }

  public final void setCacheData(CacheData data) {
    this.cacheData = data;
  }

  public final void initRfidViewModel() {
    rfidViewModel = new ViewModelProvider(this, viewModelFactory).get(RfidViewModel.class);
    rfidViewModel.getRfidActivatedLiveData().observe(this, this::onRfidActivated);
    rfidViewModel.isLoading().observe(this, this::onRfidLoadingChanged);
    rfidViewModel.getSnackBarMessage().observe(this, this::showSnackBarWithAction);
  }

  public final void initMapViewModel() {
    mapQrViewModel = new ViewModelProvider(this, viewModelFactory).get(MapQrViewModel.class);
    // A found spot, an error message, a dynamic-link URI, loading, scanner readiness, snackbars
    // and scanning state each go to their own handler.
    mapQrViewModel.getSpotLiveData().observe(this, this::onSpotFound);
    mapQrViewModel.getErrorLiveData().observe(this, this::showErrorDialog);
    mapQrViewModel.getDynamicLinkLiveData().observe(this, this::handleUri);
    mapQrViewModel.getLoadingLiveData().observe(this, this::onCameraLoading);
    mapQrViewModel.getScannerReadyLiveData().observe(this, this::onScannerReady);
    mapQrViewModel.getSnackBarMessage().observe(this, this::showSnackBarWithAction);
    mapQrViewModel.getScanningLiveData().observe(this, this::onScanningChanged);
  }

  public final void showRfidTexts() {
    binding.cameraSource.titleTextView.setText(R.string.rfid_qr_cabecera_title);
    binding.helpText.setText(R.string.rfid_qr_leyenda);
  }

  public final void showMapTexts() {
    binding.cameraSource.titleTextView.setText(getString(R.string.map_qr_cabecera_title));
    binding.helpText.setText(getString(R.string.map_qr_leyenda));
  }

  public final void onSpotFound(ChargingSpot spot) {
    // A non-null spot clears MainActivity's pending-QR flag and returns RESULT_OK with the spot
    // under "chargingSpot".
    if (spot != null) {
      MainActivity.setQrPending(false);
      Intent intent = new Intent();
      intent.putExtra("chargingSpot", spot);
      setResult(Activity.RESULT_OK, intent);
      finish();
      return;
    }
    // A null spot while no error dialog is open keeps scanning locked.
    if (Boolean.FALSE.equals(dialogShown)) {
      scanLocked = true;
    }
  }

  public final void showErrorDialog(String msg) {
    // Only one error dialog is open at a time, since the flag is set here and cleared in both
    // callbacks.
    if (Boolean.FALSE.equals(dialogShown)) {
      dialogShown = true;
      AppDialogCustomView.showDialogWithCallback(this, false, null, null, msg, getString(R.string.retry_feedback), null, new DialogLifecycleListener() {
        @Override
        public void onDialogShown(Dialog dialog) {
          MainActivity.setRefreshMap(true);
          MainActivity.setRefreshFilters(true);
          MainActivity.setRefreshSpots(true);
          dialogShown = false;
          Intent result = new Intent();
          setResult(5003, result);
          finish();
          dialog.dismiss();
        }

        @Override
        public void onDialogDismissed(Dialog dialog) {
          dialogShown = false;
          dialog.dismiss();
        }
      }, false);
    }
  }

  /**
   * The Boolean from LiveData is unboxed at each call from onRfidLoadingChanged and
   * onCameraLoading.
   */
  public final void setSpinnerVisible(boolean visible) {
    if (visible) {
      spinnerView.show();
    } else {
      spinnerView.hide();
    }
  }
}
