/*
 * Turns navigation UI state updates into display strings and a current card, and runs registered
 * listeners. aS is the entry point. It asks the info provider d to refresh for the state's route,
 * reuses unchanged texts through v, and builds the ETA line and summary strings. It replaces the
 * card only when the state's card type differs from the current card's. r posts the listeners
 * added with q to the UI executor: after every update that has a route, on configuration changes,
 * and whenever the nav state controller calls the callback registered in the constructor. j and k
 * connect the instance to the event bus a, and an fk.a event handed to s calls the controller's g.
 */
package com.google.android.libraries.navigation.internal.wq;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.google.android.libraries.navigation.internal.aan.fz;
import com.google.android.libraries.navigation.internal.aan.gc;
import com.google.android.libraries.navigation.internal.abq.bq;
import com.google.android.libraries.navigation.internal.f.h;
import com.google.android.libraries.navigation.internal.hc.aq;
import com.google.android.libraries.navigation.internal.jb.f;
import com.google.android.libraries.navigation.internal.kh.aa;
import com.google.android.libraries.navigation.internal.kh.af;
import com.google.android.libraries.navigation.internal.kh.t;
import com.google.android.libraries.navigation.internal.nb.ar;
import com.google.android.libraries.navigation.internal.nb.bc;
import com.google.android.libraries.navigation.internal.oy.g;
import com.google.android.libraries.navigation.internal.prompt.al;
import com.google.android.libraries.navigation.internal.uj.j;
import com.google.android.libraries.navigation.internal.uj.u;
import com.google.android.libraries.navigation.internal.uj.x;
import com.google.android.libraries.navigation.internal.vl.m;
import com.google.android.libraries.navigation.internal.vl.n;
import com.google.android.libraries.navigation.internal.vl.p;
import com.google.android.libraries.navigation.internal.vs.o;
import com.google.android.libraries.navigation.internal.vu.ag;
import com.google.android.libraries.navigation.internal.vu.ah;
import com.google.android.libraries.navigation.internal.vv.d$a;
import com.google.android.libraries.navigation.internal.incident.ac;
import com.google.android.libraries.navigation.internal.wn.f$a;
import com.google.android.libraries.navigation.internal.incident.l;
import com.google.android.libraries.navigation.internal.wp.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import unnamed.TraceSections;

public class c extends m implements b {
    protected final Context b;
    private final Executor m;
    protected final com.google.android.libraries.navigation.internal.hf.e a;
    private final t j;
    protected final com.google.android.libraries.navigation.internal.wb.d d;

    protected final com.google.android.libraries.navigation.internal.vo.b c_3;

    private final com.google.android.libraries.navigation.internal.gj.c k;
    private final o l;
    /**
     * Listener list read by r. It is touched only inside the synchronized q, r and u, so all
     * access holds the instance lock.
     */
    private final List q = new ArrayList<>();

    /**
     * The last accepted primary text. It and f are overwritten only when the trip index, the ETA
     * and both texts are all available, so an incomplete update leaves the previous values in
     * place.
     */
    protected CharSequence e_3;

    protected CharSequence f;

    /**
     * Current card. It changes only in aS, when the state's card type differs from n.l(), and may
     * be null.
     */
    private com.google.android.libraries.navigation.internal.vv.d n;
    /**
     * g holds the formatted ETA, p holds the ETA plus secondary text, and h_2 holds the primary
     * text plus p. All three are cleared together when an update is incomplete.
     */
    protected String g;
    private String p;
    protected CharSequence h_2;
    /**
     * The string b() returns, rebuilt on every update that has a route.
     */
    protected String i_3;
    /**
     * Trip index from currentTrip.c(). It is -1 before the first route, and the card supplier
     * reads it lazily.
     */
    private int o_2 = -1;

    public c(
            n backgroundExecutor,
            p layoutResourceIds,
            Context context,
            t eventLogger,
            com.google.android.libraries.navigation.internal.hf.e eventBus,
            com.google.android.libraries.navigation.internal.gj.c timeFormatter,
            com.google.android.libraries.navigation.internal.vo.b navStateController,
            o cardFactory,
            Executor uiExecutor,
            com.google.android.libraries.navigation.internal.wb.d infoProvider) {
        super(backgroundExecutor, layoutResourceIds);
        this.b = context;
        this.j = eventLogger;
        this.k = timeFormatter;
        Pattern pattern = com.google.android.libraries.navigation.internal.gj.o.a;
        context.getResources();
        this.a = eventBus;
        this.c_3 = navStateController;
        // Registers r with the controller, so changes on the controller side also rerun the
        // listeners; this needs a non-null navStateController.
        this.c_3.h(this::r);
        this.l = cardFactory;
        this.m = uiExecutor;
        this.d = infoProvider;
    }

