package com.prinevio.dependencies.clases;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;
import unnamed.ViewIds;

public class MantenimientoScreenActivity_ViewBinding implements Unbinder {

    @UiThread
    public MantenimientoScreenActivity_ViewBinding(final MantenimientoScreenActivity target, View source) {

        target.textConexionFailTitulo = ViewFinder.findRequiredViewAsType(source, ViewIds.textConexionFailTitulo, "field 'textConexionFailTitulo'", TextView.class);
        target.gifConexionFail = ViewFinder.findRequiredViewAsType(source, ViewIds.gifConexionFail, "field 'gifConexionFail'", GifImageView.class);
        View viewBotonDescargar = ViewFinder.findRequiredView(source, ViewIds.botonDescargar, "field 'botonDescargar' and method 'goToMarket'");
        target.botonDescargar = ViewFinder.castView(viewBotonDescargar, ViewIds.botonDescargar, "field 'botonDescargar'", Button.class);
        viewBotonDescargar.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToMarket();
            }
        });

        ViewFinder.findRequiredView(source, ViewIds.botonCerrar, "method 'cerrar'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cerrar();
            }
        });

        ViewFinder.findRequiredView(source, ViewIds.botonLogin, "method 'goToLogin'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToLogin();
            }
        });
    }

    public void unbind() {

    }
}
