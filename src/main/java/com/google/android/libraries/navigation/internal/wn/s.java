/*
 * Turns one metadata object into the texts, icon and actions that a card shows. The constructor
 * does all of the work. It copies the title, description and detail texts, and requests an icon
 * when F() holds. It then builds a line from a confirmation count and an age phrase, which
 * replaces the description when the count is positive, and it may finally drop both actions. After
 * construction the getters and interface setters only read or overwrite fields, and nothing
 * recomputes them.
 */
package com.google.android.libraries.navigation.internal.wn;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.google.android.libraries.navigation.internal.gj.v;
import com.google.android.libraries.navigation.internal.ms.a;
import com.google.android.libraries.navigation.internal.nb.ar;
import com.google.android.libraries.navigation.internal.viewvalues.ah;
import com.google.android.libraries.navigation.internal.wo.d;

import java.time.Duration;
import java.time.Instant;
import java.util.regex.Pattern;

import unnamed.x94;

public final class s implements com.google.android.libraries.navigation.internal.wo.f {
    private final com.google.android.libraries.navigation.internal.oy.g a_4;
    private final ar b;
    private final a c;
    private final Context d;
    private final com.google.android.libraries.navigation.internal.tl.a e;
    private final com.google.android.libraries.navigation.internal.ut.f f_3;

    /**
     * Icon. It is null unless the constructor found an icon resource or l was called later.
     */
    private ah j;
    private d g;
    private d h_2;
    private com.google.android.libraries.navigation.internal.wm.a i;
    /**
     * Count-and-age line. It is set through p only when the confirmation count is positive;
     * otherwise it stays null and h() returns null.
     */
    private CharSequence l;
    private CharSequence k;
    /**
     * Starts as the d field of M(), or null when M() is null, and is cleared once the count line
     * is built.
     */
    private CharSequence m;
    private CharSequence n;
    private CharSequence o_2;

    public s(
            com.google.android.libraries.navigation.internal.oy.g resourceManager,
            ar curvularBinder,
            a clock,
            Context context,
            com.google.android.libraries.navigation.internal.tl.a timeTracker,
            com.google.android.libraries.navigation.internal.ut.f incidentMetadata,
            d primaryAction,
            d secondaryAction,
            com.google.android.libraries.navigation.internal.wm.a cardState,
            boolean isExpandableDetailsVisible) {
        x94.k(resourceManager, "resourceManager");
        x94.k(curvularBinder, "curvularBinder");
        x94.k(clock, "clock");
        x94.k(context, "context");
        x94.k(incidentMetadata, "incidentMetadata");
        this.a_4 = resourceManager;
        this.b = curvularBinder;
        this.c = clock;
        this.d = context;
        this.e = timeTracker;
        this.f_3 = incidentMetadata;
        this.g = primaryAction;
        this.h_2 = secondaryAction;
        this.i = cardState;

        String name = incidentMetadata.v();
        // Uses the string form of A() when v() returns null, so the title never depends on v()
        // alone.
        this.k = name != null ? name : String.valueOf(incidentMetadata.A());

        com.google.android.libraries.navigation.internal.acd.d descriptionData = incidentMetadata.M();
        this.m = descriptionData != null ? descriptionData.d : null;
        this.n = incidentMetadata.u();
        this.o_2 = incidentMetadata.y();

        long publishTimeSeconds = incidentMetadata.b();
        String iconResource = incidentMetadata.w();
        // The icon is requested only when F() is true and w() is non-null. The placeholder is
        // stored at once through l. The callback later replaces it with jt.a.b of the loaded value
        // and then passes this to curvularBinder.a.
        if (incidentMetadata.F() && iconResource != null) {
            ah iconPlaceholder = com.google.android.libraries.navigation.internal.jt.a.c(
                    com.google.android.libraries.navigation.internal.jt.a.d(iconResource), resourceManager, pbd -> {
                this.l(com.google.android.libraries.navigation.internal.jt.a.b(pbd));
                curvularBinder.a(this);
            });

            x94.j(iconPlaceholder, "getInfoSheetIcon(...)");
            l(iconPlaceholder);
        }

        Long confirmationCount = incidentMetadata.p();
        // A null count from p() is treated as zero, which later skips the people line entirely.
        long count = confirmationCount != null ? confirmationCount : 0;

        // When a timeTracker is present, its c(publishTime, count) result replaces the raw count
        // before any text is chosen.
        if (timeTracker != null) {
            count = timeTracker.c(publishTimeSeconds, count);
        }

        // The narrowing cast must round-trip. For example, 3,000,000,000 changes when cast to int,
        // so this throws ArithmeticException rather than showing a wrapped number.
        int confirmationCountInt = (int) count;
        if (count != confirmationCountInt) {
            throw new ArithmeticException();
        }
        String confirmedPeopleText;
        // Counts above 10 are capped: 25 formats the ag string with 10, the same as 11 would.
        // Counts up to 10 use the u plural resource, with the exact count as both the quantity and
        // the format argument.
        if (confirmationCountInt > 10) {
            confirmedPeopleText = context.getString(com.google.android.libraries.navigation.internal.dt.h.ag, 10);
        } else {
            confirmedPeopleText =
                    context.getResources()
                            .getQuantityString(
                                    com.google.android.libraries.navigation.internal.dt.f.u, confirmationCountInt, confirmationCountInt);
        }

        x94.h(confirmedPeopleText);

        // Build end text.
        String endText;
        // Age text is built only when bit 0 of N().b is set. Otherwise endText stays empty and the
        // people string is used alone.
        if ((incidentMetadata.N().b & 1) != 0) {
            // Age runs from N().c, read as epoch seconds, to the clock's f() instant. A creation
            // time in the future gives a negative duration, which falls under one minute and takes
            // the aj string.
            Duration timeSinceCreation =
                    Duration.between(
                            Instant.ofEpochSecond(incidentMetadata.N().c), this.c.f());
            x94.j(timeSinceCreation, "between(...)");
            if (timeSinceCreation.compareTo(Duration.ofMinutes(1L)) < 0) {
                endText = context.getString(com.google.android.libraries.navigation.internal.dt.h.aj);
                x94.j(endText, "getString(...)");
            } else {
                if (timeSinceCreation.compareTo(Duration.ofHours(1L)) < 0) {
                    endText =
                            context.getString(
                                    com.google.android.libraries.navigation.internal.dt.h.ai,
                                    v.e(
                                                    context.getResources(),
                                                    timeSinceCreation,
                                                    5)
                                            .toString());
                    x94.j(endText, "getString(...)");
                } else {
                    // Ages from one hour up to eight days are truncated before formatting. Below
                    // 24 hours they become whole hours, so 90 minutes becomes 1 hour; above that
                    // they become whole days, so 3 days 5 hours becomes 3 days.
                    if (timeSinceCreation.compareTo(Duration.ofDays(8L)) < 0) {
                        Duration timeToDisplay =
                                timeSinceCreation.compareTo(Duration.ofHours(24L)) < 0
                                        ? Duration.ofHours(timeSinceCreation.toHours())
                                        : Duration.ofDays(timeSinceCreation.toDays());
                        x94.h(timeToDisplay);
                        endText =
                                context.getString(
                                        com.google.android.libraries.navigation.internal.dt.h.ai,
                                        v.e(
                                                        context.getResources(),
                                                        timeToDisplay,
                                                        7)
                                                .toString());
                        x94.j(endText, "getString(...)");
                    } else {
                        // Anything eight days or older gets one fixed string formatted with 7,
                        // whatever the actual age.
                        endText = context.getString(com.google.android.libraries.navigation.internal.dt.h.ah, 7L);
                        x94.j(endText, "getString(...)");
                    }
                }
            }
        } else {
            endText = "";
        }

        // Only a positive count builds the people line; with zero, the description from M() is
        // kept and l stays null.
        if (confirmationCountInt > 0) {
            // The people line replaces the description. m clears it when passed null.
            this.m(null);
            // Without age text, no separator is added and the people string is stored as is.
            if (endText.length() == 0) {
                this.p(confirmedPeopleText);
            } else {
                CharSequence[] parts = new CharSequence[] {confirmedPeopleText, endText};
                Pattern pattern = com.google.android.libraries.navigation.internal.gj.o.a;
                com.google.android.libraries.navigation.internal.gj.j joiner =
                        new com.google.android.libraries.navigation.internal.gj.j(" \u00b7 ");
                // Joins the non-empty parts with the separator.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int index = 0; index < parts.length; index++) {
                    CharSequence part = parts[index];
                    if (part != null && part.length() != 0) {
                        if (builder.length() > 0) {
                            builder.append(joiner.a);
                        }
                        builder.append(part);
                    }
                }
                // The joined result is stored as a plain String, so any spans the builder held are
                // dropped.
                this.p(builder.toString());
            }
        }

