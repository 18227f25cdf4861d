/*
 * Binding class for GraficaInformesPrivorioFragment that sets its bar chart and shimmer loader
 * from the inflated layout. Both lookups are required, so a missing or mistyped view throws before
 * showLoader or any chart code runs, and unbind leaves the fields in place.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;
import es.prinevio.recargaverde.R;

public class GraficaInformesPrivorioFragment_ViewBinding implements Unbinder {

    @UiThread
    public GraficaInformesPrivorioFragment_ViewBinding(GraficaInformesPrivorioFragment graficaInformesPrivorioFragment, View view) {
        graficaInformesPrivorioFragment.graficaIW = Utils.findRequiredViewAsType(view, R.id.graficaIW, "field 'graficaIW'", BarChart.class);
        graficaInformesPrivorioFragment.graficaLoaderIW = Utils.findRequiredViewAsType(view, R.id.graficaLoaderIW, "field 'graficaLoaderIW'", ShimmerFrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
