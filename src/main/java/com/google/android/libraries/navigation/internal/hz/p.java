/*
 * Builds a single static value, once, when the class is first initialized. Each of the 25 calls to
 * builder.f pairs one request class with the result of zb.a.d for a fixed name string. builder.d()
 * then turns the collected pairs into the value stored in a_4. The classes come from the aei, afq,
 * ahw, ahx and ib packages. Nothing in the class reassigns a_4 after the static block, and the
 * class has no other members.
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.aan.ez;
import com.google.android.libraries.navigation.internal.aan.fd;
import com.google.android.libraries.navigation.internal.aei.ct;
import com.google.android.libraries.navigation.internal.aei.dj;
import com.google.android.libraries.navigation.internal.aei.et;
import com.google.android.libraries.navigation.internal.aei.ff;
import com.google.android.libraries.navigation.internal.aei.fr;
import com.google.android.libraries.navigation.internal.aei.ft;
import com.google.android.libraries.navigation.internal.aei.ko;
import com.google.android.libraries.navigation.internal.aei.me_2;
import com.google.android.libraries.navigation.internal.aei.ng;
import com.google.android.libraries.navigation.internal.aei.ny;
import com.google.android.libraries.navigation.internal.aei.oy;
import com.google.android.libraries.navigation.internal.aei.qk;
import com.google.android.libraries.navigation.internal.afq.ad;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.ahw.df;
import com.google.android.libraries.navigation.internal.ahw.lx;
import com.google.android.libraries.navigation.internal.ahw.ne;
import com.google.android.libraries.navigation.internal.ahw.ns;
import com.google.android.libraries.navigation.internal.ahw.nu;
import com.google.android.libraries.navigation.internal.ahw.oe;
import com.google.android.libraries.navigation.internal.ahw.ox;
import com.google.android.libraries.navigation.internal.ahx.af;
import com.google.android.libraries.navigation.internal.ahx.cp;

// Maps request proto classes to their request names.
final class p {
    /**
     * Assigned exactly once, at the end of the static block. It is declared public, but the
     * enclosing class is package-private, so ordinary code can reach it only from within the hz
     * package.
     */
    public static final fd a_4;

    static {
        // The builder is a local that no other code can reach, so pairs can only be added inside
        // this block. Supporting another request class means adding one more f call before the d()
        // call at the end.
        ez builder = new ez();
        // ib.h and ahw.l are written with their full package names because no import covers them.
        // Every other key uses a simple name brought in by the imports above.
        builder.f(com.google.android.libraries.navigation.internal.ib.h.class, com.google.android.libraries.navigation.internal.zb.a.d("HttpRequest"));
        builder.f(ct.class, com.google.android.libraries.navigation.internal.zb.a.d("GetContributorZoneContentRequest"));
        builder.f(et.class, com.google.android.libraries.navigation.internal.zb.a.d("GetPlacePreviewRequest"));
        builder.f(ff.class, com.google.android.libraries.navigation.internal.zb.a.d("GetSearchResultPreviewRequest"));
        builder.f(fr.class, com.google.android.libraries.navigation.internal.zb.a.d("GetTransitAttributeQuestionsRequest"));
        builder.f(ft.class, com.google.android.libraries.navigation.internal.zb.a.d("GetTransitPolylinesRequest"));
        builder.f(me_2.class, com.google.android.libraries.navigation.internal.zb.a.d("SearchTransitStationsRequest"));
        builder.f(oy.class, com.google.android.libraries.navigation.internal.zb.a.d("TransitStationRequest"));
        builder.f(ad.class, com.google.android.libraries.navigation.internal.zb.a.d("PaintParameterRequest"));
        builder.f(com.google.android.libraries.navigation.internal.ahw.l.class, com.google.android.libraries.navigation.internal.zb.a.d("AppStartRequestProto"));
        // The name strings do not follow one suffix pattern. Some end in Request and others in
        // RequestProto, so each name has to be copied exactly as shown rather than derived from
        // the class.
        builder.f(df.class, com.google.android.libraries.navigation.internal.zb.a.d("GunsRegisterDeviceRequestProto"));
        builder.f(ko.class, com.google.android.libraries.navigation.internal.zb.a.d("PassiveAssistRequestProto"));
        builder.f(aj.class, com.google.android.libraries.navigation.internal.zb.a.d("PaintRequest"));
        builder.f(lx.class, com.google.android.libraries.navigation.internal.zb.a.d("TactileUpdateAliasRequestProto"));
        builder.f(ny.class, com.google.android.libraries.navigation.internal.zb.a.d("TactilePlaceDetailsRequestProto"));
        builder.f(ne.class, com.google.android.libraries.navigation.internal.zb.a.d("TactileDirectionsRequestProto"));
        builder.f(ng.class, com.google.android.libraries.navigation.internal.zb.a.d("TactileLocationDetailsRequestProto"));
        builder.f(ns.class, com.google.android.libraries.navigation.internal.zb.a.d("TactilePhotoRequestProto"));
        builder.f(nu.class, com.google.android.libraries.navigation.internal.zb.a.d("TactileSearchRequestProto"));
        builder.f(oe.class, com.google.android.libraries.navigation.internal.zb.a.d("TactileSuggestRequestProto"));
        builder.f(ox.class, com.google.android.libraries.navigation.internal.zb.a.d("TodoListRequestProto"));
        builder.f(qk.class, com.google.android.libraries.navigation.internal.zb.a.d("UserInfoRequest"));
        builder.f(af.class, com.google.android.libraries.navigation.internal.zb.a.d("ResourceRequestProto"));
        builder.f(cp.class, com.google.android.libraries.navigation.internal.zb.a.d("SyncRequestProto"));
        builder.f(dj.class, com.google.android.libraries.navigation.internal.zb.a.d("GetEvTripWaypointsRequest"));
        // Runs after all 25 f calls, so a_4 reflects every pair listed above.
        a_4 = builder.d();
    }
}
