/*
 * Keeps a set of RegistryListener instances in the order they were added, with a duplicate add
 * ignored. Each method locks on the registry instance, so add, remove and lookup calls from
 * different threads don't overlap.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry2 {
    public final Set<RegistryListener> listeners = new LinkedHashSet();

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean containsListener(RegistryListener listener) {
        return listeners.contains(listener);
    }
}
