package com.prinevio.clientes.cargadores.privorio.comun.simulador;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.IdResources;
import unnamed.ViewFinder;

/**
 * Wires the console field and every simulator button to its handler on the activity; each button
 * id must be present in the layout.
 */
public class SimuladorPrivorioActivity_ViewBinding implements Unbinder {

    @UiThread
    public SimuladorPrivorioActivity_ViewBinding(SimuladorPrivorioActivity activity, View view) {
        // The console is the only field kept on the activity; all other views here are looked up
        // just to attach a click listener.
        activity.editTextConsola = ViewFinder.findRequiredViewAsType(view, IdResources.editTextConsola, "field 'editTextConsola'", EditText.class);
        // The description string names the handler so a missing view can be traced back to the
        // method it was meant for.
        ViewFinder.findRequiredView(view, IdResources.buttonLogin, "method 'onButtonLoginClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonLoginClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonVincular, "method 'onButtonVincularClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonVincularClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonDesvincular, "method 'onButtonDesvincularClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesvincularClicked();
            }
        });
        // The list and map requests get separate buttons and separate handlers, so each can be
        // triggered on its own.
        ViewFinder.findRequiredView(view, IdResources.buttonGetListaCargadores, "method 'onButtonGetListaCargadoresClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonGetListaCargadoresClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonGetMapaCargadores, "method 'onButtonGetMapaCargadoresClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonGetMapaCargadoresClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonEscanear, "method 'onButtonEscanearClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonEscanearClicked();
            }
        });
        // Connect, sync, status and disconnect each map one button to one handler; no ordering
        // between them is enforced here.
        ViewFinder.findRequiredView(view, IdResources.buttonConectar, "method 'onButtonConectarClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonConectarClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonSincronizar, "method 'onButtonSincronizarClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSincronizarClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonObtenerEstado, "method 'onButtonObtenerEstadoClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerEstadoClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonDesconectar, "method 'onButtonDesconectarClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesconectarClicked();
            }
        });
        // Start, stop, lock and unlock charging are separate buttons, each calling exactly one
        // activity method with no arguments.
        ViewFinder.findRequiredView(view, IdResources.buttonIniciarCarga, "method 'onButtonIniciarCargaClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonIniciarCargaClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonPararCarga, "method 'onButtonPararCargaClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonPararCargaClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonBloquearCarga, "method 'onButtonBloquearCargaClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonBloquearCargaClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonDesbloquearCarga, "method 'onButtonDesbloquearCargaClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonDesbloquearCargaClicked();
            }
        });
        // The current change handler takes no value from the view, so the activity must read any
        // amount it needs by itself.
        ViewFinder.findRequiredView(view, IdResources.buttonCambiarCorrienteCargador, "method 'onButtonCambiarCorrienteCargadorClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonCambiarCorrienteCargadorClicked();
            }
        });
        // The three schedule buttons list, update and delete schedules; the binding passes no
        // selection to them.
        ViewFinder.findRequiredView(view, IdResources.buttonObtenerListaPlanificaciones, "method 'onButtonObtenerListaPlanificacionesClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerListaPlanificacionesClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonActualizarPlanificacion, "method 'onButtonActualizarPlanificacionClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonActualizarPlanificacionClicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonBorrarPlanificacion, "method 'onButtonBorrarPlanificacionClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonBorrarPlanificacionClicked();
            }
        });
        // The grouped session buttons cover daily, monthly and yearly; the trailing 1 is part of
        // the ids and method names and must match both exactly.
        ViewFinder.findRequiredView(view, IdResources.buttonSesionesAgrupadasDiarias1, "method 'onButtonSesionesAgrupadasDiarias1Clicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSesionesAgrupadasDiarias1Clicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonSesionesAgrupadasMensuales1, "method 'onButtonSesionesAgrupadasMensuales1Clicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonSesionesAgrupadasMensuales1Clicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonObtenerSesionesAgrupadasAnuales1, "method 'onButtonObtenerSesionesAgrupadasAnuales1Clicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerSesionesAgrupadasAnuales1Clicked();
            }
        });
        ViewFinder.findRequiredView(view, IdResources.buttonObtenerSesiones, "method 'onButtonObtenerSesionesClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onButtonObtenerSesionesClicked();
            }
        });
    }
}
