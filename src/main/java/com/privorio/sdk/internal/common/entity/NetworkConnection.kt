/*
 * Connectivity snapshot, defaulting to disconnected with type None.
 */
package com.privorio.sdk.internal.common.entity

data class NetworkConnection(
    val isConnected: Boolean = false,
    val connectionType: ConnectionType = ConnectionType.None
)
