package com.privorio.sdk.internal.common.extension;

import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.model.PrivorioChargerRevision;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Useful extensions for [String].
 */
public final class StringExtensionsKt {

    /** Returns the revision of the charger if it is possible to compute it from the charger BleName or QR code. */
    public static final PrivorioChargerRevision toChargerRevision(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toChargerRevision");
        boolean matches;
        PrivorioChargerRevision revision;
        String upperCased = receiver.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCased, "(this as java.lang.String).toUpperCase()");
        // Suffixes are tested in the order A, B, C, and only the final character counts; any other
        // ending yields null.
        matches = StringsKt.endsWith(upperCased, "A", false);
        if (matches) {
            revision = PrivorioChargerRevision.REV_A;
        } else {
            upperCased = receiver.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCased, "(this as java.lang.String).toUpperCase()");
            matches = StringsKt.endsWith(upperCased, "B", false);
            if (matches) {
                revision = PrivorioChargerRevision.REV_B;
            } else {
                upperCased = receiver.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCased, "(this as java.lang.String).toUpperCase()");
                matches = StringsKt.endsWith(upperCased, "C", false);
                if (matches) {
                    revision = PrivorioChargerRevision.REV_C;
                } else {
                    revision = null;
                }
            }
        }

        return revision;
    }

    /**
     * Retrieves the charger serial number from the Bluetooth name.
     *
     * It uses a function to find out if it starts with "WB" and in that case it removes the
     * first characters before trying to parse the serial-number as Long.
     *
     * If the serial number is invalid or the Bluetooth name is malformed it will return `serialNumber` = -1.
     */
    public static final long toChargerSerialNumber(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toChargerSerialNumber");
        // The prefix check is case-sensitive, so "wb..." names fall through to -1.
        boolean startsWithPrefix = StringsKt.startsWith(receiver, "WB", false);
        long serialNumber = -1L;
        if (startsWithPrefix) {
            // This drops "WB" before parsing, so it inverts toPrivorioBluetoothName's six-digit
            // padding: "WB000042" yields 42.
            int length = 2;
            // A non-numeric or empty remainder leaves the -1 sentinel.
            Long parsed = StringsKt.toLongOrNull(StringsKt.drop(receiver, length));
            if (parsed != null) {
                serialNumber = parsed;
            }
        }
        return serialNumber;
    }

    /** Tries to compute the charger type from the charger name */
    public static final PrivorioChargerModel toChargerType(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toChargerType");
        PrivorioChargerModel model;
        // Order matters: longer prefixes such as "PLP2" must be tested before "PLP", and prefix
        // checks must precede the looser contains checks, or names would match the wrong model.
        if (!StringsKt.startsWith(receiver, "DC", false) && !StringsKt.startsWith(receiver, "QS", false)) {
            if (StringsKt.startsWith(receiver, "CMX2", false)) {
                model = PrivorioChargerModel.COMMANDER_2;
            } else if (StringsKt.startsWith(receiver, "PLP2", false)) {
                model = PrivorioChargerModel.PULSAR_PLUS_PHOENIX;
            } else if (StringsKt.startsWith(receiver, "PLP", false)) {
                model = PrivorioChargerModel.PULSAR_PLUS;
            } else if (StringsKt.startsWith(receiver, "PUP", false)) {
                model = PrivorioChargerModel.PULSAR_PLUS_USA;
            } else if (StringsKt.startsWith(receiver, "PLC", false)) {
                model = PrivorioChargerModel.PULSAR_CHINA;
            } else if (StringsKt.startsWith(receiver, "CPB", false)) {
                model = PrivorioChargerModel.COPPER_BUSINESS;
            } else if (StringsKt.startsWith(receiver, "PLU1", false)) {
                model = PrivorioChargerModel.PULSAR_UP;
            } else if (StringsKt.contains(receiver, "CM", false)) {
                if (StringsKt.endsWith(receiver, "A", false)) {
                    model = PrivorioChargerModel.COMMANDER;
                } else {
                    model = PrivorioChargerModel.COMMANDER_BT;
                }
            } else if (StringsKt.contains(receiver, "COMM", false)) {
                model = PrivorioChargerModel.COMMANDER;
            } else if (StringsKt.contains(receiver, "PL", false)) {
                model = PrivorioChargerModel.PULSAR;
            } else if (StringsKt.contains(receiver, "CP", false)) {
                model = PrivorioChargerModel.COPPER;
            } else {
                model = PrivorioChargerModel.AMS_CHARGER;
            }
        } else {
            model = PrivorioChargerModel.QUASAR;
        }
        return model;
    }
}
