package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.images.Size;

/**
 * The preview and picture sizes saved for a camera, as "WIDTHxHEIGHT" strings in the QR camera's
 * preferences.
 */
public final class CameraSizePreferences {

    public static final String PREFS_NAME = "camera_size_preferences";

    private CameraSizePreferences() {
    }

    /**
     * Returns null when no preview size is saved for the camera or the saved value does not parse.
     */
    public static CameraSource.CameraSizePair findPreferredSize(Activity activity, int cameraId) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String previewSize = preferences.getString("preview_size_" + cameraId, null);
        String pictureSize = preferences.getString("picture_size_" + cameraId, null);
        if (previewSize == null) {
            return null;
        }
        try {
            return new CameraSource.CameraSizePair(Size.parseSize(previewSize),
                    pictureSize != null ? Size.parseSize(pictureSize) : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
