/*
 * Pairs start and end reports of guidance events keyed by an event id, in two separate channels:
 * a() takes current reports for a single figure, and b() takes upcoming reports that carry a whole
 * list of figures. Whichever side of a pair arrives first is parked in a map, and a TimeoutTask is
 * scheduled for it. When the counterpart arrives, reportTransition compares the two records, logs
 * counters and a latency, and passes mismatched or slow pairs to sendTransition. sendTransition
 * builds a proto message and hands it to maybeSend, which sends only a percentage of messages. The
 * maps and seen-id sets are changed only from code reached through the synchronized methods a(),
 * b() and tryMatch().
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aem.ic;
import com.google.android.libraries.navigation.internal.agu.ee;
import com.google.android.libraries.navigation.internal.bk.bw;
import com.google.android.libraries.navigation.internal.cw.y;
import com.google.android.libraries.navigation.internal.kt.aj;
import com.google.android.libraries.navigation.internal.kt.al;
import com.google.android.libraries.navigation.internal.kw.an;
import com.google.android.libraries.navigation.internal.kw.u;
import com.google.android.libraries.navigation.internal.ms.a;
import com.google.android.libraries.navigation.internal.ww.d;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Pairs the start and end reports of guidance events, logs stats about each pair and sends a
 * sampled transition message when a pair does not line up.
 */
public final class GuidanceStateTracker implements com.google.android.libraries.navigation.internal.st.i {
    /**
     * Supplies each record's timestamp through f(), read once per incoming report, and the seed
     * for random.
     */
    private final a clock;
    public final com.google.android.libraries.navigation.internal.ku.e statsLogger;
    private final com.google.android.libraries.navigation.internal.tm.b messageSender;
    private final ScheduledExecutorService scheduler;
    /**
     * flags.b() is read again on every use and cast to ic; its field v is the timeout delay, w is
     * the sampling percentage and x is the latency threshold in milliseconds.
     */
    private final com.google.android.libraries.navigation.internal.gs.r flags;
    private final Random random;
    /**
     * Keyed by eventId. An unmatched end is parked in the Starts map and an unmatched start in the
     * Ends map, so each map holds the records that the named side will look up when it arrives.
     */
    private final Map<y, GuidanceRecord> currentStarts = new HashMap<>();
    private final Map<y, GuidanceRecord> currentEnds = new HashMap<>();
    private final Map<y, GuidanceRecord> upcomingStarts = new HashMap<>();
    private final Map<y, GuidanceRecord> upcomingEnds = new HashMap<>();
    // Ids already seen, used to count repeated reports.
    private final Set<String> seenUpcomingIds = new HashSet<>();
    private final Set<String> seenCurrentIds = new HashSet<>();

    public GuidanceStateTracker(
            a clock,
            com.google.android.libraries.navigation.internal.ku.e statsLogger,
            com.google.android.libraries.navigation.internal.tm.b messageSender,
            ScheduledExecutorService scheduler,
            com.google.android.libraries.navigation.internal.gs.r flags) {
        this.clock = clock;
        this.statsLogger = statsLogger;
        this.messageSender = messageSender;
        this.scheduler = scheduler;
        this.flags = flags;
        // The seed is the clock's epoch millis at construction, so two trackers built in the same
        // millisecond draw the same sampling sequence.
        this.random = new Random(clock.f().toEpochMilli());
    }

    /**
     * Turns each corner of the record, in order, into one adc.f entry with the corner's id string
     * and, when the record has a plan, the plan's a.e value. A new builder is made for every
     * corner, so entries share no state, and a record with no corners gives an empty list.
     */
    public static final List<com.google.android.libraries.navigation.internal.adc.f> toProtoList(final GuidanceRecord record) {
        List<com.google.android.libraries.navigation.internal.adc.f> list = new ArrayList<>();
        for (int i = 0; i < record.corners().size(); i++) {
            com.google.android.libraries.navigation.internal.adc.e builder =
                    (com.google.android.libraries.navigation.internal.adc.e) com.google.android.libraries.navigation.internal.adc.f.a.q();
            String id = ((d) record.corners().get(i)).c();
            if (!builder.b_3.I()) {
                builder.w();
            }
            com.google.android.libraries.navigation.internal.adc.f entry =
                    (com.google.android.libraries.navigation.internal.adc.f) builder.b_3;
            // getClass() throws NullPointerException for a null id before anything is written.
            id.getClass();
            // Bit 1 of b marks the id as set; bit 2 below marks the plan value.
            entry.b |= 1;
            entry.c = id;
            bw plan = record.plan();
            // A null plan leaves field d and bit 2 unset and does not fail.
            if (plan != null) {
                if (!builder.b_3.I()) {
                    builder.w();
                }
                com.google.android.libraries.navigation.internal.adc.f entryWithPlan =
                        (com.google.android.libraries.navigation.internal.adc.f) builder.b_3;
                entryWithPlan.d = plan.a.e;
                entryWithPlan.b |= 2;
            }
            list.add((com.google.android.libraries.navigation.internal.adc.f) builder.u());
        }
        return list;
    }

