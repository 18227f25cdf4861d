/*
 * Shows a subscription plan's details: title, description, kWh consumed against the plan's
 * allowance, monthly fee, contract period and, when an end date was requested, an end-date notice.
 * onCreate runs in order: inflate, inject, read the three Planes extras, observe the view model,
 * bind plan data, set up the toolbar, attach listeners, then log the screen view, which reads the
 * bound title. One launcher serves both the cancel-plan screen and the payment-method screen, so
 * the results of both pass through onCancelPlanResult. openPaymentMethodScreen swaps the content
 * for an overlay and toolbar, and onResume swaps them back on return. The caller receives
 * RESULT_OK on close or back, 3 after a confirmed cancellation, or 4 when the cancel screen
 * returns 4.
 */
package com.prinevio.azkarga.presentation.screen.newproducts;

import android.app.Activity;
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
import com.prinevio.azkarga.presentation.screen.planes.CancelarElegirPlanActivity;

import es.prinevio.recargaverde.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.NumberFormatter;
import unnamed.DateFormatter;
import unnamed.FeatureFlags;
import androidx.appcompat.app.ActionBar;
import unnamed.AnalyticsTracker;
import unnamed.SettingsScreenBinding;
import androidx.core.content.ContextCompat;
import unnamed.InspirationalPhraseNavigator;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseViewModel;
import unnamed.PlanIconResolver;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.res.ResourcesCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class NewProductsSubscriptionActivity extends AppBaseActivity {

    /**
     * Inflated in onCreate; the analytics helpers read planTitle from it, so tracking must follow
     * bindPlanData.
     */
    public SettingsScreenBinding binding;
    /**
     * plan drives everything displayed and also the active icon; basicPlan supplies the
     * "toContract" name, icon and conditions URL for the cancel screen; activePlan supplies the
     * current name and end date sent there. Each stays null when the intent has no extras.
     */
    public Planes plan, basicPlan, activePlan;
    public int basicPlanIcon , activePlanIcon;

    /**
     * Not assigned in this class; onCreate calls inject(this) before initViewModel reads it.
     */
    public ScreenViewModelFactory viewModelFactory;
    public InspirationalPhraseViewModel plansViewModel;
    public AccountManager accountManager;
    public InspirationalPhraseNavigator plansFlowHelper;
    public ActivityResultLauncher<Intent> activityLauncher;

    {
        // Registered during construction, before STARTED as registerForActivityResult requires;
        // openCancelPlanScreen and openPaymentMethodScreen both launch through it.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCancelPlanResult(result));
    }



    // ---------------------------------------------------------------------------------------------
    // Analytics
    // ---------------------------------------------------------------------------------------------

    private void trackScreenView() {
        Bundle customData = new Bundle();
        // screen_name ends with the normalized title text, so it names the plan only once
        // bindPlanDetails has set it.
        customData.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planTitle.getText().toString()));
        AnalyticsTracker.logEvent(this, "screen_view", customData);
    }

    private void trackLinkCopy(String linkCopy) {
        Bundle customData = new Bundle();
        customData.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planTitle.getText().toString()));
        // link_copy is the tapped view's visible text; the cancel-plan button reuses this link
        // event.
        customData.putString("link_copy", AnalyticsTracker.normalizeKey(linkCopy));
        AnalyticsTracker.logEvent(this, "clic_link", customData);
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must precede initViewModel, which uses viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        readPlanExtras();
        initViewModel();
        // Runs before trackScreenView so the logged screen name contains the plan title.
        bindPlanData();
        setupToolbar();
        setupClickListeners();
        trackScreenView();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default handling so RESULT_OK is the code delivered to the
        // caller; flags are reset and finish is called afterwards as well.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        plansFlowHelper.resetFlags();

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the payment or cancel screen, with the
        // view model's user id or its default.
        plansFlowHelper.checkAccountFlags(plansViewModel, plansViewModel.getUserIdOrDefault());
        plansFlowHelper.finishIfNoPhrases(this);
        // Undoes the visibility swap made by openPaymentMethodScreen so the plan content is shown
        // again.
        binding.overlayContainer.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.VISIBLE);
        showInfoBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared FeatureFlags L flag whenever this instance is destroyed, including on
        // configuration changes.
        FeatureFlags.getInstance().setFlagL(false);
    }

    // ---------------------------------------------------------------------------------------------
    // View helpers
    // ---------------------------------------------------------------------------------------------

    private void readPlanExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Keys must match what the launching screen put; a missing key leaves that field null.
            plan = (Planes) extras.getSerializable("Planes");
            basicPlan = (Planes) extras.getSerializable("Planbasico");
            activePlan = (Planes) extras.getSerializable("Planactivo");
        }
    }

    private void initViewModel() {
        plansViewModel = new ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel.class);
        // Each emission of phrases while STARTED is handed to the navigator with the view model
        // and account manager.
        plansViewModel.getPhrases().observe(this, this::onPlansLoaded);
    }

    private void showInfoBanner() {
        // The root view is passed as both view arguments of the base-class styling call.
        applyScreenStyle(R.color.status_bar_plan_result, binding.getRoot(), binding.getRoot());
    }

    private void setupToolbar() {
        // The toolbar becomes the support action bar before configureActionBar reads it back
        // through getSupportActionBar.
        setSupportActionBar(binding.toolbar);
        binding.toolbarBackButton.setOnClickListener(this::onToolbarBackClick);
        configureActionBar();
    }

    private void bindPlanData() {
        // Badge styling and icons are applied first; the four detail binders run only when plan is
        // non-null.
        styleSubscriptionBadge();
        bindPlanIcons();
        if (plan != null) {
            bindPlanDetails();
            bindConsumptionDetails();
            bindContractDates();
            bindEndDateSection();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Click listeners
    // ---------------------------------------------------------------------------------------------

    private void setupClickListeners() {
        // backButton and toolbarBackButton both route to onBackPressed, so both return RESULT_OK.
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.paymentMethodLink.setOnClickListener(this::onPaymentLinkClick);
        binding.conditionsLink.setOnClickListener(this::onConditionsLinkClick);
        binding.closeLink.setOnClickListener(this::onCloseClick);
        binding.cancelPlanButton.setOnClickListener(this::onCancelPlanClick);
    }

    private void onPlansLoaded(List phrases) {
        plansFlowHelper.openPhrasesFor(phrases, this, plansViewModel, accountManager);
    }

    // ---------------------------------------------------------------------------------------------
    // Click handlers
    // ---------------------------------------------------------------------------------------------

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPaymentLinkClick(View view) {
        trackLinkCopy(((TextView) view).getText().toString());
        openPaymentMethodScreen();
    }

    private void onConditionsLinkClick(View view) {
        trackLinkCopy(((TextView) view).getText().toString());
        openConditionsPdf();
    }

    public final void onCloseClick(View view) {

        trackLinkCopy(((TextView) view).getText().toString());
        closeWithSuccess();
    }

    public final void onCancelPlanClick(View view) {
        // The cancel button is read as a TextView for its label and logged as a link click, not a
        // primary-button event.
        trackLinkCopy(((TextView) view).getText().toString());
        openCancelPlanScreen();
    }

    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    public final void onCancelPlanResult(ActivityResult result) {
        // Also receives the payment-method screen's result: RESULT_OK finishes with 3, 4 finishes
        // with 4, and any other code leaves this screen open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            finishWithActivePlan();
        } else if (result.getResultCode() == 4) {

            finishWithPlanResult();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------------------------

    public void closeWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void openCancelPlanScreen() {
        Intent intent = new Intent(this, CancelarElegirPlanActivity.class);
        if (basicPlan.getCorporateContract() != null && basicPlan.getCorporateContract().getCorporateContractCond() != null
                && basicPlan.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", basicPlan.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            // Falls back to an empty string so the urlConditionsPdf extra is always present.
            intent.putExtra("urlConditionsPdf", "");
        }
        intent.putExtra("planName", activePlan.getName());
        intent.putExtra("toContractPlanName", basicPlan.getName());
        // The end date is sent only when activePlan has a contract and a user profile.
        if (activePlan.getCorporateContract() != null
                && activePlan.getCorporateContract().getCorporateUserProfile() != null) {
            intent.putExtra("endDate", activePlan.getCorporateContract().getCorporateUserProfile().getEndDate());
        }
        // Both ids come from bindPlanIcons, which runs in onCreate before any click is possible.
        intent.putExtra("planIcon", activePlanIcon);
        intent.putExtra("toContractPlanIcon", basicPlanIcon);

        activityLauncher.launch(intent);
    }

    /**
     * Opens the PDF with contract conditions and terms.
     */
    public void openConditionsPdf() {
        // When any link in the contract chain or the URL is missing, the tap does nothing visible.
        if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateContractCond() != null
                && plan.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            String pdfUrl = plan.getCorporateContract().getCorporateContractCond().getUrlCondiciones();
            Intent intent = new Intent(getApplicationContext(), VisorPdfActivity.class);
            intent.putExtra("uriNamePdf", pdfUrl);
            startActivity(intent);
        }
    }

    public void openPaymentMethodScreen() {
        // Hides the plan content and shows the overlay and toolbar while the payment screen is
        // open; onResume restores the content view.
        binding.contentContainer.setVisibility(View.GONE);
        binding.overlayContainer.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this, PaymentMethodRebrandingActivity.class);
        Bundle bundle = new Bundle();
        // The attached bundle is empty, so the payment screen receives no extras from here.
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    // ---------------------------------------------------------------------------------------------
    // UI setup helpers
    // ---------------------------------------------------------------------------------------------

    public final void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Clears the action bar title and enables the home button when an action bar was
            // installed from the toolbar.
            actionBar.setWindowTitle(null);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void finishWithActivePlan() {
        // Code 3 is returned here without any data.
        setResult(3);
        finish();
    }




    private void finishWithPlanResult() {
        // Code 4 is returned without data, passing on the cancel screen's code 4.
        setResult(4);
        finish();
    }

    public final void styleSubscriptionBadge() {
        // Styling is set in code, with text size in sp, on every create regardless of plan data.
        binding.subscribedBadge.setTextColor(ContextCompat.getColor(this, R.color.plan_tag_text));
        binding.subscribedBadge.setTextSize(14.0F);
        binding.subscribedBadge.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));
        binding.subscribedBadge.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_plan_tag));
    }

    public final void bindPlanIcons() {
        // activePlanIcon is derived from plan's isMayor flag, basicPlanIcon from basicPlan's; true
        // selects the basic icon variant.
        activePlanIcon = PlanIconResolver.getPlanIcon(getPackageName(), getResources(), false, plan.isMayor());
        basicPlanIcon = PlanIconResolver.getPlanIcon(getPackageName(), getResources(), true, basicPlan.isMayor());
        binding.planImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_subscription));
        // The default subscription image is replaced by the mayor variant when plan.isMayor() is
        // true.
        if (plan.isMayor()) {
            binding.planImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_subscription_mayor));
        }
    }

    public final void bindPlanDetails() {
        if (plan.getName() != null) {
            binding.planTitle.setText(plan.getName());
            binding.planTitle.setTextColor(ContextCompat.getColor(this, R.color.hbind6_text_dark));
            binding.planTitle.setTextSize(20.0F);
            binding.planTitle.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans_bold));
        }
        if (plan.getDescription() != null) {
            binding.planDescription.setText(plan.getDescription());
            binding.planDescription.setVisibility(View.VISIBLE);
            binding.planDescription.setTextColor(ContextCompat.getColor(this, R.color.spot_socket_summary_icon_none));
            binding.planDescription.setTextSize(14.0F);
            binding.planDescription.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));
        }

        // Consumption progress
        Double kwhConsumed = 0D;
        // Only kWhConsummatedNotFree is counted; consumption stays 0 when the contract, profile,
        // counter or that value is missing.
        if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateUserProfile() != null
                && plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter() != null) {
            if (plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter().getkWhConsummatedNotFree() != null) {
                kwhConsumed = plan.getCorporateContract().getCorporateUserProfile().getConsummationCounter().getkWhConsummatedNotFree();
            }
        }
        if (plan.getkWh() != null) {
            // Progress is the consumed share of the allowance: 50 of 100 kWh gives 0.5, and 150 of
            // 100 gives 1.5. An allowance of 0 gives Infinity when consumption is positive, or NaN
            // when it is 0, under Java double division.
            float progress = (float) (kwhConsumed / plan.getkWh());
            binding.consumptionProgress.setProgress(progress);
            // At 1.0 or more (including Infinity) the warning, limit gradient and limit text color
            // appear; below it, or with NaN, the warning is hidden.
            if (progress >= 1) {
                binding.limitReachedWarning.setVisibility(View.VISIBLE);
                binding.consumptionProgress.setProgressGradientColor(R.array.consumption_limit_gradient);
                binding.consumedKwhText.setTextColor(ContextCompat.getColor(this, R.color.consumption_limit_text));
            } else {
                binding.limitReachedWarning.setVisibility(View.GONE);
            }
        }

        // The displayed figure is capped at the allowance: 150 consumed against 100 shows the
        // formatted 100.
        if (plan.getkWh() != null && kwhConsumed > plan.getkWh()) {
            binding.consumedKwhText.setText(NumberFormatter.formatKwh(plan.getkWh()));
        } else {
            binding.consumedKwhText.setText(NumberFormatter.formatKwh(kwhConsumed));
        }
    }

       public final void bindConsumptionDetails() {
         if (plan.getkWh() != null) {
            // The same formatted allowance fills the expected-consumption sentence here and
            // planKwhText just below.
            String kwhFormatted = NumberFormatter.formatKwh(plan.getkWh());
            binding.expectedConsumptionText.setText(getApplicationContext().getString(R.string.plan_expected_consumption, kwhFormatted));
        }
        if (plan.getkWh() != null) {

            binding.planKwhText.setText(NumberFormatter.formatKwh(plan.getkWh()));
        }
        if (plan.getSubscriptionFee() != null) {
            // The fee is formatted as euros and placed in the per-month string; when the fee is
            // null the text view is left untouched.
            String feeFormatted = NumberFormatter.formatEuro(plan.getSubscriptionFee());
            binding.subscriptionFeeText.setText(getApplicationContext().getString(R.string.plan_fee_per_month, feeFormatted));
        }
       }


    public final void bindContractDates() {
        try {
            // Both dates are shown only when the contract, profile, start date and end date are
            // all present.
            if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateUserProfile() != null
                    && plan.getCorporateContract().getCorporateUserProfile().getEndDate() != null
                    && plan.getCorporateContract().getCorporateUserProfile().getStartDate() != null) {

                // The pattern expects milliseconds and a numeric zone offset such as +0100;
                // parsing uses the default locale, and a ParseException from either date leaves
                // both text views unchanged with no message.
                Date startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(
                        plan.getCorporateContract().getCorporateUserProfile().getStartDate());
                Date endDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(
                        plan.getCorporateContract().getCorporateUserProfile().getEndDate());

                String startFormatted = DateFormatter.format(startDate, "dd/MM/yyyy");
                String endFormatted = DateFormatter.format(endDate , "dd/MM/yyyy");
                // Today's date is formatted in the device's default locale on each create.
                String todayFormatted = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());

                // The period string runs from the start date to today, not to the end date; the
                // end date goes to its own view.
                binding.contractDatesText.setText(getApplicationContext().getString(R.string.company_period, startFormatted, todayFormatted));
                binding.endDateText.setText(endFormatted);
            }
        } catch (ParseException e) {

        }
    }

    public final void bindEndDateSection() {
        // Without a contract and user profile none of these views are touched, so their layout
        // defaults stay in place.
        if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateUserProfile() != null) {
            // Not requested: the close link and cancel button are shown and the end-date notice is
            // hidden; requested: the reverse.
            if (!plan.getCorporateContract().getCorporateUserProfile().isFlagEndDateRequested()) {
                binding.closeLink.setVisibility(View.VISIBLE);
                binding.cancelPlanButton.setVisibility(View.VISIBLE);
                binding.endDateInfoContainer.setVisibility(View.GONE);
            } else {
                binding.closeLink.setVisibility(View.GONE);
                binding.cancelPlanButton.setVisibility(View.GONE);
                binding.endDateInfoContainer.setVisibility(View.VISIBLE);
                if (plan.getName() != null) {
                    // The intro names the plan only when a name exists; otherwise the layout's
                    // text stays.
                    binding.endDateInfoIntro.setText(getString(R.string.plan_end_date_intro, plan.getName()));
                }
                if (plan.getCorporateContract() != null && plan.getCorporateContract().getCorporateUserProfile() != null
                        && plan.getCorporateContract().getCorporateUserProfile().getEndDate() != null) {
                    // Parsed with the same pattern as bindContractDates and shown as dd/MM/yyyy
                    // inside the end-date string.
                    Date endDate = DateFormatter.parse(plan.getCorporateContract().getCorporateUserProfile().getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    binding.endDateInfoText.setText(  getApplicationContext().getString(R.string.plan_end_date, DateFormatter.format(endDate, "dd/MM/yyyy")));
                } else {
                    // With no end date the template is filled with an empty argument so the
                    // sentence still appears.
                    binding.endDateInfoText.setText(getApplicationContext().getString(R.string.plan_end_date, ""));
                }
            }
        }
    }


}
