package unnamed

/**
 * Light or dark variant of a theme.
 */
enum class ThemeMode {
    LIGHT,
    DARK
}
