/*
 * Declares a single no-argument invalidateAll method for implementers to define.
 */
package unnamed;

public interface ToolbarHost {
    void invalidateAll();
}
