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
import unnamed.ViewIds2;
import unnamed.ButterKnifeUtils;

/**
 * Enlaza las vistas y los listeners de click de {@link PantallaGenericaBaseActivity}.
 */
public class PantallaGenericaBaseActivity_ViewBinding implements Unbinder {
  public PantallaGenericaBaseActivity target;

  public View viewCerrar;

  public View viewAtras;

  /**
   * Fills every view field from source and wires the two click handlers. The listeners capture the
   * target parameter, so clicks keep reaching the activity until unbind() removes them.
   */
  public PantallaGenericaBaseActivity_ViewBinding(PantallaGenericaBaseActivity target,
      View source) {
    this.target = target;

    // Each string names the field or method the lookup fills.
    target.frameRaiz = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.frameRaiz, "field 'frameRaiz'", CoordinatorLayout.class);
    target.constraintlayout = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.imagenCabecera = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.imagenCabecera, "field 'imagenCabecera'", ImageView.class);
    target.tvGestionesTitulo = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.tvGestionesTitulo, "field 'tvGestionesTitulo'", TextView.class);
    target.headerSubtituloContenedor = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.headerSubtituloContenedor, "field 'headerSubtituloContenedor'", LinearLayout.class);
    target.tvGestionesSubtitulo1 = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.tvGestionesSubtitulo1, "field 'tvGestionesSubtitulo1'", TextView.class);
    target.btnDescargar = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.btnDescargar, "field 'btnDescargar'", Button.class);
    target.btnCompartir = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.btnCompartir, "field 'btnCompartir'", Button.class);
    // The button is kept as a plain View so unbind() can clear its listener through the same
    // reference. It must be found before the cast and before the listener is set.
    viewCerrar = ButterKnifeUtils.findRequiredView(source, ViewIds2.btnCerrar, "method 'close'");
    target.btnCerrar = ButterKnifeUtils.castView(viewCerrar, ViewIds2.btnCerrar, "field 'btnCerrar'", Button.class);
    viewCerrar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    viewAtras = ButterKnifeUtils.findRequiredView(source, ViewIds2.btnAtras, "method 'back'");
    target.btnAtras = ButterKnifeUtils.castView(viewAtras, ViewIds2.btnAtras, "field 'btnAtras'", Button.class);
    viewAtras.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.linearLayoutHeaderRaiz = ButterKnifeUtils.findRequiredViewAsType(source, ViewIds2.linearLayoutHeaderRaiz, "field 'linearLayoutHeaderRaiz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The first call nulls target, so any later call throws IllegalStateException.
    PantallaGenericaBaseActivity target = this.target;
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

    // Clearing the listeners drops the anonymous classes that still hold the activity.
    viewCerrar.setOnClickListener(null);
    viewCerrar = null;
    viewAtras.setOnClickListener(null);
    viewAtras = null;
  }
}
