/*
 * Adapts a bitmap transformation to an image drawable. It runs the transformation on the first
 * frame only, then hands both the transformation and the transformed frame to the drawable.
 * Equality, hash and digest all delegate to the wrapped transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to the bitmap of an {@link ImageDrawable}.
 */
public class DrawableBitmapTransformation implements Transformation<ImageDrawable> {

  public final Transformation<Bitmap> bitmapTransformation;

  public DrawableBitmapTransformation(Transformation<Bitmap> bitmapTransformation) {
    this.bitmapTransformation = Preconditions2.checkNotNull(bitmapTransformation);
  }

  @Override
  public Resource2<ImageDrawable> transform(Context context, Resource2<ImageDrawable> resource,
      int outWidth, int outHeight) {
    ImageDrawable drawable = resource.get();
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap firstBitmap = drawable.getFirstFrame();

    Resource2<Bitmap> firstResource = new BitmapResource(firstBitmap, bitmapPool);
    Resource2<Bitmap> transformedBitmapResource =
        bitmapTransformation.transform(context, firstResource, outWidth, outHeight);

    // When the transformation returned a new resource, the wrapper around the untransformed frame
    // is recycled. When it returned that same resource, the wrapper is kept, because its bitmap is
    // the result.
    if (!firstResource.equals(transformedBitmapResource)) {
      firstResource.recycle();
    }
    Bitmap transformedFirstBitmap = transformedBitmapResource.get();

    drawable.setFrameTransformation(bitmapTransformation, transformedFirstBitmap);
    // The input resource is returned unchanged; the drawable now carries the transformation
    // itself.
    return resource;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
      bitmapTransformation.updateDigest(messageDigest);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof DrawableBitmapTransformation) {
      DrawableBitmapTransformation that = (DrawableBitmapTransformation) other;
      return bitmapTransformation.equals(that.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
}
