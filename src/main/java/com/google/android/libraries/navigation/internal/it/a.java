/*
 * Decides whether a request class may carry a server token and, if so, which token to use; it also
 * records request ids by class. The static table maps class names to request ids, and the network
 * parameters limit which ids may get a token. An optional enablement set can let some classes skip
 * that limit. The token comes first from the per-account settings value, then from the logging
 * parameters, and otherwise there is none. Accounts for which gm.d.b returns true always get none.
 */
package com.google.android.libraries.navigation.internal.it;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aaf.d;
import com.google.android.libraries.navigation.internal.aei.kh;
import com.google.android.libraries.navigation.internal.aei.ki;
import com.google.android.libraries.navigation.internal.ahw.bo;
import com.google.android.libraries.navigation.internal.fy.ag;
import com.google.android.libraries.navigation.internal.fy.ah;
import com.google.android.libraries.navigation.internal.gt.ai;
import com.google.android.libraries.navigation.internal.gt.bj;
import com.google.android.libraries.navigation.internal.ii.g;
import com.google.android.libraries.navigation.internal.iu.e;
import com.google.android.libraries.navigation.internal.jb.f;
import com.google.android.libraries.navigation.internal.jb.v;
import com.google.android.libraries.navigation.internal.jb.z;
import com.google.android.libraries.navigation.internal.kt.ak;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import unnamed.CloseableUtilsKt;
import unnamed.Intrinsics;
import unnamed.MapUtilsKt;
import unnamed.RangeUtilsKt;

public final class a implements e {
    private final com.google.android.libraries.navigation.internal.ahz.a clearcutController;
    private final f gmmSettings;
    private final com.google.android.libraries.navigation.internal.aja.a loggingParameters;
    private final com.google.android.libraries.navigation.internal.aja.a networkParameters;
    private final ah requestEnabledSet;
    // Settings key of the stored server token.
    private static final v a = new v("ph_server_token", z.c);
    // Request id by request class name.
    private static final Map<String, bo> b = new LinkedHashMap<>(RangeUtilsKt.e(MapUtilsKt.e(bo.values().length), 16));

    static {
        // Keys come from ag.a, and lookups below use Class.getName(), so the two must match for an
        // id to be found. If two ids produce the same key, the last one put wins.
        for (bo requestId : bo.values()) {
            b.put(ag.a(requestId), requestId);
        }
    }

    /**
     * Each of the five collaborators goes through a non-null check before it is stored.
     */
    public a(com.google.android.libraries.navigation.internal.aja.a networkParameters, com.google.android.libraries.navigation.internal.aja.a loggingParameters, f gmmSettings, com.google.android.libraries.navigation.internal.ahz.a clearcutController, ah requestEnabledSet) {
        Intrinsics.k(networkParameters, "networkParameters");
        Intrinsics.k(loggingParameters, "loggingParameters");
        Intrinsics.k(gmmSettings, "gmmSettings");
        Intrinsics.k(clearcutController, "clearcutController");
        Intrinsics.k(requestEnabledSet, "requestEnabledSet");
        this.networkParameters = networkParameters;
        this.loggingParameters = loggingParameters;
        this.gmmSettings = gmmSettings;
        this.clearcutController = clearcutController;
        this.requestEnabledSet = requestEnabledSet;
    }

    @Override // com.google.android.libraries.navigation.internal.iu.e
    public final Optional a(Class requestClass, g requestSpec, Account account) {
        Intrinsics.k(requestClass, "requestClass");
        Intrinsics.k(requestSpec, "requestSpec");
        Intrinsics.k(account, "account");
        Optional empty;
        // The trace section is closed on both paths. The catch closes it with the thrown error and
        // rethrows it, and the normal path closes it with null just before returning.
        com.google.android.libraries.navigation.internal.aaf.a section = d.a("PhenotypeTokensImpl.maybeGetServerTokenForRequest");
        try {
            ki parameters = ((bj) this.networkParameters).a();
            Intrinsics.j(parameters, "get(...)");
            boolean skipRequestIdCheck = false;
            // The enablement set is consulted only when this flag is on. Otherwise every class
            // must pass the id check below.
            if (parameters.k) {
                ah requestEnabledSet = this.requestEnabledSet;
                // Class names in the static set ah.a never bypass the id check.
                if (!ah.a.contains(requestClass.getName())) {
                    ki current = ((bj) requestEnabledSet.e).a();
                    // Sets b and c are rebuilt only when the current parameters object differs by
                    // identity from the one weakly held since the last rebuild. A collected
                    // reference reads as null, which also forces a rebuild.
                    if (current != requestEnabledSet.d.get()) {
                        requestEnabledSet.d = new WeakReference<>(current);
                        kh khVar = current.g;
                        // A missing message falls back to the default kh.b instance, so the set is
                        // built from defaults instead of failing on null.
                        if (khVar == null) {
                            khVar = kh.b;
                        }
                        requestEnabledSet.b = ah.a(khVar);
                        khVar = current.h;
                        if (khVar == null) {
                            khVar = kh.b;
                        }
                        requestEnabledSet.c = ah.a(khVar);
                    }
                    // A class name absent from set c goes straight to the token lookup without
                    // consulting parameters.i. Set b is refreshed here but is not read by this
                    // method.
                    skipRequestIdCheck = !requestEnabledSet.c.contains(requestClass.getName());
                }
            }
            // Class names with no table entry map to UNKNOWN_REQUEST_ID, so they pass only if that
            // id's number is listed in parameters.i. For example, a class whose id number is
            // missing from the list yields an empty result.
            if (!skipRequestIdCheck && !parameters.i.contains(((bo) b.getOrDefault(requestClass.getName(), bo.UNKNOWN_REQUEST_ID)).jy)) {
                empty = Optional.empty();
                Intrinsics.h(empty);
            } else {
                Optional result;
                Intrinsics.k(account, "account");
                // These accounts get an empty result before any settings are read.
                if (com.google.android.libraries.navigation.internal.gm.d.b(account)) {
                    result = Optional.empty();
                    Intrinsics.j(result, "empty(...)");
                } else {
                    CharSequence token = this.gmmSettings.A(a, account);
                    Intrinsics.h(token);
                    // The per-account stored token wins, and an empty string counts as no token.
                    if (token.length() > 0) {
                        result = Optional.of(token);
                        Intrinsics.j(result, "of(...)");
                    } else {
                        // As a fallback, the logging parameters' token is used, again only when it
                        // is non-empty.
                        token = ((ai) this.loggingParameters).a().i;
                        Intrinsics.j(token, "getHeterodyneServerToken(...)");
                        if (token.length() > 0) {
                            result = Optional.of(token);
                            Intrinsics.j(result, "of(...)");
                        } else {
                            result = Optional.empty();
                            Intrinsics.j(result, "empty(...)");
                        }
                    }
                }
                empty = result;
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableUtilsKt.a(section, throwable);
            }
        }
        CloseableUtilsKt.a(section, null);
        return empty;
    }

    @Override // com.google.android.libraries.navigation.internal.iu.e
    public final void b(Class requestClass) {
        Intrinsics.k(requestClass, "requestClass");
        // Unlike a(), an unmapped class name is ignored here instead of falling back to
        // UNKNOWN_REQUEST_ID. A known id's jy number is passed to the object that d(iv.a.a)
        // returns from the controller's current value.
        bo requestId = (bo) b.get(requestClass.getName());
        if (requestId != null) {
            ((ak) ((com.google.android.libraries.navigation.internal.ku.e) this.clearcutController.a()).d(com.google.android.libraries.navigation.internal.iv.a.a)).a(requestId.jy);
        }
    }
}
