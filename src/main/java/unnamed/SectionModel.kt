package unnamed

/**
 * The label of a ModelStateSection; a null label shows the icon alone.
 */
data class SectionModel(val label: String? = null)

/**
 * Enabled sections take clicks and show the larger icon; disabled ones do neither.
 */
enum class SectionState {
    Enabled,
    Disabled
}

/**
 * The icons of ModelStateSection for each state.
 */
object SectionIcons {
    val enabled: Int = R.drawable.section_icon_enabled
    val disabled: Int = R.drawable.section_icon_disabled
}
