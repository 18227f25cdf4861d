package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Blocking loading indicator: a dialog with a spinner, shown while visible holds true. A dismissal
 * that the properties allow sets visible back to false.
 */
@Composable
fun Spinner(
    visible: MutableState<Boolean>,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
) {
    if (!visible.value) return
    Dialog(
        onDismissRequest = { visible.value = false },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    ) {
        Box(
            modifier = Modifier
                .background(Color(ThemeManager.provider.colors.background), RoundedCornerShape(12.dp))
                .padding(24.dp)
        ) {
            CircularProgressIndicator(color = Color(ThemeManager.provider.colors.progressPrimary))
        }
    }
}
