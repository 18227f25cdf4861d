package unnamed

/**
 * The design system's themes. The bridge views apply MAIN before they build their models.
 */
enum class ThemeType {
    MAIN
}
