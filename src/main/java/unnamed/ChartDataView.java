/*
 * Chart view contract for its data, its visible X bounds, the entry at a touch point and highlight
 * checks.
 */
package unnamed;

public interface ChartDataView extends ChartDataProvider {
    z1a getEntryForPoint(fwa.a touchPointCenter);

    l40 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    boolean isHighlighted(fwa.a highlight);
}
