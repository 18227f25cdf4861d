/*
 * Pairs a camera device with an optional tag; the device passes through
 * CameraHelper.requireNonNull, while the tag may be null.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceHolder implements CameraSessionManager.DeviceCallback {
    public final CameraDevice cameraDevice;
    public final Object tag;

    public CameraDeviceHolder(CameraDevice cameraDevice, @Nullable Object tag) {
        this.cameraDevice = CameraHelper.requireNonNull(cameraDevice);
        this.tag = tag;
    }
}
