/*
 * Turns the data source's callback-based sendTransactionData call into a Kotlin suspend function,
 * so the calling coroutine waits until the callback reports a result. invoke creates a cancellable
 * continuation and starts the upload with a callback. That callback folds the reported
 * PrivorioResult into a failure carrying the same error or a success carrying Unit, and resumes
 * the caller with it.
 */
package com.privorio.sdk.internal.common.domain.use_case;

import com.privorio.sdk.internal.bapi.request.entity.TransactionDataEntity;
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

public final class SendTransactionDataUseCase {
    /**
     * One data source is shared by every call to invoke; no per-call state is kept on the
     * instance.
     */
    private final FileUploadDataSource dataSource;

    public SendTransactionDataUseCase(FileUploadDataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final Object invoke(long id, TransactionDataEntity transactionDataEntity, Continuation<? super PrivorioResult<? extends SdkInternalError, Unit>> continuation) {
        // Wrapping the intercepted continuation means the caller is resumed on its own dispatcher,
        // not on whatever thread runs the data source callback.
        Continuation interceptedContinuation = IntrinsicsKt.intercepted(continuation);
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(interceptedContinuation, 1);
        // Has to run before the callback can fire, so that cancelling the caller's job also
        // cancels this continuation.
        cancellable.initCancellability();
        dataSource.sendTransactionData(id, transactionDataEntity, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((PrivorioResult) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(PrivorioResult<? extends SdkInternalError, Unit> privorioResult) {
                Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
                // fold sends the result to exactly one of the two lambdas below: the first gets
                // the error and the second gets the success value.
                PrivorioResultKt.fold(privorioResult, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((SdkInternalError) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SdkInternalError error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // Skipping the resume when the continuation is no longer active drops a
                        // result that arrives after cancellation or after an earlier resume, since
                        // resuming twice would throw.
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
                            // The Unit handed over by the data source is ignored and a new
                            // success(Unit) is built, so a successful upload always reaches the
                            // caller as success(Unit).
                            cancellable.resumeWith(PrivorioResultKt.success(Unit.INSTANCE));
                        }

                    }
                });
            }

        });
        // If the callback has not run yet this is the COROUTINE_SUSPENDED marker. If the callback
        // already ran synchronously inside sendTransactionData, it is the finished result, and the
        // caller goes on without suspending.
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Only reports the suspension to the coroutine debug probes; the value returned is the
            // same.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
