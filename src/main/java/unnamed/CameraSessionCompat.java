/*
 * Wraps a camera device and an optional handler, passing both unchanged to the base session
 * constructor.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public class CameraSessionCompat extends CameraCaptureSessionBase {
    public CameraSessionCompat(CameraDevice cameraDevice,
            @Nullable Object compatHandler) {
        super(cameraDevice, compatHandler);
    }

}
