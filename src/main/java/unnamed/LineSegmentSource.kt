/*
 * Supplies the line layout segments for a given line index.
 */
package unnamed

interface LineSegmentSource {
    fun getSegments(lineIndex: Int): List<LineLayout.LineSegment>
}
