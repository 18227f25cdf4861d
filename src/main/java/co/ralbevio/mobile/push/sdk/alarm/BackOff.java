package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.property.Property;

/**
 * Base class for backoff functionality.<br>
 */
public abstract class BackOff {

    /**
     * Not assigned anywhere in this class, so it is still null when the constructor's check runs.
     */
    @Property
    private long[] backOffTimeInMin;

    private Context context;

    @Property
    private long override;

    @Property
    private int backOffIndex;

    /**
     * Constructor, sets the SDK's context.
     * @param context SDK's context
     */
    public BackOff(Context context) {
        // The context is kept for every later preference read and write.
        this.context = context;

        // initialize parameters from the stored preferences
        if (backOffTimeInMin == null) {
            // These fields are a snapshot taken at construction; getBackoffInMs and
            // increaseBackoff read the preferences again rather than using them.
            override = getOverride();
            backOffIndex = getBackoffIndex();
        }
    }

    /**
     * Gets the next backoff index from preferences
     * @return The next backoff index
     */
    private int getBackoffIndex() {
        return Preferences.getInt(context, getPrefKey(), 0);
    }

    /**
     * Gets the override time from preferences
     * @return The override time
     */
    private long getOverride() {
        return Preferences.getLong(context, getOverridePrefKey(), -1);
    }

    /**
     * Gets the override shared preference key
     * @return The override shared preference key
     */
    private String getOverridePrefKey() {
        // Keys are derived from getClassName(), so subclasses that return the same name share one
        // override and index. For example, "Foo" gives "Foo_Override".
        return getClassName() + "_Override";
    }

    /**
     * Gets the shared preference key for each backoff instance
     * @return The preference key
     */
    private String getPrefKey() {
        // For example, "Foo" gives "Foo_Index". The default index is 0 when nothing is stored.
        return getClassName() + "_Index";
    }

    /**
     * Returns the backoff array of values.<br/>
     * <br/>
     * The backoff steps through the array items (for example { 1, 2, 3, 4 }) each time {@link #increaseBackoff()} is called.<br/>
     * After array's end is reached, last item will be used.<br/>
     *
     * @return The backoff array of values.
     */
    public abstract long[] getBackOffTimeInMin();

    /**
     * Get the next backoff time in milliseconds.<br/>
     * See {@link #getBackOffTimeInMin()} for backoff array configuration.
     *
     * @return next backoff time in milliseconds.
     */
    public long getBackoffInMs() {
        long overrideBackOffTime = getOverride();
        // 0 is a valid override; only a negative value means "no override".
        if (overrideBackOffTime >= 0) {
            // Using the override consumes it and leaves the index unchanged, so the next call goes
            // back to the array.
            setOverride(-1); // after doing override, reset override to -1 so next time use regular backoff.
            // dont increase backoff index
            return overrideBackOffTime;
        }
        int index = getBackoffIndex();
        // The array must be non-empty, and the stored index must be below its length. For example,
        // {1, 2, 5} at index 2 gives 5 × 60000 = 300000 ms.
        return getBackOffTimeInMin()[index] * 60000L;
    }

    /**
     * Gets the class name
     * @return Class name
     */
    public abstract String getClassName();

    /**
     * Forces the next backoff time to be exactly timeInMs. it will be reset after first calling getBackoffInMs();
     * @param timeInMs The next backoff time in milliseconds
     */
    public void setOverride(long timeInMs) {
        Preferences.setLong(context, getOverridePrefKey(), timeInMs);
    }

    /**
     * Increasing backoff index.
     */
    public void increaseBackoff() {
        int index = getBackoffIndex();
        int newIndex = index;
        // The index stops at the last element, so repeated calls keep returning the largest value.
        // An array of length 1 keeps the index at 0.
        if (index < getBackOffTimeInMin().length - 1) {
            newIndex = index + 1;
        }
        Preferences.setInt(context, getPrefKey(), newIndex);
    }

    /**
     * Resets backoff index.
     */
    public void resetBackOff() {
        Preferences.setInt(context, getPrefKey(), 0);
    }
}
