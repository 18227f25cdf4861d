/*
 * RecyclerView adapter that forwards counting, view typing, view creation and binding to an
 * ItemBinder over an ItemStore. Item ids are stable and come from each item's key.
 * RecyclerViewBinding installs itself through the attach and detach setters. When a holder's view
 * is attached, DeferredAttach work is posted to the binder's handler. When a holder is recycled,
 * its view goes back through the ViewRecycler found for it.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.itemadapter.DeferredAttach;
import com.google.android.libraries.navigation.internal.itemadapter.ItemBinder;
import com.google.android.libraries.navigation.internal.itemadapter.ItemViewHolder;
import com.google.android.libraries.navigation.internal.threading.MainThreadWrapper;
import com.google.android.libraries.navigation.internal.viewbinding.ItemKey;
import com.google.android.libraries.navigation.internal.viewbinding.ItemState;
import com.google.android.libraries.navigation.internal.viewbinding.ItemStore;
import com.google.android.libraries.navigation.internal.viewbinding.ListItem;
import com.google.android.libraries.navigation.internal.viewbinding.ViewInfo;
import com.google.android.libraries.navigation.internal.viewbinding.ViewRecycler;

public final class ItemListAdapter extends RecyclerView.Adapter implements ViewBindingListener {
  public final ItemBinder binder;

  public ItemListAdapter(ItemStore itemStore) {
    ItemBinder binder = new ItemBinder(itemStore);
    this.binder = binder;
    // This is set in the constructor because RecyclerView rejects a change to stable ids once
    // observers are registered, which happens when the adapter is set on a view.
    setHasStableIds(true);
  }

  @Override
  public final void setOnAttach(RecyclerViewBinding recyclerViewBinding) {
    this.binder.attachBinding = recyclerViewBinding;
  }

  @Override
  public final void setOnDetach(RecyclerViewBinding recyclerViewBinding) {
    this.binder.detachBinding = recyclerViewBinding;
  }

  public final void refresh() {
    ItemBinder binder = this.binder;
    binder.refresh();
  }

  @Override
  public final int getItemCount() {
    ItemBinder binder = this.binder;
    return binder.getItemCount();
  }

  @Override
  public final long getItemId(int i) {
    // The id is the item key's hashCode widened to long. An item therefore keeps its id across
    // refreshes as long as its key hashes the same.
    return ((ListItem) this.binder.items.get(i)).getKey().hashCode();
  }

  @Override
  public final int getItemViewType(int i) {
    return this.binder.getItemViewType(i);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    View view = ((ItemViewHolder) viewHolder).itemView;
    ItemBinder binder = this.binder;
    binder.bindView(view, i);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    ItemBinder binder = this.binder;
    // Each holder carries the ItemKey for its view type, which the attach and detach callbacks
    // read later.
    return new ItemViewHolder(binder.createView(viewGroup, i), binder.keyForViewType(i));
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    ItemBinder binder = this.binder;
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    // The attach work is posted rather than run inline, so it runs after RecyclerView finishes the
    // current attach callback. MainThreadWrapper wraps it first.
    binder.handler.post(MainThreadWrapper.wrap(new DeferredAttach(binder, holder)));
    RecyclerViewBinding binding = binder.attachBinding;
    if (binding != null) {
      int viewType = ItemViewHolder.DEFAULT_VIEW_TYPE;
      ItemKey key = holder.key;
      ItemState state = ViewInfo.from(holder.itemView).state;
    }
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    ItemBinder binder = this.binder;
    ItemViewHolder holder = (ItemViewHolder) viewHolder;
    // The detach path posts no work; it only reads the holder's key and the state on its view when
    // a detach binding is present.
    if (binder.detachBinding != null) {
      int viewType = ItemViewHolder.DEFAULT_VIEW_TYPE;
      ItemKey key = holder.key;
      ItemState state = ViewInfo.from(holder.itemView).state;
    }
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    View view = ((ItemViewHolder) viewHolder).itemView;
    ItemStore itemStore = this.binder.itemStore;
    // Recycling goes through the ViewRecycler looked up from the item view, and its target is
    // asked to recycle.
    ViewRecycler.from(view).target.recycle();
  }
}
