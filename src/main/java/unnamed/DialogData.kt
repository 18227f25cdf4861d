package unnamed

import androidx.annotation.DrawableRes

/**
 * What ActionDialogView shows: a title, an optional HTML description, the text of the tertiary
 * button, an optional secondary button and an optional icon.
 */
data class DialogData(
    val title: String?,
    val description: String?,
    val tertiaryText: String?,
    val secondaryText: String?,
    @DrawableRes val icon: Int?
)
