/*
 * Binding class for PrivorioInformesDiasActivity. It first lets the base screen binding fill the
 * shared fields, then looks up the detail button layout through ViewFinder using IdResources ids
 * instead of R ids.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity_ViewBinding;

import unnamed.IdResources;
import unnamed.ViewFinder;

public class PrivorioInformesDiasActivity_ViewBinding extends PantallaGenericaBaseActivity_ViewBinding {

    @UiThread
    public PrivorioInformesDiasActivity_ViewBinding(PrivorioInformesDiasActivity privorioInformesDiasActivity, View view) {
        super(privorioInformesDiasActivity, view);
        privorioInformesDiasActivity.layoutBotonDetalleIW = ViewFinder.findView(view, IdResources.layoutBotonDetalleIW, "field 'layoutBotonDetalleIW'", LinearLayout.class);
    }
}
