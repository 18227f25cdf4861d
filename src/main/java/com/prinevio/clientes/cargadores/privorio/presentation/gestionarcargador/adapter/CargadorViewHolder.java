/*
 * Holds the views of one charger row in a RecyclerView list: the name and subtitle texts, a
 * chevron icon and the root layout.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import es.prinevio.recargaverde.R;

public class CargadorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nombreCargadorItem)
    public TextView nombreCargadorItem;
    @BindView(R.id.subtituloItem)
    public TextView subtituloItem;
    @BindView(R.id.chevron)
    public ImageView chevron;
    @BindView(R.id.cargadorRootView)
    public ConstraintLayout cargadorRootView;

    public CargadorViewHolder(@NonNull View itemView){
        super(itemView);
        // Binding in the constructor fills the four public fields once per inflated row, so a
        // recycled holder reuses them without further lookups.
        ButterKnife.bind(this, itemView);
    }
}