    // Keeps the existing text when it has the same content and foreground colors as the new one.
    private static CharSequence v(CharSequence existingText, CharSequence newText) {
        // If either side is null, newText is returned, so a null existing value is simply replaced
        // and a null new value clears the slot.
        if (existingText != null && newText != null) {
            // Different plain text always counts as a change, whatever spans either side carries.
            if (!existingText.toString().contentEquals(newText)) {
                return newText;
            }
            // If only one side is Spanned, the contents already match, so the existing text is
            // kept without checking spans.
            if (existingText instanceof Spanned && newText instanceof Spanned) {
                CharacterStyle[] firstSpans =
                        (CharacterStyle[])
                                ((Spanned) existingText)
                                        .getSpans(0, existingText.length(), CharacterStyle.class);
                CharacterStyle[] secondSpans =
                        ((Spanned) newText)
                                .getSpans(0, newText.length(), CharacterStyle.class);

                // A different number of character styles counts as a change even when the colors
                // that do exist match.
                if (firstSpans.length != secondSpans.length) {
                    return newText;
                }

                // Spans are compared pairwise by index, and only pairs where both sides are
                // foreground color spans are checked. A bold span that became italic keeps the
                // existing text, while red against blue at the same index returns the new text.
                for (int i = 0; i < firstSpans.length; ++i) {
                    if (firstSpans[i].getUnderlying() instanceof ForegroundColorSpan
                            && secondSpans[i].getUnderlying() instanceof ForegroundColorSpan
                            && ((ForegroundColorSpan) firstSpans[i].getUnderlying())
                                            .getForegroundColor()
                                    != ((ForegroundColorSpan) secondSpans[i].getUnderlying())
                                            .getForegroundColor()) {
                        return newText;
                    }
                }
            }

            // Returning the same instance keeps the old reference when neither the text nor any
            // compared color changed.
            return existingText;
        }
        return newText;
    }

    @Override
    public com.google.android.libraries.navigation.internal.vv.d a() {
        return n;
    }

