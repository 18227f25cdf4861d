/*
 * Callbacks for the owner of a camera surface: the built request, the surface with its display
 * rotation, and the chosen resolution.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public interface CameraSurfaceCallback {
  void onRequestReady(CameraRequest request);
  void onSurfaceReady(final Surface surface, final int displayRotation);
  void onResolutionSelected(Size size);
}
