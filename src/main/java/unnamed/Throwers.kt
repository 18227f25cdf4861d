package unnamed

// Simple helpers that throw an exception with the given message.

internal fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)

/**
 * Never returns normally, but its declared Unit type does not tell callers so.
 */
internal fun throwIllegalState(message: String): Unit = throw IllegalStateException(message)
