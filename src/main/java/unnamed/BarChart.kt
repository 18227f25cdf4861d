package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.prinevio.azkarga.R

/**
 * The stacked bar chart with its legend below, one line per series. Empty, or bars without any
 * series, show the loading placeholder.
 */
@Composable
fun BarChart(chartData: ChartData, modifier: Modifier = Modifier) {
    if (chartData !is ChartData.Bars || chartData.values.isEmpty()) {
        BarChartSection()
        return
    }
    Column(modifier = modifier.fillMaxWidth()) {
        BarChartContent(
            barList = chartData.values,
            unit = chartData.units,
            xLabels = chartData.description,
            showAverage = chartData.isAverageForeseen,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        chartData.seriesList?.forEach { info ->
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(
                    modifier = Modifier
                        .size(8.dp)
                        .background(Color(info.color), CircleShape)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = info.label,
                    color = colorResource(R.color.chart_label),
                    style = ChartsTheme.values.typography.caption()
                )
                Spacer(modifier = Modifier.width(6.dp))
                // value, units and base carry their own separating spaces.
                Text(
                    text = info.value + info.units + info.base,
                    color = colorResource(R.color.chart_label),
                    style = ChartsTheme.values.typography.caption()
                )
            }
        }
    }
}
