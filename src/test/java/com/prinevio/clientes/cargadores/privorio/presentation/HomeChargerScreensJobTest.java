package com.prinevio.clientes.cargadores.privorio.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.AgregarCargadorPrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.EliminarCargadorPrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.LoginCargadorPrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.SeleccionarCargadorPrivorioActivity;
import com.prinevio.clientes.cargadores.privorio.presentation.informe.PrivorioInformesDiasActivity;
import com.prinevio.clientes.presentation.views.common.FinishAnimationActivity;
import com.privorio.auth_sdk.PrivorioAuthSdk;
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest;
import com.privorio.wallboxutils.model.PrivorioError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import es.prinevio.recargaverde.R;
import standin.charger.StandInCharger;
import standin.keystore.AndroidKeyStoreStandIn;
import stub.backend.BackendServer;
import unnamed.ApiModule;
import unnamed.Charger;
import unnamed.ChargerManager;
import unnamed.UserSession;

/** The user links a home charger to a vendor account, picks among the linked chargers or removes one, and reads a charger's consumption. */
@RunWith(RobolectricTestRunner.class)
public class HomeChargerScreensJobTest {

    private static BackendServer backend;

    /** The vendor cloud the SDK reaches; the SDK is set up with the app, so its address is set before. */
    @BeforeClass
    public static void startBackend() throws Exception {
        AndroidKeyStoreStandIn.install();
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
    }

