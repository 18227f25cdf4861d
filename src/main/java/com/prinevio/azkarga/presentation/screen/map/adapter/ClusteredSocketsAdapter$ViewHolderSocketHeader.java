/*
 * Row holder for a RecyclerView whose only bound view, title, is found under R.id.item_header and
 * assigned by ClusteredSocketsAdapter$ViewHolderSocketHeader_ViewBinding; its click handler does
 * nothing.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import es.prinevio.recargaverde.R;

/**
 * Clase para crear los ViewHolder de esta lista
 */
public class ClusteredSocketsAdapter$ViewHolderSocketHeader extends RecyclerView.ViewHolder implements View.OnClickListener{

  @BindView(R.id.item_header)
  public TextView title;

  protected ClusteredSocketsAdapter$ViewHolderSocketHeader() {
    super(null);
  }

  @Override
  public void onClick(View v) {
  }
}
