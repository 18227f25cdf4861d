/*
 * Hosts the next-step instruction view and pushes state into it. setStep stores the step and its
 * state, then calls updateContent. updateContent sets this container's visibility from the state
 * and view settings, hands the maneuver icon to the child and re-renders it, then repaints the
 * background, reapplies dimensions and sets the accessibility description. setTurnCardStepStyle
 * copies colour and text style into the child only when they changed. The child is found by id
 * once and cached, so it must already be inflated; while it is missing, updateContent changes only
 * visibility.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.tripdata.az;
import com.google.android.libraries.navigation.internal.uz.al;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Optional;

/**
 * Layout used to contain the next step instruction text.
 */
public final class TurnCardNextStepInstructionContainerLayout extends FrameLayout {

    /**
     * Replaced by the parent container whenever view settings change; updateContent reads it to
     * decide visibility.
     */
    public al viewSettings = al.j().a();
    private com.google.android.libraries.navigation.internal.uz.aa style =
            com.google.android.libraries.navigation.internal.uz.aa.s().a();

    /**
     * The state from the last setStep; the parent compares its fields with an incoming state to
     * decide whether the next step changed.
     */
    public ai stepState = ai.j().a();
    /**
     * Built from the context in the constructor; the parent replaces it only when a different
     * reference arrives, then calls applyDimensions.
     */
    public com.google.android.libraries.navigation.internal.uz.y dimensions;

    /**
     * Empty until the child lookup succeeds, so a failed lookup is retried on every later call.
     */
    private Optional instructionView = Optional.empty();

    public az step;

    public TurnCardNextStepInstructionContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnCardNextStepInstructionContainerLayout(Context context, AttributeSet attrs,
                                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dimensions = com.google.android.libraries.navigation.internal.uz.y.r(context).l();
    }

    /**
     * Only a view of type TurnCardNextStepInstructionView counts: a view with that id of any other
     * type leaves the cache empty.
     */
    public Optional findInstructionView() {
        if (instructionView.isEmpty()) {
            View v = findViewById(com.google.android.libraries.navigation.internal.uy.b.o);
            instructionView = v instanceof TurnCardNextStepInstructionView ?
                    Optional.of((TurnCardNextStepInstructionView) v) :
                    Optional.empty();
        }
        return instructionView;
    }

    public void applyDimensions() {
        Optional optInstructionView = findInstructionView();
        com.google.android.libraries.navigation.internal.uz.aj paddingProvider = dimensions.o();

        if (optInstructionView.isPresent()) {
            TurnCardNextStepInstructionView instructionView =
                    (TurnCardNextStepInstructionView) optInstructionView.get();
            // These bounds drive the icon scaling inside the child's updateContent, so they take
            // effect only on its next render.
            instructionView.maxWidth = dimensions.h();
            instructionView.maxHeight = dimensions.g();
            // The provider is cast to n, and its fields map to left b, top a, right d and bottom c
            // in setPadding.
            com.google.android.libraries.navigation.internal.uz.n padding =
                    (com.google.android.libraries.navigation.internal.uz.n) paddingProvider;
            ((TurnCardNextStepInstructionView) optInstructionView.get()).setPadding(padding.b, padding.a,
                padding.d, padding.c);
        }
    }

    public void updateContent() {
        // Without a step nothing is touched, not even visibility, so the container keeps its
        // previous look until setStep supplies one.
        if (step == null) {
            return;
        }

        // Visibility is decided before the child lookup, so it still follows the state when the
        // instruction view is absent.
        if (ar.g(stepState, viewSettings)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        Optional optInstructionView = findInstructionView();

        if (optInstructionView.isPresent()) {
            // The state's f field, read as b, supplies both the icon in a and the content
            // description in b.
            b status = (b) ((d) this.stepState).f;
            TurnCardNextStepInstructionView instructionView =
                    (TurnCardNextStepInstructionView) optInstructionView.get();
            instructionView.icon = Optional.of(status.a);
            instructionView.updateContent();

            // Painting here as well covers a style that was set while the child was still missing,
            // because setTurnCardStepStyle only paints once the child is found.
            applyBackground();
            // Runs after the child has rendered, so new max width or height values reach the icon
            // only on the following refresh.
            applyDimensions();
            setContentDescription(((b) ((d) stepState).f).b);
        }
    }

    public void setStep(az step, ai stepState) {
        // Both fields are stored before updateContent because it reads them.
        this.step = step;
        this.stepState = stepState;
        updateContent();
    }

    public void setTurnCardStepStyle(com.google.android.libraries.navigation.internal.uz.aa style) {
        // This is a reference comparison: an equal but distinct style object still goes through
        // the update.
        if (this.style != style) {
            this.style = style;
            Optional optInstructionView = findInstructionView();
            if (optInstructionView.isPresent()) {
                int color = style.h();
                Optional colorOverride = style.p();
                com.google.android.libraries.navigation.internal.uz.ac textStyle = style.m();
                TurnCardNextStepInstructionView instructionView =
                        (TurnCardNextStepInstructionView) optInstructionView.get();
                // The child is re-rendered only when the colour, the text-style reference or the
                // override differs, which avoids rebuilding its spannable text for every style
                // call.
                if (instructionView.defaultColor != color || instructionView.style != textStyle
                        || !instructionView.colorOverride.equals(colorOverride)) {
                    instructionView.defaultColor = color;
                    instructionView.style = textStyle;
                    instructionView.colorOverride = colorOverride;
                    instructionView.updateContent();
                }
                // Runs even when the child's text did not change, because the background tint and
                // corner size may still differ.
                applyBackground();
            }
        }
    }

    /**
     * Creates a new drawable on each call, tinted with style.f() and with only the two bottom
     * corners sized by style.g().
     */
    private void applyBackground() {
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        background.setTint(style.f());
        background.setShapeAppearanceModel(
                ShapeAppearanceModel.builder().setBottomRightCornerSize(style.g())
                        .setBottomLeftCornerSize(style.g()).build());
        setBackground(background);
    }
}
