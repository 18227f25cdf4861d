package com.lorlavan.tpvvinapplibrary;

/**
 * A unit of work run by PaymentService. The task reports its result to the listener that the
 * service hands it before running it.
 */
public abstract class AbstractTask {

    public PaymentCallback listener;

    public abstract void execute(TaskParams params);

    public interface TaskParams {
    }

    public interface TaskResult {
    }

    public interface PaymentCallback<R> {
        void onSuccess(R result);

        void onError(R result);
    }
}
