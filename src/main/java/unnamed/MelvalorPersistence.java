/*
 * Reads, writes and deletes small text files by name inside a melvalor folder under the app's
 * no-backup files directory, and parses read text as JSON. Each file operation first resolves the
 * folder through getConfigDir, which needs the application context from ServiceLocator, then joins
 * it with the name via buildPath. I/O failures are logged through MelvalorLogger and end in a null
 * result or a plain return rather than reaching the caller.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.content.Context;

import com.melvalor.android.internal.util.SafetyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Small text files kept flat in an "melvalor" folder under the no-backup files directory.
 */
public class MelvalorPersistence {

    /**
     * A missing file is not an error; only a failed delete of an existing file is logged. Without
     * a context the call does nothing.
     */
    public static void deleteFile(String str) {
        String configDir = getConfigDir();
        if (configDir == null) {
            return;
        }
        String buildPath = buildPath(configDir, str);
        File file = new File(buildPath);
        if (file.exists() && !file.delete()) {
            MelvalorLogger.log(1000, "Persistence", null, "Error removing file ", buildPath);
        }
    }

    /**
     * Plain join: ("/d/melvalor", "a.json") gives "/d/melvalor/a.json".
     */
    public static String buildPath(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(File.separator);
        sb.append(str2);
        return sb.toString();
    }

    @Nullable
    public static String getConfigDir() {
        // The path is only computed here; the folder itself is created on demand by writeFile, so
        // readers may point at a folder that does not exist yet.
        Context context = ServiceLocator.getContext();
        if (context == null) {
            MelvalorLogger.log(2000, "Persistence", null, "Unable to read or write config, Application not provided to Melvalor.initialize()");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context.getNoBackupFilesDir().getPath());
        sb.append(File.separator);
        sb.append("melvalor");
        return sb.toString();
    }

    @Nullable
    public static JSONArray readJsonArray(String str) {
        // Null when readFile finds nothing usable (missing, unreadable or zero-length file);
        // otherwise the text goes to JsonUtil.parseArray.
        String readFile = readFile(str);
        if (readFile == null) {
            return null;
        }
        return JsonUtil.parseArray(readFile);
    }

    @Nullable
    public static JSONObject readJsonObject(String str) {
        // Same null cases as readJsonArray, with the text parsed as an object instead.
        String readFile = readFile(str);
        if (readFile == null) {
            return null;
        }
        return JsonUtil.parseObject(readFile);
    }

    /**
     * Returns the whole file as text, or null for an empty name, no config folder, a missing file,
     * a read error or a zero-length file.
     */
    @Nullable
    public static String readFile(String str) {
        String str2;
        String str3 = null;
        if (StringUtils.isNotEmpty(str)) {
            String configDir = getConfigDir();
            if (StringUtils.isNotEmpty(configDir)) {
                String buildPath = buildPath(configDir, str);
                FileInputStream fileInputStream = null;
                try {
                    File file = new File(buildPath);
                    fileInputStream = new FileInputStream(file);
                    // The byte count comes from file.length() cast to int, so the read asks for
                    // the size the file reports at this moment.
                    byte[] readBytes = ErrorUtil.readBytes(fileInputStream, (int) file.length());
                    // A zero-length read leaves str3 null, which the emptiness check below logs
                    // and turns into null.
                    if (readBytes.length > 0) {
                        str3 = new String(readBytes, Charsets.DEFAULT_CHARSET);
                    }
                    str2 = str3;
                } catch (FileNotFoundException unused) {
                    MelvalorLogger.log(4000, "Persistence", null, "File not found: ", buildPath);
                    return null;
                } catch (Exception e) {
                    MelvalorLogger.log(1000, "Persistence", e, "Error reading file: ", buildPath);
                    // Other failures fall through, so they are logged twice: once with the
                    // exception here and once by the emptiness check.
                    str2 = null;
                } finally {
                    SafetyUtil.closeQuietly(fileInputStream, true);
                }
                if (!StringUtils.isNotEmpty(str2)) {
                    MelvalorLogger.log(1000, "Persistence", null, "Resulting JSON string is null or empty: ", buildPath);
                    return null;
                }
                return str2;
            }
        }
        return null;
    }

    /**
     * Replaces the named file with str2's bytes, since FileOutputStream without append truncates;
     * an empty name or empty content writes and logs nothing.
     */
    public static void writeFile(String str, String str2) {
        if (StringUtils.isNotEmpty(str) && StringUtils.isNotEmpty(str2)) {
            String configDir = getConfigDir();
            if (StringUtils.isNotEmpty(configDir)) {
                File file = new File(configDir);
                // mkdir creates only the melvalor folder itself, not missing parents, so this
                // relies on the no-backup directory already existing.
                if (file.exists() || file.mkdir()) {
                    String buildPath = buildPath(configDir, str);
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(buildPath);
                        Charset charset = Charsets.DEFAULT_CHARSET;
                        fileOutputStream.write(str2.getBytes(charset));
                        fileOutputStream.flush();
                        // sync forces the bytes out to the storage device before the stream is
                        // closed, so the content survives a crash right after the call.
                        fileOutputStream.getFD().sync();
                    } catch (FileNotFoundException e) {
                        MelvalorLogger.log(1000, "Persistence", e, "Couldn't find files dir: ", buildPath);
                    } catch (Exception e) {
                        MelvalorLogger.log(1000, "Persistence", e, "Error writing to file: ", buildPath);
                    } finally {
                        SafetyUtil.closeQuietly(fileOutputStream, true);
                    }
                    // Reached after success and after a logged write error alike; the caller gets
                    // no signal either way.
                    return;
                }
                // Only reached when the folder was absent and mkdir failed; nothing is written.
                MelvalorLogger.log(1000, "Persistence", null, "Unable to create files dir: ", configDir);
            }
        }
    }
}
