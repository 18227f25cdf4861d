/*
 * Wires the start-charging host screen. The header title and subtitle texts, the step reminder
 * view and the bottom navigation view are assigned to the activity. Four click targets are hooked:
 * close, back, primary and secondary, and the secondary one gets only a handler with no field.
 * Every handler uses ButterKnife's debouncing listener, so a burst of taps across these views
 * reaches at most one handler before the re-enable task runs.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartChargingActivity_ViewBinding implements Unbinder {
  @UiThread
  public StartChargingActivity_ViewBinding(StartChargingActivity target, View source) {
    // Only headerTitle resolves its id through the R class imported at the top. Every other id in
    // this file is fully qualified to the app package's R, so a bare R.id here refers to the
    // imported class.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.stepReminder = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.step_reminder, "field 'stepReminder'");

    View view;
    // The close view is found once, stored as an ImageView, then given its listener. The back and
    // primary buttons below follow the same find, cast and listen order.
    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.close, "field 'imgClose' and method 'onClickClose'");
    target.imgClose = Utils.castView(view, es.prinevio.recargaverde.R.id.close, "field 'imgClose'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });

    // bottomToolbarNavigation and stepReminder are plain Views, so only their presence is checked,
    // not their class.
    target.bottomToolbarNavigation = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.bottom_toolbar_navigation, "field 'bottomToolbarNavigation'");

    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.back_button, "field 'backButton' and method 'onClickBackButton'");
    target.backButton = Utils.castView(view, es.prinevio.recargaverde.R.id.back_button, "field 'backButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });

    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton' and method 'onClickPrimaryButton'");
    target.primaryButton = Utils.castView(view, es.prinevio.recargaverde.R.id.primary_button, "field 'primaryButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrimaryButton();
      }
    });

    view = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.secondary_button, "method 'onClickSecondaryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecondaryButton();
      }
    });
  }

  @Override
  public void unbind() {}
}
