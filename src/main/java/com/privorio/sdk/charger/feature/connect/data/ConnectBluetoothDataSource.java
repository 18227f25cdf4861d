/*
 * Connects to and disconnects from a charger over Bluetooth through the Bluetooth manager held by
 * the base class. Both operations first resolve a Bluetooth name: a charger id that is neither
 * null nor -1 is converted to a name and overrides the given one. connect hands the manager two
 * handlers. The first converts a Bluetooth error or device into an SDK error or success, then
 * reduces it to a Unit result for onConnect; the second runs onDisconnect when the device drops.
 * Without a usable name, onDisconnect runs immediately and onConnect is never called.
 */
package com.privorio.sdk.charger.feature.connect.data;

import com.privorio.bluetooth.external.manager.PrivorioBTManager;
import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.bluetooth.internal.model.BluetoothError;
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.internal.common.extension.LongExtensionsKt;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ConnectBluetoothDataSource extends BaseBluetoothDataSource implements ConnectDataSource {

    public ConnectBluetoothDataSource(@NotNull PrivorioBTManager bluetoothManager) {
        // The base class receives a coroutine scope on the default dispatcher built from the
        // global scope's context; the bluetoothManager null check can only run after super,
        // because Java requires the super call first.
        super(bluetoothManager, CoroutineScopeKt.CoroutineScope(GlobalScope.INSTANCE.getCoroutineContext().plus(Dispatchers.getDefault())));
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
    }

    /**
     * Reduces a device result to a Unit result: a failure gets a response trace attached, a
     * success becomes Unit, and both report only through response.
     */
    private final void mapPrivorioResultFromPrivorioDevice(PrivorioResult<? extends SdkInternalError, PrivorioBTDevice> it, final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        PrivorioResultKt.fold(
                it,
                new ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$1(response),
                new ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$2(response)
        );
    }

    @Override
    public void connect(@Nullable String bluetoothName, @Nullable Long chargerId, @NotNull final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onConnect, @NotNull final Function0<Unit> onDisconnect) {
        Intrinsics.checkNotNullParameter(onConnect, "onConnect");
        Intrinsics.checkNotNullParameter(onDisconnect, "onDisconnect");
        // A known charger id takes precedence over the given Bluetooth name
        if (chargerId != null && !chargerId.equals(Long.valueOf(-1))) {
            // Example: chargerId 5 replaces any given name with the name derived from 5, while
            // chargerId -1 or null keeps bluetoothName, which may still be null.
            bluetoothName = LongExtensionsKt.toPrivorioBluetoothName(chargerId);
        }

        String it = bluetoothName;
        // With no name at all, the else branch below signals onDisconnect rather than passing a
        // failure to onConnect.
        if (bluetoothName != null) {
            // Connection-result handler: it holds both callbacks but uses only onConnect.
            final class ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$1 extends Lambda implements Function1 {
                final Function1 onConnect;
                final Function0 onDisconnect;

                ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$1(Function1 onConnect, Function0 onDisconnect) {
                    super(1);
                    this.onConnect = onConnect;
                    this.onDisconnect = onDisconnect;
                }

                @Override
                public Object invoke(Object o) {
                    invoke((PrivorioResult) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(PrivorioResult<? extends BluetoothError, PrivorioBTDevice> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Two folds: the first turns a Bluetooth error into an SDK error through the
                    // parser and keeps the device on success; the second, in the mapping method,
                    // adds a trace to a failure or yields Unit success, then calls onConnect.
                    mapPrivorioResultFromPrivorioDevice((PrivorioResult) PrivorioResultKt.fold(it, (Function1<BluetoothError, Object>) error -> PrivorioResultKt.failure(SdkInternalErrorExtensionKt.parseSdkInternalBluetoothError(error)), (Function1<PrivorioBTDevice, Object>) PrivorioResultKt::success), onConnect);
                }
            }
            // Disconnect handler: the manager calls it with the device that dropped; it ignores
            // the device and runs onDisconnect.
            final class ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$2 extends Lambda implements Function1 {
                final Function1 onConnect;
                final Function0 onDisconnect;

                ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$2(Function1 onConnect, Function0 onDisconnect) {
                    super(1);
                    this.onConnect = onConnect;
                    this.onDisconnect = onDisconnect;
                }

                @Override
                public Object invoke(Object o) {
                    invoke((PrivorioBTDevice) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(PrivorioBTDevice it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    onDisconnect.invoke();
                }
            }
            // Hands the resolved name, the result handler and the disconnect handler to the base
            // class's Bluetooth manager.
            getBluetoothManager$privorio_android_sdk_externalPublicGlobalProdRelease().connect(it, new ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$1(onConnect, onDisconnect), new ConnectBluetoothDataSource$_connect$$inlined$apply$lambda$2(onConnect, onDisconnect));
        } else {
            onDisconnect.invoke();
        }
    }

    @Override
    public void disconnect(@Nullable String bluetoothName, @Nullable Long chargerId) {
        // Same name resolution as connect: a charger id other than -1 overrides bluetoothName.
        if (chargerId != null && !chargerId.equals(Long.valueOf(-1))) {
            bluetoothName = LongExtensionsKt.toPrivorioBluetoothName(chargerId);
        }
        // A null name is replaced by an empty string before reaching the manager.
        getBluetoothManager$privorio_android_sdk_externalPublicGlobalProdRelease().disconnect(bluetoothName != null ? bluetoothName : "");
    }
}