    @Override
    public void aS(
            com.google.android.libraries.navigation.internal.vm.a first,
            com.google.android.libraries.navigation.internal.vm.a second) {
        // Opens a trace section. The finally block closes it only when e is non-null. If closing
        // fails after an exception, that failure is attached as suppressed, so it does not hide
        // the original error.
        com.google.android.libraries.navigation.internal.oj.d e = com.google.android.libraries.navigation.internal.oj.e.b("SharedGuidedNavViewModelImpl.onNavigationUiStateChanged");
        Throwable localTr = null;
        try {
            j route = first.h;
            // Without a route, the controller's e() is called and the method returns before any
            // text, card or listener is touched; the trace is still closed.
            if (route == null) {
                c_3.e();
                return;
            }
            boolean mayBePrivateRoute = first.i;
            route.d();
            // The controller takes the new state before c_3.b() is read for d.e, so d.e sees the
            // controller after this update.
            c_3.i(first);
            this.d.e(route, mayBePrivateRoute, c_3.b(), this);
            // d.c() is read only after d.e has run for this route. Both texts are passed through v
            // against the last accepted values, so an unchanged text keeps its earlier instance.
            com.google.android.libraries.navigation.internal.wb.i tmpInfo = this.d.c();
            CharSequence newPrimaryText = v(e_3, tmpInfo.b());
            CharSequence newSecondaryText =
                    v(f, tmpInfo.a());
            com.google.android.libraries.navigation.internal.te.b currentTrip = route.c();
            this.o_2 = currentTrip.c();
            int etaMillis = currentTrip.l;
            // Any missing piece clears g, p and h_2 together: a trip index or ETA of -1, or a null
            // text. d() then returns null rather than a partial line, while e_3 and f keep their
            // older values.
            if (this.o_2 == -1
                    || etaMillis == -1
                    || newPrimaryText == null
                    || newSecondaryText == null) {
                this.g = null;
                this.p = null;
                this.h_2 = null;
            } else {
                // The ETA string comes from k.e with the ETA value, the O field of
                // te.c.a(currentTrip), and two true flags.
                this.g =
                        this.k.e(
                                etaMillis,
                                com.google.android.libraries.navigation.internal.te.c.a(currentTrip).O,
                                true,
                                true);
                // p is the ETA, two spaces, a bullet, two spaces, then the secondary text. For
                // example, ETA "10:42" and secondary "12 km" (no-break space) give "10:42  •  12
                // km".
                this.p = this.g + "  •  " + newSecondaryText.toString();
                String distanceString = newSecondaryText.toString();
                // Takes the text after the last no-break space. With no such space, lastIndexOf
                // gives -1, so the whole string is kept. "12 km" with a no-break space yields
                // "km", while a text ending in one yields an empty string and skips the log event.
                String remainingDistanceAsString = distanceString.substring(distanceString.lastIndexOf("\u00a0") + 1);
                if (!remainingDistanceAsString.isEmpty()) {
                    this.j.d().b(aa.k(com.google.android.libraries.navigation.internal.aho.i.c));
                }
                // The combined primary-plus-p line goes through v against its previous value, so
                // an identical line keeps the earlier instance.
                if (this.p != null) {
                    this.h_2 =
                            v(
                                    this.h_2,
                                    TextUtils.concat(
                                            newPrimaryText,
                                            "  •  ",
                                            this.p));
                }
                // The accepted texts are stored last, so the v calls above compared against the
                // previous update's values, not this one's.
                this.e_3 = newPrimaryText;
                this.f = newSecondaryText;
            }

            Context ctx = this.b;

            CharSequence locationAnnouncementText = this.d.d();
            com.google.android.libraries.navigation.internal.gj.b locationAnnouncementB = new com.google.android.libraries.navigation.internal.gj.b(ctx);
            locationAnnouncementB.a(locationAnnouncementText);
            locationAnnouncementB.a(ctx.getString(h.a));
            // Only this builder feeds i_3, which b() returns: the d.d() text followed by the h.b
            // resource string.
            com.google.android.libraries.navigation.internal.gj.b videoText =
                    new com.google.android.libraries.navigation.internal.gj.b(ctx);
            videoText.a(locationAnnouncementText);
            videoText.a(ctx.getString(h.b));
            this.i_3 = videoText.toString();

            // The card is rebuilt only when the state's type differs from the current card's l(),
            // compared by reference. A matching type keeps the card and skips aT().b().
            u type = first.b;
            u cardType = this.n == null ? null : this.n.l();
            if (cardType != type) {
                if (type != null) {
                    o cardFactories = this.l;
                    // The supplier reads o_2 each time it is called, so the card sees later index
                    // updates rather than the value at creation.
                    d$a indicesSupplier = () -> o_2;
                    // l must be a vs.c, or this cast throws ClassCastException. Its b factory gets
                    // the first try, and a null result falls through to the type-specific builders
                    // below.
                    com.google.android.libraries.navigation.internal.vv.d tmpCard = ((com.google.android.libraries.navigation.internal.vs.c) cardFactories).b.a(ctx, type, indicesSupplier, false);
                    if (tmpCard != null) {
                        this.n = tmpCard;
                    } else {
                        com.google.android.libraries.navigation.internal.vs.j newRoute = ((com.google.android.libraries.navigation.internal.vs.c) cardFactories).a;
                        // For uj.aa types, a true d flag uses the ac factory. Otherwise ag is
                        // built when newRoute.e.c() is false or the E() flag is false. The
                        // remaining case, both true, also uses the ac factory.
                        if (type instanceof com.google.android.libraries.navigation.internal.uj.aa) {
                            com.google.android.libraries.navigation.internal.uj.aa newRouteLive = (com.google.android.libraries.navigation.internal.uj.aa) type;
                            boolean expandableDetails = newRouteLive.b_3.E();
                            if (newRouteLive.d) {
                                ac incidentCardFactory = (ac) newRoute.d;
                                this.n = incidentCardFactory.a(ctx, newRouteLive);
                            } else if (!newRoute.e.c() || !expandableDetails) {
                                ah currentTripCardFactory = newRoute.c;
                                // Each argument comes from a provider's a(), is cast, and goes
                                // through Objects.requireNonNull. A provider returning null
                                // therefore throws NullPointerException here, inside the traced
                                // try, leaving n unchanged.
                                this.n =
                                        new ag(
                                                ctx,
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.hf.e)
                                                                currentTripCardFactory
                                                                        .a
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.wt.d)
                                                                currentTripCardFactory.b
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.wv.h)
                                                                currentTripCardFactory
                                                                        .c
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.ms.a)
                                                                currentTripCardFactory
                                                                        .d
                                                                        .a()),
                                                Objects.requireNonNull((af)
                                                                currentTripCardFactory.e
                                                                        .a()),
                                                Objects.requireNonNull((t)
                                                                currentTripCardFactory
                                                                        .f
                                                                        .a()),
                                                Objects.requireNonNull((bq)
                                                                currentTripCardFactory
                                                                        .g
                                                                        .a()),
                                                Objects.requireNonNull((Executor)
                                                                currentTripCardFactory
                                                                        .h
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.vs.m)
                                                                currentTripCardFactory
                                                                        .i
                                                                        .a()),
                                                Objects.requireNonNull((g)
                                                                currentTripCardFactory
                                                                        .j
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.gj.c)
                                                                currentTripCardFactory
                                                                        .k
                                                                        .a()),
                                                Objects.requireNonNull((ar)
                                                                currentTripCardFactory
                                                                        .l
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.ft.d)
                                                                currentTripCardFactory
                                                                        .m
                                                                        .a()),
                                                newRouteLive,
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.cc.b)
                                                                currentTripCardFactory
                                                                        .n
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.st.n)
                                                                currentTripCardFactory
                                                                        .o
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.n)
                                                                currentTripCardFactory
                                                                        .p
                                                                        .a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.tk.g)
                                                                currentTripCardFactory
                                                                        .q
                                                                        .a()),
                                                Objects.requireNonNull((al)
                                                                currentTripCardFactory
                                                                        .r
                                                                        .a()));
                            } else {
                                this.n = ((ac) newRoute.d).a(ctx, newRouteLive);
                            }
                        } else {
                            // x types get an incident.l card built the same way from the wn.m
                            // providers in newRoute.b, and that cast must hold as well.
                            if (type instanceof x) {
                                x currentTripSpeed = (x) type;
                                com.google.android.libraries.navigation.internal.wn.m speedFactory = (com.google.android.libraries.navigation.internal.wn.m) newRoute.b;
                                this.n =
                                        new l(
                                                ctx,
                                                currentTripSpeed,
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.dv.d$a)
                                                                speedFactory.a.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.ahz.a)
                                                                speedFactory.b.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.hf.e)
                                                                speedFactory.c.a()),
                                                Objects.requireNonNull((f)
                                                                speedFactory.d.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.wt.d)
                                                                speedFactory.e.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.wv.h)
                                                                speedFactory.f.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.ms.a)
                                                                speedFactory.g.a()),
                                                Objects.requireNonNull((af)
                                                                speedFactory.h.a()),
                                                Objects.requireNonNull((t)
                                                                speedFactory.i.a()),
                                                Objects.requireNonNull((bq)
                                                                speedFactory.j.a()),
                                                Objects.requireNonNull((Executor)
                                                                speedFactory.k.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.vs.m)
                                                                speedFactory.l.a()),
                                                Objects.requireNonNull((f$a)
                                                                speedFactory.m.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.ft.d)
                                                                speedFactory.n.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.tl.a)
                                                                speedFactory.o.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.cc.b)
                                                                speedFactory.p.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.t)
                                                                speedFactory.q.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.n)
                                                                speedFactory.r.a()),
                                                Objects.requireNonNull((com.google.android.libraries.navigation.internal.wl.f)
                                                                speedFactory.s.a()),
                                                Objects.requireNonNull((ar)
                                                                speedFactory.t.a()),
                                                Objects.requireNonNull((bc)
                                                                speedFactory.u.a()));
                            } else {
                                // uj.l types get a wn.b card from the newRoute.a providers; any
                                // other type is left with no card.
                                if (type instanceof com.google.android.libraries.navigation.internal.uj.l) {
                                    com.google.android.libraries.navigation.internal.wn.c speedLimitIncidentFactory = newRoute.a;
                                    com.google.android.libraries.navigation.internal.uj.l currentTripSpeedLimit = (com.google.android.libraries.navigation.internal.uj.l) type;
                                    this.n =
                                            new com.google.android.libraries.navigation.internal.wn.b(
                                                    ctx,
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.bi.d)
                                                                    speedLimitIncidentFactory
                                                                            .a
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.hf.e)
                                                                    speedLimitIncidentFactory
                                                                            .b
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.ft.d)
                                                                    speedLimitIncidentFactory
                                                                            .c
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.wt.d)
                                                                    speedLimitIncidentFactory
                                                                            .d
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.wv.h)
                                                                    speedLimitIncidentFactory
                                                                            .e
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.ms.a)
                                                                    speedLimitIncidentFactory
                                                                            .f
                                                                            .a()),
                                                    Objects.requireNonNull((af)
                                                                    speedLimitIncidentFactory
                                                                            .g
                                                                            .a()),
                                                    Objects.requireNonNull((t)
                                                                    speedLimitIncidentFactory
                                                                            .h
                                                                            .a()),
                                                    Objects.requireNonNull((bq)
                                                                    speedLimitIncidentFactory
                                                                            .i
                                                                            .a()),
                                                    Objects.requireNonNull((Executor)
                                                                    speedLimitIncidentFactory
                                                                            .j
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.vs.m)
                                                                    speedLimitIncidentFactory
                                                                            .k
                                                                            .a()),
                                                    Objects.requireNonNull((ar)
                                                                    speedLimitIncidentFactory
                                                                            .l
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.cc.b)
                                                                    speedLimitIncidentFactory
                                                                            .m
                                                                            .a()),
                                                    Objects.requireNonNull((com.google.android.libraries.navigation.internal.du.t)
                                                                    speedLimitIncidentFactory
                                                                            .n
                                                                            .a()),
                                                    currentTripSpeedLimit);
                                } else {
                                    this.n = null;
                                }
                            }
                        }
                    }
                } else {
                    // A null state type clears the card, and this still counts as a change for
                    // aT().b().
                    this.n = null;
                }
                // Runs once per card change, including a change to null.
                this.aT().b();
            }
            // Runs after every update with a route, even when the card did not change, so
            // listeners see each new state.
            this.r();
        } catch (Throwable thrown) {
            localTr = thrown;
            throw thrown;
        } finally {
            if (e != null) {
                if (localTr != null) {
                    try {
                        TraceSections.end();
                    } catch (Throwable suppressed) {
                        localTr.addSuppressed(suppressed);
                    }
                } else {
                    TraceSections.end();
                }
            }
        }
    }

    /**
     * A configuration change reruns the listeners without rebuilding the texts or the card.
     */
    @Override
    public void aW(Configuration configuration) {
        this.r();
    }

    @Override
    public CharSequence c() {
        return this.e_3;
    }

    @Override
    public String d() {
        return this.p;
    }

    public com.google.android.libraries.navigation.internal.vo.b g() {
        return this.c_3;
    }

    /**
     * Boxed result that is true exactly when a card is currently held.
     */
    public Boolean h() {
        return this.n != null;
    }

    @Override
    public void j(Bundle onSaveInstanceState) {
        // Builds a one-entry map from the fk.a event class to a d created with this and aq.a_4,
        // and hands it to the event bus together with this.
        fz events = new fz();
        events.b(com.google.android.libraries.navigation.internal.fk.a.class, new d(com.google.android.libraries.navigation.internal.fk.a.class, this, aq.a_4));
        gc map = events.a();
        this.a.d(this, map);
    }

    /**
     * Passes this to a.f, the counterpart of the map handed over in j.
     */
    @Override
    public void k() {
        this.a.f(this);
    }

    @Override
    public String b() {
        return this.i_3;
    }

    /**
     * q, r and u share the instance lock, so adding or removing a listener cannot interleave with
     * r walking the list. A duplicate add is kept and runs once per copy.
     */
    public synchronized void q(Runnable r) {
        this.q.add(r);
    }

    /**
     * Only posts each listener to the UI executor, in insertion order, while holding the lock.
     * When the listeners actually run depends on executor m.
     */
    public synchronized void r() {
        for (Runnable run : (List<Runnable>) this.q) {
            this.m.execute(run);
        }
    }

    /**
     * The event argument is ignored; any fk.a event leads to c_3.g() through t.
     */
    public void s(com.google.android.libraries.navigation.internal.fk.a e) {
        this.t();
    }

    public void t() {
        this.c_3.g();
    }

    /**
     * List.remove(Object) drops only the first equal entry, so a listener added twice needs two
     * calls to stop running.
     */
    public synchronized void u(Runnable r) {
        this.q.remove(r);
    }
}
