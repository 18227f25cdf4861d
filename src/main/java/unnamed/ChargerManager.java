package unnamed;

import androidx.core.util.Pair;

import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException;
import com.privorio.auth_sdk.PrivorioAuthSdk;
import com.privorio.sdk.PrivorioSdk;
import com.privorio.sdk.charger.PrivorioCharger;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.sdk.model.PrivorioBluetoothDevice;
import com.privorio.sdk.model.PrivorioChargerInfo;
import com.privorio.sdk.model.PrivorioConnection;
import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.sdk.model.PrivorioSession;
import com.privorio.sdk.model.PrivorioSessionGrouped;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's bridge to the home-charger SDK: each call runs one SDK service or charger feature and
 * posts its answer to the LiveData it returns.
 */
public final class ChargerManager {

    private static final ChargerManager INSTANCE = new ChargerManager();

    public static ChargerManager getInstance() {
        return INSTANCE;
    }

    // ---- the customer area's home-charger screens (link, pick, remove, reports) ----

    /** Whether the SDK acts for the vendor account [username]: its vendor login left the account's token with the SDK. */
    public PrivorioLiveData<LoginResult> linkCharger(String username) {
        PrivorioLiveData<LoginResult> liveData = new PrivorioLiveData<>();
        String token = PrivorioAuthSdk.INSTANCE.getTokenService().getToken();
        liveData.postValue(username == null || token == null || token.isEmpty()
                ? new LoginResult(LoginResult.ResponseStatus.ERROR, "No vendor account signed in")
                : new LoginResult(LoginResult.ResponseStatus.CORRECTO, null));
        return liveData;
    }

    public PrivorioLiveData<Pair<Set<PrivorioBluetoothDevice>, PrivorioError>> scan() {
        PrivorioLiveData<Pair<Set<PrivorioBluetoothDevice>, PrivorioError>> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getChargerService().scanChargers(
                device -> Unit.INSTANCE,
                devices -> {
                    liveData.postValue(new Pair<>(new HashSet<>(devices), null));
                    return Unit.INSTANCE;
                },
                error -> {
                    liveData.postValue(new Pair<>(null, error));
                    return Unit.INSTANCE;
                });
        return liveData;
    }

    public PrivorioLiveData<FirmwareUpdateState> link(Long chargerId, String puk, String countryCode, String code) {
        PrivorioLiveData<FirmwareUpdateState> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getChargerService().linkCharger(chargerId, puk, countryCode, code,
                result -> post(liveData, result, error -> new FirmwareUpdateState(FirmwareUpdateState.ResponseStatus.ERROR, error.getDescription()),
                        linked -> new FirmwareUpdateState(FirmwareUpdateState.ResponseStatus.CORRECTO, null)));
        return liveData;
    }

    public PrivorioLiveData<FirmwareUpdateState> unlink(Long chargerId) {
        PrivorioLiveData<FirmwareUpdateState> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getChargerService().unlinkCharger(chargerId,
                result -> post(liveData, result, error -> new FirmwareUpdateState(FirmwareUpdateState.ResponseStatus.ERROR, error.getDescription()),
                        unlinked -> new FirmwareUpdateState(FirmwareUpdateState.ResponseStatus.CORRECTO, null)));
        return liveData;
    }

    public PrivorioLiveData<LoginResult> login(String token) {
        PrivorioLiveData<LoginResult> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getAuthService().login(token,
                result -> post(liveData, result, error -> new LoginResult(LoginResult.ResponseStatus.ERROR, error.getDescription()),
                        unit -> new LoginResult(LoginResult.ResponseStatus.CORRECTO, null)));
        return liveData;
    }

    /** The user's chargers keyed by their id. */
    public PrivorioLiveData<Pair<Map<String, Charger>, PrivorioError>> getChargerMap() {
        PrivorioLiveData<Pair<Map<String, Charger>, PrivorioError>> liveData = new PrivorioLiveData<>();
        loadChargers(chargers -> {
            Map<String, Charger> map = new LinkedHashMap<>();
            for (Charger charger : chargers) {
                map.put(Long.toString(charger.getId()), charger);
            }
            return map;
        }, liveData);
        return liveData;
    }

    public PrivorioLiveData<Pair<List<Charger>, PrivorioError>> getChargerList() {
        PrivorioLiveData<Pair<List<Charger>, PrivorioError>> liveData = new PrivorioLiveData<>();
        loadChargers(chargers -> chargers, liveData);
        return liveData;
    }

