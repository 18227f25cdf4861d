/*
 * Shows one overlay on the map from a request and takes it off again. b resolves the type from the
 * tile request and stores it in currentType. It then takes one route: types that oo.j.a maps are
 * switched on through y of the on.l module. Tile-layer types, GMM_INDOOR and the three explore
 * types go to the controller returned by c(). Some remaining types build a tile overlay from
 * buildOverlayParams and register it under an "OverlayId:" string. a reverses these steps for the
 * stored type and clears it, so a does nothing until b has run.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.geo.mapcore.internal.model.cf;
import com.google.android.libraries.geo.mapcore.internal.model.cg;
import com.google.android.libraries.navigation.internal.aal.aq;
import com.google.android.libraries.navigation.internal.aan.br;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.fy;
import com.google.android.libraries.navigation.internal.abv.i;
import com.google.android.libraries.navigation.internal.abv.j;
import com.google.android.libraries.navigation.internal.afq.ag;
import com.google.android.libraries.navigation.internal.afq.aj;
import com.google.android.libraries.navigation.internal.afq.an;
import com.google.android.libraries.navigation.internal.afq.t;
import com.google.android.libraries.navigation.internal.afq.x;
import com.google.android.libraries.navigation.internal.agu.bi;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.ca;
import com.google.android.libraries.navigation.internal.agy.k;
import com.google.android.libraries.navigation.internal.agy.l;
import com.google.android.libraries.navigation.internal.ahx.dg;
import com.google.android.libraries.navigation.internal.ahx.dh;
import com.google.android.libraries.navigation.internal.ahx.di;
import com.google.android.libraries.navigation.internal.ahx.dj;
import com.google.android.libraries.navigation.internal.or.ap;
import com.google.android.libraries.navigation.internal.qf.dt;
import com.google.android.libraries.navigation.internal.qf.fj;
import com.google.android.libraries.navigation.internal.qf.fl;
import com.google.android.libraries.navigation.internal.qt.z;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Shows and hides a single overlay on the map.
 */
public final class OverlayManager implements com.google.android.libraries.navigation.internal.pk.b {

    /**
     * Each use calls a() and casts the result to on.l; the result is never kept in a field, so
     * every call fetches it again.
     */
    private final com.google.android.libraries.navigation.internal.ahz.a services;

    /** The key associated with this overlay. */
    private final com.google.android.libraries.navigation.internal.pk.d overlayKey;

    /** The currently displaying type. */
    @Nullable
    private an currentType = null;

    /**
     * Neither argument is checked here. a and b later cast the key to pk.a to build the id string,
     * so a key of any other class fails with ClassCastException at that point.
     */
    public OverlayManager(
            com.google.android.libraries.navigation.internal.ahz.a config,
            com.google.android.libraries.navigation.internal.pk.d key) {
        services = config;
        overlayKey = key;
    }

    /**
     * Compares by identity against exactly three constants, so a null argument returns false
     * instead of throwing. a and b both route through this test, and the set checked in b's
     * explore branch must list the same three constants.
     */
    public static boolean isExploreType(an tileSource) {
        return tileSource == an.GMM_EXPLORE_PLAY
                || tileSource == an.GMM_EXPLORE_SHOP
                || tileSource == an.GMM_EXPLORE_SERVICES;
    }

