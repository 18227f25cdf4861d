package unnamed

/**
 * Picks the fill colour of the progress bar.
 */
enum class ProgressBarState {
    Default,
    Info,
    Success,
    Warning,
    Critical
}
