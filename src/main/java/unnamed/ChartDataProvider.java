package unnamed;

/**
 * Data provider for charts that contain data.
 */
public interface ChartDataProvider {

    ChartData getData();
    
    /**
     * Upper and lower Y bounds that the chart provider reports.
     */
    float getYChartMax();
    
    float getYChartMin();

    float getMaxHighlightDistance();
    
    int getMaxVisibleCount();
}
