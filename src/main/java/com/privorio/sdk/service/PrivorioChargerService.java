package com.privorio.sdk.service;

import com.privorio.sdk.charger.PrivorioCharger;
import com.privorio.sdk.model.PrivorioBluetoothDevice;
import com.privorio.sdk.model.PrivorioChargerInfo;
import com.privorio.sdk.model.PrivorioChargerRatesComputationSamples;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Charger operations; most report through a callback that gets either a value or a PrivorioError.
 */
public interface PrivorioChargerService {

    /**
     * Get charger info.
     */
    void getChargersInfo(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioChargerInfo>>, Unit> result);

    /**
     * Link charger to a users account.
     * @param deviceSerialNumber Serial code of the device
     * @param username Account username
     * @param password Account password
     * @param user_zone Zone of the user
     * @param result callback to return privorio result success or failure
     */
    void linkCharger(long deviceSerialNumber, String username, String password, String user_zone, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> result);

    /**
     * Unlink charger from users account.
     * @param chargerId ID of the charger
     * @param result callback to return privorio result success or failure
     */
    void unlinkCharger(long chargerId, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> result);

    /**
     * Scan Privorio chargers close to you.
     * @param onDeviceFound callback to process up coming devices
     * @param onScanFinished callback to full list of found devices, when scanning finished
     * @param onError callback to handle possible errors
     */
    void scanChargers(Function1<? super PrivorioBluetoothDevice, Unit> onDeviceFound, Function1<? super List<PrivorioBluetoothDevice>, Unit> onScanFinished, Function1<? super PrivorioError, Unit> onError);

    /**
     * Stop scanning for charger, if scanning already in progress.
     */
    void stopScanningChargers();

    /**
     * Create charger instance based on provided parameters.
     * @param chargerId of the provisioned charger
     */
    PrivorioCharger createChargerBy(long chargerId);

    /**
     * Get available currencies.
     * @param result callback to return privorio result - list of currencies or failure
     */
    void getAvailableCurrencies(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioCurrency>>, Unit> result);

    /**
     * Fetch the charger rates computation samples.
     * @param chargerId ID of the charger
     * @param result callback to return privorio result - samples or failure
     */
    void getChargerRatesComputationSamples(long chargerId, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerRatesComputationSamples>, Unit> result);
}
