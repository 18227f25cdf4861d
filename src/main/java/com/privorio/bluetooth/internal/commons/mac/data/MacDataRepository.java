/*
 * A thin MacRepository that passes every call straight to a SqliteMacDataSource after Kotlin null
 * checks. It adds no caching or mapping, so lookups and saves behave exactly as the SQLite source
 * does. The lookup answer comes back through a callback as a PrivorioResult pairing an Integer
 * with a PrivorioBTDevice.
 */
package com.privorio.bluetooth.internal.commons.mac.data;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.bluetooth.internal.commons.mac.data.local.SqliteMacDataSource;
import com.privorio.bluetooth.internal.commons.mac.domain.MacRepository;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of the [MacRepository] that uses an [SqliteMacDataSource] to get and save the MAC.
 */
public final class MacDataRepository implements MacRepository {

    private final SqliteMacDataSource sqliteMacDataSource;

    public MacDataRepository(SqliteMacDataSource sqliteMacDataSource) {
        Intrinsics.checkNotNullParameter(sqliteMacDataSource, "sqliteMacDataSource");
        this.sqliteMacDataSource = sqliteMacDataSource;
    }

    @Override
    public void getMac(String macName, Function1<? super PrivorioResult<Integer, PrivorioBTDevice>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(macName, "deviceName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.sqliteMacDataSource.getMac(macName, onResult);
    }

    @Override
    public void saveMac(PrivorioBTDevice privorioBTDevice) {
        Intrinsics.checkNotNullParameter(privorioBTDevice, "privorioBTDevice");
        this.sqliteMacDataSource.saveMac(privorioBTDevice);
    }
}
