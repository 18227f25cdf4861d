/*
 * Wraps a DynamicGridCodeStatusEntity as the payload of a request sent under the
 * SET_DYNAMIC_GRID_CODE command value, passed with it to the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeStatusEntity;

/**
 * <p>This command changes the dynamic grid code status.</p>
 */
public final class SetDynamicGridCodeStatusRequest extends BaseBluetoothRequest<DynamicGridCodeStatusEntity> {

    public SetDynamicGridCodeStatusRequest(DynamicGridCodeStatusEntity dynamicGridCodeStatusEntity) {
        super(BluetoothCommand.SET_DYNAMIC_GRID_CODE.getValue(), dynamicGridCodeStatusEntity);
    }
}
