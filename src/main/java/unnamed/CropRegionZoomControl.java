/*
 * Applies a stored crop region to capture requests and reports zoom bounds from the camera
 * characteristics. A pending crop region, paired with a completer, is resolved once a completed
 * capture shows that exact region. reset fails any completer that is still waiting.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CropRegionZoomControl implements CaptureController.Listener {
    public final CameraInfo cameraCharacteristics;
    public CallbackToFutureAdapter.Completer<Void> completer;
    public Rect cropRegion = null;
    public Rect pendingCropRegion = null;

    public CropRegionZoomControl(CameraInfo cameraCharacteristics) {
        this.cameraCharacteristics = cameraCharacteristics;
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        if (completer != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            Rect rect = request == null ? null :
                    request.get(CaptureRequest.SCALER_CROP_REGION);
            // Only an exact match resolves the completer. Results carrying an older region, or no
            // region at all, leave it waiting.
            if (pendingCropRegion != null && pendingCropRegion.equals(rect)) {
                completer.set(null);
                completer = null;
                pendingCropRegion = null;
            }
        }
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public void applyCaptureRequest(RequestOptions.Builder builder) {
        if (cropRegion != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    @Override
    public void reset() {
        pendingCropRegion = null;
        cropRegion = null;
        // Both regions are cleared first. Then any waiter receives an OperationCanceledException
        // instead of being left pending.
        if (completer != null) {
            completer.setException(
                    new CameraControl.OperationCanceledException("Camera is not active."));
            completer = null;
        }
    }

    @Override
    public float getMaxZoom() {
        Float maxZoom = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        // A missing characteristic gives 1.0, and values below the minimum are clamped up: a
        // reported 0.5 returns 1.0.
        return maxZoom < getMinZoom() ? getMinZoom() : maxZoom;
    }
}
