/*
 * Drawable2 that can write its bounds into a given RectF and draw onto a Canvas with a matrix and
 * parent alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface RenderableLayer extends Drawable2 {
    void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

    void draw(Canvas canvas, Matrix ctm, int parentAlpha);
}
