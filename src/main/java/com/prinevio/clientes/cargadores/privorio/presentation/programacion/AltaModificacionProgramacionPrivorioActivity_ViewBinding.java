/*
 * Looks up the views of the activity's programming screen inside the source view, stores them in
 * the target's fields and wires their taps to the target's handler methods, after the parent
 * binding has done its own lookups. Each lookup is required and is cast to the field's declared
 * type, and the quoted text names the field and the handler that the lookup serves. The local view
 * variable is reassigned by each lookup, so the click listener right after a lookup attaches to
 * the view that lookup just found.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.programacion;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity_ViewBinding;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.ViewFinder;

public class AltaModificacionProgramacionPrivorioActivity_ViewBinding extends PantallaGenericaBaseActivity_ViewBinding {
  @UiThread
  public AltaModificacionProgramacionPrivorioActivity_ViewBinding(
      AltaModificacionProgramacionPrivorioActivity target, View source) {
    super(target, source);

    // scrollView and layoutBotonDetalle are only looked up and stored, with no listener attached
    // to either of them.
    target.scrollView = ViewFinder.findRequiredViewAsType(source, IdResources.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    // The lookup result is both cast into the field and kept in view, so the click listener below
    // goes on the same view; botonAccion2 is cast to TextView, not Button.
    target.botonAccion = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.botonAccion, "field 'botonAccion' and method 'botonAccion'"), IdResources.botonAccion, "field 'botonAccion'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAccion();
      }
    });
    target.botonAccion2 = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.botonAccion2, "field 'botonAccion2' and method 'botonAccion2'"), IdResources.botonAccion2, "field 'botonAccion2'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.botonAccion2();
      }
    });
    // tvInicioValor and tvFinalValor both call onTvHoraInicioClicked and pass the tapped view, so
    // the handler receives which of the two was tapped.
    target.tvInicioValor = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.tvInicioValor, "field 'tvInicioValor' and method 'onTvHoraInicioClicked'"), IdResources.tvInicioValor, "field 'tvInicioValor'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvHoraInicioClicked(v);
      }
    });
    target.tvFinalValor = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.tvFinalValor, "field 'tvFinalValor' and method 'onTvHoraInicioClicked'"), IdResources.tvFinalValor, "field 'tvFinalValor'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvHoraInicioClicked(v);
      }
    });
    target.tvRepetirValor = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.tvRepetirValor, "field 'tvRepetirValor' and method 'onTvRepetirValorClicked'"), IdResources.tvRepetirValor, "field 'tvRepetirValor'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRepetirValorClicked();
      }
    });
    target.layoutBotonDetalle = ViewFinder.findRequiredViewAsType(source, IdResources.layoutBotonDetalle, "field 'layoutBotonDetalle'", LinearLayout.class);
    // Unlike the two value fields, the back, action and repeat handlers are called with no view
    // argument.
    target.toolbarDetalleBack = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.toolbarDetalleBack, "field 'toolbarDetalleBack' and method 'onBtnAtrasClicked'"), IdResources.toolbarDetalleBack, "field 'toolbarDetalleBack'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAtrasClicked();
      }
    });
  }
}
