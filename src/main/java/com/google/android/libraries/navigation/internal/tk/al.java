/*
 * Supplies what incident prompts need: the wait before a visual prompt, the audio payload for an
 * incident, a future that prepares that audio on an executor, and the time the user is expected to
 * reach the incident. b builds on a, while c reads the current route from the st.f source and the
 * time from the clock. The constructor also turns two trigger configurations from the oc settings
 * into the fd maps l and m.
 */
package com.google.android.libraries.navigation.internal.tk;

import com.google.android.libraries.navigation.internal.aad.ao;
import com.google.android.libraries.navigation.internal.aad.ay;
import com.google.android.libraries.navigation.internal.aad.az;
import com.google.android.libraries.navigation.internal.aan.br;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.fd;
import com.google.android.libraries.navigation.internal.abq.bc;
import com.google.android.libraries.navigation.internal.abq.bm;
import com.google.android.libraries.navigation.internal.aem.nr;
import com.google.android.libraries.navigation.internal.aem.oc;
import com.google.android.libraries.navigation.internal.afz.fa;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.dh;
import com.google.android.libraries.navigation.internal.ahw.gi;
import com.google.android.libraries.navigation.internal.ahw.gj;
import com.google.android.libraries.navigation.internal.su.e;
import com.google.android.libraries.navigation.internal.ws.ds;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.Executor;

public final class al {
    public static final int c_3;
    private static final Duration d = Duration.ofSeconds(30);
    private static final Duration e_3 = Duration.ofSeconds(40);
    private static final Duration f = Duration.ofSeconds(10);
    private final Executor g_3;
    private final com.google.android.libraries.navigation.internal.st.f h;
    private final com.google.android.libraries.navigation.internal.ms.a i;
    private final com.google.android.libraries.navigation.internal.gs.r j;
    private final com.google.android.libraries.navigation.internal.wv.h k;
    public final ds a;
    public final com.google.android.libraries.navigation.internal.du.t b_3;
    private final fd l;
    private final fd m;

    static {
        c_3 = 0;
    }

    public al(Executor executor, com.google.android.libraries.navigation.internal.st.f stateSource,
            com.google.android.libraries.navigation.internal.ms.a clock,
            com.google.android.libraries.navigation.internal.gs.r settingsProvider,
            com.google.android.libraries.navigation.internal.gs.r triggerSettings,
            com.google.android.libraries.navigation.internal.wv.h renderer, ds promptAudio,
            com.google.android.libraries.navigation.internal.du.t events) {
        this.g_3 = executor;
        this.h = stateSource;
        this.i = clock;
        this.j = settingsProvider;
        this.k = renderer;
        this.a = promptAudio;
        this.b_3 = events;

        // l comes from config e and m from config d below; a missing config falls back to nr.a.
        // Its b entries are filtered by af or ai, then collected by br.a with ag and ah or aj and
        // ak into an fd.
        nr audioTriggerConfig = ((oc) triggerSettings.b()).e;
        if (audioTriggerConfig == null) {
            audioTriggerConfig = nr.a;
        }
        this.l = (fd) audioTriggerConfig.b.stream()
                .filter(new af()).collect(br.a(new ag(),
                        new ah()));

        nr visualTriggerConfig = ((oc) triggerSettings.b()).d;
        if (visualTriggerConfig == null) {
            visualTriggerConfig = nr.a;
        }
        this.m = (fd) visualTriggerConfig.b.stream()
                .filter(new ai())
                .collect(br.a(new aj(), new ak()));
    }

    /**
     * Returns the 40 s duration for a votable prompt and the 30 s one otherwise; aa waits this
     * long before a visual prompt.
     */
    public static Duration d(boolean votable) {
        return votable ? e_3 : d;
    }

    public final com.google.android.libraries.navigation.internal.ww.d a(com.google.android.libraries.navigation.internal.ut.f incident) {
        gi aF = ((gj) j.b()).aF;
        if (aF == null) {
            aF = gi.a;
        }
        // When the aF.d setting is on and the incident's G() equals fa.b, a sound-only preroll
        // with empty text is returned without reading the incident's message.
        if (aF.d && incident.G() == fa.b) {
            var prerollType = com.google.android.libraries.navigation.internal.ww.c.PREROLL_SOUND_ONLY;
            return new com.google.android.libraries.navigation.internal.ww.d(prerollType, null, "", null, null,
                    com.google.android.libraries.navigation.internal.dt.g.i);
        }
        // Otherwise the afz.n message is pulled from the incident's e() data with key n.a; with
        // none present the method returns null, and b then yields a future of null.
        var routeData = incident.e();
        bj key = com.google.android.libraries.navigation.internal.afz.n.a;
        var incidentMessage = (com.google.android.libraries.navigation.internal.afz.n) com.google.android.libraries.navigation.internal.gh.b.e(routeData,
                (dh) key.bh(7, null), key);
        if (incidentMessage == null) {
            return null;
        }
        // The single message goes to renderer k as a one-element list, together with the g.i value
        // used in the preroll case.
        return k.c(com.google.android.libraries.navigation.internal.dt.g.i, ev.q(incidentMessage), -1, null);
    }

    public final bm b(com.google.android.libraries.navigation.internal.ut.f incident) {
        var promptData = a(incident);
        // A null payload gives an already completed future of null, so a caller waiting on it
        // proceeds without any audio work.
        if (promptData == null) {
            return bc.i(null);
        }
        var task = new ae(this, promptData);
        var actualExecutor = g_3;
        // The ae task runs on executor g_3; when ay.c reports the restricted-API permission, the
        // task is first wrapped by ao.f.
        return ay.c(az.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
                ? bc.l(ao.f(task), actualExecutor)
                : bc.l(task, actualExecutor);
    }

    public final Instant c(com.google.android.libraries.navigation.internal.ut.f incident) {
        var route = e.a(h.a());
        Integer incidentPosition = ((com.google.android.libraries.navigation.internal.ut.b) incident).i;
        // Returns null when the incident has no position i or the source has no route. Otherwise
        // the travel time from current progress to that position is added to now, so an ETA of 90
        // s gives now plus 90 s.
        if (incidentPosition == null || route == null) {
            return null;
        }
        double routeProgress = route.c().a();
        var leg = route.c();
        var delta = leg.b.L(routeProgress, incidentPosition.intValue());
        return i.f().plus(delta);
    }
}
