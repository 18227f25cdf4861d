/*
 * Describes the step list as a GmmRecyclerView fed by a new wa.ab data provider, with its view
 * settings given as ng.m entries. b() exposes a logger tagged "StepListLayout".
 */
package com.google.android.libraries.navigation.internal.steplist;

import com.google.android.apps.gmm.base.components.gmmrecyclerview.GmmRecyclerView;
import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.cf;

/**
 * Defines the UI layout for a step list.
 */
public final class StepListLayoutSpec extends br<com.google.android.libraries.navigation.internal.wc.c>
        implements com.google.android.libraries.navigation.internal.aaf.e {

    /**
     * Created once at class load and returned by every b() call, so all instances share one
     * logger.
     */
    private static final com.google.android.libraries.navigation.internal.zb.a LOGGER =
            com.google.android.libraries.navigation.internal.zb.a.d("StepListLayout");

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // A new provider is made on each a() call, so separately built layouts never share a
        // provider object.
        com.google.android.libraries.navigation.internal.wa.ab collectionListDataProvider =
                new com.google.android.libraries.navigation.internal.wa.ab();
        // Both cf.e entries pass null for their keys, nb.e.DIVIDER and ni.b.ITEM_ANIMATOR. The ah
        // entries supply the remaining settings, including a background from k.b.d in style b_3.
        return GmmRecyclerView.a(collectionListDataProvider, new com.google.android.libraries.navigation.internal.ng.m[]{
                ah.p(com.google.android.libraries.navigation.internal.k.b.d(
                        com.google.android.libraries.navigation.internal.t.b.a(),
                        com.google.android.libraries.navigation.internal.kd.b.l,
                        com.google.android.libraries.navigation.internal.k.b.b_3)),
                ah.aE(Boolean.FALSE),
                cf.e(com.google.android.libraries.navigation.internal.nb.e.DIVIDER, null),
                ah.R(-2),
                ah.ae(-1),
                cf.e(com.google.android.libraries.navigation.internal.ni.b.ITEM_ANIMATOR, null)});
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return LOGGER;
    }
}
