package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the interoperability step; the contact button only forwards its click and is not kept.
 */
public class StartChargingInteropFragment_ViewBinding implements Unbinder {

  @UiThread
  public StartChargingInteropFragment_ViewBinding(final StartChargingInteropFragment target, View source) {
    target.btnLabelDiscount = Utils.findRequiredViewAsType(source, R.id.btnStartChargingInteropLabelDiscount, "field 'btnLabelDiscount'", Button.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingInteropSubtitle, "field 'tvSubtitle'", TextView.class);
    // tooltipInformation is held as a plain View, so any view type with this id is accepted.
    target.tooltipInformation = Utils.findRequiredView(source, R.id.containerStartChargingInteropInformation, "field 'tooltipInformation'");
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvStartChargingInteropInformation, "field 'tvInformation'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnStartChargingInteropErrorContact, "method 'onClickContactUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactUs();
      }
    });
  }

  @Override
  public void unbind() {}
}
