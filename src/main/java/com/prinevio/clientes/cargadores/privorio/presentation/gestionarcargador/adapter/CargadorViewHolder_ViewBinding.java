package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import unnamed.IdResources;
import unnamed.ViewFinder;

/**
 * Fills each annotated field of the holder from the row view by id; the label strings only appear
 * in lookup error messages.
 */
public class CargadorViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public CargadorViewHolder_ViewBinding(CargadorViewHolder cargadorViewHolder, View view) {
        cargadorViewHolder.cargadorRootView = ViewFinder.findView(view, IdResources.cargadorRootView, "field 'cargadorRootView'", ConstraintLayout.class);
        cargadorViewHolder.nombreCargadorItem = ViewFinder.findView(view, IdResources.nombreCargadorItem, "field 'nombreCargadorItem'", TextView.class);
        cargadorViewHolder.subtituloItem = ViewFinder.findView(view, IdResources.subtituloItem, "field 'subtituloItem'", TextView.class);
        cargadorViewHolder.chevron = ViewFinder.findView(view, IdResources.chevron, "field 'chevron'", ImageView.class);
    }

    /**
     * Nothing is released on unbind, so the holder keeps its view references for its whole life.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
