/*
 * Binding class that assigns CargadorViewHolder's four view fields by looking up their ids in the
 * given row view.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import es.prinevio.recargaverde.R;

public class CargadorViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public CargadorViewHolder_ViewBinding(CargadorViewHolder cargadorViewHolder, View view) {
        // Each lookup throws if the id is missing or the view has another type, and names the
        // quoted field in the message, so a layout change fails when the row is bound rather than
        // later.
        cargadorViewHolder.cargadorRootView = Utils.findRequiredViewAsType(view, R.id.cargadorRootView, "field 'cargadorRootView'", ConstraintLayout.class);
        cargadorViewHolder.nombreCargadorItem = Utils.findRequiredViewAsType(view, R.id.nombreCargadorItem, "field 'nombreCargadorItem'", TextView.class);
        cargadorViewHolder.subtituloItem = Utils.findRequiredViewAsType(view, R.id.subtituloItem, "field 'subtituloItem'", TextView.class);
        cargadorViewHolder.chevron = Utils.findRequiredViewAsType(view, R.id.chevron, "field 'chevron'", ImageView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