    /** Signed in to the app, with no charging point among the account's products, on a phone that is online, with Bluetooth on and location allowed. */
    @Before
    public void signedInOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AzkargaApplication.getInstance().setToken("app-session");
        AzkargaApplication.getInstance().setUserId("31");
        AzkargaApplication.getInstance().setLoggedIn(true);
        UserSession.current().products().setValue(new UserSession.Products(List.of()));
    }

    private static void made(String serial, String puk) {
        backend.sdkChargersMade.put(serial, JsonParser.parseString("{\"puk\":\"" + puk + "\",\"part_number\":\"PLP1-0-2-4-9-002\"}").getAsJsonObject());
    }

    /** The ids of the chargers the vendor cloud lists for the account the SDK is signed in to. */
    private static List<Long> cloudChargers() {
        AtomicReference<Pair<List<Charger>, PrivorioError>> answer = new AtomicReference<>();
        ChargerManager.getInstance().getChargerList().observeForever(answer::set);
        BackendRule.settle(() -> answer.get() != null);
        List<Long> ids = new ArrayList<>();
        for (Charger charger : answer.get().first) ids.add(charger.getId());
        return ids;
    }

    /**
     * Signed in to a vendor account of its own (the SDK's app-code login is made once per class loader, so
     * each test signs in through the vendor login), the chargers linked (made with their PUKs).
     */
    private static void linked(String email, String... serialsAndPuks) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> PrivorioAuthSdk.INSTANCE.createUser(
                new CreateUserRequest("Ana", null, "pw-1", null, "ES", email, null, "es", true, false, false, null), next));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> PrivorioAuthSdk.INSTANCE.signIn(email, "pw-1", next));
        AtomicReference<Object> done = new AtomicReference<>();
        for (int i = 0; i < serialsAndPuks.length; i += 2) {
            made(serialsAndPuks[i], serialsAndPuks[i + 1]);
            done.set(null);
            ChargerManager.getInstance().link(Long.parseLong(serialsAndPuks[i]), serialsAndPuks[i + 1], "ESP", "M").observeForever(done::set);
            BackendRule.settle(() -> done.get() != null);
        }
    }

    /** Runs the main looper a few frames on, so that views lay out. */
    private static void frames() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static Intent started(Activity from) {
        BackendRule.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void chargerLinkedWithItsCodeShowsInTheVendorCloudAndAnEmptyCodeIsRefused() {
        made("123456", "4711");
        LoginCargadorPrivorioActivity login = Robolectric.buildActivity(LoginCargadorPrivorioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginCargadorPrivorioActivity.class)).setup().get();
        // a new vendor account, the option offered first
        assertTrue(((android.widget.RadioButton) login.findViewById(R.id.privorioNewAccountRadio)).isChecked());
        ((EditText) login.findViewById(R.id.privorioEmailInput)).setText("eva@example.com");
        ((EditText) login.findViewById(R.id.privorioPasswordInput)).setText("pw-1");
        Tap.shown(login.findViewById(R.id.privorioTermsCheckBox));
        Tap.shown(login.findViewById(R.id.privorioSubmitButton));

        Intent add = started(login);
        assertEquals(AgregarCargadorPrivorioActivity.class.getName(), add.getComponent().getClassName());
        AgregarCargadorPrivorioActivity form = Robolectric.buildActivity(AgregarCargadorPrivorioActivity.class, add).setup().get();
        Button save = form.findViewById(R.id.privorioAddChargerButton);
        ((EditText) form.findViewById(R.id.privorioChargerDescriptionInput)).setText("4711");
        assertFalse(save.isEnabled());
        ((EditText) form.findViewById(R.id.privorioChargerCodeInput)).setText("123456");
        assertTrue(save.isEnabled());
        Tap.shown(save);

        Intent finish = started(form);
        assertEquals(FinishAnimationActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(List.of(123456L), cloudChargers());
    }

    @Test
    public void twoChargersListedOneRemoved() throws InterruptedException {
        linked("ana@example.com", "200001", "11", "200002", "22");

        Intent manage = new Intent(RuntimeEnvironment.getApplication(), SeleccionarCargadorPrivorioActivity.class).putExtra("es_gestion_pr", true);
        SeleccionarCargadorPrivorioActivity pick = Robolectric.buildActivity(SeleccionarCargadorPrivorioActivity.class, manage).setup().get();
        RecyclerView list = pick.findViewById(R.id.privorioChargerList);
        BackendRule.settle(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // none among the account's products yet, so none to remove: the user adds the first
        assertFalse(pick.findViewById(R.id.privorioSecondaryButton).isEnabled());
        frames();
        Tap.shown(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(FinishAnimationActivity.class.getName(), started(pick).getComponent().getClassName());

        SeleccionarCargadorPrivorioActivity again = Robolectric.buildActivity(SeleccionarCargadorPrivorioActivity.class, manage).setup().get();
        RecyclerView relisted = again.findViewById(R.id.privorioChargerList);
        BackendRule.settle(() -> relisted.getAdapter() != null);
        assertEquals(2, relisted.getAdapter().getItemCount());
        Tap.shown(again.findViewById(R.id.privorioSecondaryButton));
        Intent remove = started(again);
        EliminarCargadorPrivorioActivity removal = Robolectric.buildActivity(EliminarCargadorPrivorioActivity.class, remove).setup().get();
        RecyclerView choices = removal.findViewById(R.id.privorioChargerList);
        BackendRule.settle(() -> choices.getAdapter() != null);
        frames();
        assertEquals(2, choices.getAdapter().getItemCount());
        Button delete = removal.findViewById(R.id.privorioDeleteButton);
        assertFalse(delete.isEnabled());
        Tap.shown(choices.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(delete.isEnabled());
        Tap.shown(delete);
        Tap.shown(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        BackendRule.settle(removal::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(removal).getResultCode());
        assertEquals(1, shadowOf(removal).getResultIntent().getIntExtra("numero_pr", -1));
        assertEquals(List.of(200002L), cloudChargers());
    }

    /** The rows a report list shows, each its label and value. */
    private static List<String> rows(RecyclerView list) {
        frames();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((android.widget.TextView) row.findViewById(R.id.privorioReportItemLabel)).getText() + " "
                    + ((android.widget.TextView) row.findViewById(R.id.privorioReportItemValue)).getText());
        }
        return rows;
    }

    /**
     * In a sandbox of its own (a package of its screens instrumented): WorkManager, which uploads the synced sessions,
     * and the Bluetooth devices in range are made once per class loader, over the first test's Application.
     */
    @Test
    @Config(instrumentedPackages = "com.prinevio.clientes.cargadores.privorio.presentation.informe")
    public void sessionsTheChargerStoredSummedByMonthAndDay() throws InterruptedException {
        linked("luis@example.com", "300001", "33");
        // the charger in range stored, last year: two sessions on 10 March, one on 20 March, one on 5 May
        StandInCharger charger = new StandInCharger(300001L, "00:11:22:33:00:01", (serial, held) -> null);
        int year = java.time.LocalDate.now().getYear() - 1;
        for (int[] s : new int[][]{{3, 10, 5000, 3600}, {3, 10, 3000, 1800}, {3, 20, 4000, 3600}, {5, 5, 7000, 7200}}) {
            long start = java.time.LocalDateTime.of(year, s[0], s[1], 20, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            charger.storeSession(start, start + s[3] * 1000L, s[2]);
        }
        BleManager.peripherals.clear();
        BleManager.peripherals.add(charger);
        // the user connects to it on its control screen, which pairs with it: its sessions go up to the vendor cloud
        ActivityController<PrivorioManagementActivity> control = Robolectric.buildActivity(PrivorioManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivorioManagementActivity.class)
                        .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", "300001").putExtra("INTENT_NOMBRE_CARGADOR", "Garaje")).setup();
        BackendRule.settle(() -> backend.sdkChargerSessions.getOrDefault(300001L, List.of()).size() == 4);
        control.pause().stop().destroy();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrivorioActivity.class)
                .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", "300001").putExtra("INTENT_TITULO", "Garaje");
        PrivorioActivity screen = Robolectric.buildActivity(PrivorioActivity.class, open).setup().get();
        BackendRule.settle(() -> screen.getInformesTabFragment() != null && screen.getInformesTabFragment().pagerAdapter != null);
        frames();
        RecyclerView months = screen.findViewById(R.id.listadoRecyclerViewIW);
        // this year's page first; the chevron goes back to last year's
        Tap.shown(screen.findViewById(R.id.chevroLeftIW));
        BackendRule.settle(() -> months.getAdapter().getItemCount() == 2);
        assertEquals(String.valueOf(year), ((android.widget.TextView) screen.findViewById(R.id.fechasTextViewIW)).getText().toString());
        assertEquals(List.of("Marzo 12.0 kWh · 2 h 30 min", "Mayo 7.0 kWh · 2 h 00 min"), rows(months));

        Tap.shown(months.findViewHolderForAdapterPosition(0).itemView);
        Intent days = started(screen);
        PrivorioInformesDiasActivity march = Robolectric.buildActivity(PrivorioInformesDiasActivity.class, days).setup().get();
        BackendRule.settle(() -> march.findViewById(R.id.listadoRecyclerViewIW) != null
                && ((RecyclerView) march.findViewById(R.id.listadoRecyclerViewIW)).getAdapter().getItemCount() == 2);
        assertEquals(List.of("10 8.0 kWh · 1 h 30 min", "20 4.0 kWh · 1 h 00 min"),
                rows(march.findViewById(R.id.listadoRecyclerViewIW)));
    }

    /** The user turns the phone on a month's days: the screen is built again and shows them once more. */
    @Test
    @Config(instrumentedPackages = "com.prinevio.clientes.cargadores.privorio.presentation.informe.PrivorioInformesDias")
    public void daysOfAMonthShownAgainWhenThePhoneIsTurned() throws InterruptedException {
        linked("rosa@example.com", "300002", "44");
        StandInCharger charger = new StandInCharger(300002L, "00:11:22:33:00:02", (serial, held) -> null);
        long start = java.time.LocalDateTime.of(java.time.LocalDate.now().getYear() - 1, 3, 10, 20, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        charger.storeSession(start, start + 3600 * 1000L, 5000);
        BleManager.peripherals.clear();
        BleManager.peripherals.add(charger);
        ActivityController<PrivorioManagementActivity> control = Robolectric.buildActivity(PrivorioManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivorioManagementActivity.class)
                        .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", "300002").putExtra("INTENT_NOMBRE_CARGADOR", "Garaje")).setup();
        BackendRule.settle(() -> backend.sdkChargerSessions.getOrDefault(300002L, List.of()).size() == 1);
        control.pause().stop().destroy();

        PrivorioActivity screen = Robolectric.buildActivity(PrivorioActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrivorioActivity.class)
                .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", "300002").putExtra("INTENT_TITULO", "Garaje")).setup().get();
        BackendRule.settle(() -> screen.getInformesTabFragment() != null && screen.getInformesTabFragment().pagerAdapter != null);
        frames();
        RecyclerView months = screen.findViewById(R.id.listadoRecyclerViewIW);
        Tap.shown(screen.findViewById(R.id.chevroLeftIW));
        BackendRule.settle(() -> months.getAdapter().getItemCount() == 1);
        Tap.shown(months.findViewHolderForAdapterPosition(0).itemView);
        ActivityController<PrivorioInformesDiasActivity> days = Robolectric.buildActivity(PrivorioInformesDiasActivity.class, started(screen)).setup();
        java.util.function.Supplier<RecyclerView> list = () -> days.get().findViewById(R.id.listadoRecyclerViewIW);
        BackendRule.settle(() -> list.get() != null && list.get().getAdapter().getItemCount() == 1);

        days.recreate();
        BackendRule.settle(() -> list.get() != null && list.get().getAdapter().getItemCount() == 1);
        assertEquals(List.of("10 5.0 kWh · 1 h 00 min"), rows(list.get()));
    }
}
