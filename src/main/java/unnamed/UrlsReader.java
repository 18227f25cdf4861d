package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prinevio.azkarga.manager.GeneralDataShared;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * Finds the app's log files (one per UriType) and sends them.
 */
public class UrlsReader {

    public enum UriType {
        uriAnalitics("android_analytics_rp.log"),
        uriWS("android_ws_rp.log"),
        uriAcoustic("android_acoustic_rp.log"),
        uriLorlavan("android_lorlavan_rp.log"),
        uriPrivorio("android_privorio_rp.log"),
        uriGoogleServices("android_google_rp.log"),
        uriDMP("android_dmp_rp.log"),
        uriOkta("android_okta_rp.log");

        public final String fileName;

        UriType(String fileName) {
            this.fileName = fileName;
        }
    }

    /** The URI of every log file that exists now. */
    public Map<UriType, Uri> readUris(Context context) {
        Map<UriType, Uri> uris = new EnumMap<>(UriType.class);
        File folder = FileLogger.logFolder(context);
        for (UriType type : UriType.values()) {
            File file = new File(folder, type.fileName);
            if (file.exists()) {
                uris.put(type, Uri.fromFile(file));
            }
        }
        return uris;
    }

    /** Sends every log file; false when logging is off or there is nothing to send. */
    public boolean isEnabled(Context context) {
        return isEnabledForUris(context, new ArrayList<>(readUris(context).values()));
    }

    /** Sends the given log files through the share sheet. */
    public boolean isEnabledForUris(Context context, ArrayList<Uri> uris) {
        if (!GeneralDataShared.getInstance(context).isLogEnabled() || uris.isEmpty()) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
