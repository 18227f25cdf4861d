package com.privorio.wallboxutils.coroutines

import com.privorio.wallboxutils.logger.PrivorioLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class WorkExecutorImpl(
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main
) : WorkExecutor, CoroutineScope {
    /**
     * Exceptions escaping any launched job land here and are only printed and logged, never
     * rethrown. Together with the SupervisorJob, one failing job does not cancel the scope or its
     * other jobs.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        println("CoroutineExceptionHandler got $throwable")
        PrivorioLog.debug("CoroutineExceptionHandler got $throwable")
    }

    /**
     * Perform async job with two operations that on result call [result]
     * Good for parallel execution for two long lasting actions that, once both are done
     * then call result to give first and second result back and use data or decide which
     * one was this
     */
    override fun <A, B> performAsync(
        firstAction: () -> A,
        secondAction: () -> B,
        result: (A, B) -> Unit
    ): Job =
        launch(handler) {
            // Both async blocks start before either await, so the two actions run at the same time
            // on IO. Awaiting first would make them run one after the other.
            val resultFirstAsync = async(Dispatchers.IO) {
                firstAction()
            }

            val resultSecondAsync = async(Dispatchers.IO) {
                secondAction()
            }

            val firstResult = resultFirstAsync.await()
            val secondResult = resultSecondAsync.await()

            // This runs on the scope's dispatcher, Main by default, only after both actions have
            // returned. If either action throws, this is never called.
            result(firstResult, secondResult)
        }


    /**
     * One job done on back IO thread
     */
    override fun <T> performOnIO(action: () -> T, result: (T) -> Unit): Job =
        launch(handler) {
            val response = withContext(Dispatchers.IO) {
                action()
            }

            result(response)
        }

    /**
     * One job done on main thread
     */
    override fun performOnMain(action: () -> Unit): Job =
        launch(handler) {
            action()
        }


    override fun stopJobs() {
        // Only the children are cancelled, so the scope stays usable and new jobs can still be
        // launched afterwards.
        coroutineContext.cancelChildren(CancellationException(CANCEL_EXCEPTION))
    }

    companion object {
        private const val CANCEL_EXCEPTION = "All jobs cancelled from parent"
    }


}
