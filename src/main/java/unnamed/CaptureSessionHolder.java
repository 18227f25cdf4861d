/*
 * Pairs a CameraCaptureSession with an optional tag and returns the session through
 * getCameraSession, the method of the SessionStateCallback interface it implements.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionHolder implements CaptureCallbacks.SessionStateCallback {

    public final CameraCaptureSession cameraSession;
    /**
     * May be null; nothing in this class reads it.
     */
    public final Object sessionTag;

    public CaptureSessionHolder(CameraCaptureSession cameraSession, @Nullable Object sessionTag) {
        this.cameraSession = CameraHelper.checkNotNull(cameraSession);
        this.sessionTag = sessionTag;
    }

    @Override
    public CameraCaptureSession getCameraSession() {
        return cameraSession;
    }
}
