/*
 * Success branch for pairFromWatch: it copies the returned PairEntity into the memory charger data
 * source and then reports success(Unit) to onPaired.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSourceKt;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PairChargerFeature$pairFromWatch$1$2 extends Lambda implements Function1 {
    final PairChargerFeature$pairFromWatch$1 this$0;
    
    @Override
    public Object invoke(Object o) {
        invoke((PairEntity) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PairEntity pairEntity) {
        // Memory is written first, so onPaired is called only after this update call has returned.
        MemoryChargerDataSourceKt.updateChargerMemoryDataSource(this$0.this$0.memoryChargerDataSource, pairEntity);
        this$0.$onPaired.invoke(PrivorioResultKt.success(Unit.INSTANCE));
    }
    
    public PairChargerFeature$pairFromWatch$1$2(PairChargerFeature$pairFromWatch$1 o) {
        super(1);
        this$0 = o;
    }
}
