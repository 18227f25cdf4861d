package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads and changes the enabled state of components that belong to the context's own package.
 */
public class PackageComponentHelper {
    public static final String TAG = WorkLogger.createTag("PackageManagerHelper");

    /**
     * Get the component enabled/disabled state.
     * @param context the context
     * @param componentName the component name
     * @return the component enablement state
     */
    public static int getComponentEnabledSetting2(Context context, String componentName) {
        // The name is resolved against the context's package, so only this package's components
        // can be queried.
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context,
                componentName));
    }

    /**
     * Resolve the state of the component. Value from {@link PackageManager#getComponentEnabledSetting} is
     * used to resolve the enabled state of the component. If the value is {@code
     * PackageManager.COMPONENT_ENABLED_STATE_DEFAULT} then the specified default value is used.
     * @param fullEnabledState the enabled state
     * @param defaultValue default value
     * @return true if the component enabled state corresponds to
     * {@code PackageManager.COMPONENT_ENABLED_STATE_ENABLED}
     */
    public static boolean resolveEnabledState(int fullEnabledState, boolean defaultValue) {
        boolean result;
        // DEFAULT means the manifest value applies, which this code cannot read, so the caller's
        // default is used instead.
        if (fullEnabledState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            result = defaultValue;
        } else {
            // Any other state, such as DISABLED or DISABLED_USER, yields false.
            result = fullEnabledState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        return result;
    }

    /**
     * Set the component enable state
     * @param context the context
     * @param component the component class
     * @param enable the new enable state
     */
    public static void setComponentEnabled(Context context, Class<?> component, boolean enable) {
        try {
            int fullEnabledState = getComponentEnabledSetting2(context, component.getName());
            // Passing false treats a component still at DEFAULT as disabled, so a request to
            // enable it always writes.
            boolean enabledState = resolveEnabledState(fullEnabledState, false);
            // The write happens only when the requested state differs from the resolved one.
            if (enable != enabledState) {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context,
                                component.getName()),
                        enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                WorkLogger.getLogger().debug(TAG, component.getName() + " " + (enable ? "enabled" :
                        "disabled"));
            } else {
                WorkLogger.getLogger().debug(TAG, "Skipping component enablement for "
                        + component.getName());
            }
        } catch (Exception e) {
            WorkLogger.getLogger().error(TAG, component.getName() + "could not be " + (enable ?
                    "enabled" : "disabled"), e);
        }
    }
}
