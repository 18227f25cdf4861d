/*
 * Top of the MAC wiring: the constructor builds a MacSQLiteModule from the Context, and
 * providesMacRepository wraps that module's data source in a MacDataRepository.
 */
package com.privorio.bluetooth.internal.commons.mac.di;

import android.content.Context;

import com.privorio.bluetooth.internal.commons.mac.data.MacDataRepository;
import com.privorio.bluetooth.internal.commons.mac.domain.MacRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module in charge of providing the [MacRepository] for the MAC.
 */
public final class MacRepositoryMainModule {

    private final MacSQLiteModule macSQLiteModule;

    public MacRepositoryMainModule(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        this.macSQLiteModule = new MacSQLiteModule(context);
    }

    /**
     * Each call makes a new repository and a new data source, but they reuse the helper and mapper
     * owned by this module's MacSQLiteModule.
     */
    public final MacRepository providesMacRepository(){
        return new MacDataRepository(this.macSQLiteModule.providesSqliteMacDataSource());
    }

}
