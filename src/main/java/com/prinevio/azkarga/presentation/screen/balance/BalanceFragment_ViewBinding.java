/*
 * Binds BalanceFragment's views from source and hooks btnBalanceAdd to callNumber through a
 * debounced listener. It keeps target and the button so unbind can clear the four fields and
 * remove that listener. A second unbind throws because target is already null.
 */
package com.prinevio.azkarga.presentation.screen.balance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  private View viewAdd;

  @UiThread
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvBalanceAmountTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBalanceAdd, "field 'btnAdd' and method 'callNumber'");
    // Kept only so unbind can detach the click listener from the button.
    viewAdd = view;
    target.btnAdd = Utils.castView(view, R.id.btnBalanceAdd, "field 'btnAdd'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callNumber();
      }
    });
    target.viewSnack = Utils.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.tvBalance = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.viewSnack = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
