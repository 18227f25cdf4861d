/*
 * Binding class that fills EliminarCargadorViewHolder's row layout, name text and radio button
 * from the given row view.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import es.prinevio.recargaverde.R;

public class EliminarCargadorViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public EliminarCargadorViewHolder_ViewBinding(EliminarCargadorViewHolder eliminarCargadorViewHolder, View view) {
        // findRequiredViewAsType throws when an id is absent or belongs to another view type, and
        // names the field in the message.
        eliminarCargadorViewHolder.itemlista = Utils.findRequiredViewAsType(view, R.id.itemlista, "field 'itemlista'", LinearLayout.class);
        eliminarCargadorViewHolder.nombreCargadorItem = Utils.findRequiredViewAsType(view, R.id.nombreCargadorItem, "field 'nombreCargadorItem'", TextView.class);
        eliminarCargadorViewHolder.radioButton = Utils.findRequiredViewAsType(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    /**
     * unbind does nothing, so the holder's fields keep their views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
