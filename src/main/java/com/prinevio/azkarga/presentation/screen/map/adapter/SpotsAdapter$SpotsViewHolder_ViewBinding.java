/*
 * Assigns the four view fields of a SpotsAdapter.SpotsViewHolder by looking each one up in the row
 * view by resource id. The fields are the title text, the nested socket group list, and the
 * notification and warning icons.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import es.prinevio.recargaverde.R;

import butterknife.internal.Utils;

public class SpotsAdapter$SpotsViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SpotsAdapter$SpotsViewHolder_ViewBinding(SpotsAdapter.SpotsViewHolder spotsViewHolder, View view) {
        // A lookup yields null when the id is missing, and a view of the wrong type raises an
        // error naming the field.
        spotsViewHolder.itemIdTv = Utils.findOptionalViewAsType(view, R.id.item_id, "field 'itemIdTv'", TextView.class);
        spotsViewHolder.socketGroupRv = Utils.findOptionalViewAsType(view, R.id.socket_group_recycler_view, "field 'socketGroupRv'", RecyclerView.class);
        spotsViewHolder.ivNotification = Utils.findOptionalViewAsType(view, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
        spotsViewHolder.ivWarning = Utils.findOptionalViewAsType(view, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
