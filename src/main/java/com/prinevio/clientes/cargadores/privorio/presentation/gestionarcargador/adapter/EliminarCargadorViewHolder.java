/*
 * Holds one selectable charger row: its container layout, name text and radio button, bound once
 * when the holder is created.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import es.prinevio.recargaverde.R;

public class EliminarCargadorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemlista)
    public LinearLayout itemlista;
    @BindView(R.id.nombreCargadorItem)
    public TextView nombreCargadorItem;
    @BindView(R.id.radioButton)
    public RadioButton radioButton;

    public EliminarCargadorViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Lets the adapter mark or clear this row's radio button. The holder keeps no selection state
     * of its own, so a recycled row shows whatever was last set unless the adapter sets it again.
     */
    public void setRadioChecked(boolean checked){
        radioButton.setChecked(checked);
    }
}
