package unnamed

import androidx.annotation.ColorInt
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.Unit

data class SwitchModel(val isChecked: Boolean)

/**
 * Colours of the switch; omitted ones are read from the applied theme.
 */
data class SwitchStyle(
    @ColorInt val checkedTrackColor: Int = ThemeManager.provider.colors.enabledResourceActive,
    @ColorInt val uncheckedTrackColor: Int = ThemeManager.provider.colors.enabledResourceDisabled,
    @ColorInt val thumbColor: Int = ThemeManager.provider.colors.background,
)

/**
 * The switch reports a toggle through onCheckedChange; the caller stores the new state in the
 * model.
 */
@Composable
fun SwitchCompose(model: SwitchModel, style: SwitchStyle, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = model.isChecked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color(style.thumbColor),
            checkedTrackColor = Color(style.checkedTrackColor),
            uncheckedThumbColor = Color(style.thumbColor),
            uncheckedTrackColor = Color(style.uncheckedTrackColor),
        ),
    )
}
