package com.prinevio.clientes.cargadores.privorio.comun.simulador;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.prinevio.azkarga.BackendRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.prinevio.recargaverde.R;

/** O8: the demo charger screen drives the home-charger SDK against the charger in Bluetooth range. */
@RunWith(RobolectricTestRunner.class)
public class SimuladorJobTest {

    /** Scanning lists the charger in range by its advertised name and serial number. */
    @Test
    public void scanFindsTheChargerInRange() {
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        screen.findViewById(R.id.buttonEscanear).performClick();
        BackendRule.settle(() -> console.getText().toString().contains("Encontrado dispositivo"));

        assertTrue(console.getText().toString(),
                console.getText().toString().contains("Encontrado dispositivo: Nombre: WB123456, Id: 123456"));
    }

    /** With no charger picked yet, a charger feature is refused and the console says so. */
    @Test
    public void featureWithoutChargerIsRefused() {
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        screen.findViewById(R.id.buttonIniciarCarga).performClick();

        assertTrue(console.getText().toString(),
                console.getText().toString().contains("La feature no está disponible para el cargador seleccionado"));
    }
}
