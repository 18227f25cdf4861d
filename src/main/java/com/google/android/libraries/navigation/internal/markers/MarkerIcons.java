/*
 * Builds marker and badge drawables as ah objects whose a(Context) creates a new Drawable only
 * when a Context is supplied. The static initializer assigns the public constants once at class
 * load, wrapping some inner icons from k.b in createOvalLayer. The four public create methods wrap
 * theirs in createRoundRectLayer. Both layer builders paint their shape through applyMarkerPaint
 * and stack it below the inner icon in a LayerDrawable.
 */
package com.google.android.libraries.navigation.internal.markers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.google.android.libraries.navigation.internal.ac.e;
import com.google.android.libraries.navigation.internal.viewvalues.ah;
import com.google.android.libraries.navigation.internal.viewvalues.ap;
import com.google.android.libraries.navigation.internal.viewvalues.j;
import com.google.android.libraries.navigation.internal.viewvalues.p;
import com.google.android.libraries.navigation.internal.viewvalues.x;
import com.google.android.libraries.navigation.internal.viewvalues.y;

import java.util.Arrays;

/**
 * Drawables common to markers and badges.
 */
@Deprecated
public final class MarkerIcons {
    /**
     * Stroke width of the markers.
     */
    private static final ap STROKE_WIDTH = com.google.android.libraries.navigation.internal.nl.a.f(0.8d);

    /**
     * Radius of the shadow of the markers.
     */
    private static final ap SHADOW_SIZE = com.google.android.libraries.navigation.internal.nl.a.g(4);

    /**
     * Used as a shadow radius, not a corner radius, in four places: DOT_BADGE, DOT_BADGE_SELECTED,
     * createRoundRectMarker and createDefaultMarker. The other shadowed layers use SHADOW_SIZE.
     */
    private static final ap CORNER_RADIUS = com.google.android.libraries.navigation.internal.nl.a.f(2.5d);

    @Deprecated
    public static final ah DEFAULT_ICON;

    @Deprecated
    public static final ah FOCUSED_ICON;

    @Deprecated
    public static final ah DOT_BADGE;
    @Deprecated
    public static final ah DOT_BADGE_SELECTED;

    @Deprecated
    public static final ah RING_BADGE;

    @Deprecated
    public static final ah HALO_BADGE;
    @Deprecated
    public static final ah HALO_BADGE_SELECTED;

    @Deprecated
    public static final ah PULSE_MARKER;

