/*
 * Builds a SET_AUTOLOCK request that sends an int value together with a charger type.
 * JsonParamOrder places that charger type's key after par and before id.
 */
package com.privorio.sdk.internal.bapi.request;

import com.google.gson.annotations.SerializedName;
import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.wallboxutils.bapi.annotations.JsonParamOrder;

/**
 * <p>This allows changing the charger autolock settings.</p>
 */
@JsonParamOrder(paramsOrder = { "met", "par", "chg_m", "id" })
public final class SetAutoLockRequest extends BaseBluetoothRequest<Integer> {

    // Gson writes this field under the key chg_m; because it is a boxed Integer, callers may pass
    // null.
    @SerializedName("chg_m")
    private final Integer chargerType;

    public SetAutoLockRequest(int value, Integer chargerType) {
        super(BluetoothCommand.SET_AUTOLOCK.getValue(), value);
        this.chargerType = chargerType;
    }

    public final Integer getChargerType() {
        return chargerType;
    }
}
