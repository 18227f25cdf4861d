package unnamed;

import androidx.core.os.TraceCompat;
/**
 * Helper class that keeps track of the trace sections and calculates the execution time.
 * At most {@link #MAX_DEPTH} nested sections are tracked; deeper ones are only counted.
 */
public class TraceSections {

    private static final int MAX_DEPTH = 5;

    public final String[] names = new String[MAX_DEPTH];
    public final long[] times = new long[MAX_DEPTH];
    public int depth = 0;
    public int overflowCount = 0;

    /**
     * Begins a new trace section.
     */
    public void begin(String tag) {
        // Past MAX_DEPTH, sections are only counted. Nothing is stored or traced for them.
        if (depth == MAX_DEPTH) {
            overflowCount++;
            return;
        }

        names[depth] = tag;
        times[depth] = System.nanoTime();
        TraceCompat.beginSection(tag);
        depth++;
    }

    /**
     * Ends the last trace section. Returns the execution time in milliseconds.
     */
    public float end(String tag) {
        // Counted overflow sections are ended first and report 0 ms. Their tag is never checked.
        if (overflowCount > 0) {
            overflowCount--;
            return 0f;
        }
        depth--;
        // An end call with no open section throws.
        if (depth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        if (!tag.equals(names[depth])) {
            throw new IllegalStateException("Unbalanced trace call " + tag + ". Expected " +
                    names[depth] + ".");
        }
        TraceCompat.endSection();
        long time = System.nanoTime() - times[depth];
        // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5.
        return (float) time / 1_000_000f;
    }
}
