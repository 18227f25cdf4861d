package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Set;

/**
 * What a tap on a notification (or one of its buttons) does: a registered action type, its name
 * or value, and extra key-value pairs.
 */
public interface Action {

    String getType();

    String getName();

    String getValue();

    Set<String> getPayloadKeys();

    String getPayloadValue(String key);
}
