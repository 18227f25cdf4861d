package unnamed

/**
 * Interface to handle the dismiss actions
 */
fun interface Dismissable : Listener2 {
    /**
     * Called when the dismiss should happen
     */
    fun onDismiss()
}
