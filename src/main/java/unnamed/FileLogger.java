package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One log file of the app, kept under files/logs. Subclasses name their file in configure().
 * apply() exports the file: it moves it to the app's external files folder "exports", so the
 * log starts again empty.
 */
public class FileLogger {

    public static final String LOG_FOLDER = "logs";
    public static final String EXPORT_FOLDER = "exports";

    public final Context context;
    private String logFile;

    public FileLogger(Context context) {
        this.context = context;
        configure();
    }

    protected void configure() {
        setLogFile("android_analytics_rp.log");
    }

    public void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    public String getLogFile() {
        return logFile;
    }

    /** Appends one line to this logger's file. */
    public void log(String line) {
        File folder = logFolder(context);
        folder.mkdirs();
        try (java.io.FileWriter writer = new java.io.FileWriter(new File(folder, logFile), true)) {
            writer.write(line + "\n");
        } catch (java.io.IOException ignored) {
            // A log line that can't be written is dropped.
        }
    }

    public static File logFolder(Context context) {
        return new File(context.getFilesDir(), LOG_FOLDER);
    }

    public void apply(Context context) {
        File source = new File(logFolder(context), logFile);
        if (!source.exists()) {
            return;
        }
        File base = context.getExternalFilesDir(null);
        File exports = new File(base != null ? base : context.getFilesDir(), EXPORT_FOLDER);
        exports.mkdirs();
        File target = new File(exports, System.currentTimeMillis() + "_" + logFile);
        if (!source.renameTo(target) && copy(source, target)) {
            source.delete();
        }
    }

    private static boolean copy(File from, File to) {
        try (java.io.InputStream in = new java.io.FileInputStream(from);
             java.io.OutputStream out = new java.io.FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            to.delete();
            return false;
        }
    }
}
