/*
 * Wraps a TextSource, and its state always reports TargetStateKind.ERROR.
 */
package unnamed

class InvalidTargetState(val target: TextSource) : TargetState() {
    override val state: TargetStateKind
        get() = TargetStateKind.ERROR
}
