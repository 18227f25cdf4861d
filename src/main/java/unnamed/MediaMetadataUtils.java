/*
 * Static helpers for metadata values and raw bytes, plus thin wrappers over
 * MediaMetadataRetriever.setDataSource and the Os close, lseek and dup calls on file descriptors.
 * Each helper stands alone and none keeps state.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public class MediaMetadataUtils {
    public MediaMetadataUtils() {
    }

    /**
     * Widens an int[] element by element into a new long[], returns a long[] as it is, and gives
     * null for any other input, including null; for example {1, -2} becomes {1L, -2L}.
     */
    public static long[] toLongArray(Object array) {
        if (array instanceof int[]) {
            int[] newArray = (int[])array;
            long[] longArray = new long[newArray.length];

            for(int i = 0; i < newArray.length; ++i) {
                longArray[i] = (long)newArray[i];
            }

            return longArray;
        } else {
            return array instanceof long[] ? (long[])array : null;
        }
    }

    public static String toHexString(byte[] bytes) {
        // Each byte becomes two lowercase hex digits, so {0x0A, -1} yields "0aff"; a negative byte
        // prints as its low eight bits.
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            sb.append(String.format("%02x", bytes[i]));
        }

        return sb.toString();
    }

    public static boolean startsWith(byte[] array, byte[] prefix) {
        // Returns false when either array is null or when array is shorter than prefix. Otherwise
        // it compares the first prefix.length bytes, so an empty prefix matches any non-null
        // array.
        if (array != null && prefix != null) {
            if (array.length < prefix.length) {
                return false;
            } else {
                for(int i = 0; i < prefix.length; ++i) {
                    if (array[i] != prefix[i]) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public static class MetadataRetrieverCompat {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    public static class FileDescriptorOs {
        public FileDescriptorOs() {
        }

        public static void closeDescriptor(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }

        /**
         * Returns the resulting offset reported by lseek; whence selects the reference point, as
         * in the POSIX call.
         */
        public static long seekDescriptor(FileDescriptor fileDescriptor, long offset, int whence) throws ErrnoException {
            return Os.lseek(fileDescriptor, offset, whence);
        }

        public static FileDescriptor duplicateDescriptor(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }
    }
}
