/*
 * A color filter that draws the given color over content with SRC_ATOP, so the color takes the
 * source's alpha shape and transparent pixels stay transparent.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class TintColorFilter extends PorterDuffColorFilter
{
    public TintColorFilter(final int n) {
        super(n, PorterDuff.Mode.SRC_ATOP);
    }
}
