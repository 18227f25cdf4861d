package unnamed;

import android.os.Build;

import java.util.HashSet;

/**
 * Use this class to update and query enabled features
 */
public class FeatureRegistry {
    /**
     * Public and mutable. Anything added here directly skips the SDK check in setFeatureEnabled.
     */
    public final HashSet<FeatureFlag> enabledFeatures = new HashSet<>();


    /**
     * Set the enabled state for a specific feature
     *
     * @param feature The feature to update
     * @param enabled True to enable, false to disable the feature
     * @return True if the state change succeeded, false otherwise
     */
    public boolean setFeatureEnabled(FeatureFlag feature, boolean enabled) {
        // Also returns false when the flag is already in the requested state, because HashSet.add
        // and remove report no change.
        if (enabled) {
            // Example: with minRequiredSdkVersion 26 on SDK 24, the feature stays off and a
            // warning is logged.
            if (Build.VERSION.SDK_INT >= feature.minRequiredSdkVersion) {
                return enabledFeatures.add(feature);
            } else {
                // Features that are not supported on the current SDK can not be enabled!
                AssertUtils.warn(String.format("%s is not supported pre SDK %d", feature.name(), feature.minRequiredSdkVersion));
                return false;
            }
        } else {
            // Disabling has no SDK check.
            return enabledFeatures.remove(feature);
        }
    }


    /**
     * Check if a feature is enabled
     *
     * @param feature The feature in question
     * @return True when the feature is enabled, false otherwise
     */
    public boolean isFeatureEnabled(FeatureFlag feature) {
        return enabledFeatures.contains(feature);
    }
}
