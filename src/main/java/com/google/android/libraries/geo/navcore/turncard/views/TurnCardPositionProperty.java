/*
 * Animatable "position" property that reads a view's top-left corner as a PointF and moves the
 * view to a new top-left corner without changing its size.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class TurnCardPositionProperty extends Property {
    public TurnCardPositionProperty(Class cls) {
        super(cls, "position");
    }

    @Override
    public final Object get(Object obj) {
        View view = (View) obj;
        return new PointF(view.getLeft(), view.getTop());
    }

    @Override
    public final void set(Object obj, Object value) {
        View view = (View) obj;
        PointF pointF = (PointF) value;
        // Coordinates are rounded, so (10.6, 4.4) on a 100 by 50 view gives left 11, top 4, right
        // 111 and bottom 54.
        int left = Math.round(pointF.x);
        int top = Math.round(pointF.y);
        view.setLeftTopRightBottom(left, top, view.getWidth() + left, view.getHeight() + top);
    }
}
