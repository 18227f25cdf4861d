/*
 * Drives a profile screen that shows the signed-in account, lets the user replace the avatar
 * picture and offers links to access settings, payment methods, vehicles, an RFID card item and
 * account cancellation. Account data arrives through an activity-scoped LiveData observer that
 * binds the header and list items. A picked image is downscaled, PNG-encoded and uploaded through
 * the activity-scoped profile view model, and the save result opens a success or error dialog.
 * Completing a basic profile goes through a submit gate (canStartSubmit, timeoutElapsed and a
 * five-second countdown), which the view model's submit-finished signal reopens. Four static
 * pending flags are set through public setters and consumed in onResume or the submit flow, so
 * every instance shares them; the host must implement ActivityResultHost.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.ralbevio.mobile.push.sdk.R;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.Transaction;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.VehicleListWrapper;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpActivity;
import com.prinevio.azkarga.presentation.screen.rfid.RfidCardFragment;
import com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListActivity;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityResultHost;
import unnamed.AnalyticsTracker;
import unnamed.AboutMeBinding;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BottomItemSupportingText;
import unnamed.PaymentViewModel;
import unnamed.ScreenConfigRegistry;
import unnamed.RightItemTextIconType;
import unnamed.JsonHelper;
import androidx.annotation.Nullable;
import unnamed.DeltaUserRegisterViewModel;
import unnamed.SnackBarMessage;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;

public class AboutMeFragment extends BaseFragment {

    /**
     * Simple name of this class, resolved at runtime; used as the tag for the snackbars this
     * screen shows.
     */
    public static final String TAG = MethodHandles.lookup().lookupClass().getSimpleName();
    public boolean isBasicProfile = false;
    public DeltaUserRegisterViewModel profileViewModel;
    public AboutMeBinding binding;
    public PaymentViewModel secondaryViewModel;
    public AccountManager accountManager;
    public NewAccount account;
    public boolean awaitingNameCheck;
    public ActivityResultHost callbacks;
    /**
     * Static, so every instance and any other code see one value through the setters below.
     * submitChanges sets it, and it is cleared once one outcome has acted on it: the sign-up
     * launch, the support dialog or the completed-profile accept.
     */
    public static boolean completeProfilePending;
    /**
     * Consumed in onResume after any pending reload, where it starts refreshUserData;
     * onViewCreated clears it.
     */
    public static boolean userDataRefreshPending;
    /**
     * onResume consumes it by re-registering observers on the existing view. onViewCreated clears
     * it because a new view registers them anyway.
     */
    public static boolean reloadScreenPending;
    /**
     * When set, the next onResume clears it and asks MainActivity to pop every non-map fragment.
     */
    public static boolean mainRefreshPending;
    /**
     * Guards the full binding in onAccountLoaded so it runs once per view; onViewCreated resets it
     * to false.
     */
    public boolean signUpStarted = false;
    public boolean firstLaunch = true;
    /**
     * Set when a picked image is uploaded and cleared by showUpdateResultDialog, so each upload
     * yields at most one result dialog.
     */
    public boolean updatePending;
    public ScreenViewModelFactory viewModelFactory;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher = null;
    /**
     * True from the moment a resized picture is shown until onUpdateResult or confirmClose
     * consumes it. Save results that arrive while it is false are ignored.
     */
    public final AtomicBoolean imageReady = new AtomicBoolean(false);
    public CountDownTimer countDownTimer;
    /**
     * Submit gate: handleAction submits only while this is true. It closes on submit and reopens
     * in resetFlowState, after a blocked submit, or on a pending reload in onResume.
     */
    public boolean canStartSubmit = true;
    /**
     * Set by the countdown's onFinish; while the gate is closed, it turns further taps into a
     * connection-error snackbar.
     */
    public boolean timeoutElapsed = false;
    /**
     * Marks an unsaved new picture; back navigation through the toolbar then asks for confirmation
     * with showExitDialog.
     */
    public boolean imageSelected = false;
    public OnBackPressedCallback backPressedCallback;
    /**
     * One observer instance is kept so onDestroyView removes exactly what observeAccount added.
     * LiveData ignores a repeat observe of the same observer with the same owner, which lets
     * refreshAll run again.
     */
    private final Observer<NewAccount> accountObserver = this::onAccountLoaded;
    /**
     * Opens the finish screen after a successful cancellation. It is registered in a field
     * initializer, before the fragment is created, which the Activity Result API permits.
     */
    public final ActivityResultLauncher<Intent> logoutLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onEditResult);

    public final ActivityResultLauncher<Intent> signUpLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onSignUpResult);

    public static AboutMeFragment newInstance(boolean isFiscalDataMode) {
        Bundle args = new Bundle();
        args.putBoolean("MODE_DATOS_FISCALES", isFiscalDataMode);
        AboutMeFragment fragment = new AboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // After five seconds a repeated action shows the connection error instead of submitting again
    private void startCountDown() {
        // The null check keeps one timer at a time; onFinish nulls the field so the next submit
        // can start a fresh one.
        if (countDownTimer == null) {
            // Five seconds in total with one-second ticks. The ticks do nothing; only onFinish
            // matters.
            countDownTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    timeoutElapsed = true;
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }.start();
        }
    }

    /**
     * Called with each submit-finished emission from the view model. true also hides
     * MainActivity's loading indicator. Both values reopen the gate, clear the timeout and cancel
     * a running countdown, so a late onFinish cannot set timeoutElapsed for the next submit.
     */
    private void resetFlowState(boolean b) {
        if (Boolean.TRUE.equals(b)) {
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).hideLoadingIndicator();
            }
        }
        canStartSubmit = true;
        timeoutElapsed = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A null emission is ignored and keeps the previous account. After refreshUserData, the first
     * emission with a non-empty name refreshes the header, hides the bubble and skips the rest.
     * Otherwise the full binding runs once per view, guarded by signUpStarted.
     */
    private void onAccountLoaded(NewAccount newAccount) {
        if (newAccount == null) return;

        this.account = newAccount;

        if (awaitingNameCheck && newAccount.getFullName() != null && !newAccount.getFullName().isEmpty()) {
            awaitingNameCheck = false;
            // Here a null profile code makes isBasicProfile false, whereas the full binding below
            // keeps the previous value when the code is null.
            isBasicProfile = newAccount.getCodeProfile() != null && newAccount.getCodeProfile().equals("APP- AZKARGA_BASIC");
            bindDisplayName();
            binding.completeProfileBubble.setVisibility(View.GONE);
            return;
        }

        if (!signUpStarted) {
            signUpStarted = true;
            if (newAccount.getCodeProfile() != null) {
                isBasicProfile = newAccount.getCodeProfile().equals("APP- AZKARGA_BASIC");
            }
            // bindAccountData reads the account stored just above; the header picture is reset
            // only afterwards.
            bindAccountData();
            loadAccountImage(newAccount);
        }
    }

    private void clearFirstLaunch() {
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    /**
     * Acts only while a submit is pending, so stale or replayed emissions never open sign-up.
     * Clearing the flag after the launch means one launch per submit, and its result goes to
     * onSignUpResult.
     */
    private void onProfileIncomplete(int step) {
        if (isCompleteProfilePending()) {
            profileViewModel.setLoading(false);
            Intent intent = new Intent(getContext(), SignUpActivity.class);
            intent.putExtra("TO_COMPLETE_PROFILE", true);
            intent.putExtra("ARG_MODE", false);
            signUpLauncher.launch(intent);
            setCompleteProfilePending(false);
        }
    }

    private void observeSnackBarMessage() {
        // Bound to the activity as owner; every message goes through showError.
        profileViewModel.getSnackBarMessage().observe(requireActivity(), this::showError);
    }

    /**
     * True when the transaction LiveData exists, holds a value, and at least one of its recharge,
     * reservation or connected-hose flags is TRUE; null flags count as false. A true result blocks
     * submitChanges.
     */
    private boolean hasTransactionInProgress() {
        return accountManager.getNewTransaction() != null &&
                accountManager.getNewTransaction().getValue() != null &&
                ((accountManager.getNewTransaction().getValue().getRechargeInProgress() != null &&
                        accountManager.getNewTransaction().getValue().getRechargeInProgress()) ||
                        (accountManager.getNewTransaction().getValue().getReservationInProgress() != null &&
                                accountManager.getNewTransaction().getValue().getReservationInProgress()) ||
                        (accountManager.getNewTransaction().getValue().getConnectedHose() != null &&
                                accountManager.getNewTransaction().getValue().getConnectedHose()));
    }

    /**
     * Styles the toolbar for this screen: underlined back text, back button shown, close button
     * hidden. The back button goes through onBackClick so an unsaved picture is confirmed first.
     */
    private void setupLinkAction() {
        TextView linkTitle = binding.toolbar.backText;
        linkTitle.setPaintFlags(linkTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.closeButton.setVisibility(View.GONE);

        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
    }

    private void setupBackHandler() {
        // Enabled from the start and tied to the view lifecycle, so the dispatcher drops it when
        // the view is destroyed and a recreated view adds a new one. On back it removes this
        // fragment, notifies the host, then forwards the press to MainActivity.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                final FragmentManager fragmentManager = getParentFragmentManager();
                fragmentManager.beginTransaction().remove(AboutMeFragment.this).commit();
                callbacks.onFragmentDetached();
                final Activity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onBackPressed();
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    private void setupAnimation() {
        // Reapplied on every onResume, so the status bar style is set again each time this screen
        // returns to the front.
        applyBarStyle(R.color.status_bar_default, null, binding.toolbar.backButton);
    }

    /**
     * Order matters. observeAccount needs only the injected accountManager, but initViewModels
     * must run before every later observer, because they read profileViewModel and
     * secondaryViewModel. onResume runs this again when a reload is pending.
     */
    private void refreshAll() {
        observeAccount();

        initViewModels();

        observeLoadingStates();

        observeSupportState();

        observeSupportRequired();

        observeSuccessFlags();

        observeUpdateResult();

        observeSaveResult();

        observeSnackBarMessage();

        observeProfileIncomplete();

        observeDeleteButton();

    }

    /**
     * Drops the observers bound to the view lifecycle before refreshAll registers them again, so a
     * reload does not leave two copies of each.
     */
    private void removeViewObservers() {
        profileViewModel.getDeltaCustomerFlag().removeObservers(getViewLifecycleOwner());
        profileViewModel.getSaveSuccess().removeObservers(getViewLifecycleOwner());
        profileViewModel.getUserAlreadyExists().removeObservers(getViewLifecycleOwner());
        profileViewModel.getProfileIncomplete().removeObservers(getViewLifecycleOwner());
        profileViewModel.getProfileCompleted().removeObservers(getViewLifecycleOwner());
        profileViewModel.getProfileUpdated().removeObservers(getViewLifecycleOwner());
        profileViewModel.getRfidCardEnabled().removeObservers(getViewLifecycleOwner());
        secondaryViewModel.isLoading().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Runs after refreshAll because setupRightItems calls profileViewModel. setupTopBubble reads
     * isBasicProfile as set by the account emissions so far.
     */
    private void setupViews() {
        setupTopBubble();
        setupLinkButton();
        setupInfoBubble();
        setupRightItems();
        setupItemActions();
    }

    public static boolean isMainRefreshPending() {
        return mainRefreshPending;
    }

    public static boolean isCompleteProfilePending() {
        return completeProfilePending;
    }

    public static boolean isReloadScreenPending() {
        return reloadScreenPending;
    }


    /**
     * Only the first result after an upload is shown. A success reloads the account picture
     * through accountManager before the dialog; both button callbacks are no-ops, so the dialog
     * just closes.
     */
    private void showUpdateResultDialog(boolean result) {
        if (!updatePending) return;

        updatePending = false;

        String title;
        String message;
        String buttonText;
        String tag;

        if (Boolean.TRUE.equals(result)) {
            accountManager.getUserImage(account);
            title = getString(R.string.about_me_update_success_title);
            message = getString(R.string.about_me_update_success_message);
            buttonText = getString(R.string.accept);
            tag = "AboutMeUpdateSuccessDialog";
        } else {
            title = getString(R.string.about_me_update_error_title);
            message = getString(R.string.about_me_update_error_message);
            buttonText = getString(R.string.accept);
            tag = "AboutMeUpdateErrorDialog";
        }

        ModalDialogModel model = new ModalDialogModel(
                title,
                message,
                buttonText,
                null,
                AboutMeFragment::onUpdateSuccessConfirmed,
                null,
                AboutMeFragment::onUpdateErrorDismissed,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), tag);
    }


    public static boolean isUserDataRefreshPending() {
        return userDataRefreshPending;
    }

    /**
     * Logs a screen_view analytics event once per view creation.
     */
    private void trackScreenView() {
        Bundle params = new Bundle();
        params.putString("screen_name", "edit_profile");

        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "screen_view", params);
    }


    /**
     * Result of the finish screen opened by onLogoutState. Codes 100 and 102, or -1
     * (Activity.RESULT_OK), make MainActivity log out; any other code leaves the user on this
     * screen.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == 100 ||
                result.getResultCode() == 102 ||
                result.getResultCode() == -1) {
            final Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).logout();
            }
        }
    }

    /**
     * Called from the full binding in onAccountLoaded; it resets the header to no picture.
     */
    private void loadAccountImage(NewAccount account) {
        binding.profileHeader.setUSerImage(null);
    }

    /**
     * The access, payment methods and vehicles items share one chevron style. The RFID item is
     * styled separately in updateDeleteVisibility, depending on the view model's RFID flag.
     */
    private void setupRightItems() {

        RightItemTextIconType type = new RightItemTextIconType(null, R.drawable.about_me_ic_chevron);

        binding.accessItem.refresh();
        binding.accessItem.setIcon(R.drawable.about_me_ic_access);
        binding.accessItem.setRightItemTextIconType(type);

        binding.paymentMethodsItem.refresh();
        binding.paymentMethodsItem.setIcon(R.drawable.about_me_ic_payment);
        binding.paymentMethodsItem.setRightItemTextIconType(type);

        profileViewModel.loadProfileItems();

        binding.vehiclesItem.refresh();
        binding.vehiclesItem.setIcon(R.drawable.about_me_ic_vehicles);
        binding.vehiclesItem.setRightItemTextIconType(type);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityResultHost; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callbacks = (ActivityResultHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to happen here, before onViewCreated uses accountManager and
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        final Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).lockDrawer();
        }

        binding = AboutMeBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The account observer is bound to the activity, which outlives this view, so it is
        // removed by hand. Otherwise later emissions would write into a destroyed binding.
        accountManager.getNewAccount().removeObserver(accountObserver);
        final Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).unlockDrawer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onFragmentDetached may also have been sent by the back handler, so the host can get it twice
        // for one close.
        callbacks.onFragmentDetached();
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.applyDrawableIcons();
            mainActivity.hideSpotPanels();
        }

        // A pending reload reopens the submit gate and re-registers all observers on the existing
        // view.
        if (isReloadScreenPending()) {
            setReloadScreenPending(false);
            canStartSubmit = true;
            timeoutElapsed = false;
            removeViewObservers();
            refreshAll();

        }

        // After the reload: a re-attached observer is handed the value held so far, which must not
        // use up the name check that waits for the refreshed account.
        if (isUserDataRefreshPending()) {
            setUserDataRefreshPending(false);
            refreshUserData();
        }

        // Runs on every resume, after the pending-flag handling above.
        profileViewModel.resetState();

        clearFirstLaunch();

        if (isMainRefreshPending()) {
            setMainRefreshPending(false);
            activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).popAllNonMapFragments();
            }
        }

        setupAnimation();

        callbacks.onFragmentResumed();

        MainActivity.setProfileScreenOpen(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivity.setProfileScreenOpen(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration happens before the fragment reaches STARTED, as the Activity Result API
        // requires, because onViewCreated runs before onStart.
        registerPhotoPicker();

        trackScreenView();

        // A new view starts with an open gate and an unbound account, so the first account
        // emission runs the full binding.
        canStartSubmit = true;
        timeoutElapsed = false;
        signUpStarted = false;

        // A fresh view already does the full load, so pending reload and refresh requests are
        // cleared here rather than replayed in onResume.
        setReloadScreenPending(false);

        setUserDataRefreshPending(false);

        refreshAll();

        observeAccountState();

        // Asks for fresh account data; it reaches onAccountLoaded through the observer that
        // refreshAll added.
        accountManager.getNewUserData();

        setupLinkAction();

        setupBackHandler();

        setupViews();
    }

    private void observeAccountState() {
        // Each emission of the fragment-scoped view model's result is handled by onLogoutState.
        secondaryViewModel.getPaymentResult().observe(getViewLifecycleOwner(), this::onLogoutState);
    }

    private void observeSupportState() {
        profileViewModel.getDeltaCustomerFlag().observe(getViewLifecycleOwner(), this::onSupportState);
    }

    private void observeUpdateResult() {
        profileViewModel.getSaveSuccess().observe(getViewLifecycleOwner(), this::onUpdateResult);
    }

    private void observeSupportRequired() {
        profileViewModel.getUserAlreadyExists().observe(getViewLifecycleOwner(), this::onSupportRequired);
    }

    private void observeProfileIncomplete() {
        profileViewModel.getProfileIncomplete().observe(getViewLifecycleOwner(), this::onProfileIncomplete);
    }

    /**
     * Copies the account's identification number into the view model when present. It always
     * returns true, so submitChanges submits whenever no transaction blocks it. account must
     * already be set.
     */
    public boolean saveIdentification() {
        if (account.getCustomerData() != null && account.getCustomerData().getIdentificationNumber() != null) {
            profileViewModel.setIdentificationNumber(account.getCustomerData().getIdentificationNumber());
        }
        return true;
    }

    /**
     * The main loader uses the activity as owner, so setLoadingMain checks isAdded; the secondary
     * loader uses the view lifecycle.
     */
    private void observeLoadingStates() {
        if (getActivity() != null) {
            profileViewModel.isLoading().observe(requireActivity(), this::setLoadingMain);
            secondaryViewModel.isLoading().observe(getViewLifecycleOwner(), this::setLoadingSecondary);
        }
    }

    /**
     * Fills the header name, identification and user code. Fields whose value is null keep
     * whatever the layout already shows.
     */
    private void bindAccountData() {
        if (account != null) {
            bindDisplayName();
            if (account.getCustomerData() != null && account.getCustomerData().getIdentificationNumber() != null) {
                binding.identificationItem.setSupportingText(account.getCustomerData().getIdentificationNumber());
            }

            if (account.getCodUsuario() != null) {
                binding.userCodeItem.setSupportingText(account.getCodUsuario());
                binding.userCodeItem.refresh();
            }
        }
    }

    private void observeAccount() {
        accountManager.getNewAccount().observe(requireActivity(), accountObserver);
    }

    private void submitChanges() {
        if (hasTransactionInProgress()) {
            showTransactionError();
            canStartSubmit = true;
            return;
        } else if (saveIdentification()) {
            // Marks the submit so the view model's later incomplete-profile or support signals act
            // on it once.
            setCompleteProfilePending(true);
            profileViewModel.submitProfile();
        }

        // The countdown starts only when no running transaction blocked the submit; a blocked
        // call opens the gate again instead.
        startCountDown();
    }

    /**
     * Completion and update flags lead to the same dialog, which showSuccessDialog limits to basic
     * profiles.
     */
    private void observeSuccessFlags() {
        profileViewModel.getProfileCompleted()
                .observe(getViewLifecycleOwner(), this::showSuccessDialog);

        profileViewModel.getProfileUpdated()
                .observe(getViewLifecycleOwner(), this::showSuccessDialog);
    }

    /**
     * Runs only after the view model's customer check is done. If customer data counts as sent
     * (TRUE or null) and a submit is pending, the support dialog shows with the configured phone
     * number in its message. If it is FALSE, it is marked sent before registerUser is called with
     * fixed arguments, so a repeat emission takes the first branch instead of registering twice.
     */
    private void handleSupportState() {
        if (!Boolean.TRUE.equals(profileViewModel.getCustomerCheckDone())) return;

        if (!Boolean.FALSE.equals(profileViewModel.getCustomerDataSent())) {
            if (isCompleteProfilePending()) {
                setCompleteProfilePending(false);
                showSupportDialog(
                        getString(R.string.about_me_support_title),
                        String.format(
                                getString(R.string.about_me_support_message),
                                AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                        )
                );
            }
        } else {
            profileViewModel.setCustomerDataSent(true);
            profileViewModel.registerUser(null, "0", "", "", "", "", "", accountManager);
        }
    }

    private void observeDeleteButton() {
        profileViewModel.getRfidCardEnabled()
                .observe(getViewLifecycleOwner(), this::updateDeleteVisibility);
    }

    /**
     * Picks one message in priority order: recharge, reservation, connected hose. It is reached
     * only after hasTransactionInProgress returned true.
     */
    private void showTransactionError() {
        boolean isRechargeInProgress = accountManager.getNewTransaction().getValue() != null && Boolean.TRUE.equals(accountManager.getNewTransaction().getValue().getRechargeInProgress());
        boolean isReservationInProgress = Boolean.TRUE.equals(accountManager.getNewTransaction().getValue().getReservationInProgress());
        boolean isConnectedHose = Boolean.TRUE.equals(accountManager.getNewTransaction().getValue().getConnectedHose());

        if(isRechargeInProgress){
            showTransactionInCourseDialog(AzkargaApplication.getAppContext().getString(R.string.about_me_charge_in_progress));
        }else if(isReservationInProgress){
            showTransactionInCourseDialog(AzkargaApplication.getAppContext().getString(R.string.about_me_reservation_in_progress));
        }else if(isConnectedHose){
            showTransactionInCourseDialog(AzkargaApplication.getAppContext().getString(R.string.about_me_hose_connected));
        }

    }

    /**
     * Each submit-finished emission reopens the submit gate through resetFlowState.
     */
    private void observeSaveResult() {
        profileViewModel.getSubmitFinished()
                .observe(requireActivity(), this::resetFlowState);
    }

    private Unit openAccessToApp() {
        Intent intent = new Intent(getActivity(), AccessToAppActivity.class);
        startActivity(intent);
        return Unit.INSTANCE;
    }

    private Unit openVehicles() {
        Intent intent;
        // A non-empty vehicle list is serialized to JSON and handed to the list screen; with no
        // vehicles, the user goes straight to adding one.
        if (!MainActivity.getVehicleList().isEmpty()) {
            VehicleListWrapper wrapper = new VehicleListWrapper(MainActivity.getVehicleList());
            intent = new Intent(requireContext(), VehiclesListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("TOOL_BAR_REBRANDING_PROVISIONAL", true);
            bundle.putString("vehicleList", JsonHelper.toJson(wrapper));
            intent.putExtras(bundle);
        } else {
            intent = new Intent(requireContext(), AddVehicleActivity.class);
        }

        startActivity(intent);
        return Unit.INSTANCE;
    }

    private Unit openPaymentMethods() {
        startActivity(new Intent(requireContext(), PaymentMethodRebrandingActivity.class));
        return Unit.INSTANCE;
    }

    private Unit openRfidCard() {

        Fragment fragment = RfidCardFragment.newInstance();
        final Bundle args = new Bundle();
        args.putBoolean("TOOL_BAR_REBRANDING_PROVISIONAL", true);
        fragment.setArguments(args);

        // Replaces the shared content container and adds the transaction to the back stack under
        // the RECHARGE_CARD name, so back returns here. The same slide pair serves both the
        // enter/exit and the pop animations.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .replace(R.id.content_root, fragment,
                        ScreenConfigRegistry.Screen.RECHARGE_CARD.name())
                .addToBackStack(ScreenConfigRegistry.Screen.RECHARGE_CARD.name())
                .commit();
        return Unit.INSTANCE;
    }

    /**
     * The flag makes the next account emission with a non-empty name take the short path in
     * onAccountLoaded. That path updates the header and hides the bubble instead of rebinding
     * everything.
     */
    public void refreshUserData() {
        accountManager.getNewUserData();
        awaitingNameCheck = true;
    }

    /**
     * Shown only for a true flag on a basic profile. Accepting runs onProfileCompletedAccepted;
     * cancelling does nothing.
     */
    private void showSuccessDialog(boolean show) {
        if (!show || !isBasicProfile) return;

        String title = getString(R.string.about_me_notice_title);
        String description = getString(R.string.about_me_profile_completed);

        ModalDialogModel model = new ModalDialogModel(
                title,
                description,
                AzkargaApplication.getAppContext().getString(R.string.accept),
                null,
                this::onProfileCompletedAccepted,
                null,
                AboutMeFragment::onSuccessDialogCancelled,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMeSuccessDialog");
    }

    /**
     * Example: a tap at 0 s submits and closes the gate, and a tap at 2 s does nothing. At 6 s,
     * with no submit-finished signal yet, the countdown has set timeoutElapsed and the tap shows
     * the connection error. A submit-finished emission at any point reopens the gate.
     */
    private void handleAction() {
        if (canStartSubmit) {
            canStartSubmit = false;
            submitChanges();
        } else if (timeoutElapsed) {
            showConnectionError();
        }
    }

    /**
     * Logs the cancel-account link click just before the confirmation dialog opens.
     */
    private void trackCancelClick() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "edit_profile");
        bundle.putString("boton_copy", "request_user_cancellation");
        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "clic_boton_secundario", bundle);
    }

    public boolean isImageSelected() {
        return imageSelected;
    }

    /**
     * With an unsaved picture the user is asked first; otherwise the toolbar button runs the same
     * path as a system back press.
     */
    private void onBackClick(View view) {
        if(imageSelected){
            showExitDialog();
        }else {
            if (getActivity() != null) {
                backPressedCallback.handleOnBackPressed();
            }
        }
    }

    private void registerPhotoPicker() {

        photoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onImagePicked
        );
        // A tap on the avatar picks a new picture.
        binding.profileHeader.setOnClickListener(view -> photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
    }


    /**
     * RESULT_OK from sign-up detaches and reattaches this fragment. That destroys and recreates
     * its view, so onViewCreated loads everything again.
     */
    private void onSignUpResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    /**
     * The bubble's action runs the same submit gate as the incomplete-profile dialog.
     */
    private void setupInfoBubble() {
        binding.completeProfileBubble.bind(
                BubbleView.Variant.INFO,
                getString(R.string.about_me_complete_bubble_title),
                getString(R.string.about_me_complete_bubble_text),
                null,
                getString(R.string.about_me_complete_action),
                this::onBubbleAction,
                null
        );
    }

    /**
     * A null emission is ignored. On success the session is ended through accountManager before
     * the finish screen opens, and that screen's result goes to onEditResult. On failure an error
     * finish screen opens with no result handling.
     */
    private void onLogoutState(Boolean success) {
        if (success == null) return;

        if (success) {
            Intent finishIntent = FinishScreenActivity.launcher.createIntent(
                    requireContext(),
                    getString(R.string.about_me_cancelled_title),
                    getString(R.string.about_me_cancelled_message),
                    getString(R.string.accept),
                    false
            );

            accountManager.logout();
            logoutLauncher.launch(finishIntent);

        } else {
            Intent intent = FinishScreenActivity.launcher.createIntent(
                    requireContext(),
                    getString(R.string.about_me_cancel_error_title),
                    getString(R.string.about_me_cancel_error_message),
                    getString(R.string.accept),
                    true
            );
            startActivity(intent);
        }
    }

    private void onSupportState(Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            handleSupportState();
        }
    }

    /**
     * Each handler returns Unit because the item views take Kotlin function types.
     */
    private void setupItemActions() {

        binding.accessItem.setOnItemClick(this::openAccessToApp);

        binding.paymentMethodsItem.setOnItemClick(this::openPaymentMethods);

        binding.rfidCardItem.setOnItemClick(this::openRfidCard);

        binding.vehiclesItem.setOnItemClick(this::openVehicles);

    }

    /**
     * Only a save result that follows a freshly shown picture counts. imageReady and imageSelected
     * are cleared first, so the picture no longer counts as unsaved.
     */
    private void onUpdateResult(Boolean result) {
        if(imageReady.get()) {
            imageReady.set(false);
            imageSelected = false;
            showUpdateResultDialog(result);
        }
    }

    /**
     * Shows the support dialog whenever the view model reports a TRUE already-exists flag, whether
     * or not a submit is pending.
     */
    private void onSupportRequired(Boolean shouldShow){
        if (Boolean.TRUE.equals(shouldShow)) {
            showSupportDialog(
                    getString(R.string.about_me_support_title),
                    String.format(
                            getString(R.string.about_me_support_message),
                            AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                    )
            );
        }
    }

    /**
     * true styles the RFID item like the other rows; false hides it.
     */
    private void updateDeleteVisibility(Boolean show) {
        if (show) {
            RightItemTextIconType type = new RightItemTextIconType(null, R.drawable.about_me_ic_chevron);
            binding.rfidCardItem.refresh();
            binding.rfidCardItem.setIcon(R.drawable.about_me_ic_rfid_card);
            binding.rfidCardItem.setRightItemTextIconType(type);
        } else {
            binding.rfidCardItem.setVisibility(View.GONE);
        }
    }
    private void setLoadingMain(Boolean isLoading) {
       if(isAdded())  MainActivity.setLoaderVisible(requireActivity(), isLoading);
    }

    private void setLoadingSecondary(Boolean isLoading) {
        MainActivity.setLoaderVisible(requireActivity(), isLoading);
    }


    /**
     * Static setters, shared by all instances and callable from any other code to leave work for
     * this screen.
     */
    public static void setMainRefreshPending(boolean bool) {
        mainRefreshPending = bool;
    }

    public static void setCompleteProfilePending(boolean bool) {
        completeProfilePending = bool;
    }

    public static void setReloadScreenPending(boolean bool) {
        reloadScreenPending = bool;
    }

    public static void setUserDataRefreshPending(boolean bool) {
        userDataRefreshPending = bool;
    }

    /**
     * No-op dialog callbacks; each returns Unit.INSTANCE because the dialog model takes Kotlin
     * function types.
     */
    private static Unit onSuccessDialogCancelled() {
        return Unit.INSTANCE;
    }

    private static Unit onUpdateSuccessConfirmed() {
        return Unit.INSTANCE;
    }

    private static Unit onUpdateErrorDismissed() {
        return Unit.INSTANCE;
    }

    /**
     * The message doubles as the dialog title and there is no description; both buttons just close
     * it.
     */
    private void showTransactionInCourseDialog(String msg) {
        ModalDialogModel model = new ModalDialogModel(
                msg,
                null,
                AzkargaApplication.getAppContext().getString(R.string.accept),
                null,
                AboutMeFragment::onTransactionCancel,
                null,
                AboutMeFragment::onTransactionDismissed,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMeTransactionInCourseDialog");

    }

    private static Unit onTransactionCancel() {
        return Unit.INSTANCE;
    }

    private static Unit onTransactionDismissed() {
        return Unit.INSTANCE;
    }


    /**
     * Accept on the cancel-account confirmation calls startPayment on the fragment-scoped view
     * model.
     */
    private Unit onSuccessConfirmed() {
        secondaryViewModel.startPayment();
        return Unit.INSTANCE;
    }

    /**
     * Setting the completed flag to FALSE keeps the dialog from reappearing when observers
     * re-attach, because LiveData hands its current value to a new observer. refreshUserData then
     * reloads the account and arms the name check.
     */
    private Unit onProfileCompletedAccepted() {
        profileViewModel.getProfileCompleted().setValue(Boolean.FALSE);
        setCompleteProfilePending(false);
        refreshUserData();
        return Unit.INSTANCE;
    }

    private static Unit onSupportDismissed() {
        return Unit.INSTANCE;
    }

    private Unit onActionConfirmed() {
        handleAction();
        return Unit.INSTANCE;
    }

    /**
     * ACTION_DIAL opens the dialer with the configured support number filled in; the user still
     * places the call.
     */
    private Unit dialSupport() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(
                Uri.parse(
                        String.format(
                                "tel:%1$s",
                                AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                        )
                )
        );
        startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Clears both image flags first, so a save result arriving later shows no dialog, then closes
     * the screen.
     */
    private Unit confirmClose() {
        imageReady.set(false);
        imageSelected = false;
        backPressedCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Any failure, such as a host that is not MainActivity or a detached fragment, drops the
     * message silently.
     */
    private void showError(SnackBarMessage snackBarMessage) {
        try {
            final MainActivity activity = (MainActivity) requireActivity();
            activity.showSnackbar(snackBarMessage, TAG);
        } catch (Exception e) {
            return;
        }
    }

    private static Unit onSupportPhoneCancelled() {
        return Unit.INSTANCE;
    }

    private static Unit onClosePopupCancelled() {
        return Unit.INSTANCE;
    }

    private static Unit onClosePopupDiscard() {
        return Unit.INSTANCE;
    }

    /**
     * The underlined link opens the cancel-account flow through onSupportClick.
     */
    private void setupLinkButton() {

        binding.cancelAccountLink.setVisibility(View.VISIBLE);

        binding.cancelAccountLink.setOnClickListener(this::onSupportClick);

        TextView linkTitle = binding.cancelAccountLink;
        linkTitle.setPaintFlags(linkTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * A basic profile shows the completion bubble and also opens the incomplete-profile dialog
     * every time the view is set up.
     */
    private void setupTopBubble() {

        if (isBasicProfile) {
            binding.completeProfileBubble.setVisibility(View.VISIBLE);
            showTransactionDialog();
        } else {
            binding.completeProfileBubble.setVisibility(View.GONE);
        }

        bindDisplayName();

    }

    /**
     * profileViewModel is scoped to the activity, so its state is shared with anything else that
     * asks the activity for it, and it outlives this fragment. secondaryViewModel is scoped to
     * this fragment. Without an activity, both stay unset.
     */
    private void initViewModels() {

        if (getActivity() != null) {
            profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeltaUserRegisterViewModel.class);

            secondaryViewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        }

    }

    /**
     * Confirmation for account cancellation, with stacked buttons. Accept calls
     * onSuccessConfirmed; dismiss does nothing.
     */
    private void showConfirmDialog() {

        ModalDialogModel model = new ModalDialogModel(
                getString(R.string.about_me_cancel_confirm_title),
                getString(R.string.about_me_cancel_confirm_message),
                getString(R.string.about_me_cancel_confirm_action),
                null,
                this::onSuccessConfirmed,
                null,
                AboutMeFragment::onSupportDismissed,
                null,
                ModalDialogFragment.ButtonLayoutType.VERTICAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMeSuccessDialog");
    }

    /**
     * Accept runs the submit gate through onActionConfirmed; the other buttons do nothing.
     */
    private void showTransactionDialog() {
        ModalDialogModel model = new ModalDialogModel(
                getString(R.string.about_me_incomplete_title),
                getString(R.string.about_me_incomplete_message),
                getString(R.string.about_me_complete_action),
                null,
                this::onActionConfirmed,
                AboutMeFragment::onClosePopupCancelled,
                AboutMeFragment::onClosePopupDiscard,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMeTransactionInCourseDialog");
    }

    /**
     * A null Uri means the picker closed without a choice. The decoded bitmap is resized and shown
     * first. The shown copy is then encoded as PNG, which is lossless, so the quality argument has
     * no effect, and uploaded. If decoding throws IOException, nothing changes, because
     * imageSelected and updatePending are set only after a successful decode.
     */
    private void onImagePicked(Uri uri) {
        if (uri == null) return;

        try {
            final ContentResolver cr = requireActivity().getContentResolver();
            final ImageDecoder.Source source =
                    ImageDecoder.createSource(cr, uri);
            final Bitmap bmp = ImageDecoder.decodeBitmap(source);
            imageSelected = true;
            setResizedImage(bmp);
            // The shown picture goes to the account; the upload's result (getSaveSuccess) shows the update dialog.
            updatePending = true;
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            binding.profileHeader.getUserImage().compress(Bitmap.CompressFormat.PNG, 100, picture);
            profileViewModel.uploadPhoto(null, picture.toByteArray());
        } catch (IOException ignored) {
        }
    }

    // Scales the longer side to 480 px, keeping the aspect ratio
    private void setResizedImage(Bitmap original) {
        final Bitmap resized;

        if (original != null) {
            // Examples: 1200×1600 is portrait, so the width is round(1200/1600 × 480) = 360 and
            // the result is 360×480. 4000×3000 gives 480×360. A square 800×800 takes the else
            // branch and becomes 480×480. Scaling uses no filtering.
            if (original.getHeight() > original.getWidth()) {
                resized = Bitmap.createScaledBitmap(
                        original,
                        Math.round(original.getWidth() / (float) original.getHeight() * 480.0f),
                        480,
                        false
                );
            } else {
                resized = Bitmap.createScaledBitmap(
                        original,
                        480,
                        Math.round((float) original.getHeight() / original.getWidth() * 480.0f),
                        false
                );
            }
        } else {
            resized = null;
        }

        if (resized != null) {
            // A mutable ARGB_8888 copy goes to the header. imageReady is set only once the header
            // holds it, since onUpdateResult and the PNG upload both depend on that picture.
            Bitmap mutableCopy = resized.copy(Bitmap.Config.ARGB_8888, true);
            binding.profileHeader.setUSerImage(mutableCopy);
            imageReady.set(true);
        }
    }

    /**
     * Accept dials support; dismiss does nothing.
     */
    private void showSupportDialog(String title, String description) {
        ModalDialogModel model = new ModalDialogModel(
                title,
                description,
                AzkargaApplication.getAppContext().getString(R.string.history_support_call),
                null,
                this::dialSupport,
                null,
                AboutMeFragment::onSupportPhoneCancelled,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMeSupportPhoneDialog");
    }

    private Unit onBubbleAction() {
        handleAction();
        return Unit.INSTANCE;
    }

    /**
     * Accept discards the picture and closes the screen through confirmClose; cancel and dismiss
     * keep the user here.
     */
    public void showExitDialog() {
        if (getActivity() == null) return;

        ModalDialogModel model = new ModalDialogModel(
                null,
                getString(R.string.discard_changes_message),
                getString(R.string.accept),
                getString(R.string.cancel),
                this::confirmClose,
                AboutMeFragment::onClosePopupCancelled,
                AboutMeFragment::onClosePopupDiscard,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(model)
                .show(getParentFragmentManager(), "AboutMePopUpClosingWithDataDialog");
    }

    private void onSupportClick(View view) {
        trackCancelClick();
        showConfirmDialog();
    }

    /**
     * Shown only when the host is MainActivity; otherwise the tap has no visible effect.
     */
    private void showConnectionError() {
        SnackBarMessage errorMessage = new SnackBarMessage(
                AzkargaApplication.getStringResource(R.string.connection_error_message),
                SnackBarMessage.SnackbarType.ERROR_CONEXION
        );
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showSnackbar(errorMessage, TAG);
        }
    }

    /**
     * Falls back to the app name string when there is no account or its name is null or empty.
     */
    private void bindDisplayName() {
        String name = (account == null || account.getFullName() == null || account.getFullName().isEmpty()) ? getString(R.string.app_name) : account.getFullName();
        binding.profileHeader.setBottomItemTittleSupportingText(new BottomItemSupportingText(name, null));
    }


}
