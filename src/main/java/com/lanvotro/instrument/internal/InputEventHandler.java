package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class InputEventHandler {

    private final TouchDispatcher touchDispatcher;
    private final AgentHolder agentHolder;
    private final ViewTracker viewTracker;
    private final SessionLog sessionLog;
    private List<String> blockContainerIds;
    private List<String> blockMessages;

    /**
     * configHolder is only read here for the "pf" block lists. Missing config leaves both lists
     * empty.
     */
    public InputEventHandler(
            TouchDispatcher touchDispatcher,
            AgentHolder configHolder,
            AgentHolder agentHolder,
            ViewTracker viewTracker,
            SessionLog sessionLog
    ) {
        this.touchDispatcher = touchDispatcher;
        this.agentHolder = agentHolder;
        this.viewTracker = viewTracker;
        this.sessionLog = sessionLog;
        blockContainerIds = new ArrayList<>();
        blockMessages = new ArrayList<>();
        JSONObject cfg = configHolder.getConfig();
        if (cfg != null) {
            cfg = cfg.optJSONObject("pf");
            if (cfg != null) {
                blockContainerIds = JsonUtil.getStringList(cfg, "block_container_ids");
                blockMessages = JsonUtil.getStringList(cfg, "block_messages");
            }
        }
    }

    public final void onComposeEvent(TouchTarget node) {
        // Recording is posted to the main thread, as it is for touches.
        MainThreadScheduler.post(() -> recordElement(node));
    }

    public final void handleTouch(TouchResolver touchResolver, View androidView, MotionEvent touchEvent, TouchState state, boolean canBlock) {
        ElementInfo node = touchResolver.hitTest(androidView, touchEvent, state, canBlock);
        if (node == null || !node.isVisible()) {
            // Either errors occurred or view is configured to not be seen
            return;
        }
        // blockMessages are checked as the local list and blockContainerIds as the remote one.
        // Blocked elements still go on to be recorded below.
        if (node.isBlocked(blockMessages, blockContainerIds)) {
            // View is private, remove any info we were sending.
            ElementWriter.removeEntry(node.getPrivateKey());

            TouchEvents touchEvents = agentHolder.getTouchEvents();
            if (touchEvents != null) {
                node.applyTo(touchEvents);
            }
        }

        MainThreadScheduler.post(() -> recordElement(node));
    }

    private void recordElement(ElementInfo node) {
        // With no node, element tracking is skipped but the "qc" event is still built and sent.
        Object touchedView = node.getNode();
        if (touchedView != null) {
            String message = node.getTestTag();
            String label = node.getAccessibilityId();
            node.getTypeName();
            String text = node.getLabel();
            String privateInfo = node.getPrivateKey();

            if (DrawableUtil.isTrackable(touchedView)) {
                viewTracker.track(label, node, true);
            }

            ElementWriter.addEntry(message, text, node.getParentType());

            viewTracker.track(text, node, false);
            // Skips a second track call when the label and private key are the same string.
            if (!text.equals(privateInfo)) {
                viewTracker.track(privateInfo, node, true);
            }

            if (ViewChecks.isLoggable(touchedView)) {
                sessionLog.logView((View) touchedView);
            }

            if (node.isSensitive()) {
                LogEvent event = LogEvent.DISABLED_INPUT_FIELD;
                LogField[] fields = new LogField[0];
                EventLogger.log(event.code, privateInfo, null, fields);
            }
        }
        long now = System.currentTimeMillis();
        EventPayload details = new EventPayload();
        details.put("t", "H");
        details.put("n", node.getLabel());
        details.put("P", node.getParentName());
        details.put("ev", node.getParentType());
        details.put("x", node.getXPercent());
        details.put("y", node.getYPercent());
        // tc and ts describe the same instant.
        details.put("tc", touchDispatcher.toTimeCode(now));
        details.put("ts", now);
        // Sent only while the agent is running. Otherwise the payload is dropped.
        if (AgentHolder.getInstance().isRunning()) {
            AgentHolder.getInstance().getEventSender().send("qc", details);
        }
    }
}
