/*
 * Describes a capture session on a camera device. Callers submit single or burst capture requests
 * with a listener, stop repeating requests, abort pending captures, open the session
 * asynchronously through a future, convert it to a CaptureSessionCompat and close it. Lifecycle
 * events reach a StateCallback whose hooks each receive this wrapper rather than a platform
 * session.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface CameraCaptureSessionWrapper {

  CameraDevice getDevice();


  StateCallback getStateCallback();


  int capture(CaptureRequest request,
      CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;


  int captureBurst(List<CaptureRequest> requests,
      CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;


  ListenableFuture<Void> openAsync(String v);

  CaptureSessionCompat toCaptureSessionCompat();


  void stopRepeating() throws CameraAccessException;


  void abortCaptures() throws CameraAccessException;


  void close();


  /**
   * Every hook has an empty body, so a subclass overrides only the events it needs and ignores the
   * rest.
   */
  abstract class StateCallback {



    public void onConfigured(CameraCaptureSessionWrapper session) {
    }


    public void onConfigureFailed(CameraCaptureSessionWrapper session) {
    }


    public void onReady(CameraCaptureSessionWrapper session) {
    }

    public void onActive(CameraCaptureSessionWrapper session) {
    }


    public void onCaptureQueueEmpty(CameraCaptureSessionWrapper session) {
    }


    public void onClosed(CameraCaptureSessionWrapper session) {
    }


    public void onSurfacePrepared(CameraCaptureSessionWrapper session,
        Surface surface) {
    }
  }
}
