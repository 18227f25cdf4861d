/*
 * Owns what the SQLite MAC source needs: one PrivorioMacDbHelper and one DeviceMapper, both
 * created from the same Context when the module is built.
 */
package com.privorio.bluetooth.internal.commons.mac.di;

import android.content.Context;

import com.privorio.bluetooth.internal.commons.mac.DeviceMapper;
import com.privorio.bluetooth.internal.commons.mac.data.local.SqliteMacDataSource;
import com.privorio.bluetooth.internal.commons.mac.data.local.PrivorioMacDbHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module in charge of providing the [SqliteMacDataSource] for the MAC.
 */
public final class MacSQLiteModule {

    private final PrivorioMacDbHelper privorioMacDbHelper;
    private final DeviceMapper deviceMapper;

    public MacSQLiteModule(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        this.privorioMacDbHelper = new PrivorioMacDbHelper(context);
        this.deviceMapper = new DeviceMapper(context);
    }

    /**
     * Returns a new SqliteMacDataSource on each call, yet every source from this module shares the
     * same database helper and mapper instances.
     */
    public final SqliteMacDataSource providesSqliteMacDataSource(){
        return new SqliteMacDataSource(this.privorioMacDbHelper, this.deviceMapper);
    }

}
