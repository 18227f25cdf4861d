/*
 * Binds the charger selection screen without a base class. It stores the toolbar buttons, header
 * layout and title, charger list and add-charger text on the activity. It wires three clicks: back
 * to onBtnToolbarAtrasClicked, the right toolbar button to onBtnToolbarEliminarClicked and the add
 * text to onAgregarNuevoCargadorClicked. unbind is empty, so the fields keep their views
 * afterwards.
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

public class SeleccionarCargadorPrivorioActivity_ViewBinding implements Unbinder {

    @UiThread
    public SeleccionarCargadorPrivorioActivity_ViewBinding(SeleccionarCargadorPrivorioActivity activity, View view) {
        // A view that needs both a field and a listener is found once, cast with castView for the
        // field, and given the listener on that same instance, which keeps the two in step.
        int toolbarIzdaAtrasId = IdResources.toolbarIzdaAtras;
        View toolbarIzdaAtrasView = ViewFinder.findRequiredView(view, toolbarIzdaAtrasId, "field 'toolbarIzdaAtras' and method 'onBtnToolbarAtrasClicked'");
        activity.toolbarIzdaAtras = ViewFinder.castView(toolbarIzdaAtrasView, toolbarIzdaAtrasId, "field 'toolbarIzdaAtras'", Button.class);
        toolbarIzdaAtrasView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBtnToolbarAtrasClicked();
            }
        });
        activity.toolbarIzdaSeleccionar = ViewFinder.findRequiredViewAsType(view, IdResources.toolbarIzdaSeleccionar, "field 'toolbarIzdaSeleccionar'", Button.class);
        int toolbarDrchaId = IdResources.toolbarDrcha;
        // Here the right-hand toolbar button calls a handler named for deletion, whereas the
        // delete screen binds the same id only as a field.
        View toolbarDrchaView = ViewFinder.findRequiredView(view, toolbarDrchaId, "field 'toolbarDrcha' and method 'onBtnToolbarEliminarClicked'");
        activity.toolbarDrcha = ViewFinder.castView(toolbarDrchaView, toolbarDrchaId, "field 'toolbarDrcha'", Button.class);
        toolbarDrchaView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onBtnToolbarEliminarClicked();
            }
        });
        activity.linearLayoutHeaderRaiz = ViewFinder.findRequiredViewAsType(view, IdResources.linearLayoutHeaderRaiz, "field 'linearLayoutHeaderRaiz'", LinearLayout.class);
        activity.headerTitulo = ViewFinder.findRequiredViewAsType(view, IdResources.headerTitulo, "field 'headerTitulo'", TextView.class);
        activity.listaCargadores = ViewFinder.findRequiredViewAsType(view, IdResources.listaCargadores, "field 'listaCargadores'", RecyclerView.class);
        int agregarNuevoCargadorId = IdResources.agregarNuevoCargador;
        // The add entry is a TextView, not a Button. castView fails if the layout holds another
        // type under this id, and any View accepts the click listener.
        View agregarNuevoCargadorView = ViewFinder.findRequiredView(view, agregarNuevoCargadorId, "field 'agregarNuevoCargador' and method 'onAgregarNuevoCargadorClicked'");
        activity.agregarNuevoCargador = ViewFinder.castView(agregarNuevoCargadorView, agregarNuevoCargadorId, "field 'agregarNuevoCargador'", TextView.class);
        agregarNuevoCargadorView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onAgregarNuevoCargadorClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
