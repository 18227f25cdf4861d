/*
 * RecyclerView row holder with four public views, an icon and three text views for type, power and
 * status, each tagged with the resource id that
 * ClusteredSocketsAdapter$ViewHolderSocketItem_ViewBinding looks up; onClick is an empty override.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import es.prinevio.recargaverde.R;

/**
 * Clase para crear los ViewHolder de esta lista
 */
public class ClusteredSocketsAdapter$ViewHolderSocketItem extends RecyclerView.ViewHolder implements View.OnClickListener{

  @BindView(R.id.clustered_spot_socket_icon)
  public ImageView icon;

  @BindView(R.id.clustered_spot_socket_type)
  public TextView type;

  @BindView(R.id.clustered_spot_socket_power)
  public TextView power;

  @BindView(R.id.clustered_spot_socket_status)
  public TextView status;

  protected ClusteredSocketsAdapter$ViewHolderSocketItem() {
    super(null);
  }

  @Override
  public void onClick(View v) {
  }
}
