/*
 * Builds a MacRepository from a Context through MacRepositoryMainModule; each create call wires a
 * new module graph and returns a new repository.
 */
package com.privorio.bluetooth.external.wrapper;

import android.content.Context;

import com.privorio.bluetooth.internal.commons.mac.di.MacRepositoryMainModule;
import com.privorio.bluetooth.internal.commons.mac.domain.MacRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory to create the [MacRepository].
 */
public final class MacRepositoryFactory {
    public static final MacRepositoryFactory INSTANCE = new MacRepositoryFactory();

    private MacRepositoryFactory() {
    }

    /**
     * A null context fails the Kotlin null check with a NullPointerException before any module is
     * built.
     */
    public static MacRepository create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new MacRepositoryMainModule(context).providesMacRepository();
    }


}