    static {
        // Every public static final field must be assigned exactly once in this block or the class
        // will not compile. Resource ids and styles are kept in locals so the same values reach
        // several k.b calls.
        int baseColorRes = com.google.android.libraries.navigation.internal.f.b.k;
        com.google.android.libraries.navigation.internal.k.c primaryStyle =
                com.google.android.libraries.navigation.internal.k.b.a_4;
        com.google.android.libraries.navigation.internal.k.b.c(baseColorRes, 0, primaryStyle);
        DEFAULT_ICON = com.google.android.libraries.navigation.internal.k.b.d(faintTintColor(), null, primaryStyle);
        com.google.android.libraries.navigation.internal.k.c secondaryStyle =
                com.google.android.libraries.navigation.internal.k.b.b_3;
        com.google.android.libraries.navigation.internal.k.b.c(baseColorRes, 0, secondaryStyle);
        com.google.android.libraries.navigation.internal.k.b.d(faintTintColor(), null,
                com.google.android.libraries.navigation.internal.k.b.c_3);
        com.google.android.libraries.navigation.internal.k.b.d(e.a(com.google.android.libraries.navigation.internal.f.b.z,
                com.google.android.libraries.navigation.internal.s.a.x), null, primaryStyle);
        int backgroundColorRes = com.google.android.libraries.navigation.internal.f.b.y;
        int borderColorRes = com.google.android.libraries.navigation.internal.f.b.D;
        com.google.android.libraries.navigation.internal.k.b.c(backgroundColorRes, borderColorRes, primaryStyle);
        int accentColorRes = com.google.android.libraries.navigation.internal.f.b.r;
        com.google.android.libraries.navigation.internal.k.b.c(accentColorRes, 0, primaryStyle);
        com.google.android.libraries.navigation.internal.k.b.c(accentColorRes, 0, secondaryStyle);
        int highlightColorRes = com.google.android.libraries.navigation.internal.f.b.C;
        com.google.android.libraries.navigation.internal.k.b.c(accentColorRes, highlightColorRes, primaryStyle);
        com.google.android.libraries.navigation.internal.k.b.c(backgroundColorRes, accentColorRes, primaryStyle);
        com.google.android.libraries.navigation.internal.k.c badgeStyle =
                com.google.android.libraries.navigation.internal.k.b.e_3;
        com.google.android.libraries.navigation.internal.k.b.c(backgroundColorRes, borderColorRes, badgeStyle);
        // The inner icon of DOT_BADGE_SELECTED is built with these same three arguments, and
        // ringIcon differs only in its second color.
        FOCUSED_ICON = com.google.android.libraries.navigation.internal.k.b.d(backgroundColor(), borderColor(), badgeStyle);
        com.google.android.libraries.navigation.internal.k.b.d(e.a(backgroundColorRes,
                com.google.android.libraries.navigation.internal.s.a.a), borderColor(), badgeStyle);
        ah dotIcon = com.google.android.libraries.navigation.internal.k.b.c(backgroundColorRes, borderColorRes, badgeStyle);
        int iconColorRes = com.google.android.libraries.navigation.internal.f.b.i;
        // The fill is j.f(iconColorRes) and the shadow radius is CORNER_RADIUS; createOvalLayer
        // draws the filled oval under dotIcon.
        DOT_BADGE = createOvalLayer(dotIcon, j.f(iconColorRes), CORNER_RADIUS);
        // The selected dot keeps CORNER_RADIUS for its shadow but takes its fill from
        // e.a(iconColorRes, f.b.j) instead of j.f(iconColorRes).
        DOT_BADGE_SELECTED = createOvalLayer(
                com.google.android.libraries.navigation.internal.k.b.d(backgroundColor(), borderColor(), badgeStyle),
                e.a(iconColorRes, com.google.android.libraries.navigation.internal.f.b.j), CORNER_RADIUS);
        ah ringIcon = com.google.android.libraries.navigation.internal.k.b.d(backgroundColor(),
                e.a(borderColorRes, highlightColorRes), badgeStyle);
        int focusedIconColorRes = com.google.android.libraries.navigation.internal.f.b.t;
        // RING_BADGE and both halo badges use SHADOW_SIZE for the shadow. Of these three, only
        // RING_BADGE builds its fill through e.a rather than j.f.
        RING_BADGE = createOvalLayer(ringIcon, e.a(iconColorRes, focusedIconColorRes), SHADOW_SIZE);
        HALO_BADGE = createOvalLayer(
                com.google.android.libraries.navigation.internal.k.b.c(accentColorRes, highlightColorRes, badgeStyle),
                j.f(focusedIconColorRes), SHADOW_SIZE);
        HALO_BADGE_SELECTED = createOvalLayer(
                com.google.android.libraries.navigation.internal.k.b.c(com.google.android.libraries.navigation.internal.f.b.q,
                        com.google.android.libraries.navigation.internal.f.b.B, badgeStyle),
                j.f(focusedIconColorRes), SHADOW_SIZE);
        // Like DEFAULT_ICON and FOCUSED_ICON, this is the k.b.d result itself with no oval layer,
        // and both of its colors go through e.a.
        PULSE_MARKER = com.google.android.libraries.navigation.internal.k.b
                .d(e.a(com.google.android.libraries.navigation.internal.f.b.v,
                                com.google.android.libraries.navigation.internal.s.a.r),
                        e.a(com.google.android.libraries.navigation.internal.f.b.u,
                                com.google.android.libraries.navigation.internal.s.a.A),
                        badgeStyle);
    }

    /**
     * Each a(Context) call builds a new rounded-rectangle ShapeDrawable and places icon.a(context)
     * on top. Since LayerDrawable draws in array order, the painted shape stays beneath the icon.
     * cornerRadius shapes the corners and shadowRadius only sizes the shadow, so the two may
     * differ, as in createRoundRectMarker.
     */
    @Deprecated
    private static ah createRoundRectLayer(
            final ah icon, final x fill,
            final ap cornerRadius, final ap shadowRadius) {
        return new ah(new Object[]{icon, fill, cornerRadius}) {
            @Override
            public final Drawable a(Context context) {
                // RoundRectShape takes eight outer radii, an x and y value for each corner, so one
                // value everywhere gives equal circular corners; for example, a resolved 6 px
                // gives {6,6,6,6,6,6,6,6}. The null inset and inner radii leave no inner cut-out.
                float[] floatArray = new float[8];
                Arrays.fill(floatArray, cornerRadius.a(context));
                ShapeDrawable markerShape = new ShapeDrawable(new RoundRectShape(floatArray, null, null));
                applyMarkerPaint(context, markerShape.getPaint(), fill, shadowRadius);
                return new LayerDrawable(new Drawable[]{markerShape, icon.a(context)});
            }
        };
    }

