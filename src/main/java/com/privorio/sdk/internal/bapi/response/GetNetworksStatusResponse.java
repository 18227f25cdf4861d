package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.NetworkStatusEntity;

import java.util.List;

/**
 * Response for network status.
 */
public final class GetNetworksStatusResponse extends BaseBluetoothResponse<List<? extends NetworkStatusEntity>> {
}
