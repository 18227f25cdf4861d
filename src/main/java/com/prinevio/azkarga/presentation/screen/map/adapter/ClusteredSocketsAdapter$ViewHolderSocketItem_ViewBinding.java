/*
 * Fills the four public view fields of a ClusteredSocketsAdapter$ViewHolderSocketItem from the row
 * view source and nulls them again in unbind. Construct it once per holder on the UI thread;
 * unbind may then run only once.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class ClusteredSocketsAdapter$ViewHolderSocketItem_ViewBinding implements Unbinder {
  protected ClusteredSocketsAdapter$ViewHolderSocketItem target;

  @UiThread
  public ClusteredSocketsAdapter$ViewHolderSocketItem_ViewBinding(ClusteredSocketsAdapter$ViewHolderSocketItem target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another class, throws
    // IllegalStateException naming the field, so a mismatched row layout fails at bind time.
    target.icon = Utils.findRequiredViewAsType(source, R.id.clustered_spot_socket_icon, "field 'icon'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.clustered_spot_socket_type, "field 'type'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.clustered_spot_socket_power, "field 'power'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.clustered_spot_socket_status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClusteredSocketsAdapter$ViewHolderSocketItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field clears is what makes a repeat call hit the check above.
    this.target = null;

    target.icon = null;
    target.type = null;
    target.power = null;
    target.status = null;
  }
}