    private <T> void loadChargers(Function1<List<Charger>, T> shape, PrivorioLiveData<Pair<T, PrivorioError>> liveData) {
        PrivorioSdk.INSTANCE.getServiceSupplier().getChargerService().getChargersInfo(
                result -> post(liveData, result, error -> new Pair<>(null, error), infos -> {
                    List<Charger> chargers = new ArrayList<>();
                    for (PrivorioChargerInfo info : infos) {
                        chargers.add(new Charger(info));
                    }
                    return new Pair<>(shape.invoke(chargers), null);
                }));
    }

    public PrivorioLiveData<ConnectResult> connect(Charger charger) {
        PrivorioLiveData<ConnectResult> liveData = new PrivorioLiveData<>();
        charger.getPrivorioCharger().connect(
                result -> post(liveData, result, error -> new ConnectResult(ConnectResult.ResponseStatus.ERROR, error.getDescription()),
                        unit -> new ConnectResult(ConnectResult.ResponseStatus.CONECTADO, null)),
                () -> {
                    liveData.postValue(new ConnectResult(ConnectResult.ResponseStatus.DESCONECTADO, null));
                    return Unit.INSTANCE;
                });
        return liveData;
    }

    public void disconnect(Charger charger) {
        charger.getPrivorioCharger().disconnect();
    }

    /** Pairs with the connected charger, which syncs its sessions; EN_PROCESO carries how many are synced. */
    public PrivorioLiveData<SyncResult> synchronize(Charger charger) {
        PrivorioLiveData<SyncResult> liveData = new PrivorioLiveData<>();
        charger.getPrivorioCharger().pair(
                () -> Unit.INSTANCE,
                result -> post(liveData, result, error -> new SyncResult(SyncResult.ResponseStatus.ERROR, error.getDescription(), null),
                        count -> new SyncResult(SyncResult.ResponseStatus.EN_PROCESO, null, String.valueOf(count))),
                result -> post(liveData, result, error -> new SyncResult(SyncResult.ResponseStatus.ERROR, error.getDescription(), null),
                        unit -> new SyncResult(SyncResult.ResponseStatus.CORRECTO, null, null)));
        return liveData;
    }

