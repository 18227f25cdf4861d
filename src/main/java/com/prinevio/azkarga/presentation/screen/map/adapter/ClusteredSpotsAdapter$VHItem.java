/*
 * RecyclerView row holder for one entry of ClusteredSpotsAdapter, exposing nine public views: the
 * form and scroll containers, a cluster layout, name, status and distance texts, a nested
 * RecyclerView for its sockets, and show less and show more texts.
 * ClusteredSpotsAdapter$VHItem_ViewBinding fills each field from the resource id on its
 * annotation.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import es.prinevio.recargaverde.R;

public class ClusteredSpotsAdapter$VHItem extends RecyclerView.ViewHolder {
  @BindView(R.id.clustered_spot_form)
  public ConstraintLayout form;

  @BindView(R.id.scroll)
  public NestedScrollView scroll;

  @BindView(R.id.cluster_layout)
  public LinearLayout clusterLayout;

  @BindView(R.id.clustered_spot_name)
  public TextView name;

  @BindView(R.id.clustered_spot_status)
  public TextView status;

  @BindView(R.id.clustered_spot_distance)
  public TextView distance;

  @BindView(R.id.clustered_spot_sockets)
  public RecyclerView recyclerViewSockets;

  @BindView(R.id.show_less)
  public TextView showLess;

  @BindView(R.id.show_more)
  public TextView showMore;

  protected ClusteredSpotsAdapter$VHItem() {
    super(null);
  }
}
