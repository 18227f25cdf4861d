/*
 * Associates one binding object with each RecyclerView by storing it in the view's tag under
 * ITEM_LIST_ADAPTER_BINDING. When the binding is first created, it registers itself with the
 * view's current adapter as both the attach and the detach binding, if that adapter is a
 * ViewBindingListener.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding {
  public RecyclerViewBinding next;
  public RecyclerViewBinding previous;
  public final RecyclerView recyclerView;
  public RecyclerView.t recycler;

  /**
   * Returns the binding already tagged on the view, or creates and tags one. The adapter is hooked
   * only on creation, so an adapter set later needs an explicit attachAdapter call.
   */
  public static final RecyclerViewBinding forRecyclerView(RecyclerView view) {
    Object tag = view.getTag(R.id.ITEM_LIST_ADAPTER_BINDING);
    RecyclerViewBinding binding = tag != null ? (RecyclerViewBinding)tag : null;
    if (binding == null) {
      binding = new RecyclerViewBinding(view);
      binding.attachAdapter(view.getAdapter());
      view.setTag(R.id.ITEM_LIST_ADAPTER_BINDING, binding);
    }
    return binding;
  }

  private RecyclerViewBinding(RecyclerView recyclerView0) {
    this.recyclerView = recyclerView0;
  }

  public final void attachAdapter(RecyclerView.Adapter adapter) {
    // A null adapter or one that does not implement ViewBindingListener fails the instanceof test
    // and is left untouched.
    if (adapter instanceof ViewBindingListener) {
      ViewBindingListener listener = (ViewBindingListener)adapter;
      listener.setOnAttach(this);
      listener.setOnDetach(this);
    }
  }
}
