/*
 * Callback that receives a selected range as boxed Long bounds and step, plus an apply flag.
 */
package unnamed;

public interface RangeCallback {

    void onRangeSelected(Long min, Long max, Long step, boolean apply);

}
