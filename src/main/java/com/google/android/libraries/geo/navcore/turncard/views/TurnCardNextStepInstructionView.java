/*
 * Renders the next-step maneuver as styled text. updateContent turns the icon into a drawable
 * tinted by colorOverride or defaultColor, scales it to fit maxWidth and maxHeight, and appends it
 * to a spannable instruction that carries an absolute text size from style. The result becomes the
 * view's text. The public fields are written by the container, which then calls updateContent;
 * nothing is redrawn until that call. With no icon, the text is cleared.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.gj.o$a;
import com.google.android.libraries.navigation.internal.tripdata.at;
import com.google.android.libraries.navigation.internal.uz.al;

import java.util.Optional;

/**
 * Custom view to render next step maneuver and instruction.
 */
public final class TurnCardNextStepInstructionView extends TextView {

    public Optional icon = Optional.empty();
    /**
     * As an ARGB int, -1 is opaque white; the container overwrites it from the step style.
     */
    public int defaultColor = -1;

    /**
     * Created once per view from its resources; it builds both the icon span and the instruction
     * builder.
     */
    private final com.google.android.libraries.navigation.internal.gj.o spannableBuilder;

    public Optional colorOverride = Optional.empty();
    public al settings;
    /**
     * Upper bounds for the scaled icon; the container's applyDimensions replaces both.
     */
    public int maxWidth = 30;
    public int maxHeight = 30;
    /**
     * Read as j in updateContent: a gives the text size and b selects the extra builder step.
     */
    public com.google.android.libraries.navigation.internal.uz.ac style =
            com.google.android.libraries.navigation.internal.uz.ac.h().a();

    public TurnCardNextStepInstructionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        com.google.android.libraries.navigation.internal.sz.af.e().a();
        settings = al.j().a();
        spannableBuilder = new com.google.android.libraries.navigation.internal.gj.o(context.getResources());
    }

    public TurnCardNextStepInstructionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        com.google.android.libraries.navigation.internal.sz.af.e().a();
        settings = al.j().a();
        spannableBuilder = new com.google.android.libraries.navigation.internal.gj.o(context.getResources());
    }

    public void updateContent() {
        Optional drawableOption = Optional.empty();
        if (icon.isPresent()) {
            int color = defaultColor;
            // The override affects only the icon tint; the text colour set below always uses
            // defaultColor.
            if (colorOverride.isPresent()) {
                color = ((Integer) colorOverride.get()).intValue();
            }
            drawableOption = Optional.of(
                    ar.c(this.getContext().getResources(), (at) icon.get(), color));
        }

        if (drawableOption.isPresent()) {
            Drawable drawable = (Drawable) drawableOption.get();
            int initialWidth = drawable.getIntrinsicWidth();
            int initialHeight = drawable.getIntrinsicHeight();
            // The scale is taken from the longer side so the icon keeps its aspect ratio inside
            // the box. For example, a 60x40 drawable with maxWidth 30 gets factor 0.5 and is drawn
            // at 30x20; a 40x60 drawable with maxHeight 30 becomes 20x30.
            float factor = initialWidth >= initialHeight
                    ? ((float) maxWidth) / initialWidth
                    : ((float) maxHeight) / initialHeight;
            Spannable iconSpannable = spannableBuilder.b(drawable,
                            Math.round(initialWidth * factor),
                            Math.round(initialHeight * factor));

            settings.i();
            com.google.android.libraries.navigation.internal.gj.m spannableInstructionBuilder =
                    spannableBuilder.e(com.google.android.libraries.navigation.internal.sv.a.o);
            // AbsoluteSizeSpan takes a pixel size, so style's a is applied in pixels.
            int textSize = ((com.google.android.libraries.navigation.internal.uz.j) style).a;
            // The span list is read, extended and written back, so the size span applies to the
            // text this builder produces.
            o$a spans = spannableInstructionBuilder.c;
            spans.a.add(new AbsoluteSizeSpan(textSize));
            spannableInstructionBuilder.c = spans;
            // The builder's g() is called only when style's b equals 1.
            if (((com.google.android.libraries.navigation.internal.uz.j) style).b == 1) {
                spannableInstructionBuilder.g();
            }
            settings.i();
            // The scaled icon is appended after the span setup, and b() produces the final text.
            spannableInstructionBuilder.a(iconSpannable);
            setText(spannableInstructionBuilder.b());
            setTextColor(defaultColor);
        } else {
            // Clearing the text stops a previous maneuver from lingering once the icon is removed.
            setText("");
        }
    }
}
