/*
 * Linear layout params that also read an optional maximum width from the XML attributes.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.resources.LayoutStyleable;

public final class TurnCardLayoutParams extends LinearLayout.LayoutParams {
    public int maxWidth = Integer.MAX_VALUE;

    public TurnCardLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, LayoutStyleable.attrs);
        // Falls back to Integer.MAX_VALUE when the attribute is absent, so an unset width sets no
        // smaller cap. The TypedArray is recycled right after this read.
        this.maxWidth = obtainStyledAttributes.getInt(LayoutStyleable.maxWidth, Integer.MAX_VALUE);
        obtainStyledAttributes.recycle();
    }
}
