/*
 * Settings screen that turns biometric access on or off and opens the password change flow. A
 * switch toggle passes through onSwitchToggled to onBiometricSwitchChanged. When turning on, that
 * leads to an enableBiometric prompt. When turning off, it opens a dialog whose choice goes to
 * applyBiometricChoice and from there to enableBiometricWithRetries. Each outcome writes both the
 * enabled flag and the access flag in GeneralDataShared and sets the switch. After the lockout
 * error the switch is disabled for 30 seconds through handler. FeatureFlags flag K keeps the
 * change-password screen from opening twice.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;

import java.lang.invoke.MethodHandles;

import kotlin.Unit;
import unnamed.AccessToAppBinding;
import unnamed.AppBaseActivity;
import unnamed.BiometricHelper;
import unnamed.FeatureFlags;
import unnamed.RightItemTextIconType;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;

/**
 * El propósito de AccessToAppActivity es permitir al usuario gestionar el acceso
 * biométrico a la aplicación y acceder a la funcionalidad de cambio de contraseña.
 * Además, muestra notificaciones y diálogos relacionados según los resultados de las acciones.
 */
public class AccessToAppActivity extends AppBaseActivity {

    /**
     * MethodHandles.lookup().lookupClass() resolves to this class, so the value is its simple
     * name.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();

    public AccessToAppBinding binding;

    /**
     * Replaced each time a prompt is started. The retry callback cancels through this field, so it
     * always acts on the most recent prompt.
     */
    public BiometricPrompt biometricPrompt;

    /**
     * Registered in onCreate. Its results go to onChangePassResult.
     */
    public ActivityResultLauncher<Intent> changePassLauncher;

    /**
     * Holds the last result of checkBiometricStatus, and -1 until the first read. A value of 0
     * hides the biometric section, 1 or 2 show it, and only 2 lets a toggle act.
     */
    public int biometricState = -1;

    /**
     * Non-null only while a re-enable is pending. This keeps a second lockout from scheduling
     * another timer.
     */
    public Handler handler = null;

    /**
     * Counts failed matches during enableBiometricWithRetries. It is reset to 0 each time that
     * method starts.
     */
    public int authAttempts;

    private void showMessage(SnackBarMessage snackbarMessage) {
        SnackbarHelper.showSnackbarWithActivity(this, snackbarMessage, binding.contentLayout);
    }

