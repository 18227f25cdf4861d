/*
 * Defines one shared, read-only set of reserved key names that other code can check candidate keys
 * against.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AnalyticsKeyFilter {
    /**
     * The set is wrapped unmodifiable, so add or remove calls throw UnsupportedOperationException.
     * Lookups use String.equals, so matches are exact and case-sensitive.
     */
    public static final Set<String> reservedKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new String[] {"timestamp", ".d", ".on", ".ov", ".an", ".av",
                    ".mbv", ".s", "userId", "company", "action", ".ri", ".top",
                    "_ak", "_ds", ".se", "_anon", ".anonId", ".aaId", ".testMessages", ".cStat",
                    ".pv", ".item", ".itemAction", ".lineItem", ".order", ".review"}))
    );
}
