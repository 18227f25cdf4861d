/*
 * Declares a holder for a bitmap, with size queries, pixel-data access and lifecycle calls. The
 * nested BufferPool contract obtains and returns byte arrays, int arrays and bitmaps of the
 * requested sizes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface BitmapHolder {

    void release();

    @ri6
    Bitmap getBitmap();

    int getWidth();

    int getHeight();

    int getByteSize();

    int getPixelCount();

    void reset();

    void reconfigure(Bitmap.Config config);

    ByteBuffer getData();

    int getRowBytes();

    void clear();

    interface BufferPool {
        byte[] obtainByteArray(int size);

        int[] obtainIntArray(int size);

        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        void releaseByteArray(byte[] bytes);

        void releaseIntArray(int[] array);

        void releaseBitmap(Bitmap bitmap);
    }
}
