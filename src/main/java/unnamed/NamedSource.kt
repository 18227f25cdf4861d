/*
 * Marker interface over okio's Source that adds no members of its own.
 */
package unnamed

import okio.Source

interface NamedSource : Source
