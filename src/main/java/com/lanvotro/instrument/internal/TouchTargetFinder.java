package com.lanvotro.instrument.internal;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Decides which view under a touch counts as the tapped element, applying the tap rules from the
 * config's "view.tap" array.
 */
public final class TouchTargetFinder {

    private AgentHolder configHolder;

    private AgentHolder composeHolder;

    private ConfigJson config;
    /**
     * Copy-on-write lists let a touch search iterate the rules while buildTarget clears and
     * refills them, without a ConcurrentModificationException.
     */
    private final List<String> clickableIds;
    private final List<String> clickableClasses;
    private final List<String> nonClickableIds;
    private final List<String> nonClickableClasses;
    private final List<String> blockInnerIds;
    private final List<String> blockInnerClasses;
    private SessionLog sessionLog;

    public TouchTargetFinder(AgentHolder configHolder, AgentHolder composeHolder, SessionLog sessionLog) {
        this.configHolder = configHolder;
        this.composeHolder = composeHolder;
        this.sessionLog = sessionLog;
        this.clickableIds = new CopyOnWriteArrayList();
        this.clickableClasses = new CopyOnWriteArrayList();
        this.nonClickableIds = new CopyOnWriteArrayList();
        this.nonClickableClasses = new CopyOnWriteArrayList();
        this.blockInnerIds = new CopyOnWriteArrayList();
        this.blockInnerClasses = new CopyOnWriteArrayList();
    }

