package com.prinevio.azkarga.presentation.screen.editprofile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;

import es.prinevio.recargaverde.R;
import unnamed.ActivityResultHost;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * The profile form (AboutMeFragment) on its own screen, for the screens that send the user to
 * complete the fiscal data: MODE_DATOS_FISCALES goes to the form, and when the form closes the
 * caller gets RESULT_OK with the workflowMode it sent.
 */
public class EditProfileActivity extends AppCompatActivity implements ActivityResultHost {

    public AccountManager accountManager;
    public InspirationalPhraseNavigator flowPresenter;
    public InspirationalPhraseViewModel pageState;
    public ScreenViewModelFactory viewModelFactory;
    /** Whether the step on screen offers the account cancellation; each step sets it when it opens. */
    public boolean showingCancellation = false;
    /** Whether the step on screen shows its second (continue) button; each step sets it when it opens. */
    public boolean secondButtonVisible = false;

    public void setShowingCancellation(boolean showingCancellation) {
        this.showingCancellation = showingCancellation;
    }

    public void setSecondButtonVisible(boolean secondButtonVisible) {
        this.secondButtonVisible = secondButtonVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        if (savedInstanceState == null) {
            boolean fiscalDataMode = getIntent().getBooleanExtra("MODE_DATOS_FISCALES", false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_profile_container, AboutMeFragment.newInstance(fiscalDataMode))
                    .commit();
        }
    }

    @Override
    public void onFragmentResumed() {
    }

    @Override
    public void onFragmentDetached() {
        Intent data = new Intent();
        data.putExtra("workflowMode", getIntent().getIntExtra("workflowMode", 0));
        setResult(RESULT_OK, data);
        finish();
    }
}
