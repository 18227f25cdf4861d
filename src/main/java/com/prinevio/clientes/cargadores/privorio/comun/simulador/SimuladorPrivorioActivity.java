/*
 * Runs a manual test console for the charger manager singleton: each button handler calls one
 * ChargerManager operation, observes the returned live result with this activity as lifecycle
 * owner, and writes one line per outcome to the on-screen console and the app log through
 * printLine. Two fields carry state between handlers. selectedPair is set in onCreate and supplies
 * the id and code for link, unlink and the login choice. selectedCharger is filled only when a
 * charger map or list fetch finds an entry whose id matches selectedPair.first, so that fetch must
 * run before connect, charge, status, schedule and session buttons act on a real charger. Static
 * show*On helpers let the anonymous observers reach the instance printing methods through the
 * outer instance.
 */
package com.prinevio.clientes.cargadores.privorio.comun.simulador;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException;
import com.privorio.sdk.model.PrivorioSessionGrouped;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ScheduleUpdateResult;
import unnamed.FirmwareUpdateState;
import unnamed.ScheduleDeleteResult;
import unnamed.ChargerManager;
import unnamed.ConnectResult;
import unnamed.ScheduleRequest;
import unnamed.ActionResult;
import unnamed.GroupedSessionsResult;
import unnamed.BasePrivorioActivity;
import com.privorio.sdk.model.PrivorioBluetoothDevice;
import unnamed.SessionsResult;
import com.privorio.wallboxutils.extensions.LocaleExtensionsKt;
import unnamed.Charger;
import unnamed.LoginResult;
import unnamed.StatusResult;
import unnamed.AppLogger;
import unnamed.SyncResult;
import unnamed.PrivorioLiveData;
import com.privorio.wallboxutils.model.PrivorioError;
import unnamed.ChargerSchedule;
import es.prinevio.recargaverde.R;

public class SimuladorPrivorioActivity extends BasePrivorioActivity {

    /**
     * Log tag handed to AppLogger.info by printLine; it is taken from the class's simple name, so
     * it follows the class if renamed.
     */
    public static final String TAG = SimuladorPrivorioActivity.class.getSimpleName();

    static {
        // Pair created but not kept
        new Pair<>(66256L, "CHARGER_CODE_PLACEHOLDER_1");
    }

    /**
     * Alternative id/code pair; onButtonLoginClicked compares selectedPair with this exact
     * instance by reference to decide which login string to send.
     */
    public static final Pair<Long, String> ALT_CHARGER_PAIR =
            new Pair<>(19733L, "CHARGER_CODE_PLACEHOLDER_2");
    /**
     * Default id/code pair that onCreate assigns to selectedPair; first is the charger id used for
     * matching and unlink, second the code passed to link.
     */
    public static final Pair<Long, String> DEFAULT_CHARGER_PAIR_PRODUCTION =
            new Pair<>(19682L, "CHARGER_CODE_PLACEHOLDER_3");

    /**
     * Console view bound by ButterKnife.bind in onCreate; printLine appends every on-screen line
     * here, so it must be bound before any handler prints.
     */
    @BindView(R.id.editTextConsola)
    public EditText editTextConsola;

