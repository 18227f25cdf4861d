/*
 * Decides whether a set of Camera2 capture requests needs flash. It returns false unless the
 * registry holds a quirk for the detector class and flash capture is enabled, then true as soon as
 * any request has auto-exposure mode 2 or 3.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.List;

public class CameraFlashChecker {

  public final boolean flashAvailable;

  public CameraFlashChecker() {
    flashAvailable = QuirkRegistry.get(SamsungA716Detector.class) != null;
  }

  public boolean requiresFlash(List<CaptureRequest> captureRequests, boolean captureFlashEnabled) {
    if (!flashAvailable || !captureFlashEnabled) {
      return false;
    }

    for (CaptureRequest captureRequest : captureRequests) {
      int aeMode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
      if (aeMode == 2 || aeMode == 3) {
        return true;
      }
    }
    return false;
  }
}
