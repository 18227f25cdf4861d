/*
 * Copies three views from the tooltip layout into the discount-label fragment's fields using
 * ButterKnife's Utils lookups: the root layout, the message text and the image container. No state
 * is stored, so unbind is empty and the fields remain set after it.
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

public class CustomTooltipDiscountLabelFragment_ViewBinding implements Unbinder {
  @UiThread
  public CustomTooltipDiscountLabelFragment_ViewBinding(CustomTooltipDiscountLabelFragment target,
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
