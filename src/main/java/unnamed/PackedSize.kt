package unnamed

// Width is kept in the upper 32 bits, height in the lower 32 bits
@JvmInline
value class PackedSize(val packedValue: Long) {

    /**
     * The arithmetic shift followed by toInt keeps the signed upper half.
     */
    fun width() = (packedValue shr 32).toInt()

    /**
     * Lower-half values of 2^31 and above read back as negative heights.
     */
    fun height() = (packedValue and 0xFFFFFFFFL).toInt()

    override fun toString(): String = "${width()} x ${height()}"

    companion object {
        /**
         * A [PackedSize] with width and height set to 0
         */
        val ZERO = PackedSize(0L)
    }
}
