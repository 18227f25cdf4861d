package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * The design-system tag driven by a TagState: the state picks the tag's colours.
 */
@Composable
fun TagCompose(model: MutableState<TagModel>, state: MutableState<TagState>) {
    // Reading state.value here recomposes the tag whenever the bridge changes its state.
    val style = remember(state.value) { mutableStateOf(state.value.style) }
    Tag(model = model, style = style)
}
