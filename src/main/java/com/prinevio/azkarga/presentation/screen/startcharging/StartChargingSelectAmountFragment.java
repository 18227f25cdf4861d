/*
 * Lets the user choose how much to charge before a charging session starts: a money amount on one
 * seek bar and text field, an energy amount on a second seek bar, or neither, as in some
 * free-charge cases. The screen is driven by a view model shared with the host activity.
 * onViewCreated wires the text field, registers observers and asks the view model to prepare a
 * recharge. Each RechargeState the live data then delivers goes through onChargeStateChanged,
 * which picks the selectors, texts and discount labels to show. Seek bar moves are written back
 * into that same RechargeState as the selected amount: money in hundredths of the currency unit,
 * energy in thousandths of the kWh shown.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.customviews.keyboardedittext.KeyboardEditText;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipDiscountLabelFragment;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AmountInputBinding;
import unnamed.AnalyticsTracker;
import unnamed.CacheDataStore;
import androidx.core.content.ContextCompat;
import unnamed.DateFormatter;
import unnamed.DialogLifecycleListener;
import unnamed.NumberFormatter;
import androidx.annotation.Nullable;
import unnamed.RechargeState;
import unnamed.StartChargingFlowViewModel;
import unnamed.ScreenViewModelFactory;

/**
 * Implements the keyboard listener so that closing the soft keyboard applies a typed amount, just
 * like pressing the editor's action key.
 */
public class StartChargingSelectAmountFragment extends BaseFragment implements KeyboardEditText.OnKeyboardListener {

    /**
     * Filled, together with accountManager, by the application component's inject call in
     * onViewCreated; it must be set before setupViewModel builds the view model.
     */
    public ScreenViewModelFactory viewModelFactory;
    public AccountManager accountManager;

    /**
     * Captured in onAttach and used for strings, colours and analytics; nothing in this class
     * clears it.
     */
    public Context context;
    public StartChargingFlowViewModel viewModel;
    /**
     * View binding created in onCreateView; every view access goes through it, so none of the view
     * methods may run before the view exists.
     */
    public AmountInputBinding binding;
    /**
     * Whether the occupancy details panel is open; read by toggleDetails and set only by
     * expandDetails and collapseDetails.
     */
    public boolean expanded = false;
    /**
     * Last state received by onChargeStateChanged, possibly null; configureFreeModeInfo,
     * showDiscountLabel and handleLoginResult read it instead of the live data value.
     */
    public RechargeState chargingState;

    /**
     * Creates the fragment with no arguments; all its data comes later from the shared view model.
     */
    public static StartChargingSelectAmountFragment newInstance() {
        return new StartChargingSelectAmountFragment();
    }

