package unnamed

/**
 * A single cleanup hook; each implementer decides what it releases.
 */
interface Disposable {
    /**
     * Called when the entity is no longer in use.
     */
    fun dispose()
}
