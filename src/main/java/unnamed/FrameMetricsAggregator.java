/*
 * FrameMetricsAggregator forwards its four public calls to the AggregatorImpl in delegate. On
 * first use, addActivity starts one static handler thread, creates a histogram for each enabled
 * metric and registers a window listener whose callbacks run on that thread. Each callback rounds
 * every enabled FrameMetrics duration to milliseconds and increments that bucket. getMetrics and
 * removeActivity return the live histogram array. reset swaps in an empty array, after which
 * frames are not recorded until addActivity runs again.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Collects the frame durations of the added activities into histograms keyed by milliseconds,
 * one per selected metric, on a shared background handler thread.
 */
public class FrameMetricsAggregator {
    public final AggregatorBase delegate;

    /**
     * Constructs a FrameMetricsAggregator object that records only the total frame duration.
     */
    public FrameMetricsAggregator() {
        // A mask of 1 sets only bit 0, which the listener maps to TOTAL_DURATION.
        this(1);
    }

    /**
     * Constructs a FrameMetricsAggregator object that records the given metrics
     *
     * @param metrics A bit-field specifying which FrameMetrics counters to listen to.
     */
    public FrameMetricsAggregator(int metrics) {
        // Only bits 0 to 8 are ever checked; any higher bits in metrics are stored in mask but
        // have no effect.
        delegate = new AggregatorImpl(metrics);
    }

    public void addActivity(Activity activity) {
        delegate.addActivity(activity);
    }

    @Nullable
    public SparseIntArray[] getMetrics() {
        return delegate.getMetrics();
    }

    @Nullable
    public SparseIntArray[] removeActivity(Activity activity) {
        return delegate.removeActivity(activity);
    }

    @Nullable
    public SparseIntArray[] reset() {
        return delegate.reset();
    }

    /**
     * Each base method ends in throw null, which raises NullPointerException; working behavior
     * comes only from AggregatorImpl, which overrides all four.
     */
    public static class AggregatorBase {
        public void addActivity(Activity activity) {
            throw null;
        }

        public SparseIntArray[] getMetrics() {
            throw null;
        }

        public SparseIntArray[] removeActivity(Activity activity) {
            throw null;
        }

        public SparseIntArray[] reset() {
            throw null;
        }
    }

    public static class AggregatorImpl extends AggregatorBase {
        // Bit i of the mask enables the histogram at index i of sparseArrays.
        public int mask;
        /**
         * There are nine slots for metric indices 0 to 8. A slot stays null until addActivity runs
         * with its bit set, and recordDuration skips null slots.
         */
        public SparseIntArray[] sparseArrays = new SparseIntArray[9];
        /**
         * These are static, so every aggregator in the process shares one handler thread and
         * receives its callbacks there.
         */
        public static Handler handler;
        public static HandlerThread handlerThread;
        /**
         * Weak references let a tracked activity be garbage collected even if removeActivity is
         * never called for it.
         */
        public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