    /**
     * Keeps the attaching context so later callbacks can reach resources through the field.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AmountInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Injection must run first because setupViewModel needs viewModelFactory, and setupViewModel
     * must precede cargarData and updateAmount, which call into the view model it creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent()
                .inject(this);
        // Sets up only the amount text field listeners; the seek bars are configured later, when a
        // state asks for them.
        configuraInformacionAdicional();
        setupViewModel();
        // This call and the next each ask the view model to prepare a recharge for an amount of 0;
        // the outcome reaches the screen through the state observer.
        cargarData();
        updateAmount(0);
    }

    private void configuraInformacionAdicional() {
        configurarEventoFocusEditTextCantidad();
    }

    /**
     * Focusing the field wipes its text so the user types a fresh amount; the typed value is
     * applied when an IME action fires or, through onKeyboardStateChanged, when the keyboard
     * closes.
     */
    public final void configurarEventoFocusEditTextCantidad() {
        binding.amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.amountEditText.setText("");
            }
        });
        binding.amountEditText.setOnKeyboardListener(this);
        binding.amountEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Masking with IME_MASK_ACTION accepts any action key, such as done or go, and skips
            // an actionId of 0.
            if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                if (binding.amountEditText.getText() != null) {
                    String cantidadManual = binding.amountEditText.getText().toString();
                    actualizarSeekBarConCantidadManual(cantidadManual);
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        });
    }

    /**
     * Attaches the money seek bar listener and loads the bar's range and current value from the
     * state; it runs each time showAmountSelector shows the selector, replacing the earlier
     * listener.
     */
    public final void configuraSeekBar() {
        binding.amountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads the live state on each change rather than the chargingState field; with no
                // state yet, the change is ignored.
                final RechargeState currentState = viewModel.getRechargeStateLiveData().getValue();
                if (currentState != null) {
                    final Integer minProgress = currentState.getMinProgress();
                    final Integer unitPrice = currentState.getUnitPrice();
                    final double fixedStep = currentState.getFixedStep().doubleValue();
                    final Integer stepProgress = currentState.getStepProgress();
                    final Integer maxProgress = currentState.getMaxProgress();

                    // The raw progress is stored first; updateSeekBarProgress may then overwrite
                    // it with the snapped value.
                    currentState.setAmount(progress);

                    // Snapping calls setProgress, which re-enters this listener with the new value
                    // whenever it differs, so the labels end up reflecting the snapped amount.
                    updateSeekBarProgress(seekBar, progress, minProgress, maxProgress, stepProgress, currentState);

                    // A unit price of 0 skips the energy division below; instead the dialog is
                    // shown, and as soon as it reports being shown it is dismissed and the host
                    // activity is finished.
                    if(unitPrice == 0) {
                        AppDialogCustomView.showDialogWithCallback(getActivity(),false,null,
                                context.getString(R.string.startChargingInfoChargingExpiredTicketText),
                                context.getString(R.string.startChargingInfoChargeTextButton),
                                context.getString(R.string.startChargingInfoChargeTextLinkButton),
                                null, new DialogLifecycleListener() {
                                    @Override
                                    public void onDialogShown(Dialog dialog) {
                                        dialog.dismiss();
                                        requireActivity().finish();
                                    }

                                    @Override
                                    public void onDialogDismissed(Dialog dialog) {
                                    }
                                },
                                false);
                    } else {
                        final Integer seekBarMaxProgress = currentState.getAmount();
                        // Energy is the amount divided by fixedStep when a discount is active,
                        // otherwise by the unit price; for example, an amount of 1000 at unit
                        // price 40 gives 25.0, beside a price of 1000 / 100 = 10.0 currency units.
                        double kwh = Boolean.TRUE.equals(currentState.isDiscountActive())
                                ? seekBarMaxProgress.doubleValue() / fixedStep
                                : seekBarMaxProgress.doubleValue() / unitPrice.doubleValue();
                        binding.amountPriceLabel.setText(NumberFormatter.formatCurrency(seekBarMaxProgress / 100.0));
                        binding.amountEnergyLabel.setText(NumberFormatter.formatDecimal(kwh));
                        // Keeps both labels centred on the thumb's right edge.
                        positionLabels(seekBar, binding.amountPriceLabel, binding.amountEnergyLabel);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Once dragging ends, the text field, the amount text and the description are
                // synced to the stored amount, so they are rewritten once per drag instead of on
                // every step.
                RechargeState currentCharge = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue());
                int currentChargeProgress = currentCharge.getAmount();
                KeyboardEditText selectAmountSmallText = binding.amountEditText;
                selectAmountSmallText.setText(NumberFormatter.formatAmountInput(currentChargeProgress / 100d));
                TextView amount = binding.amountValueText;
                amount.setText(context.getString(R.string.startChargingQuickChargeChargeAmountTextValue, NumberFormatter.formatCurrency(currentChargeProgress / 100d)));
                updateAmountDisplay(currentChargeProgress);
            }
        });

        // Initial setup from the current state: the range is posted to the bar's message queue,
        // and the text field starts at the state amount, with 1500 passed as 15.0.
        RechargeState currentCharge = viewModel.getRechargeStateLiveData().getValue();
        if (currentCharge != null) {
            final int stepProgress = currentCharge.getStepProgress();
            final int maxProgress = currentCharge.getMaxProgress();
            final int minProgress = currentCharge.getMinProgress();
            int progress = currentCharge.getAmount();
            postSeekBarParameters(stepProgress, minProgress, maxProgress, progress);
            binding.amountEditText.setText(NumberFormatter.formatAmountInput(progress / 100d));
            TextView amount = binding.amountValueText;
            amount.setText(context.getString(R.string.startChargingQuickChargeChargeAmountTextValue, NumberFormatter.formatCurrency(progress / 100d)));
        }
    }

    /**
     * Sets up the energy seek bar, whose range runs from the cached minimum energy to the state's
     * energy limit, both scaled by 1000; the bar is hidden when that range is empty.
     */
    public final void configureEnergySeekBar() {
        binding.energySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cached minimum must be a whole-number string, since parseInt rejects
                // anything else; it is scaled by 1000, so "5" becomes 5000.
                int minProgress = (int) (Integer.parseInt(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getMinimumEnergy()) * 1000.0);

                RechargeState currentCharge = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue());
                // Stores the raw progress, then overwrites it with the progress clamped up to the
                // minimum.
                currentCharge.setAmount(progress);

                // Example: with a minimum of 5000, a progress of 3200 is pushed back to 5000 and
                // stored as such, while 7300 is kept.
                if (progress < minProgress) {
                    seekBar.setProgress(minProgress);
                    viewModel.getRechargeStateLiveData().getValue()
                            .setAmount(minProgress);
                } else {
                    seekBar.setProgress(progress);
                    viewModel.getRechargeStateLiveData().getValue()
                            .setAmount(progress);
                }

                final int seekBarMaxProgress =
                        viewModel.getRechargeStateLiveData().getValue().getAmount();

                // The stored amount in thousandths becomes kWh, so 7300 shows as 7.3.
                double kwh = seekBarMaxProgress / 1000.0;
                binding.energyValueLabel.setText(NumberFormatter.formatDecimal(kwh));
                positionLabels(seekBar, binding.energyValueLabel, binding.energyUnitLabel);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When dragging ends, the energy text is updated from the stored amount and the
                // conditions text is re-rendered.
                RechargeState currentCharge = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue());
                int currentChargeProgress = currentCharge.getAmount();
                TextView kwHindicator = binding.energyValueText;
                kwHindicator.setText(context.getString(R.string.startChargingQuickChargeChargeKwHValue, NumberFormatter.formatDecimal(currentChargeProgress / 1000.0)));
                refreshAmountRow();
            }
        });

        // A missing view model, state or energy limit leaves the maximum at 0.
        double maxProgressFloat = 0.0;
        if (viewModel != null && viewModel.getRechargeStateLiveData().getValue() != null && viewModel.getRechargeStateLiveData().getValue().getEnergyLimit() != null) {
            maxProgressFloat = viewModel.getRechargeStateLiveData().getValue().getEnergyLimit().doubleValue();
        }
        int maxProgress = (int) (maxProgressFloat * 1000.0);
        int minProgress = (int) (Integer.parseInt(CacheDataStore.getInstance(AzkargaApplication.getInstance()).getMinimumEnergy()) * 1000.0);
        // When the limit does not exceed the minimum there is nothing to choose, so the bar and
        // its labels are hidden and the amount is fixed at the minimum; for example, a limit of
        // 3.5 gives 3500, below a minimum of 5000.
        if(maxProgress <= minProgress) {
            binding.energySeekBar.setVisibility(View.GONE);
            binding.energyValueLabel.setVisibility(View.GONE);
            binding.energyUnitLabel.setVisibility(View.GONE);
            if(viewModel != null && viewModel.getRechargeStateLiveData().getValue() != null) {
                viewModel.getRechargeStateLiveData().getValue().setAmount(minProgress);
            }
        } else {
            binding.energySeekBar.setVisibility(View.VISIBLE);
            binding.energyValueLabel.setVisibility(View.VISIBLE);
            binding.energyUnitLabel.setVisibility(View.VISIBLE);
        }
        // The bar starts at half its maximum, raised to the minimum if that is lower, with a step
        // of 100; postKwhSeekBarParameters skips the bar when it has just been hidden.
        final int initialProgress = computeStep(minProgress, maxProgress);
        postKwhSeekBarParameters(100, minProgress, maxProgress, initialProgress);

        String initialProgressKwh;
        // If the limit is below the minimum, the text shows the limit itself, 3.5 in the example
        // above; otherwise it shows the starting value, such as 15.0 for a range of 5000 to 30000.
        if(maxProgress < minProgress) {
            initialProgressKwh = NumberFormatter.formatDecimal(maxProgress / 1000.0);
        } else {
            initialProgressKwh = NumberFormatter.formatDecimal(initialProgress / 1000.0);
        }
        binding.energyValueText.setText(context.getString(R.string.startChargingQuickChargeChargeKwHValue, initialProgressKwh));
    }

    /**
     * Snaps a progress down to the multiple of stepProgress just below it and stores that in the
     * state; a progress below minProgress is raised to the minimum instead. Example with step 500
     * and max 5000: 1730 lies between 1500 and 2000 at i = 3, so the bar and the amount become
     * 1500. Exact multiples are left unchanged. A value under one step is set back as it is and
     * the loop stops.
     */
    public final void updateSeekBarProgress(SeekBar seekBar, int progress,
                                        Integer minProgress, Integer maxProgress,
                                        Integer stepProgress, RechargeState currentState) {
        if (progress < minProgress) {
            seekBar.setProgress(minProgress);
        } else {
            for (int i = 1; i < maxProgress / stepProgress; i++) {
                if(progress < stepProgress) {
                    seekBar.setProgress(progress);
                    break;
                }
                if (progress < stepProgress * (i+1) && progress > stepProgress * i) {
                    seekBar.setProgress(stepProgress * i);
                    currentState.setAmount(stepProgress * i);
                }
            }
        }
    }

    /**
     * Shows each label and sets its x so the label's centre sits on the thumb's right edge: with
     * the bar at x 40, thumb bounds 200 to 240 and a label 60 wide, x becomes 40 + 240 - 30 = 250.
     * A label not yet measured has width 0, so its left edge lands there instead.
     */
    public final void positionLabels(
            SeekBar seekBar, TextView... labels
    ) {
        for (TextView label : labels) {
            label.setVisibility(View.VISIBLE);

            Rect thumbBounds = seekBar.getThumb().getBounds();
            float thumbWidth = (float) thumbBounds.right - thumbBounds.left;
            float halfLabelWidth = label.getWidth() / 2f;
            float thumbEndX = thumbBounds.left + thumbWidth;
            label.setX(seekBar.getX() + (thumbEndX - halfLabelWidth));
        }

    }

    // Half of the maximum, but never below the minimum
    private int computeStep(float minProgress, float maxProgress) {
        // Example: min 5000 and max 30000 give 15000; min 5000 and max 8000 give 4000, which is
        // raised to 5000.
        final float step = maxProgress / 2.0f;
        return step < minProgress ? Math.round(minProgress) : Math.round(step);
    }

    /**
     * Only re-renders the conditions text; it is called when an energy drag ends.
     */
    public final void refreshAmountRow() {
        showConditionsText();
    }

    /**
     * Starts the fade and the arrow rotation back, then sets the panel to GONE in the same call;
     * the toggle text returns to the see-details string.
     */
    public final void collapseDetails() {
        expanded = false;
        binding.detailsToggleText.setText(getString(R.string.recharge_see_details));
        binding.detailsLayout.animate().alpha(0f).setDuration(200).start();
        binding.detailsArrow.animate().rotation(0f).setDuration(200).start();
        binding.detailsLayout.setVisibility(View.GONE);
    }

    /**
     * The panel is made visible before its fade-in starts so the animation can be seen, and the
     * arrow turns 180 degrees.
     */
    public final void expandDetails() {
        expanded = true;
        binding.detailsToggleText.setText(getString(R.string.recharge_hide_details));
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.animate().alpha(1f).setDuration(200).start();
        binding.detailsArrow.animate().rotation(180f).setDuration(200).start();
    }

    /**
     * Called from the click listener installed by configuraDetalleCarga.
     */
    public final void toggleDetails() {
        if (expanded) {
            collapseDetails();
        } else {
            expandDetails();
        }
    }

    private void cargarData() {
        viewModel.prepareRecharge(0);
    }

    /**
     * Asks the view model to prepare a recharge for the given amount in hundredths;
     * handleLoginResult passes the money bar's progress here.
     */
    public final void updateAmount(int cantidad) {
        viewModel.prepareRecharge(cantidad);
    }

    //region Recharge state
    private void onChargeStateChanged(RechargeState state) {
        // A null state hides the content but keeps its space (INVISIBLE, not GONE). The field must
        // be assigned before the free-mode branch, because configureFreeModeInfo reads
        // chargingState rather than the argument.
        setContentVisible(state != null);
        chargingState = state;
        if (AzkargaApplication.isFreeChargingMode()) {
            configureFreeModeInfo();
            showOccupancyInfo();
        } else {
            configureChargeInfo(state);
        }
    }

    public final void setContentVisible(boolean show) {
        binding.contentLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * In free charging mode both selectors start hidden; the discount plan flag and whether an
     * energy limit exists choose the texts, and the energy selector comes back only for an energy
     * limit under a discount plan.
     */
    public final void configureFreeModeInfo() {
        if(chargingState != null) {
            boolean hasEnergyLimit = chargingState.getEnergyLimit() != null;
            boolean isAffectedByDiscountPlan = chargingState.isAffectedByDiscountPlan();
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.amountDescriptionLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.amountSelectorLayout.setVisibility(View.GONE);
            binding.energySelectorLayout.setVisibility(View.GONE);

            // Not under a discount plan: fixed description, title and banner subtitle, and no
            // selector.
            if(!isAffectedByDiscountPlan) {
                binding.descriptionText.setText(R.string.selectAmountChargeDescription);
                binding.titleText.setText(context.getString(R.string.selectAmountChargePowerTitle));
                binding.subtitleText.setText(R.string.selectAmountBannerInternal);
                return;
            }

            if (!hasEnergyLimit) {
                binding.titleText.setText(R.string.selectAmountChargePowerTitle);
                binding.subtitleText.setText(R.string.selectAmountFreeStartCharge);
                binding.descriptionText.setText(R.string.selectAmountChargeDescription);
            } else {
                // With an energy limit, the energy selector is shown and configured and the amount
                // views are hidden.
                showEnergySelector(true);
                showAmountSelector(false);
                binding.titleText.setText(R.string.selectAmountFreeStartChargeBySlice);
                binding.subtitleText.setText(R.string.startChargingFreeAmountButton);
            }
        }
    }

    /**
     * Outside free mode, three flags pick the layout. When payment is required under a discount
     * plan, an exhausted amount shows the energy selector, otherwise the discount info and the
     * money selector. When payment is required without a plan, the minimum-payment texts are
     * shown. When no payment is required, the free-charge labels are shown without the money
     * selector. Each path also logs a screen view tagged as payment or free.
     */
    public final void configureChargeInfo(RechargeState rechargeState) {
        if(rechargeState != null) {
            boolean isPaymentRequired = rechargeState.isPaymentRequired();
            boolean isAmountExhausted = rechargeState.isAmountExhausted();
            boolean isAffectedByDiscountPlan = rechargeState.isAffectedByDiscountPlan();
            // A missing remaining amount is treated as zero, so the description can still be
            // formatted.
            BigDecimal RemainingRechargeAmount = rechargeState.getRemainingAmount() != null ? rechargeState.getRemainingAmount() : BigDecimal.ZERO;

            showOccupancyInfo();
            if(isPaymentRequired) {
                trackScreenView(false);
                if(isAffectedByDiscountPlan) {
                    if(isAmountExhausted) {
                        showAmountSelector(false);
                        showEnergySelector(true);
                    } else {
                        showPercentageDiscountInfo();
                        showAmountSelector(true);
                        showEnergySelector(false);
                    }
                } else {
                    showMinPaymentInfo(isAmountExhausted, RemainingRechargeAmount);
                }
            } else {
                trackScreenView(true);
                configureFreeChargeInfo();
                showAmountSelector(false);
            }
        }
    }
    //endregion

    //region TapBar

    public final void showOccupancyInfo() {
        // The panel is shown only while the fragment is visible and the spot has a non-empty
        // occupancy rate info; the message built by the view model is rendered as HTML. Either
        // way, the details toggle listener is installed afterwards.
        if (isVisible() && viewModel.getChargingSpot() != null && viewModel.getChargingSpot().getOccupancy() != null && viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo() != null && !viewModel.getChargingSpot().getOccupancy().getOccupancyRateInfo().isEmpty()) {
            String occupancyText = viewModel.buildOccupancyMessage(viewModel
                    .getChargingSpot()
                    .getOccupancy());
            binding.occupancyTitle.setText(getString(R.string.recharge_info));
            binding.detailsToggleText.setText(getString(R.string.recharge_see_details));
            binding.occupancyText.setText(Html.fromHtml(occupancyText));
            binding.occupancyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.occupancyLayout.setVisibility(View.GONE);
        }
        configuraDetalleCarga();
    }

    /**
     * Setting the listener again replaces the previous one, so repeated calls leave a single
     * listener.
     */
    public final void configuraDetalleCarga() {
        binding.detailsToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetails();
            }
        });
    }

    //endregion

    //region Keyboard

    @Override
    public void onKeyboardStateChanged(KeyboardEditText editText, boolean shown) {
        // Only the closing of the keyboard matters: the text typed by then is applied as a manual
        // amount, the same as for an IME action.
        if (!shown && editText.getText() != null) {
            String manualAmount = editText.getText().toString();
            actualizarSeekBarConCantidadManual(manualAmount);
        }
    }

    //endregion

    //region Info
    private void showPercentageDiscountInfo() {
        // The percentage label with a tooltip appears only when a discount is active and the
        // amount is not exhausted; the subtitle is set either way. The tooltip uses the part of
        // the expiration date before the first T, so the date must be present on this path.
        boolean isDiscountActive = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue()).isDiscountActive();
        int currentChargePercentage = viewModel.getRechargeStateLiveData().getValue().getDiscountPercentage();
        boolean isThereChargingAmountFinished = viewModel.getRechargeStateLiveData().getValue().isAmountExhausted();
        if (isDiscountActive && !isThereChargingAmountFinished) {

            String expirationDate = viewModel.getRechargeStateLiveData().getValue().getExpirationDate();
            String[] expirationDateVector = expirationDate.split("T");

            String infoText = AzkargaApplication
                    .getFormattedStringWithPercentage(R.string.startChargingFreeDiscountLabel, String.valueOf(currentChargePercentage), viewModel.getRechargeStateLiveData().getValue().getDiscountName(),
                            DateFormatter.formatDate(expirationDateVector[0]));
            showDiscountLabel(currentChargePercentage, infoText);
        }
        showSubtitle(context.getString(R.string.startChargingFreeAmountButton));
    }

    /**
     * A null value from the live data leaves the bar's enabled state unchanged.
     */
    public final void setSeekBarEnabled(Boolean isActive) {
        if (isActive != null) {
            binding.amountSeekBar.setEnabled(isActive);
        }
    }

    /**
     * A fully free charge logs an analytics event and shows the label for 100 without a tooltip.
     * Otherwise the tooltip names the discount and its expiration date, taking the part before the
     * first T, or an empty string when the date is missing. The subtitle then depends on whether
     * the free charge is limited.
     */
    private void configureFreeChargeInfo() {
        RechargeState rechargeState = viewModel.getRechargeStateLiveData().getValue();
        if (rechargeState != null) {
            boolean isFreeCharge = rechargeState.isFreeCharge();
            boolean isFreeLimitedCharge = rechargeState.isFreeLimitedCharge();
            if (isFreeCharge) {
                AnalyticsTracker.logEvent(context, "Comenzar Carga - Recarga Gratuita", new Bundle());
                showDiscountLabel(100, null);
                showSubtitle(context.getString(R.string.startChargingFreeButton));
            } else {
                String[] expirationDateVector = new String[1];
                if(rechargeState.getExpirationDate() == null || rechargeState.getExpirationDate().isEmpty()) {
                    expirationDateVector[0] = "";
                } else {
                    expirationDateVector = rechargeState.getExpirationDate().split("T");
                }

                String infoText =
                        AzkargaApplication.getFormattedString(R.string.startChargingDiscountLabel, rechargeState.getDiscountName(), DateFormatter.formatDate(expirationDateVector[0]));
                showDiscountLabel(100, infoText);
                showSubtitle(isFreeLimitedCharge ? context.getString(R.string.startChargingFinalCharge) : context.getString(R.string.startChargingFreeButton));
            }
        }
    }

    /**
     * The money selector stays hidden in both cases: an exhausted amount shows the RFID subtitle
     * with no description, and otherwise the banner subtitle and a description quoting the
     * remaining amount are shown.
     */
    public final void showMinPaymentInfo(boolean isAmountExhausted, BigDecimal RemainingRechargeAmount) {
        binding.descriptionText.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.selectAmountMinPaymentAcceptPayment);
        binding.subtitleText.setVisibility(View.VISIBLE);
        if(isAmountExhausted) {
            binding.subtitleText.setText(R.string.startChargingRFID);
            binding.amountSelectorLayout.setVisibility(View.GONE);
            binding.amountDescriptionLayout.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(R.string.selectAmountBannerInternal);
            binding.amountSelectorLayout.setVisibility(View.GONE);
            binding.amountDescriptionLayout.setVisibility(View.VISIBLE);
            showRemainingAmountDescription(RemainingRechargeAmount);
        }
    }

    /**
     * Formats the remaining amount into the description, then makes the more-information substring
     * clickable; that substring must occur in the formatted text for the span bounds to be valid.
     */
    public final void showRemainingAmountDescription(BigDecimal RemainingRechargeAmount) {
        String morInformationHtmlTag = context.getString(R.string.selectAmountBannerInternalMoreInformation);
        String replacement =  String.format(
                context.getString(R.string.selectAmountBannerInternalDescription),
                NumberFormatter.formatCurrency(RemainingRechargeAmount != null ? RemainingRechargeAmount.doubleValue() : 0d));
        SpannableString spannableString = new SpannableString(replacement);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens MoreInformationActivity with this case's flags and the remaining amount in
                // its string form.
                Intent intent = new Intent(getActivity(), MoreInformationActivity.class);
                intent.putExtra("fromReservationMoreInformation", false);
                intent.putExtra("isInteropMoreInformation", viewModel.getChargingSpot().getIndInteroperable());
                intent.putExtra("extraAmountMoreInformation", RemainingRechargeAmount.toString());
                intent.putExtra("isNoEnergyLimitMoreInformation", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn without underline and in the primary colour.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        };

        int signoTotalStart = replacement.indexOf(morInformationHtmlTag);
        spannableString.setSpan(clickableSpan, signoTotalStart, signoTotalStart+morInformationHtmlTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span does not
        // respond.
        binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.descriptionText.setText(spannableString);
    }

    public final void configurarInformacionCantidad() {
        showConditionsText();
    }

    /**
     * Free mode shows the charge description and other modes the conditions text; links in the
     * text become tappable, and the tap highlight is made transparent.
     */
    public final void showConditionsText() {
        String conditions;
        if (AzkargaApplication.isFreeChargingMode()) {
            conditions = context.getString(R.string.selectAmountChargeDescription);
        } else {
            conditions = context.getString(R.string.selectAmountConditions);
        }
        binding.conditionsText.setText(conditions);
        binding.conditionsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.conditionsText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Free charging mode keeps the money selector hidden even when asked to show it. Showing it
     * reconfigures the seek bar and rewrites the description from the current amount.
     */
    private void showAmountSelector(boolean showSleeper) {
        if (showSleeper && !AzkargaApplication.isFreeChargingMode() ) {
            binding.amountSelectorLayout.setVisibility(View.VISIBLE);
            binding.amountDescriptionLayout.setVisibility(View.VISIBLE);
            configuraSeekBar();
            showCurrentAmountDescription();
        } else {
            binding.amountSelectorLayout.setVisibility(View.GONE);
            binding.amountDescriptionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After login outside free mode, a state that still requires payment and has amount left is
     * prepared again with the money bar's current progress, keeping the user's choice; every other
     * case restarts with 0. The exhausted flag is read from chargingState, so a state must have
     * been observed first.
     */
    public final void handleLoginResult(Boolean wasLoggedIn) {
        if (Boolean.TRUE.equals(wasLoggedIn) && !AzkargaApplication.isFreeChargingMode()) {
            RechargeState currentState = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue());
            if (Boolean.TRUE.equals(currentState.isPaymentRequired())
                    && Boolean.FALSE.equals(chargingState.isAmountExhausted())) {
                updateAmount(binding.amountSeekBar.getProgress());
                return;
            }
        }
        viewModel.prepareRecharge(0);
    }
    //endregion

    //region Update descuento
    public final void showEnergySelector(boolean visible) {
        // Showing the selector reconfigures the energy seek bar and the conditions text each time;
        // hiding it only changes visibility.
        if (visible) {
            binding.energySelectorLayout.setVisibility(View.VISIBLE);
            configureEnergySeekBar();
            configurarInformacionCantidad();
        } else {
            binding.energySelectorLayout.setVisibility(View.GONE);
        }
    }

    private void showSubtitle(String homeTooltipDiscountText) {
        // A null or empty text hides the subtitle rather than leaving a blank line.
        if (homeTooltipDiscountText != null && !homeTooltipDiscountText.isEmpty()) {
            binding.subtitleText.setText(homeTooltipDiscountText);
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    /**
     * A value of 100 selects the no-discount text, and any other value the discount text formatted
     * with that number. A tooltip is attached only when text is given. A status code of 341 on
     * chargingState hides the label whatever was set above.
     */
    private void showDiscountLabel(Integer homeDiscountLimit, String homeTooltipDiscountText) {
        if (homeDiscountLimit != null) {
            binding.discountLabel.setText(homeDiscountLimit == 100 ? context.getString(R.string.recharge_without_discount) : context.getString(R.string.recharge_discount, homeDiscountLimit));
            binding.discountLabel.setVisibility(View.VISIBLE);
            if(homeTooltipDiscountText != null) {
                setDiscountTooltip(homeTooltipDiscountText);
            }
        } else {
            binding.discountLabel.setVisibility(View.GONE);
        }

        if (chargingState.getStatusCode() == 341) {
            binding.discountLabel.setVisibility(View.GONE);
        }
    }

    //endregion

    //region Configuraciones de componentes

    public final void configureKwhSeekBarParameters(
            int stepProgress, int minProgress, int maxProgress, int progress
    ) {
        // The progress is set last, so it is clamped to the minimum and maximum just applied.
        binding.energySeekBar.incrementProgressBy(stepProgress);
        binding.energySeekBar.setMin(minProgress);
        binding.energySeekBar.setMax(maxProgress);
        binding.energySeekBar.setProgress(progress);
    }

    public final void configureSeekBarParameters(
            int stepProgress, int minProgress, int maxProgress, int progress
    ) {
        // Same order as the energy bar: the progress comes after the range, so it lands within it.
        binding.amountSeekBar.incrementProgressBy(stepProgress);
        binding.amountSeekBar.setMin(minProgress);
        binding.amountSeekBar.setMax(maxProgress);
        binding.amountSeekBar.setProgress(progress);
    }

    /**
     * Posting defers the range update to the bar's message queue, so it runs after the current
     * work on the UI thread.
     */
    public final void postSeekBarParameters(int stepProgress, int minProgress, int maxProgress, int progress) {
        binding.amountSeekBar.post(() -> configureSeekBarParameters(stepProgress, minProgress, maxProgress, progress));
    }

    /**
     * A GONE energy bar is not configured at all; this is how configureEnergySeekBar skips it when
     * its range is empty.
     */
    public final void postKwhSeekBarParameters(int stepProgress, int minProgress, int maxProgress, int progress) {
        if (binding.energySeekBar.getVisibility() != View.GONE) {
            binding.energySeekBar.post(() -> configureKwhSeekBarParameters(stepProgress, minProgress, maxProgress, progress));
        }
    }

    private void setDiscountTooltip(String homeTooltipDiscountText) {
        // Each tap opens a new tooltip dialog anchored to the tapped label; a later call replaces
        // the listener and so the text.
        binding.discountLabel.setOnClickListener(view -> {
            CustomTooltipDiscountLabelFragment.newInstance(view, homeTooltipDiscountText)
                    .show(requireActivity().getSupportFragmentManager(), "CustomTooltipDiscountLabelFragment");
        });
    }

    /**
     * The view model is scoped to the activity, so its state is shared with the rest of the flow;
     * the observers follow the view lifecycle and stop when the view is destroyed. Without an
     * activity nothing is set up.
     */
    private void setupViewModel() {
        if (getActivity() != null) {
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(StartChargingFlowViewModel.class);
            viewModel.getRechargeStateLiveData()
                    .observe(getViewLifecycleOwner(),
                            this::onChargeStateChanged);
            viewModel.getSeekBarEnabledLiveData()
                    .observe(getViewLifecycleOwner(),
                            this::setSeekBarEnabled);
            viewModel.getLoginResultLiveData()
                    .observe(getViewLifecycleOwner(),
                            this::handleLoginResult);
        }
    }

    /**
     * Writes the selected amount and the more-information text on two lines, then re-reads the
     * shown text and makes each match of that text clickable. The tag is compiled as a regular
     * expression, so it matches literally only when it has no special characters.
     */
    private void showSelectedAmountDescription(String energySum) {
        String selectedAmount = context.getString(R.string.selectAmountSelectedInternal, energySum);
        String MY_TAG = context.getString(R.string.selectAmountBannerMoreInformation);
        binding.descriptionText.setText(String.format("%s\r%n%s", selectedAmount, MY_TAG));

        binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        String myBigString = binding.descriptionText.getText().toString();
        SpannableString spannableString = new SpannableString(binding.descriptionText.getText().toString());

        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens MoreInformationActivity without the amount extras that
                // showRemainingAmountDescription adds.
                Intent intent = new Intent(getActivity(), MoreInformationActivity.class);
                intent.putExtra("fromReservationMoreInformation", false);
                intent.putExtra("isInteropMoreInformation", viewModel.getChargingSpot().getIndInteroperable());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // Elimina la línea por debajo
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // Cambiar el color del texto
            }

        };
        Pattern pattern = Pattern.compile(MY_TAG);
        Matcher matcher;

        try
        {
            matcher = pattern.matcher(myBigString);
        }catch (IllegalArgumentException ex) {
            return;
        }
        while (matcher.find()) {
            spannableString.setSpan(myClickableSpan, matcher.start(), matcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.descriptionText.setText(spannableString);
        binding.descriptionText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Describes the amount stored in the state, in hundredths, so 2500 is passed as 25.0 currency
     * units.
     */
    private void showCurrentAmountDescription() {
        RechargeState currentCharge = Objects.requireNonNull(viewModel.getRechargeStateLiveData().getValue());
        int currentChargeProgress = currentCharge.getAmount();
        showSelectedAmountDescription(NumberFormatter.formatCurrency(currentChargeProgress / 100d));
    }

    /**
     * Same description for an explicit amount; used after a drag ends or after a manual entry.
     */
    public final void updateAmountDisplay(int chargeEnergy) {
        showSelectedAmountDescription(NumberFormatter.formatCurrency(chargeEnergy / 100d));
    }

    /**
     * The keyboard is hidden first. A valid new value moves the bar and updates the amount texts,
     * and in every case the field is rewritten from the resulting progress, so invalid or
     * unchanged input falls back to the bar's value.
     */
    public final void actualizarSeekBarConCantidadManual(String amount) {
        hideAmountKeyboard();
        RechargeState currentState = viewModel.getRechargeStateLiveData().getValue();
        if(currentState != null) {
            int clampedValue = calculateProgressFromInput(currentState, amount);

            int progressValue;
            if (clampedValue != -1) {
                progressValue = clampedValue;
                // Setting the progress also runs the bar's change listener when one is installed,
                // which snaps the value to the step.
                binding.amountSeekBar.setProgress(progressValue);
                binding.amountValueText.setText(context.getString(R.string.startChargingQuickChargeChargeAmountTextValue, NumberFormatter.formatCurrency(clampedValue/100d)));
                updateAmountDisplay(clampedValue);
            } else {
                progressValue = binding.amountSeekBar.getProgress();
            }

            binding.amountEditText.setText(NumberFormatter.formatAmountInput(progressValue / 100d));
        }
    }

    // Returns -1 when the input is invalid or matches the current progress
    public final int calculateProgressFromInput(RechargeState currentState, String amount) {
        // The input is in currency units and is rounded to the nearest step before scaling. With a
        // step of 50 the step is 0.5, so "12.3" gives 12.3 / 0.5 = 24.6, rounded to 25, times 0.5
        // = 12.5, cast to 12, times 100 = 1200. The result is then clamped between minProgress and
        // maxProgress; unparsable text returns -1.
        final Integer minProgress = currentState.getMinProgress();
        final Integer maxProgress = currentState.getMaxProgress();
        double stepCurrency = currentState.getStepProgress().doubleValue() / 100d;

        int newProgressValue = -1;

        if (minProgress == null || maxProgress == null || amount.isEmpty()) {
            return newProgressValue;
        }

        try {
            int progressValue = binding.amountSeekBar.getProgress();
            int inputValue = (int) (Math.round(Double.parseDouble(amount)/stepCurrency) * stepCurrency) * 100;

            // A value equal to the bar's current progress counts as no change and keeps -1.
            if (inputValue != progressValue) {
                if (inputValue < minProgress) {
                    newProgressValue = minProgress;
                } else if (inputValue > maxProgress) {
                    newProgressValue = maxProgress;
                } else {
                    newProgressValue = inputValue;
                }
            }
        } catch (NumberFormatException ignored) {
        }

        return newProgressValue;
    }

    /**
     * Clearing focus does not wipe the text, since the focus listener acts only on gaining focus;
     * the host must be StartChargingActivity for the cast to hold.
     */
    public final void hideAmountKeyboard() {
        binding.amountEditText.clearFocus();
        ((StartChargingActivity) requireActivity()).hideKeyboard(binding.amountEditText);
    }

    public final void trackScreenView(boolean isFreeCharge) {
        // Logs a screen_view event with the screen name and whether the recharge is free or paid;
        // nothing is logged while context is unset.
        String rechargeType = isFreeCharge ? "free" : "payment";

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "start_charge_quantity");
        bundle.putString("condiciones_recarga", rechargeType);

        if (context != null) {
            AnalyticsTracker.logEvent(context, "screen_view", bundle);
        }
    }


    //endregion
}
