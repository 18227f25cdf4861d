package com.prinevio.azkarga.presentation.screen.planes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;

import java.util.Date;

import unnamed.AppBaseActivity;
import unnamed.CancelPlanViewModel;
import unnamed.CancelarElegirPlanBinding;
import unnamed.DateFormatter;
import unnamed.ScreenViewModelFactory;

/**
 * Cancels the current subscription plan, which then stays active until its end date and is
 * followed by the basic plan. Opened by NewProductsSubscriptionActivity and
 * NewProductsBasicNoContracActivity with the extras planName, planIcon, toContractPlanName,
 * toContractPlanIcon, endDate and urlConditionsPdf. A confirmed cancellation returns RESULT_OK;
 * keeping the plan just closes the screen.
 */
public class CancelarElegirPlanActivity extends AppBaseActivity {

    public ScreenViewModelFactory viewModelFactory;
    public CancelPlanViewModel cancelPlanViewModel;
    public CancelarElegirPlanBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CancelarElegirPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        cancelPlanViewModel = new ViewModelProvider(this, viewModelFactory).get(CancelPlanViewModel.class);
        cancelPlanViewModel.getCancelSuccess().observe(this, this::onCancelResult);
        cancelPlanViewModel.getCancelError().observe(this, this::onCancelError);
        cancelPlanViewModel.isLoading().observe(this, isLoading -> MainActivity.showLoading(this, isLoading));

        bindPlans();
        binding.closeButton.setOnClickListener(view -> finish());
        binding.keepPlanButton.setOnClickListener(view -> finish());
        binding.conditionsLink.setOnClickListener(this::openConditionsPdf);
        binding.confirmButton.setOnClickListener(view -> cancelPlanViewModel.cancelPlan());
    }

    private void bindPlans() {
        Intent intent = getIntent();
        binding.planName.setText(intent.getStringExtra("planName"));
        binding.toContractPlanName.setText(intent.getStringExtra("toContractPlanName"));
        int planIcon = intent.getIntExtra("planIcon", 0);
        if (planIcon != 0) {
            binding.planIcon.setImageDrawable(ContextCompat.getDrawable(this, planIcon));
        }
        int toContractPlanIcon = intent.getIntExtra("toContractPlanIcon", 0);
        if (toContractPlanIcon != 0) {
            binding.toContractPlanIcon.setImageDrawable(ContextCompat.getDrawable(this, toContractPlanIcon));
        }
        String endDate = intent.getStringExtra("endDate");
        if (endDate != null) {
            Date date = DateFormatter.parse(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            binding.endDateText.setText(getString(R.string.jplans_cancel_plan_end_date, date != null ? DateFormatter.format(date, "dd/MM/yyyy") : endDate));
        } else {
            binding.endDateText.setVisibility(View.GONE);
        }
        String url = intent.getStringExtra("urlConditionsPdf");
        binding.conditionsLink.setVisibility(url == null || url.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openConditionsPdf(View view) {
        Intent intent = new Intent(getApplicationContext(), VisorPdfActivity.class);
        intent.putExtra("uriNamePdf", getIntent().getStringExtra("urlConditionsPdf"));
        startActivity(intent);
    }

    private void onCancelResult(Boolean cancelled) {
        if (Boolean.TRUE.equals(cancelled)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            cancelPlanViewModel.showErrorGeneral();
        }
    }

    private void onCancelError(String message) {
        if (message != null) {
            cancelPlanViewModel.showErrorGeneral();
        }
    }
}
