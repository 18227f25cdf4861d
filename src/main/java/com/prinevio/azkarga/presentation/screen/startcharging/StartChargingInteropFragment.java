/*
 * Shows, for the charging flow's current recharge state, either a status text with a discount
 * label or an amount section with an information text, and forwards partial-connection results to
 * the host activity. onViewCreated injects dependencies, obtains the activity-scoped
 * StartChargingFlowViewModel, subscribes to its recharge-state and partial-connection LiveData,
 * then calls handleStepBack and prepareRecharge(0) on it. Each non-null RechargeState is stored in
 * chargeInfo, and the methods that pick labels and texts read that stored value. The amount
 * section's text can carry a tappable "more information" span that opens MoreInformationActivity
 * with the amount it was built from.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipDiscountLabelFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.DateFormatter;
import androidx.annotation.Nullable;
import unnamed.NumberFormatter;
import unnamed.RechargeState;
import unnamed.StartChargingFlowViewModel;
import unnamed.StartChargingInteropBinding;
import unnamed.ScreenViewModelFactory;

/**
 * Shows either a status text (binding.statusText) or an amount section (binding.amountLayout) for the current
 * RechargeState. The StartChargingFlowViewModel it observes is shared through the activity.
 */
public class StartChargingInteropFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; every view update goes through it, so those updates assume the
     * view exists.
     */
    public StartChargingInteropBinding binding;

    public StartChargingFlowViewModel viewModel;

    /**
     * Last non-null state received; updateStatusTexts, showAmountLabel, updateAmountText and
     * setInfoText dereference it, so they only work after onChargeInfoChanged has stored one.
     */
    public RechargeState chargeInfo;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = StartChargingInteropBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to run before observeViewModel, which passes viewModelFactory to the
        // ViewModelProvider.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // viewModel is assigned here, and setupViews and resetChargeType both call it, so this
        // call has to come first.
        observeViewModel();
        setupViews();
        resetChargeType();
    }

    private void observeViewModel() {
        if (getViewLifecycleOwner() != null) {
            // Scoped to the activity, so this fragment and StartChargingSelectSocketFragment get
            // the same StartChargingFlowViewModel instance and share its state.
            viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(StartChargingFlowViewModel.class);

            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and replay the latest value when a new view is created.
            viewModel.getRechargeStateLiveData().observe(getViewLifecycleOwner(), this::onChargeInfoChanged);
            viewModel.getPartiallyConnectedLiveData().observe(getViewLifecycleOwner(), this::handleResult);
        }
    }

    private void setupViews() {
        setupButton();
        loadChargingData();
    }

    private void setupButton() {
        binding.contactButton.setOnClickListener(this::onButtonClick);
    }

    private void loadChargingData() {
        viewModel.handleStepBack();
    }

    /**
     * Casts the host to StartChargingActivity to open the contact screen.
     */
    private void onButtonClick(View view) {
        ((StartChargingActivity) getActivity()).openContactUs();
    }


    public static StartChargingInteropFragment newInstance() {
        return new StartChargingInteropFragment();
    }

    /**
     * A null or false value does nothing; only true, with a StartChargingActivity host, triggers
     * onChargePartiallyConnected.
     */
    public final void handleResult(Boolean success) {
        if (success != null && success) {
            FragmentActivity activity = getActivity();
            if (activity instanceof StartChargingActivity) {
                ((StartChargingActivity) activity).onChargePartiallyConnected();
            }
        }
    }

    private void resetChargeType() {
        viewModel.prepareRecharge(0);
    }

    /**
     * A null state is ignored and the previous chargeInfo stays. Example: not expired, not
     * unlimited, limitPercent 50 gives the amount section; limitPercent 100 or unlimited gives the
     * status text.
     */
    public final void onChargeInfoChanged(RechargeState chargeInfo) {
        if (chargeInfo != null) {
            this.chargeInfo = chargeInfo;
            boolean expired = chargeInfo.isExpired();
            boolean unlimited = chargeInfo.isUnlimited();
            boolean limitReached = unlimited || chargeInfo.getLimitPercent().equals(100);
            boolean showAmountLayout = !expired && !limitReached;
            if (showAmountLayout) {
                showAmountLabel();
            } else {
                updateStatusTexts();
            }
            // Runs after the label or text has been chosen; in the amount case updateLayout also
            // builds the information text.
            updateLayout(showAmountLayout);
        }
    }

    public final void updateStatusTexts() {
        // The expired branch shows the free label without a tooltip, so any click listener set
        // earlier is kept.
        if(chargeInfo.isExpired()) {
            updateDiscountLabel(100, null);
            setStatusText(requireContext().getString(R.string.charging_spot_free));
        } else {
            // Keeps the text before the first "T" of the expiry value; without a "T", the whole
            // string is formatted.
            String[] splitExpiryDate = chargeInfo.getExpiryDate().split("T");
            String tooltipText = AzkargaApplication.getFormattedString(R.string.charging_spot_discount_tooltip, chargeInfo.getTariffName(), DateFormatter.formatDate(splitExpiryDate[0]));
            updateDiscountLabel(100, tooltipText);
            Context context = requireContext();
            // A disabled state shows the nominal-power text instead of the free text.
            String freeText = chargeInfo.isDisabled() ?
                    context.getString(R.string.charging_spot_nominal_power) :
                    context.getString(R.string.charging_spot_free);
            setStatusText(freeText);
        }
    }

    public final void setTooltipClick(String tooltipText) {
        // Replaces any earlier listener, so the label always opens the most recent tooltip text,
        // anchored at the tapped view.
        binding.discountLabel.setOnClickListener(v -> {
            showTooltip(tooltipText, v);
        });
    }

    public final void showAmountLabel() {
        // Without a partial discount (none, or free), the discount label is left untouched.
        boolean isAmountLimited = chargeInfo.isDiscountActive();
        int discountPercent = chargeInfo.getLimitPercent();
        if(isAmountLimited) {
            // Same expiry split as updateStatusTexts; the percent is passed as text into the
            // tooltip string.
            String tooltipText = AzkargaApplication.getFormattedString(R.string.charging_spot_limited_discount_tooltip, String.valueOf(discountPercent), chargeInfo.getTariffName(), DateFormatter.formatDate(chargeInfo.getExpiryDate().split("T")[0]));
            updateDiscountLabel(discountPercent, tooltipText);
        }
    }

    public final void showTooltip(String tooltipText, View anchorView) {
        // The tooltip is a dialog fragment shown through the activity's fragment manager under a
        // fixed tag.
        CustomTooltipDiscountLabelFragment.newInstance(anchorView, tooltipText).show(getActivity().getSupportFragmentManager(), "CustomTooltipDiscountLabelFragment");
    }

    /**
     * A value of 100 shows the "free" label and any other value shows the percentage text. A null
     * percent hides binding.discountLabel. A null tooltip leaves binding.discountLabel's click listener as it is.
     */
    public final void updateDiscountLabel(Integer discountPercent, String tooltipText) {
        if (discountPercent != null) {
            binding.discountLabel.setText(discountPercent == 100 ? requireContext().getString(R.string.charging_spot_cargaPorta_free) :
                    requireContext().getString(R.string.charging_spot_discount, discountPercent));
            binding.discountLabel.setVisibility(View.VISIBLE);
            if(tooltipText != null) {
                setTooltipClick(tooltipText);
            }
        } else {
            binding.discountLabel.setVisibility(View.GONE);
        }
    }

    private void updateAmountText() {
        // Uses the total amount when present; otherwise getDiscountPercent is divided by 100, e.g.
        // 250 gives 2.5f, before formatting as euros.
        String pricePerKwhString = chargeInfo.getTotalAmount() != null ? NumberFormatter.formatEuro(chargeInfo.getTotalAmount().floatValue()) : NumberFormatter.formatEuro(chargeInfo.getDiscountPercent() / 100.0f);
        setInfoText(pricePerKwhString);
    }

    public final void setInfoText(String amount) {
        String moreInformationTitle = requireContext().getString(R.string.charging_interoperation_more_information);
        // When isInteroperableMode() is true, only the free message is shown, with no "more information" title to
        // link. When it is false, the title follows on a new line, unless the tariff is
        // advantageous, which replaces the whole text.
        String baseText = AzkargaApplication.isInteroperableMode() ? requireContext().getString(R.string.charging_spot_interoperability_message_free) :
                requireContext().getString(R.string.charging_spot_interoperability_message_payment_type, amount);
        // The "\r\n" puts the title on its own line, and it is the only place the title enters the
        // text.
        String displayText = !AzkargaApplication.isInteroperableMode() ? baseText + "\r\n" + moreInformationTitle : baseText;
        String finalText = !AzkargaApplication.isInteroperableMode() && chargeInfo.isAdvantageous() ? requireContext().getString(R.string.charging_spot_advantageous_tariff) : displayText;

        binding.informationText.setText(finalText);
        binding.informationText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is read back from the view so that the matching runs on exactly what is
        // displayed.
        String text = binding.informationText.getText().toString();
        SpannableString ss = new SpannableString(binding.informationText.getText().toString());

        // One span instance is used for every match; tapping it passes the spot's interoperable
        // flag and the amount string to MoreInformationActivity.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), MoreInformationActivity.class);
                intent.putExtra("fromReservationMoreInformation", false);
                intent.putExtra("isInteropMoreInformation", viewModel.getChargingSpot().getIndInteroperable());
                intent.putExtra("extraAmountMoreInformation", amount);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the underline and uses the secondary_400 color so the link looks like
                // colored text rather than a default link.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(requireContext().getResources().getColor(R.color.secondary_400));
            }
        };

        // The localized title is compiled as a regular expression, so any characters in it with
        // regex meaning act as pattern syntax.
        Pattern word = Pattern.compile(moreInformationTitle);
        Matcher match;

        try {
            match = word.matcher(text);
        } catch (IllegalArgumentException error) {
            return;
        }

        // When the final text has no title (interoperable mode or advantageous tariff), nothing
        // matches and the text stays plain.
        while (match.find()) {
            int start = match.start();
            int end = match.end();
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.informationText.setText(ss);
        // A transparent highlight keeps a tap on the link from painting a colored background.
        binding.informationText.setHighlightColor(Color.TRANSPARENT);
    }

    public final void updateLayout(boolean showAmountLayout) {
        // Exactly one of statusText and amountLayout is visible after each state update.
        if(showAmountLayout) {
            binding.statusText.setVisibility(View.GONE);
            updateAmountText();
            binding.amountLayout.setVisibility(View.VISIBLE);
        } else {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.amountLayout.setVisibility(View.GONE);
        }
    }

    public final void setStatusText(String statusText) {
        binding.statusText.setText(statusText);
    }
}
