package com.lanvotro.instrument.internal;

import java.util.List;

import androidx.annotation.Nullable;

public final class FrameLimiter extends StackTraceProcessor {
    public FrameLimiter(@Nullable RepeatedFrameCollapser next) {
        super(next);
    }

    @Override
    public final List<StackTraceElement> filter(List<StackTraceElement> stackTraceElements) {
        // Keeps the 250 topmost frames. Shorter lists are returned as they are.
        if (stackTraceElements.size() > 250) {
            return stackTraceElements.subList(0, 250);
        }
        return stackTraceElements;
    }
}
