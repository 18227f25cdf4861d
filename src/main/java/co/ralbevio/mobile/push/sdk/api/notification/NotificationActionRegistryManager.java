package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * The database of registered custom action types and the actions that arrived before their type
 * was registered.
 */
@Database(name = "mce.actions", tables = {CustomAction.class, MissedAction.class})
public class NotificationActionRegistryManager {
}
