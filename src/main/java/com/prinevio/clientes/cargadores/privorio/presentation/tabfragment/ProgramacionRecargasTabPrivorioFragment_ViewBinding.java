/*
 * Fills the fragment's view fields and wires its add button from an inflated view. The constructor
 * looks up each required view by id in the source view, assigns it to the matching field of the
 * target, and passes a label naming that field or method. It then sets a click listener on the
 * action button that calls onBotonAccionClicked on the target.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.ViewFinder;

public class ProgramacionRecargasTabPrivorioFragment_ViewBinding implements Unbinder {
    @UiThread
    public ProgramacionRecargasTabPrivorioFragment_ViewBinding(final ProgramacionRecargasTabPrivorioFragment target, final View source) {
        target.programRecycler = ViewFinder.findRequiredViewAsType(source, IdResources.program_recycler, "field 'programRecycler'", RecyclerView.class);
        target.layoutMensajeDeAviso = ViewFinder.findRequiredViewAsType(source, IdResources.layout_mensaje_de_aviso, "field 'layoutMensajeDeAviso'", LinearLayout.class);
        target.layoutMensajeDeAvisoTv1 = ViewFinder.findRequiredViewAsType(source, IdResources.layout_mensaje_de_aviso_tv1, "field 'layoutMensajeDeAvisoTv1'", TextView.class);
        target.layoutMensajeDeAvisoTv2 = ViewFinder.findRequiredViewAsType(source, IdResources.layout_mensaje_de_aviso_tv2, "field 'layoutMensajeDeAvisoTv2'", TextView.class);
        target.layoutBotonTabProgramacion = ViewFinder.findRequiredViewAsType(source, IdResources.layout_boton_tab_programacion, "field 'layoutBotonTabProgramacion'", LinearLayout.class);

        // Looked up from the source root by the same id setButtonVisible uses, so the button shown
        // there is the one that calls onBotonAccionClicked.
        final View actionButton = ViewFinder.findRequiredView(source, IdResources.boton_accion, "method 'onBotonAccionClicked'");
        actionButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(final View view) {
                target.onBotonAccionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The binding keeps no references to release
    }
}
