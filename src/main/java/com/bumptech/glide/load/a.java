package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Utility classes for calling methods on {@link ImageHeaderParser} that may throw
 * {@link java.io.IOException}s.
 */
public final class a {

    /**
     * Reads orientation through a new stream over the rewound descriptor for each parser, so no
     * parser sees bytes another one consumed. Returns -1 when no parser reports a value.
     */
    public static int a(
            List<ImageHeaderParser> list,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool options) throws IOException {
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getOrientation(is, options);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    // Rewinds again in finally, even when the parser throws, so the next parser or
                    // a later caller starts at offset 0.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(
            List<ImageHeaderParser> list, @Nullable final InputStream is, final ArrayPool options)
            throws IOException {
        // A null stream yields -1 without consulting any parser.
        if (is == null){
            return -1;
        }
        final InputStream finalIs;
        if (is.markSupported()) {
            finalIs = is;
        } else {
            // Streams without mark support are wrapped, because reset() after each parser needs a
            // mark.
            finalIs = new RecyclableBufferedInputStream(is, options);
        }
        // Mark the stream so it can be reset after each parser has read from it.
        finalIs.mark(5 * 1024 * 1024);
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, options);
                } finally {
                    // Reset in finally, so every parser starts at the mark even if the one before
                    // it threw. Reading more than the 5,242,880-byte mark limit (5 * 1024 * 1024)
                    // may make this reset throw.
                    finalIs.reset();
                }
            }
        });
    }

    public static int c(
            List<ImageHeaderParser> list,
            @Nullable final ByteBuffer buffer,
            final ArrayPool options) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, options);
                } finally {
                    // Restored in finally, so each parser is handed the buffer in the same state
                    // as the first.
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Parsers are tried in list order, and the first result other than -1 wins. An exception stops
     * the loop and propagates. An empty list gives -1.
     */
    public static int d(List<ImageHeaderParser> parsers, g operation) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = operation.a(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Type counterpart of a(...), with the same per-parser rewinding.
     */
    public static ImageHeaderParser.ImageType e(
            List<ImageHeaderParser> list,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool options)
            throws IOException {
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(
            List<ImageHeaderParser> list, @Nullable final InputStream is, final ArrayPool options)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream finalIs;
        if (is.markSupported()) {
            finalIs = is;
        } else {
            finalIs = new RecyclableBufferedInputStream(is, options);
        }
        // Mark the stream so it can be reset after each parser has read from it.
        finalIs.mark(5 * 1024 * 1024);
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Takes no pool, since getType on a buffer is called without one.
     */
    public static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> list, @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * The first result other than UNKNOWN wins. An empty list, or every parser answering UNKNOWN,
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h operation) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = operation.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Per-parser orientation call used by d(...). -1 means no answer.
     */
    public interface g {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Per-parser type call used by h(...). UNKNOWN means no answer.
     */
    public interface h {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
