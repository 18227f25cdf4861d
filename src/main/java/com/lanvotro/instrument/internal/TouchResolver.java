package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;

/**
 * Resolves a touch to an element, starting from the previous target when possible so the whole
 * tree is not walked again.
 */
public final class TouchResolver {

    private TouchTargetFinder targetFinder;

    private ComposeHitTester composeHitTester;

    private SessionLog sessionLog;
    private AgentHolder agentHolder;
    private WeakReference<View> lastTarget;

    public TouchResolver(TouchTargetFinder touchTargetFinder, ComposeHitTester composeHitTester, SessionLog sessionLog, AgentHolder agentHolder) {
        this.targetFinder = touchTargetFinder;
        this.composeHitTester = composeHitTester;
        this.sessionLog = sessionLog;
        this.agentHolder = agentHolder;
        this.lastTarget = new WeakReference<>(null);
    }

    public final ElementInfo resolve(View view, MotionEvent motionEvent, TouchState touchState, boolean checkLists) {
        TouchTarget touchTarget;
        int[] location = {0, 0};
        // The last target is reused only while it is still referenced, contains the touch and is
        // showing. Otherwise the search starts at the given view.
        View startView = (this.lastTarget == null || this.lastTarget.get() == null || !TouchTargetFinder.isInside(this.lastTarget.get(), touchState, location) || !DrawableUtil.isShowing(this.lastTarget.get())) ? view : this.lastTarget.get();
        touchTarget = this.targetFinder.buildTarget(startView, touchState, location, checkLists);
        View targetView = touchTarget.getTargetView();
        NodeState node = targetView == null ? null : (ViewNode) SessionLog.getViewNodes().get(targetView.hashCode());
        // Excluded nodes produce no element, and lastTarget is left unchanged.
        if (node != null && node.excluded) {
            return null;
        }
        if (targetView != null) {
            this.lastTarget = new WeakReference<>(targetView);
        }
        // Interactive list scrolls are reported as list scrolls, self-tracked views produce
        // nothing, and Compose hosts are passed to the Compose hit tester.
        if (touchTarget.isInteractive()) {
            if ((targetView instanceof AbsListView) && touchState.isScroll()) {
                this.sessionLog.onListScroll((AbsListView) targetView, touchState.getScroll());
                return null;
            } else if (ViewTypes.isSelfTracked(targetView)) {
                return null;
            } else {
                if (ViewTypes.isCompose(targetView)) {
                    return this.composeHitTester.hitTest(targetView, motionEvent, touchState, checkLists);
                }
            }
        }
        return touchTarget;
    }
}
