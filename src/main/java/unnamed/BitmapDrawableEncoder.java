/*
 * Wraps the Bitmap inside a BitmapDrawable resource as a BitmapResource that uses the given pool,
 * and hands it to a Bitmap encoder. Both the encode strategy and the encoding itself come straight
 * from that encoder, so this class adds no format logic of its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool bitmapPool;

    public BitmapDrawableEncoder(BitmapPool bitmapPool,
                                 ResourceEncoder<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> data, File file, Options options) {
        // A fresh BitmapResource is built on every call from the drawable's current bitmap, and
        // the delegate encoder's success flag is returned unchanged.
        return bitmapEncoder.encode(
                new BitmapResource(data.get().getBitmap(), bitmapPool), file, options);
    }
}
