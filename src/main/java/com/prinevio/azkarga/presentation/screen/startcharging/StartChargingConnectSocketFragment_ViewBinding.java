/*
 * Assigns the connect-socket fragment's loading image, title and subtitle from source, with no
 * click bindings.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class StartChargingConnectSocketFragment_ViewBinding implements Unbinder {
  @UiThread
  public StartChargingConnectSocketFragment_ViewBinding(StartChargingConnectSocketFragment target, View source) {
    // The fragment's bindViews calls ButterKnife.bind before loadLoadingAnimation, so imgLoading
    // is set here before the animation is loaded into it.
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgStartChargingConnectSocketLoading, "field 'imgLoading'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingConnectSocketTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvStartChargingConnectSocketSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  /**
   * Empty, so all three fields still point at the old views after unbind.
   */
  @Override
  public void unbind() {

  }
}
