/*
 * Success branch of the pair result. Over a Bluetooth connection it leaves the final answer to
 * getSessions. Otherwise it reports success to onPaired at once. In both cases it then stores the
 * returned PairEntity in the memory charger data source.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.internal.common.data.BluetoothDataSource;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSourceKt;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pair$2$2 extends Lambda implements Function1 {
    final PairChargerFeature$pair$2 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((PairEntity) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PairEntity pairEntity) {
        // Sessions are only synchronized over a Bluetooth connection.
        if (this$0.this$0.featuresRepository.getConnectedDataSource() instanceof BluetoothDataSource) {
            // onPaired is passed as onResponse, so over Bluetooth it fires once, with the sync
            // outcome.
            this$0.this$0.getSessions(this$0.$onSessionsSyncing, this$0.$onPaired);
        } else {
            // Non-Bluetooth connections skip session synchronization, so pairing is reported as
            // finished right away.
            this$0.$onPaired.invoke(PrivorioResultKt.success(Unit.INSTANCE));
        }
        // Runs on both paths, after the callback has fired or the session request has been
        // started.
        MemoryChargerDataSourceKt.updateChargerMemoryDataSource(this$0.this$0.memoryChargerDataSource, pairEntity);
    }
    
    public PairChargerFeature$pair$2$2(PairChargerFeature$pair$2 o) {
        super(1);
        this$0 = o;
    }
}
