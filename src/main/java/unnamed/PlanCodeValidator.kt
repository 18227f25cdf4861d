package unnamed

/**
 * Whether an inspirational phrase has been shown in this session. Each phrase template sets it
 * when it opens (under the name it calls), an auth event clears it, and the home screen reads it
 * (isRestricted) so that it does not offer the phrase again.
 */
object PlanCodeValidator {

    @Volatile
    private var phraseShown = false

    @JvmStatic
    fun isRestricted(): Boolean = phraseShown

    @JvmStatic
    fun setValidated(shown: Boolean) {
        phraseShown = shown
    }

    @JvmStatic
    fun setPhraseShown(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setInspirationalPhraseShown(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setInspirationalPhraseActive(shown: Boolean) = setValidated(shown)

    @JvmStatic
    fun setActive(shown: Boolean) = setValidated(shown)
}
