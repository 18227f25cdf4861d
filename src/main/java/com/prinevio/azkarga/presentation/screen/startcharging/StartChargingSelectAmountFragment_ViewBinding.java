/*
 * Binds nineteen views of the amount-selection fragment, among them the paid and subscription
 * containers, their seek bars, the price, power and total texts, the euro input and the
 * information tooltip. The constructor records the target, then assigns each field from source.
 * unbind later sets the same nineteen fields back to null in the same order. No click listeners
 * are attached, so unbind has only fields to clear.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinevio.azkarga.presentation.customviews.keyboardedittext.KeyboardEditText;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class StartChargingSelectAmountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; unbind relies on this to detect a
   * repeated call.
   */
  private StartChargingSelectAmountFragment target;

  @UiThread
  public StartChargingSelectAmountFragment_ViewBinding(StartChargingSelectAmountFragment target, View source) {
    this.target = target;

    // containerParent, containerPaidView and containerSuscripcionView are bound as plain Views, so
    // only their presence is checked, not their class.
    target.containerParent = Utils.findRequiredView(source, R.id.containerStartChargingSelectAmountParent, "field 'containerParent'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountSubtitle, "field 'tvSubtitle'", TextView.class);
    target.containerPaidView = Utils.findRequiredView(source, R.id.containerStartChargingSelectAmountPaidView, "field 'containerPaidView'");
    target.containerSuscripcionView = Utils.findRequiredView(source, R.id.containerStartChargingSelectAmountSuscripcionView, "field 'containerSuscripcionView'");
    target.labelDiscount = Utils.findRequiredViewAsType(source, R.id.btStartChargingLabelDiscount, "field 'labelDiscount'", Button.class);
    target.tvInputEur = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountInputEur, "field 'tvInputEur'", TextView.class);
    // editInputEur must be a KeyboardEditText; a plain EditText under this id fails the type check
    // and throws during construction.
    target.editInputEur = Utils.findRequiredViewAsType(source, R.id.editStartChargingSelectAmountInputEur, "field 'editInputEur'", KeyboardEditText.class);
    target.seekBarSelectAmount = Utils.findRequiredViewAsType(source, R.id.seekBarStartChargingSelectAmount, "field 'seekBarSelectAmount'", SeekBar.class);
    target.seekBarSelectSuscripcionAmount = Utils.findRequiredViewAsType(source, R.id.seekBarStartChargingSelectSuscripcionAmount, "field 'seekBarSelectSuscripcionAmount'", SeekBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountPrice, "field 'tvPrice'", TextView.class);
    target.tvSuscripcionPrice = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountSuscripcionPrice, "field 'tvSuscripcionPrice'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountPower, "field 'tvPower'", TextView.class);
    target.tvSuscripcionPower = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountSuscripcionPower, "field 'tvSuscripcionPower'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalSuscripcionAmount = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountTotalSuscripcionAmount, "field 'tvTotalSuscripcionAmount'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountInformation, "field 'tvInformation'", TextView.class);
    // tooltopContainer is typed as a RelativeLayout, unlike the interop binding's information
    // container, which is a plain View.
    target.tooltopContainer = Utils.findRequiredViewAsType(source, R.id.containerStartChargingSelectAmountInformation, "field 'tooltopContainer'", RelativeLayout.class);
    target.tvSuscripcionInformation = Utils.findRequiredViewAsType(source, R.id.tvStartChargingSelectAmountSuscripcionInformation, "field 'tvSuscripcionInformation'", TextView.class);
  }

  /**
   * Clears every bound field; unbinding twice is an error.
   */
  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    // The field is read into a local first, so the check and the clearing below still act on the
    // fragment after this.target is nulled.
    StartChargingSelectAmountFragment target = this.target;
    // Unlike the interop binding, which returns quietly, a second call here throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target releases the binding's own hold on the fragment; the fields below are
    // cleared through the local.
    this.target = null;

    // Nulling each field removes the fragment's references to the old views. Any code that reads
    // these fields after unbind gets null.
    target.containerParent = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.containerPaidView = null;
    target.containerSuscripcionView = null;
    target.labelDiscount = null;
    target.tvInputEur = null;
    target.editInputEur = null;
    target.seekBarSelectAmount = null;
    target.seekBarSelectSuscripcionAmount = null;
    target.tvPrice = null;
    target.tvSuscripcionPrice = null;
    target.tvPower = null;
    target.tvSuscripcionPower = null;
    target.tvTotalAmount = null;
    target.tvTotalSuscripcionAmount = null;
    target.tvInformation = null;
    target.tooltopContainer = null;
    target.tvSuscripcionInformation = null;
  }
}
