package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.presentation.customviews.keyboardedittext.KeyboardEditText;

/**
 * Abstract data binding for R.layout.amount_input. It stores the layout's views only; subclasses
 * perform the actual binding.
 */
public abstract class AmountInputBinding extends ViewDataBinding2 {
  public final Button confirmButton;

  public final ConstraintLayout balanceLayout;

  public final TextView balanceText;

  public final ImageView backIcon;

  public final SeekBar maxSeekBar;

  public final TextView maxLabel;

  public final SeekBar minSeekBar;

  public final TextView minLabel;

  public final ConstraintLayout amountLayout;

  public final TextView totalText;

  public final LinearLayout infoContainer;

  public final RelativeLayout keypadLayout;

  public final TextView helperText;

  public final ConstraintLayout feeLayout;

  public final ImageView summaryIcon;

  public final TextView unitText;

  public final ImageView currencyIcon;

  public final TextView errorText;

  public final TextView summaryText;

  public final TextView hintText;

  public final ConstraintLayout currencyLayout;

  public final ConstraintLayout limitLayout;

  public final ImageView detailIcon;

  public final KeyboardEditText amountInput;

  public final ScrollView contentScroll;

  public final ConstraintLayout summaryLayout;

  public final TextView subtitleText;

  public final TextView footnoteText;

  public final RelativeLayout toolbarLayout;

  public final TextView detailText;

  public final ConstraintLayout detailLayout;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Parameter order differs from field declaration order. Subclasses must pass views in exactly
   * this order, or fields of the same type get swapped silently.
   */
  public AmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, RelativeLayout keypadLayout, ConstraintLayout amountLayout,
      ConstraintLayout currencyLayout, RelativeLayout toolbarLayout, ConstraintLayout feeLayout,
      KeyboardEditText amountInput, ImageView currencyIcon, ImageView backIcon,
      LinearLayout infoContainer, ConstraintLayout balanceLayout, TextView balanceText,
      ConstraintLayout limitLayout, ConstraintLayout summaryLayout, ImageView summaryIcon,
      TextView summaryText, ConstraintLayout detailLayout, ImageView detailIcon,
      TextView detailText, ScrollView contentScroll, SeekBar minSeekBar, SeekBar maxSeekBar,
      TextView minLabel, TextView maxLabel, TextView hintText, TextView errorText,
      TextView titleText, TextView subtitleText, TextView footnoteText, TextView helperText,
      TextView valueText, TextView unitText, TextView totalText) {
    // The superclass receives the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.backIcon = backIcon;
    this.maxSeekBar = maxSeekBar;
    this.maxLabel = maxLabel;
    this.minSeekBar = minSeekBar;
    this.minLabel = minLabel;
    this.amountLayout = amountLayout;
    this.totalText = totalText;
    this.infoContainer = infoContainer;
    this.keypadLayout = keypadLayout;
    this.helperText = helperText;
    this.feeLayout = feeLayout;
    this.summaryIcon = summaryIcon;
    this.unitText = unitText;
    this.currencyIcon = currencyIcon;
    this.errorText = errorText;
    this.summaryText = summaryText;
    this.hintText = hintText;
    this.currencyLayout = currencyLayout;
    this.limitLayout = limitLayout;
    this.detailIcon = detailIcon;
    this.amountInput = amountInput;
    this.contentScroll = contentScroll;
    this.summaryLayout = summaryLayout;
    this.subtitleText = subtitleText;
    this.footnoteText = footnoteText;
    this.toolbarLayout = toolbarLayout;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Uses the default binding component. Callers that need a specific component must go through the
   * deprecated overload.
   */
  public static AmountInputBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit, nullable component. Both inflate paths end in
   * this method.
   */
  @Deprecated
  public static AmountInputBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Changing the layout file requires matching the view parameters
    // of the constructor.
    return ViewDataBinding2.<AmountInputBinding>inflateInternal(inflater, R.layout.amount_input, root, attachToRoot, component);
  }
}
