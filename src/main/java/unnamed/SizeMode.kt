/*
 * Four singleton size modes under one sealed interface. Each overrides toString to return its name
 * without the Mode suffix.
 */
package unnamed

internal sealed interface SizeMode {
    data object BigMode : SizeMode {
        override fun toString() = "Big"
    }

    data object InvertedSmallMode : SizeMode {
        override fun toString() = "InvertedSmall"
    }

    data object NormalMode : SizeMode {
        override fun toString() = "Normal"
    }

    data object SmallMode : SizeMode {
        override fun toString() = "Small"
    }
}
