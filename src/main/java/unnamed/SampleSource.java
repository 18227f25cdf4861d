/*
 * Read-only accessors for a parameter map, a size and a timestamp.
 */
package unnamed;

public interface SampleSource {
    ParamMap getSource();

    int getSize();

    long getTimestamp();
}
