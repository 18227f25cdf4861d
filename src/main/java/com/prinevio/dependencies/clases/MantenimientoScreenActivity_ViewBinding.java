/*
 * Connects MantenimientoScreenActivity's bound fields and click handlers to views under the given
 * root. It fills three fields and attaches listeners that call goToMarket, cerrar and goToLogin.
 * Each required lookup fails with its description string if the id is missing or the view has the
 * wrong type. unbind leaves the fields and listeners in place.
 */
package com.prinevio.dependencies.clases;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import unnamed.ViewIds;

public class MantenimientoScreenActivity_ViewBinding implements Unbinder {

    @UiThread
    public MantenimientoScreenActivity_ViewBinding(final MantenimientoScreenActivity target, View source) {

        target.textConexionFailTitulo = Utils.findRequiredViewAsType(source, ViewIds.textConexionFailTitulo, "field 'textConexionFailTitulo'", TextView.class);
        target.gifConexionFail = Utils.findRequiredViewAsType(source, ViewIds.gifConexionFail, "field 'gifConexionFail'", GifImageView.class);
        // One lookup serves both the botonDescargar field and its goToMarket click listener.
        View viewBotonDescargar = Utils.findRequiredView(source, ViewIds.botonDescargar, "field 'botonDescargar' and method 'goToMarket'");
        target.botonDescargar = Utils.castView(viewBotonDescargar, ViewIds.botonDescargar, "field 'botonDescargar'", Button.class);
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap triggers the handler only once.
        viewBotonDescargar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToMarket();
            }
        });

        // The close and login buttons get only listeners, with no fields, because the activity
        // declares none for them.
        Utils.findRequiredView(source, ViewIds.botonCerrar, "method 'cerrar'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cerrar();
            }
        });

        Utils.findRequiredView(source, ViewIds.botonLogin, "method 'goToLogin'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToLogin();
            }
        });
    }

    public void unbind() {

    }
}
