/*
 * Maps the full content behind a content Uri into a read-only memory buffer, returning null when
 * the provider gives no descriptor or any IOException occurs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class UriMappedBufferLoader {

    @ri6
    public static ByteBuffer mapUriToBuffer(Context context, @ri6 CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Both the descriptor and the stream are closed by try-with-resources; a mapping stays
        // valid after its channel closes, so the returned buffer remains readable.
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = fileInputStream.getChannel();
                long size = fileChannel.size();
                MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                return buffer;
            }
        } catch (IOException iOException) {
            // This includes FileNotFoundException from openFileDescriptor.
            return null;
        }
    }
}
