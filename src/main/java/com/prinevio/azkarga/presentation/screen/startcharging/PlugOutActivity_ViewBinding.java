/*
 * Binds the plug-out screen's unplug image and its label text to the activity. It attaches no
 * click handlers, and unbind leaves both fields set.
 */
package com.prinevio.azkarga.presentation.screen.startcharging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class PlugOutActivity_ViewBinding implements Unbinder {
  @UiThread
  public PlugOutActivity_ViewBinding(PlugOutActivity target, View source) {
    target.unplug = Utils.findRequiredViewAsType(source, R.id.unplug, "field 'unplug'", ImageView.class);
    // The label is looked up under label_plug_out, whose name differs from its field name
    // unplugLabel.
    target.unplugLabel = Utils.findRequiredViewAsType(source, R.id.label_plug_out, "field 'unplugLabel'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