    /**
     * An upcoming start adds all its corner ids to seenUpcomingIds, and an upcoming end adds them
     * to seenCurrentIds. A current start bumps an.ac if its single id is already in
     * seenUpcomingIds, and a current end bumps an.Z if its id is in seenCurrentIds. The sets only
     * ever grow.
     */
    private void recordDedupe(final GuidanceRecord record, boolean isStart) {
        TrackedRecord tracked = (TrackedRecord) record;
        if (tracked.kind.equals(RecordKind.UPCOMING)) {
            Set<String> toUse = isStart ? seenUpcomingIds : seenCurrentIds;
            for (Object corner : tracked.corners) {
                toUse.add(((d) corner).c());
            }
        } else {
            String toCheck = ((d) tracked.corners.get(0)).c();
            Set<String> toUse = isStart ? seenUpcomingIds : seenCurrentIds;
            if (toUse.contains(toCheck)) {
                u stat =
                        isStart
                                ? an.ac
                                : an.Z;
                ((aj) statsLogger.d(stat)).a();
            }
        }
    }

    /**
     * Schedules a timeout for the guidance information.
     */
    private void scheduleTimeout(final GuidanceRecord record, y eventId,
                                 Map<y, GuidanceRecord> records, u stat, boolean isStart) {
        // The record is stored before the task is scheduled, so lookups can already see it. A
        // later put under the same eventId replaces the record parked earlier.
        records.put(eventId, record);
        this.scheduler.schedule(
                new TimeoutTask(this, records, eventId, record, isStart, stat),
                ((ic) this.flags.b()).v,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Builds one message describing the pair, with the end-report record first and the
     * start-report record second, and hands it to maybeSend for sampling.
     */
    private void sendTransition(final GuidanceRecord firstRecord, final GuidanceRecord secondRecord) {
        com.google.android.libraries.navigation.internal.acs.b message;
        // Both records of a pair share a kind, so the first one decides the shape. A current pair
        // becomes a transition that holds only the first entry of each side; an upcoming pair
        // becomes a desync that holds both full lists.
        if (firstRecord.kind().equals(RecordKind.CURRENT)) {
            com.google.android.libraries.navigation.internal.adc.a fTransition =
                    (com.google.android.libraries.navigation.internal.adc.a) com.google.android.libraries.navigation.internal.adc.b.a.q();
            com.google.android.libraries.navigation.internal.adc.f first = toProtoList(firstRecord).get(0);
            if (!fTransition.b_3.I()) {
                fTransition.w();
            }
            com.google.android.libraries.navigation.internal.adc.b transition =
                    (com.google.android.libraries.navigation.internal.adc.b) fTransition.b_3;
            first.getClass();
            transition.c = first;
            transition.b |= 1;
            // Timestamps are converted to ee values with agw.b.b. Bits 1, 2, 4 and 8 mark the
            // first entry, first time, second entry and second time.
            ee tsd = com.google.android.libraries.navigation.internal.agw.b.b(firstRecord.timestamp());
            if (!fTransition.b_3.I()) {
                fTransition.w();
            }
            com.google.android.libraries.navigation.internal.adc.b transition2 =
                    (com.google.android.libraries.navigation.internal.adc.b) fTransition.b_3;
            tsd.getClass();
            transition2.d = tsd;
            transition2.b |= 2;
            com.google.android.libraries.navigation.internal.adc.f second = toProtoList(secondRecord).get(0);
            if (!fTransition.b_3.I()) {
                fTransition.w();
            }
            com.google.android.libraries.navigation.internal.adc.b transition3 =
                    (com.google.android.libraries.navigation.internal.adc.b) fTransition.b_3;
            second.getClass();
            transition3.e = second;
            transition3.b |= 4;
            ee tsd2 = com.google.android.libraries.navigation.internal.agw.b.b(secondRecord.timestamp());
            if (!fTransition.b_3.I()) {
                fTransition.w();
            }
            com.google.android.libraries.navigation.internal.adc.b transition4 =
                    (com.google.android.libraries.navigation.internal.adc.b) fTransition.b_3;
            tsd2.getClass();
            transition4.f = tsd2;
            transition4.b |= 8;
            com.google.android.libraries.navigation.internal.adc.b fTransition2 =
                    (com.google.android.libraries.navigation.internal.adc.b) fTransition.u();
            com.google.android.libraries.navigation.internal.acs.a messageBuilder =
                    (com.google.android.libraries.navigation.internal.acs.a) com.google.android.libraries.navigation.internal.acs.b.a.q();
            com.google.android.libraries.navigation.internal.adc.g inner =
                    (com.google.android.libraries.navigation.internal.adc.g) com.google.android.libraries.navigation.internal.adc.h.a.q();
            if (!inner.b_3.I()) {
                inner.w();
            }
            com.google.android.libraries.navigation.internal.adc.h content =
                    (com.google.android.libraries.navigation.internal.adc.h) inner.b_3;
            fTransition2.getClass();
            content.c = fTransition2;
            // content.b is assigned rather than or-ed: 1 here and 2 in the upcoming branch tag
            // which payload content.c holds.
            content.b = 1;
            if (!messageBuilder.b_3.I()) {
                messageBuilder.w();
            }
            com.google.android.libraries.navigation.internal.acs.b messageContent =
                    (com.google.android.libraries.navigation.internal.acs.b) messageBuilder.b_3;
            com.google.android.libraries.navigation.internal.adc.h builtContent =
                    (com.google.android.libraries.navigation.internal.adc.h) inner.u();
            builtContent.getClass();
            messageContent.d = builtContent;
            // Both branches set the outer message's c to 107.
            messageContent.c = 107;
            message = (com.google.android.libraries.navigation.internal.acs.b) messageBuilder.u();
        } else {
            com.google.android.libraries.navigation.internal.adc.c fReportDesync =
                    (com.google.android.libraries.navigation.internal.adc.c) com.google.android.libraries.navigation.internal.adc.d.a.q();
            ee tsd3 = com.google.android.libraries.navigation.internal.agw.b.b(secondRecord.timestamp());
            if (!fReportDesync.b_3.I()) {
                fReportDesync.w();
            }
            com.google.android.libraries.navigation.internal.adc.d desync =
                    (com.google.android.libraries.navigation.internal.adc.d) fReportDesync.b_3;
            tsd3.getClass();
            // In this branch the second record's time goes in f with bit 2, and the first record's
            // time in d with bit 1.
            desync.f = tsd3;
            desync.b |= 2;
            ee tsd4 = com.google.android.libraries.navigation.internal.agw.b.b(firstRecord.timestamp());
            if (!fReportDesync.b_3.I()) {
                fReportDesync.w();
            }
            com.google.android.libraries.navigation.internal.adc.d desync2 =
                    (com.google.android.libraries.navigation.internal.adc.d) fReportDesync.b_3;
            tsd4.getClass();
            desync2.d = tsd4;
            desync2.b |= 1;
            // b() receives the first record's full list, and a() the second record's.
            fReportDesync.b(toProtoList(firstRecord));
            fReportDesync.a(toProtoList(secondRecord));
            com.google.android.libraries.navigation.internal.acs.a messageBuilder =
                    (com.google.android.libraries.navigation.internal.acs.a) com.google.android.libraries.navigation.internal.acs.b.a.q();
            com.google.android.libraries.navigation.internal.adc.g inner =
                    (com.google.android.libraries.navigation.internal.adc.g) com.google.android.libraries.navigation.internal.adc.h.a.q();
            if (!inner.b_3.I()) {
                inner.w();
            }
            com.google.android.libraries.navigation.internal.adc.h content =
                    (com.google.android.libraries.navigation.internal.adc.h) inner.b_3;
            com.google.android.libraries.navigation.internal.adc.d rReportDesync =
                    (com.google.android.libraries.navigation.internal.adc.d) fReportDesync.u();
            rReportDesync.getClass();
            content.c = rReportDesync;
            content.b = 2;
            if (!messageBuilder.b_3.I()) {
                messageBuilder.w();
            }
            com.google.android.libraries.navigation.internal.acs.b messageContent =
                    (com.google.android.libraries.navigation.internal.acs.b) messageBuilder.b_3;
            com.google.android.libraries.navigation.internal.adc.h builtContent =
                    (com.google.android.libraries.navigation.internal.adc.h) inner.u();
            builtContent.getClass();
            messageContent.d = builtContent;
            messageContent.c = 107;
            message = (com.google.android.libraries.navigation.internal.acs.b) messageBuilder.u();
        }
        this.recordEvents(secondRecord);
        this.recordEvents(firstRecord);
        // The counters were already logged by the caller, so only the message itself is subject to
        // sampling.
        this.maybeSend(message);
    }

    /**
     * Checks three things in order and stops at the first that applies: differing corner counts,
     * differing ids at some position, then latency. When called from a(), b() and tryMatch(),
     * first is always the end-report record and second the start-report record.
     */
    private void reportTransition(final GuidanceRecord firstRecord, final GuidanceRecord secondRecord) {
        ev firstCorners = firstRecord.corners();
        ev secondCorners = secondRecord.corners();
        int totalSizeFirst = firstCorners.size();
        // A count mismatch logs an.al whatever the kind.
        if (totalSizeFirst != secondCorners.size()) {
            u stat = an.al;
            ((aj) statsLogger.d(stat)).a();
            sendTransition(firstRecord, secondRecord);
            return;
        }
        boolean diff = false;
        for (int i = 0; i < firstCorners.size(); i++) {
            // Ids are compared position by position, so the same ids in another order count as a
            // difference.
            if (!((d) firstCorners.get(i)).c().equals(((d) secondCorners.get(i)).c())) {
                diff = true;
                break;
            }
        }
        boolean isCurrent = firstRecord.kind().equals(RecordKind.CURRENT);
        if (diff) {
            bw first = firstRecord.plan();
            bw second = secondRecord.plan();
            u stat;
            // first.a != second.a compares references, not equals().
            if (first != null && second != null && first.a != second.a) {
                // differing plans is a separate category
                if (isCurrent) {
                    stat = an.ag;
                } else {
                    stat = an.an;
                }
            } else if (first != null && !first.equals(second)) {
                if (isCurrent) {
                    stat = an.af;
                } else {
                    stat = an.am;
                }
            } else {
                // differing event id
                if (isCurrent) {
                    stat = an.ah;
                } else {
                    stat = an.ao;
                }
            }
            ((aj) statsLogger.d(stat)).a();
            sendTransition(firstRecord, secondRecord);
            return;
        }
        // between runs from the first record's time to the second's and is negative when the
        // second is earlier. For example, 1000 ms then 1700 ms gives 700, and the reverse gives
        // -700.
        Duration between = Duration.between(firstRecord.timestamp(), secondRecord.timestamp());
        u stat = isCurrent
                ? an.V : an.W;
        ((aj) statsLogger.d(stat)).a();
        al latencyStat = (al) statsLogger.d(isCurrent
                ? an.T : an.U);
        // The signed millisecond value is logged, so negative latencies reach latencyStat as they
        // are.
        latencyStat.a(between.toMillis());
        Duration warnDuration = Duration.ofMillis(((ic) this.flags.b()).x);
        // abs() makes the threshold work both ways. With x = 500, both 700 and -700 go on to
        // sendTransition, while 300 and exactly 500 return.
        if (between.abs().compareTo(warnDuration) <= 0) {
            // No need to report if under deviance.
            return;
        }
        sendTransition(firstRecord, secondRecord);
    }

    /**
     * Handles a current report for one figure. A start looks in currentStarts for an end parked
     * under eventId, and an end looks in currentEnds for a parked start. A hit is reported and
     * removed; a miss is parked with a timeout that carries an.X or an.aa.
     */
    @Override
    public final synchronized void a(d figRef,
                                     y eventId, bw plan, boolean isStart) {
        final TrackedRecord record = new TrackedRecord(ev.q(figRef), plan, clock.f(), RecordKind.CURRENT);
        if (isStart) {
            if (currentStarts.containsKey(eventId)) {
                GuidanceRecord match = currentStarts.get(eventId);
                reportTransition(match, record);
                // Removing the parked record means a later report with the same eventId starts a
                // new pair.
                currentStarts.remove(eventId);
            } else {
                u stat = an.X;
                scheduleTimeout(record, eventId, currentEnds, stat, true);
            }
        } else {
            if (currentEnds.containsKey(eventId)) {
                GuidanceRecord match = currentEnds.get(eventId);
                reportTransition(record, match);
                currentEnds.remove(eventId);
            } else {
                u stat = an.aa;
                scheduleTimeout(record, eventId, currentStarts, stat, false);
            }
        }
        // Runs for every report, matched or not, after the pairing work.
        recordDedupe(record, isStart);
    }

    /**
     * Same pairing as a() for upcoming reports, which carry the whole figRefs list; it uses the
     * upcoming maps and the counters an.ai and an.aj.
     */
    @Override
    public final synchronized void b(ev figRefs,
                                     y eventId, bw plan, boolean isStart) {
        final TrackedRecord record = new TrackedRecord(figRefs, plan, clock.f(), RecordKind.UPCOMING);
        if (isStart) {
            if (upcomingStarts.containsKey(eventId)) {
                GuidanceRecord match = upcomingStarts.get(eventId);
                reportTransition(match, record);
                upcomingStarts.remove(eventId);
            } else {
                u stat = an.ai;
                scheduleTimeout(record, eventId, upcomingEnds, stat, true);
            }
        } else {
            if (upcomingEnds.containsKey(eventId)) {
                GuidanceRecord match = upcomingEnds.get(eventId);
                reportTransition(record, match);
                upcomingEnds.remove(eventId);
            } else {
                u stat = an.aj;
                scheduleTimeout(record, eventId, upcomingStarts, stat, false);
            }
        }
        // For upcoming records this only adds ids to the seen sets.
        recordDedupe(record, isStart);
    }

    /**
     * Draws a value in [0, 100) and sends only when it is at most config.w, so w acts as a
     * percentage. With w = 5 about one message in twenty goes out; w of 100 or more sends every
     * message.
     */
    public final void maybeSend(final com.google.android.libraries.navigation.internal.acs.b msg) {
        // Sends only the configured percentage of messages.
        double value = this.random.nextDouble() * 100.0;
        ic config = (ic) this.flags.b();
        if (value > config.w) {
            return;
        }
        messageSender.a(msg);
    }

    public final void recordEvents(final GuidanceRecord record) {
        toProtoList(record);
        record.kind();
        record.timestamp();
        record.plan();
    }

    /**
     * Matches a current record by its first corner id rather than by eventId key, scanning the
     * parked records and taking the first one whose first corner id is equal. With isStart true it
     * searches currentStarts (parked ends) and puts record second; with false it searches
     * currentEnds (parked starts) and puts record first. Returns true only when a pair was
     * reported and removed; upcoming records always return false.
     */
    public final synchronized boolean tryMatch(final GuidanceRecord record, boolean isStart) {
        if (((TrackedRecord) record).kind.equals(RecordKind.CURRENT)) {
            String eventId = ((d) ((TrackedRecord) record).corners.get(0)).c();
            if (isStart) {
                Iterator<Map.Entry<y, GuidanceRecord>> starts = currentStarts.entrySet().iterator();
                while (starts.hasNext()) {
                    Map.Entry<y, GuidanceRecord> maybeMatch = starts.next();
                    GuidanceRecord toCheck = maybeMatch.getValue();
                    String start = ((d) toCheck.corners().get(0)).c();
                    if (eventId.equals(start)) {
                        reportTransition(toCheck, record);
                        // The map removal is followed at once by a return, so the iterator is
                        // never advanced after the map changes.
                        currentStarts.remove(maybeMatch.getKey());
                        return true;
                    }
                }
            } else {
                Iterator<Map.Entry<y, GuidanceRecord>> ends = currentEnds.entrySet().iterator();
                while (ends.hasNext()) {
                    Map.Entry<y, GuidanceRecord> maybeMatch = ends.next();
                    GuidanceRecord toCheck = maybeMatch.getValue();
                    String end = ((d) toCheck.corners().get(0)).c();
                    if (eventId.equals(end)) {
                        reportTransition(record, toCheck);
                        currentEnds.remove(maybeMatch.getKey());
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
