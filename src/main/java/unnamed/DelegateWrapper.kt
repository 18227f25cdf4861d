package unnamed

/**
 * Delegator that always delegates and wraps new delegates in another [DelegateWrapper].
 */
class DelegateWrapper(delegate: DelegateTarget) : Delegator(delegate) {
    override fun shouldDelegate() = true
    /**
     * Each new delegate is wrapped again, so delegation continues at every level.
     */
    override fun wrapDelegate(delegate: DelegateTarget) = DelegateWrapper(delegate)
}
