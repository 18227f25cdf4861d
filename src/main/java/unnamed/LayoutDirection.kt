package unnamed

/**
 * Only two values exist; this enum has no unspecified direction.
 */
enum class LayoutDirection {
    /**
     * Indicates the standard left-to-right (LTR) layout direction.
     */
    Ltr,

    /**
     * Indicates the reverse right-to-left (RTL) layout direction.
     */
    Rtl
}
