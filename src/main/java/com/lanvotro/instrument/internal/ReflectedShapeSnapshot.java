/*
 * Reads fill colour, corner radius, border width and border colour from a drawable by calling
 * getColor, getFullBorderRadius, getFullBorderWidth and getBorderColor(int) reflectively, in that
 * order. getDeclaredMethod finds only methods declared on the drawable's exact class, not
 * inherited ones. Any failure ends the sequence and keeps whatever was already set.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

final class ReflectedShapeSnapshot extends ShapeSnapshot {
    public ReflectedShapeSnapshot(Drawable drawable) {
        try {
            Class<?> c = drawable.getClass();
            Method colorMethod = c.getDeclaredMethod("getColor");
            Object oColor = colorMethod.invoke(drawable);
            if (oColor instanceof Integer) {
                fillColor = (int) oColor;
            }
            Method oRadiusMethod = c.getDeclaredMethod("getFullBorderRadius");
            oRadiusMethod.setAccessible(true);
            Object oRadius = oRadiusMethod.invoke(drawable);
            if (oRadius != null && DrawableUtil.isFloat(oRadius)) {
                cornerRadius = ((Float) oRadius).intValue();
            }
            Method oBorderMethod = c.getDeclaredMethod("getFullBorderWidth");
            oBorderMethod.setAccessible(true);
            Object oBorder = oBorderMethod.invoke(drawable);
            if (oBorder != null && DrawableUtil.isFloat(oBorder)) {
                int border = ((Float) oBorder).intValue();
                strokeWidth = border;
                // Float widths are truncated, and a result of 0 is stored as 1; e.g. 0.7 becomes 0
                // and then 1, and 2.9 becomes 2. A reported width therefore always leads to
                // reading the border colour below.
                strokeWidth = border == 0 ? 1 : border;
            }
            if (strokeWidth > 0) {
                Method oBorderColorMethod = c.getDeclaredMethod("getBorderColor", int.class);
                oBorderColorMethod.setAccessible(true);
                // The border colour is requested with argument 0.
                Object oColorVal = oBorderColorMethod.invoke(drawable, 0);
                if (oColorVal instanceof Integer) {
                    strokeColor = (int) oColorVal;
                }
            }
        } catch (Throwable e) {}
    }
}
