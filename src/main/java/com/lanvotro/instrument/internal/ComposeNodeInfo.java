package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import unnamed.ip7;

/**
 * Element details for a Compose layout node, looked up in the element cache by the node's
 * hashCode.
 */
public final class ComposeNodeInfo implements ElementInfo {

    private LayoutNode node;
    private boolean blockable;

    private String label;
    private String typeName;
    private String accessibilityId;
    private String text;
    private String testTag;

    private int xPercent;
    private int yPercent;
    private String parentName;
    private String parentType;
    private ElementCache session;

    public ComposeNodeInfo(LayoutNode node, ElementCache managedSession, TouchState touchState, boolean canBlock) {
        int key = node.hashCode();
        session = managedSession;
        final ElementData sessionInfo = managedSession.getElement(key);
        // If the node isn't cached, every field keeps its default. node stays null, so isVisible
        // returns false.
        if (sessionInfo == null) {
            return;
        }

        this.node = node;
        blockable = canBlock;
        typeName = sessionInfo.typeName;

        // The label falls back from label to type name to accessibility id, then to the direct
        // parent's entry in the same order.
        String actualLabel = sessionInfo.label;

        if (DrawableUtil.isBlank(actualLabel)) {
            actualLabel = sessionInfo.typeName;
        }

        if (DrawableUtil.isBlank(actualLabel)) {
            actualLabel = sessionInfo.accessibilityId;
        }

        // Only the direct parent is consulted. If it isn't cached, the label becomes empty.
        if (actualLabel == null || actualLabel.isEmpty()) {
            // fall back to the parent's label
            LayoutNode ptr = node.getParent$ui_release();
            String ancestorLabel = "";
            ElementData sessionInfo1 = ptr != null ? session.getElement(ptr.hashCode()) : null;
            if (sessionInfo1 != null) {
                ancestorLabel = sessionInfo1.label;

                if (DrawableUtil.isBlank(ancestorLabel)) {
                    ancestorLabel = sessionInfo1.typeName;
                }

                if (DrawableUtil.isBlank(ancestorLabel)) {
                    ancestorLabel = sessionInfo1.accessibilityId;
                }
                if (ancestorLabel == null) {
                    ancestorLabel = "";
                }
            }
            actualLabel = ancestorLabel;

        }
        label = actualLabel;

        accessibilityId = sessionInfo.accessibilityId;

        // text carries the label only when it isn't just the type name or accessibility id, so
        // fallback values aren't reported as text.
        if (!DrawableUtil.equalsAny(actualLabel, new String[]{typeName, accessibilityId})) {
            text = actualLabel;
        } else {
            text = "";
        }

        testTag = ElementWriter.getTestTag(key);

        ip7 bounds = null;

        // A detached node has no coordinates, so both percentages stay 0.
        if (node.isAttached()) {
            bounds = LayoutNodes.getBounds(node.getCoordinates(), true);
        }

        if (bounds != null) {
            xPercent = (int) (((touchState.touchX - bounds.k()) / bounds.r()) * 100.0F);
            yPercent = (int) (((touchState.touchY - bounds.n()) / bounds.j()) * 100.0F);
        }
        parentName = ShadowUtil.getParentName(node);
        parentType = ShadowUtil.getParentType(node);
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final String getTypeName() {
        return typeName;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final String getAccessibilityId() {
        return accessibilityId;
    }

    @Override
    public final String getTestTag() {
        return testTag;
    }

    @Override
    public final String getParentName() {
        return parentName;
    }

    @Override
    public final String getParentType() {
        return parentType;
    }

    @Override
    public final int getXPercent() {
        return xPercent;
    }

    @Override
    public final int getYPercent() {
        return yPercent;
    }

    @Override
    public final boolean isVisible() {
        // Visible only when the node was found in the cache and ended up with a non-blank label.
        return (node != null && !DrawableUtil.isBlank(label));
    }

    @Override
    public final boolean isSensitive() {
        return false;
    }

    @Override
    public final Object getNode() {
        return node;
    }

    @Override
    public final void applyTo(TouchEvents events) {
        // not supported
    }

    @Override
    public final boolean isBlocked(List<String> localBlocks, List<String> remoteBlocks) {
        // True when created with canBlock and the private key is absent from localBlocks.
        // remoteBlocks is not consulted.
        return blockable && !localBlocks.contains(getPrivateKey());
    }
}
