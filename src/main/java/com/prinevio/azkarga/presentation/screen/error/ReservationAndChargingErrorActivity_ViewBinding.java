/*
 * Connects the reservation-and-charging error screen's views to fields on its activity and routes
 * clicks on six views to the activity's handler methods. The constructor looks up each view by id
 * inside the given root and assigns it to the target's field, so those fields are filled before
 * the constructor returns. A missing view, or one of the wrong class, makes the lookup throw at
 * that point. Two buttons are both stored and given a listener, while the other four clickable
 * views only get a listener. unbind does nothing, so fields and listeners stay in place after it
 * is called.
 */
package com.prinevio.azkarga.presentation.screen.error;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReservationAndChargingErrorActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread after the activity's layout is in place, because every lookup
   * searches source for an existing view.
   */
  @UiThread
  public ReservationAndChargingErrorActivity_ViewBinding(final ReservationAndChargingErrorActivity target,
      View source) {
    // The description string is used only in the error message that the lookup throws when the id
    // is absent or the view is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    // Stored as a plain View with no cast, so any view class in the layout is accepted.
    target.stepReminder = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.step_reminder, "field 'stepReminder'");
    target.tvOrangeCardTitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.tvReservationAndChargingErrorOrangeCardTitle, "field 'tvOrangeCardTitle'", TextView.class);
    target.tvOrangeCardSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.tvReservationAndChargingErrorOrangeCardSubtitle, "field 'tvOrangeCardSubtitle'", TextView.class);
    target.containerErrorPrConnection = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.containerReservationAndChargingErrorPrConnection, "field 'containerErrorPrConnection'");
    target.containerErrorCreditCard = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.containerReservationAndChargingErrorCreditCard, "field 'containerErrorCreditCard'");
    // A single local is reused for each clickable view in turn; each listener takes its target
    // from the captured activity, not from this variable.
    View view;
    // The description names both the field and the handler so that a failed lookup reports both
    // uses of the view.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorCreditCardReset, "field 'btnCreditCardReset' and method 'onClickGoToMapOrReset'");
    target.btnCreditCardReset = Utils.castView(view, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorCreditCardReset, "field 'btnCreditCardReset'", Button.class);
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickGoToMapOrReset();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorPrConnectionCancel, "field 'btnPrConnectionCancel' and method 'onClickCancel'");
    target.btnPrConnectionCancel = Utils.castView(view, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorPrConnectionCancel, "field 'btnPrConnectionCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCancel();
      }
    });
    // The close view is not kept in any field; its only use here is to forward clicks to
    // onClickClose.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorPrConnectionReset, "method 'onClickReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorContact, "method 'onClickContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickContact();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.btnReservationAndChargingErrorCreditCardChangeMethod, "method 'onClickChangeMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickChangeMethod();
      }
    });
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references and the views keep
   * listeners that capture the activity.
   */
  @Override
  public void unbind() {
  }
}