        public Window.OnFrameMetricsAvailableListener listener =
                new Window.OnFrameMetricsAvailableListener() {
                    @Override
                    public void onFrameMetricsAvailable(
                            Window window,
                            FrameMetrics frameMetrics,
                            int dropCountSinceLastInvocation
                    ) {
                        // Index mapping: 0 total, 1 input handling, 2 layout and measure, 3 draw,
                        // 4 sync, 5 command issue, 6 swap buffers, 7 unknown delay, 8 animation.
                        // Each check is independent, so their order does not matter.
                        if ((mask & (1 << 0)) != 0) {
                            recordDuration(
                                    sparseArrays[0],
                                    frameMetrics.getMetric(android.view.FrameMetrics.TOTAL_DURATION)
                            );
                        }

                        if ((mask & (1 << 1)) != 0) {
                            recordDuration(
                                    sparseArrays[1],
                                    frameMetrics.getMetric(android.view.FrameMetrics.INPUT_HANDLING_DURATION)
                            );
                        }

                        if ((mask & (1 << 2)) != 0) {
                            recordDuration(
                                    sparseArrays[2],
                                    frameMetrics.getMetric(android.view.FrameMetrics.LAYOUT_MEASURE_DURATION)
                            );
                        }

                        if ((mask & (1 << 3)) != 0) {
                            recordDuration(
                                    sparseArrays[3],
                                    frameMetrics.getMetric(android.view.FrameMetrics.DRAW_DURATION)
                            );
                        }

                        if ((mask & (1 << 4)) != 0) {
                            recordDuration(
                                    sparseArrays[4],
                                    frameMetrics.getMetric(android.view.FrameMetrics.SYNC_DURATION)
                            );
                        }

                        if ((mask & (1 << 6)) != 0) {
                            recordDuration(
                                    sparseArrays[6],
                                    frameMetrics.getMetric(android.view.FrameMetrics.SWAP_BUFFERS_DURATION)
                            );
                        }

                        if ((mask & (1 << 5)) != 0) {
                            recordDuration(
                                    sparseArrays[5],
                                    frameMetrics.getMetric(android.view.FrameMetrics.COMMAND_ISSUE_DURATION)
                            );
                        }

                        if ((mask & (1 << 8)) != 0) {
                            recordDuration(
                                    sparseArrays[8],
                                    frameMetrics.getMetric(android.view.FrameMetrics.ANIMATION_DURATION)
                            );
                        }

                        if ((mask & (1 << 7)) != 0) {
                            recordDuration(
                                    sparseArrays[7],
                                    frameMetrics.getMetric(android.view.FrameMetrics.UNKNOWN_DELAY_DURATION)
                            );
                        }
                    }
                };

        public AggregatorImpl(int metrics) {
            mask = metrics;
        }

        @Override
        public void addActivity(Activity activity) {
            // The thread starts lazily on the first call from any instance; later calls reuse the
            // running thread and its handler.
            if (handlerThread == null) {
                handlerThread = new HandlerThread("FrameMetricsAggregator");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }

            // Histograms are created here rather than in the constructor, so a reset followed by
            // addActivity brings back empty histograms for the enabled bits.
            for (int counter = 0; counter <= 8; counter++) {
                if ((sparseArrays[counter] == null) && ((mask & (1 << counter)) != 0)) {
                    sparseArrays[counter] = new SparseIntArray();
                }
            }

            // Passing handler moves every callback for this window onto the background thread
            // instead of the caller's thread.
            activity.getWindow().addOnFrameMetricsAvailableListener(listener, handler);
            activities.add(new WeakReference<>(activity));
        }

        @Override
        public SparseIntArray[] getMetrics() {
            return sparseArrays;
        }

        @Override
        public SparseIntArray[] removeActivity(Activity activity) {
            // Matches by identity and removes at most one entry; breaking right after remove stops
            // the for-each loop before it continues over the changed list. If nothing matches, the
            // listener is still removed from the window below.
            for (WeakReference<Activity> item : activities) {
                if (item.get() == activity) {
                    activities.remove(item);
                    break;
                }
            }

            activity.getWindow().removeOnFrameMetricsAvailableListener(listener);

            // Returns the same live array as getMetrics, not a snapshot, so frames from activities
            // still registered keep changing it.
            return sparseArrays;
        }

        @Override
        public SparseIntArray[] reset() {
            // The old array goes to the caller. The new one has all nine slots null, so nothing is
            // recorded until the next addActivity recreates the histograms.
            SparseIntArray[] arrays = sparseArrays;
            sparseArrays = new SparseIntArray[9];

            return arrays;
        }

        public void recordDuration(SparseIntArray array, long duration) {
            if (array != null) {
                // Nanoseconds rounded to the nearest millisecond.
                int index = (int) ((duration + 500000) / 1000000L);
                // Example: 16,600,000 ns gives (16,600,000 + 500,000) / 1,000,000 = 17, so bucket
                // 17 goes up by one, while 16,400,000 ns lands in bucket 16. Negative durations
                // are dropped even though an index was computed.
                if (duration >= 0) {
                    // SparseIntArray.get returns 0 for an absent key, so the first hit in a bucket
                    // stores 1.
                    array.put(index, array.get(index) + 1);
                }
            }
        }
    }
}
