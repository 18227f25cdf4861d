package unnamed

import androidx.annotation.ColorInt

/**
 * The applied theme as the design-system components read it: AppTheme.style.colors holds the
 * ARGB colours of the theme that ThemeManager applied last.
 */
object AppTheme {
    val style: ThemeProvider
        get() = ThemeManager.provider
}

/** The colour of raised surfaces (the avatar ring): the theme's plain background. */
@get:ColorInt
val ThemeColors.surface: Int
    get() = background

/** The colour of count badges: the theme's alert colour. */
@get:ColorInt
val ThemeColors.badge: Int
    get() = enabledResourceError
