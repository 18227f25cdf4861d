/*
 * Declares no members of its own; it only extends LifecycleSource.
 */
package unnamed;

public interface ApiMarker extends LifecycleSource {
}
