/*
 * Chains an asynchronous step onto an input future. When run executes, it waits for the input,
 * passes the input's value to function, and completes this future with whatever the returned
 * output future produces. Cancellation flows both ways: cancelling this future cancels the input
 * and any pending output, and cancellation of either of those cancels this one. interruptQueue
 * carries the mayInterruptIfRunning flag from cancel over to run. doneLatch lets the blocking get
 * methods wait until run has finished, so run has to be executed for those waits to end on a
 * future that was not cancelled.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncTransformFuture<I, O> extends AbstractFutureBase<O> implements Runnable {
    /**
     * Volatile because run writes it on one thread while cancel and get read it on others; it is
     * set back to null once the output settles or the cancel path has dealt with it.
     */
    @Nullable
    public volatile ListenableFuture<? extends O> resultFuture;
    /**
     * Holds the mayInterruptIfRunning value from cancel, so that run can pass the same flag to an
     * output future it created after cancellation.
     */
    public final BlockingQueue<Boolean> interruptQueue = new LinkedBlockingQueue<Boolean>(1);
    /**
     * Released in run's finally block, whichever path run takes.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    /**
     * function and inputFuture are both nulled in run's finally block, so neither stays reachable
     * after completion.
     */
    @Nullable
    public AsyncTransformer<? super I, ? extends O> function;
    @Nullable
    public ListenableFuture<? extends I> inputFuture;

    public AsyncTransformFuture(AsyncTransformer<? super I, ? extends O> function, ListenableFuture<? extends I> inputFuture) {
        this.function = CameraHelper.checkNotNull(function);
        this.inputFuture = CameraHelper.checkNotNull(inputFuture);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that actually moves this future to cancelled propagates. The flag is queued
        // before the children are cancelled, so a run that sees isCancelled can take it.
        if (super.cancel(mayInterruptIfRunning)) {
            putUninterruptibly(interruptQueue, mayInterruptIfRunning);

            cancelFuture(inputFuture, mayInterruptIfRunning);
            cancelFuture(resultFuture, mayInterruptIfRunning);

            return true;
        }
        return false;
    }

    /**
     * Tolerates null, because resultFuture is null before function has run and again after the
     * output settles.
     */
    public final void cancelFuture(@Nullable Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * Puts an element into the given queue, hiding any {@link InterruptedException}.
     */
    public final <E> void putUninterruptibly(BlockingQueue<E> queue, E element) {
        // Records whether put was interrupted. The loop retries until the element is stored, then
        // restores the thread's interrupt status in finally so that callers still see it.
        boolean interrupt = false;
        try {
            for (;;) {
                try {
                    queue.put(element);
                    return;
                } catch (InterruptedException e) {
                    // continue until put succeeds
                    interrupt = true;
                }
            }
        } finally {
            if (interrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Takes the first element from the given queue, hiding any {@link InterruptedException}.
     */
    public final <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        // Same retry pattern as putUninterruptibly. In run, this blocks until cancel has queued
        // its flag.
        boolean interrupt = false;
        try {
            for (;;) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    // continue until take succeeds
                    interrupt = true;
                }
            }
        } finally {
            if (interrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    @Nullable
    public O get() throws InterruptedException, ExecutionException {
        // Waits in order: for the input, then for doneLatch so that run has published
        // resultFuture, then for the output. A failed input surfaces here as the input's own
        // ExecutionException, and super.get then returns the final value.
        if (!isDone()) {
            Future<?> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.get();
            }
            doneLatch.await();
            Future<?> resultFuture = this.resultFuture;
            if (resultFuture != null) {
                resultFuture.get();
            }
        }
        return super.get();
    }

    @Override
    @Nullable
    public O get(long amount, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        // Converts the timeout to nanoseconds and subtracts the time each wait takes, so all three
        // stages share one budget. Example: 100 ms becomes 100,000,000 ns; if the input takes 30
        // ms, 70,000,000 ns remain for the latch and the output.
        if (!isDone()) {
            TimeUnit sourceUnit = unit;
            unit = TimeUnit.NANOSECONDS;
            amount = unit.convert(amount, sourceUnit);

            Future<?> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long waitStart = System.nanoTime();
                inputFuture.get(amount, unit);
                // Math.max stops an elapsed reading below zero from adding time back to the
                // budget.
                amount -= Math.max(0, System.nanoTime() - waitStart);
            }
            long waitStart = System.nanoTime();
            // false means the remaining time ran out before run released the latch.
            if (!doneLatch.await(amount, unit)) {
                throw new TimeoutException();
            }
            amount -= Math.max(0, System.nanoTime() - waitStart);
            Future<?> resultFuture = this.resultFuture;
            if (resultFuture != null) {
                resultFuture.get(amount, unit);
            }
        }
        return super.get(amount, unit);
    }

    @Override
    public void run() {
        try {
            I inputResult;
            try {
                // Blocks until the input completes, ignoring interrupts.
                inputResult = Futures.getUninterruptibly(inputFuture);
            } catch (CancellationException e) {
                // The input future was cancelled, so cancel this one too.
                cancel(false);
                return;
            } catch (ExecutionException e) {
                // The input's failure cause becomes this future's failure.
                setException(e.getCause());
                return;
            }
            // Stored before the cancellation check, so that a cancel happening now can reach the
            // output.
            final ListenableFuture<? extends O> outputFuture = this.resultFuture =
                    function.apply(inputResult);
            // If cancel ran while function was being applied, the new output is cancelled with the
            // flag that cancel queued, and the reference is dropped.
            if (isCancelled()) {
                outputFuture.cancel(takeUninterruptibly(interruptQueue));
                resultFuture = null;
                return;
            }
            // The listener runs on the completing thread through directExecutor and copies the
            // output's value, failure or cancellation into this future.
            outputFuture.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        try {
                            set(Futures.getUninterruptibly(outputFuture));
                        } catch (CancellationException e) {
                            // The output future was cancelled, so cancel this one too.
                            cancel(false);
                        } catch (ExecutionException e) {
                            setException(e.getCause());
                        }
                    } finally {
                        // Clears the reference whichever way the output settled.
                        resultFuture = null;
                    }
                }
            }, MoreExecutors.directExecutor());
        } catch (UndeclaredThrowableException e) {
            // Set the cause of the exception as this future's exception
            setException(e.getCause());
        } catch (Exception e) {
            // This exception is irrelevant in this thread, but useful for the client
            setException(e);
        } catch (Error e) {
            // Report errors as this future's failure
            setException(e);
        } finally {
            // Don't pin inputs beyond completion
            function = null;
            // After both references are cleared, the latch is released on every path, failures
            // included.
            inputFuture = null;

            // Allow our get routines to terminate if this was cancelled
            doneLatch.countDown();
        }
    }
}
