package unnamed

/**
 * Text of an exception for the log: its class and message.
 */
object ExceptionMessages {

    fun toMessage(ex: Throwable): String = "${ex.javaClass.simpleName}: ${ex.message}"
}
