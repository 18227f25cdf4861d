/*
 * Binds the delete-charger screen without a base class. It fills the activity's toolbar buttons,
 * header views, charger list, action button and that button's layout. It wires two clicks: the
 * back button to onBtnToolbarAtrasClicked and the action button to onBtnAccionClicked. Each id is
 * looked up once in the given root view, in the order written, and unbind is empty.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.ViewFinder;

public class EliminarCargadorPrivorioActivity_ViewBinding implements Unbinder {

    @UiThread
    public EliminarCargadorPrivorioActivity_ViewBinding(EliminarCargadorPrivorioActivity activity, View view) {
        int toolbarIzdaAtrasId = IdResources.toolbarIzdaAtras;
        View toolbarIzdaAtrasView = ViewFinder.findRequiredView(view, toolbarIzdaAtrasId, "field 'toolbarIzdaAtras' and method 'onBtnToolbarAtrasClicked'");
        activity.toolbarIzdaAtras = ViewFinder.castView(toolbarIzdaAtrasView, toolbarIzdaAtrasId, "field 'toolbarIzdaAtras'", Button.class);
        toolbarIzdaAtrasView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBtnToolbarAtrasClicked();
            }
        });
        // Unlike on the selection screen, the select and right-hand toolbar buttons get no
        // listener here. Only their fields are set.
        activity.toolbarIzdaSeleccionar = ViewFinder.findRequiredViewAsType(view, IdResources.toolbarIzdaSeleccionar, "field 'toolbarIzdaSeleccionar'", Button.class);
        activity.toolbarDrcha = ViewFinder.findRequiredViewAsType(view, IdResources.toolbarDrcha, "field 'toolbarDrcha'", Button.class);
        activity.linearLayoutHeaderRaiz = ViewFinder.findRequiredViewAsType(view, IdResources.linearLayoutHeaderRaiz, "field 'linearLayoutHeaderRaiz'", LinearLayout.class);
        activity.headerTitulo = ViewFinder.findRequiredViewAsType(view, IdResources.headerTitulo, "field 'headerTitulo'", TextView.class);
        // The field is named rwListaCargadores but the id is listaCargadores. Renaming either one
        // means changing this line, because the names do not match.
        activity.rwListaCargadores = ViewFinder.findRequiredViewAsType(view, IdResources.listaCargadores, "field 'rwListaCargadores'", RecyclerView.class);
        int botonAccionId = IdResources.botonAccion;
        View botonAccionView = ViewFinder.findRequiredView(view, botonAccionId, "field 'botonAccion' and method 'onBtnAccionClicked'");
        activity.botonAccion = ViewFinder.castView(botonAccionView, botonAccionId, "field 'botonAccion'", Button.class);
        botonAccionView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBtnAccionClicked();
            }
        });
        // The action button's container is bound after the button itself. The order has no effect,
        // since each lookup is independent.
        activity.layoutBotonDetalle = ViewFinder.findRequiredViewAsType(view, IdResources.layoutBotonDetalle, "field 'layoutBotonDetalle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
