/*
 * Captures, when the snapshot is built, a weak reference to the bitmap in a view's mBitmap field
 * and records that bitmap's generation id as the state hash. This happens only when
 * FlowDetector.isBitmapViewClass accepts the view's simple class name. getBitmap later returns
 * that bitmap, or null.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

import androidx.annotation.Nullable;

public final class BitmapViewSnapshot extends ViewSnapshot {

    public BitmapViewSnapshot(View view) {
        super(view);
        try {
            if (FlowDetector.isBitmapViewClass(view.getClass().getSimpleName())) {
                Object fImage = ReflectionUtil.getFieldValue(view, "mBitmap");
                if (fImage instanceof Bitmap) {
                    Bitmap fBitmap = (Bitmap) fImage;
                    if (!fBitmap.isRecycled()) {
                        bitmapRef = new WeakReference<>(fBitmap);
                        // The generation id changes whenever the bitmap's pixels are modified, so
                        // two snapshots of one view differ after its bitmap is redrawn.
                        stateHash = fBitmap.getGenerationId();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // A rejected view, a missing field, a recycled bitmap or any exception leaves the
        // reference unset; an empty reference here lets getBitmap return null instead of throwing.
        if (bitmapRef == null) {
            bitmapRef = new WeakReference<>(null);
        }
    }

    private WeakReference<Bitmap> bitmapRef;

    @Nullable
    public final Bitmap getBitmap() {
        return bitmapRef.get();
    }
}
