/*
 * Provides two operations on a Compose VectorPainter, both reading its internals reflectively.
 * hashPainter builds an identity hash from the painter's vector tree, alpha and colour filter,
 * returning 0 when it cannot. renderToBitmap rasterises the painter into a new ARGB_8888 bitmap:
 * it draws the root group into a DrawCache and then draws that cache onto a canvas backed by the
 * bitmap. Both resolve the colour filter the same way, so a given hash corresponds to the filter
 * applied when rendering.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.vector.DrawCache;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.graphics.vector.VectorPainter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.Canvas2;
import unnamed.CanvasFactory;
import unnamed.CanvasDrawScope;
import unnamed.ComposeColorFilter;
import unnamed.Density2;
import unnamed.Function1;
import unnamed.IntSizeKt;
import unnamed.Listener2;
import unnamed.LayoutDirection;
import kotlin.Unit;
import unnamed.ViewportHolder;

public final class VectorPainterRenderer {

    public static final class ViewportSize {
        final int width;
        final int height;

        private ViewportSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Walks the group tree depth-first and folds each child of type a into the running hash
     * through its b() value; nested groups recurse with the current hash, and other child types
     * are skipped.
     */
    private int hashChildren(GroupComponent group, int hash) throws ClassCastException {
        List<androidx.compose.ui.graphics.vector.b> childList = (List) ReflectionUtil.getFieldValue(group, "children");
        for (androidx.compose.ui.graphics.vector.b child : childList) {
            if (child instanceof androidx.compose.ui.graphics.vector.a) {
                hash = Objects.hash(hash, ((androidx.compose.ui.graphics.vector.a) child).b().hashCode());
            } else if (child instanceof GroupComponent) {
                hash = hashChildren((GroupComponent) child, hash);
            }
        }
        return hash;
    }

    /*
        Produces a hash code to identify a VectorPainter by combination of:
        alpha, content hash & color filter.
     */
    public final int hashPainter(VectorPainter vp) {
        // The hash starts at 0, and alpha and the colour filter are mixed in only when the tree
        // contributed something, so a painter with no matching children hashes to 0.
        int hash = 0;
        try {
            GroupComponent gc = (GroupComponent) ReflectionUtil.getFieldValue(vp, "vector", "root");
            Float alpha = (Float) ReflectionUtil.getFieldValue(vp, "currentAlpha");
            hash = hashChildren(gc, hash);
            ComposeColorFilter cf = (ComposeColorFilter) ReflectionUtil.getFieldValue(vp, "currentColorFilter");
            // When the currentColorFilter field is null, the value from vp.o() is used instead.
            if (cf == null) {
                cf = vp.o();
            }
            ColorFilter afCf = cf != null ? cf.toColorFilter() : null;
            if (hash != 0) {
                hash = Objects.hash(hash, afCf, alpha);
            }
        } catch (Throwable e) {
            // Any reflection or cast failure yields 0, which callers treat as a painter with no
            // usable key.
            return 0;
        }
        return hash;
    }

    /*
        Draws the group into the given draw scope.
    */
    private static Unit drawGroup(GroupComponent g, Listener2 canvasDrawScope_s) {
        // Function1 needs a Unit return, so the group is drawn and Unit.INSTANCE is returned.
        g.draw(canvasDrawScope_s);
        return Unit.INSTANCE;
    }

    /*
        Renders a VectorPainter to a Bitmap.
     */
    public static Bitmap renderToBitmap(Density2 density, LayoutDirection layoutDirection, VectorPainter painter) throws InvocationTargetException, IllegalAccessException {
        GroupComponent root = (GroupComponent) ReflectionUtil.getFieldValue(painter, "vector", "root");
        VectorComponent vector = (VectorComponent) ReflectionUtil.getFieldValue(painter, "vector");
        // The getter's mangled name is matched by pattern; if it is absent, the separate width and
        // height getters are used instead.
        Method method = ReflectionUtil.findMethod("getViewportSize-[-_a-zA-Z0-9]{7}\\$ui_release", VectorComponent.class);
        float vWidth;
        float vHeight;
        if (method != null) {
            // The viewport size is packed into a long: width in the high bits, height in the low bits.
            long size = (Long) method.invoke(vector);
            ViewportHolder vwSize2 = ViewportHolder.INSTANCE;
            // The high 32 bits and the low 32 bits are each reinterpreted as float bits, giving
            // the width and the height respectively.
            vWidth = Float.intBitsToFloat((int) (size >> 32));
            vHeight = Float.intBitsToFloat((int) size);
        } else {
            vWidth = (float)ReflectionUtil.findMethod("getViewportWidth", VectorComponent.class).invoke(vector);
            vHeight = (float)ReflectionUtil.findMethod("getViewportHeight", VectorComponent.class).invoke(vector);
        }
        // The pixel size is each viewport dimension multiplied by a value read from the root group
        // and rounded. Bitmap.createBitmap throws if either result is 0 or less, and that
        // exception reaches the caller.
        int i = Math.round(vWidth * root.c());
        int i2 = Math.round(vHeight * root.d());
        ViewportSize vwSize = new ViewportSize(i, i2);
        Float alpha = (Float) ReflectionUtil.getFieldValue(painter, "currentAlpha");
        Bitmap bitmap = Bitmap.createBitmap(vwSize.width, vwSize.height, Bitmap.Config.ARGB_8888);
        // The draw scope's canvas wraps the new bitmap, so drawInto below writes its pixels into
        // that bitmap.
        CanvasDrawScope vDrawScope = new CanvasDrawScope();
        Canvas2 vCanvas = CanvasFactory.create(new AndroidImageBitmap(bitmap));
        vDrawScope.getDrawContext().setCanvas(vCanvas);
        DrawCache cacheCs2 = new DrawCache();
        // The method name is mangled, so it is looked up by pattern
        Method drawCachedImageM = ReflectionUtil.findMethod("drawCachedImage-[-_a-zA-Z0-9]{7}", DrawCache.class);
        // Without the method, this throws a NullPointerException and no bitmap is returned.
        Objects.requireNonNull(drawCachedImageM);
        // The method takes either 4 or 5 arguments
        Function1<Listener2, Unit> drawGroup = (canvasDrawScope_s) -> drawGroup(root, canvasDrawScope_s);
        List params = new ArrayList(Arrays.asList(
                IntSizeKt.pack(vwSize.width, vwSize.height),
                density,
                layoutDirection,
                drawGroup)
        );
        if (drawCachedImageM.getParameterCount() == 5) {
            // The five-parameter form takes an extra 0 at the front, and the other arguments keep
            // their order: packed size, density, layout direction, draw lambda.
            params.add(0, 0);
        }
        // This call fills the cache by running the draw lambda on the root group.
        drawCachedImageM.invoke(cacheCs2, params.toArray(new Object[0]));
        ComposeColorFilter vColorFilter = (ComposeColorFilter) ReflectionUtil.getFieldValue(painter, "currentColorFilter");
        // This uses the same colour-filter fallback as hashPainter.
        vColorFilter = vColorFilter == null ? painter.o() : vColorFilter;
        cacheCs2.drawInto(vDrawScope, alpha, vColorFilter);
        return bitmap;
    }
}
