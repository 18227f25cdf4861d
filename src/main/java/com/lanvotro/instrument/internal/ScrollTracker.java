package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Tracks one scroll target at a time. It reports the highest scroll percent ("xs"), the deepest
 * screen depth ("sd"), and the share of time spent in each tenth of the page ("sd0" to "sd9").
 */
public final class ScrollTracker {

    /**
     * The page is split into 10 equal sections for time sampling.
     */
    private static final int MAX_SAMPLES = 10;
    private final long[] samples = new long[MAX_SAMPLES];

    private long lastSampleTime;
    private boolean scrolledSinceSample;
    private long lastReportTime;

    private TrackedView target;

    private int lastPercent;
    private int maxScreenDepth;

    private long lastStartTime;

    private int maxChildCount;
    private ScrollMetrics metrics;

    private boolean filterEnabled;

    private boolean active = true;

    private List<String> rootNames = new ArrayList<>();
    private List<String> ignoreNames = new ArrayList<>();

    /**
     * maxChildCount holds the last page size seen. A size that is unchanged or not positive clears
     * active.
     */
    private void updateScrollPercent() {
        final int currentCount = metrics.getPageSize();
        if (currentCount == maxChildCount || currentCount <= 0) { // page size unchanged or invalid, stop
            active = false;
        } else {
            int currentOffset = metrics.getContentHeight();
            maxChildCount = currentCount;
            // Integer percent. For example, content height 450 on page size 1500 gives 30.
            lastPercent = currentOffset * 100 / maxChildCount;
        }
    }

    /**
     * Clears the flag on the old target before dropping it, so the flag doesn't stay set on a view
     * no longer tracked.
     */
    public final void reset() {
        if (target != null) {
            target.scrollTracked = false;
        }
        target = null;
        lastPercent = 0;
        maxScreenDepth = 0;
        maxChildCount = 0;
        active = true;
        lastStartTime = 0;
        Arrays.fill(samples, 0);
        lastReportTime = 0;
        scrolledSinceSample = false;
    }

