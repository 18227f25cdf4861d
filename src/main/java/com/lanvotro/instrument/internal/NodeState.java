package com.lanvotro.instrument.internal;

import androidx.annotation.Nullable;

/**
 * Per-node interaction state. Gesture flags are only ever set, never cleared, by merging.
 */
public abstract class NodeState {
    public short flags = 0;
    public boolean excluded;
    public String name;
    @Nullable
    public NodeMetadata metadata;
    @Nullable
    ParentNode parentNode;
    float startX;
    float startY;
    float endX;
    float endY;
    public boolean enabled;
    float totalDistance;

    public void onBind(Object obj) {
    }

    public abstract String getDescription();

    public final Object getReferent() {
        if (this instanceof ViewNode) {
            return ((ViewNode) this).viewRef.get();
        }
        if (this instanceof ReferencedNode) {
            return ((ReferencedNode) this).nodeRef.get();
        }
        return null;
    }

    public final void mergeFrom(NodeState nodeState) {
        if (nodeState != null) {
            applyFlags(nodeState.tapped, nodeState.scrolled, nodeState.dragged, nodeState.pinched);
        }
    }

    /**
     * Recorded gestures never carry a scroll.
     */
    public final void mergeFromNode(GestureRecorder.Gesture gesture) {
        if (gesture != null) {
            applyFlags(gesture.tapped, false, gesture.dragged, gesture.pinched);
        }
    }

    // A tap overrides drag and pinch; drag wins over pinch.
    private void applyFlags(boolean tap, boolean scroll, boolean drag, boolean pinch) {
        if (tap) {
            this.tapped = true;
        } else if (!this.tapped) {
            if (drag) {
                this.dragged = true;
            } else if (pinch) {
                this.pinched = true;
            }
        }
        // Scroll is tracked independently of the other gestures.
        this.scrolled |= scroll;
        if (this instanceof InteractionSync.Target) {
            // Receives the flags after this merge.
            InteractionSync.update((InteractionSync.Target) this, this.tapped, this.dragged, this.pinched);
        }
    }

    public boolean tapped;

    public boolean pinched;

    public boolean dragged;

    public boolean scrolled;

    public boolean hidden;
}
