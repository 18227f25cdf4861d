/*
 * Launch screen that sets the theme, injects dependencies and then hands off to MainActivity. If
 * the intent was brought to front, onCreate navigates at once. Otherwise it sets up views and
 * listeners, creates the MceInitializer view model, resets remember-me, registers the view model
 * with the application, and also navigates. The login button path, startLogin, maps the spinner's
 * environment name to an app environment and an auth environment and stores the name. It then
 * either reopens the terms dialog or goes on to MainActivity. navigateToMain clears the cache
 * store before starting MainActivity and finishing this screen.
 */
package com.prinevio.azkarga.presentation.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.AuthEnvironments;
import com.prinevio.azkarga.data.EnvironmentType;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Date;

import unnamed.ActivitySplashBinding;
import unnamed.AccountCallbackRegistry;
import unnamed.AppBaseActivity;
import unnamed.CacheDataStore;
import unnamed.DateUtils;
import unnamed.MceInitializer;
import unnamed.ThemeUtils;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;

public class SplashActivity extends AppBaseActivity {
    /**
     * Set by injection in onCreate, and it must be present before initViewModel runs.
     */
    public ScreenViewModelFactory viewModelFactory;
    public MceInitializer viewModel;

    public ActivitySplashBinding binding;

    /**
     * initViews passes a color resource here, which is applied to the root layout.
     */
    private void showMessage(int msg) {
        applyStatusColor(msg, binding.rootLayout, null);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MceInitializer.class);
    }

    private void initViews() {
        showMessage(R.color.splash_background);
        setListeners();
    }

    /**
     * The comparison ignores case. If the stored environment is null, equalsIgnoreCase returns
     * false, so the result counts as a change.
     */
    public final boolean isEnvironmentChanged(String environmentName) {
        return !environmentName.equalsIgnoreCase(GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getEnvironment());
    }

    public final void setListeners() {
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.rememberSwitch.setOnCheckedChangeListener(this::onRememberChanged);
    }

    public final void onLoginClick(View view) {
        startLogin();
    }

    public final void onRememberChanged(CompoundButton buttonView, boolean isChecked) {
        saveRememberMe(isChecked);
    }

    /**
     * The (Boolean, String) to Unit shape fits the terms dialog's callback; both arguments are
     * ignored and acceptance always leads to MainActivity.
     */
    public final Unit onTermsAccepted(Boolean what, String where) {
        navigateToMain();
        return Unit.INSTANCE;
    }

    /**
     * The flag is always stored, but the expiration is written only when canRememberSession allows
     * it, whether the switch is on or off.
     */
    public void saveRememberMe(boolean isChecked) {
        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setRememberMe(isChecked);
        //Fecha actual más tres días
        if (AzkargaApplication.canRememberSession(viewModel)) {
            // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int, is added to the
            // current epoch milliseconds.
            String dateLastUse = DateUtils.formatDate(new Date().getTime() + (3 * 24 * 60 * 60 * 1000));
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setRememberMeExpiration(dateLastUse);
        }
    }

    /**
     * If no spinner item is selected, environment handling is skipped and the app goes straight to
     * MainActivity.
     */
    public void startLogin() {
        if (binding.environmentSpinner.getSelectedItem() != null) {
            String selectedName = binding.environmentSpinner.getSelectedItem().toString();
            Environments.Environment environmentSelected; //Env enum

            // Several names share an auth environment: both "Integración" and "AWS INTG" map to
            // INTG. Any unmatched name falls through to DESARROLLO with DESA.
            if ("Integraci\u00f3n".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.INTEGRACION;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.INTG);
            } else if ("Producci\u00f3n".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.PRO;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.PROD);
            } else if ("Preproducci\u00f3n".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.PREPRO;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.PREP);
            } else if ("AWS DESA".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.AWS_DESA;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.DESA);
            } else if ("AWS INTG".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.AWS_INTG;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.INTG);
            } else if ("AWS PRE".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.AWS_PRE;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.PREP);
            } else if ("AWS PRO".equalsIgnoreCase(selectedName)) {
                environmentSelected = Environments.Environment.AWS_PRO;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.PROD);
            } else {
                environmentSelected = Environments.Environment.DESARROLLO;
                AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.DESA);
            }

            // Runs after the auth environment is set and before the stored environment name is
            // overwritten.
            AzkargaApplication.getInstance().refreshEnvironment();

            // This must be computed before setEnvironment below; otherwise the stored value would
            // already match and no change would ever be detected.
            boolean environmentChanged = isEnvironmentChanged(environmentSelected.name());
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setEnvironment(environmentSelected.name());

            //Eliminar terminos aceptados en caso de cambio de entorno
            if (environmentChanged && AzkargaApplication.getInstance().isTermsAccepted()) {
                // showTermsDialog clears acceptance, and navigation then happens in
                // onTermsAccepted; the return stops a second navigateToMain.
                showTermsDialog();
                return;
            }
        }
        navigateToMain();
    }

    public final void navigateToMain() {
        // Every path to MainActivity clears the cache store first.
        CacheDataStore.getInstance(AzkargaApplication.getAppContext()).clear();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing takes the splash screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    public final void showTermsDialog() {
        AzkargaApplication.getInstance().clearTermsAccepted();
        AccountCallbackRegistry.INSTANCE.show(this, this::onTermsAccepted);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in effect when the window and
        // layout are created.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was resumed, so view and view
        // model setup are skipped.
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (broughtToFront) {
            navigateToMain();
        } else {
            initViews();
            initViewModel();

            // Each fresh launch resets remember-me to false but leaves any stored expiration in
            // place.
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setRememberMe(false);

            // Runs after initViewModel, so the application receives the view model created just
            // above.
            AzkargaApplication.getInstance().setMceInitializer(viewModel);

            navigateToMain();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
