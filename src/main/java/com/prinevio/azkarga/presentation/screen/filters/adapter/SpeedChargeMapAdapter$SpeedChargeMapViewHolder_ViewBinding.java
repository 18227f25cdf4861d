/*
 * Looks up a speed row's container, five level icons, title and subtitle by id in the row view and
 * stores them in the holder; construction throws if any is missing or of the wrong class. unbind
 * does nothing, so the fields stay set.
 */
package com.prinevio.azkarga.presentation.screen.filters.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class SpeedChargeMapAdapter$SpeedChargeMapViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SpeedChargeMapAdapter$SpeedChargeMapViewHolder_ViewBinding(SpeedChargeMapAdapter.SpeedChargeMapViewHolder target,
      View source) {
    target.layout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'layout'", RelativeLayout.class);
    // The five icons are tinted by the speed adapter to show one to five charge levels.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_speed_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_speed_2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_speed_3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image_speed_4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image_speed_5, "field 'image5'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.textSpeedAdapter, "field 'text'", TextView.class);
    target.subtext = Utils.findRequiredViewAsType(source, R.id.subtextSpeedAdapter, "field 'subtext'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
