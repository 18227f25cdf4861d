/*
 * A Canvas whose drawText, drawTextRun and drawTextOnPath overloads shown here have empty bodies,
 * so text sent through them never reaches the pixels. Shapes, paths, bitmaps and any overload not
 * overridden here still go to the normal Canvas implementation. This lets content be drawn with
 * its non-text parts intact and its text left out.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;

/*
    Canvas that ignores every text drawing call.
 */
public final class NoTextCanvas extends Canvas {
    @Override
    public final void drawText(char[] chars, int i, int i1, float v, float v1, Paint paint) {
    }

    @Override
    public final void drawText(String s, float v, float v1, Paint paint) {
    }

    @Override
    public final void drawText(String s, int i, int i1, float v, float v1, Paint paint) {
    }

    @Override
    public final void drawText(CharSequence charSequence, int i, int i1, float v, float v1, Paint paint) {
    }

    @Override
    public final void drawTextRun(char[] chars, int i, int i1, int i2, int i3, float v, float v1, boolean b, Paint paint) {
    }

    @Override
    public final void drawTextRun(CharSequence charSequence, int i, int i1, int i2, int i3, float v, float v1, boolean b, Paint paint) {
    }

    @Override
    public final void drawTextRun(MeasuredText measuredText, int i, int i1, int i2, int i3, float v, float v1, boolean b, Paint paint) {
    }

    @Override
    public final void drawTextOnPath(String s, Path path, float v, float v1, Paint paint) {
    }

    @Override
    public final void drawTextOnPath(char[] chars, int i, int i1, Path path, float v, float v1, Paint paint) {
    }
}
