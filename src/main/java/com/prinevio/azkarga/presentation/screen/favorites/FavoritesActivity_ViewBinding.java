/*
 * Assigns the favourites screen's toolbar, empty-list label, list and snackbar anchor to fields of
 * the activity by looking each up by id in the root view. The constructor throws if any view is
 * missing or of the wrong class. No listeners are attached, and unbind leaves the fields as they
 * are.
 */
package com.prinevio.azkarga.presentation.screen.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.privorio.sdk.R;

import butterknife.internal.Utils;

public class FavoritesActivity_ViewBinding implements Unbinder {
  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listEmptyFavourites = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.list_empty_favourites, "field 'listEmptyFavourites'", TextView.class);
    target.recyclerFavourites = Utils.findRequiredViewAsType(source, es.prinevio.recargaverde.R.id.favourites, "field 'recyclerFavourites'", RecyclerView.class);
    // Kept as a plain View with no class check, so any view type with this id is accepted.
    target.viewSnack = Utils.findRequiredView(source, es.prinevio.recargaverde.R.id.viewSnack, "field 'viewSnack'");
  }

  @Override
  public void unbind() {
  }
}
