/*
 * Binds the base Bluetooth response payload to MobileConnectivityEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.MobileConnectivityEntity;

public final class GetMobileConnectivityResponse extends BaseBluetoothResponse<MobileConnectivityEntity> {
}
