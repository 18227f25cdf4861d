/*
 * Wraps the Compose BarChart in a classic view: setChartModel writes ChartData into Compose state
 * that Content reads, so each new value redraws the chart, starting from ChartData.Empty.
 */
package com.prinevio.compose.components.chartscompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.BarChart
import unnamed.ChartData
import unnamed.ThemeManager
import unnamed.ThemeType
import unnamed.installPreviewOwners

class BarChartBridgeCompose @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val chartModelState = mutableStateOf<ChartData>(ChartData.Empty())

    @Composable
    override fun Content() {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        // Reading through the delegate subscribes this composition to setChartModel updates.
        val chartModel by remember { chartModelState }

        BarChart(chartData = chartModel)
    }

    fun setChartModel(barChartModel: ChartData) {
        chartModelState.value = barChartModel
    }

    override fun onAttachedToWindow() {
        // For layout-editor previews, owners are installed before super, whose attach starts
        // composition.
        if (isInEditMode) {
            installPreviewOwners(this)
        }
        super.onAttachedToWindow()
    }

}
