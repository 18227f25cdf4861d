/*
 * Wires the views of a PantallaGenericaBaseActivity layout into the activity's fields and hooks
 * the close and back buttons to its close() and back() methods. The constructor does every lookup
 * against the given source view. unbind later clears the same fields and listeners. It may run
 * only once, because it drops the target reference it checks.
 */
package com.prinevio.dependencies.clases;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import es.prinevio.recargaverde.R;
import butterknife.internal.Utils;

/**
 * Enlaza las vistas y los listeners de click de {@link PantallaGenericaBaseActivity}.
 */
public class PantallaGenericaBaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  public PantallaGenericaBaseActivity target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  public View viewCerrar;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  public View viewAtras;

  public PantallaGenericaBaseActivity_ViewBinding(PantallaGenericaBaseActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type. A layout change therefore fails here at construction rather than later.
    target.frameRaiz = Utils.findRequiredViewAsType(source, R.id.frameRaiz, "field 'frameRaiz'", CoordinatorLayout.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.imagenCabecera = Utils.findRequiredViewAsType(source, R.id.imagenCabecera, "field 'imagenCabecera'", ImageView.class);
    target.tvGestionesTitulo = Utils.findRequiredViewAsType(source, R.id.tvGestionesTitulo, "field 'tvGestionesTitulo'", TextView.class);
    target.headerSubtituloContenedor = Utils.findRequiredViewAsType(source, R.id.headerSubtituloContenedor, "field 'headerSubtituloContenedor'", LinearLayout.class);
    target.tvGestionesSubtitulo1 = Utils.findRequiredViewAsType(source, R.id.tvGestionesSubtitulo1, "field 'tvGestionesSubtitulo1'", TextView.class);
    target.btnDescargar = Utils.findRequiredViewAsType(source, R.id.btnDescargar, "field 'btnDescargar'", Button.class);
    target.btnCompartir = Utils.findRequiredViewAsType(source, R.id.btnCompartir, "field 'btnCompartir'", Button.class);
    // The button is fetched as a plain View first, so one instance serves both the listener and
    // the typed field. The quoted method name appears in the error if the id is missing.
    viewCerrar = Utils.findRequiredView(source, R.id.btnCerrar, "method 'close'");
    target.btnCerrar = Utils.castView(viewCerrar, R.id.btnCerrar, "field 'btnCerrar'", Button.class);
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a rapid double tap calls close() once.
    viewCerrar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    viewAtras = Utils.findRequiredView(source, R.id.btnAtras, "method 'back'");
    target.btnAtras = Utils.castView(viewAtras, R.id.btnAtras, "field 'btnAtras'", Button.class);
    viewAtras.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.linearLayoutHeaderRaiz = Utils.findRequiredViewAsType(source, R.id.linearLayoutHeaderRaiz, "field 'linearLayoutHeaderRaiz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PantallaGenericaBaseActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameRaiz = null;
    target.constraintlayout = null;
    target.imagenCabecera = null;
    target.tvGestionesTitulo = null;
    target.headerSubtituloContenedor = null;
    target.tvGestionesSubtitulo1 = null;
    target.btnDescargar = null;
    target.btnCompartir = null;
    target.btnCerrar = null;
    target.btnAtras = null;
    target.linearLayoutHeaderRaiz = null;

    // Removing the listeners stops a later click from calling into the unbound activity.
    viewCerrar.setOnClickListener(null);
    viewCerrar = null;
    viewAtras.setOnClickListener(null);
    viewAtras = null;
  }
}
