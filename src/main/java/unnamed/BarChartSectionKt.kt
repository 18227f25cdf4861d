/*
 * Draws a stacked bar chart with Compose, plus a skeleton placeholder of the same layout.
 * BarChartContent cleans the series, totals each column and takes the largest total as the chart
 * maximum. From that it derives the average and the one-third and two-thirds label values, and a
 * custom Layout then measures the grid, range labels, x labels, bars and optional average line as
 * indexed child groups and places them by hand. Each column is a StackedBarEntry: it animates one
 * value from 0 to the column total, while drawStackedBars shows its segments from the bottom up to
 * that value. The height is 0.6 of the width in portrait and the box's own measured height in
 * landscape. The range-label group always keeps three slots in a fixed order, with ZeroSpacer
 * standing in for hidden labels, because placement goes by index.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMap
import com.prinevio.azkarga.R

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Skeleton form of the chart: a fixed-height column whose shaded area holds the grid, twelve
 * placeholder bars and a label column, with an x-axis placeholder below. The overall height is the
 * theme's chartHeight in dp.
 */
@Composable
fun BarChartSection() {
    val themeProvider = ChartsTheme.values
    val dimensionProvider = themeProvider.dimens
    val colorProvider = themeProvider.colors
    val chartHeight = dimensionProvider.chartHeight
    // Each entry is a fraction of the row height passed to fillMaxHeight, so 1f is a bar as tall
    // as the grid area and 0.2818f is just over a quarter of it.
    val barValues = listOf(
        0.6681f,
        0.8863f,
        0.5363f,
        0.2818f,
        0.3727f,
        0.4409f,
        0.9409f,
        0.909f,
        0.3181f,
        0.818f,
        1f,
        1f
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(chartHeight.dp)
    ) {
        // Weight gives this area whatever height is left after the spacer and the x-axis
        // placeholder below, so the outer height stays fixed.
        Column(
            modifier = Modifier
                .background(Color(colorProvider.chartBackground))
                .weight(1f)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // drawChartGrid runs with its default flags here, so both third lines and the baseline
            // are drawn behind the bars and labels.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache { drawChartGrid(colorProvider) }
            ) {
                PlaceholderBars(
                    percentages = barValues,
                    dimens = dimensionProvider,
                    modifier = Modifier.weight(1f)
                )
                // A fixed 40 dp column on the right takes the place of the real range labels.
                PlaceholderRangeLabels(modifier = Modifier.width(40.dp))
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        PlaceholderXAxis(dimens = dimensionProvider)
    }
}

/**
 * Lays the bars out as 2n+1 equal-weight slots: a leading spacer, then each bar followed by a
 * spacer, so bars and gaps share one width. The twelve values from BarChartSection give 25 slots,
 * the bars taking every second one after the first.
 */
@Composable
private fun PlaceholderBars(
    percentages: List<Float>,
    dimens: ChartsDimens,
    modifier: Modifier = Modifier
) {
    // Bottom alignment makes the shorter bars rise from the row's floor, as the real bars do.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        Spacer(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )
        for (percentage in percentages) {
            // Only the top corners get the theme radius and the bottom ones are 0f, so each bar
            // sits flat on the baseline.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(percentage)
                    .skeleton(
                        SkeletonConfig(
                            SkeletonShape.Rounded(
                                topStart = dimens.cornerRadius,
                                topEnd = dimens.cornerRadius,
                                bottomEnd = 0f,
                                bottomStart = 0f
                            ),
                            true
                        )
                    )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Two line placeholders in a column, pushed down by fraction-sized spacers so they sit near where
 * the real third labels appear.
 */
@Composable
private fun PlaceholderRangeLabels(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A fraction of the column's offered height, not of the chart value range.
        Spacer(modifier = Modifier.fillMaxHeight(0.208f))
        SkeletonItem(SkeletonConfig(SkeletonShape.Line(20f), true))
        Spacer(modifier = Modifier.fillMaxHeight(0.35f))
        SkeletonItem(SkeletonConfig(SkeletonShape.Line(20f), true))
    }
}

/**
 * A 20 dp strip across 70 % of the width takes the place of the x-axis label row. The last four
 * shape arguments all use the theme corner radius, and the first two are 0f.
 */
@Composable
private fun PlaceholderXAxis(dimens: ChartsDimens) {
    Box(
        modifier = Modifier
            .fillMaxWidth(0.7f)
            .height(20.dp)
            .skeleton(
                SkeletonConfig(
                    SkeletonShape.Rounded(
                        0f,
                        0f,
                        dimens.cornerRadius,
                        dimens.cornerRadius,
                        dimens.cornerRadius,
                        dimens.cornerRadius
                    ),
                    true
                )
            )
    )
}

/**
 * Emits an empty child so that a slot in a child list still exists when its label is hidden,
 * because BarChartContent finds range labels by their index.
 */
@Composable
private fun ZeroSpacer() {
    Spacer(modifier = Modifier.size(0.dp))
}

/**
 * Emits exactly three children in a fixed order: the two-thirds label, the average label and the
 * one-third label. A label that would crowd the average is replaced by ZeroSpacer, which keeps the
 * average at index 1 and the one-third label at index 2 for the placement code.
 */
@Composable
private fun RangeTextsWithAverage(
    third2NearAverage: Boolean,
    roundRange: (Number) -> Number,
    third2Value: Number,
    unit: String,
    average: Double,
    third1NearAverage: Boolean,
    third1Value: Number
) {
    if (!third2NearAverage) {
        Text(
            text = roundRange(third2Value).toString() + unit,
            color = colorResource(R.color.chart_label),
            style = ChartsTheme.values.typography.caption()
        )
    } else {
        ZeroSpacer()
    }
    // The average is rounded with the same scale as the range labels, a scale chosen by the chart
    // maximum.
    Text(
        text = roundRange(average).toString() + unit,
        color = colorResource(R.color.chart_average_label),
        style = ChartsTheme.values.typography.label()
            .copy(fontFamily = FontFamily(Font(R.font.chart_average)))
    )
    if (!third1NearAverage) {
        Text(
            text = roundRange(third1Value).toString() + unit,
            color = colorResource(R.color.chart_label),
            style = ChartsTheme.values.typography.caption()
        )
    } else {
        ZeroSpacer()
    }
}

/**
 * barList holds one model per layer from the bottom up, and entry i of each model's stackedValues
 * belongs to column i. The chart maximum is the largest column total, so at least one column and
 * one x label are needed: with none, the maxOf calls below throw NoSuchElementException.
 */
@Composable
fun BarChartContent(
    barList: List<StackedBarsModel>,
    unit: String,
    xLabels: List<String>,
    showAverage: Boolean,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val isLandscape = isLandscape()
    // Portrait height ratio, a fixed 0.6 of the layout width.
    val barsHeightRatio = smallScreenOffset(density, configuration)
    // Shared by the size listener and the measure block: landscape takes the box's reported
    // height, and portrait overwrites it during measurement. It starts at 0, so in landscape the
    // chart is laid out at zero height until onSizeChanged has fired.
    var barsHeight by remember { mutableIntStateOf(0) }
    Box(
        modifier = modifier.onSizeChanged { currentSize ->
            if (isLandscape) {
                barsHeight = currentSize.height
            }
        }
    ) {
        val colors = ChartsTheme.values.colors
        // Nulls and negatives become 0.0 before the totals are taken, so a negative layer cannot
        // shorten a column.
        val ids = barList.sanitizeBarValues()
        val totals = ids.columnTotals()
        val barsCount = totals.size
        val total = totals.maxOf { it.toDouble() }
        // Computed from the raw list, since getTotalStackHeight skips nulls and clamps negatives
        // itself, and its result can differ from the mean of totals.
        val average = barList.getTotalStackHeight()
        // Every label value passes through this, so the rounding follows the chart maximum, not
        // the value itself.
        val roundRange = { rangeValue: Number -> roundRangeValue(total, rangeValue) }
        // Values for the grid lines at one third and two thirds of the maximum. For example, a
        // total of 250 gives 83.3 → 80 and 166.7 → 170.
        val third1Value = roundRange(total / 3)
        val third2Value = roundRange(2 * total / 3)
        // A range label lies within 12 % of the chart height from the average
        val isNearAverage = { value: Number ->
            val barsHeightPercent = average * 100 / total
            val labelHeightPercent = value.toDouble() * 100 / total
            val differenceTop = barsHeightPercent - labelHeightPercent
            val differenceBottom = labelHeightPercent - barsHeightPercent
            differenceTop in 0.0..12.0 || differenceBottom in 0.0..12.0
        }
        // Example: with a total of 90 and an average of 50, the average sits at 55.6 %. The
        // two-thirds label 60 sits at 66.7 %, 11.1 points away, so it counts as near; the
        // one-third label 30 sits at 33.3 %, 22.2 points away, so it does not.
        val third2NearAverage = isNearAverage(third2Value)
        val third1NearAverage = isNearAverage(third1Value)
        // The order of these lambdas fixes each group's index in the measure block (0 grid, 1
        // range labels, 2 x labels, 3 bars, 4 average line), so any reordering has to be mirrored
        // there.
        val layoutContents = mutableListOf<@Composable () -> Unit>(
            {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithCache {
                            // A third line is dropped only when the average is shown and that
                            // third's label was hidden as too close to it.
                            drawChartGrid(
                                colors,
                                !third1NearAverage || !showAverage,
                                !third2NearAverage || !showAverage
                            )
                        }
                )
            },
            {
                if (showAverage) {
                    RangeTextsWithAverage(
                        third2NearAverage,
                        roundRange,
                        third2Value,
                        unit,
                        average,
                        third1NearAverage,
                        third1Value
                    )
                } else {
                    // Without the average the three-slot order is kept, with ZeroSpacer in the
                    // middle so the one-third label stays at index 2.
                    Text(
                        text = roundRange(third2Value).toString() + unit,
                        color = colorResource(R.color.chart_label),
                        style = ChartsTheme.values.typography.caption()
                    )
                    ZeroSpacer()
                    Text(
                        text = roundRange(third1Value).toString() + unit,
                        color = colorResource(R.color.chart_label),
                        style = ChartsTheme.values.typography.caption()
                    )
                }
            },
            {
                // One Text per label, but only every labelStep-th one below barsCount is placed
                // later.
                for (label in xLabels) {
                    Text(
                        text = label,
                        color = colorResource(R.color.chart_label),
                        textAlign = TextAlign.Center,
                        style = ChartsTheme.values.typography.label()
                    )
                }
            },
            {
                // One stacked bar per column, where index picks that column out of every model.
                for (index in 0 until barsCount) {
                    StackedBarEntry(index, total, ids)
                }
            }
        )
        if (showAverage) {
            // Added as a fifth group only when shown, which is why the measure block reads it with
            // getOrNull.
            layoutContents.add {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(R.color.chart_average_label))
                )
            }
        }
        // Contents: grid background, range labels, x-axis labels, bars and the optional average line
        Layout(contents = layoutContents) { contents, constraints ->
            if (!isLandscape) {
                // The portrait height is 0.6 of the offered width, so a width of 1000 px gives 600
                // px. This line writes the remembered state during measurement.
                barsHeight = (constraints.maxWidth * barsHeightRatio).toInt()
            }
            val xAxisPadding = 7.dp.roundToPx()
            val backgroundMeasurables = contents[0]
            val rangeTextMeasurables = contents[1]
            val xAxisMeasurables = contents[2]
            val barMeasurables = contents[3]
            val averageMeasurables = contents.getOrNull(4)
            val rangeTextsPlaceable = rangeTextMeasurables.map { it.measure(constraints) }
            // The right-hand label column is as wide as the widest range label plus 10 dp. The
            // range group always emits three children, so maxOf has elements here.
            val rangeTextsWidth = rangeTextsPlaceable.maxOf { it.width } + 10.dp.roundToPx()
            // The remaining width is split into 2n+1 equal slots, one bar per odd slot as in
            // PlaceholderBars. Example: 1000 px wide, 100 px of labels and 7 bars gives 900 / 15 =
            // 60 px bars, with the first bar at 60 and the last ending at 840.
            val barWidth =
                ((constraints.maxWidth - rangeTextsWidth) * 2f / (barsCount * 2f + 1) / 2f).roundToInt()
            val xAxisPlaceable = xAxisMeasurables.map { it.measure(constraints) }
            val xAxisHeight = xAxisPlaceable.maxOf { it.height }
            // The grid and the bars share the height left above the x labels and their 7 dp gap.
            // It is clamped at 0 while barsHeight is still 0 or too small.
            val chartHeight = (barsHeight - (xAxisHeight + xAxisPadding)).coerceAtLeast(0)
            // Fixed at exactly chartHeight so the grid lines, drawn at thirds of this height, line
            // up with the label positions.
            val backgroundPlaceable = backgroundMeasurables.first()
                .measure(constraints.copy(minHeight = chartHeight, maxHeight = chartHeight))
            // Measured with the full constraints, since its own modifiers already set full width
            // and 1 dp height.
            val averagePlaceable = averageMeasurables?.first()?.measure(constraints)
            // Each bar canvas is exactly barWidth by chartHeight, so toBarHeight in
            // drawStackedBars scales against the same height as the grid.
            val barsPlaceable = barMeasurables.map {
                it.measure(
                    constraints.copy(
                        minWidth = barWidth,
                        maxWidth = barWidth,
                        minHeight = chartHeight,
                        maxHeight = chartHeight
                    )
                )
            }
            val layoutWidth = constraints.maxWidth
            // The total height is barsHeight, which includes the x-axis row below the chart area.
            layout(layoutWidth, barsHeight) {
                backgroundPlaceable.place(0, 0)
                // Range labels are right-aligned and sit 8 dp above their line. Index 0 sits above
                // the line one third down from the top, which marks the two-thirds value, and
                // index 2 sits above the line two thirds down. Each y is clamped at 0 so a tall
                // label cannot go past the top.
                rangeTextsPlaceable.forEachIndexed { index, placeable ->
                    if (index == 0) {
                        placeable.place(
                            layoutWidth - placeable.width,
                            (chartHeight / 3 - placeable.height - with(this@Layout) { 8.dp.roundToPx() })
                                .coerceAtLeast(0)
                        )
                    } else if (index == 1 && showAverage) {
                        // Placed above the average line. With chartHeight 600 and the average at
                        // half the maximum, the line is at 300 and the label's bottom at 300 minus
                        // 8 dp. Without the average this slot holds ZeroSpacer and is not placed.
                        placeable.place(
                            layoutWidth - placeable.width,
                            (chartHeight * (1 - average / total) - placeable.height -
                                    with(this@Layout) { 8.dp.roundToPx() }).toInt().coerceAtLeast(0)
                        )
                    } else if (index == 2) {
                        placeable.place(
                            layoutWidth - placeable.width,
                            (chartHeight * 2 / 3 - placeable.height - with(this@Layout) { 8.dp.roundToPx() })
                                .coerceAtLeast(0)
                        )
                    }
                }
                // At most seven x-axis labels are shown
                val labelStep = ceil(barsCount.toDouble() / 7).toInt()
                // Starts at the first bar's left edge, barWidth, and moves two bar widths per
                // column, matching the bar positions.
                var labelX = barWidth
                for (barIndex in 0 until barsCount) {
                    // With 12 bars labelStep is ceil(12 / 7) = 2, so only labels 0, 2, …, 10 are
                    // placed, each centred under its bar.
                    if (barIndex % labelStep == 0) {
                        val placeable = xAxisPlaceable.getOrNull(barIndex)
                        if (placeable != null) {
                            placeable.place(
                                (labelX + barWidth / 2f - placeable.width / 2f).toInt(),
                                chartHeight + xAxisPadding
                            )
                        }
                    }
                    labelX += barWidth * 2
                }
                // Uses the same x formula as labelX: bar i starts at barWidth × (2i + 1). All bars
                // sit at y 0, so their bottoms meet the baseline at chartHeight.
                barsPlaceable.forEachIndexed { index, placeable ->
                    placeable.place(barWidth + index * 2 * barWidth, 0)
                }
                if (averagePlaceable != null) {
                    val height = chartHeight.toDouble()
                    // The line's y is chartHeight × (1 − average / total), so 600 px with the
                    // average at half the maximum gives 300.
                    averagePlaceable.place(0, (height - average / total * height).toInt())
                }
            }
        }
    }
}

