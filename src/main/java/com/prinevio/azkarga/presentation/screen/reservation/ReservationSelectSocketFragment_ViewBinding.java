/*
 * Binds the five views that ReservationSelectSocketFragment uses, looking each one up by id in the
 * given root view. A missing id or a wrong view class throws an exception that names the quoted
 * field.
 */
package com.prinevio.azkarga.presentation.screen.reservation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

/**
 * View Bindings for ReservationSelectSocketFragment.java
 */
public class ReservationSelectSocketFragment_ViewBinding implements Unbinder {

    /**
     * Constructor
     *  @param target ReservationSelectSocketFragment
     * @param source  View
     */
    @UiThread
    public ReservationSelectSocketFragment_ViewBinding(ReservationSelectSocketFragment target, View source) {

        target.selectSocketTitle = Utils.findRequiredViewAsType(source, R.id.select_socket_title, "field 'selectSocketTitle'", TextView.class);
        target.labelTypeCharging = Utils.findRequiredViewAsType(source, R.id.label_type_charging, "field 'labelTypeCharging'", TextView.class);
        // The separator dot is bound as a plain View because the fragment only toggles its
        // visibility.
        target.dotPrice =  Utils.findRequiredView(source, R.id.dot_price, "field 'dotPrice'");
        target.labelPrice = Utils.findRequiredViewAsType(source, R.id.label_price, "field 'labelPrice'", TextView.class);
        // Bound as a RecyclerView so the fragment can set its layout manager and adapter.
        target.recyclerSockets = Utils.findRequiredViewAsType(source, R.id.recycler_sockets, "field 'recyclerSockets'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
