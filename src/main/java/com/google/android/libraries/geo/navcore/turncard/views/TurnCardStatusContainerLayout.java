/*
 * Paints the status card and its children from the current style. applyStyle tints a reused
 * background with separate sizes for each corner, colours the indeterminate progress bar, and sets
 * the title's size, colour and typeface. The style field is public, and nothing changes on screen
 * until applyStyle is called. Child views are found by id once and cached, and the layout consumes
 * every touch that reaches it.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Optional;

/**
 * Container view for the status message view.
 */
public final class TurnCardStatusContainerLayout extends FrameLayout {

    public com.google.android.libraries.navigation.internal.uz.aa style =
            com.google.android.libraries.navigation.internal.uz.aa.s().a();

    /**
     * Each stays empty until its lookup succeeds, so a missing view is looked for again on the
     * next applyStyle.
     */
    private Optional progressBar = Optional.empty();
    private Optional titleView = Optional.empty();

    private MaterialShapeDrawable backgroundDrawable;

    public TurnCardStatusContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnCardStatusContainerLayout(
        Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true consumes every touch that reaches this layout, so the card's area does not
     * pass touches on to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Only a TextView with that id counts; the result is cached after the first success.
     */
    public Optional findTitleView() {
        if (titleView.isEmpty()) {
            View v = findViewById(com.google.android.libraries.navigation.internal.uy.b.u);
            titleView =
                v instanceof TextView ? Optional.of((TextView) v) :
                    Optional.empty();
        }
        return titleView;
    }

    public void applyStyle() {
        // The k() colour set is read twice: its c field colours the progress bar and the title,
        // and its a field tints the background.
        int textColor = ((com.google.android.libraries.navigation.internal.uz.d) style.k()).c;

        // The drawable is created once and reused; later calls only change its tint and shape.
        if (backgroundDrawable == null) {
            backgroundDrawable = new MaterialShapeDrawable();
        }
        MaterialShapeDrawable background = backgroundDrawable;
        background.setTint(((com.google.android.libraries.navigation.internal.uz.d) style.k()).a);
        // Each corner has its own size: top-left d(), top-right c(), bottom-right b() and
        // bottom-left a().
        background.setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
                .setTopLeftCornerSize(style.d())
                .setTopRightCornerSize(style.c())
                .setBottomRightCornerSize(style.b())
                .setBottomLeftCornerSize(style.a())
                .build());
        setBackground(background);

        if (progressBar.isEmpty()) {
            View progressBar = findViewById(com.google.android.libraries.navigation.internal.uy.b.t);
            this.progressBar =
                progressBar instanceof ProgressBar ? Optional.of((ProgressBar) progressBar)
                    : Optional.empty();
        }
        if (progressBar.isPresent()) {
            ((ProgressBar) progressBar.get()).setIndeterminateTintList(ColorStateList.valueOf(textColor));
        }

        Optional titleView = findTitleView();
        if (titleView.isPresent()) {
            com.google.android.libraries.navigation.internal.uz.j textStyle =
                    (com.google.android.libraries.navigation.internal.uz.j) style.n();
            ((TextView) titleView.get()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)
                    textStyle.a);
            ((TextView) titleView.get()).setTextColor(textColor);
            ((TextView) titleView
                .get())
                .setTypeface(
                    textStyle.c,
                    textStyle.b);
        }
    }
}
