package com.prinevio.clientes.cargadores.privorio.comun.manager.exception;

import com.privorio.wallboxutils.model.PrivorioError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an existing PrivorioError, keeping its code and description.
 */
public final class PrivorioFeatureNotAvailableException extends PrivorioError {
    public PrivorioFeatureNotAvailableException(PrivorioError privorioError) {
        super(privorioError.getCode(), privorioError.getDescription());

        // This check runs after super() has already dereferenced privorioError, so a null argument
        // fails inside the getters first.
        Intrinsics.checkNotNullParameter(privorioError, "privorioError");
    }
}
