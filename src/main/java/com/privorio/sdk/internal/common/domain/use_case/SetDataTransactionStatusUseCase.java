/*
 * Exposes the data source's callback-based setDataTransactionStatus as a suspend function. invoke
 * suspends the calling coroutine on a cancellable continuation and starts the status update with a
 * callback. The callback maps the reported PrivorioResult to a failure with the same error or to
 * success(Unit), then resumes the caller a single time.
 */
package com.privorio.sdk.internal.common.domain.use_case;

import com.privorio.sdk.internal.bapi.request.entity.DataTransactionStatusEntity;
import com.privorio.sdk.internal.common.data.datasource.FileUploadDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class SetDataTransactionStatusUseCase {
    /**
     * Held for the lifetime of the use case and shared by all invocations; nothing per call is
     * stored here.
     */
    private final FileUploadDataSource dataSource;

    public SetDataTransactionStatusUseCase(FileUploadDataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final Object invoke(long id, DataTransactionStatusEntity dataTransactionStatusEntity, Continuation<? super PrivorioResult<? extends SdkInternalError, Unit>> continuation) {
        // Resuming through the intercepted continuation brings the caller back on its dispatcher,
        // whichever thread calls the callback.
        Continuation interceptedContinuation = IntrinsicsKt.intercepted(continuation);
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(interceptedContinuation, 1);
        // Called before the data source gets the callback, so cancellation of the caller's job
        // reaches this continuation from the start.
        cancellable.initCancellability();
        dataSource.setDataTransactionStatus(id, dataTransactionStatusEntity, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((PrivorioResult) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(PrivorioResult<? extends SdkInternalError, Unit> privorioResult) {
                Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
                // Exactly one of the following lambdas runs, depending on whether the data source
                // reported an error or a success.
                PrivorioResultKt.fold(privorioResult, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((SdkInternalError) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SdkInternalError error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // The guard ignores a late result, one that comes after the caller was
                        // cancelled or already resumed, because a second resume would throw.
                        if (cancellable.isActive()) {
                            cancellable.resumeWith(PrivorioResultKt.failure(error));
                        }

                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((Unit) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Unit it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if (cancellable.isActive()) {
                            // The success payload from the data source is dropped, and the caller
                            // always receives success(Unit) on success.
                            cancellable.resumeWith(PrivorioResultKt.success(Unit.INSTANCE));
                        }

                    }
                });
            }

        });
        // This yields COROUTINE_SUSPENDED while the callback is still pending. A callback that
        // already fired synchronously leaves its result here, and that result is returned at once.
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Tells the coroutine debug probes that the call suspended; it does not alter what is
            // returned.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
