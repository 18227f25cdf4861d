package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.ProxyModeEntity;

/**
 * Response for the Proxy Mode.
 */
public final class GetProxyModeResponse extends BaseBluetoothResponse<ProxyModeEntity> {
}
