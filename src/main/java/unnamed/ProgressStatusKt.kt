/*
 * Renders a progress status block from observed state. ProgressStatus reads the item, phase and
 * bar-state holders, picks one of three header layouts by phase, then draws a progress bar and a
 * title under it. The header layouts share LabelValueRow for value and description pairs, and
 * EmptyBox as a left-hand spacer. ProgressBar turns a percentage into a fill fraction. All colors
 * and text styles come from ThemeManager.provider.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A Box with no content acts as a spacer. In a Row with SpaceBetween it fills the first slot, so
 * the following value column is pushed to the row's end.
 */
@Composable
internal fun EmptyBox(modifier: Modifier = Modifier) {
  Box(modifier)
}

/**
 * The label Text and the Row are emitted side by side into the caller's layout, not wrapped here.
 * They stack vertically only because ProgressStatus places them inside its Column.
 */
@Composable
internal fun ItemWithSubtitle(modifier: Modifier = Modifier, item: ItemModel)
{
    val label = item.label

    if (label != null) {
        Text(text = label,
            style = ThemeManager.provider.typography.header,
            color = Color(ThemeManager.provider.colors.textPrimary)
        );
    }

    Row(
        modifier = modifier.padding(top = 4.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val subtitle = item.subtitle;
        // The left subtitle column appears only when both subtitle and subtitleDescription are
        // non-null. Every other case falls back to EmptyBox, so the value column always stays on
        // the right.
        if (subtitle != null) {
            val description = item.subtitleDescription;
            if (description != null) {
                // isValue = true start-aligns this column's two lines. The value column on the
                // right keeps the default end alignment.
                LabelValueRow(
                    isValue = true,
                    label = subtitle,
                    suffix = item.subtitleSuffix,
                    description = description
                );
            }
            else{
                EmptyBox();
            }

        }
        else
        {
            EmptyBox();
        }

        LabelValueRow(
            label = item.value,
            suffix = item.valueSuffix,
            description = item.valueDescription
        );
    }
}


/**
 * Unlike the other two layouts, the label sits inside the Row, to the left of the value, instead
 * of on its own line above it.
 */
@Composable
internal fun ItemWithValue(modifier: Modifier = Modifier, item: ItemModel) {

    val label = item.label


    Row(
        modifier = modifier
            .padding(top = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With a null label the Row has a single child, the value column, and SpaceBetween places
        // a lone child at the start.
        if (label != null) {
            Text(text = label,
                style = ThemeManager.provider.typography.header,
                color = Color(ThemeManager.provider.colors.textPrimary)
            );
        }

        LabelValueRow(label = item.value, suffix = item.valueSuffix, description = item.valueDescription);
    }
}

/**
 * The left side of the row is always EmptyBox, so only the value column shows, aligned to the end.
 */
@Composable
internal fun ItemWithHint(modifier: Modifier = Modifier, item: ItemModel) {

    val label = item.label

    if (label != null) {
        Text(text = label,
            style = ThemeManager.provider.typography.header,
            color = Color(ThemeManager.provider.colors.textPrimary)
        );
    }

    Row(
        modifier = modifier
            .padding(top = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        EmptyBox();

        LabelValueRow(label = item.value, suffix = item.valueSuffix, description = item.valueDescription);
    }
}

@Composable
internal fun ProgressBar(modifier: Modifier = Modifier, progressBarState: ProgressBarState, progress: Float) {

    // progress is treated as a percentage, so 75f becomes a fill fraction of 0.75 for fillMaxWidth
    // below.
    val progressValue = progress / 100

    val shape = RoundedCornerShape(4.dp)

    // Progress-Track-Farbe
    val progressTrackColor = Color(ThemeManager.provider.colors.progressTrack)

    // Progress-Fill-Farbe je nach Zustand
    val progressValueColor = when (progressBarState) {
        // Success and Critical both map to progressPrimary. Each theme color is a raw value
        // wrapped in Color(...) when the fill is drawn.
        ProgressBarState.Default -> {
            ThemeManager.provider.colors.progressDefault;
        }
        ProgressBarState.Info -> {
            ThemeManager.provider.colors.progressInfo;
        }
        ProgressBarState.Success -> {
            ThemeManager.provider.colors.progressPrimary;
        }
        ProgressBarState.Warning -> {
            ThemeManager.provider.colors.progressWarning;
        }
        ProgressBarState.Critical -> {
            ThemeManager.provider.colors.progressPrimary;
        }
    }

    // Progress-Track abgerundet
    Box(
        modifier = modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .height(4.dp),
        contentAlignment = Alignment.CenterStart
    )
    {
        // The track fills the whole 4dp-high outer box. The second child is drawn on top of it, so
        // the fill must come after the track.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = progressTrackColor,
                    shape = shape
                )
        )

        // Width is progressValue of the track width, starting from the left because of
        // CenterStart. For example, 30f gives 30 percent.
        Box(
            modifier = modifier
                .fillMaxWidth(progressValue)
                .fillMaxHeight()
                .background(
                    color = Color(progressValueColor),
                    shape = shape
                )
        )

    }
}


@Composable
internal fun ProgressStatus(
    modifier: Modifier = Modifier,
    model: State<ItemModel>,
    state: State<ProgressPhase>,
    progressBarState: State<ProgressBarState>,
    ) {

    // Reading model.value here subscribes this composable to changes of the item, so the bar and
    // title recompose when it changes.
    val current = model.value

    Column(
        modifier = modifier
    ) {
        // Each phase chooses a header layout: Loading shows the subtitle variant, Done the hint
        // variant, Failed the inline-label variant.
        when (state.value) {
            ProgressPhase.Loading -> {
                ItemWithSubtitle(item = model.value);
            }

            ProgressPhase.Done -> {
                ItemWithHint(item = model.value);
            }

            ProgressPhase.Failed -> {
                ItemWithValue(item = model.value);
            }


        }

        ProgressBar(progressBarState = progressBarState.value, progress = current.progress);
        Text(
            text =  current.title,
            modifier = Modifier.padding(top = 8.dp),
            style = ThemeManager.provider.typography.description,
            color = Color(ThemeManager.provider.colors.textSecondary)
        )

    }
}


@Composable
internal fun LabelValueRow(
    isValue: Boolean = false,
    label: String,
    suffix: String? = null,
    description: String,

) {
    val textAlignment = (if (isValue == true) Alignment.Start else Alignment.End );
    // A non-null suffix is appended after one space, so label "42" with suffix "%" shows as "42
    // %".
    val labelValue = (if (suffix == null) label else "${label} " + suffix);

    Column(
        modifier = Modifier,
        horizontalAlignment = textAlignment
    ) {
        Text(text = labelValue,
            style = ThemeManager.provider.typography.value,
            color = Color(ThemeManager.provider.colors.textPrimary)
        );

        Text(
            text = description,
            style = ThemeManager.provider.typography.description,
            color = Color(ThemeManager.provider.colors.textSecondary)
        );
    }
}
