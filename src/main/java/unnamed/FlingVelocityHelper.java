/*
 * Turns a stream of motion events on one axis into fling starts and stops. Each event's velocity
 * is measured through a VelocityTracker, multiplied by the config's scroll factor, checked against
 * the minimum and maximum fling velocities for that device and axis, and passed to the config to
 * start a fling. velocityLimits holds [minimum, maximum] and is refreshed only when the event's
 * source, device id or axis changes. The limit lookup and the velocity measurement both go through
 * provider interfaces, and processMotionEvent is the entry point that ties them together.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FlingVelocityHelper {
    /**
     * Index 0 is the minimum and index 1 the maximum; Integer.MAX_VALUE as the minimum means no
     * usable limits, and processMotionEvent then does no fling.
     */
    public final int[] velocityLimits = {Integer.MAX_VALUE, 0};
    public final ScrollConfig config;
    public final Context context;
    public final ScaleProvider scaleProvider;
    public final VelocityProvider velocityProvider;
    /**
     * The -1 values make the first event always count as a change, so limits are looked up before
     * any fling.
     */
    public int lastAxis = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    /**
     * The velocity last accepted by startFling, or 0 if it refused; processMotionEvent compares
     * its sign with each new velocity to detect a reversal.
     */
    public float scrollVelocity;

    @Nullable
    public VelocityTracker velocityTracker;

    public FlingVelocityHelper(Context context, ScrollConfig config) {
        this(context,
                config,
                (ctx, scales, ev, axis) -> calculateVelocityLimits(ctx, scales, ev, axis),
                (tracker, ev, axis) -> calculateVelocity(tracker, ev, axis));
    }

    public static void calculateVelocityLimits(Context ctx, int[] scales, MotionEvent ev, int axis) {
        ViewConfiguration configuration = ViewConfiguration.get(ctx);
        scales[0] =
                ViewConfigurationCompat.getScaledMinimumFlingVelocity(
                        ctx,
                        configuration,
                        ev.getDeviceId(),
                        axis,
                        ev.getSource());
        scales[1] =
                ViewConfigurationCompat.getScaledMaximumFlingVelocity(
                        ctx,
                        configuration,
                        ev.getDeviceId(),
                        axis,
                        ev.getSource());
    }

    public static float calculateVelocity(VelocityTracker tracker, MotionEvent ev, int axis) {
        VelocityTrackerUtils.addMovement(tracker, ev);
        // Units of 1000 make the tracker report pixels per second.
        VelocityTrackerUtils.computeCurrentVelocity(tracker, 1000);
        return VelocityTrackerUtils.getAxisVelocity(
                        tracker, axis);
    }

    public FlingVelocityHelper(
            Context context,
            ScrollConfig config,
            ScaleProvider scaleProvider,
            VelocityProvider velocityProvider) {
        this.context = context;
        this.config = config;
        this.scaleProvider = scaleProvider;
        this.velocityProvider = velocityProvider;
    }

    public final boolean updateSource(MotionEvent ev, int axis) {
        int source = ev.getSource();
        int deviceId = ev.getDeviceId();
        // Same source, device and axis means the cached limits still apply, so the lookup is
        // skipped and false tells the caller nothing changed.
        if (lastSource == source && lastDeviceId == deviceId && this.lastAxis == axis) {
            return false;
        }

        scaleProvider.apply(context, this.velocityLimits, ev, axis);

        lastSource = source;
        lastDeviceId = deviceId;
        this.lastAxis = axis;
        return true;
    }

    public final float computeVelocityFromEvent(MotionEvent ev, int axis) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityProvider.compute(velocityTracker, ev, axis);
    }

    public void processMotionEvent(MotionEvent ev, int axis) {
        boolean updatedSource = updateSource(ev, axis);
        // The device or axis cannot fling, so the tracker is recycled and dropped; the next usable
        // event obtains a fresh one.
        if (velocityLimits[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return;
        }

        float velocity = computeVelocityFromEvent(ev, axis) * config.getScaledScrollFactor();
        float velocitySign = Math.signum(velocity);

        // Any running fling is stopped when the input device or axis changed, or when the new
        // velocity points the other way from the last fling; a zero velocity never counts as a
        // reversal.
        if (updatedSource || (velocitySign != Math.signum(scrollVelocity) && velocitySign != 0)) {
            config.stopFling();
        }

        // Below the minimum nothing is started and scrollVelocity keeps its old value.
        if (Math.abs(velocity) < velocityLimits[0]) {
            return;
        }
        int upperBound = velocityLimits[1];
        // Limits the velocity to the range from -max to +max, so with a maximum of 8000 a velocity
        // of -12000 becomes -8000.
        float clampedVelocity = Math.max(-upperBound, Math.min(velocity, upperBound));

        this.scrollVelocity = config.startFling(clampedVelocity) ? clampedVelocity : 0;

    }

    public interface VelocityProvider {
        float compute(VelocityTracker tracker, MotionEvent ev, int axis);
    }

    public interface ScaleProvider {
        void apply(Context ctx, int[] scales, MotionEvent ev, int axis);
    }
}
