/*
 * Decodes a Bitmap from an InputStream by handing a layered stream to the StreamDecoder held in
 * bitmapPool. decode makes sure the input is a RecyclableStream and wraps it in an
 * ExceptionCatcher and a LimitMarkInputStream. It also passes an ExceptionCheckingCallback, so the
 * decoder can fix the mark limit and, after decoding, have any captured read error rethrown.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link android.graphics.Bitmap Bitmaps} from {@link InputStream InputStreams}.
 */
public class StreamBitmapDecoder implements Converter<InputStream, Bitmap> {

  public final StreamDecoder bitmapPool;
  public final ArrayPool arrayPool;

  public StreamBitmapDecoder(StreamDecoder bitmapPool, ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public Resource2<Bitmap> decode(
      InputStream is, int width, int height, Options options) throws IOException {
    final RecyclableStream bufferedStream;
    // True only when decode created the RecyclableStream; a caller's RecyclableStream is used as
    // is and left for the caller to release.
    final boolean ownsBufferedStream;
    if (is instanceof RecyclableStream) {
      bufferedStream = (RecyclableStream) is;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableStream(is, arrayPool);
      ownsBufferedStream = true;
    }

    // Wraps the buffered stream so that read errors can be reported once decoding finishes.
    ExceptionCatcher exceptionCatcher = ExceptionCatcher.obtain(bufferedStream);
    LimitMarkInputStream invalidatingStream =
        new LimitMarkInputStream(exceptionCatcher);
    ExceptionCheckingCallback callbacks = new ExceptionCheckingCallback(bufferedStream,
        exceptionCatcher);
    try {
      return bitmapPool.decodeStream(invalidatingStream, width, height, options, callbacks);
    } finally {
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  @Override
  public boolean handles(InputStream source, Options options) {
    return bitmapPool.canHandle(source);
  }

  public static class ExceptionCheckingCallback implements StreamDecoder.DecodeCallbacks {
    public final RecyclableStream bufferedStream;
    public final ExceptionCatcher exceptionCatcher;

    public ExceptionCheckingCallback(RecyclableStream bufferedStream,
        ExceptionCatcher exceptionCatcher) {
      this.bufferedStream = bufferedStream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void fixMarkLimit() {
      bufferedStream.fixMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      IOException e = exceptionCatcher.getException();
      if (e != null) {
        if (downsampled != null) {
          bitmapPool.recycle(downsampled);
        }
        throw e;
      }
    }
  }
}
