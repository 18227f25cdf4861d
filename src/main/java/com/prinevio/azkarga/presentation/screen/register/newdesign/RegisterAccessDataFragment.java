/*
 * First registration step: collects an email, a password and its repetition, and shows four
 * password-rule indicators. After ButterKnife binds the views, the fragment gets the
 * RegisterViewModel scoped to its host activity, so it shares the same instance that drives the
 * steps. Each password change is sent to the view model, and errors and rule results come back
 * through LiveData observers that redraw the fields and icons. Stored account data observed from
 * the view model is written back into the fields, and submit validates, saves and advances through
 * the view model.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditText;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomPswdEditText;
import com.prinevio.azkarga.presentation.model.AccountRegister;

import es.prinevio.recargaverde.R;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.FormValidatable;
import unnamed.RegisterViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Implements FormValidatable so the activity's primary button can call submit on it.
 */
public class RegisterAccessDataFragment extends BaseFragment implements FormValidatable {

    @Inject public ScreenViewModelFactory viewModelFactory;

    public RegisterViewModel viewModel;

    @BindView(R.id.edtRegisterAccessDataEmail) public CustomEditText edtEmail;
    @BindView(R.id.edtRegisterAccessDataPswd) public CustomPswdEditText edtPswd;
    @BindView(R.id.edtRegisterAccessDataRepeatPswd) public CustomPswdEditText edtRepeatPswd;

    @BindView(R.id.imgValidationPswdMinLenght) public ImageView imgMinLenght;
    @BindView(R.id.tvValidationPswdMinLenght) public TextView tvMinLenght;

    @BindView(R.id.imgValidationPswdNumber) public ImageView imgNumber;
    @BindView(R.id.tvValidationPswdNumber) public TextView tvNumber;

    @BindView(R.id.imgValidationPswdBlankSpace) public ImageView imgBlankSpace;
    @BindView(R.id.tvValidationPswdBlankSpace) public TextView tvBlankSpace;

    @BindView(R.id.imgValidationPswdCase) public ImageView imgCase;
    @BindView(R.id.tvValidationPswdCase) public TextView tvCase;

    /**
     * Set in onCreateView and used by updateValidationIcon to resolve drawables and colours, so it
     * is null until the view has been created.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.fragment_register_access_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to run before observeViewModel, which passes viewModelFactory to the
        // ViewModelProvider.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        String currentScreenName = view.getContext().getString(R.string.register_step_1);
        AnalyticsTracker.trackScreenNames(currentScreenName, null);

        // Binding has to come first because the watcher and the observers touch the bound views,
        // and observeAccountRegister relies on viewModel having been set by observeViewModel.
        bindViews(view);
        observeViewModel();
        observeAccountRegister();
    }

    public final void bindViews(View view) {
        ButterKnife.bind(this, view);

        addPasswordWatcher();
    }

    public final void addPasswordWatcher() {
        // Runs on every change to the password text and passes the full current text to the view
        // model; the indicator icons are redrawn only by the LiveData observers, not here.
        edtPswd.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validatePassword(charSequence.toString());
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    public final void observeViewModel() {
        if (getActivity() != null) {
            // Using the activity as the owner returns the same RegisterViewModel instance that
            // RegisterNewActivity obtained, so step changes and saved data are shared between
            // them.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(RegisterViewModel.class);

            // The view lifecycle owner removes these observers when the fragment's view is
            // destroyed, so a replaced step fragment stops writing into detached views.
            viewModel.getEmailError().observe(getViewLifecycleOwner(), this::showEmailError);
            viewModel.getPasswordError().observe(getViewLifecycleOwner(), this::showPasswordError);
            viewModel.getRepeatPasswordError().observe(getViewLifecycleOwner(), this::showRepeatPasswordError);

            viewModel.getMinLengthValidation().observe(getViewLifecycleOwner(), this::updateMinLengthValidation);
            viewModel.getNumberValidation().observe(getViewLifecycleOwner(), this::updateNumberValidation);
            viewModel.getBlankSpaceValidation().observe(getViewLifecycleOwner(), this::updateBlankSpaceValidation);
            viewModel.getCaseValidation().observe(getViewLifecycleOwner(), this::updateCaseValidation);
        }
    }

    public final void observeAccountRegister() {
        viewModel.getAccountRegister().observe(getViewLifecycleOwner(), this::populateFields);
    }

    @Override
    public boolean submit() {
        // Only the email is trimmed; the passwords are passed exactly as typed, so leading or
        // trailing spaces stay part of them.
        String email = edtEmail.getTextEditText().trim();
        String password = edtPswd.getTextEt();
        String repeatPassword = edtRepeatPswd.getTextEt();

        // The data is saved before the view model is told to move to the next step.
        boolean isValid = viewModel.validateAccessData(email, password, repeatPassword);
        if (isValid) {
            viewModel.saveAccessData(email, password);

            viewModel.nextStep();
        }

        // Returns false on every path, so the activity's own nextStep call in onClickPrimaryButton
        // never runs for this step; advancing happens only through the nextStep call above.
        return false;
    }

    public final void validatePassword(String password) {
        viewModel.checkPassword(password);
    }

    public final void populateFields(AccountRegister accountRegister) {
        String email = accountRegister.getEmail();
        String password = accountRegister.getPswd();

        // The fields are filled only when both the email and the password are present, and the
        // repeat field gets the same password so the pair already matches.
        if (email != null && password != null) {
            edtEmail.setTextEditText(email);
            edtPswd.setEditText(password);
            edtRepeatPswd.setEditText(password);
        }

        // Runs even when nothing was filled, so the rule indicators reflect whatever the password
        // field holds at that moment.
        validatePassword(edtPswd.getTextEt());
    }

    private void showEmailError(String error) {
        edtEmail.setErrorText(error);
    }

    private void showPasswordError(String error) {
        edtPswd.setErrorText(error);
    }

    private void showRepeatPasswordError(String error) {
        edtRepeatPswd.setErrorText(error);
    }

    private void updateMinLengthValidation(Boolean isValid) {
        updateValidationIcon(imgMinLenght, tvMinLenght, isValid);
    }

    private void updateNumberValidation(Boolean isValid) {
        updateValidationIcon(imgNumber, tvNumber, isValid);
    }

    private void updateBlankSpaceValidation(Boolean isValid) {
        updateValidationIcon(imgBlankSpace, tvBlankSpace, isValid);
    }

    private void updateCaseValidation(Boolean isValid) {
        updateValidationIcon(imgCase, tvCase, isValid);
    }

    public final void updateValidationIcon(ImageView icon, TextView text, Boolean isValid) {
        // A null value leaves the icon and text colour as they are; true shows the ok icon with
        // green text, and false shows the ko icon with red text.
        if (isValid != null) {
            if (Boolean.TRUE.equals(isValid)) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_default_ok));
                text.setTextColor(ContextCompat.getColor(context, R.color.light_green_100));
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_default_ko));
                text.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
        }
    }
}
