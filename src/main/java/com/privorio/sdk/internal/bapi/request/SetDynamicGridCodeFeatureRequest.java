/*
 * Wraps a DynamicGridCodeFeatureEntity as the payload of a SET_DYNAMIC_GRID_CODE_FEATURE request.
 * This feature setter is separate from the dynamic grid code status and regulation requests.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeFeatureEntity;

/**
 * <p>This command changes the dynamic grid code configuration.</p>
 */
public final class SetDynamicGridCodeFeatureRequest extends BaseBluetoothRequest<DynamicGridCodeFeatureEntity> {

    public SetDynamicGridCodeFeatureRequest(DynamicGridCodeFeatureEntity dynamicGridCodeFeatureEntity) {
        super(BluetoothCommand.SET_DYNAMIC_GRID_CODE_FEATURE.getValue(), dynamicGridCodeFeatureEntity);
    }
}
