/*
 * Reacts to each navigation update by choosing and scheduling traffic-incident prompts along the
 * current route. When P().h and state.f allow it and m_2 does not block, the route's incident list
 * rebuilds a notice queue on the shared s object. The queue is then polled for the first notice
 * whose ETA is in trigger range, and that notice becomes a visual prompt, an audio prompt, both or
 * nothing after throttling and per-incident deduplication. With state.f off, a simpler path asks
 * state.s and state.r for one audio and one visual incident. Dedupe sets and the last-prompt time
 * p live on the shared ab state.
 */
package com.google.android.libraries.navigation.internal.tk;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.abq.bc;
import com.google.android.libraries.navigation.internal.afz.du;
import com.google.android.libraries.navigation.internal.afz.er;
import com.google.android.libraries.navigation.internal.afz.fd;
import com.google.android.libraries.navigation.internal.afz.fm;
import com.google.android.libraries.navigation.internal.afz.in;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.bk.bg;
import com.google.android.libraries.navigation.internal.su.e;
import com.google.android.libraries.navigation.internal.tq.p;

import j$.time.DesugarDuration;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps nothing of its own beyond the ab it is given; every set, clock, factory and timestamp it
 * reads or changes belongs to that state.
 */
public final class aa implements com.google.android.libraries.navigation.internal.st.d {
    final ab a;

    public aa(ab state) {
        this.a = state;
    }

