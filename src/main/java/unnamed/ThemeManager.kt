/*
 * Keeps one global ThemeProvider that applyTheme rebuilds. Reading provider before any applyTheme
 * call throws.
 */
package unnamed

import android.content.Context

object ThemeManager {

    lateinit var provider: ThemeProvider

    fun applyTheme(
        type: ThemeType,
        context: Context,
        theme: ThemeMode = ThemeMode.LIGHT,
    ) {
        provider = ThemeProviderFactory().create(type, theme, context)
    }
}
