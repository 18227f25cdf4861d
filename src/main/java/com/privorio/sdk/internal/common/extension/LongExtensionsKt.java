/*
 * Builds the two names a charger is known by from its serial number held as a long.
 * toChargerNameFormatted puts a family label before the plain decimal serial, while
 * toPrivorioBluetoothName gives the "WB" plus zero-padded form that
 * StringExtensionsKt.toChargerSerialNumber parses back. The methods are static and share no state.
 */
package com.privorio.sdk.internal.common.extension;

import com.privorio.sdk.model.PrivorioChargerModel;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Useful extensions for [Long].
 */
public final class LongExtensionsKt {

    /** Returns a nicely formatted charger name for the given model and serial number. */
    public static final String toChargerNameFormatted(long receiver, PrivorioChargerModel chargerModel) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        String chargerModelName;
        // Several models share one label, e.g. PULSAR_PLUS_USA and PULSAR_UP both give "Pulsar ";
        // the trailing space in each label separates it from the serial.
        switch (chargerModel) {
            case QUASAR:
                chargerModelName = "QUASAR ";
                break;
            case COPPER:
            case COPPER_BUSINESS:
                chargerModelName = "Copper ";
                break;
            case PULSAR:
            case PULSAR_PLUS:
            case PULSAR_PLUS_USA:
            case PULSAR_CHINA:
            case PULSAR_PLUS_PHOENIX:
            case PULSAR_UP:
                chargerModelName = "Pulsar ";
                break;
            case COMMANDER:
            case COMMANDER_BT:
            case COMMANDER_2:
                chargerModelName = "Commander ";
                break;
            case AMS_CHARGER:
                chargerModelName = "AMS ";
                break;
            default:
                // A model constant with no case above makes the call throw instead of returning a
                // name.
                throw new NoWhenBranchMatchedException();
        }
        // The serial is not padded here: COPPER with 12345 gives "Copper 12345".
        return chargerModelName + receiver;
    }

    /** Returns the Bluetooth name of a charger with the given serial number. */
    public static final String toPrivorioBluetoothName(long receiver) {
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{receiver};
        // %06d pads to at least six digits but never truncates: 42 gives "WB000042", 1234567 gives
        // "WB1234567"; Locale.ROOT keeps ASCII digits whatever the device locale.
        String name = String.format(Locale.ROOT, "WB%06d", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(name, "java.lang.String.format(locale, format, *args)");
        return name;
    }
}
