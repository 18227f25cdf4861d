/*
 * RecycledViewPool that stores views of non-negative view types in an ItemStore instead of its own
 * heaps, and keeps each view's ViewHolder in the view's tag so it can be recovered. Negative view
 * types fall through to the standard pool. The adapter's binder maps a view type back to the
 * ItemKey used for the store lookup.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.viewbinding.ItemKey;
import com.google.android.libraries.navigation.internal.viewbinding.ItemStore;
import com.google.android.libraries.navigation.internal.viewbinding.ItemView;

public final class TaggedRecycledViewPool extends RecyclerView.RecycledViewPool {
  private final ItemListAdapter adapter;
  private final ItemStore viewCache;

  public TaggedRecycledViewPool(ItemStore itemStore, ItemListAdapter itemListAdapter) {
    this.viewCache = itemStore;
    this.adapter = itemListAdapter;
  }

  // Non-negative view types are served from the item store instead of the pool.
  private static boolean isValidViewType(int i) {
    return i >= 0;
  }

  @Override
  public final void clear() {
  }

  @Override
  public final RecyclerView.ViewHolder getRecycledView(int i) {
    if (!isValidViewType(i)) {
      return super.getRecycledView(i);
    }
    // Translates the view type back to the item key that the store indexes views by.
    ItemKey itemKey = adapter.binder.keyForViewType(i);
    ItemView itemView = this.viewCache.obtainView(itemKey, null, false);
    if (itemView == null) {
      return null;
    }
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) itemView.getView().getTag(R.id.item_list_adapter_row_holder);
    // A stored view without a holder tag cannot be reused as a holder, so it is discarded and null
    // returned, which makes RecyclerView create a fresh holder.
    if (holder == null) {
      itemView.discard();
      return null;
    }
    return holder;
  }

  @Override
  public final void putRecycledView(RecyclerView.ViewHolder holder) {
    // The accessibility delegate is reset for every pooled view, whichever path stores it.
    holder.itemView.setAccessibilityDelegate(null);
    if (!isValidViewType(holder.getItemViewType())) {
      super.putRecycledView(holder);
      return;
    }
    // The tag must be set before the view enters the store so getRecycledView can recover the
    // holder.
    holder.itemView.setTag(R.id.item_list_adapter_row_holder, holder);
    this.viewCache.recycleView(holder.itemView);
  }
}
