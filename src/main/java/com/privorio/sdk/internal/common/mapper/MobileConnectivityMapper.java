/*
 * Converts mobile connectivity settings between the public model and two entity forms. The
 * outgoing path replaces every missing text field with an empty string. The incoming path turns
 * the numeric state into a flag and looks up the dongle status from its raw value.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.bapi.response.entity.MobileConnectivityEntity;
import com.privorio.sdk.internal.bapi.response.entity.SetMobileConnectivityEntity;
import com.privorio.sdk.model.PrivorioMobileConnectivity;

import kotlin.jvm.internal.Intrinsics;

public final class MobileConnectivityMapper {
    public static final MobileConnectivityMapper INSTANCE = new MobileConnectivityMapper();

    private MobileConnectivityMapper() {
    }

    /**
     * Builds the entity that is sent to set the connection; each of the five text fields falls
     * back to an empty string, so the entity never gets a null. The constructor takes them in the
     * order number, username, APN, password, PIN, which differs from the order they are read in.
     */
    public final SetMobileConnectivityEntity toMobileConnectivityEntity(PrivorioMobileConnectivity privorioMobileConnectivity) {
        String str;
        Intrinsics.checkNotNullParameter(privorioMobileConnectivity, "$this$toMobileConnectivityEntity");
        String apn = privorioMobileConnectivity.getApn();
        if (apn == null) {
            apn = "";
        }
        String number = privorioMobileConnectivity.getNumber();
        String str2 = number == null ? "" : number;
        String username = privorioMobileConnectivity.getUsername();
        String str3 = username == null ? "" : username;
        String password = privorioMobileConnectivity.getPassword();
        if (password == null) {
            str = "";
        } else {
            str = password;
        }
        String pin = privorioMobileConnectivity.getPin();
        if (pin == null) {
            pin = "";
        }
        return new SetMobileConnectivityEntity(str2, str3, apn, str, pin);
    }

    /**
     * A state of exactly 1 becomes true; null or any other value becomes false. The last two
     * constructor arguments are fixed to an empty string and null instead of being read from the
     * entity.
     */
    public final PrivorioMobileConnectivity toPrivorioMobileConnectivity(MobileConnectivityEntity mobileConnectivityEntity) {
        Intrinsics.checkNotNullParameter(mobileConnectivityEntity, "$this$toPrivorioMobileConnectivity");
        String apn = mobileConnectivityEntity.getApn();
        String number = mobileConnectivityEntity.getNumber();
        Integer state = mobileConnectivityEntity.getState();
        return new PrivorioMobileConnectivity(apn, number, state != null && state.intValue() == 1, mobileConnectivityEntity.getUsername(), PrivorioMobileConnectivity.PrivorioDongleStatus.Companion.get(mobileConnectivityEntity.getDongleStatus()), "", null);
    }
}
