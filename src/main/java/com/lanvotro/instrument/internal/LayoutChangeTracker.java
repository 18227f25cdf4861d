/*
 * Compares a recorded element's stored width, height, left, top and parent key with the current
 * bounds and parent of its layout node, and exposes the result as flags. Every comparison runs
 * once in the constructor, and setForced can add a forced flag later. If the node is cleared,
 * detached or has no bounds, all flags stay false.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

import unnamed.BoundsRect;

public final class LayoutChangeTracker {

    private boolean forced;
    private boolean sizeChanged;
    private boolean positionChanged;
    private boolean structureChanged;
    private boolean parentChanged;
    private boolean scrollChanged;

    public LayoutChangeTracker(ElementData check) {

        LayoutNode checkToClip = check.nodeRef.get();
        BoundsRect rect = null;

        if (checkToClip != null && checkToClip.isAttached()) {
            rect = LayoutNodes.getBounds(checkToClip.getCoordinates(), false);
        }

        if (checkToClip == null || rect == null) {
            return;
        }

        // Width and height are truncated to int, so bounds from 10.4 to 50.9 give width 40, while
        // left and top are compared as unrounded floats.
        int width = (int) (rect.getRight() - rect.getLeft());
        int height = (int) (rect.getBottom() - rect.getTop());

        sizeChanged = check.width != width || check.height != height;
        positionChanged = check.left != rect.getLeft() || check.top != rect.getTop();

        structureChanged = check.hasStructureChanged(checkToClip);

        if (checkToClip.isAttached()) {

            parentChanged = check.parentKey != LayoutNodes.getParentKey(checkToClip);
        }

        if (check instanceof DerivedNode) {
            scrollChanged = ((DerivedNode) check).scrollChanged;
        }
    }

    public final void setForced(boolean forced) {
        this.forced = forced;
    }

    public final boolean hasSizeChanged() {
        return sizeChanged;
    }

    public final boolean hasNodeChanged() {
        return parentChanged;
    }

    /**
     * Size, position, structure and scroll changes do not cause a refresh; only a parent change or
     * the forced flag does.
     */
    public final boolean needsRefresh() {
        return parentChanged || forced;
    }

    /**
     * The forced flag is not counted here.
     */
    public final boolean hasAnyChange() {
        return (sizeChanged || positionChanged || structureChanged ||
                parentChanged || scrollChanged);
    }

    public LayoutChangeTracker() {}

}
