/*
 * Extracts a named native library from the app's installed APKs into a destination file.
 * findLibraryEntry walks the archive paths from getApkPaths and the given ABIs in order, and
 * returns the first matching entry together with its still-open ZipFile. loadLibrary then copies
 * that entry with copyStream, checks the byte count, sets permissions and closes the archive.
 * Opening, lookup and extraction are each repeated up to MAX_TRIES times, and I/O errors inside
 * those loops are swallowed rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import pl.droidsonroids.relinker.MissingLibraryException;

public class ApkLibraryInstaller implements LibraryInstaller.LibraryLoaderCallback {
    /**
     * One shared retry limit for opening an archive, scanning its ABIs and extracting the entry.
     */
    private static final int MAX_TRIES = 5;
    @Override
    public void loadLibrary(Context context, String[] abis, String libname, File destination, LibraryLogger logger) {
        ApkLibrary apkLibrary = null;
        int tries;
        InputStream inputStream;
        FileOutputStream outputStream;
        long incomingSize;
        try {
            // A missing entry is the only failure that throws here; failed extractions below end
            // in a logged error and a normal return.
            if ((apkLibrary = findLibraryEntry(context, abis, libname, logger)) == null) {
                throw new MissingLibraryException(libname);
            }
            for (tries = 0; tries < MAX_TRIES; ++tries) {
                logger.info("Found %s! Extracting...", libname);
                inputStream = null;
                outputStream = null;
                try {
                    // The FileOutputStream opened next truncates any existing file, so each retry
                    // starts from an empty destination.
                    if (destination.exists() || destination.createNewFile()) {
                        inputStream = apkLibrary.zipFile.getInputStream(apkLibrary.zipEntry);
                        outputStream = new FileOutputStream(destination);
                        incomingSize = copyStream(inputStream, outputStream);
                        // The data is synced to storage before the size check. The file's length
                        // must then equal the bytes copied, for example 10000 read and 10000 on
                        // disk, or the attempt is repeated.
                        outputStream.getFD().sync();
                        long outgoingSize = destination.length();
                        if (incomingSize == outgoingSize)
                        {
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            // The file becomes readable and executable by all users but writable
                            // by the owner only, since setWritable(true) defaults to owner-only.
                            destination.setReadable(true, false);
                            destination.setExecutable(true, false);
                            destination.setWritable(true);
                            return;
                        }
                    }
                } catch (FileNotFoundException ignored) {
                } catch (IOException ignored) {
                } finally {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
            }
            // This is reached after MAX_TRIES failed attempts, and the method then returns with no
            // exception.
            logger.error("FATAL! Couldn't extract the library from the APK!");
        } finally {
            // The archive stays open from findLibraryEntry until this point, because reading the
            // entry's stream needs it.
            if (apkLibrary != null && apkLibrary.zipFile != null) {
                try {
                    apkLibrary.zipFile.close();
                } catch (IOException ignored) {

                }
            }
        }
    }

    /**
     * Pairs an entry with the open archive it came from, and that archive must stay open while the
     * entry is read.
     */
    public static class ApkLibrary {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public ApkLibrary(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }

    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) { }
        }
    }

    /**
     * Copies until read returns -1 and returns the byte total; for example, a 10000-byte entry is
     * read as 4096, 4096 and 1808. Neither stream is closed here.
     */
    public final long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        long totalOut = 0;
        int readBytes;
        while ((readBytes = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, readBytes);
            totalOut += readBytes;
        }
        outputStream.flush();
        return totalOut;
    }

    public final ApkLibrary findLibraryEntry(Context context, String[] abis, String libname, LibraryLogger logger) {
        ZipFile zipFile = null;
        // Paths are tried in getApkPaths order, base APK first, and the first archive holding a
        // match wins.
        for (String path : this.getApkPaths(context)) {
            ZipEntry zipEntry = null;
            int tries = 0;
            while (tries++ < MAX_TRIES) {
                try {
                    zipFile = new ZipFile(new File(path), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) { }
            }
            if (zipFile != null) {
                tries = 0;
                while (tries++ < MAX_TRIES) {
                    for (String abi : abis) {
                        // With abis {"arm64-v8a", "armeabi-v7a"} and libname "libfoo.so", this
                        // tries "lib/arm64-v8a/libfoo.so" first on Android, so the order of the
                        // array sets ABI preference.
                        String libPath = "lib" + File.separatorChar + abi + File.separatorChar + libname;
                        logger.info("Looking for %s in APK %s...", libPath, path);
                        if ((zipEntry = zipFile.getEntry(libPath)) != null) {
                            // The archive is left open and passes to the caller, which must close
                            // it.
                            return new ApkLibrary(zipFile, zipEntry);
                        }
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException ignored) { }
            }
        }
        return null;
    }

    public final String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        // Split APK paths follow the base sourceDir; when there are no splits, only the base path
        // is returned.
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] archivePaths = new String[1 + splitSourceDirs.length];
            archivePaths[0] = appInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, archivePaths, 1, splitSourceDirs.length);
            return archivePaths;
        }
        return new String[]{appInfo.sourceDir};
    }
}
