/*
 * Records one start time and one end time in nanoseconds and opens the latch once stopped or
 * cancelled. A value of -1 marks a time not yet set. So start must come before stop or cancel, and
 * each of these may run only once.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class ElapsedTimer {
    public final CountDownLatch latch = new CountDownLatch(1);
    public long startNanos = -1;
    public long endNanos = -1;

    public void start() {
        if (startNanos != -1) {
            throw new IllegalStateException();
        }
        startNanos = System.nanoTime();
    }

    public void stop() {
        if (endNanos != -1 || startNanos == -1) {
            throw new IllegalStateException();
        }
        endNanos = System.nanoTime();
        latch.countDown();
    }

    // Marks the end one nanosecond before the start.
    public void cancel() {
        if (endNanos != -1 || startNanos == -1) {
            throw new IllegalStateException();
        }
        endNanos = startNanos - 1;
        latch.countDown();
    }
}
