package unnamed

inline class TextUnitType(val packedValue: Long) {

    companion object {
        /**
         * An unspecified [TextUnitType].
         */
        val Unspecified = TextUnitType(0L)

        /**
         * [TextUnitType] for the Sp unit.
         */
        val Sp = TextUnitType(4294967296L)

        /**
         * [TextUnitType] for the Em unit.
         */
        val Em = TextUnitType(8589934592L)
    }

    /**
     * Matches only the three constants; any other packed value prints "Invalid".
     */
    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
