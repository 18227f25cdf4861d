/*
 * Extends RecyclerView so that, while no item touch listeners are registered, a drag mostly across
 * the one axis the layout manager scrolls is not intercepted. Each move is measured from the down
 * position saved in b and c. scrollBy and smoothScrollBy both go through d, which first offers the
 * delta to a nested-scrolling parent and then lets RecyclerView scroll the rest. The static helper
 * a builds an f from layout items and extra m arguments.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.nb.u;
import com.google.android.libraries.navigation.internal.ng.f;
import com.google.android.libraries.navigation.internal.ng.g;
import com.google.android.libraries.navigation.internal.ng.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BinaryFunction;
import unnamed.NestedScrollSupport;
import unnamed.aba;

/** A RecyclerView that leaves cross-axis drags to its parent and runs its scrolls as nested scrolls. */
public class GmmRecyclerView extends RecyclerView {

    public static final c a_4 = new c();
    /**
     * Mirrors the item touch listeners added through the overrides below; while it holds any
     * entry, interception falls back to RecyclerView's own.
     */
    private final List d = new ArrayList<>();
    /**
     * X and Y of the most recent down event, used as the starting point for the drag direction
     * test.
     */
    private float b;
    private float c;

    public GmmRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Seeds an f with two fixed entries, the second built from layoutItems, then passes a copy of
     * args to its e method and returns it.
     */
    @SafeVarargs
    public static final g a(db layoutItems, m... args) {
        final int i = com.google.android.libraries.navigation.internal.j.a.a;
        final f properties = new f(i, new m[]{com.google.android.libraries.navigation.internal.ni.l.c(new com.google.android.libraries.navigation.internal.ni.j(1)), ah.af(new u(layoutItems))});
        properties.e(Arrays.copyOf(args, args.length));
        return properties;
    }

    public GmmRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        super.addOnItemTouchListener(listener);
        // The list keeps duplicates, so a listener added twice needs two removals before the
        // direction test comes back.
        this.d.add(listener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (true ^ d.isEmpty()) {
            return super.onInterceptTouchEvent(event);
        }

        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; every other action goes straight to super.
        final int action = event.getAction();
        if (action != 0) {
            boolean intercept;
            if (action != 2) {
                intercept = super.onInterceptTouchEvent(event);
            } else {
                // horizontal and vertical are true only when the layout manager scrolls along
                // exactly one axis; with no layout manager, or one scrolling both ways or neither,
                // every move goes to super.
                RecyclerView.LayoutManager tempVar = getLayoutManager();
                final boolean horizontal;
                if (tempVar == null) {
                    horizontal = false;
                } else {
                    horizontal = (tempVar.canScrollHorizontally() && !tempVar.canScrollVertically());
                }

                tempVar = getLayoutManager();
                final boolean vertical;
                if (tempVar == null) {
                    vertical = false;
                } else {
                    vertical = (!tempVar.canScrollHorizontally() && tempVar.canScrollVertically());
                }

                // A move mostly along the axis this list cannot scroll is not intercepted.
                final float deltaX = Math.abs(b - event.getX());
                final float deltaY = Math.abs(c - event.getY());
                // Example: a horizontal-only list with a down at (100,100) and a move to (110,130)
                // gives deltaX 10 and deltaY 30, so the move is not intercepted; equal deltas fall
                // through to super.
                if (!horizontal || !(deltaX < deltaY)) {
                    if (vertical && deltaX > deltaY) {
                        intercept = false;
                    } else {
                        intercept = super.onInterceptTouchEvent(event);
                    }
                } else {
                    intercept = false;
                }
            }

            return intercept;
        } else {
            b = event.getX();
            c = event.getY();
            // Super still gets the down event so its own gesture tracking starts from the same
            // point.
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public final void removeOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        d.remove(listener);
        super.removeOnItemTouchListener(listener);
    }

    @Override
    public final void scrollBy(int x, int y) {
        this.d(
                x,
                y,
                new BinaryFunction<Integer, Integer, aba>() {
                    public final aba invoke(Integer given0, Integer given1) {
                        // Calling super here means the real scroll does not re-enter this override
                        // and d again.
                        GmmRecyclerView.super.scrollBy(given0, given1);
                        return aba.a;
                    }
                }
        );
    }

    @Override
    public final void smoothScrollBy(int dx, int dy) {
        this.d(
                dx,
                dy,
                new BinaryFunction<Integer, Integer, aba>() {
                    public final aba invoke(Integer given0, Integer given1) {
                        // The animated scroll starts with whatever delta the nested-scrolling
                        // parent left over.
                        GmmRecyclerView.super.smoothScrollBy(given0, given1);
                        return aba.a;
                    }
                }
        );
    }

    // Without a running nested scroll, starts one so a nested-scrolling parent can consume part of the scroll first.
    private final void d(int dx, int dy, BinaryFunction<Integer, Integer, aba> scrollFunction) {
        final boolean isNestedScrolling = NestedScrollSupport.hasNestedScrollingParent(this);
        int scrollPositionConsumed = 0;
        // The axis mask sets 1 for a nonzero dx and 2 for a nonzero dy, so dx 0 and dy 50 request
        // 2 only.
        if (!isNestedScrolling && NestedScrollSupport.startNestedScroll(this, (dx != 0 ? 1 : 0) | (dy != 0 ? 2 : 0))) {
            // Marks that this call started the nested scroll, so only that scroll is stopped
            // afterward; one already running is left alone.
            scrollPositionConsumed = 1;
            final int[] scrollPosition = new int[] {0, 0};
            // Example: a parent that takes 20 of dy 50 leaves 30 for the list.
            NestedScrollSupport.dispatchNestedPreScroll(this, dx, dy, scrollPosition, null);
            dx -= scrollPosition[0];
            dy -= scrollPosition[1];
        }

        scrollFunction.invoke(dx, dy);
        if (scrollPositionConsumed != 0) {
            NestedScrollSupport.stopNestedScroll(this);
        }

    }
}
