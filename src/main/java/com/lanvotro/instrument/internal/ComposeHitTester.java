package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.Method;

import unnamed.g17;
import unnamed.n36;
import unnamed.ri6;
import unnamed.xw3;

/**
 * Finds the Compose layout node under a touch by calling LayoutNode's internal hit test through
 * reflection.
 */
public final class ComposeHitTester {

    private final AgentHolder agentHolder;
    @ri6
    private final Method hitTestMethod;
    private boolean takesIndexArg;

    public ComposeHitTester(AgentHolder configHolder) {
        agentHolder = configHolder;
        // The method is looked up once. If it isn't found, every hit test returns null.
        hitTestMethod = findHitTestMethod();
        if (hitTestMethod != null) {
            Class<?>[] params = hitTestMethod.getParameterTypes();
            // A four-parameter form with an int third parameter is called with 1. Any other form
            // gets two booleans.
            takesIndexArg = params.length == 4 && params[2] == Integer.TYPE;
        }
    }

    @ri6
    private LayoutNode findHitNode(MotionEvent event, AndroidComposeView view) {
        if (hitTestMethod == null) {
            // no hit test method was found
            return null;
        }
        try {
            xw3 result = new xw3();
            // convert to pointerInputEvent
            n36 parser = new n36();
            g17 parsedEvent = parser.c(event, view);
            if (parsedEvent != null && !parsedEvent.b().isEmpty()) {
                PointerInputEventData pointerData = (PointerInputEventData) parsedEvent.b().iterator().next();

                Long point = (Long) ReflectionUtil.getFieldValue(pointerData, "position");

                LayoutNode node = view.getRoot();

                Method hitTestMethod = this.hitTestMethod;

                // A detached root can't be hit-tested, so no node is returned.
                if (node.isAttached()) {
                    if (takesIndexArg) {
                        hitTestMethod.invoke(node, point, result, 1, true);
                    } else {
                        hitTestMethod.invoke(node, point, result, true, true);
                    }
                } else {
                    return null;
                }

                Modifier.a lastNode = null;

                // Only the last entry of the hit result is used.
                for (Modifier.a frame: result) {
                    lastNode = frame;
                }

                if (lastNode != null) {
                    androidx.compose.ui.node.l coordinator = lastNode.getCoordinator$ui_release();
                    if (coordinator != null) {
                        return coordinator.w1();
                    }
                }
                return null;
            } else {
                // No touch, skip
                return null;
            }
        } catch (Throwable ignored) {
            // Ignore any exception.
        }
        return null;
    }

    @ri6
    public final ComposeNodeInfo hitTest(View androidView, MotionEvent event, TouchState state, boolean canBlock) {
        // Pans and scrolls are not treated as taps.
        if (state.isPanning() || state.isScrolling()) {
            // This is a pan or scroll, ignore
            return null;
        }

        ElementCache sessionView = agentHolder.getElementCache();
        if (!FlowDetector.isComposeView(androidView) || !agentHolder.isComposeEnabled() || sessionView == null) {
            // Not a compose view, or compose is not enabled.
            return null;
        }

        LayoutNode node = findHitNode(event, (AndroidComposeView) androidView);
        if (node == null) {
            // Could not find a target for this touch
            return null;
        }

        return new ComposeNodeInfo(node, sessionView, state, canBlock);
    }

    @ri6
    private static Method findHitTestMethod() {
        try {
            // The name is matched by pattern because the seven characters after "hitTest-" vary.
            // The name must end in "$ui_release".
            return ReflectionUtil.findMethod(
                "hitTest-[-_a-zA-Z0-9]{7}\\$ui_release", LayoutNode.class);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
