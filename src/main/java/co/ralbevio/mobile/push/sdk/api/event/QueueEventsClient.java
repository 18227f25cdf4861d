package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

/**
 * Stores an event and sends it with the next batch.
 */
public interface QueueEventsClient {

    void sendEvent(Context context, Event event);
}
