/*
 * Binds a map-filters fragment's two lists, two switches, apply button and "show all" label to its
 * fields, and sends clicks on the button and the label to applyFilters and quitFilters. Unlike the
 * activity bindings, it keeps the fragment and both clickable views so that unbind can later clear
 * every field it set and remove both listeners. Construction must come before unbind; a second
 * unbind returns at once because the first one nulls the stored target.
 */
package com.prinevio.azkarga.presentation.screen.filters;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FiltersMapFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; null after unbind, which marks this binding as
   * already released.
   */
  private FiltersMapFragment target;

  /**
   * Kept so unbind can remove the click listener set on the apply button.
   */
  private View viewApply;

  /**
   * Kept so unbind can remove the click listener set on the "show all" label.
   */
  private View viewShowAll;

  @UiThread
  public FiltersMapFragment_ViewBinding(final FiltersMapFragment target, View source) {
    this.target = target;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerFiltersMap, "field 'recycler'", RecyclerView.class);
    target.recyclerSpeed = Utils.findRequiredViewAsType(source, R.id.recyclerFiltersSpeedMap, "field 'recyclerSpeed'", RecyclerView.class);
    target.checkOnlyAvailable = Utils.findRequiredViewAsType(source, R.id.checkFiltersMapOnlyAvailable, "field 'checkOnlyAvailable'", Switch.class);
    target.checkOnlyPrinevio = Utils.findRequiredViewAsType(source, R.id.checkFiltersMapOnlyPrinevio, "field 'checkOnlyPrinevio'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnFiltersMapApply, "field 'btnApply' and method 'applyFilters'");
    target.btnApply = Utils.castView(view, R.id.btnFiltersMapApply, "field 'btnApply'", Button.class);
    // Saved before the listener is set so the same view object is the one detached in unbind.
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFiltersMapShowAll, "field 'tvShowAll' and method 'quitFilters'");
    target.tvShowAll = Utils.castView(view, R.id.tvFiltersMapShowAll, "field 'tvShowAll'", TextView.class);
    viewShowAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.quitFilters();
      }
    });
    target.viewSnack = Utils.findRequiredView(source, R.id.viewSnack, "field 'viewSnack'");
  }

  @Override
  public void unbind() {
    FiltersMapFragment target = this.target;
    // Clearing this.target before any other step makes a repeated call stop here instead of
    // nulling fields twice.
    if (target == null) return;
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the fragment holds no view
    // from the released layout.
    target.recycler = null;
    target.recyclerSpeed = null;
    target.checkOnlyAvailable = null;
    target.checkOnlyPrinevio = null;
    target.btnApply = null;
    target.tvShowAll = null;
    target.viewSnack = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer reference it.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewShowAll.setOnClickListener(null);
    viewShowAll = null;
  }
}
