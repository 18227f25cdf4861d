package unnamed

import androidx.annotation.ColorInt

/**
 * The colours of one theme, as ARGB ints.
 */
data class ThemeColors(
    @ColorInt val background: Int,
    @ColorInt val backgroundGeneral3: Int,
    @ColorInt val borderGeneral1: Int,
    @ColorInt val enabledResourceGeneral: Int,
    @ColorInt val enabledResourceSelected: Int,
    @ColorInt val enabledResourceActive: Int,
    @ColorInt val enabledResourceError: Int,
    @ColorInt val enabledResourceDisabled: Int,
    @ColorInt val textPrimary: Int,
    @ColorInt val textSecondary: Int,
    @ColorInt val iconTint: Int,
    @ColorInt val progressTrack: Int,
    @ColorInt val progressDefault: Int,
    @ColorInt val progressInfo: Int,
    @ColorInt val progressPrimary: Int,
    @ColorInt val progressWarning: Int,
)
