package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a copy of a downloaded file under the given name in the app's files folder (in a subfolder
 * when one is named).
 */
public class FileOpener {

    public static File saveFile(Context context, File source, String name, String folder) throws IOException {
        File dir = folder == null || folder.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), folder);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File target = new File(dir, name);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
        return target;
    }
}
