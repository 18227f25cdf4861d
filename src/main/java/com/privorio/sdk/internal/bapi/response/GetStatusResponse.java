package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.ChargerStatusEntity;

/**
 * This class represents the response to receive the charger status.
 */
public final class GetStatusResponse extends BaseBluetoothResponse<ChargerStatusEntity> {
}
