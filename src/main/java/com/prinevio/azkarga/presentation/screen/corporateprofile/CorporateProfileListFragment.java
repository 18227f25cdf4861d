package com.prinevio.azkarga.presentation.screen.corporateprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityResultHost;
import unnamed.AnalyticsUtils;
import unnamed.DateFormatter;
import unnamed.CorporatePlansAdapter;
import unnamed.PlansViewModel;
import unnamed.ProgressBarScreenBinding;
import unnamed.ProgressBarHighlightedModel;
import unnamed.ScreenViewModelFactory;
import unnamed.WrapperViewModel;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;

/**
 * Fragment displaying the list of corporate profiles.
 * It listens to ViewModel updates and handles clicks to open profile details.
 */
public class CorporateProfileListFragment extends BaseFragment {

    public static final String TAG = CorporateProfileListFragment.class.getSimpleName();

    /**
     * Flag indicating whether the plans list should be reloaded.
     */
    public static boolean reloadPending = false;

    /**
     * Static like reloadPending, so the flags are shared by every instance. onResume clears both
     * and reloads once when either is set.
     */
    public static boolean detailPending = false;

    public ProgressBarScreenBinding binding;
    public CorporateProfilesWrapper pendingProfile;
    public WrapperViewModel wrapperViewModel;
    /**
     * Factory for creating ViewModel instances using Dependency Injection.
     */
    public ScreenViewModelFactory viewModelFactory;

    public PlansViewModel plansViewModel;

    public CorporatePlansAdapter adapter;

    public ActivityResultHost callbacks;


    /**
     * Sets the flag indicating whether a reload of the plans list is pending.
     *
     * @param value {@code true} if the list should be reloaded, {@code false} otherwise
     */
    public static void setReloadPending(boolean value) {
        reloadPending = value;
    }

    /**
     * Indicates whether a reload of the plans list is pending.
     * <p>
     * Returns the current state of the "reload pending" flag.
     * </p>
     *
     * @return {@code true} if the plans list should be reloaded, {@code false} otherwise
     */
    public static boolean isReloadPending() {
        return reloadPending;
    }

    public static void setDetailPending(boolean value) {
        detailPending = value;
    }

    public static boolean isDetailPending() {
        return detailPending;
    }

    /**
     * Static factory method to create a new instance with corporate profiles.
     *
     * @param wrappers List of available corporate profiles.
     * @return A new CorporateProfileListFragment instance.
     */
    public static CorporateProfileListFragment newInstance(List<CorporateProfilesWrapper> wrappers) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle needs a Serializable value, and the List
        // interface is not one.
        args.putSerializable("CORPORATE_PROFILES_WRAPPER", new ArrayList<>(wrappers));

