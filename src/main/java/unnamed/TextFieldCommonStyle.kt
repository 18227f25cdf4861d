/*
 * Groups the colors a text field uses, each defaulting to the matching entry of
 * ThemeManager.provider.colors.
 */
package unnamed

import androidx.annotation.ColorInt

/**
 * Default arguments are evaluated at each construction, so an instance holds the colors current
 * then; copy overrides single values and keeps the rest.
 */
data class TextFieldCommonStyle(
    @param:ColorInt val colorBackground: Int = ThemeManager.provider.colors.background,
    @param:ColorInt val colorEnabledResourceGeneral: Int = ThemeManager.provider.colors.enabledResourceGeneral,
    @param:ColorInt val colorEnabledResourceSelected: Int = ThemeManager.provider.colors.enabledResourceSelected,
    @param:ColorInt val colorEnabledResourceActive: Int = ThemeManager.provider.colors.enabledResourceActive,
    @param:ColorInt val colorEnabledResourceError: Int = ThemeManager.provider.colors.enabledResourceError,
    @param:ColorInt val colorEnabledResourceDisabled: Int = ThemeManager.provider.colors.enabledResourceDisabled,
    @param:ColorInt val colorBorderGeneral1: Int = ThemeManager.provider.colors.borderGeneral1,
    @param:ColorInt val colorBackgroundGeneral3: Int = ThemeManager.provider.colors.backgroundGeneral3
)
