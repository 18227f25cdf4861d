package unnamed

/**
 * Picks the header layout of ProgressStatus.
 */
enum class ProgressPhase {
    Loading,
    Done,
    Failed
}
