/*
 * Connects the simulator screen's layout to its activity. The constructor stores the console
 * EditText in the activity and gives each of twenty-two buttons a debounced click listener that
 * forwards to one no-argument handler. All work happens once, in the constructor, on the UI
 * thread. The buttons themselves are not kept in fields, so each button is reachable here only
 * through its listener, and that listener holds the activity.
 */
package com.prinevio.clientes.cargadores.privorio.comun.simulador;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import es.prinevio.recargaverde.R;

public class SimuladorPrivorioActivity_ViewBinding implements Unbinder {

    /**
     * Run this on the UI thread after the layout has been inflated into view. Butter Knife's
     * findRequiredView throws IllegalStateException naming the quoted field or method when an id
     * is absent. For example, a layout without buttonConectar stops the constructor at that
     * lookup, and every button after it keeps no listener.
     */
    @UiThread
    public SimuladorPrivorioActivity_ViewBinding(SimuladorPrivorioActivity activity, View view) {
        // The console is the only view stored on the activity. findRequiredViewAsType also fails
        // if the view under this id is not an EditText.
        activity.editTextConsola = Utils.findRequiredViewAsType(view, R.id.editTextConsola, "field 'editTextConsola'", EditText.class);
        // The view is looked up, given its listener and then dropped, all in one chain. doClick
        // ignores clickedView because each listener is tied to exactly one handler.
        Utils.findRequiredView(view, R.id.buttonLogin, "method 'onButtonLoginClicked'").setOnClickListener(new DebouncingOnClickListener() {
            // Butter Knife's DebouncingOnClickListener shares one enabled flag across all of its
            // instances and re-enables it with a post to the view. So if the login button and then
            // the link button are tapped before that post runs, only onButtonLoginClicked is
            // called.
            @Override
            public void doClick(View clickedView) {
                activity.onButtonLoginClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonVincular, "method 'onButtonVincularClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonVincularClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonDesvincular, "method 'onButtonDesvincularClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesvincularClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonGetListaCargadores, "method 'onButtonGetListaCargadoresClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonGetListaCargadoresClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonGetMapaCargadores, "method 'onButtonGetMapaCargadoresClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonGetMapaCargadoresClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonEscanear, "method 'onButtonEscanearClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonEscanearClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonConectar, "method 'onButtonConectarClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonConectarClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonSincronizar, "method 'onButtonSincronizarClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSincronizarClicked();
            }
        });
        // No click data reaches the activity. Each handler takes no arguments, so any input it
        // uses has to come from the activity's own state.
        Utils.findRequiredView(view, R.id.buttonObtenerEstado, "method 'onButtonObtenerEstadoClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerEstadoClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonDesconectar, "method 'onButtonDesconectarClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesconectarClicked();
            }
        });
        // Start, stop, block and unblock each have their own button and handler. The binding
        // itself enforces no order between them.
        Utils.findRequiredView(view, R.id.buttonIniciarCarga, "method 'onButtonIniciarCargaClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonIniciarCargaClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonPararCarga, "method 'onButtonPararCargaClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonPararCargaClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonBloquearCarga, "method 'onButtonBloquearCargaClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonBloquearCargaClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonDesbloquearCarga, "method 'onButtonDesbloquearCargaClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesbloquearCargaClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonCambiarCorrienteCargador, "method 'onButtonCambiarCorrienteCargadorClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonCambiarCorrienteCargadorClicked();
            }
        });
        // Renaming a handler in the activity means editing the matching call here. The quoted
        // description string is only a message, and the compiler does not check it.
        Utils.findRequiredView(view, R.id.buttonObtenerListaPlanificaciones, "method 'onButtonObtenerListaPlanificacionesClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerListaPlanificacionesClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonActualizarPlanificacion, "method 'onButtonActualizarPlanificacionClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonActualizarPlanificacionClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonBorrarPlanificacion, "method 'onButtonBorrarPlanificacionClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonBorrarPlanificacionClicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonSesionesAgrupadasDiarias1, "method 'onButtonSesionesAgrupadasDiarias1Clicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSesionesAgrupadasDiarias1Clicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonSesionesAgrupadasMensuales1, "method 'onButtonSesionesAgrupadasMensuales1Clicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSesionesAgrupadasMensuales1Clicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonObtenerSesionesAgrupadasAnuales1, "method 'onButtonObtenerSesionesAgrupadasAnuales1Clicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerSesionesAgrupadasAnuales1Clicked();
            }
        });
        Utils.findRequiredView(view, R.id.buttonObtenerSesiones, "method 'onButtonObtenerSesionesClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This is the last lookup. Once it returns, every button this class knows of has a
                // listener, and the constructor has no further state to set.
                activity.onButtonObtenerSesionesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is held here: the activity keeps its console field until it is destroyed.
    }
}
