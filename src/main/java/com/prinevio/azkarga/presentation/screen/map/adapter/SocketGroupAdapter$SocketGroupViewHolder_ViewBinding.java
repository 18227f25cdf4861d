/*
 * Connects one socket-group row to its widgets and later releases them. The constructor looks up
 * each of the holder's nine view fields by id in the inflated row and stores it on the holder.
 * unbind() clears those fields and must be called only once.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.Utils;

public class SocketGroupAdapter$SocketGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a second unbind can be detected.
   */
  private SocketGroupAdapter.SocketGroupViewHolder target;

  @UiThread
  public SocketGroupAdapter$SocketGroupViewHolder_ViewBinding(SocketGroupAdapter.SocketGroupViewHolder target, View source) {
    this.target = target;
    // Each lookup is optional, so an id missing from the layout leaves the field null instead of
    // failing; the quoted text names the field in a wrong-type error.
    target.viewRoot = Utils.findOptionalViewAsType(source, R.id.root, "field 'viewRoot'", LinearLayout.class);
    target.header = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.constraintLayout, "field 'header'", ConstraintLayout.class);
    target.speedSocketProxTv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.speed_socket_prox, "field 'speedSocketProxTv'", TextView.class);
    target.speedSocketTv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.speed_socket, "field 'speedSocketTv'", TextView.class);
    target.selectSocketIv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.select_socket, "field 'selectSocketIv'", ImageView.class);
    target.priceSocketTv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.price_socket, "field 'priceSocketTv'", TextView.class);
    target.priceNoAplicaSocketTv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.price_socket_noaplica, "field 'priceNoAplicaSocketTv'", TextView.class);
    target.notSockets = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.not_sockets, "field 'notSockets'", TextView.class);
    target.socketRv = Utils.findOptionalViewAsType(source, es.prinevio.recargaverde.R.id.socket_recycler_view, "field 'socketRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocketGroupAdapter.SocketGroupViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.viewRoot = null;
    target.header = null;
    target.speedSocketProxTv = null;
    target.speedSocketTv = null;
    target.selectSocketIv = null;
    target.priceSocketTv = null;
    target.priceNoAplicaSocketTv = null;
    target.notSockets = null;
    target.socketRv = null;
  }
}
