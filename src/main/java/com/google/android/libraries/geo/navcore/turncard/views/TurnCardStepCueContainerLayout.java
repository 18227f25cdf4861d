/*
 * Chooses which of several step cue options a turn card shows, and splits the chosen option
 * between a top and a bottom cue text view. onMeasure stores the incoming specs. When the specs
 * change or layoutDirty is set, remeasureCues tries the options in order, binding each one through
 * bindStepCue and measuring it until one fits. The setters for options, styles, max lines and
 * layout mode set layoutDirty, so the next measure pass repeats the search. Both child views are
 * looked up lazily and cached once found.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.hx;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.tripdata.bb;
import com.google.android.libraries.navigation.internal.tripdata.bd;
import com.google.android.libraries.navigation.internal.uz.ac;

import java.util.Optional;

public final class TurnCardStepCueContainerLayout extends LinearLayout {
    /**
     * Specs from the last onMeasure that ran a full search. remeasureCues reuses them when
     * setStepCueOptions calls it outside a measure pass. Before any measure both are 0, which is
     * UNSPECIFIED mode, so that early call binds option 0.
     */
    private int lastHeightSpec;
    private int lastWidthSpec;
    private int bottomCueColor;
    private ac bottomCueStyle;
    private Optional topCueView;
    private Optional bottomCueView;
    private ev stepCueOptions;
    private ac topCueStyle;
    private int topCueTextMaxLines;

    public TurnCardStepCueContainerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int ignored = ev.d;
        this.stepCueOptions = lv.a;
        this.topCueTextMaxLines = Integer.MAX_VALUE;
        this.bottomCueTextMaxLines = Integer.MAX_VALUE;
        // Starting dirty makes the first onMeasure run the full search even when its specs equal
        // the initial zeros.
        this.layoutDirty = true;
        this.topCueColor = -1;
        this.topCueStyle = ac.h().a();
        this.bottomCueColor = -1;
        this.bottomCueStyle = ac.h().a();
        this.topCueView = Optional.empty();
        this.bottomCueView = Optional.empty();
    }

    /**
     * Binds option i: the first cue of its list goes to the top view and the rest go to the bottom
     * view. With three cues, the top view gets index 0 and the bottom view gets indices 1 and 2;
     * with none, both get empty sub-lists. Each view is set GONE (8) when its first cue is missing
     * or that cue's a() is empty.
     */
    private final void bindStepCue(int i) {
        ev cues = ((bd) this.stepCueOptions.get(i)).a();
        Optional topView = getTopCueView();
        if (topView.isPresent()) {
            ((TurnCardStepCueTextView) topView.get()).setVisibility(!cues.isEmpty() && !((bb) cues.get(0)).a().isEmpty() ? 0 : 8);
            ((TurnCardStepCueTextView) topView.get()).setStepCues(cues.subList(0, Math.min(1, cues.size())));
        }
        Optional cueTextView = getBottomCueView();
        if (cueTextView.isPresent()) {
            int count = ((lv) cues).c;
            ((TurnCardStepCueTextView) cueTextView.get()).setVisibility(count > 1 && !((bb) cues.get(1)).a().isEmpty() ? 0 : 8);
            ((TurnCardStepCueTextView) cueTextView.get()).setStepCues(cues.subList(Math.min(1, count), count));
        }
        // Runs on every bind so both views carry the stored line limits for the measurement that
        // follows.
        applyMaxLines();
    }

    private final Optional getBottomCueView() {
        // The search repeats on every call while nothing is found, so a view added later is still
        // picked up; after that the result is cached.
        if (this.bottomCueView.isEmpty()) {
            this.bottomCueView = TurnCardViewFinder.findCueTextView(this);
        }
        return this.bottomCueView;
    }

    private final Optional getTopCueView() {
        if (this.topCueView.isEmpty()) {
            View findViewById = findViewById(com.google.android.libraries.navigation.internal.uy.b.z);
            // A view with this id that is not a TurnCardStepCueTextView counts as absent.
            this.topCueView = findViewById instanceof TurnCardStepCueTextView ? Optional.of((TurnCardStepCueTextView) findViewById) : Optional.empty();
        }
        return this.topCueView;
    }

    // Binds the first step cue option that fits the available space and measures with it.
    private final void remeasureCues() {
        int i = 0;
        // Cleared here so onMeasure can reuse the current binding until a setter dirties it again.
        this.layoutDirty = false;
        int size = this.stepCueOptions.size();
        // With no options nothing is bound, and the children keep whatever cues they had.
        if (size == 0) {
            super.onMeasure(this.lastWidthSpec, this.lastHeightSpec);
            return;
        }
        // UNSPECIFIED with size 0, so the children report their natural size for the fit test.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int i3 = this.layoutMode;
        // In layout mode 2 the last option is bound with no fit test, and the width is left
        // unconstrained.
        if (i3 == 2) {
            bindStepCue(size - 1);
            super.onMeasure(makeMeasureSpec, this.lastHeightSpec);
            return;
        }
        // The fit search needs bounded specs in both directions; otherwise option 0 is bound
        // below.
        if (View.MeasureSpec.getMode(this.lastHeightSpec) != View.MeasureSpec.UNSPECIFIED && View.MeasureSpec.getMode(this.lastWidthSpec) != View.MeasureSpec.UNSPECIFIED) {
            // Space left for content after padding. For example, an EXACTLY 200 height spec with
            // 10 top and 10 bottom padding leaves 180.
            int size2 = (View.MeasureSpec.getSize(this.lastWidthSpec) - getPaddingLeft()) - getPaddingRight();
            int size3 = (View.MeasureSpec.getSize(this.lastHeightSpec) - getPaddingTop()) - getPaddingBottom();
            if (getOrientation() != LinearLayout.HORIZONTAL) {
                // Each option is measured with unconstrained height, and the first whose height is
                // at most the available height wins, keeping that measurement. In the example,
                // heights of 220 then 150 stop at option 1.
                for (; i < size; i++) {
                    bindStepCue(i);
                    super.onMeasure(this.lastWidthSpec, makeMeasureSpec);
                    if (getMeasuredHeight() <= size3) {
                        return;
                    }
                }
                // No option fit: the last one stays bound and is measured against the real specs.
                super.onMeasure(this.lastWidthSpec, this.lastHeightSpec);
                return;
            }
            // Horizontal orientation leaves both directions unconstrained and compares only the
            // width.
            for (int i4 = 0; i4 < size; i4++) {
                bindStepCue(i4);
                super.onMeasure(makeMeasureSpec, makeMeasureSpec);
                if (getMeasuredWidth() <= size2) {
                    return;
                }
            }
            super.onMeasure(this.lastWidthSpec, this.lastHeightSpec);
            return;
        }
        bindStepCue(0);
        super.onMeasure(this.lastWidthSpec, this.lastHeightSpec);
    }

    /**
     * Pushes the stored limits into whichever child views exist. Called from bindStepCue and from
     * both max-line setters.
     */
    private final void applyMaxLines() {
        int i = this.topCueTextMaxLines;
        int i2 = this.bottomCueTextMaxLines;
        Optional topCueView = getTopCueView();
        Optional cueTextView = getBottomCueView();
        if (topCueView.isPresent()) {
            ((TruncatingSqueezedTextView) topCueView.get()).setMaxLines(i);
        }
        if (cueTextView.isPresent()) {
            ((TruncatingSqueezedTextView) cueTextView.get()).setMaxLines(i2);
        }
    }

    public final void setBottomCueStyle(int i, ac acVar) {
        // The style is compared by reference, so an equal but distinct object still counts as a
        // change.
        if (this.bottomCueColor == i && this.bottomCueStyle == acVar) {
            return;
        }
        // The values are stored even when the bottom view is absent, but layoutDirty is set only
        // once the view exists.
        this.bottomCueColor = i;
        this.bottomCueStyle = acVar;
        Optional cueTextView = getBottomCueView();
        if (cueTextView.isPresent()) {
            ((TurnCardStepCueTextView) cueTextView.get()).setColorAndStyle(i, acVar);
            this.layoutDirty = true;
        }
    }

    /**
     * Same as setBottomCueStyle, but for the top view.
     */
    public final void setTopCueStyle(int i, ac acVar) {
        if (this.topCueColor == i && this.topCueStyle == acVar) {
            return;
        }
        this.topCueColor = i;
        this.topCueStyle = acVar;
        Optional cueTextView = getTopCueView();
        if (cueTextView.isPresent()) {
            ((TurnCardStepCueTextView) cueTextView.get()).setColorAndStyle(i, acVar);
            this.layoutDirty = true;
        }
    }

    /**
     * Reports whether switching to options would change what the views show. A different option
     * count returns true at once. When the top view exists, each option's cue counts are compared
     * and, for a non-empty list, its first cue is checked with TurnCardUtils.stepsChanged. When
     * the bottom view exists, the counts and the cues from index 1 on are compared. With neither
     * view present, only the option count matters.
     */
    public final boolean stepCuesChanged(ev options) {
        if (this.stepCueOptions.size() != options.size()) {
            return true;
        }
        if (getTopCueView().isPresent()) {
            for (int i = 0; i < this.stepCueOptions.size(); i++) {
                if (((lv) ((bd) this.stepCueOptions.get(i)).a()).c != ((lv) ((bd) options.get(i)).a()).c) {
                    return true;
                }
                if (!((bd) this.stepCueOptions.get(i)).a().isEmpty() && TurnCardUtils.stepsChanged((bb) ((bd) this.stepCueOptions.get(i)).a().get(0), (bb) ((bd) options.get(i)).a().get(0))) {
                    return true;
                }
            }
        }
        if (getBottomCueView().isPresent()) {
            for (int i2 = 0; i2 < this.stepCueOptions.size(); i2++) {
                if (((lv) ((bd) this.stepCueOptions.get(i2)).a()).c != ((lv) ((bd) options.get(i2)).a()).c) {
                    return true;
                }
                for (int i3 = 1; i3 < ((lv) ((bd) this.stepCueOptions.get(i2)).a()).c; i3++) {
                    bb oldCue = (bb) ((bd) this.stepCueOptions.get(i2)).a().get(i3);
                    bb newCue = (bb) ((bd) options.get(i2)).a().get(i3);
                    if (TurnCardUtils.stepsChanged(oldCue, newCue)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts at 1 from the field initializer; only a different value dirties the layout.
     */
    public final void setLayoutMode(int i) {
        if (this.layoutMode != i) {
            this.layoutMode = i;
            this.layoutDirty = true;
        }
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int i, int i2) {
        // Same specs and nothing dirty: the current binding is measured again without a search.
        if (this.lastHeightSpec == i2 && this.lastWidthSpec == i && !this.layoutDirty) {
            super.onMeasure(i, i2);
            return;
        }
        this.lastHeightSpec = i2;
        this.lastWidthSpec = i;
        remeasureCues();
    }

    private int bottomCueTextMaxLines;
    private int layoutMode = 1;
    private boolean layoutDirty;
    private int topCueColor;

    /**
     * The limit reaches the views at once, and layoutDirty makes the next measure repeat the
     * search with the new heights.
     */
    public final void setBottomCueTextMaxLines(int i) {
        if (this.bottomCueTextMaxLines != i) {
            this.bottomCueTextMaxLines = i;
            this.layoutDirty = true;
            applyMaxLines();
        }
    }

    /**
     * Returns early when hx.i(old, new) is true. Otherwise the search runs immediately with the
     * stored specs instead of waiting for the next measure pass.
     */
    public final void setStepCueOptions(ev<bd> options) {
        if (hx.i(this.stepCueOptions, options)) {
            return;
        }
        this.stepCueOptions = options;
        this.layoutDirty = true;
        remeasureCues();
    }

    public final void setTopCueTextMaxLines(int i) {
        if (this.topCueTextMaxLines != i) {
            this.topCueTextMaxLines = i;
            this.layoutDirty = true;
            applyMaxLines();
        }
    }

    /**
     * Sets the same defaults as the two-argument constructor.
     */
    public TurnCardStepCueContainerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        int ignored = ev.d;
        this.stepCueOptions = lv.a;
        this.topCueTextMaxLines = Integer.MAX_VALUE;
        this.bottomCueTextMaxLines = Integer.MAX_VALUE;
        this.layoutDirty = true;
        this.topCueColor = -1;
        this.topCueStyle = ac.h().a();
        this.bottomCueColor = -1;
        this.bottomCueStyle = ac.h().a();
        this.topCueView = Optional.empty();
        this.bottomCueView = Optional.empty();
    }
}
