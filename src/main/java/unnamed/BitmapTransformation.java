/*
 * Validates the requested size and turns the original-size sentinel into the source bitmap's own
 * width or height. It then passes the bitmap, with Glide's shared bitmap pool, to the subclass's
 * transformBitmap. A new pool-backed resource is made only when transformBitmap returns a
 * different bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

  @Override
  public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
    if (!Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
              + " or height: " + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }

    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    final Bitmap inBitmap = resource.get();

    // Integer.MIN_VALUE means keep the original size, so a request of MIN_VALUE by 200 on a
    // 640x480 bitmap becomes 640x200.
    final int width = outWidth == Integer.MIN_VALUE ? inBitmap.getWidth() : outWidth;
    final int height = outHeight == Integer.MIN_VALUE ? inBitmap.getHeight() : outHeight;

    final Bitmap toTransform = transformBitmap(bitmapPool, inBitmap, width, height);

    final Resource<Bitmap> result;
    // If the subclass returns the same bitmap, the incoming resource is returned as is and no
    // second wrapper is created around it.
    if (inBitmap.equals(toTransform)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(toTransform, bitmapPool);
    }

    return result;
  }

  public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