    private void registerResultLauncher() {
        // Called during onCreate, because the Activity Result API requires registration before the
        // activity reaches STARTED.
        this.changePassLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onChangePassResult(result));
    }

    private void setupViews() {
        this.setupRightItem();

        binding.toolbar.backButton.setOnClickListener(v -> onBackClicked(v));
        // ORing in the underline flag keeps the link text's existing paint flags.
        binding.toolbar.linkText.setPaintFlags(binding.toolbar.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Cambiar el título de la toolbar
        binding.toolbar.toolbarTitle.setText(R.string.other);


        binding.changePassItem.setOnItemClickListener(() -> onChangePassClicked());


    }

    /**
     * Reads the status again before deciding. A value outside 0 to 2 leaves the section's
     * visibility as it was.
     */
    public final void updateBiometricView() {
        loadBiometricState();
        switch (biometricState) {
            case 0:
                binding.biometricSection.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.biometricSection.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void setupBiometricSwitch()
    {
        boolean state = GeneralDataShared.getInstance(this).isBiometricEnabled();

        // The stored state is applied before the listener is attached, so this first set cannot
        // reach onSwitchToggled.
        binding.biometricSwitch.setCheckState(state);
        binding.biometricSwitch.setOnCheckedChangeListener(newState -> onSwitchToggled(newState));
    }

    /**
     * selected is the switch position the user asked for. Only a success that returns a crypto
     * object stores selected. An error, each failed match and a success without a crypto object
     * all store !selected and set the switch back. For example, if the user cancels a request to
     * turn on, both flags become false and the switch is unchecked.
     */
    public void enableBiometric(boolean selected) {
        biometricPrompt = new BiometricPrompt(
                AccessToAppActivity.this,
                ContextCompat.getMainExecutor(AccessToAppActivity.this),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // For error code 7, the branch that shows the lockout message, the switch
                        // is locked and re-enabled after 30 seconds.
                        if (errorCode == 7) {
                            disableSwitch();
                            startReenableTimer();
                            SnackBarMessage snackBarMessage = new SnackBarMessage(getString(R.string.biometric_error_lockout), SnackBarMessage.SnackbarType.ERROR_CONEXION);
                            showMessage(snackBarMessage);
                        }
                        GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(!selected);
                        GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(!selected);
                        binding.biometricSwitch.setCheckState(!selected);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(!selected);
                        GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(!selected);
                        binding.biometricSwitch.setCheckState(!selected);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        if(result.getCryptoObject() == null) {
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(!selected);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(!selected);
                            binding.biometricSwitch.setCheckState(!selected);
                        } else {
                            super.onAuthenticationSucceeded(result);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(selected);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(selected);
                            binding.biometricSwitch.setCheckState(selected);
                        }
                    }
                });

        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.check_info_otherio_title))
                .setDescription(getString(R.string.check_info_otherio_description))
                .setConfirmationRequired(true)
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        // Authentication is tied to a CryptoObject built from BiometricHelper's encrypt cipher.
        // The success callback checks that object before accepting the result.
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(BiometricHelper.getInstance(this).createEncryptCipher()));
    }

    /**
     * Accept leads to applyBiometricChoice(true), which asks for biometric confirmation before
     * turning access off. Cancel and dismiss both lead to applyBiometricChoice(false), which keeps
     * access on.
     */
    public final void showDisableDialog() {

        final String title = getString(R.string.dialog_title_disable_fingerindicator);
        final String description = getString(R.string.dialog_description_disable_fingerindicator);
        final String accept = getString(R.string.disable_settings_dialog_button_accept_text);
        final String cancel = getString(R.string.cancel);

        // Configuramos el diálogo modal
        ModalDialogModel dialogModel = new ModalDialogModel(
                title,
                description,
                accept,
                cancel,
                () -> onDialogEnable(),
                () -> onDialogCancel(),
                () -> onDialogDismiss(),
                null,
                ModalDialogFragment.ButtonLayoutType.LINK
        );

        // Mostramos el diálogo modal
        ModalDialogFragment dialogFragment = new ModalDialogFragment(dialogModel);
        dialogFragment.show(getSupportFragmentManager(), "DisableBiometricDialog");
    }

    /**
     * In this class it is reached only through applyBiometricChoice(true), from the disable
     * dialog. A success with a crypto object stores !selected, which turns access off. A success
     * without one stores selected. An error or too many failures only re-checks the switch and
     * leaves the stored flags unchanged.
     */
    public void enableBiometricWithRetries(boolean selected) {
        authAttempts = 0;
        biometricPrompt = new BiometricPrompt(
                AccessToAppActivity.this,
                ContextCompat.getMainExecutor(AccessToAppActivity.this),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (errorCode == 7) {
                            disableSwitch();
                            startReenableTimer();
                            SnackBarMessage snackBarMessage = new SnackBarMessage(getString(R.string.biometric_error_lockout), SnackBarMessage.SnackbarType.ERROR_CONEXION);
                            showMessage(snackBarMessage);
                        }
                        binding.biometricSwitch.setCheckState(true);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        authAttempts++;
                        // After three failed matches (authAttempts goes 1, 2, 3), the prompt is
                        // cancelled and the switch is shown checked again.
                        if (authAttempts == 3) {
                            biometricPrompt.cancelAuthentication();
                            SnackBarMessage snackBarMessage = new SnackBarMessage(getString(R.string.question_biometric_attempts_failed), SnackBarMessage.SnackbarType.ERROR_CONEXION);
                            showMessage(snackBarMessage);
                            binding.biometricSwitch.setCheckState(true);
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        if(result.getCryptoObject() == null) {
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(selected);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(selected);
                            binding.biometricSwitch.setCheckState(selected);
                        } else {
                            super.onAuthenticationSucceeded(result);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricEnabled(!selected);
                            GeneralDataShared.getInstance(AccessToAppActivity.this).setBiometricAccess(!selected);
                            binding.biometricSwitch.setCheckState(!selected);
                        }
                    }
                });

        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.check_info_otherio_title))
                .setDescription(getString(R.string.check_info_otherio_description))
                .setConfirmationRequired(true)
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(BiometricHelper.getInstance(this).createEncryptCipher()));
    }


    /**
     * Unchecks the switch and shows a neutral message, without changing the stored biometric
     * flags.
     */
    public final void resetSwitchOnError()
    {
        binding.biometricSwitch.setCheckState(false);

        SnackBarMessage snackBarMessage = new SnackBarMessage(
                getString(R.string.settings_check_restart_device_message),
                SnackBarMessage.SnackbarType.NEUTRO
        );
        showMessage(snackBarMessage);
    }

    public final void disableSwitch()
    {
        binding.biometricSwitch.setEnabled(false);
    }

    public final void startReenableTimer()
    {
        if (handler == null) {
            // Handler() with no argument uses the current thread's looper. This method is called
            // from callbacks on the main executor. The delay is 30000 ms, which is 30 seconds.
            handler = new Handler();
            handler.postDelayed(this::reenableSwitch, 30000L);
        }
    }

    public final void reenableSwitch()
    {
        binding.biometricSwitch.setEnabled(true);
        // Clearing handler allows a later lockout to schedule a new re-enable.
        handler = null;
    }

    public final void refreshBiometricState()
    {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);

        // The switch is unchecked only when isHardwareOnly is true and the switch is currently
        // checked. In every other case the section is refreshed from the current status.
        if(biometricHelper.isHardwareOnly() && binding.biometricSwitch.isChecked()) {
            binding.biometricSwitch.setCheckState(false);

            resetSwitchOnError();
        } else {
            updateBiometricView();
        }
    }

    public final void loadBiometricState()
    {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);
        // Stores the status in the field that updateBiometricView and onBiometricSwitchChanged
        // both check.
        this.biometricState = biometricHelper.checkBiometricStatus();
    }

    public final void syncSwitchState()
    {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);

        // Unlike refreshBiometricState, this resets the switch whenever isHardwareOnly is true,
        // whatever position the switch is in.
        if(biometricHelper.isHardwareOnly())
        {
            resetSwitchOnError();
        }
        else {
            updateBiometricView();
        }
    }

    /**
     * The status is read again on every toggle, and only status 2 allows a change. When turning on
     * without permission from canUseBiometric, the switch is reverted, a pending flag is set and
     * login is relaunched. When turning off, the switch keeps its new position until the dialog's
     * choice sets it.
     */
    public final void onBiometricSwitchChanged(boolean selected)
    {
        this.loadBiometricState();

        if (this.biometricState == 2) {
            if (selected) {

                if(AzkargaApplication.getInstance().canUseBiometric()) {
                    this.enableBiometric(selected);
                } else {
                    binding.biometricSwitch.setCheckState(false);

                    AzkargaApplication.getInstance().setBiometricPending(true);
                    AzkargaApplication.getInstance().relaunchLogin(AzkargaApplication.getCurrentActivity());
                }
            } else {
                this.showDisableDialog();
            }
        } else {
            this.syncSwitchState();
        }
    }

    public final void applyBackgroundColor(@Nullable Integer color)
    {
        // A null argument falls back to the default status bar colour resource.
        Integer uColor = color != null ? color : R.color.status_bar_default;
        setStatusBarColor(uColor, binding.contentLayout, this.binding.getRoot());
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews and the later steps, all of which read it.
        this.binding = AccessToAppBinding.inflate(getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        this.setupViews();

        this.updateBiometricView();

        this.setupBiometricSwitch();

        this.registerResultLauncher();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Clears flag K so that destroying this screen does not leave the change-password launch
        // blocked.
        FeatureFlags.getInstance().setFlagK(false);

        if (handler != null) {
            // Removes a pending reenableSwitch so that it cannot run against this activity after
            // it is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Checks the device biometric status again every time the screen comes back to the
        // foreground.
        this.refreshBiometricState();

        this.applyBackgroundColor(null);
    }

    public final void onChangePassResult(ActivityResult result) {
        // The flag is cleared for every result. RESULT_OK also closes this screen.
        FeatureFlags.getInstance().setFlagK(false);
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    public final void onBackClicked(View view) {
        this.onBackPressed();
    }

    /**
     * This handler and the others that return Unit satisfy callback types that expect a Kotlin
     * Unit return.
     */
    public final Unit onChangePassClicked() {
        openChangePass();
        return Unit.INSTANCE;
    }

    public final Unit onSwitchToggled(Boolean selected) {
        onBiometricSwitchChanged(selected.booleanValue());
        return Unit.INSTANCE;
    }

    public final Unit onDialogEnable() {
        applyBiometricChoice(true);
        return Unit.INSTANCE;
    }

    public final Unit onDialogCancel() {
        applyBiometricChoice(false);
        return Unit.INSTANCE;
    }

    public final Unit onDialogDismiss() {
        applyBiometricChoice(false);
        return Unit.INSTANCE;
    }

    /**
     * Passing false stores true and checks the switch, so access stays on. Passing true starts a
     * confirmation prompt whose outcome decides the stored flags.
     */
    public void applyBiometricChoice(boolean selected) {
        if (selected) {
            enableBiometricWithRetries(selected);
        } else {
            GeneralDataShared.getInstance(this).setBiometricEnabled(!selected);
            GeneralDataShared.getInstance(this).setBiometricAccess(!selected);
            binding.biometricSwitch.setCheckState(!selected);
        }
    }

    public final void openChangePass()
    {
        // Keeps the change-password screen from being launched twice. In this class,
        // onChangePassResult and onDestroy clear the flag.
        if(!FeatureFlags.getInstance().getFlagK()) {
            FeatureFlags.getInstance().setFlagK(true);

            // No change-password endpoint exists: the password is changed through the recovery email.
            Intent intent = new Intent(this, RecoverPasswordActivity.class);
            this.changePassLauncher.launch(intent);
        }
    }

    public final void setupRightItem() {
        // No text is given for the right item, only the icon.
        RightItemTextIconType rightItem = new RightItemTextIconType(null, R.drawable.action_back_blue_255);
        binding.changePassItem.showRightItem();
        binding.changePassItem.setRightItemTextIconType(rightItem);
    }
}
