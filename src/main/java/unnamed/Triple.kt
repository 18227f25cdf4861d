package unnamed

import java.io.Serializable

/**
 * Serialization fails at runtime unless all three values are serializable.
 */
data class Triple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {

    override fun toString(): String = "($first, $second, $third)"
}