        // When e.f(publishTime) holds, both actions are dropped, overriding what the caller passed
        // in: q clears the primary g and o clears the secondary h_2. This runs last, so it also
        // wins over anything set earlier in the constructor.
        if (this.e != null && this.e.f(publishTimeSeconds)) {
            this.q(null);
            this.o(null);
        }
    }

    @Override
    public ah a() {
        return j;
    }

    @Override
    public com.google.android.libraries.navigation.internal.wm.a b() {
        return i;
    }

    @Override
    public d c() {
        return h_2;
    }

    @Override
    public d d() {
        return g;
    }

    @Override
    public CharSequence e() {
        return o_2;
    }

    @Override
    public CharSequence f() {
        return m;
    }

    @Override
    public CharSequence g() {
        return n;
    }

    @Override
    public CharSequence h() {
        return l;
    }

    @Override
    public CharSequence i() {
        return k;
    }

    @Override
    public void k(com.google.android.libraries.navigation.internal.wm.a newValue) {
        i = newValue;
    }

    @Override
    public void l(ah newValue) {
        j = newValue;
    }

    // Replaces the description with the argument.
    public void m(CharSequence newValue) {
        m = newValue;
    }

    @Override
    public void n(CharSequence newValue) {
        n = newValue;
    }

    @Override
    public void o(d newValue) {
        h_2 = newValue;
    }

    public void p(CharSequence newValue) {
        l = newValue;
    }

    @Override
    public void q(d newValue) {
        g = newValue;
    }

    /**
     * Unlike the other setters, r passes its argument to x94.k before storing it as the title.
     */
    @Override
    public void r(CharSequence newValue) {
        x94.k(newValue, "<set-?>");
        k = newValue;
    }

    /**
     * s and t return fixed answers that do not depend on any constructor input.
     */
    @Override
    public boolean s() {
        return false;
    }

    @Override
    public boolean t() {
        return true;
    }
}
