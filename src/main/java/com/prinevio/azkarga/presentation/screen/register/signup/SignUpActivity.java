package com.prinevio.azkarga.presentation.screen.register.signup;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;

import java.util.List;

import es.prinevio.recargaverde.R;
import unnamed.AutocompleteSource;
import unnamed.RegisterViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Sign-up screen: shows the identity step (1) and then the address step (2) as RegisterViewModel's
 * current step says. The next button has the shown step validate its form; step 1 then goes on
 * through the view model's user lookup, step 2 registers the user and finishes when that succeeds.
 * Going back below step 1 closes the screen. A signed-in user sent to complete the profile
 * (TO_COMPLETE_PROFILE) is known already: the screen goes straight to step 2 in its full mode,
 * which upgrades the account with the name and address, and going back from there closes it.
 */
public class SignUpActivity extends AppCompatActivity {

    public static final String TO_COMPLETE_PROFILE = "TO_COMPLETE_PROFILE";
    public static final String ARG_MODE = "ARG_MODE";

    public ScreenViewModelFactory viewModelFactory;
    public RegisterViewModel navigator;
    public Button nextButton;
    public int shownStep = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        navigator = new ViewModelProvider(this, viewModelFactory).get(RegisterViewModel.class);
        nextButton = findViewById(R.id.sign_up_next_button);
        nextButton.setOnClickListener(view -> onNextClick());
        navigator.getCurrentStep().observe(this, this::showStep);
    }

    public RegisterViewModel getNavigator() {
        return navigator;
    }

    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    public void showStep(Integer step) {
        boolean completing = getIntent().getBooleanExtra(TO_COMPLETE_PROFILE, false);
        if (step == null || step == shownStep) return;
        if (step < 1 || step > 2 || (completing && shownStep == 2)) {
            finish();
            return;
        }
        if (completing && step == 1) {
            navigator.nextStep();
            return;
        }
        shownStep = step;
        Fragment fragment = step == 1
                ? new SignUpFirstStepFragment()
                : SignUpSecondStepFragment.newInstance(getIntent().getBooleanExtra(ARG_MODE, false) || completing, completing);
        nextButton.setEnabled(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sign_up_container, fragment)
                .commit();
    }

    public void onNextClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        if (!(fragment instanceof AutocompleteSource)) return;
        String formType = SignUpSecondStepFragment.isFullRegistration ? "Full" : "Lite";
        List<String> errors = ((AutocompleteSource) fragment).validateAndSubmit(formType);
        if (shownStep == 1 && (errors == null || errors.isEmpty())) {
            navigator.continueStep();
        }
    }

    @Override
    public void onBackPressed() {
        navigator.goBack();
    }
}
