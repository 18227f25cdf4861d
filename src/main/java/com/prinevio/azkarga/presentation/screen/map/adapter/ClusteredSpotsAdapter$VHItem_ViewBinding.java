/*
 * Fills all nine public view fields of a ClusteredSpotsAdapter$VHItem from the row view source,
 * one required lookup per field, and nulls them again in unbind. No listeners are attached here,
 * so unbind only clears fields and, unlike the activity bindings, keeps no private view
 * references. The constructor is meant for the UI thread; unbind can run once, and a second call
 * throws IllegalStateException.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class ClusteredSpotsAdapter$VHItem_ViewBinding implements Unbinder {
  protected ClusteredSpotsAdapter$VHItem target;

  @UiThread
  public ClusteredSpotsAdapter$VHItem_ViewBinding(ClusteredSpotsAdapter$VHItem target, View source) {
    this.target = target;

    // Each lookup checks both presence and class: a layout where, say, R.id.scroll is a plain
    // ScrollView rather than a NestedScrollView throws IllegalStateException naming field
    // 'scroll'.
    target.form = Utils.findRequiredViewAsType(source, R.id.clustered_spot_form, "field 'form'", ConstraintLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.clusterLayout = Utils.findRequiredViewAsType(source, R.id.cluster_layout, "field 'clusterLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.clustered_spot_name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.clustered_spot_status, "field 'status'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.clustered_spot_distance, "field 'distance'", TextView.class);
    target.recyclerViewSockets = Utils.findRequiredViewAsType(source, R.id.clustered_spot_sockets, "field 'recyclerViewSockets'", RecyclerView.class);
    target.showLess = Utils.findRequiredViewAsType(source, R.id.show_less, "field 'showLess'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so the repeat-call guard holds
    // even though the clears below still need the holder.
    ClusteredSpotsAdapter$VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.form = null;
    target.scroll = null;
    target.clusterLayout = null;
    target.name = null;
    target.status = null;
    target.distance = null;
    target.recyclerViewSockets = null;
    target.showLess = null;
    target.showMore = null;
  }
}