/**
 * Animates one column: the target is the column's total, and drawStackedBars shows segments from
 * the bottom up to the current animated value, so the bar grows upward through its layers.
 */
@Composable
private fun StackedBarEntry(
    index: Int,
    totalBarValue: Double,
    stackedList: List<StackedBarsModel>,
    modifier: Modifier = Modifier,
) {
    // True in inspection mode such as previews, where the target is the full total from the first
    // frame, so no growth animation plays.
    val animationEnabled = LocalInspectionMode.current
    // The column total. The caller passes a cleaned list, so the fallback 0 only covers models too
    // short for this column.
    val size = stackedList.fastMap { arrangement ->
        arrangement.stackedValues.getOrNull(index) ?: 0
    }.sumOf { it.toDouble() }
    // False in the first composition so the animation starts from 0. The LaunchedEffect below sets
    // it once, which switches the target to the full total.
    var barAnimated by remember { mutableStateOf(false) }
    // Each column waits 25 ms longer than the one before, so column 4 starts 100 ms late and the
    // bars rise from left to right.
    val verticalArrangement by animateFloatAsState(
        targetValue = if (!barAnimated && !animationEnabled) 0f else size.toFloat(),
        animationSpec = tween(
            durationMillis = LocalContext.current.resources.getInteger(android.R.integer.config_longAnimTime),
            delayMillis = index * 25
        )
    )

    // Keyed on a constant, so it runs once while this entry stays in composition.
    LaunchedEffect(true) {
        barAnimated = true
    }

    drawStackedBars(
        modifier = modifier,
        totalBarValue = totalBarValue,
        stackedList = stackedList,
        index = index,
        animatedBarValue = verticalArrangement
    )
}

