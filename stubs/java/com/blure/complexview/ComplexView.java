// Stand-in for the ComplexView library (com.blure.complexview), which no registry serves: a frame
// that draws a coloured rounded shadow behind its content. Here the shadow is a rounded background
// of the shadow's colour.
package com.blure.complexview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ComplexView extends FrameLayout {

    public ComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadow(Shadow shadow) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(shadow.getColor()));
        background.setCornerRadii(shadow.getCornerRadii());
        setBackground(background);
    }
}
