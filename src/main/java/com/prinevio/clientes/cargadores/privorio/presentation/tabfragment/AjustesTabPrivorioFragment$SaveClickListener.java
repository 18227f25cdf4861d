/*
 * Handles a tap on the activity's save button for the charger name. When a view model is present,
 * it raises the loading flag and checks connectivity, then either posts an error or asks
 * ChargerManager to rename the selected charger. The rename result goes to a SaveResultObserver
 * built with this listener and the view model, which reads the fragment and activity back through
 * this listener's fields.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import android.view.View;

import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException;
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity;

import unnamed.Charger;
import unnamed.ChargerManager;
import unnamed.ConnectivityChecker;
import unnamed.MessageState;
import unnamed.StatusType;
import unnamed.StringResources;
import unnamed.PrivorioViewModel2;

public class AjustesTabPrivorioFragment$SaveClickListener implements View.OnClickListener
{
    public final PrivorioActivity activity;
    public final AjustesTabPrivorioFragment fragment;
    
    public AjustesTabPrivorioFragment$SaveClickListener(final AjustesTabPrivorioFragment fragment, final PrivorioActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final PrivorioViewModel2 privorioViewModel2;
        // Without a view model the tap does nothing, and the loading flag is not touched.
        if ((privorioViewModel2 = this.fragment.getCargadorViewModel()) != null) {
            try {
                privorioViewModel2.getLoading().postValue(Boolean.TRUE);
                if (!ConnectivityChecker.isConnected()) {
                    privorioViewModel2.getMessage().postValue(new MessageState(this.fragment.resources().getString(StringResources.noConnection), StatusType.StatusKind.ERROR));
                }
                else {
                    final Charger charger;
                    // A null field text or no selected charger gives the same rename error as a
                    // failed update.
                    if (this.fragment.tvNombreCargador.getText() != null && (charger = privorioViewModel2.getSelectedCharger().getValue()) != null) {
                        // The observer is tied to the activity's lifecycle, and each tap that
                        // reaches this line registers a new one.
                        ChargerManager.getInstance().updateName(charger, this.fragment.tvNombreCargador.getText().toString()).observe(this.activity, new AjustesTabPrivorioFragment$SaveClickListener$SaveResultObserver(this, privorioViewModel2));
                    }
                    else {
                        privorioViewModel2.getMessage().postValue(new MessageState(this.fragment.resources().getString(StringResources.nameUpdateError), StatusType.StatusKind.ERROR));
                    }
                }
            }
            catch (final PrivorioFeatureNotAvailableException ex) {
                privorioViewModel2.getMessage().postValue(new MessageState(this.fragment.resources().getString(StringResources.nameUpdateError), StatusType.StatusKind.ERROR));
            }
            finally {
                // The loading flag is cleared as soon as onClick returns, on every branch
                // including the exception, whether or not the rename result has arrived yet.
                privorioViewModel2.getLoading().postValue(Boolean.FALSE);
            }
        }
    }
}