    /**
     * Each block reads one optional part of the request and, only when it is present, copies it
     * into one field of the builder; absent parts leave that field at the builder's default. Field
     * f is written by both the line-style block and the last block, so when both parts are present
     * the last block's value wins.
     */
    private static cg buildOverlayParams(com.google.android.libraries.navigation.internal.afn.d overlayRequest) {
        // The fields are written through a cast to mapcore.internal.model.a, so the builder
        // returned by cg.z() must be of that class or each write throws ClassCastException.
        cf overlayParams = cg.z();

        // Every block uses the same steps: build a key with bj.s, call h(key), then test
        // w.n(key.d). Only on success is the key rebuilt and the value read with w.k. A null
        // stored value falls back to key.b; otherwise key.c converts the stored value.
        bi boundsKey = bj.s(com.google.android.libraries.navigation.internal.abw.f.b);
        overlayRequest.h(boundsKey);
        if (overlayRequest.w.n(boundsKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.abw.f.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.abw.f bounds = (com.google.android.libraries.navigation.internal.abw.f) (value == null ? key.b : key.c(value));
            ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).a = bounds;
        }

        bi globeOptsKey = bj.s(com.google.android.libraries.navigation.internal.afg.b.b);
        overlayRequest.h(globeOptsKey);
        if (overlayRequest.w.n(globeOptsKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.afg.b.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.afg.b globeOpts = (com.google.android.libraries.navigation.internal.afg.b) (value == null ? key.b : key.c(value));
            ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).b = globeOpts;
        }

        bi paintOptionsKey = bj.s(com.google.android.libraries.navigation.internal.ahh.b.b);
        overlayRequest.h(paintOptionsKey);
        if (overlayRequest.w.n(paintOptionsKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.ahh.b.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            // Bit 1 of c gates the paint part. Only when it is set is a new aj built from aj.a.q()
            // and given the bitmap size.
            boolean containsPx = (((com.google.android.libraries.navigation.internal.ahh.b) (value == null ? key.b : key.c(value))).c & 1) != 0;
            if (containsPx) {
                ag pb = (ag) aj.a.q();
                bi key2 = bj.s(com.google.android.libraries.navigation.internal.ahh.b.b);
                overlayRequest.h(key2);
                Object value2 = overlayRequest.w.k(key2.d);
                x bitmapSize = ((com.google.android.libraries.navigation.internal.ahh.b) (value2 == null ? key2.b : key2.c(value2))).d_3;
                // A missing d_3 is replaced by x.a, so pb.d never receives null.
                if (bitmapSize == null) {
                    bitmapSize = x.a;
                }

                pb.d(bitmapSize);

                aj paintRequest = (aj) pb.u();
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).j = paintRequest;
            }
        }

        // Builds a fresh dh message from the trace options rather than copying the options object
        // itself. The result is stored in field i.
        bi traceServiceKey = bj.s(com.google.android.libraries.navigation.internal.ahh.d.b);
        overlayRequest.h(traceServiceKey);
        if (overlayRequest.w.n(traceServiceKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.ahh.d.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.ahh.d traceOpts = (com.google.android.libraries.navigation.internal.ahh.d) (value == null ? key.b : key.c(value));
            dg traceBuilder = (dg) dh.a.q();
            String traceId = traceOpts.c;
            // Before each write the code calls w() when b_3.I() is false, and only then casts b_3
            // and sets fields. The same guard repeats before every write to either builder in this
            // block.
            if (!traceBuilder.b_3.I()) {
                traceBuilder.w();
            }
            dh traceOpts2 = (dh) traceBuilder.b_3;
            // getClass() on the id makes a null id throw NullPointerException before bit 1 and
            // field c are set.
            traceId.getClass();
            traceOpts2.b |= 1;
            traceOpts2.c = traceId;
            // Entries keyed "mymapslayerid" set field e and bit 2. A later such entry overwrites
            // an earlier one. Every other entry becomes one dj appended to list d in request
            // order. Example: entries (a,1), (mymapslayerid,L), (b,2) give e = "L" and d = [a=1,
            // b=2].
            for (t point : (Iterable<t>) traceOpts.d_3) {
                if (point.c.equals("mymapslayerid")) {
                    String layerId = point.d;
                    if (!traceBuilder.b_3.I()) {
                        traceBuilder.w();
                    }
                    dh traceOpts3 = (dh) traceBuilder.b_3;
                    layerId.getClass();
                    traceOpts3.b |= 2;
                    traceOpts3.e = layerId;
                } else {
                    di pointBuilder = (di) dj.a.q();
                    String pointKey = point.c;
                    if (!pointBuilder.b_3.I()) {
                        pointBuilder.w();
                    }
                    dj point2 = (dj) pointBuilder.b_3;
                    pointKey.getClass();
                    point2.b |= 1;
                    point2.c = pointKey;
                    String pointVal = point.d;
                    if (!pointBuilder.b_3.I()) {
                        pointBuilder.w();
                    }
                    dj point3 = (dj) pointBuilder.b_3;
                    pointVal.getClass();
                    point3.b |= 2;
                    point3.d = pointVal;
                    if (!traceBuilder.b_3.I()) {
                        traceBuilder.w();
                    }

                    dh traceOpts4 = (dh) traceBuilder.b_3;
                    dj point4 = (dj) pointBuilder.u();
                    point4.getClass();

                    // When traceList.c() is false, the list is first replaced by bj.z(traceList),
                    // and the add goes to that replacement.
                    ca traceList = traceOpts4.d;
                    if (!traceList.c()) {
                        traceOpts4.d = bj.z(traceList);
                    }
                    traceOpts4.d.add(point4);
                }
            }
            dh traceOpts5 = (dh) traceBuilder.u();
            ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).i = traceOpts5;
        }

        bi gradientOptsKey = bj.s(com.google.android.libraries.navigation.internal.aht.b.b);
        overlayRequest.h(gradientOptsKey);
        if (overlayRequest.w.n(gradientOptsKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.aht.b.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.aht.b gradientOpts = (com.google.android.libraries.navigation.internal.aht.b) (value == null ? key.b : key.c(value));
            com.google.android.libraries.navigation.internal.agl.b gradOpts = gradientOpts.d_3;
            // A missing d_3 falls back to agl.b.a, so field o is never left null once this part is
            // present.
            if (gradOpts == null) {
                gradOpts = com.google.android.libraries.navigation.internal.agl.b.a;
            }

            ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).o = gradOpts;
        }

        bi floorSelectorKey = bj.s(com.google.android.libraries.navigation.internal.aeg.b.b);
        overlayRequest.h(floorSelectorKey);
        if (overlayRequest.w.n(floorSelectorKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.aeg.b.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.aeg.b floorSelectorOptions = (com.google.android.libraries.navigation.internal.aeg.b)
                (value == null ? key.b : key.c(value));
            // Maps each element of c through sf.a and collects the results with br.b. The result
            // goes to the builder's b method rather than straight into a field.
            fy suggestions = (fy) floorSelectorOptions.c.stream()
                    .map(new com.google.android.libraries.navigation.internal.sf.a())
                    .collect(br.b);
            overlayParams.b(suggestions);
        }

        bi blockedInfoKey = bj.s(com.google.android.libraries.navigation.internal.abv.d.b);
        overlayRequest.h(blockedInfoKey);
        if (overlayRequest.w.n(blockedInfoKey.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.abv.d.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.abv.d blockedSegmentGroups = (com.google.android.libraries.navigation.internal.abv.d) (value == null ? key.b : key.c(value));

            // Builds two j messages, each from one g constant and one i constant. Each is used to
            // pick the first matching group in c. The order of c therefore decides which group
            // wins when several match.
            bj otherMode = j.a;
            com.google.android.libraries.navigation.internal.abv.e otherModeBuilder = (com.google.android.libraries.navigation.internal.abv.e) otherMode.q();
            int modeTyp = com.google.android.libraries.navigation.internal.abv.g.d;
            if (!otherModeBuilder.b_3.I()) {
                otherModeBuilder.w();
            }
            j omodeproto = (j) otherModeBuilder.b_3;
            // The stored value is one less than the constant, so a constant of 3 stores 2. A
            // constant of zero reaches throw null, which raises NullPointerException before d is
            // written.
            int num = modeTyp - 1;
            if (modeTyp == 0) {
                throw null;
            }
            omodeproto.d = num;
            omodeproto.b |= 2;
            int kind = i.f;
            if (!otherModeBuilder.b_3.I()) {
                otherModeBuilder.w();
            }
            j mode = (j) otherModeBuilder.b_3;
            int num2 = kind - 1;
            if (kind == 0) {
                throw null;
            }

            mode.c = num2;
            mode.b |= 1;

            j otherMode2 = (j) otherModeBuilder.u();
            ev blocked = (ev) blockedSegmentGroups.c.stream()
                    .filter(new com.google.android.libraries.navigation.internal.sf.b(otherMode2))
                    .findFirst()
                    .map(new com.google.android.libraries.navigation.internal.sf.c())
                    .orElse(null);

            // With no group matching the first j message, field c keeps its default.
            if (blocked != null) {
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).c = blocked;
            }

            bj tollMode = j.a;
            com.google.android.libraries.navigation.internal.abv.e tollMode2 = (com.google.android.libraries.navigation.internal.abv.e) tollMode.q();
            int ttyp = com.google.android.libraries.navigation.internal.abv.g.b;
            if (!tollMode2.b_3.I()) {
                tollMode2.w();
            }
            j modeProto4 = (j) tollMode2.b_3;
            // Same offset as above: d and c receive the constants minus one, and a zero constant
            // throws before the write.
            int num9 = ttyp - 1;
            if (ttyp == 0) {
                throw null;
            }
            modeProto4.d = num9;
            modeProto4.b |= 2;
            int tkind = i.b;
            if (!tollMode2.b_3.I()) {
                tollMode2.w();
            }
            j at = (j) tollMode2.b_3;
            int num66 = tkind - 1;
            if (tkind == 0) {
                throw null;
            }
            at.c = num66;
            at.b |= 1;
            j em = (j) tollMode2.u();

            // The filter sf.d uses the second j message and the map step uses sf.e. A non-null
            // result is stored in field d, not c.
            ev bm = (ev) blockedSegmentGroups.c.stream()
                .filter(new com.google.android.libraries.navigation.internal.sf.d(em))
                .findFirst()
                .map(new com.google.android.libraries.navigation.internal.sf.e())
                .orElse(null);

            if (bm != null) {
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).d = bm;
            }
        }

        // Each part of the line style is gated by one bit of c: 1 sets f, 2 sets e, 4 sets g, 8
        // sets h, 32 sets p and 16 sets r. Field q instead depends only on list j being non-empty.
        // Missing sub-messages are replaced by their .a defaults.
        bi lineStyleKey = bj.s(l.b);
        overlayRequest.h(lineStyleKey);
        if (overlayRequest.w.n(lineStyleKey.d)) {
            bi key = bj.s(l.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            l lineStyle = (l) (value == null ? key.b : key.c(value));
            if ((lineStyle.c & 2) != 0) {
                com.google.android.libraries.navigation.internal.acg.b  r = lineStyle.e;
                if (r == null) {
                    r = com.google.android.libraries.navigation.internal.acg.b.a;
                }
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).e = r;
            }
            if ((lineStyle.c & 1) != 0) {
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).f = lineStyle.d_3;
            }
            if ((lineStyle.c & 4) != 0) {
                k ins = lineStyle.f;
                if (ins == null) {
                    ins = k.a;
                }

                // Collects field c of every element of ins.b. When ins.b is empty, g is left unset
                // instead of being set to an empty list.
                List<Long> insertionPoints = new ArrayList<>();
                for (Object sa : ins.b) {
                    insertionPoints.add(((com.google.android.libraries.navigation.internal.agy.j) sa).c);
                }
                if (!insertionPoints.isEmpty()) {
                    ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).g = ev.o(insertionPoints);
                }
            }
            if ((lineStyle.c & 8) != 0) {
                com.google.android.libraries.navigation.internal.abx.d sb = lineStyle.g;
                if (sb == null) {
                    sb = com.google.android.libraries.navigation.internal.abx.d.a;
                }
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).h = sb;
            }
            if ((lineStyle.c & 32) != 0) {
                com.google.android.libraries.navigation.internal.agy.c colorPair = lineStyle.i;
                if (colorPair == null) {
                    colorPair = com.google.android.libraries.navigation.internal.agy.c.a;
                }
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).p = colorPair;
            }
            if (lineStyle.j.size() > 0) {
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).q = ev.o(lineStyle.j);
            }
            if ((lineStyle.c & 16) != 0) {
                com.google.android.libraries.navigation.internal.agy.g gradientColorList = lineStyle.h;
                if (gradientColorList == null) {
                    gradientColorList = com.google.android.libraries.navigation.internal.agy.g.a;
                }
                ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).r = gradientColorList;
            }
        }

        // Runs after the line-style block, so field e of this part replaces any f value set there.
        bi donotLoad = bj.s(com.google.android.libraries.navigation.internal.afh.b.b);
        overlayRequest.h(donotLoad);
        if (overlayRequest.w.n(donotLoad.d)) {
            bi key = bj.s(com.google.android.libraries.navigation.internal.afh.b.b);
            overlayRequest.h(key);
            Object value = overlayRequest.w.k(key.d);
            com.google.android.libraries.navigation.internal.afh.b dntLoad = (com.google.android.libraries.navigation.internal.afh.b) (value == null ? key.b : key.c(value));
            ((com.google.android.libraries.geo.mapcore.internal.model.a) overlayParams).f = dntLoad.e;
        }

        // Builds the params once all blocks have run. b passes the result on, sometimes after
        // combining it with the controller's c().
        return overlayParams.a();
    }

    /**
     * Matches by ordinal position, so adding or reordering constants of an changes which types
     * count. A null type throws NullPointerException at ordinal(). a and b both rely on this set.
     */
    private static final boolean isTileLayerType(an type) {
        switch (type.ordinal()) {
            case 29:
            case 30:
            case 36:
            case 42:
            case 44:
            case 45:
            case 54:
            case 55:
            case 56:
            case 58:
            case 59:
                return true;
            default:
                return false;
        }
    }

    /**
     * Hides this overlay from being displayed on a map. If no overlay is visible, then the call is
     * ignored.
     */
    @Override
    public void a() {
        // Keeps a as a no-op before any b and after an earlier a, since currentType is cleared at
        // the end.
        if (currentType == null) {
            return;
        }

        // A null result means the type is not switched through y.
        com.google.android.libraries.navigation.internal.oo.j type = com.google.android.libraries.navigation.internal.oo.j.a(currentType);
        if (type != null) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).y(type, false);
        }

        // Unlike b, which stops at its first matching branch, a runs each of these checks
        // independently against the stored type.
        if (isTileLayerType(currentType)) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).c().o(currentType, false);
        }

        if (currentType == an.GMM_INDOOR) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).c().j();
        }

        // Calls e() on the controller, the same call b's explore branch makes before building its
        // overlay.
        if (isExploreType(currentType)) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).c().e();
        }

        ((com.google.android.libraries.navigation.internal.on.l) services.a()).u("OverlayId:" + ((com.google.android.libraries.navigation.internal.pk.a) overlayKey).a);
        // The id removal above runs for every stored type, including types for which b registered
        // nothing. The string built there must match the one b registers with I.
        currentType = null;
    }

    /**
     * Shows this overlay on the map.
     *
     * @param tileRequest the request object used to construct this overlay.
     * @param request     the request object used to construct this overlay.
     */
    @Override
    public void b(
        com.google.android.libraries.navigation.internal.afv.b tileRequest,
        com.google.android.libraries.navigation.internal.afn.d request) {
        // The type is resolved and passed to aq.q before any field changes. The same resolution
        // repeats later in the last branch.
        an type = an.b(tileRequest.c);
        aq.q(type);

        // currentType is replaced before any branch runs, including branches that return early or
        // build nothing. A later a therefore always undoes the newest requested type.
        an oldType = currentType;
        currentType = type;

        com.google.android.libraries.navigation.internal.oo.j overlayType = com.google.android.libraries.navigation
                .internal.oo.j.a(type);
        // When a different type was stored before, y(overlayType, false) runs before
        // y(overlayType, true). The return skips every other branch.
        if (overlayType != null) {
            if (oldType != null && oldType != type) {
                ((com.google.android.libraries.navigation.internal.on.l) services.a()).y(overlayType, false);
            }
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).y(overlayType, true);
            return;
        }

        // o(type, true) runs before the params are built and before the enabled check. It happens
        // even when the method returns without replacing any overlay.
        if (isTileLayerType(type)) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).c().o(type, true);
            com.google.android.libraries.navigation.internal.on.f controller = ((com.google.android.libraries.navigation.internal.on.l)
                    services.a()).c();
            cg params = buildOverlayParams(request);

            fl tileController = (fl) controller;
            fj layerSettings = tileController.ai;
            // Starts from layerSettings.d. GMM_BASEMAP_PHOTOS is further disabled when
            // layerSettings.e accepts the current value of Y.
            boolean enabled = layerSettings.d(type);
            if (type == an.GMM_BASEMAP_PHOTOS && layerSettings.e(tileController.Y.get())) {
                enabled = false;
            }
            Map overlays = tileController.O;
            // The lock on O covers the lookup, the comparison and the replacement, so they happen
            // as one step for other code that locks the same map.
            synchronized (overlays) {
                // Builds nothing when the layer is disabled or O holds no entry for the type. This
                // branch only replaces an entry that already exists.
                if (!enabled || !overlays.containsKey(type)) {
                    return;
                }
                // The existing entry is compared with the combined params. An equal value skips
                // the rebuild, so repeating b with the same request leaves the overlay untouched.
                cg combinedParams = params.B(tileController.c());
                // Only rebuild the layer when its parameters changed.
                if (!((z) overlays.get(type)).d_3.equals(combinedParams)) {
                    // D is filled from ag.c() on first use and reused afterwards.
                    if (tileController.D == null) {
                        com.google.android.libraries.navigation.internal.gm.i account = tileController.ag.c();
                        tileController.D = account;
                    }
                    // The key mixes D.c with the hash of the uncombined params, not
                    // combinedParams.
                    ap cacheKey = tileController.r_2.c(type, tileController.D.c + params.hashCode());
                    z tileOverlay;
                    // R is taken while O is still held, so this path always acquires O before R.
                    synchronized (tileController.R) {
                        // EVCS builds through q.a. Every other tile-layer type goes through q.c
                        // with false as its last argument.
                        if (type == an.EVCS) {
                            tileOverlay = tileController.q.a(cacheKey, combinedParams,
                                    ((com.google.android.libraries.navigation.internal.qf.g) tileController.S).a);
                        } else {
                            tileOverlay = tileController.q.c(cacheKey, combinedParams,
                                    ((com.google.android.libraries.navigation.internal.qf.g) tileController.S).a, false);
                        }
                    }
                    dt renderer = tileController.W;
                    Map currentOverlays = tileController.O;
                    // r receives the old entry from O before put replaces it, so the order of
                    // these two lines must stay.
                    renderer.r((com.google.android.libraries.navigation.internal.qt.d) currentOverlays.get(type), tileOverlay, true);
                    currentOverlays.put(type, tileOverlay);
                    return;
                }
            }
        } else if (type == an.GMM_INDOOR) {
            ((com.google.android.libraries.navigation.internal.on.l) services.a()).c().k();
        } else if (isExploreType(type)) {
            com.google.android.libraries.navigation.internal.on.f controller = ((com.google.android.libraries.navigation.internal.on.l)
                    services.a()).c();
            fl exploreController = (fl) controller;
            // z() runs before the type check and e() after it. The overlay is then built under the
            // R lock and stored in Q.
            exploreController.z();
            // This set matches isExploreType, so the exception is not reached from this branch.
            // The two lists must change together.
            if (!fy.r(an.GMM_EXPLORE_PLAY, an.GMM_EXPLORE_SHOP, an.GMM_EXPLORE_SERVICES).contains(type)) {
                String message = String.valueOf(type.name()).concat(" is not a valid explore type.");
                throw new IllegalArgumentException(message);
            }
            exploreController.e();
            synchronized (exploreController.R) {
                z exploreOverlay = exploreController.q.d(type, exploreController.c(),
                        ((com.google.android.libraries.navigation.internal.qf.g) exploreController.S).a, false);
                exploreController.Q = exploreOverlay;
            }
            // i is called outside the R lock, with the value just stored in Q.
            exploreController.W.i(exploreController.Q);
        } else {
            an cacheType = an.b(tileRequest.c);
            aq.q(cacheType);
            // The cache key comes from the request's e and d plus the resolved type.
            com.google.android.libraries.navigation.internal.or.ap cacheKey = new ap(tileRequest.e, tileRequest.d,
                    cacheType);
            cg params = buildOverlayParams(request);
            z tileOverlay = null;
            an ttype = an.b(tileRequest.c);
            aq.q(ttype);

            // Only the listed ordinals build an overlay. Others leave tileOverlay null, so nothing
            // is registered, though currentType still holds the type.
            switch (ttype.ordinal()) {
                // Ordinal 11 combines the params with the controller's c() and builds through
                // g().c with h(), the same path as 28, 46 and 47.
                case 11:
                    com.google.android.libraries.navigation.internal.on.l mapModule = (com.google.android.libraries.navigation.internal.on.l)
                            services.a();
                    com.google.android.libraries.navigation.internal.on.f controller = mapModule.c();
                    cg combinedParams = params.B(controller.c());

                    tileOverlay = mapModule.g().c(cacheKey, combinedParams, mapModule.h(),
                            false);
                    break;
                // This route passes the uncombined params together with the request's f and g to
                // the module's f method. Ordinals 31 to 34 use the same call.
                case 26:
                    tileOverlay =
                            ((com.google.android.libraries.navigation.internal.on.l) services.a()).f(cacheKey, params, tileRequest.f, tileRequest.g);
                    break;
                // Builds only when field k of the params is non-null. It ignores cacheKey and the
                // other params, using a key and params made from the paint request alone.
                case 24: {
                    aj paintReq = ((com.google.android.libraries.geo.mapcore.internal.model.b) params).k;
                    if (paintReq != null) {
                        // This local shadows the field, so the field is reached through
                        // this.services.
                        com.google.android.libraries.navigation.internal.on.l services = (com.google.android.libraries.navigation.internal.on.l)
                                this.services.a();
                        com.google.android.libraries.navigation.internal.or.aq keyFactory = services.c;
                        // Memoized message hash.
                        int paintHash;
                        // When I() is true the hash is computed on each call and not stored.
                        // Otherwise ak is reused, and zero counts as unset, so a real hash of 0 is
                        // recomputed every time.
                        if (paintReq.I()) {
                            paintHash = paintReq.n();
                        } else {
                            paintHash = paintReq.ak;
                            if (paintHash == 0) {
                                paintHash = paintReq.n();
                                paintReq.ak = paintHash;
                            }
                        }
                        // The key string is the decimal hash, so a hash of 12345 gives "12345".
                        // Equal paint requests therefore share one GMM_MAJOR_EVENT key.
                        ap cacheKeyMajorEvent = keyFactory.c(an.GMM_MAJOR_EVENT, String.valueOf(paintHash));
                        cf paramsBuilder = cg.z();
                        ((com.google.android.libraries.geo.mapcore.internal.model.a) paramsBuilder).j = paintReq;
                        cg paramsMajorEvent = paramsBuilder.a().B(services.c().c());
                        tileOverlay = services.g().c(cacheKeyMajorEvent, paramsMajorEvent, services.h(), false);
                    }
                    break;
                }
                case 28:
                case 46:
                case 47:
                    com.google.android.libraries.navigation.internal.on.l mapModule2 = (com.google.android.libraries.navigation.internal.on.l)
                            services.a();
                    com.google.android.libraries.navigation.internal.on.f controller2 = mapModule2.c();
                    cg combinedParams2 = params.B(controller2.c());

                    tileOverlay = mapModule2.g().c(cacheKey, combinedParams2, mapModule2.h(),
                            false);
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    tileOverlay =
                            ((com.google.android.libraries.navigation.internal.on.l) services.a()).f(cacheKey, params, tileRequest.f, tileRequest.g);
                    break;
                default:
            }

            // Registers under the same "OverlayId:" string that a later passes to u.
            if (tileOverlay != null) {
                ((com.google.android.libraries.navigation.internal.on.l) services.a())
                    .I("OverlayId:" + ((com.google.android.libraries.navigation.internal.pk.a) overlayKey).a, tileOverlay);
            }
        }
    }

}
