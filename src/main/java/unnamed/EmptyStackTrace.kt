/*
 * Every access returns one shared zero-length StackTraceElement array.
 */
package unnamed

internal object EmptyStackTrace {
    val emptyStackTrace: Array<StackTraceElement>
        get() = EMPTY_STACK_TRACE

    private val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
}
