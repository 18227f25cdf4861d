/*
 * Shows the details of a plan handed over in the launching intent and lets the user open its
 * conditions PDF, close the screen, or start the cancel-plan flow in CancelarElegirPlanActivity.
 * onCreate must run its steps in order: inflate the binding, inject, read the three Planes extras,
 * observe the view model, bind views, attach listeners, and only then log the screen view. The
 * click handlers send analytics and then call an action method. Every exit goes through setResult,
 * so the caller sees RESULT_OK for a plain close, 3 with the plan after a confirmed cancellation,
 * or 4 when the cancel screen itself returns 4.
 */
package com.prinevio.azkarga.presentation.screen.newproducts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;
import com.prinevio.azkarga.presentation.screen.planes.CancelarElegirPlanActivity;

import es.prinevio.recargaverde.R;
import java.util.List;

import unnamed.FeatureFlags;
import unnamed.ActivityNewProductsBasicNoContracBinding;
import unnamed.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import unnamed.InspirationalPhraseNavigator;
import unnamed.AppBaseActivity;
import unnamed.InspirationalPhraseViewModel;
import unnamed.PlanIconResolver;
import unnamed.ScreenViewModelFactory;
import androidx.core.content.res.ResourcesCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class NewProductsBasicNoContracActivity extends AppBaseActivity {



    /**
     * Inflated in onCreate; the analytics helpers read planTitle from it, so no tracking call may
     * run before it is set and bound.
     */
    public ActivityNewProductsBasicNoContracBinding binding;
    public Boolean screenTracked = Boolean.FALSE;

    /**
     * plan supplies the title, description, active flag and conditions URL, and is returned with
     * result 3; basicPlan supplies the "toContract" name, icon and conditions URL sent to the
     * cancel screen; activePlan supplies the end-date flag, current name and end date. All three
     * stay null when the intent carries no extras.
     */
    public Planes plan, basicPlan, activePlan;
    /**
     * Drawable resource ids resolved once in bindPlanViews and forwarded as extras by
     * openCancelPlanScreen.
     */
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
        // Registering in an instance initializer happens during construction, before the activity
        // reaches STARTED, which registerForActivityResult requires; every result from this
        // launcher is routed to onCancelPlanResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCancelPlanResult(result));
    }




    // ---------------------------------------------------------------------------------------------
    // Analytics
    // ---------------------------------------------------------------------------------------------

    private void trackScreenView() {
        Bundle customData = new Bundle();
        // The screen_name path ends with the normalized text currently shown in planTitle, so it
        // carries the plan name only after bindPlanViews has set it.
        customData.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planTitle.getText().toString()));
        AnalyticsTracker.logEvent(this, "screen_view", customData);
    }

    private void trackLinkCopy(String linkCopy) {
        Bundle customData = new Bundle();
        customData.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planTitle.getText().toString()));
        // link_copy is the visible text of the tapped link, normalized by the same helper as the
        // title.
        customData.putString("link_copy", AnalyticsTracker.normalizeKey(linkCopy));
        AnalyticsTracker.logEvent(this, "clic_link", customData);
    }

    public final void trackPrimaryButton(String buttonCopy) {
        Bundle customData = new Bundle();
        customData.putString("screen_name", "plans_list/plan_details/" + AnalyticsTracker.normalizeKey(binding.planTitle.getText().toString()));
        // Same screen_name as the other events, plus the primary button's label under boton_copy.
        customData.putString("boton_copy", AnalyticsTracker.normalizeKey(buttonCopy));
        AnalyticsTracker.logEvent(this, "clic_boton_primario", customData);
    }

    // ---------------------------------------------------------------------------------------------
    // Contract availability
    // ---------------------------------------------------------------------------------------------

    public final boolean hasRequestedEndDate() {
        // Short-circuits, so a missing contract or user profile yields false rather than reading
        // further down the chain.
        return activePlan.getCorporateContract() != null
                && activePlan.getCorporateContract().getCorporateUserProfile() != null
                && activePlan.getCorporateContract().getCorporateUserProfile().isFlagEndDateRequested();
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewProductsBasicNoContracBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must precede initViewModel, which builds the view model from viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // Order matters: bindPlanViews reads all three plans, and trackScreenView reads the title
        // that bindPlanViews writes.
        readPlanExtras();
        initViewModel();
        bindPlanViews();
        setupClickListeners();
        trackScreenView();
    }

    @Override
    public void onBackPressed() {
        // Flags are reset on every back press, before deciding between finishing and default
        // handling.
        plansFlowHelper.resetFlags();

        // With exactly one fragment back-stack entry the activity is finished directly instead of
        // letting the default handler pop that entry; with any other count the default behavior
        // applies.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the cancel-plan screen, with the view
        // model's user id or its default.
        plansFlowHelper.checkAccountFlags(plansViewModel, plansViewModel.getUserIdOrDefault());
        plansFlowHelper.finishIfNoPhrases(this);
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
        // Each emission of phrases while this activity is at least STARTED is passed to the
        // navigator together with the view model and account manager.
        plansViewModel.getPhrases().observe(this, this::onPlansLoaded);
    }

    private void showInfoBanner() {
        applyScreenStyle(R.color.status_bar_plan_result, binding.bannerAnchor, binding.getRoot());
    }

    private void bindPlanViews() {
        // The boolean distinguishes the basic icon (true) from the active one (false); the isMayor
        // flag of each plan picks the variant.
        basicPlanIcon = PlanIconResolver.getPlanIcon(getPackageName(), getResources(), true, basicPlan.isMayor());
        activePlanIcon = PlanIconResolver.getPlanIcon(getPackageName(), getResources(), false, activePlan.isMayor());

        // The image is a fixed drawable here, independent of the plan's data.
        binding.planImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plan_basic));

        if (plan.getName() != null) {
            binding.planTitle.setText(plan.getName());
        }
        binding.planTitle.setTextColor(ContextCompat.getColor(this, R.color.hbind6_text_dark));
        binding.planTitle.setTextSize(20.0F);
        binding.planTitle.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans_bold));

        if (plan.getDescription() != null) {
            binding.planDescription.setText(plan.getDescription());
            binding.planDescription.setVisibility(View.VISIBLE);
            binding.planDescription.setTextColor(ContextCompat.getColor(this, R.color.spot_socket_summary_icon_none));
            binding.planDescription.setTextSize(14.0F);
            binding.planDescription.setTypeface(ResourcesCompat.getFont(this, R.font.dejavu_sans));
        }

        // Example: if the active plan's profile has the end-date-requested flag set, the cancelled
        // label is shown and the primary button is greyed and disabled, so the cancel flow cannot
        // be started again.
        if (!hasRequestedEndDate()) {
            binding.cancelledContainer.setVisibility(View.GONE);
            binding.primaryButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_enabled));
            binding.primaryButton.setEnabled(true);
        } else {
            binding.cancelledLabel.setText(getApplicationContext().getString(R.string.plan_cancelled_label));
            binding.cancelledContainer.setVisibility(View.VISIBLE);
            binding.primaryButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_disabled));
            binding.primaryButton.setEnabled(false);
        }

        // Only hidden here for an inactive plan; nothing in this class makes it visible again.
        if (!plan.isActive()) {
            binding.closeLink.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Click listeners
    // ---------------------------------------------------------------------------------------------

    private void setupClickListeners() {
        binding.conditionsLink.setOnClickListener(this::onConditionsLinkClick);
        binding.closeLink.setOnClickListener(this::onCloseClick);
        binding.primaryButton.setOnClickListener(this::onPrimaryButtonClick);
        binding.dismissButton.setOnClickListener(this::onDismissClick);
    }

    private void onPlansLoaded(List phrases) {
        // The list arrives untyped from the LiveData observer and is passed on unchanged.
        plansFlowHelper.openPhrasesFor(phrases, this, plansViewModel, accountManager);
    }

    // ---------------------------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------------------------

    public void closeWithSuccess() {
        // RESULT_OK tells the caller the screen was simply closed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void finishWithActivePlan() {
        // Code 3 carries the displayed plan under the "Planactivo" key for the caller to read.
        setResult(3, new Intent().putExtra("Planactivo", plan));
        finish();
    }

    private void finishWithPlanResult() {
        // Code 4 is returned without data, mirroring the cancel screen's own code 4.
        setResult(4);
        finish();
    }

    public void openCancelPlanScreen() {
        Intent intent = new Intent(this, CancelarElegirPlanActivity.class);
        // Falls back to an empty string so the urlConditionsPdf extra is present even when
        // basicPlan has no conditions URL.
        if (basicPlan.getCorporateContract() != null && basicPlan.getCorporateContract().getCorporateContractCond() != null
                && basicPlan.getCorporateContract().getCorporateContractCond().getUrlCondiciones() != null) {
            intent.putExtra("urlConditionsPdf", basicPlan.getCorporateContract().getCorporateContractCond().getUrlCondiciones());
        } else {
            intent.putExtra("urlConditionsPdf", "");
        }
        intent.putExtra("planName", activePlan.getName());
        intent.putExtra("toContractPlanName", basicPlan.getName());
        // The end date is sent only when activePlan has a contract and a user profile.
        if (activePlan.getCorporateContract() != null
                && activePlan.getCorporateContract().getCorporateUserProfile() != null) {
            intent.putExtra("endDate", activePlan.getCorporateContract().getCorporateUserProfile().getEndDate());
        }
        // Both ids come from bindPlanViews, which onCreate runs before any click can reach here.
        intent.putExtra("toContractPlanIcon", basicPlanIcon);
        intent.putExtra("planIcon", activePlanIcon);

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

    // ---------------------------------------------------------------------------------------------
    // Click handlers
    // ---------------------------------------------------------------------------------------------

    public final void onConditionsLinkClick(View view) {
        // The view is cast to TextView to read its label for analytics before opening the PDF.
        trackLinkCopy(((TextView) view).getText().toString());
        openConditionsPdf();
    }

    public final void onCloseClick(View view) {
        trackLinkCopy(((TextView) view).getText().toString());
        closeWithSuccess();
    }

    public final void onPrimaryButtonClick(View view) {
        trackPrimaryButton(((Button) view).getText().toString());
        openCancelPlanScreen();
    }

    public final void onDismissClick(View view) {
        // Closes with RESULT_OK without logging an analytics event, unlike the close link.
        closeWithSuccess();
    }

    public final void onCancelPlanResult(ActivityResult result) {
        // Trace: the cancel screen returns RESULT_OK, so this screen finishes with 3 and the plan;
        // it returns 4, so this screen finishes with 4; any other code, such as RESULT_CANCELED,
        // leaves this screen open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            finishWithActivePlan();
        } else if (result.getResultCode() == 4) {
            finishWithPlanResult();
        }
    }
}
