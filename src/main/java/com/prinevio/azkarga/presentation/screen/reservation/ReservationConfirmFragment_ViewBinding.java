/*
 * Binds the reservation-confirm fragment's socket views, finish-time and cancellation texts and
 * cancel button, and sends button taps to onClickCancelReserve through a debouncing listener. The
 * target and the button are kept so unbind can null the fields and remove the listener. Unlike a
 * binding that throws when unbound twice, this one returns quietly on a second call.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReservationConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the early return in unbind checks for that.
   */
  private ReservationConfirmFragment target;

  /**
   * Held separately because unbind nulls target.btnCancelReserve before it removes the listener.
   */
  private View viewBtnCancelReserve;

  @UiThread
  public ReservationConfirmFragment_ViewBinding(final ReservationConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.itemSocketId = Utils.findRequiredViewAsType(source, R.id.item_socket_id, "field 'itemSocketId'", TextView.class);
    target.socketTypeImage = Utils.findRequiredViewAsType(source, R.id.socket_type_image, "field 'socketTypeImage'", AppCompatImageView.class);
    target.socketTypeName = Utils.findRequiredViewAsType(source, R.id.socket_type_name, "field 'socketTypeName'", TextView.class);
    target.socketStatus = Utils.findRequiredViewAsType(source, R.id.socket_status, "field 'socketStatus'", TextView.class);
    target.socketPower = Utils.findRequiredViewAsType(source, R.id.socket_power, "field 'socketPower'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvReservationConfirmFinishTime, "field 'tvFinishTime'", TextView.class);
    target.tvCancelInformation = Utils.findRequiredViewAsType(source, R.id.tvReservationConfirmCancelInformation, "field 'tvCancelInformation'", TextView.class);
    // One lookup serves the field, the cast check and the click listener.
    view = Utils.findRequiredView(source, R.id.btnReservationConfirmCancelReserve, "field 'btnCancelReserve' and method 'onClickCancelReserve'");
    target.btnCancelReserve = Utils.castView(view, R.id.btnReservationConfirmCancelReserve, "field 'btnCancelReserve'", Button.class);
    viewBtnCancelReserve = view;
    // Ignores further taps until the main thread's next turn, so a double tap opens the
    // confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelReserve();
      }
    });
  }

  /**
   * unbind clears the bound fields and the click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservationConfirmFragment target = this.target;
    // A second unbind finds target null and returns without doing anything.
    if (target == null) return;
    this.target = null;

    target.itemSocketId = null;
    target.socketTypeImage = null;
    target.socketTypeName = null;
    target.socketStatus = null;
    target.socketPower = null;
    target.tvFinishTime = null;
    target.tvCancelInformation = null;
    target.btnCancelReserve = null;

    // Removes the listener so the button no longer refers to the fragment.
    viewBtnCancelReserve.setOnClickListener(null);
    viewBtnCancelReserve = null;
  }
}
