package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Holds a positive value that snapshots can atomically double, logging each increase. */
public final class SequenceCounter {

    public static final Logger logger = Logger.getLogger(SequenceCounter.class.getName());
    public final AtomicLong counter = new AtomicLong();
    public final String name;

    public SequenceCounter(String name, long initialValue) {
        Preconditions.checkArgument(initialValue > 0, "value must be positive");
        this.name = name;
        counter.set(initialValue);
    }

    /** Returns an immutable {@link Snapshot} of this counter at a given point in time. */
    public Snapshot newSnapshot() {
        return new Snapshot(counter.get());
    }

    /** Immutable snapshot holding the value of a counter at a point in time. */
    public final class Snapshot {
        public final long value;

        public Snapshot(long value) {
            this.value = value;
        }

        /** Returns the value of this {@link Snapshot}. */
        public long getValue() {
            return value;
        }

        /** Doubles the counter if its current value exactly equals the value in this snapshot. */
        public void increase() {
            // Once doubling overflows to a negative number, max keeps the old value, so the
            // counter stops growing.
            long newValue = Math.max(2 * value, value);
            // Only a snapshot that still matches the live value changes it. Stale snapshots, or a
            // second caller with the same snapshot, do nothing.
            if (counter.compareAndSet(value, newValue)) {
                logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{name, newValue});
            }
        }
    }
}
