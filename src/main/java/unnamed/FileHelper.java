package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a document that arrives Base64-encoded (an invoice PDF) to the app's cache folder.
 */
public class FileHelper {

    /** Returns the written file's path, or null when it could not be written. */
    public static String saveDocument(String fileName, String base64Document, Context context) {
        if (base64Document == null) return null;
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64Document, Base64.DEFAULT));
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            AppLogger.error("FileHelper", e.getLocalizedMessage());
            return null;
        }
    }
}
