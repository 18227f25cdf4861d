/*
 * Uploads data for a charger in three stages: a status call marking the start, one send call per
 * piece of at most MAX_CHUNK_SIZE characters, then a status call marking the end. Each stage must
 * succeed before the next one runs. The first call that yields a failure ends the method with a
 * FileUploadError, and no later call is made. Progress goes through onProgress, starting at 0 and
 * reaching 100 only after every piece has been sent.
 */
package com.privorio.sdk.internal.common.manager

import com.privorio.sdk.internal.bapi.request.entity.DataTransactionStatusEntity
import com.privorio.sdk.internal.bapi.request.entity.TransactionDataEntity
import com.privorio.sdk.internal.common.domain.use_case.SendTransactionDataUseCase
import com.privorio.sdk.internal.common.domain.use_case.SetDataTransactionStatusUseCase
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.success

class FileUploadManager(
    private val chargerId: Long,
    private val setDataTransactionStatusUseCase: SetDataTransactionStatusUseCase,
    private val sendTransactionDataUseCase: SendTransactionDataUseCase
) {
    companion object {
        const val MAX_CHUNK_SIZE = 200
    }

    suspend fun uploadFile(filePath: String, transactionId: String, fileId: String, onProgress: (Int) -> Unit): PrivorioResult<SdkInternalError, String> {
        var percentage = 0
        onProgress(percentage)
        // 1. Get chunks
        val chunks: List<String> = try {
            // Splits the filePath string itself into consecutive pieces; 450 characters give
            // pieces of 200, 200 and 50, and an empty string gives no pieces.
            filePath.chunked(MAX_CHUNK_SIZE)
        } catch (ex: Exception) {
            return SdkInternalDomainError.FileCannotBeOpened(ex.localizedMessage).failure()
        }

        // 2. Initial call
        setDataTransactionStatusUseCase(chargerId, DataTransactionStatusEntity("0", fileId)).foldFailure()?.let {
            return SdkInternalDomainError.FileUploadError(it.localizedMessage).failure()
        }

        // 3. Upload chunks
        chunks.forEach { chunk ->
            sendTransactionDataUseCase(chargerId, TransactionDataEntity(chunk)).foldFailure()?.let {
                return SdkInternalDomainError.FileUploadError(it.localizedMessage).failure()
            }
            // Integer division: 3 pieces add 33 each and reach 99 before the final 100, and more
            // than 100 pieces add 0 each; an empty list never gets here.
            percentage += 100 / chunks.size
            onProgress(percentage)
        }

        // 4. File ended
        onProgress(100)
        // The closing status call also carries transactionId, and a failure here is reported after
        // progress has already shown 100.
        setDataTransactionStatusUseCase(chargerId, DataTransactionStatusEntity("1", fileId, transactionId)).foldFailure()?.let {
            return SdkInternalDomainError.FileUploadError(it.localizedMessage).failure()
        }
        return transactionId.success()
    }
}
