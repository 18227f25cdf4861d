/*
 * Keeps its own copy of a list of FpsRangeProvider objects and finds one by its exact runtime
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {
    public final List<FpsRangeProvider> items;

    public ItemRegistry(List<FpsRangeProvider> list) {
        items = new ArrayList<FpsRangeProvider>(list);
    }

    @Nullable
    public <T extends FpsRangeProvider> T findByClass(Class<T> type) {
        for(FpsRangeProvider fpsr : items){
            // Uses exact class equality, so a subclass of the requested type never matches; the
            // first match in list order wins, otherwise null.
            if (fpsr.getClass() == type){
                return (T)fpsr;
            }
        }
        return null;
    }
}
