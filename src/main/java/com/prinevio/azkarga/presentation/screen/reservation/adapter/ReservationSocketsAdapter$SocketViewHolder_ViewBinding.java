/*
 * Binds the five child views of one socket row to a ReservationSocketsAdapter.SocketViewHolder,
 * looking each one up by id in the row view and casting it to the given class. A missing or
 * wrongly typed view throws an exception naming the quoted field.
 */
package com.prinevio.azkarga.presentation.screen.reservation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * View Bindings for SocketViewHolder within ReservationSocketsAdapter.java
 */
public class ReservationSocketsAdapter$SocketViewHolder_ViewBinding implements Unbinder {

    /**
     * Constructor
     *  @param target ReservationSocketsAdapter.SocketViewHolder
     * @param source  View
     */
    @UiThread
    public ReservationSocketsAdapter$SocketViewHolder_ViewBinding(ReservationSocketsAdapter.SocketViewHolder target, View source) {
        target.tvSocketId = Utils.findRequiredViewAsType(source, R.id.item_socket_id, "field 'tvSocketId'", TextView.class);
        // The type icon is an AppCompatImageView, which the adapter tints for unavailable sockets
        // and clears for available ones.
        target.imgSocketType = Utils.findRequiredViewAsType(source, R.id.socket_type_image, "field 'imgSocketType'", AppCompatImageView.class);
        target.tvSocketTypeName = Utils.findRequiredViewAsType(source, R.id.socket_type_name, "field 'tvSocketTypeName'", TextView.class);
        target.tvSocketStatus = Utils.findRequiredViewAsType(source, R.id.socket_status, "field 'tvSocketStatus'", TextView.class);
        target.tvSocketPower = Utils.findRequiredViewAsType(source, R.id.socket_power, "field 'tvSocketPower'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
