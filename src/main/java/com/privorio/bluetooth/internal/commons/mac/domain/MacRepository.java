package com.privorio.bluetooth.internal.commons.mac.domain;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Repository for the MAC.
 */
public interface MacRepository {

    /**
     * Gets the saved MAC.
     * @param deviceName The name of the device whose MAC we want to get.
     * @param onResult The callback to be invoked when the MAC is fetched.
     */
    void getMac(String deviceName, Function1<? super PrivorioResult<Integer, PrivorioBTDevice>, Unit> onResult);

    /**
     * Saves the MAC.
     * @param privorioBTDevice The device that we want to save or update the MAC.
     */
    void saveMac(PrivorioBTDevice privorioBTDevice);

}
