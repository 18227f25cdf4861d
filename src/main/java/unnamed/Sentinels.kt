package unnamed

/**
 * Object which provides sentinel value instances
 */
object Sentinels {

    /**
     * Markers are told apart by identity, since each is a distinct Symbol.
     */
    internal val nullMarker: Symbol = Symbol("NULL")

    internal val uninitializedMarker: Symbol = Symbol("UNINITIALIZED")

    internal val doneMarker: Symbol = Symbol("DONE")
}
