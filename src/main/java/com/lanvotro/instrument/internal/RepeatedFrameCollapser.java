package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drops a frame once the same cycle of frames around it has repeated more than 12 times in a row,
 * as in deep recursion. All other frames keep their order.
 */
public final class RepeatedFrameCollapser extends StackTraceProcessor {
    @Override
    public final List<StackTraceElement> filter(List<StackTraceElement> stackTraceElements) {
        List<StackTraceElement> result = new ArrayList<>();
        Map<StackTraceElement, RepeatInfo> repeatedFrames = new HashMap<>();

        stackIteration: for (int i = 0; i < stackTraceElements.size(); i++) {
            StackTraceElement current = stackTraceElements.get(i);
            RepeatInfo repeats = repeatedFrames.get(current);

            if (repeats == null) {
                repeatedFrames.put(current, new RepeatInfo(i));
            } else {
                // The cycle length is the distance since this frame last appeared. For example, a
                // frame at index 3 and again at 5 gives offset 2.
                final int offset = i - repeats.lastIndex;
                // This is updated before the skip decision, so skipped occurrences still anchor
                // the next cycle check.
                repeats.lastIndex = i;

                // The frames following this one must repeat the frames following its last occurrence
                boolean repeating = false;
                // A full further cycle must fit after i. Near the end of the list the check is
                // skipped and the count resets.
                if (stackTraceElements.size() > i + offset) {
                    repeating = true;
                    // Compares each of the next offset frames with the frame one cycle earlier.
                    // For example, i=5 and offset=2 checks 7 against 5 and 6 against 4.
                    for (int j = i + offset; j > i; j--) {
                        if (!stackTraceElements.get(j).equals(stackTraceElements.get(j - offset))) {
                            repeating = false;
                            break;
                        }
                    }
                }

                if (repeating) {
                    repeats.repeatCount++;
                    // The count starts at 1, so the first occurrence plus 11 matching repeats are
                    // kept. Other frames of the cycle are judged by their own entries.
                    if (repeats.repeatCount > 12) {
                        // Skip frames beyond the repeat limit
                        continue stackIteration;
                    }
                } else {
                    // Not repeating the same frames, reset the count
                    repeats.repeatCount = 1;
                }
            }

            result.add(current);
        }
        return result;
    }

    /**
     * Per distinct frame, this holds the index of its latest occurrence and how many consecutive
     * matching cycles have been seen.
     */
    public static final class RepeatInfo {
        int lastIndex;
        int repeatCount;

        public RepeatInfo(int index) {
            lastIndex = index;
            repeatCount = 1;
        }
    }
}