// Average of the column totals, negative values counted as zero
private fun List<StackedBarsModel>.getTotalStackHeight(): Double {
    // Columns in which every model is null or too short are skipped, not counted as zero. For
    // example, models [2, null] and [3, null] give totals [5] and a result of 5.0, while
    // columnTotals gives [5, 0]. An empty list returns NaN from average().
    val totals = mutableListOf<Double>()
    val shadow = maxOfOrNull { it.stackedValues.size } ?: 0
    for (index in 0 until shadow) {
        val values = mapNotNull { tab -> tab.stackedValues.getOrNull(index) }
        if (values.isNotEmpty()) {
            totals.add(values.sumOf { value -> if (value.toDouble() < 0.0) 0.0 else value.toDouble() })
        }
    }
    return totals.average()
}

/**
 * Draws one column: it walks the models from the first upward, stacks each segment on the height
 * already drawn, and stops at the segment where the animated value ends.
 */
@Composable
private fun drawStackedBars(
    modifier: Modifier,
    totalBarValue: Double,
    stackedList: List<StackedBarsModel>,
    index: Int,
    animatedBarValue: Float
) {
    Canvas(
        modifier = modifier.fillMaxHeight()
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        // The corner radius is 4 dp, but canvases narrower than 8 px use half their width instead.
        val radius = if (canvasWidth >= 8f) 4.dp.toPx() else canvasWidth / 2

        // Maps a value to pixels against the chart maximum. With totalBarValue 10 and a 600 px
        // canvas, a value of 3 becomes 180 px.
        val toBarHeight = { value: Float -> (value * canvasHeight / totalBarValue).toFloat() }

        var accumulatedHeight = 0f

        // Example with segments 3 then 2 and an animated value of 4: the first segment is drawn in
        // full as a plain rectangle, because a positive value lies above it. The second gets only
        // 1 of its 2, counts as the last segment, gets rounded top corners and ends the loop.
        for ((chartIndex, entry) in stackedList.withIndex()) {
            val bottomH = toBarHeight(accumulatedHeight)
            val barValue = (entry.stackedValues.getOrNull(index) ?: 0).toFloat()
            // The part of the animated value left for this segment after the lower segments are
            // counted.
            var fittedBarValue = animatedBarValue - accumulatedHeight
            // The segment where the animated value runs out. It is drawn cut to the remaining
            // part, and nothing above it is drawn.
            val isLastSegment = fittedBarValue < barValue
            if (!isLastSegment) {
                fittedBarValue = barValue
            }
            val drawHeight = toBarHeight(fittedBarValue)
            // The y of the segment's top: the canvas height minus this segment and everything
            // below it, since canvas y grows downward.
            val topH = canvasHeight - drawHeight - bottomH
            // Top corners are rounded on the topmost model, or when no higher model has a positive
            // value in this column, so empty layers above do not leave the visible top square.
            val roundTop = chartIndex == stackedList.lastIndex ||
                    !stackedList.hasValueAbove(chartIndex, index)
            // Full segments with a layer above them are plain rectangles. A partial segment with a
            // layer above still goes through drawRoundedBar, but with square corners.
            if (!isLastSegment && !roundTop) {
                drawPlainBar(
                    stackedList = stackedList,
                    chartIndex = chartIndex,
                    canvasWidth = canvasWidth,
                    drawHeight = drawHeight,
                    topH = topH
                )
            } else {
                drawRoundedBar(
                    topH = topH,
                    canvasWidth = canvasWidth,
                    drawHeight = drawHeight,
                    roundTop = roundTop,
                    radius = radius,
                    entry = entry
                )
            }

            // Stops after the partial segment, so higher layers stay hidden until the animated
            // value reaches them.
            if (isLastSegment) break
            accumulatedHeight += barValue
        }
    }
}