    public final void reportScreenDepth() {
        // Sent only when it exceeds the maximum since the last reset, so reported depth only
        // grows.
        int currentDepth = DrawableUtil.toScreenDepth((double) DrawableUtil.getScreenHeight());
        if (currentDepth > maxScreenDepth) {
            maxScreenDepth = currentDepth;
            LanvoTro.sendOutOfBandData("sd", currentDepth);
        }
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Each value is the percent of time since tracking started that was spent in that section. For
     * example, 3000 ms in a section over 12000 ms gives 25.
     */
    private void reportSamples(long now) {
        long uptime = now - lastSampleTime;
        lastReportTime = now;
        for (int i = 0; i < samples.length; i++) {
            LanvoTro.sendOutOfBandData("sd" + String.valueOf(i), 100 * samples[i] / uptime);
        }
    }

    /**
     * Only scrolls of the current target count. Exceptions are swallowed so tracking can't break
     * the host's scroll handling.
     */
    public final void onScroll(TrackedView trackerView) {
        try {
            if (target == trackerView) {
                scrolledSinceSample = true;
                updateScrollPercent();  // adjust scroll info
                if (maxChildCount > 0) {  // only with a valid page height
                    long now1 = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - lastStartTime;
                    // A position held longer than a second is credited to its sections, then the
                    // periodic report is checked.
                    if (elapsed > 1000L) {   // long scroll, record current section
                        accumulateScrollTime(now1, elapsed);
                        flushPending(false, now1);
                    }
                    // update screen depth, scroll report
                    final int percent = metrics.getBottom() * 100 / maxChildCount;
                    if (percent <= 100 && percent > lastPercent) {
                        lastPercent = percent;
                        LanvoTro.sendOutOfBandData("xs", percent);
                        ScrollMetrics metrics1 = metrics;
                        // Screen depth uses the screen height plus the target's y offset.
                        int ss = DrawableUtil.toScreenDepth((double) (metrics1.screenHeight + metrics1.target.y));
                        if (ss > maxScreenDepth) {
                            maxScreenDepth = ss;
                            LanvoTro.sendOutOfBandData("sd", ss);
                        }
                    }
                }
            }
        } catch (Exception ex){

        }
    }

    /**
     * Also restarts the section timer at now1.
     */
    private void accumulateScrollTime(long now1, long elapsed) {
        lastStartTime = now1;
        // Section size is in page units, and pages under 10 units record nothing. For example,
        // page 1500 gives 150 per section, and top 300 with bottom 750 credits sections 2 to 4.
        int size = maxChildCount / MAX_SAMPLES;
        if (size > 0) {
            // scroll time to section time array
            int start = Math.round(metrics.getTop() / (float) size);
            int end = Math.round(metrics.getBottom() / (float) size);
            // An empty span, or one that runs past the last section, is skipped entirely.
            if (start < end && end <= samples.length) {
                for (; start < end; start++) {
                    samples[start] += elapsed;
                }
            }
        }
    }

    /**
     * Called with a touch target.
     *
     * @param trackerView the area that is being measured for scroll and screen depth
     */
    public final void startTracking(TrackedView trackerView) {

        if (trackerView == null || trackerView.viewRef.get() == null) {
            return; // not a valid target
        }
        View view = trackerView.viewRef.get();

        if (filterEnabled) {
            // check the filter list
            // accept if there are no root names or a root name matches,
            // then reject if an ignore name matches
            String asc = DrawableUtil.getViewName(view);
            String short_name = view.getClass().getSimpleName();

            boolean accept = rootNames.isEmpty() || rootNames.contains(asc) || rootNames.contains(short_name);
            if (accept && !ignoreNames.isEmpty()) {
                accept = !(ignoreNames.contains(asc) || ignoreNames.contains(short_name));
                if (!accept) {
                    return; // reject
                }
            } else {
                if (!accept) {
                    return; // reject
                }
            }
        } // else accept any

        View liveView = trackerView.viewRef.get();

        // Only scroll views, scrollable lists and scrollable views are tracked.
        if (!((liveView instanceof ScrollView) || FlowDetector.isScrollableList((Object) liveView) || FlowDetector.isScrollableView(liveView))) {
            return; // not applicable
        }
        // now, get info for percents
        if ((((float) liveView.getHeight()) / DrawableUtil.getScreenHeight()) > 0.6f
                && ((((float) liveView.getWidth()) / DrawableUtil.getScreenWidth()) > 0.9f)) {
            active = false; // to be set in updateScrollPercent
            target = trackerView;
            metrics = trackerView instanceof TrackedScrollView ?
                    new PageScrollMetrics((TrackedScrollView) trackerView)
                    : new ContainerScrollMetrics(trackerView);

            long current = System.currentTimeMillis();
            lastSampleTime = current;
            lastStartTime = current;
            // Takes the first page-size sample, comparing it with the maxChildCount kept from any
            // earlier target.
            updateScrollPercent();  // sample start
            trackerView.scrollTracked = true;
        }
    }

    /**
     * A null config leaves both lists as they are. Filtering turns on when either list is
     * non-empty.
     */
    public final void applyConfig(JSONObject config) {
        if (config != null) {
            rootNames = JsonUtil.getStringList(config, "root_names");
            ignoreNames = JsonUtil.getStringList(config, "ignore_names");
            filterEnabled = !(rootNames.isEmpty() && ignoreNames.isEmpty());
        }
    }

    public final void flushPending(boolean median, long now) {
        try {
            if (target == null || target.viewRef.get() == null || maxChildCount <= 0) {
                return; // not tracking scroll, or no scroll target, or abnormal scroll height
            } else {
                // The first flush only starts the report timer.
                if (lastReportTime == 0) {
                    lastReportTime = now;
                }
                // After 30 seconds the flag is still cleared, but nothing is reported on this
                // call.
                if (median && scrolledSinceSample) {
                    //  reset flag, record last scroll time  in section
                    scrolledSinceSample = false;
                    // within 30 seconds of the last report
                    if (now - lastReportTime < 30000L) {
                        accumulateScrollTime(now, now - lastStartTime);  // last scroll period
                        reportSamples(now);
                        return;
                    }
                } else { // report sampled scroll time if over 10 seconds
                    if (now - lastReportTime > 10000L) {
                        reportSamples(now);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Subclasses return top, bottom, page size and content height in one shared unit so they can
     * be compared. Screen height is read once, at construction.
     */
    public static abstract class ScrollMetrics {

        TrackedView target;
        int screenHeight;

        public ScrollMetrics(TrackedView target) {
            this.target = target;
            screenHeight = DrawableUtil.getScreenHeight();
        }

        public abstract int getTop();

        public abstract int getBottom();

        public abstract int getPageSize();

        public abstract int getContentHeight();

    }
    /**
     * Compute the page percentage for View scrolling.
     * The height of the first child is used as the page size.
     */
    public static final class ContainerScrollMetrics extends ScrollMetrics {

        /**
         * Holds the target view's own height. It is re-read on every getContentHeight call.
         */
        private int childHeight;

        public ContainerScrollMetrics(TrackedView target) {
            super(target);
            measureChild();
        }

        private void measureChild() {
            if (target != null && target.viewRef.get() != null) {
                childHeight = target.viewRef.get().getHeight();
            }
        }

        @Override
        public final int getTop() {
           return target.y;
        }

        @Override
        public final int getBottom() {
            return target.y + childHeight;
        }

        @Override
        public final int getPageSize() {
            // get the first child size. it ought to be large enough
            if (target != null && target.viewRef.get() != null) {
                ViewGroup parent = (ViewGroup) target.viewRef.get();
                View child = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
                return child != null ? child.getHeight() : 0;
            } else {
                return 0;
            }
        }

        @Override
        public final int getContentHeight() {
            measureChild();
            return childHeight;
        }
    }

    public static final class PageScrollMetrics extends ScrollMetrics {

        /**
         * Item positions are scaled by 10, so n items give a page size of 10*(n-1). For example,
         * 21 items and lastVisible 10 give 100 of 200, which is 50%.
         */
        private final int scale;

        public PageScrollMetrics(TrackedScrollView target) {
            super(target);
            scale = 10;
        }

        @Override
        public final int getTop() {
            return ((TrackedScrollView)target).firstVisible * scale;
        }

        @Override
        public final int getBottom() {
            return ((TrackedScrollView)target).lastVisible * scale;
        }

        @Override
        public final int getContentHeight() {
            return ((TrackedScrollView)target).lastVisible * scale;
        }

        @Override
        public final int getPageSize() {
            return scale * (((TrackedScrollView)target).itemCount - 1);
        }

    }
}
