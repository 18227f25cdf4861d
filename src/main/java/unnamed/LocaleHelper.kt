package unnamed

import java.util.Locale

/**
 * Tells whether the device language is one the app serves as local (Spain's languages).
 */
class LocaleHelper private constructor() {

    fun isForeignLocale(): Boolean = Locale.getDefault().language !in LOCAL_LANGUAGES

    companion object {
        private val LOCAL_LANGUAGES = setOf("es", "gl", "eu", "ca")

        @JvmStatic
        val instance: LocaleHelper = LocaleHelper()
    }
}
