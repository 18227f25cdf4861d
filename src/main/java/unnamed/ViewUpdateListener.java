/*
 * Callback contract for reporting a changed item, with an optional typed callback, and an item
 * moved within a list.
 */
package unnamed;

import java.util.List;

public interface ViewUpdateListener {

    <T> void notifyChanged(T updatedItem, @Nullable ValueCallback2<T> callback);

    void notifyItemMoved(ListItem updatedItem, int moveTo, List<ListItem> listItems, ListItem nextItem);
}
