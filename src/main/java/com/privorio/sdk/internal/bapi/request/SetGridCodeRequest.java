/*
 * Wraps a GridCodeEntity as the payload of a SET_GRID_CODE request; the dynamic grid code commands
 * use separate request classes.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.GridCodeEntity;

/**
 * <p>This command allows changing the grid code feature.</p>
 */
public final class SetGridCodeRequest extends BaseBluetoothRequest<GridCodeEntity> {

    public SetGridCodeRequest(GridCodeEntity gridCode) {
        super(BluetoothCommand.SET_GRID_CODE.getValue(), gridCode);
    }
}
