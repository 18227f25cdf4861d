/*
 * Gives every LocationEventsQueueManger the same LocationEventsTasksQueue, created once on first
 * use.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * LocationEventsQueueManger handles the queue of location event tasks.
 */
public class LocationEventsQueueManger extends QueueManger {

	private static LocationEventsTasksQueue letqInstance;

	public LocationEventsQueueManger(Context context) {
		super(context, getLocationEventsQueue(context));
	}

	/**
	 * Static and synchronized, so concurrent first calls create only one queue. Only the context
	 * from the first call reaches the queue constructor.
	 */
	public static final synchronized LocationEventsTasksQueue getLocationEventsQueue(Context context) {
		if (letqInstance == null) {
			letqInstance = new LocationEventsTasksQueue(context);
		}
		return letqInstance;
	}
}
