package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

/**
 * Sends an event to the push backend at once and reports the result.
 */
public interface EventsClient {

    void sendEvent(Context context, Event event, OperationCallback<Event> callback);
}
