/*
 * App-facing firmware contract covering availability and whether an update or a restorable
 * firmware exists. It also defines two long-running operations, update and restore, that report
 * their stages through separate start, progress, stage-done, finished and error callbacks instead
 * of one result.
 */
package com.privorio.sdk.charger.feature.firmware_update.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FirmwareUpdateFeature {

    void isFirmwareUpdateFeatureAvailable(
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult
    );

    void hasFirmwareToRestore(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult);

    void hasFirmwareUpdate(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult);

    /**
     * The argument order is onKernelUpdated, onFirmwareUpdated, then onFirmwareProgress, so the
     * two Integer progress callbacks are not adjacent. Swapping them still compiles, so pass them
     * in position with care.
     */
    void updateFirmware(
            Function0<Unit> onStart,
            Function1<? super Integer, Unit> onKernelProgress,
            Function0<Unit> onKernelUpdated,
            Function0<Unit> onFirmwareUpdated,
            Function1<? super Integer, Unit> onFirmwareProgress,
            Function0<Unit> onFinished,
            Function1<? super PrivorioError, Unit> onError
    );

    void restoreFirmware(
            Function0<Unit> onStart,
            Function1<? super Integer, Unit> onKernelProgress,
            Function0<Unit> onKernelUpdated,
            Function0<Unit> onFirmwareUpdated,
            Function1<? super Integer, Unit> onFirmwareProgress,
            Function0<Unit> onFinished,
            Function1<? super PrivorioError, Unit> onError
    );
}