// Ratio of the layout width used as the bars height in portrait
@Composable
private fun smallScreenOffset(density: Density, configuration: Configuration): Double {
    // Returns 0.6 whatever the density and configuration are.
    val ratio: Number = 0.6
    return ratio.toDouble()
}

/**
 * True only for ORIENTATION_LANDSCAPE, so every other orientation value counts as portrait.
 */
@Composable
private fun isLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Picks the rounding by the chart maximum, not by the value: below 10 it keeps one decimal, below
 * 100 whole numbers, and from 100 up the nearest ten. A negative or NaN maximum leaves the value
 * as it is.
 */
private fun roundRangeValue(
    maxValue: Double,
    rangeValue: Number
): Number {
    val rounded: Number = when {
        0.0 <= maxValue && maxValue < 10.0 -> rangeValue.round()
        10.0 <= maxValue && maxValue < 100.0 -> rangeValue.toDouble().roundToInt()
        100.0 <= maxValue -> rangeValue.roundTens()
        else -> rangeValue
    }
    // Turns whole doubles into Int so labels read "3" rather than "3.0"; a total of 9 gives 9 / 3
    // = 3.0 → 3.
    return rounded.wholeIfInteger()
}

/**
 * Line y values count from the top, so the two-thirds line sits one third down and the one-third
 * line two thirds down. This matches where BarChartContent places the range labels. Each line is 1
 * px wide.
 */
