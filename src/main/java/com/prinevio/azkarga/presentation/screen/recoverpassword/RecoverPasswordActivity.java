package com.prinevio.azkarga.presentation.screen.recoverpassword;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;

import unnamed.ActivityRecoverPasswordBinding;
import unnamed.AppBaseActivity;
import unnamed.EmailRecoveryViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Password recovery, opened from the login screen: the email is checked by
 * EmailRecoveryViewModel.validateInput and, when it passes, the recovery email is requested.
 */
public class RecoverPasswordActivity extends AppBaseActivity {
    public ActivityRecoverPasswordBinding binding;
    public ScreenViewModelFactory viewModelFactory;
    public EmailRecoveryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecoverPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EmailRecoveryViewModel.class);
        viewModel.errorMessage.observe(this, message -> binding.emailLayout.setError(message));
        viewModel.getEmailSentResult().observe(this, this::onEmailSent);
        binding.sendButton.setOnClickListener(this::onSendClick);
        binding.closeImage.setOnClickListener(view -> finish());
    }

    public final void onSendClick(View view) {
        String email = binding.emailInput.getText() == null ? "" : binding.emailInput.getText().toString().trim();
        binding.emailLayout.setError(null);
        if (viewModel.validateInput(email)) {
            viewModel.sendRecoveryEmail(email);
        }
    }

    public final void onEmailSent(Boolean sent) {
        if (Boolean.TRUE.equals(sent)) {
            binding.messageText.setText(R.string.recover_password_email_sent);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.sendButton.setEnabled(false);
        }
    }
}
