/*
 * A stateless one-argument function that shows each SnackBarMessage it receives with no extra
 * options; the shared INSTANCE serves as a LiveData callback.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import kotlin.Unit;

public final class ShowSnackBarAction extends Lambda implements Function1 {
    
    public static final ShowSnackBarAction INSTANCE = new ShowSnackBarAction();
    
    public ShowSnackBarAction() {
        super(1);
    }

    public final void showSnackBar(SnackBarMessage snackBarModel) {
        Intrinsics.checkNotNullParameter(snackBarModel, "snackBarModel");
        SnackbarHelper.show(snackBarModel, null);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for anything but a SnackBarMessage, and showSnackBar
        // then rejects null before showing.
        showSnackBar((SnackBarMessage) o);
        return Unit.INSTANCE;
    }
}
