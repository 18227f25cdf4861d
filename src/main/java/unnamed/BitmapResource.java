package unnamed;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

/**
 * A {@link Resource} wrapping a {@link Bitmap} and a {@link BitmapPool}.
 *
 * @see Resource
 * @see Bitmap
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {
  /**
   * Held until recycle, after which the pool owns it.
   */
  public final Bitmap bitmap;
  public final BitmapPool bitmapPool;

  /**
   * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the Bitmap is
   * non-null or null if the given Bitmap is null.
   *
   * @param bitmapPool A non-null {@link BitmapPool}.
   * @param bitmap A Bitmap.
   */
  @Nullable
  public static BitmapResource obtain(@Nullable Bitmap bitmap, BitmapPool bitmapPool) {
    // Null input gives null, while the constructor throws on a null bitmap.
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmap, bitmapPool);
    }
  }

  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
    this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    // The size is in bytes, worked out from the bitmap itself.
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public void recycle() {
    // Gives the bitmap back to the pool; neither this resource nor its bitmap may be used
    // afterwards.
    bitmapPool.put(bitmap);
  }

  @Override
  public void initialize() {
    // Asks the platform to get the bitmap ready to draw before its first draw.
    bitmap.prepareToDraw();
  }
}