private fun CacheDrawScope.drawChartGrid(
    colors: ChartsColors,
    showThird1Value: Boolean = true,
    showThird2Value: Boolean = true
): DrawResult = onDrawBehind {
    if (showThird2Value) {
        val y = size.height - 2 * size.height / 3
        drawLine(Color(colors.gridLine), Offset(0f, y), Offset(size.width, y), 1f)
    }
    if (showThird1Value) {
        val y = size.height - size.height / 3
        drawLine(Color(colors.gridLine), Offset(0f, y), Offset(size.width, y), 1f)
    }
    val bottom = size.height
    // The baseline is drawn whatever the flags are.
    drawLine(Color(colors.gridLine), Offset(0f, bottom), Offset(size.width, bottom), 1f)
}

/**
 * True when any model after chartLevel has a positive value in column barNum. Nulls, zeros and
 * negatives count as empty.
 */
private fun List<StackedBarsModel>.hasValueAbove(chartLevel: Int, barNum: Int): Boolean {
    forEachIndexed { index, model ->
        if (index > chartLevel) {
            val value = model.stackedValues.getOrNull(barNum)
            if (value != null && value.toFloat() > 0f) {
                return true
            }
        }
    }
    return false
}

/* По десяткам */
private fun Number.roundTens(): Int {
    // The value is cut to an Int first and then rounded half-up to tens: 166.7 → 166 → 170, 84.9 →
    // 84 → 80, 85 → 90.
    return ((this.toInt() + 5) / 10) * 10
}

