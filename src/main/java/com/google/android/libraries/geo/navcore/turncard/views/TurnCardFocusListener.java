/*
 * Shows a shaped background on a view while it has focus and removes it when focus is lost. Each
 * focus gain builds a new Material shape with a transparent tint, a zero-width stroke in the
 * sheet's stroke color, and one rounded top corner whose size comes from the sheet.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.rtl.RtlUtil;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class TurnCardFocusListener implements View.OnFocusChangeListener {
    public final TurnCardButtonSheetView sheet;
    public final boolean rtl;

    public TurnCardFocusListener(TurnCardButtonSheetView sheetView, boolean isRtl) {
        this.sheet = sheetView;
        this.rtl = isRtl;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            boolean isRtl = this.rtl;
            TurnCardButtonSheetView sheetView = this.sheet;
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
            Context context = sheetView.context;
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            // The stored direction flag is compared with the context's current layout direction.
            // When they differ, the top-right corner is rounded; otherwise the top-left corner is
            // rounded.
            if (isRtl != RtlUtil.isRtl(context)) {
                builder.setTopRightCornerSize(sheetView.topRightCornerSize);
            } else {
                builder.setTopLeftCornerSize(sheetView.topLeftCornerSize);
            }
            materialShapeDrawable.setStroke(0.0f, sheetView.strokeColor);
            // A tint of 0 is the fully transparent color.
            materialShapeDrawable.setTint(0);
            materialShapeDrawable.setShapeAppearanceModel(builder.build());
            view.setBackground(materialShapeDrawable);
            return;
        }
        view.setBackground(null);
    }
}
