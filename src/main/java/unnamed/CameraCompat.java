package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Chooses how the QR camera preview is drawn.
 */
public final class CameraCompat {

    private CameraCompat() {
    }

    /**
     * True when the device has a camera whose preview can be shown in the screen's SurfaceView;
     * otherwise the camera previews into an off-screen texture and frames are still scanned.
     */
    public static boolean supportsSurfaceHolder(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
