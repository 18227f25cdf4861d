/*
 * Drawable that paints from drawables held on an ActionBarContainer. It chooses among them by that
 * container's v0 and w0 flags on every draw and outline request.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class h6 extends Drawable {
    public final ActionBarContainer a_4;

    public static class a {
        public static void a(Drawable drawable, Outline outlineDest) {
            drawable.getOutline(outlineDest);
        }
    }

    public h6(ActionBarContainer container) {
        this.a_4 = container;
    }

    @Override
    public void draw(Canvas canvas) {
        // When v0 is true, only u0 is drawn and s0 and t0 are skipped. Otherwise s0 is drawn first
        // and t0 on top of it, t0 only if w0 is set; a null drawable is skipped.
        if (this.a_4.v0) {
            Drawable drawable = this.a_4.u0;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = this.a_4.s0;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        ActionBarContainer actionBarContainer = this.a_4;
        Drawable drawable3 = actionBarContainer.t0;
        if (drawable3 != null && actionBarContainer.w0) {
            drawable3.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // Mirrors draw: the outline comes from u0 when v0 is set, and from s0 otherwise. t0 never
        // contributes, and a null source leaves the outline unchanged.
        if (this.a_4.v0) {
            if (this.a_4.u0 != null) {
                a.a(this.a_4.u0, outline);
            }
        } else if (this.a_4.s0 != null) {
            a.a(this.a_4.s0, outline);
        }
    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