    @Override
    // com.google.android.libraries.navigation.internal.st.d
    public final void a(com.google.android.libraries.navigation.internal.st.b update) {
        // A null result from e.a ends the call without touching the queue or any state.
        com.google.android.libraries.navigation.internal.uj.j navState = e.a(update);
        if (navState != null) {
            // progress is on the same scale as the incidents' position c field; every
            // behind-the-user test below compares against it, and route.L measures the ETA
            // starting from it.
            double progress = navState.c().a();
            bg route = navState.c().b;
            ab state = this.a;
            com.google.android.libraries.navigation.internal.ft.d settings = state.d;
            // Nothing is prompted unless P().h is set; state.f.a() then chooses the queue-based
            // path over the legacy path in the else branch.
            if (settings.P().h) {
                if (state.f.a()) {
                    boolean settingFlag = settings.B().b;
                    // When m_2 reports true, the queue path does nothing for this update: no
                    // rebuild and no poll.
                    if (!state.m_2.a().a()) {
                        s queue = state.g;
                        in incidents = route.u_2;
                        // A null incident list skips the rebuild but not the poll below, so
                        // notices already queued keep being served.
                        if (incidents != null) {
                            bj lastIncidents = queue.g;
                            // Rebuild the prompt queue only when the incident list has changed.
                            if (lastIncidents == null || !lastIncidents.equals(incidents)) {
                                // Storing the list before rebuilding means a later update with an
                                // equal list leaves b alone, so notices already polled or dropped
                                // as behind are not added back.
                                queue.g = incidents;
                                List notices = queue.b;
                                // The queue is rebuilt from scratch rather than merged, so every
                                // notice left from the previous list is discarded.
                                notices.clear();
                                com.google.android.libraries.navigation.internal.ut.c logger = queue.f;
                                logger.a("[prompts] [updateQueue] Refreshing traffic incident prompt queue with %d incidents",
                                        incidents.g.size());
                                for (er incident : (Iterable<er>) incidents.g) {
                                    // du.b returns null for an unknown type code, which is treated
                                    // as INCIDENT_OTHER here and at every later lookup.
                                    du incidentType = du.b(incident.u);
                                    if (incidentType == null) {
                                        incidentType = du.INCIDENT_OTHER;
                                    }
                                    // Police and mobile speed camera incidents are only prompted when their feature is enabled.
                                    checkFeature: {
                                        // Types other than police presence and mobile speed camera
                                        // leave the block through break checkFeature and skip the
                                        // h check entirely.
                                        if (incidentType != du.INCIDENT_POLICE_PRESENCE) {
                                            du type = du.b(incident.u);
                                            if (type == null) {
                                                type = du.INCIDENT_OTHER;
                                            }
                                            if (type != du.INCIDENT_MOBILE_SPEED_CAMERA) {
                                                break checkFeature;
                                            }
                                        }
                                        // With h off, continue drops the incident before any
                                        // position or trigger check.
                                        if (!queue.h.a()) {
                                            Object[] args = new Object[1];
                                            du type = du.b(incident.u);
                                            if (type == null) {
                                                type = du.INCIDENT_OTHER;
                                            }
                                            args[0] = type.name();
                                            logger.a("[prompts] [updateQueue] Skipping incident because feature is disabled. Incident type: %s",
                                                    args);
                                            continue;
                                        }
                                    }
                                    // queue.c gates the visual notice and queue.a the audio notice
                                    // built below; an incident that fails both could yield no
                                    // notice, so it is skipped here.
                                    if (!queue.c(incident) && !queue.a(incident)) {
                                        continue;
                                    }
                                    // The position is read from d only when the case field c
                                    // equals 22, otherwise from fm.a; a null j falls back to fd.a,
                                    // whose c is then used.
                                    fd position = (incident.c == 22 ? (fm) incident.d : fm.a).j;
                                    if (position == null) {
                                        position = fd.a;
                                    }
                                    // An incident at or before the current progress is never
                                    // queued; for example, with progress 1200 an incident at 1150
                                    // or 1200 is skipped, while one at 1500 goes on.
                                    if (position.c <= progress) {
                                        Object[] args = new Object[2];
                                        args[0] = com.google.android.libraries.navigation.internal.ut.f.H(incident);
                                        du type = du.b(incident.u);
                                        if (type == null) {
                                            type = du.INCIDENT_OTHER;
                                        }
                                        args[1] = type.name();
                                        logger.a("[prompts] [updateQueue] Skipping incident because it is not in front of the user. Incident ID: %s, Incident type: %s",
                                                args);
                                        continue;
                                    }
                                    com.google.android.libraries.navigation.internal.aan.fd audioTriggers = queue.e;
                                    du audioType = du.b(incident.u);
                                    if (audioType == null) {
                                        audioType = du.INCIDENT_OTHER;
                                    }
                                    // Trigger values are looked up by resolved type in map e for
                                    // audio and map c for visual; a type absent from a map gives
                                    // null, and no notice of that kind is built.
                                    Integer audioTrigger = (Integer) audioTriggers.get(audioType);
                                    com.google.android.libraries.navigation.internal.aan.fd visualTriggers = queue.c;
                                    du visualType = du.b(incident.u);
                                    if (visualType == null) {
                                        visualType = du.INCIDENT_OTHER;
                                    }
                                    Integer visualTrigger = (Integer) visualTriggers.get(visualType);
                                    com.google.android.libraries.navigation.internal.aan.fd extraTriggers = queue.d;
                                    du extraType = du.b(incident.u);
                                    if (extraType == null) {
                                        extraType = du.INCIDENT_OTHER;
                                    }
                                    Integer extraTrigger = (Integer) extraTriggers.get(extraType);
                                    List candidates = new ArrayList<>();
                                    addNotices: {
                                        // When visual applies but audio's trigger differs or audio
                                        // does not apply, control falls through to the audio
                                        // check. For example, visual 60 with audio 30 gives two
                                        // notices, and visual 60 with audio 60 gives one combined
                                        // notice.
                                        if (queue.c(incident) && visualTrigger != null) {
                                            // Audio and visual prompts share one notice when they trigger at the same point.
                                            if (queue.a(incident) && audioTrigger != null && audioTrigger.equals(visualTrigger)) {
                                                int intValue = visualTrigger;
                                                candidates.add(new a(incident, true, true, true, intValue));
                                                break addNotices;
                                            }
                                            int intValue = visualTrigger;
                                            candidates.add(new a(incident, false, true, true, intValue));
                                        }
                                        if (queue.a(incident) && audioTrigger != null) {
                                            int intValue = audioTrigger;
                                            candidates.add(new a(incident, true, false, false, intValue));
                                        }
                                    }
                                    // Sorting with s.a orders only this incident's notices; they
                                    // are appended after earlier incidents' notices, so the list
                                    // is grouped by incident order first.
                                    candidates.sort(s.a);
                                    notices.addAll(ev.o(candidates));
                                    // This logging loop sits inside the incident loop, so the
                                    // whole list built so far is logged again after each incident.
                                    for (int index = 0; index < notices.size(); index++) {
                                        Object[] args = new Object[2];
                                        r current = (r) notices.get(index);
                                        args[0] = index;
                                        args[1] = current.toString();
                                        logger.a("[prompts] [currentNoticeList] Notice %s: %s", args);
                                    }
                                }
                            }
                        }
                        // Polling runs on every update, whether or not the queue was just rebuilt.
                        List pending = queue.b;
                        r notice;
                        poll: {
                            if (!pending.isEmpty()) {
                                // A ListIterator lets notices be removed from b in place while
                                // scanning.
                                ListIterator iterator = pending.listIterator();
                                while (iterator.hasNext()) {
                                    notice = (r) iterator.next();
                                    er incident = notice.b();
                                    fd position = (incident.c == 22 ? (fm) incident.d : fm.a).j;
                                    if (position == null) {
                                        position = fd.a;
                                    }
                                    double distance = position.c;
                                    // A notice whose incident is now at or behind progress is
                                    // removed permanently, and scanning moves on to the next
                                    // notice.
                                    if (distance <= progress) {
                                        iterator.remove();
                                        queue.f.a("[prompts] [poll] Removing prompt from queue because incident is behind the user. PromptableNotice: %s",
                                                notice.toString());
                                        continue;
                                    }
                                    // route.L gives the travel time from the current progress to
                                    // the incident position, and queue.b judges trigger range from
                                    // that ETA.
                                    Duration eta = route.L(progress, distance);
                                    // Both flags use the same queue.b test, gated by the notice's
                                    // d() and c() flags respectively; the first due notice is
                                    // removed and returned, and later notices wait for a future
                                    // update.
                                    int visualDue = notice.d() && queue.b(notice, eta) ? 1 : 0;
                                    int audioDue = notice.c() && queue.b(notice, eta) ? 1 : 0;
                                    if (visualDue != 0 || audioDue != 0) {
                                        iterator.remove();
                                        queue.f.a("[prompts] [poll] Returning PromptableNotice for scheduling. etaToNotice: %s. PromptableNotice: %s seconds",
                                                DesugarDuration.toSeconds(eta), notice.toString());
                                        break poll;
                                    }
                                    // A notice out of range stays queued and is tested again on
                                    // the next update.
                                    queue.f.a("[prompts] [poll] PromptableNotice is not in trigger range. etaToNotice: %s seconds. PromptableNotice: %s.",
                                            DesugarDuration.toSeconds(eta), notice.toString());
                                }
                            }
                            // This is reached only when the scan ends without break poll, so an
                            // empty queue or no due notice leaves notice null and nothing is
                            // scheduled.
                            notice = null;
                        }
                        if (notice != null) {
                            er incident = notice.b();
                            // The prompt incident is rebuilt through the ut.a builder with o(true)
                            // set; the raw incident is still used for type names in the logs.
                            com.google.android.libraries.navigation.internal.ut.f baseIncident = com.google.android.libraries.navigation.internal.ut.f.K(incident);
                            com.google.android.libraries.navigation.internal.ut.e builder = new com.google.android.libraries.navigation.internal.ut.a(baseIncident);
                            builder.o(true);
                            com.google.android.libraries.navigation.internal.ut.f promptIncident = builder.l();
                            // A single clock reading serves every throttle check below and is the
                            // time stored in p.
                            Instant now = state.e.f();
                            int showVisual;
                            // A visual prompt needs d() and a false state.e(now). When
                            // promptIncident.Q() is false, its id must also be absent from both t
                            // and u; a true Q() skips that dedupe.
                            if (notice.d()) {
                                int rawType = incident.u;
                                if (!state.e(now)) {
                                    if (!promptIncident.Q()) {
                                        Set votablePrompted = state.t;
                                        Long id = ((com.google.android.libraries.navigation.internal.ut.b) promptIncident).a;
                                        if (votablePrompted.contains(id) || state.u.contains(id)) {
                                            showVisual = 0;
                                        } else {
                                            showVisual = 1;
                                        }
                                    } else {
                                        showVisual = 1;
                                    }
                                } else {
                                    showVisual = 0;
                                }
                            } else {
                                showVisual = 0;
                            }
                            boolean playAudio;
                            // Audio needs c(), a false state.d(now) and state.a().b set, and also
                            // either a true Q() or an id not yet in v.
                            if (notice.c() && !state.d(now) && (promptIncident.Q()
                                    || !state.v.contains(((com.google.android.libraries.navigation.internal.ut.b) promptIncident).a))
                                    && state.a().b) {
                                playAudio = true;
                            } else {
                                playAudio = false;
                            }
                            if (showVisual != 0) {
                                com.google.android.libraries.navigation.internal.ut.c logger = state.n;
                                Object[] args = new Object[3];
                                Long id = (Long) (args[0] = ((com.google.android.libraries.navigation.internal.ut.b) promptIncident).a);
                                du type = du.b(incident.u);
                                args[1] = (type == null ? du.INCIDENT_OTHER : type).name();
                                args[2] = notice.e();
                                logger.a("[prompts] [maybeSchedule] Scheduling visual prompt. Incident ID: %s, Incident Type: %s, isVotable: %s",
                                        args);
                                com.google.android.libraries.navigation.internal.tu.bg dispatcher = state.c;
                                boolean votable;
                                // Voting needs both the notice's e() flag and state.k.g accepting
                                // the prompt incident.
                                if (notice.e() && state.k.g(promptIncident)) {
                                    votable = true;
                                } else {
                                    votable = false;
                                }
                                com.google.android.libraries.navigation.internal.uj.ab visualFactory = state.i;
                                al audioManager = state.j;
                                // promptTime comes from al.c and is null when the incident has no
                                // position or no route is available.
                                Instant promptTime = audioManager.c(promptIncident);
                                com.google.android.libraries.navigation.internal.aja.a eventsProvider = visualFactory.a;
                                com.google.android.libraries.navigation.internal.uj.aa visualPrompt = new com.google.android.libraries.navigation.internal.uj.aa(Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.t) eventsProvider.a()),
                                        Objects.requireNonNull((com.google.android.libraries.navigation.internal.ut.c) visualFactory.b.a()),
                                        promptIncident, votable, playAudio, promptTime);
                                // delay is 40 s when votable and 30 s otherwise. Without audio,
                                // bc.i wraps it in a ready future; with audio, audioManager.b's
                                // future is passed through ad(delay). In both cases the result
                                // goes to aah.c.d with y(visualPrompt) and executor state.a.
                                Duration delay = al.d(votable);
                                // With audio, the visual prompt waits for the audio to be prepared before its delay.
                                com.google.android.libraries.navigation.internal.aah.c.d(playAudio
                                        ? com.google.android.libraries.navigation.internal.aah.c.b(audioManager.b(promptIncident),
                                        new ad(delay),
                                        com.google.android.libraries.navigation.internal.abq.ae.INSTANCE)
                                        : bc.i(delay), new y(visualPrompt), state.a);
                                // Dispatch happens right away, independent of the future set up
                                // above.
                                dispatcher.a(visualPrompt);
                                // The id goes into t when e() is set and into u otherwise; both
                                // sets block a repeat visual prompt for a non-Q() incident.
                                if (notice.e()) {
                                    state.t.add(id);
                                } else {
                                    state.u.add(id);
                                }
                                boolean audioScheduled;
                                // Audio played alongside the visual marks the id in v, so a
                                // non-Q() incident is not voiced again.
                                if (playAudio) {
                                    state.v.add(id);
                                    audioScheduled = true;
                                } else {
                                    audioScheduled = false;
                                }
                                // These two calls appear only when a visual prompt is shown; the
                                // legacy visual path makes the same pair of calls, passing false.
                                state.c(promptIncident, audioScheduled);
                                state.f(now);
                                // Either way p becomes now: this branch returns early, and the
                                // other branch reaches the same assignment after the if chain
                                // because showVisual is nonzero.
                                if (audioScheduled) {
                                    state.p = now;
                                    return;
                                }
                            } else {
                                // In the audio-only case, the prompt from factory h is dispatched,
                                // and z(audioPrompt) is passed with audioManager.b's future and
                                // executor state.a to aah.c.d.
                                if (playAudio) {
                                    com.google.android.libraries.navigation.internal.ut.c logger = state.n;
                                    Object[] args = new Object[2];
                                    Long id = (Long) (args[0] = ((com.google.android.libraries.navigation.internal.ut.b) promptIncident).a);
                                    du type = du.b(incident.u);
                                    args[1] = (type == null ? du.INCIDENT_OTHER : type).name();
                                    logger.a("[prompts] [maybeSchedule] Scheduling audio-only prompt. Incident ID: %s, Incident Type: %s",
                                            args);
                                    com.google.android.libraries.navigation.internal.tu.bg dispatcher = state.c;
                                    c audioFactory = state.h;
                                    al audioManager = state.j;
                                    Instant promptTime = audioManager.c(promptIncident);
                                    com.google.android.libraries.navigation.internal.aja.a eventsProvider = audioFactory.a;
                                    b audioPrompt = new b(Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.t) eventsProvider.a()),
                                            Objects.requireNonNull((com.google.android.libraries.navigation.internal.ut.c) audioFactory.b.a()),
                                            promptIncident, promptTime);
                                    com.google.android.libraries.navigation.internal.aah.c.d(audioManager.b(promptIncident), new z(audioPrompt), state.a);
                                    dispatcher.a(audioPrompt);
                                    // Unlike the visual path, only state.b is called here, not
                                    // state.c or state.f.
                                    state.v.add(id);
                                    state.b(promptIncident);
                                    state.p = now;
                                    return;
                                }
                                // Reached when neither kind passed its checks; p stays unchanged
                                // because showVisual is 0 below.
                                com.google.android.libraries.navigation.internal.ut.c logger = state.n;
                                Object[] args = new Object[2];
                                args[0] = ((com.google.android.libraries.navigation.internal.ut.b) promptIncident).a;
                                du type = du.b(incident.u);
                                args[1] = (type == null ? du.INCIDENT_OTHER : type).name();
                                logger.a("[prompts] [maybeSchedule] Incident prompt not scheduled because it was throttled. Incident ID: %s, Incident Type: %s",
                                        args);
                            }
                            if (showVisual == 0) {
                                return;
                            }
                            state.p = now;
                            return;
                        }
                    }
                } else {
                    // In the legacy path, state.s and state.r each pick at most one incident from
                    // the route and progress, deduplicated only by v and t and throttled by
                    // state.d and state.e.
                    int audioPrompted;
                    if (state.a().b) {
                        // Audio is considered only when state.a().b is set; a null pick means no
                        // audio this update.
                        er audioIncident = state.s.a(route, progress);
                        if (audioIncident != null) {
                            com.google.android.libraries.navigation.internal.ms.a clock = state.e;
                            Set audioPromptedIds = state.v;
                            Instant now = clock.f();
                            // Unlike the visual incident below, this prompt is not rebuilt with
                            // o(true), and its audio prompt carries a null prompt time and no
                            // preparation future.
                            com.google.android.libraries.navigation.internal.ut.f prompt = com.google.android.libraries.navigation.internal.ut.f.K(audioIncident);
                            Long id = ((com.google.android.libraries.navigation.internal.ut.b) prompt).a;
                            // The v check here applies regardless of Q(), unlike in the queue
                            // path.
                            if (!audioPromptedIds.contains(id) && !state.d(now)) {
                                com.google.android.libraries.navigation.internal.tu.bg dispatcher = state.c;
                                c audioFactory = state.h;
                                com.google.android.libraries.navigation.internal.aja.a eventsProvider = audioFactory.a;
                                dispatcher.a(new b(Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.t) eventsProvider.a()),
                                        Objects.requireNonNull((com.google.android.libraries.navigation.internal.ut.c) audioFactory.b.a()),
                                        prompt, null));
                                audioPromptedIds.add(id);
                                state.b(prompt);
                                audioPrompted = 1;
                            } else {
                                audioPrompted = 0;
                            }
                        } else {
                            audioPrompted = 0;
                        }
                    } else {
                        audioPrompted = 0;
                    }
                    // The visual pick is independent of the audio one, so both can fire on the
                    // same update.
                    er visualIncident = state.r.a(route, progress);
                    int visualPrompted;
                    if (visualIncident != null) {
                        com.google.android.libraries.navigation.internal.ut.f baseIncident = com.google.android.libraries.navigation.internal.ut.f.K(visualIncident);
                        com.google.android.libraries.navigation.internal.ut.e builder = new com.google.android.libraries.navigation.internal.ut.a(baseIncident);
                        builder.o(true);
                        com.google.android.libraries.navigation.internal.ut.f prompt = builder.l();
                        com.google.android.libraries.navigation.internal.ms.a clock = state.e;
                        Set visualPromptedIds = state.t;
                        long rawId = ((com.google.android.libraries.navigation.internal.ut.b) prompt).a;
                        Instant now = clock.f();
                        Long id = rawId;
                        // Only t is checked here, not u, and Q() is not consulted.
                        if (!visualPromptedIds.contains(id) && !state.e(now)) {
                            // The visual prompt is sent through state.b wrapped in p, not through
                            // the dispatcher c used for audio.
                            state.b.a(new p(prompt));
                            state.c(prompt, false);
                            visualPromptedIds.add(id);
                            state.f(now);
                            visualPrompted = 1;
                        } else {
                            visualPrompted = 0;
                        }
                    } else {
                        visualPrompted = 0;
                    }
                    // p takes a fresh clock reading rather than the now values used in the checks,
                    // and changes only if either kind fired.
                    if (audioPrompted != 0 || visualPrompted != 0) {
                        state.p = state.e.f();
                    }
                }
            }
        }
    }
}