private fun Number.round(): Double {
    val precision = 10
    // Keeps one decimal place. kotlin.math.round rounds ties to even, so 0.25 gives 2.5 → 2 → 0.2.
    return kotlin.math.round(this.toDouble() * precision) / precision
}

private fun Number.wholeIfInteger(): Number {
    // Whole values, whether Int or Double, come back as Int; all other values are returned
    // unchanged.
    return if (this.toDouble() % 1 == 0.0) this.toInt() else this
}

/**
 * Fills the full canvas width from topH down by drawHeight, in the segment model's color.
 */
private fun DrawScope.drawPlainBar(
    stackedList: List<StackedBarsModel>,
    chartIndex: Int,
    canvasWidth: Float,
    drawHeight: Float,
    topH: Float
) {
    val stackedValues = stackedList[chartIndex]
    return drawRect(
        color = Color(stackedValues.color),
        topLeft = Offset(0f, topH),
        size = Size(canvasWidth, drawHeight)
    )
}

private fun DrawScope.drawRoundedBar(
    topH: Float,
    canvasWidth: Float,
    drawHeight: Float,
    roundTop: Boolean,
    radius: Float,
    entry: StackedBarsModel,
) {
    // A path is used because only the top corners take the radius. The bottom corners stay square
    // so segments stack flush.
    val path = Path()
    path.addRoundRect(
        RoundRect(
            rect = Rect(Offset(0f, topH), Size(canvasWidth, drawHeight)),
            topLeft = CornerRadius(if (roundTop) radius else 0f),
            topRight = CornerRadius(if (roundTop) radius else 0f)
        )
    )
    drawPath(path = path, color = Color(entry.color))
}

/**
 * One total per column index, up to the longest model, with models too short for a column adding
 * 0. Values are summed as Double without clamping; BarChartContent passes the cleaned list.
 */
private fun List<StackedBarsModel>.columnTotals(): List<Number> {
    val totalBarValues = mutableListOf<Number>()
    val shadow = maxOfOrNull { it.stackedValues.size } ?: 0
    for (index in 0 until shadow) {
        totalBarValues.add(
            map { tab ->
                tab.stackedValues.getOrNull(index) ?: 0
            }.sumOf { it.toDouble() }
        )
    }
    return totalBarValues
}

/**
 * Copies each model but rewrites stackedValues as Doubles, with nulls and negatives becoming 0.0,
 * so [2, null, -1] becomes [2.0, 0.0, 0.0]. Columns keep their positions.
 */
fun List<StackedBarsModel>.sanitizeBarValues(): List<StackedBarsModel> {
    return map { value ->
        value.copy(
            stackedValues = value.stackedValues.map { rangeValue ->
                rangeValue?.toDouble()?.coerceAtLeast(0.0) ?: 0.0
            }
        )
    }
}
