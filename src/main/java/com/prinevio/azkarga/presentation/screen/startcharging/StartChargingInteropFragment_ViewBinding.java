/*
 * Binds the interoperability fragment's discount button, subtitle, information container and
 * information text, and sends contact-button clicks to onClickContactUs. The constructor keeps
 * both the target and the contact view so that unbind can later null the four fields and detach
 * the listener.
 */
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
 * Binds the interoperability step; the contact button forwards its click and is kept until unbind.
 */
public class StartChargingInteropFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null as its already-unbound
   * marker.
   */
  private StartChargingInteropFragment target;

  private View viewContact;

  @UiThread
  public StartChargingInteropFragment_ViewBinding(final StartChargingInteropFragment target, View source) {
    this.target = target;
    target.btnLabelDiscount = Utils.findRequiredViewAsType(source, R.id.btnStartChargingInteropLabelDiscount, "field 'btnLabelDiscount'", Button.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingInteropSubtitle, "field 'tvSubtitle'", TextView.class);
    target.tooltipInformation = Utils.findRequiredView(source, R.id.containerStartChargingInteropInformation, "field 'tooltipInformation'");
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvStartChargingInteropInformation, "field 'tvInformation'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnStartChargingInteropErrorContact, "method 'onClickContactUs'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactUs();
      }
    });
  }

  @Override
  public void unbind() {
    StartChargingInteropFragment target = this.target;
    // A second unbind returns here silently, which also keeps the already-null viewContact from
    // being dereferenced below.
    if (target == null) return;
    this.target = null;

    target.btnLabelDiscount = null;
    target.tvSubtitle = null;
    target.tooltipInformation = null;
    target.tvInformation = null;

    // Removing the listener drops the anonymous class's hold on target, so clicks on this view no
    // longer call into the fragment.
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
