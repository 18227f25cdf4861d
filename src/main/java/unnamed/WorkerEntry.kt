/*
 * Mutable holder pairing an optional name with an optional androidx.work.b, both starting null.
 */
package unnamed

internal class WorkerEntry {
    var name: String? = null
    var worker: androidx.work.b? = null
}
