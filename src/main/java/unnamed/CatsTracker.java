/*
 * Contract for reporting one tracking event by category, action, label, screen tag and error code.
 * Implementations may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface CatsTracker {
    void trackCATS(String category, String action, String label,
                   String screenTagName, String errorCode) throws IOException;
}
