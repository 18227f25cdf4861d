/*
 * Assigns the title field of a ClusteredSocketsAdapter$ViewHolderSocketHeader from the row view
 * source, failing with IllegalStateException if R.id.item_header is absent or not a TextView, and
 * clears it again in unbind.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class ClusteredSocketsAdapter$ViewHolderSocketHeader_ViewBinding implements Unbinder {
  protected ClusteredSocketsAdapter$ViewHolderSocketHeader target;

  @UiThread
  public ClusteredSocketsAdapter$ViewHolderSocketHeader_ViewBinding(ClusteredSocketsAdapter$ViewHolderSocketHeader target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_header, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, since the field is nulled before the title is
    // cleared.
    ClusteredSocketsAdapter$ViewHolderSocketHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
