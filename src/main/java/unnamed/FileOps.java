/*
 * Exposes File construction, existence checks and length lookup as instance methods.
 */
package unnamed;

import java.io.File;

public class FileOps {
    public boolean fileExists(File file) {
        return file.exists();
    }

    public File createFile(String path) {
        return new File(path);
    }

    public long getFileLength(File file) {
        // File.length returns 0 for a file that does not exist.
        return file.length();
    }
}
