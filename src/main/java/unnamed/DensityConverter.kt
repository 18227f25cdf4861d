package unnamed

/**
 * This interface provides functions to convert density independent pixels to pixels and scaled
 * density pixels to pixels.
 */
interface DensityConverter {
    /** Converts density-independent pixels (dp) to pixels (px)
     *
     * @param dp density independent pixels (dp)
     *
     * @return value converted to pixels
     */
    fun dpToPx(dp: Float): Float

    /** Converts scale-independent pixels (sp) to pixels (px)
     *
     * @param sp scale-independent pixels (sp)
     *
     * @return value converted to pixels
     */
    fun spToPx(sp: Float): Float
}
