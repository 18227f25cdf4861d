package com.prinevio.clientes.cargadores.privorio.presentation.informe;

import kotlin.jvm.functions.Function1;

import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.SnackBarHelper;
import unnamed.SnackBarModel;
import kotlin.Unit;

/**
 * Stateless singleton that shows each posted SnackBarModel.
 */
public final class ShowSnackBarAction extends Lambda implements Function1 {
    
    public static final ShowSnackBarAction INSTANCE = new ShowSnackBarAction();
    
    public ShowSnackBarAction() {
        super(1);
    }

    /**
     * The parameter is checked non-null; a null value posted to LiveData throws here.
     */
    public final void showSnackBar(SnackBarModel snackBarModel) {
        Intrinsics.checkNotNullParameter(snackBarModel, "snackBarModel");
        SnackBarHelper.Companion.show(snackBarModel, null);
    }

    @Override
    public Object invoke(Object o) {
        showSnackBar((SnackBarModel) o);
        return Unit.INSTANCE;
    }
}
