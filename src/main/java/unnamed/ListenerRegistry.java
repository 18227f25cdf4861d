/*
 * Keeps listeners in two separate maps keyed by ListenerKey. The map is picked by each listener's
 * isShared flag. A caller doing a lookup must pass the same flag, because one key can have entries
 * in both maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {

  public final Map<ListenerKey, Listener<?>> localListeners = new HashMap<>();
  public final Map<ListenerKey, Listener<?>> sharedListeners = new HashMap<>();

  public Listener<?> get(
      ListenerKey listenerKey, boolean shared) {
    return getMap(shared).get(listenerKey);
  }

  public final Map<ListenerKey, Listener<?>> getMap(boolean shared) {
    return shared ? sharedListeners : localListeners;
  }

  public void put(
      ListenerKey key, Listener<?> listener) {
    // Replaces any listener already stored under this key in the chosen map.
    getMap(listener.isShared()).put(key, listener);
  }

  public void remove(ListenerKey key, Listener<?> listener) {
    Map<ListenerKey, Listener<?>> map = getMap(listener.isShared());
    Listener<?> removed = map.get(key);
    // Removes the entry only when it still equals the given listener, so a different listener
    // stored later under the same key is kept.
    if (listener.equals(removed)) {
      map.remove(key);
    }
  }
}
