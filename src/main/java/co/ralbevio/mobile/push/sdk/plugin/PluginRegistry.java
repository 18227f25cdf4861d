package co.ralbevio.mobile.push.sdk.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plug-ins by name.
 */
public class PluginRegistry {

    private static final Map<String, Plugin> PLUGINS = new ConcurrentHashMap<>();

    public static Plugin getRegisteredPlugin(String name) {
        return PLUGINS.get(name);
    }
}
