/*
 * Declares accessors for a name and a source, plus an initialize call.
 */
package unnamed;

public interface Loadable {
    String getName();

    LoadableSource getSource();

    void initialize();
}
