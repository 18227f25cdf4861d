/*
 * Fills the inherited fill colour, stroke width, stroke colour and corner radius from a button
 * background that is expected to be a MaterialShapeDrawable. Stroke and radius come from the
 * MaterialButton itself when the view is one, and the radius falls back to the drawable's shape
 * model. Any exception, including a drawable of another type failing the cast, stops the filling
 * and leaves the remaining fields as they were.
 */
package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

final class ButtonShapeSnapshot extends ShapeSnapshot {
    public ButtonShapeSnapshot(View btn, Drawable drawable) {
        try {
            MaterialShapeDrawable mDrawable = (MaterialShapeDrawable) drawable;
            ColorStateList color = mDrawable.getFillColor();
            if (color != null) {
                fillColor = color.getDefaultColor();
            }
            if (FlowDetector.isMaterialButton(btn)) {
                MaterialButton m = (MaterialButton) btn;
                strokeWidth = m.getStrokeWidth();
                if (strokeWidth > 0) {
                    ColorStateList bColor = m.getStrokeColor();
                    if (bColor != null) {
                        // The stroke colour is the list's colour for the enabled state, or its
                        // default colour when no entry matches that state.
                        strokeColor = bColor.getColorForState(new int[]{android.R.attr.state_enabled}, bColor.getDefaultColor());
                    }
                }
                cornerRadius = m.getCornerRadius();
            }
            ShapeAppearanceModel model = mDrawable.getShapeAppearanceModel();
            // A zero radius, whether reported by the button or left because the view is not a
            // MaterialButton, is replaced by the bottom-left corner of the shape model. An
            // absolute size is truncated to an int. A relative size is a fraction of the view
            // height, e.g. 0.5 on a 96 px tall button gives 48.
            if (cornerRadius == 0) {
                CornerSize size = model.getBottomLeftCornerSize();
                if (size instanceof AbsoluteCornerSize) {
                    AbsoluteCornerSize absSize = (AbsoluteCornerSize) size;
                    cornerRadius = (int) absSize.getCornerSize();
                } else if (size instanceof RelativeCornerSize) {
                    RelativeCornerSize rSize = (RelativeCornerSize) model.getBottomLeftCornerSize();
                    cornerRadius = (int) (rSize.getRelativePercent() * btn.getHeight());
                }
            }
        } catch (Throwable e) {}
    }
}
