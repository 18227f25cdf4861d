/*
 * Abstract base giving each subclass a mutable long timestamp field.
 */
package unnamed;

public abstract class TimestampedBase {

    public long timestamp;

}
