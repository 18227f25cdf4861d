package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity;

/**
 * Response of the start hotspot update request.
 */

public final class StartHotspotUpdateResponse extends BaseBluetoothResponse<StartHotspotUpdateEntity> {
    /**
     * Same fixed base arguments as the other responses, but the payload is a
     * StartHotspotUpdateEntity.
     */
    public StartHotspotUpdateResponse() {
        super();
    }
}