    /**
     * Id/code pair read by link, unlink, login and both charger fetch handlers; it is null until
     * onCreate runs, and those handlers unbox or dereference it without a check.
     */
    public Pair<Long, String> selectedPair;
    /**
     * Charger that the connect, charge, status, schedule, sync and session handlers pass to the
     * manager; only the map and list fetch handlers, or setSelectedCharger, assign it.
     */
    public Charger selectedCharger = null;

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        // The superclass onCreate runs first so the base activity is set up before this activity
        // inflates its own layout.
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the annotated views up in
        // the inflated content; binding first would leave editTextConsola unset.
        setContentView(R.layout.activity_simulador_privorio);
        ButterKnife.bind(this);
        // Assigned after binding; until this runs selectedPair is null and any handler reading
        // selectedPair.first would fail.
        selectedPair = DEFAULT_CHARGER_PAIR_PRODUCTION;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then finish() closes the activity explicitly.
        super.onBackPressed();
        finish();
    }

    @OnClick
    public void onButtonEscanearClicked() {
        final PrivorioLiveData<Pair<Set<PrivorioBluetoothDevice>, PrivorioError>> devicesListLiveData =
                ChargerManager.getInstance().scan();
        // The observer is registered with this activity as owner, so results are delivered only
        // while the activity's lifecycle allows it.
        devicesListLiveData.observe(this, new Observer<Pair<Set<PrivorioBluetoothDevice>, PrivorioError>>() {
            @Override
            public void onChanged(final @Nullable Pair<Set<PrivorioBluetoothDevice>, PrivorioError>
                                          listPrivorioErrorPair) {
                if (listPrivorioErrorPair != null && listPrivorioErrorPair.second != null) {
                    showLineOn(SimuladorPrivorioActivity.this,
                            listPrivorioErrorPair.second.getDescription(), true, true);
                } else if (listPrivorioErrorPair != null
                        && listPrivorioErrorPair.first != null) {
                    final Set<PrivorioBluetoothDevice> devices = listPrivorioErrorPair.first;
                    // An empty set is reported with its own line instead of printing nothing, so a
                    // finished scan with no devices is still visible.
                    if (devices.isEmpty()) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "No se han encontrado dispositivos.", true, true);
                    } else {
                        // The id is turned into a String with Long.toString because
                        // showFormattedOn accepts only two String arguments.
                        for (final PrivorioBluetoothDevice privorioDevice : devices) {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Encontrado dispositivo: Nombre: %s, Id: %s",
                                    privorioDevice.getName(), Long.toString(privorioDevice.getId()), true, true);
                        }
                        // The closing line passes false for the log flag, so it appears only on
                        // screen and not in the app log.
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Encaneado finalizado.", true, false);
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonVincularClicked() {
        final PrivorioLiveData<FirmwareUpdateState> firmwareStateLiveData =
                ChargerManager.getInstance().link(selectedPair.first, selectedPair.second,
                        "ESP", "M");
        firmwareStateLiveData.observe(this, new Observer<FirmwareUpdateState>() {
            @Override
            public void onChanged(@Nullable final FirmwareUpdateState firmwareUpdateState) {
                if (firmwareUpdateState != null) {
                    // equals is called on getStatus(), so a state whose status is null would throw
                    // here rather than fall into the else branch.
                    if (firmwareUpdateState.getStatus()
                            .equals(FirmwareUpdateState.ResponseStatus.ERROR)) {
                        showFormattedOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado vincular con resultado: %s y mensaje: %s",
                                firmwareUpdateState.getStatus().name(),
                                firmwareUpdateState.getMessage(), true, true);
                    } else {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado vincular con resultado: "
                                        + firmwareUpdateState.getStatus().name(), true, true);
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonDesvincularClicked() {
        final PrivorioLiveData<FirmwareUpdateState> firmwareStateLiveData =
                ChargerManager.getInstance().unlink(selectedPair.first);
        firmwareStateLiveData.observe(this, new Observer<FirmwareUpdateState>() {
            @Override
            public void onChanged(@Nullable final FirmwareUpdateState firmwareUpdateState) {
                if (firmwareUpdateState != null) {
                    if (firmwareUpdateState.getStatus()
                            .equals(FirmwareUpdateState.ResponseStatus.ERROR)) {
                        showFormattedOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado desvincular con resultado: %s y mensaje: %s",
                                firmwareUpdateState.getStatus().name(),
                                firmwareUpdateState.getMessage(), true, true);
                    } else {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado desvincular con resultado: "
                                        + firmwareUpdateState.getStatus().name(), true, true);
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonLoginClicked() {
        final PrivorioLiveData<LoginResult> loginLiveData;
        // Reference comparison, not equals: only the ALT_CHARGER_PAIR instance itself selects the
        // first string, and since onCreate assigns DEFAULT_CHARGER_PAIR_PRODUCTION the second
        // string is used unless selectedPair is reassigned to that exact object.
        if (selectedPair == ALT_CHARGER_PAIR) {
            loginLiveData = ChargerManager.getInstance().login(
                    "JWT_TOKEN_PLACEHOLDER_1");
        } else {
            loginLiveData = ChargerManager.getInstance().login(
                    "JWT_TOKEN_PLACEHOLDER_2");
        }
        loginLiveData.observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(@Nullable final LoginResult loginResult) {
                if (loginResult != null) {
                    if (loginResult.getStatus().equals(LoginResult.ResponseStatus.CORRECTO)) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado loguear con resultado: " +
                                        loginResult.getStatus().name(), true, true);
                    } else {
                        showFormattedOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado loguear con resultado: %s y mensaje: %s",
                                loginResult.getStatus().name(), loginResult.getMessage(), true,
                                true);
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonGetMapaCargadoresClicked() {
        final PrivorioLiveData<Pair<Map<String, Charger>, PrivorioError>>
                chargerListLiveData = ChargerManager.getInstance().getChargerMap();
        chargerListLiveData.observe(this, new Observer<Pair<Map<String, Charger>, PrivorioError>>() {
            @Override
            public void onChanged(final @Nullable Pair<Map<String, Charger>, PrivorioError>
                                          mapPrivorioErrorPair) {
                // As with the scan, the error half is checked first, so a pair carrying both an
                // error and a map prints only the error.
                if (mapPrivorioErrorPair != null && mapPrivorioErrorPair.second != null) {
                    showLineOn(SimuladorPrivorioActivity.this,
                            mapPrivorioErrorPair.second.getDescription(), true, true);
                } else if (mapPrivorioErrorPair != null
                        && mapPrivorioErrorPair.first != null) {
                    final Set<String> keys = mapPrivorioErrorPair.first.keySet();
                    // An empty map prints a single message and leaves selectedCharger unchanged.
                    if (keys.isEmpty()) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "El usuario no tiene cargadores asociados.", true, true);
                    } else {
                        for (String key : keys) {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Cargador encontrado: %s, con ID: %s ",
                                    mapPrivorioErrorPair.first.get(key).getName(), key,
                                    true, true);
                            // Keys are strings, so the id is converted before comparing: a
                            // selectedPair.first of 19682L becomes "19682" and matches only that
                            // exact text, not "019682".
                            if (key.equals(selectedPair.first.toString())) {
                                // Map keys are distinct, so at most one entry matches per fetch;
                                // the charger found here is what later action buttons operate on.
                                selectedCharger = mapPrivorioErrorPair.first.get(key);
                                showFormattedOn(SimuladorPrivorioActivity.this,
                                        "Cargador registrado: %s, con ID: %s ",
                                        mapPrivorioErrorPair.first.get(key).getName(), key,
                                        true, true);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonGetListaCargadoresClicked() {
        final PrivorioLiveData<Pair<List<Charger>, PrivorioError>>
                chargerListLiveData = ChargerManager.getInstance().getChargerList();
        chargerListLiveData.observe(this, new Observer<Pair<List<Charger>, PrivorioError>>() {
            @Override
            public void onChanged(final @Nullable Pair<List<Charger>, PrivorioError>
                                          listPrivorioErrorPair) {
                if (listPrivorioErrorPair != null && listPrivorioErrorPair.second != null) {
                    showLineOn(SimuladorPrivorioActivity.this,
                            "Se ha recibido un error: " +
                                    listPrivorioErrorPair.second.getDescription(), true, true);
                } else if (listPrivorioErrorPair != null
                        && listPrivorioErrorPair.first != null) {
                    final List<Charger> chargerList = listPrivorioErrorPair.first;
                    // An empty list prints a message and leaves selectedCharger as it was.
                    if (chargerList.isEmpty()) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "El usuario no tiene cargadores asociados.", true, true);
                    } else {
                        for (final Charger charger : chargerList) {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Cargador encontrado: %s, con ID: %s ",
                                    charger.getName(), Long.toString(charger.getId()), true, true);
                            // The long id is compared with the Long first element by unboxing, so
                            // this is a numeric comparison; if several chargers share the id the
                            // last one in the list ends up selected.
                            if (charger.getId() == selectedPair.first) {
                                selectedCharger = charger;
                                showFormattedOn(SimuladorPrivorioActivity.this,
                                        "Cargador registrado: %s, con ID: %s ",
                                        charger.getName(), Long.toString(charger.getId()), true, true);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonConectarClicked() {
        final PrivorioLiveData<ConnectResult> connectResultPrivorioLiveData =
                ChargerManager.getInstance().connect(selectedCharger);
        connectResultPrivorioLiveData.observe(this, new Observer<ConnectResult>() {
            @Override
            public void onChanged(@Nullable final ConnectResult connectResult) {
                if (connectResult != null) {
                    if (connectResult.getStatus().equals(ConnectResult.ResponseStatus.CONECTADO)) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado la conexión con resultado: " +
                                        connectResult.getStatus().name(), true, true);
                    } else {
                        showFormattedOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado la conexión con resultado: %s y mensaje: %s",
                                connectResult.getStatus().name(), connectResult.getMessage(), true,
                                true);
                    }
                }
            }
        });
    }

    @OnClick
    public void onButtonDesconectarClicked() {
        ChargerManager.getInstance().disconnect(selectedCharger);
    }

    @OnClick
    public void onButtonObtenerListaPlanificacionesClicked() {
        try {
            final PrivorioLiveData<Pair<List<ChargerSchedule>, PrivorioError>>
                    schedulesListLiveData =
                    ChargerManager.getInstance().getSchedules(selectedCharger);
            // The manager can return null instead of a live result; that case is reported directly
            // with printLine, since this code runs in the activity and not inside the observer.
            if (schedulesListLiveData != null) {
                schedulesListLiveData.observe(this, new Observer<Pair<List<ChargerSchedule>, PrivorioError>>() {
                    @Override
                    public void onChanged(@Nullable final Pair<List<ChargerSchedule>, PrivorioError>
                                                  listPrivorioErrorPair) {
                        if (listPrivorioErrorPair != null && listPrivorioErrorPair.second != null) {
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha recibido un error: " +
                                            listPrivorioErrorPair.second.getDescription(), true, true);
                        } else if (listPrivorioErrorPair != null
                                && listPrivorioErrorPair.first != null) {
                            final List<ChargerSchedule> scheduleList = listPrivorioErrorPair.first;
                            if (scheduleList.isEmpty()) {
                                showLineOn(SimuladorPrivorioActivity.this,
                                        "Lista de planificaciones vacía", true, true);
                            } else {
                                // Each schedule line uses String.format directly and then
                                // showLineOn, because it has three values and showFormattedOn only
                                // takes two.
                                for (ChargerSchedule schedule : scheduleList) {
                                    showLineOn(SimuladorPrivorioActivity.this,
                                            String.format("Planificación encontrada --> "
                                                            + "id: %s, startTime: %s, endTime: %s",
                                                    schedule.getId(),
                                                    schedule.getStartTime(),
                                                    schedule.getEndTime()), true, true);
                                }
                            }
                        }
                    }
                });
            } else {
                // The printLine calls in this method are outside the anonymous observer, so the
                // instance method is called directly rather than through a static helper.
                printLine("No se ha podido obtener la lista de planificaciones" +
                        " del cargador especificado.", true, true);
            }
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonIniciarCargaClicked() {

        try {
            PrivorioLiveData<ActionResult> actionResultPrivorioLiveData =
                    ChargerManager.getInstance().startCharge(selectedCharger);
            actionResultPrivorioLiveData.observe(this, new Observer<ActionResult>() {
                @Override
                public void onChanged(@Nullable final ActionResult actionResult) {
                    if (actionResult != null) {
                        // Only CORRECTO omits the message; any other non-null status prints both
                        // status and message.
                        if (actionResult.getStatus().equals(ActionResult.ResponseStatus.CORRECTO)) {

                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el inicio de la carga con resultado: " +
                                            actionResult.getStatus().name(), true, true);

                        } else {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el inicio de la carga con resultado: %s y mensaje: %s",
                                    actionResult.getStatus().name(), actionResult.getMessage(), true,
                                    true);
                        }
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonPararCargaClicked() {

        try {
            PrivorioLiveData<ActionResult> actionResultPrivorioLiveData =
                    ChargerManager.getInstance().stopCharge(selectedCharger);
            actionResultPrivorioLiveData.observe(this, new Observer<ActionResult>() {
                @Override
                public void onChanged(@Nullable final ActionResult actionResult) {
                    if (actionResult != null) {
                        if (actionResult.getStatus().equals(ActionResult.ResponseStatus.CORRECTO)) {

                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado la parada de la carga con resultado: " +
                                            actionResult.getStatus().name(), true, true);

                        } else {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado la parada de la carga con resultado: %s y mensaje: %s",
                                    actionResult.getStatus().name(), actionResult.getMessage(), true,
                                    true);
                        }
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonBloquearCargaClicked() {

        try {
            PrivorioLiveData<ActionResult> actionResultPrivorioLiveData =
                    ChargerManager.getInstance().lockCharge(selectedCharger);
            actionResultPrivorioLiveData.observe(this, new Observer<ActionResult>() {
                @Override
                public void onChanged(@Nullable final ActionResult actionResult) {
                    if (actionResult != null) {
                        if (actionResult.getStatus().equals(ActionResult.ResponseStatus.CORRECTO)) {

                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el bloqueo de la carga con resultado: " +
                                            actionResult.getStatus().name(), true, true);

                        } else {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el bloqueo de la carga con resultado: %s y mensaje: %s",
                                    actionResult.getStatus().name(), actionResult.getMessage(), true,
                                    true);
                        }
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonDesbloquearCargaClicked() {

        try {
            PrivorioLiveData<ActionResult> actionResultPrivorioLiveData =
                    ChargerManager.getInstance().unlockCharge(selectedCharger);
            actionResultPrivorioLiveData.observe(this, new Observer<ActionResult>() {
                @Override
                public void onChanged(@Nullable final ActionResult actionResult) {
                    if (actionResult != null) {
                        if (actionResult.getStatus().equals(ActionResult.ResponseStatus.CORRECTO)) {

                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el desbloqueo de la carga con resultado: " +
                                            actionResult.getStatus().name(), true, true);

                        } else {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado el desbloqueo de la carga con resultado: %s y mensaje: %s",
                                    actionResult.getStatus().name(), actionResult.getMessage(), true,
                                    true);
                        }
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonObtenerEstadoClicked() {

        try {
            final PrivorioLiveData<StatusResult> statusResultLiveData =
                    ChargerManager.getInstance().getChargerStatus(selectedCharger, false);
            statusResultLiveData.observe(this, new Observer<StatusResult>() {
                @Override
                public void onChanged(final StatusResult statusResult) {
                    // Unlike the other observers this one has no null check, so it relies on the
                    // live result never delivering null.
                    if (statusResult.getStatus().equals(StatusResult.ResponseStatus.CORRECTO)) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado obtener el estado del cargador con resultado: " +
                                        statusResult.getData().getState().getName(), true, true);
                    } else {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado obtener el estado del con resultado: " +
                                        statusResult.getMessage(), true, true);
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonCambiarCorrienteCargadorClicked() {

        try {
            PrivorioLiveData<ActionResult> actionResultPrivorioLiveData =
                    ChargerManager.getInstance().changeCurrent(selectedCharger, 10);
            actionResultPrivorioLiveData.observe(this, new Observer<ActionResult>() {
                @Override
                public void onChanged(@Nullable final ActionResult actionResult) {
                    if (actionResult != null) {
                        if (actionResult.getStatus().equals(ActionResult.ResponseStatus.CORRECTO)) {

                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado cambiar corriente con resultado: " +
                                            actionResult.getStatus().name(), true, true);

                        } else {
                            showFormattedOn(SimuladorPrivorioActivity.this,
                                    "Se ha intentado cambiar corriente con resultado: %s y mensaje: %s",
                                    actionResult.getStatus().name(), actionResult.getMessage(), true,
                                    true);
                        }
                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonSincronizarClicked() {
        PrivorioLiveData<SyncResult> syncResultPrivorioLiveData =
                ChargerManager.getInstance().synchronize(selectedCharger);
        syncResultPrivorioLiveData.observe(this, new Observer<SyncResult>() {
            @Override
            public void onChanged(@Nullable final SyncResult syncResult) {
                if (syncResult != null) {
                    if (syncResult.getStatus().equals(SyncResult.ResponseStatus.CORRECTO)) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado sincronizar con resultado: " +
                                        syncResult.getStatus().name(), true, true);
                    } else if (syncResult.getStatus().equals(SyncResult.ResponseStatus
                            .ACTUALIZACION_RECOMENDADA)) {
                        // The recommendation warning has a fixed text; neither the data nor the
                        // message of the result is shown.
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha producido un aviso: ACTUALIZACION_RECOMENDADA", true, true);
                    } else if (syncResult.getStatus().equals(SyncResult.ResponseStatus.EN_PROCESO)) {
                        // During EN_PROCESO the result data, not the message, is appended, using
                        // its string form.
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha producido un aviso: "
                                        + syncResult.getData(), true, true);
                    } else if (syncResult.getStatus().equals(SyncResult.ResponseStatus.ERROR)) {
                        showFormattedOn(SimuladorPrivorioActivity.this,
                                "Se ha intentado sincronizar con resultado: %s y mensaje: %s",
                                syncResult.getStatus().name(), syncResult.getMessage(), true, true);
                    }
                }
            }
        });
    }


    @OnClick
    public void onButtonBorrarPlanificacionClicked() {
        try {
            ScheduleRequest scheduleRequest = new ScheduleRequest(
                    1,          //Repeat
                    "",        //Start hour
                    "",        //End hour
                    true,        //Monday
                    true,       //Tuesday
                    true,       //Wednesday
                    true,       //Thursday
                    true,       //Friday
                    true,       //Saturday
                    true,       //Sunday
                    10,         //Max current
                    3);        //Min current

            // Only this manager call is expected to throw the feature exception caught below;
            // building the request happens first inside the same try block.
            PrivorioLiveData<ScheduleDeleteResult> scheduleDeleteResultPrivorioLiveData =
                    ChargerManager.getInstance().deleteSchedule(selectedCharger, scheduleRequest);
            scheduleDeleteResultPrivorioLiveData.observe(this, new Observer<ScheduleDeleteResult>() {
                @Override
                public void onChanged(@Nullable final ScheduleDeleteResult scheduleDeleteResult) {
                    if (scheduleDeleteResult != null) {

                        showLineOn(SimuladorPrivorioActivity.this,
                                "Resultado de la eliminación de la planificación: " +
                                        scheduleDeleteResult.getStatus().name(), true, true);

                    }
                }
            });
        } catch (PrivorioFeatureNotAvailableException exception) {

            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonActualizarPlanificacionClicked() {
        try {
            // Two separate calendars are used so that adding the hour to the second one leaves the
            // start time unchanged.
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            SimpleDateFormat simpleDateFormatHours =
                    new SimpleDateFormat("HHmm", LocaleExtensionsKt.getLocaleDefault());
            String startTime = simpleDateFormatHours.format(gregorianCalendar.getTime());
            GregorianCalendar gregorianCalendar2 = new GregorianCalendar();
            // Adding to Calendar.HOUR moves the time forward one hour and rolls the day over when
            // needed, which the HHmm format then hides.
            gregorianCalendar2.add(Calendar.HOUR, 1);
            String endTime = simpleDateFormatHours.format(gregorianCalendar2.getTime());
            ScheduleRequest scheduleRequest = new ScheduleRequest(
                    1,          //Repeat
                    startTime,        //Start hour
                    endTime,        //End hour
                    true,        //Monday
                    true,       //Tuesday
                    true,       //Wednesday
                    true,       //Thursday
                    true,       //Friday
                    true,       //Saturday
                    true,       //Sunday
                    10,         //Max current
                    3);        //Min current

            PrivorioLiveData<ScheduleUpdateResult> scheduleUpdateResultPrivorioLiveData =
                    ChargerManager.getInstance().updateSchedule(selectedCharger, scheduleRequest);
            // As in the delete handler, any non-null result prints its status name, success or
            // failure alike.
            scheduleUpdateResultPrivorioLiveData.observe(this,
                    new Observer<ScheduleUpdateResult>() {
                        @Override
                        public void onChanged(@Nullable final ScheduleUpdateResult scheduleUpdateResult) {
                            if (scheduleUpdateResult != null) {

                                showLineOn(SimuladorPrivorioActivity.this,
                                        "Resultado de la actualización de la planificación: " +
                                                scheduleUpdateResult.getStatus().name(), true, true);

                            }
                        }
                    });
        } catch (PrivorioFeatureNotAvailableException exception) {
            printLine(
                    "La feature no está disponible para el cargador seleccionado",
                    true, true);
        }
    }

    @OnClick
    public void onButtonSesionesAgrupadasMensuales1Clicked() {
        try {
            String initDateText = "01012019";
            SimpleDateFormat formatDate =
                    new SimpleDateFormat("ddMMyyyy", LocaleExtensionsKt.getLocaleDefault());
            // parse returns a Date whose getTime gives epoch milliseconds, the unit the manager
            // call receives for both bounds.
            long startDateMillis = formatDate.parse(initDateText).getTime();
            String endDateText = "01062019";
            long endDateMillis = formatDate.parse(endDateText).getTime();
            PrivorioLiveData<GroupedSessionsResult> groupedSessionListResultLiveData =
                    ChargerManager.getInstance().getMonthlyGroupedSessions(selectedCharger, startDateMillis, endDateMillis);
            groupedSessionListResultLiveData.observe(this, new Observer<GroupedSessionsResult>() {
                @Override
                public void onChanged(@Nullable GroupedSessionsResult groupedSessionsResult) {
                    if (groupedSessionsResult != null) {
                        // Any status other than ERROR is treated as success, and its data list is
                        // printed through showGroupedSessionsOn.
                        if (groupedSessionsResult
                                .getStatus() == GroupedSessionsResult.ResponseStatus.ERROR) {
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha recibido un error: " +
                                            groupedSessionsResult.getMessage(), true, true);
                        } else {
                            showGroupedSessionsOn(SimuladorPrivorioActivity.this,
                                    groupedSessionsResult.getData());
                        }
                    }
                }
            });
        } catch (ParseException exception) {
            printLine("Se ha recibido un error: " +
                    exception.getMessage(), true, true);
        }
    }

    @OnClick
    public void onButtonObtenerSesionesAgrupadasAnuales1Clicked() {
        try {
            String initDateText = "01012019";
            SimpleDateFormat formatDate =
                    new SimpleDateFormat("ddMMyyyy", LocaleExtensionsKt.getLocaleDefault());
            long startDateMillis = formatDate.parse(initDateText).getTime();
            String endDateText = "01072019";
            long endDateMillis = formatDate.parse(endDateText).getTime();
            PrivorioLiveData<GroupedSessionsResult> groupedSessionListResultLiveData =
                    ChargerManager.getInstance().getYearlyGroupedSessions(selectedCharger, startDateMillis, endDateMillis);
            groupedSessionListResultLiveData.observe(this, new Observer<GroupedSessionsResult>() {
                @Override
                public void onChanged(@Nullable GroupedSessionsResult groupedSessionsResult) {
                    if (groupedSessionsResult != null) {
                        if (groupedSessionsResult
                                .getStatus() == GroupedSessionsResult.ResponseStatus.ERROR) {
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha recibido un error: " +
                                            groupedSessionsResult.getMessage(), true, true);
                        } else {
                            showGroupedSessionsOn(SimuladorPrivorioActivity.this,
                                    groupedSessionsResult.getData());
                        }
                    }
                }
            });
        } catch (ParseException exception) {
            printLine("Se ha recibido un error: " +
                    exception.getMessage(), true, true);
        }
    }


    @OnClick
    public void onButtonObtenerSesionesClicked() {
        try {
            String initDateText = "01052019";
            SimpleDateFormat formatDate =
                    new SimpleDateFormat("ddMMyyyy", LocaleExtensionsKt.getLocaleDefault());
            long startDateMillis = formatDate.parse(initDateText).getTime();
            String endDateText = "01092019";
            long endDateMillis = formatDate.parse(endDateText).getTime();
            PrivorioLiveData<SessionsResult> groupedSessionListResultLiveData =
                    ChargerManager.getInstance().getSessions(selectedCharger, startDateMillis, endDateMillis,
                            1, 1);
            groupedSessionListResultLiveData.observe(this, new Observer<SessionsResult>() {
                @Override
                public void onChanged(@Nullable final SessionsResult groupedSessionsResult) {
                    // The ERROR check comes first; a non-ERROR result with null data, or a null
                    // result, reaches the final else branch.
                    if (groupedSessionsResult != null &&
                            groupedSessionsResult
                                    .getStatus() == SessionsResult.ResponseStatus.ERROR) {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "Se ha recibido un error: " +
                                        groupedSessionsResult.getMessage(), true, true);
                    } else if (groupedSessionsResult != null
                            && groupedSessionsResult.getData() != null) {
                        // Numbering starts at 1 and a blank line follows each session, matching
                        // the output of showGroupedSessionList.
                        int index = 1;
                        for (final PrivorioSessionGrouped privorioSessionGrouped :
                                groupedSessionsResult.getData()) {
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Session --> " + index, true, true);
                            showGroupedSessionOn(SimuladorPrivorioActivity.this,
                                    privorioSessionGrouped);
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "", true, true);
                            index++;
                        }
                    } else {
                        showLineOn(SimuladorPrivorioActivity.this,
                                "No se han encontrado elementos", true, true);
                    }
                }
            });
        } catch (ParseException exception) {
            printLine("Se ha recibido un error: " +
                    exception.getMessage(), true, true);
        }
    }


    @OnClick
    public void onButtonSesionesAgrupadasDiarias1Clicked() {
        try {
            String initDateText = "01102019";
            SimpleDateFormat formatDate =
                    new SimpleDateFormat("ddMMyyyy", LocaleExtensionsKt.getLocaleDefault());
            long startDateMillis = formatDate.parse(initDateText).getTime();
            String endDateText = "15102019";
            long endDateMillis = formatDate.parse(endDateText).getTime();
            PrivorioLiveData<GroupedSessionsResult> groupedSessionListLiveData =
                    ChargerManager.getInstance().getDailyGroupedSessions(selectedCharger, startDateMillis, endDateMillis);
            groupedSessionListLiveData.observe(this, new Observer<GroupedSessionsResult>() {
                @Override
                public void onChanged(@Nullable GroupedSessionsResult groupedSessionsResult) {
                    if (groupedSessionsResult != null) {
                        if (groupedSessionsResult
                                .getStatus() == GroupedSessionsResult.ResponseStatus.ERROR) {
                            showLineOn(SimuladorPrivorioActivity.this,
                                    "Se ha recibido un error: " +
                                            groupedSessionsResult.getMessage(), true, true);
                        } else {
                            showGroupedSessionsOn(SimuladorPrivorioActivity.this,
                                    groupedSessionsResult.getData());
                        }
                    }
                }
            });
        } catch (ParseException exception) {
            printLine("Se ha recibido un error: " +
                    exception.getMessage(), true, true);
        }
    }


    /**
     * Prints every grouped session as a "Session --> n" header numbered from 1, its seven labelled
     * fields and a blank separator line, all on screen and in the log. The list must not be null,
     * since the for-each dereferences it; an empty list prints nothing.
     */
    public final void showGroupedSessionList(final List<PrivorioSessionGrouped>
                                                     privorioSessionGroupedList) {
        int index = 1;
        for (final PrivorioSessionGrouped privorioSessionGrouped
                : privorioSessionGroupedList) {
            printLine("Session --> " + index, true, true);
            printGroupedSession(privorioSessionGrouped);
            printLine("", true, true);
            index++;
        }
    }

    /**
     * Static bridge so code holding only an activity reference, such as the anonymous observers,
     * can print a formatted line on that activity.
     */
    public static void showFormattedOn(final SimuladorPrivorioActivity sessionView,
                                       final String format,
                                       final String s1,
                                       final String s2,
                                       final boolean showOnScreen,
                                       final boolean showOnLog) {
        sessionView.printFormatted(format, s1, s2, showOnScreen, showOnLog);
    }

    /**
     * Formats with exactly two String arguments: a format with more than two %s would throw
     * MissingFormatArgumentException, and one with fewer ignores the extras. For example "Cargador
     * encontrado: %s, con ID: %s " with a name and "19682" yields one console line ending in that
     * id.
     */
    public final void printFormatted(final String format,
                                     final String s1,
                                     final String s2,
                                     final boolean showOnScreen,
                                     final boolean showOnLog) {
        String text = String.format(format, s1, s2);
        printLine(text, showOnScreen, showOnLog);
    }

    /**
     * Static bridge to printLine for callers that hold the activity as a parameter.
     */
    public static void showLineOn(final SimuladorPrivorioActivity sessionView,
                                  final String text,
                                  final boolean showOnScreen,
                                  final boolean showOnLog) {
        sessionView.printLine(text, showOnScreen, showOnLog);
    }

    /**
     * Sends one line to the log, the console or both, each controlled by its own flag; both false
     * prints nothing.
     */
    public final void printLine(final String text,
                                final boolean showOnScreen,
                                final boolean showOnLog) {
        // The log is written before the screen, so a line is already logged if appending to the
        // view fails.
        if (showOnLog) {
            AppLogger.info(TAG, text);
        }
        if (showOnScreen) {
            // A newline is appended so each call occupies its own console line; the text itself is
            // not trimmed or split.
            String textToConsole = text + "\n";
            // This touches a view, so printLine belongs on the UI thread.
            editTextConsola.append(textToConsole);
        }
    }

    /**
     * Returns the pair as a raw Pair, so callers lose the Long/String typing and must cast its
     * elements.
     */
    public static Pair getSelectedPair(final SimuladorPrivorioActivity privorioConfigActivity) {
        return privorioConfigActivity.selectedPair;
    }

    /**
     * Assigns the charger used by the later action handlers and returns the same object so the
     * call can be used inline.
     */
    public static Charger setSelectedCharger(final SimuladorPrivorioActivity privorioConfigActivity,
                                             final Charger charger) {
        privorioConfigActivity.selectedCharger = charger;
        return charger;
    }

    /**
     * Static bridge to showGroupedSessionList; the list is passed through unchanged, including
     * null.
     */
    public static void showGroupedSessionsOn(final SimuladorPrivorioActivity sessionView,
                                             final List<PrivorioSessionGrouped>
                                                     privorioSessionGroupedList) {
        sessionView.showGroupedSessionList(privorioSessionGroupedList);
    }

    /**
     * Static bridge that prints one grouped session's fields without a header or trailing blank
     * line.
     */
    public static void showGroupedSessionOn(final SimuladorPrivorioActivity sessionView,
                                            final PrivorioSessionGrouped session) {
        sessionView.printGroupedSession(session);
    }

    /**
     * Prints seven labelled fields of one grouped session, each as its own line, always to both
     * screen and log and using each value's string form.
     */
    public final void printGroupedSession(final PrivorioSessionGrouped session) {
        printLine("DateInMillis: " + session.getDateInMillis(),
                true, true);
        printLine("DateText: " + session.getDateText(),
                true, true);
        printLine("DurationInSeconds: " + session.getDurationInSeconds(),
                true, true);
        printLine("Energy: " + session.getEnergy(),
                true, true);
        printLine("EnergyUnit: " + session.getEnergyUnit(),
                true, true);
        printLine("SessionsCount: " + session.getSessionsCount(),
                true, true);
        printLine("TotalCost: " + session.getTotalCost(),
                true, true);
    }

}
