/*
 * Wires the more-information screen. Its text view goes to tvMoreInformationText, and clicks on
 * the close image call onViewClicked.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreInformationActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreInformationActivity_ViewBinding(MoreInformationActivity target, View source) {
    target.tvMoreInformationText = Utils.findRequiredViewAsType(source, R.id.tvMoreInformationText, "field 'tvMoreInformationText'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.imgMoreInformationClose, "method 'onViewClicked'");
    // The debouncing listener drops further debounced clicks until the main thread runs its
    // re-enable task, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {

  }
}
