/*
 * Fills the socket-info tooltip's root layout, message text and image container fields from the
 * inflated view when ButterKnife.bind runs in onCreateView. Nothing is stored here, so unbind does
 * nothing and the fields stay set.
 */
package com.prinevio.azkarga.presentation.screen.map.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class CustomTooltipSocketInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public CustomTooltipSocketInfoFragment_ViewBinding(CustomTooltipSocketInfoFragment target,
      View source) {
    target.rootCustomTooltip = Utils.findRequiredViewAsType(source, R.id.root_custom_tooltip, "field 'rootCustomTooltip'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message_custom_tooltip, "field 'message'", TextView.class);
    target.rootImg = Utils.findRequiredViewAsType(source, R.id.imgContainer, "field 'rootImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
