/*
 * Shows the details of a plan passed in through intent extras, with its name, description, a
 * styled tag and icon, and a corporate end date, plus links to pay, open the conditions PDF or
 * finish. onCreate inflates the layout, injects dependencies, reads the extras, observes the view
 * model's phrase list and then styles and wires the views. Each phrase list that arrives is handed
 * to the navigator. The payment link hides the content behind loading views and starts the payment
 * screen through an activity-result launcher; onResume shows the content again. The activity
 * finishes with RESULT_OK on done or back, and with code 4 when the payment screen returns 4.
 */
package com.prinevio.azkarga.presentation.screen.newproducts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;

import es.prinevio.recargaverde.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DateFormatter;
import unnamed.FeatureFlags;
import unnamed.InspirationalPhraseNavigator;
import unnamed.InspirationalPhraseViewModel;
import unnamed.NewProductsBasicBinding;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.res.ResourcesCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class NewProductsBasicActivity extends AppBaseActivity {

    public ScreenViewModelFactory viewModelFactory;
    /**
     * Read from the "Planes" extra; styleViews dereferences it without a check, so callers must
     * supply it.
     */
    public Planes plan;
    public Planes basicPlan;
    public InspirationalPhraseViewModel viewModel;
    public NewProductsBasicBinding binding;
    public InspirationalPhraseNavigator navigator;
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the result API requires.
     */
    public ActivityResultLauncher<Intent> paymentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPaymentResult);

    public AccountManager accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewProductsBasicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must precede observeViewModel, which passes viewModelFactory to
        // ViewModelProvider.
        AzkargaApplication.getInstance().getComponent().inject(this);

        readPlanExtras();
        observeViewModel();
        styleViews();
        setupCloseButton();
        setupHeaderLabels();
        trackScreenView();
    }

    private void readPlanExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            this.plan = (Planes) bundle.getSerializable("Planes");
            this.basicPlan = (Planes) bundle.getSerializable("Planbasico");
        }
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(InspirationalPhraseViewModel.class);

        // Every emission of the phrase list goes to onPlansLoaded and from there to the navigator.
        viewModel.getPhrases().observe(this, this::onPlansLoaded);
    }

    private void styleViews() {
        binding.tariffTag.setTextColor(getResources().getColor(R.color.plan_tag_text));
        binding.tariffTag.setTextSize(14);
        binding.tariffTag.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));
        binding.tariffTag.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_plan_tag));
        binding.tariffIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_basic));

        if (plan.getName() != null) {
            binding.planName.setText(plan.getName());
        }

        if (plan.getDescription() != null) {
            binding.planDescription.setText(plan.getDescription());
            binding.planDescription.setVisibility(View.VISIBLE);
        }

        binding.planName.setTextColor(getResources().getColor(R.color.hbind6_text_dark));
        binding.planName.setTextSize(20);
        binding.planName.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans_bold));

        binding.planDescription.setTextColor(getResources().getColor(R.color.spot_socket_summary_icon_none));
        binding.planDescription.setTextSize(14);
        binding.planDescription.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));

        // The end date is parsed as a timestamp with milliseconds and a numeric zone offset such
        // as +0200, then shown as day/month/year; an unparsable value leaves the end date view
        // unchanged.
        try {
            if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateUserProfile() != null && plan.getCorporateContract().getCorporateUserProfile().getEndDate() != null) {
                String dateStr = plan.getCorporateContract().getCorporateUserProfile().getEndDate();
                String formatter = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
                Date date = (new SimpleDateFormat(formatter)).parse(dateStr);
                String endDate = DateFormatter.format(date, "dd/MM/yyyy");
                binding.endDateText.setText(endDate);
            }
        } catch (ParseException e) {
            // Intentionally left blank
        }

        binding.paymentLink.setOnClickListener(this::onPaymentClicked);
        binding.conditionsLink.setOnClickListener(this::onTermsLinkClicked);
        binding.doneLink.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Called from onResume, so the bar colour is applied again each time the activity returns to
     * the foreground.
     */
    private void setupHeader(){
        setBarColor(R.color.status_bar_plan_result,
                null, binding.getRoot());
    }

    private void setupHeaderLabels(){
        binding.header.titleText.setText(R.string.new_products_basic_title);
        binding.header.backButton.setOnClickListener(this::onHeaderBackClicked);
        binding.header.closeButton.setOnClickListener(this::onBackClicked);
        binding.header.cancelButton.setOnClickListener(this::onFooterBackClicked);
    }

    private void setupCloseButton() {
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        goBack();
    }

    public final void onHeaderBackClicked(View view) {
        onBackPressed();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void onFooterBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The raw list goes straight to the navigator along with this activity, the view model and the
     * account manager.
     */
    public final void onPlansLoaded(List plans) {
        navigator.openPhrasesFor(plans, this, viewModel, accountManager);
    }

    public final void onPaymentClicked(View view) {
        // The analytics label is the tapped view's visible text, so each link view must be a
        // TextView.
        trackLinkClick(((TextView) view).getText().toString());
        openPaymentMethod();
    }

    public final void onTermsLinkClicked(View view) {
        trackLinkClick(((TextView) view).getText().toString());
        openConditionsPdf();
    }

    public final void onDoneClicked(View view) {
        trackLinkClick(((TextView) view).getText().toString());
        finishWithSuccess();
    }

    private void trackScreenView() {
        Bundle params = new Bundle();
        // The screen name uses the plan name already set on the view, so this must run after
        // styleViews.
        params.putString("screen_name", "plans_list/plan_details/"
                + AnalyticsTracker.sanitizeName(binding.planName.getText().toString()));
        AnalyticsTracker.logEvent(this, "screen_view", params);
    }

    /**
     * Returns without any feedback when the contract, its conditions or the URL is missing.
     */
    public void openConditionsPdf(){
        if(plan.getCorporateContract() == null ||
                plan.getCorporateContract().getCorporateContractCond() == null ||
                plan.getCorporateContract().getCorporateContractCond().getUrlCondiciones() == null){
            return;
        }

        String uriNamePdf = plan.getCorporateContract().getCorporateContractCond().getUrlCondiciones();

        Intent intent = new Intent(getApplicationContext(), VisorPdfActivity.class);
        intent.putExtra("uriNamePdf", uriNamePdf);
        startActivity(intent);
    }

    public void openPaymentMethod(){
        // The loading state stays until onResume runs again after the payment screen returns.
        binding.contentLayout.setVisibility(View.GONE);
        binding.header.headerLoadingView.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(NewProductsBasicActivity.this,
                PaymentMethodRebrandingActivity.class);
        intent.putExtras(new Bundle());
        paymentLauncher.launch(intent);
    }

    public final void onPaymentResult(ActivityResult result) {
        // Only result code 4 closes this screen, passing the same code on; any other result leaves
        // it open.
        if (result.getResultCode() == 4) {
            finishWithCancel();
        }
    }

    public void goBack(){
        onBackPressed();
    }

    public void finishWithSuccess(){
        setResult(RESULT_OK);
        finish();
    }


    public final void finishWithCancel() {
        setResult(4);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK and resets the navigator's flags before finishing.
        setResult(RESULT_OK);
        super.onBackPressed();
        navigator.resetFlags();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global flag when the activity is destroyed.
        FeatureFlags.getInstance().setFlagL(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigator checks the account flags and may finish this activity when there are no
        // phrases, before the content views are restored.
        navigator.checkAccountFlags(viewModel, viewModel.getUserIdOrDefault());
        navigator.finishIfNoPhrases(this);
        binding.header.headerLoadingView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        setupHeader();
    }

    public final void trackLinkClick(String linkText) {
        Bundle params = new Bundle();
        params.putString("screen_name", "plans_list/plan_details/"
                + AnalyticsTracker.sanitizeName(binding.planName.getText().toString()));
        params.putString("link_copy", AnalyticsTracker.sanitizeName(linkText));
        // Sends a "clic_link" event with the same screen name as trackScreenView and the cleaned
        // link text.
        AnalyticsTracker.logEvent(this, "clic_link", params);
    }
}
