/*
 * Enumerates three kinds: source, transformed, or none.
 */
package unnamed;

public enum SourceType {
  SOURCE,
  TRANSFORMED,
  NONE,
}
