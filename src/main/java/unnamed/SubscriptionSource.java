/*
 * Exposes a set of RequestManager subscriptions.
 */
package unnamed;

import java.util.Set;

public interface SubscriptionSource {
    Set<RequestManager> getSubscriptions();
}
