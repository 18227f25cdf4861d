/*
 * Hosts the multi-step registration flow. A shared RegisterViewModel decides the current step, and
 * this activity puts the matching step fragment into its container and updates the header, the
 * step indicator and the primary button text. It also shows loading, snackbar and error dialogs
 * from the view model's LiveData. The primary button asks the current fragment to submit, the back
 * button asks the view model for the previous step, and a step below 1 opens the cancel dialog.
 * Steps 1–2 and 3–4 are each shown to the user as steps 1 and 2 of 2.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import es.prinevio.recargaverde.R;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.DialogUtils;
import unnamed.FormValidatable;
import unnamed.RegisterAddressFinishFragment;
import unnamed.RegisterAddressFragment;
import unnamed.RegisterViewModel;
import unnamed.SnackbarHelper;
import unnamed.SnackBarMessage;
import unnamed.StepReminder;
import unnamed.ScreenViewModelFactory;

public class RegisterNewActivity extends AppCompatActivity {

    @Inject public ScreenViewModelFactory viewModelFactory;
    public StepReminder stepIndicator;

    public RegisterViewModel viewModel;

    @BindView(R.id.header_title) public TextView headerTitle;
    @BindView(R.id.header_subtitle) public TextView headerSubtitle;
    @BindView(R.id.step_reminder) public View stepReminder;
    @BindView(R.id.bottom_toolbar_navigation) public View bottomToolbarNavigation;
    @BindView(R.id.back_button) public Button backButton;
    @BindView(R.id.primary_button) public Button primaryButton;
    @BindView(R.id.viewSnack) public CoordinatorLayout viewSnack;

    /**
     * totalSteps is the count shown for each section, currentStep runs from 1 to 4 across the
     * whole flow, and sectionStep is currentStep mapped back into the range 1 to totalSteps.
     */
    public int totalSteps;
    public int currentStep;
    public int sectionStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);

        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // LiveData delivers to an activity observer only once the activity has started, so
        // goToStep cannot run before initSteps and setupViews below have set the counters and
        // bound the views.
        observeViewModel();
        initSteps();
        setupViews();
    }

    public final void observeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterViewModel.class);

        viewModel.getStep().observe(this, step -> goToStep((int) step));

        viewModel.getInfoMessage().observe(this, this::showError);
        viewModel.getRegisterMessage().observe(this, this::showRegistrationError);

        viewModel.isLoading().observe(this, this::updateLoading);
        viewModel.getSnackBarMessage().observe(this, this::showSnackBar);
    }

    public final void initSteps() {
        this.totalSteps = 2;
        this.currentStep = 1;
        this.sectionStep = 1;
    }

    public final void setupViews() {
        ButterKnife.bind(this);

        setupStepReminder();

        // Shows step 1 directly; the step LiveData triggers navigation later only when its value
        // differs from currentStep.
        navigateForward(currentStep);
    }

    public final void setupStepReminder() {
        stepIndicator = new StepReminder(this, stepReminder, totalSteps, false);
    }

    public final void goToStep(int step) {
        // For example, step 3 gives sectionStep 1 and step 4 gives 2. It is set before navigating
        // because both navigate methods read it for the indicator.
        sectionStep = step <= 2 ? step : step - 2;

        // A step of 0 or below opens the cancel dialog, while an equal step changes no fragment
        // and only refreshes the button text.
        if (step < 1) {
            onClickClose();
        } else if (step < currentStep) {
            navigateBackward(step);
        } else if (step > currentStep) {
            navigateForward(step);
        }

        // currentStep takes the new value even after the cancel dialog, so it can be below 1; in
        // that case updatePrimaryButton leaves the button text unchanged.
        currentStep = step;
        updatePrimaryButton(currentStep);
    }

    public final void updateTitle(int step) {
        headerTitle.setText(getString(step <= 2 ? R.string.register_progress : R.string.register_address_title));
    }

    public final void updateStepIndicator(int step) {
        stepIndicator.setStep(step);
        updateSubtitle(step);
    }

    public final void updateSubtitle(int step) {
        // Fills the string with the section step and totalSteps, for example "1" and "2" for step
        // 3.
        headerSubtitle.setText(getString(R.string.recharge_point_socket, String.valueOf(step), String.valueOf(totalSteps)));
    }

    public final void navigateForward(int step) {
        updateTitle(step);
        updateStepIndicator(sectionStep);

        Fragment fragment = createFragment(step);

        // replace removes whatever fragment held the container, and no back-stack entry is added,
        // so moving back is driven by the view model's step.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_left)
                .replace(R.id.register_step_fragment_container, fragment)
                .commit();
    }

    public final void navigateBackward(int step) {
        updateTitle(step);
        updateStepIndicator(sectionStep);

        Fragment fragment = createFragment(step);

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_in_right)
                .replace(R.id.register_step_fragment_container, fragment)
                .commit();
    }

    public final void updatePrimaryButton(int step) {
        switch (step) {
            case 1:
            case 2:
            case 3:
                primaryButton.setText(getString(R.string.next));
                break;
            case 4:
                primaryButton.setText(getString(R.string.register_address_finish_button));
                break;
            default:
                break;
        }
    }

    public final Fragment createFragment(int step) {
        switch (step) {
            case 1:
                return new RegisterAccessDataFragment();
            case 2:
                return new RegisterPersonalDataFragment();
            case 3:
                return new RegisterAddressFragment();
            case 4:
                return new RegisterAddressFinishFragment();
            default:
                // Steps outside 1 to 4 return null, so callers must only navigate within that
                // range.
                return null;
        }
    }

    public final Fragment getCurrentFragment() {
        // Takes the first fragment that the manager lists, which is the step fragment as long as
        // it is the only fragment added.
        return getSupportFragmentManager().getFragments().isEmpty()
                ? null
                : getSupportFragmentManager().getFragments().get(0);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to use, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void updateLoading(Boolean isLoading) {
        MainActivity.setLoading(this, isLoading);
    }

    private void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbar(snackBarMessage, bottomToolbarNavigation);
    }

    private void showError(String errorMessage) {
        showEmailAppDialog(this, errorMessage);
    }

    private void showRegistrationError(String errorMessage) {
        // The event is tracked before the null check in showEmailAppDialog, so it is logged even
        // when no dialog appears.
        AnalyticsTracker.trackEvent(AzkargaApplication.getAppContext(), "registro", new Bundle());
        showEmailAppDialog(this, errorMessage);
    }

    public final void showEmailAppDialog(final Activity activity, String errorMessage) {
        if (errorMessage != null) {
            // Only an accept button is given. Its handler closes the dialog, tries to open an
            // email app in a new task, and then finishes the activity that was passed in, whether
            // or not an email app was found.
            DialogUtils.showDialog(activity, null, null, errorMessage, getString(R.string.accept), null, new DialogUtils.DialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();

                    Intent emailIntent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_APP_EMAIL)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        // No email app available; registration still ends below.
                    }

                    activity.finish();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {}
            });
        }
    }

    @OnLongClick
    public void cheat() {
        // A long press on the primary button reaches the view model only in debug mode.
        if (AzkargaApplication.getInstance().isDebugMode()) {
            viewModel.cheat();
        }
    }

    @OnClick
    public void onClickBackButton() {
        viewModel.previousStep();
    }

    @OnClick
    public void onClickPrimaryButton() {
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment != null) {
            // The cast requires every step fragment to implement FormValidatable; otherwise it
            // throws a ClassCastException.
            boolean isFormValid = ((FormValidatable) currentFragment).submit();

            if (isFormValid) {
                viewModel.nextStep();
            }
        }
    }

    @OnClick
    public void onClickClose() {
        DialogUtils.showDialog(this, null, null, getString(R.string.register_cancel_process_message), getString(R.string.accept), getString(R.string.cancel), new DialogUtils.DialogListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();

                // Confirming leaves the registration through the normal back handling.
                RegisterNewActivity.this.onBackPressed();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
