/*
 * Supplies elapsed time in milliseconds, with a nested provider interface for getting a source.
 */
package unnamed;

public interface ElapsedTimeSource {
    long elapsedMillis();

    interface TimeSourceProvider {
        ElapsedTimeSource get();
    }
}
