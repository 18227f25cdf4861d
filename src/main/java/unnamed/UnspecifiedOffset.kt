/*
 * Defines a sentinel with two Int.MIN_VALUE components; isValid means unequal to it.
 */
package unnamed

object UnspecifiedOffset {
    val unspecified = PackedSizeFactory.of(Int.MIN_VALUE, Int.MIN_VALUE)

    val Long.isValid: Boolean
        get() = !PackedSize.isEqual(this, unspecified)
}
