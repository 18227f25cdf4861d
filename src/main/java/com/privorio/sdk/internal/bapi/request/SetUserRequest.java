package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.UserEntity;

/**
 * Set user request.
 *
 * @property userEntity {@link UserEntity} containing the data to set in the charger.
 */
public final class SetUserRequest extends BaseBluetoothRequest<UserEntity> {

    /**
     * The entity is the request payload; the command id comes from SET_USER and cannot be changed
     * by callers.
     */
    public SetUserRequest(final UserEntity userEntity) {
        super(BluetoothCommand.SET_USER.getValue(), userEntity);
    }

}
