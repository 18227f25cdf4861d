package unnamed

/**
 * What ThemeManager hands to the components: the colours and text styles of the applied theme.
 */
class ThemeProvider(
    val type: ThemeType,
    val mode: ThemeMode,
    val colors: ThemeColors,
    val typography: ThemeTypography,
)
