/*
 * Finds the five views of one socket row by id and assigns them to the SocketViewHolder's fields.
 * Each view must exist in the row layout and match the field's declared type.
 */
package com.prinevio.azkarga.presentation.screen.startcharging.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class StartChargingSocketsAdapter$SocketViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public StartChargingSocketsAdapter$SocketViewHolder_ViewBinding(
      StartChargingSocketsAdapter.SocketViewHolder target, View source) {
    target.tvSocketId = Utils.findRequiredViewAsType(source, R.id.item_socket_id, "field 'tvSocketId'", TextView.class);
    // The view at socket_type_image must be an AppCompatImageView or a subclass of it. Any other
    // image view type makes this cast-checked lookup fail.
    target.imgSocketType = Utils.findRequiredViewAsType(source, R.id.socket_type_image, "field 'imgSocketType'", AppCompatImageView.class);
    target.tvSocketTypeName = Utils.findRequiredViewAsType(source, R.id.socket_type_name, "field 'tvSocketTypeName'", TextView.class);
    target.tvSocketStatus = Utils.findRequiredViewAsType(source, R.id.socket_status, "field 'tvSocketStatus'", TextView.class);
    target.tvSocketPower = Utils.findRequiredViewAsType(source, R.id.socket_power, "field 'tvSocketPower'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
