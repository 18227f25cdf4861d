package com.lanvotro.instrument.internal;

import java.util.List;

import androidx.annotation.Nullable;

public abstract class StackTraceProcessor {

    @Nullable
    private RepeatedFrameCollapser next;

    public StackTraceProcessor(@Nullable RepeatedFrameCollapser next) {
        this.next = next;
    }

    /**
     * The chained step runs first and this step filters its output. FrameLimiter therefore caps
     * the list after repeats are collapsed.
     */
    public final List<StackTraceElement> apply(List<StackTraceElement> stackTraceElements) {
        List<StackTraceElement> input = next != null ? next.apply(stackTraceElements) : stackTraceElements;
        return filter(input);
    }

    /**
     * Leaves next null, so apply filters its input directly.
     */
    public StackTraceProcessor() {}

    public abstract List<StackTraceElement> filter(List<StackTraceElement> stackTraceElements);

}