        CorporateProfileListFragment fragment = new CorporateProfileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the fragment view is created.
     * Sets up the ViewModels and retrieves the list of corporate profiles from arguments.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Injection must run before setupViewModels, which uses viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).lockDrawer();
        }

        binding = ProgressBarScreenBinding.inflate(getLayoutInflater());

        // The view models are set up first; loadPlans below runs on plansViewModel.
        setupViewModels();

        setupListViews();
        setupHeaderLink();
        trackScreenView();

        // The loader stays visible until the next showProfiles call hides it.
        MainActivity.setLoaderVisible(requireActivity(), true);
        plansViewModel.loadPlans();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ActivityResultHost, or this cast throws ClassCastException.
        callbacks = (ActivityResultHost) context;
    }

    /**
     * Called when the view hierarchy is destroyed.
     * Unlocks the drawer again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).unlockDrawer();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks.onFragmentDetached();
    }

    /**
     * Called when the fragment resumes.
     * Applies drawable icons and reloads the list if a reload is pending.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).applyDrawableIcons();
            ((MainActivity) getActivity()).hideSpotPanels();
        }
        // Both flags are cleared before loading so that a single set flag triggers only one
        // reload.
        if (isReloadPending() || isDetailPending()) {
            setReloadPending(false);
            setDetailPending(false);
            MainActivity.setLoaderVisible(requireActivity(), true);
            plansViewModel.loadPlans();
        }

        applyListDecoration();
        callbacks.onFragmentResumed();
    }

    /**
     * Initializes ViewModels and their observers.
     */
    private void setupViewModels() {
        plansViewModel = new ViewModelProvider(this, viewModelFactory).get(PlansViewModel.class);
        plansViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        plansViewModel.getPlansLiveData().observe(getViewLifecycleOwner(), this::onPlansLoaded);
        wrapperViewModel = new ViewModelProvider(this, viewModelFactory).get(WrapperViewModel.class);
    }

    /**
     * Handles loading state changes for plans.
     *
     * @param isLoading Loading flag, or {@code null} if unknown
     */
    private void onLoadingChanged(Boolean isLoading) {
        // A null value leaves every view as it is.
        if (isLoading == null) return;
        setBannerVisible(isLoading);
        setCardVisible(isLoading);
        if (isLoading) {
            setProgressVisible(false);
            setEmptyVisible(false);
        }
    }

    /**
     * Handles the arrival of plans from the ViewModel and opens detail flows if needed.
     *
     * @param plans List of corporate profiles (or {@code null})
     */
    private void onPlansLoaded(List<CorporateProfilesWrapper> plans) {
        showProfiles(plans);
        // A pending profile is only opened once a plan list has arrived to match it against.
        if (plans != null && pendingProfile != null) {
            openMatchingProfile(plans);
        }
    }

    private void setupListViews() {
        setupAdapter();
        setupEmptyState();
    }

    public final void setupEmptyState() {
        binding.toolbarLayout.imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.splash, AzkargaApplication.getInstance().getTheme()));
        binding.toolbarLayout.titleText.setText(getString(R.string.clp_note_white));
        binding.toolbarLayout.descriptionText.setText(getString(R.string.billing_extra_info_text_white));
    }

    public final void setupAdapter() {
        adapter = new CorporatePlansAdapter(this::onProfileSelected);

        binding.listView.setAdapter(adapter);
        LinearLayoutManager selectorLayoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(selectorLayoutManager);

        // Populate the list immediately if the fragment was created with data
        if (getArguments() != null && getArguments().containsKey("CORPORATE_PROFILES_WRAPPER")) {
            // Any value that is not a List falls back to an empty list.
            Serializable serializable = getArguments().getSerializable("CORPORATE_PROFILES_WRAPPER");
            List<CorporateProfilesWrapper> profiles =
                    (serializable instanceof List)
                            ? (List<CorporateProfilesWrapper>) serializable
                            : new ArrayList<>();

            showProfiles(profiles);
            setEmptyVisible(false);
        } else {
            setEmptyVisible(true);
        }
    }

    private void applyListDecoration() {
        applyBarStyle(R.color.line_divider_grey, binding.listView, binding.getRoot());
    }

    public final Unit onProfileSelected(CorporateProfilesWrapper wrapper) {
        openProfileDetail(wrapper);
        return Unit.INSTANCE;
    }

    /**
     * Shows the plans list or empty state.
     *
     * @param plans List of plans to show; if {@code null} or empty, shows the empty view
     */
    public final void showProfiles(List<CorporateProfilesWrapper> plans) {
        MainActivity.setLoaderVisible(requireActivity(), false);
        // Only the first in-use plan is bound to the progress card. When none is in use, the card
        // keeps whatever it showed before.
        if (plans != null && !plans.isEmpty()) {
            // Bind current plan if exists
            plans.stream()
                    .filter(CorporateProfilesWrapper::getInUse)
                    .findFirst()
                    .ifPresent(this::bindCurrentPlan);

            adapter.setItems(plans);
            setProgressVisible(true);
            setEmptyVisible(false);
        } else {
            // A null or empty list shows the empty state without loading again, which would repeat
            // for as long as the list stays empty.
            setProgressVisible(false);
            setEmptyVisible(true);
        }
    }

    public final void bindCurrentPlan(CorporateProfilesWrapper wrapper) {
        // Null or zero available kWh means consumption mode, which shows the rounded used kWh:
        // 37.4 used shows 37. Otherwise the card shows what remains, so 100 available and 37.5
        // used gives 62.5.
        boolean isConsumptionPlan = wrapper.getKwhAvailable() == null || wrapper.getKwhAvailable() == 0;

        String centerText = null;
        float value;

        if (isConsumptionPlan) {
            // The end date is passed first. formatPeriod parses its second argument as the start,
            // so the text still reads start date, then end date.
            centerText = formatPeriod(wrapper.getPeriodEndDate(), wrapper.getPeriodStartDate());
            value = (float) Math.round(wrapper.getUsedKwh());
        } else {
            centerText = formatEndDate(wrapper.getPeriodEndDate());
            value = (float) (wrapper.getKwhAvailable() - wrapper.getUsedKwh());
        }

        binding.progressBar.setModel(
                new ProgressBarHighlightedModel(
                        wrapper.getPlanName(),
                        getString(R.string.billing_card_selected_text),
                        value,
                        centerText,
                        getString(R.string.corporate_remaining)
                )
        );

        if (isConsumptionPlan) {
            binding.progressBar.setStateError();
        } else {
            binding.progressBar.setStateLoading();
        }

        binding.progressBar.setListener(() -> onPlanClicked(wrapper));
    }

    public final Unit onPlanClicked(CorporateProfilesWrapper wrapper) {
        openProfileDetail(wrapper);
        return Unit.INSTANCE;
    }

    public final String formatEndDate(String endDate) {
        // A null end date gives null centre text, and so does an unparseable one.
        if (endDate == null) {
            return null;
        }
        String formattedDate = null;
        try {
            // The text must carry milliseconds and a numeric offset to match this pattern;
            // anything else leaves formattedDate null. A new formatter is built on each call.
            Date end = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    .parse(endDate);
            formattedDate = getString(
                    R.string.end,
                    DateFormatter.format(end, "dd/MM/yyyy")
            );
        } catch (ParseException e) {
            // An unparseable date yields no text
        }
        return formattedDate;
    }

    public final String formatPeriod(String startDate, String endDate) {
        // Either date missing, or either one failing to parse, gives null.
        if (startDate == null || endDate == null) {
            return null;
        }

        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    .parse(endDate);
            Date end = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    .parse(startDate);

            return getString(
                    R.string.corporate_running_period,
                    DateFormatter.format(start, "dd/MM/yyyy"),
                    DateFormatter.format(end, "dd/MM/yyyy")
            );
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Shows or hides the list content container.
     *
     * @param visible {@code true} to show; {@code false} to hide
     */
    public final void setProgressVisible(boolean visible) {
        // This drives emptyLayout, while setEmptyVisible drives toolbarLayout.
        if (visible) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the empty toolbar/state.
     *
     * @param visible {@code true} to show; {@code false} to hide
     */
    public final void setEmptyVisible(boolean visible) {
        if (visible) {
            binding.toolbarLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the error card.
     *
     * @param visible {@code true} to show; {@code false} to hide
     */
    public final void setCardVisible(boolean visible) {
        if (visible) {
            binding.errorLayout.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.setVisibility(View.GONE);
        }
    }

    private void setupHeaderLink() {
        binding.headerLayout.backButton.setOnClickListener(this::onBackClicked);
        // OR-ing in the underline flag keeps the paint flags already set.
        binding.headerLayout.linkText.setPaintFlags(binding.headerLayout.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.headerLayout.titleText.setText(R.string.billing_plans_no_opt_in_see_demo_info);
        binding.headerLayout.secondaryView.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "company_plans_list");
        AnalyticsUtils.logEvent(getContext(),"screen_view", bundle);
    }

    public final void trackPlanClick(CorporateProfilesWrapper plan) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "company_plans_list");
        bundle.putString("plan_seleccionado", AnalyticsUtils.formatParam(plan.getPlanName()));
        bundle.putString("condiciones_uso_aceptadas", plan.getAcceptedGdpr() ? "yes" : "no");
        AnalyticsUtils.logEvent(getContext(), "clic_plan", bundle);
    }

    public final void openProfileDetail(CorporateProfilesWrapper wrapper) {
        trackPlanClick(wrapper);

        // The count comes from the view model's current plans, not from the list the adapter
        // shows.
        int numberOfPlans = plansViewModel.getPlans().size();

        Intent intent = new Intent(getContext(), CompanyDetailActivity.class);
        intent.putExtra("CORPORATE_PROFILES_WRAPPER", wrapper);
        intent.putExtra("NUMBER_OF_PLANS", numberOfPlans);
        startActivity(intent);
        AzkargaApplication.setSelectedCorporateProfile(wrapper);
    }

    public final void openMatchingProfile(List<CorporateProfilesWrapper> plans) {
        for (CorporateProfilesWrapper wrapper : plans) {
            // Objects.equals tolerates null ids; two null ids count as a match.
            boolean sameId = Objects.equals(wrapper.getOpeProfileId(), pendingProfile.getOpeProfileId());
            if (sameId && wrapper.getAcceptedGdpr()) {
                // Cleared before starting the activity so that later plan updates do not open it
                // again. When no plan matches with GDPR accepted, the pending profile is kept and
                // retried on the next load.
                pendingProfile = null;

                Intent intent = new Intent(requireActivity(), CompanyDetailActivity.class);
                intent.putExtra("CORPORATE_PROFILES_WRAPPER", wrapper);
                // Unlike openProfileDetail, this path uses the delivered list's size and neither
                // logs analytics nor sets the selected corporate profile.
                intent.putExtra("NUMBER_OF_PLANS", plans.size());
                requireActivity().startActivity(intent);
                break;
            }
        }
    }

    /**
     * Hides the bottom banner when its button is clicked.
     *
     * @param view The banner's button view.
     */
    public final void onBannerDismissed(View view) {
        binding.bottomBar.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows or hides the bottom banner and configures its content/actions.
     *
     * @param visible {@code true} to show the banner; {@code false} to hide it
     */
    public final void setBannerVisible(boolean visible) {
        if (visible) {
            binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
            binding.bottomBar.messageText.setText(getString(R.string.notification_title));
            // The listener is set again each time the banner is shown.
            binding.bottomBar.closeButton.setOnClickListener(this::onBannerDismissed);
        } else {
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        }
    }
}
