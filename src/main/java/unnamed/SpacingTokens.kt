package unnamed

/**
 * The spacing scale used within the design system translated into density independent pixels
 */
object SpacingTokens {

    /**
     * Each token is the dp() result for its size, ordered smallest to largest.
     */
    val zero: Float = dp(0.0f)
    val thin: Float = dp(1.0f)
    val small: Float = dp(3.0f)
    val medium: Float = dp(6.0f)
    val large: Float = dp(8.0f)
    val extraLarge: Float = dp(12.0f)
}
