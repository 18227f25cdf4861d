package unnamed

/**
 * Sort order constants
 */
enum class SortOrder {
    /**
     * Declaration order fixes the ordinals, so ASC is 0 and DESC is 1.
     */
    ASC, // ascending
    DESC, // descending
}
