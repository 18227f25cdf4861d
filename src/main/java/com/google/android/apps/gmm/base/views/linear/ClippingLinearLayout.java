package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.navigation.internal.f.e;
import com.google.android.libraries.navigation.internal.ks.c;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A LinearLayout that clips off its child views when they won't fit completely within its width.
 *
 * <p>
 * Only views tagged with clippableTagKey set to true are clipped. Such views are remeasured from
 * their layout parameters before the check: EXACTLY for a non-negative width or height,
 * UNSPECIFIED otherwise.
 *
 * <p>
 * Clipped views are both not drawn and not focusable.
 *
 * <p>Anchored views (AnchorableLayoutParams.anchored = true) are laid out over the last view that
 * fits within the width, or clipped if there is none.
 */
public final class ClippingLinearLayout extends GmmLinearLayout {
    public static final int clippableTagKey = e.d;
    private static final int clippedTagKey = e.f;

    /**
     * Rebuilt from scratch on every layout pass.
     */
    private final HashSet clippedViews = new HashSet<>();
    private final ArrayList alignedChildren = new ArrayList<>();

    public ClippingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isClippable(View view) {
        Boolean tag = (Boolean) view.getTag(clippableTagKey);
        return tag != null && tag;
    }

    @Override
    public final void addFocusables(ArrayList views, int direction, int focusableMode) {
        // remove the focusables added by super that lie within clipped children
        int numFocusables = views.size();
        // Only entries added by super, at index numFocusables and beyond, are examined; entries
        // already in the list are left alone.
        super.addFocusables(views, direction, focusableMode);

        for (int i = numFocusables; i < views.size(); i++) {
            View v = (View) views.get(i);
            // walk up to the ancestor of v that is a direct child of this
            View ancestor = null;
            // The walk is capped at 30 levels; a focusable whose direct-child ancestor is not
            // found within that is kept.
            for (int numIters = 0; numIters < 30; numIters++) {
                ViewParent parent = v.getParent();
                if (parent == this) {
                    ancestor = v;
                    break;
                } else if (!(parent instanceof View) || parent == this) {
                    break;
                } else {
                    v = (View) parent;
                }
            }
            if (ancestor != null
                    && !isUnclipped(ancestor)
                    && (ancestor.getParent() == this)) {
                views.remove(i);
                // Step back after removing so the element shifted into slot i is still checked.
                i--;
            }
        }
    }

    private static boolean isAnchored(View v) {
        ViewGroup.LayoutParams layoutParam = v.getLayoutParams();
        return (layoutParam instanceof AnchorableLayoutParams)
                && (((AnchorableLayoutParams) layoutParam).anchored);
    }

    public boolean isUnclipped(View v) {
        return !clippedViews.contains(v);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Clipped children are not drawn at all.
        return isUnclipped(child) ? super.drawChild(canvas, child, drawingTime) : false;
    }

    @Override
    public final boolean hasFocusable() {
        // We override to limit the search to only unclipped views.
        if (super.hasFocusable()) {
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                if (isUnclipped(child)
                        && child.hasFocusable()
                        && child.isEnabled()
                        && c.c(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        clippedViews.clear();

        View lastUnclippedView = null;
        int myWidth = getMeasuredWidth();

        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View child = getChildAt(i);
            // GONE and anchored views are never clipped here and never become the anchor target.
            if (child.getVisibility() == GONE || isAnchored(child)) {
                // Ignore GONE and anchored views.
                continue;
            }

            // default unclipped
            child.setTag(clippedTagKey, false);

            if (isClippable(child)) {
                // Always use the layout parameter's preffered size when measuring.
                // The child might have MATCH_PARENT, which we want to treat as having no preffered
                // width.
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // A negative size (MATCH_PARENT or WRAP_CONTENT) is measured UNSPECIFIED, so the
                // child reports its natural width.
                int w =
                        lp.width >= 0
                                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.UNSPECIFIED);
                int h =
                        lp.height >= 0
                                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.UNSPECIFIED);
                // Only the measured size changes; left and right still come from super's layout.
                child.measure(w, h);
            }

            // determine whether this view is clipped
            int childWidth = child.getMeasuredWidth();
            // Example: myWidth 300, child left 250, right 350, measured 100: 250 + 100 > 300, so
            // it is clipped if clippable. A non-clippable view that overflows stays drawn but
            // cannot be an anchor target.
            if ((child.getRight() - childWidth >= 0)
                    && (child.getLeft() + childWidth <= myWidth)) {
                // This view is wholly within our horizontal bounds, so remember it.
                lastUnclippedView = child;
            } else if (isClippable(child)) {
                clippedViews.add(child);
                child.setTag(clippedTagKey, true);
            }
        }

        alignedChildren.clear();
        // Anchored views are gathered in child order, whatever their visibility.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (isAnchored(child)) {
                alignedChildren.add(child);
            }
        }
        for (int i = 0, s = alignedChildren.size(); i < s; i++) {
            View child = (View) alignedChildren.get(i);
            if (lastUnclippedView == null) {
                clippedViews.add(child);
            } else {
                // Each anchored view takes the exact bounds of the last fitting view, ignoring its
                // own measured size.
                child.layout(
                        lastUnclippedView.getLeft(),
                        lastUnclippedView.getTop(),
                        lastUnclippedView.getRight(),
                        lastUnclippedView.getBottom());
            }
        }
    }
}
