/*
 * Hands the generic queue manager the attributes task queue, so every AttributesQueueManager built
 * shares one AttributesTasksQueue.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * Queue manager for attributes tasks.
 */
public class AttributesQueueManager extends QueueManger
{
    // Holding static instance for optimization
    private static AttributesTasksQueue attributesQueueInstance;

    public AttributesQueueManager(Context context)
    {
        super(context, getMCEAttributesQueue(context));
    }

    /**
     * Synchronized so concurrent first calls create only one queue; the context of later calls is
     * ignored.
     */
    public static synchronized final AttributesTasksQueue getMCEAttributesQueue(Context context)
    {
        if (attributesQueueInstance == null)
            attributesQueueInstance = new AttributesTasksQueue(context);
        return attributesQueueInstance;
    }

}
