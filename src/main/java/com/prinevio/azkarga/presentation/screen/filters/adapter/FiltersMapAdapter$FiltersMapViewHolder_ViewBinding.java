/*
 * Looks up a filter row's container, icon and label by id in the row view and stores them in the
 * holder's fields; construction throws if one is missing or has the wrong class. unbind does
 * nothing, so the fields stay set.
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

public class FiltersMapAdapter$FiltersMapViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public FiltersMapAdapter$FiltersMapViewHolder_ViewBinding(FiltersMapAdapter.FiltersMapViewHolder target,
      View source) {
    target.layout = Utils.findRequiredViewAsType(source, R.id.filters_layout, "field 'layout'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageAdapter, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.textAdapter, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
