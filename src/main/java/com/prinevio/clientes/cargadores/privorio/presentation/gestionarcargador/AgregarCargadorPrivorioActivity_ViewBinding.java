/*
 * Binds the add-charger screen. After the base binding, it stores two template layouts, the
 * detail-button layout and the action button on the activity, and routes taps on the action button
 * to onClickAcceder.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity_ViewBinding;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.ViewFinder;

public class AgregarCargadorPrivorioActivity_ViewBinding extends PantallaGenericaBaseActivity_ViewBinding {

    @UiThread
    public AgregarCargadorPrivorioActivity_ViewBinding(AgregarCargadorPrivorioActivity activity, View view) {
        super(activity, view);
        activity.plantillaNumSerie = ViewFinder.findRequiredViewAsType(view, IdResources.plantillaNumSerie, "field 'plantillaNumSerie'", LinearLayout.class);
        activity.plantillaNumIdentificacion = ViewFinder.findRequiredViewAsType(view, IdResources.plantillaNumIdentificacion, "field 'plantillaNumIdentificacion'", LinearLayout.class);
        activity.layoutBotonDetalle = ViewFinder.findRequiredViewAsType(view, IdResources.layoutBotonDetalle, "field 'layoutBotonDetalle'", LinearLayout.class);
        int botonAccionId = IdResources.botonAccion;
        // The action button is found once and used twice: it is cast into the field and given the
        // listener, so both refer to the same view. castView checks that the view is a Button, and
        // the description string names both the field and the method tied to this id.
        View botonAccionView = ViewFinder.findRequiredView(view, botonAccionId, "field 'botonAccion' and method 'onClickAcceder'");
        activity.botonAccion = ViewFinder.castView(botonAccionView, botonAccionId, "field 'botonAccion'", Button.class);
        botonAccionView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickAcceder();
            }
        });
    }
}
