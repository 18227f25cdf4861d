/*
 * Shows the current account's membership in a collective: whether it is subscribed, a balance in
 * euros or as a percentage, the collective logo, percentage, subscription and discount texts, and
 * buttons that open an info URL, a conditions document or a benefits screen. onCreateView injects
 * dependencies, locks a MainActivity host's drawer and inflates the binding. onViewCreated then
 * sets a global flag, marks the screen visited, builds the view model and reads the account once
 * from AccountManager to fill every section. The subscribed field is written while the views are
 * filled and read later by the manage button's analytics. When hasListener is true, the host is
 * cast to ActivityResultHost on attach and notified on resume and detach.
 */
package com.prinevio.azkarga.presentation.screen.myiberdrola;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.ActivityResultHost;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsUtils;
import unnamed.BooleanIntConverter;
import androidx.core.content.ContextCompat;
import unnamed.FeatureFlags;
import androidx.core.text.HtmlCompat;
import unnamed.MyPrinevioBinding;
import unnamed.MyPrinevioViewModel;
import androidx.annotation.Nullable;
import unnamed.ScreenViewModelFactory;

public class MyPrinevioFragment extends BaseFragment {

    /**
     * Injected in onCreateView, so it is only usable from onViewCreated onward, where
     * initViewModel hands it to ViewModelProvider.
     */
    public ScreenViewModelFactory viewModelFactory;

    public AccountManager accountManager;
    public MyPrinevioBinding binding;
    public MyPrinevioViewModel viewModel;
    public ActivityResultHost listener;
    /**
     * Starts false, so the first tap on the details toggle expands the text and swaps the arrow to
     * its collapse icon.
     */
    public boolean detailsExpanded = false;

    /**
     * Cached result of viewModel.isSubscribed, written by refreshAccountViews and read by
     * onManageClicked to pick the analytics label; it stays false if no account was bound.
     */
    public boolean subscribed = false;

    /**
     * Controls whether the host is cast to ActivityResultHost and called back; the no-argument
     * constructor leaves it false.
     */
    public boolean hasListener;

    public MyPrinevioFragment() {
        hasListener = false;
    }

    public static MyPrinevioFragment newInstance(boolean hasListener) {
        return new MyPrinevioFragment(hasListener);
    }

    public MyPrinevioFragment(boolean hasListener) {
        this.hasListener = hasListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (hasListener) {
            // When hasListener is true the host must implement ActivityResultHost, or this
            // cast throws ClassCastException during attach.
            this.listener = (ActivityResultHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs here rather than in onAttach, so accountManager and viewModelFactory are
        // null until the view is being created.
        AzkargaApplication.getInstance().getComponent().inject(this);
        FragmentActivity activity = getActivity();
        // Only a MainActivity host gets its drawer locked; onDestroyView unlocks it under the same
        // check.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).lockDrawer();
        }
        binding = MyPrinevioBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).unlockDrawer();
        }
        // Clears the flag that onViewCreated set to true, so the flag is true only while this view
        // exists.
        FeatureFlags.getInstance().setFlagY(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hasListener) {
            this.listener.onFragmentDetached();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupBarColor();
        // With hasListener true, the host must also be a MainActivity, or the cast on the next
        // line throws.
        if (hasListener) {
            this.listener.onFragmentResumed();
            ((MainActivity) requireActivity()).applyDrawableIcons();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FeatureFlags.getInstance().setFlagY(true);
        GeneralDataShared.getInstance(requireContext()).setMyPrinevioVisited(true);
        // The view model must exist before bindAccount, because the section helpers it calls all
        // go through viewModel.
        initViewModel();
        bindAccount();
        updateMainActivity();
        AnalyticsTracker.trackScreenView("my_prinevio_advantages");
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyPrinevioViewModel.class);
    }

    private void bindAccount() {
        setupToolbar();

        // Without an account manager or a current account, only the toolbar is set up and every
        // account section keeps its layout defaults.
        if (accountManager != null &&
                accountManager.getNewAccount() != null &&
                accountManager.getNewAccount().getValue() != null) {

            NewAccount account = accountManager.getNewAccount().getValue();

            updateAdvantageSection(account);
            refreshAccountViews(account);
        }
    }

