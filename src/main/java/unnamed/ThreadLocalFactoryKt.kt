/*
 * Creates a new ThreadLocal whose value starts as null in each thread.
 */
package unnamed

internal fun <T> createThreadLocal(name: Symbol): ThreadLocal<T> =
        ThreadLocal<T>()