    @Deprecated
    private static ah createOvalLayer(
            final ah icon, final x fill,
            final ap shadowRadius) {
        return new ah(new Object[]{icon, fill, shadowRadius}) {
            @Override
            public final Drawable a(Context context) {
                ShapeDrawable markerShape = new ShapeDrawable(new OvalShape());
                applyMarkerPaint(context, markerShape.getPaint(), fill, shadowRadius);
                // The padding is recomputed from the context on each call with the same nl.a.g(4)
                // factory as SHADOW_SIZE. It goes to w.b together with the shape, and the result
                // of w.b, not the raw oval, becomes the bottom layer.
                int padding = com.google.android.libraries.navigation.internal.nl.a.g(4).d(context);
                com.google.android.libraries.navigation.internal.w.b wrapper =
                        new com.google.android.libraries.navigation.internal.w.b(markerShape, padding);
                return new LayerDrawable(new Drawable[]{wrapper, icon.a(context)});
            }
        };
    }

    /**
     * Uses f.b.y, the same resource as backgroundColorRes, with s.a.x. A new e.a call runs on
     * every use. borderColor follows the same pattern with f.b.D and s.a.A.
     */
    private static final com.google.android.libraries.navigation.internal.ac.a backgroundColor() {
        return e.a(com.google.android.libraries.navigation.internal.f.b.y,
                com.google.android.libraries.navigation.internal.s.a.x);
    }

    private static final com.google.android.libraries.navigation.internal.ac.a borderColor() {
        return e.a(com.google.android.libraries.navigation.internal.f.b.D,
                com.google.android.libraries.navigation.internal.s.a.A);
    }

    /**
     * A color at 6% opacity.
     */
    private static final x faintTintColor() {
        return y.a(e.b(com.google.android.libraries.navigation.internal.t.a.b(),
                com.google.android.libraries.navigation.internal.t.a.r()), 0.06f);
    }

    /**
     * The caller's fill colors the inner ab.b.c icon, passed twice along with nl.a.g(0) and the
     * same cornerRadius. The outer rounded shape always gets j.f(f.b.i) and a CORNER_RADIUS
     * shadow.
     */
    @Deprecated
    public static ah createRoundRectMarker(ap cornerRadius, x fill) {
        return createRoundRectLayer(com.google.android.libraries.navigation.internal.ab.b.c(fill, fill,
                        com.google.android.libraries.navigation.internal.nl.a.g(0), cornerRadius),
                j.f(com.google.android.libraries.navigation.internal.f.b.i), cornerRadius, CORNER_RADIUS);
    }

    /**
     * Same inner icon as createRoundRectMarker; the outer shape instead uses f.b.t for its fill
     * and SHADOW_SIZE for its shadow.
     */
    @Deprecated
    public static ah createRoundRectShadowMarker(ap cornerRadius, x fill) {
        return createRoundRectLayer(com.google.android.libraries.navigation.internal.ab.b.c(fill, fill,
                        com.google.android.libraries.navigation.internal.nl.a.g(0), cornerRadius),
                j.f(com.google.android.libraries.navigation.internal.f.b.t), cornerRadius, SHADOW_SIZE);
    }

    /**
     * Takes no caller color. The inner icon uses j.f(f.b.C), the resource also held in
     * highlightColorRes, for both colors, and the outer shape takes f.b.t with SHADOW_SIZE.
     */
    @Deprecated
    public static ah createFocusedMarker(ap cornerRadius) {
        return createRoundRectLayer(com.google.android.libraries.navigation.internal.ab.b.c(
                        j.f(com.google.android.libraries.navigation.internal.f.b.C),
                        j.f(com.google.android.libraries.navigation.internal.f.b.C),
                        com.google.android.libraries.navigation.internal.nl.a.g(0), cornerRadius),
                j.f(com.google.android.libraries.navigation.internal.f.b.t),
                cornerRadius, SHADOW_SIZE);
    }

    /**
     * The inner icon is colored twice with f.b.D, the borderColorRes resource. The outer shape
     * matches createRoundRectMarker's, with f.b.i and CORNER_RADIUS.
     */
    @Deprecated
    public static ah createDefaultMarker(ap cornerRadius) {
        return createRoundRectLayer(com.google.android.libraries.navigation.internal.ab.b.c(
                        j.f(com.google.android.libraries.navigation.internal.f.b.D),
                        j.f(com.google.android.libraries.navigation.internal.f.b.D),
                        com.google.android.libraries.navigation.internal.nl.a.g(0), cornerRadius),
                j.f(com.google.android.libraries.navigation.internal.f.b.i),
                cornerRadius, CORNER_RADIUS);
    }

    /**
     * Changes paint in place. setColor must run first because the shadow copies paint.getColor(),
     * and zero offsets spread the shadow evenly on all sides. FILL_AND_STROKE also strokes the
     * outline, and since a stroke is centred on the edge, half of the width from p.b(STROKE_WIDTH,
     * 2.0f) lies outside the shape.
     */
    @Deprecated
    public static void applyMarkerPaint(Context context, Paint paint, x fill, ap shadowRadius) {
        paint.setColor(fill.b(context));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(p.b(STROKE_WIDTH, 2.0f).a(context));
        paint.setShadowLayer(shadowRadius.e(context), 0.0f, 0.0f, paint.getColor());
    }

}
