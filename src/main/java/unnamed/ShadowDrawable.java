/*
 * Static helpers that size a drawable's padding and radius around a rounded-corner shadow.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float offsetForShadow(float size, float shadow, boolean shown) {
        // When shown, adds (1 - cos 45°) × shadow, about 0.293 × shadow; for example, size 10 and
        // shadow 4 give about 11.17.
        return shown ? (float) (size + ((1.0d - COS_45) * shadow)) : size;
    }

    public static float scaledShadowRadius(float cornerRadius, float shadow, boolean shown) {
        if (shown) {
            // For example, cornerRadius 8 and shadow 4 give 12 + 1.17 ≈ 13.17; when hidden the
            // result is 12.
            return (float) ((cornerRadius * 1.5f) + ((1.0d - COS_45) * shadow));
        }
        return cornerRadius * 1.5f;
    }
}
