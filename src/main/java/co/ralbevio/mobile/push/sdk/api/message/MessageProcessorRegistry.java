package co.ralbevio.mobile.push.sdk.api.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message processors by name.
 */
public class MessageProcessorRegistry {

    private static final Map<String, MessageProcessor> PROCESSORS = new ConcurrentHashMap<>();

    public static MessageProcessor getMessageProcessor(String name) {
        return PROCESSORS.get(name);
    }

    public static void registerMessageProcessor(String name, MessageProcessor processor) {
        PROCESSORS.put(name, processor);
    }
}
