/*
 * Keeps one Screen per tracked activity and moves it between invisible, visible and running as the
 * static lifecycle hooks are called. allScreens holds strong references searched by
 * findForActivity, while runningScreens holds weak references ordered by when each screen last
 * became running, which getTopActivity reads from the newest end and enforceMaxScreens trims from
 * the oldest. Lifecycle changes go through setState, which cancels the dispatch timer, updates
 * runningScreens, calls onAppForeground or onAppBackground and clears the campaign context on
 * reaching invisible. The hooks expect the main thread and do nothing when shouldSkipTracking() is
 * true, because findForActivity then returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.melvalor.android.MelvalorActivity;
import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class Screen extends CampaignContext implements PushTokenTarget {

    /**
     * Starts at -1 so the first Screen is named "0", the next "1", and so on.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(-1);
    /**
     * Class names of activities that get no Screen; setIgnorableActivities replaces the whole set.
     */
    public static Set<String> ignorableActivities = new HashSet<>();
    /**
     * The first entry is the oldest running screen and the last the newest, since setState re-adds
     * a screen at the end each time it becomes running.
     */
    public static final LinkedHashSet<WeakReference<Screen>> runningScreens = new LinkedHashSet<>();
    public static final List<Screen> allScreens = new LinkedList<>();

    public volatile int state = State.INVISIBLE;
    /**
     * The same WeakReference object is kept for the screen's life because WeakReference compares
     * by identity; a new one would never match the entry in runningScreens.
     */
    public final WeakReference<Screen> selfRef;
    /**
     * Weak so a Screen does not keep its activity alive; findForActivity prunes screens whose
     * activity is gone.
     */
    public final WeakReference<Activity> activityRef;

    // 超时后清空campaignTracker的定时器
    public SafetyUtil.DelayedRunnable dispatchTimer;

    public Screen(@Nullable Activity activity) {
        super(Integer.toString(idCounter.incrementAndGet()));
        selfRef = new WeakReference<>(this);
        activityRef = new WeakReference<>(activity);
        if (activity != null) {
            MelvalorLogger.log(4000, "Screen", null, "[", contextName, "], Init, parent activity [", activity.toString(), "]");
        }
    }

    /**
     * True for VISIBLE as well as RUNNING, since it delegates to isVisible.
     */
    public static boolean isScreenRunning(Screen screen) {
        return screen.isVisible();
    }

    @Nullable
    public static Screen getForActivity(Activity activity) {
        return findForActivity(activity, true);
    }

    /**
     * Linear search by activity equality that also prunes allScreens: null entries are dropped,
     * and screens whose activity was collected are removed and set INVISIBLE. warnMissing only
     * controls the not-found log; a null activity is logged regardless.
     */
    @Nullable
    public static Screen findForActivity(Activity activity, boolean warnMissing) {
        // Calls made on any looper other than SafetyUtil.mainLooper get null.
        if (Looper.myLooper() != SafetyUtil.mainLooper) {
            SafetyUtil.logError(1000, "getScreenForActivity() called from non-main thread", null, true);
            return null;
        } else if (ServiceLocator.getMelvalor().get().shouldSkipTracking()) {
            return null;
        }

        Screen screen;
        // An explicit Iterator lets entries be removed mid-scan without
        // ConcurrentModificationException.
        for (Iterator<Screen> i = allScreens.iterator(); i.hasNext(); ) {
            screen = i.next();
            if (screen == null) {
                i.remove();
                MelvalorLogger.log(2000, "Screen", null, "getScreenForActivity(): cleanup found null reference");
            } else {
                Activity candidate = screen.activityRef.get();
                if (candidate == null) {
                    MelvalorLogger.log(2000, "Screen", null, "forActivity: cleanup found screen [", screen.contextName, "] with missing activity");
                    i.remove();
                    screen.setState(State.INVISIBLE, 0);
                } else if (candidate.equals(activity)) {
                    return screen;
                }
            }
        }

        if (activity == null) {
            MelvalorLogger.log(2000, "Screen", new NullPointerException(), "forActivity: activity null");
        } else if (warnMissing) {
            MelvalorLogger.log(2000, "Screen", null, "forActivity: screen not found, called outside lifecycle or ignorable activity: ", activity.toString());
        }

        return null;
    }

    /**
     * Checks run in order and the first match decides: null, the library's own test activity, no
     * window, a system window type, then a class listed in ignorableActivities.
     */
    public static boolean isIgnorableActivity(Activity activity) {
        SafetyUtil.assertMainThread();
        if (activity == null) {
            MelvalorLogger.log(4000, "Screen", null, "isIgnorableActivity: null");
            return true;
        }
        // Melvalor's test activity is ignorable
        if (activity.getClass() == MelvalorActivity.class) {
            MelvalorLogger.log(4000, "Screen", null, "isIgnorableActivity: Melvalor Activity");
            return true;
        }
        Intent intent = activity.getIntent();
        // An intent with action "MelvalorTesting" is never ignorable, even if listed in
        // ignorableActivities or without a window.
        if (intent != null && "MelvalorTesting".equals(intent.getAction())) {
            return false;
        } else if (activity.getWindow() == null) {
            MelvalorLogger.log(4000, "Screen", null, "isIgnorableActivity: has no window: ", activity.toString());
            return true;
        }

        // Types of 2000 and above count as system windows: type 1 passes, type 2000 is ignorable.
        int type = activity.getWindow().getAttributes().type;
        if (type > 1999) {
            MelvalorLogger.log(4000, "Screen", null, "isIgnorableActivity: has system window: ", activity.toString());
            return true;
        } else if (ignorableActivities.contains(activity.getClass().getName())) {
            MelvalorLogger.log(4000, "Screen", null, "isIgnorableActivity: ignorable class: ", activity.getClass().getName());
            return true;
        }

        return false;
    }

    /**
     * Walks runningScreens newest first through a LinkedList copy, since LinkedHashSet has no
     * descending iterator; collected, non-running or windowless entries are skipped.
     */
    @Nullable
    public static Activity getTopActivity() {
        SafetyUtil.assertMainThread();
        Iterator<WeakReference<Screen>> i = new LinkedList<>(runningScreens).descendingIterator();
        while (i.hasNext()) {
            Screen screen = i.next().get();
            if (screen != null && screen.isRunning()) {
                Activity activity = screen.activityRef.get();
                if (activity != null && activity.getWindow() != null) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * An old screen for the same activity is removed and made invisible before the ignorable
     * check, so a recreated activity never has two entries and an ignorable one keeps none.
     */
    public static void onCreateActivity(Activity activity) {
        SafetyUtil.assertMainThread();
        if (ServiceLocator.getMelvalor().get().shouldSkipTracking()) {
            return;
        }

        if (activity == null) {
            MelvalorLogger.log(4000, "Screen", null, "onCreateActivity, null");
            return;
        }

        // 检查是否有匹配的现有屏幕
        Screen screen = findForActivity(activity, false);
        if (screen != null) {
            MelvalorLogger.log(2000, "Screen", null, "onCreateActivity, removing existing screen [", screen.contextName, "]");
            allScreens.remove(screen);
            screen.setState(State.INVISIBLE, 0);
        }

        if (isIgnorableActivity(activity)) {
            MelvalorLogger.log(4000, "Screen", null, "onCreateActivity, ignorable Activity: ", activity.toString());
            return;
        }

        // 创建并添加新屏幕
        screen = new Screen(activity);
        allScreens.add(screen);
    }

    /**
     * Removing before setState means the teardown runs on a screen that can no longer be found by
     * activity.
     */
    public static void onDestroyActivity(Activity activity) {
        Screen screen = findForActivity(activity, false);
        if (screen == null) {
            return;
        }

        MelvalorLogger.log(4000, "Screen", null, "onDestroyActivity, removing screen [", screen.contextName, "]");
        allScreens.remove(screen);
        screen.setState(State.INVISIBLE, 0);
    }

    /**
     * Dropping from RUNNING to VISIBLE removes the screen from runningScreens and calls
     * onAppBackground.
     */
    public static void onActivityPaused(Activity activity) {
        Screen screen = findForActivity(activity, false);
        if (screen != null) {
            screen.setState(State.VISIBLE, 0);
        }
    }

    /**
     * sendIfReady is called whenever a screen is found, even if setState refuses RUNNING, e.g.
     * when maxScreens is 0.
     */
    public static void onActivityResumed(Activity activity) {
        Screen screen = findForActivity(activity, false);
        if (screen != null) {
            screen.setState(State.RUNNING, 0);
            ServiceLocator.getEventQueue().sendIfReady();
        }
    }

    /**
     * A stop after a pause changes nothing, as the screen is already VISIBLE and setState returns
     * early.
     */
    public static void onActivityStopped(Activity activity) {
        Screen screen = findForActivity(activity, false);
        if (screen != null) {
            screen.setState(State.VISIBLE, 0);
        }
    }

    public static void onActivityInvisible(Activity activity) {
        Screen screen = findForActivity(activity, true);
        if (screen != null) {
            screen.setState(State.INVISIBLE, 0);
        }
    }

    /**
     * Iterates the live list, so reset must not add or remove screens.
     */
    public static void resumeAll() {
        SafetyUtil.assertMainThread();
        for (Screen screen : allScreens) {
            screen.reset();
        }
    }

    /**
     * A null or empty array leaves the set empty; null entries are skipped and duplicates
     * collapse.
     */
    public static void setIgnorableActivities(@Nullable JSONArray value) {
        SafetyUtil.assertMainThread();
        Set<String> activities = new HashSet<>();
        if (value != null && value.length() > 0) {
            for (int i = 0; i < value.length(); i++) {
                String activityClass = JsonUtil.getString(value, i);
                if (activityClass != null) {
                    activities.add(activityClass);
                }
            }
        }
        ignorableActivities = activities;
    }

    public static void pauseAll() {
        SafetyUtil.assertMainThread();
        for (Screen screen : allScreens) {
            screen.onAppForeground();
        }
    }

    /**
     * When tracking is skipped, each onAppBackground call also sets its screen INVISIBLE, and the
     * list is cleared only after the loop so it is not changed while iterated.
     */
    public static void stopAll() {
        SafetyUtil.assertMainThread();
        for (Screen screen : allScreens) {
            screen.onAppBackground();
        }
        if (ServiceLocator.getMelvalor().get().shouldSkipTracking()) {
            allScreens.clear();
        }
    }

    /**
     * Log labels; any other value, e.g. 3, gives an empty string.
     */
    public static String stateName(int v) {
        switch(v) {
            case State.INVISIBLE:
                return "Invisible";
            case State.VISIBLE:
                return "Visible";
            case State.RUNNING:
                return "Running";
            default:
                return "";
        }
    }

    /**
     * Constants are ordered, so a lower value takes the downward branch below (e.g. RUNNING 2 to
     * VISIBLE 1) and a higher one takes the upward branch.
     */
    public final void setState(int value, int flags) {
        SafetyUtil.assertMainThread();

        // 如果没有更改屏幕状态，则什么都不要做
        final int oldState = state;
        if (oldState == value) {
            return;
        }

        // 状态改变时取消将来的分派
        if (dispatchTimer != null) {
            dispatchTimer.cancel();
        }
        dispatchTimer = null;

        final boolean didReceivePush = (flags & PauseDispatchedAlready) != 0;
        final boolean dontChangeRunningSet = (flags & DontChangeRunningSet) != 0;

        // INVISIBLE to RUNNING is warned about but still applied; only the two returns here refuse
        // it, and they leave state unchanged with any timer already cancelled.
        if (value == State.RUNNING) {
            if (oldState != State.VISIBLE) {
                MelvalorLogger.log(2000, "Screen", null, "[", this.contextName, "] Unexpected attempt to transition state from ", stateName(oldState), " to ", stateName(value));
            }

            if (dontChangeRunningSet) {
                MelvalorLogger.log(2000, "Screen", null, "[", this.contextName, "] Ignoring attempt to set running, cannot modify collection");
                return;
            } else if (!enforceMaxScreens()) {
                return;
            }
        }

        state = value;

        logState();

        // Reaching INVISIBLE also clears the campaign context, on top of leaving runningScreens
        // and calling onAppBackground when the flags allow.
        if (state < oldState) {
            if (!dontChangeRunningSet) {
                runningScreens.remove(selfRef);
            }

            if (!didReceivePush) {
                onAppBackground();
            }

            if (state == State.INVISIBLE) {
                MelvalorLogger.log(3000, "Screen", null, "[" , this.contextName, "] Clearing all handlers and held campaigns, screen no longer visible");
                campaignTracker.clearContext(this.contextName);
            }
        } else {
            // 重新加入运行集合的末尾
            if (state == State.RUNNING) {
                // Removing first is needed because LinkedHashSet.add keeps an existing element's
                // original position.
                runningScreens.remove(selfRef);
                runningScreens.add(selfRef);
            }

            onAppForeground();
        }
    }

    public boolean isRunning() {
        return state == State.RUNNING;
    }
    public final boolean isVisible() { return state >= State.VISIBLE; }

    public final void logState() {
        Activity activity = activityRef.get();
        MelvalorLogger.log(3000, "Screen", null, "[",
                this.contextName, "] ", stateName(this.state), ", activity: [",
                activity != null ? activity.toString() : null, "]");
    }

    /**
     * Trims runningScreens to maxScreens - 1 entries so the caller can become the last one;
     * maxScreens comes from config and defaults to 50.
     */
    public final boolean enforceMaxScreens() {
        SafetyUtil.assertMainThread();
        Integer maxScreens = config.getInteger("maxScreens");
        if (maxScreens == null) {
            maxScreens = 50;
        }

        // Remove some. 由于这是在设置新屏幕的状态之前，因此此迭代将确保不会超过最大值。
        // 按插入顺序迭代，因此删除最旧的，这是我们想要的
        int numToRemove = runningScreens.size() - Math.max(0, maxScreens - 1);
        if (numToRemove > 0) {
            MelvalorLogger.log(2000, "Screen", null, "Setting ", Integer.toString(numToRemove), "/", Integer.toString(runningScreens.size()), " screens to not running due to ", Integer.toString(maxScreens), " max screens");
            // Null or collected references still count toward numToRemove, so fewer live screens
            // may be demoted.
            for (Iterator<WeakReference<Screen>> it = runningScreens.iterator(); numToRemove-- > 0 && it.hasNext(); ) {
                WeakReference<Screen> ref = it.next();
                if (ref == null) {
                    it.remove();
                    MelvalorLogger.log(2000, "Screen", null, "maxScreens found null element");
                    continue;
                }

                Screen screen = ref.get();
                if (screen == null) {
                    it.remove();
                    MelvalorLogger.log(2000, "Screen", null, "maxScreens found missing strong reference");
                    continue;
                }

                // Each demoted RUNNING screen drops to VISIBLE, which also calls its
                // onAppBackground.
                it.remove();
                if (!screen.isRunning()) {
                    SafetyUtil.logError(2000, "Screen [" + screen.contextName + "] Already not running", null, false);
                } else {
                    screen.setState(State.VISIBLE, DontChangeRunningSet);
                }
            }
        }

        // With a max of 0 no screen may run.
        if (maxScreens <= 0) {
            MelvalorLogger.log(2000, "Screen", null, "[", this.contextName, "] Ignoring attempt to set running, ", Integer.toString(maxScreens), " max screens");
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldTrack(boolean forClaims) {
        if (forClaims) {
            return super.shouldTrack(true) && isRunning();
        } else {
            return super.shouldTrack(false) || !isRunning();
        }
    }

    @Override
    public void flushStats() {
        super.flushStats();
        if (!isVisible()) {
            // 如果屏幕被关闭或停止，则，取消将来的分派
            if (dispatchTimer != null) {
                dispatchTimer.cancel();
            }
            // 屏幕不可见：超时后清空campaignTracker
            Double dispatchMaxS = config.getDouble("campaignDispatchTimeout");
            // A zero or negative timeout leaves dispatchTimer null, so nothing is cleared later.
            if (dispatchMaxS != null && !(dispatchMaxS <= 0)) {
                dispatchTimer = new SafetyUtil.DelayedRunnable(SafetyUtil.mainHandler, new SafetyUtil.SafeRunnable() {
                    @Override
                    public void doRun() {
                        SafetyUtil.assertMainThread();
                        // setState nulls dispatchTimer on any state change, so a superseded run
                        // stops here.
                        if (dispatchTimer == null) {
                            return;
                        }
                        dispatchTimer.cancel();
                        dispatchTimer = null;
                        // A screen that is visible or running again keeps its campaigns.
                        if (isScreenRunning(Screen.this)) {
                            return;
                        }
                        MelvalorLogger.log(2000, "Screen", null, "[", contextName, "] Clearing all handlers and held campaigns, screen still not visible");
                        campaignTracker.clearContext(contextName);
                    }
                });
                // Seconds become milliseconds, truncated: 1.5 schedules after 1500 ms.
                dispatchTimer.schedule((long)(dispatchMaxS * 1000)); // in msec
            } else {
                dispatchTimer = null;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * When tracking is skipped, the screen is forced INVISIBLE, leaving runningScreens and
     * clearing its campaign context.
     */
    @Override
    public void onAppBackground() {
        super.onAppBackground();
        if (ServiceLocator.getMelvalor().get().shouldSkipTracking()) {
            setState(State.INVISIBLE, PauseDispatchedAlready);
        }
    }

    private static class State {
        static final int INVISIBLE = 0;
        static final int VISIBLE = 1;
        static final int RUNNING = 2;
    }

    // Skips the onAppBackground() call, for calls made from it.
    private static final int PauseDispatchedAlready = 1;

    // Leaves the running set untouched, for calls made while iterating it.
    private static final int DontChangeRunningSet = 2;
}
