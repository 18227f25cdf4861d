package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.HotspotUpdateInfoEntity;

/**
 * <p>This command sends the hotspot update info to the charger.</p>
 */
public final class SetHotspotUpdateInfoRequest extends BaseBluetoothRequest<HotspotUpdateInfoEntity> {

    public SetHotspotUpdateInfoRequest(HotspotUpdateInfoEntity info) {
        // The entity is the request parameter, so its fields make up the payload sent with
        // SET_HOTSPOT_UPDATE_INFO.
        super(BluetoothCommand.SET_HOTSPOT_UPDATE_INFO.getValue(), info);
    }
}
