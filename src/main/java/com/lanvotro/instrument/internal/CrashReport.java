package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds three views of a throwable: a summary (the throwable plus its top frame), a trace text
 * capped at 250 frames, and a flag saying whether the crash is attributed to the SDK.
 */
public final class CrashReport {

    private final String summary;
    private final String trace;
    private final JsonCriteria config;
    private final boolean fromSdk;
    private final List<String> excludedNames;

    public CrashReport(Throwable throwable, JsonCriteria config) {
        this.config = config;
        excludedNames = new ArrayList<>();
        if (config.isIgnoreQmDelegate()) {
            excludedNames.add(QmDelegate.class.getName());
        }

        List<StackTraceElement> stackTraceList = Arrays.asList(throwable.getStackTrace());
        String stackTraceString = stackTraceList.toString();

        List<String> doNotContainFilters = config.getNotContains();
        // A crash counts as from the SDK only if the package name appears somewhere in the frames.
        // A match for any configured "not contains" string or excluded class name anywhere in the
        // trace text cancels that.
        fromSdk = stackTraceString.contains("com.lanvotro.instrument")
                && !containsAnyMatch(stackTraceString, doNotContainFilters)
                && !containsAnyMatch(stackTraceString, excludedNames);
        String sdkIndicator = fromSdk ? " QM" : "";

        // The summary reads the first frame, or leaves it blank when the throwable carries none.
        summary = throwable + "\n" + (stackTraceList.isEmpty() ? "" : stackTraceList.get(0)) + sdkIndicator;

        // With duplication limiting off, the collapser is left null and only the 250-frame cap
        // applies.
        final RepeatedFrameCollapser repeatedFrameCollapser = config.isLimitDuplication() ? new RepeatedFrameCollapser() : null;

        // Repeated frames are collapsed first, then the frame count is capped
        List<StackTraceElement> filtered = new FrameLimiter(repeatedFrameCollapser).apply(stackTraceList);

        StringBuilder sb = new StringBuilder(throwable.toString());
        sb.append("\n");
        for (StackTraceElement element : filtered) {
            sb.append(element);
            sb.append("\n");
        }

        trace = sb.toString();
    }

    public final String getTrace() {
        return trace;
    }

    public final String getSummary() {
        return summary;
    }

    public final boolean isFromSdk() {
        return fromSdk;
    }

    private static boolean containsAnyMatch(String source, List<String> patterns) {
        for (String pattern : patterns) {
            if (source.contains(pattern)) {
                return true;
            }
        }
        return false;
    }
}
