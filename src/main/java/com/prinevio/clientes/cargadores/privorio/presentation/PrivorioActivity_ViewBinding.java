/*
 * Extends the base screen binding with this screen's scroll area, tab view, detail-button layout
 * and action button, all stored on the activity. It also adds a close button that is only given a
 * listener. The base constructor binds its shared views first, since Java requires the super call
 * to come first.
 */
package com.prinevio.clientes.cargadores.privorio.presentation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity_ViewBinding;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.TabsView;
import unnamed.ViewFinder;

public class PrivorioActivity_ViewBinding extends PantallaGenericaBaseActivity_ViewBinding {

    @UiThread
    public PrivorioActivity_ViewBinding(PrivorioActivity activity, View view) {
        super(activity, view);
        activity.scrollDetalle = ViewFinder.findRequiredViewAsType(view, IdResources.scrollDetalle, "field 'scrollDetalle'", NestedScrollView.class);
        activity.tabLayout = ViewFinder.findRequiredViewAsType(view, IdResources.tabLayout, "field 'tabLayout'", TabsView.class);
        activity.layoutBotonDetalle = ViewFinder.findRequiredViewAsType(view, IdResources.layoutBotonDetalle, "field 'layoutBotonDetalle'", LinearLayout.class);
        activity.botonAccion = ViewFinder.findRequiredViewAsType(view, IdResources.botonAccion, "field 'botonAccion'", Button.class);
        // The close button is not kept in a field. Its ClickListener calls activity.close() from
        // doClick on each click.
        ViewFinder.findRequiredView(view, IdResources.buttonClose, "method 'close'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.close();
            }
        });
    }
}