    public void updateMainActivity() {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            // The profile menu is hidden exactly when there is no current account.
            boolean hideProfileMenu = accountManager.getNewAccount().getValue() == null;

            ((MainActivity) activity).updateAdapterState(hideProfileMenu);
        }
    }

    /**
     * Shows the join section only for unsubscribed accounts and gives it the collective's icon.
     * The analytics event is logged each time this method binds an account, not on a click.
     */
    public final void updateAdvantageSection(NewAccount account) {
        if (account.getMyPrinevioCollective() != null) {
            boolean isSubscribed = viewModel.isSubscribed(account);
            binding.joinSection.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

            if (!isSubscribed && account.getMyPrinevioCollective() != null) {
                int iconRes = BooleanIntConverter.toIconResource(account.getMyPrinevioCollective());

                // A result of -1 means no icon for this collective, so the layout's default image
                // is kept.
                if (iconRes != -1) {
                    binding.joinIcon.setImageResource(iconRes);
                }
            }

            if (isSubscribed) {
                AnalyticsUtils.logEvent("my_prinevio_advantages", "manage_balance");
            } else {
                AnalyticsUtils.logEvent("my_prinevio_advantages", "join_my_prinevio");
            }
        }
    }

    private void setupToolbar() {

        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText(R.string.my_collective_title);

    }

    private void setupBarColor() {
        applyBarStyle(R.color.status_bar_plan_result, null, binding.toolbar.container);
    }

    /**
     * The subscription flag is stored first and read back, so the balance, label and button texts
     * below all agree on one value.
     */
    public final void refreshAccountViews(NewAccount account) {
        if (account.getMyPrinevioCollective() != null) {
            setSubscribed(viewModel.isSubscribed(account));

            boolean subscribed = isSubscribed();
            updateSubscriptionState(subscribed, account);
            showBalance(subscribed, account);
            showCollectiveIcon(account);
            showCollectivePercentage(account);
            showDescription();
            setupClickListeners();
        }
    }

    /**
     * Subscribed accounts see the euro balance, all others the percentage balance.
     */
    public final void showBalance(boolean subscribed, NewAccount account) {
        if (subscribed) {
            showEuroBalance(account);
        } else {
            showPercentageBalance(account);
        }
    }

    public final void showCollectiveIcon(NewAccount account) {
        MyPrinevioCollective collective = viewModel.getCollective(account);

        if (collective != null) {
            binding.collectiveLogo.setImageResource(BooleanIntConverter.toLogoResource(collective));
        }
    }

    public final void showDescription() {
        String htmlString = requireContext().getResources().getString(R.string.my_collective_details);
        // The details string resource holds HTML, parsed in legacy mode so its tags become styled
        // spans.
        Spanned htmlStyledText = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        binding.detailsText.setText(htmlStyledText);
    }

    /**
     * A null value hides and blanks both the value and unit views; a value such as "15" shows as
     * 15 with the unit %.
     */
    public final void showPercentageBalance(NewAccount account) {
        String percentageBalance = viewModel.getPercentageBalance(account);

        binding.balanceValue.setVisibility(percentageBalance != null ? View.VISIBLE : View.GONE);
        binding.balanceUnit.setVisibility(percentageBalance != null ? View.VISIBLE : View.GONE);

        binding.balanceValue.setText(percentageBalance != null ? percentageBalance : "");
        binding.balanceUnit.setText(percentageBalance != null ? "%" : "");
    }

    public final void showEuroBalance(NewAccount account) {
        String euroBalance = viewModel.getEuroBalance(account);

        binding.balanceValue.setVisibility(euroBalance != null ? View.VISIBLE : View.GONE);
        binding.balanceUnit.setVisibility(euroBalance != null ? View.VISIBLE : View.GONE);

        binding.balanceValue.setText(euroBalance != null ? euroBalance : "");
        binding.balanceUnit.setText(euroBalance != null ? "€" : "");
    }

    public final void showCollectivePercentage(NewAccount account) {
        if (account != null && account.getMyPrinevioCollective() != null && account.getMyPrinevioCollective().getPercentage() != null) {

            // The collective's percentage is formatted into the resource template, and the result
            // is parsed as HTML.
            binding.percentageText.setText(HtmlCompat.fromHtml(String.format(getString(R.string.my_collective_percentage), account.getMyPrinevioCollective().getPercentage().toString()), 0));

            // "1" marks a collective with subscriptions enabled
            boolean enabledSubscribed = "1".equals(account.getMyPrinevioCollective() != null ?
                    account.getMyPrinevioCollective().getEnabledSubscriptions() : null);
            if (enabledSubscribed) {
                binding.subscriptionSection.setVisibility(View.VISIBLE);
                binding.subscriptionText.setText(HtmlCompat.fromHtml(String.format(getString(R.string.my_collective_subscription), account.getMyPrinevioCollective().getPercentage().toString()), 0));
            } else {
                binding.subscriptionSection.setVisibility(View.GONE);
            }

            // Anchor the discount section below whichever block is shown last
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.discountSection.getLayoutParams();
            // addRule on BELOW replaces any earlier anchor for that verb, so re-binding moves the
            // discount section instead of stacking rules.
            layoutParams.addRule(RelativeLayout.BELOW, enabledSubscribed ? R.id.v_divider : R.id.percentage_description);
            binding.discountSection.setLayoutParams(layoutParams);

            showCollectiveDiscount(account);

        } else {
            // Without a percentage only the percentage section is hidden; the subscription and
            // discount sections keep their current state.
            binding.percentageSection.setVisibility(View.GONE);
        }
    }

    public final void showCollectiveDiscount(NewAccount account) {
        if (account != null && account.getMyPrinevioCollective() != null && account.getMyPrinevioCollective().getPercentageDiscount() != null) {
            // The leading space keeps the link text apart from the end of the discount sentence.
            String states = " " + getString(R.string.my_collective_benefits_link);
            String collective = account.getMyPrinevioCollective().getPercentageDiscount().toString();
            String description = String.format(getString(R.string.my_collective_discount), collective);

            Spanned spannedTexts = HtmlCompat.fromHtml(description, 0);

            SpannableStringBuilder spannableString = new SpannableStringBuilder();

            spannableString.append(spannedTexts).append(states);
            // The span range is the first occurrence of the link text in the combined string; if
            // the discount sentence already contains that text, the span lands there instead of on
            // the appended copy.
            int start = spannableString.toString().indexOf(getString(R.string.my_collective_benefits_link));
            int end = start + getString(R.string.my_collective_benefits_link).length();

            // Opens the benefits screen from the appended link text
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), MyPrinevioBenefitsActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(requireContext(), R.color.link_underlined));
                }
            };

            // Card collectives get the plain discount text with no link, and this branch leaves
            // the discount section's visibility unchanged.
            if (account.getMyPrinevioCollective().getCardPrinevioCollective()) {
                binding.discountText.setText(spannedTexts);
            } else {
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.discountText.setText(spannableString);
                // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
                binding.discountText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.discountSection.setVisibility(View.VISIBLE);
            }
        } else {
            binding.discountSection.setVisibility(View.GONE);
        }
    }

    /**
     * The balance section shows when subscribed with a total balance, or when unsubscribed with a
     * percentage; otherwise it is hidden.
     */
    public final void updateSubscriptionState(boolean subscribed, NewAccount account) {
        if (subscribed) {
            if (account.getMyPrinevioCollective() != null && account.getMyPrinevioCollective().getTotalBalance() != null) {
                binding.balanceSection.setVisibility(View.VISIBLE);
            } else {
                binding.balanceSection.setVisibility(View.GONE);
            }
        } else {
            if (account.getMyPrinevioCollective() != null && account.getMyPrinevioCollective().getPercentage() != null) {
                binding.balanceSection.setVisibility(View.VISIBLE);
            } else {
                binding.balanceSection.setVisibility(View.GONE);
            }
        }

        binding.balanceLabel.setText(subscribed ? getString(R.string.my_collective_balance_subscribed) : getString(R.string.my_collective_balance_discount));

        binding.manageButton.setText(subscribed ? getString(R.string.my_collective_subscribe) : getString(R.string.my_collective_manage_subscription));
    }

    private void setupClickListeners() {
        binding.manageButton.setOnClickListener(this::onManageClicked);
        binding.detailsToggle.setOnClickListener(this::onToggleDetailsClicked);
        binding.detailsText.setOnClickListener(this::onInfoClicked);

        binding.conditionsButton.setOnClickListener(this::onConditionsClicked);
    }

    /**
     * Both states open the same info URL; only the analytics label differs, chosen from the cached
     * subscribed field.
     */
    public final void onManageClicked(View view) {
        openInfoUrl();

        if (isSubscribed()) {
            AnalyticsTracker.trackLinkClick("my_prinevio_advantages", "manage_balance");
        } else {
            AnalyticsTracker.trackLinkClick("my_prinevio_advantages", "join_my_prinevio");
        }
    }

    public final void onToggleDetailsClicked(View view) {
        detailsExpanded = !detailsExpanded;
        binding.detailsArrow.setImageResource(detailsExpanded
                ? R.drawable.ic_arrow_collapse
                : R.drawable.ic_arrow_expand);
        binding.detailsText.setVisibility(detailsExpanded ? View.VISIBLE : View.GONE);
    }

    public final void onInfoClicked(View view) {
        openInfoUrl();
    }

    public final void onConditionsClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.provider.example/documents/general_conditions.pdf"));
        startActivity(intent);
    }

    public final void openInfoUrl() {
        // The URL comes from the view model and is opened by whatever app handles ACTION_VIEW for
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW, viewModel.getInfoUrl());
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
