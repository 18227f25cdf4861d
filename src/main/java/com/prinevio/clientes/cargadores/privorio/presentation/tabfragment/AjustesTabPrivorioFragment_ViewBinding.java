/*
 * Looks up the settings tab's views in the inflated layout and stores them in the fragment's
 * fields. It also connects the name field's editor-action and focus callbacks to the fragment's
 * handlers.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevio.dependencies.customviews.CustomEditText;

import unnamed.IdResources;
import unnamed.ViewFinder;

public class AjustesTabPrivorioFragment_ViewBinding implements Unbinder {
  @UiThread
  public AjustesTabPrivorioFragment_ViewBinding(AjustesTabPrivorioFragment target, View source) {
    View view;
    target.txtTipoCargador = ViewFinder.findRequiredViewAsType(source, IdResources.txtTipoCargador, "field 'txtTipoCargador'", TextView.class);
    // One lookup serves the field and both listeners, and the view is cast to TextView to reach
    // setOnEditorActionListener.
    target.tvNombreCargador = ViewFinder.castView(view = ViewFinder.findRequiredView(source, IdResources.tvNombreCargador, "field 'tvNombreCargador', method 'onCampoEditableEditorAction', and method 'onCampoEditableFocusChange'"), IdResources.tvNombreCargador, "field 'tvNombreCargador'", CustomEditText.class);
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the action id is forwarded, and the fragment's boolean is returned unchanged, so
        // true marks the action as handled.
        return target.onCampoEditableEditorAction(actionId);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Passes the field itself and its new focus state, which the fragment uses to hide the
        // keyboard on blur.
        target.onCampoEditableFocusChange(v, hasFocus);
      }
    });
    // The remaining views get no listeners here; the fragment attaches the delete listener itself,
    // and only when online.
    target.layoutEditable = ViewFinder.findRequiredViewAsType(source, IdResources.layoutEditable, "field 'layoutEditable'", LinearLayout.class);
    target.imagenCruzBorrar = ViewFinder.findRequiredViewAsType(source, IdResources.imagenCruzBorrar, "field 'imagenCruzBorrar'", ImageView.class);
    target.imagenLapiz = ViewFinder.findRequiredViewAsType(source, IdResources.imagenLapiz, "field 'imagenLapiz'", ImageView.class);
    target.textInputLayoutPadre = ViewFinder.findRequiredViewAsType(source, IdResources.textInputLayoutPadre, "field 'textInputLayoutPadre'", TextInputLayout.class);
    target.tvEliminarCargador = ViewFinder.findRequiredViewAsType(source, IdResources.tvEliminarCargador, "field 'tvEliminarCargador'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released; the bound views and listeners stay in place.
  }
}
