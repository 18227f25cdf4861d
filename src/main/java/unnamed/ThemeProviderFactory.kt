package unnamed

import android.content.Context

/**
 * Builds the provider of a theme in its light or dark variant.
 */
class ThemeProviderFactory {

    fun create(type: ThemeType, mode: ThemeMode, context: Context): ThemeProvider {
        val colors = if (mode == ThemeMode.DARK) darkColors() else lightColors()
        return ThemeProvider(type, mode, colors, ThemeTypography())
    }

    private fun lightColors() = ThemeColors(
        background = 0xFFFFFFFF.toInt(),
        backgroundGeneral3 = 0xFFF2F4F5.toInt(),
        borderGeneral1 = 0xFFC4CBCF.toInt(),
        enabledResourceGeneral = 0xFF1F2B33.toInt(),
        enabledResourceSelected = 0xFF006E52.toInt(),
        enabledResourceActive = 0xFF00A376.toInt(),
        enabledResourceError = 0xFFD0021B.toInt(),
        enabledResourceDisabled = 0xFF9AA5AD.toInt(),
        textPrimary = 0xFF1F2B33.toInt(),
        textSecondary = 0xFF5C6B75.toInt(),
        iconTint = 0xFF5C6B75.toInt(),
        progressTrack = 0xFFE1E6E9.toInt(),
        progressDefault = 0xFF9AA5AD.toInt(),
        progressInfo = 0xFF1565C0.toInt(),
        progressPrimary = 0xFF00A376.toInt(),
        progressWarning = 0xFFF5A623.toInt(),
    )

    private fun darkColors() = ThemeColors(
        background = 0xFF121A1F.toInt(),
        backgroundGeneral3 = 0xFF1F2B33.toInt(),
        borderGeneral1 = 0xFF5C6B75.toInt(),
        enabledResourceGeneral = 0xFFF2F4F5.toInt(),
        enabledResourceSelected = 0xFF4CD3A8.toInt(),
        enabledResourceActive = 0xFF00C48C.toInt(),
        enabledResourceError = 0xFFFF6B6B.toInt(),
        enabledResourceDisabled = 0xFF5C6B75.toInt(),
        textPrimary = 0xFFF2F4F5.toInt(),
        textSecondary = 0xFFC4CBCF.toInt(),
        iconTint = 0xFFC4CBCF.toInt(),
        progressTrack = 0xFF2E3B44.toInt(),
        progressDefault = 0xFF5C6B75.toInt(),
        progressInfo = 0xFF64B5F6.toInt(),
        progressPrimary = 0xFF00C48C.toInt(),
        progressWarning = 0xFFFFC15E.toInt(),
    )
}
