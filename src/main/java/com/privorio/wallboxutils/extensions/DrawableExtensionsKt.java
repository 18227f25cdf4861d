/*
 * Tints a drawable with a color looked up from a resource id.
 */
package com.privorio.wallboxutils.extensions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtensionsKt {
    public static final void applyTintColor(Drawable $this$applyTintColor, int colorId, Context context) {
        Intrinsics.checkNotNullParameter($this$applyTintColor, "$this$applyTintColor");
        Intrinsics.checkNotNullParameter(context, "context");
        // colorId is a color resource id, not a raw color value. It is resolved against the given
        // context before tinting.
        DrawableCompat.setTint($this$applyTintColor, ContextCompat.getColor(context, colorId));
    }
}
