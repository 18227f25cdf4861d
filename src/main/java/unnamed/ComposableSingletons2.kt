package unnamed

import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin line drawn with the divider colour. */
internal val BackgroundContent: @Composable () -> Unit = {
    t.a(
        androidx.compose.foundation.b.b(
            s.h(s.g(Modifier.m0, 0.0f, 1, null), 1.dp),
            resolveColor(AppColors.divider),
            null,
            2,
            null,
        ),
    )
}
