package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each event at once on a background thread; the callback runs on the given executor.
 */
public class EventsClientImpl implements EventsClient {

    private static final ExecutorService SEND_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Executor callbackExecutor;

    public EventsClientImpl(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public EventsClientImpl(boolean onMainThread) {
        this(onMainThread ? new MainThreadExecutor() : SEND_EXECUTOR);
    }

    @Override
    public void sendEvent(final Context context, final Event event, final OperationCallback<Event> callback) {
        SEND_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final OperationResult result = EventsManager.sendEvents(context, Collections.singletonList(event));
                if (callback != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (result.isSuccess()) {
                                callback.onSuccess(event, result);
                            } else {
                                callback.onFailure(event, result);
                            }
                        }
                    });
                }
            }
        });
    }
}
