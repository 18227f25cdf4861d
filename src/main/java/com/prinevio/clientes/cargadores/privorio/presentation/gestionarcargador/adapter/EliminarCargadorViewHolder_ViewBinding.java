package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.IdResources;
import unnamed.ViewFinder;

/**
 * Fills the three view fields of the removal row from its view by id.
 */
public class EliminarCargadorViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public EliminarCargadorViewHolder_ViewBinding(EliminarCargadorViewHolder eliminarCargadorViewHolder, View view) {
        eliminarCargadorViewHolder.itemlista = ViewFinder.findView(view, IdResources.itemlista, "field 'itemlista'", LinearLayout.class);
        eliminarCargadorViewHolder.nombreCargadorItem = ViewFinder.findView(view, IdResources.nombreCargadorItem, "field 'nombreCargadorItem'", TextView.class);
        eliminarCargadorViewHolder.radioButton = ViewFinder.findView(view, IdResources.radioButton, "field 'radioButton'", RadioButton.class);
    }

    /**
     * Unbinding leaves the fields set; the holder owns them until it is discarded.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
