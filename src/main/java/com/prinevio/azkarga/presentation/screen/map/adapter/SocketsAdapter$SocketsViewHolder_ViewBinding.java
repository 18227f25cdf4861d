/*
 * Fills the six view fields of a SocketsAdapter.SocketsViewHolder from the row view it is given.
 * Each view is looked up by its resource id and cast to the widget type that the field expects.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class SocketsAdapter$SocketsViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SocketsAdapter$SocketsViewHolder_ViewBinding(SocketsAdapter.SocketsViewHolder socketsViewHolder, View view) {
        // Optional lookups leave a field null when its id is missing from the row. A view of the
        // wrong type raises an error that names the quoted field.
        socketsViewHolder.rootItemSocket = Utils.findOptionalViewAsType(view, R.id.root_item_socket, "field 'rootItemSocket'", ConstraintLayout.class);
        socketsViewHolder.socketId = Utils.findOptionalViewAsType(view, R.id.item_socket_id, "field 'socketId'", TextView.class);
        socketsViewHolder.socketIcon = Utils.findOptionalViewAsType(view, R.id.item_socket_icon, "field 'socketIcon'", ImageView.class);
        socketsViewHolder.socketType = Utils.findOptionalViewAsType(view, R.id.item_socket_type_text, "field 'socketType'", TextView.class);
        socketsViewHolder.socketPower = Utils.findOptionalViewAsType(view, R.id.item_socket_power, "field 'socketPower'", TextView.class);
        socketsViewHolder.socketPriceIndividual = Utils.findOptionalViewAsType(view, R.id.price_socket_individual, "field 'socketPriceIndividual'", TextView.class);
    }

    /**
     * Releases nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