    public PrivorioLiveData<StatusResult> getChargerStatus(Charger charger, boolean notify) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<StatusResult> liveData = new PrivorioLiveData<>();
        Function1<PrivorioResult<? extends PrivorioError, com.privorio.sdk.model.PrivorioChargerStatus>, Unit> onStatus =
                result -> post(liveData, result, error -> new StatusResult(StatusResult.ResponseStatus.ERROR, error.getDescription(), null),
                        status -> new StatusResult(StatusResult.ResponseStatus.CORRECTO, null, status));
        if (notify) {
            featureCharger(charger).startStatusNotifier(onStatus);
        } else {
            featureCharger(charger).getStatus(onStatus);
        }
        return liveData;
    }

    public PrivorioLiveData<ActionResult> startCharge(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).startCharging(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> stopCharge(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).stopCharging(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> lockCharge(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).lock(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> unlockCharge(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).unlock(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> changeCurrent(Charger charger, int maxChargingCurrent) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).setMaxChargingCurrent(maxChargingCurrent, result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<Pair<List<ChargerSchedule>, PrivorioError>> getSchedules(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<Pair<List<ChargerSchedule>, PrivorioError>> liveData = new PrivorioLiveData<>();
        featureCharger(charger).getSchedules(result -> post(liveData, result, error -> new Pair<>(null, error), schedules -> {
            List<ChargerSchedule> list = new ArrayList<>();
            for (PrivorioSchedule schedule : schedules) {
                list.add(new ChargerSchedule(schedule));
            }
            return new Pair<>(list, null);
        }));
        return liveData;
    }

    public PrivorioLiveData<ScheduleUpdateResult> updateSchedule(Charger charger, ScheduleRequest request) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ScheduleUpdateResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).updateSchedule(request.toPrivorioSchedule(),
                result -> post(liveData, result, error -> new ScheduleUpdateResult(ScheduleUpdateResult.ResponseStatus.ERROR, error.getDescription()),
                        unit -> new ScheduleUpdateResult(ScheduleUpdateResult.ResponseStatus.CORRECTO, null)));
        return liveData;
    }

    public PrivorioLiveData<ScheduleDeleteResult> deleteSchedule(Charger charger, ScheduleRequest request) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ScheduleDeleteResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).deleteSchedule(request.toPrivorioSchedule(),
                result -> post(liveData, result, error -> new ScheduleDeleteResult(ScheduleDeleteResult.ResponseStatus.ERROR, error.getDescription()),
                        unit -> new ScheduleDeleteResult(ScheduleDeleteResult.ResponseStatus.CORRECTO, null)));
        return liveData;
    }

    public PrivorioLiveData<GroupedSessionsResult> getDailyGroupedSessions(Charger charger, long start, long end) {
        PrivorioLiveData<GroupedSessionsResult> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getSessionsService().getDailySessions(charger.getId(), start, end, result -> postGrouped(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<GroupedSessionsResult> getMonthlyGroupedSessions(Charger charger, long start, long end) {
        PrivorioLiveData<GroupedSessionsResult> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getSessionsService().getMonthlySessions(charger.getId(), start, end, result -> postGrouped(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<GroupedSessionsResult> getYearlyGroupedSessions(Charger charger, long start, long end) {
        PrivorioLiveData<GroupedSessionsResult> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getSessionsService().getYearlySessions(charger.getId(), start, end, result -> postGrouped(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<SessionsResult> getSessions(Charger charger, long start, long end, int pageStart, int pageLength) {
        PrivorioLiveData<SessionsResult> liveData = new PrivorioLiveData<>();
        PrivorioSdk.INSTANCE.getServiceSupplier().getSessionsService().getSessionList(charger.getId(), start, end, pageStart, pageLength,
                result -> post(liveData, result, error -> new SessionsResult(SessionsResult.ResponseStatus.ERROR, error.getDescription(), null),
                        sessions -> new SessionsResult(SessionsResult.ResponseStatus.CORRECTO, null, new ArrayList<PrivorioSession>(sessions))));
        return liveData;
    }

    /** The SDK charger behind a feature call; with no charger chosen, no feature is available. */
    private static PrivorioCharger featureCharger(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioCharger privorioCharger = charger == null ? null : charger.getPrivorioCharger();
        if (privorioCharger == null) {
            throw new PrivorioFeatureNotAvailableException(new PrivorioError(-1, "No charger selected"));
        }
        return privorioCharger;
    }

    private static Unit postGrouped(PrivorioLiveData<GroupedSessionsResult> liveData,
                                    PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioSessionGrouped>> result) {
        return post(liveData, result, error -> new GroupedSessionsResult(GroupedSessionsResult.ResponseStatus.ERROR, error.getDescription(), null),
                sessions -> new GroupedSessionsResult(GroupedSessionsResult.ResponseStatus.CORRECTO, null, new ArrayList<PrivorioSessionGrouped>(sessions)));
    }

    private static Unit postAction(PrivorioLiveData<ActionResult> liveData, PrivorioResult<? extends PrivorioError, ?> result) {
        return post(liveData, result, error -> new ActionResult(ActionResult.ResponseStatus.ERROR, error.getDescription()),
                done -> new ActionResult(ActionResult.ResponseStatus.CORRECTO, null));
    }

    /** Posts the SDK's answer, shaped as a failure or a success. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T, S> Unit post(PrivorioLiveData<T> liveData, PrivorioResult<? extends PrivorioError, S> result,
                                    Function1<PrivorioError, T> onFailure, Function1<S, T> onSuccess) {
        if (result instanceof PrivorioResult.Failure) {
            liveData.postValue(onFailure.invoke((PrivorioError) ((PrivorioResult.Failure) result).getFailure()));
        } else {
            liveData.postValue(onSuccess.invoke((S) ((PrivorioResult.Success) result).getSuccess()));
        }
        return Unit.INSTANCE;
    }

    // Home-charger screens (control, schedules, settings, update): what they ask of a charger

    public boolean isConnected(Charger charger) {
        PrivorioCharger privorioCharger = charger == null ? null : charger.getPrivorioCharger();
        return privorioCharger != null && privorioCharger.isConnected();
    }

    /** A charger can be driven while it is connected, over Bluetooth or the cloud. */
    public boolean isAvailable(Charger charger) {
        return isConnected(charger);
    }

    public boolean isOnline(Charger charger) {
        return isConnected(charger);
    }

    public boolean isChargerEnabled(Charger charger) {
        return isConnected(charger);
    }

    public PrivorioConnection getConnection(Charger charger) {
        return isConnected(charger) ? charger.getPrivorioCharger().getConnectedBy() : PrivorioConnection.NONE;
    }

    public PrivorioLiveData<ActionResult> rename(Charger charger, String name) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).setName(name, result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> addSchedule(Charger charger, ScheduleRequest request) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).addSchedule(request.toPrivorioSchedule(), result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<Pair<PrivorioPowerBoost, PrivorioError>> getPowerBoost(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<Pair<PrivorioPowerBoost, PrivorioError>> liveData = new PrivorioLiveData<>();
        featureCharger(charger).getPowerBoost(result -> post(liveData, result, error -> new Pair<>(null, error), value -> new Pair<>(value, null)));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> setPowerBoost(Charger charger, PrivorioPowerBoost powerBoost) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).setPowerBoost(powerBoost, result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<Pair<PrivorioAutoLock, PrivorioError>> getAutoLock(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<Pair<PrivorioAutoLock, PrivorioError>> liveData = new PrivorioLiveData<>();
        featureCharger(charger).getAutoLock(result -> post(liveData, result, error -> new Pair<>(null, error), value -> new Pair<>(value, null)));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> setAutoLock(Charger charger, PrivorioAutoLock autoLock) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).setAutoLock(autoLock, result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<Pair<PrivorioNetworkStatus, PrivorioError>> getWifiStatus(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<Pair<PrivorioNetworkStatus, PrivorioError>> liveData = new PrivorioLiveData<>();
        featureCharger(charger).getWifiNetworkStatus(result -> post(liveData, result, error -> new Pair<>(null, error), value -> new Pair<>(value, null)));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> setWifi(Charger charger, String ssid, String password) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).setWifiNetwork(ssid, password, result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> isRestoreAvailable(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).isRestoreFeatureAvailable(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<ActionResult> restore(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<ActionResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).restore(result -> postAction(liveData, result));
        return liveData;
    }

    public PrivorioLiveData<FirmwareUpdateResult> hasFirmwareUpdate(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<FirmwareUpdateResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).hasFirmwareUpdate(result -> post(liveData, result,
                error -> new FirmwareUpdateResult(FirmwareUpdateResult.Status.ERROR, 0),
                offered -> new FirmwareUpdateResult(offered ? FirmwareUpdateResult.Status.POSITIVO : FirmwareUpdateResult.Status.NEGATIVO, 0)));
        return liveData;
    }

    public PrivorioLiveData<SoftwareUpdateResult> hasSoftwareUpdate(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<SoftwareUpdateResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).hasSoftwareUpdate(result -> post(liveData, result,
                error -> new SoftwareUpdateResult(SoftwareUpdateResult.Status.ERROR, null, 0),
                update -> new SoftwareUpdateResult(SoftwareUpdateResult.Status.CORRECTO, update, 0)));
        return liveData;
    }

    /** Each step of the kernel and then the firmware update, with its progress. */
    public PrivorioLiveData<FirmwareUpdateResult> updateFirmware(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<FirmwareUpdateResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).updateFirmware(
                () -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.INICIO_ACTUALIZACION_KERNEL, 0)),
                progress -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.INICIO_ACTUALIZACION_KERNEL, progress)),
                () -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.FINAL_ACTUALIZACION_KERNEL, 100)),
                () -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.INICIO_ACTUALIZACION_FIRMWARE, 0)),
                progress -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.INICIO_ACTUALIZACION_FIRMWARE, progress)),
                () -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.FINAL_ACTUALIZACION_FIRMWARE, 100)),
                error -> step(liveData, new FirmwareUpdateResult(FirmwareUpdateResult.Status.ERROR, 0)));
        return liveData;
    }

    /** The progress of the software update that the charger runs, until it ends. */
    public PrivorioLiveData<SoftwareUpdateResult> updateSoftware(Charger charger) throws PrivorioFeatureNotAvailableException {
        PrivorioLiveData<SoftwareUpdateResult> liveData = new PrivorioLiveData<>();
        featureCharger(charger).updateCharger(
                () -> step(liveData, new SoftwareUpdateResult(SoftwareUpdateResult.Status.EN_PROCESO, null, 0)),
                progress -> step(liveData, new SoftwareUpdateResult(SoftwareUpdateResult.Status.EN_PROCESO, null, progress)),
                () -> step(liveData, new SoftwareUpdateResult(SoftwareUpdateResult.Status.FINAL_ACTUALIZACION_SOFTWARE, null, 100)),
                error -> step(liveData, new SoftwareUpdateResult(SoftwareUpdateResult.Status.ERROR, null, 0)));
        return liveData;
    }

    private static <T> Unit step(PrivorioLiveData<T> liveData, T value) {
        liveData.postValue(value);
        return Unit.INSTANCE;
    }
}
