/*
 * Adapts a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * handles is answered by the wrapped decoder unchanged, and decode runs it with the same source,
 * size and options before passing its result and the stored Resources to nt4.d.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements Converter<DataType, BitmapDrawable> {
    public final Converter<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, Converter<DataType, Bitmap> decoder) {
        this.resources = Preconditions2.checkNotNull(resources);
        this.decoder = Preconditions2.checkNotNull(decoder);
    }

    @Override
    public boolean handles(DataType source, go6 options) throws IOException {
        return decoder.handles(source, options);
    }

    @Override
    public Resource2<BitmapDrawable> decode(DataType source, int width, int height, go6 options)
            throws IOException {
        Resource2<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
        return nt4.d(resources, bitmapResource);
    }
}