    /**
     * Depth-first search that visits children topmost first and stops at the first view that
     * becomes the target. Each visible view containing the touch replaces the fallback view, so
     * the fallback is the last one visited.
     */
    private void findTarget(View view, TouchTarget touchTarget, int[] location) {
        TouchState touchState = touchTarget.getTouchPoint();
        if (view != null) {
            boolean inside = isInside(view, touchState, location);
            // Views at or below 15% alpha count as invisible. They are not searched, and they
            // cannot become the fallback or be clickable through a visible-only rule.
            boolean visible = inside && view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.15;
            boolean pointerClickable = false;
            boolean clickableGroup = false;
            if (visible) {
                // A block_inner rule stops the search from descending into this view, but the view
                // itself can still become the target.
                boolean searchChildren = !matchesLists(view, this.blockInnerIds, this.blockInnerClasses);
                touchTarget.setFallbackView(view);
                if (Settings.reactNative && ViewTypes.hasPointerEvents) {
                    try {
                        if (view instanceof ReactPointerEventsView) {
                            PointerEvents pointerEvents = ((ReactPointerEventsView) view).getPointerEvents();
                            // BOX_ONLY takes touches on the view but not on its children, so
                            // descent stops. NONE ends handling of the view after it has already
                            // been recorded as the fallback.
                            searchChildren = searchChildren && pointerEvents != PointerEvents.BOX_ONLY;
                            pointerClickable = pointerEvents == PointerEvents.BOX_ONLY || pointerEvents == PointerEvents.AUTO;
                            if (pointerEvents == PointerEvents.NONE) {
                                return;
                            }
                            // React classes other than ReactViewGroup that have no id name are
                            // skipped completely.
                            if (view.getClass() != ReactViewGroup.class && ViewTypes.isReactClass(view.getClass().getSimpleName()) && DrawableUtil.isEmpty(DrawableUtil.getIdName(view))) {
                                return;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                if (view instanceof ViewGroup) {
                    // During a scroll, a list view takes the target before its children are
                    // searched, so the scroll is attributed to the list.
                    if (touchState.isScroll() && (view instanceof AbsListView)) {
                        touchTarget.updateTarget(view);
                    }
                    if (touchTarget.getTargetView() != null) {
                        return;
                    }
                    if (searchChildren) {
                        Iterator<View> iterator = sortByZ((ViewGroup) view).iterator();
                        while (iterator.hasNext()) {
                            findTarget(iterator.next(), touchTarget, location);
                            if (touchTarget.getTargetView() != null) {
                                return;
                            }
                        }
                    }
                    // A group becomes clickable by its own click flag or background only after
                    // none of its children claimed the touch.
                    clickableGroup = view.isClickable() || hasVisibleBackground(view);
                }
            }
            ViewParent parent = view.getParent();
            boolean inList = parent instanceof AbsListView;
            if (visible && inList && this.sessionLog != null) {
                this.sessionLog.onItemTouched(view, (AbsListView) parent);
            }
            // Direct children of an AbsListView, React views with BOX_ONLY or AUTO pointer events,
            // and self-tracked views count as clickable once visible.
            boolean selectable = pointerClickable || inList || ViewTypes.isSelfTracked(view);
            boolean clickable = false;
            if (clickableGroup || (visible && (view.isClickable() || selectable || matchesLists(view, this.clickableIds, this.clickableClasses)))) {
                clickable = true;
            }
            // Compose views are not judged by isClickable, so the compose tracker decides whether
            // the touched node is clickable.
            if (!clickable && ViewTypes.isCompose(view) && this.composeHolder.isComposeEnabled() && this.composeHolder.getComposeTracker() != null && this.composeHolder.getComposeTracker().containsClickable(view)) {
                clickable = true;
            }
            // A non-clickable rule overrides every other reason for being clickable.
            if (clickable && !matchesLists(view, this.nonClickableIds, this.nonClickableClasses)) {
                touchTarget.updateTarget(view);
            }
        }
    }

    /**
     * A ColorDrawable with color 0 is fully transparent and does not count. Any other non-null
     * background does.
     */
    private static boolean hasVisibleBackground(View view) {
        if (view.getBackground() != null && (view.getBackground() instanceof ColorDrawable)) {
            return ((ColorDrawable) view.getBackground()).getColor() != 0;
        }
        return view.getBackground() != null;
    }

    public final TouchTarget buildTarget(View view, TouchState touchState, int[] location, boolean checkLists) {
        JSONArray tapArray;
        TouchTarget touchTarget = new TouchTarget(touchState, checkLists);
        if (view != null) {
            // Configs are compared by reference. The rule lists are rebuilt only when the holder
            // returns a different object. With a null config no search runs.
            if ((this.configHolder.getConfig() == null || this.config != null) && this.configHolder.getConfig() == this.config) {
                if (this.config != null) {
                    findTarget(view, touchTarget, location);
                }
            } else {
                this.config = this.configHolder.getConfig();
                if (this.config != null) {
                    // Rules are keyed by id when one is given, and by class only when the id is
                    // empty. block_inner takes precedence over clickable, and clickable defaults
                    // to true. Example: {"class":"Foo","clickable":false} goes into the
                    // non-clickable class list.
                    DrawableUtil.clearAll(this.clickableIds, this.clickableClasses, this.nonClickableIds, this.nonClickableClasses, this.blockInnerIds, this.blockInnerClasses);
                    JSONObject configJson = this.config;
                    List<String> clickableIdList = this.clickableIds;
                    List<String> clickableClassList = this.clickableClasses;
                    List<String> nonClickableIdList = this.nonClickableIds;
                    List<String> nonClickableClassList = this.nonClickableClasses;
                    List<String> blockInnerIdList = this.blockInnerIds;
                    List<String> blockInnerClassList = this.blockInnerClasses;
                    try {
                        JSONObject viewConfig = configJson.optJSONObject("view");
                        if (viewConfig != null && (tapArray = viewConfig.optJSONArray("tap")) != null) {
                            for (int i = 0; i < tapArray.length(); i++) {
                                JSONObject entry = tapArray.optJSONObject(i);
                                if (entry == null) {
                                    continue;
                                }
                                String id = entry.optString("id");
                                String className = entry.optString("class");
                                boolean clickable = entry.optBoolean("clickable", true);
                                boolean blockInner = entry.optBoolean("block_inner", false);
                                if (DrawableUtil.isEmpty(id)) {
                                    if (!DrawableUtil.isEmpty(className)) {
                                        if (blockInner) {
                                            blockInnerClassList.add(className);
                                        } else if (clickable) {
                                            clickableClassList.add(className);
                                        } else {
                                            nonClickableClassList.add(className);
                                        }
                                    }
                                } else if (blockInner) {
                                    blockInnerIdList.add(id);
                                } else if (clickable) {
                                    clickableIdList.add(id);
                                } else {
                                    nonClickableIdList.add(id);
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                    findTarget(view, touchTarget, location);
                }
            }
        }
        // When no clickable view was found, the last visible view under the touch is used instead.
        if (touchTarget.getTargetView() == null) {
            touchTarget.updateTarget(touchTarget.getFallbackView());
        }
        return touchTarget;
    }

    /**
     * Fills the caller's location buffer with the view's screen position. The test is strict, so a
     * point on an edge is outside. Example: a view at (10,20) sized 100x50 contains x in (10,110)
     * and y in (20,70).
     */
    public static boolean isInside(View view, TouchState touchState, int[] location) {
        view.getLocationOnScreen(location);
        return location[0] < touchState.x && location[1] < touchState.y && touchState.x < ((float) (location[0] + view.getWidth())) && touchState.y < ((float) (location[1] + view.getHeight()));
    }

    /**
     * Ids are matched by exact id name and classes by simple name, so subclasses do not match.
     */
    private static boolean matchesLists(View view, List<String> ids, List<String> classNames) {
        return (!ids.isEmpty() && ids.contains(DrawableUtil.getIdName(view))) || (!classNames.isEmpty() && classNames.contains(view.getClass().getSimpleName()));
    }

    // Children in reverse drawing order, with elevated ones first by descending Z.
    private static ArrayList<View> sortByZ(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        ArrayList<View> children = new ArrayList<>(childCount);
        while (true) {
            int next = childCount - 1;
            if (next < 0) {
                return children;
            }
            View childAt = viewGroup.getChildAt(next);
            if (childAt.getZ() > 0.0f) {
                int index = 0;
                // Using >= places an elevated child after others of equal Z, which keeps reverse
                // drawing order among ties. Example: children A(z0) B(z2) C(z2) D(z0) come out as
                // C, B, D, A.
                while (index < children.size() && children.get(index).getZ() >= childAt.getZ()) {
                    index++;
                }
                children.add(index, childAt);
            } else {
                children.add(childAt);
            }
            childCount = next;
        }
    }
}
