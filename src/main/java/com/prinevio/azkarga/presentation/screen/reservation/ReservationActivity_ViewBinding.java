/*
 * Binds the reservation activity's header texts, step reminder, bottom navigation, a layout
 * guideline and its buttons. Taps on the back, secondary, primary and close views call the
 * matching onClick handler on the activity through debouncing listeners. The header title id comes
 * from the imported com.privorio.sdk.R and every other id from the fully qualified
 * es.prinevio.recargaverde.R. No references are kept, and unbind does nothing.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReservationActivity_ViewBinding implements Unbinder {
  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    // stepReminder and bottomToolbarNavigation are stored as plain View, so no type check is made
    // for them.
    target.stepReminder = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.step_reminder, "field 'stepReminder'");
    target.bottomToolbarNavigation = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.bottom_toolbar_navigation, "field 'bottomToolbarNavigation'");
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
    target.backButton = Utils.castView(view, es.prinevio.recargaverde.R.id.back_button, "field 'backButton'", Button.class);
    // ButterKnife's DebouncingOnClickListener lets one click through and then ignores further
    // clicks until the main thread's next turn, so a quick double tap runs onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.secondary_button, "field 'secondaryButton' and method 'onClickSecondaryButton'");
    target.secondaryButton = Utils.castView(view, es.prinevio.recargaverde.R.id.secondary_button, "field 'secondaryButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondaryButton();
      }
    });
    target.guideline = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.guideline2, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton' and method 'onClickPrimaryButton'");
    target.primaryButton = Utils.castView(view, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrimaryButton();
      }
    });
    // The close view is bound only for its click and has no field, so it can be any View type.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  /**
   * Does nothing: the activity's fields and every click listener stay in place, and repeated calls
   * are harmless.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
