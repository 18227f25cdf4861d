package com.prinevio.clientes.cargadores.privorio.comun.simulador;

import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Tap;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import es.prinevio.recargaverde.R;
import standin.keystore.AndroidKeyStoreStandIn;
import stub.backend.BackendServer;
import unnamed.ApiModule;

/** The demo charger screen drives the home-charger SDK against the charger in Bluetooth range. */
@RunWith(RobolectricTestRunner.class)
public class SimuladorJobTest {

    private static BackendServer backend;

    /** The vendor cloud the SDK reaches; the SDK is set up with the app, so its address is set before. */
    @BeforeClass
    public static void startBackend() throws Exception {
        AndroidKeyStoreStandIn.install();
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
    }

    /** The phone the SDK runs on is online, with Bluetooth on. */
    @Before
    public void phoneOnlineWithBluetooth() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
    }

    /** Scanning lists the charger in range by its advertised name and serial number. */
    @Test
    public void scanFindsTheChargerInRange() {
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        Tap.scrolledTo(screen.findViewById(R.id.buttonEscanear));
        BackendRule.settle(() -> console.getText().toString().contains("Encontrado dispositivo"));

        assertTrue(console.getText().toString(),
                console.getText().toString().contains("Encontrado dispositivo: Nombre: WB123456, Id: 123456"));
    }

    /** With Bluetooth off, scanning fails and the console shows the SDK's error text. */
    @Test
    public void scanWithBluetoothOffShowsTheSdkError() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        Tap.scrolledTo(screen.findViewById(R.id.buttonEscanear));
        BackendRule.settle(() -> console.getText().length() > 0);

        assertTrue(console.getText().toString(), console.getText().toString().contains("Bluetooth is not available"));
    }

    /** With no charger picked yet, a charger feature is refused and the console says so. */
    @Test
    public void featureWithoutChargerIsRefused() {
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        Tap.scrolledTo(screen.findViewById(R.id.buttonIniciarCarga));
        ShadowLooper.idleMainLooper(); // butterknife takes one click a frame

        assertTrue(console.getText().toString(),
                console.getText().toString().contains("La feature no está disponible para el cargador seleccionado"));
    }

    /** Signed in to the vendor's demo account, linking the demo charger puts it in the account's charger list, and its session list shows the session it uploaded. */
    @Test
    public void linkedChargerIsListed() {
        // the demo charger uploaded one session, started on 8 July 2019 at 19:45
        long start = java.time.LocalDateTime.of(2019, 7, 8, 19, 45).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        JsonObject session = new JsonObject();
        session.addProperty("start", start);
        session.addProperty("end", start + 3600);
        session.addProperty("energy", 7000);
        session.addProperty("time", 3600);
        backend.sdkChargerSessions.put(19682L, List.of(session));
        SimuladorPrivorioActivity screen = Robolectric.buildActivity(SimuladorPrivorioActivity.class).setup().get();
        EditText console = screen.findViewById(R.id.editTextConsola);

        Tap.scrolledTo(screen.findViewById(R.id.buttonLogin));
        BackendRule.settle(() -> console.getText().toString().contains("loguear con resultado"));
        Tap.scrolledTo(screen.findViewById(R.id.buttonVincular));
        BackendRule.settle(() -> console.getText().toString().contains("vincular con resultado"));
        Tap.scrolledTo(screen.findViewById(R.id.buttonGetListaCargadores));
        BackendRule.settle(() -> console.getText().toString().contains("Cargador registrado"));

        String text = console.getText().toString();
        assertTrue(text, text.contains("Se ha intentado loguear con resultado: CORRECTO"));
        assertTrue(text, text.contains("Se ha intentado vincular con resultado: CORRECTO"));
        assertTrue(text, text.contains("Cargador registrado: WB019682, con ID: 19682"));

        View sessions = screen.findViewById(R.id.buttonObtenerSesiones);
        ((ScrollView) sessions.getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        Tap.shown(sessions);
        BackendRule.settle(() -> console.getText().toString().contains("Session --> 1"));
        text = console.getText().toString();
        assertTrue(text, text.contains("DateInMillis: " + start * 1000));
        assertTrue(text, text.contains("DateText: 2019-07-08 19:45:00"));
    }
}
