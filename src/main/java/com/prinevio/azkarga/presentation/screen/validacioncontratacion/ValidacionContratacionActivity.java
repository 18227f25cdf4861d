/*
 * Shows the result of a plan contracting attempt and lets the user continue, cancel, retry or read
 * the conditions PDF. It is opened by RegisterCardNewProductsActivity with extras telling whether
 * the step succeeded and which error text to show. A success shows the contract and cancel
 * buttons, and a failure shows the retry and close buttons. The result it sets tells the caller
 * what to do next: RESULT_OK to go on, 4 to cancel, and no explicit result when closed after an
 * error.
 */
package com.prinevio.azkarga.presentation.screen.validacioncontratacion;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;

import java.util.List;

import unnamed.AppBaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import androidx.annotation.Nullable;
import unnamed.PlanesRepositoryImpl;
import unnamed.ValidacionContratacionBinding;
import unnamed.ScreenViewModelFactory;

public class ValidacionContratacionActivity extends AppBaseActivity {

    public InspirationalPhraseViewModel productsViewModel;

    public AccountManager accountManager;
    public InspirationalPhraseNavigator flowController;
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Assigned only in observeViewModels, which runs after bindContractViews, so it is ready only
     * once onCreate has returned; it is used only from click handlers.
     */
    public PlanesRepositoryImpl loadingViewModel;

    /**
     * Chooses between the success buttons and the error state in bindContractViews.
     */
    public boolean cancelationSuccess = false;
    public String planName, errorMessage, expiredFlag;
    /**
     * When set, the error text comes from the "errorMessage" extra instead of the default contract
     * failure text.
     */
    public boolean errorFlag = false;
    public boolean renovationError = false;

    public ValidacionContratacionBinding binding;
    public Button contractButton, cancelButton;

    private void readIntentExtras() {
        cancelationSuccess = getIntent().getBooleanExtra("isCancelationSuccess", false);
        planName = getIntent().getStringExtra("toContractPlanName");
        errorMessage = getIntent().getStringExtra("errorMessage");
        errorFlag = getIntent().getBooleanExtra("isErrorMessage", false);
        expiredFlag = getIntent().getStringExtra("isExpired");
        renovationError = getIntent().getBooleanExtra("isRenovationError", false);
    }

    private void finishAfterLoading() {
        loadingViewModel.showLoading();
        // Result 4 makes the caller close itself with the same code, so the cancel reaches the
        // start of the flow.
        setResult(4);
        finish();
    }

    private void showTopHint() {
        Integer colorRes = R.color.status_bar_plan_result;
        View anchor = binding.toolbar;
        View content = binding.getRoot();

        setupStatusBar(colorRes, anchor, content);
    }

    private void bindContractViews() {
        binding.planName.setText(planName);

        try {
            // When the caller passes no icon the id defaults to 0, getDrawable throws
            // Resources.NotFoundException, and the fallback icon is used.
            binding.planIcon.setImageDrawable(
                    getDrawable(getIntent().getIntExtra("toContractPlanIcon", 0))
            );
        } catch (Resources.NotFoundException e) {
            binding.planIcon.setImageDrawable(
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_azkarga_cyan)
            );
        }

        if (cancelationSuccess) {
            showActionButtons();
        } else {
            showErrorState();
        }
    }

    private void observeViewModels() {
        productsViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(InspirationalPhraseViewModel.class);

        productsViewModel.getPhrases().observe(this, this::onProductsLoaded);

        loadingViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(PlanesRepositoryImpl.class);
    }

    private void onProductsLoaded(List products) {
        flowController.openPhrasesFor(products, this, productsViewModel, accountManager);
    }

    public void closeScreen() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED and keeps its own
        // screen open.
        finish();
    }

    public final void returnSuccess() {
        var resultIntent = new Intent();
        var bundle = new Bundle();
        // The caller treats any RESULT_OK as success and closes in turn; the bundle is passed
        // along with that result.
        bundle.putInt("workflowMode", 0);
        resultIntent.putExtras(bundle);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void showErrorState() {
        // The error state hides every contract action and leaves only retry and close.
        binding.retryButton.setVisibility(View.VISIBLE);
        binding.conditionsLink.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.contractButton.setVisibility(View.GONE);

        if (errorFlag) {
            binding.errorText.setText(errorMessage);
        } else {
            binding.errorText.setText(getString(R.string.contract_ko_body));
        }

        if (renovationError) {
            binding.renovationText.setText(getString(R.string.renovation_ko_body));
        } else {
            binding.renovationText.setText(getString(R.string.contract_only_ko_header));
        }

        // Retry cancels the flow with result 4 rather than trying again, and close only finishes
        // this screen.
        binding.retryButton.setOnClickListener(view -> onRetryClick(view));
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    public final void showActionButtons() {
        // Only the contract button is made visible here; the cancel button keeps the visibility
        // set in the layout.
        contractButton.setVisibility(View.VISIBLE);
        contractButton.setOnClickListener(view -> onContinueClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.conditionsLink.setOnClickListener(view -> onConditionsClick(view));
    }

    public final void onRetryClick(View it) {
        finishAfterLoading();
    }

    public final void onCloseClick(View it) {
        closeScreen();
    }

    public final void onContinueClick(View it) {
        returnSuccess();
    }

    public final void onCancelClick(View it) {
        finishAfterLoading();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        flowController.resetFlags();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AzkargaApplication.getInstance().getAppComponent().inject(this);

        binding = ValidacionContratacionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        contractButton = binding.contractButton;
        cancelButton = binding.cancelButton;

        readIntentExtras();
        bindContractViews();
        observeViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        flowController.checkAccountFlags(productsViewModel, productsViewModel.getUserIdOrDefault());
        flowController.finishIfNoPhrases(this);
        showTopHint();
    }

    public final void onConditionsClick(View it) {
        openConditionsPdf();
    }

    public void openConditionsPdf() {
        String url = getIntent().getStringExtra("urlConditionsPdf");

        // A missing or empty URL makes the conditions link do nothing.
        if (url != null && !url.isEmpty()) {
            var intent = new Intent(getApplicationContext(), VisorPdfActivity.class);
            intent.putExtra("uriNamePdf", url);
            startActivity(intent);
        }
    }
}
