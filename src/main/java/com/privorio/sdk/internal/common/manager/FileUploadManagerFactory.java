/*
 * Wires a FileUploadManager to a Bluetooth manager. One FileUploadBluetoothDataSource is built and
 * given to both use cases, so transaction status changes and data sends go through the same data
 * source. The factory holds no state, and each call builds a new, separate set of objects.
 */
package com.privorio.sdk.internal.common.manager;

import com.privorio.bluetooth.external.manager.PrivorioBTManager;
import com.privorio.sdk.internal.common.data.datasource.FileUploadBluetoothDataSource;
import com.privorio.sdk.internal.common.domain.use_case.SendTransactionDataUseCase;
import com.privorio.sdk.internal.common.domain.use_case.SetDataTransactionStatusUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory to create new instances of the [FileUploadManager] using the given parameters.
 */
public final class FileUploadManagerFactory {

    /* Factory method for creating the FileUploadManager over a Bluetooth data source. */
    public final FileUploadManager createFileUploadManager(
            PrivorioBTManager bluetoothManager,
            long maxSizeTransaction) {
        // Only the Bluetooth manager is checked; maxSizeTransaction goes to the manager
        // unvalidated.
        Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
        // This single instance is shared by both use cases below; giving each its own would split
        // status and data across two sources.
        FileUploadBluetoothDataSource dataSource = new FileUploadBluetoothDataSource(bluetoothManager);
        SetDataTransactionStatusUseCase setDataTransactionStatusUseCase = new SetDataTransactionStatusUseCase(dataSource);
        SendTransactionDataUseCase sendTransactionDataUseCase = new SendTransactionDataUseCase(dataSource);
        return new FileUploadManager(maxSizeTransaction, setDataTransactionStatusUseCase, sendTransactionDataUseCase);
    }
}
