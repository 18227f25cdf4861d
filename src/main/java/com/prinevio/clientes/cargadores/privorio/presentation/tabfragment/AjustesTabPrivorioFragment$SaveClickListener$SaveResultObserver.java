/*
 * Reacts to the result of a charger rename. On success it shows a confirmation snackbar, copies
 * the field's current text into the activity's name, disables the save button and records an
 * analytics event for the session's user and charger. On any other code it posts the rename error
 * message to the view model.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.tabfragment;

import androidx.lifecycle.Observer;

import unnamed.ActionResult;
import unnamed.AnalyticsTracker;
import unnamed.MessageState;
import unnamed.SessionHolder;
import unnamed.StatusType;
import unnamed.StringResources;
import unnamed.PrivorioViewModel2;

public class AjustesTabPrivorioFragment$SaveClickListener$SaveResultObserver implements Observer<ActionResult>
{
    public final PrivorioViewModel2 viewModel;
    public final AjustesTabPrivorioFragment$SaveClickListener saveClickListener;
    
    public AjustesTabPrivorioFragment$SaveClickListener$SaveResultObserver(final AjustesTabPrivorioFragment$SaveClickListener saveClickListener, final PrivorioViewModel2 viewModel) {
        this.saveClickListener = saveClickListener;
        this.viewModel = viewModel;
    }
    
    @Override
    public void onChanged(final ActionResult actionResult) {
        // Only CORRECTO counts as success, and every other code falls through to the error post
        // below.
        if (actionResult.getCode().equals(ActionResult.ResultCode.CORRECTO)) {
            StatusType.showSnackbar(this.saveClickListener.fragment.resources().getString(StringResources.nameUpdated), this.saveClickListener.activity.getRootView());
            // The name is read from the field when the result arrives, not taken from the text
            // that was sent with the request.
            this.saveClickListener.activity.updateName(this.saveClickListener.fragment.tvNombreCargador.getText().toString());
            // Save stays disabled until the field's text watcher re-enables it on the next
            // non-empty edit.
            this.saveClickListener.activity.getActionButton().setEnabled(false);
            AnalyticsTracker.trackCharger(SessionHolder.getInstance().getUserId(), SessionHolder.getInstance().getChargerId().intValue());
            return;
        }
        this.viewModel.getMessage().postValue(new MessageState(this.saveClickListener.fragment.resources().getString(StringResources.nameUpdateError), StatusType.StatusKind.ERROR));
    }
}
