package com.lorlavan.tpvvinapplibrary;

/**
 * Runs payment tasks. The requests are sent asynchronously by the request service, so a task is
 * started on the calling thread.
 */
public final class PaymentService {

    private static PaymentService instance;

    public static synchronized PaymentService getInstance() {
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    public final <R> void execute(final AbstractTask task, final AbstractTask.TaskParams params,
                                  final AbstractTask.PaymentCallback<R> callback) {
        task.listener = callback;
        task.execute(params);
    }
}
