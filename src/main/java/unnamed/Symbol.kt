/*
 * A named marker whose toString wraps the name in angle brackets.
 */
package unnamed

public class Symbol constructor(public val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
